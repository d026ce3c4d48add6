/*
 * Shows a user's profile as a header above a scrolling list of that user's suits, collected suits
 * or goods. onCreate reads the launch extras, then initData fetches the user through
 * UserController. The first successful fetch picks the data source and adapter and builds the
 * header through initAdapter; later fetches only rebind the header. When the profile is the
 * signed-in user's own, a broadcast receiver keeps the collect and follow counts in step with
 * actions taken elsewhere, and onDestroy unregisters it. requestData either loads the list or, in
 * talent mode, fetches talents and fills the header sections through bindPersonalContent.
 */
package com.dralalio.app.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.GoodsAdapter;
import com.dralalio.app.android.adapter.TalentAdapter;
import com.dralalio.app.android.adapter.UserSuitAdapter;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.BoardController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.ListDataState;
import com.dralalio.app.android.data.UserCollectSuitData;
import com.dralalio.app.android.data.UserGoodsData;
import com.dralalio.app.android.data.UserSuitData;
import com.dralalio.app.android.ui.activity.BaseWaterfallActivity;
import com.dralalio.app.android.ui.activity.MainActivity;
import com.dralalio.app.android.ui.activity.PageSocialUserListActivity;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.FollowHelper;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.UserForumPostItem;
import com.dralalio.app.android.widget.UserForumReplyItem;

import java.util.List;

/**
 * Profile screen built on the waterfall base activity, which supplies the list, adapter, data
 * source, title layout and inflater used here.
 */
