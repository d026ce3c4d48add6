/*
 * Runnable that scans the given materials and shows the error_connect_net toast once if any of
 * them has not loaded its image yet.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.Material;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

class MaterialLoadCheckTask implements Runnable {
    final StyListCreateWorkLay layout;
    final ArrayList materials;

    MaterialLoadCheckTask(StyListCreateWorkLay layout, ArrayList materials) {
        this.layout = layout;
        this.materials = materials;
    }

    @Override
    public void run() {
        boolean showOutOfMemory = false;
        for (Object material : materials) {
            // Each element is cast to Material, so the list must hold only Material objects; the
            // loop stops at the first unloaded one, and an empty list shows nothing.
            if (!((Material) material).hasLoadImage) {
                showOutOfMemory = true;
                break;
            }
        }
        if (showOutOfMemory) {
            ImageLoadUtils.showResToast(R.string.error_connect_net);
        }
    }
}
