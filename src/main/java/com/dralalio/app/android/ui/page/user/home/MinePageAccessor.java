/*
 * Loads the mine page model in two steps. load() stores the observer and asks the user info
 * manager to fetch the user. The resulting USER_INFO_UPDATED event, received on the main thread,
 * then starts the home config request. AdapterModelConverter turns that response into the list
 * model, which is delivered to the stored observer. The instance stays registered on the event bus
 * from construction until cancel(), which also cancels the latest request.
 */
package com.dralalio.app.android.ui.page.user.home;

import android.content.Context;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.api.MenuApi;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.page.user.home.model.HomePageCfgModel;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePageAccessor extends BaseModelLoader {

    Context context;
    /**
     * Holds only the newest home config request, since each user info event overwrites it.
     */
    private Subscription loadSubscription;
    private Observer<MinePageAdapterModel> pageData;

    public MinePageAccessor(Context context) {
        this.context = context;
        // This is unregistered only in cancel(), so cancel() must be called or the bus keeps
        // holding this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean loadFromCache(Observer dataLoader) {
        return false;
    }

    @Override
    protected void onModelLoaded(CYZSModel t) {
        // Narrows the generic callback to the page model; any other model type fails the cast.
        onModelLoaded((MinePageAdapterModel) t);
    }

    protected void onModelLoaded(MinePageAdapterModel model) {

    }

    @Override
    public void load(Observer loader) {
        AppContext.getUserInfoManager().fetchUserInfo();
        // Only the latest observer is kept. A user info event that arrives before any load() call
        // is ignored, because pageData is still null.
        if (pageData != loader) this.pageData = loader;

    }

    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);

        RequestUtils.cancelRequest(loadSubscription);
    }

    /**
     * Each matching event starts a fresh config request, so repeated user info updates trigger
     * repeated requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if (event.getType() == EventType.USER_INFO_UPDATED) {
            if (pageData == null) return;
            // Each update replaces loadSubscription, so cancel() cancels only the most recent
            // request.
            loadSubscription = MenuApi.getHomePageCfg(HomePageCfgModel.class)
                    .map(new AdapterModelConverter(this))
                    .subscribe(pageData);
        }
    }

}
