/*
 * Flattens a list of media groups into one RecyclerView list: an optional header row for the media
 * detail, then for each group its banners followed by either two-column rows of suits or goods or
 * single work items, then a footer when a media detail is set. getItemCount computes the row count
 * and, as a side effect, rebuilds groupOffsets, the first position of each group. getItemViewType,
 * getGroupIndex and onBindViewHolder then read groupOffsets to map a position back to a group and
 * an index inside it. Bound work items register their price-mark layouts in scrollListeners, which
 * AdapterScrollListener feeds with scroll-state changes, and the image dialog callbacks act on
 * coverImage and imageUrl.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionFooterVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionHeaderVH;
import com.dralalio.app.android.ui.page.image.show.ImageDialogListener;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ActionDialog;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T is only nominal: every read casts elements of dataList to CYZSMediaGroup, so the list must
 * hold media groups.
 */
public class FashionDetailAdapter4<T> extends RecyclerView.Adapter implements ImageDialogListener {

    /**
     * View types: 0 header, TYPE_FOOTER footer, 2 banner, 3 two-column suit or goods row, 4 work
     * item; any other value gets an empty holder.
     */
    private static final int TYPE_FOOTER = 1;

    /**
     * Holds the caller's list itself when one is passed, so later changes to it show through;
     * stays a private empty list if the constructor gets null.
     */
    private List<T> dataList = new ArrayList<T>();

    Context context;
    private LayoutInflater inflater;

    /**
     * Price-mark layouts of bound work items, each added once; AdapterScrollListener passes every
     * scroll-state change to them.
     */
    ArrayList<CountCallback> scrollListeners = new ArrayList<>();

    /**
     * Last footer holder created; it receives endTopic and showNextTips only at creation.
     */
    private FashionFooterVH footerHolder;
    /**
     * dialog, coverImage and imageUrl are read by the ImageDialogListener callbacks but not
     * assigned by this class's methods, so they must be set before the dialog calls back.
     */
    ActionDialog dialog;
    CYZSDraweeView coverImage;
    String imageUrl;

    private int screenWidth = AppContext.getScreenWidth();
    /**
     * Width of one cell in a two-column row: screen width less two page margins and one divider,
     * halved; for example (1080 - 2*30 - 12) / 2 = 504 px.
     */
    private int itemWidth = (AppContext.getScreenWidth() - 2 * AppContext.baseContext.getResources().getDimensionPixelSize(R.dimen.app_page_margin) - AppContext.baseContext.getResources().getDimensionPixelSize(R.dimen.fashion_detail_divider_width)) / 2;
    /**
     * Height for a 3:4 cell, so 504 wide gives 672 high; used for suits and for goods whose
     * ratioType is 1.
     */
    private int itemHeight = (int) (itemWidth / 3f * 4f);
    String sourceTag;
    CYZSMediaDetail mediaDetail;

    private boolean showNextTips;
    private boolean endTopic;
    /**
     * Adapter position of each group's first row, in dataList order; rebuilt by every getItemCount
     * call.
     */
    private ArrayList<Integer> groupOffsets = new ArrayList<>();

