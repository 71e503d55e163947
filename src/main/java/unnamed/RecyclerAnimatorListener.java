/*
 * One listener class serves two item animations, and the constructor used sets index: 0 for the
 * animation that resets alpha to 1 when it ends, and 1 for the other. When either ends, the
 * listener detaches itself, reports the holder finished, removes it from the matching pending list
 * (removeAnimations or addAnimations) and asks the animator to dispatch once everything is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimatorListener extends AnimatorListenerAdapter {
    public final int index;
    public final ListItemAnimator adapter;
    public final ListViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator animator;


    public void onAnimationCancel(Animator animator) {
        // Only index 1 restores full alpha on cancel. Android still calls onAnimationEnd after a
        // cancel, so the bookkeeping below also runs.
        switch (this.index) {
            case 1: {
                this.itemView.setAlpha(1.0f);
                return;
            }
            default:
        }
        super.onAnimationCancel(animator);
    }

    public final void onAnimationEnd(Animator animator) {
        switch (this.index) {
            case 0: {
                // The listener is cleared first because the view's ViewPropertyAnimator is shared,
                // so later animations on the same view do not call back into this one.
                this.animator.setListener(null);
                this.itemView.setAlpha(1.0f);
                this.adapter.dispatchAnimationFinished(this.holder);
                this.adapter.removeAnimations.remove(this.holder);
                this.adapter.dispatchFinishedWhenDone();
                return;
            }
            // Index 1 falls through to the add-side bookkeeping after the switch.
            case 1:
        }
        this.animator.setListener(null);
        this.adapter.dispatchAnimationFinished(this.holder);
        this.adapter.addAnimations.remove(this.holder);
        this.adapter.dispatchFinishedWhenDone();
    }

    public final void onAnimationStart(Animator animator) {
        // Both indexes only call getClass on adapter, which throws if it is null; no start event
        // is reported.
        switch (this.index) {
            case 0: {
                this.adapter.getClass();
                return;
            }
            case 1:

        }
        this.adapter.getClass();
    }

    public RecyclerAnimatorListener(ListItemAnimator itemAnimator, ListViewHolder viewHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.index = 0;
        this.adapter = itemAnimator;
        this.holder = viewHolder;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }

    /**
     * Taking the view before the animator is what distinguishes this constructor from the first
     * one and gives index 1.
     */
    public RecyclerAnimatorListener(ListItemAnimator itemAnimator, ListViewHolder viewHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.index = 1;
        this.adapter = itemAnimator;
        this.holder = viewHolder;
        this.itemView = view;
        this.animator = viewPropertyAnimator;
    }
}
