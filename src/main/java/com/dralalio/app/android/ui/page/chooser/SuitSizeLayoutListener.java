/*
 * Pre-draw listener that sizes the QR container over the suit preview once, then draws the suit's
 * marks scaled into it. It acts only for share type 1, after the preview has a measured height and
 * while the chooser's sharing flag is false. The suit size comes from dimensions recorded by
 * ShareImageControllerListener when both are non-zero, otherwise from intent extras.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.content.Intent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitUtils;
import com.dralalio.common.util.ScreenUtils;

//布局监听器，用于设置搭配图片的尺寸
class SuitSizeLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final CYZSShareViewChooser chooser;

    SuitSizeLayoutListener(CYZSShareViewChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public boolean onPreDraw() {
        if (this.chooser.shareType == 1 && this.chooser.previewImage.getMeasuredHeight() > 0 && !this.chooser.sharing) {
            // Setting sharing first makes every later pre-draw pass skip this block.
            this.chooser.sharing = true;
            CYZSSuit cYZSSuit = new CYZSSuit();
            Intent intent = this.chooser.getIntent();
            if (!(this.chooser.width == 0 || this.chooser.height == 0)) {
                cYZSSuit.width = this.chooser.width;
                cYZSSuit.height = this.chooser.height;
            } else {
                // The extras default to 0 when absent, which leads to the wrap-content case below.
                cYZSSuit.width = intent.getIntExtra("suit_width", 0);
                cYZSSuit.height = intent.getIntExtra("suit_height", 0);
            }
            cYZSSuit.markList = intent.getParcelableArrayListExtra("suit_mark");
            int screenWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0f);
            // Height keeps the suit's aspect ratio with integer division: a 600x900 suit at 1000
            // px width gives 900 * 1000 / 600 = 1500. A zero side yields -2, the value of
            // LayoutParams.WRAP_CONTENT.
            int i = (cYZSSuit.height == 0 || cYZSSuit.width == 0) ? -2 : (cYZSSuit.height * screenWidth) / cYZSSuit.width;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.chooser.qrContainer.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = screenWidth;
                layoutParams.height = i;
                if (i == -2) {
                    // With no known height, the container's bottom is
                    // aligned to the preview image.
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.share_image);
                }
                this.chooser.qrContainer.setLayoutParams(layoutParams);
            }
            SuitUtils.showScaledSuitMarks(this.chooser, cYZSSuit, this.chooser.qrContainer, false);
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
