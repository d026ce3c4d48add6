/*
 * Binds a user-follow market module. The layout has a title bar with an optional title and "more"
 * link, an optional top divider, a spacer sized from the model, and a horizontally scrolling list
 * that gets a fresh MarketUserFollowAdapter on every bind. findView is empty, so views are found
 * by id inside bindTo each time rather than cached. The "more" tap goes to
 * MarketUserFollowMoreListener, which receives the row, this holder and the bound model.
 * Over-scroll on the list is decorated, and its events are routed to an empty callback.
 */
package com.dralalio.app.android.ui.page.main.tab.market.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.SlidingCallback;
import com.dralalio.app.android.ui.page.main.home.bean.SlidingStateListener;
import com.dralalio.app.android.ui.page.main.tab.market.adapter.MarketUserFollowAdapter;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketUserFollowModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSHorizontalRecyclerView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;

import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public final class MarketUserFollowVH extends BaseViewHolder<MarketUserFollowModel> {

    /**
     * Returns true for every model, so each instance reports that it takes the full span.
     */
    @Override
    public boolean getFullSpan() {
        return true;
    }

    /**
     * Left empty on purpose: bindTo looks up every view by id at bind time.
     */
    @Override
    public void findView(View view) {
    }

    @Override
    public void bindTo(MarketUserFollowModel data, int position) {
        // If the model is null or its list is empty, the method returns without touching any view.
        // The views then keep whatever state an earlier bind left.
        if(data != null && !data.getList().isEmpty()) {
            View itemView = this.itemView;
            // Any non-zero flag enables the title area. Zero hides the whole bar whatever the
            // texts hold.
            if(data.getIsShowTitle() != 0) {
                CharSequence text = (CharSequence)data.getTitle();
                CharSequence moreText = (CharSequence)data.getMoreTitle();
                // the title bar is hidden only when both the title and the "more" text are empty
                if((text == null || text.length() == 0) && (moreText == null || moreText.length() == 0)) {
                    RelativeLayout titleLay = (RelativeLayout)itemView.findViewById(R.id.titleLay);
                    titleLay.setVisibility(View.GONE);
                } else {
                    RelativeLayout titleLay = (RelativeLayout)itemView.findViewById(R.id.titleLay);
                    titleLay.setVisibility(View.VISIBLE);
                    text = (CharSequence)data.getTitle();
                    MediumTextView titleView;
                    // Title and "more" text are handled independently. For example, an empty title
                    // with a "more" text of "All" hides the title view but shows the arrow and the
                    // more text.
                    if(text != null && text.length() != 0) {
                        titleView = (MediumTextView)itemView.findViewById(R.id.title);
                        titleView.setVisibility(View.VISIBLE);
                        titleView = (MediumTextView)itemView.findViewById(R.id.title);
                        titleView.setText((CharSequence)data.getTitle());
                    } else {
                        titleView = (MediumTextView)itemView.findViewById(R.id.title);
                        titleView.setVisibility(View.GONE);
                    }

                    text = (CharSequence)data.getMoreTitle();
                    ImageView rightArrow;
                    TextView moreTitleView;
                    // The arrow and the "more" text share one visibility. A new click listener is
                    // installed on each bind, and only in this branch.
                    if(text != null && text.length() != 0) {
                        rightArrow = (ImageView)itemView.findViewById(R.id.right_arrow);
                        rightArrow.setVisibility(View.VISIBLE);
                        moreTitleView = (TextView)itemView.findViewById(R.id.moreTitle);
                        moreTitleView.setVisibility(View.VISIBLE);
                        moreTitleView = (TextView)itemView.findViewById(R.id.moreTitle);
                        moreTitleView.setText((CharSequence)data.getMoreTitle());
                        moreTitleView = (TextView)itemView.findViewById(R.id.moreTitle);
                        moreTitleView.setOnClickListener(new MarketUserFollowMoreListener(itemView, this, data));
                    } else {
                        rightArrow = (ImageView)itemView.findViewById(R.id.right_arrow);
                        rightArrow.setVisibility(View.GONE);
                        moreTitleView = (TextView)itemView.findViewById(R.id.moreTitle);
                        moreTitleView.setVisibility(View.GONE);
                    }
                }
            } else {
                RelativeLayout titleLay = (RelativeLayout)itemView.findViewById(R.id.titleLay);
                titleLay.setVisibility(View.GONE);
            }

            // Only the exact value 1 shows the divider; 0, 2 or any other value hides it.
            if(data.isShowTopLine == 1) {
                this.itemView.findViewById(R.id.lineView).setVisibility(View.VISIBLE);
            } else {
                this.itemView.findViewById(R.id.lineView).setVisibility(View.GONE);
            }

            LinearLayout marginTopLayout = (LinearLayout)this.itemView.findViewById(R.id.marginTopLayout);
            ViewGroup.LayoutParams layoutParams = marginTopLayout.getLayoutParams();
            // The spacer height is the model's margin passed through ScreenUtils.dpToPx. It is
            // written back through setLayoutParams so the changed height takes effect.
            layoutParams.height = ScreenUtils.dpToPx(data.getMarginTop());
            marginTopLayout = (LinearLayout)this.itemView.findViewById(R.id.marginTopLayout);
            marginTopLayout.setLayoutParams(layoutParams);
            // The spacer and the list below both take side padding from the same dimension. The
            // list's padding is reduced by 10dp per side, and clipToPadding is off, so items
            // scroll into that padding. For example, a 48px dimension with 10dp equal to 30px
            // leaves 18px per side. The list also gets a negative divider spacing of -3dp in
            // pixels.
            marginTopLayout = (LinearLayout)this.itemView.findViewById(R.id.marginTopLayout);
            // 2131296442: horizontal margin dimension resource
            marginTopLayout.setPadding(itemView.getResources().getDimensionPixelSize(2131296442), 0, itemView.getResources().getDimensionPixelSize(2131296442), 0);
            ((CYZSHorizontalRecyclerView)itemView.findViewById(R.id.scrollRecyclerView)).createLinearLayoutManager(0, false);
            ((CYZSHorizontalRecyclerView)itemView.findViewById(R.id.scrollRecyclerView)).setDividerSpacing(ScreenUtils.dpToPx(-3.0F));
            ((CYZSHorizontalRecyclerView)itemView.findViewById(R.id.scrollRecyclerView)).setPadding(itemView.getResources().getDimensionPixelSize(2131296442) - ScreenUtils.dpToPx(10.0F), 0, itemView.getResources().getDimensionPixelSize(2131296442) - ScreenUtils.dpToPx(10.0F), 0);
            ((CYZSHorizontalRecyclerView)itemView.findViewById(R.id.scrollRecyclerView)).setClipToPadding(false);
            Context context = itemView.getContext();
            // A new adapter is built on every bind from the model and then filled from
            // data.getList(). Setting it replaces whatever adapter the list had before.
            MarketUserFollowAdapter adapter = new MarketUserFollowAdapter(context, data);
            adapter.addAllItems(data.getList());
            ((CYZSHorizontalRecyclerView)itemView.findViewById(R.id.scrollRecyclerView)).setAdapter(adapter);
            // attach the over-scroll decoration and register the same listener for state and update events
            me.everything.android.ui.overscroll.IOverScrollDecor decor = OverScrollDecoratorHelper.setUpOverScroll((CYZSHorizontalRecyclerView)itemView.findViewById(R.id.scrollRecyclerView), 1);
            // Over-scroll was set up with orientation 1, which is OverScrollDecoratorHelper's
            // horizontal value and matches the horizontal list. That setup, this callback and the
            // listener are all created again on every bind.
            MarketUserFollowEmptyCallback callback = new MarketUserFollowEmptyCallback();
            SlidingStateListener stateListener = new SlidingStateListener((SlidingCallback)callback);
            // Because the callback's methods are empty, over-scroll state and update events reach
            // SlidingStateListener but trigger no reaction from this holder.
            decor.setOverScrollStateListener((IOverScrollStateListener)stateListener);
            decor.setOverScrollUpdateListener((IOverScrollUpdateListener)stateListener);
        }
    }


    /**
     * Passes the context, the parent and the item_market_user_follow_lay layout to BaseViewHolder.
     */
    public MarketUserFollowVH(Context context, ViewGroup parent) {
        // 2130903618: layout resource of this view holder
        super(context, parent, R.layout.item_market_user_follow_lay);
    }
}
