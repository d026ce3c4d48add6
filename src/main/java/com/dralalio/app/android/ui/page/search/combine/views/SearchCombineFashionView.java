/*
 * Shows one fashion entry in the combined results: an image, a title with the keyword highlighted,
 * and click and collect counts. Children are looked up once in the constructor. Each bind refills
 * them, adjusts the padding for the first row and replaces the click listener.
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
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

public class SearchCombineFashionView extends FrameLayout {


    public SearchCombineFashionView(Context context) {
        super(context);
        initViews();
    }

    public SearchCombineFashionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.search_combine_fashion, this);

        container = findViewById(R.id.search_combine_fashion_container);

        image = (CYZSDraweeView) findViewById(R.id.fashion_image);

        titleText = (TextView) findViewById(R.id.fashion_title);

        clickText = (TextView) findViewById(R.id.fashion_click);

        collectText = (TextView) findViewById(R.id.fashion_collect);

        highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_1));

        // Computed once in pixels and reused by every bind.
        padding = ScreenUtils.dpToPx(10.0F);
    }

    public void bind(CombineItem item, String keyword, boolean first) {
        this.item = item;
        this.keyword = keyword;
        highlightText(titleText, item.itemTitle);
        // Requests the item image with a size argument of 400, twice the 200 used for goods
        // thumbnails.
        ImageLoadUtils.loadImageSized(this.item.image, image, 400);
        clickText.setText(String.valueOf(item.clickCount));
        collectText.setText(String.valueOf(item.collectCount));
        // The first row drops its bottom padding and later rows are padded on all sides, so a
        // recycled first row gets its padding back.
        if (first) {
            container.setPadding(padding, padding, padding, 0);
        } else {
            container.setPadding(padding, padding, padding, padding);
        }
        // A new listener on each bind ties clicks to the current item.
        setOnClickListener(new FashionClickListener(this, item));
    }

    /**
     * Highlights the same way as the community row: only the first case-insensitive match is
     * coloured. For example, "Spring Trends" with "TREND" matches at 7, so the span covers 7 to
     * 12. An empty keyword or no match sets plain text.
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

    private CYZSDraweeView image;

    private TextView titleText;

    private TextView clickText;

    private TextView collectText;

    private ForegroundColorSpan highlightSpan;

    private CombineItem item;
    /**
     * Keyword of the last bind, read by highlightText.
     */
    private String keyword;
    private int padding;

}
