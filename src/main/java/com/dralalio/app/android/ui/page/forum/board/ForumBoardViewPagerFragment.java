/*
 * Holds the board's two list pages in a view pager: page 0 lists all posts and page 1 only the
 * refined ones, each one a ForumBoardListFragment for the same board. It opens on page 1 when
 * created with the refined flag set. It reports every page switch to ForumBoardActivity.setRefined
 * so that the tabs follow swipes, and refreshFragments reloads both pages.
 */
package com.dralalio.app.android.ui.page.forum.board;

import android.os.Bundle;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;

public class ForumBoardViewPagerFragment extends BaseViewPagerFragment {
    private ForumBoardListFragment listFragment, refinedFragment;
    private String boardId;
    private boolean refined;

    public static ForumBoardViewPagerFragment newInstance(String boardId, boolean refined) {
        ForumBoardViewPagerFragment fragment = new ForumBoardViewPagerFragment();
        Bundle extras = new Bundle();
        extras.putString("board_id", boardId);
        extras.putBoolean("is_refined", refined);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (null != extras) {
            boardId = extras.getString("board_id");
            refined = extras.getBoolean("is_refined");
        }
    }

    @Override
    protected void onViewPagerReady() {
        super.onViewPagerReady();
        // The switch needs both the pager and its adapter to exist; without them no page is
        // selected here.
        if(refined && viewPager != null && viewPager.getAdapter() != null){
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected int getPageCount() {
        return 2;
    }

    @Override
    protected BaseFragment createFragment(int i) {
        switch (i){
            // The created fragments are kept in fields so refreshFragments can reach them; a page
            // that was never created stays null and is skipped.
            case 0:
                listFragment = ForumBoardListFragment.newInstance(boardId, false);
                return listFragment;
            case 1:
                refinedFragment = ForumBoardListFragment.newInstance(boardId, true);
                return refinedFragment;
            default:
                return new BaseFragment();
        }
    }

    @Override
    protected void onPageSwitched(int i) {
        // Every index other than 1, including 0, maps to the all tab.
        boolean refined = false;
        if(i == 1){
            refined = true;
        }
        if(activity instanceof ForumBoardActivity){
            (( ForumBoardActivity)activity).setRefined(refined);
        }
    }

    public void refreshFragments() {
        if(listFragment != null){
            listFragment.reloadFirstPage();
        }
        if(refinedFragment != null){
            refinedFragment.reloadFirstPage();
        }
    }

}
