/*
 * Holds the views, texts, adapter and theme layout ids of an AppCompat alert dialog, and picks the
 * view groups its panels go into. The constructor ties the controller to one dialog and window,
 * keeps the dialog only through a weak reference, reads the layout ids and the showTitle flag from
 * the theme, and turns off the window title. The public view and content fields start empty and
 * are filled by other code. prepareViewGroup chooses between a custom panel and a default panel,
 * inflating a ViewStub if needed and detaching the panel not chosen.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

import androidx.appcompat.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public CharSequence title;
    public ListView listView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customView;
    public ListAdapter adapter;
    /**
     * Starts at -1, which is not a valid adapter position, so no item counts as checked until a
     * real index is stored.
     */
    public int checkedItem = -1;
    public final IndexedClickListener handler;
    public final Context context;
    public final AppCompatDialog dialog;
    public final Window window;
    public final DialogHandler dialogRef;
    public final int layoutResId;
    public final int listLayoutResId;
    public final int singleChoiceItemLayoutResId;
    public final int listItemLayoutResId;
    public final boolean showTitle;

    /**
     * Reads layout ids from the alertDialogStyle theme attribute. The button icon size, the button
     * panel side layout and the multiple-choice item layout are read, but their values are dropped.
     */
    public AlertDialogController(Context context, AppCompatDialog dialog, Window window) {
        // The listener is given this controller, so it is built before the other final fields are
        // set and can reach them only through this reference.
        IndexedClickListener clickListener = new IndexedClickListener(1, this);
        this.handler = clickListener;
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        // The dialog is held through a WeakReference, so this handler does not by itself keep the
        // dialog from being garbage collected.
        DialogHandler dialogHandler = new DialogHandler();
        dialogHandler.dialog = new WeakReference<>(dialog);
        this.dialogRef = dialogHandler;
        // With a null attribute set, every value comes from the style the alertDialogStyle theme
        // attribute points to; a missing id reads as 0.
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.layoutResId = attributes.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        attributes.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutResId = attributes.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        attributes.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceItemLayoutResId = attributes.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutResId = attributes.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        // showTitle defaults to true when the style does not set it.
        this.showTitle = attributes.getBoolean(R.styleable.AlertDialog_showTitle, true);
        attributes.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        // The TypedArray must not be read after recycle, so every attribute is read above this
        // line.
        attributes.recycle();
        // Requested through the AppCompat delegate before any content is set.
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Returns the container to use: the first view if given, otherwise the second; a ViewStub is
     * inflated and its inflated view returned, and a result that is not a ViewGroup throws
     * ClassCastException.
     */
    public static ViewGroup prepareViewGroup(View view, View view2) {
        // With no first view, the second is returned as is or inflated; if both are null the
        // result is null.
        if (view == null) {
            if (view2 instanceof ViewStub) {
                view2 = ((ViewStub) view2).inflate();
            }
            return (ViewGroup) view2;
        }
        // When the first view wins, the second is taken out of its parent so it no longer shows in
        // the layout.
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        // Example: a ViewStub as first view is replaced by the view it inflates, after the second
        // view has been detached.
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }
}
