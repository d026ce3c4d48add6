/*
 * Lets the user pick an image from the camera or the gallery, then either returns its local path
 * to the caller or opens DPDiaryInfoAct with it. onCreate reads the launch extras through
 * reportPageDuration, which may open the gallery at once. startCamera and openGallery start
 * external pickers with request codes 1 and 2. onActivityResult turns each result into a file path
 * and passes it to afterChooseImage. Gallery picks go through PhotoVerifyActivity first, under
 * request code 16. cameraFilePath is kept in the saved state, and photoSource records which picker
 * was opened last.
 */
package com.dralalio.app.android.ui;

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
import com.dralalio.app.android.util.BitmapDecoder;
import com.dralalio.app.android.util.FileUtil;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 获取图片
 * 
 */
public class AddPhotoChooser extends ChooserActivity{

    /**
     * Local path from BitmapDecoder.getLocalPath; when PhotoVerifyActivity accepts an image, it is
     * overwritten from that class's static finalPicPath.
     */
    protected String finalPicPath;
    // 相机拍照保存的文件路径
    private String cameraFilePath = "";
    
    /**
     * Either "camera" or "photo", set when a picker is launched and passed on as img_origin_extra
     * or to startDiaryInfo.
     */
    private String photoSource;

    /**
     * When true, the chosen image goes back to the caller through setResult instead of into
     * DPDiaryInfoAct.
     */
    private boolean needCallback = false;
    /**
     * When true, the gallery opens as soon as the activity is created, and any non-OK result
     * closes the activity.
     */
    private boolean onlyFromGallery = false;