    /**
     * Registers an AdapterScrollListener on rv so scroll states reach scrollListeners; rv must be
     * non-null.
     */
    public FashionDetailAdapter4(List<T> dataList, Context context, RecyclerView rv) {
        if (dataList != null) {
            this.dataList = dataList;
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        rv.addOnScrollListener(new AdapterScrollListener(this));
    }

    /**
     * A non-null media detail adds a header row at position 0 and a footer as the last row,
     * shifting every group's offset by one.
     */
    public void setMediaDetail(CYZSMediaDetail mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Read only when the footer holder is created, so a later change does not reach a footer that
     * already exists; setEndTopic behaves the same.
     */
    public void setShowNextTips(boolean showNext) {
        showNextTips = showNext;
    }

    public void setEndTopic(boolean endTopic) {
        this.endTopic = endTopic;
    }


    /**
     * 同时记录每个分组第一项的位置
     */
    @Override
    public int getItemCount() {
        // Starts at 1 to leave room for the header. Example with a media detail, group A of 2
        // banners and 3 suits (type 1), group B of no banners and 4 works: offsets become [1, 5],
        // rows 1-2 are A's banners, 3-4 its suit rows, 5-8 B's works, and the footer makes the
        // count 10.
        int ret = mediaDetail != null ? 1 : 0;
        // Cleared first so repeated calls don't append duplicate offsets.
        groupOffsets.clear();
        for (CYZSMediaGroup group : (List<CYZSMediaGroup>) dataList) {
            groupOffsets.add(ret);
            ret = ret + group.bannerList.size();
            // Types 1 and 2 take two items per row, rounding up, so 3 suits give 3/2 + 1 = 2 rows;
            // any other type counts one row per work, and none when worksList is null.
            if (1 == group.type) {
                ret = (ret + group.suitList.size() / 2) + (group.suitList.size() % 2 == 0 ? 0 : 1);
            } else if (2 == group.type) {
                ret = (ret + group.goodsList.size() / 2) + (group.goodsList.size() % 2 == 0 ? 0 : 1);
            } else {
                if (group.worksList != null)
                    ret = ret + group.worksList.size();
            }
        }
        if (mediaDetail != null) {
            ret++;
        }
        return ret;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to group -1 when there is a header; the header check below returns
        // before that index is used.
        int groupIndex = getGroupIndex(position);
        // Without a media detail there is no header or footer, offsets start at 0 and every
        // position falls in a group.
        if (mediaDetail == null)
            return position - groupOffsets.get(groupIndex) < ((CYZSMediaGroup) dataList.get(groupIndex)).bannerList.size() ? 2
                    : ((CYZSMediaGroup) dataList.get(groupIndex)).type != 3 ? 3
                    : 4;
        // Checks run in order: header, footer, then banner versus content. With no groups but a
        // media detail, only positions 0 and 1 exist and both return before dataList is read.
        return position == 0 ? 0
                : position == getItemCount() - 1 ? TYPE_FOOTER
                : position - groupOffsets.get(groupIndex) < ((CYZSMediaGroup) dataList.get(groupIndex)).bannerList.size() ? 2
                : ((CYZSMediaGroup) dataList.get(groupIndex)).type == 3 ? 4 : 3;
    }


    /**
     * 返回位置所在的分组，位于第一个分组之前时返回 -1
     */
    private int getGroupIndex(int pos) {
        int size = groupOffsets.size();
        // Finds the first offset greater than pos and returns the group before it; a pos at or
        // past the last offset belongs to the last group, so the footer maps there too. With
        // offsets [1, 5], pos 0 gives -1, pos 4 gives 0 and pos 9 gives 1.
        for (int i = 0; i < size; i++) {
            if (pos < groupOffsets.get(i)) {
                return i - 1;
            } else if (size - 1 == i) {
                return i;
            }
        }
        // Reached only when there are no groups.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new FashionHeaderVH(context, viewGroup);
                break;
            case TYPE_FOOTER:
                footerHolder = new FashionFooterVH(context, viewGroup);
                footerHolder.setIsEndTopic(endTopic);
                footerHolder.setShowNextTips(showNextTips);
                holder = footerHolder;
                break;
            case 2:
                holder = createBannerHolder(viewGroup, viewType);
                break;
            case 3:
                holder = createSuitHolder(viewGroup, viewType);
                break;
            case 4:
                holder = createWorksHolder(viewGroup, viewType);
                break;
            // Unknown view types get a bare View, and onBindViewHolder leaves it untouched.
            default:
                holder = createEmptyHolder(viewGroup, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // bannerSize and indexInGroup stay 0 for the header, whose group index is -1.
        int bannerSize = 0;
        int type = getItemViewType(position);
        int groupIndex = getGroupIndex(position);
        int indexInGroup = 0;
        if (groupIndex >= 0 && groupIndex < groupOffsets.size()) {
            indexInGroup = position - groupOffsets.get(groupIndex);
            if (groupIndex < dataList.size()) {
                bannerSize = ((CYZSMediaGroup) dataList.get(groupIndex)).bannerList.size();
            }
        }
        switch (type) {
            case 0:
                ((FashionHeaderVH) holder).bindTo(mediaDetail, position);
                break;
            case TYPE_FOOTER:
                ((FashionFooterVH) holder).bindTo(mediaDetail, position);
                break;
            case 2:
                bindBannerItem(holder, groupIndex, indexInGroup);
                break;
            case 3:
                // Turns the position into a 1-based row number among the group's product rows: in
                // the getItemCount example, position 3 is index 2 in group A with 2 banners, so
                // row 2 - 2 + 1 = 1.
                bindProductRow(holder, groupIndex, indexInGroup - bannerSize + 1);
                break;
            case 4:
                // Works follow the banners and are 0-based: position 5 in group B, offset 5 with
                // no banners, is work 0.
                bindWorkItem(holder, groupIndex, indexInGroup - bannerSize);
                break;
            default:
                break;
        }
    }

    private RecyclerView.ViewHolder createSuitHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.viewholder_suit, viewGroup, false);
        FashionSuitViewHolder suitVh = new FashionSuitViewHolder(view);
        return suitVh;
    }

    private RecyclerView.ViewHolder createWorksHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.viewholder_works_item, viewGroup, false);
        FashionPriceMarkViewHolder holder = new FashionPriceMarkViewHolder(view);
        return holder;
    }

    /**
     * Binds one work from the group's worksList; an index outside the list leaves the holder as it
     * was.
     */
    private void bindWorkItem(RecyclerView.ViewHolder holder, int groupIndex, int indexInGroup) {
        CYZSMediaGroup group = (CYZSMediaGroup) dataList.get(groupIndex);
        FashionPriceMarkViewHolder fholder = (FashionPriceMarkViewHolder) holder;
        int size = group.worksList.size();
        if (indexInGroup < 0 || indexInGroup >= size)
            return;
        CYZSMediaGroup.Work work = group.worksList.get(indexInGroup);
        ImageLoadUtils.loadImageSized(work.image, fholder.coverImage, 600);
        if (!TextUtils.isEmpty(work.content)) {
            fholder.titleText.setVisibility(View.VISIBLE);
            fholder.titleText.setText(work.content);
        } else {
            fholder.titleText.setVisibility(View.GONE);
        }
        fholder.tagLayout.setOnClickListener(new WorkClickListener(this, work));
        fholder.priceMarkLayout.addMarksWithSource(work.issueId, work.markLists, true, 12, sourceTag);
        // A recycled holder keeps the same priceMarkLayout, so the indexOf check keeps it from
        // being registered twice.
        if (scrollListeners.indexOf(fholder.priceMarkLayout) == -1)
            scrollListeners.add(fholder.priceMarkLayout);
    }

    /**
     * 绑定一行两列的搭配或商品，indexInGroup 从 1 开始
     */
    private void bindProductRow(RecyclerView.ViewHolder holder, int id, int indexInGroup) {
        CYZSMediaGroup group = (CYZSMediaGroup) dataList.get(id);
        FashionSuitViewHolder vh = (FashionSuitViewHolder) holder;
        // position marks the row's place in the group: 0 for the first row, 1 for the last, 2 for
        // a middle row. The first-row test comes first, so a group with a single row gets 0. Rows
        // past the last return without binding.
        int position = 2;
        if (1 == group.type) {
            int size = group.suitList.size();
            int maxIndex = (size / 2) + (size % 2 == 0 ? 0 : 1);
            if (indexInGroup == 1) {
                position = 0;
            } else if (indexInGroup == maxIndex) {
                position = 1;
            } else if (indexInGroup > maxIndex) {
                return;
            }
            // Row n shows items 2n-2 and 2n-1, so row 1 shows 0 and 1, and row 2 shows 2 and 3.
            // With 3 suits, row 2 has first = 2 but second = 3 is out of range, so only the left
            // cell is filled.
            int first = 2 * indexInGroup - 2;
            if (first < size) {
                CYZSSuit suit = group.suitList.get(first);
                // Icons are looked up by iconId in AppContext.icons; a missing entry or an empty
                // icon hides the tag.
                CYZSIcon icon = AppContext.icons.get(suit.iconId);
                if (icon != null && !TextUtils.isEmpty(icon.icon)) {
                    vh.tagView.applyIconLayout(0, icon);
                    vh.tagView.setVisibility(View.VISIBLE);
                } else {
                    vh.tagView.setVisibility(View.GONE);
                }
                vh.mainImage.setWidthFromRatio(itemWidth, itemWidth, itemHeight);
                ImageLoadUtils.loadImageSized(suit.image, vh.mainImage, 400);
                vh.tagLayout.setOnClickListener(createGroupClickListener(group, first));
                vh.infoText.setText(String.valueOf(suit.goodsCount));
                vh.brandText.setText(String.valueOf(suit.collectCount));
                vh.leadIcon.setImageResource(suit.isCollected ? R.drawable.icon_collect_selected : R.drawable.icon_collect_normal);
                vh.brandLayout.setOnClickListener(new FashionSuitClickListener(this, vh, suit));
                vh.mainImage.setOnClickListener(new FashionMediaGroupClickListener(this, group, first));
                // The holder type is shared with goods rows, so the suit layout sets tagLayout
                // visible and titleText gone, which resets a holder last bound to goods.
                vh.tagLayout.setVisibility(View.VISIBLE);
                vh.titleText.setVisibility(View.GONE);
            }

            int second = indexInGroup * 2 - 1;
            if (second < size) {
                // Set visible again because a recycled holder may have had the right cell hidden
                // by an odd-sized group.
                vh.rootLayout.setVisibility(View.VISIBLE);
                vh.dividerLayout.setVisibility(View.VISIBLE);
                CYZSSuit suit = group.suitList.get(second);
                CYZSIcon icon = AppContext.icons.get(suit.iconId);
                if (icon != null && !TextUtils.isEmpty(icon.icon)) {
                    vh.secondTagView.applyIconLayout(0, icon);
                    vh.secondTagView.setVisibility(View.VISIBLE);
                } else {
                    vh.secondTagView.setVisibility(View.GONE);
                }
                vh.secondImage.setWidthFromRatio(itemWidth, itemWidth, itemHeight);
                ImageLoadUtils.loadImageSized(suit.image, vh.secondImage, 400);
                vh.thirdLayout.setOnClickListener(createGroupClickListener(group, second));
                vh.fourthText.setText(String.valueOf(suit.goodsCount));
                vh.secondText.setText(String.valueOf(suit.collectCount));
                vh.thirdImage.setImageResource(suit.isCollected ? R.drawable.icon_collect_selected : R.drawable.icon_collect_normal);
                vh.secondLayout.setOnClickListener(new FashionSuitAltClickListener(this, vh, suit));
                vh.secondImage.setOnClickListener(new FashionMediaGroupAltClickListener(this, group, second));
                vh.thirdLayout.setVisibility(View.VISIBLE);
                vh.priceText.setVisibility(View.GONE);
            } else {
                // The missing right cell is hidden with INVISIBLE, not GONE, so it keeps its space
                // in the row, and its image is still sized to the cell dimensions.
                vh.secondImage.setWidthFromRatio(itemWidth, itemWidth, itemHeight);
                vh.dividerLayout.setVisibility(View.INVISIBLE);
                vh.rootLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            int size = group.goodsList.size();
            int maxIndex = (size / 2) + (size % 2 == 0 ? 0 : 1);
            if (indexInGroup == 1) {
                position = 0;
            } else if (indexInGroup == maxIndex) {
                position = 1;
            } else if (indexInGroup > maxIndex) {
                return;
            }
            int first = 2 * indexInGroup - 2;
            if (first < size) {
                CYZSGoods goods = group.goodsList.get(first);
                CYZSIcon icon = AppContext.icons.get(goods.iconId);
                if (icon != null && !TextUtils.isEmpty(icon.icon)) {
                    vh.tagView.applyIconLayout(0, icon);
                    vh.tagView.setVisibility(View.VISIBLE);
                } else {
                    vh.tagView.setVisibility(View.GONE);
                }
                // ratioType 1 gives 3:4 cells like suits; any other value gives square cells of
                // itemWidth.
                if (group.ratioType == 1) {
                    vh.mainImage.setWidthFromRatio(itemWidth, itemWidth, itemHeight);
                } else {
                    vh.mainImage.setWidthFromRatio(itemWidth, itemWidth, itemWidth);
                }
                ImageLoadUtils.loadImageSized(goods.image, vh.mainImage, 400);
                vh.tagLayout.setVisibility(View.GONE);
                vh.titleText.setVisibility(View.VISIBLE);
                // The left price goes into titleText, formatted with R.string.unit_price from the
                // price truncated to an integer.
                vh.titleText.setText(context.getResources().getString(R.string.unit_price, StringUtils.truncateToInteger(goods.price)));
                vh.brandLayout.setOnClickListener(new FashionGoodsPraiseClickListener(this, goods, vh));
                vh.leadIcon.setImageResource(goods.isCollected ? R.drawable.icon_collect_selected : R.drawable.icon_collect_normal);
                vh.brandText.setText(String.valueOf(goods.collectCount));
                vh.mainImage.setOnClickListener(new FashionGoodsDetailClickListener(this, goods));
            }

            int second = indexInGroup * 2 - 1;
            if (second < size) {
                vh.dividerLayout.setVisibility(View.VISIBLE);
                vh.rootLayout.setVisibility(View.VISIBLE);
                CYZSGoods goods = group.goodsList.get(second);
                CYZSIcon icon = AppContext.icons.get(goods.iconId);
                if (icon != null && !TextUtils.isEmpty(icon.icon)) {
                    vh.secondTagView.applyIconLayout(0, icon);
                    vh.secondTagView.setVisibility(View.VISIBLE);
                } else {
                    vh.secondTagView.setVisibility(View.GONE);
                }
                if (group.ratioType == 1) {
                    vh.secondImage.setWidthFromRatio(itemWidth, itemWidth, itemHeight);
                } else {
                    vh.secondImage.setWidthFromRatio(itemWidth, itemWidth, itemWidth);
                }
                ImageLoadUtils.loadImageSized(goods.image, vh.secondImage, 400);
                // The right goods cell hides thirdLayout and shows priceText, the reverse of the
                // suit layout, for the same recycling reason.
                vh.thirdLayout.setVisibility(View.GONE);
                vh.priceText.setVisibility(View.VISIBLE);
                vh.priceText.setText(context.getResources().getString(R.string.unit_price, StringUtils.truncateToInteger(goods.price)));
                vh.secondLayout.setOnClickListener(new FashionGoodsAltClickListener(this, goods, vh));
                vh.thirdImage.setImageResource(goods.isCollected ? R.drawable.icon_collect_selected : R.drawable.icon_collect_normal);
                vh.secondText.setText(String.valueOf(goods.collectCount));
                vh.secondImage.setOnClickListener(new GoodsClickListener(this, goods));
            } else {
                // The hidden right cell is sized by the same ratio rule so it takes the same space
                // as a filled one.
                if (group.ratioType == 1) {
                    vh.secondImage.setWidthFromRatio(itemWidth, itemWidth, itemHeight);
                } else {
                    vh.secondImage.setWidthFromRatio(itemWidth, itemWidth, itemWidth);
                }
                vh.dividerLayout.setVisibility(View.INVISIBLE);
                vh.rootLayout.setVisibility(View.INVISIBLE);
            }
        }

        // Only the first row shows footerLayout, labelled with the suit or the product text
        // according to the group type.
        if (position == 0) {
            vh.footerLayout.setVisibility(View.VISIBLE);
            if (1 == group.type) {
                vh.footerText.setText(R.string.detail_collect);
            } else {
                vh.footerText.setText(R.string.detail_collect_product);
            }
        } else {
            vh.footerLayout.setVisibility(View.GONE);
        }

        // The last row carries the more link in originPriceText, built from relatedSuitTag when
        // set, else from tagName, each with its own click listener; with neither, the text is
        // hidden.
        if (position == 1) {
            if (!TextUtils.isEmpty(group.relatedSuitTag)) {
                StringBuilder sb = new StringBuilder();
                sb.append("查看更多 ").append(group.relatedSuitTag).append("  >");
                SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
                // Colours from index 4 to just before the final '>': the prefix is 5 characters,
                // so for tag "abc" the text is 11 long and the span covers 4 to 10, leaving the
                // first four characters and '>' in the default colour.
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_color_blue)), 4, sb.toString().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                vh.originPriceText.setVisibility(View.VISIBLE);
                vh.originPriceText.setText(ssb);
                vh.originPriceText.setOnClickListener(new SuitTagClickListener(this, group));
            } else if (!TextUtils.isEmpty(group.tagName)) {
                StringBuilder sb = new StringBuilder();
                sb.append("查看更多 ").append(group.tagName).append("  >");
                SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_color_blue)), 4, sb.toString().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                vh.originPriceText.setVisibility(View.VISIBLE);
                vh.originPriceText.setText(ssb);
                vh.originPriceText.setOnClickListener(new GoodsSearchClickListener(this, group));
            } else {
                vh.originPriceText.setVisibility(View.GONE);
            }
        } else {
            vh.originPriceText.setVisibility(View.GONE);
        }
    }

    /**
     * Protected so a subclass can change what a tap on a cell's tag layout does; both suit cells
     * use it.
     */
    protected DebouncedClickListener createGroupClickListener(CYZSMediaGroup group, int index) {
        return new SuitClickListener(this, group, index);
    }

    private RecyclerView.ViewHolder createBannerHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.viewholder_banner_item, viewGroup, false);
        FashionMediaHeaderViewHolder holder = new FashionMediaHeaderViewHolder(view);
        return holder;
    }

    /**
     * Binds banner number index of the group: an optional video block and an optional image, plus
     * extras on the group's last banner.
     */
    private void bindBannerItem(RecyclerView.ViewHolder holder, int id, int index) {
        FashionMediaHeaderViewHolder bvh = (FashionMediaHeaderViewHolder) holder;
        CYZSMediaGroup group = (CYZSMediaGroup) dataList.get(id);
        CYZSMediaGroup.Banner banner = group.bannerList.get(index);

        if (banner != null) {
            CYZSVideo video = banner.video;
            if (video != null) {
                bvh.container.setVisibility(View.VISIBLE);
                bvh.coverImage.setWidthFromRatio(screenWidth, video.width, video.height);
                bvh.priceText.setText(video.title);
                bvh.nameText.setText(video.playTime);
                ImageLoadUtils.loadImageSize600(video.image, bvh.coverImage, R.drawable.default_image_large);
                bvh.container.setOnClickListener(new VideoClickListener(this, video));
            } else {
                bvh.container.setVisibility(View.GONE);
            }

            // Emptied on every bind so views added to clickLayout for an earlier banner on this
            // recycled holder don't remain.
            bvh.clickLayout.removeAllViews();
            if (TextUtils.isEmpty(banner.image)) {
                bvh.fitImage.setVisibility(View.GONE);
                bvh.clickLayout.setVisibility(View.GONE);
            } else {
                bvh.fitImage.setVisibility(View.VISIBLE);
                bvh.clickLayout.setVisibility(View.VISIBLE);
                bvh.fitImage.setWidthFromRatio(screenWidth, banner.width, banner.height);
                ImageLoadUtils.loadImageSizedListener(banner.image, bvh.fitImage, 600, new BannerImageListener(this, bvh, banner));
                bvh.fitImage.setOnLongClickListener(new BannerLongClickListener(this, banner, bvh));
                // A click listener is set only when links is empty and link is set; otherwise it
                // is cleared so a recycled holder keeps no handler from an earlier banner.
                if (banner.links.isEmpty() && !TextUtils.isEmpty(banner.link)) {
                    bvh.fitImage.setOnClickListener(new BannerClickListener(this, banner));
                } else {
                    bvh.fitImage.setOnClickListener(null);
                }
            }
        } else {
            bvh.container.setVisibility(View.GONE);
            bvh.fitImage.setVisibility(View.GONE);
        }

        // The recommended user shows under the last banner only, and only when it has a userId.
        if (index == group.bannerList.size() - 1 && group.recommendUser != null && !TextUtils.isEmpty(group.recommendUser.userId)) {
            bvh.recommendUserLayout.setVisibility(View.VISIBLE);
            bvh.recommendUserLayout.bindUser(group.recommendUser);
        } else {
            bvh.recommendUserLayout.setVisibility(View.GONE);
        }

        // When the group has fewer than two suits and fewer than two goods, the more link goes on
        // the last banner's titleText instead, with the same text and colouring as product rows.
        if (group.suitList.size() < 2 && group.goodsList.size() < 2 && index == group.bannerList.size() - 1) {
            if (!TextUtils.isEmpty(group.relatedSuitTag)) {
                StringBuilder sb = new StringBuilder();
                sb.append("查看更多 ").append(group.relatedSuitTag).append("  >");
                SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_color_blue)), 4, sb.toString().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                bvh.titleText.setVisibility(View.VISIBLE);
                bvh.titleText.setText(ssb);
                bvh.titleText.setOnClickListener(new SuitTagMoreClickListener(this, group));
            } else if (!TextUtils.isEmpty(group.tagName)) {
                StringBuilder sb = new StringBuilder();
                sb.append("查看更多 ").append(group.tagName).append("  >");
                SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_color_blue)), 4, sb.toString().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                bvh.titleText.setVisibility(View.VISIBLE);
                bvh.titleText.setText(ssb);
                bvh.titleText.setOnClickListener(new GoodsSearchMoreClickListener(this, group));
            } else {
                bvh.titleText.setVisibility(View.GONE);
            }
        } else {
            bvh.titleText.setVisibility(View.GONE);
        }

    }

    private RecyclerView.ViewHolder createEmptyHolder(ViewGroup parent, int viewType) {
        return new FashionEmptyViewHolder(new View(context));
    }


    /**
     * Saves the image shown in coverImage: if its drawable converts to a bitmap, that bitmap is
     * saved; otherwise the image at imageUrl is loaded at size 600 through the activity's helper.
     * context must be a FashionTopicViewPagerActivity, which is also a BaseActivity, for the casts
     * to work.
     */
    @Override
    public void dialogSaveImage() {
        ((BaseActivity) context).showLoading();
        Bitmap result = ImageUtils.drawableToBitmap(coverImage.getDrawable());
        if (result != null) {
            FileUtils.saveBitmapAsyncWithRecycle(context, result, ((FashionTopicViewPagerActivity) context).helper, false);
        } else {
            FileUtils.loadImageAsync(context, 600, imageUrl, ((FashionTopicViewPagerActivity) context).helper);
        }
        dialog.dismiss();
    }

    @Override
    public void dialogReconitionCode() {

    }

    /**
     * Passes imageUrl and the cover's current on-screen height; coverImage must already be laid
     * out for that height to be non-zero.
     */
    @Override
    public void dialogReconitionSameGoods() {
        dialog.dismiss();
        AntusoActivity.start(context, imageUrl, coverImage.getHeight());
    }

}
