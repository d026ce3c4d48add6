package com.dralalio.app.android.ui.page.main;

/**
 * One argument handed with a queued dialog type to the dialog that shows it.
 */
public final class DialogWrapParams {
    private final Object value;

    public DialogWrapParams(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
