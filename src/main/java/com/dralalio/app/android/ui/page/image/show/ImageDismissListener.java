/*
 * Reacts to zoom-state events on one page. It fades the page background along with the zoom scale.
 * When the zoom reports a dismissal, it plays a shared-element exit animation if one is stacked,
 * and otherwise falls back to a plain back press.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageAnimatorBuilder;
import com.dralalio.app.android.utils.TransitionUtils;
import com.dralalio.app.android.widget.ZoomStateListener;

import java.util.ArrayList;

class ImageDismissListener implements ZoomStateListener {

    final ImageZoomViewerPager pager;
    final View view;

    ImageDismissListener(ImageZoomViewerPager pager, View view) {
        this.pager = pager;
        this.view = view;
    }

    @Override
    public void onScaleAnimated(float scale, boolean animate) {
        if (this.view.getBackground() != null) {
            // Alpha follows scale on the 0–255 range; for example, scale 0.5 gives 127 after the
            // int cast.
            this.view.getBackground().setAlpha((int) (255.0f * scale));
        }
    }

    @Override
    public void onStateChanged(boolean state) {
    }

    @Override
    public void onScaleChanged(float scale) {
        if (ImageZoomViewerPager.pageStack.size() > 0) {
            this.pager.finishing = true;
            // Popping consumes this screen's shared-view entry, so the exit animation runs only
            // while entries remain on the stack.
            ArrayList paths = (ArrayList) ImageZoomViewerPager.pageStack.pop();
            TransitionUtils.setSharedViews(paths);
            TransitionUtils.animateAlpha(this.view, new ColorDrawable(ContextCompat.getColor(this.pager.getBaseContext(), R.color.transparent000)), (int) (255.0f * scale), 0);
            // For a post the exit index is offset: viewPosition 3, currentIndex 2 and startIndex 1
            // give 4. DismissAnimatorListener finishes the pager when the animation ends.
            TransitionUtils.registerExitAnimation(new ImageAnimatorBuilder(this.pager.currentImage).setIndex(this.pager.post ? (this.pager.viewPosition + this.pager.currentIndex) - this.pager.startIndex : this.pager.currentIndex).setListener(new DismissAnimatorListener(this)).build());
            return;
        }
        this.pager.onBackPressed();
    }
}
