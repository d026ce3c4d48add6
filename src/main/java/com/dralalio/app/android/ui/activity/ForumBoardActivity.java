/*
 * Shows one board's posts by hosting a BoardPostFragment under two tab buttons whose colors mark
 * whether the refined or the newest view is active. onCreate takes the board id and refined flag
 * from the Intent extras that start writes, colors the tabs, registers refreshReceiver through
 * AppContextHolder for the "cyzs_change_post_forum_btn" action, attaches or reuses the fragment,
 * and then wires the click listeners. onDestroy unregisters that receiver. A result with request
 * code 38 and RESULT_OK schedules a DelayedBoardRefreshTask 600 ms later.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.ui.fragment.BoardPostFragment;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 话题圈子界面
 */
public class ForumBoardActivity extends BaseActivity {

    /** 最新话题 */
    private ShapeTextView newPostTab;
    /** 精华话题 */
    private ShapeTextView refinedPostTab;
    ImageView sendButton;
    private String boardId;
    BoardPostFragment boardFragment;
    boolean isRefined;

    CYZSBoard board;

    /**
     * Built with this activity and registered through AppContextHolder rather than on the activity
     * itself, so it stays registered until onDestroy unregisters it.
     */
    private BroadcastReceiver refreshReceiver = new BoardRefreshReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate. A missing "is_refined" gives false and a
        // missing "board_id" leaves boardId null.
        isRefined = getIntent().getBooleanExtra("is_refined", false);
        boardId = getIntent().getStringExtra("board_id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_board_activity_layout);
        sendButton = (ImageView) findViewById(R.id.forum_send);
        newPostTab = (ShapeTextView) findViewById(R.id.new_post_tab);
        refinedPostTab = (ShapeTextView) findViewById(R.id.refined_post_tab);

        // Has to come after the findViewById calls, because setRefined recolors both tab views.
        setRefined(isRefined);
        IntentFilter filter = new IntentFilter("cyzs_change_post_forum_btn");
        AppContextHolder.getInstance().registerReceiver(refreshReceiver, filter);
        // Runs after boardId and isRefined are set, since a new fragment is built from them.
        ensureDelegate();
        reportPageDuration();
    }

    /**
     * If the fragment_root container already holds a BoardPostFragment, for example one the
     * fragment manager restored after recreation, that instance is reused and no second one is
     * added. commitAllowingStateLoss lets the add go through even after the activity state has
     * been saved.
     */
    private void ensureDelegate() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_root) instanceof BoardPostFragment) {
            boardFragment = (BoardPostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_root);
            return;
        }
        boardFragment = BoardPostFragment.newInstance(boardId, isRefined);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_root, boardFragment)
                .commitAllowingStateLoss();
    }

    public void setBoard(CYZSBoard board) {
        this.board = board;
    }

    /**
     * Despite its name, this only attaches click listeners to the send button and both tabs, and
     * each listener is given this activity.
     */
    private void reportPageDuration() {
        sendButton.setOnClickListener(new SendButtonClickListener(this));

        newPostTab.setOnClickListener(new NewPostTabClickListener(this));

        refinedPostTab.setOnClickListener(new RefinedPostTabClickListener(this));
    }

    /**
     * The active tab gets a purple fill with white text and the other tab the reverse. The flag is
     * stored afterwards, and the fragment is not told about the change here.
     */
    public void setRefined(boolean isRefined) {
        if (isRefined) {
            newPostTab.setFillColor(resources.getColor(R.color.white));
            newPostTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            refinedPostTab.setFillColor(resources.getColor(R.color.cyzs_purple_D075EA));
            refinedPostTab.setTextColor(resources.getColor(R.color.white));
        } else {
            newPostTab.setFillColor(resources.getColor(R.color.cyzs_purple_D075EA));
            newPostTab.setTextColor(resources.getColor(R.color.white));
            refinedPostTab.setFillColor(resources.getColor(R.color.white));
            refinedPostTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
        }

        this.isRefined = isRefined;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every other request code, and any result other than RESULT_OK, is ignored. The task is
        // posted on sendButton so that it runs 600 ms later on the UI thread.
        if (requestCode == 38 && resultCode == RESULT_OK) {
            sendButton.postDelayed(new DelayedBoardRefreshTask(this), 600);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An IllegalArgumentException from unregistering is printed instead of being thrown, so
        // destruction continues.
        try {
            AppContextHolder.getInstance().unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the same two extra keys that onCreate reads.
     */
    public static void start(Context context, String boardId, boolean isRefined) {
        Intent intent = new Intent(context, ForumBoardActivity.class);
        intent.putExtra("board_id", boardId);
        intent.putExtra("is_refined", isRefined);
        context.startActivity(intent);
    }
}
