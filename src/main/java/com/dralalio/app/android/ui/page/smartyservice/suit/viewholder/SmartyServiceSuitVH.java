/*
 * View holder that wraps one suit item view, binds a suit model to it and attaches enter and
 * collect callbacks that record statistics. The page source is passed straight to the item view on
 * every bind.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.page.smartyservice.suit.SmartServiceSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.suit.CYZSSuitItemLay;

public class SmartyServiceSuitVH extends BaseViewHolder<SmartServiceSuitModel> {

    private CYZSSuitItemLay suitItemLay;
    private SmartServiceSuitModel mData;

    public SmartyServiceSuitVH(Context context, ViewGroup parent) {
        super(context, parent, new CYZSSuitItemLay(context));
    }

    /**
     * The holder's root view is the CYZSSuitItemLay built in the constructor, so the cast holds.
     */
    @Override
    public void findView(View paramView) {
        suitItemLay = (CYZSSuitItemLay) paramView;
    }

    @Override
    public void bindTo(SmartServiceSuitModel data, int paramInt) {
        // Rebinding is skipped when the same model instance comes back, which avoids redoing the
        // binding and creating new callbacks. A different instance with equal content is still
        // rebound.
        if (mData != data) {
            mData = data;
            suitItemLay.updateDiscount(data.timeLimitDiscount);
            suitItemLay.bind(data);
            suitItemLay.setExtraIdCallback(new EnterSuitCallback(this));
            suitItemLay.setCollectCallback(new CollectSuitCallback(this));
        }

    }

    public void setSourceType(int type, String sourceName) {
        suitItemLay.setSource(type, sourceName);
    }
}
