/*
 * Wraps an inner RecyclerView adapter so that one list shows, in order: header views, leading data
 * models, the inner adapter's items, trailing data models and footer views. Each position is
 * mapped to its segment by subtracting the sizes of the segments before it. getItemViewType
 * returns one of three reserved negative types for header, footer or empty slots, the model's
 * adapterItemType for data models, or the inner adapter's own type. onCreateViewHolder builds a
 * holder from that type: types below -3 come from a BaseViewHolderFactory, the reserved types wrap
 * the supplied views, and the rest go to the inner adapter. The extraViewIndex field carries the
 * choice of header or footer view from getItemViewType into onCreateViewHolder.
 */
package com.dralalio.app.android.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolderFactory;

import java.util.List;

/**
 * 继承RecyclerView.Adapter
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter {
    /**
     * Reserved view types. onCreateViewHolder sends every type below EMPTY_VIEW to the factory.
     * onBindViewHolder forwards only types of zero or more to the inner adapter. So inner-adapter
     * types need to be non-negative, and model adapterItemType values need to be below -3.
     */
    private static final int EXTRA_HEADER = -1;
    private static final int EXTRA_FOOTER = -2;
    private static final int EMPTY_VIEW = -3;
    /**
     * 当前要创建的header或footer视图的索引
     */
    private int extraViewIndex;
    /**
     * Supplies the context for the factory and the layout manager that is checked on every holder
     * creation.
     */
    private CYZSHeaderAndFooterRecyclerView recyclerView;
    private RecyclerView.Adapter innerAdapter;
    private BaseViewHolderFactory viewHolderFactory;
    /**
     * These lists are kept as the references passed in. Entries added or removed later change the
     * counts and positions computed below.
     */
    private List<View> headerViews;
    private List<View> footerViews;
    private List<CYZSModel> dataItems;
    private List<CYZSModel> footerItems;
    /**
     * recyclerView must be non-null, since its context is read here. Null lists and a null inner
     * adapter are counted as empty by the count methods.
     */
    public HeaderFooterAdapter(CYZSHeaderAndFooterRecyclerView recyclerView
                                                    , RecyclerView.Adapter innerAdapter
                                                    , List<View> headerViews
                                                    , List<View> footerViews
                                                    , List<CYZSModel> dataItems
                                                    , List<CYZSModel> footerItems) {
        this.recyclerView = recyclerView;
        this.innerAdapter = innerAdapter;
        this.headerViews = headerViews;
        this.footerViews = footerViews;
        this.dataItems = dataItems;
        this.footerItems = footerItems;
        this.viewHolderFactory = new BaseViewHolderFactory(recyclerView.getContext());
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * Maps a model view type to the holder class the factory builds for it. onCreateViewHolder
     * reaches the factory only when the type is below -3, and that type must equal the
     * adapterItemType of the models at those positions.
     */
    public void registerViewHolderType(int viewType, Class<? extends BaseViewHolder> viewHolderClass) {
        this.viewHolderFactory.registerViewHolder(wrapPosition(viewType), viewHolderClass);
    }

    /**
     * Number of positions before the inner adapter's first item: headers, then leading data
     * models. With 2 headers and 3 models this is 5, so inner item 0 sits at position 5.
     */
    public int getLeadingCount() {
        return getHeaderViewCount() + getDataCount();
    }

    /**
     * 展示Header的个数
     * @return
     */
    public int getHeaderViewCount(){
        return headerViews != null ? headerViews.size() : 0;
    }

    public int getDataCount(){
        return dataItems != null ? dataItems.size() : 0;
    }

    /**
     * Number of positions after the inner adapter's items: footer data models, followed by footer
     * views.
     */
    public int getTrailingCount() {
        return getFooterViewCount() + getFooterDataCount();
    }

    public int getFooterViewCount(){
        return footerViews != null ? footerViews.size() : 0;
    }

    public int getFooterDataCount(){
        return footerItems != null ? footerItems.size() : 0;
    }



    /**
     * Zero when there is no inner adapter, so every offset computation treats a missing adapter as
     * empty.
     */
    public int getInnerItemCount() {
        return  innerAdapter != null ? innerAdapter.getItemCount() : 0;
    }

    /**
     * Example: 2 headers, 3 data models, 4 inner items, 1 footer model and 2 footer views give 12
     * positions, numbered 0 to 11 in that order.
     */
    @Override
    public int getItemCount(){
        int count = 0;
        count = count + getInnerItemCount();
        count = count + getLeadingCount();
        count = count + getTrailingCount();
        return count;
    }


    /**
     * Segments are checked in list order. Writing extraViewIndex here relies on RecyclerView
     * asking for a position's type right before creating its holder, so that onCreateViewHolder
     * reads the index for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        if(isHeaderView(position)) {
            this.extraViewIndex = position;
            return EXTRA_HEADER;
        }
        CYZSModel dataItem = getDataItem(position);
        if(dataItem != null) {
            return dataItem.adapterItemType;
        }

        // Offset into the inner adapter's range. In the 12-item example, position 7 gives 2, which
        // is inner item 2.
        int currentPosition = position;
        currentPosition -= getLeadingCount();

        // Once the offset is past the inner items, it is rebased onto the trailing segment. It
        // then serves as the footer model index, and after subtracting getFooterDataCount as the
        // footer view index.
        if (getInnerItemCount() > 0 && currentPosition >= 0) {
            int adapterCount = innerAdapter.getItemCount();
            if (currentPosition < adapterCount) {
                return innerAdapter.getItemViewType(currentPosition);
            }
            //如果在footer的view视图间距内
            currentPosition -= adapterCount;
        }
        // Footer data positions are tested before footer view positions.
        CYZSModel footerDataItem = getFooterDataItem(position);
        // In the 12-item example, position 11 has offset 6, which is rebased to 2. Only position 9
        // is a footer model, so position 11 is a footer view with index 2 - 1 = 1.
        if (footerDataItem != null) {
            return footerDataItem.adapterItemType;
        } else if (isFooterItem(position)) {
            // This is the offset among the footer views, footer data excluded.
            // onCreateViewHolder clamps it to the last footer view.
            this.extraViewIndex = currentPosition - getFooterDataCount();
            return EXTRA_FOOTER;
        }
        // Reached when no segment claims the position, for example a position at or past
        // getItemCount(). onCreateViewHolder gives it a blank view.
        return EMPTY_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null ;

        // Factory types are built from the class registered for the type. In a staggered grid the
        // item gets full-span params so that it covers every column.
        if(viewType < EMPTY_VIEW) {
            BaseViewHolder baseViewHolder = viewHolderFactory.createViewHolder(wrapPosition(viewType), parent);


            viewHolder = baseViewHolder;

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams layoutParam = new StaggeredGridLayoutManager.LayoutParams(
                        StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                //需要有些视图占满全局
                layoutParam.setFullSpan(true);
                baseViewHolder.itemView.setLayoutParams(layoutParam);
            }
        } else {
            switch (viewType) {
                case EXTRA_HEADER:
                    // The index was set by the preceding getItemViewType call for this header
                    // position.
                    View headerView = headerViews.get(extraViewIndex);
                    // A View can have only one parent, so the header is detached from any earlier
                    // holder or container before it is added again. Adding a view that still has a
                    // parent throws.
                    ViewParent providedHeaderParent = headerView.getParent();
                    if(providedHeaderParent != null) {
                        ((ViewGroup)providedHeaderParent).removeView(headerView);
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // Wrapping the header in a FrameLayout lets full-span params be set on the
                        // wrapper without replacing the header's own layout params.
                        FrameLayout frameLayout = new FrameLayout(headerView.getContext());
                        frameLayout.addView(headerView);
                        viewHolder = new HeaderFooterViewHolder(this, frameLayout);
                        StaggeredGridLayoutManager.LayoutParams layoutParam = new StaggeredGridLayoutManager.LayoutParams(
                                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                        layoutParam.setFullSpan(true);
                        viewHolder.itemView.setLayoutParams(layoutParam);
                    } else {
                        viewHolder = new HeaderFooterViewHolder(this, headerView);
                    }
                    // All headers share EXTRA_HEADER, so a recycled holder could come back at
                    // another header's position still holding the wrong view. With two or more
                    // headers, recycling is turned off so each holder keeps its own view. With a
                    // single header, any reuse shows the same view.
                    if(headerViews.size() >= 2) {
                        viewHolder.setIsRecyclable(false);
                    }
                    return viewHolder;
                case EXTRA_FOOTER:
                    // Clamps the offset to a valid footer view index.
                    int footerViewIndex = footerViews.size();
                    if(extraViewIndex >= footerViewIndex) {
                        extraViewIndex = footerViewIndex - 1;
                    }
                    View footerView = footerViews.get(extraViewIndex);
                    ViewParent providedFooterParent = footerView.getParent();
                    if(providedFooterParent != null) {
                        ((ViewGroup)providedFooterParent).removeView(footerView);
                    }
                    layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        FrameLayout frameLayout = new FrameLayout(footerView.getContext());
                        frameLayout.addView(footerView);
                        viewHolder = new HeaderFooterViewHolder(this, frameLayout);
                        StaggeredGridLayoutManager.LayoutParams layoutParam = new StaggeredGridLayoutManager.LayoutParams(
                                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                        layoutParam.setFullSpan(true);
                        viewHolder.itemView.setLayoutParams(layoutParam);
                    } else {
                        viewHolder = new HeaderFooterViewHolder(this, footerView);
                    }
                    // Footers all share EXTRA_FOOTER, so recycling is turned off for the same
                    // reason as for headers.
                    if(footerViews.size() >= 2) {
                        viewHolder.setIsRecyclable(false);
                    }
                    return viewHolder;
                case EMPTY_VIEW:
                    // A plain view with no content fills the slot. In a staggered grid its wrapper
                    // is full span and matches the parent's height.
                    View emptyView = new View(recyclerView.getContext());
                    emptyView.setVisibility(View.VISIBLE);

                    layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        FrameLayout frameLayout = new FrameLayout(emptyView.getContext());
                        frameLayout.addView(emptyView);
                        viewHolder = new HeaderFooterViewHolder(this, frameLayout);
                        StaggeredGridLayoutManager.LayoutParams layoutParam = new StaggeredGridLayoutManager.LayoutParams(
                                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT);
                        layoutParam.setFullSpan(true);
                        viewHolder.itemView.setLayoutParams(layoutParam);
                    } else {
                        viewHolder = new HeaderFooterViewHolder(this, emptyView);
                    }
                    return viewHolder;
                default:
                    // Any remaining type belongs to the inner adapter, which creates the holder
                    // itself.
                    viewHolder = this.innerAdapter.onCreateViewHolder(parent, viewType);
                    break;
            }


        }

        return viewHolder;
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // keep track of attachStatus in innerAdapter if it's not a headerView or footerView
        int adapterPosition = holder.getAdapterPosition();
        // Header and footer-view holders are not forwarded, but data-model and footer-model
        // holders are, because only those two checks filter. A holder without an adapter position
        // reports -1, which isHeaderView counts as a header whenever any headers exist.
        if (innerAdapter != null) {
            if (!isHeaderView(adapterPosition) && !isFooterItem(adapterPosition)) {
                innerAdapter.onViewAttachedToWindow(holder);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // keep track of attachStatus in innerAdapter if it's not a headerView or footerView
        int adapterPosition = holder.getAdapterPosition();
        if (innerAdapter != null) {
            if (!isHeaderView(adapterPosition) && !isFooterItem(adapterPosition)) {
                innerAdapter.onViewDetachedFromWindow(holder);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Forwarded without a position check, because the inner adapter is shown in the same
        // RecyclerView.
        if (innerAdapter != null) {
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        if (innerAdapter != null) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // keep track of recycled state in innerAdapter if it's not a headerView or footerView
        int adapterPosition = holder.getAdapterPosition();
        // Uses the same position filtering as the attach and detach callbacks.
        if (innerAdapter != null) {
            if (!isHeaderView(adapterPosition) && !isFooterItem(adapterPosition)) {
                innerAdapter.onViewRecycled(holder);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, which also
        // overwrites extraViewIndex. Header, footer and empty types (-1 to -3) are not bound,
        // because their views are fixed.
        int itemViewType = getItemViewType(position);
        if(itemViewType < EMPTY_VIEW) {
            if (holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).bindTo(getDataModel(position), position);
            }
        } else if(itemViewType >= 0) {
            // Example: with 2 headers and 3 data models, position 7 binds inner item 2. The bound
            // check skips positions past the inner range.
            int adapterPosition = position - getLeadingCount();
            if (innerAdapter != null && adapterPosition < innerAdapter.getItemCount()) {
                innerAdapter.onBindViewHolder(holder, adapterPosition);
            }
        }

    }

    /**
     * Returns the leading model, otherwise the trailing model, otherwise null for header, inner
     * and footer-view positions.
     */
    public CYZSModel getDataModel(int position){
        CYZSModel mModel = null;
        mModel = getDataItem(position);
        if (mModel != null) {
            return mModel;
        }
        mModel = getFooterDataItem(position);
        if (mModel != null) {
            return mModel;
        }
        return null;
    }

    private boolean isHeaderView(int position) {
        return getHeaderViewCount() > 0
                && position < getHeaderViewCount();
    }

    /**
     * Example: with 2 headers and 3 models, this is true for positions 2 to 4.
     */
    private boolean isDataItem(int position) {
        return getDataCount() > 0
                && position >= getHeaderViewCount()
                && position < getLeadingCount();
    }
    /**
     * Footer views occupy the last getFooterViewCount positions; in the 12-item example, positions
     * 10 and 11.
     */
    private boolean isFooterItem(int position) {
        return getFooterViewCount() > 0
                && position >= getItemCount() - getFooterViewCount()
                && position < getItemCount();
    }

    /**
     * Footer models sit between the inner items and the footer views; in the 12-item example, only
     * position 9.
     */
    private boolean isFooterDataItem(int position) {
        return getFooterDataCount() > 0
                && position >= getItemCount() - getTrailingCount()
                && position < (getItemCount() - getFooterViewCount());
    }

    private CYZSModel getDataItem(int position) {
        // Example: with 2 headers, position 3 reads dataItems index 1.
        return isDataItem(position) ? dataItems.get(position - getHeaderViewCount()) : null;
    }

    private CYZSModel getFooterDataItem(int position) {
        // The index is the offset past the leading and inner items: position 9 in the 12-item
        // example gives 9 - 5 - 4 = 0.
        return !isFooterDataItem(position) ? null : footerItems.get(position - getLeadingCount() - getInnerItemCount());
    }

    /**
     * 将viewType包装成ViewHolder工厂使用的键
     */
    private Object wrapPosition(int position) {
        // Registration and creation both go through here, so the factory keys are the same
        // autoboxed Integer values.
        return position;
    }

}
