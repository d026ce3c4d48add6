/*
 * Lets the user take a photo with the camera or pick one from the gallery, compresses it, and
 * opens PhotoVerifyActivity to check it. When the caller asked for a callback, the final path is
 * returned as this activity's result. onActivityResult routes by request code: 1 is the camera, 2
 * the gallery, 16 the verification screen, and 5 a request that closes this screen. cameraFilePath
 * is set before the camera is requested and read back when code 1 returns, so it is saved across
 * activity recreation. In gallery-only mode the picker opens at once and any unsuccessful result
 * closes the activity.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.activity.PhotoVerifyActivity;
import com.dralalio.app.android.ui.base.activity.BaseChooserActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.yxp.permission.util.lib.PermissionUtil;

import java.io.FileNotFoundException;

/**
 * 发布搭配
 */
public class AddPhotoChooser extends BaseChooserActivity {
    private TextView titleView;

    /**
     * 图片拍摄后存储的路径
     */
    String cameraFilePath = "";

    /**
     * 图片来源："camera" 或 "photo"
     */
    private String sourceType;

    /**
     * Media id and name come from the launch intent and are echoed unchanged into the callback
     * result.
     */
    private String mediaId;
    private String mediaName;
    private String title;

    /**
     * 是否是需要回调给调用者的逻辑
     */
    private boolean needCallback = false;
    /**
     * 是否只显示本地相册界面
     */
    private boolean onlyFromGallery = false;


    /**
     * Read from the launch intent; suitFrom is -1 when the caller supplied no value.
     */
    private int suitFrom;
    private String exerciseId;
    private String exerciseName;

