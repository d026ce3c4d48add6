/*
 * Screen that previews one chosen photo, either a local file or a server image, and turns
 * detection results into tag choices. The photo arrives as a FilterItem through start(),
 * onNewIntent or onActivityResult, and each path ends in showSelectedPhoto(), which loads the
 * preview, measures local images and posts message 1 to the handler. startDetect() builds a
 * DetectImageListLoader from the photo's size, label and compressed path; handleDetectResult()
 * then opens the chat for a single tag, fills the tag layout for several, or posts message 5.
 * uploadImage() sends a local file to QiNiu under a generated key and token.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.FilterTextUtils;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.smartyservice.detect.SmartyServiceDetectImageModel;
import com.dralalio.app.android.ui.page.smartyservice.detect.SmartyServiceDetectImageTagModel;
import com.dralalio.app.android.ui.page.smartyservice.detect.list.DetectImageListLoader;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * 图片搜衣
 */
public class SmartYDetectImageActivity extends BaseActivity {

    /**
     * Loader for the current detection; replaced on each startDetect() and also handed to its own
     * request callback.
     */
    DetectImageListLoader detector;
    /**
     * Created with this activity when the activity is constructed; this class sends it messages 1,
     * 4 and 5.
     */
    Handler handler = new DetectImageHandler(this);

    /**
     * Scan-line animation, rebuilt on each startScanAnimation() call and repeated without end.
     */
    TranslateAnimation scanAnimation;

    String imagePath;//上传的原图
    /**
     * Assigned in uploadImage() before the token check, so it holds the generated name even when
     * nothing is posted.
     */
    String uploadedKey;//上传使用的key

    //是否传进来的是服务端图片
    boolean fromNetwork;

    private ImageView backButton;
    CYZSDraweeView photoView;
    private ShapeTextView confirmButton;

    FrameLayout uploadLayout;
    FrameLayout resultLayout;

    TextView hintText;
    TextView retryText;
    private FlowLayout tagLayout;
    ImageView scanLine;

    /**
     * For local photos showSelectedPhoto() stores the measured width as the min value and the
     * height as the max value, which startDetect() then hands to the loader.
     */
    FilterItem selectedPhoto;

    /**
     * handleIntent must run before initViews, because initViews ends by showing the photo and that
     * needs selectedPhoto and fromNetwork set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smarty_detect_image);
        handleIntent(getIntent());
        initViews();
    }

    private void initViews() {

        uploadLayout = (FrameLayout) findViewById(R.id.layout_upload);
        resultLayout = (FrameLayout) findViewById(R.id.layout_detect_result);
        backButton = (ImageView) findViewById(R.id.btn_back);
        photoView = (CYZSDraweeView) findViewById(R.id.preview);
        confirmButton = (ShapeTextView) findViewById(R.id.btn_rescan);
        tagLayout = (FlowLayout) findViewById(R.id.layout_tag);
        hintText = (TextView) findViewById(R.id.tv_hint);
        retryText = (TextView) findViewById(R.id.tv_rescan_hint);
        scanLine = (ImageView) findViewById(R.id.iv_scan);

        backButton.setOnClickListener(new DetectImageBackListener(this));

        confirmButton.setOnClickListener(new DetectImageRetryListener(this));

        // Shown only after every view field is bound, since showing the photo loads into
        // photoView.
        showSelectedPhoto();

    }


    /**
     * Expects the two extras written by start().
     */
    public void handleIntent(Intent intent) {
        selectedPhoto = (FilterItem) intent.getSerializableExtra("select_photo");

        Bundle bundle = intent.getExtras();
        // A missing extra_from_network reads as false, so the photo is treated as local; true
        // makes the preview load by name and detection send an empty path.
        fromNetwork = bundle.getBoolean("extra_from_network");

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // The views already exist here, so only the intent is reread and the photo shown again.
        handleIntent(intent);
        showSelectedPhoto();
    }

