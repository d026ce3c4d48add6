/*
 * Sizes a talent item's image as a square once, then binds each talent's icon and title into it.
 */
package com.dralalio.app.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

class TalentViewHolder {

    private CYZSDraweeView image;
    private TextView titleText;

    final TalentAdapter adapter;

    public TalentViewHolder(TalentAdapter talentAdapter, View view) {
        adapter = talentAdapter;
        image = (CYZSDraweeView) view.findViewById(R.id.image);
        titleText = (TextView) view.findViewById(R.id.title);
        // Four squares share the width left after five 15dp gaps, capped at 140px. A 1080px screen
        // at 3x density gives (1080 - 225) / 4 = 213, which is reduced to 140.
        int w = (AppContext.mScreenWidth - ScreenUtils.dpToPx(15.0F) * 5) / 4;
        w = w > 140 ? 140 : w;
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = w;
        params.height = w;
    }

    public void bind(CYZSTalent talent) {
        // An empty icon skips loading, so only the title is updated.
        if (!TextUtils.isEmpty(talent.icon)) {
            ImageLoadUtils.loadImageSized(talent.icon, image, 0);
        }
        titleText.setText(talent.title);
    }
}
