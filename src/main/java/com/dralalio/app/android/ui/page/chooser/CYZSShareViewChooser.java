/*
 * Builds a share sheet from the extras of its launching intent and sends the chosen content to a
 * platform, to the system share sheet or to a saved image. A static start method packs a numeric
 * type, a share link and type-specific keys into an intent. onCreate then runs parseIntent, which
 * flattens every extra into the string map extras and picks targetId, and then initViews, which
 * decides by type whether to draw a preview card with a QR code. doShareClick dispatches on the
 * tapped button, rewrites title and content per platform and type, and hands off to ShareUtils, to
 * a login flow or to uploadImage. Every exit goes through the overridden finish, so the closing
 * animation is always applied.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.ui.base.activity.BaseChooserActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享选择
 */
public class CYZSShareViewChooser extends BaseChooserActivity {

    /**
     * The on-screen preview card. The Sina Weibo upload path, the WeChat Moments path, the
     * save-image button and the action button all capture it into a bitmap, so whatever it shows
     * at tap time is what gets shared or saved.
     */
    private View previewContainer;
    /**
     * Receives the remote image in initViews and carries the pre-draw listener registered there.
     */
    FitImageView previewImage;

    RelativeLayout qrContainer;
    /**
     * Resized in initViews before the short-link request is made: 55 dp square for type 1, and 65
     * dp for types 11 and 2.
     */
    ImageView qrImage;

    /**
     * Text rows of the preview card, filled only for types 1, 11 and 2. Which row gets the title,
     * content, price or description differs by type; initViews holds the mapping.
     */
    private TextView titleText;
    private TextView subtitleText;
    private TextView contentText;
    private TextView detailText;

    /**
     * Shown only together with the preview card and hidden for every other type.
     */
    private ImageView logoImage;
    private FrameLayout previewFrame;

    /**
     * For types without a preview, shareLayout is hidden and emptyView is shown in its place.
     */
    private View shareLayout;
    private View emptyView;

    /**
     * Its label works as a mode flag. When it reads the cancel string set in initViews, a tap
     * closes the screen; any other label makes a tap save a capture of the preview.
     */
    private ShapeTextView actionButton;

    /**
     * Holds every non-null intent extra as a string keyed by its extra name, plus "type".
     * initViews reads it, and doShareClick builds each per-platform map from it. An absent key
     * gives null from get, which string concatenation prints as "null". The Sina and QZone
     * branches write "Share_Platform" into this map itself, so that value stays for any later tap
     * on the same screen.
     */
    HashMap<String, String> extras = new HashMap<>();

    /**
     * Taken from the "type" extra, 0 when missing. It selects the layout in initViews and the
     * title/content rewrite in doShareClick, and it is passed to every ShareUtils call.
     */
    int shareType;
    /**
     * Set in parseIntent only for types 3, 16, 18, 30, 34 and 40, from their id extra. For every
     * other type it stays null when passed to ShareUtils and shareClick.
     */
    String targetId;
    /**
     * Object key computed by uploadImage for the captured preview file; each upload overwrites it.
     */
    String uploadKey;
    boolean sharing;

    int width;
    int height;

