/*
 * Shows the "all suits" waterfall list for one shop user, built on the base waterfall fragment.
 * The user id comes from the fragment arguments and is handed to the loader that createLoader
 * builds. Besides the suit items, the loader's list model supplies a style block, a suit-work
 * block and a show-content flag. Each time a load ends, the fragment rebuilds the list's header
 * rows: a 10 dp spacer, the style and work blocks when they have content, then a title row when
 * the model's list is not empty.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseWaterfallRecyclerFragment;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder.ShopKeeperSuitStyleViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder.ShopKeeperSuitTitleViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder.ShopKeeperSuitWorkViewHolder;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopKeeperSuitFragment extends BaseWaterfallRecyclerFragment {

    private String viewUserId; // 此页面用户的ID



    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createSuitAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createLoader();
    }


    /**
     * The user id travels in the arguments bundle, so a fragment recreated by the system still has
     * it.
     */
    public static ShopKeeperSuitFragment newInstance(String userId) {
        ShopKeeperSuitFragment fragment = new ShopKeeperSuitFragment();
        Bundle args = new Bundle();
        args.putString("viewUserId",userId);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The id is read before super.onActivityCreated so it is set before the base class's setup
        // runs.
        initViewUserId();

        super.onActivityCreated(savedInstanceState);

    }


    private void initViewUserId() {
        viewUserId = AndroidUtils.getStringOrDefault(getArguments(), "viewUserId", "");
    }


    @Override
    protected void onHeaderLayoutReady(RelativeLayout headerLayout) {

        // Adds a title bar 50 dp tall to the header layout, above the list.
        View titleBg = layoutInflater.inflate(R.layout.suit_more_title_layout,null);
        TextView title = (TextView) titleBg.findViewById(R.id.title);
        title.setText("全部搭配");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.dpToPx(50f));
        headerLayout.addView(titleBg,params);

    }





    protected ShopKeeperSuitAdapter createSuitAdapter() {

        return new ShopKeeperSuitAdapter(activity, new ArrayList<CYZSModel>());
    }

    protected ShopKeeperSuitLoader createLoader() {
        return new ShopKeeperSuitLoader(viewUserId);
    }

    @Override
    protected boolean isAdapterEmpty() {
        // The page counts as empty only when the suit list, the style block and the work block are
        // all empty, so a shop with styles but no suits still shows content.
        return (adapter == null || ((ShopKeeperSuitAdapter) adapter).isDataEmpty()) && isStylesEmpty() && isSuitWorkEmpty();
    }

    @Override
    protected void onHasMoreChanged(boolean hasMore) {
        super.onHasMoreChanged(hasMore);

    // 是否显示搭配内容
        ((ShopKeeperSuitAdapter)adapter).setShowSuitContent(
                ((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).isShowSuitContent == 0x1 //1 为显示
        );

    }

    @Override
    protected void onLoadStateChanged(boolean isStart) {
        // Runs when a load ends; clearing the models first stops the header rows from piling up on
        // every load or load-more.
        if (!isStart) {
            recyclerView.clearModels();

            View headerView = new View(activity);
            headerView.setBackgroundColor(resources.getColor(R.color.bg_3));
            headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(10f)));
            recyclerView.addHeaderView(headerView);

            // Rows are added in this order, spacer, styles, work, title, and each header row has
            // its own view type (100, 101, 102) and holder class.
            if (!isStylesEmpty()) {
                recyclerView.addModel(((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).styles, 100, ShopKeeperSuitStyleViewHolder.class);
            }
            if (!isSuitWorkEmpty()) {
                recyclerView.addModel(((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).suitWork, 101, ShopKeeperSuitWorkViewHolder.class);
            }

            List<?> bannerList = ((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).findList();
            if (bannerList != null && bannerList.size() > 0) {
                // 添加标题栏目
                recyclerView.addModel(new CYZSModel(), 102, ShopKeeperSuitTitleViewHolder.class);
            }
        }
    }

    /**
     * Both helpers assume dataAccessor is the ShopKeeperSuitLoader from createLoader and that its
     * dataModel is already set. Suit work counts as empty when it is missing, has no image, or its
     * image fails isWHImageCanUse, so a block without a usable image is never shown.
     */
    private boolean isSuitWorkEmpty() {
        return ((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).suitWork == null ||
                ((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).suitWork.image == null ||
                !((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).suitWork.image.isWHImageCanUse();
    }

    /**
     * Styles count as empty when they are missing, when their list is null, or when the list has
     * no entries.
     */
    private boolean isStylesEmpty() {
        return ((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).styles == null ||
                ((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).styles.list == null ||
                ((ShopKeeperSuitListModel)((ShopKeeperSuitLoader)dataAccessor).dataModel).styles.list.size() <= 0;
    }

    /**
     * Header, divider and footer sizes all come from dimension resources.
     */
    @Override
    protected int getHeaderHeight() {
        return getResources().getDimensionPixelSize(R.dimen.suit_error_top);
    }

    @Override
    protected int getDividerSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.suit_error_top_bottom);
    }

    @Override
    protected int getFooterHeight() {
        return getResources().getDimensionPixelSize(R.dimen.suit_error_bottom);
    }
}