    /**
     * 展示选择的图片
     */
    private void showSelectedPhoto() {
        imagePath = FilterTextUtils.getAltName(selectedPhoto);

        if (!fromNetwork) {
            //load image from local path
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeFile read only the size of the compressed file, not
            // its pixels; a 1080 by 1920 result stores min 1080 and max 1920.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(ImageUtils.compressPicForUpload(imagePath), options);
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;

            selectedPhoto.setMinValue(imgWidth);
            selectedPhoto.setMaxValue(imgHeight);
            // The original path is loaded, not the compressed one, with the measured width as the
            // size argument.
            ImageLoadUtils.loadImageNoHolder("file://" + imagePath, photoView, selectedPhoto.getMinValue());
        } else {
            // Server photos load by name with a fixed 600 and are not measured here, so their min
            // and max values stay as they arrived.
            ImageLoadUtils.loadImageNoHolder(selectedPhoto.getName(), photoView, 600);
        }

        // Sent for either source, once loading has been started.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 36 are used, and the first photo in the
        // returned list replaces the current one.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (36 == requestCode) {
            List<FilterItem> list = (List<FilterItem>) data.getSerializableExtra("image_list_back");
            selectedPhoto = list.get(0);
            showSelectedPhoto();
        }


    }


    /**
     * start detecting
     */
    final void startDetect() {
        // Width and height come from the min and max values set in showSelectedPhoto(); a server
        // photo passes an empty path, while a local one is compressed again here.
        detector = new DetectImageListLoader(
                selectedPhoto.getMinValue(),
                selectedPhoto.getMaxValue(),
                selectedPhoto.getLabel(), fromNetwork ? "" : ImageUtils.compressPicForUpload(imagePath));
        detector.load(new DetectImageRequestCallback(this, detector));
    }

    final void startScanAnimation() {
        scanLine.setVisibility(View.VISIBLE);
        // Moves the line from the parent's top (0.0) to its bottom (1.0 of parent height) with x
        // unchanged; each 3000 ms pass restarts at the top and speeds up as it goes.
        scanAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
        scanAnimation.setRepeatMode(Animation.RESTART);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setFillAfter(true);
        scanAnimation.setDuration(3000);
        scanAnimation.setInterpolator(new AccelerateInterpolator());
        scanLine.startAnimation(scanAnimation);
    }

    final void showUploadFailed() {
        // Message 5 carries a retry hint as obj, the same what code handleDetectResult sends when
        // no tags are found; the toast then reports the upload failure.
        Message msg = new Message();
        msg.what = 5;
        msg.obj = "努力过，然并卵，没发现衣服，妞儿要\n不要换张图再试试";
        handler.sendMessage(msg);
        ImageLoadUtils.showToast("上传失败,请检测网络状态");
    }

    /**
     * Empty, unreadable or missing files end with callback.onMessage; if the key or base URL is
     * empty, nothing is posted and callback.onMessage is called.
     */
    void uploadImage(String imgPath, final JsonResponseHandler callback) {
        try {
            QiNiuController controller = new QiNiuController(this);

            QiNiuUploadImgController qiNiuUploadController = new QiNiuUploadImgController(this);

            FileInputStream fis = new FileInputStream(imgPath);
            int fileLen;
            try {
                // The available() count is both the empty-file test and the size handed to
                // getForumImagePath for building the key.
                fileLen = fis.available();
                if (fileLen == 0) {
                    callback.onMessage("file.available");
                    closeStream(fis);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                callback.onMessage("file.available");
                closeStream(fis);
                return;
            }

            String fileName = qiNiuUploadController.getForumImagePath(imgPath, fileLen);

            uploadedKey = fileName;

            // The returned upload token is held in baseUrl and sent as the token param.
            String baseUrl = qiNiuUploadController.getUploadToken();

            LogUtil.debug("QiNiuController file size = " + fileLen);

            // Both key and token must be non-empty; then the open stream becomes the file part and
            // postAsync reports to the callback.
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(baseUrl)) {
                RequestParams params = new RequestParams();
                params.put("key", uploadedKey);
                params.put("token", baseUrl);
                params.put("file", fis);
                controller.postAsync(params, callback);
            } else {
                callback.onMessage("upload.token");
                closeStream(fis);
            }
        } catch (FileNotFoundException e) {
            callback.onMessage("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }
    }

    /**
     * Close failures are ignored because every caller has already reported its outcome to the
     * callback.
     */
    private static void closeStream(FileInputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns a fresh DetectImageSizeCallback bound to this activity on each call.
     */
    final JsonResponseHandler createUploadCallback() {
        return new DetectImageSizeCallback(this);
    }

    void handleDetectResult(SmartyServiceDetectImageModel model) {
        List<SmartyServiceDetectImageTagModel> list = model.list;
        Message msg = new Message();
        msg.obj = model.message;
        // msg.obj is set before branching, so both message 4 for a tag list and message 5 for no
        // tags carry the server's message.
        if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    // 一个tag的话，直接跳转
                    SmartYChatActivity.startWithImage(this, selectedPhoto, list.get(0).ext);
                    // Finishing after the jump removes this screen, so going back does not return
                    // to it.
                    finish();
                } else {
                    // 两个以上的tag，展示列表
                    tagLayout.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ScreenUtils.dpToPx(30));
                        TextView tv = createTagView(list.get(i));
                        tagLayout.addView(tv, layoutParams);
                    }
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
        } else {
                // A null or empty list is treated as no result.
                msg.what = 5;
                handler.sendMessage(msg);
        }
    }

    /**
     * Builds a 14 sp single-line red tag with 15 dp side and 5 dp top and bottom padding; long
     * text ends in an ellipsis and a null or empty tag shows blank.
     */
    private TextView createTagView(SmartyServiceDetectImageTagModel model) {
        TextView tv = new TextView(this);
        tv.setClickable(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(resources.getColor(R.color.strong_red));
        int padding = ScreenUtils.dpToPx(15);
        int vertical = ScreenUtils.dpToPx(5);
        tv.setPadding(padding, vertical, padding, vertical);
        tv.setText(TextUtils.isEmpty(model.tag) ? "" : model.tag);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setBackgroundResource(R.drawable.smartyserv_bg_tag);
        tv.setOnClickListener(createTagClickListener(model));
        return tv;
    }

    /**
     * Protected so a subclass can change what tapping a tag does; the default is
     * DetectImageTagClickListener.
     */
    protected DebouncedClickListener createTagClickListener(SmartyServiceDetectImageTagModel model) {
        return new DetectImageTagClickListener(this, model);
    }

    /**
     * Puts exactly the two extras that handleIntent() reads back.
     */
    public static void start(Context context, FilterItem selectedPhoto, boolean isServerPhoto) {
        Intent intent = new Intent(context, SmartYDetectImageActivity.class);
        intent.putExtra("select_photo", selectedPhoto);
        intent.putExtra("extra_from_network", isServerPhoto);
        context.startActivity(intent);
    }

}
