/*
 * Backs a list of CollocationOption rows and tracks which are selected, either singly or in edit
 * mode (selectMode 6), where taps toggle any number of rows. getCustomView binds each row, tags it
 * with its position, and records options already flagged selected as their rows are first drawn.
 * onItemClick uses that tag to find and uncheck the previous row. Both methods update the shared
 * selectedItems and selectedPosition, which callers read through the getters.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  适配器，用于选择类型的页面
 */
public class CollocationSelectAdapter extends AbstractListAdapter {

    /**
     * 被选择参数对应的位置
     */
    private int selectedPosition = -1;


    /**
     * 被选择参数的数组链表
     */
    private ArrayList<CollocationOption> selectedItems = new ArrayList<>();

    /**
     * Passed to updateSelection when a row is picked in single-select mode; setCheckOptions sets
     * it together with showCheckBox.
     */
    private boolean autoSelect = false;

    private boolean showCheckBox = true;

    private int itemWidth;
    private int itemHeight;
    private int selectMode;
    public CollocationSelectAdapter(Context context, List<?> items, int width, int height, int selectMode) {
        super(context, items);
        this.itemWidth = width;
        this.itemHeight = height;
        this.selectMode = selectMode;
    }

    public void setCheckOptions(boolean autoSelect, boolean showCheckBox) {
        this.autoSelect = autoSelect;
        this.showCheckBox = showCheckBox;
    }

    /**
     * 设置选择的位置
     *
     * @param selectedPosition 选择的位置
     */
    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * 返回选择的位置
     *
     * @return 选择的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindView(View convertView, int position) {

    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {

    }

    @Override
    public int getDefaultCount() {
        return items.size();
    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        CollocationSelectItemLay imageEditView;
        if (null == convertView) {
            imageEditView = new CollocationSelectItemLay(context);
        } else {
            // Reused rows are cast without a check, so every view this adapter returns must be a
            // CollocationSelectItemLay.
            imageEditView = (CollocationSelectItemLay) convertView;
        }
        // The tag is rewritten on each bind, so a recycled row names its current position;
        // onItemClick looks rows up by this exact string.
        imageEditView.setTag("selectItem_" + position);
        CollocationOption option = (CollocationOption) getItem(position);
        imageEditView.setIconSize(itemWidth, itemHeight);
        imageEditView.bind(option, selectMode);

        // Options the caller flagged selected are recorded only when their row is first bound, so
        // selectedItems covers only rows drawn so far; the contains check stops a rebind from
        // adding the option twice.
        if (option.selected && !selectedItems.contains(getItem(position))) {
            selectedItems.add((CollocationOption) getItem(position));
            setSelectedPosition(position);
        }

        return imageEditView;
    }

    public synchronized void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 单选的话重复点击同一个没事，多选的话重复点击取消选择
        if (getSelectedPosition() != position || isEditMode()) {
            // A null view makes the tap do nothing, and selectedPosition does not move.
            if (view != null) {
                // 先取消之前选择的
                View oldView = parent.findViewWithTag("selectItem_" + getSelectedPosition());
                // Only single-select mode clears the old row. If that row is off screen,
                // findViewWithTag returns null, so the old options are cleared from the list below.
                if (oldView != null && oldView instanceof CollocationSelectItemLay && !isEditMode()) {
                    ((CollocationSelectItemLay) oldView).setChecked(false);
                    selectedItems.remove(((CollocationSelectItemLay) oldView).getOption());
                }
                // The flags must be reset because getCustomView re-adds any option still flagged
                // selected when its row is redrawn.
                if (!isEditMode()) {
                    for (CollocationOption old : selectedItems) {
                        old.selected = false;
                    }
                    selectedItems.clear();
                }

                // 设置选中
                if (view instanceof CollocationSelectItemLay) {
                    CollocationSelectItemLay item = (CollocationSelectItemLay) view;
                    if (isEditMode()) {
                        // toggle returns the new checked state, so the option is added when it
                        // became checked and removed when it became unchecked.
                        if (item.toggle()) {
                            selectedItems.add(item.getOption());
                        } else {
                            selectedItems.remove(item.getOption());
                        }
                    } else {
                        item.updateSelection(true, autoSelect, showCheckBox);
                        selectedItems.add(item.getOption());
                    }
                }
                setSelectedPosition(position);
            }
        }
    }

    public boolean isEditMode() {
        return selectMode == 6;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the adapter's selection.
     */
    public  ArrayList<CollocationOption> getSelectedItems() {
        return selectedItems;
    }
}
