// Small replacement for the recyclerview-animators library class jp.wasabeef.recyclerview.animators.FadeInUpAnimator
// (the served versions need an older RecyclerView or androidx): an item animator for support RecyclerView 28 whose
// added rows fade in while moving up; removals, moves and changes run as in DefaultItemAnimator.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose add animation fades a row in from a quarter of its height below its place. Subclasses may
 * override {@link #preAnimateAdd} and {@link #animateAddImpl}; a row for which {@code animateAddImpl} starts no
 * animation is shown at once and its add reported finished.
 */
public class FadeInUpAnimator extends DefaultItemAnimator {
    private final List<ViewHolder> pendingAdds = new ArrayList<>();
    private final List<List<ViewHolder>> waitingAdds = new ArrayList<>();
    private final List<ViewHolder> runningAdds = new ArrayList<>();
    private boolean removalsPending;
    private boolean othersPending;

    @Override
    public boolean animateAdd(ViewHolder holder) {
        endAnimation(holder);
        preAnimateAdd(holder);
        pendingAdds.add(holder);
        return true;
    }

    /** Puts an added row in its starting state: transparent, a quarter of its height lower. */
    protected void preAnimateAdd(ViewHolder holder) {
        holder.itemView.setAlpha(0);
        holder.itemView.setTranslationY(holder.itemView.getHeight() / 4f);
    }

    /** Fades the row in and up to its place, and reports its add finished at the end. */
    protected void animateAddImpl(final ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        runningAdds.add(holder);
        animation.alpha(1).translationY(0).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                show(view);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                dispatchAddFinished(holder);
                runningAdds.remove(holder);
                finishWhenDone();
            }
        }).start();
    }

    @Override
    public boolean animateRemove(ViewHolder holder) {
        removalsPending = true;
        return super.animateRemove(holder);
    }

    @Override
    public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        boolean pending = super.animateMove(holder, fromX, fromY, toX, toY);
        othersPending |= pending;
        return pending;
    }

    @Override
    public boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        boolean pending = super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
        othersPending |= pending;
        return pending;
    }

    @Override
    public void runPendingAnimations() {
        // as in DefaultItemAnimator, rows are added once removals, then moves and changes, are done
        long delay = (removalsPending ? getRemoveDuration() : 0)
                + (othersPending ? Math.max(getMoveDuration(), getChangeDuration()) : 0);
        removalsPending = false;
        othersPending = false;
        super.runPendingAnimations();
        if (pendingAdds.isEmpty()) {
            return;
        }
        final List<ViewHolder> adds = new ArrayList<>(pendingAdds);
        pendingAdds.clear();
        waitingAdds.add(adds);
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (!waitingAdds.remove(adds)) {
                    return;
                }
                for (ViewHolder holder : adds) {
                    animateAddImpl(holder);
                    if (!runningAdds.contains(holder)) {
                        show(holder.itemView);
                        dispatchAddFinished(holder);
                    }
                }
                finishWhenDone();
            }
        };
        if (delay > 0) {
            ViewCompat.postOnAnimationDelayed(adds.get(0).itemView, start, delay);
        } else {
            start.run();
        }
    }

    @Override
    public void endAnimation(ViewHolder holder) {
        holder.itemView.animate().cancel();
        boolean ended = pendingAdds.remove(holder);
        for (List<ViewHolder> adds : new ArrayList<>(waitingAdds)) {
            if (adds.remove(holder)) {
                ended = true;
                if (adds.isEmpty()) {
                    waitingAdds.remove(adds);
                }
            }
        }
        if (ended) {
            show(holder.itemView);
            dispatchAddFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        List<ViewHolder> ended = new ArrayList<>(pendingAdds);
        for (List<ViewHolder> adds : waitingAdds) {
            ended.addAll(adds);
        }
        pendingAdds.clear();
        waitingAdds.clear();
        for (ViewHolder holder : ended) {
            show(holder.itemView);
            dispatchAddFinished(holder);
        }
        for (ViewHolder holder : new ArrayList<>(runningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !waitingAdds.isEmpty() || !runningAdds.isEmpty() || super.isRunning();
    }

    private void finishWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    private static void show(View view) {
        view.setAlpha(1);
        view.setTranslationY(0);
    }
}
