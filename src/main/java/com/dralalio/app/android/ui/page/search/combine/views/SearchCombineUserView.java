/*
 * Shows one user entry of the combined search results. Each entry has an avatar loaded at size
 * 200, a name and a description, and a tap action handled by UserClickListener. In the name and
 * the description, the first case-insensitive match of the search keyword is coloured with
 * default_teal_color. initViews runs from both constructors; it inflates the layout and caches the
 * child views and a 10dp padding. bindData fills those views and sets the padding and the click
 * listener.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * 达人
 */
public class SearchCombineUserView extends FrameLayout {

    private CombineItem group;
    private String keyword;

    private View contentView;
    private CYZSDraweeView avatarImage;
    private TextView titleView;
    private TextView subtitleView;
    private ForegroundColorSpan highlightSpan;

    /**
     * Padding in pixels, converted once from 10dp in initViews and reused by every bindData call.
     */
    private int padding;

    public SearchCombineUserView(Context context) {
        super(context);
        initViews();
    }

    public SearchCombineUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(getContext()).inflate(R.layout.grid_group_user_layout, this);

        contentView = findViewById(R.id.container);
        avatarImage = (CYZSDraweeView) findViewById(R.id.avatar);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.default_teal_color));

        padding = ScreenUtils.dpToPx(10.0F);
    }

    public void bindData(CombineItem group, String keyword, boolean first) {
        this.group = group;
        this.keyword = keyword;

        titleView.setText(group.name);
        // The description and the name both go through highlightKeyword, which sets each view's
        // final text whether or not the keyword matches.
        highlightKeyword(subtitleView, group.description);
        highlightKeyword(titleView, group.name);

        ImageLoadUtils.loadImageSized(this.group.image, avatarImage, 200);

        // The entry flagged first gets no bottom padding; every other entry gets 10dp on all four
        // sides.
        if (first) {
            contentView.setPadding(padding, padding, padding, 0);
        } else {
            contentView.setPadding(padding, padding, padding, padding);
        }

        // A new listener is built on each bind, so a tap always uses the group bound most
        // recently.
        setOnClickListener(new UserClickListener(this, group));
    }

    /**
     * Matching is case-insensitive because both strings are lower-cased before indexOf, and only
     * the first match is coloured. Example: keyword "abc" with the name "XAbcAbc" gives index 1,
     * so the span covers index 1 up to 4 (exclusive), and "Abc" shows in colour. A null or empty
     * keyword skips the search and sets the text unchanged.
     */
    private void highlightKeyword(TextView textView, String string) {
        if(!TextUtils.isEmpty(keyword)) {
            String lowCaseStr = string.toLowerCase();
            String key = keyword.toLowerCase();

            SpannableString spannableString = new SpannableString(string);
            int foundIndex = lowCaseStr.indexOf(key);
            if(foundIndex >= 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match from
                // taking the colour.
                spannableString.setSpan(highlightSpan, foundIndex, foundIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(string);
            }
        } else {
            textView.setText(string);
        }
    }
}
