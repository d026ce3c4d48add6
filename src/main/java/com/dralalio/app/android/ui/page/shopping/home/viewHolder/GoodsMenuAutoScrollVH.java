/*
 * Shows the top banner carousel: an AutoScrollRecyclerView of images with a
 * RecyclerCirclePageIndicator bound to it. findView builds the list once, with a fixed height of
 * 220/750 of the screen width and an empty ImageListAdapter. bindTo fills that adapter by
 * converting the TopBanner items into CYZSImage objects. The holder remembers the last TopBanner
 * instance it showed and skips all work when the same instance is bound again, so the carousel
 * keeps its current position across those rebinds.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalmenia.recyclerview.AutoScrollRecyclerView;
import com.dalmenia.recyclerview.RecyclerCirclePageIndicator;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.adapter.ImageListAdapter;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：商品推荐菜单  无限滚动viewHolder
 */
public class GoodsMenuAutoScrollVH extends BaseViewHolder<GoodsMenuAndDailyModel> {

    private AutoScrollRecyclerView infiniteRecyclerView;

    private RecyclerCirclePageIndicator indicator;

    /**
     * The last TopBanner shown, compared by reference in bindTo; it is null until the first bind.
     */
    private TopBanner topBannersItemModel;

    private ImageListAdapter topBannersRecyclerAdapter;

    public GoodsMenuAutoScrollVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_goods_menu_auto_scroll);
    }

    @Override
    public void findView(View itemView) {
        infiniteRecyclerView = (AutoScrollRecyclerView) itemView.findViewById(R.id.infiniteRecyclerView);
        infiniteRecyclerView.createLinearLayoutManager(0, false);
        // The height is screen width × 220 / 750 in integer pixels. For example, a 1080 px screen
        // gives 237600 / 750 = 316 after truncation. The params are FrameLayout params.
        infiniteRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppContext.getScreenWidth() * 220 / 750));
        // The adapter starts with an empty list, and items arrive in bindTo. setDimensions
        // receives the same screen width and the same 750:220 proportions used for the list height
        // above.
        topBannersRecyclerAdapter = new ImageListAdapter(mContext, new ArrayList<CYZSImage>());
        topBannersRecyclerAdapter.setDimensions(AppContext.getScreenWidth(), 750, 220);
        infiniteRecyclerView.setAdapter(topBannersRecyclerAdapter);
        indicator = (RecyclerCirclePageIndicator) itemView.findViewById(R.id.indicator);
        indicator.bindRecyclerView(infiniteRecyclerView);
    }

    @Override
    public void bindTo(GoodsMenuAndDailyModel modelListData, int position) {
        // This is a reference comparison, so only a different TopBanner object triggers a refresh;
        // changes made inside the same object are not shown. On a refresh the adapter data is
        // replaced, the adapter and indicator are refreshed, and the list jumps to position 1 when
        // there are two or more items, or to position 0 otherwise.
        if (topBannersItemModel != modelListData.getTopBanner()) {
            topBannersItemModel = modelListData.getTopBanner();
            topBannersRecyclerAdapter.setItems(convertToImage(modelListData.getTopBanner().list));
            // 刷新图片数据
            topBannersRecyclerAdapter.notifyDataSetChanged();
            // 刷新指示器
            indicator.refresh();
            // 跳转到起始位置
            if (modelListData.getTopBanner().list.size() >= 2)
                infiniteRecyclerView.scrollToPosition(1);
            else
                infiniteRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Copies the width, height, image and link of each menu item into a new CYZSImage, keeping the
     * order; an empty input gives an empty list.
     */
    private List<CYZSImage> convertToImage(List<GoodsMenuItemModel> models) {
        List<CYZSImage> images = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            CYZSImage cyzsImage = new CYZSImage();
            GoodsMenuItemModel model = models.get(i);
            cyzsImage.width = model.width;
            cyzsImage.height = model.height;
            cyzsImage.image = model.image;
            cyzsImage.link = model.link;
            images.add(cyzsImage);
        }
        return images;
    }
}
