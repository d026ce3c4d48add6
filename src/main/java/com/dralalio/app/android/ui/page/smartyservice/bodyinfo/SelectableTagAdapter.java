/*
 * Shows SelectItems as toggleable ShapeTextView labels and tracks the chosen ones in
 * selectedItems. bindItem tags each label with "item_" plus the item name, so onItemToggle can
 * find the label again through findViewWithTag and restyle it. A toggle flips the item's flag,
 * evicts the first earlier selection equal to it, and updates both labels.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.collocation.otherSelect.SelectItem;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签类Adapter
 */
public class SelectableTagAdapter extends AbstractListAdapter {
    // 已经被选中的列表
    public ArrayList<SelectItem> selectedItems = new ArrayList<SelectItem>();

    /**
     * Layout used for each label view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_label_gallery_item;
    }

    /**
     * The constructor copies only items whose selected flag is already true into selectedItems,
     * and afterwards only onItemToggle keeps the two in step.
     */
    public SelectableTagAdapter(Context context, List<? extends SelectItem> s) {
        super(context, s);

        // 把已经被选择为true的Item都存放到selectedItem集合中
        for (int i = 0; i < s.size(); i++) {
            SelectItem item = s.get(i);
            if (item.selected) {
                selectedItems.add(item);
            }
        }
    }

    @Override
    protected void bindView(View view, int position) {
        // Each row view gets a new holder, stored as the view's tag.
        ViewHolder holder = new ViewHolder(SelectableTagAdapter.this);
        holder.textView = (ShapeTextView) view.findViewById(R.id.title_textView);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder0, Object item, int position) {
        ViewHolder holder = (ViewHolder) holder0;
        SelectItem mItem = (SelectItem) item;
        bindItem(mItem, holder.textView);
    }

    /**
     * 绑定选项到标签中
     */
    private void bindItem(SelectItem item, ShapeTextView tabLabel) {
        // This tag is the lookup key for onItemToggle. If two items share a name, findViewWithTag
        // returns whichever matching view it reaches first.
        tabLabel.setTag("item_" + item.name);
        updateItemStyle(item.selected, tabLabel);
        tabLabel.setText(item.name);
    }

    /**
     * 更新某个Item的样式
     */
    private void updateItemStyle(boolean match, ShapeTextView view) {
        // Selected labels get editTextColor fill and stroke with white text. Unselected labels get
        // white fill with color50 stroke and text. Both states use a 0.5dp stroke.
        if (match) {
            view.setFillColor(resources.getColor(R.color.editTextColor));
            view.setStrokeWidth(ScreenUtils.dpToPx(0.5f));
            view.setStrokeColor(resources.getColor(R.color.editTextColor));
            view.setTextColor(resources.getColor(R.color.white));

        } else {
            view.setFillColor(resources.getColor(R.color.white));
            view.setStrokeWidth(ScreenUtils.dpToPx(0.5f));
            view.setStrokeColor(resources.getColor(R.color.color50));
            view.setTextColor(resources.getColor(R.color.color50));
        }
    }

    // 切换点击项的选中状态，并同步更新相关标签的样式
    public synchronized void onItemToggle(AdapterView<?> adapterView, View statusView, int position, long id) {
        // The flag is flipped before the branch, so the branch tests the new state.
        SelectItem item = (SelectItem) items.get(position);
        item.selected = !item.selected;
        if (item != null) {
            // 选中
            if (item.selected) {
                // removeMatching takes out the first entry that equals this item according to
                // SelectItem.equals. It then flips that entry's flag and restyles its label, but
                // only if such a view is found in adapterView.
                SelectItem removed = removeMatching(selectedItems, item);
                if (removed != null) {
                    removed.selected = !removed.selected;

                    // 找到之前选择过的Item
                    View remove = adapterView.findViewWithTag("item_" + removed.name);
                    if (remove != null && remove instanceof ShapeTextView) {
                        updateItemStyle(removed.selected, (ShapeTextView) remove);
                    }
                }
                // Adding after the removal leaves the item in the list once, at the end.
                selectedItems.add(item);
            } else {
                // ArrayList.remove(Object) drops only the first entry that is equal to the item.
                selectedItems.remove(item);
            }

            // 更新当前选择的按钮的UI
            View view = adapterView.findViewWithTag("item_" + item.name);
            ShapeTextView itemView = (ShapeTextView) view;
            updateItemStyle(item.selected, itemView);
        }
    }

    /**
     * 删除之前选择过的标签
     */
    public SelectItem removeMatching(ArrayList<SelectItem> items, SelectItem toRemove) {
        // Returns the removed entry, or null when nothing matches. The loop breaks right after the
        // first removal, so the index shift caused by the removal never affects it.
        SelectItem removed = null;

        for (int i = 0; i < items.size(); ++i) {
            if (toRemove.equals(items.get(i))) {
                removed = items.remove(i);
                break;
            }
        }

        return removed;
    }
}
