/*
 * Hosts a forum board page: it reads the board id and refined flag from the launch intent, adds a
 * two-page pager fragment and keeps the all and refined tab colours in step with the flag. Tab
 * clicks, pager page switches and onCreate change the flag through setRefined, so the flag and the
 * tab colours move together. The board object is handed in by a list fragment once its data
 * arrives, and until then the post button click and the post button broadcast have no effect. A
 * successful result from the post screen schedules a reload of both list pages.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.widget.ShapeTextView;

public class ForumBoardActivity extends BaseActivity {
    ImageView postButton;
    private ShapeTextView allTab, refinedTab;
    ForumBoardViewPagerFragment viewPagerFragment;
    private String boardId;
    boolean refined;
    CYZSBoard board;
    private BroadcastReceiver receiver = new PostButtonReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; a missing is_refined extra gives false, so the page opens on
        // the all tab.
        refined = getIntent().getBooleanExtra("is_refined", false);
        boardId = getIntent().getStringExtra("board_id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_board);
        postButton = (ImageView) findViewById(R.id.post_button);
        allTab = (ShapeTextView) findViewById(R.id.all_tab);
        refinedTab = (ShapeTextView) findViewById(R.id.refined_tab);
        // The tabs must be looked up before this call, since setRefined writes to both of them.
        setRefined(refined);
        IntentFilter filter = new IntentFilter("cyzs_change_post_forum_btn");
        // Registered here and unregistered in onDestroy; the receiver toggles postButton, which is
        // already bound above.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(receiver, filter);
        initFragment();
        initListeners();
        // Built after boardId has been read from the intent, so board id 12 gives "boardId=12".
        queryParams = "boardId=" + boardId;
    }
    private void initFragment() {
        // A fragment restored with the saved state is kept, not added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof ForumBoardViewPagerFragment) {
            viewPagerFragment = (ForumBoardViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.content_layout);
            return;
        }
        viewPagerFragment = ForumBoardViewPagerFragment.newInstance(boardId, refined);
        getSupportFragmentManager().beginTransaction().add(R.id.content_layout, viewPagerFragment).commitAllowingStateLoss();
    }
    public void setBoard(CYZSBoard board) {
        this.board = board;
    }

    private void initListeners() {
        postButton.setOnClickListener(new PostClickListener(this));
        allTab.setOnClickListener(new AllTabClickListener(this));
        refinedTab.setOnClickListener(new RefinedTabClickListener(this));
    }
    /**
     * Repaints the two tabs as a pair, with the selected one filled cl_2d2d2d and given white text
     * and the other one the reverse, then stores the flag. It does not move the pager, so callers
     * that need a page change also call setCurrentItem.
     */
    public void setRefined(boolean refined) {
        if (refined) {
            allTab.setFillColor(resources.getColor(R.color.cl_ffffff));
            allTab.setTextColor(resources.getColor(R.color.cl_2d2d2d));
            refinedTab.setFillColor(resources.getColor(R.color.cl_2d2d2d));
            refinedTab.setTextColor(resources.getColor(R.color.cl_ffffff));
        } else {
            allTab.setFillColor(resources.getColor(R.color.cl_2d2d2d));
            allTab.setTextColor(resources.getColor(R.color.cl_ffffff));
            refinedTab.setFillColor(resources.getColor(R.color.cl_ffffff));
            refinedTab.setTextColor(resources.getColor(R.color.cl_2d2d2d));
        }
        this.refined = refined;
    }

    @Override
    protected String getPageUrlPath() {
        return "forumBoard";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 38 is the request code PostClickListener passes to startPostForResult, so only a
        // successful post started from this page triggers a refresh.
        if (requestCode == 38 && resultCode == RESULT_OK) {
            // The reload is posted through the button's view 600 ms later; RefreshFragmentsTask
            // skips it when no pager fragment exists.
            postButton.postDelayed(new RefreshFragmentsTask(this), 600);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any IllegalArgumentException from unregistering is logged and swallowed so that teardown
        // goes on.
        try {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(receiver);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Puts in the two extras that onCreate reads; isRefined true makes the pager open on its
     * second page.
     */
    public static void start(Context context, String boardId, boolean isRefined) {
        Intent intent = new Intent(context, ForumBoardActivity.class);
        intent.putExtra("board_id", boardId);
        intent.putExtra("is_refined", isRefined);
        context.startActivity(intent);
    }

}
