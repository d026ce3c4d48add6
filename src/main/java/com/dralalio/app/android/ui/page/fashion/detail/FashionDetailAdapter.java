/*
 * Lays out a fashion detail page as one flat RecyclerView list: an optional media header, then for
 * each group a header row followed by its content rows, then a footer when media details are set.
 * getItemCount rebuilds groupStarts, the position of each group's header row, and getItemViewType,
 * findGroupIndex and onBindViewHolder all map positions through that list. It must therefore
 * reflect the current items before they run. Suit and goods groups show two cells per row and
 * groups of type 3 show one work per row, and binding attaches click listeners that open detail,
 * search or tag pages.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionFooterVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionHeaderVH;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FashionDetailAdapter<T> extends RecyclerView.Adapter {
    Context context;
    /**
     * Every element is cast to CYZSMediaGroup wherever it is read, so T must be that type in
     * practice despite the generic parameter.
     */
    private List<T> items = new ArrayList<>();// 内容项
    private CYZSMediaDetail mediaDetail;// 媒体详情
    /**
     * Holds the adapter position of each group's header row, in group order, and is rebuilt on
     * every getItemCount call; the worked example at the end of getItemCount gives [1, 4].
     */
    private ArrayList<Integer> groupStarts = new ArrayList<>();
    String sourceTag;
    /**
     * Full screen width, used to size each group's banner cover.
     */
    int screenWidth = AppContext.getScreenWidth();
    /**
     * Cell width for a two-column row, leaving 30dp of spacing: on a 1080px screen at density 3
     * this is (1080 - 90) / 2 = 495.
     */
    private int imageWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0F)) / 2;
    /**
     * Divides before multiplying, so the result truncates: 495 / 3 * 4 = 660, but 500 gives 166 *
     * 4 = 664 rather than 666.
     */
    private int imageHeight = imageWidth / 3 * 4;
    private LayoutInflater inflater;
    /**
     * Price-mark views of bound work rows, each added at most once.
     */
    ArrayList<CountCallback> exposedViews = new ArrayList<>();

    /**
     * Footer holder from the most recent footer creation; its flags are set only when it is built.
     */
    private FashionFooterVH footerHolder;
    /**
     * Together with endTopic, this is read only in onCreateViewHolder for the footer row.
     */
    private boolean showNextTips;
    private boolean endTopic;

    public FashionDetailAdapter(List<T> items, Context context, RecyclerView mRecyclerView) {
        // A null list keeps the empty default. A given list is held by reference, so changes to it
        // appear after the next getItemCount.
        if (items != null) {
            this.items = items;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Each adapter built this way adds its own FashionScrollListener to the RecyclerView it is
        // given, which must be non-null.
        mRecyclerView.addOnScrollListener(new FashionScrollListener(this));
    }

    /**
     * 设置正文内容
     */
    public void setMediaDetail(CYZSMediaDetail mediaDetail) {
        // Non-null adds the media header at position 0 and the footer as the last row; null drops
        // both and moves every group start down by one.
        this.mediaDetail = mediaDetail;
    }

    public void setSourceTag(String sourceTag) {
        // Passed to the price marks of work rows as their source.
        this.sourceTag = sourceTag;
    }

    public void setShowNextTips(boolean showNextTips) {
        this.showNextTips = showNextTips;
    }

    public void setEndTopic(boolean isEndTopic) {
        endTopic = isEndTopic;
    }

    /**
     * 获取总的显示项数
     */
    @Override
    public int getItemCount() {
        // Counts one leading row for the media header when media details are set.
        int count = mediaDetail != null ? 1 : 0;
        // Cleared because starts are re-appended on each call; without this they would pile up
        // across calls and break every position lookup.
        groupStarts.clear();
        for (T item : items) {
            CYZSMediaGroup group = (CYZSMediaGroup) item;
            groupStarts.add(count); // 记录每个组的起始位置
            count++; // header

            // Suit groups take one row per pair, rounded up: 5 suits give 5 / 2 + 1 = 3 rows.
            if (1 == group.type) {
                count += group.suitList.size() / 2;
                count += (group.suitList.size() % 2 == 0) ? 0 : 1;
            } else if (2 == group.type) {
                // Goods groups are counted the same way: 4 goods give 2 rows, 3 goods give 2.
                count += group.goodsList.size() / 2;
                count += (group.goodsList.size() % 2 == 0) ? 0 : 1;
            } else {
                // Any other type takes one row per work, and a null worksList adds none.
                if (null != group.worksList) {
                    count += group.worksList.size();
                }
            }
        }
        // Adds the footer row. For example, with media details, a suit group of 3 and a type 3
        // group of 2 works: group starts are 1 and 4, rows run to 6, and the total is 8 with the
        // footer at 7.
        return count + (mediaDetail != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Without media details there is no header or footer, and groupStarts is read as the last
        // getItemCount left it.
        if (mediaDetail == null) {  //没有footer、header
            // With no media header, position 0 is the first group's header row, so it gets header
            // type 2.
            if (position == 0 || groupStarts.indexOf(position) != -1) {
                viewType = 2;
            } else {
                CYZSMediaGroup group = (CYZSMediaGroup) items.get(findGroupIndex(position));
                // Type 3 groups get work rows (4); every other type gets paired rows (3).
                viewType = group.type != 3 ? 3 : 4;
            }
        } else {
            if (position == 0) {
                viewType = 0;
            } else if (position == getItemCount() - 1) {
                viewType = 1;
            } else if (groupStarts.indexOf(position) != -1) {
                viewType = 2;
            } else {
                CYZSMediaGroup group = (CYZSMediaGroup) items.get(findGroupIndex(position));
                viewType = group.type != 3 ? 3 : 4;
            }
        }
        return viewType;
    }

    /**
     * Returns the index of the last group whose header is at or before position, scanning
     * groupStarts in order. With starts [1, 4], position 3 stops at i = 1 because 3 < 4 and
     * returns 0, while position 5 reaches the last entry and returns 1. Position 0, before the
     * first start, returns -1; an empty groupStarts returns 0. Positions past the last group, such
     * as the footer, map to the last group.
     */
    private int findGroupIndex(int position) {
        int size = groupStarts.size();
        for (int i = 0; i < size; i++) {
            if (position < groupStarts.get(i)) {
                return i - 1;
            } else {
                if ((size - 1) == i) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType yields 0 to 4; any other value falls to a blank holder.
        switch (viewType) {
            case 0:
                holder = new FashionHeaderVH(context, parent);
                break;
            case 1:
                // The footer gets endTopic and showNextTips only here, so both setters must run
                // before the footer row is created to take effect.
                footerHolder = new FashionFooterVH(context, parent);
                footerHolder.setIsEndTopic(endTopic);
                footerHolder.setShowNextTips(showNextTips);
                holder = footerHolder;
                break;
            case 2:
                holder = createGroupHeaderViewHolder(parent, viewType);
                break;
            case 3:
                holder = createSuitGoodsViewHolder(parent, viewType);
                break;
            case 4:
                holder = createWorkViewHolder(parent, viewType);
                break;
            default:
                holder = createEmptyViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // index is -1 for the media header row and the last group for the footer row.
        int index = findGroupIndex(position);

        int filterItemCount = 0;
        int innerPosition = 0;
        // The bounds check keeps -1 away from groupStarts, leaving innerPosition at 0 for the
        // media header.
        if (index >= 0 && index < groupStarts.size()) {
            // innerPosition 0 is the group's header row and 1 is its first content row.
            innerPosition = position - groupStarts.get(index);
            if (index < items.size()) {
                filterItemCount = ((CYZSMediaGroup) items.get(index)).bannerList.size();
            }
        }

        switch (type) {
            case 2: // Group header
                bindGroupHeader(holder, index);
                break;
            case 3: // 图+多个按钮
                // Passes the row offset within the group, where 1 is the first pair of items.
                bindSuitGoodsItem(holder, index, position - groupStarts.get(index));
                break;
            case 0: // media
                ((FashionHeaderVH) holder).bindTo(mediaDetail, position);
                break;
            case 1: // footer
                ((FashionFooterVH) holder).bindTo(mediaDetail, position);
                break;
            case 4: // work
                // The work index is the row offset minus one for the group's header row. Only
                // indices inside worksList get bound.
                bindWorkItem(holder, index, innerPosition - 1);
                break;
            default:
                break;
        }
    }

    /**================================= Type 4 : 作品 ========================================**/

    private RecyclerView.ViewHolder createWorkViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.media_work_item, parent, false);
        FashionPriceViewHolder mAutoPriceViewHolder = new FashionPriceViewHolder(v);
        return mAutoPriceViewHolder;
    }

    private void bindWorkItem(RecyclerView.ViewHolder holder, int index, int position) {
        // index comes from findGroupIndex, so it points at a type 3 group for these rows.
        CYZSMediaGroup group = (CYZSMediaGroup) items.get(index);
        FashionPriceViewHolder workHolder = (FashionPriceViewHolder) holder;
        int listSize = group.worksList.size();
        // Offsets outside worksList bind nothing, and a recycled holder keeps its earlier content.
        if (position >= 0 && position < listSize) {
            CYZSMediaGroup.Work work = group.worksList.get(position);
            ImageLoadUtils.loadImageSized(work.image, workHolder.image, 600);

            // Both branches set visibility so a recycled holder does not keep a title from a
            // previous work.
            if (!TextUtils.isEmpty(work.content)) {
                workHolder.titleText.setVisibility(View.VISIBLE);
                workHolder.titleText.setText(work.content);
            } else {
                workHolder.titleText.setVisibility(View.GONE);
            }

            // The click handler goes on the divider view and captures this row's work.
            workHolder.divider.setOnClickListener(new FashionWorkClickListener(this, work));
            // Marks are added with the work's issueId, the fixed values true and 12, and the
            // adapter's sourceTag.
            workHolder.priceMark.addMarksWithSource(work.issueId, work.markLists, true, 12, sourceTag);

            // The indexOf check keeps each price-mark view in the list once, even though recycled
            // holders are bound many times.
            if (exposedViews.indexOf(workHolder.priceMark) == -1) {
                exposedViews.add(workHolder.priceMark);
            }
        }
    }

    /**=========================================== Type 3 : 套装 + 商品 ==================================**/

    private RecyclerView.ViewHolder createSuitGoodsViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.media_group_dpgoods_item, parent, false);
        FashionMediaItemViewHolder tucaoHolder = new FashionMediaItemViewHolder(v);
        return tucaoHolder;
    }

    private void bindSuitGoodsItem(RecyclerView.ViewHolder holder, int index, int pos) {

        // pos is the row offset within the group. Row 1 shows items 0 and 1, and row pos shows
        // items pos*2-2 and pos*2-1.
        CYZSMediaGroup group = (CYZSMediaGroup) items.get(index);
        FashionMediaItemViewHolder suitHolder = (FashionMediaItemViewHolder) holder;

        boolean endOfList = false;
        if (1 == group.type) {

            // 填充满2项区域的Holder数据
            int listSize = group.suitList.size();
            // Rounds up the row count: 5 suits give 2 + 1 = 3 rows, so row 3 is the last and shows
            // only item 4.
            int totalRows = listSize / 2 + listSize % 2;
            // The last row sets endOfList so the "more" link is shown below it; a row past the end
            // returns before touching the holder.
            if (pos == totalRows) {// 最后一行
                endOfList = true;
            } else if (pos > totalRows) {// 超出行数
                return;
            }

            // Left cell index. For 1 <= pos <= totalRows it always falls inside the list, so the
            // left cell has no hidden branch.
            int position = pos * 2 - 2;
            if (position < listSize) {
                CYZSSuit suit = group.suitList.get(position);
                // The tag icon is looked up in AppContext.icons by iconId and shown only when it
                // exists and has a non-empty icon string.
                CYZSIcon icon = AppContext.icons.get(suit.iconId);
                if (null != icon && !TextUtils.isEmpty(icon.icon)) {
                    suitHolder.tagView.applyIconLayout(0, icon);
                    suitHolder.tagView.setVisibility(View.VISIBLE);
                } else {
                    suitHolder.tagView.setVisibility(View.GONE);
                }
                // Suit images are always 3:4, imageWidth by imageHeight.
                suitHolder.image.setWidthFromRatio(imageWidth, imageWidth, imageHeight);
                ImageLoadUtils.loadImageSized(suit.image,
                        suitHolder.image, 400);
                suitHolder.badgeView.setOnClickListener(new FashionSuitListClickListener(this, group, position));
                suitHolder.badgeText.setText(String.valueOf(suit.goodsCount));
                suitHolder.titleText.setText(String.valueOf(suit.collectCount));
                // Picks one of two drawable ids by isCollected.
                suitHolder.iconImage.setImageResource(suit.isCollected ? 2130838860 : 2130838858);
                suitHolder.imageContainer.setOnClickListener(new FashionSuitItemClickListener(this, suitHolder, suit));
                suitHolder.image.setOnClickListener(new FashionSuitListItemClickListener(this, group, position));
                suitHolder.badgeView.setVisibility(View.VISIBLE);
                // Suit cells show the badge with goodsCount and hide the price.
                suitHolder.priceText.setVisibility(View.GONE);

            }

            // Right cell index. For 5 suits on row 3 it is 5, which is out of range, so the else
            // branch hides the cell.
            position = pos * 2 - 1;
            if (position < listSize) {
                // Turned back on because a recycled holder may have hidden them on the last row of
                // an odd-length list.
                suitHolder.thirdView.setVisibility(View.VISIBLE);
                suitHolder.fourthView.setVisibility(View.VISIBLE);
                CYZSSuit suit = group.suitList.get(position);
                CYZSIcon icon = AppContext.icons.get(suit.iconId);
                if (null != icon && !TextUtils.isEmpty(icon.icon)) {
                    suitHolder.secondTagView.applyIconLayout(0, icon);
                    suitHolder.secondTagView.setVisibility(View.VISIBLE);
                } else {
                    suitHolder.secondTagView.setVisibility(View.GONE);
                }
                suitHolder.secondImage.setWidthFromRatio(imageWidth, imageWidth, imageHeight);
                ImageLoadUtils.loadImageSized(suit.image
                        , suitHolder.secondImage, 400);
                suitHolder.secondBadgeView.setOnClickListener(new FashionSuitItemListClickListener(this, group, position));
                suitHolder.secondBadgeText.setText(String.valueOf(suit.goodsCount));
                suitHolder.secondTitleText.setText(String.valueOf(suit.collectCount));
                suitHolder.secondIconImage.setImageResource(suit.isCollected ? 2130838860 : 2130838858);
                suitHolder.secondContainer.setOnClickListener(new FashionSuitMarkClickListener(this, suitHolder, suit));
                suitHolder.secondImage.setOnClickListener(new FashionSuitListClickListenerInstrumented(this, group, position));
                suitHolder.secondBadgeView.setVisibility(View.VISIBLE);
                suitHolder.secondPriceText.setVisibility(View.GONE);
            } else {
                suitHolder.secondImage.setWidthFromRatio(imageWidth, imageWidth, imageHeight);
                // INVISIBLE rather than GONE keeps the empty cell's space, so the lone left cell
                // stays at half width.
                suitHolder.thirdView.setVisibility(View.INVISIBLE);
                suitHolder.fourthView.setVisibility(View.INVISIBLE);
            }

        } else {

            // 填充满2项区域的Holder数据
            int listSize = group.goodsList.size();
            int totalRows = listSize / 2 + listSize % 2;
            if (pos == totalRows) {// 最后一行
                endOfList = true;
            } else if (pos > totalRows) {// 超出行数
                return;
            }

            int position = pos * 2 - 2;
            if (position < listSize) {
                CYZSGoods goods = group.goodsList.get(position);
                CYZSIcon icon = AppContext.icons.get(goods.iconId);
                if (null != icon && !TextUtils.isEmpty(icon.icon)) {
                    suitHolder.tagView.applyIconLayout(0, icon);
                    suitHolder.tagView.setVisibility(View.VISIBLE);
                } else {
                    suitHolder.tagView.setVisibility(View.GONE);
                }
                // ratioType 1 gives 3:4 cells; any other value gives square cells of imageWidth on
                // both sides.
                if (group.ratioType == 1) {// 3:4
                    suitHolder.image.setWidthFromRatio(imageWidth, imageWidth, imageHeight);
                } else {// 1:1
                    suitHolder.image.setWidthFromRatio(imageWidth, imageWidth, imageWidth);
                }

                ImageLoadUtils.loadImageSized(goods.image, suitHolder.image, 400);
                // Goods cells swap the badge for the price, the reverse of suit cells.
                suitHolder.badgeView.setVisibility(View.GONE);
                suitHolder.priceText.setVisibility(View.VISIBLE);
                // The cast truncates the price: 59.9 shows as "¥ 59".
                String priceStr = "" + (int) goods.price;
                suitHolder.priceText.setText("¥ " + priceStr);
                suitHolder.imageContainer.setOnClickListener(new FashionGoodsBuyClickListener(this, goods, suitHolder));
                suitHolder.iconImage.setImageResource(goods.isCollected ? 2130838860 : 2130838858);
                suitHolder.titleText.setText(String.valueOf(goods.collectCount));
                suitHolder.image.setOnClickListener(new FashionGoodsClickListener(this, goods));
            }

            position = pos * 2 - 1;
            if (position < listSize) {
                // Re-shown for the same recycling reason as in the suit branch.
                suitHolder.thirdView.setVisibility(View.VISIBLE);
                suitHolder.fourthView.setVisibility(View.VISIBLE);

                CYZSGoods goods = group.goodsList.get(position);
                CYZSIcon icon = AppContext.icons.get(goods.iconId);
                if (null != icon && !TextUtils.isEmpty(icon.icon)) {
                    suitHolder.secondTagView.applyIconLayout(0, icon);
                    suitHolder.secondTagView.setVisibility(View.VISIBLE);
                } else {
                    suitHolder.secondTagView.setVisibility(View.GONE);
                }
                if (group.ratioType == 1) {// 3:4
                    suitHolder.secondImage.setWidthFromRatio(imageWidth, imageWidth, imageHeight);
                } else {
                    suitHolder.secondImage.setWidthFromRatio(imageWidth, imageWidth, imageWidth);
                }
                ImageLoadUtils.loadImageSized(goods.image
                        , suitHolder.secondImage, 400);
                suitHolder.secondBadgeView.setVisibility(View.GONE);
                suitHolder.secondPriceText.setVisibility(View.VISIBLE);
                String priceStr = "" + (int) goods.price;
                suitHolder.secondPriceText.setText("¥ " + priceStr);
                suitHolder.secondContainer.setOnClickListener(new ShareClickListener(this, goods, suitHolder));
                suitHolder.secondIconImage.setImageResource(goods.isCollected ? 2130838860 : 2130838858);
                suitHolder.secondTitleText.setText(String.valueOf(goods.collectCount));
                suitHolder.secondImage.setOnClickListener(new GoodsClickListener3(this, goods));
            } else {
                // The hidden right cell is still sized by the group's ratio, as in the filled
                // case.
                if (group.ratioType == 1) {// 3:4
                    suitHolder.secondImage.setWidthFromRatio(imageWidth, imageWidth, imageHeight);
                } else {
                    suitHolder.secondImage.setWidthFromRatio(imageWidth, imageWidth, imageWidth);
                }
                suitHolder.thirdView.setVisibility(View.INVISIBLE);
                suitHolder.fourthView.setVisibility(View.INVISIBLE);
            }
        }

        // 更多
        boolean showMore = endOfList;
        if (showMore) {
            if (!TextUtils.isEmpty(group.relatedSuitTag)) {//套装tag
                String moreText = "查看更多 " + group.relatedSuitTag + "  >";
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(moreText);
                // The span runs from index 4, the space after the four-character prefix, to one
                // before the end. For tag "AB" the text is 10 characters long and [4, 9) is
                // colored, leaving the prefix and ">" in the default color.
                spannableBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cyzs_purple_D075EA)),
                        4, moreText.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                suitHolder.thirdText.setVisibility(View.VISIBLE);
                suitHolder.thirdText.setText(spannableBuilder);
                suitHolder.thirdText.setOnClickListener(new FashionSuitTagClickListener(this, group));
            } else if (!TextUtils.isEmpty(group.tagName)) {//商品tag
                String moreText = "查看更多 " + group.tagName + "  >";
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(moreText);
                spannableBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cyzs_purple_D075EA)),
                        4, moreText.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                suitHolder.thirdText.setVisibility(View.VISIBLE);
                suitHolder.thirdText.setText(spannableBuilder);
                suitHolder.thirdText.setOnClickListener(new FashionSearchTagClickListener(this, group));
            } else {
                suitHolder.thirdText.setVisibility(View.GONE);
            }
        } else {
            // Other rows hide the link, clearing any left on a recycled holder.
            suitHolder.thirdText.setVisibility(View.GONE);
        }
    }


    /**========================================= Type 2 : 分组头部 ======================================================**/

    private RecyclerView.ViewHolder createGroupHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.media_group_item_lay, parent, false);
        FashionMediaGroupViewHolder groupHeader = new FashionMediaGroupViewHolder(v);
        return groupHeader;
    }

    private void bindGroupHeader(RecyclerView.ViewHolder holder, int index) {
        FashionMediaGroupViewHolder groupHolder = (FashionMediaGroupViewHolder) holder;
        CYZSMediaGroup group = (CYZSMediaGroup) items.get(index);
        // Every optional part below sets visibility in both branches, so recycled header holders
        // do not keep another group's user, banner or text.
        groupHolder.nameText.setText(group.title);

        // recommendUser
        if (null != group.recommendUser && !TextUtils.isEmpty(group.recommendUser.userId)) {
            groupHolder.recommendUserLayout.setVisibility(View.VISIBLE);
            groupHolder.recommendUserLayout.bindUser(group.recommendUser);
        } else {
            groupHolder.recommendUserLayout.setVisibility(View.GONE);
        }

        //banner
        if (null == group.banner) {
            groupHolder.coverImage.setVisibility(View.GONE);
        } else {
            // A banner without an image is treated like no banner at all.
            if (TextUtils.isEmpty(group.banner.image)) {
                groupHolder.coverImage.setVisibility(View.GONE);
            } else {
                groupHolder.coverImage.setVisibility(View.VISIBLE);
                // Sized from the screen width and the banner's own width and height.
                groupHolder.coverImage.setWidthFromRatio(screenWidth, group.banner.width, group.banner.height);
                // Loaded at size 600 with a listener that receives this header holder.
                ImageLoadUtils.loadImageSizedListener(group.banner.image, groupHolder.coverImage, 600, new FashionImageLoadListener(this, groupHolder));
                groupHolder.coverImage.setOnClickListener(new FashionBannerClickListener(this, group));
            }
        }

        // Group content text is shown only when non-empty.
        if (!TextUtils.isEmpty(group.content)) {
            groupHolder.countText.setVisibility(View.VISIBLE);
            groupHolder.countText.setText(group.content);
        } else {
            groupHolder.countText.setVisibility(View.GONE);
        }
    }

    /**
     * 空白holder
     */
    private RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        // A bare View with no layout, used for any view type outside 0 to 4.
        FashionEmptyViewHolder2 vh = new FashionEmptyViewHolder2(new View(context));
        return vh;
    }

}
