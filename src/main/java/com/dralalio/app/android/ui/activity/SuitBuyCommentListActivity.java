/*
 * Lists the buyer comments for one suit, with a header row that shows the total comment count.
 * start opens the screen only when both the suit id and the viewing user id are non-empty.
 * initAdapter creates the data object and adapter once. loadData and refreshData both reload from
 * the start, and loadMore appends. The comment callback gets this activity, and updateCountText
 * colours the number inside the count text.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.GoodBuyCommentAdapter;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.SuitCommentData;

/**
 * 搭配购买评论列表页面
 */
public class SuitBuyCommentListActivity extends BaseListActivity {

    private SuitCommentData commentData;
    private String suitId;
    private String viewUserId;
    private TextView countView;

    public static void start(Context context, String suitId, String viewUserId) {
        if (!TextUtils.isEmpty(suitId)) {
            if (!TextUtils.isEmpty(viewUserId)) {
                Intent it = new Intent(context, SuitBuyCommentListActivity.class);
                it.putExtra("suit_id", suitId);
                it.putExtra("view_user_id", viewUserId);
                context.startActivity(it);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the base onCreate, so initAdapter has both ids when it builds
        // SuitCommentData.
        readExtras();
        super.onCreate(savedInstanceState);
        ((ListView) this.pullToRefreshListView.getRefreshableView()).setDivider(null);
    }

    private void readExtras() {
        Intent intent = getIntent();
        suitId = intent.getStringExtra("suit_id");
        viewUserId = intent.getStringExtra("view_user_id");
    }

    @Override
    protected PullToRefreshBase.Mode ensureDelegate() {
        // Pulling works only from the bottom of the list, not from the top.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    protected void onPageChanged(int dir) {

    }

    @Override
    protected AbsListView.OnScrollListener reportPageDuration() {
        return defaultScrollListener;
    }

    @Override
    protected void initAdapter() {
        // commentData is created only together with the adapter. If an adapter already exists,
        // commentData is not rebuilt.
        if (adapter == null) {
            commentData = new SuitCommentData(this, viewUserId, suitId);
            adapter = new GoodBuyCommentAdapter(this, commentData.list);
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void loadData() {
        commentData.load(createCommentCallback(true));
    }

    @Override
    protected void loadMore() {
        commentData.loadMore(createCommentCallback(false));
    }

    @Override
    public void refreshData() {
        // Same call as loadData; isFromStart true tells the callback that the list starts over.
        commentData.load(createCommentCallback(true));
    }

    private DataCallback<CYZSComment> createCommentCallback(boolean isFromStart) {
        return new CommentLoadCallback(this, isFromStart);
    }

    final void updateCountText() {
        // Needs addCountHeader to have set countView and commentData to exist before this is
        // called.
        String str = resources.getString(R.string.suit_buy_comment_count, commentData.totalCount);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)),
                1, String.valueOf(commentData.totalCount).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countView.setText(builder);
    }

    @Override
    protected void addCountHeader(ListView listView) {
        View countHeader = inflater.inflate(R.layout.suit_buy_comment_head, null);
        // countView is kept so updateCountText can rewrite the header later.
        countView = (TextView) countHeader.findViewById(R.id.suit_buy_comment_count);
        listView.addHeaderView(countHeader);
    }

    @Override
    protected void initTitle(RelativeLayout title) {
        View titleView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1,
                (int) resources.getDimension(R.dimen.header_height));
        if (titleView != null) {
            ((TextView) titleView.findViewById(R.id.title_txt)).setText(R.string.suit_buy_comment);
            title.addView(titleView, params);
        }
    }
}
