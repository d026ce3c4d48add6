/*
 * Prepares a picture for upload: it compresses the file at imagePath, reads the compressed file's
 * size and passes the record to ImageUploadTask on the UI thread.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.graphics.BitmapFactory;

import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.utils.ImageUtils;

class ImageDecodeTask implements Runnable{
    MessageBoardActivity boardActivity;
    String imagePath;

    ImageDecodeTask(MessageBoardActivity boardActivity,String imagePath){
        this.boardActivity = boardActivity;
        this.imagePath = imagePath;
    }
    @Override
    public void run() {
        CYZSUploadImage uploadImage = new CYZSUploadImage();
        uploadImage.srcImage = ImageUtils.compressPicForUpload(imagePath);
        //读取图片信息
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap; if
        // decoding fails they are -1, which ImageUploadCallback later replaces with the server's
        // values.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uploadImage.srcImage, opts);
        uploadImage.width = opts.outWidth;
        uploadImage.height = opts.outHeight;
        boardActivity.runOnUiThread(new ImageUploadTask(this,uploadImage));
    }


}
