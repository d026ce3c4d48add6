/*
 * Wraps a list of materials, initialized empty.
 */
package com.dralalio.app.android.bean.stylist;

import java.util.ArrayList;

public class MaterialList {
    public ArrayList<Material> list = new ArrayList<Material>();
}
