/*
 * Binds outfit cards from a list of items that onBindViewHolder casts to CYZSSuit, so any other
 * item type fails the cast. Each bind sizes the image by the suit's aspect ratio at a fixed column
 * width and loads the pictures. It also toggles the badge, user row, icon, collect state and tag
 * strip, then attaches fresh click listeners that hold the current suit and position.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T>
 */
public class DPYXRecommendSuitAdapter<T> extends RecyclerView.Adapter {

    Context context;
    List<T> items = new ArrayList<>();
    /**
     * Half the screen width minus 15 dp. Example: 1080 px with dpToPx(15) = 45 gives (1080 - 45) /
     * 2 = 517.
     */
    private int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(15.0F)) / 2;
    int pageType;
    String pageTitle;
    private String pageKey;

    public DPYXRecommendSuitAdapter(Context context){this.context = context;}

    public void setPageInfo(int pageType,String pageTitle,String pageKey){
        this.pageType = pageType;
        this.pageTitle = pageTitle;
        this.pageKey = pageKey;
    }

    /**
     * Appends without clearing and ignores null. No notify call is made here, so the caller has to
     * tell the RecyclerView that the items changed.
     */
    public void addItems(List<T> items){
        if (items != null){
            this.items.addAll(items);
        }
    }

    /**
     * Delegating to the base class gives view type 0 for every position, so onCreateViewHolder
     * ignores viewType and always inflates the same card layout.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dp_favorite_tag_adapter,parent,false);
        return new SuitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CYZSSuit suit = (CYZSSuit)items.get(position);
        SuitViewHolder suitViewHolder = (SuitViewHolder)holder;

        // Scales the image height to keep the suit's aspect ratio at the column width. Example:
        // itemWidth 517 and a 400x600 suit give 517 * 600 / 400 = 775 px in integer math. A zero
        // width skips this step, which avoids dividing by zero; the params then keep whatever size
        // they already had, possibly from a recycled card.
        if (itemWidth > 0 && suit.width > 0)  {
            suitViewHolder.image.getLayoutParams().height =  itemWidth * suit.height / suit.width;
            suitViewHolder.image.getLayoutParams().width = itemWidth ;
        }

        // An empty URL clears the drawable so a recycled card does not keep the previous suit's
        // picture.
        if (!TextUtils.isEmpty(suit.image)){
            ImageLoadUtils.loadImageSized(suit.image, suitViewHolder.image, 400);
        } else {
            suitViewHolder.image.setImageDrawable(null);
        }

        ImageLoadUtils.loadImage(suit.avatar,suitViewHolder.avatar);
        suitViewHolder.brandBadge.setVisibility((suit.brandAuth == 1) ? View.VISIBLE : View.GONE);
        suitViewHolder.username.setText(suit.username);

        // Cards whose userId passes CYZSUser.isCYZSUser hide the suit container. Both branches set
        // visibility because holders are recycled.
        if (CYZSUser.isCYZSUser(suit.userId)){
            suitViewHolder.suitContainer.setVisibility(View.GONE);
        }else {
            suitViewHolder.suitContainer.setVisibility(View.VISIBLE);
        }

        suitViewHolder.imageContainer.getLayoutParams().width = itemWidth;
        suitViewHolder.suitContainer.getLayoutParams().width = itemWidth;
        // New listeners are built on every bind so each holds the suit and position now shown, not
        // those from the card's earlier use.
        suitViewHolder.suitContainer.setOnClickListener(new SuitClickListener(this, suit));
        suitViewHolder.image.setOnClickListener(new SuitItemClickListener(this, position));

        // The icon is looked up in the shared AppContext.iconMap by iconId. A missing entry or an
        // empty icon URL hides the view.
        CYZSIcon icon = AppContext.iconMap.get(suit.iconId);
        if (icon == null || TextUtils.isEmpty(icon.icon)) {
            suitViewHolder.iconView.setVisibility(View.GONE);
        } else {
            suitViewHolder.iconView.applyIconLayout(0, icon);
            suitViewHolder.iconView.setVisibility(View.VISIBLE);
        }

        suitViewHolder.collectContainer.setVisibility(View.VISIBLE);
        // isCollected chooses both the drawable and the count colour, so the two always match.
        suitViewHolder.collectIcon.setImageResource(suit.isCollected ? R.drawable.like_icon : R.drawable.dislike_icon);
        suitViewHolder.collectCountView.setTextColor(context.getResources().getColor(suit.isCollected ? R.color.cyzs_purple_D075EA : R.color.cyzs_gray_999999));
        suitViewHolder.collectCountView.setText(String.valueOf(suit.collectCount));
        suitViewHolder.collectContainer.setOnClickListener(new CollectClickListener(this, suitViewHolder, suit));
        ArrayList<String> favoriteTags = suit.getFavoriteTags();
        // With no favorite tags the strip is hidden. Otherwise it gets the card width before the
        // tags are set.
        if (favoriteTags.isEmpty()) {
            suitViewHolder.tagsContainer.setVisibility(View.GONE);
        } else {
            suitViewHolder.tagsContainer.setVisibility(View.VISIBLE);
            suitViewHolder.favoriteTagsView.setItemWidth(itemWidth);
            suitViewHolder.favoriteTagsView.setTags(favoriteTags);
        }

    }
}
