/*
 * Shows a recommended-outfit section with a title, an optional link button and a horizontal list
 * of outfits. Every constructor calls initView, which keeps the context, inflates the layout and
 * sets up the list with item spacing. bindSuit lets updateVisibility decide whether to continue,
 * then fills the title and link and either creates the list adapter or refreshes the existing one.
 * This lets the same view be rebound to new data.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailReferenceSuit;
import com.dralalio.app.android.ui.page.goods.detail.extra.GoodsDetailExtraRecommandSuitAdapter;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.ShapeTextView;

public class GoodsRecommentLay extends FrameLayout {
    private TextView titleView;
    private ShapeTextView linkView;
    private CYZSRecyclerView suitRecyclerView;

    /**
     * Kept so that bindSuit can create the list adapter.
     */
    Context context;

    public GoodsRecommentLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsRecommentLay(Context context) {
        super(context);
        initView(context);
    }

    public GoodsRecommentLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public GoodsRecommentLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.goods_detail_recomment_lay, this);
        titleView = (TextView) findViewById(R.id.goods_detail_recomment_wrapper_title);
        linkView = (ShapeTextView) findViewById(R.id.goods_detail_recomment_wrapper_link);
        suitRecyclerView = (CYZSRecyclerView) findViewById(R.id.goods_detail_recomment_wrapper_recycler_view);
        // Horizontal and not reversed, so outfits scroll from left to right.
        suitRecyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        suitRecyclerView.addItemDecoration(new RecommendSpacingDecoration(this));
    }

    public void bindSuit(GoodsDetailReferenceSuit suit) {
        // When there is nothing to show, updateVisibility has already hidden the view, and nothing
        // else is touched.
        if (updateVisibility(suit)) {
            titleView.setText(suit.titleZH);
            // An empty link title only hides the button. Its text and click listener are still set
            // below.
            if (TextUtils.isEmpty(suit.linkTitle)) {
                linkView.setVisibility(GONE);
            } else {
                linkView.setVisibility(VISIBLE);
            }
            linkView.setText(suit.linkTitle);
            // A new listener is attached on every bind, so the listener always holds the suit that
            // is currently bound.
            linkView.setOnClickListener(new RecommendSuitClickListener(this, suit));

            // With a null suit list, the previous adapter and its items stay as they were.
            if (suit.suits != null) {
                // The first bind creates the adapter; later binds reuse it, replace its items and
                // call notifyDataSetChanged so the list redraws.
                if (suitRecyclerView.getAdapter() == null) {
                    suitRecyclerView.setAdapter(new GoodsDetailExtraRecommandSuitAdapter(context, suit.suits));
                } else {
                    GoodsDetailExtraRecommandSuitAdapter adapter = (GoodsDetailExtraRecommandSuitAdapter)suitRecyclerView.getAdapter();
                    adapter.setItems(suit.suits);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The section is shown only when the suit and its link are both non-null; an empty suits list
     * or a missing title does not hide it. The return value tells bindSuit whether to go on
     * binding.
     */
    private boolean updateVisibility(GoodsDetailReferenceSuit suit) {
        if (suit != null && suit.link != null) {
            setVisibility(VISIBLE);
            return true;
        }
        setVisibility(GONE);
        return false;
    }
}
