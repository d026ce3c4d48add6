/*
 * Feeds a RecyclerView with a fixed set of 18 photo filters followed by one extra add cell, and
 * tracks which filter is chosen. Each filter cell gets a FilterClickListener that calls
 * updateSelection. That method flips the checked flag on the FilterTag models, toggles the
 * selected state of matching cells found by tag under rootView, and asks the EditPhotoActivity to
 * apply the filter. Bound cells carry the view tag "selectFilterView_" plus their position, which
 * is how a selection change reaches on-screen cells without a rebind. The context must be an
 * EditPhotoActivity, because updateSelection casts it.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.filter.FilterType;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterTag;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filter models in display order, built once by loadFilters in the constructor; their indices
     * are the adapter positions of the filter cells.
     */
    List<FilterTag> filters;
    Context context;
    private View rootView;
    /**
     * Position of the current filter, or -1 before any selection; updateSelection treats -1 as
     * nothing to uncheck.
     */
    int selectedIndex = -1;
    /**
     * Number of trailing non-filter cells added by getItemCount, so with 18 filters there are 19
     * positions and position 18 is the add cell.
     */
    private int extraCount = 1;

    public FilterAdapter(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        loadFilters();
    }

    /**
     * Moves the selection from the stored index to filterIndex, which must be a valid filter
     * position, such as one returned by indexOfFilter.
     */
    public void selectFilter(int filterIndex) {
        updateSelection(selectedIndex, filterIndex);
    }

    /**
     * The order of these calls sets the display order and the indices used by selection and
     * indexOfFilter, with the normal filter at 0.
     */
    private void loadFilters() {
        filters = new ArrayList<FilterTag>();
        Resources res = this.context.getResources();
        filters.add(new FilterTag(R.drawable.edit_photo_filter_normal, res.getString(R.string.normal), FilterType.I_NORMAL));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_amaro, res.getString(R.string.filter_amaro), FilterType.I_AMARO));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_rise, res.getString(R.string.filter_rise), FilterType.I_RISE));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_walden, res.getString(R.string.filter_walden), FilterType.I_WALDEN));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_xproii, res.getString(R.string.filter_xproii), FilterType.I_XPROII));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_sierra, res.getString(R.string.filter_sierra), FilterType.I_SIERRA));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_hefe, res.getString(R.string.filter_hefe), FilterType.I_HEFE));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_valencia, res.getString(R.string.filter_valencia), FilterType.I_VALENCIA));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_nashville, res.getString(R.string.filter_nashville), FilterType.I_NASHVILLE));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_sutro, res.getString(R.string.filter_sutro), FilterType.I_SUTRO));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_lomo, res.getString(R.string.filter_lomo), FilterType.I_LOMO));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_hudson, res.getString(R.string.filter_hudson), FilterType.I_HUDSON));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_earlybird, res.getString(R.string.filter_earlybird), FilterType.I_EARLYBIRD));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_toaster, res.getString(R.string.filter_toaster), FilterType.I_TOASTER));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_brannan, res.getString(R.string.filter_brannan), FilterType.I_BRANNAN));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_inkwell, res.getString(R.string.filter_inkwell), FilterType.I_INKWELL));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_1977, res.getString(R.string.filter_1977), FilterType.I_1977));
        filters.add(new FilterTag(R.drawable.edit_photo_filter_kelvin, res.getString(R.string.filter_kelvin), FilterType.I_LORDKELVIN));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_photo_select_filter_item, null);
        FilterViewHolder holder = new FilterViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        // Only the last position shows the add view; every other position shows the filter view.
        holder.addView.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.filterView.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
        if (position != getItemCount() - 1) {
            FilterTag tag = filters.get(position);
            ImageLoadUtils.setPlaceholder(holder.image, tag.getPosition());
            holder.nameText.setText(tag.getText());
            holder.itemRoot.setSelected(tag.isChecked() ? true : false);
            // updateSelection finds this cell later with findViewWithTag, so the string must match
            // the one built there.
            holder.itemRoot.setTag("selectFilterView_" + position);
            holder.itemRoot.setOnClickListener(new FilterClickListener(this, position));

        } else {
            // A recycled filter holder may still carry a tag and listener, so the add cell clears
            // both; tag lookups and clicks then never treat it as a filter.
            holder.itemRoot.setSelected(false);
            holder.itemRoot.setTag(null);
            holder.itemRoot.setOnClickListener(null);
        }
    }

    /**
     * The models are updated first, so cells bound later read the right state. Views,
     * selectedIndex and the applied filter change only when the index really changes; reselecting
     * the same filter only rewrites its flag. Off-screen cells are not found by tag and get their
     * state from onBindViewHolder.
     */
    public void updateSelection(int former, int newPosition) {
        if (former != -1) {
            filters.get(former).setChecked(false);
        }
        filters.get(newPosition).setChecked(true);

        if (former != newPosition) {
            View formerView = this.rootView.findViewWithTag("selectFilterView_" + former);
            View newPositionView = this.rootView.findViewWithTag("selectFilterView_" + newPosition);
            if (formerView != null) {
                formerView.setSelected(false);
            }
            if (newPositionView != null) {
                newPositionView.setSelected(true);
            }
            this.selectedIndex = newPosition;
            ((EditPhotoActivity) context).applyFilter(filters.get(newPosition).getType());
        }

    }

    @Override
    public int getItemCount() {
        return filters.size() + this.extraCount;
    }

    /**
     * Compares FilterType by identity in display order; an unmatched type yields 0, the normal
     * filter, rather than -1.
     */
    public int indexOfFilter(FilterType filterType) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).getType() == filterType) {
                return i;
            }
        }
        return 0;
    }
}
