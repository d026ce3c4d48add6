/*
 * One tab's custom label, selected and unselected icon URLs, and optional label colour strings for
 * each state.
 */
package com.dralalio.app.android.ui.page.main.tabmanager;

import com.dralalio.app.android.bean.CYZSModel;

public class TabModel extends CYZSModel
{
    public String name;

    public String selected;

    public String unSelected;

    public String selectedColor;

    public String unSelectedColor;
}
