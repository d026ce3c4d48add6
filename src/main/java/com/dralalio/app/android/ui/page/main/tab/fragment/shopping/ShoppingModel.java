/*
 * Response model whose "list" array is parsed into HomeModule entries, one for each feed module.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.shopping;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import java.util.List;

public class ShoppingModel extends CYZSModel {
    @SerializedName("list")
    public List<HomeModule> list;

}
