/*
 * Click handler that reports the click to VdsAgent, then hands the image captured at creation to
 * an ImageClickListener. With a null listener, the click does nothing apart from the report.
 */
package com.dralalio.app.android.ui.page.search.topics.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;

final class ImageCloseClickListener implements View.OnClickListener {
    final ImageClickListener closeListener;
    /**
     * Fixed when the listener is created, so each click reports the image it was built for.
     */
    final CYZSImage image;

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);

        ImageClickListener imageClickListener = this.closeListener;
        if (imageClickListener != null) {
            imageClickListener.onImageClick(this.image);
        }
    }

    ImageCloseClickListener(ImageClickListener imageClickListener, CYZSImage image) {
        this.closeListener = imageClickListener;
        this.image = image;
    }
}
