package com.dralalio.app.android.ui.page.main;

/**
 * Shows the main screen's start popups by type (see PopupDialogManager's type names).
 */
public interface PermissionDialogHost {

    /** Shows the dialog of {@code type}; unknown types show nothing. */
    void showDialog(String type, DialogWrapParams... params);

    /** The notification-permission dialog once it was created, else null. */
    NotificationPermissionDialog getPermissionDialog();
}
