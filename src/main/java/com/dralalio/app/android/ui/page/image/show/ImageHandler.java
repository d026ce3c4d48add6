/*
 * Main-thread message hub for the image viewer. It reports save results with toasts and loops the
 * left and right swipe hints. When a page's image arrives, it places the image in that page's zoom
 * view, runs the enter animation on the first show and starts a background QR scan. Codes 11 and
 * 12 reschedule each other until 13 stops them. The pager is held weakly, so messages that arrive
 * after it has been collected are dropped.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageAnimatorBuilder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.TransitionUtils;
import com.dralalio.app.android.widget.TouchImageView;

import pl.droidsonroids.gif.GifDrawable;

import java.lang.ref.WeakReference;

class ImageHandler extends Handler {

    /**
     * Weak so that queued messages do not keep the activity reachable; get() returns null once it
     * has been collected.
     */
    private final WeakReference<ImageZoomViewerPager> pagerRef;

    ImageHandler(ImageZoomViewerPager pager) {
        pagerRef = new WeakReference<>(pager);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ImageZoomViewerPager pager = pagerRef.get();
        if (pager != null) {
            switch (msg.what) {
                case 1:
                    // A save result carries the saved location under the "uri" key. A null value
                    // shows the failure toast instead of the success toast.
                    String uri = msg.getData().getString("uri");
                    LogUtil.debug("save pic to " + uri);
                    pager.hideLoading();
                    if (uri != null) {
                        ImageLoadUtils.showToast("已保存到本地相册！");
                        return;
                    } else {
                        ImageLoadUtils.showToast("保存失败！");
                        return;
                    }
                case 2:
                    pager.hideLoading();
                    ImageLoadUtils.showToast("保存失败！");
                    return;
                // The hints alternate every 600 ms: left at 0, right at 600, left at 1200 and so
                // on, until message 13 removes both pending codes and hides them.
                case 11:
                    pager.startFadeIn(pager.rightHintView);
                    sendEmptyMessageDelayed(12, 600);
                    break;
                case 12:
                    pager.startFadeIn(pager.leftHintView);
                    sendEmptyMessageDelayed(11, 600);
                    break;
                case 13:
                    removeMessages(11);
                    removeMessages(12);
                    pager.hideHints();
                    break;
                case 102:
                    ImageLoadUtils.showToast("获取图片失败");
                    // Marks the first show as done even on failure, so a later image load skips
                    // the enter animation.
                    if (!pager.shown) {
                        pager.shown = true;
                    }
                    pager.hideLoading();
                    return;
                case 103:
                    // arg1 indexes pageViews for the page whose image loaded. obj is a Bitmap or a
                    // GifDrawable; any other type leaves the image view unchanged.
                    if (msg.obj != null) {
                        View view = pager.pageViews.get(msg.arg1);
                        TouchImageView imageView = (TouchImageView) view.findViewById(R.id.zoom_img);
                        if (msg.obj instanceof Bitmap) {
                            imageView.setImageBitmap((Bitmap) msg.obj);
                        } else if (msg.obj instanceof GifDrawable) {
                            imageView.setImageDrawable((GifDrawable) msg.obj);
                        }
                        // The enter animation plays once, for the first image shown while
                        // shareAnimation is set. Later loads only reveal the indicator when
                        // buttons are wanted and downloading is off.
                        if (pager.shown || !pager.shareAnimation) {
                            if (!pager.canDownload && pager.showButton) {
                                pager.indicatorLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pager.shown = true;
                            TransitionUtils.registerEnterAnimation(new ImageAnimatorBuilder(imageView).setIndex(pager.currentIndex).setHeight(pager.viewPosition).setListener(new ShowToolbarAnimatorListener(this, pager)).build());
                            TransitionUtils.animateAlpha(view, new ColorDrawable(ContextCompat.getColor(pager, R.color.transparent000)), 0, 255);
                        }
                        // The QR scan is handed to the shared thread pool so decoding stays off
                        // this thread.
                        AppContext.threadPoolExecutor.execute(new CacheBitmapTask(this, pager, view, imageView));
                        // The guide tip is shown once: the left hint fades in now, the hint loop
                        // starts 600 ms later, and message 13 stops it after 5000 ms.
                        if (pager.showGuideTip) {
                            pager.showGuideTip = false;
                            pager.guideView.setVisibility(View.VISIBLE);
                            pager.startFadeIn(pager.leftHintView);
                            sendEmptyMessageDelayed(11, 600);
                            sendEmptyMessageDelayed(13, 5000);
                        }
                    }
                    pager.hideLoading();
                // Case 103 falls through to here, and default does nothing.
                default:
            }
        }
    }
}
