package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

/**
 * Web view that shows one text block of a post, given as HTML. Long presses are consumed, so no
 * selection menu comes up; the owner calls destroy() when the view is detached.
 */
public class WebTextView extends WebView {

    public WebTextView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setOnLongClickListener(new ConsumeLongClickListener(this));
    }

    /**
     * Replaces the shown content with the given HTML text.
     */
    public void setContent(String content) {
        loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}
