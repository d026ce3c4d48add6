package com.dralalio.app.android.ui.page.stylist;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.b.h_2;
import com.facebook.drawee.e.a_2;
import com.facebook.imagepipeline.g.f_2;

class IssueDetailImageLoadListener extends h_2<f_2> {
    final StyListIssueDetailActivity activity;
    final double ratio;

    IssueDetailImageLoadListener(StyListIssueDetailActivity activityVar, double d) {
        this.activity = activityVar;
        this.ratio = d;
    }

    @Override
    public void a(String str, f_2 imageInfo, Animatable animatable) {
        super.a(str, imageInfo, animatable);
        // Multiplying by 1.0 makes the division floating point: b() = 3 and a() = 2 give 1.5, not
        // 1. A quotient at or above ratio sets y to 0; otherwise y is 0.5.
        if (imageInfo.b() * 1.0 / imageInfo.a() >= this.ratio) {
            ((a_2) this.activity.coverImage.a()).a(new PointF(0.5f, 0.0f));
        } else {
            ((a_2) this.activity.coverImage.a()).a(new PointF(0.5f, 0.5f));
        }
    }
}
