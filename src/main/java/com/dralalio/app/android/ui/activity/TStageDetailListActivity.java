/*
 * Detail screen for one T-stage media item, identified by the "extra_mediaId" extra; the screen
 * finishes at once without that id. A MediaDetailLoader fetches a CYZSMediaDetail. showMediaDetail
 * copies its suits into the list the adapter shows and fills the header with the recommending
 * user, location, time and text. showTitle and showFooter then read the media that showMediaDetail
 * stored, and showFooter also starts a separate request for the same user's other media. Two
 * broadcast receivers, for suit collects and added comments, are registered in onCreate and
 * unregistered in onDestroy under the same non-empty-id condition.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TStageDetailAdapter;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.loader.DataCallback;
import com.dralalio.app.android.loader.MediaDetailLoader;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.FollowUtils;
import com.dralalio.app.android.util.TimeUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

/**
 * T台详情
 */
public class  TStageDetailListActivity extends BaseListActivity {

    /**
     * Built when the activity is constructed, but registered only in onCreate and only when a
     * media id is present.
     */
    private BroadcastReceiver commentAddReceiver = new CommentAddReceiver(this);
    private BroadcastReceiver collectSuitReceiver = new CollectSuitReceiver(this);

    String mediaId;

    TextView subjectTxt;

    View shareBtn;

    /**
     * Null until showMediaDetail runs; showTitle and showFooter check it before use.
     */
    CYZSMedia media;

    /**
     * The adapter is built on this exact list object, so showMediaDetail refills it in place with
     * clear and addAll instead of replacing it.
     */
    ArrayList<CYZSSuit> suits = new ArrayList<CYZSSuit>();
    ArrayList<CYZSMedia> medias = new ArrayList<CYZSMedia>();

    MediaDetailLoader mediaLoader;

    /**
     * The list's saved state, taken at the end of onCreate.
     */
    Parcelable listState;

    View detailContentLay;
    TextView contentTxt;

    View recommendUserLay;
    ImageView recommendLogo;
    TextView recommendName;
    TextView locationTxt;
    TextView publishTimeTxt;
    View followLay;

    /**
     * True between onResume and the next onPause or onStop.
     */
    boolean isResumed;

    private View moreContentBtn;

    @Override
    protected final String getPageTitle() {
        return "T台详情页面";
    }

