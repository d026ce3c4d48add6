/*
 * Contract for the banner header that a pull stretches: BloggerTouchListener resizes it with
 * changeTopImageHeight and performRelease, and BloggerHandler drives its shrink steps and reset;
 * it exposes heights, the accumulated totalDiff, a request flag and its handler.
 */
package com.dralalio.app.android.kotlin.banner;

import android.content.Context;
import android.view.ViewGroup;

import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface BloggerHeader {

    int getTopImageHeight();

    int getBannerHeight();

    int getTotalDiff();

    Context getSContext();

    boolean getRequest();

    void setRequest(boolean request);

    void setTotalDiff(int totalDiff);

    CYZSScaleImageView getTopImageView();

    BloggerHandler getMHandler();

    void changeTopImageHeight(float diff);

    void performChangeTopExtraOperation(ViewGroup.LayoutParams params, int height);

    void performResetTopExtraOperation();

    void performRelease();

    void resetTopImageStatus();

    /**
     * Shared constants instance; building it sets BloggerConstants.maxTopHeight.
     */
    BloggerConstants DEFAULT = new BloggerConstants((DefaultConstructorMarker) null);
}
