/*
 * Lets the user edit a profile held in the working copy `user`, which is seeded from AppContext.b
 * or from saved state and shown in the form fields. The sex buttons, the date picker, the
 * signature and location sub-screens and picked images all update `user`. onCreate restores `user`
 * before ensureDelegate binds the views, because binding reads it. saveInfo checks the nickname,
 * opens streams for newly picked images and copies the field text into `user` through
 * collectInput. It then passes all of it to dataController.update with a SaveCallback. The picked
 * image paths and the edited `user` go into the saved-state bundle, so a recreated activity keeps
 * the edits.
 */
package com.dralalio.app.android.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.FileUtil;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 设置--->修改个人信息
 */
public class MySettingUserInfoActivity extends BaseActivity {

    private CYZSDraweeView avatarView;
    private CYZSDraweeView backgroundView;
    private EditText nickNameEdit;
    private TextView signatureView;
    private TextView locationView;
    private EditText homePageEdit;
    private EditText qqEdit;
    private EditText weixinEdit;
    private EditText styleEdit;
    private EditText jobEdit;
    private EditText heightEdit;
    private EditText weightEdit;

    private RadioButton femaleButton;
    private RadioButton maleButton;
    private TextView constellationView;

    TextView birthView;

    CYZSUser user;

    /**
     * 选择的图片路径
     */
    private String avatarBgUrl;
    private String avatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own onCreate.
        setDelegateEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_info);

        // Must run before ensureDelegate, which dereferences `user` to fill every view.
        restoreState(savedInstanceState);

        ensureDelegate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 恢复缓存的状态
     */
    private void restoreState(Bundle savedInstanceState) {
        // There are three cases: saved state holding an edited user, saved state without one, and
        // a fresh start. The last two both copy from AppContext.b.
        if (savedInstanceState != null) {
            CYZSUser savedUser = savedInstanceState.getParcelable("modified_user");
            if (savedUser != null) {
                // 恢复信息
                user = savedUser;
            } else {
                // 恢复信息
                if (user == null) {
                    user = new CYZSUser();
                }

                // With no saved user, any earlier edits are replaced by a fresh copy of
                // AppContext.b.
                copyUser(AppContext.b, user);
            }

            // 图片
            avatarUrl = BundleUtils.getString(savedInstanceState, "avatar_url", null);
            avatarBgUrl = BundleUtils.getString(savedInstanceState, "avatar_bg_url", null);

            // The picked paths are applied again after the copy, so a copy from AppContext.b
            // cannot hide a picture chosen before recreation.
            if (avatarUrl != null) {
                user.userAvatarUrl = avatarUrl;
            }

            if (avatarBgUrl != null) {
                user.userAvatarBackgroundUrl = avatarBgUrl;
            }
        } else {
            // 恢复信息
            if (user == null) {
                user = new CYZSUser();
            }

            copyUser(AppContext.b, user);
        }
    }

    /**
     * Copies only the listed fields, so any other field of `to` keeps its value. `from` must be
     * non-null.
     */
    private void copyUser(CYZSUser from, CYZSUser to) {
        to.userNickName = from.userNickName;
        to.userSignature = from.userSignature;
        to.userAvatarUrl = from.userAvatarUrl;
        to.userAvatarBackgroundUrl = from.userAvatarBackgroundUrl;

        to.location = from.location;
        to.homePage = from.homePage;
        to.qq = from.qq;
        to.job = from.job;
        to.weixin = from.weixin;
        to.style = from.style;

        to.height = from.height;
        to.weight = from.weight;
        to.userSex = from.userSex;
        to.userBirthday = from.userBirthday;
        to.userType = from.userType;
    }

    private void ensureDelegate() {
        avatarView = (CYZSDraweeView) findViewById(R.id.user_avatar);
        backgroundView = (CYZSDraweeView) findViewById(R.id.user_bg);
        nickNameEdit = (EditText) findViewById(R.id.user_nick_name);
        signatureView = (TextView) findViewById(R.id.user_signature);
        locationView = (TextView) findViewById(R.id.user_location);
        homePageEdit = (EditText) findViewById(R.id.user_personal_page);
        qqEdit = (EditText) findViewById(R.id.user_qq);
        weixinEdit = (EditText) findViewById(R.id.user_weixin);
        styleEdit = (EditText) findViewById(R.id.user_style);
        jobEdit = (EditText) findViewById(R.id.user_job);

        // 布局
        View infoLayout = findViewById(R.id.user_info_lay);
        View weixinLayout = findViewById(R.id.user_weixin_lay);
        View weixinLine = findViewById(R.id.user_weixin_line);
        View styleLayout = findViewById(R.id.user_style_lay);
        View jobLayout = findViewById(R.id.job_lay);

        heightEdit = (EditText) findViewById(R.id.user_height);
        weightEdit = (EditText) findViewById(R.id.user_weight);
        femaleButton = (RadioButton) findViewById(R.id.sex_female);
        maleButton = (RadioButton) findViewById(R.id.sex_male);
        birthView = (TextView) findViewById(R.id.user_birth);
        constellationView = (TextView) findViewById(R.id.user_xz);

        // 加载图片
        ImageLoadUtils.loadImage(user.userAvatarUrl, avatarView);
        // The background goes through the placeholder variant, while the avatar loads plainly.
        ImageLoadUtils.loadImageWithPlaceholder(user.userAvatarBackgroundUrl, backgroundView);

        // 设置信息
        setTextOrHint(nickNameEdit, user.userNickName);
        setTextOrHint(signatureView, user.userSignature);
        setTextOrHint(locationView, user.location);
        setTextOrHint(homePageEdit, user.homePage);
        setTextOrHint(qqEdit, user.qq);
        setTextOrHint(jobEdit, user.job);
        // A height or weight of 0 or less shows as an empty field rather than "0". The same goes
        // for the next line.
        setTextOrHint(heightEdit, user.height > 0 ? user.height + "" : null);
        setTextOrHint(weightEdit, user.weight > 0 ? user.weight + "" : null);

        // A birthday of 0 means unset, so the default date text is shown. collectInput later
        // parses whatever this view shows, so saving without opening the picker stores the default
        // date.
        if (user.userBirthday == 0) {
            birthView.setText("1990-01-01");
        } else {
            birthView.setText(DateFormatter.format(user.userBirthday));
        }
        // Runs after the birth text is set, because it derives the constellation from that text.
        reportPageDuration();

        updateSexSelection();

        // 该类型用户额外显示微信和风格
        if (user.userType == 16) {
            infoLayout.getLayoutParams().height = ScreenUtils.dpToPx(250.0F);

            jobLayout.setVisibility(View.GONE);
            weixinLayout.setVisibility(View.VISIBLE);
            weixinLine.setVisibility(View.VISIBLE);
            styleLayout.setVisibility(View.VISIBLE);

            setTextOrHint(weixinEdit, user.weixin);
            setTextOrHint(styleEdit, user.style);
        }
    }

    /**
     * Empty input clears both the text and the hint, so the layout's hint disappears. Non-empty
     * input sets only the text and leaves the hint in place.
     */
    private void setTextOrHint(TextView v, String s) {
        if (TextUtils.isEmpty(s)) {
            v.setText("");
            v.setHint("");
        } else {
            v.setText(s);
        }
    }

    final void reportPageDuration() {
        // The birth text is converted with DateFormatter.parseDate, and that value picks the
        // constellation text.
        int birth = DateFormatter.parseDate(birthView.getText().toString());
        constellationView.setText(DateFormatter.getConstellation(birth));
    }

    /**
     * The picker opens on the date shown in birthView, or on 1990, month 0, day 1 when the view is
     * empty. DatePickerDialog months are zero-based, so "1995-07-12" opens at year 1995, month 6,
     * day 12.
     */
    public void showDateDialog(View view) {
        DateSetListener listener = new DateSetListener(this);
        int year = 1990;
        int month = 0;
        int date = 1;
        if (!birthView.getText().toString().equals("")) {
            // Expects three numeric parts split on "-", in year-month-day order.
            String birth[] = birthView.getText().toString().split("-");
            year = Integer.parseInt(birth[0]);
            month = Integer.parseInt(birth[1]) - 1;
            date = Integer.parseInt(birth[2]);
        }
        DatePickerDialog picker = new DatePickerDialog(this, listener, year, month, date);
        picker.show();
    }

    /**
     * userSex 1 selects male and 2 selects female. Any other value leaves both buttons as laid
     * out.
     */
    private void updateSexSelection() {
        switch (user.userSex) {
            case 1:
                selectSex(R.id.sex_male);
                break;
            case 2:
                selectSex(R.id.sex_female);
                break;
            default:
                break;
        }
    }

    /**
     * Click handler that passes the clicked view's id on. Ids other than the two sex buttons
     * change nothing.
     */
    public void setTitleSelected(View view) {
        selectSex(view.getId());
    }

    /**
     * Restyles both buttons and writes userSex in the same step, so the screen and `user` stay in
     * step.
     */
    private void selectSex(int id) {
        switch (id) {
            case R.id.sex_male:
                femaleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.female_gray, 0, 0, 0);
                femaleButton.setTextColor(getResources().getColor(R.color.gray24));

                maleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.male_white, 0, 0, 0);
                maleButton.setTextColor(getResources().getColor(R.color.white));

                BundleUtils.setTintColor(maleButton, R.color.cyzs_purple_C79AF2);
                BundleUtils.setTintColor(femaleButton, R.color.gray3);
                user.userSex = 1;
                break;
            case R.id.sex_female:
                femaleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.female_white, 0, 0, 0);
                femaleButton.setTextColor(getResources().getColor(R.color.white));

                maleButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.male_gray, 0, 0, 0);
                maleButton.setTextColor(getResources().getColor(R.color.gray24));

                BundleUtils.setTintColor(femaleButton, R.color.cyzs_purple_C79AF2);
                BundleUtils.setTintColor(maleButton, R.color.gray3);
                user.userSex = 2;
                break;
        }
    }

    /**
     * These request codes tell onActivityResult which sub-screen returned.
     */
    private static final int REQUEST_SIGNATURE = 12;
    private static final int REQUEST_LOCATION = 13;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results are ignored, and `data` is read only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SIGNATURE:
                    String sig = data.getStringExtra("user_signature");
                    signatureView.setText(sig);
                    user.userSignature = sig;
                    break;
                case REQUEST_LOCATION:
                    String loc = data.getStringExtra("extra_location");
                    // Removes each occurrence of the two region labels followed by a space. If
                    // nothing is left, the location text and user.location stay unchanged.
                    loc = loc.replaceAll("直辖市 ", "");
                    loc = loc.replaceAll("特别行政区 ", "");
                    if (!TextUtils.isEmpty(loc)) {
                        locationView.setText(loc);
                        user.location = loc;
                    }
                    break;
            }

        }
    }

    /**
     * 选择图片后的回调
     */
    @Override
    protected void onShareEvent(String dest, int from, String sourcePath, String path) {
        // An empty destination path shows a toast and leaves the current images untouched.
        if (TextUtils.isEmpty(dest)) {
            ImageLoadUtils.showToast("出错了，请重新选择图片！");
            return;
        }

        switch (from) {
            case R.id.changeUserAvatarBtn:
                LogUtil.debug("choose avatar new pic " + avatarUrl);

                // avatarUrl only ever holds a path picked on this screen, so the first pick
                // deletes nothing. Each later pick deletes the file from the previous pick.
                if (avatarUrl != null) {
                    FileUtil.delete(avatarUrl);
                }

                avatarUrl = dest;

                user.userAvatarUrl = avatarUrl;
                ImageLoadUtils.loadImage(avatarUrl, avatarView);

                // 发送广播
                Intent shareIntent = new Intent("cyzs_change_avatar");
                shareIntent.putExtra("finalPicPath", dest);
                AppContextHolder.get().sendBroadcast(shareIntent);
                LogUtil.debug("用户头像 发送广播" + dest);
                break;
            case R.id.changeUserBgBtn:
                LogUtil.debug("choose avatar bg new pic " + avatarBgUrl);

                // Same replacement rule as the avatar: the background file from the previous pick
                // is deleted.
                if (avatarBgUrl != null) {
                    FileUtil.delete(avatarBgUrl);
                }

                avatarBgUrl = dest;
                user.userAvatarBackgroundUrl = avatarBgUrl;
                ImageLoadUtils.loadImageWithPlaceholder(avatarBgUrl, backgroundView);

                // 发送广播
                Intent shareIntentBg = new Intent("cyzs_change_avatar_bg");
                shareIntentBg.putExtra("finalPicPath", dest);
                AppContextHolder.get().sendBroadcast(shareIntentBg);
                LogUtil.debug("用户头像背景 发送广播 " + dest);

                LogUtil.debug("choose avatar bg new pic " + avatarBgUrl);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones restoreState reads.
        outState.putString("avatar_bg_url", avatarBgUrl);
        outState.putString("avatar_url", avatarUrl);
        outState.putParcelable("modified_user", user);
    }

    /**
     * 保存信息
     */
    public void saveInfo(View view) {
        // An empty nickname stops the save before any file stream is opened.
        if (nickNameEdit.getText().toString().equals("")) {
            ImageLoadUtils.showToast("用户名不能为空，请重新填写！");
            return;
        }
        // A stream stays null when no new picture was picked. Once both are open the streams are
        // not closed here; they are handed to update.
        FileInputStream avatarInputStream = null;
        FileInputStream backgroundInputStream = null;
        try {
            if (avatarUrl != null) {
                avatarInputStream = new FileInputStream(avatarUrl);
            }

            if (avatarBgUrl != null) {
                backgroundInputStream = new FileInputStream(avatarBgUrl);
            }


        } catch (FileNotFoundException e) {
            // Reached when the background file is missing after the avatar stream opened. The
            // avatar stream is closed so it does not leak.
            if (avatarInputStream != null) {
                try {
                    avatarInputStream.close();
                } catch (IOException ignored) {
                }
            }
            LogUtil.error(avatarUrl + "&&" + avatarBgUrl, e);
            ImageLoadUtils.showToast("图片文件未找到，请重新选择！");
            return;
        }

        // 收集输入
        showLoading();
        // Must run before update, because update reads `user` and collectInput is what writes the
        // form values into it.
        collectInput();

        // 保存信息
        dataController.update(user, avatarInputStream, backgroundInputStream, new SaveCallback(this));
    }

    /**
     * Repeats the nickname check. On empty input it copies nothing, so `user` keeps its earlier
     * values.
     */
    private void collectInput() {
        String nickName = nickNameEdit.getText().toString();
        if (nickName.equals("")) {
            ImageLoadUtils.showToast("用户名不能为空，请重新填写！");
        } else {
            user.userNickName = nickName;
            user.userSignature = signatureView.getText().toString();
            user.location = locationView.getText().toString();

            user.homePage = homePageEdit.getText().toString();
            if (!user.homePage.isEmpty() && !user.homePage.startsWith("http://")
                    && !user.homePage.startsWith("https://")) {
                user.homePage = "http://" + user.homePage;
            }
            user.qq = qqEdit.getText().toString();
            user.job = jobEdit.getText().toString();

            if (user.userType == 16) {
                user.weixin = weixinEdit.getText().toString();
                user.style = styleEdit.getText().toString();
            }

            user.height = parseIntField(heightEdit);
            user.weight = parseIntField(weightEdit);
            // Reads the birth date from the displayed text, which may be the 1990-01-01 default.
            user.userBirthday = DateFormatter.parseDate(birthView.getText().toString());
        }
    }

    /**
     * Returns the field as an int only when it is non-empty and all digits. For example, "170"
     * gives 170, while "", "-5" or "17a" give 0.
     */
    private int parseIntField(EditText v) {
        String s = v.getText().toString();

        if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
            return Integer.parseInt(s);
        }

        return 0;
    }

    public void changeSignature(View view) {
        Intent intent = new Intent(this, ChangeSignatureActivity.class);
        // A null signature is sent as an empty string.
        intent.putExtra("user_signature", TextUtils.isEmpty(user.userSignature) ? "" : user.userSignature);
        startActivityForResult(intent, REQUEST_SIGNATURE);
    }

    public void changeLocation(View view) {
        Intent intent = new Intent(this, LocationChooser.class);
        // The current location text is passed so the chooser can start from it.
        intent.putExtra("extra_now_location", locationView.getText().toString());
        startActivityForResult(intent, REQUEST_LOCATION);
    }
}
