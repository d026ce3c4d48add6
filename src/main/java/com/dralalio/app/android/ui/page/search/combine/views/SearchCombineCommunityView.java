/*
 * Shows one community entry in the combined results: a title with the keyword highlighted, a
 * description and three counters. The layout is inflated and its children are looked up once in
 * the constructor. bind then refills them for each item and replaces the click listener, so a
 * recycled view shows only the latest item.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.search.combine.a.CombineItem;
import com.dralalio.common.util.ScreenUtils;

public class SearchCombineCommunityView extends FrameLayout {

    public SearchCombineCommunityView(Context context) {
        super(context);
        initViews();
    }

    public SearchCombineCommunityView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.search_combine_community, this);

        container = findViewById(R.id.search_combine_container);

        titleText = (TextView) findViewById(R.id.combine_title);

        descText = (TextView) findViewById(R.id.combine_description);

        clickText = (TextView) findViewById(R.id.combine_click);

        collectText = (TextView) findViewById(R.id.combine_collect);

        moreText = (TextView) findViewById(R.id.combine_more);

        highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_1));

        // Computed once here and reapplied on every bind.
        padding = ScreenUtils.dpToPx(10.0F);
    }

    public void bind(CombineItem item, String keyword, boolean first) {
        this.item = item;
        this.keyword = keyword;
        highlightText(titleText, item.itemTitle);
        descText.setText(item.description);
        clickText.setText(String.valueOf(item.clickCount));
        // Here collectText shows praiseCount and moreText shows replyCount.
        collectText.setText(String.valueOf(item.praiseCount));
        moreText.setText(String.valueOf(item.replyCount));
        // The first row gets the corner_all background. Other rows are made transparent, so a
        // recycled first row loses the rounded background.
        if (first) {
            container.setBackgroundResource(R.drawable.corner_all);
        } else {
            container.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        // Padding is set after the background because setting a background drawable can replace
        // the view's padding.
        container.setPadding(padding, padding, padding, padding);
        setOnClickListener(new CommunityClickListener(this, item));
    }

    /**
     * Colours the first case-insensitive match of keyword. For example, text "Denim Jacket" with
     * keyword "jack" matches at 6, so the span covers 6 to 10, "Jack". Later matches stay plain,
     * and an empty keyword or no match sets the text unchanged.
     */
    private void highlightText(TextView textView, String text) {
        if (!TextUtils.isEmpty(keyword)) {
            String lowerCaseText = text.toLowerCase();
            String lowerCaseKeyword = keyword.toLowerCase();
            SpannableString span = new SpannableString(text);
            int index = lowerCaseText.indexOf(lowerCaseKeyword);
            if (index >= 0) {
                span.setSpan(highlightSpan, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(span);
            } else {
                textView.setText(text);
            }
        } else {
            textView.setText(text);
        }
    }

    private View container;

    private TextView titleText;

    private TextView descText;

    private TextView clickText;

    private TextView collectText;

    private TextView moreText;

    private ForegroundColorSpan highlightSpan;
    private CombineItem item;
    /**
     * Keyword of the last bind, read by highlightText.
     */
    private String keyword;
    private int padding;

}
