/*
 * Module model holding the menu item list that Gson reads from the JSON "menus" key. The
 * constructor starts the list empty, so getMenus gives an empty list until it is set or
 * deserialized.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MenusModel extends HomeModule {
    @SerializedName("menus")
    private List<MenuItemModel> menus;

    public final List<MenuItemModel> getMenus() {
        return menus;
    }

    public final void setMenus(List<MenuItemModel> menus) {
        this.menus = menus;
    }

    public MenusModel() {
        super();
        menus = CollectionsKt.emptyList();
    }
}
