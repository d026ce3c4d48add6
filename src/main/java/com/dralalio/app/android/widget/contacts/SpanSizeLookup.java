package com.dralalio.app.android.widget.contacts;

/**
 * Column widths of the child rows of a {@link StickyHeaderGridLayoutManager}, addressed by group
 * (section) and child position. Group headers always take the full width.
 */
public abstract class SpanSizeLookup {

    /** Number of columns the child takes. */
    public abstract int getSpanSize(int section, int position);

    /**
     * First column of the child: the rows of the section are filled left to right and a child that
     * does not fit starts a new row.
     */
    public int getSpanIndex(int section, int position, int spanCount) {
        int size = getSpanSize(section, position);
        if (size >= spanCount) {
            return 0;
        }
        int index = 0;
        for (int i = 0; i < position; i++) {
            int span = getSpanSize(section, i);
            index += span;
            if (index == spanCount) {
                index = 0;
            } else if (index > spanCount) {
                index = span;
            }
        }
        return index + size <= spanCount ? index : 0;
    }
}
