/*
 * Callback contract between the image pager and its host: completion, page state changes, image
 * binding and loading changes.
 */
package com.dralalio.app.android.ui.page.image.show.detect;

import com.dralalio.app.android.widget.TouchImageView;

/**
 * 图片大图界面回调
 */
public interface  ImageDetectCallback {

    void onDone();

    void onStateChanged(boolean withAnimation, int position);

    void onImageBound(TouchImageView imageView, int position);

    void onLoadingChanged(boolean isLoading);

}
