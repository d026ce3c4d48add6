/*
 * Clickable text span that paints its text in a chosen color and sets the underline on or off. Its
 * own click handling only forwards the event to the analytics agent.
 */
package com.dralalio.app.android.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Clickable span that sets the text color and an optional underline.
 */
public class ColorClickableSpan extends ClickableSpan {
    private boolean underlined = true;
    /**
     * Both field defaults are overwritten by the only constructor.
     */
    private int color = 0xFF695BF3;

    public ColorClickableSpan(boolean isUnderlined, int color) {
        super();
        this.underlined = isUnderlined;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the link color and underline first; both are then overridden
        // here.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(underlined);
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
    }
}
