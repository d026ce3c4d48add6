/*
 * Shows the privacy policy text with agree and disagree buttons, and its onKey handler consumes
 * the back key. initViews binds the two buttons and then restyles the layout's own text. It
 * locates three fixed literals, colours the passage from the second literal up to the third one
 * black, and makes the first literal a purple span. Instances come from getInstance through the
 * Companion factory.
 */
package com.dralalio.app.android.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

import java.util.HashMap;

public final class PrivacyPolicyDialog extends BaseDialogStub implements DialogInterface.OnKeyListener {

    public static final PrivacyPolicyDialogFactory Companion = new PrivacyPolicyDialogFactory(null);

    private TextView contentText;
    private TextView agreeText;
    private TextView disagreeText;
    private HashMap viewCache;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    protected void initViews(@Nullable View content) {
        contentText = (TextView) (content != null ? content.findViewById(R.id.content_text) : null);
        agreeText = (TextView) (content != null ? content.findViewById(R.id.btn_agree) : null);
        disagreeText = (TextView) (content != null ? content.findViewById(R.id.btn_disagree) : null);

        if (agreeText != null) {
            agreeText.setOnClickListener(new PrivacyAgreeClickListener(this));
        }
        if (disagreeText != null) {
            disagreeText.setOnClickListener(new PrivacyDisagreeClickListener(this));
        }

        CharSequence content2 = contentText != null ? contentText.getText() : (CharSequence) null;
        // Each literal must occur in the text, because indexOf returns -1 for a missing one and a
        // negative span start makes setSpan throw.
        int linkBegin = content2 != null ? kotlin.text.StringsKt.indexOf(content2, "《用户隐私政策》", 0, false) : 0;
        // linkEnd adds the literal's length, so the span ends just after the whole first literal.
        int linkEnd = linkBegin + "《用户隐私政策》".length();

        int attentionBegin = content2 != null ? kotlin.text.StringsKt.indexOf(content2, "【请您注意】", 0, false) : 0;
        int attentionEnd = content2 != null ? kotlin.text.StringsKt.indexOf(content2, "如您对以上协议内容有任何疑问", 0, false) : 0;

        SpannableStringBuilder style = new SpannableStringBuilder(content2);
        // 设置特定样式
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), attentionBegin, attentionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new PrivacyPolicyLinkSpan(this, true, Color.parseColor("#9461DD")), linkBegin, linkEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if (contentText != null) {
            // LinkMovementMethod lets clickable spans in the text react to taps; without it the
            // link text would only be coloured.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (contentText != null) {
            contentText.setText(style);
        }
    }

    @Override
    public boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        // Returning true consumes the back key, and any other key returns false and keeps its
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 在弹出的对话框不能返回，只能同意或不同意
            return true;
        }
        return false;
    }

    public static final PrivacyPolicyDialog getInstance() {
        return Companion.create();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
