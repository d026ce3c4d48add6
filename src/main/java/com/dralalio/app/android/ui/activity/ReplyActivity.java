/*
 * Lets the user write a message to another user, optionally as a reply to a comment, with smileys
 * and at most one attached picture. onCreate reads the target user id and comment from the intent
 * and wires up the input views. confirm sends the text, the open picture stream and the comment id
 * through UserController. The activity owns pictureStream: it closes the old stream when a new
 * picture is chosen and again in onDestroy.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.EventTracker;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ResizeRelativeLayout;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.reply_info)
public class ReplyActivity extends BaseActivity {

    private CYZSComment comment;

    @InjectView(R.id.root_lay)
    ResizeRelativeLayout rootLayout;

    @InjectView(R.id.title_text)
    TextView titleText;

    @InjectView(R.id.edit_text)
    EditText editText;

    @InjectView(R.id.expression)
    ImageView expressionButton;

    @InjectView(R.id.picture)
    ImageView pictureButton;

    @InjectView(R.id.dp_img)
    ImageView selectedPictureView;

    @InjectView(R.id.cancel_img)
    ImageView cancelPictureView;

    @InjectView(R.id.enter_lay)
    View enterLay;

    SmileyPicker smileyPicker;

    String userId;

    private UserController userController;

    FileInputStream pictureStream = null;

    int pictureCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The extras are read and slide-back is disabled before super.onCreate, but the injected
        // views are only touched after it, once the layout is set.
        disableSlideBack();
        this.userController = new UserController(this);

        Intent intent = getIntent();

        this.userId = intent.getStringExtra("view_user_Id");
        this.comment = ((CYZSComment)intent.getSerializableExtra("view_comment"));
        super.onCreate(savedInstanceState);

        // The input area takes half the screen height minus 50dp; for example, 1920 px at density
        // 3 gives 960 - 150 = 810 px. The smiley picker gets exactly half the screen height.
        this.enterLay.getLayoutParams().height = (AppContext.screenHeight / 2 - ScreenUtils.dpToPx(50.0F));

        ImageLoadUtils.showSoftInput(this, this.editText);

        this.smileyPicker = ((SmileyPicker)findViewById(R.id.smiley_lay));
        this.smileyPicker.bindEditText(this.editText);
        this.smileyPicker.getLayoutParams().height = (AppContext.screenHeight / 2);

        this.rootLayout.setOnResizeListener(new ReplyResizeListener(this));

        if(this.comment != null) {
            this.titleText.setText("与" + this.comment.username + "的对话");
        }

        expressionButton.setOnClickListener(new ReplyExpressionClickListener(this));

        pictureButton.setOnClickListener(new ReplyPictureClickListener(this));

        cancelPictureView.setOnClickListener(new ReplyCancelPictureClickListener(this));

        editText.setOnFocusChangeListener(new ReplyFocusChangeListener(this));

        editText.setOnClickListener(new ReplyEditClickListener(this));
    }

    public void confirm(View view) {

        if(this.editText.getText() != null) {

            new StringBuilder("---> 发表留言: ").append(this.editText.getText().toString());

            EventTracker.trackEvent("用户", "点击", "发表留言点击");

            // With no comment, null is sent as the comment id; otherwise the comment's commentId
            // is turned into a string. The result goes to ReplyCallback.
            this.userController.postMessage(this.userId, this.editText.getText().toString(), this.pictureStream, this.comment != null ? String.valueOf(this.comment.commentId) : null, new ReplyCallback(this));
        }
    }

    @Override
    protected final void onPictureSelected(String contentUri, int byteSize)
    {
        // An empty or null path only shows a toast and keeps any picture already chosen.
        if(TextUtils.isEmpty(contentUri)) {
            ImageLoadUtils.showToast("出错了，请重新选择图片！");
            return;
        }

        FileInputStream stream;
        try {
            // On FileNotFoundException the earlier picture and its preview are kept.
            stream = new FileInputStream(contentUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ImageLoadUtils.showToast("出错了，请重新选择图片！");
            return;
        }
        // The new stream is opened before the old one is closed, so the old stream is released
        // only once a replacement exists.
        closePictureStream();
        this.pictureStream = stream;

        this.selectedPictureView.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImageWithHolder(contentUri, this.selectedPictureView, null);

        this.pictureButton.setImageResource(R.drawable.picture_pressed_icon);
        this.cancelPictureView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        // The soft keyboard is hidden before the window goes away.
        ImageLoadUtils.hideSoftInput(this, this.editText);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        closePictureStream();
        super.onDestroy();
    }

    private void closePictureStream() {
        if (this.pictureStream != null) {
            try {
                // The field is set to null even if close throws, so the method can be called again
                // safely and a closed stream is never posted.
                this.pictureStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.pictureStream = null;
        }
    }

    public static void start(Context contex, String userId, CYZSComment comment) {

        Intent intent = new Intent(contex, ReplyActivity.class);

        intent.putExtra("view_user_Id", userId);
        intent.putExtra("view_comment", comment);

        contex.startActivity(intent);
    }

}
