/*
 * Holds one index row's icon and label, looked up once in bindView.
 */
package com.dralalio.app.android.ui.page.manual;

import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * Class Comment  : 索引项的Holder
 */
class ManualIndexHolder {
    CYZSDraweeView icon;
    TextView label;
}
