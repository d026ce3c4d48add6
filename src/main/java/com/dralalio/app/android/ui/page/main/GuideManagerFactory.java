package com.dralalio.app.android.ui.page.main;

import android.support.v4.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Function0 for PopupDialogManager's lazy dialog host: a DialogQueueManager on the
 * manager's activity that reports closed dialogs back to the manager.
 */
final class GuideManagerFactory extends Lambda<PermissionDialogHost>
        implements Function0<PermissionDialogHost> {
    final PopupDialogManager manager;

    GuideManagerFactory(PopupDialogManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public PermissionDialogHost invoke() {
        FragmentActivity activity = manager.getActivity();
        return new DialogQueueManager(activity.getSupportFragmentManager(), activity, manager);
    }
}
