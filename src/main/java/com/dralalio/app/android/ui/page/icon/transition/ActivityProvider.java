/*
 * Wraps one TaobaoTransitionActivity as a zero-argument Kotlin function, so every invoke call
 * returns the activity passed to the constructor.
 */
package com.dralalio.app.android.ui.page.icon.transition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Description: 负责提供 TaobaoTransitionActivity 的 provider
 */
final class ActivityProvider extends Lambda<TaobaoTransitionActivity> implements Function0<TaobaoTransitionActivity> {

    @Override
    public TaobaoTransitionActivity invoke() {
        return getActivity();
    }

    public final TaobaoTransitionActivity getActivity() {
        return ActivityProvider.this.activity;
    }
    ActivityProvider(TaobaoTransitionActivity activity) {
        // Kotlin's Lambda base takes the function arity, which is zero here to match Function0.
        super(0);
        this.activity = activity;
    }
    final TaobaoTransitionActivity activity;
}
