/*
 * Shows one board's post list, either latest or refined, under a header describing the board.
 * newInstance stores the board id and refined flag as arguments, and onCreate reads them back.
 * initAdapter creates a single PostLoader and gives its dataList to the adapter. loadData
 * refreshes through it and onRefreshStart loads more. onDataLoaded fills the header once a board
 * arrives and passes it to a ForumBoardActivity host. onListReady must inflate the header before
 * bindBoard runs, because bindBoard writes into those cached views.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.data.DataSource;
import com.dralalio.app.android.data.PostLoader;
import com.dralalio.app.android.ui.base.fragment.BooleanCallback;
import com.dralalio.app.android.ui.base.fragment.ListFragment;
import com.dralalio.app.android.ui.page.forum.ForumPostAdapter;
import com.dralalio.app.android.ui.page.forum.channel.ChannelAdapter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.ShapeArrowView;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 版块详情页面的单个post列表
 */
public class BoardListFragment extends ListFragment {
    private String boardId;
    private boolean isRefined;
    private CYZSRecyclerView channelList;
    private ChannelAdapter channelAdapter;
    /**
     * Package-private so BoardRulesClickListener can read the loaded board. It is created only
     * once, by loadBoardData, and supplies dataList, board and channels.
     */
    PostLoader boardDataManager;

