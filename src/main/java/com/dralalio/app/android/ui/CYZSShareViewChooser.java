/*
 * Shows a share sheet for many kinds of content and sends the chosen content to social platforms,
 * a forum post or a local save. Static start methods pack a numeric type and string extras into an
 * Intent. onCreate copies those extras into shareParams, builds the preview and the row of
 * platform buttons, and doShareClick then adapts the map returned by ShareUtil.copyParams for each
 * platform and type before calling ShareUtil. For types 1, 2 and 11 a preview card with image and
 * QR code is shown and captured as a bitmap for image-based shares, and Sina shares of that bitmap
 * first upload it through the QiNiu controllers. The screen slides in from the bottom and slides
 * back out on every finish.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.OperatorBtnInfo;
import com.dralalio.app.android.callback.ShareCallback;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.util.ActivityResultHelper;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.FileUtil;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.ShareUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.util.UrlUtils;
import com.dralalio.app.android.widget.FitImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is set once in onCreate from the launching Intent, and shareType selects both the
 * preview layout and the per-platform title/content changes.
 */
public class CYZSShareViewChooser extends ChooserActivity {

    //被分享的视图
    private View shareLayout;
    /**
     * Container that initShareButtons fills, so reportPageDuration must look it up before
     * initShareButtons runs.
     */
    private LinearLayout shareButtonLayout;
    FitImageView shareImage;
    RelativeLayout markLayout;
    ImageView qrImage;
    private TextView scanQrText;
    private TextView scanTipText;
    private TextView contentText;
    private TextView tipText;
    private TextView shareTitle;
    private View dividerLine;
    /**
     * Set only for type 3 (from "mediaId") and type 16 (from "nightMarketId") and null otherwise;
     * it is passed unchanged to every ShareUtil share and stat call.
     */
    String mediaId;
    /**
     * Holds the key from the most recent uploadQiNiuFile call and is overwritten by each Sina
     * image share.
     */
    String uploadKey;
    int suitWidth;
    int suitHeight;
    boolean uploading;
    /**
     * Read from the "type" int extra, which defaults to 0 when absent; it is also stored as a
     * string under "type" in shareParams.
     */
    int shareType;
    /**
     * Parameters shared by all buttons. Each click edits the map returned by copyParams, but the
     * Sina and QZone branches write "Share_Platform" into this field, so that value remains for
     * later clicks while the screen stays open.
     */
    HashMap<String, String> shareParams = new HashMap<String, String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before the view lookups, and ensureDelegate must
        // run first because both later steps branch on shareType.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_view_chooser);
        ensureDelegate();
        reportPageDuration();
        // Relies on shareButtonLayout, which the previous call looked up.
        initShareButtons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request-17 result with RESULT_OK closes the chooser, and every other combination,
        // including request 17 with a non-OK result, goes to ActivityResultHelper.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            finish();
        } else
            ActivityResultHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies extras from the launching Intent into shareParams: four common keys for every type,
     * then id keys chosen by shareType. A key is copied only when present, so shareParams.get
     * returns null for a missing one later. Types with no case here, such as 5, 6, 9, 19, 20, 22,
     * 23, 24 or 0 when "type" is absent, get only the common keys.
     */
    private void ensureDelegate() {
        Intent intent = getIntent();
        shareType = intent.getIntExtra("type", 0);
        // Stored as a string because shareParams maps String to String; for example, type 3
        // becomes "3".
        shareParams.put("type", "" + shareType);

        if (intent.hasExtra("shareLink"))
            shareParams.put("shareLink", intent.getStringExtra("shareLink"));
        if (intent.hasExtra("title"))
            shareParams.put("title", intent.getStringExtra("title"));
        if (intent.hasExtra("content"))
            shareParams.put("content", intent.getStringExtra("content"));
        if (intent.hasExtra("image"))
            shareParams.put("image", intent.getStringExtra("image"));

        switch (shareType) {
            case 2:
                if (intent.hasExtra("outerGoodsId"))
                    shareParams.put("outerGoodsId", intent.getStringExtra("outerGoodsId"));
                if (intent.hasExtra("price"))
                    shareParams.put("price", intent.getStringExtra("price"));
                if (intent.hasExtra("goods_name"))
                    shareParams.put("goods_name", intent.getStringExtra("goods_name"));
                break;
            case 1:
                if (intent.hasExtra("viewUserId"))
                    shareParams.put("viewUserId", intent.getStringExtra("viewUserId"));
                if (intent.hasExtra("suitId"))
                    shareParams.put("suitId", intent.getStringExtra("suitId"));
                break;
            case 3:
                // The mediaId field is set alongside the map entry so the id can reach the
                // ShareUtil calls and stats.
                if (intent.hasExtra("mediaId")) {
                    mediaId = intent.getStringExtra("mediaId");
                    shareParams.put("mediaId", mediaId);
                }
                break;
            case 4:
                if (intent.hasExtra("tStageId"))
                    shareParams.put("tStageId", intent.getStringExtra("tStageId"));
                break;
            case 7:
                if (intent.hasExtra("viewUserId"))
                    shareParams.put("viewUserId", intent.getStringExtra("viewUserId"));
                if (intent.hasExtra("suitId"))
                    shareParams.put("suitId", intent.getStringExtra("suitId"));
                if (intent.hasExtra("shareDependency"))
                    shareParams.put("shareDependency", intent.getStringExtra("shareDependency"));
                break;
            case 8:
                if (intent.hasExtra("tag"))
                    shareParams.put("tag", intent.getStringExtra("tag"));
                break;
            case 11:
                if (intent.hasExtra("viewUserId"))
                    shareParams.put("viewUserId", intent.getStringExtra("viewUserId"));
                break;
            case 14:
                if (intent.hasExtra("broadcastId"))
                    shareParams.put("broadcastId", intent.getStringExtra("broadcastId"));
                break;
            case 15:
                if (intent.hasExtra("ageCategory"))
                    shareParams.put("ageCategory", intent.getStringExtra("ageCategory"));
                break;
            case 18:
                if (intent.hasExtra("threadId"))
                    shareParams.put("threadId", intent.getStringExtra("threadId"));
                break;

            case 17:
                if (intent.hasExtra("activityId"))
                    shareParams.put("activityId", intent.getStringExtra("activityId"));
                break;

            case 21:
                if (intent.hasExtra("cardType"))
                    shareParams.put("cardType", intent.getStringExtra("cardType"));
                if (intent.hasExtra("cardId"))
                    shareParams.put("cardId", intent.getStringExtra("cardId"));
                break;
            case 16:
                // Type 16 reuses the mediaId field for the night-market id, so ShareUtil and the
                // stats receive that id as mediaId.
                if (intent.hasExtra("nightMarketId")) {
                    mediaId = intent.getStringExtra("nightMarketId");
                    shareParams.put("nightMarketId", mediaId);
                }
                break;

            case 26:
                if (intent.hasExtra("channelId"))
                    shareParams.put("channelId", intent.getStringExtra("channelId"));
                break;
            case 27:
                if (intent.hasExtra("topicId"))
                    shareParams.put("topicId", intent.getStringExtra("topicId"));
                break;

        }
    }

    /**
     * Looks up every view. For types 1, 11 and 2 it fills the preview card with image, texts and
     * QR code. Other types hide the card, show the plain title and divider, and return before any
     * image or QR load.
     */
    private void reportPageDuration() {
        shareLayout = findViewById(R.id.share_lay);
        shareButtonLayout = ((LinearLayout) findViewById(R.id.share_btn_lay));
        shareImage = (FitImageView) findViewById(R.id.share_image);
        markLayout = (RelativeLayout)findViewById(R.id.mark_lay);
        qrImage = (ImageView) findViewById(R.id.qr_image);
        scanQrText = (TextView) findViewById(R.id.scan_qr);
        scanTipText = (TextView) findViewById(R.id.scan_tip);
        contentText = (TextView) findViewById(R.id.content);
        tipText = (TextView) findViewById(R.id.tip);
        shareTitle = (TextView) findViewById(R.id.share_title);
        dividerLine = findViewById(R.id.divider_line);
        // Registered for every type before the visibility check, so it is attached even when the
        // card is hidden.
        shareImage.getViewTreeObserver().addOnPreDrawListener(new ShareImagePreDrawListener(this));

        if (shareType == 1 || shareType == 11 || shareType == 2) {
            shareLayout.setVisibility(View.VISIBLE);
            shareTitle.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.GONE);
            shareTitle.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            // Early return, because the switch below handles only the three preview types.
            return;
        }
        switch (shareType) {
            case 1:
                scanQrText.setText(R.string.click_qr_to_buy);
                contentText.setText(shareParams.get("content"));
                // Content text and image come from shareParams, and a missing "image" key passes
                // null to the loader.
                ImageLoadUtils.loadImageWithListener(shareParams.get("image"), shareImage, null, new ShareImageLoadListener(this));
                //大小
                RelativeLayout.LayoutParams goods_params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(55.0F), ScreenUtils.dpToPx(55.0F));
                qrImage.setLayoutParams(goods_params);
                // The QR code is built from the share link with "f=erweima" added by
                // UrlUtils.appendParam, and the result is delivered to GoodsQrLoadListener.
                AppController.getInstance(AppContext.baseContext).loadQrCode(UrlUtils.appendParam(shareParams.get("shareLink"), "f=erweima"), new GoodsQrLoadListener(this));
                break;
            case 2:
                scanQrText.setText(R.string.click_qr_to_buy);
                contentText.setTextColor(resources.getColor(R.color.gray));
                // Builds text such as "￥99 Scarf" from price and goods_name; a missing key appears
                // as "null" through string concatenation.
                contentText.setText("￥" + shareParams.get("price") + " " + shareParams.get("goods_name"));
                // For goods, the category passed as title fills the tip line.
                tipText.setText(shareParams.get("title"));
                ImageLoadUtils.loadImageWithListener(shareParams.get("image"), shareImage, null, new GoodsImageLoadListener(this));
                //大小
                RelativeLayout.LayoutParams qr_params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F));
                qrImage.setLayoutParams(qr_params);
                AppController.getInstance(AppContext.baseContext).loadQrCode(UrlUtils.appendParam(shareParams.get("shareLink"), "f=erweima"), new QrCodeLoadListener(this));
                break;
            case 11:
                // For user shares the owner name, sent as "title", becomes the 22sp headline.
                scanQrText.setText(shareParams.get("title"));
                scanQrText.setTextSize(22.0F);
                scanTipText.setText(R.string.from_cyzs);
                scanTipText.setTextColor(resources.getColor(R.color.gray));
                contentText.setTextColor(resources.getColor(R.color.daily_good_menu_tv));
                contentText.setText(shareParams.get("content"));
                ImageLoadUtils.loadImageWithListener(shareParams.get("image"), shareImage, null, new ViewImageLoadListener(this));
                //大小
                RelativeLayout.LayoutParams view_user_qr_params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F));
                qrImage.setLayoutParams(view_user_qr_params);
                AppController.getInstance(AppContext.baseContext).loadQrCode(UrlUtils.appendParam(shareParams.get("shareLink"), "f=erweima"), new ViewQrLoadListener(this));
                break;
        }
    }

    /**
     * Builds the platform button row: five standard buttons, plus forum and local-save buttons
     * only for types 1, 11 and 2, because those two actions capture the preview card. Each
     * inflated item takes the view id from its OperatorBtnInfo, which doShareClick later tests.
     */
    private void initShareButtons() {
        List<OperatorBtnInfo> mBtnList = new ArrayList<OperatorBtnInfo>();
        mBtnList.add(new OperatorBtnInfo(R.drawable.share_button_weixin, R.string.share_text_weixin, R.id.weixinButton));
        mBtnList.add(new OperatorBtnInfo(R.drawable.share_button_friends, R.string.share_text_timeline, R.id.timelineButton));
        mBtnList.add(new OperatorBtnInfo(R.drawable.share_button_qq, R.string.share_text_qq, R.id.qqButton));
        mBtnList.add(new OperatorBtnInfo(R.drawable.share_button_qzone, R.string.share_text_qzone, R.id.qZoneButton));
        mBtnList.add(new OperatorBtnInfo(R.drawable.share_button_sina, R.string.share_text_sina, R.id.sinaButton));
        if (shareType == 1 ||
                shareType == 11 ||
                shareType == 2) {
            mBtnList.add(new OperatorBtnInfo(R.drawable.share_button_forum, R.string.share_text_forum, R.id.forumButton));
            mBtnList.add(new OperatorBtnInfo(R.drawable.share_button_local, R.string.share_text_local, R.id.localButton));
        }
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Five buttons each take a fifth of the screen width and seven take screenWidth/4.5. On a
        // 1080px screen, five buttons are 216px each and fill exactly 1080px, while seven are
        // 240px each and total 1680px, wider than the screen.
        btnParams.width = mBtnList.size() > 5 ? (int) (AppContext.getScreenWidth() / 4.5F) : AppContext.getScreenWidth() / 5;
        for (int i = 0; i < mBtnList.size(); i++) {
            OperatorBtnInfo btnInfo = mBtnList.get(i);
            // Inflated with no parent, so the item's size comes only from btnParams passed to
            // addView.
            View view = inflater.inflate(R.layout.share_item_lay, null);
            view.findViewById(R.id.icon).setBackgroundResource(btnInfo.iconResId);
            ((TextView) view.findViewById(R.id.text)).setText(btnInfo.textResId);
            // Replacing the item's id is what lets doShareClick tell which platform was tapped.
            view.setId(btnInfo.shareViewId);
            shareButtonLayout.addView(view, btnParams);
        }
    }

    /**
     * Dispatches on the tapped button's id. Each branch takes the map from
     * ShareUtil.copyParams(shareParams), rewrites title or content for the types that need it, and
     * passes shareType and mediaId to ShareUtil.
     */
    public void doShareClick(View btn) {
        if (btn.getId() == R.id.weixinButton) {
            HashMap<String, String> weixinParams = ShareUtil.copyParams(shareParams);
            switch (shareType) {
                // Type 1 first prefixes the title with "#搭配# " and then swaps title and content,
                // so the prefixed title ends up as content. Example: title "Coat" and content
                // "Lin's look" become title "Lin's look" and content "#搭配# Coat".
                case 1: //如果是搭配分享，特殊显示
                    weixinParams.put("title", "#搭配# " + weixinParams.get("title"));
                    String title = weixinParams.get("title");
                    weixinParams.put("title", weixinParams.get("content"));
                    weixinParams.put("content", title);
                    break;
                case 3:
                case 22:
                case 23:
                case 24:
                case 27: //话题分享
                case 26: //频道分享

                    //置换title 和 content
                    title = weixinParams.get("title");
                    weixinParams.put("title", weixinParams.get("content"));
                    weixinParams.put("content", title);
                    break;

            }
            // This button uses scene 0 and the timeline button uses scene 1; onWxShareSuccess
            // picks its stat code from ShareUtil.weixinScene with the same split between 0 and any
            // other value.
            ShareUtil.shareToWeixin(this, weixinParams, 0, shareType, mediaId, false);
        } else if (btn.getId() == R.id.timelineButton) {
            HashMap<String, String> timelineParams = ShareUtil.copyParams(shareParams);
            switch (shareType) {
                case 1://如果是搭配分享，特殊显示
                case 2:
                case 11:
                    // The preview card is visible only for these three types, so the captured
                    // bitmap holds the image, text and QR code.
                    Bitmap shareBitmap = ImageLoadUtils.captureView(shareLayout);
                    ShareUtil.shareImageToWeixin(this, timelineParams, 1, shareType, mediaId, shareBitmap, true);
                    break;
                case 21:
                case 18:
                case 14:
                    // These types share the link with the last flag false and no title/content
                    // swap.
                    ShareUtil.shareToWeixin(this, timelineParams, 1, shareType, mediaId, false);
                    break;
                // Types 3 and 23 swap title and content before the link share, while 22 and 24
                // fall to the default.
                case 3:
                case 23:
                    //置换title 和 content
                    String title = timelineParams.get("title");
                    timelineParams.put("title", timelineParams.get("content"));
                    timelineParams.put("content", title);
                    ShareUtil.shareToWeixin(this, timelineParams, 1, shareType, mediaId, false);
                    break;

                default:
                    // Every other type uses the link share with the last flag true.
                    ShareUtil.shareToWeixin(this, timelineParams, 1, shareType, mediaId, true);
                    break;
            }
        } else if (btn.getId() == R.id.sinaButton) {
            // Written to shareParams itself before the map is taken, so it reaches sinaParams and
            // also stays in shareParams for later clicks.
            shareParams.put("Share_Platform", "1");
            HashMap<String, String> sinaParams = ShareUtil.copyParams(shareParams);
            switch (shareType) {
                case 1://如果是搭配分享，特殊显示
                    // Type 1 replaces content with the prefixed title and drops the original
                    // content.
                    sinaParams.put("content", "#搭配# " + sinaParams.get("title"));
                    break;
                case 11:
                    // Example: title "Amy" and content "Winter looks" give "#Amy# Winter looks".
                    sinaParams.put("content", "#" + sinaParams.get("title") + "# " + sinaParams.get("content"));
                    break;
                case 3:
                    sinaParams.put("content", sinaParams.get("title") + " " + sinaParams.get("content"));
                    break;
                case 27:
                    // For topic shares (type 27) the title alone becomes the Sina content.
                    sinaParams.put("content", sinaParams.get("title"));
                    break;
            }
            //授权
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                ActivityResultHelper.authorize(this, 1,
                        3, 21, new SinaAuthListener(this), false);
            } else { //已授权
                switch (shareType) {
                    case 1:  //搭配和个人分享需要再二维码
                    case 2:
                    case 11:
                        // For preview types the card bitmap is saved to a file and uploaded, and
                        // SinaShareListener receives the upload result together with sinaParams.
                        Bitmap shareBitmap = ImageLoadUtils.captureView(shareLayout);
                        uploadQiNiuFile(FileUtil.saveBitmapToFile(shareBitmap), new SinaShareListener(this, sinaParams));
                        break;

                    default: //一般分享直接用图片链接
                        // Other types skip the upload and share through ShareUtil.shareToSina.
                        ShareUtil.shareToSina(this, sinaParams, shareType, mediaId, new SinaShareCallback(this));
                        break;
                }

            }
        } else if (btn.getId() == R.id.qZoneButton) {
            // As with Sina, the platform marker goes into shareParams before the map is taken.
            shareParams.put("Share_Platform", "2");
            HashMap<String, String> qzoneParams = ShareUtil.copyParams(shareParams);
            switch (shareType) {
                case 1:
                    qzoneParams.put("title", "#搭配# " + qzoneParams.get("title"));
                    qzoneParams.put("content", qzoneParams.get("content"));
                    break;
                case 2:
                case 14:
                case 18:
                case 21:
                    //置换title 和 content
                    String title = qzoneParams.get("title");
                    qzoneParams.put("title", qzoneParams.get("content"));
                    qzoneParams.put("content", title);
                    break;

            }
            ShareUtil.shareToQZone((BaseActivity) this, (Map) qzoneParams, shareType, mediaId, (ShareCallback) new QZoneShareCallback(this));
        } else if (btn.getId() == R.id.qqButton) {
            HashMap<String, String> qqParams = ShareUtil.copyParams(shareParams);
            switch (shareType) {
                case 1:
                    qqParams.put("title", "#搭配# " + qqParams.get("title"));
                    qqParams.put("content", qqParams.get("content"));
                    break;
                case 2:
                case 14:
                case 18:
                case 21:
                    //置换title 和 content
                    String title = qqParams.get("title");
                    qqParams.put("title", qqParams.get("content"));
                    qqParams.put("content", title);
                    break;

            }
            // Unlike the Sina and QZone branches, no "Share_Platform" value is written for QQ.
            ShareUtil.shareToQQ(this, qqParams, shareType, mediaId, new QQShareCallback(this));
        } else if (btn.getId() == R.id.forumButton) {
            // Posting to the forum needs a logged-in user; checkLoginDefault decides, and a false
            // result ends the click here.
            if (!checkLoginDefault())
                return;
            // Only one forum post may run at a time, so while the post manager reports posting, a
            // warning dialog appears instead.
            if (!(AppContext.instance.getPostManager().isPosting())) {
                // The card is captured on the UI thread before the task goes to
                // AppContext.executor, so the background task receives only the finished bitmap.
                Bitmap postBitmap = ImageLoadUtils.captureView(shareLayout);
                showLoadingWithDelay(true);
                //开启分享后台线程发帖
                AppContext.executor.execute(new ForumPostTask(this, postBitmap));
            } else {
                ImageLoadUtils.createDialog(this, 3, Integer.valueOf(R.drawable.dialog_warning), null, "您正在发帖,请稍后重试", null, "确定", null, null);
            }
        } else if (btn.getId() == R.id.localButton) {
            // Captures the card, shows the loading indicator, then saves through FileUtil, with
            // LocalSaveCallback receiving the result.
            Bitmap localBitmap = ImageLoadUtils.captureView(shareLayout);
            showLoadingWithDelay(true);
            FileUtil.saveBitmapToLocal(this, localBitmap, new LocalSaveCallback(this));
        }
    }

    /**
     * 搭配分享
     */
    public static void startSuitShare(Context context, String viewUserId, String suitId, String shareUrl, String ownerName, String category, String image) {
        // category serves as the title and, through ShareUtil.buildContent(1, ...), as part of the
        // content. image is added only when non-empty, so a blank image leaves the key out of
        // shareParams.
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 1);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("suitId", suitId);
        intent.putExtra("title", category);
        intent.putExtra("content", ShareUtil.buildContent(1, ownerName, category));
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        context.startActivity(intent);
        // The bottom slide-in is applied only when the caller is an Activity; any other Context
        // starts the chooser with the default transition. The same check ends every start method
        // below.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    /**
     * 搭配分享(带角标)
     */
    public static void startSuitShareWithMarks(Context context, String viewUserId, String suitId, String shareUrl, String ownerName,
                                               String category, String image, ArrayList<CYZSSuit.Mark> markList, int width, int height) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 1);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("suitId", suitId);
        intent.putExtra("title", category);
        intent.putExtra("content", ShareUtil.buildContent(1, ownerName, category));
        // Marks are attached only when the list has entries, while width and height are always
        // added. ensureDelegate does not copy these three extras into shareParams.
        if (null != markList && !markList.isEmpty()) {
            intent.putParcelableArrayListExtra("suit_mark", markList);
        }
        intent.putExtra("suit_width", width);
        intent.putExtra("suit_height", height);
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }


    /**
     * 商品分享.
     */
    public static void startGoodsShare(Context context, String outerGoodsId, String shareUrl, String category, String goodsName, String image, String price) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 2 drives the goods preview: price and goods_name fill the card text, and the
        // category title fills the tip line.
        intent.putExtra("type", 2);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("outerGoodsId", outerGoodsId);
        intent.putExtra("title", category);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("price", price);
        intent.putExtra("content", ShareUtil.buildContent(2, goodsName, null));
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }


    /**
     * 晒图分享.
     */
    public static void startMediaShare(Context context, String mediaId, String shareUrl, String title, String content, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 3 carries mediaId, which ensureDelegate stores in both shareParams and the mediaId
        // field.
        intent.putExtra("type", 3);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }


    public static void startLinkShare(Context context, String shareUrl, String title, String content) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 5 has no case in ensureDelegate or the preview switch, so only link, title and
        // content are used. An empty title or content is left out.
        intent.putExtra("type", 5);
        intent.putExtra("shareLink", shareUrl);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("title", title);
        if (!TextUtils.isEmpty(content))
            intent.putExtra("content", content);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }


    public static void startWebShare(Context context, String shareUrl, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // The given title is stored under "content", not "title", so types 6, 8 and 9 have no
        // "title" in shareParams. Only null is filtered here, so empty strings are still sent.
        intent.putExtra("type", 6);
        intent.putExtra("shareLink", shareUrl);
        if (title != null)
            intent.putExtra("content", title);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    /**
     * tag分享
     */
    public static void startTagShare(Context context, String tag, String shareUrl, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 8 also carries "tag", which ensureDelegate copies into shareParams.
        intent.putExtra("type", 8);
        intent.putExtra("tag", tag);
        intent.putExtra("shareLink", shareUrl);
        if (title != null)
            intent.putExtra("content", title);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startBasicShare(Context context, String shareUrl, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Differs from startWebShare only in the type number.
        intent.putExtra("type", 9);
        intent.putExtra("shareLink", shareUrl);
        if (title != null)
            intent.putExtra("content", title);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startViewUserShare(Context context, String viewUserId, String shareUrl, String ownerName, String category, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // ownerName becomes the title, which reportPageDuration shows as the headline, and
        // category becomes the content when non-null.
        intent.putExtra("type", 11);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("title", ownerName);
        if (category != null)
            intent.putExtra("content", category);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startBroadcastShare(Context context, String broadcastId, String shareUrl, String channelName, String ownerName, String category, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 14);
        intent.putExtra("broadcastId", broadcastId);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("title", channelName);
        // The content is built by buildContent(14, ...) from owner and category, and channelName
        // is the title.
        intent.putExtra("content", ShareUtil.buildContent(14, ownerName, category));
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }


    public static void startAgeCategoryShare(Context context, String shareUrl, String title, String image, int ageCategory) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 15);
        intent.putExtra("shareLink", shareUrl);
        // Stored as a string because ensureDelegate reads it with getStringExtra, which returns
        // null for an int extra.
        intent.putExtra("ageCategory", String.valueOf(ageCategory));
        if (title != null)
            intent.putExtra("content", title);
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }


    /**
     * 夜市分享
     */
    public static void startNightMarketShare(Context context, String nightMarketId, String shareUrl, String title, String image, String content) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 16's nightMarketId becomes the mediaId passed to ShareUtil.
        intent.putExtra("type", 16);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("nightMarketId", nightMarketId);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("title", title);
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        if (!TextUtils.isEmpty(content))
            intent.putExtra("content", content);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startActivityShare(Context context, String activityId, String shareUrl, String title, String image, String content) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 17 carries activityId, which ensureDelegate copies; empty title, image or content
        // are left out.
        intent.putExtra("type", 17);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("activityId", activityId);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("title", title);
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        if (!TextUtils.isEmpty(content))
            intent.putExtra("content", content);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startThreadShare(Context context, String shareUrl, String title, String content, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 19 has no case in ensureDelegate, so only link, title, content and image reach
        // shareParams.
        intent.putExtra("type", 19);
        intent.putExtra("shareLink", shareUrl);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("title", title);
        if (!TextUtils.isEmpty(content))
            intent.putExtra("content", content);
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startSuitPhotoShare(Context context, String shareUrl, String title, String content, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 20 likewise passes only the common keys.
        intent.putExtra("type", 20);
        intent.putExtra("shareLink", shareUrl);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("title", title);
        if (!TextUtils.isEmpty(content))
            intent.putExtra("content", content);
        if (!TextUtils.isEmpty(image))
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startCardShare(Context context, String shareUrl, String content, String title, String image, String cardId, String cardType) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 21 carries cardId and cardType when non-null. Note that the content parameter comes
        // before title in this signature.
        intent.putExtra("type", 21);
        intent.putExtra("shareLink", shareUrl);
        if (content != null)
            intent.putExtra("content", content);
        if (title != null)
            intent.putExtra("title", title);
        if (image != null)
            intent.putExtra("image", image);
        if (cardId != null)
            intent.putExtra("cardId", cardId);
        if (cardType != null)
            intent.putExtra("cardType", cardType);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startPhotoShare22(Context context, String shareUrl, String content, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Types 22, 23 and 24 differ here only by number. In doShareClick, WeChat swaps title and
        // content for all three, while the timeline swaps only for 23.
        intent.putExtra("type", 22);
        intent.putExtra("shareLink", shareUrl);
        if (content != null)
            intent.putExtra("content", content);
        if (title != null)
            intent.putExtra("title", title);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startPhotoShare23(Context context, String shareUrl, String content, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 23);
        intent.putExtra("shareLink", shareUrl);
        if (content != null)
            intent.putExtra("content", content);
        if (title != null)
            intent.putExtra("title", title);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    public static void startPhotoShare24(Context context, String shareUrl, String content, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 24);
        intent.putExtra("shareLink", shareUrl);
        if (content != null)
            intent.putExtra("content", content);
        if (title != null)
            intent.putExtra("title", title);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    /**
     * 频道分享
     */
    public static void startChannelShare(Context context, String shareUrl, String content, String title, String image, String channelId) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 26 carries channelId; WeChat swaps its title and content.
        intent.putExtra("type", 26);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("channelId", channelId);
        if (content != null)
            intent.putExtra("content", content);
        if (title != null)
            intent.putExtra("title", title);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    /**
     * 话题分享
     */
    public static void startTopicShare(Context context, String shareUrl, String content, String title, String image, String topicId) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        // Type 27 carries topicId; WeChat swaps title and content, and Sina uses the title alone
        // as content.
        intent.putExtra("type", 27);
        intent.putExtra("shareLink", shareUrl);
        intent.putExtra("topicId", topicId);
        if (content != null)
            intent.putExtra("content", content);
        if (title != null)
            intent.putExtra("title", title);
        if (image != null)
            intent.putExtra("image", image);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
    }

    @Override
    public void onWxShareSuccess() {
        super.onWxShareSuccess();
        // Scene 0 records stat 102 and any other scene records 104, then the chooser closes.
        if (ShareUtil.weixinScene == 0) {
            ShareUtil.sendShareStat(102, shareType, mediaId);
        } else {
            ShareUtil.sendShareStat(104, shareType, mediaId);
        }
        finish();
    }

    @Override
    public void finish() {
        // Every close, including those from onActivityResult and onWxShareSuccess, runs here and
        // pairs push_bottom_out with the push_bottom_in used by the start methods.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.push_bottom_out);
    }

    /**
     * 上传七牛.
     */
    private void uploadQiNiuFile(String path, ResponseCallback callback) {
        // Uploads the file at path through QiNiuController. Each failure calls callback.onFailure
        // with a short tag ("file.available", "upload.token" or "file not found") and returns
        // without uploading.
        try {
            QiNiuController controller = new QiNiuController(this);
            QiNiuUploadImgController iController = new QiNiuUploadImgController(this);
            FileInputStream inStream = new FileInputStream(path);
            int fileSize = 0;
            try {
                // available() serves as the file size, and either an IOException here or a size of
                // 0 counts as failure.
                fileSize = inStream.available();
            } catch (IOException e) {
                e.printStackTrace();
                ImageUtils.closeQuietly(inStream);
                callback.onFailure("file.available");
                return;
            }
            if (fileSize == 0) {
                ImageUtils.closeQuietly(inStream);
                callback.onFailure("file.available");
                return;
            }
            // The key and token come from QiNiuUploadImgController, and the key is kept in
            // uploadKey. An empty key or token stops the upload.
            uploadKey = iController.getUploadKey(path, fileSize);
            String token = iController.getUploadToken();
            LogUtil.debug("QiNiuController file size = " + fileSize);
            if (TextUtils.isEmpty(uploadKey) || TextUtils.isEmpty(token)) {
                ImageUtils.closeQuietly(inStream);
                callback.onFailure("upload.token");
                return;
            }
            // The request carries the key, the token and the open stream, and controller.upload
            // sends it and reports to callback.
            RequestParams params = new RequestParams();
            params.put("key", uploadKey);
            params.put("token", token);
            params.put("file", inStream);
            controller.upload(params, callback);
        } catch (FileNotFoundException e) {
            callback.onFailure("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }
    }


}
