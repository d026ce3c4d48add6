/*
 * Shows an outfit in a FashionSuitItemLay that is built in code and used as the item view. The
 * media id and the full suit list should be set before binding, because bind passes both to the
 * layout. Binding is skipped when the same suit object arrives again.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.page.fashion.detail.widget.FashionSuitItemLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

/**
 * 套装布局
 */
class FashionSuitHolder extends BaseViewHolder<CYZSSuit> {

    private FashionSuitItemLay suitItemLay;

    private CYZSSuit mData;

    private List<CYZSSuit> suitList;

    private String mediaId;

    final FashionImageTextAdapter adapter;

    public FashionSuitHolder(FashionImageTextAdapter adapter, Context context, ViewGroup root) {
        super(context, root, new FashionSuitItemLay(context));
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
        suitItemLay = (FashionSuitItemLay) v;

    }

    @Override
    public void bindTo(CYZSSuit d, int position) {
        // Compares by identity, so only a different suit instance rebinds. Later changes to
        // mediaId or suitList do not reach a suit that is already bound.
        if (mData != d) {
            mData = d;
            suitItemLay.setSource(mediaId);
            suitItemLay.bind(mData, suitList);
        }
    }
}
