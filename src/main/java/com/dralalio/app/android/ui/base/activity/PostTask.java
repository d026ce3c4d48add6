package com.dralalio.app.android.ui.base.activity;

import java.util.TimerTask;

/**
 * Timer task that posts downResizeListener to host.handler, so the listener runs on the UI thread
 * rather than the Timer thread.
 */
class PostTask extends TimerTask {

    PostTask(CommentLayoutListener listener)
    {
        this.host = listener;
    }

    final CommentLayoutListener host;

    @Override
    public void run()
    {
        // Unlike ConditionalPostTask, this does not check for a null listener first.
        this.host.handler.post(this.host.activity.downResizeListener);
    }

}
