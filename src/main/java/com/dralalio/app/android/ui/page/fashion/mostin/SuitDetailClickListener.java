/*
 * Opens the suit detail screen over the adapter's whole item list, starting at the tapped item. It
 * turns the items, with the category id and name, into suit keys. The position is the item index,
 * already shifted past the two header rows. A null or empty name is passed as "".
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class SuitDetailClickListener implements View.OnClickListener {
    final MostInAdapter adapter;
    final int position;

    SuitDetailClickListener(MostInAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DPYXNewDetailActivity.startSuitList(adapter.context, SuitUtils.toSuitKeyList(adapter.items, adapter.categoryId, TextUtils.isEmpty(adapter.categoryName) ? "" : adapter.categoryName), position);
    }
}
