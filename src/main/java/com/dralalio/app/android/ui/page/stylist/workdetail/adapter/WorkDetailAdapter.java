/*
 * Builds the mixed work detail list, in which each WorkDetailViewModel's itemType picks one of six
 * row kinds. The kinds are section tag, the work itself, goods, similar recommendation, other work
 * and other issue. onCreateViewHolder inflates the layout matching the type into its holder, and
 * onBindViewHolder uses the same type to cast the holder and call one bind helper. The presenter
 * is handed to work and goods rows at every bind. The share dialog given through setDialog reaches
 * only the work row.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.stylist.listener.OnItemChosenListener;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;

import java.util.List;

public class WorkDetailAdapter extends AbstractRecyclerAdapter<WorkDetailViewModel> {

    /**
     * Null until setDialog is called; work rows bound earlier get null and keep it until they are
     * bound again.
     */
    private WorkShareDialog dialog;

    /**
     * Set as the callback on work rows and as the listener on goods rows at each bind.
     */
    private OnItemChosenListener presenter;

    public WorkDetailAdapter(Context context, List<WorkDetailViewModel> items, OnItemChosenListener presenter) {
        super(context, items);

        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads get no special handling here; the superclass decides how such a bind is done.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The dialog reaches rows only through bindWorkItem, so call this before binding, or refresh
     * the adapter afterwards.
     */
    public void setDialog(WorkShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkDetailViewModel model = items.get(position);

        // The type comes from the model, so each cast matches the holder onCreateViewHolder built
        // for the same value; an itemType outside 1-6 binds nothing.
        switch (getItemViewType(position)) {
            case 1:
                bindSectionTag((SectionTagViewHolder) holder, model);
                break;

            case 2:
                bindWorkItem((WorkItemViewHolder) holder, model, dialog);
                break;

            case 3:
                bindGoodsItem((GoodsItemViewHolder) holder, model);
                break;

            case 4:
                bindSimilarItem((SimilarItemViewHolder) holder, model);
                break;

            case 5:
                bindOtherWork((OtherWorkViewHolder) holder, model);
                break;

            case 6:
                bindOtherIssue((OtherIssueViewHolder) holder, model);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type maps to one layout whose root must be the custom view its holder casts to, or
        // creation throws ClassCastException.
        switch (viewType) {
            case 1:
                return new SectionTagViewHolder(this, inflater.inflate(R.layout.av_work_detail_section_tag_layout, parent, false));

            case 2:
                return new WorkItemViewHolder(this, inflater.inflate(R.layout.av_work_detail_work_item_layout, parent, false));

            case 3:
                return new GoodsItemViewHolder(this, inflater.inflate(R.layout.av_work_detail_goods_item_layout, parent, false));

            case 4:
                return new SimilarItemViewHolder(this, inflater.inflate(R.layout.av_work_detail_similar_item_layout, parent, false));

            case 5:
                return new OtherWorkViewHolder(this, inflater.inflate(R.layout.av_work_detail_other_work_item_layout, parent, false));

            case 6:
                return new OtherIssueViewHolder(this, inflater.inflate(R.layout.av_work_detail_other_issue_item_layout, parent, false));
        }

        // Reached only for itemType values outside 1-6.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every model's itemType must be one of the six values handled in onCreateViewHolder.
        return items.get(position).itemType;
    }

    private void bindSectionTag(SectionTagViewHolder holder, WorkDetailViewModel model) {
        holder.sectionTagView.setTitleText(model.tagTitle);
    }

    private void bindWorkItem(WorkItemViewHolder holder, WorkDetailViewModel model, WorkShareDialog dialog) {
        // The callback is set on every bind, so a reused row always reports to this adapter's
        // presenter.
        holder.workItemView.setCallback(presenter);
        holder.workItemView.bind(model, dialog);
    }

    private void bindGoodsItem(GoodsItemViewHolder holder, WorkDetailViewModel model) {
        // As with work rows, the listener is set on every bind so a reused goods row reports to
        // this presenter.
        holder.goodsView.setListener(presenter);
        holder.goodsView.bind(model);
    }

    private void bindSimilarItem(SimilarItemViewHolder holder, WorkDetailViewModel model) {
        holder.similarItemView.bind(model);
    }

    private void bindOtherWork(OtherWorkViewHolder holder, WorkDetailViewModel model) {
        holder.otherWorkView.bind(model);
    }

    private void bindOtherIssue(OtherIssueViewHolder holder, WorkDetailViewModel model) {
        holder.otherIssueView.bind(model);
    }

}
