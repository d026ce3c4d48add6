/*
 * Mutable option model; its selected flag is flipped in place by the cell that shows it. Identity
 * rests on label alone: toString returns the label, and equals compares the other object's
 * toString with it.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

/**
 * Describe: 穿搭定制选择 选择器 选择项目
 */
public class CollocationOption {
    public String name;                 //名称
    public int normalIconRes;           //默认图标
    public int selectedIconRes;         //选中时图标
    public String description;          //描述
    public boolean selected;            //是否选中
    public String label;                //标签

    public CollocationOption(int normalIconRes, int selectedIconRes, boolean selected, String name, String description,String label) {
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        this.name = name;
        this.selected = selected;
        this.description = description;
        this.label = label;
    }
    @Override
    public String toString() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        // Because the comparison is between strings, a bare String equal to the label also counts
        // as equal to the option.
        return o.toString().equals(this.label);
    }

}
