/*
 * Holds the views of a media header row: cover and fit images, title, name and price text, a click
 * layout and a recommended-user layout. Each view is looked up by id once, in the constructor, so
 * binding code can reach them as fields without calling findViewById again.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.widget.MediaRecommendUserLay;
import com.dralalio.app.android.widget.AnomalyClickLay;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FitImageView;

class FashionMediaHeaderViewHolder extends RecyclerView.ViewHolder {

    View container;
    FitImageView coverImage;
    FitImageView fitImage;
    AnomalyClickLay clickLayout;
    TextView nameText;
    MediaRecommendUserLay recommendUserLayout;
    TextView titleText;
    TextView priceText;

    /**
     * Every lookup runs against the given view, so an id that is absent from that layout leaves
     * its field null.
     */
    public FashionMediaHeaderViewHolder(View view) {
        super(view);
        this.container = view.findViewById(R.id.container);
        this.coverImage = (FitImageView) view.findViewById(R.id.cover_img);
        this.fitImage = (FitImageView) view.findViewById(R.id.fit_img);
        this.titleText = (TextView) view.findViewById(R.id.title);
        this.clickLayout = (AnomalyClickLay) view.findViewById(R.id.click_lay);
        this.priceText = (TextView) view.findViewById(R.id.price_txt);
        this.nameText = (TextView) view.findViewById(R.id.name);
        this.recommendUserLayout = (MediaRecommendUserLay) view.findViewById(R.id.recommend_user_lay);
    }
}
