/*
 * Grid of image options for one body attribute. setItems picks one of three fixed option sets by
 * its int argument, checks the option whose label equals the given string, and creates the
 * CollocationSelectAdapter on the first call, later only swapping its items. getSelectedValue
 * reads back the first selected label, or an empty string.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dralalio.app.android.ui.page.collocation.otherSelect.CollocationOption;
import com.dralalio.app.android.ui.page.collocation.otherSelect.CollocationSelectAdapter;
import com.dralalio.app.android.widget.MyGridView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SureBodyInfoGridView extends MyGridView {
    /**
     * Null until the first setItems call, and getSelectedValue checks for that.
     */
    CollocationSelectAdapter adapter;

    public SureBodyInfoGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupItemClick();
    }

    private void setupItemClick() {
        setOnItemClickListener(new GridItemClickListener(this));
    }

    public void setItems(int i, String str) {
        if (this.adapter == null) {
            // Width, height and type are fixed by the first call; a later call with a different
            // type rebuilds only the item list and keeps the first sizes.
            this.adapter = new CollocationSelectAdapter(getContext(), buildItems(i, str), itemWidth(i), itemHeight(i), i);
            this.adapter.setCheckOptions(true, false);
            setAdapter(this.adapter);
        } else {
            this.adapter.setItems(buildItems(i, str));
            this.adapter.notifyDataSetChanged();
        }
        // These are applied on every call, so padding and spacing are set again even when the
        // adapter is reused.
        setVerticalSpacing(itemSpacing(i));
        setPadding(ScreenUtils.dpToPx(20.0f), ScreenUtils.dpToPx(22.0f), ScreenUtils.dpToPx(20.0f), 0);
    }

    public String getSelectedValue() {
        // Returns "" when no adapter exists yet or nothing is selected.
        return (this.adapter == null || this.adapter.getSelectedItems().size() <= 0) ? "" : this.adapter.getSelectedItems().get(0).label;
    }

    /**
     * Each option gets two drawable ids, a checked flag from an exact TextUtils.equals match with
     * str, and its label; a null or unmatched str leaves all options unchecked, and a type outside
     * 1 to 3 gives an empty list.
     */
    private List buildItems(int i, String str) {
        List arrayList = new ArrayList();
        switch (i) {
            case 1:
                arrayList.add(new CollocationOption(2130837820, 2130837821, TextUtils.equals(str, "\u76f4\u7b52\u5f62"), "\u76f4\u7b52\u5f62", "", "\u76f4\u7b52\u5f62"));
                arrayList.add(new CollocationOption(2130837814, 2130837815, TextUtils.equals(str, "\u68a8\u5f62"), "\u68a8\u5f62", "", "\u68a8\u5f62"));
                arrayList.add(new CollocationOption(2130837818, 2130837819, TextUtils.equals(str, "\u6c99\u6f0f\u5f62"), "\u6c99\u6f0f\u5f62", "", "\u6c99\u6f0f\u5f62"));
                arrayList.add(new CollocationOption(2130837816, 2130837817, TextUtils.equals(str, "\u82f9\u679c\u5f62"), "\u82f9\u679c\u5f62", "", "\u82f9\u679c\u5f62"));
                arrayList.add(new CollocationOption(2130837812, 2130837813, TextUtils.equals(str, "\u5012\u4e09\u89d2"), "\u5012\u4e09\u89d2", "", "\u5012\u4e09\u89d2"));
                break;
            case 2:
                arrayList.add(new CollocationOption(2130837826, 2130837827, TextUtils.equals(str, "\u9e45\u86cb\u8138"), "\u9e45\u86cb\u8138", "", "\u9e45\u86cb\u8138"));
                arrayList.add(new CollocationOption(2130837832, 2130837833, TextUtils.equals(str, "\u5706\u8138"), "\u5706\u8138", "", "\u5706\u8138"));
                arrayList.add(new CollocationOption(2130837830, 2130837831, TextUtils.equals(str, "\u74dc\u5b50\u8138"), "\u74dc\u5b50\u8138", "", "\u74dc\u5b50\u8138"));
                arrayList.add(new CollocationOption(2130837828, 2130837829, TextUtils.equals(str, "\u65b9\u8138"), "\u65b9\u8138", "", "\u65b9\u8138"));
                break;
            case 3:
                // In this set both drawable ids of each option are the same.
                arrayList.add(new CollocationOption(2130837825, 2130837825, TextUtils.equals(str, "\u6676\u83b9\u767d\u7699"), "\u6676\u83b9\u767d\u7699", "", "\u6676\u83b9\u767d\u7699"));
                arrayList.add(new CollocationOption(2130837823, 2130837823, TextUtils.equals(str, "\u81ea\u7136\u7ea2\u6da6"), "\u81ea\u7136\u7ea2\u6da6", "", "\u81ea\u7136\u7ea2\u6da6"));
                arrayList.add(new CollocationOption(2130837824, 2130837824, TextUtils.equals(str, "\u81ea\u7136\u504f\u9ec4"), "\u81ea\u7136\u504f\u9ec4", "", "\u81ea\u7136\u504f\u9ec4"));
                arrayList.add(new CollocationOption(2130837822, 2130837822, TextUtils.equals(str, "\u6d3b\u529b\u5c0f\u9ea6"), "\u6d3b\u529b\u5c0f\u9ea6", "", "\u6d3b\u529b\u5c0f\u9ea6"));
                break;
        }
        return arrayList;
    }

    /**
     * Type 1 cells are 75 dp wide, types 2 and 3 are 85 dp, and any other type gets 0.
     */
    private int itemWidth(int i) {
        switch (i) {
            case 1:
                return ScreenUtils.dpToPx(75.0f);
            case 2:
                return ScreenUtils.dpToPx(85.0f);
            case 3:
                return ScreenUtils.dpToPx(85.0f);
            default:
                return 0;
        }
    }

    /**
     * Heights match the widths, so the cells are square.
     */
    private int itemHeight(int i) {
        switch (i) {
            case 1:
                return ScreenUtils.dpToPx(75.0f);
            case 2:
                return ScreenUtils.dpToPx(85.0f);
            case 3:
                return ScreenUtils.dpToPx(85.0f);
            default:
                return 0;
        }
    }

    /**
     * Returns 0 for every type, so setItems sets no vertical spacing.
     */
    private int itemSpacing(int i) {
        return 0;
    }
}
