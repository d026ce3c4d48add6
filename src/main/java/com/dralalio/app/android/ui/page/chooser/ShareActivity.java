/*
 * Shows a share sheet whose parameters arrive as intent extras. The static starters write them,
 * and parseIntent flattens them into a string map during onCreate. Each button in doShareClick
 * reshapes a map for its target, often swapping title and content by share type, and hands it to a
 * ShareUtils or WeixinShareManager call. The three ActionCallback listeners and onShareWxSucceed
 * then close the page. When groupBuyId or copyId is non-empty, a group-buy card is fetched, bound
 * into groupBuyView and can be shared as a captured bitmap. finish chooses its exit animation by
 * whether that card is showing.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.activity.BaseChooserActivity;
import com.dralalio.app.android.ui.page.share.groupbuy.GroupBuyShareApiHolder;
import com.dralalio.app.android.ui.page.share.model.GroupBuyInfo;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.WeixinShareManager;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.StringUtils;

import java.util.HashMap;
import java.util.Set;

public class ShareActivity extends BaseChooserActivity {
    /**
     * Values are always strings. A null extra is stored as an empty string, not as a missing key.
     */
    private HashMap<String, String> shareParams = new HashMap<>();
    /**
     * Read from the type extra, 0 when absent. It selects the per-type branches in parseIntent and
     * doShareClick and is passed to the ShareUtils share and click calls.
     */
    private int shareType;
    /**
     * Set only for types 3, 16, 18, 30, 34 and 40, and only when their id extra is present.
     * Otherwise it stays null and is passed on as null.
     */
    private String targetId;
    /**
     * Looked up for every share in initGroupBuyView. Only bindGroupBuyInfo makes it visible, and
     * finish reads that visibility.
     */
    private View groupBuyView;
    /**
     * Null until group-buy data is bound. shareCapturedImage does nothing while it is null.
     */
    private View captureView;
    /**
     * Kept so onDestroy can unsubscribe a pending group-buy request, whose callback holds this
     * activity and groupBuyView.
     */
    private rx.Subscription groupBuySubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initGroupBuyView, which looks up groupBuyView in this layout.
        setContentView(R.layout.activity_share_home);
        // Must run before initGroupBuyView, because isGroupBuyShare reads shareParams.
        parseIntent();
        initGroupBuyView();
    }

    /**
     * Always looks up groupBuyView so finish can check it. It requests data only for group-buy
     * shares.
     */
    private void initGroupBuyView() {
        groupBuyView = findViewById(R.id.layout_share_home_suit_top);
        if (isGroupBuyShare()) {
            String groupBuyId = shareParams.get("groupBuyId");
            String copyId = shareParams.get("copyId");
            requestGroupBuy(groupBuyView, groupBuyId, copyId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 17 with RESULT_OK closes the page. Every other result, including 17 with
        // another result code, goes to LoginHelper.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            finish();
        } else {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fills shareParams in three passes: the type first, then every extra as text, then
     * type-specific keys.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // A missing type gives 0, which matches no case in the switch below, so only the generic
        // copy of extras applies.
        shareType = intent.getIntExtra("type", 0);
        // Stored as text, so 3 becomes "3". When a type extra exists, the extras loop writes this
        // key again from the Bundle value.
        shareParams.put("type", shareType + "");
        // getExtras returns null when the intent carries no extras, so the loop is skipped then.
        if (intent.getExtras() != null) {
            Set<String> keys = intent.getExtras().keySet();
            for (String key : keys) {
                // Non-string extras become text by concatenation, so an int 5 is stored as "5".
                Object value = intent.getExtras().get(key);
                shareParams.put(key, value == null ? "" : value + "");
            }
        }
        // A missing shareLink becomes the literal text null: no link with type 3 gives
        // "shareLink=null&shareType=3".
        queryParams = "shareLink=" + intent.getStringExtra("shareLink") + "&shareType=" + shareType;
        // Each case rewrites keys already copied above, using getStringExtra. The hasExtra guards
        // keep absent keys absent. Types without a case keep only the generic copy.
        switch (shareType) {
            case 1:
                if (intent.hasExtra("viewUserId")) {
                    shareParams.put("viewUserId", intent.getStringExtra("viewUserId"));
                }
                if (intent.hasExtra("suitId")) {
                    shareParams.put("suitId", intent.getStringExtra("suitId"));
                }
                break;
            case 2:
                if (intent.hasExtra("outerGoodsId")) {
                    shareParams.put("outerGoodsId", intent.getStringExtra("outerGoodsId"));
                }
                if (intent.hasExtra("price")) {
                    shareParams.put("price", intent.getStringExtra("price"));
                }
                if (intent.hasExtra("goods_name")) {
                    shareParams.put("goods_name", intent.getStringExtra("goods_name"));
                }
                break;
            case 3:
                if (intent.hasExtra("mediaId")) {
                    targetId = intent.getStringExtra("mediaId");
                    shareParams.put("mediaId", targetId);
                }
                break;
            case 4:
                if (intent.hasExtra("tStageId")) {
                    shareParams.put("tStageId", intent.getStringExtra("tStageId"));
                }
                break;
            case 7:
                if (intent.hasExtra("viewUserId")) {
                    shareParams.put("viewUserId", intent.getStringExtra("viewUserId"));
                }
                if (intent.hasExtra("suitId")) {
                    shareParams.put("suitId", intent.getStringExtra("suitId"));
                }
                if (intent.hasExtra("shareDependency")) {
                    shareParams.put("shareDependency", intent.getStringExtra("shareDependency"));
                }
                break;
            case 8:
                if (intent.hasExtra("tag")) {
                    shareParams.put("tag", intent.getStringExtra("tag"));
                }
                break;
            case 11:
                if (intent.hasExtra("viewUserId")) {
                    shareParams.put("viewUserId", intent.getStringExtra("viewUserId"));
                }
                break;
            case 14:
                if (intent.hasExtra("broadcastId")) {
                    shareParams.put("broadcastId", intent.getStringExtra("broadcastId"));
                }
                break;
            case 15:
                if (intent.hasExtra("ageCategory")) {
                    shareParams.put("ageCategory", intent.getStringExtra("ageCategory"));
                }
                break;
            case 16:
                if (intent.hasExtra("nightMarketId")) {
                    targetId = intent.getStringExtra("nightMarketId");
                    shareParams.put("nightMarketId", targetId);
                }
                break;
            case 17:
                if (intent.hasExtra("activityId")) {
                    shareParams.put("activityId", intent.getStringExtra("activityId"));
                }
                break;
            case 18:
                if (intent.hasExtra("threadId")) {
                    targetId = intent.getStringExtra("threadId");
                    shareParams.put("threadId", intent.getStringExtra("threadId"));
                }
                break;
            case 21:
                if (intent.hasExtra("cardType")) {
                    shareParams.put("cardType", intent.getStringExtra("cardType"));
                }
                if (intent.hasExtra("cardId")) {
                    shareParams.put("cardId", intent.getStringExtra("cardId"));
                }
                break;
            case 26:
                if (intent.hasExtra("channelId")) {
                    shareParams.put("channelId", intent.getStringExtra("channelId"));
                }
                break;
            case 27:
                if (intent.hasExtra("topicId")) {
                    shareParams.put("topicId", intent.getStringExtra("topicId"));
                }
                break;
            case 28:
                if (intent.hasExtra("activityId")) {
                    shareParams.put("activityId", intent.getStringExtra("activityId"));
                }
                break;
            case 30:
                if (intent.hasExtra("issueId")) {
                    targetId = intent.getStringExtra("issueId");
                    shareParams.put("issueId", intent.getStringExtra("issueId"));
                }
                break;
            // Types 34 and 40 share this branch, and both take cardId as targetId.
            case 34:
            case 40:
                if (intent.hasExtra("cardId")) {
                    targetId = intent.getStringExtra("cardId");
                    shareParams.put("cardId", intent.getStringExtra("cardId"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the clicked view's id. Each share branch edits the map returned by
     * ShareUtils.copyMap, held in a local that shadows the field, and shares that map.
     */
    public void doShareClick(View view) {
        if (view.getId() == R.id.btn_share_home_pyq) {
            HashMap<String, String> shareParams = ShareUtils.copyMap(this.shareParams);
            switch (shareType) {
                case 1:
                    // With title "A" and content "B", type 1 ends with title "B" and content "#搭配#
                    // A".
                    shareParams.put("title", "#搭配# " + shareParams.get("title"));
                    String title1 = shareParams.get("title");
                    shareParams.put("title", shareParams.get("content"));
                    shareParams.put("content", title1);
                    break;
                case 3:
                case 18:
                case 22:
                case 23:
                case 24:
                case 26:
                case 27:
                case 39:
                case 40:
                default:
                    // Every type other than 1, listed or not, swaps title and content here.
                    String moTitle = shareParams.get("title");
                    shareParams.put("title", shareParams.get("content"));
                    shareParams.put("content", moTitle);
                    break;
            }
            ShareUtils.share(this, shareParams, 0, shareType, targetId, false);
        } else if (view.getId() == R.id.btn_share_home_pengyouquan) {
            HashMap<String, String> shareParams = ShareUtils.copyMap(this.shareParams);
            // Types 1, 2 and 11 are refused on this button: an error is logged and nothing is
            // shared.
            switch (shareType) {
                case 1:
                case 2:
                case 11:
                    LogUtil.error("ShareActivity", new Throwable("does not support share type:" + shareType));
                    return;
                case 3:
                case 18:
                case 23:
                case 39:
                case 40:
                    // These types swap and share inline, returning before the common swap below.
                    String backupTitle = shareParams.get("title");
                    shareParams.put("title", shareParams.get("content"));
                    shareParams.put("content", backupTitle);
                    ShareUtils.share(this, shareParams, 1, shareType, targetId, false);
                    return;
                // Types 14 and 21 are shared with title and content in intent order, without the
                // swap.
                case 14:
                case 21:
                    ShareUtils.share(this, shareParams, 1, shareType, targetId, false);
                    return;
                // Type 43 shares the captured group-buy card only when a group-buy id is set.
                // Otherwise it breaks out to the common swap and share below.
                case 43:
                    // 团购分享时分享截图
                    if (isGroupBuyShare()) {
                        shareCapturedImage();
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Reached by type 43 without group-buy ids and by every type not listed above.
            String moTitle = shareParams.get("title");
            shareParams.put("title", shareParams.get("content"));
            shareParams.put("content", moTitle);
            ShareUtils.share(this, shareParams, 1, shareType, targetId, false);
        } else if (view.getId() == R.id.btn_share_home_weixin) {
            // Written to the field before the map is obtained, so the local map carries
            // Share_Platform 1. Later clicks keep it until the qq branch writes 2.
            shareParams.put("Share_Platform", "1");
            HashMap<String, String> shareParams = ShareUtils.copyMap(this.shareParams);
            switch (shareType) {
                case 1:
                    // content is rebuilt from the title alone. The title key itself is left
                    // unchanged.
                    shareParams.put("content", "#搭配# " + shareParams.get("title"));
                    break;
                case 3:
                case 40:
                    // Joins with a space: title "A" and content "B" give content "A B".
                    shareParams.put("content",
                            shareParams.get("title") + " " + shareParams.get("content"));
                    break;
                case 11:
                    // Wraps the title in # marks: "A" and "B" give content "#A# B".
                    shareParams.put("content",
                            "#" + shareParams.get("title") + "# " + shareParams.get("content"));
                    break;
                case 18:
                case 39:
                    String backupTitle = shareParams.get("title");
                    shareParams.put("title", shareParams.get("content"));
                    shareParams.put("content", backupTitle);
                    break;
                case 27:
                    shareParams.put("content", shareParams.get("title"));
                    break;
                case 41:
                case 42:
                case 43:
                    shareParams.put("content", shareParams.get("title") + " Via (@示例应用）");
                    break;
                default:
                    // Title "A" with shareLink "L" gives content "A\nL （@示例应用）".
                    shareParams.put("content",
                            shareParams.get("title")
                                    + "\n"
                                    + shareParams.get("shareLink")
                                    + " （@示例应用）");
                    break;
            }
            // 未绑定该平台账号时先登录
            if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
                LoginHelper.login(this,
                        1,
                        3,
                        21,
                        new ShareActivityLoginCallback(ShareActivity.this),
                        false);
            } else {
                // Types 1, 2 and 11 only log an error here. shareByType still runs for them after
                // the switch.
                switch (shareType) {
                    case 1:
                    case 2:
                    case 11:
                        LogUtil.error("ShareActivity", new Throwable("does not support share type:" + shareType));
                        break;
                    default:
                        break;
                }
                // ShareCloseListener finishes the page on both action and cancel.
                ShareUtils.shareByType(
                        this,
                        shareParams,
                        shareType,
                        this.targetId,
                        new ShareCloseListener(this));
            }
        } else if (view.getId() == R.id.btn_share_home_qq) {
            // Like the weixin branch, this stores Share_Platform in the field before copying,
            // replacing an earlier 1 with 2.
            shareParams.put("Share_Platform", "2");
            HashMap<String, String> shareParams = ShareUtils.copyMap(this.shareParams);
            switch (shareType) {
                case 1:
                    shareParams.put("title", "#搭配# " + shareParams.get("title"));
                    shareParams.put("content", shareParams.get("content"));
                    break;
                // These types swap title and content. All others, and type 1 after its prefix,
                // keep the order from the intent.
                case 2:
                case 14:
                case 18:
                case 21:
                case 39:
                case 40:
                    String cacheTitle = shareParams.get("title");
                    shareParams.put("title", shareParams.get("content"));
                    shareParams.put("content", cacheTitle);
                    break;
                default:
                    break;
            }
            // ShareDismissListener finishes the page on both action and cancel.
            ShareUtils.shareWithListener(
                    (BaseActivity) this,
                    shareParams,
                    shareType,
                    targetId,
                    new ShareDismissListener(this));
        } else if (view.getId() == R.id.btn_share_home_other) {
            HashMap<String, String> shareParams = ShareUtils.copyMap(this.shareParams);
            // Same reshaping as the qq branch, but Share_Platform is not set.
            switch (shareType) {
                case 1:
                    shareParams.put("title", "#搭配# " + shareParams.get("title"));
                    shareParams.put("content", shareParams.get("content"));
                    break;
                case 2:
                case 14:
                case 18:
                case 21:
                case 39:
                case 40:
                    String moTitle = shareParams.get("title");
                    shareParams.put("title", shareParams.get("content"));
                    shareParams.put("content", moTitle);
                    break;
                default:
                    break;
            }
            // ShareFinishListener finishes the page on both action and cancel.
            ShareUtils.shareToOther(this, shareParams, shareType, targetId, new ShareFinishListener(this));

        } else if (view.getId() == R.id.layout_copy_url_share_home_shop) {
            // shareAsText reads the field map directly and finishes the page itself.
            shareAsText();
        } else if (view.getId() == R.id.btn_share_colse) {//关闭
            finish();
        }
    }

    /**
     * True when either id is non-empty. startShare passes "" for both, giving false. A null id
     * passed to startGroupBuyShare is stored as "", which counts as empty.
     */
    public boolean isGroupBuyShare() {
        return !TextUtils.isEmpty(shareParams.get("groupBuyId")) || !TextUtils.isEmpty(shareParams.get("copyId"));
    }

    /**
     * Sends title, shareLink and a fixed sign-off as plain text through the system chooser. Title
     * "A" and link "L" give "A\nL\n来自：示例应用". A missing key appears as null. finish runs right
     * after the chooser starts and does not wait for the user's pick.
     */
    public void shareAsText() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareParams.get("title") + "\n" + shareParams.get("shareLink") + "\n来自：示例应用");
        intent.setType("text/plain");//利用系统API分享字符串
        startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_dialog_title)));
        finish();
    }

    //分享页启动
    public static void launchLinkShare(Context context, String shareLink,
                                       String title, String content, String image, String path) {
        // Uses type 19 and, unlike startGroupBuyShare, keeps the title under the title key. An
        // empty title, content or image is left out, so parseIntent stores no key for it, while
        // path is always sent. No group-buy ids are added, so isGroupBuyShare is false.
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("type", 19);
        intent.putExtra("shareLink", shareLink);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("content", content);
        }
        if (!TextUtils.isEmpty(image)) {
            intent.putExtra("image", image);
        }
        if (path != null) {
            intent.putExtra("path", path);
        } else {
            intent.putExtra("path", "");
        }
        context.startActivity(intent);
        // Same animation pair as applyFadeTransition, applied only when the context is an
        // Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.trans_down_out, android.R.anim.fade_out);
        }
    }

    /**
     * Plain share. The empty group-buy ids keep isGroupBuyShare false, so no group-buy request is
     * made.
     */
    public static void startShare(Context context, int type,
                                  String shareLink, String title, String content,
                                  String image) {
        ShareActivity.startGroupBuyShare(context, type, shareLink, title,
                content, image, null, "", "");
    }

    /**
     * The title argument is stored under the content key and content under title. The per-platform
     * swaps in doShareClick act on these keys. A null title, content, image or path becomes "",
     * while the ids are passed through as given.
     */
    public static void startGroupBuyShare(Context context, int type,
                                          String shareLink, String title, String content,
                                          String image, String path, String groupBuyId, String copyId) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("shareLink", shareLink);
        if (title != null) {
            intent.putExtra("content", title);
        } else {
            intent.putExtra("content", "");
        }
        if (content != null) {
            intent.putExtra("title", content);
        } else {
            intent.putExtra("title", "");
        }
        if (image != null) {
            intent.putExtra("image", image);
        } else {
            intent.putExtra("image", "");
        }
        if (path != null) {
            intent.putExtra("path", path);
        } else {
            intent.putExtra("path", "");
        }
        intent.putExtra("groupBuyId", groupBuyId);
        intent.putExtra("copyId", copyId);
        context.startActivity(intent);
        // Runs right after startActivity so the animation override applies to this launch.
        applyFadeTransition(context);
    }

    /**
     * Other contexts, such as an application context, start the page with default animations.
     */
    private static void applyFadeTransition(Context context) {
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            act.overridePendingTransition(R.anim.trans_down_out, android.R.anim.fade_out);
        }
    }

    /**
     * Reports the share click with 102 when ShareUtils.lastShareType is 0 and with 104 otherwise,
     * then closes the page.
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
     * Calls super first so the overridePendingTransition after it applies to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        // A visible group-buy card exits with no animation. Otherwise the page leaves with fade_in
        // and trans_down_in.
        if (groupBuyView != null && groupBuyView.getVisibility() == View.VISIBLE) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(android.R.anim.fade_in, R.anim.trans_down_in);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "share";
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy keeps GroupBuyInfoCallback from binding views of a
        // destroyed page. The field is null when no group-buy request was made.
        if (groupBuySubscription != null) {
            groupBuySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Shows loading and subscribes to the group-buy fetch. GroupBuyInfoCallback hides the loading
     * on both a result and an error.
     */
    public void requestGroupBuy(final View view, String groupBuyId, String copyId) {
        showLoading();
        // Empty or null ids are sent as "0", so a share with only copyId set requests groupBuyId
        // "0".
        if (TextUtils.isEmpty(groupBuyId)) {
            groupBuyId = "0";
        }
        if (TextUtils.isEmpty(copyId)) {
            copyId = "0";
        }
        // Results are observed on the main thread because bindGroupBuyInfo touches views. The
        // subscription is kept for onDestroy.
        groupBuySubscription = GroupBuyShareApiHolder.Companion.fetchShare(groupBuyId, copyId, GroupBuyInfo.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupBuyInfoCallback(this, view));
    }

    /**
     * Fills the card from data and only then makes view visible. Null data leaves the card and
     * captureView as they were.
     */
    private void bindGroupBuyInfo(View view, GroupBuyInfo data) {
        if (data != null) {
            FitImageView shopImg = (FitImageView) view.findViewById(R.id.cell_share_buy_item_img);
            shopImg.setWidthFromRatio(shopImg.getMeasuredWidth(), 1, 1);
            shopImg.setRatio(1, 1);
            TextView groupNumber = (TextView) view.findViewById(R.id.share_group_buy_tic);
            TextView groupPrice = (TextView) view.findViewById(R.id.share_group_buy_price);
            TextView groupOriginPrice = (TextView) view.findViewById(R.id.share_group_buy_tic_old_price);
            TextView shopSave = (TextView) view.findViewById(R.id.share_group_buy_tic_save);
            TextView shopIntro = (TextView) view.findViewById(R.id.share_group_buy_intro);
            FitImageView shareQrCode = (FitImageView) view.findViewById(R.id.share_group_buy_qr_code);
            captureView = view.findViewById(R.id.layout_share_home_suit_chat_top_show_detail);
            // The drawing cache is enabled here so shareCapturedImage can build a bitmap of this
            // panel later.
            captureView.setDrawingCacheEnabled(true);

            if (data.getImage() != null) {
                ImageLoadUtils.loadImageNoHolder(data.getImage().getImage(),
                        shopImg, 600);
            }
            groupNumber.setText(getString(R.string.share_group_buy_number, data.getAmount()));
            groupPrice.setText(StringUtils.roundAndFormat(data.getPrice(), 2));
            groupOriginPrice.setText(getString(R.string.rmb2, StringUtils.roundAndFormat(data.getOriginalPrice(), 2)));
            groupOriginPrice.getPaint().setFlags(groupOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // The saving is original price minus price, rounded to 2 places: 99.9 and 59.9 give
            // about 40 before rounding.
            shopSave.setText(getString(R.string.share_group_buy_save,
                    StringUtils.roundAndFormat(data.getOriginalPrice() - data.getPrice(), 2)));
            shopIntro.setText(data.getReason());
            if (data.getShareQrCode() != null) {
                ImageLoadUtils.loadImageNoHolder(data.getShareQrCode().getImage(),
                        shareQrCode, 300);
            }
            shareQrCode.setRatio(1, 1);
            // Visibility is set last. finish reads it to choose the exit animation.
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a bitmap from captureView's drawing cache and passes it to
     * WeixinShareManager.shareImage with two empty strings and 1. It does nothing when no card has
     * been bound and shows a toast when the cache yields no bitmap.
     */
    public void shareCapturedImage() {
        if (captureView != null) {
            captureView.buildDrawingCache();
            Bitmap bitmap = captureView.getDrawingCache();
            if (bitmap != null) {
                WeixinShareManager.getInstance().shareImage(
                        "",
                        "",
                        1,
                        ShareActivity.this,
                        bitmap,
                        false);
            } else {
                ImageLoadUtils.showToast(getString(R.string.share_can_not_get_img));
            }
        }
    }

    /**
     * A static nested class holding explicit references to the activity and the card view. onNext
     * hides loading and binds the data. onError lets SimpleSubscriber handle the error first and
     * then hides loading.
     */
    static class GroupBuyInfoCallback extends SimpleSubscriber<GroupBuyInfo> {
        private final ShareActivity activity;
        private final View view;

        GroupBuyInfoCallback(ShareActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onNext(GroupBuyInfo data) {
            activity.hideLoading();
            activity.bindGroupBuyInfo(view, data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            activity.hideLoading();
        }
    }
}
