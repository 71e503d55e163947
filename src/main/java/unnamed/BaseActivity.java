package unnamed;

import android.app.Activity;

/**
 * The base of every screen of the app: a plain platform activity.
 */
public class BaseActivity extends Activity {
}
