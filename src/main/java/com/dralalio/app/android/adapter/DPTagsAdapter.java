/*
 * List adapter for DPTags rows that shows each tag's name, a check mark on the row whose name
 * equals the selected name, and a divider under every row except the last. bindView creates one
 * holder per inflated view, fixes the row height and stores the holder as the view's tag. bindItem
 * then fills the holder it is given for each tag.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class DPTagsAdapter extends AbstractListAdapter{

    /**
     * Compared with each tag's name in bindItem. Setting it triggers no refresh, so the check mark
     * moves only when rows are bound again.
     */
    private String selectedName;

    public void setSelectedName(String name){
        this.selectedName = name;
    }

    public DPTagsAdapter(Context context, List<DPTags> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_dp_tags;
    }

    @Override
    protected void bindView(View convertView, int position) {
        DPTagsHolder holder = new DPTagsHolder(this);
        holder.titleText = (TextView) convertView.findViewById(R.id.text);
        holder.dividerView = (ImageView) convertView.findViewById(R.id.divider);
        holder.selectedView = (ImageView) convertView.findViewById(R.id.selected);

        // Every row is full width and 45dp high, whatever height the layout file gives it.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(45.0F));
        convertView.setLayoutParams(params);

        convertView.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object entity, int position) {
        if (entity == null || !(entity instanceof DPTags)) {
            return;
        }
        DPTags dpTags = (DPTags)entity;
        DPTagsHolder tagsHolder = (DPTagsHolder)holder;
        tagsHolder.titleText.setText(dpTags.name);
        // 选中状态
        tagsHolder.selectedView.setVisibility(dpTags.name.equals(selectedName)?View.VISIBLE: View.GONE);
        // 是否最后一个item
        if (position == items.size() - 1) {
            // With 3 items, position 2 hides the divider while positions 0 and 1 show it. Both
            // branches set the visibility, so a recycled row never keeps the wrong state.
            tagsHolder.dividerView.setVisibility(View.GONE);
        } else {
            tagsHolder.dividerView.setVisibility(View.VISIBLE);
        }
    }
}
