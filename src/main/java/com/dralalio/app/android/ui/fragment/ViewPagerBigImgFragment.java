/*
 * Pages through full-size suit images passed in as a Parcelable list, starting at a given
 * position. The arguments supply an isTStage flag that picks the bottom-bar layout and which
 * controls get bound. Each page change updates the "n/total" text, lazily loads the selected page,
 * and decides whether the top bar and the action buttons are visible. A boolean in AppSettings
 * forces them visible for one page change after the initial jump.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;

/**
 * 类描述：装大图的ViewPager
 *
 */
public class ViewPagerBigImgFragment extends BaseViewPagerFragment {

    private TextView collectCountView;

    View topBar;
    ImageView collectIcon;
    private View bottomBar;

    private TextView positionView;

    private TextView collectCountText;

    private TextView commentCountText;

    private View leftButton;

    private View rightButton;

    /**
     * Filled once from the "suitList" argument by initSuitList. Its size is the page count, and
     * getSuitAt indexes into it.
     */
    private ArrayList<CYZSSuit> suits = new ArrayList<CYZSSuit>();
    int currentPosition = 0;
    private boolean isTStage = false;


    public static ViewPagerBigImgFragment newInstance(ArrayList<CYZSSuit> suits, int position, boolean isTStage) {
        ViewPagerBigImgFragment f = new ViewPagerBigImgFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("suitList", suits);
        b.putInt("position", position);
        b.putBoolean("isTStage", isTStage);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void readArguments() {
        // createBottomBar and bindBottomActions branch on isTStage, so the flag must be read
        // before they run.
        readTStageFlag();
    }

    @Override
    protected void initPagerData() {
        initSuitList();
        // The suits must be loaded first, so the pager has pages when setCurrentItem moves to the
        // initial position.
        jumpToInitialPosition();
    }

    @Override
    protected View createTopBar() {
        topBar = layoutInflater.inflate(R.layout.dress_view_pager_top_layout, null);
        positionView = (TextView) topBar.findViewById(R.id.position_text);
        topBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.top_bar_height)));
        return topBar;
    }

    @Override
    protected View createBottomBar() {
        bottomBar = layoutInflater.inflate(isTStage ? R.layout.tstage_bottom_bar_layout : R.layout.dress_bottom_bar_layout, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        bottomBar.setLayoutParams(params);
        bindBottomActions();
        return bottomBar;
    }


    @Override
    protected int getPageCount() {
        return suits.size();
    }

    @Override
    protected BaseFragment createPageFragment(int i) {
        // Each page gets its suit, its index and a click listener bound to that index. An index
        // outside suits gives a null suit.
        ViewTStageImgFragment fragment = ViewTStageImgFragment.newInstance(
                getSuitAt(i),
                i,
                new ViewPagerImgClickListener(this, i));
        return fragment;
    }

    @Override
    protected void onPageChanged(int i) {
        LogUtil.debug("VIEW_PAGER_REFRESH position = " + i + ", onViewPagerPageSelected! map = " + fragments);
        onPositionChanged(i);
        // Lazy loading runs only for the page that became current, when it exists.
        BaseFragment fragment = getFragmentAt(i);
        if (fragment != null) {
            fragment.performLazyLoad();
        }
    }

    @Override
    protected void preloadPages() {
        // Targets the current page and both neighbors. For example, with currentItem 0 the indices
        // are {-1, 0, 1}.
        loadPages(new int[]{currentItem - 1, currentItem, currentItem + 1});
    }

    @Override
    protected void onPageRefresh() {
        loadPages(new int[]{currentItem - 1, currentItem, currentItem + 1});
    }

    private void initSuitList() {
        LogUtil.debug("ViewPagerBigImgFragment log before initSuitList mSuitList = " + suits + ", getArguments = " + getArguments());
        // The empty check stops repeated calls from adding the same suits twice.
        if (suits.isEmpty() && getArguments() != null) {
            ArrayList<CYZSSuit> list = getArguments().getParcelableArrayList("suitList");
            LogUtil.debug("ViewPagerBigImgFragment log initSuitList mSuitList = " + list);
            if (list != null) {
                suits.addAll(list);
                // Notifying the adapter lets the pager see the new page count.
                viewPager.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void bindBottomActions() {
        // Each branch binds different fields, and the other branch's fields stay null.
        // updateFuncVisibility branches on the same flag, so it only touches fields bound here.
        if (isTStage) {
            leftButton = bottomBar.findViewById(R.id.save_pic);
            rightButton = bottomBar.findViewById(R.id.comment);
            View share = bottomBar.findViewById(R.id.share_to_suit);
            collectIcon = (ImageView) bottomBar.findViewById(R.id.iv_collect_icon);
            leftButton.setOnClickListener(new SavePicClickListener(this));
            rightButton.setOnClickListener(new CommentSuitClickListener(this));
            share.setOnClickListener(new ViewPagerShareClickListener(this));
        } else {
            View suitDetail = bottomBar.findViewById(R.id.suit_detail);
            collectCountText = (TextView) bottomBar.findViewById(R.id.collect_count);
            commentCountText = (TextView) bottomBar.findViewById(R.id.comment_count);
            collectCountView = (TextView) bottomBar.findViewById(R.id.goods_count);
            suitDetail.setOnClickListener(new SuitDetailClickListener(this));
        }
    }

    private void jumpToInitialPosition() {
        if (getArguments() != null) {
            int position = getArguments().getInt("position", -1);
            LogUtil.debug("VIEW_PAGER_REFRESH position = " + position + ", initPosition");
            if (position != -1) {
                // Sets the one-shot flag, so the next onPositionChanged shows the bars even for a
                // page in the middle.
                AppSettings.getInstance().putBoolean("tstage_viewpager_show_func_lay", true);
                viewPager.setCurrentItem(position);
                // Setting the pager to the item it already shows does not report a page change, so
                // position 0 is handled directly.
                if (position == 0)
                    onPositionChanged(position);
            }
        }
    }

    private void readTStageFlag() {
        if (getArguments() != null)
            isTStage = getArguments().getBoolean("isTStage", false);
    }

    private void onPositionChanged(int position) {
        currentPosition = position;
        updatePositionText(currentPosition);
        // The flag is read and then cleared, so it affects only this one page change.
        boolean needRefresh = AppSettings.getInstance().getBooleanWithDefault("tstage_viewpager_show_func_lay", false);
        if (needRefresh)
            AppSettings.getInstance().putBoolean("tstage_viewpager_show_func_lay", false);
        LogUtil.debug("VIEW_PAGER_REFRESH position = " + position + ", setPageSelected! needRefresh = " + needRefresh);
        // Bars are shown on the first and last page, or when the flag was set. With 5 suits,
        // positions 0 and 4 show them, and position 2 hides them unless the flag was set.
        updateFuncVisibility(currentPosition == 0 || currentPosition == suits.size() - 1 || needRefresh);
    }


    private void updatePositionText(int position) {
        // Displays a one-based position, for example "1/5" for position 0 of 5 suits.
        positionView.setText((position + 1) + "/" + (suits.size()));
    }

    void updateFuncVisibility(boolean visible) {
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        CYZSSuit currentSuit = getSuitAt(currentPosition);
        if (isTStage) {
            leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (currentSuit != null) {
                collectIcon.setImageResource(currentSuit.isCollected ? R.drawable.icon_loved_pink : R.drawable.icon_loved_white);
            }
        } else {
            // This branch reads currentSuit without a null check, so currentPosition must lie
            // inside suits.
            collectCountText.setText(currentSuit.collectCount + "");
            commentCountText.setText(currentSuit.commentCount + "");
            collectCountView.setText(currentSuit.goodsCount + "");
        }
    }

    /**
     * Returns null for any position outside 0 to size − 1.
     */
    final CYZSSuit getSuitAt(int position) {
        if (position >= 0 && position < suits.size()) {
            return suits.get(position);
        }
        return null;
    }

    @Override
    public void onDestroyCleanup() {
        // Resource id 0 removes the collect icon's drawable.
        if (collectIcon != null)
            collectIcon.setImageResource(0);
    }


}
