/*
 * Binds one forum reply into a list row: author, time, text, video, talents, images, links, the
 * quoted reply, and the like, report, delete and reply actions. bindTo either fills every part
 * from the CYZSPostReply or, when noReplayContent is set, shows only a placeholder. Clicks go to
 * small listener classes in this package. The package-private methods pariseForum,
 * showAlertDialog, deleteReply and cancelReport start the matching ForumController requests, and
 * their callbacks update the shared modelList, the bound reply and this row's views. The thread
 * id, thread owner id and operator flag come from setters and must be set before bindTo, which
 * reads them.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.event.CommentPostRefreshEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ForumTalentView;
import com.dralalio.app.android.widget.ReportDialog;
import com.dralalio.app.android.widget.smiley.SmileyParser;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.dralalio.app.android.bean.CYZSPostReply$ReplyLink;
/**
 * 评论条目
 */
public class CommentPostVH extends BaseViewHolder<CYZSPostReply> {
    
    /**
     * The reply currently bound. bindTo compares against it by identity, and listeners such as
     * AvatarClickListener read it when clicked.
     */
    CYZSPostReply data;

    /**
     * List handed in by the constructor and shared with its owner; DeleteReplyCallback removes a
     * deleted reply from it directly.
     */
    List<CYZSModel> modelList;

    TextView likeText;
    View likeLay;
    private TextView time;
    private TextView content;
    private TextView userName;

    private LinearLayout linkLay;


    private TextView noReplayContent;

    private CYZSUserAvatarLay userAvatarLay;
    private View isOwner;
    private TextView report;
    private View reply;
    private View delete;


    private View mVideoImageLay;
    private FitImageView mVideoImage;


    private TextView replyTitleNoteTxt;
    private LinearLayout replayLay;

    private RelativeLayout noReplayLay;

    private LinearLayout imageLay;
    private LinearLayout refImages;

    private ForumTalentView talentLay;

    private View refLay;
    private TextView refUserName;
    TextView refContent;
    TextView refOpenContent;


    public TextView lookAllReplay;

    /**
     * Width for the video preview: screen width minus 16dp on each side, so a 360dp-wide screen
     * gives 328dp.
     */
    private int imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(16 * 2);

    /**
     * Cap on the user name width. On a 360dp-wide screen it leaves 200dp; bindTo applies it only
     * when it is positive.
     */
    private int maxNameWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(160f);
    /**
     * Spacing used around and between image rows; 5 / 1f is float division, so the value is
     * exactly 5dp.
     */
    private int margin = ScreenUtils.dpToPx(5 / 1f);


    /**
     * Views of the reply's own images, in the order they were added: refreshImageLay clears it and
     * getReplyImageView appends to it.
     */
    ArrayList<View> mReplyimageViews = new ArrayList<>();

    /**
     * Set by setState; bindTo does not read it.
     */
    boolean mIsLocked;

    private ImageView lockIcon;

    protected LayoutInflater mInflater;


    public LinearLayout titleLay;

    String mThreadId;
    private String mThreadOwnerId;
    /**
     * When true, the viewer gets delete on any non-hot reply, and the report view with the cancel
     * text on reported ones.
     */
    boolean mOperatorEnable;

    ReportDialog reportDialog;


    /**
     * The layout item_replay goes to BaseViewHolder; the inflater kept here is reused for link
     * rows.
     */
    public CommentPostVH(Context context, ViewGroup parent,List<CYZSModel> list) {
        super(context, parent, R.layout.item_replay);
        mInflater = LayoutInflater.from(context);
        this.modelList = list;
    }

    public void setState(boolean state) {
        mIsLocked = state;
    }