    private View backgroundLayout, moderatorLayout, channelLayout, headerView;
    private LinearLayout moderatorContainer;
    private TextView titleText, contentText;
    private ShapeTextView rulesButton;
    private ShapeArrowView moderatorNoteView;
    private TextView postCountText, replyCountText;
    private View divider;
    private CYZSDraweeView headerImage;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after the base class has set up the pull-to-refresh list, then clears the divider
        // of the wrapped ListView so posts draw without separator lines.
        super.onActivityCreated(savedInstanceState);
        ((ListView) listView.getRefreshableView()).setDivider(null);
    }

    /**
     * Keeping the values in the arguments bundle, under the same keys onCreate reads, lets them
     * survive the fragment being recreated.
     */
    public static BoardListFragment newInstance(String boardId, boolean isRefined) {
        BoardListFragment f = new BoardListFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_refined", isRefined);
        args.putString("board_id", boardId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, boardId stays null and isRefined stays false.
        if (args != null) {
            boardId = args.getString("board_id");
            isRefined = args.getBoolean("is_refined");
        }
    }

    /**
     * Creates the loader only on the first call, so later calls keep the instance whose dataList
     * the adapter was given.
     */
    private void loadBoardData() {
        if (boardDataManager == null) {
            boardDataManager = new PostLoader(activity, boardId, isRefined);
            boardDataManager.setChannelId(6);
        }
    }

    @Override
    protected void initAdapter() {
        // The loader and the adapter are built together the first time, so loadData and
        // onRefreshStart can rely on boardDataManager being set.
        if (adapter == null) {
            loadBoardData();
            adapter = new ForumPostAdapter(activity, boardDataManager.dataList);
        }
    }

    @Override
    protected void onTitleReady(RelativeLayout titleLayout) {

    }

    @Override
    protected void loadData() {
        boardDataManager.refresh(createDataCallback(boardDataManager));
    }

    /**
     * The pull action asks the loader for the next page rather than reloading from the start.
     */
    @Override
    protected void onRefreshStart() {
        boardDataManager.loadMore(createDataCallback(boardDataManager));
    }

    @Override
    protected void onDataLoaded(DataResult result, DataSource from, boolean notify, BooleanCallback setState) {
        // Lets the base class handle the list result first. The header is only touched when the
        // result succeeded, the loader state is 2 and a board is present; otherwise it keeps its
        // previous content.
        super.onDataLoaded(result, from, notify, setState);
        if (result.isSuccess() && boardDataManager.getState() == 2 && boardDataManager.board != null) {
            if (activity instanceof ForumBoardActivity) {
                ((ForumBoardActivity) activity).setBoard(boardDataManager.board);
            }
            bindBoard(boardDataManager.board);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onListReady(ListView listView) {
        // Inflates the header, caches its views for bindBoard and attaches it as a list header, so
        // list positions count the header too.
        headerView = layoutInflater.inflate(R.layout.forum_board_header_lay, null);
        backgroundLayout = headerView.findViewById(R.id.background_lay);
        titleText = (TextView) headerView.findViewById(R.id.board_head_title);
        contentText = (TextView) headerView.findViewById(R.id.board_head_content);
        rulesButton = (ShapeTextView) headerView.findViewById(R.id.board_rules);
        moderatorNoteView = (ShapeArrowView) headerView.findViewById(R.id.board_moderator_note);
        postCountText = (TextView) headerView.findViewById(R.id.board_head_post);
        replyCountText = (TextView) headerView.findViewById(R.id.board_head_reply);
        divider = headerView.findViewById(R.id.line);
        headerImage = (CYZSDraweeView) headerView.findViewById(R.id.board_head_image);
        moderatorLayout = headerView.findViewById(R.id.moderator_lay);
        moderatorContainer = (LinearLayout) headerView.findViewById(R.id.horizontal_moderator);
        channelLayout = headerView.findViewById(R.id.channel_lay);
        channelList = (CYZSRecyclerView) headerView.findViewById(R.id.channel_list);
        channelList.setLinearLayout(0, false);
        channelList.addItemDecoration(new ChannelSpacingDecoration(this));
        rulesButton.setOnClickListener(new BoardRulesClickListener(this));
        listView.addHeaderView(headerView);
    }


    /**
     * Rebuilds the whole header from the board: moderator avatars, channel strip, texts,
     * background image and one text colour shared by all tinted views.
     */
    private void bindBoard(CYZSBoard board) {
        backgroundLayout.setVisibility(View.VISIBLE);
        // Hides the moderator row for an empty list; board.moderators must not be null.
        if (board.moderators.size() == 0) {
            moderatorLayout.setVisibility(View.GONE);
        } else {
            moderatorLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated loads from stacking duplicate avatars.
            moderatorContainer.removeAllViews();
            // Each avatar is a 35dp square with 5dp on each side, so each one takes 45dp of row
            // width.
            int margin = ScreenUtils.dpToPx(5.0f);
            int width = ScreenUtils.dpToPx(35.0f);
            for (int i = 0; i < board.moderators.size(); i++) {
                CYZSDraweeView avatarView = (CYZSDraweeView) layoutInflater.inflate(R.layout.image_round_item, null);
                ImageLoadUtils.loadImage(board.moderators.get(i).avatar, avatarView);
                moderatorContainer.addView(avatarView);
                // The layout params are read after addView. The view was inflated with a null
                // parent, and LinearLayout assigns its default LinearLayout.LayoutParams when the
                // view is added, which makes the cast valid.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParams.setMargins(margin, 0, margin, 0);
                // Each avatar carries its own moderator object as its tag and gets its own click
                // listener.
                avatarView.setTag(board.moderators.get(i));
                avatarView.setOnClickListener(new ModeratorClickListener(this, avatarView));
            }
        }
        // A null or empty channel list hides the strip. The adapter is built once; later loads
        // only call notifyDataSetChanged on the adapter that holds the list it was built with.
        if (boardDataManager.channels == null || boardDataManager.channels.size() == 0) {
            channelLayout.setVisibility(View.GONE);
        } else {
            channelLayout.setVisibility(View.VISIBLE);
            if (channelAdapter == null) {
                channelAdapter = new ChannelAdapter(activity, boardDataManager.channels);
                channelList.setAdapter(channelAdapter);
            } else {
                channelAdapter.notifyDataSetChanged();
            }
        }
        titleText.setText(board.name);
        contentText.setText(board.description);
        postCountText.setText(resources.getString(R.string.board_post_count, board.threadCount));
        replyCountText.setText(resources.getString(R.string.board_reply_count, board.replyCount));
        rulesButton.setText("版规");
        moderatorNoteView.setText("版主");
        // The background image loads only when one is given; otherwise headerImage keeps whatever
        // it showed before.
        if (board.backgroundImage != null && !TextUtils.isEmpty(board.backgroundImage.image)) {
            ImageLoadUtils.loadImageSize600(board.backgroundImage.image, headerImage, null);
        }
        // The colour defaults to white. An empty color string also gives white. An unparsable
        // string makes parseColor throw IllegalArgumentException, which is caught and leaves
        // white, while "#FF0000" gives red.
        int textColor = Color.WHITE;
        try {
            textColor = TextUtils.isEmpty(board.color) ? Color.WHITE : Color.parseColor(board.color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        titleText.setTextColor(textColor);
        postCountText.setTextColor(textColor);
        replyCountText.setTextColor(textColor);
        rulesButton.setTextColor(textColor);
        rulesButton.setStrokeColor(textColor);
        moderatorNoteView.setFillColor(textColor);
        // Forces a redraw after the fill colour change.
        moderatorNoteView.invalidate();
        divider.setBackgroundColor(textColor);
    }

    @Override
    protected Mode getRefreshMode() {
        // Lets the list be pulled from both the top and the bottom.
        return Mode.BOTH;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected boolean canScrollToTop() {
        return false;
    }

    @Override
    protected String getCacheKey() {
        // Separates the cache per board and list, e.g. board "12" refined gives
        // "ForumBoardActivity_12_true" and latest gives "ForumBoardActivity_12_false".
        return "ForumBoardActivity_" + boardId + "_" + isRefined;
    }
}
