/*
 * Debounced click handler for the look-over text of a dress row. It opens AntusoGoodsActivity with
 * the holder's context and the dressing id of the model captured when the row was bound.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoGoodsActivity;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoDressModel;

class AntusoDressClickListener extends DebouncedClickListener {
    final AntusoDressVH holder;
    final AntusoDressModel model;

    AntusoDressClickListener(AntusoDressVH antusoDressVH, AntusoDressModel antusoDressModel) {
        this.holder = antusoDressVH;
        this.model = antusoDressModel;
    }

    @Override
    public void onDebouncedClick(View view) {
        AntusoGoodsActivity.start(this.holder.mContext, this.model.getDressing());
    }
}