    /**
     * These six fields come from the launching intent in reportPageDuration and are only
     * forwarded, never changed here.
     */
    private String mediaId;
    private String mediaName;
    private String title;
    private int suitFrom;
    private String exerciseId;
    private String exerciseName;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The activity can be recreated while the camera app is in front; restoring the path
            // lets request code 1 still find the photo instead of reading "".
            cameraFilePath = savedInstanceState.getString("camera_file_path", "");
        }
        setContentView(R.layout.add_photo_chooser);
        ensureDelegate();
        reportPageDuration();
        // titleText is bound by ensureDelegate and title by reportPageDuration, so this must stay
        // after both calls.
        if(!TextUtils.isEmpty(title)){
        	titleText.setText(title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_path", cameraFilePath);
    }

    private  TextView titleText;
    private void ensureDelegate(){
        titleText = (TextView) findViewById(R.id.title_txt);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

      LogUtil.debug("获取图片 onActivityResult -> this = " + this +", requestCode = " + requestCode + ", data = " + data);
      
      // Results other than RESULT_OK are ignored, except that in gallery-only mode the screen
      // closes.
      if (resultCode == RESULT_OK) {
          switch (requestCode) {
              // The camera wrote its photo to the EXTRA_OUTPUT file, so the path comes from the
              // field, not from data.
              case 1:
                  String picPath1 = cameraFilePath;
                  LogUtil.debugFormat("发布搭配 由相机返回图片，地址为%s", picPath1);
                  afterChooseImage(picPath1, 1);
                  break;
              case 2:
                  Uri originalUri = data.getData();
                  if (originalUri != null) {
                      String picPath2 = "";
                      if (!originalUri.toString().contains("file://")) {
                          String[] filePathColumn = {MediaStore.Images.Media.DATA};
                          Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(originalUri, filePathColumn, null, null, null);
                            if (cursor != null) {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                // With no row or no DATA column, the method returns without
                                // continuing and the chooser stays open.
                                if (!cursor.moveToFirst() || columnIndex == -1) {
                                    return;
                                }
                                picPath2 = cursor.getString(columnIndex);
                            } else {
                                return;
                            }
                        } finally {
                            if (cursor != null)
                                cursor.close();
                        }
                      } else {
                          picPath2 = originalUri.getPath();
                      }
                      LogUtil.debugFormat("发布搭配 由相册返回图片，地址为%s", picPath2);
                      afterChooseImage(picPath2, 2);
                  }
                  break;

              // Result from PhotoVerifyActivity; its "resultCode" extra is a numeric string: 0
              // reopens the gallery, 1 accepts the image.
              case 16:
                  String resultCode1 = data.getStringExtra("resultCode");
                  if (!TextUtils.isEmpty(resultCode1)) {
                      switch (Integer.parseInt(resultCode1)) {
                          case 0:
                              openGallery();
                              break;

                          case 1:
                        	  if(needCallback){
                        		  Intent intent = new Intent();
                                  // The verified path is read from a static field of
                                  // PhotoVerifyActivity, not from the result intent.
                                  finalPicPath = PhotoVerifyActivity.finalPicPath;
                                  LogUtil.debug("--> mFinalPicPath = " + finalPicPath);
                                  intent.putExtra("final_url", finalPicPath);
                      			  intent.putExtra("final_url", finalPicPath);
                      			  intent.putExtra("img_origin_extra", photoSource);
                                  intent.putExtra("upload_img_mediaId", mediaId);
                                  intent.putExtra("upload_img_mediaName", mediaName);
                      			  setResult(RESULT_OK, intent);
                      			  finish();
                        	  }else{
                        		  LogUtil.info("------------info--------"+exerciseId+"||"+exerciseName+"||"+suitFrom);
                                  DPDiaryInfoAct.startDiaryInfo(this, finalPicPath, photoSource, mediaId, mediaName,suitFrom,exerciseId,exerciseName);
                        	  }
                              break;

                          default:
                              break;
                      }
                  }
                  break;

              // Finishes this screen and also the activity on top of ActivityStack when that is a
              // CyzsWebActivity.
              case 5:
                  finish();
                  if (ActivityStack.getInstance().currentActivity() instanceof CyzsWebActivity) {
                      ActivityStack.getInstance().finishCurrentActivity();
                  }
                  break;

              default:
                  break;
          }

      } else {
      	if(onlyFromGallery){
      		finish();
      	}
      }
  }
    
    /**
     * Copies the launch extras into fields; suitFrom is -1 when absent. In gallery-only mode it
     * also starts the gallery, so it must run in onCreate.
     */
    private void reportPageDuration() {
        Intent intent = getIntent();
        mediaId = intent.getStringExtra("upload_img_mediaId");
        mediaName = intent.getStringExtra("upload_img_mediaName");
        title = intent.getStringExtra("title_txt");

        needCallback =  intent.getBooleanExtra("need_callback", false);
        onlyFromGallery =  intent.getBooleanExtra("only_from_gallery", false);
        suitFrom = intent.getIntExtra("suit_from", -1);
        exerciseId = intent.getStringExtra("exercise_id");
        exerciseName = intent.getStringExtra("exercise_name");

        if (onlyFromGallery) {
        	openGallery();
        }
    }
    
    /**
     * 从相机选择图片
     */
    public void chooseImageFromCamera(View view) {
        startCamera();
    }

    /**
     * 从相册选择图片
     */
    public void chooseImageFromPhoto(View view) {
        openGallery();
    }

    /**
     * 开启相机
     *
     */
    private void startCamera() {
        // photoSource is set before the SD card check, so it changes even when the camera never
        // starts.
        photoSource = "camera";
        if (FileUtil.isSdCardAvailable()) {
            try {
                // Path is image dir + new file name + ".jpg"; if the directory is missing, a toast
                // is shown and nothing is launched.
                cameraFilePath = FileUtil.getImageDir() + FileUtil.newFileName() + ".jpg";
            } catch (FileNotFoundException e) {
                ImageLoadUtils.showToast(R.string.img_dir_not_exist);
                return;
            }
            Uri filePath = Uri.fromFile(new File(cameraFilePath));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, filePath);
            startActivityForResult(intent, 1);
            LogUtil.debug("发布搭配--> doChooseImageFromCamera startActivityForResult requiestCode = 1, mediaId = " + mediaId + ", filePath = " + filePath);
        } else {
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
        }
    }

    /**
     * 开启相册
     *
     */
    public void openGallery() {
        photoSource = "photo";
        if (FileUtil.isSdCardAvailable()) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.choose_pic_txt)), 2);
            LogUtil.debug("发布搭配--> doChooseImageFromPhoto startActivityForResult requiestCode = 2, mediaId = " + mediaId);
        } else {
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
        }
    }

    /**
     * 选图完成后的操作
     */
    private void afterChooseImage(String picUrl, int way) {
        
        // The loading indicator only brackets the synchronous getLocalPath call.
        showLoading();
        finalPicPath = BitmapDecoder.getLocalPath(picUrl);

        hideLoading();
        // Gallery picks (way 2) go to PhotoVerifyActivity under code 16; camera shots (way 1) skip
        // verification. show_image_size mirrors gallery-only mode.
        if (way == 2) {
          Intent intent = new Intent();
          intent.setClass(this, PhotoVerifyActivity.class);
          intent.putExtra("picture_path", finalPicPath);
          intent.putExtra("way", way);
          if(needCallback){
        	  intent.putExtra("needCallback", true);
          }
          intent.putExtra("show_image_size", onlyFromGallery);
          startActivityForResult(intent, 16);
            LogUtil.debug("发布搭配 doAfterChooseImg picUrl = " + picUrl +  ", finalPicPath = " + finalPicPath);
        } else {
        	LogUtil.debug("发布搭配 doAfterChooseImg picUrl = " + picUrl +  ", finalPicPath = " + finalPicPath);
        	// Returns the same extras as an accepted verification under request code 16.
        	if(needCallback){
        		 Intent intent = new Intent();
    			 intent.putExtra("final_url", finalPicPath);
    			 intent.putExtra("img_origin_extra", photoSource);
                 intent.putExtra("upload_img_mediaId", mediaId);
                 intent.putExtra("upload_img_mediaName", mediaName);
    			 setResult(RESULT_OK, intent);
    			 finish();
        	}else{
        		DPDiaryInfoAct.startDiaryInfo(this, finalPicPath, photoSource, mediaId, mediaName,suitFrom,this.exerciseId,exerciseName);
        	}
        }
    }

	/**
	 * Title and media extras are added only when non-empty, and mediaName only together with
	 * mediaId; the caller gets the result under request code 4.
	 */
	public static void start(Activity activity, String title, String mediaId, String mediaName, boolean needCallback,int suitFrom,String exerciseId,String exerciseName) {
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
