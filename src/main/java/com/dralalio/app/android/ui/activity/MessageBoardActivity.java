package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CommentAdapter;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.data.MessageBoardData;
import com.dralalio.app.android.util.DrawableUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 留言板
 */
public class MessageBoardActivity extends BaseCommentListActivity {
    private View topCommentView;
    String viewUserId;
    View topCommentContainer;
    ImageView commentUserAvatar;
    ImageView talentIcon;
    TextView commentContent;
    TextView commentUserNickName;
    TextView commentUser;
    TextView commentTime;
    TextView commentText;
    ImageView replyButton;
    TextView replyText;
    View dpImageLayout;
    ImageView dpImage;
    CYZSComment topComment;
    private UserController userController;

    /**
     * Returns false when no user id was passed. dataSource is only created when absent, so a
     * source that already exists is kept.
     */
    @Override
    protected final boolean initData() {
        userController = new UserController(this);
        viewUserId = getIntent().getStringExtra("view_user_Id");
        if (dataSource == null)
            dataSource = new MessageBoardData(viewUserId);
        return !TextUtils.isEmpty(viewUserId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the list in place rather than opening another page.
        reload();
    }

    /**
     * List type 2 marks the board; the dialog page uses 3. The adapter also gets the viewed user's
     * id.
     */
    @Override
    protected final void setupAdapter() {
        super.setupAdapter();
        ((CommentAdapter) adapter).setListType(2);
        ((CommentAdapter) adapter).setUserId(viewUserId);
    }


    @Override
    protected final void setupActions() {
        super.setupActions();
        // Both comment bar buttons share one listener type, with a fresh instance for each.
        commentBar.initLeftButton();
        commentBar.initRightButton();
        commentBar.setLeftButtonListener(createClickListener());
        commentBar.setRightButtonListener(createClickListener());
    }

    private View.OnClickListener createClickListener() {
        return new MessageBoardClickListener(this);
    }

    /**
     * Runs only when the list holds exactly one header. The top block is therefore added once, and
     * a repeat call finds two headers and skips.
     */
    @Override
    protected final void addTopHeader(ListView listView) {
        if (listView.getHeaderViewsCount() == 1) {
            topCommentView = inflater.inflate(R.layout.message_board_top, null);
            topCommentView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            topCommentContainer = topCommentView.findViewById(R.id.top_comment);
            commentUserAvatar = (ImageView) topCommentView.findViewById(R.id.commentUserAvatar);
            talentIcon = (ImageView) topCommentView.findViewById(R.id.talent_icon);
            commentContent = (TextView) topCommentView.findViewById(R.id.commentContent);
            commentUserNickName = (TextView) topCommentView.findViewById(R.id.commentUserNickName);
            commentUser = (TextView) topCommentView.findViewById(R.id.comment_user);
            commentText = (TextView) topCommentView.findViewById(R.id.comment_txt);
            commentTime = (TextView) topCommentView.findViewById(R.id.commentTime);
            replyButton = (ImageView) topCommentView.findViewById(R.id.replyBtn);
            replyText = (TextView) topCommentView.findViewById(R.id.reply_text);
            dpImageLayout = topCommentView.findViewById(R.id.dp_img_lay);
            dpImage = (ImageView) topCommentView.findViewById(R.id.dp_img);
            // These parts of the top block are hidden in the layout's default and shown for the
            // board.
            commentUser.setVisibility(View.VISIBLE);
            commentText.setVisibility(View.VISIBLE);
            DrawableUtil.setColor(commentUser, R.color.white);
            replyButton.setVisibility(View.VISIBLE);
            replyText.setVisibility(View.VISIBLE);
            listView.addHeaderView(topCommentView);

        }
    }


    /**
     * The flag is ignored; the progress view is always hidden.
     */
    @Override
    protected final void hideProgress(boolean p) {
        progressView.setVisibility(View.GONE);
    }


    @Override
    public final void onRefreshComplete(boolean stillMore) {
        super.onRefreshComplete(stillMore);
        // The "newest" toast needs both more data and a non-empty adapter, so an empty board shows
        // no toast.
        if (stillMore && !adapter.isEmpty())
            ImageLoadUtils.showToast(resources.getString(R.string.isnewest));
    }

    @Override
    public final void replyTo(CYZSComment comment) {
        // Replies are addressed in the context of the viewed user's board.
        ReplyActivity.start(this, viewUserId, comment);
    }

    /**
     * Does nothing for a null or empty id, which matches the check in initData.
     */
    public static void start(Context context, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, MessageBoardActivity.class);
            intent.putExtra("view_user_Id", userId);
            context.startActivity(intent);
        }
    }

    @Override
    protected final String getPageName() {
        return "留言板页面";
    }

    @Override
    protected final String getTitleText() {
        return "留言板";
    }

    /**
     * Nothing is done here for comment actions.
     */
    @Override
    protected final void onCommentAction(String commentId, String commentMsg, CYZSComment comment, Handler handler) {
    }

    /**
     * Results are ignored on this page.
     */
    @Override
    public final void onResult(String result) {
    }

    @Override
    protected final com.dralalio.app.android.ui.fragment.CommentListCallback createFragment() {
        // The fragment callback is tied to this activity instance.
        return new MessageBoardCommentCallback(this);
    }
}
