/*
 * Shows one media group, chosen by the intent's mediaId, as a list with a header and a footer. The
 * header holds the brief image, the description and a recommended user; the footer holds likes,
 * the comment count, related items and share buttons. onCreate creates a MediaGroupData for that
 * id and then loads its cache. A network load runs only when there is no cached data, or on
 * refresh and retry. Each successful load notifies the adapter and calls bindMediaDetail, which
 * fills the views saved by addTitleBar, addMediaHeader and addMediaFooter, so those hooks must
 * have run first. Results from the comment screen (request 34) add to the shown comment count, and
 * back can be redirected to ThemeActivity.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DetailLoader;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.FollowHelper;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.util.TrackerUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;

import java.util.HashMap;

public class MediaGroupListActivity extends BaseListActivity {

    /**
     * 文章的话题ID
     */
    String mediaId;

    /**
     * Prefix of the cache preference name. getCachePrefName appends mediaId, so id "42" gives
     * "media_group_sp42" and each group is cached separately.
     */
    private final String PRE_CACHA_DATA = "media_group_sp";

    /**
     * Declared as DetailLoader but always created as a MediaGroupData. refreshRelatedMedia and
     * onActivityResult depend on this when they cast it.
     */
    private DetailLoader dataSource;

    /**
     * Views captured from the title bar, header and footer layouts. bindMediaDetail writes to them
     * without null checks, so it needs all three layouts in place first.
     */
    private TextView titleText;
    FitImageView briefImageView;
    private TextView descText;
    private LinearLayout recommendLayout;

    private View likeLayout;
    private View commentLayout;
    private TextView commentText;

    private View relatedTipView;
    private LinearLayout relatedLayout;
    private View shareButton;
    private View weixinButton;
    private View timelineButton;
    private View qqButton;
    private View qZoneButton;
    private View sinaButton;

    /**
     * Read from the intent's cyzs_back_news_list extra. When it is true, back opens ThemeActivity
     * instead of using the default back handling.
     */
    protected boolean backToNewsList;

    /**
     * mediaId and dataSource are set before super.onCreate, so initAdapter finds both if the base
     * class calls it from there. The cache load runs after the list has been set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mediaId = getIntent().getStringExtra("extra_mediaId");
        backToNewsList = getIntent().getBooleanExtra("cyzs_back_news_list", false);
        initDataSource();
        super.onCreate(savedInstanceState);
        ((ListView) listView.getRefreshableView()).setDivider(null);
        dataSource.loadCache(getCacheCallback());
    }

    /**
     * An empty or null mediaId starts nothing, so every opened screen has an id for its data
     * source and cache name.
     */
    public static void start(Context context, String mediaId) {
        if (!TextUtils.isEmpty(mediaId)) {
            Intent intent = new Intent(context, MediaGroupListActivity.class);
            intent.putExtra("extra_mediaId", mediaId);
            context.startActivity(intent);
        }
    }

    /**
     * Same as start, plus the flag that redirects back to ThemeActivity.
     */
    public static void startWithBackFlag(Context context, String mediaId, boolean backFlag) {
        if (!TextUtils.isEmpty(mediaId)) {
            Intent intent = new Intent(context, MediaGroupListActivity.class);
            intent.putExtra("extra_mediaId", mediaId);
            intent.putExtra("cyzs_back_news_list", backFlag);
            context.startActivity(intent);
        }
    }

    /**
     * Created once, always as a MediaGroupData bound to the current mediaId.
     */
    private void initDataSource() {
        if (dataSource == null) {
            dataSource = new com.dralalio.app.android.data.MediaGroupData(this, mediaId);
        }
    }

    @Override
    protected void initAdapter() {
        // The adapter shares dataSource.dataList, so notifyDataSetChanged after a load is enough
        // to show new rows.
        if (adapter == null) {
            adapter = new com.dralalio.app.android.adapter.MediaGroupAdapter(this, dataSource.dataList, mediaId);
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
    }

    @Override
    protected void loadData() {
        // Skips the network when hasCachedData reports a cache, leaving the cached rows on screen.
        // refresh and onRetry load regardless of the cache.
        if (!hasCachedData()) {
            dataSource.load(createCallback(true));
        }
    }

    @Override
    public void refresh() {
        dataSource.load(createCallback(true));
    }

    @Override
    protected void loadMore() {
        dataSource.loadMore(createCallback(false));
    }

    @Override
    public void onRetry() {
        dataSource.load(createCallback(true));
    }

    /**
     * Uses a separate preference name per media group, so two groups never read each other's
     * cached rows.
     */
    @Override
    protected String getCachePrefName() {
        return PRE_CACHA_DATA + mediaId;
    }

    private DataCallback<CYZSMediaGroup> createCallback(final boolean flag) {
        return new DataCallback<CYZSMediaGroup>() {

            // Each success redraws the rows and rebinds the header and footer from the latest
            // media detail. Because this can run more than once, rebinding must replace views
            // rather than add to them.
            @Override
            public void onSuccess(CYZSMediaGroup data) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                refreshRelatedMedia();
            }

            @Override
            public void onFailure(String errMsg) {
            }
        };
    }

    /**
     * The cast holds because initDataSource only ever creates a MediaGroupData.
     */
    final void refreshRelatedMedia() {
        if (adapter != null && dataSource != null) {
            bindMediaDetail(((com.dralalio.app.android.data.MediaGroupData) dataSource).getMediaDetail());
        }
    }

    @Override
    protected void onLoadStatusChanged(int status) {

    }

    @Override
    protected void addTitleBar(RelativeLayout mRelativeLayout) {
        View mTitleContainer = inflater.inflate(R.layout.title_has_back_share_cart_btn, null);
        if (mTitleContainer != null) {
            titleText = (TextView) mTitleContainer.findViewById(R.id.title_txt);
            shareButton = mTitleContainer.findViewById(R.id.share_btn);

            // The click is routed through onBackClick so that the back-to-news flag is honoured
            // from the title bar too.
            mTitleContainer.findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });

            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
            mLayoutParams.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
            mRelativeLayout.addView(mTitleContainer, mLayoutParams);
        }
    }

    @Override
    protected void addMediaHeader(ListView listView) {
        // The header is added only when exactly one header view is already present. After it is
        // added the count is 2, so a repeated call does nothing; with no header present, nothing
        // is added either.
        if (listView.getHeaderViewsCount() == 1) {
            View headerView = inflater.inflate(R.layout.media_group_head, null);
            if (headerView != null) {
                AbsListView.LayoutParams headParam = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(headParam);
                briefImageView = (FitImageView) headerView.findViewById(R.id.media_group_image);
                descText = (TextView) headerView.findViewById(R.id.media_desc_txt);
                recommendLayout = (LinearLayout) headerView.findViewById(R.id.user_recommend_lay);
                listView.addHeaderView(headerView);
            }
        }
    }

    @Override
    protected void addMediaFooter(ListView listView) {
        // Captures the footer views that bindMediaDetail later fills with likes, comments, related
        // items and share targets.
        View footView = inflater.inflate(R.layout.media_group_foot, null);
        if (footView != null) {
            likeLayout = footView.findViewById(R.id.media_like_lay);
            commentLayout = footView.findViewById(R.id.media_comment_lay);
            commentText = (TextView) footView.findViewById(R.id.media_comment);
            relatedTipView = (View) footView.findViewById(R.id.related_media_tip);
            relatedLayout = (LinearLayout) footView.findViewById(R.id.related_media_lay);
            weixinButton = footView.findViewById(R.id.weixinButton);
            timelineButton = footView.findViewById(R.id.timelineButton);
            qqButton = footView.findViewById(R.id.qqButton);
            qZoneButton = footView.findViewById(R.id.qZoneButton);
            sinaButton = footView.findViewById(R.id.sinaButton);
        }
        listView.addFooterView(footView);
    }

    /**
     * A null detail leaves every view as it was. Otherwise mediaDetail.media is read directly. An
     * empty subject keeps the previous title text.
     */
    private void bindMediaDetail(final CYZSMediaDetail mediaDetail) {
        if (mediaDetail != null) {
            if (!TextUtils.isEmpty(mediaDetail.media.subject)) {
                titleText.setText(mediaDetail.media.subject);
            }

            // The click checks the detail again before opening ShareDialog with the share link,
            // big cover image, subject and brief.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaDetail != null && mediaDetail.media != null) {
                        Intent shareIntent = new Intent(MediaGroupListActivity.this, ShareDialog.class);
                        shareIntent.putExtra(ShareDialog.SHARE_LINK, mediaDetail.media.shareLink);
                        shareIntent.putExtra(ShareDialog.SHARE_IMAGE, mediaDetail.media.bigCoverImage);
                        shareIntent.putExtra(ShareDialog.SHARE_TITLE, mediaDetail.media.subject);
                        shareIntent.putExtra(ShareDialog.SHARE_CONTENT, mediaDetail.media.brief);
                        startActivity(shareIntent);
                    }
                }
            });

            // When there is a brief image, the view is sized from the screen width and the image's
            // own width and height. The adapter is notified whether the load succeeds or fails, so
            // the list redraws with the final header size. Without a brief image, the view is
            // hidden.
            if (!TextUtils.isEmpty(mediaDetail.media.briefImage)) {
                briefImageView.setVisibility(View.VISIBLE);
                briefImageView.setWidthFromRatio(AppContext.getScreenWidth(), mediaDetail.media.briefImageWidth, mediaDetail.media.briefImageHeight);

                ImageLoadUtils.loadImageWithListener(mediaDetail.media.briefImage, briefImageView, R.drawable.def_loading_img, new RequestListener() {

                    @Override
                    public void onRequestComplete(Bitmap bitmap) {
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRequestFailed(String failMsg) {
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                });
            } else {
                briefImageView.setVisibility(View.GONE);
            }

            descText.setText(mediaDetail.media.content);

            ImageView likeImage = (ImageView) likeLayout.findViewById(R.id.media_like_icon);
            final TextView likeCountText = (TextView) likeLayout.findViewById(R.id.media_like_count);
            likeCountText.setText(String.valueOf(mediaDetail.media.collectCount));
            likeImage.setImageResource(mediaDetail.media.isCollected ? R.drawable.big_like : R.drawable.big_dislike);
            // The listener starts from the current isCollected state. On success the model flips
            // and the count moves by one: 5 unliked becomes 6 liked, and a second success from 6
            // liked returns it to 5.
            likeLayout.findViewById(R.id.media_like).setOnClickListener(
                    new MediaLikeClickListener(mediaDetail.media.isCollected, likeImage, likeCountText) {

                        @Override
                        public void onRequestSuccess(boolean doForFavorite, String msg) {
                            mediaDetail.media.isCollected = !mediaDetail.media.isCollected;
                            if (mediaDetail.media.isCollected) mediaDetail.media.collectCount += 1;
                            else mediaDetail.media.collectCount -= 1;
                            likeCountText.setText(String.valueOf(mediaDetail.media.collectCount));
                        }
                    }
            );

            // Comments can be opened only when canComment is true; otherwise the whole comment row
            // is hidden. onActivityResult matches request code 34 to add new comments to the shown
            // count.
            if (mediaDetail.media.canComment) {
                commentText.setText(resources.getString(R.string.media_comment,
                        mediaDetail.media.commentCount));
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MediaGroupListActivity.this, MediaCommentActivity.class);
                        intent.putExtra("media_data", mediaDetail.media.id);
                        startActivityForResult(intent, 34);
                    }
                });
            } else {
                commentLayout.setVisibility(View.GONE);
            }

            // Old related views are removed before the new ones are added, so a rebind after a
            // refresh shows each related item once. A null or empty list hides the tip and clears
            // the layout.
            if (mediaDetail.relatedMediaList != null && !mediaDetail.relatedMediaList.isEmpty()) {
                if (relatedLayout.getChildCount() > 0) {
                    relatedLayout.removeAllViews();
                }
                relatedTipView.setVisibility(View.VISIBLE);
                for (CYZSMediaDetail.RelatedMedia media : mediaDetail.relatedMediaList) {
                    relatedLayout.addView(createRelatedView(media));
                }
            } else {
                relatedTipView.setVisibility(View.GONE);
                relatedLayout.removeAllViews();
            }

            // The recommendation block is shown only when recommendUser is present. The auth icon
            // appears only when brandAuth is 1, and both the avatar and the name open that user's
            // profile.
            if (mediaDetail.recommendUser != null) {
                recommendLayout.setVisibility(View.VISIBLE);
                CYZSDraweeView userAvatar = (CYZSDraweeView) recommendLayout.findViewById(R.id.user_avatar);
                ImageLoadUtils.loadImage(mediaDetail.recommendUser.avatar, userAvatar);

                recommendLayout.findViewById(R.id.auth_icon).setVisibility(
                        mediaDetail.recommendUser.brandAuth == 1 ? View.VISIBLE : View.GONE
                );
                userAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toProfileActivity(mediaDetail.recommendUser.userId);
                    }
                });

                TextView userName = (TextView) recommendLayout.findViewById(R.id.user_name);
                userName.setText(mediaDetail.recommendUser.userName);
                userName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toProfileActivity(mediaDetail.recommendUser.userId);
                    }
                });

                // onFollowChanged writes the new state back into the model, so a later
                // bindMediaDetail starts from the current follow state.
                FollowHelper.bindFollowButton(MediaGroupListActivity.this,
                        recommendLayout.findViewById(R.id.follow_lay),
                        mediaDetail.recommendUser.userId, mediaDetail.recommendUser.isFollowed, mediaDetail.recommendUser.isFans,
                        new BaseFollowClickListener(
                        mediaDetail.recommendUser.isFollowed, mediaDetail.recommendUser.isFans) {
                    @Override
                    public void onFollowChanged(boolean followed) {
                        mediaDetail.recommendUser.isFollowed = followed;
                    }
                }, "media_relate_user");
            } else {
                recommendLayout.setVisibility(View.GONE);
            }

            //分享相关设置
            final HashMap<String, Object> data = new HashMap<>();
            data.put("type", "3");
            data.put("mediaId", mediaId);
            data.put("shareLink", mediaDetail.media.shareLink);
            data.put("title", mediaDetail.media.subject);
            data.put("content", mediaDetail.media.brief);
            data.put("image", mediaDetail.media.bigCoverImage);

            // One data map is built per bind and shared by all five share buttons. Each click puts
            // that map and this activity on the ShareController instance and then shares to its
            // own channel string.
            weixinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareController shareController = ShareController.getInstance();
                    shareController.setShareData(data);
                    shareController.setActivity(MediaGroupListActivity.this);
                    shareController.share("wx");
                }
            });

            timelineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareController shareController = ShareController.getInstance();
                    shareController.setShareData(data);
                    shareController.setActivity(MediaGroupListActivity.this);
                    shareController.share("pyq");
                }
            });

            qqButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareController shareController = ShareController.getInstance();
                    shareController.setShareData(data);
                    shareController.setActivity(MediaGroupListActivity.this);
                    shareController.share("qq");
                }
            });

            qZoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareController shareController = ShareController.getInstance();
                    shareController.setShareData(data);
                    shareController.setActivity(MediaGroupListActivity.this);
                    shareController.share("qqzone");
                }
            });

            sinaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareController shareController = ShareController.getInstance();
                    shareController.setShareData(data);
                    shareController.setActivity(MediaGroupListActivity.this);
                    shareController.share("sina");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 34 is handled. The returned commentCount, which defaults
        // to 0, is added to the model and the label is redrawn; for example, 12 shown plus 3 new
        // gives 15.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 34:
                    if (data != null && dataSource != null) {
                        int newlyAddedComment = data.getIntExtra("commentCount", 0);
                        ((com.dralalio.app.android.data.MediaGroupData) dataSource).getMediaDetail().media.commentCount += newlyAddedComment;
                        commentText.setText(resources.getString(R.string.media_comment,
                                ((com.dralalio.app.android.data.MediaGroupData) dataSource).getMediaDetail().media.commentCount));
                    }
                    break;
            }
        }
    }

    /**
     * Builds one related-item image with a 10 dp margin on every side. Tapping it opens another
     * MediaGroupListActivity for that item's mediaId through start, so no back flag is carried
     * over.
     */
    private ImageView createRelatedView(final CYZSMediaDetail.RelatedMedia mediaDetail) {
        FitImageView imageView = new FitImageView(this);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtils.dpToPx(10);
        mParams.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(mParams);
        ImageLoadUtils.displayFitImage(mediaDetail.image, imageView, R.drawable.def_loading_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaGroupListActivity.start(MediaGroupListActivity.this, mediaDetail.mediaId);
            }
        });

        return imageView;
    }
    /**
     * With backToNewsList set, ThemeActivity is started with the flag and false is returned
     * without calling the superclass. Otherwise the base class decides how back is handled.
     */
    @Override
    public boolean onBackClick() {
        boolean superFlag;
        if (backToNewsList) {
            ThemeActivity.start(this, backToNewsList);
            superFlag = false;
        } else {
            superFlag = super.onBackClick();
        }
        return superFlag;
    }
    /**
     * After the base handling, the page is tracked with 102 when TrackerUtil.enterFrom is 0 and
     * with 104 otherwise; both calls pass 3 and the current mediaId.
     */
    @Override
    public void onPageShow() {
        super.onPageShow();
        if (TrackerUtil.enterFrom == 0) {
            TrackerUtil.track(102, 3, mediaId);
        } else {
            TrackerUtil.track(104, 3, mediaId);
        }
    }
}
