/*
 * Function0 that looks up the banner image view in a BloggerTopLayout each time it is invoked and
 * returns it as a CYZSScaleImageView.
 */
package com.dralalio.app.android.ui.page.blogger;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView;

final class BannerImageProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final BloggerTopLayout layout;

    BannerImageProvider(BloggerTopLayout bloggerTopLayout) {
        super(0);
        this.layout = bloggerTopLayout;
    }

    @Override
    public Object invoke() {
        return getBannerImage();
    }

    public final CYZSScaleImageView getBannerImage() {
        // Yields null if the layout has no view with this id.
        return (CYZSScaleImageView) layout.findViewById(R.id.bannerImage);
    }
}
