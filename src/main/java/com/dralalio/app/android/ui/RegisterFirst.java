/*
 * Sets up the first registration step, where the user picks an avatar and a cover picture before
 * moving on. On creation it makes sure the shared AppContext.user exists and gives it fresh input
 * streams over the default avatar and cover drawables. Later picks arrive through onImageResult,
 * which swaps in a stream for the chosen file and shows a preview. goToRegisterSecond then carries
 * the redirect flag into RegisterSecond. The streams live on the shared user object, so each
 * replacement closes the stream it displaces.
 */
package com.dralalio.app.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.util.AppLog;
import com.dralalio.app.android.util.BitmapUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.widget.CircleImageView;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 注册界面 ui
 *
 */
@ContentView(R.layout.register_first)
public class RegisterFirst extends BaseActivity {

    @InjectView(R.id.cover)
    ImageView coverImage;

    @InjectView(R.id.reg_camera_btn)
    CircleImageView cameraButton;

    @InjectView(R.id.reg_txt)
    View regText;

    /**
     * Whether the flow should open the main screen once registration finishes. It is read from the
     * launching intent, defaults to true, and is passed on unchanged to the next step.
     */
    private boolean redirectToMain = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        redirectToMain = intent.getBooleanExtra("login_redirect_main_extras", true);
        AppConfig.getInstance(this).clearTempData();

        // init the CYZSUser
        if (AppContext.user == null) {
            // A new user object is made only when none exists. An existing one is reused, so
            // fields set earlier survive while its two picture streams are reset below.
            AppContext.user = new CYZSUser();
        }

        // 设置默认的头像背景
        closeStream(AppContext.user.userAvatarBackgroundStream);
        // The previous background stream is closed before being replaced by one over the default
        // cover drawable, so reopening this screen does not leave the old stream open.
        AppContext.user.userAvatarBackgroundStream = BitmapUtils.openResourceStream(this, R.drawable.default_cover);

        // 设置默认的头像
        closeStream(AppContext.user.userAvatarStream);
        // The avatar gets the same treatment, this time with the default avatar drawable.
        AppContext.user.userAvatarStream = BitmapUtils.openResourceStream(this, R.drawable.default_avatar);

        // 设置初始化photoSource
        cameraButton.setPhotoSource(5);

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
     * Closes a stream if one is present. A null stream is skipped and a close failure is only
     * logged, so callers can pass whatever the user currently holds.
     */
    private static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                AppLog.error("user avatar background error", e);
            }
        }
    }

    /** 进入第二步注册用户操作 */
    public void goToRegisterSecond(View view) {
        Intent intent = new Intent(getApplicationContext(), RegisterSecond.class);
        intent.putExtra("login_redirect_main_extras", redirectToMain);
        startActivity(intent);
    }

    /**
     * Handles a picked image, where photoSource is the id of the view that asked for it. The
     * camera button or avatarBtn replace the avatar, and coverBtn or cover replace the cover. A
     * null path or any other id changes nothing.
     */
    @Override
    protected final void onImageResult(String photoPath, int photoSource) {
        if (photoPath != null) {

            switch (photoSource) {
            case R.id.reg_camera_btn:
            case R.id.avatarBtn:
                // If the file cannot be opened, the error is logged and the current avatar and
                // preview are kept.
                FileInputStream avatarStream;
                try {
                    // The new file is opened before the old stream is closed, so a missing file
                    // leaves the current avatar stream and preview in place.
                    avatarStream = new FileInputStream(photoPath);
                } catch (FileNotFoundException e) {
                    AppLog.error( "user avatar background error", e);
                    break;
                }
                if (AppContext.user.userAvatarStream != null) {
                    try {
                        AppContext.user.userAvatarStream.close();
                    } catch (IOException e) {
                        AppLog.error("user avatar background error", e);
                    }

                }
                AppContext.user.userAvatarStream = avatarStream;
                // The preview is loaded from the path, not from the stream just stored; the stream
                // stays open on the user object.
                ImageLoadUtils.loadImage(photoPath, cameraButton);

                // 设置相机标题文字消失
                regText.setVisibility(View.GONE);
                break;
            case R.id.coverBtn:
            case R.id.cover:
                FileInputStream coverStream;
                try {
                    // As with the avatar, the old cover stream is closed only after the new file
                    // opened successfully. The preview goes to coverImage with no placeholder.
                    coverStream = new FileInputStream(photoPath);
                } catch (FileNotFoundException e) {
                    AppLog.error( "user avatar background error", e);
                    break;
                }
                if (AppContext.user.userAvatarBackgroundStream != null) {
                    try {
                        AppContext.user.userAvatarBackgroundStream.close();
                    } catch (IOException e) {
                        AppLog.error( "user avatar background error", e);
                    }
                }
                AppContext.user.userAvatarBackgroundStream = coverStream;
                ImageLoadUtils.loadImageWithHolder(photoPath, coverImage, null);
                break;
            }
        }
    }

	@Override
	protected final String getPageTitle() {
		return "注册头像背景信息页面";
	}
}
