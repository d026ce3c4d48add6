/*
 * Lists an article's comments on top of BaseCommentListActivity. The start methods pack linkId,
 * articleName and isShowKeyboard into the intent. hasValidArgs reads them back, creates the
 * controllers and the loader, builds queryParams, and returns false when the name is empty or
 * missing. New comments go to the article controller, except those referencing a type-2 comment,
 * which go through SuitController.
 */
package com.dralalio.app.android.ui.page.web.article;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.ui.base.activity.BaseCommentListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.web.article.controller.ArticleCommentLoader;
import com.dralalio.app.android.ui.page.web.article.controller.WebArticleController;

public class ArticleCommentListActivity extends BaseCommentListActivity {

    private SuitController commentController;
    private WebArticleController articleController;
    private String linkId;
    private String articleName;

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected boolean hasValidArgs() {
        articleController = new WebArticleController(this);
        this.commentController = SuitController.getInstance(AppContext.baseContext);
        Intent presetData = getIntent();
        this.linkId = presetData.getStringExtra("linkId");
        articleName = presetData.getStringExtra("articleName");
        // The loader is created only once; a commentData that is already set is kept.
        if (commentData == null) {
            commentData = new ArticleCommentLoader(this, linkId);
        }
        // Values are joined without encoding; for example, linkId 12 and name Spring give
        // "linkId=12&title=Spring".
        queryParams = "linkId=" + linkId + "&title=" + articleName;
        return !TextUtils.isEmpty(articleName);
    }

    @Override
    public void onCommentAction(CYZSComment comment) {

    }

    @Override
    protected String getPageUrlPath() {
        return "ArticleCommentList";
    }

    @Override
    protected void onCommentSelected(CYZSComment comment) {

    }

    @Override
    protected void onDataLoaded(DataMessage msg, BaseDataLoader loader, ListLoadCallback callback, boolean append) {
        super.onDataLoaded(msg, loader, callback, append);
        // Checked on every load, including appended pages, so the keyboard task is posted each
        // time.
        if (getIntent().getBooleanExtra("isShowKeyboard", false)) {
            resetListLayoutHeight();
        }
    }

    private void resetListLayoutHeight() {
        // Posting to the input view's queue makes the task run on the UI thread 10 ms later, after
        // this load handling has returned.
        commentWidget.getContentInput().postDelayed(new CommentListRefreshTask(this), 10);
    }

    @Override
    protected String getTitleText() {
        // For a name of Spring the title reads "《Spring》 的评论".
        return "《" + articleName + "》 的评论";
    }

    @Override
    public boolean onBackIntercepted() {
        return super.onBackIntercepted();
    }

    @Override
    protected boolean hasTopBar() {
        return false;
    }

    @Override
    protected void submitComment(String replyId, String content, CYZSComment reference, Handler targetHandler) {
        // A reference of type 2 is answered through SuitController using its suitId and
        // viewUserId. Anything else, a null reference included, is posted to this link, and the
        // reference is dropped.
        if (reference != null && reference.type == 2) {
            commentController.commentSuit(reference.suitId, reference.viewUserId, content, replyId, createCommentController(reference, targetHandler));
        } else {
            articleController.postComment(linkId, replyId, content, createCommentController(null, targetHandler));
        }
    }

    @Override
    protected String getCommentHint() {
        // The link id itself serves as the input hint.
        return linkId;
    }

    /**
     * 统一启动"文章评论列表"入口
     */
    public static void start(Context context, String linkId, String articleName) {
        start(context, linkId, articleName, false);
    }

    /**
     * 统一启动"文章评论列表"入口
     */
    public static void start(Context context, String linkId, String articleName, boolean isShowKeyboard) {
        // The extra keys must match the ones read back in hasValidArgs and onDataLoaded.
        Intent intent = new Intent(context, ArticleCommentListActivity.class);
        intent.putExtra("linkId", linkId);
        intent.putExtra("articleName", articleName);
        intent.putExtra("isShowKeyboard", isShowKeyboard);
        context.startActivity(intent);
    }
}
