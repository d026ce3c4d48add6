/*
 * RecyclerView adapter that shows FunctionsModel.NameModel items, each in an INeedVH holder
 * regardless of view type. The listener given to setClickListener is handed to holders at bind
 * time, so holders already on screen keep their old listener until they are bound again.
 */
package com.dralalio.app.android.ui.page.smartyservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.smartyservice.model.FunctionsModel;
import com.dralalio.app.android.ui.page.smartyservice.vh.INeedClickListener;
import com.dralalio.app.android.ui.page.smartyservice.vh.INeedVH;

import java.util.List;

public class FunctionsAdapter extends AbstractRecyclerAdapter<FunctionsModel.NameModel> {
    private INeedClickListener clickListener;

    public FunctionsAdapter(Context context, List<FunctionsModel.NameModel> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new INeedVH(this.context, viewGroup);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        INeedVH iNeedVH = (INeedVH) viewHolder;
        // This is set on every bind because recycled holders may carry a listener from an earlier
        // bind.
        iNeedVH.setiNeedClickListener(this.clickListener);
        iNeedVH.bindTo(getItems().get(position), position);
    }

    public void setClickListener(INeedClickListener iNeedClickListener) {
        this.clickListener = iNeedClickListener;
    }
}