public class PersonalPage extends BaseWaterfallActivity {
    private ImageView brandAuthView;
    private CYZSDraweeView avatarView;
    private CYZSDraweeView bgImageView;
    private CYZSDraweeView brandIconView;
    private TextView nameText;
    private TextView signText;
    private TextView locationText;
    View followLayout;
    /**
     * Stays null until the first getUserInfo success; the header, title and receiver code all read
     * it after that point.
     */
    CYZSUser user;
    private int userType;
    private String userId;
    TextView followCountText;
    private TextView fansCountText;
    /**
     * When true, the back button returns to the friends feed tab instead of simply closing the
     * page.
     */
    boolean backToNewsList;
    TextView collectCountText;
    private View editInfoView;
    private LinearLayout postLayout;
    private LinearLayout collocationLayout;
    private LinearLayout replyLayout;
    private View allPostLayout;
    private View allCollocationLayout;
    private View allReplyLayout;
    private TextView allPostTips;
    private TextView allCollocationTips;
    private TextView allReplyTips;
    private View noDataTip;
    private View allTalentLayout;
    GridView talentGrid;
    /**
     * Decides what requestData loads: talents in the header when true, the paged list when false;
     * also decides whether the forum "all" links get click handlers.
     */
    boolean talentMode;
    private BoardController talentController;
    /**
     * Sent with every getUserInfo request; it keeps its default of 0 in this class.
     */
    private int filterType;
    /**
     * Set to 1 only for the signed-in user's own profile, and it also marks that
     * userActionReceiver is registered, so onDestroy unregisters only what initData registered.
     */
    private int listType;
    /**
     * Tracks whether the page is in the foreground; the follow broadcast is applied in place only
     * while this is true.
     */
    boolean isResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so the fields are already set when the base
        // class's setup runs.
        Intent intent = getIntent();
        userId = intent.getStringExtra("cyzs_userid");
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        userType = intent.getIntExtra("cyzs_userType", 1);
        super.onCreate(savedInstanceState);
        // Kept on the static AppContext; talent clicks in bindPersonalContent pass it on to the
        // next page.
        AppContext.fromPageId = intent.getIntExtra("fromPageId", 0);
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when initData registered the receiver (own profile); otherwise nothing
        // was registered.
        if (listType == 1) {
            AppContextHolder.get().unregisterReceiver(userActionReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected boolean ensureDelegate() {
        return false;
    }

    private void initData() {
        setPageId(2);
        // listType is still 0 only on the first call, so the receiver is registered once.
        if (AppContext.currentUserId.equals(userId) && listType == 0) {
            listType = 1;
            IntentFilter filter = new IntentFilter();
            filter.addAction("cyzs_collect_suit");
            filter.addAction("cyzs_collect_goods");
            filter.addAction("cyzs_collect_theme");
            filter.addAction("cyzs_follow_user");
            AppContextHolder.get().registerReceiver(userActionReceiver, filter);
        }
        // Fetches the profile with the current listType and filterType. It runs again from the
        // receiver when a follow broadcast arrives while the page is paused.
        UserController.getInstance(AppContext.baseContext).getUserInfo(userId, listType, filterType, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                CYZSUser user = (CYZSUser) result;
                PersonalPage.this.user = user;
                updateTitle();
                // The header views are created only in initHeadView, so a null count view means
                // this is the first success: it builds the adapter and header. Later successes
                // rebind the existing header.
                if (followCountText == null) {
                    initAdapter();
                } else {
                    bindUserInfo(isSelfUser(), user);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Object error) {

            }
        });
    }

    /**
     * Registered only for the signed-in user's own profile, so the counts it changes belong to
     * that user.
     */
    private BroadcastReceiver userActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("cyzs_collect_suit".equals(action) ||
                    "cyzs_collect_goods".equals(action) ||
                    "cyzs_collect_theme".equals(action)) {
                // The broadcast can arrive before the profile fetch has finished; with no user
                // there is nothing to update yet.
                if (user == null) {
                    return;
                }
                // The signed "count" extra is added and the total is clamped at zero. For example,
                // a count of 2 with an extra of -5 gives -3, which is stored as 0.
                int count = intent.getIntExtra("count", 0);
                int collectCount = user.allCollectCount + count;
                collectCount = collectCount < 0 ? 0 : collectCount;
                user.allCollectCount = collectCount;
                collectCountText.setText(NumberUtil.format(user.allCollectCount));
                // The tag mirrors the number so the header click handler can skip opening an empty
                // list.
                collectCountText.setTag(user.allCollectCount);
            } else if ("cyzs_follow_user".equals(action)) {
                // In the foreground the follow count and button are updated in place. When paused,
                // the whole profile is fetched again through initData.
                if (isResumed) {
                    boolean isFollowed = intent.getBooleanExtra("isFollowed", false);
                    int count = intent.getIntExtra("count", 0);
                    user.isFollowed = isFollowed;
                    // Same clamp as the collect count: for example, a follow count of 0 with an
                    // extra of -1 stays 0.
                    user.followCount = user.followCount + count >= 0 ? user.followCount + count : 0;
                    int userCount = user.followCount;
                    followCountText.setText(NumberUtil.format(userCount));
                    followCountText.setTag(userCount);
                    FollowHelper.bindFollowButton(PersonalPage.this, followLayout, user.userId, user.isFollowed, user.isFans,
                            new FollowHelper.OnFollowClickListener() {
                                @Override
                                public void onFollowClick(boolean isFollow) {
                                    user.isFollowed = isFollow;
                                    // A follow click on this button moves the follow count by one
                                    // in the clicked direction.
                                    user.followCount = isFollow ? user.followCount + 1 : user.followCount - 1;
                                    followCountText.setText(NumberUtil.format(user.followCount));
                                }
                            }, null);
                } else {
                    initData();
                }
            }
        }
    };

    /**
     * Not registered anywhere.
     */
    private BroadcastReceiver unusedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Adds the title bar with a back button.
     */
    @Override
    protected void reportPageDuration() {
        View goBack = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources
                .getDimension(R.dimen.header_height));
        if (goBack != null) {
            titleLayout.addView(goBack, layoutParams);
            goBack.findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When opened from the news list, the page just finishes if the news fragment
                    // is showing. Otherwise it opens MainActivity on the friends feed tab.
                    if (backToNewsList) {
                        if (NewsFrag.frag != null && !NewsFrag.frag.isHidden()) {
                            PersonalPage.this.finish();
                        } else {
                            Intent intent = new Intent(PersonalPage.this, MainActivity.class);
                            intent.putExtra("tab_id", MainActivity.TAB_ID_FRIENDS_FEED);
                            startActivity(intent);
                        }
                    } else {
                        PersonalPage.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Needs user to be set, so it is only called from the getUserInfo success path.
     */
    final void updateTitle() {
        TextView title = (TextView) titleLayout.findViewById(R.id.title_txt);
        title.setText(user.userNickName);
    }

    @Override
    protected void initAdapter() {
        if (user != null) {
            if (user.userType == 1 && user.suitCount == 0 && user.collectSuitCount != 0) {
                dataSource = new UserCollectSuitData(userId);
                adapter = new UserSuitAdapter(this, dataSource.list, user);
            } else if (user.isGoodsPublisher) {
                dataSource = new UserGoodsData(userId);
                adapter = new GoodsAdapter(this, dataSource.list, 10, "");
            } else {
                dataSource = new UserSuitData(userId);
                adapter = new UserSuitAdapter(this, dataSource.list, user);
            }
            // Builds the header after the adapter and data source exist, and sets the cache key
            // last.
            initHeadView();
            dataSource.setCacheKey(getCacheKey());
        }
    }

    /**
     * 加载头部
     */
    protected void initHeadView() {
        // Inflates the header, keeps references to its views, and wires the click handlers that
        // read user and the count tags.
        View personalLay = inflater.inflate(R.layout.head_user_lay, null);
        if (personalLay != null) {
            personalLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bgImageView = (CYZSDraweeView) personalLay.findViewById(R.id.user_img_bg);
            avatarView = (CYZSDraweeView) personalLay.findViewById(R.id.user_avatar);
            brandAuthView = (ImageView) personalLay.findViewById(R.id.brand_auth);
            nameText = (TextView) personalLay.findViewById(R.id.user_name);
            signText = (TextView) personalLay.findViewById(R.id.user_sign);
            followLayout = personalLay.findViewById(R.id.follow_lay);
            editInfoView = personalLay.findViewById(R.id.edit_info);
            brandIconView = (CYZSDraweeView) personalLay.findViewById(R.id.brand_icon);
            locationText = (TextView) personalLay.findViewById(R.id.user_location);
            followCountText = (TextView) personalLay.findViewById(R.id.person_follow_count);
            fansCountText = (TextView) personalLay.findViewById(R.id.person_fans_count);
            collectCountText = (TextView) personalLay.findViewById(R.id.person_collect_count);
            postLayout = (LinearLayout) personalLay.findViewById(R.id.person_post_lay);
            collocationLayout = (LinearLayout) personalLay.findViewById(R.id.person_collocation_lay);
            replyLayout = (LinearLayout) personalLay.findViewById(R.id.person_reply_lay);
            allPostLayout = personalLay.findViewById(R.id.all_post_lay);
            allCollocationLayout = personalLay.findViewById(R.id.all_collocation_lay);
            allReplyLayout = personalLay.findViewById(R.id.all_reply_lay);
            allPostTips = (TextView) personalLay.findViewById(R.id.all_post_tips);
            allCollocationTips = (TextView) personalLay.findViewById(R.id.all_collocation_tips);
            allReplyTips = (TextView) personalLay.findViewById(R.id.all_reply_tips);
            noDataTip = personalLay.findViewById(R.id.no_data_tip);
            allTalentLayout = personalLay.findViewById(R.id.all_talent_lay);
            talentGrid = (GridView) personalLay.findViewById(R.id.gv_talent);
            View followTxtView = personalLay.findViewById(R.id.person_follow_lay);
            followTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the follow count stored by bindUserInfo or the receiver, compared
                    // as a string with "0", so the following list opens only when it is non-empty.
                    if (!"0".equals(((TextView) followCountText).getTag().toString())) {
                        openUserList(user, true);
                    }
                }
            });
            View fansTxtView = personalLay.findViewById(R.id.person_fans_lay);
            fansTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fans list opens without checking the count.
                    openUserList(user, false);
                }
            });
            View collectTxtView = personalLay.findViewById(R.id.person_collect_lay);
            collectTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same check as the follow count: the collect page opens only when the stored
                    // total is not zero.
                    if (!"0".equals(((TextView) collectCountText).getTag().toString())) {
                        PageCollectActivity.start(PersonalPage.this, userId, "");
                    }
                }
            });
            editInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PersonalPage.this, RefreshInfo.class);
                    startActivity(intent);
                }
            });
            // The post, reply and featured-post links are only wired in talent mode, the mode in
            // which bindPersonalContent fills those sections.
            if (talentMode) {
                allPostLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageForumActivity.start(PersonalPage.this, PageForumActivity.TYPE_USER_POST, userId);
                    }
                });
                allReplyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageForumActivity.start(PersonalPage.this, PageForumActivity.TYPE_USER_REPLY, userId);
                    }
                });
                allCollocationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageForumActivity.start(PersonalPage.this, PageForumActivity.TYPE_USER_FEATURED_POST, userId);
                    }
                });
            }
        }
        // Adds the header and binds the fetched user into the views just found.
        addHeaderView(personalLay);
        bindUserInfo(isSelfUser(), user);
    }

    /**
     * Requires user to be set; it compares the profile's id with the signed-in id.
     */
    private boolean isSelfUser() {
        return AppContext.currentUserId.equals(user.userId);
    }

    /**
     * When includeOwner is true, showUserType becomes -1, which hides the follow button and shows
     * the edit link. Otherwise the ids are compared again to choose between the follow button and
     * the edit link.
     */
    private void bindUserInfo(boolean includeOwner, final CYZSUser user) {
        if (user != null) {
            int showUserType = includeOwner ? -1 : user.userType;
            String nickName = TextUtils.isEmpty(user.userNickName) ? "" : user.userNickName;
            nameText.setText(nickName);
            brandAuthView.setVisibility(user.brandAuth == 1? View.VISIBLE : View.GONE);
            ImageLoadUtils.loadImageWithPlaceholder(user.userAvatarBackgroundUrl, bgImageView);
            // Brand users show their avatar URL in the brand icon view, and the round avatar is
            // hidden; other users show it in the normal avatar view.
            if (user.isBrandUser()) {
                avatarView.setVisibility(View.GONE);
                brandIconView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(user.userAvatarUrl, brandIconView);
            } else {
                brandIconView.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(user.userAvatarUrl, avatarView);
            }

            if (!TextUtils.isEmpty(user.location)) {
                locationText.setText(user.location);
            } else {
                locationText.setVisibility(View.GONE);
            }
            // A signature is shown only for users who are neither brand nor star users, and only
            // when it is non-empty.
            if (!user.isBrandUser() && !user.isStarUser()) {
                if (!TextUtils.isEmpty(user.userSignature)) {
                    signText.setVisibility(View.VISIBLE);
                    signText.setText(user.userSignature);
                } else {
                    signText.setVisibility(View.GONE);
                }
            } else {
                signText.setVisibility(View.GONE);
            }

            followCountText.setText(NumberUtil.format(user.followCount));
            fansCountText.setText(NumberUtil.format(user.fansCount));
            collectCountText.setText(NumberUtil.format(user.allCollectCount));
            // The tags hold the raw counts for the click handlers' zero checks, while the text
            // shows the formatted numbers.
            collectCountText.setTag(user.allCollectCount);
            followCountText.setTag(user.followCount);

            if (showUserType == -1) {
                followLayout.setVisibility(View.GONE);
                editInfoView.setVisibility(View.VISIBLE);
            } else if (user.userId.equals(AppContext.currentUserId)) {
                followLayout.setVisibility(View.GONE);
                editInfoView.setVisibility(View.VISIBLE);
            } else {
                followLayout.setVisibility(View.VISIBLE);
                editInfoView.setVisibility(View.GONE);
                FollowHelper.bindFollowButton(this, followLayout, user.userId, user.isFollowed, user.isFans, new FollowHelper.OnFollowClickListener() {
                    @Override
                    public void onFollowClick(boolean isFollow) {
                        user.isFollowed = isFollow;
                        // Following or unfollowing from the viewed profile changes that user's fan
                        // count by one.
                        user.fansCount = isFollow ? user.fansCount + 1 : user.fansCount - 1;
                        fansCountText.setText(NumberUtil.format(user.fansCount));
                    }
                }, null);
            }

            // The empty-data tip shows only for a normal user with no forum data, no suits and no
            // collected suits.
            if (user.hasForumData || !user.isNormalUser() || user.suitCount != 0 || user.collectSuitCount != 0) {
                noDataTip.setVisibility(View.GONE);
            } else {
                noDataTip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openUserList(CYZSUser user, boolean isFollow) {
        Intent intent = new Intent(this, PageSocialUserListActivity.class);
        intent.putExtra("extra_userId", user.userId);
        intent.putExtra("extra_userName", user.userNickName);
        // The tag extra tells the user list page whether to open the following list or the fans
        // list.
        intent.putExtra("extra_tags", isFollow ? "follow_list_frag" : "fans_list_frag");
        startActivity(intent);
    }

    @Override
    protected void requestData() {
        // In talent mode the header is filled with talents and the paged data source is not
        // loaded.
        if (!talentMode) {
            dataSource.load(createListCallback(dataSource, false));
        } else {
            requestTalents();
        }
    }

    @Override
    protected void loadMoreData() {
        // Paging only applies to the list data source; talent mode has nothing to page.
        if (!talentMode) {
            dataSource.loadMore(createListCallback(dataSource, true));
        }
    }

    private void requestTalents() {
        // The controller is fetched lazily on the first talent request and reused afterwards.
        if (talentController == null) {
            talentController = BoardController.getInstance(this);
        }
        talentController.getUserTalents(user.userId, new ResponseCallback<List<CYZSTalent>>() {
            @Override
            public void onSuccess(List<CYZSTalent> talents) {
                // Passing zero counts and null lists hides the post, reply and collocation
                // sections, so only the talent grid shows.
                bindPersonalContent(0, 0, 0, null, null, null, talents);
            }

            @Override
            public void onFail(Object error) {

            }
        });
    }

    /**
     * Fills three forum sections and the talent grid. Each section is shown only when its count is
     * above zero and its item views are rebuilt from scratch. The "all" tip text appears only when
     * the count is above the number of items shown: 10 for posts and collocations, 3 for replies.
     */
    final void bindPersonalContent(int postCount, int collocationCount, int replyCount, List<CYZSPost> postList, List<CYZSPost> collocationList, List<CYZSReply> replyList, List<CYZSTalent> talentList) {
        int grayColor = resources.getColor(R.color.cyzs_gray_999999);
        if (postCount > 0) {
            allPostLayout.setVisibility(View.VISIBLE);
            allPostTips.setText(postCount > 10 ? resources.getString(R.string.all_user_post) : "");
            String content = resources.getString(R.string.all_user_post_count, String.valueOf(postCount));
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(grayColor);
            // Grays the formatted count text from its third character to the end, so the string
            // must be at least two characters long.
            builder.setSpan(foregroundColorSpan, 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) (allPostLayout.findViewById(R.id.post_count))).setText(builder);
            postLayout.setVisibility(View.VISIBLE);
            postLayout.removeAllViews();
            if (postList != null) {
                int size = postList.size();
                for (int i = 0; i < size; i++) {
                    // The last item is flagged so its view can be drawn differently from the items
                    // before it.
                    if (i == size - 1) {
                        postLayout.addView(createPostItem(postList.get(i), true));
                    } else {
                        postLayout.addView(createPostItem(postList.get(i), false));
                    }
                }
            }
        } else {
            allPostLayout.setVisibility(View.GONE);
            postLayout.setVisibility(View.GONE);
        }

        if (replyCount > 0) {
            allReplyLayout.setVisibility(View.VISIBLE);
            allReplyTips.setText(replyCount > 3 ? resources.getString(R.string.all_user_reply) : "");
            String content = resources.getString(R.string.all_user_reply_count, String.valueOf(replyCount));
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(grayColor);
            builder.setSpan(foregroundColorSpan, 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) (allReplyLayout.findViewById(R.id.reply_count))).setText(builder);
            replyLayout.setVisibility(View.VISIBLE);
            replyLayout.removeAllViews();
            if (replyList != null) {
                int size = replyList.size();
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        replyLayout.addView(createReplyItem(replyList.get(i), true));
                    } else {
                        replyLayout.addView(createReplyItem(replyList.get(i), false));
                    }
                }
            }
        } else {
            allReplyLayout.setVisibility(View.GONE);
            replyLayout.setVisibility(View.GONE);
        }

        if (collocationCount > 0) {
            allCollocationLayout.setVisibility(View.VISIBLE);
            allCollocationTips.setText(collocationCount > 10 ? resources.getString(R.string.all_user_collocation) : "");
            String content = resources.getString(R.string.all_user_collocation_count, String.valueOf(collocationCount));
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(grayColor);
            builder.setSpan(foregroundColorSpan, 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) (allCollocationLayout.findViewById(R.id.collocation_count))).setText(builder);
            collocationLayout.setVisibility(View.VISIBLE);
            collocationLayout.removeAllViews();
            if (collocationList != null) {
                int size = collocationList.size();
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        // Collocations are CYZSPost objects, so they reuse the post item view.
                        collocationLayout.addView(createPostItem(collocationList.get(i), true));
                    } else {
                        collocationLayout.addView(createPostItem(collocationList.get(i), false));
                    }
                }
            }
        } else {
            allCollocationLayout.setVisibility(View.GONE);
            collocationLayout.setVisibility(View.GONE);
        }

        // An empty or null talent list hides the grid and its heading.
        if (talentList == null || talentList.size() <= 0) {
            allTalentLayout.setVisibility(View.GONE);
            talentGrid.setVisibility(View.GONE);
        } else {
            allTalentLayout.setVisibility(View.VISIBLE);
            talentGrid.setVisibility(View.VISIBLE);
            // Reuses the grid's adapter when one exists by replacing its list contents; it creates
            // one only on the first fill.
            TalentAdapter adapter = (TalentAdapter) talentGrid.getAdapter();
            if (adapter == null) {
                adapter = new TalentAdapter(PersonalPage.this, talentList);
                talentGrid.setAdapter(adapter);
            } else {
                adapter.getList().clear();
                adapter.getList().addAll(talentList);
                adapter.notifyDataSetChanged();
            }

            talentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the tapped talent's page with the stored fromPageId.
                    CYZSTalent talent = (CYZSTalent) parent.getItemAtPosition(position);
                    PageTalentActivity.start(PersonalPage.this, talent.talentId, AppContext.fromPageId);
                }
            });
        }
    }

    private View createPostItem(CYZSPost post, boolean isLast) {
        UserForumPostItem postItem = new UserForumPostItem(this);
        postItem.bind(post, isLast);
        return postItem;
    }

    private View createReplyItem(CYZSReply reply, boolean isLast) {
        UserForumReplyItem replyItem = new UserForumReplyItem(this);
        replyItem.bind(reply, isLast);
        return replyItem;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected String getCacheKey() {
        // Every profile uses this same cache key, whichever user or data source is shown.
        return "person_page_sp";
    }

    private DataCallback createListCallback(final ListDataState dataSource, final boolean isLoadMore) {
        return new DataCallback<ListDataState<Object>>() {
            @Override
            public void onSuccess(ListDataState<Object> state) {
                // On success the list only needs redrawing; the data source has already updated
                // the list the adapter shares.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(ListDataState<Object> state, int errCode) {
                // On failure, if the last child on screen is the load footer, its tip text is
                // switched to the load-failure message.
                final ListView listView = pullListView.getRefreshableView();
                int cnt = listView.getFooterViewsCount();
                for (int i = 0; i < cnt; i++) {
                    int cur = listView.getChildCount();
                    if (cur > 0) {
                        final View view = listView.getChildAt(cur - 1);
                        if (view.getId() == R.id.load_farmat_view) {
                            ((TextView) view.findViewById(R.id.load_farmat_tips)).setText(R.string.drag_load_fail_tips);
                            return;
                        }
                    }
                }
            }
        };
    }

    /**
     * Writes the same extra keys that onCreate reads; userType is read with a default of 1 when
     * absent.
     */
    public static void start(Context context, String userId, int fromPageId,
                             boolean backToNewsList, int userType) {
        Intent intent = new Intent(context, PersonalPage.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        intent.putExtra("fromPageId", fromPageId);
        intent.putExtra("cyzs_userType", userType);
        context.startActivity(intent);
    }
}
