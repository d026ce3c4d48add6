/*
 * Binds suit rows from one shared layout, choosing per item between a banner binding and a regular
 * suit binding. bindView reads the views for the item's kind and stores them as the row's tag.
 * bindItem casts the holder it is given to the same kind and fills it from the CYZSSuit. Image
 * heights come from itemWidth and the image's own width and height. Row taps go to AdClickListener
 * for banners and to listeners from the two protected factory methods for other suits.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.waterfall.ListItem;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractSuitListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

/**
 * Two-column waterfall of suits. Items with suiType 1 are banners using SuitListBannerHolder, and all
 * others use SuitListItemHolder.
 */
public class SuitListAdapter extends AbstractSuitListAdapter {
    private boolean enabled = true;
    /**
     * Display width in pixels of each image, fixed in the constructor from the screen width; when
     * it is zero or negative, bindItem leaves image sizes untouched.
     */
    protected int itemWidth;
    View.OnClickListener clickListener;
    int pageSource;
    /**
     * Stay at 0 and empty unless the four-argument constructor is used.
     */
    public int sourceId = 0;
    public String sourceName = "";

    public SuitListAdapter(Context context, List<ListItem> items) {
        super(context, items);
        // Half the screen width after one margin, minus a second margin; with a 1080px screen and
        // margins of 36px and 30px this is (1080 - 36) / 2 - 30 = 492.
        this.itemWidth = ((AppContext.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.margin_12dp)) / 2) - context.getResources().getDimensionPixelSize(R.dimen.margin_10dp);
    }

    public SuitListAdapter(Context context, List<ListItem> items, int sourceId, String sourceName) {
        super(context, items);
        this.itemWidth = ((AppContext.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.margin_12dp)) / 2) - context.getResources().getDimensionPixelSize(R.dimen.margin_10dp);
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setPageSource(int pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Both row kinds inflate this one layout, so bindView differs only in which ids it reads into
     * which holder.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.adapter_suit_list_item;
    }

    /**
     * Picks the holder from the item at position, so this view must later be bound with an item of
     * the same suiType or the cast in bindItem fails. Both holders read info_layout,
     * bannerContainer, divider and the image view, each under its own field name.
     */
    @Override
    protected void bindView(View convertView, int position) {
        // The item at position must be a CYZSSuit; any other ListItem throws a ClassCastException
        // here.
        if (((CYZSSuit) this.items.get(position)).suiType == 1) {
            SuitListBannerHolder bannerHolder = new SuitListBannerHolder();
            bannerHolder.layout = (RelativeLayout) convertView.findViewById(R.id.info_layout);
            bannerHolder.root = (LinearLayout) convertView.findViewById(R.id.bannerContainer);
            bannerHolder.title = (TextView) convertView.findViewById(R.id.bannerTitle);
            bannerHolder.image = (CYZSDraweeView) convertView.findViewById(2131755660);
            bannerHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(bannerHolder);
            return;
        }
        SuitListItemHolder itemHolder = new SuitListItemHolder();
        itemHolder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.info_layout);
        itemHolder.image = (CYZSDraweeView) convertView.findViewById(2131755660);
        itemHolder.tag = (ShapeTextView) convertView.findViewById(R.id.text);
        itemHolder.collectIcon = (ImageView) convertView.findViewById(R.id.collectIcon);
        itemHolder.authBadge = (LinearLayout) convertView.findViewById(R.id.authBadge);
        itemHolder.nameText = (TextView) convertView.findViewById(R.id.nameTxt);
        itemHolder.container = (LinearLayout) convertView.findViewById(R.id.bannerContainer);
        itemHolder.clickArea = convertView.findViewById(R.id.divider);
        itemHolder.tagView = (ChuanyiTagView) convertView.findViewById(R.id.tagView);
        convertView.setTag(itemHolder);
    }

    /**
     * Fills the given holder from the suit, and a null item binds nothing. Banners return after
     * their own block, and suits of type 4 return before the collect and tag views are set.
     */
    @Override
    protected void bindItem(Object holder, Object item, int position) {
        CYZSSuit suit = (CYZSSuit) item;
        if (suit != null) {
            if (suit.suiType == 1) {
                SuitListBannerHolder bannerHolder = (SuitListBannerHolder) holder;
                bannerHolder.title.setText(suit.suitBanner.title);
                // Without a positive itemWidth, the image keeps its existing layout size.
                if (this.itemWidth > 0) {
                    bannerHolder.image.getLayoutParams().width = this.itemWidth;
                    // A missing or non-positive banner width or height makes the image square, and
                    // the check also keeps width from being zero in the division. Otherwise height
                    // keeps the aspect ratio, for example 492 * 300 / 600 = 246 with integer
                    // division.
                    if (suit.suitBanner.image.width <= 0 || suit.suitBanner.image.height <= 0) {
                        bannerHolder.image.getLayoutParams().height = this.itemWidth;
                    } else {
                        bannerHolder.image.getLayoutParams().height = (this.itemWidth * suit.suitBanner.image.height) / suit.suitBanner.image.width;
                    }
                }
                // An empty image URL skips the load call.
                if (!TextUtils.isEmpty(suit.suitBanner.image.image)) {
                    ImageLoadUtils.loadImageSized(suit.suitBanner.image.image, bannerHolder.image, 400);
                }
                // A new AdClickListener for this suit replaces the info layout's listener on every
                // bind.
                bannerHolder.layout.setOnClickListener(new AdClickListener(this, suit));
                // The banner shows its container and hides the divider, the same view the regular
                // path uses as clickArea.
                bannerHolder.root.setVisibility(View.VISIBLE);
                bannerHolder.divider.setVisibility(View.GONE);
                // Runs on every banner bind, so a banner bound again is counted again.
                EventStats.trackEventWithType("search", "", "advertisement", "showSuit", null);
                return;
            }
            // The holder must be the SuitListItemHolder that bindView built for a non-banner item.
            SuitListItemHolder itemHolder = (SuitListItemHolder) holder;
            if (this.itemWidth > 0) {
                itemHolder.image.getLayoutParams().width = this.itemWidth;
                if (suit.width <= 0 || suit.height <= 0) {
                    itemHolder.image.getLayoutParams().height = this.itemWidth;
                } else {
                    // Same sizing rule as the banner, using the suit's own width and height, for
                    // example 492 * 800 / 600 = 656.
                    itemHolder.image.getLayoutParams().height = (this.itemWidth * suit.height) / suit.width;
                }
            }
            if (!TextUtils.isEmpty(suit.image)) {
                ImageLoadUtils.loadImageSized(suit.image, itemHolder.image, 400);
            }
            // The auth badge is shown only when ImageLoadUtils.setTextOrHide returns true for the
            // content, and nameText is then set to that content.
            if (ImageLoadUtils.setTextOrHide(itemHolder.nameText, suit.content)) {
                itemHolder.authBadge.setVisibility(View.VISIBLE);
                itemHolder.nameText.setText(suit.content);
            } else {
                itemHolder.authBadge.setVisibility(View.GONE);
            }
            // Type 4 hides the collect area, opens its link and stops binding here. The collect
            // tag, icon and container below are not set for it.
            if (suit.type == 4) {
                itemHolder.clickArea.setVisibility(View.GONE);
                itemHolder.infoLayout.setOnClickListener(createLinkClickListener(suit.link));
                return;
            }
            // Set back to visible explicitly, because the type 4 path and the banner path both
            // hide this same view.
            itemHolder.clickArea.setVisibility(View.VISIBLE);
            itemHolder.tag.setText(String.valueOf(suit.collectCount));
            itemHolder.collectIcon.setImageResource(suit.isCollected ? 2130838859 : 2130838861);
            // The collect listener receives this adapter, the suit and this holder.
            itemHolder.tag.setOnClickListener(new SuitListCollectClickListener(this, suit, itemHolder));
            if (suit.type == 4) {
                itemHolder.infoLayout.setOnClickListener(createLinkClickListener(suit.link));
            } else {
                // Rows that open detail get their listener from createDetailClickListener, with
                // the suit's id, the user id and the row position.
                itemHolder.infoLayout.setOnClickListener(createDetailClickListener(suit.suitId, suit.userId, position));
            }
            // The tag view is shown only when AppContext.icons has an entry for iconId with a
            // non-empty icon string; a missing entry or an empty string hides it.
            CYZSIcon icon = AppContext.icons.get(suit.iconId);
            if (icon == null || TextUtils.isEmpty(icon.icon)) {
                itemHolder.tagView.setVisibility(View.GONE);
            } else {
                itemHolder.tagView.applyIconLayout(0, icon);
                itemHolder.tagView.setVisibility(View.VISIBLE);
            }
            // Non-type-4 suits hide the banner container at the end of their binding.
            itemHolder.container.setVisibility(View.GONE);
        }
    }

    /**
     * Protected so a subclass can return a different listener for detail taps; by default it is a
     * SuitListDetailClickListener bound to this adapter.
     */
    protected DebouncedClickListener createDetailClickListener(String suitId, String userId, int position) {
        return new SuitListDetailClickListener(this, position, suitId, userId);
    }

    /**
     * Overridable the same way for link rows; by default it is a SuitListLinkClickListener holding
     * this adapter and the link.
     */
    protected DebouncedClickListener createLinkClickListener(String link) {
        return new SuitListLinkClickListener(this, link);
    }
}
