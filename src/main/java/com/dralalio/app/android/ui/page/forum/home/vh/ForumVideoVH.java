/*
 * Binds a forum card for a video post: a cover image, title, column name, read count, hot badge,
 * collect control and, when the model has a video, an inline player run by a VideoPlayController
 * passed in from outside. bindTo stores the model in value, which the collect method and every
 * share callback read later, so they rely on an earlier bind. Each share action builds the same
 * base parameter map from the model's share info, then adjusts it for the target before calling
 * ShareUtils. show() pauses the controller's video and cancel() resumes it.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.home.ForumNewHomeFragment;
import com.dralalio.app.android.ui.page.forum.home.adapter.ForumMultiTypeAdapter;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.MediaCollectHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.video.ShareActionListener;
import com.dralalio.app.android.video.VideoPlayController;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;

import java.util.HashMap;
import java.util.Map;

public class ForumVideoVH extends BaseViewHolder<ForumContentListModel> implements ShareActionListener {

    private View playLayout;
    TextView recommendTitle;
    private TextView recommendAuthor, playTimeTextView;
    private CYZSDraweeView forumRecommendImage;
    private FrameLayout listItemContainer;
    private View avatarLinearLayout;
    private CYZSUserAvatarLay avatarLayout;
    /**
     * Supplied by the constructor rather than created here, so play state, the play tag and the
     * player instance are held by the caller's controller.
     */
    VideoPlayController listVideoUtil;
    private TextView readCountTextView, isHotTextView;
    RelativeLayout videoPlayerLayout;
    private ImageView collectIconImageView;
    TextView collectCountTextView;
    private View collectLayout;
    /**
     * The model from the latest bindTo. collocationThread and the share methods read it, so
     * calling them before any bind would dereference null.
     */
    private ForumContentListModel value;
    ForumMultiTypeAdapter adapter;

    public ForumVideoVH(Context context, ViewGroup parent, ForumMultiTypeAdapter adp, VideoPlayController listVideoUtil) {
        super(context, parent, R.layout.item_forum_recommend_video);
        this.adapter = adp;
        this.listVideoUtil = listVideoUtil;
    }

    @Override
    public void findView(View v) {
        playTimeTextView = (TextView) v.findViewById(R.id.play_time_text);
        recommendTitle = (TextView) v.findViewById(R.id.recommend_title);
        recommendAuthor = (TextView) v.findViewById(R.id.recommend_author);
        videoPlayerLayout = (RelativeLayout) v.findViewById(R.id.video_player_layout);
        // View.post queues the resize runnable on the UI thread, so it runs after findView returns
        // rather than during view lookup.
        videoPlayerLayout.post(new VideoPlayerResizeRunnable(this));
        listItemContainer = (FrameLayout) v.findViewById(R.id.list_item_container);
        playLayout = v.findViewById(R.id.play_layout);
        // The cover image is built in code rather than found in the layout. bindTo either adds it
        // to listItemContainer directly or hands it to the video controller.
        forumRecommendImage = new CYZSDraweeView(mContext);
        forumRecommendImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarLayout = (CYZSUserAvatarLay) v.findViewById(R.id.avatarLayout);
        avatarLinearLayout = v.findViewById(R.id.avatarLinearLayout);
        readCountTextView = (TextView) v.findViewById(R.id.collect_count);
        isHotTextView = (TextView) v.findViewById(R.id.is_hot_text);
        collectIconImageView = (ImageView) v.findViewById(R.id.collect_icon_image_view);
        collectCountTextView = (TextView) v.findViewById(R.id.confide_comment_count);
        collectLayout = v.findViewById(R.id.collect_layout);
    }

    @Override
    public void bindTo(ForumContentListModel model, int position) {
        value = model;
        // The first image is used as the cover. With a null or empty list, an empty path is
        // passed, so the recycled view is not left showing an earlier card's image.
        if (model.getImages() != null && model.getImages().size() > 0) {
            ImageLoadUtils.loadImageSized(model.getImages().get(0).getImage(), forumRecommendImage, 500);
        } else {
            ImageLoadUtils.loadImageSized("", forumRecommendImage, 500);
        }
        ImageLoadUtils.setSelectedState(recommendTitle, model.isRecorded());
        if (ImageLoadUtils.setTextOrHide(recommendTitle, model.getTitle())) {
            recommendTitle.setText(model.getTitle());
        }
        avatarLayout.setAvatar(model.getAvatar(), false);
        avatarLinearLayout.setOnClickListener(new VideoAvatarClickListener(this, model));
        recommendAuthor.setText(model.getColumnName());
        readCountTextView.setText(mContext.getString(R.string.forum_card_read, model.getReadCount()));
        // Only a value of 1 shows the hot badge or the selected collect icon; any other value
        // hides the badge and shows the uncollected icon.
        isHotTextView.setVisibility(model.getIsHot() == 1 ? View.VISIBLE : View.GONE);
        collectIconImageView.setImageResource(model.getHasCollected() == 1 ? R.drawable.selected : R.drawable.collectioned);
        collectCountTextView.setText(String.valueOf(model.getCollectCount()));
        collectLayout.setOnClickListener(new VideoCollectClickListener(this, model));
        setItemClickListener(new VideoRecordClickListener(this, model));
        // Without a video the container is cleared and holds only the still cover. The play tag is
        // set to -1 for this fragment's tag.
        if (model.getVideo() == null) {
            listItemContainer.removeAllViews();
            listItemContainer.addView(forumRecommendImage);
            listVideoUtil.setPlayTag(-1, ForumNewHomeFragment.TAG);
        } else {
            // The card's share info is copied onto the video model before the controller takes it
            // over, so sharing from the player has the same title, link and image as the card.
            value.getVideo().setShareInfo(model.getShareInfo());
            if (ImageLoadUtils.setTextOrHide(playTimeTextView, model.getVideo().getPlayTime())) {
                playTimeTextView.setText(model.getVideo().getPlayTime());
            }
            // The controller receives the adapter position, the cover view, the fragment tag, the
            // container and the play button layout, and then manages which of these are shown.
            listVideoUtil.switchView(position, forumRecommendImage, ForumNewHomeFragment.TAG, listItemContainer,
                    playLayout);
            // The player is fetched from the shared controller, and its tap interceptor is
            // replaced on every bind of a video card, so the most recently bound card's handler is
            // the one in effect.
            listVideoUtil.getPlayer().setTapInterceptor(new VideoFullscreenBackHandler(this));
            playLayout.setOnClickListener(new VideoPlayClickListener(this, model, position));
        }
    }

    // type 1 is collected as media, type 2 as a forum thread
    final void collocationThread() {
        // The current hasCollected value is passed so the helper or request can toggle from it.
        // Types other than 1 and 2 do nothing.
        if (value.getType() == 1) {
            MediaCollectHelper.toggleMediaCollect(String.valueOf(value.getRelatedId()), value.getHasCollected() == 1, collectIconImageView,
                    R.drawable.selected, R.drawable.collectioned);
        } else if (value.getType() == 2) {
            ForumController.getInstance(mContext).collectThread(String.valueOf(value.getRelatedId()), value.getHasCollected(), new VideoRequestCallback(this));
            // For a thread, the animation runs at once alongside the request. Its last argument is
            // true when the thread was not yet collected, so it plays the collect rather than the
            // uncollect direction.
            SuitCollectHelper.playSuitCollectAnimation(null, collectIconImageView, true, value.getHasCollected() != 1);
        }
    }

    /**
     * Builds a new map on each call, so callers may add or remove keys without affecting other
     * share targets. All values come from value.getShareInfo(), and "type" is always "3".
     */
    private Map<String, String> buildShareParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("title", value.getShareInfo().getTitle());
        params.put("content", value.getShareInfo().getContent());
        params.put("image", value.getShareInfo().getImage());
        params.put("shareLink", value.getShareInfo().getLink());
        params.put("type", String.valueOf(3));
        return params;
    }

    @Override
    public void shareToWeChat() {
        Map<String, String> params = buildShareParams();
        // WeChat and shareToCircle differ only in the third argument, 0 here and 1 there.
        ShareUtils.share((BaseActivity) mContext, params, 0, 3, String.valueOf(value.getRelatedId()), false);
    }

    @Override
    public void shareToCircle() {
        Map<String, String> params = buildShareParams();
        ShareUtils.share((BaseActivity) mContext, params, 1, 3, String.valueOf(value.getRelatedId()), false);
    }

    @Override
    public void shareToQQ() {
        Map<String, String> params = buildShareParams();
        params.remove("Share_Platform");
        ShareUtils.shareToOther((BaseActivity) mContext, params, 3, String.valueOf(value.getRelatedId()), null);
    }

    @Override
    public void shareToQZone() {
        Map<String, String> params = buildShareParams();
        // QZone sets Share_Platform to "2", and Sina to "1"; both then go through
        // shareWithListener.
        params.put("Share_Platform", "2");
        ShareUtils.shareWithListener((BaseActivity) mContext, params, 3, String.valueOf(value.getRelatedId()), null);
    }

    @Override
    public void shareToSine() {
        // The map is copied to a HashMap before being changed, and the title is put in front of
        // the content. For example, title "A" and content "B" become the content "A B".
        HashMap<String, String> params = ShareUtils.copyMap((HashMap<String, String>) buildShareParams());
        params.put("Share_Platform", "1");
        params.put("content", params.get("title") + " " + params.get("content"));
        // If the user's oauthInfo has no entry at key 1, login is started instead of sharing, and
        // this method does not retry the share afterwards.
        if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
            LoginHelper.startLogin((BaseActivity) mContext, 1, 3, 21, false, null, false);
        } else {
            ShareUtils.shareWithListener((BaseActivity) mContext, params, 3, String.valueOf(value.getRelatedId()), null);
        }
    }

    @Override
    public void show() {
        listVideoUtil.pauseVideo();
    }

    @Override
    public void cancel() {
        listVideoUtil.resumeVideo();
    }

    @Override
    public void replay() {

    }
}
