/*
 * Holds one image for upload: its local path, its server address once known, and its width and
 * height.
 */
package com.dralalio.app.android.bean;

/**
 * 上传图片时用到的类
 */
public class CYZSUploadImage {
    public String srcImage;//本地路径
    public String remoteImage;//服务器地址
    public int width;
    public int height;

    public CYZSUploadImage() {
    }

    public CYZSUploadImage(String srcImage) {
        this.srcImage = srcImage;
    }
}
