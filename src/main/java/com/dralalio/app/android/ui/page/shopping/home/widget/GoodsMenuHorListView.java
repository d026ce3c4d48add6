/*
 * Shows a banner's goods as a horizontal RecyclerView with over-scroll. Each bind replaces the
 * spacing decoration and sizes the list from the banner's section height. It then installs a new
 * GoodsListAdapter that carries the click callback and the banner's more-link. Last, it attaches
 * one SlidingStateListener, wrapping a HorListMoreCallback built with this view, the adapter and
 * the banner, to both the state and the update events of the over-scroll decor.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.main.home.bean.SlidingStateListener;
import com.dralalio.app.android.ui.page.shopping.home.GoodsListAdapter;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class GoodsMenuHorListView extends LinearLayout {

    private CYZSRecyclerView recyclerView;
    private RecyclerView.ItemDecoration itemDecoration;
    private ResultCallback<String> clickListener;

    public GoodsMenuHorListView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuHorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuHorListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_goodsl_homeview_horizontal, this);
        recyclerView = (CYZSRecyclerView) findViewById(R.id.goods_hor_recyclerview);
        recyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
    }


    public void bind(TopBanner item) {
        // 处理 ItemDecoration
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new HorListItemDecoration(this, item);
        recyclerView.addItemDecoration(itemDecoration);

        // 设置 RecyclerView高度
        int height;
        // A section height of 0 falls back to 100 dp. Any other value is converted from design
        // units by designToPx.
        if (item.sectionHeight==0){
            height = ScreenUtils.dpToPx(100);
        }else {
            height = ScreenUtils.designToPx(item.sectionHeight);
        }

        // A new adapter is made on every bind and is given the same height as the list.
        // clickListener is read at this point, so setClickListener must come before bind.
        GoodsListAdapter adapter = new GoodsListAdapter(getContext(), item.list,height,item.moreLink);
        adapter.setClickCallback(clickListener);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        recyclerView.setAdapter(adapter);
        // 左右滑动监听
        IOverScrollDecor binder = OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
        SlidingStateListener slider = new SlidingStateListener(new HorListMoreCallback(this, adapter,item));
        binder.setOverScrollStateListener((IOverScrollStateListener) slider);
        binder.setOverScrollUpdateListener((IOverScrollUpdateListener) slider);
    }

    public void setClickListener(ResultCallback<String> clickListener){
        this.clickListener=clickListener;
    }
}
