/*
 * Queues fades in animateRemove and animateAdd, starts them together in runPendingAnimations, and
 * tracks each holder first in a pending list and then in a running list. isRunning reads these
 * four lists, and dispatchFinishedWhenDone reports the end once all of them are empty.
 * endAnimation and endAnimations cut pending or running fades short and report each one as
 * finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * A RecyclerView item animator that fades removed ListViewHolder items out and added ones in,
 * each ended by a RecyclerAnimatorListener. Moves, changes and other holders are not animated.
 */
public class ListItemAnimator extends SimpleItemAnimator {
    private final ArrayList<ListViewHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<ListViewHolder> pendingAdditions = new ArrayList<>();
    /** Holders whose fade runs now; each leaves its list when its animation ends. */
    public final ArrayList<ListViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<ListViewHolder> addAnimations = new ArrayList<>();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Other holders finish at once; returning false tells RecyclerView that no
        // runPendingAnimations call is needed for them.
        if (!(holder instanceof ListViewHolder)) {
            dispatchRemoveFinished(holder);
            return false;
        }
        // Ending any earlier fade first keeps the holder from being queued while an older fade of
        // it still runs.
        endAnimation(holder);
        pendingRemovals.add((ListViewHolder) holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ListViewHolder)) {
            dispatchAddFinished(holder);
            return false;
        }
        endAnimation(holder);
        // Starts invisible, so the fade in runPendingAnimations goes from 0 to 1.
        holder.itemView.setAlpha(0.0f);
        pendingAdditions.add((ListViewHolder) holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        dispatchChangeFinished(oldHolder, true);
        // The new holder is reported on its own only when it is a different holder, so the same
        // one is not reported twice.
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (ListViewHolder holder : pendingRemovals) {
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            removeAnimations.add(holder);
            animation.setDuration(getRemoveDuration()).alpha(0.0f)
                    .setListener(new RecyclerAnimatorListener(this, holder, animation, view)).start();
        }
        // Cleared after the loop, not inside it, since removing during a for-each would throw.
        pendingRemovals.clear();
        for (ListViewHolder holder : pendingAdditions) {
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            addAnimations.add(holder);
            animation.alpha(1.0f).setDuration(getAddDuration())
                    .setListener(new RecyclerAnimatorListener(this, holder, view, animation)).start();
        }
        pendingAdditions.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancelling a running fade ends it through its listener, which restores the view.
        holder.itemView.animate().cancel();
        // A removal that is still pending never started its fade, so it is only reported as
        // finished.
        if (pendingRemovals.remove(holder)) {
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            // Undoes the alpha 0 that animateAdd set, since this fade will not run.
            holder.itemView.setAlpha(1.0f);
            dispatchAddFinished(holder);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Copies, because endAnimation removes holders from the pending lists while the loop runs.
        for (ListViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (ListViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        // These are copied too, as the end of each cancelled fade takes its holder out of the
        // list.
        for (ListViewHolder holder : new ArrayList<>(removeAnimations)) {
            holder.itemView.animate().cancel();
        }
        for (ListViewHolder holder : new ArrayList<>(addAnimations)) {
            holder.itemView.animate().cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty()
                || !removeAnimations.isEmpty() || !addAnimations.isEmpty();
    }

    /** Tells the finished listeners once no animation is pending or running. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