    /**
     * parseIntent must run before initViews, because initViews reads shareType and extras to
     * choose and fill the layout. Swapping the two calls would show the empty layout for every
     * type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_view_chooser);

        parseIntent();

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only a RESULT_OK result for request code 17 closes the chooser. Every other result,
     * including a failed 17, goes to LoginHelper, the same helper the Sina branch of doShareClick
     * uses to start a login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 17 && resultCode == RESULT_OK) {
            finish();
        } else {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fills shareType, extras, queryParams and targetId from the launching intent. All extras are
     * first copied generically, each value turned into text by concatenating it with an empty
     * string. The switch then re-reads type-specific keys with getStringExtra. For String extras
     * this writes the same value again. For non-String extras, getStringExtra yields null and that
     * null replaces the copied text. For the id-carrying types it also sets targetId.
     */
    private void parseIntent() {
        Intent intent = getIntent();

        // 0 is the fallback when no "type" extra exists. It matches no case here or in initViews,
        // so such an intent gets the preview-less layout.
        shareType = intent.getIntExtra("type", 0);
        // Stored as text so the map holds only strings; type 2, for example, becomes "2".
        extras.put("type", shareType + "");

        // getExtras returns null for an intent with no extras, hence the guard. Null values are
        // skipped, so this loop never adds a key whose extra was null.
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                if (intent.getExtras().get(key) != null) {
                    extras.put(key, intent.getExtras().get(key) + "");
                }
            }
        }
        // Built from the raw intent, so a missing shareLink appears as the literal text null. For
        // shareLink "abc" and type 2 the result is shareLink=abc&shareType=2.
        queryParams = "shareLink=" + intent.getStringExtra("shareLink") + "&shareType=" + shareType;

        // Types with no case here, such as 5, 6, 9, 19, 20, 22, 23, 24, 29, 32, 35, 36 and 39,
        // rely on the generic copy alone and keep targetId null.
        switch (shareType) {
            case 2:
                if (intent.hasExtra("outerGoodsId")) {
                    extras.put("outerGoodsId", intent.getStringExtra("outerGoodsId"));
                }
                if (intent.hasExtra("price")) {
                    extras.put("price", intent.getStringExtra("price"));
                }
                if (intent.hasExtra("goods_name")) {
                    extras.put("goods_name", intent.getStringExtra("goods_name"));
                }
                break;
            case 1:
                if (intent.hasExtra("viewUserId")) {
                    extras.put("viewUserId", intent.getStringExtra("viewUserId"));
                }
                if (intent.hasExtra("suitId")) {
                    extras.put("suitId", intent.getStringExtra("suitId"));
                }
                break;
            // Types 17 and 28 share one branch. Among the start methods in this class, only
            // startActivityShare sends one of them, type 28.
            case 17:
            case 28:
                if (intent.hasExtra("activityId")) {
                    extras.put("activityId", intent.getStringExtra("activityId"));
                }
                break;
            case 11:
                if (intent.hasExtra("viewUserId")) {
                    extras.put("viewUserId", intent.getStringExtra("viewUserId"));
                }
                break;
            case 27: {
                if (intent.hasExtra("topicId")) {
                    extras.put("topicId", intent.getStringExtra("topicId"));
                }
                break;
            }
            // The media id becomes targetId, which later goes to every ShareUtils call and to
            // shareClick after a WeChat success.
            case 3: {
                if (intent.hasExtra("mediaId")) {
                    targetId = intent.getStringExtra("mediaId");
                    extras.put("mediaId", targetId);
                }
                break;
            }
            // Types 34 and 40 take targetId from cardId. Type 21 further down copies cardId into
            // extras without setting targetId.
            case 34:
            case 40: {
                if (intent.hasExtra("cardId")) {
                    targetId = intent.getStringExtra("cardId");
                    extras.put("cardId", intent.getStringExtra("cardId"));
                }
                break;
            }
            // Type 18 sets targetId only when startThreadShare received a non-null threadId;
            // otherwise targetId stays null.
            case 18: {
                if (intent.hasExtra("threadId")) {
                    targetId = intent.getStringExtra("threadId");
                    extras.put("threadId", intent.getStringExtra("threadId"));
                }
                break;
            }
            case 16: {
                if (intent.hasExtra("nightMarketId")) {
                    targetId = intent.getStringExtra("nightMarketId");
                    extras.put("nightMarketId", targetId);
                }
                break;
            }
            case 14: {
                if (intent.hasExtra("broadcastId")) {
                    extras.put("broadcastId", intent.getStringExtra("broadcastId"));
                }
                break;
            }
            case 30: {
                if (intent.hasExtra("issueId")) {
                    targetId = intent.getStringExtra("issueId");
                    extras.put("issueId", intent.getStringExtra("issueId"));
                }
                break;
            }
            case 4: {
                if (intent.hasExtra("tStageId")) {
                    extras.put("tStageId", intent.getStringExtra("tStageId"));
                }
                break;
            }
            case 21: {
                if (intent.hasExtra("cardType")) {
                    extras.put("cardType", intent.getStringExtra("cardType"));
                }
                if (intent.hasExtra("cardId")) {
                    extras.put("cardId", intent.getStringExtra("cardId"));
                }
                break;
            }
            // startAgeShare stores ageCategory as a String, which is why getStringExtra finds it
            // here instead of returning null.
            case 15: {
                if (intent.hasExtra("ageCategory")) {
                    extras.put("ageCategory", intent.getStringExtra("ageCategory"));
                }
                break;
            }
            case 26: {
                if (intent.hasExtra("channelId")) {
                    extras.put("channelId", intent.getStringExtra("channelId"));
                }
                break;
            }
            // Type 7 reads the same suit keys as type 1 plus shareDependency. No start method in
            // this class sends type 7.
            case 7: {
                if (intent.hasExtra("shareDependency")) {
                    extras.put("shareDependency", intent.getStringExtra("shareDependency"));
                }
                if (intent.hasExtra("viewUserId")) {
                    extras.put("viewUserId", intent.getStringExtra("viewUserId"));
                }
                if (intent.hasExtra("suitId")) {
                    extras.put("suitId", intent.getStringExtra("suitId"));
                }
                break;
            }
            // Only startTagShare sets "tag". startTitledShare also sends type 8 but puts its text
            // under "title", so for it this branch adds nothing.
            case 8: {
                if (intent.hasExtra("tag")) {
                    extras.put("tag", intent.getStringExtra("tag"));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Binds the views and chooses between two layouts. Types 1, 11 and 2 get the preview card.
     * Every other type gets an empty view, with the share row hidden and the action button turned
     * into a cancel button. For preview types it starts two asynchronous requests, the image load
     * and a short-link lookup, each with its own listener object.
     */
    private void initViews() {
        previewContainer = findViewById(R.id.share_layout_container);
        previewImage = (FitImageView) findViewById(R.id.share_image);

        qrContainer = (RelativeLayout) findViewById(R.id
                .qr_container);
        qrImage = (ImageView) findViewById(R.id.qr_code_image);

        titleText = (TextView) findViewById(R.id.share_title_text);
        subtitleText = (TextView) findViewById(R.id.share_subtitle_text);
        contentText = (TextView) findViewById(R.id.share_content_text);
        detailText = (TextView) findViewById(R.id.share_desc_text);

        logoImage = (ImageView) findViewById(R.id.share_logo);
        previewFrame = (FrameLayout) findViewById(R.id.share_image_frame);

        shareLayout = findViewById(R.id.share_layout);
        emptyView = findViewById(R.id.chooser_empty_view);

        actionButton = (ShapeTextView) findViewById(R.id.action_btn);


        // Registered for every type, even when the preview is hidden below.
        previewImage.getViewTreeObserver().addOnPreDrawListener(new SuitSizeLayoutListener(this));

        // Only suits, users and goods get an image preview with a QR code
        if (shareType == 1 || shareType == 11 || shareType == 2) {
            previewContainer.setVisibility(View.VISIBLE);
            previewFrame.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.VISIBLE);

            switch (shareType) {
                case 1:
                    titleText.setText(R.string.share_suit);
                    contentText.setText(extras.get("content"));

                    // The image URL may be null here, since startSuitShare adds "image" only when
                    // it is non-empty.
                    ImageLoadUtils.loadImageWithListener(extras.get("image"), previewImage, null, new ShareImageControllerListener(this));
                    qrImage.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(55.0F), ScreenUtils.dpToPx(55.0F)));
                    // The short link is requested for the share link with the query parameter
                    // f=erweima added through UrlUtils.appendQueryParam. AppContext.baseContext is
                    // used to get the controller instead of this activity.
                    AppController.getInstance(AppContext.baseContext).getShortLink(UrlUtils.appendQueryParam(extras.get("shareLink"), "f=erweima"), new ShareLinkQrListenerOne(this));
                    break;
                case 11:
                    titleText.setText(extras.get("title"));
                    // 22 is in scaled pixels, the unit setTextSize(float) uses by default.
                    titleText.setTextSize(22.0F);
                    subtitleText.setText(R.string.user_homepage_text);
                    subtitleText.setTextColor(resources.getColor(R.color.text_color_red));
                    contentText.setTextColor(resources.getColor(R.color.suit_title));
                    contentText.setText(extras.get("content"));

                    ImageLoadUtils.loadImageWithListener(extras.get("image"), previewImage, null, new ShareImageLoadListenerOne(this));
                    qrImage.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F)));
                    AppController.getInstance(AppContext.baseContext).getShortLink(UrlUtils.appendQueryParam(extras.get("shareLink"), "f=erweima"), new ShareLinkQrListenerTwo(this));
                    break;
                case 2:
                    titleText.setText(R.string.share_suit);
                    contentText.setTextColor(resources.getColor(R.color.text_color_red));
                    // Built from the goods extras; price "99" and goods_name "Coat" give "￥99
                    // Coat". A missing price shows as "￥null Coat".
                    contentText.setText("￥" + extras.get("price") + " " + extras.get("goods_name"));
                    detailText.setText(extras.get("title"));

                    ImageLoadUtils.loadImageWithListener(extras.get("image"), previewImage, null, new ShareImageLoadListenerTwo(this));
                    qrImage.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F)));
                    AppController.getInstance(AppContext.baseContext).getShortLink(UrlUtils.appendQueryParam(extras.get("shareLink"), "f=erweima"), new ShareLinkQrListenerThree(this));
                    break;
            }
        } else {
            // Hiding previewContainer does not stop the capture paths in doShareClick from reading
            // it. The save-image button still captures it for these types.
            previewContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);

            // doShareClick compares the action button's text against this same string to decide
            // that a tap should only close the screen.
            actionButton.setText(getString(R.string.cancel_text));
        }
    }

    /**
     * Click handler for every share button. Each platform has a main and a detail button id that
     * lead into the same branch. Each tap builds a fresh map from ShareUtils.copyMap(extras), and
     * the per-platform title and content rewrites are written into that map. The branches end in
     * different ShareUtils entry points, each given its own listener or flag.
     */
    public void doShareClick(View v) {
        if (v.getId() == R.id.share_qq_btn || v.getId() == R.id.share_detail_qq_btn) {
            HashMap<String, String> map = ShareUtils.copyMap(extras);

            // Type 1 gets the hashtag prefix on its title. Types 2, 14, 18, 21, 39 and 40 swap
            // title and content: with title "A" and content "B", QQ receives title "B" and content
            // "A".
            switch (shareType) {
                case 1:
                    map.put("title", "#搭配# " + map.get("title"));
                    map.put("content", map.get("content"));
                    break;
                case 2:
                case 14:
                case 18:
                case 21:
                case 39:
                case 40: {
                    String tempTitle = map.get("title");
                    map.put("title", map.get("content"));
                    map.put("content", tempTitle);
                    break;
                }
            }
            // QQ goes through shareToOther with ChooserFinishListenerThree, unlike QZone, which
            // uses shareWithListener.
            ShareUtils.shareToOther(CYZSShareViewChooser.this, map, shareType, targetId, new ChooserFinishListenerThree(this));
        } else
            //新浪微博
            if (v.getId() == R.id.share_sina_btn || v.getId() == R.id.share_detail_sina_btn) {
                // Written into extras itself rather than into the per-tap map, so the value "1" is
                // still there if QZone or another platform is tapped later on this screen.
                extras.put("Share_Platform", "1");

                HashMap<String, String> map = ShareUtils.copyMap(extras);

                // The Sina branch rebuilds content. Type 1 uses the prefixed title. Types 3 and 40
                // join title and content with a space. Type 11 wraps the title in hash marks, so
                // title "Amy" and content "hi" give "#Amy# hi". Type 27 uses the title alone.
                // Types 18 and 39 swap the two fields instead.
                switch (shareType) {
                    case 1:
                        map.put("content", "#搭配# " + map.get("title"));
                        break;
                    case 3:
                    case 40:
                        map.put("content", map.get("title") + " " + map.get("content"));
                        break;
                    case 11:
                        map.put("content", "#" + map.get("title") + "# " + map.get("content"));
                        break;
                    case 18:
                    case 39: {
                        String tempTitle = map.get("title");
                        map.put("title", map.get("content"));
                        map.put("content", tempTitle);
                        break;
                    }
                    case 27:
                        map.put("content", map.get("title"));
                        break;
                }

                // A negative indexOfKey(1) means the user's oauthInfo has no entry under key 1. In
                // that case a login is started with this activity as host and nothing is shared on
                // this tap; ShareViewLoginCallback receives the outcome.
                if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                    LoginHelper.login(this, 1, 3, 21, new ShareViewLoginCallback(this), false);
                } else {
                    // With the entry present, preview types upload a capture of the card and share
                    // through ShareImageUploadCallback, which receives the rewritten map. Every
                    // other type shares through shareByType without an upload.
                    switch (shareType) {
                        case 1:
                        case 11:
                        case 2:
                            // The capture is taken at tap time. FileUtils.saveBitmapDefault writes
                            // it to a file, and the returned path goes to uploadImage.
                            uploadImage(FileUtils.saveBitmapDefault(ImageLoadUtils.captureView(previewContainer)), new ShareImageUploadCallback(CYZSShareViewChooser.this, map));
                            break;

                        default:
                            ShareUtils.shareByType(CYZSShareViewChooser.this, map, shareType, targetId, new ChooserFinishListenerOne(CYZSShareViewChooser.this));
                            break;
                    }

                }
            } else
                //微信朋友圈
                if (v.getId() == R.id.share_wx_circle_btn || v.getId() == R.id.share_detail_wx_circle_btn) {
                    HashMap<String, String> map = ShareUtils.copyMap(extras);

                    // The 1 passed in this branch contrasts with the 0 passed by the WeChat friend
                    // branch. onShareWxSucceed logs code 102 when ShareUtils.lastShareType is 0
                    // and 104 otherwise. Preview types send the captured card as a bitmap instead
                    // of the text fields.
                    switch (shareType) {
                        case 1:
                        case 11:
                        case 2:
                            ShareUtils.shareWithBitmap(CYZSShareViewChooser.this, map, 1, shareType, targetId, ImageLoadUtils.captureView(previewContainer), true);
                            break;
                        case 3:
                        case 18:
                        case 23:
                        case 39:
                        // Types 3, 18, 23, 39 and 40 swap title and content and pass false as the
                        // last argument. Types 14 and 21 pass false without swapping. Every type
                        // not listed passes true.
                        case 40: {
                            String tempTitle = map.get("title");
                            map.put("title", map.get("content"));
                            map.put("content", tempTitle);
                            ShareUtils.share(CYZSShareViewChooser.this, map, 1, shareType, targetId, false);
                            break;
                        }
                        case 14:
                        case 21:
                            ShareUtils.share(CYZSShareViewChooser.this, map, 1, shareType, targetId, false);
                            break;
                        default:
                            ShareUtils.share(CYZSShareViewChooser.this, map, 1, shareType, targetId, true);
                            break;
                    }
                } else
                    //微信好友
                    if (v.getId() == R.id.share_wx_btn || v.getId() == R.id.share_detail_wx_btn) {
                        HashMap<String, String> map = ShareUtils.copyMap(extras);
                        // For type 1 the prefix is added first and the fields are then swapped.
                        // Title "Look" and content "By Ann" become title "By Ann" and content
                        // "#搭配# Look". The listed types only swap.
                        switch (shareType) {
                            case 1: {
                                map.put("title", "#搭配# " + map.get("title"));
                                String tempTitle = map.get("title");
                                map.put("title", map.get("content"));
                                map.put("content", tempTitle);
                                break;
                            }
                            case 3:
                            case 18:
                            case 22:
                            case 23:
                            case 24:
                            case 26:
                            case 27:
                            case 39:
                            case 40: {
                                String tempTitle = map.get("title");
                                map.put("title", map.get("content"));
                                map.put("content", tempTitle);
                                break;
                            }
                        }
                        // All types go through the same call with 0 and false, whatever rewrite
                        // the switch made.
                        ShareUtils.share(CYZSShareViewChooser.this, map, 0, shareType, targetId, false);
                    } else if (v.getId() == R.id.share_qzone_btn || v.getId() == R.id.share_detail_qzone_btn) {
                        // Overwrites any "1" left in extras by an earlier Sina tap, so the map
                        // copied below carries "2".
                        extras.put("Share_Platform", "2");

                        HashMap<String, String> map = ShareUtils.copyMap(extras);
                        // Uses the same rewrite table as the QQ branch: a prefixed title for type
                        // 1, and swapped title and content for 2, 14, 18, 21, 39 and 40.
                        switch (shareType) {
                            case 1:
                                map.put("title", "#搭配# " + map.get("title"));
                                map.put("content", map.get("content"));
                                break;
                            case 2:
                            case 14:
                            case 18:
                            case 21:
                            case 39:
                            case 40: {
                                String tempTitle = map.get("title");
                                map.put("title", map.get("content"));
                                map.put("content", tempTitle);
                                break;
                            }
                        }
                        // QZone goes through shareWithListener with ChooserFinishListenerTwo.
                        ShareUtils.shareWithListener(this, map, shareType, targetId, new ChooserFinishListenerTwo(this));
                    }
                    else if (v.getId() == R.id.share_image_btn) {
                        // Saving is gated by checkLogin. While the post-progress controller
                        // reports a topic as shown, a dialog asks the user to retry later and
                        // nothing is saved.
                        if (checkLogin()) {
                            if (AppContext.instance.getPostProgressController().isTopicShown()) {
                                ImageLoadUtils.createDialog(CYZSShareViewChooser.this, 3, R.drawable.dialog_tip, null, "您正在发帖,请稍后重试", null, "确定", null, null);
                            } else {
                                // The view is captured on the calling thread before the task is
                                // queued, so only the finished bitmap is handed to the pool
                                // thread. The loading indicator is requested before the work
                                // starts.
                                Bitmap bitmap = ImageLoadUtils.captureView(previewContainer);
                                showLoadingDelayed(true);

                                AppContext.threadPoolExecutor.execute(new ShareBitmapSaveTask(CYZSShareViewChooser.this, bitmap));
                            }
                        }
                    } else
                        //系统分享
                        if (v.getId() == R.id.share_copylink_btn) {
                            // Builds a plain-text ACTION_SEND from the title, the share link and a
                            // fixed sign-off, one per line; a missing title shows as null. The
                            // activity finishes right after launching the system chooser, so the
                            // user does not come back to this screen.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, extras.get("title") + "\n" + extras.get("shareLink") + "\n来自：穿衣助手");
                            intent.setType("text/plain");
                            startActivity(Intent.createChooser(intent, getString(R.string.copy_share_link_text)));

                            finish();
                        } else
                            if (v.getId() == R.id.action_btn) {
                                // The label set in initViews decides the mode. The cancel text
                                // closes the screen; any other label saves a capture through
                                // FileUtils.saveBitmapAsync and reports to ShareResultHandler.
                                ShapeTextView textView = (ShapeTextView) v;
                                if (TextUtils.equals(textView.getText(), getString(R.string.cancel_text))) {
                                    finish();
                                } else {
                                    Bitmap bitmap = ImageLoadUtils.captureView(previewContainer);
                                    showLoadingDelayed(true);

                                    FileUtils.saveBitmapAsync(CYZSShareViewChooser.this, bitmap, new ShareResultHandler(CYZSShareViewChooser.this));
                                }
                            }
    }

    /**
     * Launches the chooser for type 1, the suit preview. "title" holds the raw suit text, while
     * "content" holds buildShareText(1, UserName, suitContent), which the platform branches later
     * prefix or swap. Marks are attached only when non-empty, and width and height always;
     * parseIntent keeps them in extras only in their string form.
     */
    public static void startSuitShare(Context context, String viewUserId, String suitId, String shareLink, String UserName, String suitContent, String image, ArrayList<CYZSSuit.Mark> marks, int suitWidth, int suitHeight) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 1);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("suitId", suitId);
        intent.putExtra("title", suitContent);
        intent.putExtra("content", ShareUtils.buildShareText(1, UserName, suitContent));
        if (marks != null && !marks.isEmpty()) {
            intent.putParcelableArrayListExtra("suit_mark", marks);
        }
        intent.putExtra("suit_width", suitWidth);
        intent.putExtra("suit_height", suitHeight);

        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        // Like every start method here, the fade-in override is applied only when context is an
        // Activity, since overridePendingTransition is an Activity method.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 2. "title" is the brand name, which initViews shows in the description row.
     * "goods_name" and "price" are read back to build the red price line, and "content" comes from
     * buildShareText(2, good_name, null). "image" and "path" are attached only when non-empty.
     */
    public static void startGoodsShare(Context context, String outerGoodsId, String shareLink, String brandName, String good_name, String image, String price, String path) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 2);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("outerGoodsId", outerGoodsId);
        intent.putExtra("title", brandName);
        intent.putExtra("goods_name", good_name);
        intent.putExtra("price", price);
        intent.putExtra("content", ShareUtils.buildShareText(2, good_name, null));

        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("image", image);
        }

        if (!TextUtils.isEmpty(path)) {
            intent.putExtra("path", path);
        }
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 3. The tag parameter is stored as "title" and the title parameter as "content".
     * gallery_id is stored as mediaId, which parseIntent turns into targetId.
     */
    public static void startMediaShare(Context context, String gallery_id, String shareLink, String tag, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 3);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("mediaId", gallery_id);
        intent.putExtra("title", tag);
        intent.putExtra("content", title);

        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 5 has no case in parseIntent, initViews or any platform switch. It gets the text-only
     * layout, the default branch of each platform, and true as the last argument on WeChat
     * Moments.
     */
    public static void startLinkShare(Context context, String linkHref, String linkTitle, String desc) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 5);
        intent.putExtra("shareLink", linkHref);

        if (!TextUtils.isEmpty(linkTitle)) {
            intent.putExtra("title", linkTitle);
        }
        if (!TextUtils.isEmpty(desc)) {
            intent.putExtra("content", desc);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 6. "content" and "image" are added only when non-null, unlike the starters that test
     * TextUtils.isEmpty, so an empty string passes through here.
     */
    public static void startImageShare(Context context, String shareLink, String content, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 6);
        intent.putExtra("shareLink", shareLink);

        if (content != null) {
            intent.putExtra("content", content);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 8 with the "tag" key that parseIntent copies for this type. Subtitle and image are
     * added only when non-null.
     */
    public static void startTagShare(Context context, String tag, String shareLink, String subtitle, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 8);
        intent.putExtra("tag", tag);
        intent.putExtra("shareLink", shareLink);

        if (subtitle != null) {
            intent.putExtra("content", subtitle);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Also type 8, but the text goes under "title" instead of "tag". Both starters therefore share
     * every platform rewrite, which is none for type 8.
     */
    public static void startTitledShare(Context context, String tag, String shareLink, String subtitle, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 8);
        intent.putExtra("title", tag);
        intent.putExtra("shareLink", shareLink);

        if (subtitle != null) {
            intent.putExtra("content", subtitle);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 9, which no switch in this class names. Only link, optional content and optional image
     * are sent.
     */
    public static void startTextShare(Context context, String shareLink, String subtitle, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 9);
        intent.putExtra("shareLink", shareLink);

        if (subtitle != null) {
            intent.putExtra("content", subtitle);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 11, a preview type. initViews shows "title" at 22 sp with the user-homepage subtitle
     * and puts the optional "content" in the content row.
     */
    public static void startUserShare(Context context, String suitUserId, String shareLink, String shareTitle, String shareSubTitle, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 11);
        intent.putExtra("viewUserId", suitUserId);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("title", shareTitle);

        if (shareSubTitle != null) {
            intent.putExtra("content", shareSubTitle);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 14. "content" is built by buildShareText(14, userName, actionName). QQ and QZone swap
     * it with the title, and WeChat Moments passes false.
     */
    public static void startBroadcastShare(Context context, String broadcastId, String shareLink, String title, String userName, String actionName, String image){
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 14);
        intent.putExtra("broadcastId", broadcastId);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("title", title);
        intent.putExtra("content", ShareUtils.buildShareText(14, userName, actionName));

        if(image != null){
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 15. ageCategory is converted to a String so parseIntent can read it with
     * getStringExtra. Only a non-empty image is attached, while any non-null desc is.
     */
    public static void startAgeShare(Context context, String shareLink, String desc, String image, int ageCategory) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 15);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("ageCategory", String.valueOf(ageCategory));

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 16. The id is always put as nightMarketId and becomes targetId in parseIntent. Title,
     * image and content are added only when non-empty.
     */
    public static void startNightMarketShare(Context context, String id, String shareLink, String title, String image, String content) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 16);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("nightMarketId", id);

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("image", image);
        }

        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("content", content);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 19, handled by the default branches only. Title, description and image are attached
     * only when non-empty.
     */
    public static void startType19Share(Context context, String shareLink, String title, String desc, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 19);
        intent.putExtra("shareLink", shareLink);

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        if (!TextUtils.isEmpty(desc)) {
            intent.putExtra("content", desc);
        }

        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 20, the same extras and handling as type 19 apart from the type number.
     */
    public static void startType20Share(Context context, String shareLink, String title, String desc, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 20);
        intent.putExtra("shareLink", shareLink);

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        if (!TextUtils.isEmpty(desc)) {
            intent.putExtra("content", desc);
        }

        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 21. brandName goes to "content" and sourceName to "title", and QQ and QZone swap them
     * back. cardId and cardType are copied into extras, but cardId does not become targetId for
     * this type.
     */
    public static void startCardShare(Context context, String shareLink, String brandName, String sourceName, String image, String cardId, String cardType) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 21);
        intent.putExtra("shareLink", shareLink);

        if (brandName != null) {
            intent.putExtra("content", brandName);
        }

        if (sourceName != null) {
            intent.putExtra("title", sourceName);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        if (cardId != null) {
            intent.putExtra("cardId", cardId);
        }

        if (cardType != null) {
            intent.putExtra("cardType", cardType);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 22. It is swapped only in the WeChat friend branch; elsewhere it takes the default
     * path.
     */
    public static void startType22Share(Context context, String shareLink, String brandName, String sourceName, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 22);
        intent.putExtra("shareLink", shareLink);

        if (brandName != null) {
            intent.putExtra("content", brandName);
        }

        if (sourceName != null) {
            intent.putExtra("title", sourceName);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 23. It is swapped in both WeChat branches, with false as the last argument on Moments.
     */
    public static void startType23Share(Context context, String shareLink, String brandName, String sourceName, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 23);
        intent.putExtra("shareLink", shareLink);

        if (brandName != null) {
            intent.putExtra("content", brandName);
        }

        if (sourceName != null) {
            intent.putExtra("title", sourceName);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 24. Like type 22, it is swapped only when shared to a WeChat friend.
     */
    public static void startType24Share(Context context, String shareLink, String brandName, String sourceName, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 24);
        intent.putExtra("shareLink", shareLink);

        if (brandName != null) {
            intent.putExtra("content", brandName);
        }

        if (sourceName != null) {
            intent.putExtra("title", sourceName);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 26. channelId is always put, even when null. It is swapped only in the WeChat friend
     * branch.
     */
    public static void startChannelShare(Context context, String shareLink, String subtitle, String title, String image, String channelId) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 26);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("channelId", channelId);

        if (subtitle != null) {
            intent.putExtra("content", subtitle);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 27. The Sina branch sets its content to the title, and the WeChat friend branch swaps
     * title and content.
     */
    public static void startTopicShare(Context context, String shareLink, String subtitle, String title, String image, String topicId) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 27);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("topicId", topicId);

        if (subtitle != null) {
            intent.putExtra("content", subtitle);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 28, which parseIntent handles together with 17 by copying activityId.
     */
    public static void startActivityShare(Context context, String shareLink, String subtitle, String title, String image, String activityId) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 28);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("activityId", activityId);

        if (subtitle != null) {
            intent.putExtra("content", subtitle);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 29. activityName is stored as "content" and activityIntro as "title". No switch names
     * this type.
     */
    public static void startType29Share(Context context, String shareLink, String activityName, String activityIntro, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 29);
        intent.putExtra("shareLink", shareLink);

        if (activityName != null) {
            intent.putExtra("content", activityName);
        }

        if (activityIntro != null) {
            intent.putExtra("title", activityIntro);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 30. issueId becomes targetId in parseIntent; desc, title and image are added only when
     * non-null.
     */
    public static void startIssueShare(Context context, String shareLink, String desc, String title, String image, String issueId) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 30);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("issueId", issueId);

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 34. cardId becomes targetId, but no platform switch rewrites this type.
     */
    public static void startCardIdShare(Context context, String shareLink, String desc, String title, String image, String cardId){
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 34);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("cardId", cardId);

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 35, plain text extras with no type-specific handling anywhere in this class.
     */
    public static void startType35Share(Context context, String shareLink, String desc, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 35);
        intent.putExtra("shareLink", shareLink);

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 36, built the same way as type 35.
     */
    public static void startType36Share(Context context, String shareLink, String desc, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 36);
        intent.putExtra("shareLink", shareLink);

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 32, built the same way as types 35 and 36.
     */
    public static void startType32Share(Context context, String shareLink, String desc, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 32);
        intent.putExtra("shareLink", shareLink);

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 18. It is swapped in all five platform branches, with false on WeChat Moments. threadId
     * is optional, and without it targetId stays null.
     */
    public static void startThreadShare(Context context, String shareLink, String desc, String title, String image, String threadId) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 18);
        intent.putExtra("shareLink", shareLink);

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        if (threadId != null) {
            intent.putExtra("threadId", threadId);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 39. Title and content are swapped in every platform branch.
     */
    public static void startType39Share(Context context, String shareLink, String desc, String title, String image) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 39);
        intent.putExtra("shareLink", shareLink);

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * Type 40. The Sina branch joins title and content with a space, and every other platform
     * branch swaps them. A non-null cardId becomes targetId.
     */
    public static void startType40Share(Context context, String shareLink, String desc, String title, String image, String cardId) {
        Intent intent = new Intent(context, CYZSShareViewChooser.class);
        intent.putExtra("type", 40);
        intent.putExtra("shareLink", shareLink);

        if (desc != null) {
            intent.putExtra("content", desc);
        }

        if (title != null) {
            intent.putExtra("title", title);
        }

        if (image != null) {
            intent.putExtra("image", image);
        }

        if (cardId != null) {
            intent.putExtra("cardId", cardId);
        }

        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in_anim, android.R.anim.fade_out);
        }
    }

    /**
     * After the base handling, a WeChat success is logged with code 102 when
     * ShareUtils.lastShareType is 0, as in the friend branch, and 104 otherwise, then the screen
     * closes.
     */
    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        if (ShareUtils.lastShareType == 0) {
            ShareUtils.shareClick(102, shareType, targetId);
        } else {
            ShareUtils.shareClick(104, shareType, targetId);
        }
        finish();
    }

    /**
     * overridePendingTransition is called after super.finish so it applies to this exit. Every
     * finish() call in this class, including those in onActivityResult and onShareWxSucceed, goes
     * through here.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(android.R.anim.fade_in, R.anim.share_choose_out_anim);
    }

    /**
     * 上传图片
     *
     * @param filePath 文件路径
     * @param callback 回调
     */
    private void uploadImage(String filePath, JsonResponseHandler callback) {
        // Opens the file, reads its size with available(), and posts key, token and stream through
        // postAsync. Every failure is reported to the same callback: onMessage for file problems,
        // onFailure for a missing key or token.
        try {
            QiNiuController qiniuController = new QiNiuController(this);
            QiNiuUploadImgController uploadController = new QiNiuUploadImgController(this);

            FileInputStream uploadFile = new FileInputStream(filePath);

            // Stays 0 when available() reports an empty file, which is treated like a read error
            // below.
            int fsize = 0;
            try {
                fsize = uploadFile.available();
            } catch (IOException io) {
                io.printStackTrace();
                ImageUtils.closeQuietly(uploadFile);
                callback.onMessage("file.available");
                return;
            }
            // An empty file is reported through onMessage with the same "file.available" text as a
            // read error, and no request is made.
            if (fsize == 0) {
                ImageUtils.closeQuietly(uploadFile);
                callback.onMessage("file.available");
            } else {
                // Kept on the activity, so the key of the latest upload can be read after the
                // callback runs.
                uploadKey = uploadController.getShareImagePath(filePath, fsize);
                String token = uploadController.getUploadToken();
                LogUtil.debug("QiNiuController file size = " + fsize);
                // Without both a key and a token no request is sent, and the callback gets a
                // failure, so the share goes on without the image.
                if (!TextUtils.isEmpty(uploadKey) && !TextUtils.isEmpty(token)) {
                    RequestParams params = new RequestParams();
                    params.put("key", uploadKey);
                    params.put("token", token);
                    // The open stream goes into the request and is not closed by this method on
                    // this path. Every other path closes it with closeQuietly.
                    params.put("file", uploadFile);

                    qiniuController.postAsync(params, callback);
                } else {
                    ImageUtils.closeQuietly(uploadFile);
                    callback.onFailure(new Exception("upload.token"), "upload.token");
                }
            }
        } catch (FileNotFoundException e) {
            callback.onMessage("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }
    }

    /**
     * Returns the fixed path name "share" for this page.
     */
    @Override
    protected String getPageUrlPath() {
        return "share";
    }
}
