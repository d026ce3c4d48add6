/*
 * List page of recommended external apps backed by FriendlyAppLoader and plugged into
 * BaseListActivity's hooks. initAdapter creates the loader and an adapter over the loader's
 * dataList, so the list shows whatever the loader has filled in. requestData, loadMoreData and
 * refresh each hand the loader a callback from createCallback. Tapping a row either installs an
 * already downloaded apk or starts its download, then records a click statistic.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.data.FriendlyAppLoader;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class AppRecommendActivity extends BaseListActivity {
    /**
     * Created only in initAdapter. onCreate and every load method dereference it, so initAdapter
     * must have run before them.
     */
    private FriendlyAppLoader dataManager;

    public static void start(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, AppRecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null divider removes the lines between rows.
        pullRefreshList.getRefreshableView().setDivider(null);
        // The key returned by getRefreshKey also names the loader's preferences.
        dataManager.setPreferenceName(getRefreshKey());
        dataManager.setDataListener(createIndexListener());
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void initAdapter() {
        // The null checks make repeated calls keep the same loader and adapter instead of
        // replacing them.
        if (dataManager == null) {
            dataManager = new FriendlyAppLoader(this);
        }
        if (adapter == null) {
            adapter = new FriendlyAppAdapter(this, dataManager.dataList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header rows first. Example: with one header, position 3 maps to dataList
        // index 2, while position 0 is the header and is ignored.
        final int headerViewCount = pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (position >= headerViewCount) {
            FriendlyAppInfo info = dataManager.dataList.get(position - headerViewCount);
            // Without both a link and a name, the user gets a toast and no statistic is sent.
            if (TextUtils.isEmpty(info.linkUrl) || TextUtils.isEmpty(info.linkName)) {
                ImageLoadUtils.showToast(getString(R.string.can_not_download));
                return;
            }
            // Install a previously downloaded apk, otherwise start the download
            String apkPath = FileUtils.getApkPath("external_app_" + info.linkName);
            if (!TextUtils.isEmpty(apkPath)) {
                CYZSService.installApk(this, apkPath);
            } else {
                CYZSService.startApkDownload(this, info.linkUrl, "external_app_" + info.linkName, true);
            }
            // The statistic is sent on both the install path and the download path.
            StatisticsController.getInstance(this).statClickSubType(201, 1, info.linkName, new AppRecommendCallback(this));
        }
    }

    @Override
    protected void requestData() {
        // Only the initial load passes true; loadMore and refresh use the one-argument form.
        dataManager.load(createCallback(dataManager, true));
    }

    @Override
    protected void loadMoreData() {
        dataManager.loadMore(createCallback(dataManager));
    }

    @Override
    public void refresh() {
        dataManager.refresh(createCallback(dataManager));
    }

    @Override
    protected String getRefreshKey() {
        return "app_recommend_sp";
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout listViewWrapper) {
        // Inflating with no parent drops the header's own root layout params, so the explicit
        // params set full width and the dimension height.
        final View header = layoutInflater.inflate(R.layout.item_header_friendly_app, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.friendly_app_header_height));
        if (header != null) {
            listViewWrapper.addView(header, lp);
        }
    }

    @Override
    public void goBack(View backBtn) {
        super.goBack(backBtn);
    }
}
