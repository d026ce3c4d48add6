/*
 * Maps a loaded home page config to the mine page list model inside the Rx chain that
 * MinePageAccessor builds, first handing the config to MainActivity and then combining it with the
 * current user.
 */
package com.dralalio.app.android.ui.page.user.home;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.home.model.HomePageCfgModel;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;

import rx.functions.Func1;

class AdapterModelConverter implements Func1<HomePageCfgModel, MinePageAdapterModel> {
    final MinePageAccessor accessor;

    AdapterModelConverter(MinePageAccessor accessor) {
        this.accessor = accessor;
    }

    /**
     * The accessor's context must be a MainActivity, because it is cast before the model is built,
     * and the user is read at the moment the response is converted.
     */
    @Override
    public MinePageAdapterModel call(HomePageCfgModel moel) {
        ((MainActivity) accessor.context).onHomeConfigLoaded(moel);
        MinePageAdapterModel model = new MinePageAdapterModel();
        model.convert(AppContext.getUserInfoManager().getUser(), moel);
        return model;
    }
}
