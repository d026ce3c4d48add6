/*
 * Underlines its text in a chosen color and thickness by calling a setUnderlineText(int, float)
 * method on TextPaint through reflection. If the lookup or the call throws, it falls back to a
 * plain underline.
 */
package com.dralalio.app.android.widget.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.dralalio.common.util.ScreenUtils;

import java.lang.reflect.Method;

public class UnderlineThicknessSpan extends CharacterStyle implements UpdateAppearance {

    private final int color;
    private final int thickness;

    public UnderlineThicknessSpan(int color, float fontDP) {
        this.color = color;
        // The thickness is converted from dp to whole pixels once, at construction.
        this.thickness = ScreenUtils.dpToPx(fontDP);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        try {
            // The method is looked up again on every draw.
            Method setUnderlineText = TextPaint.class
                    .getMethod("setUnderlineText", int.class, float.class);
            setUnderlineText.invoke(tp, color, thickness);
        } catch (Exception e) {
            tp.setUnderlineText(true); //下划线
        }
    }
}
