/*
 * Clickable row that shows one ContentImageLink's text; clicks go through LinkClickHandler, which
 * reads the package-private link field.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.ContentImageLink;

public class LinkView extends LinearLayout {

    private TextView linkTextView;
    ContentImageLink link;

    public LinkView(Context context) {
        super(context);
    }

    public LinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text view lookup and the click listener are set up only here. The view must therefore be
     * inflated from a layout holding item_name_tv before setLink is called; if it is built in
     * code, linkTextView stays null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    private void bindViews() {
        linkTextView = (TextView) findViewById(R.id.item_name_tv);
        setOnClickListener(new LinkClickHandler(this));
    }

    public void setLink(ContentImageLink link) {
        // Setting the same instance again does nothing.
        if (this.link == link) {
            return;
        }

        this.link = link;

        linkTextView.setText(link.content);
    }
}
