/*
 * Shows a horizontally scrolling list of stylist entries and hides itself when the list is null or
 * empty. Every constructor runs init, which inflates layout_goods_detail_stylist_wall, finds the
 * CYZSRecyclerView, gives it a horizontal layout manager and adds the spacing decoration.
 * setStylists must be called after that. It builds a fresh StylistWordAdapter for the list and
 * attaches a StylistWordItemClickListener, which opens the clicked entry's link using the context
 * stored here.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget.stylistword;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailStylistWordModel;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.List;

public class GoodsDetailStylistWorkLay extends FrameLayout {

    /**
     * Package-private so that StylistWordItemClickListener can use it to open links.
     */
    Context context;
    private CYZSRecyclerView recyclerView;

    public GoodsDetailStylistWorkLay(Context context) {
        super(context);
        init(context);
    }

    public GoodsDetailStylistWorkLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsDetailStylistWorkLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsDetailStylistWorkLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_goods_detail_stylist_wall, this);
        recyclerView = (CYZSRecyclerView)findViewById(R.id.goods_detail_stylist_recyclerview);
        recyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.addItemDecoration(new StylistWordSpacingDecoration(this));
    }

    public void setStylists(final List<GoodsDetailStylistWordModel> list) {
        // On a null or empty list the view is hidden and the adapter already set stays attached.
        if (updateVisibility(list)) {
            StylistWordAdapter adapter = new StylistWordAdapter(context, list);
            // The same list is given to both the adapter and the click listener, so a clicked
            // position indexes the entry that was shown there.
            adapter.setOnItemClickListener(new StylistWordItemClickListener(this, list));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Returns true only when the list has at least one item, after making the view VISIBLE. A null
     * or empty list sets GONE and returns false.
     */
    private boolean updateVisibility(List<GoodsDetailStylistWordModel> list) {
        if(list == null || list.size() == 0) {
            setVisibility(GONE);
            return false;
        }
        setVisibility(VISIBLE);
        return true;
    }
}
