/*
 * Calls several view helpers of the package the way the app would, under Robolectric.
 * ColorStateListInflater reads a sample selector, EdgeAutoScroller drives a long ListView, and
 * AlertDialogController resolves themed layouts and prepares view groups. ListItemAnimator
 * finishes add and remove animations, and PopupDismissListener passes on a dismissal. Timed
 * behaviour is advanced by idling the paused main Looper for a set time instead of sleeping, so
 * delayed work runs at a predictable point.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

/** The view helpers of package unnamed, called as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** CIE L* of an sRGB colour, from its luminance. */
    private static double lstar(int color) {
        // Rec. 709 weights give relative luminance Y from linear red, green and blue.
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        double y = 0;
        for (int i = 0; i < 3; i++) {
            double c = parts[i] / 255.0;
            // This undoes sRGB gamma, which is linear below 0.04045 and a 2.4 power above. For
            // grey 0x777777, c = 0.4667 gives a linear value of about 0.1845, and the weights sum
            // to 1, so Y is about 0.1845.
            y += weights[i] * (c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        // Below 216/24389 (about 0.008856) L* is linear in Y, scaled by about 903.3; above it a
        // cube root is used. For Y = 0.1845 this gives 116 × 0.5693 − 16, or about L* 50.
        return y <= 216.0 / 24389.0 ? y * 24389.0 / 27.0 : 116.0 * Math.cbrt(y) - 16.0;
    }

    @Test
    public void selectorInflatesPlainAlphaAndLstarItems() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        ColorStateList list = ColorStateListInflater.createFromXml(res,
                res.getXml(ir.evdadex.iomaxPlus.R.color.states_sample), null);
        int enabled = android.R.attr.state_enabled;
        // Enabled plus pressed must pick opaque blue, and an empty state set must fall through to
        // green at alpha 0x80.
        assertEquals(0xff0000ff, list.getColorForState(new int[]{enabled, android.R.attr.state_pressed}, 0));
        assertEquals(0x8000ff00, list.getColorForState(new int[0], 0));
        // The colour for enabled alone is expected to come out at L* 30 within 0.5, fully opaque,
        // with blue above green above red.
        int shifted = list.getColorForState(new int[]{enabled}, 0);
        assertEquals(30.0, lstar(shifted), 0.5);
        assertEquals(0xff, Color.alpha(shifted));
        assertTrue("keeps its blue hue", Color.blue(shifted) > Color.green(shifted) && Color.green(shifted) > Color.red(shifted));
        try {
            // The root of this appcompat layout is a ScrollView, so the inflater must reject it
            // with an error that names that tag.
            ColorStateListInflater.createFromXml(res, res.getXml(androidx.appcompat.R.layout.abc_alert_dialog_button_bar_material), null);
            fail("a root that is not a selector");
        } catch (XmlPullParserException expected) {
            assertTrue(expected.getMessage().contains("invalid color state list tag ScrollView"));
        }
    }

    /**
     * One long press: ACTION_DOWN, then 800 ms of looper time for any timed scrolling, then
     * ACTION_UP with the same down time, then 800 ms more for anything the release queues.
     */
    private static void hold(ListView list, float y) {
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, list.getWidth() / 2f, y, 0));
        idle(800);
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, list.getWidth() / 2f, y, 0));
        idle(800);
    }

    @Test
    public void touchNearBottomEdgeScrollsListDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        String[] items = new String[200];
        for (int i = 0; i < items.length; i++) {
            items[i] = "item " + i;
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        activity.setContentView(list);
        idle(100);
        EdgeAutoScroller scroller = new EdgeAutoScroller(list);
        list.setOnTouchListener(scroller);
        // This point is two pixels above the list's bottom edge.
        float bottom = list.getHeight() - 2f;

        // The scroller's enabled flag is still false at this point, so a press at the bottom edge
        // must leave the list where it was.
        hold(list, bottom);
        assertEquals("disabled", 0, list.getFirstVisiblePosition());
        scroller.enabled = true;
        // A press in the middle must not move the list at all; even the first child's top stays at
        // 0.
        hold(list, list.getHeight() / 2f);
        assertEquals("middle", 0, list.getFirstVisiblePosition());
        assertEquals(0, list.getChildAt(0).getTop());
        hold(list, bottom);
        assertTrue("scrolled down", list.getFirstVisiblePosition() > 0);
        // After ACTION_UP the scroller must leave its edge state, so scrolling does not carry on
        // once the touch has ended.
        assertFalse("stops after the touch ends", scroller.edgeActive);
    }

    @Test
    public void controllerReadsThemedLayoutsAndPreparesViewGroups() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The alert dialog theme supplies the layout attributes the controller reads. The asserted
        // values are appcompat's material alert layouts.
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        AppCompatDialog dialog = new AppCompatDialog(themed);
        AlertDialogController controller = new AlertDialogController(themed, dialog, dialog.getWindow());
        assertEquals(androidx.appcompat.R.layout.abc_alert_dialog_material, controller.layoutResId);
        assertEquals(androidx.appcompat.R.layout.abc_select_dialog_material, controller.listLayoutResId);
        assertEquals(androidx.appcompat.R.layout.select_dialog_item_material, controller.listItemLayoutResId);
        assertEquals(androidx.appcompat.R.layout.select_dialog_singlechoice_material, controller.singleChoiceItemLayoutResId);
        assertTrue(controller.showTitle);
        // The controller reports showTitle as true while the dialog window's own title feature is
        // turned off.
        assertTrue(dialog.getDelegate().hasWindowFeature(Window.FEATURE_NO_TITLE));

        FrameLayout parent = new FrameLayout(themed);
        LinearLayout custom = new LinearLayout(themed);
        FrameLayout fallback = new FrameLayout(themed);
        parent.addView(fallback);
        // When a custom group is given, it is returned and the fallback is removed from its
        // parent.
        assertSame(custom, AlertDialogController.prepareViewGroup(custom, fallback));
        assertNull("the unused view is detached", fallback.getParent());
        ViewStub stub = new ViewStub(themed, androidx.appcompat.R.layout.abc_alert_dialog_button_bar_material);
        parent.addView(stub);
        // With no custom group, the ViewStub is inflated, and the returned group takes the stub's
        // place in parent.
        ViewGroup inflated = AlertDialogController.prepareViewGroup(null, stub);
        assertSame("a stub is inflated in its place", parent, inflated.getParent());
        assertNull(AlertDialogController.prepareViewGroup(null, null));

        dialog.show();
        Button button = new Button(themed);
        // The controller's handler works as a click listener. The dialog is checked only after 10
        // ms of idling, so the dismissal may be queued on the looper rather than done at once.
        button.setOnClickListener(controller.handler);
        button.performClick();
        idle(10);
        assertFalse("a button click dismisses", dialog.isShowing());
    }

    @Test
    public void endedAddAndRemoveRestoreViewsAndReportFinished() {
        ListItemAnimator animator = new ListItemAnimator();
        ListViewHolder removed = new ListViewHolder(new View(RuntimeEnvironment.getApplication()));
        ListViewHolder added = new ListViewHolder(new View(RuntimeEnvironment.getApplication()));
        // Both calls return true: each schedules an animation, and runPendingAnimations then
        // starts them.
        assertTrue(animator.animateRemove(removed));
        assertTrue(animator.animateAdd(added));
        animator.runPendingAnimations();
        boolean[] finished = {false};
        // While animations run, isRunning with a listener returns true and stores the listener,
        // which is called once they all end.
        assertTrue(animator.isRunning(() -> finished[0] = true));
        idle(500);
        // After 500 ms both views must be back at full alpha, the removed one included, so a
        // reused holder is not left faded.
        assertEquals(1f, removed.itemView.getAlpha(), 0f);
        assertEquals(1f, added.itemView.getAlpha(), 0f);
        assertTrue(finished[0]);
        assertFalse(animator.isRunning());
        // Finished animations must also be dropped from both tracking lists.
        assertTrue(animator.removeAnimations.isEmpty() && animator.addAnimations.isEmpty());
    }

    @Test
    public void popupDismissalReachesOwner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupWindow popup = new PopupWindow(new View(activity), 10, 10);
        boolean[] dismissed = {false};
        popup.setOnDismissListener(new PopupDismissListener(() -> dismissed[0] = true));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The listener must run during this dismiss call, because no looper idling happens before
        // the check.
        popup.dismiss();
        assertTrue(dismissed[0]);
    }
}
