/*
 * Carries the collect-tab data: numeric-string keys mapped to Double values, plus the selected tab
 * index.
 */
package com.dralalio.app.android.ui.page.user.collect.bean;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.HashMap;

public class MyCollocationTabSortModel extends CYZSModel {

    public HashMap<String,Double> tabSorts;

    public int selectTab;

}
