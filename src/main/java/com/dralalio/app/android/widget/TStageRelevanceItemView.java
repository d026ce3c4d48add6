/*
 * Shows one related media item from a layout inflated into this LinearLayout: a cover image and a
 * subject line filled by bind, and a click handler on the item layout. Each constructor calls
 * initView, which looks up the public child views once so bind and outside code can use them.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.bean.CYZSMedia;

/**
 * Function: 相关推荐
 * 
 */
public class TStageRelevanceItemView extends LinearLayout {
    Context context;
    public ImageView coverImage;
    public TextView subjectText;
    public View itemLayout;

    public TStageRelevanceItemView(Context context) {
        super(context);
        initView(context);
    }

    public TStageRelevanceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public TStageRelevanceItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflated without a root and then added with MATCH_PARENT width, so the item spans the
        // full width of this layout.
        addView(LayoutInflater.from(context).inflate(R.layout.item_tstage_relevance_lay, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemLayout = this.findViewById(R.id.item_lay);
        coverImage = (ImageView) this.findViewById(R.id.img);
        subjectText = (TextView) this.findViewById(R.id.txt);
    }

    public final void bind(CYZSMedia cyzsMedia) {
        // A null media leaves the views unchanged; an empty subject keeps whatever text the view
        // showed before, which shows when the view is bound again.
        if (cyzsMedia != null) {
            ImageLoadUtils.loadImageWithHolder(cyzsMedia.smallCoverImage, coverImage, Integer.valueOf(R.drawable.loading_img));

            if (!TextUtils.isEmpty(cyzsMedia.subject)) {
                subjectText.setText(cyzsMedia.subject);
            }

            // Every bind replaces the click listener with one holding this view and the current
            // media.
            itemLayout.setOnClickListener(new ItemClickListener(this, cyzsMedia));
        }
    }
}
