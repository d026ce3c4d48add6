/*
 * Lays out a list of goods two per row for a brand street page. Each list row holds a left and a
 * right goods item: getDefaultCount rounds half the goods count up, and bindRow maps row n to
 * goods 2n and 2n+1, hiding the right slot when the count is odd. Text and icon sizes come from
 * the layout type given at construction and are applied once, when a row's views are first
 * created. The image ratio and page id set later feed binding and the click statistics, so
 * setPageId must run before rows are created for the item views to receive it.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class BrandStreetGoodsAdapter extends AbstractListAdapter {

    public boolean compact;
    /**
     * Page id read by GoodsClickCallback when it reports goods clicks; setPageId sets it together
     * with pageId.
     */
    String statPageId;

    /**
     * 商品图片的长宽比
     */
    private CYZSImageRatio imageRatio;

    private RelativeLayout.LayoutParams itemParams;
    private int itemWidth;
    private int textSize;
    private int iconSize;
    private String pageId;
    private int layoutType;

    public BrandStreetGoodsAdapter(Context context, boolean compact, List<CYZSGoods> list, int layoutType) {
        super(context, list);

        // Half the screen width after 32 dp of horizontal spacing, e.g. a 1080 px screen where 32
        // dp is 96 px gives (1080 - 96) / 2 = 492 px.
        itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(32)) / 2;
        itemParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        this.compact = compact;
        this.layoutType = layoutType;
        // Layout types 1 to 4 pick the text and icon sizes handed to each goods item; any other
        // type leaves both at 0.
        switch (layoutType) {
            case 1:
                textSize = 17;
                iconSize = 5;
                break;
            case 2:
                textSize = 19;
                iconSize = 6;
                break;
            case 3:
                textSize = 25;
                iconSize = 25;
                break;
            case 4:
                textSize = 27;
                iconSize = 27;
                break;
        }
    }

    public void setImageRatio(CYZSImageRatio ratio) {
        imageRatio = ratio;
    }

    /**
     * 设置当前页面ID,用于统计
     *
     * @param pageId 页面ID
     */
    public void setPageId(String pageId) {
        this.pageId = pageId;
        statPageId = pageId;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindView(View view, int position) {

    }

    @Override
    protected void bindItem(Object item, Object data, int position) {

    }

    @Override
    public int getDefaultCount() {
        // Row count is half the goods count rounded up, e.g. 5 goods give 5 / 2 + 1 = 3 rows and 0
        // goods give 0 rows.
        return items.size() / 2 + (items.size() % 2 == 1 ? 1 : 0);
    }

    @Override
    public View getCustomView(int position, View view, ViewGroup parent) {
        GoodsViewHolder holder;
        // A row is inflated and its holder stored as the view tag only when no recycled view is
        // passed in; otherwise the holder set by initViewHolder is read back from the tag.
        if (view == null) {
            holder = new GoodsViewHolder(this);
            view = inflater.inflate(R.layout.ui_cyzs_goods_list_item, null);
            initViewHolder(view, holder);
        } else {
            holder = (GoodsViewHolder) view.getTag();
        }
        bindRow(position, holder);

        return view;
    }

    private void bindRow(int position, GoodsViewHolder holder) {
        // The left slot always exists, because the highest row index getDefaultCount allows maps
        // its left slot to at most the last goods item.
        CYZSGoods left = (CYZSGoods) items.get(position * 2);
        bindGoods(holder.leftItem, left);
        // The left item gets the default padding on its outer edge and half the item spacing on
        // its inner edge; the right item mirrors this, so the gap between the two is one full
        // spacing.
        holder.leftItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.default_padding), 0,
                context.getResources().getDimensionPixelOffset(R.dimen.goods_item_spacing) / 2,
                0);
        // True when the row's second index is past the end, e.g. 5 goods in row 2: 2 * 2 + 1 = 5 >
        // 4, so the right slot is hidden.
        boolean notExist = position * 2 + 1 > items.size() - 1;
        if (!notExist) {
            CYZSGoods right = (CYZSGoods) items.get(position * 2 + 1);
            holder.rightItem.setVisibility(View.VISIBLE);
            holder.rightItem.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.goods_item_spacing) / 2, 0,
                    context.getResources().getDimensionPixelOffset(R.dimen.default_padding),
                    0);
            bindGoods(holder.rightItem, right);
        } else {
            // INVISIBLE rather than GONE keeps the right slot's space in the row layout.
            holder.rightItem.setVisibility(View.INVISIBLE);
        }

        // The date badge is handled only for layout types other than 3 and 4; for those two types
        // the badge views are left untouched.
        if (layoutType != 3 && layoutType != 4) {
            // A goods item with serverOrder 0 shows the badge and a date line: the formatted month
            // and day, followed by two spaces and the group description when one is set.
            if (left.serverOrder == 0) {
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.dateLayout.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder(DateUtils.formatDotMonthDay(left.date));
                if (layoutType == 4) {
                    holder.badgeView.setBackgroundColor(context.getResources().getColor(R.color.star_goods_dark_red));
                }
                if (!TextUtils.isEmpty(left.groupDes)) {
                    builder.append("  ").append(left.groupDes);
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
                // Shrinks the first three characters of the date line to 80% size.
                ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.dateText.setText(ssb);
            } else {
                holder.badgeView.setVisibility(View.GONE);
                holder.dateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each bind replaces the click callback with one tied to the current goods, so a recycled item
     * reports the goods it now shows.
     */
    private void bindGoods(CYZSGoodsItemLay itemView, CYZSGoods goods) {
        itemView.setImageRatio(imageRatio);
        itemView.setGoods(goods);
        itemView.setGoodsIdListener(new GoodsClickCallback(this, goods));
    }

    private void initViewHolder(View v, GoodsViewHolder holder) {
        holder.leftItem = (CYZSGoodsItemLay) v.findViewById(R.id.goods_item_left);
        holder.rightItem = (CYZSGoodsItemLay) v.findViewById(R.id.goods_item_right);
        setupGoodsItem(holder.leftItem);
        setupGoodsItem(holder.rightItem);

        holder.badgeView = v.findViewById(R.id.vt_date_badge);
        holder.dateLayout = (LinearLayout) v.findViewById(R.id.ll_date_text);
        holder.dateText = (TextView) v.findViewById(R.id.tv_date);

        v.setTag(holder);
    }

    /**
     * Runs once per item view at creation, so the textSize, iconSize and pageId current at that
     * moment stay fixed for the life of the row.
     */
    private void setupGoodsItem(CYZSGoodsItemLay left) {
        left.setImageStyle(1);
        left.setSource(textSize, pageId);
        left.setSourceType(iconSize);
        left.setShowSoldOut(true);
    }

}
