/*
 * Profile edit screen that keeps unsaved edits in editedUser, a copy of the global
 * AppContext.user, and shows them in EditInfoItemLay rows. onCreate finds the views, restores
 * editedUser and the option lists, fills the rows and then attaches click handlers. Each row opens
 * a picker, another screen or an image chooser, and a chosen image is saved at once by saveInfo,
 * which sends editedUser and an optional image stream to UserController. broadcastChange, keyed by
 * the same type numbers, refreshes a row and announces avatar, background and nickname changes by
 * local broadcast. Third-party rows are rebuilt from AppContext.user's oauthInfo.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.user.consignee.MyConsigneeActivity;
import com.dralalio.app.android.ui.page.user.setting.BindPhoneActivity;
import com.dralalio.app.android.ui.page.user.setting.MySettingModPwdActivity;
import com.dralalio.app.android.ui.page.user.setting.PhoneBindedActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.IntentUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * The type My setting user info activity.
 */
public class MySettingUserInfoActivity extends BaseActivity {

    private FitImageView backgroundView;    // 背景图
    private CYZSDraweeView avatarView;  // 用户头像

    private TextView avatarLabel;
    private TextView backgroundLabel;
    private EditInfoItemLay nicknameItem;
    private EditInfoItemLay birthdayItem;
    private EditInfoItemLay heightItem;
    private EditInfoItemLay weightItem;
    private EditInfoItemLay addressItem;
    private EditInfoItemLay phoneItem;
    private EditInfoItemLay weixinItem;
    private EditInfoItemLay qqItem;
    private EditInfoItemLay weiboItem;

    // 第三方帐号授权状态
    private boolean weiboBound = false;
    private boolean qqBound = false;
    private boolean weixinBound = false;
    /**
     * These hold the local file paths of the images last chosen for avatar and background.
     * onMediaChosen deletes the previous file before storing a new path, and the paths survive
     * recreation through the saved state.
     */
    private String avatarUrl;
    private String avatarBgUrl;

    boolean dirty = false;
    /**
     * These are the picker labels built in restoreState: heights 100 to 201 and weights 36 to 201,
     * as plain numbers without units.
     */
    String[] heightOptions;
    String[] weightOptions;