    @Override
    public void findView(View rootView) {
        noReplayContent = (TextView) rootView.findViewById(R.id.no_replay_content);

        userAvatarLay = (CYZSUserAvatarLay) rootView.findViewById(R.id.item_common_comment_user_icon);
        userName = (TextView) rootView.findViewById(R.id.user_name);
        time = (TextView) rootView.findViewById(R.id.time);
        isOwner = rootView.findViewById(R.id.is_owner);

        content = (TextView) rootView.findViewById(R.id.forum_content);

        imageLay = (LinearLayout) rootView.findViewById(R.id.forum_images);
        linkLay = (LinearLayout) rootView.findViewById(R.id.forum_links);

        talentLay = (ForumTalentView) rootView.findViewById(R.id.talent_lay);

        refLay = rootView.findViewById(R.id.ref_lay);
        refUserName = (TextView) rootView.findViewById(R.id.ref_user_name);
        refContent = (TextView) rootView.findViewById(R.id.ref_content);
        refOpenContent = (TextView) rootView.findViewById(R.id.ref_open_content);
        mVideoImageLay = rootView.findViewById(R.id.item_grid_video);
        mVideoImage = (FitImageView) rootView.findViewById(R.id.item_grid_video_img);

        refImages = (LinearLayout) rootView.findViewById(R.id.ref_images);

        report = (TextView) rootView.findViewById(R.id.report);
        reply = rootView.findViewById(R.id.reply);
        delete = rootView.findViewById(R.id.delete);

        likeLay = rootView.findViewById(R.id.praise_lay);
        likeText = (TextView) rootView.findViewById(R.id.praise_count);

        replyTitleNoteTxt = (TextView) rootView.findViewById(R.id.reply_note);
        replayLay = (LinearLayout) rootView.findViewById(R.id.replay_lay);
        lookAllReplay = (TextView) rootView.findViewById(R.id.look_all_replay_text);

        titleLay = (LinearLayout) rootView.findViewById(R.id.title_lay);
        noReplayLay = (RelativeLayout) rootView.findViewById(R.id.no_replay_lay);
        lockIcon = (ImageView) rootView.findViewById(R.id.lock_icon);


    }

    @Override
    public void bindTo(CYZSPostReply model, int position) {
        // Identity check: binding the same object again returns at once. Later changes to that
        // object, or to the thread setters, are not redrawn here, which is why PraiseUpdater
        // writes the like views directly.
        if (model == data) return;
        data = model;

        if (!TextUtils.isEmpty(data.replyTitleNote)) {
            replyTitleNoteTxt.setText(data.replyTitleNote);
            titleLay.setVisibility(View.VISIBLE);
        } else {
            titleLay.setVisibility(View.GONE);
        }

        // A placeholder reply shows only noReplayContent and returns before any other view is
        // bound. The lock icon appears only when the text equals one exact literal.
        if (!TextUtils.isEmpty(data.noReplayContent)) {
            if (data.noReplayContent.equals("评论仅回复可见")) {
                lockIcon.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.GONE);
            }
            noReplayContent.setText(data.noReplayContent);
            noReplayContent.setVisibility(View.VISIBLE);
            noReplayLay.setVisibility(View.VISIBLE);
            replayLay.setVisibility(View.GONE);
            return;
        } else {
            // Normal replies hide the placeholder block and show the regular layout again, since
            // the holder may have shown a placeholder before.
            noReplayLay.setVisibility(View.GONE);
            noReplayContent.setVisibility(View.GONE);
            replayLay.setVisibility(View.VISIBLE);
        }

        //头像
        View.OnClickListener avatarOnClickListener = new AvatarClickListener(this);
        // The avatar's second argument is true only when brandAuth equals 1.
        userAvatarLay.setAvatar(data.avatar, data.brandAuth == 1);
        // On screens narrower than 160dp the computed width is not positive, so the view's default
        // max width stays.
        if (maxNameWidth > 0)
            userName.setMaxWidth(maxNameWidth);
        userAvatarLay.setOnClickListener(avatarOnClickListener);
        userName.setText(data.username);

        isOwner.setVisibility(data.isOwner ? View.VISIBLE : View.GONE);

        // createTime is parsed into a date and then shown as a relative-day label.
        time.setText(DateUtils.formatRelativeDays(DateUtils.toDate(data.createTime)));

        lookAllReplay.setVisibility(View.GONE);

