package com.dralalio.app.android.ui.page.manual;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fades between the clear title bar and the solid one in three scroll zones.
 */
class SuitScrollListener extends RecyclerView.OnScrollListener{
    final SuitManualActivity activity;
    SuitScrollListener(SuitManualActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // scrollY is summed from dy deltas rather than read from the view, and it is clamped at 0.
        activity.scrollY = activity.scrollY + dy;
        if (activity.scrollY < 0) activity.scrollY = 0;

        float percent = 0f;
        // Zone 1, from 0 to fadeStartY: the header title fades out and the solid bar stays hidden.
        // For example, 50 of 200 gives title alpha 0.75.
        if (activity.scrollY <= activity.fadeStartY) {
            percent = (float) activity.scrollY / activity.fadeStartY;

            if (activity.adapter.headerHolder != null){
                if (activity.adapter.headerHolder.titleView.getVisibility() != View.VISIBLE)
                    activity.adapter.headerHolder.titleView.setVisibility(View.VISIBLE);
                activity.adapter.headerHolder.titleView.setAlpha(1 - percent);
            }

            activity.titleBar.setAlpha(1f);
            activity.titleBarSolid.setAlpha(0f);
            activity.listHolder.setAlpha(0);
            if (activity.titleBarSolid.getVisibility() != View.INVISIBLE)
                activity.titleBarSolid.setVisibility(View.INVISIBLE);

        } else if (activity.scrollY <= activity.fadeEndY) {

            // Zone 2, up to fadeEndY: the clear bar fades out while the solid bar fades in.
            // listHolder takes an int alpha in 0..255, so percent 0.5 gives 127.
            percent = (float) (activity.scrollY - activity.fadeStartY) / activity.fadeStartY;

            activity.titleBar.setAlpha(1f - percent);
            if (activity.titleBarSolid.getVisibility() != View.VISIBLE)
                activity.titleBarSolid.setVisibility(View.VISIBLE);
            activity.titleBarSolid.setAlpha(percent);
            activity.listHolder.setAlpha((int) (255f * percent));
            if (activity.adapter.headerHolder != null){
                if (activity.adapter.headerHolder.titleView.getVisibility() != View.INVISIBLE)
                    activity.adapter.headerHolder.titleView.setVisibility(View.INVISIBLE);
                activity.adapter.headerHolder.titleView.setAlpha(0f);
            }
        } else {

            // Zone 3, past fadeEndY: only the solid bar is shown.
            activity.titleBar.setAlpha(0f);
            activity.titleBarSolid.setAlpha(1f);
            activity.listHolder.setAlpha(255);
            if (activity.titleBarSolid.getVisibility() != View.VISIBLE)
                activity.titleBarSolid.setVisibility(View.VISIBLE);
            if (activity.adapter.headerHolder != null){
                if (activity.adapter.headerHolder.titleView.getVisibility() != View.INVISIBLE)
                    activity.adapter.headerHolder.titleView.setVisibility(View.INVISIBLE);
                activity.adapter.headerHolder.titleView.setAlpha(0f);
            }
        }
        // SuitListRunnable reads floatButtonShown after a reload.
        if (activity.scrollY > activity.floatButtonY){
            activity.floatButtonShown = true;
            activity.floatButton.setVisibility(View.VISIBLE);
        } else {
            activity.floatButtonShown = false;
            activity.floatButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
