/*
 * Edits the user's nickname on a screen started with startForResult, which passes the current name
 * as the "extra_name" extra. onCreate reads that extra, inflates the layout and fills the views,
 * and only then attaches listeners. Saving goes from SaveNameClickListener to submitName and
 * saveName, which shows loading and calls UserController.modifyNickname with a SaveNameCallback.
 * On success that callback returns the name under "ret_name" and finishes the screen. Its failure
 * paths only hide loading, so the user can retry.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 用户名修改
 */
public class MySettingUserNameActivity extends BaseActivity {
    private TextView titleView;
    private TextView saveButton;
    /**
     * Package-private so that ClearTextClickListener can empty it directly.
     */
    EditText nameEdit;
    private View clearButton;

    private String originalName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);
        findViews();
        setupViews();
        // Listeners are attached after setupViews, so filling in the original name does not reach
        // the text watcher. setupViews calls updateClearButton itself instead.
        bindListeners();

    }

    private void readIntent() {
        Intent intent = getIntent();
        originalName = intent.getStringExtra("extra_name");
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.titleView);
        saveButton = (TextView) findViewById(R.id.saveButton);
        nameEdit = (EditText) findViewById(R.id.cqblue_clear_nameEditText);
        clearButton = findViewById(R.id.cqblue_clear_edit_clear);
    }

    private void bindListeners() {
        nameEdit.addTextChangedListener(new UserNameTextWatcher(this));
        saveButton.setOnClickListener(new SaveNameClickListener(this));
        clearButton.setOnClickListener(new ClearTextClickListener(this));
    }

    final void submitName() {
        String nameEditable = nameEdit.getText().toString();
        // Only an empty field is refused. A name made only of spaces still goes to the server.
        if (TextUtils.isEmpty(nameEditable)) {
            ImageLoadUtils.showToast("请输入昵称~");
        } else {
            saveName(nameEditable);
        }
    }

    private void saveName(String name) {
        showLoading();
        UserController.getInstance(this).modifyNickname(name, new SaveNameCallback(this));
    }

    private void setupViews() {
        titleView.setText("修改昵称");
        saveButton.setText("保存");
        nameEdit.setText(originalName);
        // Puts the cursor after the last character, for example at position 3 for "Tom".
        nameEdit.setSelection(originalName.length());
        updateClearButton();
    }

    final void updateClearButton() {
        clearButton.setVisibility(TextUtils.isEmpty(nameEdit.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * requestCode comes back to the parent's onActivityResult together with the "ret_name" extra
     * that is set on success.
     */
    public static void startForResult(Activity parent, String name, int requestCode) {
        Intent intent = new Intent(parent, MySettingUserNameActivity.class);
        intent.putExtra("extra_name", name);
        parent.startActivityForResult(intent, requestCode);
    }

}
