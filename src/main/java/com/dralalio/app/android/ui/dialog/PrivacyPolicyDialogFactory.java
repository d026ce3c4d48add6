/*
 * Creates PrivacyPolicyDialog instances; the public constructor that takes a
 * DefaultConstructorMarker just delegates to the private no-argument one.
 */
package com.dralalio.app.android.ui.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivacyPolicyDialogFactory {
    private PrivacyPolicyDialogFactory() {
    }

    public PrivacyPolicyDialogFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final PrivacyPolicyDialog create() {
        return new PrivacyPolicyDialog();
    }
}
