/*
 * Binds search direct links, each row showing a title with its highlight coloured, an optional
 * icon and a container of internal links. The filterMode flag switches the look: with it, icons
 * appear and internal links use the image layout from createImageLinkView; without it, they use
 * the text layout from createInternalLinkView. Each clickable part gets its own listener holding
 * this adapter and its link, and getFilter hands out an AdapterDataFilter over this adapter.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * 关键字搜索页的directlink
 */
public class SearchDirectLinkAdapter extends AbstractListAdapter implements Filterable {
    /**
     * Read only in bindItem, so it affects rows bound after it is set.
     */
    private boolean filterMode;
    /**
     * 10dp converted to pixels once, used as the left margin of separator lines between internal
     * links.
     */
    private int margin = ScreenUtils.dpToPx(10.0F);

    public SearchDirectLinkAdapter(Context context, List<?> list) {
        super(context, list);
    }

    public void setFilterMode(boolean filterMode) {
        this.filterMode = filterMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_direct_link;
    }

    @Override
    protected void bindView(View convertView, int position) {
        // Stored as the row's tag; bindItem casts its view argument back to SearchLinkHolder.
        SearchLinkHolder holder = new SearchLinkHolder();
        holder.avatar = (CYZSDraweeView) convertView.findViewById(R.id.direct_link_image);
        holder.title = (TextView) convertView.findViewById(R.id.tv_direct_link_title);
        holder.container = (LinearLayout) convertView.findViewById(R.id.direct_link_container);

        convertView.setTag(holder);
    }

    @Override
    protected void bindItem(Object view, Object item, int position) {
        if (item != null && item instanceof SearchDirectLink) {
            SearchDirectLink directLink = (SearchDirectLink) item;
            SearchLinkHolder holder = (SearchLinkHolder) view;
            //只有过滤模式才有图标
            if (filterMode && !TextUtils.isEmpty(directLink.image)) {
                holder.avatar.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageNoHolder(directLink.image, holder.avatar, 100);
                holder.avatar.setOnClickListener(new DirectLinkAvatarClickListener(this, directLink));
            } else {
                // Rows without filter mode, and filter-mode links with no image, hide the icon so
                // none remains from an earlier bind.
                holder.avatar.setVisibility(View.GONE);
            }

            // index stays -1 when title or highlight is empty or the highlight is absent; indexOf
            // finds the first match only, e.g. title "red dress" with highlight "dress" colours
            // characters 4 to 9.
            int index = -1;
            if (!TextUtils.isEmpty(directLink.title) && !TextUtils.isEmpty(directLink.highlight)) {
                index = directLink.title.indexOf(directLink.highlight);
            }
            if (index != -1) {
                SpannableStringBuilder span = new SpannableStringBuilder(directLink.title);
                span.setSpan(new ForegroundColorSpan(resources.getColor(R.color.orange_theme)), index, index + directLink.highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.title.setText(span);
            } else {
                holder.title.setText(directLink.title);
            }
            holder.title.setOnClickListener(new DirectLinkTitleClickListener(this, directLink));


            // Cleared before each bind so internal link views from an earlier item do not remain
            // in a reused row.
            holder.container.removeAllViews();
            if (!directLink.searchInternalLinks.isEmpty()) {
                int size = directLink.searchInternalLinks.size();
                for (int i = 0; i < size; i++) {
                    if (filterMode) {
                        // isLast is true only for the final link, so every link but the last gets
                        // the indented separator.
                        holder.container.addView(createImageLinkView(directLink.searchInternalLinks.get(i), i == size - 1));
                    } else {
                        holder.container.addView(createInternalLinkView(directLink.searchInternalLinks.get(i), i == size - 1));
                    }
                }
            }

        }
    }

    /**
     * Builds one text-style internal link row: "title:" plus subtitle when both are present,
     * otherwise just the title. Rows that are not last get their bottom line's left margin set; a
     * line with null layout params keeps its layout's margin.
     */
    private View createInternalLinkView(SearchDirectLink.SearchInternalLink directLink, boolean isLast) {
        View view = inflater.inflate(R.layout.item_search_internal_link, null);
        if (!TextUtils.isEmpty(directLink.title) && !TextUtils.isEmpty(directLink.subTitle)) {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_internal_title);
            tvTitle.setText(directLink.title + ":");
            ((TextView) view.findViewById(R.id.tv_internal_sub_title)).setText(directLink.subTitle);
        } else {
            ((TextView) view.findViewById(R.id.tv_internal_title)).setText(directLink.title);
        }
        if (!isLast) {
            View line = view.findViewById(R.id.bottom_line);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line.getLayoutParams();
            if (params != null) {
                params.leftMargin = margin;
                line.setLayoutParams(params);
            }
        }
        view.setOnClickListener(new InternalLinkClickListener(this, directLink));
        return view;
    }

    /**
     * Builds one image-style internal link row with image, title and subtitle, showing the brand
     * badge only when brandAuth is true; separator handling matches createInternalLinkView.
     */
    private View createImageLinkView(SearchDirectLink.SearchInternalLink directLink, boolean isLast) {
        View view = inflater.inflate(R.layout.item_search_internal_link_image, null);
        ImageLoadUtils.loadImageNoHolder(directLink.image, (CYZSDraweeView) view.findViewById(R.id.image), 100);
        ((TextView) view.findViewById(R.id.tv_title)).setText(directLink.title);
        ((TextView) view.findViewById(R.id.tv_sub_title)).setText(directLink.subTitle);
        view.findViewById(R.id.brand_auth_image).setVisibility(directLink.brandAuth ? View.VISIBLE : View.GONE);
        if (!isLast) {
            View line = view.findViewById(R.id.bottom_line);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line.getLayoutParams();
            if (params != null) {
                params.leftMargin = margin;
                line.setLayoutParams(params);
            }
        }
        view.setOnClickListener(new InternalLinkClickListenerAlt(this, directLink));
        return view;
    }

    @Override
    public Filter getFilter() {
        // A new AdapterDataFilter is made on each call, unlike SearchProductTagAdapter, which caches its
        // filter.
        return new AdapterDataFilter(this);
    }


}
