package com.dralalio.app.android.service;

/**
 * Notification permission checks and the way to the app's system settings page. Callers reach
 * them through the shared {@link #AppSettingsNavigator} (Kotlin companion style).
 */
public final class NotificationChecker {
    public static final ServiceHandle AppSettingsNavigator = new ServiceHandle();

    private NotificationChecker() {
    }
}
