/*
 * Shows a card that uploads a forum thread or a reply and then reports how it went. The caller
 * stores a PostProgressBean with setData and then calls startUpload, which switches the card to a
 * progress state and hands the draft's photos to a PostImageLoadRunnable on AppContext's thread
 * pool. uploadImage sends one file through QiNiuController, and postContent sends the text and
 * selectedPhotos through ForumController. setState picks which child views are visible for each
 * PostState. The helper listener, runnable and callback classes each receive this layout, so they
 * can reach its package-private fields postBean, post, selectedPhotos, handler and uploadKey.
 */
package com.dralalio.app.android.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.bean.PostProgressBean;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.FilterTextUtils;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class PostProgressLayout extends FrameLayout {

    /**
     * 数据源
     */
    PostProgressBean postBean;

    /**
     * 帖子实体
     */
    CYZSPost post;

    /**
     * 用户已经选择的图片
     */
    ArrayList<FilterItem> selectedPhotos = new ArrayList<>();

    Handler handler = new PostProgressHandler(this);

    String token;

    /**
     * 当前上传图片的key
     */
    String uploadKey;

    /**
     * 缩略图
     */
    private CYZSDraweeView thumbView;

    /**
     * 状态文字
     */
    TextView statusText;

    /**
     * 跳转评论按钮
     */
    private TextView actionText;

    /**
     * 重试按钮
     */
    private View retryView;

    /**
     * Re-edit button; bindListeners wires it to EditPostClickListener.
     */
    private View reeditView;

    /**
     * Target of startRotateAnimation; bindListeners also gives it RetryClickListener.
     */
    private View loadingIcon;

    /**
     * 取消按钮
     */
    private View cancelView;

    /**
     * 进度条
     */
    ProgressBar progressBar;

    /**
     * 成功图标
     */
    private View successView;

    /**
     * 分享按钮
     */
    private View shareView;

    private View viewPostView;

    private View inviteView;

    /**
     * 关闭按钮
     */
    private View backView;

    private View doneView;

    /**
     * Inflating with a null parent drops the layout root's layout_ attributes, so addView then
     * gives the card FrameLayout's default match-parent params.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_post_progress, null);
        bindViews(view);
        addView(view);
    }

    private void bindViews(View view) {
        thumbView = (CYZSDraweeView) view.findViewById(R.id.thumb_img);
        statusText = (TextView) view.findViewById(R.id.status_text);
        actionText = (TextView) view.findViewById(R.id.action_text);
        retryView = view.findViewById(R.id.btn_retry);
        reeditView = view.findViewById(R.id.btn_reedit);
        loadingIcon = view.findViewById(R.id.loading_icon);
        cancelView = view.findViewById(R.id.btn_cancel);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        successView = view.findViewById(R.id.iv_success);
        shareView = view.findViewById(R.id.btn_share);
        viewPostView = view.findViewById(R.id.btn_view_post);
        inviteView = view.findViewById(R.id.btn_invite);
        backView = view.findViewById(R.id.btn_back);
        doneView = view.findViewById(R.id.btn_done);
        bindListeners();
        // A click listener makes the card clickable, so taps on its empty areas are consumed here
        // and do not reach views underneath.
        view.setOnClickListener(new IgnoreClickListener(this));
    }

    /**
     * Each listener is built with this layout rather than with a single view, so it can read the
     * shared fields and call back into methods such as setState or startUpload.
     */
    private void bindListeners() {
        actionText.setOnClickListener(new GotoCommentClickListener(this));

        reeditView.setOnClickListener(new EditPostClickListener(this));

        loadingIcon.setOnClickListener(new RetryClickListener(this));

        cancelView.setOnClickListener(new DeleteDraftClickListener(this));

        shareView.setOnClickListener(new ShareFriendClickListener(this));

        viewPostView.setOnClickListener(new ShareTimelineClickListener(this));

        inviteView.setOnClickListener(new ShareSwapClickListener(this));

        backView.setOnClickListener(new ShareClickListener(this));

        doneView.setOnClickListener(new ShareClickListenerSecond(this));
    }

    /**
     * Every constructor calls initView, so all child views exist before setState or startUpload
     * can touch them.
     */
    public PostProgressLayout(Context context) {
        super(context);
        initView();
    }

    public PostProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 发表按钮成功后的分享到第三方
     */
    void shareToThirdParty(HashMap<String, String> params) {
        // 检查有无授权
        if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
            // With no entry under key 1 in the user's oauthInfo, login is started with a
            // ProgressListener instead of sharing. The host is the first activity in
            // ActivityStack's list, and the cast throws if that activity is not a BaseActivity.
            LoginHelper.startLogin((BaseActivity) ActivityStack.getActivityList().get(0), 1,
                    3, 21, false, new ProgressListener(this), false);
        } else {
            // Shares with type 18 and an empty string argument; the outcome goes to
            // PostShareCallback.
            ShareUtils.shareWithListener((BaseActivity) ActivityStack.getActivityList().get(0), params, 18, "", new PostShareCallback(this));
        }

    }

    /**
     * 构造分享参数
     */
    final HashMap<String, String> buildShareParams() {
        // Both postBean and post must be set, and post.images must be non-null. shareLink is added
        // only when it is non-empty, and image only from the first post image. For a username
        // "amy" the title becomes "来自示例应用 amy".
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "18");
        if (!TextUtils.isEmpty(postBean.shareLink)) {
            params.put("shareLink", postBean.shareLink);
        }

        if (!post.images.isEmpty()) {
            params.put("image", post.images.get(0).image);
        }

        params.put("threadId", postBean.threadId);
        params.put("title", "来自示例应用 " + post.username);
        String shareContent = ShareUtils.buildShareText(18, postBean.postDraft.getPostTitle(), null);
        params.put("content", shareContent);
        return params;
    }

    /**
     * 设置状态,上传中  上传失败, 返回
     */
    public void setState(PostState state) {
        // Every case sets the same four views (statusText, progressBar, actionText, retryView and
        // successView), so states can follow each other in any order. POST_SUCCESS hides the bar,
        // shows a toast and shows successView. REPLY_SUCCESS leaves the bar visible at its
        // maximum, with no toast and no success icon.
        switch (state) {
            case POST_PROGRESS:
                statusText.setText("正在上传中");
                progressBar.setProgress(0);
                progressBar.setVisibility(VISIBLE);
                actionText.setVisibility(GONE);
                retryView.setVisibility(GONE);
                successView.setVisibility(GONE);
                break;
            case POST_SUCCESS:
                progressBar.setProgress(progressBar.getMax());
                progressBar.setVisibility(GONE);
                ImageLoadUtils.showToast(getResources().getString(R.string.publish_success));
                actionText.setVisibility(VISIBLE);
                actionText.setText(R.string.go_comment);
                retryView.setVisibility(GONE);
                successView.setVisibility(VISIBLE);
                statusText.setText(R.string.status_post_success);
                break;
            case POST_FAILURE:
                progressBar.setVisibility(GONE);
                actionText.setVisibility(GONE);
                retryView.setVisibility(VISIBLE);
                successView.setVisibility(GONE);
                statusText.setText(R.string.status_post_failure);
                break;
            case REPLY_PROGRESS:
                statusText.setText("正在上传中");
                progressBar.setProgress(0);
                progressBar.setVisibility(VISIBLE);
                actionText.setVisibility(GONE);
                retryView.setVisibility(GONE);
                successView.setVisibility(GONE);
                break;
            case REPLY_SUCCESS:
                progressBar.setProgress(progressBar.getMax());
                progressBar.setVisibility(VISIBLE);
                actionText.setVisibility(VISIBLE);
                actionText.setText(R.string.go_topic);
                retryView.setVisibility(GONE);
                successView.setVisibility(GONE);
                statusText.setText(R.string.status_reply_success);
                break;
            case REPLY_FAILURE:
                progressBar.setVisibility(GONE);
                actionText.setVisibility(GONE);
                retryView.setVisibility(VISIBLE);
                successView.setVisibility(GONE);
                statusText.setText(R.string.status_reply_failure);
                break;
        }
    }

    /**
     * 设置数据
     */
    public void setData(PostProgressBean data) {
        // Only stores the bean; nothing is shown until startUpload reads it.
        postBean = data;
    }

    /**
     * 开启上传
     */
    public void startUpload() {
        // Without data or a draft, the card is left untouched and no upload starts.
        if (postBean == null || postBean.postDraft == null) {
            return;
        }
        // Type 1 is a new thread and any other value is a reply, matching the branch in
        // postContent.
        setState(postBean.type == 1 ? PostState.POST_PROGRESS : PostState.REPLY_PROGRESS);
        ArrayList<FilterItem> photos = postBean.postDraft.getSelectPhotos();
        // The maximum is the photo count plus two. With 3 photos it is 5, and the success states
        // jump straight to that maximum.
        progressBar.setMax(photos.size() + 2);
        thumbView.setVisibility(photos.size() == 0 ? GONE : VISIBLE);
        if (photos.size() > 0)
            ImageLoadUtils.loadImageNoHolder("file://" + FilterTextUtils.getAltName(photos.get(0)), thumbView, 200);
        // The photo work runs on AppContext.threadPoolExecutor, so startUpload returns at once on
        // the calling thread.
        Runnable imageLoadRunnable = new PostImageLoadRunnable(this,photos);
        AppContext.threadPoolExecutor.execute(imageLoadRunnable);
    }

    /**
     * 少年,别看,这是上传图片
     */
    final void uploadImage(String path, JsonResponseHandler handler) {
        // FileNotFoundException from opening the path is reported as "file not found". An
        // unreadable size or a zero size is reported as "file.available". On each of these
        // failures the stream is closed before returning, and every outcome reaches the caller
        // through handler.onMessage or postAsync.
        try {
            QiNiuController qiniuController = new QiNiuController(getContext());
            QiNiuUploadImgController uploadImgController = new QiNiuUploadImgController(getContext());
            FileInputStream fis = new FileInputStream(path);
            long size = 0;
            try {
                // available() on a freshly opened local file gives its length in bytes, and that
                // value is used as the file size.
                size = fis.available();
            } catch (IOException e) {
                e.printStackTrace();
                handler.onMessage("file.available");
                closeStream(fis);
                return;
            }

            if (size == 0) {
                handler.onMessage("file.available");
                closeStream(fis);
                return;
            }
            // The key is stored in the field rather than in a local. The size is narrowed to int
            // here.
            uploadKey = uploadImgController.getForumImagePath(path, (int) size);
            String qiniuToken = uploadImgController.getUploadToken();
            LogUtil.debug("QiNiuController file size = " + size);
            // If either the key or the token is empty, nothing is posted and the handler gets
            // "upload.token".
            if (!TextUtils.isEmpty(uploadKey) && !TextUtils.isEmpty(qiniuToken)) {
                RequestParams params = new RequestParams();
                params.put("key", uploadKey);
                params.put("token", qiniuToken);
                // The open stream becomes the request body, and this method does not close it on
                // this path.
                params.put("file", fis);
                qiniuController.postAsync(params, handler);
            } else {
                handler.onMessage("upload.token");
                closeStream(fis);
            }
        } catch (FileNotFoundException e) {
            handler.onMessage("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }
    }

    /**
     * Swallows IOException, so the error paths above still reach their return.
     */
    private static void closeStream(FileInputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 创建图片上传回调
     */
    JsonResponseHandler createUploadCallback(int finalI) {
        // Each call makes a separate callback carrying finalI, so each upload gets its own index.
        return new PostImageSizeCallback(this, finalI);
    }

    /**
     * 发帖子
     */
    final void postContent(int finalI) {
        // Type 1 sends title, content, the buyer-show flag, selectedPhotos and forum links as a
        // new thread. Otherwise, content and selectedPhotos are sent as a reply under threadId and
        // replyId. finalI is passed through unchanged in both branches.
        if (1 == postBean.type) {
            ForumController.getInstance(AppContext.baseContext).sendThread(postBean.postDraft.getPostTitle(), postBean.postDraft.getPostContent(), postBean.isBuyerShow, selectedPhotos,
                    postBean.postDraft.getPostForumLinks(), finalI, new PostSubmitCallback(this));
        } else {
            ForumController.getInstance(AppContext.baseContext).sendReply(postBean.threadId, postBean.postDraft.getPostContent(), selectedPhotos, postBean.replyId, finalI, new PostReplyCallback(this));
        }
    }

    // 开始动画
    public void startRotateAnimation() {
        // Four 125 ms steps run in sequence, 0°→60°→0°→-60°→0°, a 500 ms wobble that ends at rest.
        // Each call builds and starts a new set.
        ObjectAnimator rotate_forward = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0, 60);
        rotate_forward.setDuration(125);
        ObjectAnimator rotate_backward = ObjectAnimator.ofFloat(loadingIcon, "rotation", 60, 0);
        rotate_backward.setDuration(125);
        ObjectAnimator rotate_backward_1 = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0, -60);
        rotate_backward_1.setDuration(125);
        ObjectAnimator rotate_forwards_1 = ObjectAnimator.ofFloat(loadingIcon, "rotation", -60, 0);
        rotate_forwards_1.setDuration(125);
        AnimatorSet as = new AnimatorSet();
        as.play(rotate_forward);
        as.play(rotate_backward).after(rotate_forward);
        as.play(rotate_backward_1).after(rotate_backward);
        as.play(rotate_forwards_1).after(rotate_backward_1);
        as.start();
    }
}
