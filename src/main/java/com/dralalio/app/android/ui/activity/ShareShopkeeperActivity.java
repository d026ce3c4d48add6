/*
 * Shows a share card for the user id passed in the "view_user_id" extra. It fetches the shop share
 * data, then fills in the name, description, a share image sized to the screen, and a QR code for
 * the share link. The click listeners are only attached in bindUserInfo, so the buttons do nothing
 * until that data has arrived. Saving the image is done through handler.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.QRCodeUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import org.json.JSONObject;

public class ShareShopkeeperActivity extends BaseActivity {

    private View headerView;
    private View profileView;
    private View wechatShareView;

    ImageView qrCodeView;
    FitImageView shareImageView;
    private TextView nameView;
    private TextView descView;

    private String viewUserId;
    String userId;
    String username;
    String description;
    String shareLink;
    String shareImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_shopkeeper);

        ((TextView) findViewById(R.id.activity_share_wares_tv_title_text)).setText(R.string.share_shopkeeper_title);

        // This may be null or empty, and loadShareInfo then does nothing.
        viewUserId = getIntent().getStringExtra("view_user_id");

        initViews();
        loadShareInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 17 with RESULT_OK is ignored here. Every other result goes to LoginHelper.
        if (!(requestCode == 17 && resultCode == RESULT_OK)) {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    //	获取所有View
    private void initViews() {
        headerView = findViewById(R.id.subscription_share_header);
        profileView = findViewById(R.id.share_shopkeeper_info);
        wechatShareView = findViewById(R.id.share_message_button_wechat);

        qrCodeView = (ImageView) findViewById(R.id.share_shopkeeper_qr_code);
        shareImageView = (FitImageView) findViewById(R.id.share_shopkeeper_image);

        nameView = (TextView) findViewById(R.id.share_shopkeeper_name);
        descView = (TextView) findViewById(R.id.share_shopkeeper_desc);
    }

    private void loadShareInfo() {
        if (!TextUtils.isEmpty(viewUserId)) {
            // ShopkeeperDataCallback gets the response. bindUserInfo takes the JSON object it
            // builds.
            UserController.getInstance(this).getShopShare(viewUserId, new ShopkeeperDataCallback(this));
        }
    }

    final void bindUserInfo(JSONObject json) {
        // optString returns "" for a missing key, so these fields are never null.
        this.userId = json.optString("userId");
        this.username = json.optString("username");
        this.description = json.optString("description");
        this.shareLink = json.optString("shareLink");

        nameView.setText(username);
        descView.setText(description);

        JSONObject shareImageObj = json.optJSONObject("shareImage");

        if (shareImageObj != null) {
            shareImageUrl = shareImageObj.optString("image");
            int width = shareImageObj.optInt("width");
            int height = shareImageObj.optInt("height");
            // The image width is the screen width minus 80 dp. setWidthFromRatio gets the image's
            // width and height to work out the view's size.
            int viewWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0F);
            shareImageView.setWidthFromRatio(viewWidth, width, height);
            // The viewWidth is handed to ShopkeeperImageListener as well, so the loaded bitmap can
            // be fitted to the same width.
            ImageLoadUtils.loadImageSizedListener(shareImageUrl, shareImageView, 600, new ShopkeeperImageListener(this, viewWidth));
        }
        // The QR code encodes shareLink with "f=share-wxtimeline" appended as a query parameter,
        // and is drawn at 65 dp by 65 dp.
        QRCodeUtils.showQRCode(this, qrCodeView, UrlUtils.appendQueryParam(shareLink, "f=share-wxtimeline"), ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F), 0);

        profileView.setOnClickListener(new ShopkeeperShareClickListener(this));

        findViewById(R.id.share_message_button_sns).setOnClickListener(new ShareChooserSecondaryClickListener(this));

        wechatShareView.setOnClickListener(new SaveImageClickListener(this));
    }

    public static void start(Context context, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // No activity starts when userId is null or empty.
            Intent intent = new Intent(context, ShareShopkeeperActivity.class);
            intent.putExtra("view_user_id", userId);
            context.startActivity(intent);
        }
    }

    /**
     * Created when the instance is built and bound to this activity for the image-saving flow.
     */
    Handler handler = new SaveImageHandler(this);
}
