/*
 * Single-method callback that receives the Material a user picked.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.bean.stylist.Material;

public interface OnMaterialSelectListener {
    void onMaterialSelected(Material material);
}
