/*
 * Maps each OfficialAccountAdapterModel to a view holder through its type field. The type is
 * returned as the view type, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * passes the row model and position to that holder's bindTo. The items list and the context come
 * from AbstractRecyclerAdapter.
 */
package com.dralalio.app.android.ui.page.fashion.official.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.fashion.official.account.bean.OfficialAccountAdapterModel;
import com.dralalio.app.android.ui.page.fashion.official.account.viewholder.OfficialAccountThreadVH;
import com.dralalio.app.android.ui.page.fashion.official.account.viewholder.OfficialAccountTitleVH;
import com.dralalio.app.android.ui.page.fashion.official.account.viewholder.OfficialAccountUserVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

/**
 * Section titles, official accounts and their posts, one view type each.
 */
public class OfficialAccountAdapter extends AbstractRecyclerAdapter<OfficialAccountAdapterModel> {

    public OfficialAccountAdapter(Context context, List<OfficialAccountAdapterModel> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type doubles as the view type, so titles, users and threads (0, 1 and 2)
        // each get their own holder pool.
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case OfficialAccountAdapterModel.TYPE_USER:
                return new OfficialAccountUserVH(context, parent);
            case OfficialAccountAdapterModel.TYPE_THREAD:
                return new OfficialAccountThreadVH(context, parent);
            // TYPE_TITLE (0) lands here, and so does any unknown type.
            default:
                return new OfficialAccountTitleVH(context, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder<OfficialAccountAdapterModel>) holder).bindTo(items.get(position), position);
    }
}
