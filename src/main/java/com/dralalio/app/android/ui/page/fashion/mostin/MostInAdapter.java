/*
 * Feeds a two-column staggered RecyclerView. The first two rows are fixed headers, a banner pager
 * at position 0 and a tag strip at position 1, followed by one row per list item. Positions from 2
 * on map to items by subtracting 2, and a null item becomes an empty row. Banners and tags are set
 * from outside, and each header is built on its first bind with data, guarded by bannerRendered
 * and tagsRendered. The view holders write the banner pager and the tag layouts back into public
 * fields, so BannerAutoScroller and renderTags() can reach them without a bind.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.MostINDisSortDPTagViewGroup;
import com.dralalio.app.android.widget.MostInViewPager;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MostInAdapter<T> extends RecyclerView.Adapter{

    /**
     * TYPE_EMPTY is chosen for item rows whose list entry is null; onBindViewHolder binds nothing
     * for it.
     */
    static final int TYPE_EMPTY = 0;
    static final int TYPE_ITEM = 1;
    static final int TYPE_TOP_BANNER = 3;
    static final int TYPE_TAGS = 4;

    /**
     * Kept by reference, not copied; getItemCount reads its size live, so outside changes show
     * once the adapter is notified.
     */
    List<T> items;
    public LinearLayout pinnedTagLayout;
    public LinearLayout tagContainer;
    public List<SortDPTag> tags;
    /**
     * Set once the tags are built; while it is true, both bindTagViewHolder and renderTags skip
     * the build, even after setTags gives a new list.
     */
    public boolean tagsRendered;
    private ArrayList<MostIN> banners;
    /**
     * Set once the banner pager is configured; while it is true, later binds leave the pager as it
     * is, even after setBanners.
     */
    public boolean bannerRendered;
    /**
     * Assigned by BannerViewHolder and null until the first banner holder exists, which
     * BannerAutoScroller checks before scrolling.
     */
    public MostInViewPager bannerPager;
    public int itemWidth;
    Context context;

    int categoryId;
    String categoryName = "";
    public BannerAutoScroller autoScroller;
    private LayoutInflater inflater;

    /**
     * Created on the thread that builds the adapter; in this code only BannerAutoScroller uses it,
     * as a timer for its delayed posts.
     */
    Handler handler = new MostInHandler(this);

    public MostInAdapter(List<T> items,Context context){
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        autoScroller = new BannerAutoScroller(this);

        // Column width is the screen width minus 50 dp of gutters, halved; e.g. a 1080 px screen
        // at 3x density gives (1080 - 150) / 2 = 465 px.
        itemWidth = (int)((AppContext.getScreenWidth()- ScreenUtils.dpToPx(50.0F)) / 2.f);
    }

    /**
     * Stored for SuitDetailClickListener, which passes the id and name on when it opens the detail
     * list.
     */
    public void setCategory(int cid,String name){
        this.categoryId = cid;
        this.categoryName = name;
    }

    @Override
    public int getItemCount() {
        // Two header rows sit on top of the items; e.g. 10 items give 12 rows. A null list yields
        // 0, so even the headers disappear.
        return items != null?items.size()+2:0;
    }

    /**
     * Rows past the headers shift back by 2 into items and are cast to CYZSSuit, so entries must
     * be CYZSSuit or null; a null or out-of-range entry gives TYPE_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        if( position == 0) {
            return TYPE_TOP_BANNER;
        }else if(position == 1){
            return TYPE_TAGS;
        }else {
            CYZSSuit suit = (CYZSSuit)getItem(position - 2);

            return suit != null ? TYPE_ITEM : TYPE_EMPTY;
        }
    }

    /**
     * Returns null instead of throwing for a null list or any index outside 0..size-1.
     */
    private T getItem(int position){
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type not matched, including TYPE_EMPTY, gets an empty holder.
        switch (viewType){
            case TYPE_ITEM:
                holder = createSuitViewHolder(parent);
                break;
            case TYPE_TOP_BANNER:
                holder = createBannerViewHolder(parent);
                break;
            case TYPE_TAGS:
                holder = createTagViewHolder(parent);
                break;
            default:
                holder = createEmptyViewHolder(parent);
        }

        return holder;
    }

    private RecyclerView.ViewHolder createTagViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_mostin_tag,parent,false);
        TagViewHolder holder = new TagViewHolder(this,view);
        return holder;
    }

    private void bindTagViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows span both columns; the cast requires the holder to be laid out by a
        // StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
        lp.setFullSpan(true);
        TagViewHolder tagViewHolder = (TagViewHolder)holder;
        // Builds only on the first bind with a non-empty list. After that, binds leave the
        // container unchanged.
        if (tags != null && tags.size() != 0 && !tagsRendered) {
            tagsRendered = true;
            if(tags.size() > 0) {
                tagViewHolder.pinnedTagContainer.setVisibility(View.VISIBLE);
                tagViewHolder.tagContainer.removeAllViews();
                int size = tags.size();
                for (int i = 0; i < size; i++) {
                    MostINDisSortDPTagViewGroup tagViewGroup = new MostINDisSortDPTagViewGroup(context);
                    // Only the last tag is bound with true as the second argument.
                    if(i == size -1){
                        tagViewGroup.bindTags(tags.get(i),true);
                    }else {
                        tagViewGroup.bindTags(tags.get(i),false);
                    }
                    tagViewHolder.tagContainer.addView(tagViewGroup);
                }
            }else{
                tagViewHolder.pinnedTagContainer.setVisibility(View.GONE);
            }
        }
    }

    private RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_mostin_banner,parent,false);
        BannerViewHolder holder = new BannerViewHolder(this,view);
        return holder;
    }

    /**
     * Only stores the list; the header is built on a later bind or renderTags(), and only while
     * tagsRendered is false.
     */
    public void setTags(List<SortDPTag> tags){
        this.tags = tags;
    }

    /**
     * Only stores the list; the pager is configured on a later bind, and only while bannerRendered
     * is false.
     */
    public void setBanners(ArrayList<MostIN> banners){
        this.banners = banners;
    }

    private void bindBannerViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
        lp.setFullSpan(true);

        // Configures the pager once, on the first bind with banners; a banner row bound again
        // keeps its existing pager setup.
        if (banners != null && banners.size() != 0 && !bannerRendered) {
            bannerRendered = true;
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            if(banners.size() > 0) {
                bannerViewHolder.bannerPager.setVisibility(View.VISIBLE);
                // Banner width is the screen width minus 100 dp, 50 dp per side; e.g. 1080 px at
                // 3x density gives 1080 - 300 = 780 px. The same width goes to
                // BannerLayoutListener for its fixes.
                int screenWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(50.0F) * 2;
                int screenHeight = BannerPagerAdapter.getItemHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerViewHolder.bannerPager.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
                layoutParams.setMargins(0, ScreenUtils.dpToPx(15.0F),0,0);
                bannerViewHolder.bannerPager.setLayoutParams(layoutParams);
                // Pages are 20 dp apart, and two pages on each side of the current one stay built.
                bannerViewHolder.bannerPager.setPageMargin(ScreenUtils.dpToPx(20.0F));
                bannerViewHolder.bannerPager.setOffscreenPageLimit(2);
                ViewTreeObserver viewTreeObserver = bannerViewHolder.bannerPager.getViewTreeObserver();
                // This listener runs on every layout pass, not just once, and posts a resize
                // whenever the height drifts from the item height.
                viewTreeObserver.addOnGlobalLayoutListener(new BannerLayoutListener(this,bannerViewHolder,screenWidth));
                bannerViewHolder.bannerContainer.setOnTouchListener(new BannerTouchListener(this,bannerViewHolder));

                BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(context,banners);
                bannerViewHolder.bannerPager.setAdapter(pagerAdapter);
                // Starts at a multiple of the banner count; e.g. 4 banners start at page 2000.
                bannerViewHolder.bannerPager.setCurrentItem(banners.size() * 500);
                bannerViewHolder.bannerPager.setAutoScroller(autoScroller);
            }else {
                bannerViewHolder.bannerPager.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // TYPE_EMPTY rows fall through unbound; item rows get position - 2 so the index points
        // into items.
        switch (getItemViewType(position)){
            case TYPE_ITEM:
                bindSuitViewHolder(holder,position - 2);
                break;
            case TYPE_TOP_BANNER:
                bindBannerViewHolder(holder,position);
                break;
            case TYPE_TAGS:
                bindTagViewHolder(holder,position);
                break;
        }
    }

    private RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // A plain View built in code rather than inflated, with no content of its own.
        View view = new View(context);
        return new EmptyViewHolder(view);
    }

    private RecyclerView.ViewHolder createSuitViewHolder(ViewGroup parent){
        View view = inflater.inflate(R.layout.adapter_mostin_item,parent,false);
        SuitViewHolder holder = new SuitViewHolder(view);
        return holder;
    }

    private void bindSuitViewHolder(RecyclerView.ViewHolder holder, int position){
        // Reached only for entries that getItemViewType found non-null, so suit is not null here.
        CYZSSuit suit = (CYZSSuit)getItem(position);
        final SuitViewHolder suitHolder = (SuitViewHolder) holder;
        suitHolder.image.setWidthFromRatio(itemWidth,suit.width,suit.height);

        ImageLoadUtils.loadImageSized(suit.image,suitHolder.image,400);

        // Type 4 suits hide the collect icon and count, and a tap on their image opens their link
        // instead of the detail list.
        if (suit.type == 4) {
            suitHolder.collectCountText.setVisibility(View.GONE);
            suitHolder.collectIcon.setVisibility(View.GONE);
        } else {
            suitHolder.collectCountText.setVisibility(View.VISIBLE);
            suitHolder.collectIcon.setVisibility(View.VISIBLE);
            suitHolder.collectIcon.setImageResource(suit.isCollected ? R.drawable.pic_rec3_heart_on:R.drawable.pic_rec3_heart_off);
            suitHolder.collectCountText.setText(String.valueOf(suit.collectCount));
            // A fresh listener on each bind captures this holder and suit, so the toggle updates
            // the row that shows this suit.
            suitHolder.collectCountText.setOnClickListener(new SuitCollectClickListener(this,suitHolder,suit));
        }

        if (TextUtils.isEmpty(suit.content)) {
            suitHolder.contentContainer.setVisibility(View.GONE);
        } else {
            suitHolder.contentContainer.setVisibility(View.VISIBLE);
            suitHolder.contentText.setText(suit.content);
        }

        if (suit.type == 4) {
            suitHolder.image.setOnClickListener(new SuitLinkClickListener(this,suit));
        } else {
            // position is already the item index, so the detail screen opens at this suit within
            // the whole list.
            suitHolder.image.setOnClickListener(new SuitDetailClickListener(this,position));
        }

        // Looks the suit's badge up by iconId in the app-wide icon map. A missing entry or an
        // empty icon hides the tag view, so a recycled card never keeps an old badge.
        CYZSIcon suitTag = AppContext.icons.get(suit.iconId);
        if (suitTag != null && !TextUtils.isEmpty(suitTag.icon)) {
            suitHolder.tagView.applyIconLayout(0, suitTag);
            suitHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            suitHolder.tagView.setVisibility(View.GONE);
        }
    }

    public BannerAutoScroller getAutoScroller() {
        return autoScroller;
    }

    /**
     * Does the same build as bindTagViewHolder, but into the layouts the tag holder stored on this
     * adapter, and does nothing before that holder exists. Both share tagsRendered, so whichever
     * runs first builds the tags and the other skips.
     */
    public void renderTags() {
        if (pinnedTagLayout != null && tags != null && tags.size() != 0 && !tagsRendered) {
            tagsRendered = true;
            if (tags.size() > 0) {
                pinnedTagLayout.setVisibility(View.VISIBLE);
                tagContainer.removeAllViews();
                int size = tags.size();
                for (int i = 0; i < size; i++) {
                    MostINDisSortDPTagViewGroup tagViewGroup = new MostINDisSortDPTagViewGroup(context);
                    if(i == size -1){
                        tagViewGroup.bindTags(tags.get(i),true);
                    }else {
                        tagViewGroup.bindTags(tags.get(i),false);
                    }
                    tagContainer.addView(tagViewGroup);
                }
            } else {
                pinnedTagLayout.setVisibility(View.GONE);
            }
        }
    }
}
