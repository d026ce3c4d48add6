// Small replacement for the PinterestLikeAdapterView library class com.huewu.pla.lib.internal.PLA_AbsListView
// (base of its multi-column list); the app uses only its LayoutParams, for list header views.
package com.huewu.pla.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** Base of the multi-column list views. */
public abstract class PLA_AbsListView extends AdapterView<ListAdapter> {
    public PLA_AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Layout params of a list child: full width, the given height. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int height) {
            super(MATCH_PARENT, height);
        }
    }
}
