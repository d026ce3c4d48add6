/*
 * Feeds a RecyclerView a header row, one row per item and a footer row, and picks each item's
 * layout by its runtime class: CYZSMediaGroup.Work items become work rows, ThemeSingleGood items
 * become goods rows, and anything else gets an empty placeholder. The header and footer both bind
 * from the media detail given to setMediaDetail, and mediaId is passed on to marks and click
 * targets. The constructor registers a FashionDetailScrollListener on the given RecyclerView. That
 * listener passes each scroll state change to the price-mark views that work rows add to
 * scrollAwareViews as they bind. The footer flags are read only when the footer holder is created,
 * so set them before the list lays out.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.bean.ThemeSingleGood;
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionFooterVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionHeaderVH;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FashionDetailAdapter2<T> extends RecyclerView.Adapter {
    /**
     * View-type codes. getItemViewType starts from 0, which matches none of these, so such rows
     * fall to the empty holder in onCreateViewHolder.
     */
    private static final int TYPE_GOODS = 0x0001; // 搭配(商品)
    private static final int TYPE_FOOTER = 0x0002; // 底部调转到详情页的提示
    private static final int TYPE_HEADER = 0x0003;
    private static final int TYPE_WORK = 0x0004;

    Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so a null list from the constructor still yields the header and
     * footer rows; a non-null list is kept by reference.
     */
    private List<T> items = new ArrayList<>();

    /**
     * Target image width in pixels, the screen width less 20dp, shared with WorkImageLoadListener
     * to size goods images.
     */
    int imageWidth;

    /**
     * 是否显示最新专题提示
     * 是否是该系列专题的最后一个专题
     */
    private boolean showNextTips, endTopic;
    /**
     * Price-mark layouts of bound work rows, each added once; FashionDetailScrollListener reads
     * this package-visible list on every scroll state change.
     */
    ArrayList<CountCallback> scrollAwareViews = new ArrayList<>();
    private CYZSMediaDetail mediaDetail;
    /**
     * Passed as the source to price marks and to the work detail screen that WorkClickListener2
     * opens.
     */
    String mediaId;

    public FashionDetailAdapter2(List<T> items, Context context, RecyclerView recyclerView) {
        if (items != null) {
            this.items = items;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
        // For example, if 20dp converts to 60px on a 1080px-wide screen, the width is 1020px.
        imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
        // The listener holds this adapter, so scroll state reaches every mark view registered
        // during binding.
        recyclerView.addOnScrollListener(new FashionDetailScrollListener(this));
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaDetail(CYZSMediaDetail mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public void setShowNextTips(boolean showNextTips) {
        this.showNextTips = showNextTips;
    }

    public void setEndTopic(boolean endTopic) {
        this.endTopic = endTopic;
    }

    @Override
    public int getItemCount() {
        // header + footer + items
        int extraItemCount = 2;
        // Counts the header and footer plus one row per item: an empty list gives 2 and three
        // items give 5.
        return items.isEmpty() ? extraItemCount : extraItemCount + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 0, which no TYPE_ constant uses; positions past the footer and items of any
        // other class keep it.
        int type = 0;
        int numOfItems = items.size();
        // Position 0 is the header, positions 1..size map to items[position - 1], and size + 1 is
        // the footer. With 3 items: 0 header, 1–3 items, 4 footer.
        if (position == 0) {
            type = TYPE_HEADER;
        } else if (position <= numOfItems) {
            Object object = items.get(position - 1);
            if (object instanceof CYZSMediaGroup.Work) {
                type = TYPE_WORK;
            } else if (object instanceof ThemeSingleGood) {
                type = TYPE_GOODS;
            }
        } else if (position == numOfItems + 1) {
            type = TYPE_FOOTER;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case TYPE_HEADER :
                vh = new FashionHeaderVH(context, parent);
                break;
            case TYPE_GOODS :
                vh = createGoodsViewHolder(parent, viewType);
                break;
            case TYPE_WORK :
                vh = createWorkViewHolder(parent, viewType);
                break;
            case TYPE_FOOTER :
                // The footer flags are copied only here, so later setEndTopic or setShowNextTips
                // calls reach only footers created afterwards.
                vh = new FashionFooterVH(context, parent);
                ((FashionFooterVH) vh).setIsEndTopic(endTopic);
                ((FashionFooterVH) vh).setShowNextTips(showNextTips);
                break;
            default :
                // Unknown types get a bare View, so rows holding other item classes show no
                // content.
                vh = createEmptyViewHolder(parent, viewType);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position rather than read off the holder, so it
        // has to agree with the holder built in onCreateViewHolder for that position.
        int type = getItemViewType(position);
        switch (type) {
            // The header and footer both bind from mediaDetail, which stays null until
            // setMediaDetail is called.
            case TYPE_HEADER :
                ((FashionHeaderVH) holder).bindTo(mediaDetail, position);
                break;
            case TYPE_GOODS :
                bindGoodsViewHolder(holder, position);
                break;
            case TYPE_WORK :
                bindWorkViewHolder(holder, position);
                break;
            case TYPE_FOOTER :
                ((FashionFooterVH) holder).bindTo(mediaDetail, position);
                break;
            default :
                break;
        }
    }

    private RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return new EmptyViewHolder(new View(context));
    }

    private RecyclerView.ViewHolder createWorkViewHolder(ViewGroup parent, int viewType) {
        return new WorkViewHolder(inflater.inflate(R.layout.media_work_item, parent, false));
    }

    private void bindWorkViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Adapter positions are one past the item index because of the header row.
        CYZSMediaGroup.Work item = (CYZSMediaGroup.Work) items.get(position - 1);
        WorkViewHolder wvh = (WorkViewHolder) holder;
        // 图片
        ImageLoadUtils.loadImageSized(item.image, wvh.image, 600);
        // 文案
        if (!TextUtils.isEmpty(item.content)) {
            // Content is hidden when it is null or empty, so a recycled holder never keeps an
            // earlier row's text.
            wvh.content.setVisibility(View.VISIBLE);
            wvh.content.setText(item.content);
        } else {
            wvh.content.setVisibility(View.GONE);
        }
        // A new listener on each bind carries this row's work, so a recycled holder opens the
        // right detail screen.
        wvh.clickArea.setOnClickListener(new WorkClickListener2(this, item));
        // mark
        wvh.priceMark.addMarksWithSource(item.issueId, item.markLists, true, 12, mediaId);
        // A recycled holder keeps the same mark view, so the indexOf check stops duplicate entries
        // in scrollAwareViews.
        if (scrollAwareViews.indexOf(wvh.priceMark) == -1) {
            scrollAwareViews.add(wvh.priceMark);
        }
    }

    private RecyclerView.ViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.theme_single_good_item, parent, false));
    }

    private void bindGoodsViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder gvh = (GoodsViewHolder) holder;
        int end = items.size();
        // Rejects positions outside 1..size, such as the header (0) or the footer (size + 1),
        // before indexing items.
        if (position < 1 || position >= end + 1) {
            return;
        }
        ThemeSingleGood singleGood = (ThemeSingleGood) items.get(position - 1);
        // title
        if (!TextUtils.isEmpty(singleGood.title)) {
            gvh.title.setVisibility(View.VISIBLE);
            gvh.title.setText(singleGood.title);
        } else {
            gvh.title.setVisibility(View.GONE);
        }
        // brief
        if (!TextUtils.isEmpty(singleGood.brief)) {
            gvh.brief.setVisibility(View.VISIBLE);
            gvh.brief.setText(singleGood.brief);
        } else {
            gvh.brief.setVisibility(View.GONE);
        }
        // image
        gvh.image.setWidthFromRatio(imageWidth, singleGood.width, singleGood.height);
        // The image is first sized from the item's declared width and height, and
        // WorkImageLoadListener resizes it again from the decoded image once loading finishes.
        ImageLoadUtils.loadImageSizedListener(singleGood.image, gvh.image, 600, new WorkImageLoadListener(
                this, gvh));

        // An empty or "0" goodsId hides the buy area and clears the image click listener.
        if (TextUtils.isEmpty(singleGood.goodsId) || "0".equals(singleGood.goodsId)) {
            gvh.container.setVisibility(View.GONE);
            gvh.image.setOnClickListener(null);
        } else {
            gvh.container.setVisibility(View.VISIBLE);
            // The price is rounded to two decimals and formatted into a string resource.
            gvh.price.setText(context.getResources().getString(2131231295, StringUtils.roundDecimal(singleGood.price, 2)));
            // 已下架
            if (singleGood.isSoldOut) {
                // The sold-out and in-stock branches each set the icon, button color, button
                // label, price text color and price fill color, so a recycled holder never keeps
                // the other state's styling.
                gvh.statusIcon.setImageResource(2130838975);
                gvh.buyButton.setBackgroundColor(context.getResources().getColor(R.color.cyzs_gray_CCCCCC));
                gvh.buyButton.setText(2131231338);
                gvh.price.setTextColor(context.getResources().getColor(R.color.cyzs_gray_CCCCCC));
                gvh.price.setFillColor(context.getResources().getColor(R.color.cyzs_gray_CCCCCC));
            } else {
                gvh.statusIcon.setImageResource(2130838974);
                gvh.buyButton.setBackgroundColor(context.getResources().getColor(R.color.cyzs_purple_8A5899));
                gvh.buyButton.setText(2131231301);
                gvh.price.setTextColor(context.getResources().getColor(R.color.cyzs_purple_8A5899));
                gvh.price.setFillColor(context.getResources().getColor(R.color.cyzs_purple_8A5899));
            }
            // One listener serves both the buy area and the image, so either one opens the same
            // good.
            ThemeSingleGoodClickListener listener = new ThemeSingleGoodClickListener(this, singleGood);
            gvh.container.setOnClickListener(listener);
            gvh.image.setOnClickListener(listener);
        }
    }
}
