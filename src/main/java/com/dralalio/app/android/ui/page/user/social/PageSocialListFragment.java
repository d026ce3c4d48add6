/*
 * Lists the users that a user follows, or that user's followers, with pull-to-refresh and paging.
 * Arguments from newInstance decide whose list it is and which kind. A SocialUserSource loads the
 * pages, and its data list backs the list adapter. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, updates follow states in place. The header title and footer
 * tip text depend on whether the list is the viewer's own and on the list kind.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.SocialUserSource;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.common.util.AndroidUtils;

public class PageSocialListFragment extends BaseListFragment {

    private String userId;
    private String userName;
    private boolean isFollow;
    private int fromPageId;
    private boolean isOtherUser;

    SocialUserSource userAdapter;

    /**
     * Created with the fragment, so it is never null when onDestroy checks it.
     */
    private BroadcastReceiver followReceiver = new FollowStatusReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cyzs_follow_user");
        // Registered on the local broadcast manager for the follow action only; onDestroy must
        // unregister it on the same manager.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(followReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (followReceiver != null)
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(followReceiver);
    }

    /**
     * The bundle keys must match the ones readArguments reads.
     */
    public static PageSocialListFragment newInstance(String userId,String userName,boolean isFollow,int fromPageId){
        PageSocialListFragment frag = new PageSocialListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        bundle.putString("userName",userName);
        bundle.putBoolean("isFollow",isFollow);
        bundle.putInt("fromPageId",fromPageId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments and the user source are set up before the base class runs, so fields are
        // filled when base code reaches initAdapter or the fetch methods; initAdapter builds
        // nothing while userAdapter is null.
        readArguments();
        initUserSource();
        super.onActivityCreated(savedInstanceState);
        refreshListView.getRefreshableView().setDivider(resources.getDrawable(R.color.gray6));
        refreshListView.getRefreshableView().setDividerHeight(1);
        // Writes the source page id to app-wide state each time the fragment's activity is
        // created.
        AppContext.fromPageId = fromPageId;
    }

    private void initUserSource() {
        // Builds the source only once, so a second onActivityCreated keeps the existing data and
        // listener.
        if(userAdapter==null){
            userAdapter = new SocialUserSource(activity, isFollow, userId);
            userAdapter.setDataListener(createDataListener());
        }
    }

    private void readArguments(){
        userId = AndroidUtils.getStringOrDefault(getArguments(),"userId","");
        // A missing userId defaults to an empty string, which counts as another user unless the
        // current user id is also empty.
        isOtherUser = !AppContext.userId.equals(userId);
        userName = AndroidUtils.getStringOrDefault(getArguments(),"userName","");
        isFollow = AndroidUtils.getBooleanOrDefault(getArguments(),"isFollow",false);
        fromPageId = AndroidUtils.getIntOrDefault(getArguments(),"fromPageId",0);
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
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void initAdapter() {
        // The adapter wraps the source's own data list instead of a copy, which is how loaded
        // pages and receiver changes reach the view.
        if (adapter == null&&userAdapter != null) {
            adapter = new SocialUserListAdapter(activity, userAdapter.dataList);
        }
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout headerContainer) {
        View header = layoutInflater.inflate(R.layout.page_shopkeeper_front_suit_header, null);
        // Height is fixed to the top bar dimension, with full width.
        headerContainer.addView(header, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.top_bar_height)));

        View backView = header.findViewById(R.id.back);
        backView.setOnClickListener(new BackClickListener(this));

        TextView titleView = (TextView) header.findViewById(R.id.title);
        titleView.setText(getTitle());
    }

    @Override
    protected void onFooterLayoutReady(RelativeLayout footerContainer) {
        View footer = layoutInflater.inflate(R.layout.social_user_list_footer, null);
        footer.setEnabled(false);
        AndroidUtils.setBackgroundResourceCompat(footer.findViewById(R.id.line), R.drawable.top_diver_bg);
        TextView textView = (TextView) footer.findViewById(R.id.tip);
        // The footer tip shows the follow tip when isFollow is true and the fan tip otherwise.
        textView.setText(isFollow ? R.string.social_user_list_footer_follow_tip : R.string.social_user_list_footer_fans_tip);
        footerContainer.addView(footer);
    }

    /**
     * For another user with isFollow true, the title is userName followed by 关注的; for the viewer's
     * own list it is fixed text chosen only by isFollow.
     */
    private String getTitle() {
        return isOtherUser ?
                (isFollow ? userName + "关注的" : userName + "的粉丝") :
                (isFollow ? "我关注的" : "我的粉丝");
    }

    /**
     * First load, next page and reload all go through userAdapter with a fresh load task, so
     * userAdapter must exist before the base class calls them.
     */
    @Override
    protected void fetchFirstPage() {
        userAdapter.load(createLoadTask(userAdapter));
    }

    @Override
    protected void fetchNextPage() {
        userAdapter.loadMore(createLoadTask(userAdapter));
    }

    @Override
    public void reloadFirstPage() {
        userAdapter.refresh(createLoadTask(userAdapter));
    }

}
