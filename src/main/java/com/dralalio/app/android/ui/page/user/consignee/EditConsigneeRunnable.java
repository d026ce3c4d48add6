/*
 * Runnable wrapper around EditConsigneeActivity.locateAddress, so that call can be posted or
 * scheduled as a task.
 */
package com.dralalio.app.android.ui.page.user.consignee;

class EditConsigneeRunnable
    implements Runnable
{

    final EditConsigneeActivity activity;

    EditConsigneeRunnable(EditConsigneeActivity editconsigneeactivity)
    {
        activity = editconsigneeactivity;
    }

    @Override
    public void run()
    {
        activity.locateAddress();
    }
}
