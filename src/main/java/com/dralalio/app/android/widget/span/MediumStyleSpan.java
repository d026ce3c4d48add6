/*
 * Character span that sets the paint typeface to the one MediumTextView returns for the stored
 * context. With a null context the paint is left unchanged.
 */
package com.dralalio.app.android.widget.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.dralalio.app.android.widget.MediumTextView;

/**
 * Span that draws its text with the medium typeface.
 */
public class MediumStyleSpan extends CharacterStyle implements
        UpdateAppearance {

    private Context cxt;

    public MediumStyleSpan(Context context) {
        cxt = context;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (cxt != null) {
            tp.setTypeface(MediumTextView.getMediumTypeface(cxt));
        }
    }

}