    /**
     * Linear search by suit id; only the first match is updated, followed by an adapter refresh.
     * With no match, nothing changes and nothing is redrawn.
     */
    void updateSuitCollect(String suitId, boolean isCollected, int collectCount) {
        int size = suits.size();
        for (int i = 0; i < size; i++) {
            CYZSSuit suit = suits.get(i);
            if (suit.suitId.equals(suitId)) {
                suit.isCollected = isCollected;
                suit.collectCount = collectCount;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Unlike onRefresh, this passes true for the cache-update flag.
     */
    void refreshData() {
        mediaLoader.reload(createMediaCallback(true));
    }

    /**
     * The header views are filled only once the adapter exists. The header views and the adapter
     * are created together in addHeader, so before then those fields are still null.
     */
    void showMediaDetail() {
        if (mediaLoader.data != null) {
            media = ((CYZSMediaDetail) mediaLoader.data).media;
            suits.clear();
            suits.addAll(((CYZSMediaDetail) mediaLoader.data).suitList);
            if (adapter != null) {
                CYZSMediaDetail detail = (CYZSMediaDetail) mediaLoader.data;
                if (detail != null) {
                    if (detail.recommendUser == null) {
                        recommendUserLay.setVisibility(View.GONE);
                    } else {
                        recommendUserLay.setVisibility(View.VISIBLE);
                        CYZSMediaDetail.RecommendUser recommendUser = detail.recommendUser;
                        // White placeholder while the avatar loads.
                        ImageLoadUtils.loadImageWithHolder(recommendUser.avatar, recommendLogo, Integer.valueOf(R.color.white));
                        recommendLogo.setOnClickListener(new RecommendAvatarClickListener(this, recommendUser));
                        // An empty user name leaves the previously shown name in place.
                        if (!TextUtils.isEmpty(recommendUser.userName)) {
                            recommendName.setText(recommendUser.userName);
                        }
                        FollowUtils.bindFollowButton(this, followLay, recommendUser.userId,
                                recommendUser.isFollowed, recommendUser.isFans, new RecommendFollowListener(this, recommendUser), null);
                    }
                    if (detail.media != null) {
                        // A missing location shows as an empty text rather than keeping the old
                        // one.
                        locationTxt.setText(TextUtils.isEmpty(detail.media.location) ? "" : detail.media.location);
                        publishTimeTxt.setText(TimeUtils.formatTime(detail.media.publishTime));
                        // An empty media text hides the whole content block.
                        if (TextUtils.isEmpty(detail.media.content)) {
                            detailContentLay.setVisibility(View.GONE);
                        } else {
                            detailContentLay.setVisibility(View.VISIBLE);
                            contentTxt.setText(detail.media.content);
                        }
                    }
                }
            }
        }
    }

    void showTitle() {
        if (media != null) {
            if (!TextUtils.isEmpty(media.subject)) {
                subjectTxt.setText(media.subject);
            }
            // The share button gets its listener only after media is loaded; before that, tapping
            // it does nothing here.
            shareBtn.setOnClickListener(new ShareClickListener(this));
        }
    }

    /**
     * Looks up its views in commentFooter, so addFooterView must have run first. The comment row
     * shows only when media is loaded and allows comments.
     */
    void showFooter() {
        View commentLay = commentFooter.findViewById(R.id.comment_lay);
        LinearLayout commentContainerLay = (LinearLayout) commentFooter.findViewById(R.id.comment_container_lay);
        View commentOuterLay = commentFooter.findViewById(R.id.comemnt_container_outer_lay);
        View commentMask = commentFooter.findViewById(R.id.comment_mask);
        if (media != null && media.canComment) {
            if (media.canComment) {
                commentLay.setVisibility(View.VISIBLE);
                TextView commentCountTxt = (TextView) commentLay.findViewById(R.id.comment_count_txt);
                StringBuilder builder = new StringBuilder();
                String countText = media.commentCount + "条相关评论";
                // For example, commentCount 0 gives "0条相关评论, 去发布评论~", and 3 gives just "3条相关评论".
                commentCountTxt.setText(builder.append(media.commentCount == 0 ? countText + ", 去发布评论~" : countText));
                commentLay.findViewById(R.id.comment_title_arrow).setVisibility(View.VISIBLE);
                commentLay.setOnClickListener(new CommentClickListener(this));
                commentMask.setOnClickListener(new CommentMaskClickListener(this));
            } else {
                commentLay.setVisibility(View.GONE);
                commentContainerLay.setVisibility(View.GONE);
            }
        } else {
            commentLay.setVisibility(View.GONE);
        }
        // The comment container is hidden here in every case.
        commentOuterLay.setVisibility(View.GONE);
        LinearLayout relevanceLay = (LinearLayout) commentFooter.findViewById(R.id.relevance_tstage_lay);
        if (mediaLoader.data != null && ((CYZSMediaDetail) mediaLoader.data).recommendUser != null) {
            String userId = ((CYZSMediaDetail) mediaLoader.data).recommendUser.userId;
            if (relevanceLay != null && !TextUtils.isEmpty(userId)) {
                // The related-media strip is hidden first. It then requests page 1 with 20 items
                // of the recommending user's media, and the callback gets the strip and its
                // container.
                relevanceLay.setVisibility(View.GONE);
                LinearLayout relevanceContainer = (LinearLayout) relevanceLay.findViewById(R.id.relevance_tstage_container);
                new MediaController(this).getUserMediaList(userId, 1, 20, new RelevanceMediaCallback(this, relevanceLay, relevanceContainer));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The same key that start writes.
        mediaId = getIntent().getStringExtra("extra_mediaId");
        new StringBuilder("---> TStageDetailListActivity onCreate! mediaId = ").append(mediaId);

        if (TextUtils.isEmpty(mediaId)) {
            finish();
        } else {
            // The loader is created only once per activity instance.
            if (mediaLoader == null) {
                mediaLoader = new MediaDetailLoader(mediaId);
            }

            // initViews must run before listView is used on the next lines.
            initViews();
            listView.setBackgroundColor(resources.getColor(R.color.gray4));
            ((ListView) listView.getRefreshableView()).setDivider(null);
            // Listens for the "cyzs_collect_suit" and "cyzs_media_comment_add" broadcasts.
            registerReceiver(collectSuitReceiver, new IntentFilter("cyzs_collect_suit"));
            registerReceiver(commentAddReceiver, new IntentFilter("cyzs_media_comment_add"));

            listState = ((ListView) listView.getRefreshableView()).onSaveInstanceState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receivers are only registered when a media id was given
        if (!TextUtils.isEmpty(mediaId)) {
            unregisterReceiver(collectSuitReceiver);
            unregisterReceiver(commentAddReceiver);
        }
    }

    @Override
    protected final void addTitleView(RelativeLayout headerView) {
        // Inflated with no parent. The next lines give it the header-height dimension and a bottom
        // margin.
        View titleView = inflater.inflate(R.layout.title_has_share_btn, null);
        subjectTxt = (TextView) titleView.findViewById(R.id.title_txt);
        shareBtn = titleView.findViewById(R.id.share_btn);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.header_height));
        layoutParams.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        headerView.addView(titleView, layoutParams);
    }

    @Override
    protected final void addHeader() {
        // The adapter == null guard means the header is inflated, and the adapter built, only
        // once. The views found here are the ones showMediaDetail fills later.
        if (adapter == null) {
            View headView = inflater.inflate(R.layout.head_tstage_detail_list, null);
            recommendUserLay = headView.findViewById(R.id.recommend_user_lay);
            recommendName = (TextView) headView.findViewById(R.id.name);
            followLay = headView.findViewById(R.id.follow_lay);
            recommendLogo = (ImageView) headView.findViewById(R.id.logo);
            locationTxt = (TextView) headView.findViewById(R.id.location);
            publishTimeTxt = (TextView) headView.findViewById(R.id.time);
            detailContentLay = headView.findViewById(R.id.content_lay);
            contentTxt = (TextView) headView.findViewById(R.id.content);
            moreContentBtn = headView.findViewById(R.id.more_content_btn);

            if (moreContentBtn != null) {
                // The screen height is read once here and handed to the more-content listener,
                // together with its icon.
                final int oldHeight = ScreenUtils.getScreenHeight(this);
                final ImageView moreIcon = (ImageView) moreContentBtn.findViewById(R.id.more_icon);
                // Gives the button a gray pressed look.
                moreContentBtn.setOnTouchListener(ImageLoadUtils.createPressTouchListener(R.color.gray, this));
                moreContentBtn.setOnClickListener(new MoreContentClickListener(this, oldHeight, moreIcon));
            }

            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headView.setLayoutParams(layoutParams);

            ((ListView) listView.getRefreshableView()).addHeaderView(headView);

            // The adapter gets the shared suits list and a fixed tag string.
            adapter = new TStageDetailAdapter(this, suits, "TStageDetailList");
        }
    }

    @Override
    protected final void loadData() {
        // Records the first load time under the adapter's class name, and only when none is stored
        // yet (the default is 0). This needs adapter to be non-null, so addHeader must run first.
        SharedPreferences sharedPreferences = getSharedPreferences("GetDataSharedPreferences", Context.MODE_PRIVATE);
        if (sharedPreferences.getLong(adapter.getClass().getName(), 0) == 0) {
            sharedPreferences.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        }
        // load, unlike reload in onRefresh, with the cache-update flag false.
        mediaLoader.load(createMediaCallback(false));
    }

    private DataCallback<CYZSMediaDetail> createMediaCallback(boolean isUpdateCache) {
        return new MediaDetailCallback(this, isUpdateCache);
    }

    @Override
    protected final void onStatusChanged(int i) {
    }

    @Override
    public final void onRefresh() {
        // Unlike loadData, this always overwrites the stored time before reloading.
        SharedPreferences sharedPreferences = getSharedPreferences("GetDataSharedPreferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(adapter.getClass().getName(), System.currentTimeMillis()).commit();
        mediaLoader.reload(createMediaCallback(false));
    }

    @Override
    protected final void addFooterView(ListView list) {
        // Stored in commentFooter because showFooter searches it for the comment and related-media
        // views.
        commentFooter = inflater.inflate(R.layout.footer_media_suit_comment, null);
        commentFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.addFooterView(commentFooter);
    }

    View commentFooter;

    @Override
    protected final AbsListView.OnScrollListener createScrollListener() {
        return new DetailScrollListener(this);
    }

    public static void start(Context context, String mediaId) {
        // An empty media id starts nothing, just as onCreate would finish at once without one.
        if (!TextUtils.isEmpty(mediaId)) {
            Intent intent = new Intent(context, TStageDetailListActivity.class);
            intent.putExtra("extra_mediaId", mediaId);
            context.startActivity(intent);
        }
    }
}
