/*
 * Static helpers for the app's file work: choosing storage and per-feature folders, saving bitmaps
 * as JPEG files, deleting and sizing folder trees, unzipping archives and downloading URLs to
 * disk. The folder getters create their folder on demand and throw FileNotFoundException when they
 * cannot. Image loading and saving can run on AppContext.threadPoolExecutor through
 * ImageLoadRunnable and SaveBitmapRunnable, which report to a Handler with what 1 (plus the path
 * under "uri") on success or what 2 on failure. downloadFile pairs a fetch with
 * FileDownloadMapper, which in turn calls writeResponseToFile.
 */
package com.dralalio.app.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.RequestManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

    /**
     * 获取存储卡目录,或者缓存目录
     */
    public static File getStorageDirectory() {
        // Write permission to external storage serves as the test for a usable card; after that
        // the chain falls back to the app's external cache dir, then the download cache dir, and
        // finally the data dir, taking the first one that is not null.
        boolean sdCardExist = ActivityCompat.checkSelfPermission(AppContext.baseContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return sdCardExist && Environment.getExternalStorageDirectory() != null ?
                Environment.getExternalStorageDirectory() :
                AppContext.baseContext != null && AppContext.baseContext.getExternalCacheDir() != null ?
                        AppContext.baseContext.getExternalCacheDir() :
                        Environment.getDownloadCacheDirectory() != null ?
                                Environment.getDownloadCacheDirectory() :
                                Environment.getDataDirectory();
    }

    /**
     * 将图片保存到用户图片目录，返回保存路径
     *
     * @param bitmap
     * @param quality
     * @return 保存路径，失败时为null
     */
    public static String saveBitmap(Bitmap bitmap, int quality) {
        try {
            // getUserImageDir throws FileNotFoundException when the images folder cannot be
            // created, and that path returns null below. The timestamp name is appended directly,
            // so the folder string is used as a prefix exactly as it is.
            String savePath = getUserImageDir() + createTimestampName();

            //测试使用jpg
            if(LogUtil.debugEnabled){
                // Only debug builds get a .jpg extension; other builds save the file with no
                // extension, although its content is still JPEG.
                savePath += ".jpg";
            }
            writeBitmapToFile(savePath, bitmap, quality, true);
            return savePath;
        } catch (FileNotFoundException e) {
            LogUtil.error("file not found", e);
        } catch (IOException e) {
            LogUtil.error("io exception", e);
        }

        return null;
    }

    /**
     * 使用默认的100%的质量
     * @param bitmap
     */
    public static String saveBitmapDefault(Bitmap bitmap) {
        return saveBitmap(bitmap, 100);
    }

    /**
     * 将图片写到文件里面
     *
     * @param filePath
     * @param bitmap
     * @param quality
     * @throws IOException
     */
    public static void writeBitmapToFile(String filePath, Bitmap bitmap, int quality, boolean recycle) throws IOException {
        if (bitmap != null) {
            // The stream is opened before compressing, so an unwritable path throws
            // FileNotFoundException and leaves the bitmap neither written nor recycled.
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                // The bitmap is compressed into memory first and written in a single call; a null
                // bitmap skips all of this and creates no file.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                fos.write(outputStream.toByteArray());
            } finally {
                fos.close();
            }
            // Recycling happens only after the stream is closed and only when the write did not
            // throw; after that the caller must not draw or reuse the bitmap.
            if(recycle) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 创建基于时间戳的名字
     */
    public static String createTimestampName() {
        // SS prints milliseconds with at least two digits, so 7 ms gives "07" and 123 ms gives
        // "123"; two calls within the same millisecond produce the same name.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SS");
        return formatter.format(new Timestamp(System.currentTimeMillis()));
    }

    /**
     * 判断SD卡是否被挂载
     */
    public static boolean isExternalStorageMounted() {
        // Besides returning false, an unmounted card shows the no-SD-card toast, so callers need
        // not show their own message.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            ImageLoadUtils.showResToast(R.string.photo_error_no_sda);
            return false;
        }
    }

    /**
     * @return 用户图片的缓存路径
     */
    public static String getUserImageDir() throws FileNotFoundException {
        String path = AppSettings.imagesDir;
        // The folder is created on first use, and failure is reported as FileNotFoundException
        // rather than as a false or null return, so callers must catch it.
        boolean isMkDir = ensureDirectoryExists(path);
        if (!isMkDir) {
            throw new FileNotFoundException("getUserImageDirPath exception");
        } else {
            return path;
        }
    }

    /**
     * 获取缓存图片的路径
     */
    public static String getUserCacheImageDir() throws FileNotFoundException {
        // Same contract as getUserImageDir, but for AppSettings.assistantDir; SaveBitmapRunnable
        // stores its images here.
        String path = AppSettings.assistantDir;
        boolean isMkDir = ensureDirectoryExists(path);
        if (!isMkDir) {
            throw new FileNotFoundException("getUserImageDirPath exception");
        } else {
            return path;
        }
    }

    /**
     * @return 图片缓存路径
     */
    public static String getImageCacheDir() throws FileNotFoundException {
        // Same create-or-throw contract, applied to AppSettings.cacheDir.
        boolean isMkDir = ensureDirectoryExists(AppSettings.cacheDir);
        if (!isMkDir) {
            throw new FileNotFoundException("getImageCacheDirPath exception");
        } else {
            return AppSettings.cacheDir;
        }
    }

    /**
     * 获取当前用户的日志的存放路径
     */
    public static String getUserLogDir() throws FileNotFoundException {
        // Logs are kept per user: AppContext.userId plus a trailing slash is appended, so each
        // user gets a separate folder and file names can be appended directly.
        String path = AppSettings.logsDir + AppContext.userId + "/";
        boolean isMkDir = ensureDirectoryExists(path);
        if (!isMkDir) {
            throw new FileNotFoundException("getUserLogDirPath exception");
        } else {
            return path;
        }
    }

    /**
     * @return fase代表没有创建成功，true是目录已经存在，或者成功创建
     */
    private static boolean ensureDirectoryExists(String dirPath) {
        // True when the path already exists or when mkdirs created it along with any missing
        // parents; mkdirs is only tried when the path does not exist.
        File file = new File(dirPath);
        //目录是否存在，或者创建成功
        return file.exists() || file.mkdirs();
    }

    /**
     * 删除文件，可以是文件或文件夹
     */
    public static boolean deleteFile(String filePath) {
        boolean result = false;
        // A null or empty path returns false. For an existing path the result is true whatever
        // File.delete reports, and a directory is only removed if it is already empty.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
                LogUtil.debugFormat("delete file by path %s", filePath);
                result = true;
            }
        }
        return result;
    }

    /**
     * 递归删除文件和文件夹
     *
     * @param filePath 要删除的根目录
     */
    public static boolean deleteDirectory(String filePath) {
        boolean result = false;
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path or a plain file returns false without deleting anything.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // Children are removed depth first, files through deleteFile and subfolders by recursion.
        // The first failure stops the loop and makes the method return false, leaving the
        // remaining entries and this folder in place.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag)
            return false;
        // The folder itself is deleted last, once its children are gone; the result is true only
        // if this delete succeeds.
        if (dirFile.delete()) {
            result = true;
        }
        return result;
    }

    /**
     * （异步）加载图片并另存为图片文件，将图片Uri回调给handler参数。
     */
    public static void loadImageAsync(Context context, int size, String imageUrl, Handler handler) {
        // With no handler nothing runs at all. An empty URL is answered at once with what 2, the
        // same failure code the background tasks send.
        if (handler != null) {
            if (!TextUtils.isEmpty(imageUrl)) {
                AppContext.threadPoolExecutor.execute(new ImageLoadRunnable(imageUrl, size, context, handler));
            } else {
                Message message = Message.obtain();
                message.what = 2;
                handler.sendMessage(message);
            }
        }
    }

    public static void saveBitmapAsync(Context context, Bitmap bitmap, Handler handler) {
        saveBitmapAsyncWithRecycle(context, bitmap, handler, true);
    }

    public static void saveBitmapAsyncWithRecycle(Context context, Bitmap bitmap, Handler handler, boolean recycle) {
        if (bitmap != null) {
            // The save runs on the shared thread pool. A null bitmap is reported as failure (what
            // 2) right away, or is ignored when there is no handler.
            AppContext.threadPoolExecutor.execute(new SaveBitmapRunnable(handler, bitmap, recycle));
        } else if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * 比如：输入/a/b/c/d.jpg  返回c
     */
    public static String getParentDirName(String filePath) {
        // A path with no '/' makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException; the same holds for getParentDirPath.
        String filePathName = filePath.substring(0, filePath.lastIndexOf('/'));
        int startIndex = filePathName.lastIndexOf('/');
        return filePathName.substring(startIndex + 1, filePathName.length());
    }

    public static String getParentDirPath(String fileName) {
        // Returns everything before the last '/', so "/a/b/c/d.jpg" gives "/a/b/c" with no
        // trailing slash.
        return fileName.substring(0, fileName.lastIndexOf('/'));
    }

    public static long getFolderSize(File fileName) {
        long folderSize = 0;
        // listFiles returns null for a plain file or an unreadable folder, which then counts as 0;
        // subfolders are summed by recursion and files by their length in bytes.
        File file[] = fileName.listFiles();
        if (file != null) {
            for (int i = 0; i < file.length; i++) {
                if (file[i].isDirectory()) {
                    folderSize += getFolderSize(file[i]);
                } else {
                    folderSize += file[i].length();
                }
            }
        }
        return folderSize;
    }

    /**
     * 转换文件大小
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString = "";
        // Units step by 1024: 1048576 is 1024 squared and 1073741824 is 1024 cubed. For example,
        // 1536 falls into the second branch, and 1536 / 1024 = 1.5 gives "1.50KB"; 500 gives
        // "500.00B".
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * 返回Apk的存储路径
     */
    public static String getApkPath(String name) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cyzs/" + name + ".apk";
        File file = new File(path);
        // An empty string rather than null signals that the APK is missing or has zero length.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        return "";
    }

    /**
     * 解压zip文件到指定目录
     */
    public static void unzipFile(File fileName, String filePath) throws IOException {
        // The target folder is created if needed, and its canonical path plus a separator becomes
        // the prefix that every extracted file must resolve under.
        File file = new File(filePath);
        if (!file.exists() && file.mkdirs()) {
            LogUtil.debug("mkdirs output dir:" + file.getPath());
        }
        String outputDir = file.getCanonicalPath() + File.separator;

        ZipFile zipFile = new ZipFile(fileName);
        try {

        String zipEntryName = null;
        InputStream in = null;
        OutputStream out = null;
        Enumeration<?> enumeration = zipFile.entries();

        while (enumeration.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
            zipEntryName = zipEntry.getName();
            in = zipFile.getInputStream(zipEntry);

            // The output path joins filePath and the entry name directly, so filePath should end
            // with a separator; otherwise the joined path resolves outside outputDir and the entry
            // is skipped. Any '*' in the name is turned into '/'.
            String fixedPath = (filePath + zipEntryName).replaceAll("\\*", "/");
            // 跳过会解压到目标目录之外的条目
            if (!new File(fixedPath).getCanonicalPath().startsWith(outputDir)) {
                in.close();
                continue;
            }
            // Each entry's parent folders are created on demand, since an archive need not list
            // directory entries before their files.
            File lastFile = new File(fixedPath.substring(0, fixedPath.lastIndexOf('/')));
            if (!lastFile.exists() && lastFile.mkdirs()) {
                LogUtil.debug("mkdirs:" + lastFile.getPath());
            }
            // Directory entries only have their stream closed, so the entry stream is closed on
            // every branch.
            if (!new File(fixedPath).isDirectory()) {
                LogUtil.debug("输出路径：" + fixedPath);
                out = new FileOutputStream(fixedPath);
                try {
                    int len = 0;
                    // Copies in 1 KB chunks. Both streams are closed even when a read or write
                    // fails, and the error then propagates once zipFile is closed.
                    byte[] buffer = new byte[1024];
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } else {
                in.close();
            }
        }
        } finally {
            zipFile.close();
        }
        LogUtil.debug("******************解压完毕********************");
    }

    /**
     * 下载文件
     */
    public static rx.Observable<File> downloadFile(String url, String storePath) {
        // The fetch runs on the io scheduler and FileDownloadMapper writes the body to storePath
        // there as well, so the emitted File is already on disk; null is emitted when the body is
        // null or the write fails.
        RequestManager requestManager = new RequestManager();
        return requestManager.getApiService().fetchUrl(url)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new FileDownloadMapper(storePath));
    }


    /**
     * 下载文件时，写入到本地文件夹
     */
    public static boolean writeResponseToFile(okhttp3.ResponseBody body, String path) {
        File dest = new File(path);
        try {
            // Any old file is removed first so stale content never remains; parent folders and an
            // empty file are then created. If this setup fails, the method returns false before
            // anything is read.
            if (dest.exists() && dest.delete()) {
                LogUtil.debug(" delete file " + dest);
            }

            File dir = new File(dest.getParent());
            if (!dir.exists()) {
                boolean successMkdir = dir.mkdirs();
                LogUtil.debug(" mkdirs file " + ", success: " + successMkdir);
            }
            if (!dest.exists()) {
                boolean successCreate = dest.createNewFile();
                LogUtil.debug(" create new file: " + successCreate);
            }
        } catch (IOException e) {
            return false;
        }

        InputStream is = null;
        OutputStream os = null;
        try {
            try {
                byte[] fileReader = new byte[4096];
                // contentLength is -1 when the size is unknown; the value is only used in the
                // progress log.
                final long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                is = body.byteStream();
                os = new FileOutputStream(dest);

                // Reads 4 KB at a time until the stream ends. Any IOException while copying or
                // closing returns false, and the partly written file stays on disk in that case.
                while (true) {
                    int read = is.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    os.write(fileReader, 0, read);
                    fileSizeDownloaded += read;

                    LogUtil.debug(" file write: " + fileSizeDownloaded + " of " + fileSize);
                }
                os.flush();
                return true;
            } finally {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


}
