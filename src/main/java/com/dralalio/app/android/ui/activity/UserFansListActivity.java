/*
 * Lists the followers of one user in a pull-to-refresh list, with the data held by a
 * SocialUserSource whose dataList the adapter shares. The user id and name come from the intent
 * before super.onCreate, and the base query params are built from them afterwards. start opens
 * nothing without a user id, item clicks and postStatus do nothing, and an empty-state tip goes
 * into the loading area.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.SocialUserSource;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.user.social.SocialUserListAdapter;
import com.dralalio.common.util.AndroidUtils;

/**
 * 粉丝
 */
public class UserFansListActivity extends BaseListActivity {

    private String viewUserId;
    private String userName;
    /**
     * Data source for the list, not the list adapter. It is created with the adapter in
     * initAdapter, so requestData, loadMoreData and refreshData depend on initAdapter having run.
     */
    private SocialUserSource fansAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            viewUserId = intent.getStringExtra("viewUserId");
            userName = intent.getStringExtra("userName");
        }

        super.onCreate(savedInstanceState);

        pullRefreshList.getRefreshableView().setDivider(null);
        pullRefreshList.getRefreshableView().setDividerHeight(0);

        // Plain concatenation, so a missing id or name becomes the text null; for example, id 42
        // and name Ann give userId=42&username=Ann.
        queryParams = "userId=" + viewUserId + "&username=" + userName;

    }

    @Override
    protected void initAdapter() {

        // Source and adapter are created together once, with the source built from false and the
        // viewed user id.
        if (adapter == null) {
            fansAdapter = new SocialUserSource(this, false, viewUserId);
            fansAdapter.setDataListener(createIndexListener());
            adapter = new SocialUserListAdapter(this, fansAdapter.dataList);
        }

    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout parentLayout) {

        // Inflating with parentLayout as root attaches the tip and returns parentLayout, so the
        // lookup below searches the whole title layout.
        View headerView = layoutInflater.inflate(R.layout.fragment_pao_ballcomm_headertip, parentLayout);
        // isViewedMy is true when the viewed id differs from the signed-in user's, and the title
        // then uses that user's name; otherwise it reads as my fans.
        boolean isViewedMy = !TextUtils.equals(AppContext.userId, viewUserId);
        TextView mContent = (TextView) headerView.findViewById(R.id.tvHeaderTip);
        mContent.setText(isViewedMy ? (userName + "的粉丝") : "我的粉丝");
    }

    @Override
    protected void postStatus(int offset) {
        //do nothing
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onLoadingLayoutReady(RelativeLayout parentLayout) {

        // It is not attached to parentLayout; it goes into loadingLayout instead.
        View footTip = layoutInflater.inflate(R.layout.footview_social_empty, parentLayout, false);
        // The tip is disabled and given the empty-social background before it is added.
        footTip.setEnabled(false);
        View containerView = footTip.findViewById(R.id.container);
        AndroidUtils.setBackgroundResourceCompat(containerView, R.drawable.social_tip_empty_bg);
        TextView mContent = (TextView) footTip.findViewById(R.id.tips_text);
        mContent.setText(R.string.social_no_fans_of_msg);
        loadingLayout.addView(footTip);

    }

    @Override
    protected void requestData() {
        fansAdapter.load(createCallback(fansAdapter));
    }

    @Override
    protected void loadMoreData() {
        fansAdapter.loadMore(createCallback(fansAdapter));
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public void refreshData() {
        fansAdapter.refresh(createCallback(fansAdapter));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    public static void start(Context context, String viewUserId, String userName) {
        // A null or empty id starts nothing.
        if (!TextUtils.isEmpty(viewUserId)) {
            Intent intent = new Intent(context, UserFansListActivity.class);
            intent.putExtra("viewUserId", viewUserId);
            intent.putExtra("userName", userName);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPageUrlPath(){
        return "fanslist";
    }

}
