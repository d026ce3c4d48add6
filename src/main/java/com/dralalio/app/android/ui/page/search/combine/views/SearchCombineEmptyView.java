/*
 * Shows the no-results row for one result type: the title with an opening quote, the keyword, then
 * a closing quote and the type's name. bind sets the suffix, sizes the keyword to the space left
 * and installs an EmptyClickListener. trackClick reports an analytics event for the bound type.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.search.combine.a.CombineItem;
import com.dralalio.common.util.ScreenUtils;

public class SearchCombineEmptyView extends FrameLayout {


    public SearchCombineEmptyView(Context context) {
        super(context);
        initViews();
    }

    public SearchCombineEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.search_combine_empty, this);

        titleText = (TextView) findViewById(R.id.search_combine_title);

        keywordText = (TextView) findViewById(R.id.search_combine_keyword);

        titleText.setText(getResources().getString(R.string.no_search_result_title));
        // The opening quote is appended only once, here, so titleText keeps the same text for
        // every bind.
        titleText.append("“");

        suffixText = (TextView) findViewById(R.id.search_combine_suffix);
    }

    private void layoutKeyword() {
        // The keyword gets whatever width one line leaves: screen width minus the dpToPx(41)
        // margin and the measured title and suffix. With a 1080 px screen, a 123 px margin, a 300
        // px title and a 200 px suffix, the keyword gets at most 457 px.
        float maxWidth = AppContext.getScreenWidth() - (float) ScreenUtils.dpToPx(41.0F)
                - titleText.getPaint().measureText(titleText.getText().toString())
                - suffixText.getPaint().measureText(suffixText.getText().toString());
        keywordText.setMaxWidth((int) maxWidth);
        keywordText.setText(keyword);
    }

    private String typeName(int type) {
        // Unknown types give an empty name, leaving only the closing quote.
        String result = "";
        switch (type) {
            case 1:
                result = getResources().getString(R.string.common_goods);
                break;
            case 2:
                result = getResources().getString(R.string.suit_title);
                break;
            case 4:
                result = getResources().getString(R.string.flash_shop_title);
                break;
            case 8:
                result = getResources().getString(R.string.brand_title);
                break;
            case 16:
                result = getResources().getString(R.string.forum_title);
                break;
        }
        return result;
    }

    public void bind(CombineItem item, String keyword) {
        this.item = item;
        this.keyword = keyword;
        // setText resets the suffix before append, so rebinding does not stack names. The suffix
        // must be filled before layoutKeyword, which measures it.
        suffixText.setText("”");
        suffixText.append(typeName(this.item.type));
        layoutKeyword();
        setOnClickListener(new EmptyClickListener(this));
    }

    /**
     * Null until bind runs, so trackClick must not be called before then.
     */
    CombineItem item;
    private String keyword;
    private TextView titleText;
    private TextView keywordText;
    private TextView suffixText;

    final void trackClick() {
        // Reports one event per known type; other types report nothing.
        switch (item.type) {
            case 1:
                MobclickAgent.onEvent(getContext(), "COMPREHENSIVE_SEARCH_CLICK_GOODS_EMPTY_RESULT");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "COMPREHENSIVE_SEARCH_CLICK_SUIT_EMPTY_RESULT");
                break;
            case 4:
                MobclickAgent.onEvent(getContext(), "COMPREHENSIVE_SEARCH_CLICK_FASHION_EMPTY_RESULT");
                break;
            case 8:
                MobclickAgent.onEvent(getContext(), "COMPREHENSIVE_SEARCH_CLICK_BRAND_EMPTY_RESULT");
                break;
            case 16:
                MobclickAgent.onEvent(getContext(), "COMPREHENSIVE_SEARCH_CLICK_FORUM_EMPTY_RESULT");
                break;
        }
    }

}
