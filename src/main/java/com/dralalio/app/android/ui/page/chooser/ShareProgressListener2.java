package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.utils.PageCountListener;

class ShareProgressListener2 implements PageCountListener {
    final CYZSShareViewChooser chooser;

    ShareProgressListener2(CYZSShareViewChooser cYZSShareViewChooser) {
        this.chooser = cYZSShareViewChooser;
    }

    @Override
    public void onPageChanged(int i, int i2) {
    }
}
