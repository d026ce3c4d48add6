package com.dralalio.app.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.widget.CYZSImageView;
import com.facebook.drawee.interfaces.DraweeController;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers: decoding from files, resources and the network, EXIF rotation, compressing
 * photos before upload, and reading QR codes.
 */
public class ImageUtils {

    /** Longest edge of a photo prepared for upload. */
    private static final int UPLOAD_MAX_EDGE = 1280;
    /** Edge of a share thumbnail (WeChat limits thumbnails to 32 KB). */
    private static final int THUMBNAIL_EDGE = 120;

    /**
     * The width to request for an image, at most maxWidth; maxWidth when the width is unknown.
     */
    public static int getFitWidth(CYZSImage image, int maxWidth) {
        if (image == null || image.width <= 0) {
            return maxWidth;
        }
        return Math.min(image.width, maxWidth);
    }

    /**
     * Draws any drawable into a new bitmap; a BitmapDrawable gives its own bitmap. Null for null or
     * an empty drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : drawable.getBounds().width();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : drawable.getBounds().height();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the photo at path, scaled to at most UPLOAD_MAX_EDGE and turned upright, as a JPEG
     * into AppSettings.imagesDir and returns the new path. Returns path unchanged when it cannot
     * be read or written.
     */
    public static String compressPicForUpload(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        Bitmap bitmap = loadBitmapFromFile(path, UPLOAD_MAX_EDGE, UPLOAD_MAX_EDGE);
        if (bitmap == null) {
            return path;
        }
        int edge = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (edge > UPLOAD_MAX_EDGE) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * UPLOAD_MAX_EDGE / edge),
                    Math.max(1, bitmap.getHeight() * UPLOAD_MAX_EDGE / edge), true);
        }
        File dir = new File(AppSettings.imagesDir);
        dir.mkdirs();
        File out = new File(dir, "upload_" + System.currentTimeMillis() + ".jpg");
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.error("compressPicForUpload", e);
            return path;
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * True when the file is an image whose size can be read.
     */
    public static boolean isValidImageSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Decodes a local image, sampled down to fit maxWidth x maxHeight (0 = no limit) and turned
     * upright by its EXIF orientation. Null when it cannot be decoded.
     */
    public static Bitmap loadBitmapFromFile(String path, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return rotateBitmap(readExifRotation(path), bitmap);
    }

    /**
     * Loads an image by the form of url: http(s) from the network, file:// or an absolute path
     * from disk, anything else relative to baseUrl. Null on failure.
     */
    public static Bitmap loadBitmapByScheme(String url, int maxWidth, int maxHeight, String baseUrl) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return loadBitmapFromNetwork(url, maxWidth, maxHeight);
        }
        if (url.startsWith("file://")) {
            return loadBitmapFromFile(url.substring("file://".length()), maxWidth, maxHeight);
        }
        if (url.startsWith("/")) {
            return loadBitmapFromFile(url, maxWidth, maxHeight);
        }
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        return loadBitmapFromNetwork(baseUrl + url, maxWidth, maxHeight);
    }

    /**
     * Loads an image from a URL or a local path, without a base for relative addresses.
     */
    public static Bitmap loadBitmapDefault(String url, int maxWidth, int maxHeight) {
        return loadBitmapByScheme(url, maxWidth, maxHeight, null);
    }

    /**
     * Downloads and decodes an image, sampled to fit maxWidth x maxHeight (0 = no limit). Must run
     * off the main thread. Null on failure.
     */
    public static Bitmap loadBitmapFromNetwork(String url, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            byte[] data = buffer.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException e) {
            LogUtil.error("loadBitmapFromNetwork " + url, e);
            return null;
        } finally {
            closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Degrees (0, 90, 180 or 270) the photo must be turned clockwise to stand upright.
     */
    public static int readExifRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Returns the bitmap turned clockwise by degrees; the same bitmap for 0.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The bitmap as a JPEG stream, for uploading.
     */
    public static InputStream bitmapToInputStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static Bitmap decodeRawResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * A small copy of a drawable resource, for share thumbnails.
     */
    public static Bitmap decodeRawResourceThumbnail(Context context, int resId) {
        Bitmap bitmap = decodeRawResource(context, resId);
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, THUMBNAIL_EDGE, THUMBNAIL_EDGE, true);
    }

    /**
     * The text of a QR code found in the bitmap, or null when there is none.
     */
    public static String decodeQrCodeFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks the view to fetch its image again, after drawing it failed.
     */
    public static void reloadImageView(final CYZSImageView view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                DraweeController controller = view.getController();
                view.setController(null);
                view.setController(controller);
            }
        });
    }

    /**
     * Loads image (600 px wide) off the main thread, blurs it by blurRadius and sets it as the
     * view's background. Nothing happens when the image cannot be loaded.
     */
    public static void showImageAsync(final Activity activity, final ImageView view, final String image,
                                      final int blurRadius) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmapByScheme(ImageLoadUtils.getImageUrl(image, 600, "webp"), 0, 0,
                        AppSettings.backupApiBaseUrl);
                if (bitmap == null) {
                    return;
                }
                final Bitmap blurred = StackBlurUtils.stackBlur(bitmap, blurRadius, false);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), blurred));
                    }
                });
            }
        }).start();
    }

    /** Largest power of two that keeps the decoded image at least maxWidth x maxHeight. */
    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        while ((maxWidth > 0 && width / (sample * 2) >= maxWidth) || (maxHeight > 0 && height / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        return sample;
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
