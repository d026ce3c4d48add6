/*
 * Runnable posted to the UI thread by TomorrowWeatherCallback. It binds a parsed weather model to
 * the tomorrow layout.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitTomorrowModel;

class TomorrowUiUpdateTask implements Runnable {

    final TomorrowWeatherCallback owner;
    final HomeSuitTomorrowModel model;

    TomorrowUiUpdateTask(TomorrowWeatherCallback owner, HomeSuitTomorrowModel model){
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void run() {
        // owner.owner is the tomorrow layout reached through the callback, and the model is bound
        // only when isModelStale reports true for it.
        if (owner.owner.isModelStale(model)) {
            owner.owner.bindModel(model);
        }
    }
}
