/*
 * Process-wide singleton that loads sticker bitmaps and saves edited photos. loadSticker checks
 * three places in turn, refilling the caches as it goes: an in-memory map of soft references keyed
 * by the sticker path, then a disk file in the user image directory's sticker folder, then the
 * network. The disk file is named by the MD5 hex of the derived webp URL. cacheStickers and
 * loadStickerAsync run that lookup on the shared thread pool through CacheStickersTask and
 * LoadStickerTask, so the map is reached from worker threads. saveEditPhoto writes the full image
 * and a 200-pixel-wide thumbnail as PNG files and stores their paths in the item.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.forum.post.filter.model.PriceRange;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.Md5Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 贴纸缓存类，进入修改照片页面时缓存贴纸图片，使用时读取缓存
 */
public class StickerCache {

    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static StickerCache instance = new StickerCache();
    /**
     * Soft references let the garbage collector reclaim bitmaps under memory pressure, so a lookup
     * treats a cleared or recycled entry as a miss.
     */
    private Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    private StickerCache() {
        super();
    }

    public static StickerCache getInstance() {
        return instance;
    }

    //提前缓存列表中的贴纸
    public void cacheStickers(List<CYZSSticker> stickerList) {
        AppContext.threadPoolExecutor.execute(new CacheStickersTask(this, stickerList));
    }

    //保存修改得到的图片
    public boolean saveEditPhoto(Bitmap bitmap, Bitmap smallBitmap, Bitmap photoWallBitmap, FilterItem item, String photoPath) {

        long start = System.currentTimeMillis();

        // Each name mixes a prefix, the item name and the current time before it is hashed, so
        // saves made in different milliseconds get different files.
        File photoFile = getStickerFile("edit_" + item.getName() + System.currentTimeMillis(), photoPath); //获得图片全路径
        File photoFile2 = getStickerFile("small_edit_" + item.getName() + System.currentTimeMillis(), photoPath); //保存小图
        if (photoFile == null || photoFile2 == null) return false;
        try {

            Bitmap bm  = null;
            if (photoWallBitmap != null) {
                int w = photoWallBitmap.getWidth();
                int h = photoWallBitmap.getHeight();
                if (w != 0 && h != 0) {
                    // The full image is scaled to exactly the current bitmap's size only when it
                    // is larger in either dimension. The scaled copy is recycled after saving; the
                    // original is recycled in the finally block.
                    if (bitmap.getWidth() > w || bitmap.getHeight() > h) {
                        bm = Bitmap.createScaledBitmap(bitmap, w, h, false);
                    }
                }
            }

            saveBitmap(photoFile.getAbsolutePath(),bm == null ? bitmap : bm,90, bm == null? false:true);

            //缩略图
            int scaleWidth = 200;
            // The thumbnail height keeps the full image's aspect ratio: a 1000 by 1500 source
            // gives 200 by 300. The pixels come from smallBitmap.
            int scaleHeight = bitmap.getHeight() * scaleWidth / bitmap.getWidth();
            Bitmap scaleBit = Bitmap.createScaledBitmap(smallBitmap, scaleWidth, scaleHeight, true);
            saveBitmap(photoFile2.getAbsolutePath(),scaleBit,90,true);

            // The item's selected entry then holds the full image path as its name and the
            // thumbnail path as its subtitle.
            item.getSelected().setName(photoFile.getAbsolutePath());
            item.getSelected().setSubtitle(photoFile2.getAbsolutePath());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both input bitmaps are recycled on success and on failure, so callers must not draw
            // them afterwards.
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            if (smallBitmap != null && !smallBitmap.isRecycled())
                smallBitmap.recycle();
        }
        // Reached only after an IOException, since success returns above and other exceptions
        // propagate.
        LogUtil.debug("保存图片用时:" + (System.currentTimeMillis() - start));
        return false;
    }

