/*
 * Binds one day card in the horizontal outfit list. It loads the card image, picks one of two date
 * labels by position, and maps the weather code to an icon from a fixed table of 17 drawables. It
 * also fills the temperature and index text and sets an item click listener that gets the model
 * and the position. A card whose weather code falls outside 1..17 is hidden whole.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendItemModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendWeatherModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.Arrays;
import java.util.List;

public final class DiscoveryRecommendItemVH extends BaseViewHolder<DiscoveryRecommendItemModel> {
    /**
     * Set once in the constructor and only read through getTitle.
     */
    private final String title;
    // weather icons, indexed by weather code - 1
    private final List<Integer> mWeatherId = Arrays.asList(Integer.valueOf(R.drawable.what_to_wear_tq_1), Integer.valueOf(R.drawable.what_to_wear_tq_2), Integer.valueOf(R.drawable.what_to_wear_tq_3), Integer.valueOf(R.drawable.what_to_wear_tq_4), Integer.valueOf(R.drawable.what_to_wear_tq_5), Integer.valueOf(R.drawable.what_to_wear_tq_6), Integer.valueOf(R.drawable.what_to_wear_tq_7), Integer.valueOf(R.drawable.what_to_wear_tq_8), Integer.valueOf(R.drawable.what_to_wear_tq_9), Integer.valueOf(R.drawable.what_to_wear_tq_10), Integer.valueOf(R.drawable.what_to_wear_tq_11), Integer.valueOf(R.drawable.what_to_wear_tq_12), Integer.valueOf(R.drawable.what_to_wear_tq_13), Integer.valueOf(R.drawable.what_to_wear_tq_14), Integer.valueOf(R.drawable.what_to_wear_tq_15), Integer.valueOf(R.drawable.what_to_wear_tq_16), Integer.valueOf(R.drawable.what_to_wear_tq_17));

    public final String getTitle() {
        return this.title;
    }

    public DiscoveryRecommendItemVH(Context context, ViewGroup parent, String title) {
        super(context, parent, R.layout.discovery_toady_wear_item_layout);
        this.title = title;
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(DiscoveryRecommendItemModel value, int index) {
        int c;
        int temp;
        View view = this.itemView;
        // A missing weather model counts as code 1, so the card still shows and uses the first
        // icon.
        c = value.getWeather() != null ? value.getWeather().getCode() : 1;
        temp = c - 1;
        // Code 0 gives -1 and code 18 gives 17, which equals the table size, so both hide the
        // card. Code 5 gives index 4.
        if (temp < 0 || temp >= this.mWeatherId.size()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // A missing image passes null to the loader. On the next line, position 0 gets one
            // string resource and every later position gets the other.
            ImageLoadUtils.loadImageSized(value.getImage() != null ? value.getImage().image : null, (CYZSImageView) view.findViewById(R.id.imageView), 600);
            ((MediumTextView) view.findViewById(R.id.date)).setText(index == 0 ? (CharSequence) this.mContext.getString(2131231999) : (CharSequence) this.mContext.getString(2131232000));
            // This gives the same code and index as above. The outer branch already holds temp
            // within 0..16, so the icon lookup below stays in the table.
            c = value.getWeather() != null ? value.getWeather().getCode() : 1;
            temp = c - 1;
            if (temp >= 0 && temp <= this.mWeatherId.size()) {
                ((ImageView) view.findViewById(R.id.weather_icon)).setImageResource(((Number) this.mWeatherId.get(temp)).intValue());
            }
            ((TextView) view.findViewById(R.id.temperature)).setText((CharSequence) value.getTemperature());
            ((ShapeTextView) view.findViewById(R.id.cladIndexText)).setText((CharSequence) value.getCladIndexText());
            // The position index is handed to the listener along with the model.
            setItemClickListener(new DiscoveryRecommendItemClickListener(this, value, index));
        }
    }
}
