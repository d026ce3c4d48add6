/*
 * Lists users from a RecommendUserRemoteLoader, titled as Sina friends. When the list is empty it
 * shows a prompt with an "invite all" button. The loader is made lazily inside initAdapter, so
 * onCreate's calls after super.onCreate depend on initAdapter having run first. Sharing follows
 * the same path as the other list screens: log in to the platform if needed, then open the share
 * screen.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SinaFriendAdapter;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.RecommendUserRemoteLoader;
import com.dralalio.app.android.ui.CYZSShareTextActivity;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.LoginHelper;

import java.util.HashMap;

public class SinaFriendListActivity extends BaseListActivity {
    protected BaseDataLoader dataHelper;

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        ((ListView) pullRefreshList.getRefreshableView()).setDivider(null);
        // dataHelper is only set by initAdapter, so this line needs that method to have run during
        // super.onCreate.
        dataHelper.setPreferenceName(getRefreshKey());
        dataHelper.load(createCallback(dataHelper));
    }

    @Override
    protected void initAdapter() {
        // The loader is created here instead of in onCreate, so it is ready before the adapter
        // wraps its dataList.
        initDataHelper();
        if (adapter == null) {
            adapter = new SinaFriendAdapter(this, dataHelper.dataList);
        }
    }

    private void initDataHelper() {
        if (dataHelper == null) {
            dataHelper = new RecommendUserRemoteLoader(this);
        }
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout collect) {
        View shareLayout = layoutInflater.inflate(R.layout.new_share_wares_title_bar_layout, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.title_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_margin_bootom));
        collect.addView(shareLayout, params);
        // The back button gets its own SinaFriendBackClickListener instead of the base goBack.
        shareLayout.findViewById(R.id.activity_share_wares_back).setOnClickListener(new SinaFriendBackClickListener(this));
        ((TextView) shareLayout.findViewById(R.id.activity_share_wares_tv_title_text)).setText(R.string.invite_user_sina);
    }

    @Override
    protected void onLoadingLayoutReady(RelativeLayout collect) {
        View inviteRoot = layoutInflater.inflate(R.layout.invite_user_sina_callback, null);
        ((TextView) inviteRoot.findViewById(R.id.sina_thanks_text)).setText("木有发现你的新浪微博好友哦，快去告诉她们吧~");
        TextView inviteBtn = (TextView) inviteRoot.findViewById(R.id.sina_invite_btn);
        inviteBtn.setText(R.string.user_list_sina_invite_all);
        // SinaInviteClickListener handles the invite button.
        inviteBtn.setOnClickListener(new SinaInviteClickListener(this));
        // The invite view goes into loadingLayout, not into the collect layout passed in.
        loadingLayout.addView(inviteRoot);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void loadMoreData() {
        // Paging passes false as a second argument to createCallback. The initial load and the
        // refreshes use the one-argument form.
        dataHelper.load(createCallback(dataHelper, false));
    }

    @Override
    protected void requestData() {
        dataHelper.refresh(createCallback(dataHelper));
    }

    @Override
    public void refresh() {
        // refresh() calls reload on the loader, while requestData calls refresh.
        dataHelper.reload(createCallback(dataHelper));
    }

    private void authorizeAndShare(int provider) {
        // 判断是否有访问该平台Token权限
        // -1 没有访问Token
        // > -1 已授权过的平台
        if (AppContext.user.oauthInfo.indexOfKey(provider) < 0) {
            // This platform login uses SinaShareLoginListener as its callback. Its flags match the
            // other list screens.
            LoginHelper.login(this, provider, 3, 21, new SinaShareLoginListener(this), false);
        } else {
            shareWithPlatform(provider);
        }
    }

    void shareWithPlatform(int provider) {
        HashMap<String, String> shareMap = new HashMap<>();
        // The provider is stored as a decimal string. For example, provider 1 becomes "1".
        shareMap.put("Share_Platform", provider + "");
        shareMap.put("type", "5");
        shareMap.put("content", ShareUtils.buildShareText(5, null, null));
        CYZSShareTextActivity.startShare(this, shareMap);
    }
}
