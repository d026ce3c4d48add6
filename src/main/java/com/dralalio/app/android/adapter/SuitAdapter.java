/*
 * Renders a list of suit entries as two kinds of rows: banner rows for items of type 32 and suit
 * cards for all others. getCustomView picks the row kind. Each builder reuses convertView only
 * when its tag holds the matching holder type, and otherwise inflates a fresh layout. Suit cards
 * go through bindView, which stores a FollowCardHolder as the tag, and then bindItem, which fills
 * it. Banners are filled by SuitBannerHolder, and both row kinds share itemWidth for scaling their
 * images.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.waterfall.ListItem;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractSuitListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

public class SuitAdapter extends AbstractSuitListAdapter {

    /**
     * Field initializers run after the superclass constructor returns, so context is read after
     * super(context, items). With a 1080 px screen, padding 24 and column gap 12, this gives (1080
     * - 48 - 12) / 2 = 510.
     */
    protected int itemWidth = (AppContext.getScreenWidth()
            - context.getResources().getDimensionPixelOffset(R.dimen.list_padding) * 2
            - context.getResources().getDimensionPixelOffset(R.dimen.list_column)) / 2;

    public SuitAdapter(Context context, List<ListItem> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Counts every item, banners included.
     */
    @Override
    public int getDefaultCount() {
        return items.size();
    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // Every item is cast to CYZSSuit, so items must hold only suits.
        CYZSSuit item = (CYZSSuit) getItem(position);
        if (item.type == 32) {
            return getBannerView(position, convertView);
        } else {
            return getSuitView(position, convertView);
        }
    }

    private View getSuitView(int position, View convertView) {
        View root = convertView;
        // A recycled banner row carries a SuitBannerHolder tag, so it is replaced here rather than
        // reused.
        if (root == null || root.getTag() == null || !(root.getTag() instanceof FollowCardHolder)) {
            root = inflater.inflate(R.layout.dpyx_item_follow_card, null);
            bindView(root, position);
        }
        // Runs for both fresh and reused rows, reading the holder back from the root's tag.
        bindItem(root.getTag(), getItem(position), position);
        return root;
    }

    private View getBannerView(int position, View convertView) {
        View root = convertView;
        SuitBannerHolder bannerHolder = null;
        if (root == null || root.getTag() == null || !(root.getTag() instanceof SuitBannerHolder)) {
            root = inflater.inflate(R.layout.fg_dpyx_child_new_banner, null, false);
            bannerHolder = new SuitBannerHolder(this, root);
            root.setTag(bannerHolder);
        }
        // Uses the new holder directly when one was just created, and otherwise the recycled
        // view's tag.
        SuitBannerHolder viewHolder = bannerHolder != null ? bannerHolder : (SuitBannerHolder) root.getTag();
        CYZSSuit topicModel = (CYZSSuit) getItem(position);
        viewHolder.bindSuit(topicModel);
        return root;
    }

    @Override
    protected void bindView(View root, int position) {
        FollowCardHolder holder = new FollowCardHolder(this);
        holder.container = root.findViewById(R.id.container);
        holder.photo = (FitImageView) root.findViewById(R.id.photo);
        holder.tagView = (ChuanyiTagView) root.findViewById(R.id.chuanyi_tag);
        holder.titleView = (ShapeTextView) root.findViewById(R.id.title);
        holder.iconView = (ImageView) root.findViewById(R.id.collect_icon);
        holder.textView = (TextView) root.findViewById(R.id.suit_desc_text);
        holder.divider = root.findViewById(R.id.divider);
        root.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        final FollowCardHolder holder2 = (FollowCardHolder) holder;
        final CYZSSuit suit = (CYZSSuit) item;
        if (suit != null) {
            // Scales the photo to itemWidth while keeping the suit's width-to-height ratio.
            holder2.photo.setWidthFromRatio(itemWidth, suit.width, suit.height);
            ImageLoadUtils.loadImageSized(suit.image, holder2.photo, 400);
            // The title shows the collect count, and its click goes to SuitCollectHelper with the
            // icon and title views.
            holder2.titleView.setText(String.valueOf(suit.collectCount));
            holder2.iconView.setImageResource(suit.isCollected
                    ? R.drawable.icon_new_collectedcount_f01
                    : R.drawable.icon_new_collectedcount_normal_f01);
            // An iconId of 0 hides the tag. Any other value is looked up in AppContext.icons.
            if (suit.iconId != 0) {
                CYZSIcon icon = AppContext.icons.get(suit.iconId);
                holder2.tagView.applyIconLayout(0, icon);
                holder2.tagView.setVisibility(View.VISIBLE);
            } else {
                holder2.tagView.setVisibility(View.GONE);
            }
            // Empty content hides the divider and textView; textView is written only when there is content.
            if (TextUtils.isEmpty(suit.content)) {
                holder2.divider.setVisibility(View.GONE);
                holder2.textView.setVisibility(View.GONE);
            } else {
                holder2.divider.setVisibility(View.VISIBLE);
                holder2.textView.setVisibility(View.VISIBLE);
                holder2.textView.setText(suit.content);
            }
            // Listeners are rebuilt on every bind, so they refer to the suit and position of the
            // current binding.
            holder2.titleView.setOnClickListener(new SuitCollectClickListener(this, holder2, suit));
            holder2.photo.setOnClickListener(createClickListener(suit.suitId, suit.userId, position));
        }
    }

    /**
     * Subclasses can override this to supply another listener. This version ignores suitId and
     * userId and uses only the position.
     */
    protected DebouncedClickListener createClickListener(String suitId, String userId, int position) {
        return new SuitDetailClickListener(this, position);
    }

}
