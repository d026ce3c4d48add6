package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CommentAdapter;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.data.MessageBoardData;

/** 消息对话
 *
 */
public class MessageDialogActivity extends BaseCommentListActivity {

    String viewUserId;
    private String commentId;
    CYZSComment comment;
    private UserController userController;

    /**
     * Only the user id decides success; commentId may be null and is passed on as it is.
     */
    @Override
    protected final boolean initData() {
        userController = new UserController(this);
        Intent intent = getIntent();
        viewUserId = intent.getStringExtra("view_user_Id");
        commentId = intent.getStringExtra("view_comment_Id");
        if (dataSource == null)
            dataSource = new MessageBoardData(viewUserId);
        return !TextUtils.isEmpty(viewUserId);
    }

    @Override
    protected final void setupActions() {
        super.setupActions();
        commentBar.initLeftButton();
        commentBar.initRightButton();
        commentBar.setLeftButtonListener(createClickListener());
        commentBar.setRightButtonListener(createClickListener());
    }

    private View.OnClickListener createClickListener() {
        return new MessageDialogClickListener(this);
    }

    /**
     * List type 3 marks the dialog view; the board uses 2.
     */
    @Override
    protected final void setupAdapter() {
        super.setupAdapter();
        ((CommentAdapter) adapter).setListType(3);
        ((CommentAdapter) adapter).setUserId(viewUserId);
    }

    /**
     * Replaces the default title bar with one holding a back button and a link to the same user's
     * message board.
     */
    @Override
    protected final void addTitleBar(RelativeLayout container) {
        View titleView = inflater.inflate(R.layout.title_has_gototext,null);
        // Full width and header_height tall, with a bottom margin of title_bg_margin_bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)resources.getDimension(R.dimen.header_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        // Nothing is added or wired when inflation yields no view.
        if (titleView != null) {
            container.addView(titleView, params);
            titleView.findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            titleText=(TextView) titleView.findViewById(R.id.title_txt);
            titleView.findViewById(R.id.goto_lay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageBoardActivity.start(MessageDialogActivity.this,viewUserId);
                }
            });
            ((TextView)titleView.findViewById(R.id.goto_text)).setText(R.string.enter_message_board);
        }
    }

    @Override
    protected final String getTitleText() {
        return "消息详情";
    }

    /**
     * Pull-to-refresh is off, so data only comes through loadData.
     */
    @Override
    protected final com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED;
    }

    /**
     * Loads one conversation by user and comment id through the controller, not through
     * dataSource.
     */
    @Override
    protected final void loadData() {
        userController.getMessageDialog(viewUserId, commentId, new MessageDialogLoadCallback(this));
    }

    @Override
    protected final void onNoDataLoaded() {
    }

    @Override
    protected final void onCommentAction(String commentId, String commentMsg, CYZSComment comment, Handler handler) {
    }

    @Override
    public final void replyTo(CYZSComment comment) {
        ReplyActivity.start(this, viewUserId, comment);
    }

    /**
     * A null or empty userId starts nothing; commentId is not checked.
     */
    public static void start(Context context, String userId, String commentId) {
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, MessageDialogActivity.class);
            intent.putExtra("view_user_Id", userId);
            intent.putExtra("view_comment_Id", commentId);
            context.startActivity(intent);
        }
    }

    @Override
    protected final String getPageName() {
        return "留言板消息界面";
    }

    @Override
    public final void onResult(String result) {
    }
}
