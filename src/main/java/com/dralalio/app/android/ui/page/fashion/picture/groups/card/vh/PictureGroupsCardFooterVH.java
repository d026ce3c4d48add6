/*
 * Binds the footer row that ends the card: the source text, a flow of tappable tag chips and five
 * share buttons. bindTo stores the model in mData, and the share and tag listeners read the card
 * id from it at click time, so each click uses the model bound last. The share buttons get
 * listeners only when the context is a BaseActivity and share info exists. All five share one
 * parameter map built here. Tag chips are built in code and cached by list identity in tags.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardFooterModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupTag;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.app.android.widget.FlowLayout$LayoutParams;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.HashMap;
import java.util.List;

public class PictureGroupsCardFooterVH extends BaseViewHolder<PictureGroupsCardFooterModel> {
    private TextView sourceTxt;
    private FlowLayout tagsLay;
    private View mWeChatLay;
    private View mWeChatCircleLay;
    private View mQQLay;
    private View mQZoneLay;
    private View mSineLay;

    /**
     * Package-visible so the click listeners can read the current card id when they fire.
     */
    PictureGroupsCardFooterModel mData;
    /**
     * The tag list that the chips on screen were built from, compared by reference rather than by
     * contents.
     */
    private List<PictureGroupTag> tags;

    public PictureGroupsCardFooterVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_picture_groups_card_footer);
    }

    @Override
    public void findView(View view) {
        sourceTxt = (TextView) view.findViewById(R.id.sourceTxt);
        tagsLay = (FlowLayout) view.findViewById(R.id.tagsLay);
        mWeChatLay = view.findViewById(R.id.mWeChatLay);
        mWeChatCircleLay = view.findViewById(R.id.mWeChatCircleLay);
        mQQLay = view.findViewById(R.id.mQQLay);
        mQZoneLay = view.findViewById(R.id.mQZoneLay);
        mSineLay = view.findViewById(R.id.mSineLay);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void bindTo(PictureGroupsCardFooterModel data, int position) {
        mData = data;

        CYZSShareModel shareModel = mData.getShareInfo();
        // Every share listener casts the context to BaseActivity, so this check makes sure that
        // cast holds before any listener is attached.
        if (mContext instanceof BaseActivity && shareModel != null) {
            // One map is shared by all five listeners. Some copy it before editing, while others
            // add or remove Share_Platform on the map itself.
            HashMap shareParams = new HashMap();
            // The type entry carries the same 40 that each share listener also passes as an
            // argument.
            shareParams.put("type", String.valueOf(40));
            shareParams.put("cardId", mData.getCardId());
            shareParams.put("shareLink", shareModel.link);
            shareParams.put("title", shareModel.title);
            shareParams.put("content", shareModel.content);
            shareParams.put("image", shareModel.image);

            mWeChatLay.setOnClickListener(new WeChatShareClickListener(this, shareParams));
            mWeChatCircleLay.setOnClickListener(new WeChatCircleShareClickListener(this, shareParams));
            mQQLay.setOnClickListener(new QQShareClickListener(this, shareParams));
            mQZoneLay.setOnClickListener(new QZoneShareClickListener(this, shareParams));
            mSineLay.setOnClickListener(new SinaShareClickListener(this, shareParams));
        }

        // An empty source leaves the text view's visibility and text untouched.
        if (!TextUtils.isEmpty(mData.getSource())) {
            sourceTxt.setVisibility(View.VISIBLE);
            sourceTxt.setText(mData.getSource());
        }
        layoutTagsLay();
    }

    /**
     * Hides the row when there are no tags. Chips are rebuilt when the tag list differs from the
     * one laid out last, so a rebind of the same list keeps them.
     */
    private void layoutTagsLay() {
        // Null and empty lists both hide the row and clear the cache, so the next non-empty list
        // is always rebuilt.
        if (mData.getPictureGroupTags() == null || mData.getPictureGroupTags().size() == 0) {
            tagsLay.setVisibility(View.GONE);
            tags = null;
        } else if (tags != mData.getPictureGroupTags()) {
            tags = mData.getPictureGroupTags();
            EventStats.trackEventWithType("", "","mediaKeyword","show", null);
            // Old chips are removed first so that a rebuild replaces them rather than adding to
            // them.
            tagsLay.removeAllViews();
            tagsLay.setVisibility(View.VISIBLE);
            for (PictureGroupTag tag : mData.getPictureGroupTags()) {
                ShapeTextView textView = new ShapeTextView(mContext);
                // A 12.5dp radius is half of the 25dp chip height set in the layout params below.
                textView.setCornerRadius(ScreenUtils.dpToPx(12.5f));
                textView.setTextColor(mContext.getResources().getColor(R.color.text_black));
                textView.setTextSize(12f);
                // As an ARGB colour int, -1 has every bit set, which is opaque white.
                textView.setFillColor(-1);
                textView.setText(tag.tag);
                textView.setGravity(Gravity.CENTER);
                int paddingHorizontal = ScreenUtils.dpToPx(12f);
                textView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
                FlowLayout$LayoutParams params = new FlowLayout$LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(25f));
                params.setLeftMarkerLength(ScreenUtils.dpToPx(15f));
                params.setBottomMarkerLength(ScreenUtils.dpToPx(10f));

                Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.tag_icon);
                // These bounds are in pixels. The drawn box is the minimum width minus 10 by the
                // minimum height minus 11, shifted 20px to the left. For example, a 40x40 icon
                // draws as 30x29.
                drawableLeft.setBounds(-20, 1, drawableLeft.getMinimumWidth() - 30, drawableLeft.getMinimumHeight() - 10);
                textView.setCompoundDrawables(drawableLeft, null, null, null);

                tagsLay.addView(textView, params);

                // Each chip gets its own listener, which holds this holder and that chip's tag.
                textView.setOnClickListener(new PictureGroupTagClickListener(this, tag));
            }
        }
    }
}
