/*
 * Static UI helpers for an Android app, centred on loading images into Fresco drawee views.
 * getImageUrlFull and buildImageUrl resolve a URL: relative paths get a base URL plus a width and
 * format suffix sized by the getImageSize tables. loadImageCore or loadImageFull then sets up the
 * placeholder hierarchy, the request and the controller on the target view. Other helpers post
 * toasts through the app handler, show dialogs, control the soft keyboard, capture a view as a
 * bitmap, check connectivity and fill discount price rows. The Fresco loading methods catch and
 * print exceptions rather than propagate them.
 */
package com.dralalio.app.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.smiley.SmileyParser;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.io.File;
import java.util.regex.Matcher;

/**
 * 类描述：图片加载类
 */
public class ImageLoadUtils {

    public static void adjustSoftInputMode(Activity activity) {
        // ALWAYS_HIDDEN keeps the keyboard hidden whenever this window gains focus, not only on
        // first display.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void hideSoftInput(Context activity, View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 imposes no condition on hiding; the view only supplies the window token, so any
        // view attached to the same window works.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
    }

    public static void showSoftInput(Context activity, View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED shows the keyboard even when the user did not explicitly request it.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public static void showResToast(int s) {
        showResToastDuration(s, Toast.LENGTH_SHORT);
    }

    public static void showResToastDuration(int s, int duration) {
        // Resolves the string resource first, so a resource whose text is empty is dropped by
        // showToastDuration.
        showToastDuration(getString(s), duration);
    }

    public static void showToast(String s) {
        showToastDuration(s, Toast.LENGTH_SHORT);
    }

    public static void showToastDuration(String s, int duration) {
        if (!TextUtils.isEmpty(s)) {
            // 2: toast message for the app handler
            AppContext.getAppHandler().sendMessage(AppContext.getAppHandler().obtainMessage(2, duration, 0, s));
        }
    }

    public static void showDelayedToast(String s, int delay) {
        if (!TextUtils.isEmpty(s)) {
            // 7: delayed toast message for the app handler
            AppContext.getAppHandler().sendMessageDelayed(AppContext.getAppHandler().obtainMessage(7, 0, 0, s), delay);
        }
    }

    /**
     * Shared by showToastAtGravity and showToastAtOffset. Both reset it to null after showing, so
     * each call builds a new Toast and view.
     */
    private static Toast toast = null;
    private static TextView toastText = null;

    /**
     * Builds and shows a custom-layout toast directly on the calling thread, unlike
     * showToastDuration, which posts a message instead.
     */
    public static void showToastAtGravity(String s, int duration) {
        if (!TextUtils.isEmpty(s)) {
            if (toast == null) {
                toast = new Toast(AppContext.baseContext);
                //获取LayoutInflater对象
                LayoutInflater inflater = LayoutInflater.from(AppContext.baseContext);
                //由layout文件定义Toast视图
                View view = inflater.inflate(R.layout.toast_shoppingcart_delete, null, false);
                if (view != null) {
                    toastText = (TextView) view.findViewById(R.id.toast_textview);
                    toastText.setText(s);
                    //设置Toast视图
                    toast.setView(view);
                }
            } else {
                // Reached only when a Toast is still held from an earlier call; the cached
                // TextView is reused and only its text changes.
                toastText.setText(s);
            }
            toast.setDuration(duration);
            //使Toast居中显示（参数1：显示位置，参数2：X轴偏移，参数3：Y轴偏移）
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);

            // For any non-null Toast the instanceof test holds, so display goes through
            // VdsAgent.showToast.
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            // Dropping the reference means the next call inflates a fresh view instead of reusing
            // this one.
            toast = null;
            LogUtil.debug("toast reset location and msg is =>" + s);
        }
    }

