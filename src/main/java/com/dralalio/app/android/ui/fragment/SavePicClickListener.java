/*
 * Saves the image on the big-image pager's current page. It takes the visible image view from the
 * current ViewTStageImgFragment and turns its drawable into a bitmap. FileUtils.saveBitmapAsync
 * then writes the bitmap, and SavePicHandler reports the result.
 */
package com.dralalio.app.android.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageUtils;

/**
 * 保存图片按钮
 */
class SavePicClickListener extends DebouncedClickListener {
    final ViewPagerBigImgFragment fragment;

    SavePicClickListener(ViewPagerBigImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        //  保存图片处理
        final BaseFragment curFragment = fragment.getCurrentFragment();
        if (curFragment != null) {
            // Pages held by any other fragment type are ignored.
            if (curFragment instanceof ViewTStageImgFragment) {
                // onDone returns whichever of the page's two image views is currently shown.
                ImageView imageView = ((ViewTStageImgFragment) curFragment).onDone();

                if (imageView != null) {
                    // The loading indicator shown here is hidden by SavePicHandler when the save
                    // reports back.
                    fragment.activity.showLoading();
                    Drawable drawable = imageView.getDrawable();
                    Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
                    FileUtils.saveBitmapAsync(fragment.activity, bitmap, new SavePicHandler(this));
                }
            }
        }
    }
}
