/*
 * List adapter that shows SearchDirectLink suggestions as rows with an image and a title, tinting
 * each title character that appears in the current keyword. bindView stores a SearchAppHolder of
 * the row's views in the view's tag, and bindItem casts the holder it receives to that type and
 * fills it for one item. The keyword is held in a field set by the constructor or by setKeyword,
 * so a new keyword only shows on rows bound after the change.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class SearchKeywordAdapter extends AbstractListAdapter implements Filterable {

    /**
     * Defaults to empty, so the highlight loop in bindItem runs zero times when no keyword was
     * given.
     */
    private String keyword = "";

    public SearchKeywordAdapter(Context context, List<?> items) {
        super(context, items);
    }

    public SearchKeywordAdapter(Context context, List<?> items, String keyword) {
        super(context, items);
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_search_item;
    }

    @Override
    protected void bindView(View view, int type) {
        SearchAppHolder holder = new SearchAppHolder();
        holder.avatar = (CYZSDraweeView) view.findViewById(R.id.avatar);
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.container = view.findViewById(R.id.container);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // Rows whose item is not a SearchDirectLink are left untouched.
        if (item == null || !(item instanceof SearchDirectLink))
            return;
        SearchDirectLink hotSearchKeyword = (SearchDirectLink) item;
        SearchAppHolder appHolder = (SearchAppHolder) holder;
        ImageLoadUtils.loadImage(hotSearchKeyword.image, appHolder.avatar);
        if (!TextUtils.isEmpty(hotSearchKeyword.title)) {
            SpannableString span = new SpannableString(hotSearchKeyword.title);
            String mask = keyword;
            int start;
            // Highlighting works per character, not per substring: every occurrence of every
            // keyword character is tinted. For example, keyword "ab" on title "abba" finds 'a' at
            // 0 and 3 and 'b' at 1 and 2, so all four characters turn red.
            for (int i = 0; i < mask.length(); i++) {
                char key = mask.charAt(i);
                start = 0;
                while (true) {
                    start = hotSearchKeyword.title.indexOf(key, start);
                    if (start != -1) {
                        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_new)), start, start + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // Stepping past the match lets the next indexOf find the following
                        // occurrence; the length check below ends the scan once it runs past the
                        // title.
                        start++;
                    }
                    if (start == -1)
                        break;
                    if (start >= hotSearchKeyword.title.length()) {
                        break;
                    }
                }
            }
            appHolder.title.setText(span);
        } else {
            appHolder.title.setText("");
        }
        // A new listener is attached on every bind, so a recycled row's click follows the item it
        // now shows.
        appHolder.container.setOnClickListener(new DirectLinkClickListener(this, hotSearchKeyword));
    }


    @Override
    public Filter getFilter() {
        // A new AdapterFilter wrapping this adapter is returned on each call.
        return new AdapterFilter(this);
    }
}
