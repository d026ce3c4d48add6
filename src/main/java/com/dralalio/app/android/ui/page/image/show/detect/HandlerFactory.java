/*
 * Supplies the activity's InternalHandler lazily: LazyKt.lazy calls invoke on the first
 * getMHandler access, which wraps the owning activity in a new handler kept for later reads.
 */
package com.dralalio.app.android.ui.page.image.show.detect;

import com.dralalio.app.android.ui.base.activity.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerFactory extends Lambda<InternalHandler> implements Function0<InternalHandler> {

    public final InternalHandler create() {
        return  new InternalHandler((BaseActivity)this.activity);
    }

    public InternalHandler invoke() {
        return create();
    }

    final ImageDetectActivity activity;

    HandlerFactory(ImageDetectActivity activity) {
        super(0);
        this.activity = activity;
    }

}
