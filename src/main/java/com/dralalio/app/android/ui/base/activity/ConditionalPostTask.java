package com.dralalio.app.android.ui.base.activity;

import java.util.TimerTask;

/**
 * Runs on a Timer thread, so the resize work is handed to the UI thread through host.handler; nothing
 * is posted while upResizeListener is null.
 */
class ConditionalPostTask extends TimerTask {

    ConditionalPostTask(CommentLayoutListener listener)
    {
        this.host = listener;
    }
	
	final CommentLayoutListener host;

    @Override
    public void run()
    {
        // The cast throws ClassCastException unless host.activity is a BaseCommentListActivity.
        if (host.activity.upResizeListener != null)
            host.handler.post(host.activity.upResizeListener);
    }
}
