/*
 * Shows one picked photo for the user to confirm or reject, and reports the choice back to the
 * caller. The Intent's picture path and two flags choose between a bounded image view and a
 * zoomable TouchImageView with a tip. The image loads asynchronously through a handler, and
 * adjustImageSize sizes the view from the image's dimensions. Confirming saves what the view
 * currently draws to a timestamped file and records its path in lastSavedPath; both choices finish
 * with RESULT_OK and differ only in the resultCode extra, "1" or "0".
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.TouchImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 照片验证的Activity
 */
public class PhotoVerifyActivity extends BaseActivity {
    /**最后保存的图片路径*/
    public static String lastSavedPath;
    /**
     * Points at pic_to_post or big_pic_to_post, depending on the mode chosen in initViews.
     */
    ImageView imageView;
    String picturePath = null;
    /**
     * needCallback and showImageSize together choose the view mode: the zoomable view is used only
     * when needCallback is true and showImageSize is false.
     */
    private boolean needCallback;
    private boolean showImageSize;

    /**
     * Passed to loadImageAsync as the handler for the loaded image.
     */
    private Handler loadHandler = new PhotoVerifyHandler(this);

    void adjustImageSize(int width, int height) {
        // The height used is the image width capped at the screen height minus 250dp. If that cap
        // is 1170px, a width of 800 gives 800 and a width of 1500 gives 1170.
        int actualWidth = AppContext.getScreenHeight() - ScreenUtils.dpToPx(250) > width ? width :
                AppContext.getScreenHeight() - ScreenUtils.dpToPx(250);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (!needCallback || showImageSize) {
            params.width = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);
            params.height = actualWidth;
        } else {
            // This cast holds because the same condition selected big_pic_to_post in initViews.
            TouchImageView touchImageView = (TouchImageView) imageView;
            params.width = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);
            // The zoomable view is made square: the full screen width minus 20dp on each side.
            params.height = params.width;
            // The base scale is the long side over the short side, so 1200x800 and 800x1200 both
            // give 1.5. A square image uses the view width over its side, so 1060 over 500 gives
            // 2.12.
            float scale = width > height ? width * 1.0f / height : width < height ? height * 1.0f / width : params.width * 1.0f / height;//图片的原始缩放比例
            touchImageView.setBaseScale(scale);
        }
        imageView.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_confirm);
        Intent intent = getIntent();
        if(intent != null){
            picturePath = intent.getStringExtra("picture_path");
            needCallback = intent.getBooleanExtra("needCallback",false);
            showImageSize = intent.getBooleanExtra("show_image_size", false);
        }
        initViews();
    }

    private void initViews(){
        TextView textView = (TextView) findViewById(R.id.tv_tip);
        if(!needCallback || showImageSize){
            imageView = (ImageView) findViewById(R.id.pic_to_post);
            imageView.setVisibility(View.VISIBLE);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(AppContext.getScreenHeight() - ScreenUtils.dpToPx(120));
            imageView.setMaxWidth(AppContext.getScreenWidth());
            textView.setVisibility(View.GONE);
        }else{
            imageView = (ImageView) findViewById(R.id.big_pic_to_post);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(picturePath)){
            ImageLoadUtils.loadImageAsync(this.picturePath, imageView, 600, null, this, loadHandler);
        }
    }

    /**
     * 确定
     *
     * @param v
     */
    public void onVerify(View v) {
        String tmpFileName = FileUtils.createTimestampName();// 临时文件名
        LogUtil.debug("---> tmpFileName = " + tmpFileName);
        try {
            String timeStamp = FileUtils.getUserImageDir() + tmpFileName;
            LogUtil.debug("---> newPicPath = " + timeStamp);
            // The drawing cache must be enabled before getDrawingCache, so the saved bitmap is
            // what the view shows at its current size, not the original file.
            imageView.setDrawingCacheEnabled(true);
            Bitmap pic = imageView.getDrawingCache();
            // Quality 100. On any failure, the stack trace is printed and the activity stays open
            // without setting a result.
            FileUtils.writeBitmapToFile(timeStamp, pic, 100, true);//保存图片
            lastSavedPath = timeStamp;
            Intent intent = new Intent();
            intent.putExtra("resultCode", "1");
            setResult(RESULT_OK, intent);
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * 重选
     *
     * @param v
     */
    public void onReelect(View v) {

        // Also RESULT_OK; the caller tells reselect from confirm only by resultCode "0".
        Intent intent = new Intent();
        intent.putExtra("resultCode", "0");
        setResult(RESULT_OK, intent);
        finish();

    }
}
