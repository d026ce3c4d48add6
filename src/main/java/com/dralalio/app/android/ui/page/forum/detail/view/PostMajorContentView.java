/*
 * Shows the main part of a forum post: the author header, the action buttons, and a body built
 * from typed items. bindData fills the header through bindUserInfo, then clears the body and
 * rebuilds it one item at a time; for each item, updateSpacing picks the top margin just before
 * addBody inserts it. The header listeners hold this view and the same ThreadInfo, and they call
 * back into showDeleteDialog, deletePost, toggleLike and toggleCollect, whose response callbacks
 * update that ThreadInfo and the views. The view relies on the child views that onFinishInflate
 * looks up.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ForumTalentView;
import com.dralalio.app.android.widget.WebTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子内容
 */
public class PostMajorContentView extends LinearLayout {

    /**
     * spacing is shared state: updateSpacing writes it and each add method reads it as the top
     * margin, so it only holds for the item about to be added. contentWidth caps the width of the
     * user name.
     */
    private int spacing, contentWidth;
    private TextView replyCountView;
    private LinearLayout contentLayout;
    private LayoutInflater inflater;
    private View headerView;
    private View goHeadLayout;


    /**
     * bindData sets authorId and isOwner before bindUserInfo reads them to decide whether the
     * delete button shows.
     */
    private String authorId;
    private boolean isOwner;
    /**
     * threadId is the id sent by every delete, like and collect request from this view, and it is
     * passed to sharing as the source.
     */
    private String threadId;
    /**
     * imageUrls lists the images of the current body in order. Each image view's tag is its index
     * in this list, and ImageClickListener uses that index to open the viewer.
     */
    ArrayList<String> imageUrls;
    Context context;
    int imageWidth;
    Resources resources;

    /**
     * textViews holds the text views of the current bind. On a rebind they move to
     * recycledTextViews, and onDetachedFromWindow destroys both lists.
     */
    private List<WebTextView> recycledTextViews = new ArrayList<>();
    private List<WebTextView> textViews = new ArrayList<>();

