package com.dralalio.app.android.ui.page.main.home;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home suit list shown below the discovery modules. Each page is requested with
 * select.get and parsed by SuitLoadCallback, which reports it on the activity's UI thread.
 */
public class HomeSuitDataSource extends BaseDataLoader<HomeSuitModel> {

    /**
     * The tab the suits belong to; the discovery page shows the latest suits ("最新"), which carry
     * no "inSuits" block.
     */
    final String tabName = "最新";

    /**
     * The suits loaded so far: the same list as dataList.
     */
    final List<HomeSuitModel> suitList = dataList;

    /**
     * The "most in" suits of page 1 for tabs other than "最新".
     */
    ArrayList<MostIN> mostInList;

    final BaseActivity activity;

    private final SuitController suitController;

    /**
     * The page of the request in flight.
     */
    private int page = 1;

    public HomeSuitDataSource(BaseActivity activity) {
        this.activity = activity;
        this.suitController = SuitController.getInstance(AppContext.baseContext);
    }

    @Override
    protected void loadData(ResultCallback<HomeSuitModel> callback, boolean append) {
        page = getPage(append);
        // select.get is the discovery tab's paged suit list (DiscoveryApi.getSelectList sends the same
        // fields); SuitLoadCallback reads its "suits" block.
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(getPageSize()));
        suitController.postDefault("select.get", params, new SuitLoadCallback(this, append, callback));
    }

    /**
     * The page of the request in flight (1 for a replace).
     */
    int getPage() {
        return page;
    }

    /**
     * Stores a parsed page (status 1 = network) and returns how many items it added.
     */
    int appendData(boolean append, List<HomeSuitModel> list, int status) {
        return getAppendNum(append, list, status);
    }

    @Override
    protected boolean hasLocalData(ResultCallback<HomeSuitModel> callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<HomeSuitModel> list, int status) {
    }

    @Override
    protected void onPostLoad(List<HomeSuitModel> list, int status) {
    }
}
