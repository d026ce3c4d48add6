/*
 * Handles a tap on a material row. For a group type 1 material it stores the material id as the
 * dialog's filterKey and refreshes the list so the selection overlay moves. It then passes the
 * material to the dialog's listener and dismisses the picker. While no listener is set, a tap does
 * nothing beyond the analytics report.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.Material;

class MaterialClickListener implements View.OnClickListener {

    final MaterialAdapter adapter;
    final Material material;

    MaterialClickListener(MaterialAdapter adapter, Material material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before any handling, including when no listener
        // is set.
        VdsAgent.onClick(this, v);
        if (adapter.owner.listener != null) {
            if (this.material.groupType == 1) {
                // The refresh is skipped when the tapped material is already the active filter.
                if (TextUtils.isEmpty(adapter.owner.filterKey)
                        || !adapter.owner.filterKey.equals(this.material.materialId)) {
                    adapter.owner.filterKey = this.material.materialId;
                    adapter.owner.materialAdapter.notifyDataSetChanged();
                }
            }
            adapter.owner.listener.onMaterialSelected(material);
            adapter.owner.dismiss();
        }
    }
}
