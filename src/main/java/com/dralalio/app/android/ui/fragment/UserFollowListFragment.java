/*
 * Lists what a user follows: content when isContent is set, otherwise other users. The arguments
 * are read in onCreate. initCustomViews then picks the matching loader and adapter once, and both
 * share the loader's dataList. requestFirstPage calls load, loadFirstPage calls refresh and
 * onRetryLoad calls loadMore. Each one shows a delayed loading indicator or passes through
 * onDataReceived, which hides it. The empty-state footer built in onLayoutReady changes its
 * wording and its button depending on whether the list belongs to the logged-in user.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SocialContentAdapter;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.SocialContentSource;
import com.dralalio.app.android.data.SocialUserSource;
import com.dralalio.app.android.ui.base.fragment.BaseListWithViewPagerFragment;
import com.dralalio.app.android.ui.base.fragment.ResultListener;
import com.dralalio.app.android.ui.page.user.social.SocialUserListAdapter;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

public class UserFollowListFragment extends BaseListWithViewPagerFragment {

    private String userId;
    boolean isContent;
    BaseDataLoader dataAccessor;

    public static UserFollowListFragment newInstance(String userId, boolean isContent) {

        UserFollowListFragment f = new UserFollowListFragment();
        Bundle b = new Bundle();

        b.putString("userId", userId);
        b.putBoolean("isContent", isContent);

        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here sets userId and isContent before later lifecycle steps use
        // them.
        readArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes list dividers and adds a 16 dp top padding. Turning off clipToPadding lets items
        // scroll through that padding instead of being cut off at it.
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setDividerHeight(0);
        refreshListView.setPadding(0, ScreenUtils.dpToPx(16.0F), 0, 0);
        refreshListView.setClipToPadding(false);
    }


    private void readArguments() {
        Bundle args = getArguments();
        // A missing userId becomes "", and a missing isContent selects the user list.
        userId = AndroidUtils.getStringOrDefault(args, "userId", "");
        isContent = AndroidUtils.getBooleanOrDefault(args, "isContent", false);
    }

    @Override
    protected void updateStateOnUi(int mState) {

    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getRefreshMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void requestFirstPage() {

        activity.showLoadingDelayed(true);
        dataAccessor.load(requestData(dataAccessor));
    }

    @Override
    protected void initCustomViews() {

        // The adapter null check makes the loader and adapter be built only once, even if the
        // views are set up again.
        if (adapter == null) {
            if (isContent) {
                dataAccessor = new SocialContentSource(activity, userId);
                dataAccessor.setDataListener(createDataListener());
                adapter = new SocialContentAdapter(activity, dataAccessor.dataList);
            } else {
                dataAccessor = new SocialUserSource(activity, true, userId);
                dataAccessor.setDataListener(createDataListener());
                adapter = new SocialUserListAdapter(activity, dataAccessor.dataList);
            }
        }
    }

    @Override
    protected void initHeaderLayout(RelativeLayout headerLayout) {

    }

    @Override
    protected void onLayoutReady(RelativeLayout headerLayout) {

        View emptyLayout = layoutInflater.inflate(R.layout.follow_followed_empty_layout, null);
        emptyLayout.setEnabled(false);
        TextView emptyBtn = (TextView) emptyLayout.findViewById(R.id.follow_empty_btn);
        TextView emptyText = (TextView) emptyLayout.findViewById(R.id.no_data_tip_text);
        // The list is the viewer's own only when someone is logged in and the ids match. Then the
        // button to find content or users is shown, with "you" wording. Otherwise the button is
        // hidden and the text uses "she".
        if (AppContext.getUser() != null && userId.equals(AppContext.getUser().userId)) {

            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setOnClickListener(new UserFollowClickListener(UserFollowListFragment.this));
            if (isContent) {
                emptyBtn.setText("去寻找感兴趣的内容");

            } else {
                emptyBtn.setText("去寻找感兴趣的人");
            }
            if (isContent) {
                emptyText.setText("您还没有关注的内容哦");
            } else {
                emptyText.setText("您还没有关注的用户哦");
            }
        } else {
            emptyBtn.setVisibility(View.GONE);
            if (isContent) {
                emptyText.setText("她还没有关注的内容哦");
            } else {
                emptyText.setText("她还没有关注的用户哦");
            }
        }
        // The empty-state layout goes into the footer, not into the list rows.
        footerLayout.addView(emptyLayout);
    }

    @Override
    protected void onRetryLoad() {
        // A retry requests the next page through loadMore rather than restarting from the first
        // page.
        dataAccessor.loadMore(requestData(dataAccessor));
    }

    @Override
    public void loadFirstPage() {
        activity.showLoadingDelayed(true);
        dataAccessor.refresh(requestData(dataAccessor));
    }

    @Override
    protected void onDataReceived(DataMessage dataMessage, BaseDataLoader dataLoader, boolean b, ResultListener l) {
        super.onDataReceived(dataMessage, dataLoader, b, l);
        // Runs after the base class has handled the data, and closes the indicator that
        // showLoadingDelayed opened.
        activity.hideLoading();
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


}
