/*
 * Search page for users that overlays a history panel on the result list and fills that list
 * through a SearchUserLoader. onDone and loadDataIfVisible build the overlay once, guarded by
 * headersInitialized, and call refresh. The overlay holds an ad header, recent-search tags and,
 * once the activity has hot users, a hot-user adapter. onListViewReady adds an ad view and a
 * recommendation header to the result list. onDataReceived shows recommended user groups when the
 * loader is on page 2 with no results, and records the keyword in history when it has results. The
 * history list is stored in AppSettings on each addition and again in onDestroy.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.SearchUserLoader;
import com.dralalio.app.android.ui.base.fragment.BaseListWithViewPagerFragment;
import com.dralalio.app.android.ui.base.fragment.ResultListener;
import com.dralalio.app.android.ui.page.search.adapter.SearchUserAdapter;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchUserListFragment extends BaseListWithViewPagerFragment implements KeywordListener, FragmentRefreshable, ImageClickListener {

    /**
     * Hosts the ad header, the history header and the hot-user adapter; it sits inside
     * historyContainer, which is laid over the content parent.
     */
    ListView historyListView;
    LinearLayout historyContainer;
    /**
     * AppSettings key under which the history list is stored as a string array.
     */
    final String historyKey = "user_history";
    /**
     * Newest first; addHistory moves a repeated keyword to the front instead of adding it twice.
     */
    List<String> historyList = new ArrayList<>();
    SearchUserLoader resultData;
    String keyword = "";

    SearchUserAdapter hintAdapter;
    private FlowLayout tagLayout;
    private View historyTitleView;
    private View clearHistoryView;
    private TextView resultTitleView;
    private LinearLayout resultTagContainer;

    /**
     * Avatar side for recommendation tiles: a quarter of the screen width minus 60dp, capped by
     * maxTagItemWidth (55dp) in showResultTags.
     */
    private int tagItemWidth;
    private int maxTagItemWidth;
    /**
     * One-shot guards: secondHeaderAdded for the result list headers, adapterCreated for the
     * hot-user adapter, headersInitialized for the history overlay.
     */
    private boolean secondHeaderAdded;
    private boolean adapterCreated;
    private boolean headersInitialized;


    public static SearchUserListFragment newInstance() {
        return new SearchUserListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created only once per instance, so later onCreate calls keep the same
        // loader and the dataList that initCustomViews hands to the adapter.
        if (resultData == null) {
            resultData = new SearchUserLoader(activity);
        }
    }

    @Override
    protected void onDone() {

        tagItemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(60.0F)) / 4;
        maxTagItemWidth = ScreenUtils.dpToPx(55.0F);


        // Clearing first stops a repeated onDone from duplicating the entries read back from
        // settings.
        historyList.clear();
        String[] historyArray = AppSettings.getInstance().getStringArray(historyKey);
        if (historyArray != null && historyArray.length > 0) {
            historyList.addAll(Arrays.asList(historyArray));
        }
        initHistoryViews();
        refreshListView.getRefreshableView().setDivider(null);
        refresh();
        // If the search box already holds text and no search is being submitted, suggestions for
        // that text are scheduled.
        if (!TextUtils.isEmpty(((SearchActivity) activity).searchInput.getText().toString())
                && !((SearchActivity) activity).submitting) {
            ((SearchActivity) activity).postSuggestionDelayed();
        }

    }

    @Override
    protected void loadDataIfVisible() {
        // After its first run, initHistoryViews only re-checks the ad before returning, so calling
        // it on every visibility change costs little.
        initHistoryViews();
        refresh();
        String keyword = ((SearchActivity) activity).searchInput.getText().toString();
        // With empty input, ShowLoadingRunnable is posted after 200ms, but only if the overlay is
        // not already visible. With input, a submitted search runs now; otherwise suggestions are
        // scheduled.
        if (TextUtils.isEmpty(keyword)) {
            //显示最近搜索和热门用户推荐
            if (historyContainer.getVisibility() != View.VISIBLE) {
                historyContainer.postDelayed(new ShowLoadingRunnable(this), 200);
            }
        } else {
            //显示搜索结果
            if (((SearchActivity) activity).submitting) {
                searchKeyword(keyword);
            } else {
                ((SearchActivity) activity).postSuggestionDelayed();
            }
        }
    }

    @Override
    public void refresh() {
        // The hot-user adapter is built once, and only after the activity has hot users, so each
        // call before then tries again. The adapter is applied 200ms later through
        // ApplyAdapterRunnable, not directly.
        if (!adapterCreated && activity != null && !((SearchActivity) activity).hotUsers.isEmpty()) {
            hintAdapter = new SearchUserAdapter(activity, ((SearchActivity) activity).hotUsers);
            historyListView.postDelayed(new ApplyAdapterRunnable(this), 200);
            adapterCreated = true;
        }
        // Both ad views are re-checked on every refresh, so they hide as soon as the ad image is
        // gone.
        updateAdView(adHeaderView);
        updateAdView(adFooterView);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            onViewStateRestored(savedInstanceState);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // History is saved here as well as in addHistory, so changes made elsewhere to historyList
        // are also kept.
        saveHistory();
    }

    public void saveHistory() {
        // Stored in list order, so index 0 holds the newest keyword.
        AppSettings.getInstance().putStringArray(historyKey, historyList.toArray(new String[historyList.size()]));
    }

    private View adHeaderView;
    private View adFooterView;

    private void initHistoryViews() {
        // This runs on every call: if the ad header is still showing but the ad image is gone, the
        // ad is dismissed the same way as an ad click.
        if (adHeaderView != null && adHeaderView.getVisibility() == View.VISIBLE && !hasAdImage()) {
            onImageClick(((SearchActivity) getActivity()).advertiseImage);
        }
        // Everything below builds the overlay only once.
        if (headersInitialized)
            return;

        RelativeLayout contentParent = (RelativeLayout) contentView.findViewById(R.id.content_parent);

        // historyContainer is added last to contentParent with MATCH_PARENT both ways, so while it
        // is visible it is drawn over the result list.
        historyContainer = new LinearLayout(activity);
        historyContainer.setOrientation(LinearLayout.VERTICAL);
        // Passing null still marks the view clickable, so taps on the overlay are consumed instead
        // of reaching the list beneath.
        historyContainer.setOnClickListener(null);
        historyContainer.setBackgroundColor(resources.getColor(R.color.app_bg_color));
        historyListView = new ListView(activity);
        // Bottom padding with clipToPadding off lets the last row scroll up into the padded area.
        historyListView.setPadding(0, 0, 0, ScreenUtils.dpToPx(16.0F));
        historyListView.setClipToPadding(false);
        historyListView.setCacheColorHint(Color.TRANSPARENT);
        historyListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        historyListView.setDivider(null);

        // The ad view is inflated once and reused. It needs AbsListView.LayoutParams because it
        // becomes a list header.
        if (adHeaderView == null) {
            adHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.search_advertisement_layout, historyListView, false);
            ViewGroup.LayoutParams layoutParams = new AbsListView
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adHeaderView.setLayoutParams(layoutParams);
        }

        // The ad is added before the history header so it sits at the top of the overlay list.
        historyListView.addHeaderView(adHeaderView);
        updateAdView(adHeaderView);

        LinearLayout header = (LinearLayout) layoutInflater.inflate(R.layout.search_user_history_header, null);
        header.findViewById(R.id.clear_history).setOnClickListener(new ClearUserHistoryClickListener(this));
        tagLayout = (FlowLayout) header.findViewById(R.id.tag_layout);
        historyTitleView = header.findViewById(R.id.search_history_title);
        clearHistoryView = header.findViewById(R.id.search_history_bottom);
        historyListView.addHeaderView(header);
        historyContainer.addView(historyListView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParent.addView(historyContainer, layoutParams);

        emptyView.findViewById(R.id.refresh).setOnClickListener(new UserListRetryClickListener(this));

        headersInitialized = true;
        refreshListView.setFocusable(false);
        historyListView.setOnScrollListener(new UserListScrollListener(this));

    }

    @Override
    protected void onListViewReady(final ListView listView) {
        // The body runs once. It adds adFooterView (as a header) and then the recommendation
        // header to the result list, and keeps resultTitleView and resultTagContainer.
        // showResultTags and setHistoryVisibility dereference those two views, so this must run
        // first.
        if (!secondHeaderAdded) {
            if (adFooterView == null) {
                adFooterView = LayoutInflater.from(getContext()).inflate(R.layout.search_advertisement_layout, listView, false);
            }
            listView.addHeaderView(adFooterView);
            updateAdView(adFooterView);


            View baseHeaderView = layoutInflater.inflate(R.layout.search_user_recommend_header, null);
            resultTitleView = (TextView) baseHeaderView.findViewById(R.id.result_title);
            resultTagContainer = (LinearLayout) baseHeaderView.findViewById(R.id.tag_container);
            refreshListView.getRefreshableView().addHeaderView(baseHeaderView);
            secondHeaderAdded = true;
        }
    }

    private void updateAdView(View adView) {
        // Null views are ignored, since refresh can run before the ad views have been inflated.
        if (adView != null) {
            if (hasAdImage()) {
                adView.setVisibility(View.VISIBLE);
                AdvertisementImageVH.Companion.bindAd(adView, ((SearchActivity) getContext()).advertiseImage, true, this);
            } else {
                adView.setVisibility(View.GONE);
                // A header is removed only when it has no parent; otherwise it is just hidden.
                // Either call can detach both ad headers, not only the view passed in.
                if (adHeaderView != null && adHeaderView.getParent() == null) {
                    historyListView.removeHeaderView(adHeaderView);
                }
                if (adFooterView != null && adFooterView.getParent() == null) {
                    refreshListView.getRefreshableView().removeHeaderView(adFooterView);
                }
            }
        }
    }

    private boolean hasAdImage() {
        // True only with a context, a non-empty ad image and the static showAdvertise flag set;
        // onImageClick clears the last two.
        return getContext() != null && !TextUtils.isEmpty(((SearchActivity) getContext()).advertiseImage.image) && SearchActivity.showAdvertise;
    }

    private void showResultTags() {
        setHistoryVisibility(View.VISIBLE);
        // Reads resultData.recommendInfo, which onDataReceived checks for null before calling
        // this.
        SearchResultData data = resultData.recommendInfo;
        resultTitleView.setText(data.emptyResultTip);
        resultTagContainer.removeAllViews();
        int itemWidth = tagItemWidth;
        int margin;
        // Example: a 1080px-wide screen at 3x density gives (1080-180)/4 = 225px, above the 165px
        // cap. The avatars are therefore 165px wide with a margin of (1080-750)/3 = 110px.
        // Narrower screens keep the computed width with a 10dp margin.
        if (itemWidth > maxTagItemWidth) {
            itemWidth = maxTagItemWidth;
            margin = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(250.0F)) / 3;
        } else {
            margin = ScreenUtils.dpToPx(10.0F);
        }
        // One row of tiles is added per recommended group, in list order.
        for (SearchUserGroup group : data.recommendList) {
            resultTagContainer.addView(createTagView(group, itemWidth, margin, group.title, group.link));
        }
    }

    /**
     * Builds one group row: items 1 to 3 show users and item 4 holds a "more" image tied to the
     * group's link. Items 2 to 4 get the computed left margin, while item 1 keeps its layout
     * margin.
     */
    private View createTagView(SearchUserGroup group, int itemWidth, int margin, String title, String link) {
        View tagView = layoutInflater.inflate(R.layout.search_user_recommend_tags, null);
        ((TextView) tagView.findViewById(R.id.tag_title)).setText(title);
        View item1 = tagView.findViewById(R.id.tag_item1);
        View item2 = tagView.findViewById(R.id.tag_item2);
        View item3 = tagView.findViewById(R.id.tag_item3);
        View item4 = tagView.findViewById(R.id.tag_item4);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) item2.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) item3.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) item4.getLayoutParams();

        if (layoutParams1 != null) {
            layoutParams1.leftMargin = margin;
            item2.setLayoutParams(layoutParams1);
        }

        if (layoutParams2 != null) {
            layoutParams2.leftMargin = margin;
            item3.setLayoutParams(layoutParams2);
        }

        if (layoutParams3 != null) {
            layoutParams3.leftMargin = margin;
            item4.setLayoutParams(layoutParams3);
        }

        CYZSDraweeView avatar1 = (CYZSDraweeView) item1.findViewById(R.id.tag_avatar1);
        CYZSDraweeView avatar2 = (CYZSDraweeView) item2.findViewById(R.id.tag_avatar2);
        CYZSDraweeView avatar3 = (CYZSDraweeView) item3.findViewById(R.id.tag_avatar3);

        // Each avatar is made square at itemWidth so the tiles line up with the "more" image,
        // which is sized the same way below.
        LinearLayout.LayoutParams avatarParams1 = (LinearLayout.LayoutParams) avatar1.getLayoutParams();
        if (avatarParams1 != null) {
            avatarParams1.width = itemWidth;
            avatarParams1.height = itemWidth;
            avatar1.setLayoutParams(avatarParams1);
        }
        LinearLayout.LayoutParams avatarParams2 = (LinearLayout.LayoutParams) avatar2.getLayoutParams();
        if (avatarParams2 != null) {
            avatarParams2.width = itemWidth;
            avatarParams2.height = itemWidth;
            avatar2.setLayoutParams(avatarParams2);
        }
        LinearLayout.LayoutParams avatarParams3 = (LinearLayout.LayoutParams) avatar3.getLayoutParams();
        if (avatarParams3 != null) {
            avatarParams3.width = itemWidth;
            avatarParams3.height = itemWidth;
            avatar3.setLayoutParams(avatarParams3);
        }

        // Only the first three users fill slots; further users are skipped. With fewer than three
        // users, the unfilled avatars keep the visibility given by the layout, since only filled
        // slots are set visible.
        int ITEM_LENGTH = 3;
        int size = group.userList.size();
        for (int i = 0; i < size; i++) {
            if (i <= ITEM_LENGTH - 1) {
                SearchUser user = group.userList.get(i);
                CYZSDraweeView avatar = null;
                TextView name = null;
                switch (i) {
                    case 0:
                        avatar = avatar1;
                        name = (TextView) item1.findViewById(R.id.tag_name1);
                        item1.setOnClickListener(new UserAvatarClickListener(this, user));
                        break;
                    case 1:
                        avatar = avatar2;
                        name = (TextView) item2.findViewById(R.id.tag_name2);
                        item2.setOnClickListener(new UserNameClickListener(this, user));
                        break;
                    case 2:
                        avatar = avatar3;
                        name = (TextView) item3.findViewById(R.id.tag_name3);
                        item3.setOnClickListener(new UserDescClickListener(this, user));
                        break;
                }
                if (avatar != null) {
                    avatar.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImageNoHolder(user.avatar, avatar, itemWidth);
                }
                if (name != null) {
                    name.setText(user.name);
                }
            }
        }

        ImageView more = (ImageView) item4.findViewById(R.id.more);
        LinearLayout.LayoutParams moreImageLp = (LinearLayout.LayoutParams) more.getLayoutParams();
        if (moreImageLp != null) {
            moreImageLp.width = itemWidth;
            moreImageLp.height = itemWidth;
            more.setLayoutParams(moreImageLp);
        }

        item4.setOnClickListener(new KeywordClickListener(this, link));

        return tagView;
    }

    @Override
    protected void initCustomViews() {
        // The adapter is bound to the loader's own dataList, so results loaded into that list
        // appear after notifyAdapterChanged.
        if (adapter == null) {
            adapter = new CategoryUserAdapter(activity, resultData.dataList);
        }
    }

    @Override
    protected void initHeaderLayout(RelativeLayout headerLayout) {

    }

    @Override
    protected void requestFirstPage() {

    }

    @Override
    protected void onRetryLoad() {
        // A retry reloads with request data built from the same loader.
        resultData.load(requestData(resultData));
    }

    @Override
    protected void onDataReceived(DataMessage message, BaseDataLoader loader, boolean isLastPage, ResultListener listener) {
        // Pending messages with what == 1 on the shared app handler are dropped before the result
        // is handled.
        AppContext.getAppHandler().removeMessages(1);
        // The error view (type 1) is shown only when the load failed and nothing is loaded. Its
        // toast uses the server message, or a generic network error when that message is empty.
        // Any other outcome shows type 0.
        if (message.isError() && loader.dataList.isEmpty()) {
            String msg = message.msg;
            if (TextUtils.isEmpty(msg))
                ImageLoadUtils.showResToast(R.string.network_error);
            else
                ImageLoadUtils.showToast(msg);
            refreshViewByType(1);
        } else {
            refreshViewByType(0);
        }
        finishRefresh();
        notifyAdapterChanged();
        setPullEnabled(message.isEmptyResult());
        if (listener != null) {
            listener.onResult(message.isEmpty());
        }
        firstDataPending = false;

        // When page 2 has no results and the loader has recommendations, the footer is hidden (if
        // loadState is 0) and recommendation tiles are shown. Every other outcome hides the tiles.
        if (loader.dataList.isEmpty() && loader.getCurrentPage() == 2 && ((SearchUserLoader) loader).recommendInfo != null) {
            if (loadState == 0) {
                footerLayout.setVisibility(View.GONE);
            }
            showResultTags();
        } else {
            setHistoryVisibility(View.GONE);
        }

        // Only when page 2 has results is the keyword recorded in history, trimmed.
        if (loader.getCurrentPage() == 2 && loader.dataList.size() > 0) {
            addHistory(keyword.trim());
        }

    }

    /**
     * Toggles the recommendation title and the tile container, not historyContainer. Hiding also
     * drops the tile views, and views are touched only when their visibility actually changes.
     */
    void setHistoryVisibility(int visibility) {
        if (resultTitleView.getVisibility() != visibility) {
            resultTitleView.setVisibility(visibility);
        }
        if (resultTagContainer.getVisibility() != visibility) {
            resultTagContainer.setVisibility(visibility);
            if (visibility == View.GONE && resultTagContainer.getChildCount() > 0) {
                resultTagContainer.removeAllViews();
            }
        }
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onLayoutReady(RelativeLayout layout) {
        //在底部添加一个不可点击的加载更多视图
        View loadMoreView = layoutInflater.inflate(R.layout.list_item_footer, null);
        loadMoreView.setEnabled(false);
        AndroidUtils.setBackgroundResourceCompat(loadMoreView.findViewById(R.id.bottom_divider), R.drawable.divider_color);
        ((TextView) loadMoreView.findViewById(R.id.no_more_text_view)).setText(R.string.search_no_result);
        footerLayout.addView(loadMoreView);
    }

    public void searchKeyword(final String text) {
        // Before initHistoryViews has created historyContainer this does nothing; afterwards the
        // search runs 200ms later through SearchUserRunnable.
        if (historyContainer != null) {
            historyContainer.postDelayed(new SearchUserRunnable(this, text), 200);
        }
    }

    private void addHistory(String keyword) {
        // Example: with [b, a], adding a gives [a, b], and adding c gives [c, b, a]. The list is
        // saved on every call.
        if (!historyList.contains(keyword)) {
            historyList.add(0, keyword);
        } else {
            historyList.remove(keyword);
            historyList.add(0, keyword);
        }
        saveHistory();
    }

    final void refreshHistory() {
        // Tags are rebuilt from scratch; the title and clear button are hidden when there is no
        // history.
        tagLayout.removeAllViews();
        if (historyList.isEmpty()) {
            historyTitleView.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
        } else {
            historyTitleView.setVisibility(View.VISIBLE);
            clearHistoryView.setVisibility(View.VISIBLE);
            for (String hint : historyList) {
                tagLayout.addView(createTagView(hint));
            }
        }
    }


    @Override
    public void onKeywordChanged(String text) {
        // A keyword change only shows the history overlay, and only if it has been built.
        if (historyContainer != null) {
            historyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onImageClick(@NonNull CYZSImage keyword) {

        // Clearing both the static flag and the activity's image makes hasAdImage false. Both ad
        // views are hidden and detached from their lists, and both must already exist when this
        // runs.
        SearchActivity.showAdvertise = false;
        ((SearchActivity) getContext()).advertiseImage.image = "";
        adHeaderView.setVisibility(View.GONE);
        adFooterView.setVisibility(View.GONE);
        refreshListView.getRefreshableView().removeHeaderView(adFooterView);
        historyListView.removeHeaderView(adHeaderView);
    }
}
