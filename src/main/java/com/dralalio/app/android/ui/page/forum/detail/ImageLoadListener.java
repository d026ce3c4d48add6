package com.dralalio.app.android.ui.page.forum.detail;

import android.graphics.drawable.Animatable;
import android.widget.RelativeLayout;

import com.facebook.drawee.b.g_2;
import com.facebook.imagepipeline.g.f_2;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.SuitMarkUtils;

class ImageLoadListener extends g_2<f_2> {

    final ForumPostDetailAdapter adapter;
    final CYZSImage image;
    final RelativeLayout layout;

    ImageLoadListener(ForumPostDetailAdapter a, CYZSImage c, RelativeLayout r) {
        adapter = a;
        image = c;
        layout = r;
    }

    @Override
    public void a(String id, f_2 imageInfo, Animatable animatable) {
        super.a(id, imageInfo, animatable);
        int width = adapter.imageWidth;
        int height = 0;
        // Keeps the aspect ratio at the display width: a 600x900 image shown at width 300 gives
        // 900*300/600 = 450. It falls back to imageInfo, and height stays 0 when neither source
        // works.
        if (image.width > 0) {
            height = image.height * width / image.width;
        } else if (imageInfo != null && imageInfo.a() > 0) {
            height = imageInfo.b() * width / imageInfo.a();
        }
        SuitMarkUtils.showMarkList(adapter.context, width, height, image.marks, layout, true);
    }

    @Override
    public void b(String id, Throwable throwable) {
        super.b(id, throwable);
    }
}
