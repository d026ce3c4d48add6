/*
 * Lists recommended apps in a pull-to-refresh list whose items come from AppRecommendData. The
 * adapter is built on the same dataStore.apps list that the data store fills. Refresh, load-more
 * and reload all go through the data store with callbacks from the base class. Tapping an app with
 * both a link and a name installs an APK already saved in external storage if one is there, and
 * otherwise starts a download of it.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.AppRecommendAdapter;
import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.data.AppRecommendData;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.io.File;
import java.io.IOException;

public class AppRecommendActivity extends BaseListActivity {

    private AppRecommendData dataStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ListView) listView.getRefreshableView()).setDivider(null);

        // dataStore is used right after super.onCreate, so initAdapter must already have run by
        // this point. The cached list under getSpName() is read before a refresh is requested.
        dataStore.readCache(getSpName());
        dataStore.refresh(createLoadCallback());
    }

    @Override
    protected PullToRefreshBase.Mode ensureDelegate() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener reportPageDuration() {

        return defaultScrollListener;
    }

    @Override
    protected void initAdapter() {
        // The null checks keep a single data store and adapter if initAdapter runs more than once,
        // and the adapter keeps sharing the store's apps list.
        if (dataStore == null) {
            dataStore = new AppRecommendData(this);
        }
        if (adapter == null) {
            adapter = new AppRecommendAdapter(this, dataStore.apps);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header rows. With 1 header, position 3 maps to index 2, and taps on
        // a header row are ignored.
        int headerCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
        if (position >= headerCount) {
            position -= headerCount;
            FriendlyAppInfo dto = dataStore.apps.get(position);
            // Both fields are required: the URL to download from, and the name to build the local
            // file name "external_app_<name>".
            if (!TextUtils.isEmpty(dto.linkUrl)
                    && !TextUtils.isEmpty(dto.linkName)) {
                // Install a previously downloaded package if one exists, otherwise download it
                String apkPath = getLocalApkPath("external_app_"
                        + dto.linkName);
                if (!TextUtils.isEmpty(apkPath)) {
                    CYZSService.installApk(this, apkPath);
                } else {
                    CYZSService.startDownload(this, dto.linkUrl, "external_app_"
                            + dto.linkName, true);
                }
            } else {
                ImageLoadUtils.showToast(getString(R.string.download_app_no_url));
            }

        }
    }

    /**
     * Resolves <external storage>/cyzs/<fileName>.apk. It returns "" if the canonical path lies
     * outside that directory (for example a name containing ".."), if resolving fails, or if the
     * file is missing or empty; otherwise it returns the absolute path.
     */
    public String getLocalApkPath(String fileName) {
        File baseDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/cyzs");
        String filePath = baseDir.getAbsolutePath()
                + "/"
                + fileName
                + ".apk";
        File file = new File(filePath);
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return "";
            }
        } catch (IOException e) {
            return "";
        }
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        return "";
    }

    @Override
    protected void refreshLocal() {
        dataStore.refresh(createCallback(dataStore, true));
    }

    @Override
    protected void loadMore() {
        dataStore.loadMore(createCallback(dataStore));
    }

    @Override
    public void reloadApps() {
        dataStore.reload(createCallback(dataStore));
    }

    /**
     * The same name is used to read the cache in onCreate.
     */
    @Override
    protected String getSpName() {
        return "app_recommend_sp";
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AppRecommendActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void addHeader(RelativeLayout layout) {

        View titleView = inflater.inflate(
                R.layout.app_recommend_activity_title, null);
        // The title bar takes the full width and the height of the header_height dimension.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.header_height));
        if (titleView != null) {
            layout.addView(titleView, params);
        }

    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }
}