    /**
     * 修改后未保存的信息.
     */
    CYZSUser editedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setInitialized(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_user_info_activity);
        findViews();
        // editedUser must exist before refreshViews runs, because refreshViews reads it for every
        // row.
        restoreState(savedInstanceState);
        refreshViews();
        setListeners();
    }

    /**
     * 恢复显示状态
     *
     * @param savedInstanceState
     */
    private void restoreState(Bundle savedInstanceState) {
        // After recreation, the saved edited user takes priority. Only when none was saved is the
        // copy rebuilt from AppContext.user, so edits made before a configuration change are kept.
        if (savedInstanceState != null) {
            CYZSUser savedUser = savedInstanceState.getParcelable("modified_user");
            if (savedUser != null) {
                editedUser = savedUser;
            } else {
                if (editedUser == null) {
                    editedUser = new CYZSUser();
                }
                copyUser(AppContext.user, editedUser);
            }
            // Saved image paths override the URLs in editedUser, so a locally chosen image still
            // shows after recreation.
            avatarUrl = AndroidUtils.getStringOrDefault(savedInstanceState, "avatar_url", null);
            avatarBgUrl = AndroidUtils.getStringOrDefault(savedInstanceState, "avatar_bg_url", null);
            if (avatarUrl != null) {
                editedUser.userAvatarUrl = avatarUrl;
            }
            if (avatarBgUrl != null) {
                editedUser.userAvatarBackgroundUrl = avatarBgUrl;
            }
        } else {
            if (editedUser == null) {
                editedUser = new CYZSUser();
            }
            copyUser(AppContext.user, editedUser);
        }

        // init options
        if (heightOptions == null || heightOptions.length == 0) {
            // 102 entries, where index i holds i + 100: index 0 is "100" and index 101 is "201".
            this.heightOptions = new String[102];
            for (int i = 100; i <= 201; i++) {
                this.heightOptions[i - 100] = String.valueOf(i);
            }
        }
        if (weightOptions == null || weightOptions.length == 0) {
            // 166 entries, where index i holds i + 36: index 0 is "36" and index 165 is "201".
            this.weightOptions = new String[166];
            for (int i = 36; i <= 201; i++) {
                this.weightOptions[i - 36] = String.valueOf(i);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys are the ones restoreState reads back.
        outState.putString("avatar_bg_url", avatarBgUrl);
        outState.putString("avatar_url", avatarUrl);
        outState.putParcelable("modified_user", editedUser);
    }

    private void findViews() {
        backgroundView = (FitImageView) findViewById(R.id.avatar_background);
        avatarView = (CYZSDraweeView) findViewById(R.id.avatar);
        avatarLabel = (TextView) findViewById(R.id.upload_avatar);
        backgroundLabel = (TextView) findViewById(R.id.upload_background);
        nicknameItem = (EditInfoItemLay) findViewById(R.id.nickname);
        birthdayItem = (EditInfoItemLay) findViewById(R.id.birthday);
        heightItem = (EditInfoItemLay) findViewById(R.id.height);
        weightItem = (EditInfoItemLay) findViewById(R.id.weight);
        addressItem = (EditInfoItemLay) findViewById(R.id.address);
        phoneItem = (EditInfoItemLay) findViewById(R.id.phone);
        weiboItem = (EditInfoItemLay) findViewById(R.id.weibo);
        qqItem = (EditInfoItemLay) findViewById(R.id.qq);
        weixinItem = (EditInfoItemLay) findViewById(R.id.weixin);
        // The oauth flags are still false at this point, so every third-party row first gets the
        // bind listener. updateOauthViews replaces these listeners once the flags have been read.
        bindOauthClickListeners();
    }

    private void refreshViews() {
        backgroundView.setWidthFromRatio(AppContext.mScreenWidth, 750, 600);
        ImageLoadUtils.loadImage(editedUser.userAvatarUrl, avatarView);
        ImageLoadUtils.loadImageWithPlaceholder(editedUser.userAvatarBackgroundUrl, backgroundView);

        nicknameItem.setData("昵称", editedUser.userNickName);
        // A value of zero or less means not set and shows as an empty row, which the pickers then
        // treat as "use the default".
        birthdayItem.setData("出生日期", editedUser.userBirthday > 0 ? DateUtils.formatDotDateOnly(editedUser.userBirthday) : "");
        heightItem.setData("身高", editedUser.height > 0 ? String.valueOf(editedUser.height) + "cm" : "");
        weightItem.setData("体重", editedUser.weight > 0 ? String.valueOf(editedUser.weight) + "kg" : "");
        addressItem.setData("收货地址", "");
        phoneItem.setDividerVisible(false);
        updateOauthViews();
        // When the gift status is 1 or 2, the phone row shows the gift model's content instead of
        // the number. Otherwise it shows the number, or "未绑定" when there is none.
        if (AppContext.newGiftModel.status == 1 || AppContext.newGiftModel.status == 2) {
            phoneItem.setData("绑定手机号", AppContext.newGiftModel == null ? "" : AppContext.newGiftModel.content);
        } else {
            phoneItem.setData("绑定手机号", TextUtils.isEmpty(editedUser.userMobile) ? "未绑定" : editedUser.userMobile);
        }
        phoneItem.setDividerVisible(true);
    }

    /**
     * Resets all three flags, then sets one for each key in AppContext.user.oauthInfo: 1 for the
     * weibo row, 2 for qq and 6 for weixin. Other keys are ignored, and with no user all three
     * flags stay false.
     */
    private void readOauthFlags() {
        weiboBound = false;
        qqBound = false;
        weixinBound = false;
        if (AppContext.user != null) {
            for (int i = 0, size = AppContext.user.oauthInfo.size(); i < size; i++) {
                int resType = AppContext.user.oauthInfo.keyAt(i);
                switch (resType) {
                    case 1:
                        weiboBound = true;
                        break;
                    case 2:
                        qqBound = true;
                        break;
                    case 6:
                        weixinBound = true;
                        break;
                }
            }
        }
    }

    /**
     * A bound account's row gets a SettingClickListener and an unbound one a PickerClickListener.
     * Both receive the same type number used as the oauthInfo key.
     */
    private void bindOauthClickListeners() {
        if (weiboBound) {
            weiboItem.setOnClickListener(createOauthUnbindListener(1));
        } else {
            weiboItem.setOnClickListener(createOauthBindListener(1));
        }
        if (qqBound) {
            qqItem.setOnClickListener(createOauthUnbindListener(2));
        } else {
            qqItem.setOnClickListener(createOauthBindListener(2));
        }
        if (weixinBound) {
            weixinItem.setOnClickListener(createOauthUnbindListener(6));
        } else {
            weixinItem.setOnClickListener(createOauthBindListener(6));
        }
    }

    /**
     * Call this again after any bind or unbind so that labels and click handlers match
     * AppContext.user. The flags are read first, then the labels set, then the listeners replaced.
     */
    final void updateOauthViews() {
        // 更新绑定信息
        readOauthFlags();
        // A bound account shows "已授权", which EditInfoItemLay styles as a badge; an unbound one
        // shows an empty value.
        weiboItem.setData("微博授权", weiboBound ? "已授权" : "");
        qqItem.setData("QQ授权", qqBound ? "已授权" : "");
        weixinItem.setData("微信授权", weixinBound ? "已授权" : "");
        bindOauthClickListeners();
    }

    private DebouncedClickListener createOauthBindListener(int type) {
        return new PickerClickListener(this, type);
    }

    private DebouncedClickListener createOauthUnbindListener(int type) {
        return new SettingClickListener(this, type);
    }

    /**
     * The confirm callback receives oauthType, so it knows which account the dialog is about.
     */
    final void showUnbindDialog(final int oauthType) {
        ImageLoadUtils.createDialogResIdsShort(this, R.string.string_unbind_oauth_notice, null, R.string.text_title_only_remove, R.string.cancel_title_only_remove,
                null, new ConfirmDialogCallback(this, oauthType));
    }

    /**
     * 查询帐号状态，结果交给 NonPasswordCallback 处理
     */
    final void refreshOauth(final int authType) {
        UserController.getInstance(this).checkNonPassword(new NonPasswordCallback(this, authType));
    }

    /**
     * With modifyPwd set, the password screen opens with the account type. Otherwise
     * LoginHelper.requestUserCheck handles it, and onActivityResult passes every request code
     * except 1001 to LoginHelper.
     */
    final void openOauthPage(int authType, boolean modifyPwd) {
        if (modifyPwd) {
            MySettingModPwdActivity.start(this, true, authType);
        } else {
            LoginHelper.requestUserCheck(this, authType);
        }
    }

    /**
     * Wires the profile rows and image labels to their actions. The third-party rows are handled
     * separately by bindOauthClickListeners.
     */
    public void setListeners() {
        avatarLabel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                pickAvatar();
            }
        });
        backgroundLabel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                pickBackground();
            }
        });
        nicknameItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openNicknameEditor();
            }
        });
        birthdayItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                showBirthdayPicker();
            }
        });
        heightItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                showHeightPicker();
            }
        });
        weightItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                showWeightPicker();
            }
        });
        addressItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openConsignee();
            }
        });
        phoneItem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openPhoneBinding();
            }
        });
    }

    /**
     * 绑定手机号
     */
    final void openPhoneBinding() {
        // Anonymous users are sent to login first. Otherwise the edited copy's mobile number
        // decides between binding a new number and the screen for an already bound one.
        if (AppContext.isAnoymouseUser()) {
            IntentUtils.startActivity(this, LoginRegistActivity.class);
        } else {
            if (TextUtils.isEmpty(editedUser.userMobile)) {
                IntentUtils.startActivity(this, BindPhoneActivity.class, new String[]{"goMianActivty"}, new String[]{"SysSettingPage"});
            } else {
                startActivity(new Intent(this, PhoneBindedActivity.class));
            }
        }
    }

    final void openConsignee() {
        MyConsigneeActivity.start(this);
    }

    /**
     * 体重弹窗
     */
    final void showWeightPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择体重(KG)");

        // Preselects the option whose text plus "kg" equals the row, for example "55kg" matches
        // index 55 - 36 = 19. A row with no match leaves index 0 ("36"), and an empty row defaults
        // to 50 kg, index 50 - 36 = 14.
        int selectedIndex = 0;
        if (!TextUtils.isEmpty(weightItem.getValue())) {
            for (int i = 0; i < weightOptions.length; i++) {
                if (TextUtils.equals(weightOptions[i] + "kg", weightItem.getValue())) {
                    selectedIndex = i;
                    break;
                }
            }
        } else {
            selectedIndex = 50 - Integer.parseInt(weightOptions[0]);
        }

        builder.setSingleChoiceItems(weightOptions, selectedIndex, new WeightDialogListener(this));
        if (builder instanceof AlertDialog.Builder) {
            VdsAgent.showAlertDialogBuilder(builder);
        } else {
            builder.show();
        }
    }

    /**
     * 身高弹窗
     */
    final void showHeightPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择身高(CM)");

        // Uses the same matching with "cm": "170cm" gives index 70. An empty row defaults to 160
        // cm, index 160 - 100 = 60.
        int selectedIndex = 0;
        if (!TextUtils.isEmpty(heightItem.getValue())) {
            for (int i = 0; i < heightOptions.length; i++) {
                if (TextUtils.equals(heightOptions[i] + "cm", heightItem.getValue())) {
                    selectedIndex = i;
                    break;
                }
            }
        } else {
            selectedIndex = 160 - Integer.parseInt(heightOptions[0]);
        }

        builder.setSingleChoiceItems(heightOptions, selectedIndex, new HeightDialogListener(this));
        if (builder instanceof AlertDialog.Builder) {
            VdsAgent.showAlertDialogBuilder(builder);
        } else {
            builder.show();
        }
    }

    /**
     * 出生日期弹窗
     */
    final void showBirthdayPicker() {
        BirthdayDateSetListener dateSetListener = new BirthdayDateSetListener(this);
        // Defaults to 1 January 1990 when no birthday is shown. The month is zero-based, as
        // DatePickerDialog expects.
        int year = 1990, month = 0, day = 1;
        String birthday = birthdayItem.getValue();
        if (!TextUtils.isEmpty(birthday)) {
            // Expects the row text as year, month and day separated by dots, for example
            // "1992.07.15" gives year 1992, month index 6 and day 15; text in any other shape
            // fails to parse.
            String[] items = birthday.split("\\.");
            year = Integer.parseInt(items[0]);
            month = Integer.parseInt(items[1]) - 1;
            day = Integer.parseInt(items[2]);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, dateSetListener, year, month, day);
        datePickerDialog.setTitle("请选择出生日期");
        if (datePickerDialog instanceof DatePickerDialog) {
            VdsAgent.showDialog(datePickerDialog);
        } else {
            datePickerDialog.show();
        }
    }

    final void openNicknameEditor() {
        // 1001 is the request code that onActivityResult checks before taking the new nickname
        // from "ret_name".
        MySettingUserNameActivity.startForResult(this, nicknameItem.getValue(), 1001);
    }

    final void pickAvatar() {
        // Both image choices go through chooseNewImg with the tapped label. Its id comes back as
        // viewId in onMediaChosen and selects the branch there.
        chooseNewImg(avatarLabel);
    }

    final void pickBackground() {
        chooseNewImg(backgroundLabel);
    }

    /**
     * 选图后的操作.
     */
    @Override
    protected void onMediaChosen(String path, int viewId, String uri, String name) {
        // An empty path only shows a toast; nothing is changed or saved.
        if (TextUtils.isEmpty(path)) {
            ImageLoadUtils.showToast("出错了，请重新选择图片！");
        } else {
            switch (viewId) {
                case R.id.upload_avatar:
                    LogUtil.debug("choose avatar new pic " + avatarUrl);
                    // The previously chosen local file is deleted before the new path replaces it,
                    // so repeated picks do not leave earlier files behind.
                    if (avatarUrl != null) {
                        FileUtils.deleteFile(avatarUrl);
                    }
                    avatarUrl = path;
                    editedUser.userAvatarUrl = avatarUrl;
                    // The avatar is saved at once with type 1; the background branch below uses
                    // type 2.
                    saveInfo(1);
                    break;
                case R.id.upload_background:
                    LogUtil.debug("choose avatar bg new pic " + avatarBgUrl);
                    if (avatarBgUrl != null) {
                        FileUtils.deleteFile(avatarBgUrl);
                    }
                    avatarBgUrl = path;
                    editedUser.userAvatarBackgroundUrl = avatarBgUrl;
                    saveInfo(2);
                    break;
            }
        }
    }

    /**
     * 保存修改.
     *
     * @param type 标志位
     */
    public void saveInfo(int type) {
        // The type selects which image stream to open: 1 opens the avatar file and 2 the
        // background file. For any other type both streams stay null, and only editedUser's fields
        // are sent.
        FileInputStream avatarInputStream = null;
        FileInputStream bgInputStream = null;

        switch (type) {
            case 1:
                try {
                    avatarInputStream = avatarUrl != null ? new FileInputStream(avatarUrl) : null;
                } catch (FileNotFoundException e) {
                    LogUtil.error("头像" + avatarUrl, e);
                    ImageLoadUtils.showToast("图片文件未找到，请重新选择！");
                    return;
                }
                break;
            case 2:
                try {
                    bgInputStream = avatarBgUrl != null ? new FileInputStream(avatarBgUrl) : null;
                } catch (FileNotFoundException e) {
                    LogUtil.error("背景：" + avatarBgUrl, e);
                    ImageLoadUtils.showToast("图片文件未找到，请重新选择！");
                    return;
                }
                break;
        }

        // Loading is shown only once the stream has opened, right before the request.
        showLoading();

        UserController.getInstance(this).modifyUserInfo(editedUser, avatarInputStream, bgInputStream, new SaveInfoCallback(this, type));
    }

    /**
     * Applies a saved change to the screen by type. Types 1 and 2 reload the avatar or background
     * from the local path and broadcast editedUser's URL under "finalPicPath". Type 6 updates the
     * nickname row and broadcasts it under "name". Types 3, 4 and 5 only refresh the birthday,
     * height and weight rows, adding "cm" or "kg" where needed.
     */
    final void broadcastChange(int type) {
        Intent intent;
        switch (type) {
            case 1:
                ImageLoadUtils.loadImage(avatarUrl, avatarView);
                intent = new Intent("cyzs_change_avatar");
                intent.putExtra("finalPicPath", editedUser.userAvatarUrl);
                BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
                LogUtil.debug("用户头像 发送广播" + editedUser.userAvatarUrl);
                break;
            case 2:
                ImageLoadUtils.loadImageWithPlaceholder(avatarBgUrl, backgroundView);
                intent = new Intent("cyzs_change_avatar_bg");
                intent.putExtra("finalPicPath", editedUser.userAvatarBackgroundUrl);
                BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
                LogUtil.debug("用户头像背景 发送广播 " + editedUser.userAvatarBackgroundUrl);
                LogUtil.debug("choose avatar bg new pic " + avatarBgUrl);
                break;
            case 6:
                nicknameItem.setValue(editedUser.userNickName);
                intent = new Intent("cyzs_change_user_nane");
                intent.putExtra("name", editedUser.userNickName);
                BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
                LogUtil.debug("用户名称 发送广播" + editedUser.userNickName);
                break;
            case 4:
                heightItem.setValue(String.valueOf(editedUser.height) + "cm");
                break;
            case 5:
                weightItem.setValue(String.valueOf(editedUser.weight) + "kg");
                break;
            case 3:
                birthdayItem.setValue(DateUtils.formatDotDateOnly(editedUser.userBirthday));
                break;
        }
    }


    /**
     * Copies 16 profile fields one by one from resource to target. oauthInfo is not copied;
     * readOauthFlags reads it from AppContext.user directly.
     */
    final void copyUser(CYZSUser resource, CYZSUser target) {

        target.userNickName = resource.userNickName;
        target.userSignature = resource.userSignature;
        target.userAvatarUrl = resource.userAvatarUrl;
        target.userAvatarBackgroundUrl = resource.userAvatarBackgroundUrl;
        target.location = resource.location;
        target.homePage = resource.homePage;
        target.qq = resource.qq;
        target.job = resource.job;
        target.weixin = resource.weixin;
        target.style = resource.style;
        target.height = resource.height;
        target.weight = resource.weight;
        target.userSex = resource.userSex;
        target.userBirthday = resource.userBirthday;
        target.userType = resource.userType;
        target.userMobile = resource.userMobile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the nickname editor, and any other request code goes to LoginHelper.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                editedUser.userNickName = data.getStringExtra("ret_name");
                // Copying back writes every field of editedUser into AppContext.user, so any other
                // unsaved edits held in editedUser reach the global user too.
                copyUser(editedUser, AppContext.user);
                broadcastChange(6);
            }
        } else {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 跳转到个人资料编辑界面.
     *
     * @param context 上下文.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MySettingUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "modifyprofile";
    }
}
