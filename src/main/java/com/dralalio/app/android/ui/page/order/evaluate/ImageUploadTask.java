/*
 * Prepares and starts the upload of one comment image as an AsyncTask. doInBackground decodes the
 * image file into a stream and gets an upload key and token from the activity's controller,
 * reporting each failure through the callback's onMessage; onPostExecute then posts key, token and
 * file through activity.qiNiuController, but only when all three are present. The key lives in the
 * activity's unusedString field, which UploadCallback also reads, while the stream and token
 * belong to this task.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;

class ImageUploadTask extends AsyncTask
{
    /**
     * Receives failure messages from the background step; the upload response goes to the handler
     * from createUploadCallback instead.
     */
    final com.dralalio.app.android.controller.JsonResponseHandler callback;
    /**
     * Stays null when the bitmap cannot be loaded.
     */
    private InputStream inputStream;
    /**
     * Set only in the non-empty-file branch; a null or empty token makes handlePostExecute skip
     * the upload.
     */
    private String token;
    final GoodsEvaluateActivity activity;

    ImageUploadTask(GoodsEvaluateActivity activity, com.dralalio.app.android.controller.JsonResponseHandler callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    // Only the first image is read; the key and token for the upload are prepared here
    protected Void prepareUpload(CYZSUploadImage... images)
    {
        LogUtil.debug("start upload image");
        int length = images.length;
        try
        {
            if (length > 0)
            {
                CYZSUploadImage image = images[0];
                Bitmap bitmap = ImageUtils.loadBitmapFromFile(image.srcImage, 0, 0);
                if (bitmap != null)
                {
                    inputStream = ImageUtils.bitmapToInputStream(bitmap);
                }
                int available;
                try
                {
                    // If the bitmap was null, inputStream is still null here, so available()
                    // throws a NullPointerException that the outer catch reports as file not
                    // found.
                    available = inputStream.available();
                }
                catch (IOException ioException)
                {
                    ioException.printStackTrace();
                    // This runs on the background thread, so onMessage is called off the main
                    // thread.
                    callback.onMessage("file.available");
                    return null;
                }
                // An empty stream is reported and no key or token is fetched, so no upload
                // follows.
                if (available == 0)
                {
                    callback.onMessage("file.available");
                } else
                {
                    // The key is derived from the source path and byte count and stored on the
                    // activity, where the upload success handler later reads it.
                    activity.unusedString = activity.qiNiuUploadImgController.getCommentImagePath(image.srcImage, available);
                    token = activity.qiNiuUploadImgController.getUploadToken();
                    LogUtil.debug("QiNiuController file size = " + available);
                    // Without a key or token nothing is uploaded, so the failure is reported here.
                    if (TextUtils.isEmpty(activity.unusedString) || TextUtils.isEmpty(token))
                    {
                        callback.onMessage("upload.token");
                    }
                }
            }
        }
        catch (Exception exception)
        {
            callback.onMessage("file not found");
            LogUtil.warn("image sync error!" + exception.getMessage());
        }
        return null;
    }

    protected void handlePostExecute(Void result)
    {
        super.onPostExecute(result);
        // Runs on the main thread after prepareUpload; its failure paths leave at least one of
        // these three unset or empty, so no request is sent.
        if (!TextUtils.isEmpty(activity.unusedString) && !TextUtils.isEmpty(token) && inputStream != null)
        {
            RequestParams params = new RequestParams();
            params.put("key", activity.unusedString);
            params.put("token", token);
            params.put("file", inputStream);
            activity.qiNiuController.postAsync(params, activity.createUploadCallback());
        }
    }

    @Override
    protected void onPreExecute()
    {
        LogUtil.debug("start upload image-----onPreExecute");
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The caller must pass a CYZSUploadImage array, since params is cast to that type.
        return prepareUpload((CYZSUploadImage[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        handlePostExecute((Void)result);
    }
}