    public PostMajorContentView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PostMajorContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Looks up the children once the layout has been inflated. bindData and showGoHead use these
     * fields, so they must be called after inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        replyCountView = (TextView) findViewById(R.id.tv_comment);
        headerView = findViewById(R.id.ll_content_header);
        goHeadLayout = findViewById(R.id.detail_go_head_lay);
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        context = getContext();
        // Example: a 1080px screen at 3x density gives contentWidth 1080 - 480 = 600px as the
        // maximum width of the user name.
        contentWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(160.0F);
        spacing = ScreenUtils.dpToPx(10.0F);
        imageUrls = new ArrayList<>();
        // On the same screen, imageWidth is 1080 - 96 = 984px, the width that every body image and
        // video is sized to.
        imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(32.0F);
        resources = context.getResources();
    }

    /**
     * Rebuilds everything from thread on each call, so it can be called again with new data. The
     * reply count row shows only when replyCount is positive and showComments is true.
     */
    public void bindData(String threadId, ThreadInfo thread, boolean showComments) {

        // These fields are set first because bindUserInfo reads them, and because any later tap
        // that reaches deletePost, toggleLike or toggleCollect sends threadId.
        this.threadId = threadId;
        this.authorId = String.valueOf(thread.userId);
        isOwner = thread.operationEnable;

        bindUserInfo(thread, threadId);

        if ((thread.replyCount > 0 && showComments)) {
            replyCountView.setText("所有回复（" + thread.replyCount + "）");
            replyCountView.setVisibility(VISIBLE);
        } else {
            replyCountView.setVisibility(GONE);
        }

        // Clearing imageUrls together with the body keeps each image's tag equal to its index in
        // the list; otherwise URLs left from an earlier bind would shift the viewer's positions.
        imageUrls.clear();
        contentLayout.removeAllViews();

        // Text views from the previous bind stay listed so they can still be destroyed, but they
        // are no longer counted as current.
        recycledTextViews.addAll(textViews);
        textViews.clear();

        List<PostBody> items = thread.body;
        // A null or empty body leaves the title as it was and the body empty.
        if (items != null && items.size() > 0) {
            bindTitle(thread);
            int lastType = -1;
            for (PostBody i : items) {
                // The previous type is recorded even when addBody adds nothing for that item, such
                // as an empty text item, so the next gap still follows its type. Example: the
                // types 1, 0 give the image a margin of 0 and the text 5dp.
                updateSpacing(lastType, i.type);
                lastType = i.type;
                addBody(i);
            }
        }
    }

    /**
     * Picks the gap above the current item from the pair (previous type, current type). Types
     * outside 0..4 get 20dp. Example: text after an image gets 5dp,
     * while anything after a link, and a link after anything, gets 20dp.
     */
    private void updateSpacing(int lastType, int currentType) {
        // The first item, marked by lastType -1, gets no top margin.
        if (lastType == -1) {
            spacing = 0;
        } else {
            final int padding = ScreenUtils.dpToPx(20);
            final int gap = ScreenUtils.dpToPx(5);
            final int SPACE[][] = {
                    //TEXT     IMAGE    IMAGE    VIDEOT   LINK
                    {gap, gap, gap, gap, padding},           //TEXT
                    {gap, gap, gap, gap, padding},           //IMAGE
                    {gap, gap, gap, gap, padding},           //IMAGE
                    {gap, gap, gap, gap, padding},           //VIDEO
                    {padding, padding, padding, padding, padding},   //LINK
            };
            spacing = (lastType < 0 || lastType > 4 || currentType < 0 || currentType > 4)
                    ? padding : SPACE[lastType][currentType];
        }
    }

    private void bindTitle(ThreadInfo thread) {
        TextView titleView = (TextView) findViewById(R.id.tv_post_title);
        titleView.setText(thread.title);
    }

    /**
     * Fills the header and wires its buttons. Each listener gets this view and the same thread
     * object, so changes made by the like and collect callbacks are seen by later taps. source is
     * the thread id and is used for sharing.
     */
    private void bindUserInfo(final ThreadInfo thread, final String source) {
        findViewById(R.id.rl_user_name_lay);

        CYZSDraweeView userIcon = (CYZSDraweeView) findViewById(R.id.user_avatar);
        View auth = findViewById(R.id.auth_icon);
        TextView userName = (TextView) findViewById(R.id.detail_username);
        TextView timeView = (TextView) findViewById(R.id.detail_time);
        View deleteBtn = findViewById(R.id.forum_delete);

        View likeCotainer = findViewById(R.id.detail_like_txt_lay);
        TextView likeCountView = (TextView) findViewById(R.id.tv_like_count);

        View collectCotainer = findViewById(R.id.ll_collcet);
        TextView collectCountView = (TextView) findViewById(R.id.tv_collect_count);

        View shareCotainer = findViewById(R.id.detail_share_txt_lay);
        shareCotainer.setOnClickListener(new ShareClickListener(this, thread, source));

        ForumTalentView talentView = (ForumTalentView) findViewById(R.id.detail_talent_lay);

        AvatarClickListener avatarClickListener = new AvatarClickListener(this, thread);

        ImageLoadUtils.loadImage(thread.avatar, userIcon);
        userIcon.setOnClickListener(avatarClickListener);

        // A brandAuth value of 1 shows the badge; any other value hides it.
        auth.setVisibility(thread.brandAuth == 1 ? VISIBLE : GONE);

        // A contentWidth of zero or less, which happens on a screen narrower than 160dp, leaves
        // the name width without a cap.
        if (contentWidth > 0) {
            userName.setMaxWidth(contentWidth);
        }
        userName.setText(thread.username);
        userName.setOnClickListener(avatarClickListener);

        timeView.setText(DateUtils.formatRelativeDays(DateUtils.millisToDate(thread.time)));

        // A null or empty talent list hides the talent row.
        if (thread.talents != null && !thread.talents.isEmpty()) {
            int rightWitdh = talentView.getRight();
            int leftWitdh = talentView.getLeft();
            LogUtil.debug("lay width:" + rightWitdh + "," + leftWitdh);
            talentView.setVisibility(VISIBLE);
            talentView.setTalents(thread.talents);
        } else {
            talentView.setVisibility(GONE);
        }

        // The selected state mirrors hasPraised, and toggleLike reads it to choose the value it
        // sends.
        likeCotainer.setSelected(thread.hasPraised);
        likeCountView.setText(String.valueOf(thread.praiseCount));
        likeCotainer.setOnClickListener(new LikeClickListener(this, thread, likeCotainer, likeCountView));

        // The selected state mirrors hasCollected; CollectUpdateRunnable resets it after each
        // confirmed change.
        collectCotainer.setSelected(thread.hasCollected);
        collectCountView.setText(String.valueOf(thread.collectCount));
        collectCotainer.setOnClickListener(new CollectClickListener(this, thread, collectCotainer, collectCountView));


        // The button shows when the current user is the post's author or operationEnable is true.
        // Its listener is attached even when the button is hidden.
        if (TextUtils.equals(authorId, AppContext.userId) || TextUtils.equals(String.valueOf(thread.userId), AppContext.userId) || isOwner) {
            deleteBtn.setVisibility(VISIBLE);
        } else {
            deleteBtn.setVisibility(GONE);
        }
        deleteBtn.setOnClickListener(new DeleteClickListener(this, thread));
    }

    /**
     * Maps each item type to a view: 0 is text, 1 and 2 are images, 3 is a video and 4 is a link.
     * Other types add nothing. Each add method uses the spacing set just before it as the item's
     * top margin.
     */
    private void addBody(PostBody item) {
        switch (item.type) {
            case 0: { //文字
                // A text item with empty content adds no view.
                if (!TextUtils.isEmpty(item.content)) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, spacing, 0, 0);
                    WebTextView contentView = createTextView();
                    contentView.setContent(item.content);
                    contentLayout.addView(contentView, layoutParams);
                }
            }
            break;
            case 1: { //图片
                addImageItem(item);
            }
            break;
            case 2: { //图片
                addImageItem(item);
            }
            break;
            case 3: {
                addVideoItem(item); //添加视频
            }
            break;
            case 4: {
                addLinkItem(item); //添加链接
            }
            break;
            default:
                break;
        }
    }

    /**
     * Every text view made here is tracked in textViews, so it is destroyed when this view leaves
     * the window.
     */
    private WebTextView createTextView() {
        WebTextView textView = new WebTextView(context);
        textViews.add(textView);
        return textView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroys both lists: the text views left from earlier binds and the current ones.
        for (int i = 0; i < recycledTextViews.size(); i++) {
            recycledTextViews.get(i).destroy();
        }

        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).destroy();
        }

        recycledTextViews.clear();
        textViews.clear();
    }

    /***
     * add link item
     */
    private void addLinkItem(final PostBody item) {
        // Link rows have a fixed height of 50dp.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));
        layoutParam.setMargins(0, spacing, 0, 0);

        // The row is inflated without a parent; its layout comes from the params given to addView.
        View view = inflater.inflate(R.layout.forum_detail_link_item_lay, null);
        ((TextView) view.findViewById(R.id.detail_link_title)).setText(item.name);

        view.setOnClickListener(new LinkClickListener(this, item));

        contentLayout.addView(view, layoutParam);
    }

    private void addImageItem(PostBody item) {
        // An image item without image data adds nothing and takes no index in imageUrls.
        if (item.image != null) {

            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(0, spacing, 0, 0);

            // The viewer URL uses the same fit width, derived from 600, and the same webp format
            // as the inline load. It is added before the tag is set, so size - 1 is this image's
            // index.
            imageUrls.add(ImageLoadUtils.getImageUrlFull(item.image.image, ImageUtils.getFitWidth(item.image, 600), "webp", true));

            final CYZSImage image = item.image;

            View view = inflater.inflate(R.layout.image_tag_item, null);

            FitImageView imageView = (FitImageView) view.findViewById(R.id.image);
            // Example: the first image in the body gets tag 0 and the second gets tag 1, whatever
            // text or links lie between them.
            imageView.setTag(imageUrls.size() - 1);

            RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.image_marks);
            // The view is sized from the image's ratio before loading, so its space is reserved
            // before the picture arrives.
            imageView.setWidthFromRatio(imageWidth, image.width, image.height);

            // The marks layout starts empty, and ImageLoadCallback fills it once the final picture
            // is set.
            imageLayout.removeAllViews();
            ImageLoadUtils.loadImageCore(image.image, imageView, ImageUtils.getFitWidth(image, 600),
                    R.drawable.def_loading_img, "webp", true, new ImageLoadCallback(this, image, imageLayout));

            imageView.setOnClickListener(new ImageClickListener(this, image));

            contentLayout.addView(view, layoutParam);
        }
    }

    /**
     * 添加视频
     */
    private void addVideoItem(final PostBody item) {
        // A video item without video data adds nothing.
        if (item.video != null) {

            View view = inflater.inflate(R.layout.post_detail_header_video_item, null);

            FitImageView videoImage = (FitImageView) view.findViewById(R.id.video_image);
            videoImage.setWidthFromRatio(imageWidth, item.video.width, item.video.height);

            if (!TextUtils.isEmpty(item.video.title)) {
                view.findViewById(R.id.video_title_txt).setVisibility(VISIBLE);
                ((TextView) view.findViewById(R.id.video_title_txt)).setText(item.video.title);
            } else {
                // INVISIBLE keeps the title's space in the layout, so the item's height doesn't
                // depend on whether it has a title.
                view.findViewById(R.id.video_title_txt).setVisibility(INVISIBLE);
            }

            ((TextView) view.findViewById(R.id.video_duration_txt)).setText(item.video.playTime);

            ImageLoadUtils.loadImageSize600(item.video.image, videoImage, null);

            view.setOnClickListener(new PostVideoClickListener(this, item));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, spacing, 0, 0);

            contentLayout.addView(view, lp);
        }
    }


    /**
     * 显示删除对话框
     */
    void showDeleteDialog(ThreadInfo thread) {
        // Passes null and a DeleteConfirmListener as the dialog's two listeners; only the confirm
        // path starts a delete.
        ImageLoadUtils.createDialogResIdsShort(context, R.string.delete_thread_tips_title, R.string.delete_thread_tips_des, R.string.cancel, R.string.ok,
                null, new DeleteConfirmListener(this, thread));
    }

    /**
     * 删除帖子
     */
    void deletePost(ThreadInfo thread) {
        // The author deletes through deleteThread. Anyone else shown the button goes through
        // operateReply with action "1" and DeleteReplyCallback.
        ForumController controller = ForumController.getInstance(context);
        if (TextUtils.equals(String.valueOf(thread.userId), AppContext.userId)) {
            controller.deleteThread(threadId, new DeletePostCallback(this));
        } else {
            controller.operateReply(threadId, thread.replyId, "1", false, new DeleteReplyCallback(this));
        }

    }

    /**
     * 处理点赞逻辑
     */
    void toggleLike(final ThreadInfo thread, final View likeCotainer, final TextView likeCountView) {

        // The request is sent only when checkLogin() returns true. The value sent follows the view
        // state: 1 when not selected, 0 when selected.
        if (((BaseActivity) context).checkLogin()) {
            // The button's selected state is set only from hasPraised, at bind time and by
            // LikeUpdateRunnable, so the two agree between taps. An unselected button sends 1 and
            // a selected one sends 0.
            ForumController.getInstance(context).praiseReply(threadId, thread.replyId, likeCotainer.isSelected() ? 0 : 1, new LikeCallback(this, thread, likeCountView, likeCotainer));
        }

    }

    /**
     * 处理收集逻辑
     */
    final void toggleCollect(final ThreadInfo thread, final View collectCotainer, final TextView collectCountView) {
        // The value sent follows hasCollected: 1 when the thread is already collected, 0 when it
        // is not. CollectCallback flips hasCollected once the server confirms.
        ForumController.getInstance(context)
                .collectThread(threadId, thread.hasCollected ? 1 : 0, new CollectCallback(this, thread, collectCountView, collectCotainer));
    }

    /**
     * go head lay
     */
    public void showGoHead(boolean goHead) {
        // After each call exactly one of the two is visible: the go-head row or the content
        // header.
        if (goHead) {
            goHeadLayout.setVisibility(VISIBLE);
            headerView.setVisibility(GONE);
        } else {
            goHeadLayout.setVisibility(GONE);
            headerView.setVisibility(VISIBLE);
        }
    }

}
