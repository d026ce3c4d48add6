/*
 * Debounced click handler for the tag label row. It opens AntusoActivity with the group's image
 * URL and a display height. The height starts as the screen height divided by 1.618. When both the
 * image width and height are non-zero, it is replaced by the screen width scaled by the image's
 * height-to-width ratio. Nothing happens when the model has no image.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.icon.goods.model.TagsAdapterModel;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoActivity;
import com.dralalio.app.android.listener.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TagImageClickListener extends DebouncedClickListener {
    final TagsItemViewHolder parent;
    final TagsAdapterModel tagsModel;

    TagImageClickListener (TagsItemViewHolder parent, TagsAdapterModel tagsModel) {
        super();
        this.parent = parent;
        this.tagsModel = tagsModel;
    }

        @Override
        public void onDebouncedClick(View view) {
            if (this.tagsModel.getImage() != null) {
                // default height: screen height divided by the golden ratio
                int height = (int)((double)AppContext.getScreenHeight() / 1.618D);
                CYZSImage image = this.tagsModel.getImage();
                if (image == null) {
                    Intrinsics.throwNpe();
                }

                // Checking that the width is non-zero first keeps the later division from dividing
                // by zero.
                if (image.width != 0) {
                    image = this.tagsModel.getImage();
                    if (image == null) {
                        Intrinsics.throwNpe();
                    }

                    if (image.height != 0) {
                        float scaled = (float)AppContext.mScreenWidth;
                        image = this.tagsModel.getImage();
                        if (image == null) {
                            Intrinsics.throwNpe();
                        }

                        scaled *= (float)image.height;
                        image = this.tagsModel.getImage();
                        if (image == null) {
                            Intrinsics.throwNpe();
                        }

                        // Example: a 1080 px wide screen and a 600 by 800 image give 1080 * 800 /
                        // 600 = 1440. The cast to int truncates any fraction.
                        height = (int)(scaled / (float)image.width);
                    }
                }

                Context context = this.parent.getContext();
                CYZSImage currentImage = this.tagsModel.getImage();
                // The context comes from the TagsItemViewHolder that created this listener.
                AntusoActivity.start(context, currentImage != null ? currentImage.image : null, height);
            }

        }
    }