        // like
        likeLay.setSelected(data.isPraise);
        // The like view's selected state mirrors isPraise; pariseForum later reads that state to
        // decide what to send.
        likeText.setText(String.valueOf(data.praiseCount));
        likeLay.setOnClickListener(new LikeClickListener(this));
        // Visibility is set in three ordered steps, each able to override the last. First, the
        // thread owner, the reply's author or an operator gets delete instead of report. Second,
        // an operator on a reported reply also gets the report view with the cancel text. Third, a
        // hot reply hides both. Example: an operator on a reported, non-hot reply sees both delete
        // and the cancel text. userId is compared as a string.
        if(TextUtils.equals(mThreadOwnerId,AppContext.userId)|| TextUtils.equals(String.valueOf(data.userId), AppContext.userId) || mOperatorEnable){
            delete.setVisibility(View.VISIBLE);
            report.setVisibility(View.GONE);
        }else{
            delete.setVisibility(View.GONE);
            report.setText("举报");
            report.setVisibility(View.VISIBLE);
        }

        if(mOperatorEnable && data.isReported){
            report.setText("撤销举报");
            report.setVisibility(View.VISIBLE);
        }

        if (data.isHotReply) {
            report.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
        
        delete.setOnClickListener(new AlertDialogClickListener(this));

        //评论
        if (!TextUtils.isEmpty(data.content)) {
            content.setVisibility(View.VISIBLE);
            // Smiley codes are replaced with spans sized to the view's text size, truncated to an
            // int.
            content.setText(SmileyParser.replaceWithSpans(data.content, (int) content.getTextSize()));
            content.setOnLongClickListener(new CopyContentLongClickListener(this));
        } else {
            content.setVisibility(View.GONE);
        }

        // The video block needs both a video object and a non-blank link; the preview is sized
        // from imageWidth and the video's width and height.
        if (data.video != null && !StringUtils.isBlank(data.video.videoLink)) {
            mVideoImageLay.setVisibility(View.VISIBLE);

            mVideoImage.setWidthFromRatio(imageWidth, data.video.width, data.video.height);

            if (!TextUtils.isEmpty(data.video.title)) {
                mVideoImageLay.findViewById(R.id.item_grid_video_title).setVisibility(View.VISIBLE);
                ((TextView) mVideoImageLay.findViewById(R.id.item_grid_video_title)).setText(data.video.title);
            } else {
                // INVISIBLE keeps the title's space in the layout, unlike GONE.
                mVideoImageLay.findViewById(R.id.item_grid_video_title).setVisibility(View.INVISIBLE);
            }
            ((TextView) mVideoImageLay.findViewById(R.id.item_grid_video_duration)).setText(data.video.playTime);
            ImageLoadUtils.loadImageSize600(data.video.image, mVideoImage, null);

            mVideoImageLay.setOnClickListener(new ReplyVideoClickListener(this));

        } else {
            mVideoImageLay.setVisibility(View.GONE);
        }

        //大咖
        refreshTalentLay(talentLay, data);
        //评论图片
        refreshImageLay(imageLay, data);
        //链接
        refreshLinkLay(linkLay, data);
        //引用图片，视频
        refreshRefImageLay(refImages, data);
        //回复引用
        if (data.referenceReply != null
                && !data.isHotReply
                && !TextUtils.isEmpty(data.referenceReply.username)) {
            //有引用回复
            View.OnClickListener refOnClickListener = new ReferenceAvatarClickListener(this, model);
            // The quoted reply shows only when it exists, has a username and the reply isn't hot.
            // Its text line hides when the quoted content is empty.
            refLay.setVisibility(View.VISIBLE);
            refUserName.setText(mContext.getString(R.string.ref_comment, data.referenceReply.username));
            refUserName.setOnClickListener(refOnClickListener);

            if (!TextUtils.isEmpty(data.referenceReply.content)) {
                refContent.setText(SmileyParser.replaceWithSpans(data.referenceReply.content, (int) refContent.getTextSize()));
                refContent.setVisibility(View.VISIBLE);
            } else {
                refContent.setVisibility(View.GONE);
            }

        } else {
            //没有引用回复
            refLay.setVisibility(View.GONE);
        }

        report.setOnClickListener(new ReportClickListener(this));
        reply.setOnClickListener(new ReplyClickListener(this));
        // Runs even when refLay is hidden, as long as the quoted reply has non-null content.
        refreshRefOpenView(data);
    }