    //加载贴纸
    public Bitmap loadSticker(String path) {
        // The memory map is keyed by the raw path, while the disk file name comes from the URL
        // derived from it.
        String stickerUrl = ImageLoadUtils.getImageUrl(path, 0, "webp");       //获得贴纸url
        Bitmap tempBitmap;
        SoftReference<Bitmap> sr = bitmapCache.get(path);                   //通过贴纸url获得cache
        if (sr == null || sr.get() == null || sr.get().isRecycled()) {                   //通过cache查看是否已经有贴纸缓存
            File photoFile = null;                                          //贴纸路径
            try {
                // If building the file fails, a toast is shown and photoFile stays null.
                photoFile = getStickerFile(stickerUrl, FileUtils.getUserImageDir() + "sticker/");       //获得贴纸路径
            } catch (Exception e) {
                ImageLoadUtils.showResToast(R.string.load_sticker_failed);
                e.printStackTrace();
            }
            if (photoFile != null && photoFile.exists() && photoFile.length() > 0) {
                LogUtil.debug("记载贴纸：本地");
                // Disk hits are cached at full decoded size, unlike downloads, which are halved.
                tempBitmap = decodeLocalSticker(photoFile.getAbsolutePath());
                if (tempBitmap != null) {
                    bitmapCache.put(path, new SoftReference<Bitmap>(tempBitmap));
                } else {
                    // A file that exists but does not decode is fetched again and overwritten.
                    tempBitmap = downloadSticker(path, photoFile);
                }
            } else {
                tempBitmap = downloadSticker(path, photoFile);
            }
        } else {
            LogUtil.debug("记载贴纸：缓存："+sr.get());
            tempBitmap = sr.get();
        }
        return tempBitmap;
    }

    //异步加载贴纸
    public void loadStickerAsync(PriceRange sticker, Handler handler) {
        AppContext.threadPoolExecutor.execute(new LoadStickerTask(this, sticker, handler));
    }


    /**
     * Downloads the webp form of the sticker and saves it at full size to photoFile. It then
     * caches and returns a half-size copy, so 400 by 300 becomes 200 by 150. A failed download
     * returns null and caches nothing.
     */
    public Bitmap downloadSticker(String path,File photoFile) {
        String stickerUrl = ImageLoadUtils.getImageUrl(path, 0, "webp");   //获得贴纸url
        LogUtil.debug("记载贴纸：网络");
        Bitmap tempBitmap = ImageUtils.loadBitmapFromNetwork(stickerUrl, 0, 0);
        if (tempBitmap != null) {
            try {
                // A write failure is only printed; the bitmap is still halved, cached and
                // returned.
                saveBitmap(photoFile.getAbsolutePath(),tempBitmap,100,false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            tempBitmap = Bitmap.createScaledBitmap(tempBitmap, tempBitmap.getWidth() / 2, tempBitmap.getHeight() / 2, true);
            bitmapCache.put(path, new SoftReference<Bitmap>(tempBitmap));
        }
        return tempBitmap;
    }

    /**
     * Returns null when the file is missing or does not decode. Otherwise it returns the
     * full-resolution bitmap (sample size 1) rotated by its EXIF orientation.
     */
    private Bitmap decodeLocalSticker(String url){
        Bitmap bitmap;
        int oritation;
        File file = new File(url);
        if (!file.exists()) {
            LogUtil.debug("getBitmapFromUrl 文件:" + url + "不存在");
            return null;
        } else {
            oritation = ImageUtils.readExifRotation(url);
            LogUtil.debug("CYZS suit orientation :" + ImageUtils.readExifRotation(url));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(url, options);
            if(bitmap!=null)
                bitmap = ImageUtils.rotateBitmap(oritation, bitmap);
        }
        return bitmap;
    }

    /**
     * Creates the directory if missing and names the file by the MD5 hex of name, so any string, a
     * URL included, becomes one flat file name in it.
     */
    public File getStickerFile(String name, String path) {
        File dir = new File(path);
        if (dir == null) return null;
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, stickerFileName(name));
    }

    private String stickerFileName(String filename) {
        return Md5Utils.md5Hex(filename);
    }

    /**
     * Does nothing for a null bitmap. It always writes PNG, which is lossless, so the quality
     * argument does not change the output.
     */
    public void saveBitmap(String fileName,Bitmap bitmap, int quality, boolean isNeedRecycle) throws IOException {
        if(bitmap == null) return;
        FileOutputStream fos = new FileOutputStream(fileName);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
            fos.write(baos.toByteArray());
        } finally {
            // The stream is closed even when compress or write throws; recycling happens only
            // after a successful write.
            fos.close();
        }
        if(isNeedRecycle)
            bitmap.recycle();
    }
}
