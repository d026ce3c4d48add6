/*
 * Shows one outfit in a FashionSuitSingleItemLay that is built in code and used as the item view.
 * The media id and the full suit list should be set before binding, because bind passes both to
 * the layout. Binding is skipped when the same suit object arrives again.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.page.fashion.detail.widget.FashionSuitSingleItemLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

/**
 * 套装布局
 */
class FashionSingleSuitHolder extends BaseViewHolder<CYZSSuit> {

    private FashionSuitSingleItemLay suitItemLay;

    private CYZSSuit mData;

    private List<CYZSSuit> suitList;

    private String mediaId;

    final FashionImageTextAdapter adapter;

    public FashionSingleSuitHolder(FashionImageTextAdapter adapter, Context context, ViewGroup root) {
        super(context, root, new FashionSuitSingleItemLay(context));
        this.adapter = adapter;
    }

    public void setSuitList(List<CYZSSuit> suitList) {
        this.suitList = suitList;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void findView(final View v) {
        suitItemLay = (FashionSuitSingleItemLay) v;

    }

    @Override
    public void bindTo(CYZSSuit d, int position) {
        // Compares by identity: a holder given the same suit instance keeps its layout, while an
        // equal but distinct object rebinds. Changing mediaId or suitList alone does not refresh a
        // suit that is already bound.
        if (mData != d) {
            mData = d;
            suitItemLay.setSource(mediaId);
            suitItemLay.bind(mData, suitList);
        }
    }
}