    /**
     * Sends 0 when the like view is already selected and 1 when it isn't. Nothing is sent unless
     * checkLogin passes, and mContext must be a BaseActivity for the cast.
     */
    final void pariseForum(final CYZSPostReply data, final View parise, final TextView clickText) {
        if (((BaseActivity) mContext).checkLogin()) {
            ForumController.getInstance(mContext).praiseReply(mThreadId, data.replyId,
                    parise.isSelected() ? 0 : 1, new PraiseCallback(this, data, clickText, parise));
        }
    }


    /**
     * Three-button dialog: the positive and neutral buttons call deleteReply with lockUser false
     * and true, and the negative button only dismisses.
     */
    final void showAlertDialog(final CYZSPostReply reply) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("是否删除该回复")
                .setPositiveButton("删除", new DeleteReplyListener(this, reply))
                .setNeutralButton("删除并冻结", new DeleteAndLockListener(this, reply))
                .setNegativeButton("取消", new CancelDialogListener(this))
                .create();
        if(!(dialog instanceof AlertDialog)){
            dialog.show();
        }else{
            VdsAgent.showDialog(dialog);
        }

    }


    /**
     * The author removes their own reply through deleteReply. Anyone else goes through
     * operateReply with the literal "2" and lockUser, so lockUser only matters for other people's
     * replies.
     */
    final void deleteReply(CYZSPostReply data, boolean lockUser) {
        ForumController controller = ForumController.getInstance(mContext);
        if (TextUtils.equals(String.valueOf(data.userId), AppContext.userId)) {
            controller.deleteReply(mThreadId, data.replyId, new DeleteReplyCallback(this, data));
        } else {
            controller.operateReply(mThreadId, data.replyId, "2", lockUser, new DeleteOtherReplyCallback(this, data));
        }

    }

    /**
     * With no quoted reply it returns without touching imageLay. Because && binds tighter than ||,
     * the strip shows when the quoted reply has a non-empty image list or any video at all.
     */
    private void refreshRefImageLay(LinearLayout imageLay, CYZSPostReply replay) {
        if (replay.referenceReply != null) {
            if (replay.referenceReply.images != null && replay.referenceReply.images.size() != 0 || replay.referenceReply.video != null) {
                // This local list shadows the field of the same name and gathers only the quoted
                // images' views.
                ArrayList<View> mReplyimageViews = new ArrayList<>();
                imageLay.setVisibility(View.VISIBLE);
                imageLay.removeAllViews();

                ArrayList<String> list = new ArrayList<String>();
                if (replay.referenceReply.images != null) {
                    for (CYZSImage image : replay.referenceReply.images) {
                        list.add(image.image);
                    }
                }
                int imagePadding = ScreenUtils.dpToPx(5f);
                // Four equal squares per row: screen width minus 46dp, five 5dp gaps and 30dp,
                // divided by 4. At 3px per dp on a 1080px screen: 1080 - 138 - 75 - 90 = 777, and
                // 777 / 4 gives 194px.
                int imageWidth = (int) ((AppContext.mScreenWidth - ScreenUtils.dpToPx(46f) - ScreenUtils.dpToPx(5f) * 5 - ScreenUtils.dpToPx(30f)) * 1.0f / 4);
                int imageHeight = imageWidth;
                LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(
                        imageWidth, imageHeight);
                layoutParms.setMargins(0, 0, imagePadding, 0);
                // The video tile goes first and is added only when it has a cover image. It does
                // not shift image indices, since j counts images alone and list holds only image
                // URLs.
                if (replay.referenceReply.video != null && !TextUtils.isEmpty(replay.referenceReply.video.image)) {
                    final CYZSVideo video = replay.referenceReply.video;
                    // 视频
                    RelativeLayout videolay = (RelativeLayout) LayoutInflater
                            .from(mContext).inflate(
                                    R.layout.comment_images, null);
                    CYZSDraweeView image = (CYZSDraweeView) videolay
                            .findViewById(R.id.comment_image);

                    ImageLoadUtils.loadImageWebp(video.image, image,
                            200);
                    ImageView playImageView = new ImageView(mContext);
                    playImageView.setImageResource(R.drawable.icon_play);
                    RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                            imageWidth / 2,
                            imageHeight / 2);
                    // -1 is RelativeLayout.TRUE, which centres the play icon; the icon is half the
                    // tile's width and height.
                    videoParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    image.setOnClickListener(new VideoPlayClickListener(this, video));
                    videolay.addView(playImageView, videoParams);

                    imageLay.addView(videolay, layoutParms);
                }
                // 图片
                for (int i = 0; replay.referenceReply.images != null && i < replay.referenceReply.images.size(); i++) {
                    final CYZSImage image = replay.referenceReply.images.get(i);
                    RelativeLayout imagelay = (RelativeLayout) LayoutInflater
                            .from(mContext).inflate(
                                    R.layout.comment_images, null);
                    CYZSDraweeView img = (CYZSDraweeView) imagelay
                            .findViewById(R.id.comment_image);
                    ImageLoadUtils.loadImageWebp(image.image, img,
                            ImageUtils.getFitWidth(image, 200));
                    mReplyimageViews.add(img);
                    final int j = i;
                    // Every listener gets the same list object, which keeps growing during this
                    // loop, so once the loop ends each listener sees all the quoted image views.
                    img.setOnClickListener(new ImagePreviewClickListener(this, list,mReplyimageViews, j));
                    imageLay.addView(imagelay, layoutParms);
                }
            } else {
                imageLay.setVisibility(View.GONE);
            }
        }
    }

    private void refreshTalentLay(ForumTalentView talentLay, CYZSPostReply replay) {
        // talents must not be null, since isEmpty is called on it directly.
        if (replay.talents.isEmpty()) {
            talentLay.setVisibility(View.GONE);
        } else {
            LogUtil.debug("lay width:" + talentLay.getRight() + "," + talentLay.getLeft());
            talentLay.setVisibility(View.VISIBLE);
            talentLay.setTalents(replay.talents);
        }
    }

    private void refreshImageLay(LinearLayout imageLay, CYZSPostReply replay) {
        // Old views are removed on every call, but mReplyimageViews is cleared only when there are
        // images to show.
        imageLay.removeAllViews();
        if (replay.images != null && !replay.images.isEmpty()) {
            mReplyimageViews.clear();
            imageLay.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParms.setMargins(0, margin, 0, margin);
            // picUrls holds every image, not just the four drawn, each built as WebP at a fit
            // width of 400.
            ArrayList<String> picUrls = new ArrayList<>();
            for (CYZSImage image : replay.images) {
                String url = ImageLoadUtils.getImageUrlFull(image.image, ImageUtils.getFitWidth(image, 400), "webp", true);
                picUrls.add(url);
            }

            LinearLayout lay = null;
            // Four or more images form two rows of two (indices 0-1 and 2-3), while one to three
            // share a single row. Example: five images give two rows of two; the fifth is left out
            // of the grid but stays at index 4 of picUrls.
            boolean isGroup = (replay.images.size() >= 4) ? true : false;
            for (int i = 0; i < replay.images.size(); i++) {
                if (i >= 4) {
                    break;
                }

                final CYZSImage image = replay.images.get(i);
                if (i == 0) {
                    lay = new LinearLayout(mContext);
                    lay.setOrientation(LinearLayout.HORIZONTAL);
                    imageLay.addView(lay);
                }
                if (isGroup && i == 2) {
                    lay = new LinearLayout(mContext);
                    lay.setOrientation(LinearLayout.HORIZONTAL);
                    // Only the second row gets top padding, which makes the gap between the rows.
                    lay.setPadding(0, margin, 0, 0);
                    imageLay.addView(lay);
                }
                View imageView = getReplyImageView(image, replay.images.size() == 1);
                final int indexSrc = i;
                lay.addView(imageView);
                // indexSrc is the image's position in replay.images, matching its place in
                // picUrls.
                imageView.setOnClickListener(new ImageClickListener(this, image,picUrls,indexSrc));
            }
        } else {
            imageLay.setVisibility(View.GONE);
        }
    }

    /**
     * Each call also appends the new image view to mReplyimageViews, so that field follows grid
     * order.
     */
    private View getReplyImageView(CYZSImage image, boolean isSingle) {
        FrameLayout frameLayout = new FrameLayout(mContext);
        FitImageView imageView = new FitImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mReplyimageViews.add(imageView);

        frameLayout.addView(imageView);

        // The usable width is the screen minus 30dp, 46dp and 10dp; a single image takes 5/9 of
        // it, grouped ones a third. At 3px per dp on a 1080px screen: 1080 - 90 - 138 - 30 = 822,
        // so 456px single (822 / 9 * 5, truncated) or 274px grouped.
        int imageWidth = isSingle ?
                (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(15 * 2) - ScreenUtils.dpToPx(46) - ScreenUtils.dpToPx(5 * 2)) / 9f * 5) :
                (AppContext.getScreenWidth() - ScreenUtils.dpToPx(15 * 2) - ScreenUtils.dpToPx(46) - ScreenUtils.dpToPx(5 * 2)) / 3;
        FrameLayout.LayoutParams layoutParms = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // A 5dp right margin spaces the images within a row.
        layoutParms.setMargins(0, 0, ScreenUtils.dpToPx(5), 0);
        imageView.setLayoutParams(layoutParms);
        imageView.setWidthFromRatio(imageWidth, 1, 1);
        ImageLoadUtils.loadImageSized(image.image, imageView, 200);
        return frameLayout;
    }

    private void refreshLinkLay(LinearLayout linkLay, CYZSPostReply replay) {
        linkLay.removeAllViews();
        // links must not be null. Each link row is 44dp tall with a 10dp margin below it.
        if (replay.links.isEmpty()) {
            linkLay.setVisibility(View.GONE);
        } else {
            linkLay.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dpToPx(44));
            layoutParms.setMargins(0, 0, 0, ScreenUtils.dpToPx(10f));

            for (CYZSPostReply$ReplyLink link : replay.links) {
                View view = mInflater.inflate(R.layout.link_item, null);
                TextView textView = (TextView) view.findViewById(R.id.forum_link);
                textView.setText(link.name);
                view.setOnClickListener(new ReplyLinkClickListener(this, link));
                linkLay.addView(view, layoutParms);
            }
        }
    }

    private void refreshRefOpenView(CYZSPostReply replay) {
        // The expand view is hidden first, and refContent is reset to unlimited lines with no
        // ellipsis. ReferenceContentRunnable is posted, so it runs later on the UI thread, after
        // this bind returns.
        refOpenContent.setVisibility(View.GONE);
        if (replay.referenceReply == null || replay.referenceReply.content == null) return;
        refContent.setMaxLines(Integer.MAX_VALUE);
        refContent.setEllipsize(null);

        refContent.post(new ReferenceContentRunnable(this, replay));
    }


    final void cancelReport(CYZSPostReply data, View view) {
        ForumController controller = ForumController.getInstance(mContext);
        // ReportCallback receives both the reply and the clicked view.
        controller.cancelReport(mThreadId, data.replyId, new ReportCallback(this, data, view));
    }

    /**
     * Puts the reply id under the key "replyId" and posts it on the default EventBus as a
     * COMMENT_POST_REFRESH event.
     */
    public void postRefreshEvent(String replyId) {

        Bundle bundle = new Bundle();
        bundle.putString("replyId", replyId);
        CommentPostRefreshEvent event = new CommentPostRefreshEvent(EventType.COMMENT_POST_REFRESH, bundle);
        EventBus.getDefault().post(event);

    }
    /**
     * bindTo compares this with AppContext.userId to give the thread owner the delete action.
     */
    public void setmThreadOwnerId(String ownId){
        mThreadOwnerId = ownId;
    }

    public void setmOperatorEnable(boolean operatorEnable){
        mOperatorEnable = operatorEnable;
    }
    
    /**
     * Thread id sent with the praise, delete and cancel-report requests.
     */
    public void setmThreadId(String threadId){
        mThreadId = threadId;
    }


}
