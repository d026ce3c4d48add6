/*
 * Builds the hot-search sections, one list row per SearchGoodsHot, with the layout chosen by
 * hotType. Keyword sections (types 1 and 2) are cut into rows of up to three fixed-width text
 * buttons whose taps go to HotKeyClickListener. User and article sections (types 3 and 4) inflate
 * one cell per entry whose tap opens a link through LinkClickListener. Every bind clears the row's
 * container and rebuilds it, and the divider below a section is hidden only on the last row.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.HotAritcle;
import com.dralalio.app.android.bean.HotSearchUser;
import com.dralalio.app.android.bean.SearchGoodsHot;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class SearchHotAdapter extends AbstractListAdapter {

    /**
     * Width in pixels of one keyword button, computed once from the screen width when the adapter
     * is built.
     */
    private int columnWidth;

    public SearchHotAdapter(Context context, List<?> data) {
        super(context, data);
        // Subtracts 50dp of margins and gaps, then splits the rest in three. If 50dp maps to 150px
        // on a 1080px-wide screen, each column is 310px.
        columnWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(50.0f)) / 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_hot_item_layout;
    }

    @Override
    protected void bindView(View converView, int position) {
        HotViewHolder holder = new HotViewHolder();
        holder.title = (TextView) converView.findViewById(R.id.hot_item_title_view);
        holder.container = (LinearLayout) converView.findViewById(R.id.hot_content_container_layout);
        holder.divider = converView.findViewById(R.id.last_divider_view);
        converView.setTag(holder);
    }

    @Override
    protected void bindItem(Object viewHolder, Object item, int position) {
        if (item != null && item instanceof SearchGoodsHot) {
            SearchGoodsHot hot = (SearchGoodsHot) item;
            HotViewHolder holder = (HotViewHolder) viewHolder;
            // Clears children from an earlier bind, so a rebind does not stack new rows under the
            // old ones.
            holder.container.removeAllViews();
            switch (hot.hotType) {
                case 1:
                    holder.title.setText(R.string.search_hot_title);
                    int searchCount = hot.hotKeys.size();
                    // Ceiling of count divided by three: 7 keywords give 2 + 1 = 3 rows, 6 give
                    // exactly 2, and 0 give none.
                    int searchRow = (searchCount / 3) + (searchCount % 3 == 0 ? 0 : 1);
                    for (int i = 0; i < searchRow; i++) {
                        // Only the last row can be short, so it ends at searchCount instead of
                        // i*3+3. With 7 keywords it holds just index 6.
                        if (i == searchRow - 1) { //最后一行
                            holder.container.addView(buildHotKeyRow(hot.hotKeys.subList(i * 3, searchCount), 1, null));
                        } else { //其余每行
                            holder.container.addView(buildHotKeyRow(hot.hotKeys.subList(i * 3, (i + 1) * 3), 1, null));
                        }
                    }
                    break;
                case 2:
                    // Splits rows the same way as type 1, but the title is a fixed literal and
                    // type 2 is passed on to the click listener.
                    holder.title.setText("搭配");
                    int suitCount = hot.hotKeys.size();
                    int suitRow = (suitCount / 3) + (suitCount % 3 == 0 ? 0 : 1);
                    for (int i = 0; i < suitRow; i++) {
                        if (i == suitRow - 1) { //最后一行
                            holder.container.addView(buildHotKeyRow(hot.hotKeys.subList(i * 3, suitCount), 2, null));
                        } else { //其余每行
                            holder.container.addView(buildHotKeyRow(hot.hotKeys.subList(i * 3, (i + 1) * 3), 2, null));
                        }
                    }
                    break;
                case 3:
                    holder.title.setText(R.string.search_hot_user_title);
                    // All user cells share one params object with a fixed 60dp height. The cells
                    // are inflated without a parent and would otherwise carry no layout params.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60.0f));
                    for (HotSearchUser user : hot.hotSearchUsers) {
                        View view = buildUserOrArticleView(user.avatar, user.username, user.desc, user.link, 1);
                        view.setLayoutParams(layoutParams);
                        holder.container.addView(view);
                    }
                    break;
                case 4:
                    holder.title.setText(R.string.search_hot_article_title);
                    // Article cells get the same treatment with a 55dp height.
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(55.0f));
                    for (int i = 0; i < hot.hotAritcles.size(); i++) {
                        HotAritcle article = hot.hotAritcles.get(i);
                        View view = buildUserOrArticleView(article.image, null, article.content, article.link, 0);
                        view.setLayoutParams(layoutParams);
                        holder.container.addView(view);
                        // Only the last article cell hides its own separator line.
                        if (i == hot.hotAritcles.size() - 1) {
                            view.findViewById(R.id.hot_last_line).setVisibility(View.GONE);
                        }
                    }
                    break;
            }
            // The section divider is set explicitly in both directions, because a reused row may
            // still carry the other state.
            if (position == getCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Places up to three keyword views in one RelativeLayout, each columnWidth wide: index 0 on
     * the left, 1 centred, 2 on the right. A two-item row therefore fills the left and centre
     * slots. When subList is null every view gets an empty sub string; otherwise subList must be
     * at least as long as textList.
     */
    private View buildHotKeyRow(List<String> textList, int type, List<String> subList) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        int count = textList.size();
        String text;
        for (int i = 0; i < count; i++) {
            text = textList.get(i);
            String sub = "";
            if (subList != null) {
                sub = subList.get(i);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(columnWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            switch (i) {
                case 0:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case 1:
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    break;
                case 2:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
            }
            View view = buildHotKeyView(text, type, sub);
            relativeLayout.addView(view, lp);
        }
        // A bottom padding of 10dp separates stacked rows.
        relativeLayout.setPadding(0, 0, 0, ScreenUtils.dpToPx(10.0f));
        return relativeLayout;
    }

    /**
     * Builds a single-line, centred keyword button at 14sp, cut off with an ellipsis at the end,
     * with 10dp side and 3dp vertical padding. Its click listener comes from
     * createHotKeyClickListener.
     */
    private View buildHotKeyView(String keyword, int type, String link) {
        TextView textView = new TextView(context);
        textView.setText(keyword);
        textView.setTextColor(resources.getColor(R.color.premier_common_color));
        textView.setTextSize(14.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int paddingUD = ScreenUtils.dpToPx(3.0f);
        int paddingLR = ScreenUtils.dpToPx(10.0f);
        textView.setPadding(paddingLR, paddingUD, paddingLR, paddingUD);
        textView.setBackgroundResource(R.drawable.shape_bg_hot_keyword);
        textView.setOnClickListener(createHotKeyClickListener(keyword, type, link));
        return textView;
    }

    /**
     * Package-private and non-final, so a subclass can change what a keyword tap does. This
     * version builds the listener from keyword and type only.
     */
    DebouncedClickListener createHotKeyClickListener(String keyword, int type, String link) {
        return new HotKeyClickListener(this, type, keyword);
    }


    /**
     * Fills a user cell (type 1) or an article cell (any other type) and points its outer layout
     * at the link. For users, text fills the label view and userName the name view, each hidden
     * when empty. Articles show only the image and content.
     */
    private View buildUserOrArticleView(String image, String userName, String text, String link, int type) {
        View view = inflateItemLayout(type);
        if (type == 1) {
            LinearLayout userLayout = (LinearLayout) view.findViewById(R.id.hot_user_layout);
            userLayout.setOnClickListener(new LinkClickListener(this, link));
            CYZSDraweeView iconView = (CYZSDraweeView) view.findViewById(R.id.hot_user_icon_view);
            ImageLoadUtils.loadImage(image, iconView);
            TextView userNameView = (TextView) view.findViewById(R.id.hot_user_label_view);
            userNameView.setText(text);
            userNameView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            TextView nameLabel = (TextView) view.findViewById(R.id.hot_user_name_view);
            nameLabel.setText(userName);
            nameLabel.setVisibility(TextUtils.isEmpty(userName) ? View.GONE : View.VISIBLE);
        } else {
            LinearLayout articleLayout = (LinearLayout) view.findViewById(R.id.hot_article_layout);
            articleLayout.setOnClickListener(new LinkClickListener(this, link));
            CYZSDraweeView iconView = (CYZSDraweeView) view.findViewById(R.id.hot_article_icon_view);
            ImageLoadUtils.loadImage(image, iconView);
            TextView contentView = (TextView) view.findViewById(R.id.hot_article_content_view);
            contentView.setText(text);
        }
        return view;
    }

    /**
     * Inflates with a null parent, so the XML root's layout params are dropped and the caller must
     * set them.
     */
    private View inflateItemLayout(int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (type == 1) {
            return inflater.inflate(R.layout.search_hot_item_cell_user_layout, null);
        }
        return inflater.inflate(R.layout.search_hot_item_cell_article_layout, null);
    }

}
