/*
 * Text view that applies a fixed 14 sp size and gray color in every constructor path. setHtmlText
 * passes the source string and the app context to the parser, then adds smiley spans before
 * setting the text.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.smiley.SmileyParser;

public class CYZSHtmlTextView extends TextView {

    public CYZSHtmlTextView(Context context) {
        this(context, null);
    }

    public CYZSHtmlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYZSHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because this runs after super, these values replace any textSize or textColor set
        // through XML attributes.
        initStyle(context);
    }

    private void initStyle(Context context) {
        setTextSize(14);
        setTextColor(context.getResources().getColor(R.color.cyzs_gray_333333));
    }


    public void setHtmlText(String sourceText) {
        // Parse the HTML, then replace smiley codes with images sized to the text
        d.a.a.c_2 mHtmlParser = new d.a.a.c_2();
        // getTextSize is in pixels, so smiley images follow the current rendered text size,
        // truncated to an int.
        setText(SmileyParser.addSmileySpans(mHtmlParser.a(sourceText, AppContext.instance), (int) getTextSize()));
    }

}
