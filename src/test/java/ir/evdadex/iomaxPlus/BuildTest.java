package ir.evdadex.iomaxPlus;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aapt step: R for the app and its libraries, ids at their pinned values, read by Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void pinnedIdsAreGeneratedAndLoaded() {
        assertEquals(2131296344, R.id.manager_btn_add);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("manager_btn_add", resources.getResourceEntryName(2131296344));
        assertEquals(androidx.appcompat.R.attr.alpha, androidx.core.R.attr.alpha);
        assertEquals("alertDialogStyle", resources.getResourceEntryName(androidx.appcompat.R.attr.alertDialogStyle));
    }
}
