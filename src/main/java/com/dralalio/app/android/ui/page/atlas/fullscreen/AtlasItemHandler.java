/*
 * Applies image-load results for one atlas item on the handler's thread. Message 103 hides the
 * activity's loading view and shows the loaded Bitmap or GifDrawable. When the fragment holds
 * share-element info, 103 also registers an enter animation and fades the root background. Message
 * 102 shows a failure toast and hides the loading view.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageAnimatorBuilder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.TransitionUtils;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifDrawable;

class AtlasItemHandler extends Handler {

    /**
     * Held weakly so pending messages do not keep a destroyed fragment alive; once the reference
     * is cleared, handleMessage returns early.
     */
    private final WeakReference<AtlasItemFragment> fragmentRef;

    AtlasItemHandler(AtlasItemFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message what) {
        AtlasItemFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        switch (what.what) {
            case 103:
                // Skipped once the fragment is detached, because the cast to AtlasActivity needs
                // an attached activity.
                if (fragment.getActivity() != null) {
                    ((AtlasActivity) fragment.getActivity()).hideLoading();
                    if (what.obj != null) {
                        if (what.obj instanceof Bitmap) {
                            fragment.imageView.setImageBitmap((Bitmap) what.obj);
                        } else if (what.obj instanceof GifDrawable) {
                            fragment.imageView.setImageDrawable((GifDrawable) what.obj);
                        }
                        // Only a fragment created with share-element info runs the enter
                        // transition; its animator listener later calls onExitFullscreen.
                        if (fragment.shareElementInfo != null) {
                            TransitionUtils.registerEnterAnimation(new ImageAnimatorBuilder(fragment.imageView)
                                    .setListener(new AtlasItemAnimatorListener(this, fragment)).build());
                            // Animates the root view with a black drawable between alpha values 0
                            // and 255.
                            TransitionUtils.animateAlpha(fragment.imageView.getRootView(),
                                    new ColorDrawable(ContextCompat.getColor(fragment.getContext(), R.color.black)),
                                    0, 255);
                        }
                    }
                }
                break;
            case 102:
                ImageLoadUtils.showToast("获取图片失败");
                // The loading view is hidden only when the fragment is still attached; the toast
                // is shown either way.
                if (fragment.getActivity() != null) {
                    ((AtlasActivity) fragment.getActivity()).hideLoading();
                }
                break;
        }
    }
}
