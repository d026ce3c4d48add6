/*
 * Single-image viewer that receives its path in the "imgPath" extra. onCreate checks the path,
 * binds the zoomable image and attaches a BackClickListener. It then shows the loading state and,
 * for a non-empty path, posts message 1001 to ViewerHandler after one second. ViewerHandler holds
 * a reference to this activity.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.TouchImageView;

public class ImageZoomViewer extends BaseActivity {

    TouchImageView zoomImage;
    String imgPath;

    Handler handler = new ViewerHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom_viewer);

        imgPath = getIntent().getStringExtra("imgPath");
        // finish() only schedules closing, so the setup below still runs. The empty check before
        // the delayed message keeps 1001 from being posted for a missing path.
        if (imgPath == null || imgPath.equals("")) {
            ImageLoadUtils.showToast("照片路径不正确！");
            finish();
        }

        findViews();
        setListeners();

        showLoading();

        if (!TextUtils.isEmpty(imgPath)) {
            handler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    private void findViews() {
        zoomImage = (TouchImageView) findViewById(R.id.zoom_img);
    }

    private void setListeners() {
        zoomImage.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    /**
     * Launch helper; the path is stored under "imgPath" for onCreate to read.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ImageZoomViewer.class);
        intent.putExtra("imgPath", path);
        context.startActivity(intent);
    }
}
