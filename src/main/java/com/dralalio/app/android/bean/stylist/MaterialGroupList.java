/*
 * Wraps a list of material groups, initialized empty.
 */
package com.dralalio.app.android.bean.stylist;

import java.util.ArrayList;

public class MaterialGroupList {
    public ArrayList<MaterialGroup> list = new ArrayList<MaterialGroup>();
}
