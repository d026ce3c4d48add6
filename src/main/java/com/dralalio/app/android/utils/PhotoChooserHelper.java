/*
 * Tracks which view started an image choice, opens AddPhotoChooser with a title and callback flag
 * chosen by that view's id, and passes the result back through MediaSelectCallback. Call order is
 * chooseImage, then onActivityResult. clickId survives activity recreation through saveState and
 * restoreState, so it must still be set when the result arrives.
 */
package com.dralalio.app.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.chooser.AddPhotoChooser;

public class PhotoChooserHelper {

    /**
     * Id of the last view passed to chooseImage, or 0 when restored from a bundle that lacks it.
     */
    public int clickId;
    public String originType;
    /**
     * Set from the last OK result with request code 4, and this is the path that processFinalPic
     * deletes.
     */
    public String finalPicUrl;


    /**
     * Activity活动参数存储机制以onSaveInstanceState()方法为参数的回调
     * */
    public void restoreState(Bundle savedInstanceState){
        // A null bundle, as on first creation, keeps the current value.
        if(savedInstanceState != null){
            clickId = savedInstanceState.getInt("clickId",0);
            LogUtil.debugFormat("cameraTag => savedInstance clickId is %d", clickId);
        }
    }

    public void saveState(Bundle outState){
        outState.putInt("clickId" , clickId);
    }

    public void chooseImage(Activity activity, View v, String mediaId, String mediaName) {
        clickId = v.getId();
        // Stays null for any view id not listed below.
        String alertTitle = null;

        // Stays -1 unless the first case has a tag. The cast unboxes it, so that tag must be an
        // Integer.
        int type = -1;
        switch (v.getId()) {
            case 2131755443:
                if (v.getTag() != null) {
                    type = (int) v.getTag();
                }
                break;

            // 选择用户头像
            case R.id.user_avatar:
            case R.id.userAvatar:
            case R.id.upload_avatar:
                alertTitle = "请选择头像图片来源";
                break;

            // 选择背景图片
            case R.id.user_img_bg:
            case R.id.upload_background:
                alertTitle = "请选择背景图片来源";
                break;
        }


        // Uses the clickId set above, so it must be read after that assignment.
        boolean needCallback = needsCallback();
        AddPhotoChooser.start(activity, alertTitle, mediaId, mediaName, needCallback, type, "", "");

        LogUtil.debug("发布搭配--> CamerBaseActivity chooseNewImg! mediaId = " + mediaId + ", clickId = " + clickId
                + ", requestCode = 4, needCallback = " + needCallback);
    }

    public void onActivityResult(int requestCode, final int resultCode, Intent data, MediaSelectCallback callback) {
        LogUtil.debug("发布搭配 onActivityResult -> this = " + this + ", requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = "
                + data);

        // Cancelled results and request codes other than 4 change nothing, and the fields keep
        // their earlier values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // Expects non-null data with an OK result.
                    finalPicUrl = data.getStringExtra("final_url");
                    originType = data.getStringExtra("img_origin_extra");

                    String mediaId = data.getStringExtra("upload_img_mediaId");
                    String mediaName = data.getStringExtra("upload_img_mediaName");
                    LogUtil.debug("发布搭配 after choose img, finalPicUrl = " + finalPicUrl + ", originType = " + originType +
                            ", mediaId = " + mediaId + ", mediaName = " + mediaName);

                    if(callback != null) {
                        callback.onMediaChosen(finalPicUrl, clickId, mediaId, mediaName);
                    }
                    break;
            }
        }
    }

    /**
     * finalPicUrl is not cleared afterwards, so a second call targets the same path again.
     */
    public void processFinalPic() {
        if (finalPicUrl != null) {
            FileUtils.deleteFile(finalPicUrl);
        }
    }


    /**
     * True only for the avatar and background view ids and one numeric id.
     */
    private boolean needsCallback() {
        // 判断选图后是否需要回调
        boolean needCallback = clickId == R.id.user_avatar
                || clickId == R.id.user_img_bg
                || clickId == R.id.userAvatar
                || clickId == 2131756923
                || clickId == R.id.upload_avatar
                || clickId == R.id.upload_background;
        return needCallback;
    }
}
