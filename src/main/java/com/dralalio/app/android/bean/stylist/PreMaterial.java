/*
 * Pairs a titled set of materials with one background material; both start non-null.
 */
package com.dralalio.app.android.bean.stylist;

import java.util.ArrayList;

public class PreMaterial {
    public String title;
    public String subTitle;
    public String issueNumber;
    public ArrayList<Material> materials = new ArrayList<Material>();
    public Material materialBg = new Material();
}
