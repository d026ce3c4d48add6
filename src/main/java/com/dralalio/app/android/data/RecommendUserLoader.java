/*
 * Loads pages of recommended users through the SocialController singleton, with no local cache and
 * empty pre-load and post-load hooks. Each request carries the base loader's page and size for the
 * refresh direction. The response goes to a RecommendUserCallback, and
 * RecommendUserOrderComparator supplies the list order.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser.RecommendUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.SocialController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

/**
 * 用于获取推荐列表的数据模型
 */
public class RecommendUserLoader extends BaseDataLoader<RecommendUser> {

    private SocialController controller = SocialController.getInstance(AppContext.baseContext);
    /**
     * Read by RecommendUserCallback to decide whether results are posted to this activity's UI
     * thread. It stays null with the no-argument constructor, and then results are delivered on
     * the callback's own thread.
     */
    public BaseActivity activity;

    public RecommendUserLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public RecommendUserLoader() {
        super();
    }

    @Override
    public void loadData(ResultCallback<RecommendUser> listener, boolean byUp) {
        controller.getRecommendList(getPage(byUp),getPageSize(),createCallback(listener, byUp));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<RecommendUser> listener) {
        return false;
    }

    @Override
    protected void onPreLoad(List<RecommendUser> data, int up) {
    }

    @Override
    protected void onPostLoad(List<RecommendUser> data, int up) {

    }

    @Override
    protected Comparator<RecommendUser> createComparator() {
        return new RecommendUserOrderComparator(this);
    }

    private JsonResponseHandler createCallback(final ResultCallback<RecommendUser> listener, final boolean byUp) {
        return new RecommendUserCallback(this, listener, byUp);
    }
}
