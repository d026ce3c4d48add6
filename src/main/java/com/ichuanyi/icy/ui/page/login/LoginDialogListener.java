package com.ichuanyi.icy.ui.page.login;

/**
 * Answer of the login privacy dialog: agreed (positive) or refused (negative).
 */
public interface LoginDialogListener {

    void onPositiveClick();

    void onNegativeClick();
}
