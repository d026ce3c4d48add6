/*
 * Holds TabModel entries keyed by tab index, starting as an empty map.
 */
package com.dralalio.app.android.ui.page.main.tabmanager;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.HashMap;

public class TabsModel extends CYZSModel{
    public HashMap<Integer,TabModel> tabs = new HashMap<Integer,TabModel>();

}
