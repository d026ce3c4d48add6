/*
 * Opens the image viewer from the avatar when the profile has an avatar image. It uses the
 * layout's image URL list and the tapped view as the launch origin. Clicks arrive through
 * DebouncedClickListener, so the work happens in onDebouncedClick.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerProfileModel;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCompanion;

import java.util.List;

public final class AvatarClickListener extends DebouncedClickListener {
    final BloggerTopLayout layout;
    final BloggerProfileModel model;

    AvatarClickListener(BloggerTopLayout layout, BloggerProfileModel model) {
        super();
        this.layout = layout;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        CYZSImage avatar = this.model.getAvatar();
        // A null avatar, a null image or an empty string all mean there is nothing to show, so the
        // click does nothing.
        CharSequence image = avatar != null ? avatar.image : null;
        boolean isEmpty = true;
        if (!(image == null || image.length() == 0)) {
            isEmpty = false;
        }
        if (!isEmpty) {
            ImageDetectCompanion imageDetectCompanion = ImageDetectActivity.companion;
            Context context = this.layout.getContext();
            List imageUrls = this.layout.getImageUrls();
            int i = 0;
            // Always starts at index 0 of the layout's URL list and passes empty strings for the
            // last two arguments.
            imageDetectCompanion.launchFromView(context, i, imageUrls, v, 0, "", "");
        }
    }
}
