/*
 * Bottom chat input bar that inflates R.layout.bottom_chat and switches the area below the text
 * field among three states: soft keyboard, smiley picker and an extra panel view. The host
 * supplies the SmileyPicker, the panel view, the send and add handlers and an optional keyboard
 * callback through setters; while the picker or panel is unset, its toggle does nothing.
 * setPanelMode is the central switch: it calls toggleEmojiPanel and togglePanel and tracks
 * panelVisible. Opened panels are sized to keyboardHeight, a value persisted in AppConfig. Typing,
 * focus and icon clicks are wired in init to listener objects built with a reference to this
 * widget.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.BooleanCallback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.smiley.SmileyParser;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

public class ChatSmileyCommentWidget extends LinearLayout {
    /**
     * True while the smiley picker or extra panel is meant to be open instead of the keyboard.
     * setPanelMode sets it, and it is cleared when the edit field gains focus.
     */
    public boolean panelVisible;
    public ImageView displayExpression;
    public ImageView displayAdd;
    /**
     * Camera button; hidden unless a screen (the smart assistant) shows it.
     */
    public ImageView displayCamera;
    private View oldLayout;
    EditText editText;
    private ShapeTextView sendButton;
    private View panelView;
    private View extraView;
    SmileyPicker smileyPicker;
    /**
     * Height in pixels given to whichever panel opens. It is read from the AppConfig key
     * "keyboard_height" or, if absent, set to half the screen height (a 1920 px screen gives 960).
     */
    private int keyboardHeight;
    Context context;
    /**
     * When non-null, showKeyboard defers opening the keyboard by 100 ms instead of opening it at
     * once.
     */
    BooleanCallback keyboardListener;

    public ChatSmileyCommentWidget(Context context) {
        super(context);
        keyboardHeight = AppConfig.getInstance().getIntOrDefault("keyboard_height", AppContext.getScreenHeight() / 2);
        this.context = context;
        init();

    }

    public ChatSmileyCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyboardHeight = AppConfig.getInstance().getIntOrDefault("keyboard_height", AppContext.getScreenHeight() / 2);
        this.context = context;
        init();
    }

    public ChatSmileyCommentWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        keyboardHeight = AppConfig.getInstance().getIntOrDefault("keyboard_height", AppContext.getScreenHeight() / 2);
        this.context = context;
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_chat, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        oldLayout = view.findViewById(R.id.old_lay);
        displayExpression = (ImageView) view.findViewById(R.id.display_expression);
        displayAdd = (ImageView) view.findViewById(R.id.display_add);
        displayCamera = (ImageView) view.findViewById(R.id.display_camera);
        displayCamera.setVisibility(View.GONE);
        editText = (EditText) view.findViewById(R.id.edit);
        // OR-ing the flag keeps the layout's existing input type bits and only adds
        // no-suggestions.
        int inputType = editText.getInputType();
        inputType|= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        editText.setInputType(inputType);
        sendButton = (ShapeTextView) view.findViewById(R.id.send);
        // Focus is parked on the outer layout so the edit field does not start focused.
        oldLayout.setFocusable(true);
        oldLayout.setFocusableInTouchMode(true);
        oldLayout.requestFocus();
        panelVisible = false;
        // Send starts disabled while the field is empty.
        disableSend();
        displayExpression.setOnClickListener(new EmojiClickListener(this));
        editText.setOnFocusChangeListener(new EmojiFocusListener(this));
        editText.addTextChangedListener(new InputTextWatcher(this));
        editText.setOnClickListener(new InputClickListener(this));
    }


    /**
     * Binds the picker to the edit field and starts it hidden. Passing null leaves the emoji
     * switch a no-op.
     */
    public void setSmileyPicker(SmileyPicker smileyPicker) {
        this.smileyPicker = smileyPicker;
        if (this.smileyPicker != null) {
            this.smileyPicker.setTargetEditText(editText);
            this.smileyPicker.setVisibility(View.GONE);
        }
    }

    public void setSendButtonState(boolean enable) {// 底部发送按钮颜色
        // A colour of 0 is fully transparent. Enabled is therefore a filled purple button with no
        // border, and disabled is a gray outline with no fill.
        if (enable) {
            enableSend();
            sendButton.setStrokeColor(0);
            sendButton.setFillColor(getResources().getColor(R.color.cyzs_purple_C79AF2));
            sendButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            disableSend();
            sendButton.setStrokeColor(getResources().getColor(R.color.cyzs_gray_999999));
            sendButton.setFillColor(0);
            sendButton.setTextColor(getResources().getColor(R.color.cyzs_gray_999999));
        }
    }

    void onEmojiClicked(View view) {// 切换表情 还是切换键盘的图标
        // A visible picker means the user is switching back to the keyboard; otherwise the picker
        // opens. Nothing happens without a picker.
        if (smileyPicker != null) {
            if (smileyPicker.isShown()) {
                setPanelMode(true, false);
            } else {
                setPanelMode(false, true);
            }
        }
    }

    public void setPanelMode(boolean showKeyboard, boolean showSmiley) {// 弹出键盘 表情面板 扩展图标面板
        // (true, any) closes both panels and shows the keyboard; (false, true) opens the smiley
        // picker; (false, false) opens the extra panel. Each opening branch closes the other
        // panel, so at most one is open.
        if (showKeyboard) {
            panelVisible = false;
            toggleEmojiPanel(false);
            togglePanel(false);
            showKeyboard();
        } else {
            panelVisible = true;
            if (showSmiley) {
                toggleEmojiPanel(true);
                togglePanel(false);
            } else {
                toggleEmojiPanel(false);
                togglePanel(true);
            }
        }
    }

    void onEmojiFocusChanged(View v, boolean hasFocus) {// 切换表情按钮图标
        // The icon resets to the emotion image on every focus change, gain or loss. Only gaining
        // focus also closes the picker and the panel.
        displayExpression.setImageResource(R.drawable.keyboard_emotion);
        if (hasFocus) {
            panelVisible = false;
            if (smileyPicker != null && smileyPicker.isShown()) {
                smileyPicker.setVisibility(View.GONE);
            }
            togglePanel(false);
        }
    }

    public void showExtraView() {
        if (extraView != null) {
            extraView.setVisibility(View.VISIBLE);
        }
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    public void insertSmiley(String smiley) {// 插入表情
        String smileyLeft = editText.getText().toString();
        // The smiley is appended to the end of the whole text, not at the cursor. For text "hi"
        // and smiley string s, the combined plain string "hi"+s is re-parsed into spans sized to
        // the field's text size, and the caret then moves to the end.
        if (!editText.getText().toString().isEmpty()) {
            smileyLeft = editText.getText() + "";
            smiley = smileyLeft + smiley;
        }
        CharSequence content = SmileyParser.replaceWithSpans(smiley, (int) editText.getTextSize());
        editText.setText(content);
        editText.setSelection(editText.getText().toString().isEmpty() ? 0 : editText.getText().length());
    }

    public void setOnSendClickListener(DebouncedClickListener sendClickListener) {
        sendButton.setOnClickListener(new SendClickListener(this,sendClickListener));
    }

    /**
     * Stores the height both in the field and in AppConfig, so later instances start with it
     * instead of the half-screen default.
     */
    public void setKeyboardHeight(int height) {
        keyboardHeight = height;
        AppConfig.getInstance().putInt("keyboard_height", height);
    }

    public void clearInput() {
        editText.setText("");
    }

    public void setExtraView(View extraView) {
        this.extraView = extraView;
    }

    public void hideKeyboard() {// 影藏键盘
        ImageLoadUtils.hideSoftInput(context, editText);
    }

    public void showKeyboard() {// 弹出键盘
        if (keyboardListener != null) {
            editText.postDelayed(new DelayedKeyboardShower(this),100);
        } else {
            ImageLoadUtils.showSoftInput(context, editText);
        }
    }

    public void disableSend() {// 禁用底部的发送表情的按钮
        sendButton.setEnabled(false);
    }

    public void enableSend() {// 激活底部的发送表情的按钮
        sendButton.setEnabled(true);
    }

    public void setOnAddClickListener(View.OnClickListener listener) {
        displayAdd.setOnClickListener(new AddClickListener(this,listener));
    }

    public void setKeyboardListener(BooleanCallback callback) {
        keyboardListener = callback;
    }

    public void setPanelView(View panelView) {
        this.panelView = panelView;
    }

    public void togglePanel(boolean toggleOpen) {// 切换面板
        if (panelView != null) {
            if (toggleOpen) {
                hideKeyboard();
                // The panel is sized to keyboardHeight before being shown, so it fills the space
                // the hidden keyboard leaves. showPanelDelayed then schedules PanelShowRunnable
                // after 200 ms.
                panelView.getLayoutParams().height = keyboardHeight;
                panelView.setVisibility(View.VISIBLE);
                showPanelDelayed();
                displayAdd.setImageResource(R.drawable.keyboard_icon);// 切成键盘图标
            } else {
                panelView.setVisibility(View.GONE);
                displayAdd.setImageResource(R.drawable.keyboard_addition);
            }
        }
    }

    public void toggleEmojiPanel(boolean toggleOpen) {// 切换表情面板
        if (smileyPicker != null) {
            if (toggleOpen) {
                hideKeyboard();
                smileyPicker.getLayoutParams().height = keyboardHeight;
                smileyPicker.setVisibility(View.VISIBLE);
                showPanelDelayed();
                displayExpression.setImageResource(R.drawable.keyboard_icon);
            } else {
                smileyPicker.setVisibility(View.GONE);
                displayExpression.setImageResource(R.drawable.keyboard_emotion);
            }
        }
    }

    /**
     * Both toggle methods post through panelView, so a panel view must be set before the smiley
     * picker opens.
     */
    private void showPanelDelayed() {
        panelView.postDelayed(new PanelShowRunnable(this),200);// 200ms
    }

}
