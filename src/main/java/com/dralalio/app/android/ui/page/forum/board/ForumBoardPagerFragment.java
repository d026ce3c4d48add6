/*
 * Hosts two BoardListFragment pages for one board: position 0 is the latest list and position 1
 * the refined list. The arguments carry the board id and whether to open on the refined page, and
 * onViewPagerReady applies that choice. Page changes are reported to a ForumBoardActivity host
 * through updateTabs. initViews refreshes whichever pages exist.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.os.Bundle;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.PagerFragment;

/**
 * 版块最新和精华分页Fragment
 */
public class ForumBoardPagerFragment extends PagerFragment {
    private String boardId;
    private boolean isRefined;
    /**
     * Each stays null until the pager creates that page, which is why initViews checks both.
     */
    private BoardListFragment normalFragment, refinedFragment;

    public static ForumBoardPagerFragment newInstance(String boardId, boolean isRefined) {
        ForumBoardPagerFragment f = new ForumBoardPagerFragment();
        Bundle args = new Bundle();
        args.putString("board_id", boardId);
        args.putBoolean("is_refined", isRefined);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            boardId = args.getString("board_id");
            isRefined = args.getBoolean("is_refined");
        }
    }

    @Override
    protected void onViewPagerReady() {
        super.onViewPagerReady();
        // Switches to the refined page only once the pager and its adapter exist.
        if (isRefined && viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected int getPageCount() {
        // Must match the cases handled in createFragment; any other position would get a plain
        // BaseFragment.
        return 2;
    }

    @Override
    protected BaseFragment createFragment(int position) {
        BaseFragment page;
        switch (position) {
            case 0:
                normalFragment = BoardListFragment.newInstance(boardId, false);
                page = normalFragment;
                break;
            case 1:
                refinedFragment = BoardListFragment.newInstance(boardId, true);
                page = refinedFragment;
                break;
            default:
                page = new BaseFragment();
                break;
        }
        return page;
    }

    @Override
    protected void onPageSelected(int position) {
        // Passes true only when the refined page is selected.
        if (activity instanceof ForumBoardActivity) {
            ((ForumBoardActivity) activity).updateTabs(position == 1);
        }
    }

    public void initViews() {
        if (normalFragment != null) {
            normalFragment.refreshFromTop();
        }
        if (refinedFragment != null) {
            refinedFragment.refreshFromTop();
        }
    }
}
