/*
 * Zero-argument Kotlin function that looks up the banner image view in the given top layout's view
 * cache each time it is invoked.
 */
package com.dralalio.app.android.ui.page.topic.detail.view;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BannerImageGetter extends Lambda<CYZSScaleImageView> implements Function0<CYZSScaleImageView> {
    final TopicDetailTopLayout layout;

    public final CYZSScaleImageView getBannerImage() {
        return (CYZSScaleImageView) layout.findViewCache(R.id.bannerImage);
    }

    BannerImageGetter(TopicDetailTopLayout topicDetailTopLayout) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.layout = topicDetailTopLayout;
    }

    @Override
    public CYZSScaleImageView invoke() {
        return getBannerImage();
    }
}
