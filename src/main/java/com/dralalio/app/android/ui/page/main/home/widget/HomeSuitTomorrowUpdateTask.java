/*
 * Posted to the UI thread by HomeSuitTomorrowLoadCallback, this runnable applies a parsed model to
 * the callback's layout. It does so only if the layout's needsRefresh check accepts that model.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitTomorrowModel;

class HomeSuitTomorrowUpdateTask
        implements Runnable
{
    /**
     * Kept only to reach the layout through its lay field.
     */
    final HomeSuitTomorrowLoadCallback parentTask;
    final HomeSuitTomorrowModel model;

    HomeSuitTomorrowUpdateTask(HomeSuitTomorrowLoadCallback callback, HomeSuitTomorrowModel tomorrowModel)
    {
        parentTask = callback;
        model = tomorrowModel;
    }

    @Override
    public void run()
    {
        // If needsRefresh returns false, the view stays as it is.
        if (parentTask.lay.needsRefresh(model))
            parentTask.lay.updateView(model);
    }
}
