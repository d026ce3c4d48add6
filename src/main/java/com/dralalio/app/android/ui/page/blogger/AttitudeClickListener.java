/*
 * Click handler for the like button on a blogger header. It asks the attitude record whether
 * another like may be recorded for this blogger. If so, it sends the like request with an
 * AttitudeCallback; otherwise it shows a toast from a string resource. The callback reads this
 * listener's fields once the request returns.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.kotlin.model.AttitudeRecord;
import com.dralalio.app.android.ui.page.blogger.api.BloggerApiHolder;
import com.dralalio.app.android.ui.page.blogger.model.BloggerProfileModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

final class AttitudeClickListener implements View.OnClickListener {
    final int bloggerId;
    final AttitudeRecord checker;
    final kotlin.reflect.KProperty bloggerIdKProperty;
    /**
     * Receives the updated record as JSON after a successful like, and bloggerIdKProperty is the
     * property handle passed with it.
     */
    final kotlin.properties.ReadWriteProperty bloggerIdProperty;
    final BloggerTopLayout layout;
    final BloggerProfileModel model;

    AttitudeClickListener(BloggerTopLayout layout, AttitudeRecord checker, int bloggerId, kotlin.properties.ReadWriteProperty bloggerIdProperty, kotlin.reflect.KProperty bloggerIdKProperty, BloggerProfileModel model) {
        this.layout = layout;
        this.checker = checker;
        this.bloggerId = bloggerId;
        this.bloggerIdProperty = bloggerIdProperty;
        this.bloggerIdKProperty = bloggerIdKProperty;
        this.model = model;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Passes 10 as the second argument to canRecord. A false result means no request is sent,
        // only the toast.
        if (this.checker.canRecord(this.bloggerId, 10)) {
            BloggerApiHolder.api.like(this.bloggerId, CYZSModel.class).subscribe((rx.Observer) new AttitudeCallback(this));
        } else {
            ImageLoadUtils.showToast(this.layout.getContext().getString(2131230892));
        }
    }
}