    /**
     * 发布搭配 最后显示的图片地址
     */
    protected String finalPicPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState);
        // Restores the pending camera output path in case the activity was recreated while the
        // camera app was in front.
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString("camera_file_path", "");
        }
        setContentView(R.layout.add_photo_chooser);

        initViews();
        // Runs after initViews so titleView exists before the title from the intent is applied. In
        // gallery-only mode it also starts the picker straight away.
        initIntentData();


        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void initViews() {
        titleView = ((TextView) findViewById(R.id.title_txt));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_path", cameraFilePath);
    }

    /**
     * 获取图片 
     *
     * @param requestCode 类别
     * @param resultCode 结果码
     * @param data 返回的内容
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debug("获取图片 onActivityResult -> this = " + this + ", requestCode = " + requestCode + ", data = " + data);
        // A cancelled or failed result for any request code closes the activity in gallery-only
        // mode, because that mode has no chooser screen to return to. Otherwise the result is
        // ignored.
        if (resultCode != RESULT_OK) {
            if (onlyFromGallery) {
                finish();
            }
            return;
        }
        switch (requestCode) {
            case 1:
                // The camera result carries no path of its own, so the path generated in
                // launchCamera is used.
                String filePath = cameraFilePath;
                LogUtil.debugFormat("发布搭配 由相机返回图片，地址为%s", filePath);
                doAfterChooseImg(filePath, 1);
                break;
            case 2:
                filePath = null;
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                if (!uri.toString().contains("file://")) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = null;
                    try {
                        cursor = getContentResolver().query(uri, proj, null, null, null);

                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(proj[0]);
                            if (!cursor.moveToFirst() || columnIndex == -1) {
                                // This break leaves the switch, but the finally block still closes
                                // the cursor first. No image is processed when the row or the
                                // column is missing.
                                break;
                            }
                            filePath = cursor.getString(columnIndex);
                        } else {
                            break;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                            cursor = null;
                        }
                    }

                } else {
                    filePath = uri.getPath();
                }
                LogUtil.debugFormat("发布搭配 由相册返回图片，地址为%s", filePath);
                // An unresolved or empty path is dropped without any message to the user.
                if (TextUtils.isEmpty(filePath)) {
                    break;
                }
                doAfterChooseImg(filePath, 2);
                break;
            case 16:
                // The verification screen reports its outcome as a numeric string. "0" reopens the
                // picker, "1" returns the image to the caller, and any other value does nothing.
                String resultCode1 = data.getStringExtra("resultCode");
                if (!TextUtils.isEmpty(resultCode1)) {
                    switch (Integer.parseInt(resultCode1)) {
                        case 0:
                            //重新选择图片
                            launchPhotoPicker();
                            break;
                        case 1:
                            if (needCallback) {
                                Intent intent = new Intent();
                                // The returned path is the one PhotoVerifyActivity last saved, not
                                // the compressed path stored by doAfterChooseImg. sourceType tells
                                // the caller whether the image came from the camera or the
                                // gallery.
                                finalPicPath = PhotoVerifyActivity.lastSavedPath;
                                LogUtil.debug("--> mFinalPicPath = " + finalPicPath);
                                intent.putExtra("final_url", finalPicPath);
                                intent.putExtra("final_url", finalPicPath);
                                intent.putExtra("img_origin_extra", sourceType);
                                intent.putExtra("upload_img_mediaId", mediaId);
                                intent.putExtra("upload_img_mediaName", mediaName);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                            break;
                    }
                }
                break;

            case 5:
                // Besides closing itself, this also closes the top activity tracked by
                // ActivityStack when that activity is a CyzsWebActivity.
                finish();
                if (ActivityStack.getInstance().peekTopActivity()
                        instanceof CyzsWebActivity) {
                    ActivityStack.getInstance().finishTopActivity();
                }
                break;
        }
    }

    private void initIntentData() {
        Intent intent = getIntent();
        mediaId = intent.getStringExtra("upload_img_mediaId");
        mediaName = intent.getStringExtra("upload_img_mediaName");
        title = intent.getStringExtra("title_txt");
        needCallback = intent.getBooleanExtra("need_callback", false);
        onlyFromGallery = intent.getBooleanExtra("only_from_gallery", false);
        suitFrom = intent.getIntExtra("suit_from", -1);
        exerciseId = intent.getStringExtra("exercise_id");
        exerciseName = intent.getStringExtra("exercise_name");

        if (onlyFromGallery) {
            launchPhotoPicker();
        }
    }


    public void chooseImageFromCamera(View v) {
        launchCamera();
    }

    public void chooseImageFromPhoto(View v) {
        launchPhotoPicker();
    }

    /**
     * sourceType is set before the storage checks, so it reads "camera" even when the attempt
     * stops early. The output path is the user image directory plus a timestamp name and ".jpg".
     * The camera itself is not started here; this activity is handed to CameraPermissionCallback
     * along with the CAMERA permission request.
     */
    public void launchCamera() {
        sourceType = "camera";
        if (!FileUtils.isExternalStorageMounted()) {
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
            return;
        }

        try {
            cameraFilePath = FileUtils.getUserImageDir()
                    + FileUtils.createTimestampName()
                    + ".jpg";
        } catch (FileNotFoundException e) {
            ImageLoadUtils.showResToast(R.string.open_camera_fail);
            return;
        }

        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.CAMERA},
                new CameraPermissionCallback(this, this));

    }

    public void launchPhotoPicker() {
        sourceType = "photo";
        if (!FileUtils.isExternalStorageMounted()) {
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
            return;
        }

        // Request code 2 matches the gallery branch of onActivityResult.
        Intent photo_intent = new Intent(Intent.ACTION_PICK);
        photo_intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(photo_intent, getResources().getString(R.string.choose_photo)),
                2);
        LogUtil.debug("发布搭配--> doChooseImageFromPhoto startActivityForResult requiestCode = 2, mediaId = " + mediaId);
    }


    /**
     * Compression runs synchronously on the calling thread, between showLoading and hideLoading. A
     * gallery image (way 2) always goes to verification. A camera image (way 1) goes there only
     * when needCallback is set; otherwise nothing further happens after compression.
     */
    private void doAfterChooseImg(String picUrl, int way) {
        showLoading();
        finalPicPath = ImageUtils.compressPicForUpload(picUrl);
        hideLoading();


        if (way == 2) { //从本地相册获取图片
            Intent intent = new Intent();
            intent.setClass(this, PhotoVerifyActivity.class);
            intent.putExtra("picture_path", finalPicPath);
            intent.putExtra("way", way);
            if (needCallback) {
                intent.putExtra("needCallback", true);
            }
            // The image size is shown only for gallery images in gallery-only mode. The camera
            // branch below always passes false.
            intent.putExtra("show_image_size", onlyFromGallery);
            startActivityForResult(intent, 16);

            LogUtil.debug("发布搭配 doAfterChooseImg picUrl = " + picUrl + ", finalPicPath = " + finalPicPath);
        } else {
            LogUtil.debug("发布搭配 doAfterChooseImg picUrl = " + picUrl + ", finalPicPath = " + finalPicPath);
            if (needCallback) {
                Intent intent = new Intent();
                intent.setClass(this, PhotoVerifyActivity.class);
                intent.putExtra("picture_path", finalPicPath);
                intent.putExtra("way", way);
                intent.putExtra("needCallback", true);
                intent.putExtra("show_image_size", false);
                startActivityForResult(intent, 16);
            }
        }
    }

    /**
     * 开启当前Activity
     *
     * @param activity              宿主
     * @param title                 标题
     * @param mediaId               画报id
     * @param mediaName             画报name
     * @param needCallback          是否是需要回调给调用者的逻辑
     */
    public static void start(Activity activity, String title, String mediaId, String mediaName, boolean needCallback,
                             int suitFrom, String exerciseId, String exerciseName) {
        // The title is added only when non-empty, so the layout's own title stays otherwise. The
        // media name is sent only together with a non-empty media id. Request code 4 is the code
        // callers receive the result under.
        Intent intent = new Intent(activity, AddPhotoChooser.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title_txt", title);
        }
        if (!TextUtils.isEmpty(mediaId)) {
            intent.putExtra("upload_img_mediaId", mediaId);
            intent.putExtra("upload_img_mediaName", mediaName);
        }
        intent.putExtra("suit_from", suitFrom);
        intent.putExtra("exercise_id", exerciseId);
        intent.putExtra("exercise_name", exerciseName);
        intent.putExtra("need_callback", needCallback);
        activity.startActivityForResult(intent, 4);
    }
}
