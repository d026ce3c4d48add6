/*
 * Supplies the Qiniu upload token from app settings and builds storage paths for uploaded images.
 * Each path method joins a prefix, the current AppContext.userId, the MD5 hex of the source name
 * and a numeric suffix into prefix/userId/hash_key.jpg. A path method returns null when userId is
 * null, and all except getShareImagePath also return null when the name is empty. For a given
 * user, the same name and key always give the same path.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.common.util.Md5Utils;

public class QiNiuUploadImgController extends QiNiuController {
    public QiNiuUploadImgController(Context context) {
        super(context);
    }

    /**
     * 获取七牛图片上传token
     */
    public String getUploadToken() {
        return AppSettings.getInstance().getStringWithDefault("config_qiniu_upload_token", "");
    }

    public String getCommentImagePath(String imageName, int index) {
        if (TextUtils.isEmpty(imageName) || AppContext.userId == null) {
            return null;
        }

        // For example, userId 42, imageName a.jpg and index 3 give comment/42/, then the MD5 hex
        // of a.jpg, then _3.jpg.
        String path = new StringBuilder().append("comment/").append(AppContext.userId).append("/").append(Md5Utils.md5Hex(imageName)).append("_").append(index).append(".jpg").toString();
        return path;
    }

    public String getChatImagePath(String imgPath, int primaryKey) {
        if (TextUtils.isEmpty(imgPath) || AppContext.userId == null) {
            return null;
        }
        // Same layout as the comment path but under chat/, with primaryKey as the suffix.
        String path = new StringBuilder().append("chat/").append(AppContext.userId).append("/")
                .append(Md5Utils.md5Hex(imgPath)).append("_").append(primaryKey).append(".jpg").toString();
        return path;
    }

    public String getStylistImagePath(String imgPath, int primaryKey) {
        if (TextUtils.isEmpty(imgPath) || AppContext.userId == null) {
            return null;
        }
        // Stylist images follow the same scheme under the stylist/ prefix.
        String path = new StringBuilder().append("stylist/").append(AppContext.userId).append("/")
                .append(Md5Utils.md5Hex(imgPath)).append("_").append(primaryKey).append(".jpg").toString();
        return path;
    }

    /**
     * Builds forum/<userId>/<md5 hex of pathName>_<primaryKey>.jpg, like the other paths.
     */
    public String getForumImagePath(String pathName, int primaryKey) {
        if(TextUtils.isEmpty(pathName)|| AppContext.userId == null){
            return null;
        }
        String path = new StringBuilder()
                .append("forum/")
                .append(AppContext.userId)
                .append("/")
                .append(Md5Utils.md5Hex(pathName))
                .append("_")
                .append(primaryKey)
                .append(".jpg")
                .toString();
        return path;
    }

    public String getShareImagePath(String imgPath, int primaryKey) {
        // Only a null userId yields null here; imgPath is passed to md5Hex as given.
        if (AppContext.userId == null) {
            return null;
        }
        String path = new StringBuilder().append("share/").append(AppContext.userId).append("/").append(Md5Utils.md5Hex(imgPath)).append("_").append(primaryKey).append(".jpg").toString();
        return path;
    }
}
