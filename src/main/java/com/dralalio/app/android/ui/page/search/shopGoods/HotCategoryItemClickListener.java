/*
 * Turns a tap on a hot-category cell into a keyword selection on the hot layout's listener,
 * passing the category's name and id from hotModel.categoryList at the tapped position, after
 * reporting the click to the VdsAgent analytics hook.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HotCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchShopGoodsHotLay hotLay;

    HotCategoryItemClickListener(SearchShopGoodsHotLay hotLay) {
        this.hotLay = hotLay;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Without a listener the tap is only reported. The position indexes categoryList directly,
        // so that list must match the adapter's items.
        if (hotLay.listener != null) {
            hotLay.listener.onKeywordSelected(hotLay.hotModel.categoryList.get(position).name,
            hotLay.hotModel.categoryList.get(position).categoryId);
        }
    }
}
