/*
 * Shows a user's profile as a waterfall list with a header, built on BaseWaterfallActivity.
 * onCreate reads the user id and type from the intent and asks UserController for that user's
 * info. When the id is the signed-in user's, a local receiver for collect and follow broadcasts is
 * registered first and removed again in onDestroy. Once userInfo is set, initDataSource picks a
 * loader and adapter from the user's type and counts, inflates and binds the header, and starts
 * loading. In forum mode, list paging is replaced by one summary request, and showSummary renders
 * its results as post, reply and thread sections plus a talent grid.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TalentAdapter;
import com.dralalio.app.android.adapter.UserListAdapter;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.CachedSuitListLoader;
import com.dralalio.app.android.data.GoodsListSource;
import com.dralalio.app.android.data.KeywordGoodsSource;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.activity.UserFansListActivity;
import com.dralalio.app.android.ui.adapter.WaterfallGoodsAdapter;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.ui.page.followed.UserFollowedActivity;
import com.dralalio.app.android.ui.page.user.widget.UserForumPostItem;
import com.dralalio.app.android.ui.page.user.widget.UserForumReplyItem;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.FollowViewUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

import java.util.List;

public class PersonalPage extends BaseWaterfallActivity {

    /**
     * Created with every page, but registered only when the page shows the signed-in user's own
     * profile (see loadUserInfo).
     */
    private BroadcastReceiver userInfoReceiver = new CollectFollowReceiver(this);
    private BroadcastReceiver emptyReceiver = new EmptyBroadcastReceiver(this);
    private String userId;
    boolean backToNewsList;
    private int userType;
    /**
     * Stays 0 unless loadUserInfo finds the page is the signed-in user's own profile, which sets
     * it to 1. It is sent with the user info request, and onDestroy uses it to decide whether the
     * receiver must be unregistered.
     */
    private int accessMode;
    CYZSUser userInfo;
    private CYZSDraweeView backgroundView;
    private CYZSDraweeView avatarView;
    private CYZSDraweeView brandAvatarView;
    private ImageView brandBadge;
    private TextView nicknameView;
    private TextView signatureView;
    View followButton;
    private View settingsButton;
    private TextView locationView;
    TextView followCountView;
    private TextView fansCountView;
    TextView collectCountView;
    private LinearLayout postsLayout;
    private LinearLayout threadsLayout;
    private LinearLayout repliesLayout;
    private View postsHeader;
    private View threadsHeader;
    private View repliesHeader;
    private TextView postsMoreText;
    private TextView threadsMoreText;
    private TextView repliesMoreText;
    private View talentsContainer;
    GridView talentGrid;
    boolean forumMode;
    private View noContentView;
    private int tabId;
    private ForumController forumController;
    /**
     * True between onResume and onPause, false otherwise.
     */
    boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so any setup the base class runs there
        // already sees userId, backToNewsList and userType. A missing user type defaults to 1.
        Intent intent = getIntent();
        userId = intent.getStringExtra("cyzs_userid");
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        userType = intent.getIntExtra("cyzs_userType", 1);
        super.onCreate(savedInstanceState);
        // Stored globally on AppContext and defaults to 0 when the intent has no fromPageId.
        AppContext.fromPageId = intent.getIntExtra("fromPageId", 0);
        loadUserInfo();

        // Built from the same extras. For example, userId "42" with type 1 gives
        // "userId=42&type=1".
        queryParams = "userId=" + userId + "&type=" + userType;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is only registered for the user's own profile (see loadUserInfo), so it is
        // only unregistered when accessMode shows it was registered.
        if (accessMode == 1) {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(userInfoReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected boolean shouldLoadOnStart() {
        // Returning false keeps the base class from loading on start; the first load is started
        // from initDataSource once userInfo exists.
        return false;
    }

    private void loadUserInfo() {
        setState(2);
        // Only for the signed-in user's own profile: accessMode becomes 1 and the receiver starts
        // listening for the four collect and follow actions before the request is sent.
        if (AppContext.userId.equals(userId)) {
            accessMode = 1;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cyzs_collect_suit");
            intentFilter.addAction("cyzs_collect_goods");
            intentFilter.addAction("cyzs_collect_theme");
            intentFilter.addAction("cyzs_follow_user");
            BroadcastSender.getLocalBroadcastManager().registerReceiver(userInfoReceiver, intentFilter);
        }
        // The callback receives the result of this request. accessMode tells the server whether
        // this is the user's own profile.
        UserController.getInstance(AppContext.baseContext).getUserInfo(userId, accessMode, tabId, new UserInfoRequestCallback(this));
    }

    @Override
    protected void onInitComplete() {
        // Inflated without a parent, so the bar's width and height are given explicitly below:
        // full width, with the height taken from the dimen_88_in_720 resource.
        View view = layoutInflater.inflate(R.layout.view_bottom, null);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.dimen_88_in_720));
        if (view != null) {
            bottomLayout.addView(view, bottomParams);
            View msgLayout = view.findViewById(R.id.layout_message_center);
            msgLayout.setOnClickListener(new MessageCenterClickListener(this));
        }
    }

    /**
     * Requires that onInitComplete has already added the bottom bar containing bottom_nickname,
     * and that userInfo is non-null.
     */
    final void updateNickname() {
        TextView textView = (TextView) bottomLayout.findViewById(R.id.bottom_nickname);
        textView.setText(userInfo.userNickName);
    }

    @Override
    protected void initDataSource() {
        // Nothing happens until userInfo is set, so no data source or adapter exists before then.
        if (userInfo != null) {
            // A type-1 user with no suits of their own but some collected suits gets the cached
            // suit list. For example, suitCount 0 and collectSuitCount 5 take this branch, while
            // suitCount 3 falls through to the goods publisher check, and any other user ends with
            // the keyword goods source.
            if (userInfo.userType == 1 && userInfo.suitCount == 0 && userInfo.collectSuitCount != 0) {
                // 普通用户无发布时，默认显示收藏的套装
                dataSource = new CachedSuitListLoader(userId);
                adapter = new UserListAdapter(this, dataSource.dataList, userInfo);
            } else if (userInfo.isGoodsPublisher) {
                dataSource = new GoodsListSource(userId);
                adapter = new WaterfallGoodsAdapter(this, dataSource.dataList, 10, "");
            } else {
                dataSource = new KeywordGoodsSource(userId);
                adapter = new UserListAdapter(this, dataSource.dataList, userInfo);
            }
            // The header is added and bound before the first load starts, so it sits above
            // whatever list the chosen source fills.
            initHeaderView();
            // The key is the same one returned by getRefreshTimeKey, "person_page_sp".
            dataSource.load(getRefreshTimeKey());
        }
    }

    protected void initHeaderView() {
        View headerView = layoutInflater.inflate(R.layout.view_personal_header, null);
        if (headerView != null) {
            // -1 and -2 are the framework's MATCH_PARENT and WRAP_CONTENT: full width, with height
            // fitting the content.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            backgroundView = (CYZSDraweeView) headerView.findViewById(R.id.background);
            avatarView = (CYZSDraweeView) headerView.findViewById(R.id.avatar);
            brandBadge = (ImageView) headerView.findViewById(R.id.badge);
            nicknameView = (TextView) headerView.findViewById(R.id.nickname);
            signatureView = (TextView) headerView.findViewById(R.id.signature);
            followButton = headerView.findViewById(R.id.follow_button);
            settingsButton = headerView.findViewById(R.id.settings_button);
            brandAvatarView = (CYZSDraweeView) headerView.findViewById(R.id.brand_avatar);
            locationView = (TextView) headerView.findViewById(R.id.location);
            followCountView = (TextView) headerView.findViewById(R.id.follow_count);
            fansCountView = (TextView) headerView.findViewById(R.id.fans_count);
            collectCountView = (TextView) headerView.findViewById(R.id.collect_count);
            postsLayout = (LinearLayout) headerView.findViewById(R.id.posts_layout);
            threadsLayout = (LinearLayout) headerView.findViewById(R.id.threads_layout);
            repliesLayout = (LinearLayout) headerView.findViewById(R.id.replies_layout);
            postsHeader = headerView.findViewById(R.id.header_posts);
            threadsHeader = headerView.findViewById(R.id.header_threads);
            repliesHeader = headerView.findViewById(R.id.header_replies);
            postsMoreText = (TextView) headerView.findViewById(R.id.text_posts_more);
            threadsMoreText = (TextView) headerView.findViewById(R.id.text_threads_more);
            repliesMoreText = (TextView) headerView.findViewById(R.id.text_replies_more);
            noContentView = headerView.findViewById(R.id.no_content_view);
            talentsContainer = headerView.findViewById(R.id.talents_container);
            talentGrid = (GridView) headerView.findViewById(R.id.talent_grid);
            headerView.findViewById(R.id.button_refresh).setOnClickListener(new RefreshClickListener(this));
            headerView.findViewById(R.id.button_reload).setOnClickListener(new ReloadClickListener(this));
            headerView.findViewById(R.id.button_collect).setOnClickListener(new CollectClickListener(this));
            settingsButton.setOnClickListener(new SettingsClickListener(this));
            // The post, reply and thread section headers only open their lists in forum mode;
            // otherwise they have no click listener.
            if (forumMode) {
                postsHeader.setOnClickListener(new PostListClickListener(this));
                repliesHeader.setOnClickListener(new ReplyListClickListener(this));
                threadsHeader.setOnClickListener(new CollocationClickListener(this));
            }
        }
        addHeaderView(headerView);
        // Binds with the header views just looked up; bindHeader returns early if userInfo is
        // null.
        bindHeader(isCurrentUser(), userInfo);
    }

    private boolean isCurrentUser() {
        // Dereferences userInfo, so it may only be called once userInfo has been set.
        return AppContext.userId.equals(userInfo.userId);
    }

    private void bindHeader(final boolean isSelf, CYZSUser userInfo) {
        if (userInfo == null) {
            return;
        }
        // -1 marks the viewer's own profile; otherwise the viewed user's type is kept. Only this
        // value and the id check below decide between the follow button and the settings button.
        final int userType = isSelf ? -1 : userInfo.userType;
        nicknameView.setText(TextUtils.isEmpty(userInfo.userNickName) ? "" : userInfo.userNickName);
        // The badge is shown only when brandAuth is exactly 1.
        brandBadge.setVisibility(userInfo.brandAuth == 1 ? View.VISIBLE : View.GONE);
        // 加载背景海报
        ImageLoadUtils.loadImageWithPlaceholder(userInfo.userAvatarBackgroundUrl, backgroundView);
        // 根据需要加载品牌头像或者普通头像
        if (userInfo.isBrandUser()) {
            // Brand users get a separate avatar view; exactly one of the two avatar views is
            // visible after this block.
            avatarView.setVisibility(View.GONE);
            brandAvatarView.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageAlt(userInfo.userAvatarUrl, brandAvatarView);
        } else {
            brandAvatarView.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageAlt(userInfo.userAvatarUrl, avatarView);
        }
        // 处理地理位置显示
        if (!TextUtils.isEmpty(userInfo.location)) {
            locationView.setText(userInfo.location);
        } else {
            // An empty or null location hides the view instead of leaving a blank line.
            locationView.setVisibility(View.GONE);
        }

        // 处理个性签名显示
        if (userInfo.isBrandUser() || userInfo.isStarUser()) {
            // 品牌方，大神不显示个性签名
            signatureView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(userInfo.userSignature)) {
                signatureView.setVisibility(View.VISIBLE);
                signatureView.setText(userInfo.userSignature);
            } else {
                signatureView.setVisibility(View.GONE);
            }
        }

        // The follow, fan and collect counts are shown formatted by
        // StringUtils.formatCountChinese.
        followCountView.setText(StringUtils.formatCountChinese(userInfo.followCount));
        fansCountView.setText(StringUtils.formatCountChinese(userInfo.fansCount));
        collectCountView.setText(StringUtils.formatCountChinese(userInfo.allCollectCount));
        // The raw numbers are stored as view tags next to the formatted text, so code holding only
        // the view can still read the exact count.
        collectCountView.setTag(userInfo.allCollectCount);
        followCountView.setTag(userInfo.followCount);
        if (userType == -1) {
            // 自己查看
            followButton.setVisibility(View.GONE);
            settingsButton.setVisibility(View.VISIBLE);
        } else {
            // 非自己查看
            if (userInfo.userId.equals(AppContext.userId)) {
                followButton.setVisibility(View.GONE);
                settingsButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                settingsButton.setVisibility(View.GONE);
                // The button starts from the server's isFollowed and isFans flags.
                // UserFollowCallback is given this page and this userInfo.
                FollowViewUtils.bindFollowButton(
                        this, followButton, userInfo.userId, userInfo.isFollowed, userInfo.isFans, new UserFollowCallback(this, userInfo), null
                );
            }
        }

        // The no-content view appears only for a normal user with no forum data, no suits and no
        // collected suits; any one of these hides it.
        if (!userInfo.hasForumData && userInfo.isNormalUser() && userInfo.suitCount == 0 && userInfo.collectSuitCount == 0) {
            noContentView.setVisibility(View.VISIBLE);
        } else {
            noContentView.setVisibility(View.GONE);
        }

    }

    /**
     * follow true opens the list of users this user follows, and false opens their fans list. Both
     * receive the viewed user's id and nickname.
     */
    private void openFollowList(CYZSUser userInfo, boolean follow) {
        Intent intent;

        if (follow) {
            intent = new Intent(this, UserFollowedActivity.class);
        } else {
            intent = new Intent(this, UserFansListActivity.class);
        }

        intent.putExtra("viewUserId", userInfo.userId);
        intent.putExtra("userName", userInfo.userNickName);
        startActivity(intent);
    }

    @Override
    protected void loadFirstPage() {
        // Outside forum mode the data source is refreshed with a first-page callback; in forum
        // mode the summary request replaces the list load.
        if (!forumMode) {
            dataSource.refresh(createCallback(dataSource, false));
        } else {
            loadSummary();
        }
    }

    @Override
    protected void loadNextPage() {
        // Forum mode has no further pages, so scrolling to the end loads nothing.
        if (!forumMode) {
            dataSource.loadMore(createCallback(dataSource, true));
        }
    }

    private void loadSummary() {
        // Created on the first summary load and reused for later ones.
        if (forumController == null) {
            forumController = ForumController.getInstance(this);
        }
        // Uses userInfo.userId, so userInfo must already be set. The callback is expected to pass
        // the results to showSummary.
        forumController.getSummary(userInfo.userId, new UserInfoCallback(this));
    }

    /**
     * Each of the three sections is shown only when its count is above 0, and is hidden entirely
     * otherwise. The "more" label appears when there are more posts or threads than 10, or more
     * replies than 3. For example, postCount 12 shows it and postCount 8 clears it.
     */
    final void showSummary(int postCount, int threadCount, int replyCount, List<CYZSPost> postList, List<CYZSPost> threadList, List<CYZSReply> replyList, List<CYZSTalent> talentList) {
        int mainColor = resources.getColor(R.color.main_page_tag);

        if (postCount > 0) {
            postsHeader.setVisibility(View.VISIBLE);
            postsMoreText.setText(postCount > 10 ? resources.getString(R.string.personal_page_posts_more) : "");
            String postStr = resources.getString(R.string.personal_page_total_posts, String.valueOf(postCount));
            SpannableStringBuilder builder = new SpannableStringBuilder(postStr);
            // Colours the text from the third character to the end with the main_page_tag colour.
            // This assumes the formatted string is at least 2 characters long.
            builder.setSpan(new ForegroundColorSpan(mainColor), 2, postStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) postsHeader.findViewById(R.id.text_posts)).setText(builder);
            postsLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a repeated summary from stacking duplicate rows.
            postsLayout.removeAllViews();
            if (postList != null) {
                int size = postList.size();
                for (int i = 0; i < size; i++) {
                    // Only the last row is built with showBottomLine set to true. For example, 3
                    // posts are built with false, false and true.
                    if (i == size - 1) {
                        postsLayout.addView(createPostView(postList.get(i), true));
                    } else {
                        postsLayout.addView(createPostView(postList.get(i), false));
                    }

                }
            }
        } else {
            postsHeader.setVisibility(View.GONE);
            postsLayout.setVisibility(View.GONE);
        }

        if (replyCount > 0) {
            repliesHeader.setVisibility(View.VISIBLE);
            repliesMoreText.setText(replyCount > 3 ? resources.getString(R.string.personal_page_replies_more) : "");
            String replyStr = resources.getString(R.string.personal_page_total_replies, String.valueOf(replyCount));
            SpannableStringBuilder builder = new SpannableStringBuilder(replyStr);
            builder.setSpan(new ForegroundColorSpan(mainColor), 2, replyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) repliesHeader.findViewById(R.id.text_replies)).setText(builder);
            repliesLayout.setVisibility(View.VISIBLE);
            repliesLayout.removeAllViews();
            if (replyList != null) {
                int size = replyList.size();
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        repliesLayout.addView(createReplyView(replyList.get(i), true));
                    } else {
                        repliesLayout.addView(createReplyView(replyList.get(i), false));
                    }

                }
            }
        } else {
            repliesHeader.setVisibility(View.GONE);
            repliesLayout.setVisibility(View.GONE);
        }

        if (threadCount > 0) {
            threadsHeader.setVisibility(View.VISIBLE);
            threadsMoreText.setText(threadCount > 10 ? resources.getString(R.string.personal_page_threads_more) : "");
            String threadStr = resources.getString(R.string.personal_page_total_threads, String.valueOf(threadCount));
            SpannableStringBuilder builder = new SpannableStringBuilder(threadStr);
            builder.setSpan(new ForegroundColorSpan(mainColor), 2, threadStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) threadsHeader.findViewById(R.id.text_threads)).setText(builder);
            threadsLayout.setVisibility(View.VISIBLE);
            threadsLayout.removeAllViews();
            if (threadList != null) {
                int size = threadList.size();
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        // Thread rows use the same post item view as posts.
                        threadsLayout.addView(createPostView(threadList.get(i), true));
                    } else {
                        threadsLayout.addView(createPostView(threadList.get(i), false));
                    }

                }
            }
        } else {
            threadsHeader.setVisibility(View.GONE);
            threadsLayout.setVisibility(View.GONE);
        }

        // A null or empty talent list hides both the container and the grid.
        if (talentList != null && talentList.size() > 0) {
            talentsContainer.setVisibility(View.VISIBLE);
            talentGrid.setVisibility(View.VISIBLE);
            TalentAdapter talentAdapter = (TalentAdapter) talentGrid.getAdapter();
            // The adapter is created on the first call only. Later calls clear its list and refill
            // it in place, then notify the grid of the change.
            if (talentAdapter == null) {
                talentAdapter = new TalentAdapter(this, talentList);
                talentGrid.setAdapter(talentAdapter);
            } else {
                talentAdapter.getTalents().clear();
                talentAdapter.getTalents().addAll(talentList);
                talentAdapter.notifyDataSetChanged();
            }
            talentGrid.setOnItemClickListener(new TalentItemClickListener(this));
        } else {
            talentsContainer.setVisibility(View.GONE);
            talentGrid.setVisibility(View.GONE);
        }
    }

    private View createPostView(CYZSPost post, boolean showBottomLine) {
        UserForumPostItem item = new UserForumPostItem(this);
        item.bind(post, showBottomLine);
        return item;
    }

    private View createReplyView(CYZSReply reply, boolean showBottomLine) {
        UserForumReplyItem item = new UserForumReplyItem(this);
        item.bind(reply, showBottomLine);
        return item;
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        // Pull-to-refresh is turned off for this page.
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected String getRefreshTimeKey() {
        return "person_page_sp";
    }

    /**
     * next is false for a first-page refresh and true for loadMore, so the callback can tell the
     * two apart.
     */
    private ResultCallback createCallback(BaseDataLoader dataSource, boolean next) {
        return new DataCallback(this, dataSource, next);
    }

    @Override
    protected String getPageUrlPath() {
        // Returns "profile" as the page's URL path.
        return "profile";
    }
}
