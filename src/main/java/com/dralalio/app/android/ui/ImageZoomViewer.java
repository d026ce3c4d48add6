/*
 * Shows one image full screen, taken from the "imgPath" extra, in a TouchImageView; tapping the
 * image closes the page. onCreate wires the view and shows loading. For a non-empty path it also
 * sends message 1001 to ImageZoomHandler one second later.
 */
package com.dralalio.app.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.TouchImageView;

public class ImageZoomViewer extends BaseActivity {

    /**
     * 展示大图片大控件
     */
    TouchImageView imageView;

    String imagePath;  

    Handler zoomHandler = new ImageZoomHandler(this);
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_viewer_viewpager_item);

        Intent intent = getIntent();
        imagePath = intent.getStringExtra("imgPath");
        // With no path, a toast is shown and finish is requested, but onCreate keeps going. Only
        // the delayed message below is skipped.
        if (imagePath == null || imagePath.equals("")) {
            ImageLoadUtils.showToast("照片路径不正确！");
            finish();
        }

        ensureDelegate();

        reportPageDuration();
        showLoading();
        if (!TextUtils.isEmpty(imagePath)) {
        	zoomHandler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    private void ensureDelegate() {
        imageView = (TouchImageView) findViewById(R.id.handler_image);
    }

    private void reportPageDuration() {
    	 // Tapping the image closes the viewer.
    	 imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Starts the viewer for imgPath from any Context.
     */
    public static void start(Context context, String imgPath) {
        Intent intent = new Intent(context, ImageZoomViewer.class);
        intent.putExtra("imgPath", imgPath);
        context.startActivity(intent);
    }
}
