/*
 * Lists the comments on one suit for one user, on top of BaseListRecyclerActivity. The suit id and
 * user id come from the launch intent and feed both the query string and the CommentLoader data
 * model. After each non-refresh load the page turns load-more on or off and shows a header with
 * the loader's total count in coloured text. start() is the entry point and does nothing unless
 * both ids are non-empty.
 */
package com.dralalio.app.android.ui.page.suit.commet;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.data.CommentLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;

import java.util.ArrayList;

/**
 * des: 搭配购买成功的评论查看页面
 */

public class SuitBuyCommentListActivity extends BaseListRecyclerActivity {
    /**
     * 搭配id
     */
    private String suitId;

    /**
     * 搭配用户id
     */
    private String viewUserId;

    /**
     * 条目0的评论条数
     */
    private TextView countView;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createCommentAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        // The CommentLoader captures viewUserId and suitId when it is built, so parseIntent must
        // already have set them by the time this runs.
        return createDataSource();
    }

    @Override
    protected void parseIntent(Intent data) {
        super.parseIntent(data);
        // The ids are read from getIntent() rather than from the data parameter.
        suitId = getIntent().getStringExtra("suit_id");
        viewUserId = getIntent().getStringExtra("view_user_id");
        queryParams = "suitId=" + suitId + "&userId=" + viewUserId;
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        // The title bar is inflated with no parent, so its layout params are built here with full
        // width and the page-title height; it is added only when inflation returned a view.
        View topView = layoutInflater.inflate(R.layout.activity_title_normal, null);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.page_title_in_page));
        if (null != topView) {
            ((TextView) topView.findViewById(R.id.title_text)).setText(R.string.suit_comment_detail_title);
            topLayout.addView(topView, topParams);
        }
    }

    protected SuitBuyCommentAdapter createCommentAdapter() {
        return new SuitBuyCommentAdapter(this, new ArrayList<CYZSComment>());
    }

    protected CommentLoader createDataSource() {
        return new CommentLoader(this, viewUserId, suitId);
    }

    @Override
    protected void onLoadResult(boolean isRefresh, DataMessage result) {
        super.onLoadResult(isRefresh, result);
        // Refresh loads skip this block. Otherwise load-more is enabled only when the adapter
        // holds more than 6 items (7 enables it, 6 does not), and the header is shown only for a
        // positive loader count.
        if (!isRefresh) {
            updateLoadMoreState(((SuitBuyCommentAdapter) adapter).getItemCount() > 6);
            if (((CommentLoader) dataModel).count > 0) {
                updateCountView();
            }
        }
    }

    private void updateCountView() {
        // The header is inflated and added once, and later calls reuse countView, so repeated
        // loads never stack headers.
        if (countView == null) {
            View countLayout = layoutInflater.inflate(R.layout.item_suit_comment_header, null);
            countView = (TextView) countLayout.findViewById(R.id.comment_count_text);
            recyclerView.addHeaderView(countLayout, true);
        }
        String count = resources.getString(R.string.commemt_count_format, ((CommentLoader) dataModel).count);
        SpannableString sp = new SpannableString(count);
        // The colour span runs from index 1 to the digit count plus 2 (exclusive); for a count of
        // 12 that is characters 1 through 3.
        sp.setSpan(new ForegroundColorSpan(resources.getColor(R.color.counter_limited_color)), 1, String.valueOf(((CommentLoader) dataModel).count).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countView.setText(sp);
    }

    @Override
    protected int getItemSpacing() {
        // Rows are laid out with no spacing between them.
        return 0;
    }

    public static void start(Context context, String suitId, String viewUserId) {
        // A null or empty id makes this a no-op, so the page is never opened without both ids.
        if (!TextUtils.isEmpty(suitId) && !TextUtils.isEmpty(viewUserId)) {
            Intent commentActivity = new Intent(context, SuitBuyCommentListActivity.class);
            commentActivity.putExtra("suit_id", suitId);
            commentActivity.putExtra("view_user_id", viewUserId);
            context.startActivity(commentActivity);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "suitCommentList";
    }
}
