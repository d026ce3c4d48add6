/*
 * Shows one page of a board's posts, either all of them or only the refined ones, in a
 * pull-to-refresh list topped by a board header. A single ForumPostLoader, created lazily with the
 * board id and refined flag, holds the post list the adapter shows, plus the board and its
 * channels. The header views are inflated and captured in onListViewReady, and bindBoard fills
 * them from the loader's board after an appended load. No load starts automatically: the first
 * page comes through fetchFirstPage and later pages through fetchNextPage.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ForumPostLoader;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.forum.ForumPostAdapter;
import com.dralalio.app.android.ui.page.forum.channel.ChannelAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.ShapeArrowView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public class ForumBoardListFragment extends BaseListFragment {
    /**
     * Package-visible so that RuleClickListener can read the loaded board's rule link.
     */
    ForumPostLoader boardRequest;
    private String boardId;
    private boolean refined;
    private CYZSRecyclerView postRecycler;
    private View header, moderatorContainer, threadListContainer, headerBackground,headerContent;
    private TextView nameText, threadCountText, replyCountText, descriptionText;
    private LinearLayout moderatorList;
    private CYZSDraweeView backgroundView;
    private ShapeTextView ruleButton;
    private ShapeArrowView moderatorArrow;
    private ChannelAdapter postAdapter;

    public static ForumBoardListFragment newInstance(String boardId, boolean refined) {
        ForumBoardListFragment fragment = new ForumBoardListFragment();
        Bundle extras = new Bundle();
        extras.putBoolean("is_refined", refined);
        extras.putString("board_id", boardId);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (null != extras) {
            // When there are no arguments, boardId stays null and refined stays false.
            boardId = extras.getString("board_id");
            refined = extras.getBoolean("is_refined");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the dividers drawn between list items.
        refreshListView.getRefreshableView().setDivider(null);
    }

    /**
     * Creates the loader at most once, so the adapter and every later load share the same loader
     * and dataList; the page setting is applied only at creation.
     */
    private void ensureBoardRequest() {
        if (boardRequest == null) {
            boardRequest = new ForumPostLoader(activity, boardId, refined);
            boardRequest.setPage(6);
        }
    }

    @Override
    protected void initAdapter() {
        // fetchFirstPage and fetchNextPage use boardRequest without a null check, so the loader
        // must exist before they run, and this is where it gets created.
        if (adapter == null) {
            ensureBoardRequest();
            // The adapter is given the loader's dataList rather than a list of its own.
            adapter = new ForumPostAdapter(activity, boardRequest.dataList);
        }
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout relativeLayout) {

    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


    }

    @Override
    protected String getRefreshKey() {
        return "ForumBoardActivity";
    }

    @Override
    public boolean shouldLoadOnStart() {
        // Returning false means this fragment starts no load by itself when it starts.
        return false;
    }

    @Override
    protected void fetchFirstPage() {
        boardRequest.load(createLoadTask(boardRequest));
    }

    @Override
    protected void fetchNextPage() {
        boardRequest.loadMore(createLoadTask(boardRequest));
    }

    @Override
    protected void onDataLoaded(DataMessage message, BaseDataLoader dataLoader, boolean loadNext, ListLoadCallback listLoadCallback) {
        super.onDataLoaded(message, dataLoader, loadNext, listLoadCallback);
        // The header is bound only for an appended result, when the loader reports current page 2
        // and holds a board; other loads leave the header as it was. The activity also gets the
        // board, which lets its post button click and broadcast take effect.
        if (message.isAppend() && boardRequest.getCurrentPage() == 2 && boardRequest.board != null) {
            if (activity instanceof ForumBoardActivity) {
                ((ForumBoardActivity) activity).setBoard(boardRequest.board);
            }
            bindBoard(boardRequest.board);
        }
    }

    @Override
    protected void onListViewReady(ListView listView) {
        // Inflated with no parent and then added as a list header; bindBoard writes to the view
        // references captured here, so it must not run before this method.
        header = layoutInflater.inflate(R.layout.layout_board_header, null);
        headerContent = header.findViewById(R.id.header_content);
        nameText = (TextView) header.findViewById(R.id.board_name);
        descriptionText = (TextView) header.findViewById(R.id.board_desc);
        ruleButton = (ShapeTextView) header.findViewById(R.id.rule_button);
        moderatorArrow = (ShapeArrowView) header.findViewById(R.id.moderator_arrow);
        threadCountText = (TextView) header.findViewById(R.id.thread_count);
        replyCountText = (TextView) header.findViewById(R.id.reply_count);
        headerBackground = header.findViewById(R.id.background_color);
        backgroundView = (CYZSDraweeView) header.findViewById(R.id.board_background);
        moderatorContainer = header.findViewById(R.id.moderator_container);
        moderatorList = (LinearLayout) header.findViewById(R.id.moderator_list);
        threadListContainer = header.findViewById(R.id.thread_list_container);
        postRecycler = (CYZSRecyclerView) header.findViewById(R.id.post_list);
        // The channel strip scrolls horizontally and is not reversed; BoardItemDecoration sets the
        // left gaps between its items.
        postRecycler.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL,false);
        postRecycler.addItemDecoration(new BoardItemDecoration(this));
        ruleButton.setOnClickListener(new RuleClickListener(this));
        listView.addHeaderView(header);
    }

    private void bindBoard(CYZSBoard board) {
        headerContent.setVisibility(View.VISIBLE);
        // An empty moderator list hides the whole moderator section.
        if (board.moderators.size() == 0) {
            moderatorContainer.setVisibility(View.GONE);
        } else {
            moderatorContainer.setVisibility(View.VISIBLE);
            // Clearing first stops a repeated bind from stacking duplicate avatars.
            moderatorList.removeAllViews();
            int margin = ScreenUtils.dpToPx(5.0F);
            int size = ScreenUtils.dpToPx(35.0F);
            for (int i = 0; i < board.moderators.size(); i++) {
                CYZSDraweeView draweeView = (CYZSDraweeView) layoutInflater.inflate(R.layout.layout_board_moderator, null);
                ImageLoadUtils.loadImage(board.moderators.get(i).avatar, draweeView);
                moderatorList.addView(draweeView);
                // The params are read after addView, because a view inflated without a parent gets
                // default LinearLayout.LayoutParams only when it is added. Each avatar becomes 35
                // dp square, with 5 dp margins on the left and right.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) draweeView.getLayoutParams();
                lp.width = size;
                lp.height = size;
                lp.setMargins(margin, 0, margin, 0);
                // The moderator is stored as the tag, and ModeratorClickListener reads it back on
                // click.
                draweeView.setTag(board.moderators.get(i));
                draweeView.setOnClickListener(new ModeratorClickListener(this, draweeView));
            }
        }
        // A null or empty channel list hides the strip. Otherwise the adapter is built once with
        // the current list, and later binds only call notifyDataSetChanged on it.
        if (boardRequest.channels == null || boardRequest.channels.size() == 0) {
            threadListContainer.setVisibility(View.GONE);
        } else {
            threadListContainer.setVisibility(View.VISIBLE);
            if (postAdapter == null) {
                postAdapter = new ChannelAdapter(activity, boardRequest.channels);
                postRecycler.setAdapter(postAdapter);
            } else {
                postAdapter.notifyDataSetChanged();
            }
        }
        nameText.setText(board.name);
        descriptionText.setText(board.description);
        threadCountText.setText(resources.getString(R.string.board_thread_count, board.threadCount));
        replyCountText.setText(resources.getString(R.string.board_reply_count, board.replyCount));
        ruleButton.setText("版规");
        moderatorArrow.setText("版主");
        // The image loads only when one is given; without one, backgroundView keeps whatever it
        // showed before.
        if (board.backgroundImage != null && !TextUtils.isEmpty(board.backgroundImage.image)) {
            ImageLoadUtils.loadImageSize600(board.backgroundImage.image, backgroundView, null);
        }
        // The name, the counts, the rule button, the moderator arrow and the header background all
        // share one colour. It is white by default, or board.color when that parses, such as
        // "#ff6600"; a string that won't parse is logged and white is kept.
        int color = Color.WHITE;
        if (!TextUtils.isEmpty(board.color)) {
            try {
                color = Color.parseColor(board.color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        nameText.setTextColor(color);
        threadCountText.setTextColor(color);
        replyCountText.setTextColor(color);
        ruleButton.setTextColor(color);
        ruleButton.setStrokeColor(color);
        moderatorArrow.setFillColor(color);
        // Asks for a redraw so that the new fill colour shows.
        moderatorArrow.invalidate();
        headerBackground.setBackgroundColor(color);
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        // BOTH turns on the pull gesture at both the top and the bottom of the list.
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

}
