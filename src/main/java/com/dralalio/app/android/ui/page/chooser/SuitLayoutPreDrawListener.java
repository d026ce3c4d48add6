/*
 * Pre-draw hook that sizes the mark overlay once the share image has a measured height, then draws
 * the suit marks into it. It acts only for share type 1 and only once, guarded by markShown, and
 * it always returns true so drawing proceeds.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.SuitUtils;

class SuitLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CYZSShareViewChooser owner;

    SuitLayoutPreDrawListener(CYZSShareViewChooser chooser) {
        this.owner = chooser;
    }

    @Override
    public boolean onPreDraw() {
        if (this.owner.shareType == 1 && this.owner.shareImage.getMeasuredHeight() > 0 && !this.owner.markShown) {
            CYZSSuit suit = new CYZSSuit();
            this.owner.markShown = true;
            Intent intent = this.owner.getIntent();
            // Dimensions stored on the chooser win. If either is zero, both are taken from the
            // intent extras, which default to 0.
            if (this.owner.suitWidth == 0 || this.owner.suitHeight == 0) {
                suit.width = intent.getIntExtra("suit_width", 0);
                suit.height = intent.getIntExtra("suit_height", 0);
            } else {
                suit.width = this.owner.suitWidth;
                suit.height = this.owner.suitHeight;
            }
            suit.markList = intent.getParcelableArrayListExtra("suit_mark");
            // Example: with a 1080 px screen and 80 dp equal to 240 px at density 3, the overlay
            // is 840 px wide. A 600 by 900 suit then gives a height of 900*840/600 = 1260.
            int width = AppContext.getScreenWidth() - ScreenUtils.dpToPx(80f);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (suit.height != 0 && suit.width != 0) {
                height = (suit.height * width) / suit.width;
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.owner.markLayout.getLayoutParams();
            if (lp != null) {
                lp.width = width;
                lp.height = height;

                // Without a known aspect ratio, the overlay wraps its content and is aligned to
                // the bottom edge of the share image.
                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.share_image);
                }
                this.owner.markLayout.setLayoutParams(lp);
            }
            SuitUtils.showSuitMarks(this.owner, suit, this.owner.markLayout, false);
        }
        return true;
    }
}