    /**
     * Offset from top
     *
     * @param s
     * @param duration
     * @param offset
     */
    public static void showToastAtOffset(String s, int duration, int offset) {
        if (!TextUtils.isEmpty(s)) {
            // Unlike showToastAtGravity, this always creates a new Toast and a different layout,
            // replacing any held one.
            toast = new Toast(AppContext.baseContext);
            //获取LayoutInflater对象
            LayoutInflater inflater = LayoutInflater.from(AppContext.baseContext);
            //由layout文件定义Toast视图
            View view = inflater.inflate(R.layout.toast_cart_delete, null, false);
            if (view != null) {
                toastText = (TextView) view.findViewById(R.id.toast_textview);
                toastText.setText(s);
                //设置Toast视图
                toast.setView(view);
            }
            toast.setDuration(duration);
            //使Toast顶部显示（参数1：显示位置，参数2：X轴偏移，参数3：Y轴偏移）
            toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, offset);

            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            toast = null;
            LogUtil.debug("toast reset location and msg is =>" + s);
        }
    }

    public static String getString(int res) {
        // Uses the application base context, so it works without an Activity.
        return AppContext.baseContext.getResources().getString(res);
    }

    /**
     * Except loadImageWebp, every wrapper in this group funnels through loadImageIntListener or
     * loadImageFormatListener into loadImageCore. The size is only a hint: for a relative URL,
     * loadImage's 200 becomes a "!w200webp" suffix via getScreenImageSize.
     */
    public static void loadImage(String url, CYZSDraweeView target) {
        loadImageWithHolder(url, target, R.drawable.bg_img_loading);
    }

    public static void loadImageAlt(String url, CYZSDraweeView target) {
        loadImageSize300(url, target, R.drawable.bg_img_loading);
    }

    public static void loadImageWithPlaceholder(String url, CYZSDraweeView target) {
        loadImageSize600(url, target, R.drawable.bg_img_loading_big);
    }


    public static void loadImageThumb(String url, CYZSDraweeView target) {
        loadImageSize300(url, target, R.drawable.bg_img_loading_thumb);
    }

    public static void loadImageWithHolder(String url, CYZSDraweeView target, Integer holder) {
        loadImageIntListener(url, target, 200, holder, null);
    }

    public static void loadImageSize300(String url, CYZSDraweeView target, Integer holder) {
        loadImageIntListener(url, target, 300, holder, null);
    }

    public static void loadImageSize400(String url, CYZSDraweeView target, Integer holder) {
        loadImageIntListener(url, target, 400, holder, null);
    }

    public static void loadImageSize600(String url, CYZSDraweeView target, Integer holder) {
        loadImageIntListener(url, target, 600, holder, null);
    }

    /**
     * The listener is handed to the Fresco controller, so callers can watch load events at a
     * requested size of 600.
     */
    public static void loadImageWithListener(String url, CYZSDraweeView target, Integer holder, final com.facebook.drawee.controller.BaseControllerListener listener) {
        loadImageIntListener(url, target, 600, holder, listener);
    }

    public static void loadImageSized(String url, CYZSDraweeView target, int size) {
        loadImageIntListener(url, target, size, R.drawable.bg_default_all_gray, null);
    }


    /**
     * The format is used for the URL suffix, except for URLs ending in gif or png, whose suffix
     * buildImageUrl keeps as gif or png.
     */
    public static void loadImageSizedFormat(String url, CYZSDraweeView target, int size, String format) {
        loadImageFormatListener(url, target, size, R.drawable.bg_default_all_gray, format, null);
    }


    public static void loadImageSizedListener(String url, CYZSDraweeView target, int size, final com.facebook.drawee.controller.BaseControllerListener listener) {
        loadImageIntListener(url, target, size, R.drawable.bg_default_all_gray, listener);
    }

    public static void loadImageWebp(String url, CYZSDraweeView target, int size) {
        loadImageFull(url, target, size, "webp", false);
    }


    /**
     * Alternate display path with its own fixed look: 10dp rounded corners, centre-crop scaling
     * and a small loading placeholder. It always replaces the view's hierarchy, and it attaches no
     * listener.
     */
    public static void loadImageFull(String url, CYZSDraweeView target, int size, String format, boolean isGif) {
        try {
            String fullUrl = getImageUrlFull(url, size, format, isGif);
            // An empty result means there is nothing to load, as with an empty url or an
            // unsupported scheme; the view is left untouched.
            if (TextUtils.isEmpty(fullUrl))
                return;

            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(AppContext.baseContext.getResources())
                    .setPlaceholderImage(AppContext.baseContext.getResources().getDrawable(R.drawable.bg_img_loading_small), com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setRoundingParams(com.facebook.drawee.generic.RoundingParams.fromCornersRadius((float) ScreenUtils.dpToPx(10.0F)))
                    .setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            target.setHierarchy(hierarchy);

            // An ImageRequest instance is required to describe the image
            // that is to be fetched
            com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(fullUrl));
            // Local files are decoded at size×size to cap decode memory; network images are
            // requested at the size already encoded in the URL.
            if (fullUrl.startsWith("file://")) {
                builder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(size, size)).setImageDecodeOptions(com.facebook.imagepipeline.common.ImageDecodeOptions.defaults());
            }
            com.facebook.imagepipeline.request.ImageRequest request = builder.build();

            //Setup controller which drives the pipeline
            //to decode and display the image.
            final com.facebook.drawee.interfaces.DraweeController controller = fullUrl.endsWith("gif") ?
                    com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                            .setOldController(target.getController())
                            .setImageRequest(request)
                            .setAutoPlayAnimations(true)
                            .build() :
                    com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                            .setOldController(target.getController())
                            .setImageRequest(request)
                            .build();

            target.setController(controller);
        }catch(Throwable t){
            t.printStackTrace();
        }
    }

    public static void loadImageNoHolder(String url, CYZSDraweeView target, int size) {
        loadImageIntListener(url, target, size, null, null);
    }


    public static void loadImageHolder(String url, CYZSDraweeView target, int size, Integer holder) {
        loadImageFormatListener(url, target, size, holder, "webp", null);
    }

    public static void loadImageFormatListener(String url, CYZSDraweeView target, int size, Integer holder, String format, final com.facebook.drawee.controller.BaseControllerListener listener) {
        loadImageCore(url, target, size, holder, format, false, listener);
    }


    /**
     * Central loader. It sets or clears the placeholder, builds a request from the resolved URL,
     * and installs a new controller that reuses the old one. With no loadable URL, it only shows
     * the placeholder, and only when a holder is given.
     */
    public static void loadImageCore(String url, CYZSDraweeView target, int size, Integer holder, String format, boolean isGif, final com.facebook.drawee.controller.BaseControllerListener listener) {
        try {
            String fullUrl = getImageUrlFull(url, size, format, isGif);
            if (!TextUtils.isEmpty(fullUrl)) {
                // holder
                com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = target.getHierarchy();
                if (holder != null) {
                    // A view without a hierarchy gets a new one with the placeholder centred
                    // inside; an existing hierarchy only has its placeholder swapped, keeping its
                    // other settings.
                    if (hierarchy == null) {
                        hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(AppContext.baseContext.getResources())
                                .setPlaceholderImage(AppContext.baseContext.getResources().getDrawable(holder.intValue()), com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE)
                                .build();
                        target.setHierarchy(hierarchy);
                    } else {
                        hierarchy.setPlaceholderImage(holder.intValue());
                    }
                } else {
                    if (hierarchy != null) {
                        // A null holder clears any earlier placeholder, so the view shows nothing
                        // until the image arrives.
                        hierarchy.setPlaceholderImage((Drawable) null);
                    }
                }
                // An ImageRequest instance is required to describe the image
                // that is to be fetched
                com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(fullUrl));
                if (fullUrl.startsWith("file://")) {
                    // Local files are downscaled to size×size and rotated by their EXIF
                    // orientation; remote URLs get neither option.
                    builder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(size, size)).setAutoRotateEnabled(true);
                }
                com.facebook.imagepipeline.request.ImageRequest request = builder.build();

                //Setup controller which drives the pipeline
                //to decode and display the image.
                final com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setOldController(target.getController())
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .setControllerListener(listener)
                        .build();
                target.setController(controller);
            } else if (holder != null) {
                // holder
                com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = target.getHierarchy();
                if (hierarchy == null) {
                    hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(AppContext.baseContext.getResources())
                            .setPlaceholderImage(AppContext.baseContext.getResources().getDrawable(holder.intValue()), com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE)
                            .build();
                    target.setHierarchy(hierarchy);
                } else {
                    hierarchy.setPlaceholderImage(holder.intValue());
                    target.setController((com.facebook.drawee.interfaces.DraweeController) null);
                }
            }
        }catch(Throwable t) {
            t.printStackTrace();
        }
    }

    public static void loadImageIntListener(String url, CYZSDraweeView target, int size, Integer holder, final com.facebook.drawee.controller.BaseControllerListener listener) {
        loadImageFormatListener(url, target, size, holder, "webp", listener);
    }


    /**
     * Resolves the URL as a webp at the given size, then starts both a decoded-image fetch and a
     * disk-cache prefetch.
     */
    public static void prefetchImage(Context ctx, String url, int size) {
        try{
            String fullUrl = getImageUrlFull(url, size, "webp", false);
            if (TextUtils.isEmpty(fullUrl))
                return;

            com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(fullUrl)).build();
            com.facebook.imagepipeline.core.ImagePipeline imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
            com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, ctx);
            imagePipeline.prefetchToDiskCache(request,ctx);
            try {
                // getResult returns only what the data source holds at this moment, which may be
                // null. Any reference is closed at once and the data source in finally, so no
                // decoded image is retained here.
                com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> ref =  dataSource.getResult();
                if( ref != null){
                    com.facebook.common.references.CloseableReference.closeSafely(ref);
                }
            } finally {
                dataSource.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /***
     * 加载Fresco图片，只从缓存加载，加载到返回true。加载不到返回false
     * @param target
     * @param url
     * @param size
     * @param fillDefaultWhenNotFound 缓存中没有时按普通方式加载并返回true
     * @return
     */
    public static boolean loadCachedImage(CYZSDraweeView target, String url, int size, boolean fillDefaultWhenNotFound) {
        boolean ret = false;
        try {
            // The key must come from the same webp URL the normal loaders use, or a cached entry
            // would not match.
            String uri = getWebpUrl(url, size);
            com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
            // The encoded cache key locates the file in the main disk cache, which holds the
            // still-encoded bytes.
            com.facebook.cache.common.CacheKey cacheKey = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, uri);
            com.facebook.binaryresource.FileBinaryResource resource = (com.facebook.binaryresource.FileBinaryResource) com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
            File cacheFile = resource.getFile();
            if (cacheFile.exists()) {
                //使用缓存
                com.facebook.drawee.generic.GenericDraweeHierarchyBuilder ghb = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(target.getResources());
                com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = ghb.build();
                // A zero fade shows the cached image immediately, without the default fade-in.
                hierarchy.setFadeDuration(0);
                target.setHierarchy(hierarchy);
                com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + cacheFile.getAbsolutePath())).build();
                // Controller can be reused if the Uri does not change and the component is still attached to window
                // If the Uri changes or the component has been detached from window then the controller must be obtained
                // from PipelineDraweeControllerBuilder
                com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(target.getController()).setImageRequest(request).setAutoPlayAnimations(true).build();
                target.setController(controller);
                ret = true;
            } else if (fillDefaultWhenNotFound) {
                loadImageNoHolder(url, target, size);
                ret = true;
            }
        } catch (Exception e) {
            // Any exception during the cache lookup or display is printed and then handled like a
            // cache miss.
            e.printStackTrace();
            if (fillDefaultWhenNotFound) {
                loadImageNoHolder(url, target, size);
                ret = true;
            }
        }
        return ret;
    }



    /***
     * @param url
     * @param target
     * @param size
     * @param holder
     * @param act     （可以为空）
     * @param handler
     */
    public static void loadImageAsync(final String url, ImageView target, int size, Integer holder, Activity act, Handler handler) {
        // Only url, size, holder and handler reach the task; holder becomes arg1 of the success
        // message, so the handler can tell requests apart.
        AppContext.threadPoolExecutor.execute(new ImageLoadRunnable2(url, size, holder, handler));
    }

    /***
     * @param url
     * @param target
     * @param size
     * @param holder
     * @param act     （可以为空）
     * @param handler
     */
    public static void loadImageGifAsync(String url, ImageView target, int size, Integer holder, Activity act, Handler handler) {
        // Requests the gif variant of the sized URL; for a relative path ending in gif,
        // buildImageUrl uses a gif suffix.
        String imageUrl = getImageUrl(url, size, "gif");
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        // A new AsyncHttpClient is created per call, and GifImageHandler receives the response
        // with the holder and handler.
        client.get(imageUrl, new GifImageHandler(holder, handler));
    }


    /**
     * Shows only the placeholder. A null view or holder does nothing, and clearing the controller
     * drops any image the view was showing.
     */
    public static void setPlaceholder(CYZSDraweeView target ,Integer holder){
        if(target == null || holder == null){
            return;
        }
        try {
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = target.getHierarchy();
            if (hierarchy == null) {
                hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(AppContext.baseContext.getResources())
                        .setPlaceholderImage(AppContext.baseContext.getResources().getDrawable(holder.intValue()), com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE)
                        .build();
                target.setHierarchy(hierarchy);
            } else {
                hierarchy.setPlaceholderImage(holder.intValue());
            }
            target.setController((com.facebook.drawee.interfaces.DraweeController) null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static String buildWebpUrlSized(String url, int size) {
        return buildImageUrl(url, size, "webp", false);
    }

    public static String getImageUrl(String url, int size, String format) {
        return getImageUrlFull(url, size, format, false);
    }

    public static String getImageUrlFull(String url, int size, String format, boolean isGif) {
        if (TextUtils.isEmpty(url))
            return "";

        StringBuilder fullUrl = new StringBuilder();
        String tmpUrl = url;
        if (tmpUrl.contains("://") && !tmpUrl.startsWith("http://") && !tmpUrl.startsWith("https://")) {
            if (tmpUrl.startsWith("file://")) {
                fullUrl.append(tmpUrl);
            } else if (tmpUrl.startsWith("res://")) {
                fullUrl.append(tmpUrl);
            }
        } else {
            if (tmpUrl.contains(AppSettings.cyzsDir)) { // 本地文件路径判断
                fullUrl.append("file://").append(tmpUrl);
            } else {
                fullUrl.append(buildImageUrl(tmpUrl, size, format, isGif));
            }
        }
        return fullUrl.toString();
    }

    public static String buildImageUrl(String tmpUrl, int size, String format, boolean isGif) {
        if (!TextUtils.isEmpty(tmpUrl) && !tmpUrl.contains("http://") && !tmpUrl.startsWith("https://")) {
            StringBuilder fullUrl = new StringBuilder();
            fullUrl.append(AppSettings.backupApiBaseUrl);
            fullUrl.append(tmpUrl);
            if (size > 0) {
                boolean isOriGif = tmpUrl.endsWith("gif");
                String originalFormat = (isOriGif || !tmpUrl.endsWith("png")) ? format : "png";
                String sizeStr = isOriGif ? "gif" : originalFormat;
                // isGif chooses the size table: the gif table ignores screen width, while the
                // other scales with it.
                fullUrl.append("!w").append(getImageSize(size, isGif)).append(sizeStr);
            }
            tmpUrl = fullUrl.toString();
        }
        return tmpUrl;
    }

    public static String toAbsoluteUrl(String tmpUrl) {
        // Unlike buildImageUrl, this also leaves any other scheme alone and adds no size suffix,
        // giving just base URL plus path.
        if (!TextUtils.isEmpty(tmpUrl) && !tmpUrl.contains("http://")
                && !tmpUrl.startsWith("https://") && !tmpUrl.contains("://")) {
            tmpUrl = AppSettings.backupApiBaseUrl + tmpUrl;
        }
        return tmpUrl;
    }

    public static String getWebpUrl(String url, int size) {
        return getImageUrl(url, size, "webp");
    }

    /**
     * Renders the view through its drawing cache. The current cache flag and background colour are
     * saved, caching is forced on, and a copy of the cache bitmap is taken; both settings are then
     * restored. Returns null for a null view or when no usable cache bitmap is produced.
     */
    public static Bitmap captureView(View v) {
        if (v != null) {
            v.clearFocus();
            v.setPressed(false);

            // 能画缓存就返回false
            boolean willNotCache = v.willNotCacheDrawing();
            v.setWillNotCacheDrawing(false);

            // 获得可视区域背景色
            int color = v.getDrawingCacheBackgroundColor();
            // Colour 0 gives a transparent background for the capture; if the old colour differed,
            // the stale cache is destroyed so it is rebuilt with the new one.
            v.setDrawingCacheBackgroundColor(0);

            if (color != 0) {
                v.destroyDrawingCache();
            }
            v.buildDrawingCache();
            Bitmap cacheBmp = v.getDrawingCache();
            if (cacheBmp == null || cacheBmp.isRecycled()) {
                v.destroyDrawingCache();
                v.setWillNotCacheDrawing(willNotCache);
                v.setDrawingCacheBackgroundColor(color);
                return null;
            }
            // A copy is needed because destroyDrawingCache below recycles the cache bitmap.
            Bitmap viewBmp = Bitmap.createBitmap(cacheBmp);
            // 还原
            v.destroyDrawingCache();
            v.setWillNotCacheDrawing(willNotCache);
            v.setDrawingCacheBackgroundColor(color);

            return viewBmp;
        }
        return null;
    }


    /**
     * 判断当前的网络状态是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A network still connecting counts as available; a null active network means none.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * 设置布尔按钮的初始状态
     *
     * @param tv
     * @param def
     */
    public static void setSelectedState(TextView tv, boolean def) {
        if (def) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
    }

    /**
     * Sets only visibility, not the text: non-empty text makes the view VISIBLE and returns true,
     * while null or empty text sets GONE and returns false.
     */
    public static boolean setTextOrHide(TextView tv, String value) {
        boolean ret = false;
        if (!TextUtils.isEmpty(value)) {
            if (tv.getVisibility() != TextView.VISIBLE) {
                tv.setVisibility(TextView.VISIBLE);
            }
            ret = true;
        } else {
            tv.setVisibility(TextView.GONE);
        }
        return ret;
    }


    /**
     * Each WEB_URL match becomes a clickable span whose target and label are both the matched
     * text. Smiley spans are then applied at the view's text size. Null or empty text leaves the
     * view unchanged.
     */
    public static void setLinkifiedText(Context ctx, TextView tv, String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString content = new SpannableString(text);
            tv.getUrls();
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            while (matcher.find()) {
                int matchStart = matcher.start();
                int matchEnd = matcher.end();
                String url = matcher.group();
                content.setSpan(new ClickableUrlSpan(url, url, ctx), matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(SmileyParser.replaceWithSpans(content, (int) tv.getTextSize()));
            // Without LinkMovementMethod, the clickable spans would not receive taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adds the strike-through to the paint's other flags.
     */
    public static void setStrikeThrough(TextView tv) {
        // ORing the flag keeps the paint's existing flags, such as anti-aliasing.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static CYZSAlertDialog createDialog(Context context, int type, Integer imageRes, String title, String message, String cancelText, String confirmText, DialogClickListener listenerCancel, DialogClickListener listenerOk) {
        CYZSAlertDialog alert = new CYZSAlertDialog(context, type);
        // Empty strings become null so the dialog can treat that part as absent; only the positive
        // button falls back to "确定".
        CYZSAlertDialog shown = alert.setTitleText(TextUtils.isEmpty(title) ? null : title)
                .setMessageText(TextUtils.isEmpty(message) ? null : message)
                .setNegativeText(TextUtils.isEmpty(cancelText) ? null : cancelText)
                .setPositiveText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText)
                .setExtraId(imageRes)
                .setNegativeListener(listenerCancel)
                .setPositiveListener(listenerOk);
        // Display goes through VdsAgent.showDialog when the result is a Dialog, and otherwise
        // through its own show.
        if (!(shown instanceof Dialog)) {
            shown.show();
        } else {
            VdsAgent.showDialog((Dialog) shown);
        }
        return alert;
    }

    public static CYZSAlertDialog createDialogText(Context context, String title, String message, String cancelText, String confirmText, DialogClickListener listenerCancel, DialogClickListener listenerOk) {
        return createDialog(context, 0, null, title, message, cancelText, confirmText, listenerCancel, listenerOk);
    }


    public static CYZSAlertDialog createDialogResIds(Context context, Integer imageRes, Integer title, Integer message, Integer cancelText, Integer confirmText, DialogClickListener listenerCancel, DialogClickListener listenerOk) {
        // Null resource ids become null texts, which createDialog treats as absent; a null confirm
        // id therefore gets the default label.
        return createDialog(context, 0, imageRes, null == title ? null : context.getResources().getString(title.intValue()),
                null == message ? null : context.getResources().getString(message.intValue()),
                null == cancelText ? null : context.getResources().getString(cancelText.intValue()),
                null == confirmText ? null : context.getResources().getString(confirmText.intValue()),
                listenerCancel, listenerOk);
    }

    public static CYZSAlertDialog createDialogResIdsShort(Context context, Integer title, Integer message, Integer cancelText, Integer confirmText, DialogClickListener listenerCancel, DialogClickListener listenerOk) {
        return createDialogResIds(context, null, title, message, cancelText, confirmText, listenerCancel, listenerOk);
    }

    /**
     * Inflates one package-discount row and appends it to parent. Equal prices show only the
     * price. Otherwise the struck-through original price is shown, and the discount label comes
     * from discount.discount or from the price ratio. A click passes the selection data to
     * GoodsSizeClickListener.
     */
    public static void addDiscountView(Context ctx, ViewGroup parent, CYZSSuit.PackageDiscount discount, String selectedSkuId, String selectedGRPId, int type, int materialCode, String goodsName, String goodsId) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflating without a parent drops the row root's layout_ attributes; addView then applies
        // parent's default layout params.
        View view = inflater.inflate(R.layout.view_package_discounts_item, null);
        ShapeTextView discountText = (ShapeTextView) view.findViewById(R.id.tv_discount);
        TextView originalPriceText = (TextView) view.findViewById(R.id.tv_original_price);
        TextView priceText = (TextView) view.findViewById(R.id.tv_price);
        View decLine = view.findViewById(R.id.view_dec_line);
        if (discount.price.equals(discount.originalPrice)) {
            discountText.setVisibility(View.GONE);
            originalPriceText.setVisibility(View.GONE);
            decLine.setVisibility(View.GONE);
            priceText.setText(ctx.getResources().getString(R.string.shop_rmb, discount.price));
        } else {
            originalPriceText.setVisibility(View.VISIBLE);
            decLine.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(discount.discount)) {
                discountText.setVisibility(View.VISIBLE);
                discountText.setText(discount.discount);
            } else {
                discountText.setVisibility(View.GONE);
                if (discount.originalPrice > 0) {
                    // The price ratio is scaled by ten and cast to int, which truncates: a ratio
                    // of 0.59 gives 5 and the label "5折". Results outside 1 to 9 are not shown.
                    int discountFloat = (int) (discount.price / discount.originalPrice * 10);
                    if (discountFloat > 0 && discountFloat < 10) {
                        discountText.setVisibility(View.VISIBLE);
                        discountText.setText(discountFloat + "折");
                    }
                }
            }
            originalPriceText.setText(ctx.getResources().getString(R.string.shop_rmb, StringUtils.roundDecimal(discount.originalPrice.doubleValue(), 2)));
            priceText.setText(ctx.getResources().getString(R.string.shop_rmb, StringUtils.roundDecimal(discount.price.doubleValue(), 2)));
            setStrikeThrough(originalPriceText);
        }
        view.setOnClickListener(new GoodsSizeClickListener(selectedSkuId, selectedGRPId, ctx, type, materialCode, goodsName, goodsId));

        parent.addView(view);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            // The new margins take effect only after a layout pass; views without
            // MarginLayoutParams are left unchanged.
            view.requestLayout();
        }
    }

    public static boolean isTouchInside(View view, MotionEvent event) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int left = viewLocation[0];
        int top = viewLocation[1];
        // Raw coordinates are screen-based, matching getLocationOnScreen; all four edges count as
        // inside.
        boolean isEventInside = (event.getRawX() >= left) && (event.getRawX() <= left + view.getWidth()) &&
                (event.getRawY() >= top) && (event.getRawY() <= top + view.getHeight());

        return isEventInside;
    }

    public static void initImageLoader(Context context) {
        // This configuration tuning is custom.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Sets the priority of Universal Image Loader's worker threads.
        config.threadPriority(3);//线程优先级
        // Keeps at most one decoded size per image URI in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        // Names disk cache files by the MD5 of the image URI, giving filesystem-safe names.
        config.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
        config.diskCacheSize(100 * 1024 * 1024); // 100 Mb
        // LIFO serves the newest requests first, so images just scrolled into view load before
        // older queued ones.
        config.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
    }

    /**
     * Snaps a suggested width to a fixed step. The gif table ignores screen width and tops out at
     * 800: 350 becomes 400 and 700 becomes 800. Any size up to 100, including zero or negative,
     * gives 100.
     */
    public static int getImageSize(int suggestSize, boolean i4Gif) {
        int realSize = 100;
        if (!i4Gif) {
            realSize = getScreenImageSize(suggestSize);
        } else if (suggestSize > 100) {
            if (suggestSize <= 200) {
                realSize = 200;
            } else if (suggestSize <= 250) {
                realSize = 250;
            } else if (suggestSize <= 300) {
                realSize = 300;
            } else if (suggestSize <= 400) {
                realSize = 400;
            } else if (suggestSize <= 600) {
                realSize = 600;
            } else {
                realSize = 800;
            }
        }
        return realSize;
    }

    /**
     * Snaps a suggested width to a step that grows with AppContext.mScreenWidth. A request of 350
     * gives 400 on a 720-wide screen and 600 on a 1080-wide one; above 600 it gives 800 up to 1080
     * wide and 1300 beyond. Any request up to 100 gives 100.
     */
    public static int getScreenImageSize(int suggestSize) {
        int realSize = 100;
        int screenWidth = AppContext.mScreenWidth;
        if (suggestSize > 100) {
            if (suggestSize <= 200) {
                realSize = 200;
            } else if (suggestSize <= 250) {
                realSize = 250;
            } else if (suggestSize <= 300) {
                realSize = 300;
            } else if (suggestSize <= 400) {
                if (screenWidth <= 720) {
                    realSize = 400;
                } else {
                    realSize = 600;
                }
            } else if (suggestSize <= 600) {
                if (screenWidth <= 720) {
                    realSize = 600;
                } else {
                    realSize = 800;
                }
            } else {
                if (screenWidth <= 1080) {
                    realSize = 800;
                } else {
                    realSize = 1300;
                }
            }
        }
        return realSize;
    }
}
