/*
 * Plays back a header's shrink after release as a chain of delayed messages on the creating
 * thread's Looper. A message with what 1 shrinks the top image by arg1 pixels and carries the
 * distance still to go in arg2; a message with what 2 resets the image. Only a weak reference to
 * the header is kept, so messages that arrive after it is collected do nothing.
 */
package com.dralalio.app.android.kotlin.banner;

import android.os.Handler;
import android.os.Message;

import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class BloggerHandler extends Handler {
    private WeakReference<BloggerHeader> targetRef;

    public BloggerHandler(BloggerHeader target) {
        super();
        Intrinsics.checkParameterIsNotNull(target, "target");
        targetRef = new WeakReference(target);
    }

    @Override
    public void handleMessage(Message msg) {
        WeakReference<BloggerHeader> target = this.targetRef;
        if (target != null) {
            BloggerHeader header = target.get();
            if (header != null) {
                Integer what;
                if (msg != null) {
                    what = msg.what;
                } else {
                    what = null;
                }
                // Step message: the image is shrunk first, then the next step is planned from the
                // remaining distance.
                if (Intrinsics.areEqual(what, Integer.valueOf(BloggerConstants.minSpeedOf(BloggerHeader.DEFAULT)))) {
                    header.changeTopImageHeight(-(float) msg.arg1);
                    if (msg.arg2 > 0) {
                        Message next = new Message();
                        // Steps grow as arg2 falls (totalDiff / 10 is integer division): with arg2
                        // 95 and totalDiff 200, factor is 10 + 25 + 20 = 55, so 55 px is taken
                        // next and 40 remain; at 40 the factor is 3630, capped to 100.
                        double factor = 10 + Math.pow((double) BloggerConstants.maxDiffOf(BloggerHeader.DEFAULT) - msg.arg2, 2.0) + header.getTotalDiff() / 10;
                        int top;
                        if (factor > BloggerConstants.maxDiffOf(BloggerHeader.DEFAULT)) {
                            top = BloggerConstants.maxDiffOf(BloggerHeader.DEFAULT);
                        } else {
                            top = (int) factor;
                        }

                        // When the next step would overshoot what is left, the chain ends with a
                        // reset message 50 ms later instead of a partial step.
                        if (top > msg.arg2) {
                            this.sendEmptyMessageDelayed(BloggerConstants.stepSpeedOf(BloggerHeader.DEFAULT), BloggerConstants.delayMillisOf(BloggerHeader.DEFAULT));
                        } else {
                            next.arg1 = top;
                            next.what = BloggerConstants.minSpeedOf(BloggerHeader.DEFAULT);
                            next.arg2 = msg.arg2 - next.arg1;
                            this.sendMessageDelayed(next, BloggerConstants.delayMillisOf(BloggerHeader.DEFAULT));
                        }
                    } else if (header.getRequest() && header.getTotalDiff() > ScreenUtils.dpToPx(20.0F)) {
                        TopBannerHelper.reset(header);
                    }
                } else if (Intrinsics.areEqual(what, Integer.valueOf(BloggerConstants.stepSpeedOf(BloggerHeader.DEFAULT)))) {
                    header.resetTopImageStatus();
                    if (header.getRequest() && header.getTotalDiff() > ScreenUtils.dpToPx(20.0F)) {
                        TopBannerHelper.reset(header);
                    }
                }
            }
        }

    }
}
