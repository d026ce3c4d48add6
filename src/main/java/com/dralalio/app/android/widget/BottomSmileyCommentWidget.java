/*
 * A bottom comment bar with a text input and an emoji picker that takes turns with the soft
 * keyboard. initViews inflates the layout, finds the child views and attaches listener objects
 * that receive this widget. toggleSmiley switches between the picker and the keyboard, and sizes
 * the picker to the stored keyboard height so the bar stays at the same place. smileyVisible is
 * updated together with each show or hide of the picker here. The picker comes from the caller
 * through setSmileyPicker; until then the toggle methods do nothing. updateViewsVisibility shows
 * either the placeholder or the send and more buttons.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.BooleanCallback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.smiley.SmileyParser;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

public class BottomSmileyCommentWidget extends LinearLayout {
    private View rootView;
    private ImageView emojiButton;
    ImageView smileyToggle;

    /**
     * The context saved by the constructors, used for inflation and for the soft keyboard calls.
     */
    Context context;
    /**
     * When set, showKeyboard delays showing the keyboard instead of doing it at once.
     */
    BooleanCallback callback;

    private EditText secondaryInput;
    /**
     * Set to true or false here whenever the picker is shown or hidden by this class.
     */
    public boolean smileyVisible;
    EditText contentInput;
    SmileyPicker smileyPicker;

    private View inputPlaceholder;
    private View sendButton;
    private View moreButton;
    private ImageView voiceButton;
    private ImageView atButton;
    private View anchorView;

    private TextView sendText;
    private RelativeLayout bottomBar;

    /**
     * Read once per instance from AppSettings, defaulting to half the screen height;
     * setKeyboardHeight updates both this field and the stored value.
     */
    private int keyboardHeight = AppSettings.getInstance().getIntWithDefault("keyboard_height", AppContext.getScreenHeight() / 2);

    public BottomSmileyCommentWidget(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BottomSmileyCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BottomSmileyCommentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // Inflating with no parent ignores the root's XML layout params; addView then makes it
        // fill this widget.
        rootView = LayoutInflater.from(context).inflate(R.layout.smiley_bottom_layout, null);
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        inputPlaceholder = rootView.findViewById(R.id.replyEditText);
        sendButton = rootView.findViewById(R.id.chat_send_layout);
        moreButton = rootView.findViewById(R.id.chat_more_layout);

        emojiButton = (ImageView) rootView.findViewById(R.id.smileyButton);
        voiceButton = (ImageView) rootView.findViewById(R.id.chat_more_img);
        secondaryInput = (EditText) rootView.findViewById(R.id.editTextRecordState);
        // The no-suggestions flag is OR-ed in, so the input type set in the layout is kept.
        secondaryInput.setInputType(secondaryInput.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        smileyToggle = (ImageView) rootView.findViewById(R.id.replyBottomSmiley);
        atButton = (ImageView) rootView.findViewById(R.id.chat_at_img);
        contentInput = (EditText) rootView.findViewById(R.id.editText);
        contentInput.setInputType(contentInput.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        sendText = (TextView) rootView.findViewById(R.id.sendButton);
        bottomBar = (RelativeLayout) rootView.findViewById(R.id.bottomLine);

        // The placeholder asks for focus so that the content input is not the focused field at
        // start.
        inputPlaceholder.setFocusable(true);
        inputPlaceholder.setFocusableInTouchMode(true);
        inputPlaceholder.requestFocus();
        smileyVisible = false;

        emojiButton.setOnClickListener(new SmileyButtonClickListener(this));

        secondaryInput.setOnFocusChangeListener(new CommentEditFocusListener(this));

        secondaryInput.setOnClickListener(new CommentOpenClickListener(this));

        smileyToggle.setOnClickListener(new CommentActionClickListener(this));

        contentInput.setOnFocusChangeListener(new CommentFocusChangeHandler(this));

        contentInput.setOnClickListener(new SmileyPanelCloseListener(this));

        // false means "not focused", so the placeholder shows unless the input already holds text.
        updateViewsVisibility(false);

    }

    /**
     * The picker inserts into contentInput and starts hidden; passing null makes the toggle and
     * hide methods skip the picker.
     */
    public void setSmileyPicker(SmileyPicker picker) {
        smileyPicker = picker;
        if (smileyPicker != null) {
            smileyPicker.setTargetEditText(contentInput);
            smileyPicker.setVisibility(View.GONE);
        }
    }

    /**
     * If the picker is showing, hide it and bring the keyboard back; otherwise hide the keyboard,
     * give the picker the keyboard's height and show it. DelayedPanelRunnable is posted 200ms
     * later.
     */
    final void toggleSmiley(View view) {
        if (null != smileyPicker) {
            if (smileyPicker.isShown()) {
                smileyVisible = false;
                smileyPicker.setVisibility(View.GONE);
                smileyToggle.setImageResource(R.drawable.chat_bottom_smile);
                showKeyboard();
            } else {
                smileyVisible = true;
                hideKeyboard();
                smileyToggle.setImageResource(R.drawable.chat_bottom_keyboard);
                // getLayoutParams() is non-null only once the picker has a parent, so the picker
                // must be attached before it is toggled open.
                smileyPicker.getLayoutParams().height = keyboardHeight;
                smileyPicker.setVisibility(View.VISIBLE);
                smileyPicker.postDelayed(new DelayedPanelRunnable(this), 200L);
            }
        }
    }

    /**
     * Always resets the icon to the smiley; the picker is hidden only when hideSmiley is true and
     * it is on screen.
     */
    final void updateSmileyIcon(View view, boolean hideSmiley) {
        smileyToggle.setImageResource(R.drawable.chat_bottom_smile);
        if (hideSmiley && smileyPicker != null
                && smileyPicker.isShown()) {
            smileyVisible = false;
            smileyPicker.setVisibility(View.GONE);
        }
    }

    public void showAnchorView() {
        if (anchorView != null)
            anchorView.setVisibility(View.VISIBLE);
    }

    public String getContent() {
        return contentInput.getText().toString();
    }

    /**
     * The text is turned into emoji spans at the input's current text size, and the cursor is set
     * to index content.length(); content must not be null.
     */
    public void setContent(String content) {
        contentInput.setText(SmileyParser.replaceWithSpans(content, (int) contentInput.getTextSize()));
        contentInput.setSelection(content.length());
    }

    public EditText getContentInput() {
        return contentInput;
    }

    /**
     * The given listener is wrapped in ForwardingClickListener together with this widget, not
     * attached directly.
     */
    public void setSendClickListener(DebouncedClickListener clickListener) {
        sendText.setOnClickListener(new ForwardingClickListener(this, clickListener));
    }

    /**
     * Storing the value lets later instances open the picker at this height from their first
     * toggle.
     */
    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        AppSettings.getInstance().putInt("keyboard_height", keyboardHeight);
    }

    public void resetSmileyIcon() {
        smileyToggle.setImageResource(R.drawable.chat_bottom_smile);
    }

    public void setAnchorView(View view) {
        anchorView = view;
    }

    /**
     * isShown() is true only if the picker and all its ancestors are visible, so this can differ
     * from smileyVisible.
     */
    public boolean isSmileyShowing() {
        return smileyPicker != null && smileyPicker.isShown();
    }

    public void hideSmiley() {
        smileyVisible = false;
        if (smileyPicker != null)
            smileyPicker.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        ImageLoadUtils.hideSoftInput(context, contentInput);
    }

    /**
     * With a callback set, showing is deferred 100ms through ShowKeyboardRunnable; without one,
     * the input takes focus, the keyboard opens and the send buttons appear at once.
     */
    public void showKeyboard() {
        if (null != callback) {
            contentInput.postDelayed(new ShowKeyboardRunnable(this), 100L);
        } else {
            contentInput.requestFocus();
            ImageLoadUtils.showSoftInput(context, contentInput);
            updateViewsVisibility(true);
        }
    }

    /**
     * Replaces the focus listener set in initViews with one that also delegates to the given
     * listener.
     */
    public void setInputFocusListener(View.OnFocusChangeListener listener) {
        contentInput.setOnFocusChangeListener(new DelegatingCommentFocusListener(this, listener));
    }

    public void setCallback(BooleanCallback callbackListener) {
        callback = callbackListener;
    }

    public void disableSend() {
        sendText.setEnabled(false);
    }

    public void enableSend() {
        sendText.setEnabled(true);
    }

    /**
     * The input counts as "in use" when focused or non-empty. In that case the placeholder is
     * hidden and send and more are shown; e.g. unfocused with empty text shows only the
     * placeholder.
     */
    public void updateViewsVisibility(boolean isFocused) {
        boolean contentNotEmpty = isFocused || !TextUtils.isEmpty(contentInput.getText());
        inputPlaceholder.setVisibility(contentNotEmpty ? View.GONE : View.VISIBLE);
        sendButton.setVisibility(contentNotEmpty ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(contentNotEmpty ? View.VISIBLE : View.GONE);
    }
}
