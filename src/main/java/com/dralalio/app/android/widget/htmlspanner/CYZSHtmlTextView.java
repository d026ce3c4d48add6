/*
 * Text view that sets a fixed 16 sp size, a dark grey colour and a red link colour taken from
 * resources, then shows HTML strings with smiley images. setHtml parses the markup with
 * Html.fromHtml and hands the spans to SmileyParser. LinkMovementMethod lets taps on the resulting
 * links be handled.
 */
package com.dralalio.app.android.widget.htmlspanner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.smiley.SmileyParser;

public class CYZSHtmlTextView extends AppCompatTextView {

    public CYZSHtmlTextView(Context context) {
        this(context, null);
        init();
    }

    public CYZSHtmlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public CYZSHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTextSize(16);
        setTextColor(0xff474747);
        setMovementMethod(LinkMovementMethod.getInstance());
        setLinkTextColor(AppContext.baseContext.getResources().getColor(R.color.txt_red1));
    }

    public void setHtml(String html) {
        // getTextSize returns pixels, so smiley images are sized to the rendered text height,
        // truncated to int.
        setText(SmileyParser.replaceWithSpans(Html.fromHtml(html), (int) getTextSize()));
    }
}
