/*
 * Caches the child views of a media item row with two item slots, each slot holding its own tag,
 * image, container, title, badge, icon and price view, plus a third text and two extra views.
 * Click listeners in this package reach into these fields: FashionGoodsBuyClickListener and
 * FashionSuitItemClickListener update the first slot's icon and title, while
 * FashionSuitMarkClickListener updates the second slot's. All views are looked up once by id in
 * the constructor.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;

class FashionMediaItemViewHolder extends RecyclerView.ViewHolder {
    ChuanyiTagView tagView;
    FitImageView image;
    View imageContainer;
    TextView titleText;
    View badgeView;
    ImageView iconImage;
    ImageView badgeIcon;
    TextView badgeText;
    TextView priceText;

    /**
     * Second-slot fields mirror the first slot one for one, with ids carrying a second_ prefix.
     */
    ChuanyiTagView secondTagView;
    FitImageView secondImage;
    View secondContainer;
    TextView secondTitleText;
    View secondBadgeView;
    ImageView secondIconImage;
    ImageView secondBadgeIcon;
    TextView secondBadgeText;
    TextView secondPriceText;

    TextView thirdText;

    View thirdView;
    View fourthView;

    public FashionMediaItemViewHolder(View itemView) {
        super(itemView);

        tagView = (ChuanyiTagView) itemView.findViewById(R.id.tag_view);
        image = (FitImageView) itemView.findViewById(R.id.image);
        // The first slot's container uses the image_content id, while the second slot's uses
        // second_container.
        imageContainer = itemView.findViewById(R.id.image_content);
        titleText = (TextView) itemView.findViewById(R.id.title_text);
        badgeView = itemView.findViewById(R.id.badge_view);
        // iconImage and titleText are the first-slot views the goods and suit collect toggles in
        // this package change.
        iconImage = (ImageView) itemView.findViewById(R.id.icon_image);
        badgeIcon = (ImageView) itemView.findViewById(R.id.badge_icon);
        badgeText = (TextView) itemView.findViewById(R.id.badge_text);
        priceText = (TextView) itemView.findViewById(R.id.price_text);

        secondTagView = (ChuanyiTagView) itemView.findViewById(R.id.second_tag_view);
        secondImage = (FitImageView) itemView.findViewById(R.id.second_image);
        secondContainer = itemView.findViewById(R.id.second_container);
        secondTitleText = (TextView) itemView.findViewById(R.id.second_title_text);
        secondBadgeView = itemView.findViewById(R.id.second_badge_view);
        // secondIconImage and secondTitleText are what FashionSuitMarkClickListener passes to the
        // suit collect toggle.
        secondIconImage = (ImageView) itemView.findViewById(R.id.second_icon_image);
        secondBadgeIcon = (ImageView) itemView.findViewById(R.id.second_badge_icon);
        secondBadgeText = (TextView) itemView.findViewById(R.id.second_badge_text);
        secondPriceText = (TextView) itemView.findViewById(R.id.second_price_text);

        thirdText = (TextView) itemView.findViewById(R.id.third_text);
        thirdView = itemView.findViewById(R.id.third_view);

        // fourthView is looked up under the id forth_view, so the field name and the layout id
        // differ.
        fourthView = itemView.findViewById(R.id.forth_view);
    }
}
