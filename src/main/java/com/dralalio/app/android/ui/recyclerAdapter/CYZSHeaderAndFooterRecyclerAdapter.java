/*
 * Recycler adapter that presents header models, then data models, then footer models as one
 * position range. Each position's view type is the model's adapterItemType, and that type indexes
 * viewClasses to choose the holder class key. The factory builds the holder and the adapter's
 * click listeners are attached. Binding passes the model found for the position.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.List;

public class CYZSHeaderAndFooterRecyclerAdapter extends RecyclerView.Adapter {
    private List<CYZSModel> dataList = new ArrayList();
    private ItemClickListener itemClickListener;
    private ItemLongClickListener longClickListener;
    private List<CYZSModel> footerList = new ArrayList();
    private List<CYZSModel> headerList = new ArrayList();
    /**
     * Indexed by view type; each entry is the key passed to the holder factory.
     */
    private List<Class> viewClasses = new ArrayList();
    private BaseViewHolderFactory viewHolderFactory;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public CYZSHeaderAndFooterRecyclerAdapter(BaseViewHolderFactory factory) {
        this.viewHolderFactory = factory;
    }

    public CYZSHeaderAndFooterRecyclerAdapter(Context context) {
        this(new BaseViewHolderFactory(context));
    }

    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = viewHolderFactory.createViewHolder(viewClasses.get(viewType), parent);
        bindClickListeners(viewHolder);
        return viewHolder;
    }

    /**
     * Listeners are copied into each holder when it is created; holders made earlier keep the
     * values they got.
     */
    protected void bindClickListeners(BaseViewHolder viewHolder) {
        if (viewHolder != null) {
            viewHolder.setItemClickListener(itemClickListener);
            viewHolder.setLongClickListener(longClickListener);
        }
    }

    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.bindTo(getItem(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        CYZSModel item = getItem(position);
        // Null items give type 0; any CYZSModel gives its own adapterItemType.
        return !(item instanceof CYZSModel) ? 0 : item.adapterItemType;
    }

    @Override
    public int getItemCount() {
        return headerList.size() + dataList.size() + footerList.size();
    }

    public CYZSModel getItem(int position) {
        int headerSize = getHeaderCount();
        int dataSize = getDataCount();
        // With 2 headers and 3 data items, positions 0 and 1 are headers, 2 to 4 map to data 0 to
        // 2, and 5 maps to footer 0.
        return position < headerSize ? headerList.get(position) : (position < headerSize + dataSize ? dataList.get(position - headerSize) : footerList.get(position - headerSize - dataSize));
    }

    public int getDataCount() {
        return dataList.size();
    }

    public int getHeaderCount() {
        return headerList.size();
    }
}
