/*
 * Shows recommended goods in a two-column grid that loads more pages as the user scrolls. The
 * constructor inflates the list, then sets up layout, then load-more, in that order, because
 * configureLayout reads back the layout manager set during inflation. checkLoadMore starts a page
 * by tapping the footer and clears hasMore, so no second request can start. onDataLoaded appends
 * the batch and sets hasMore and the footer from moreEnable, and onError passes a failure on to
 * the list.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.cart.CartCallback;
import com.dralalio.app.android.ui.page.cart.adapter.CartRecommendAdapter;
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class CartGuessGoodsLay extends RelativeLayout {

    protected CYZSLoadMoreRecyclerView recyclerView;
    protected CartRecommendAdapter adapter;
    private CartGuessGridLayoutManager layoutManager;
    /**
     * True while another page may be requested; it starts true so the first scroll check can load.
     */
    private boolean hasMore = true;
    private int[] location;
    private TextView footerText;
    CartCallback callback;

    public CartGuessGoodsLay(Context context, CartCallback cb) {
        super(context);
        callback = cb;
        initRecyclerView();
        configureLayout();
        configureLoadMore();
    }

    protected void initRecyclerView() {
        View recommendView = LayoutInflater.from(getContext()).inflate(R.layout.cart_recommend_recycler, this);
        recyclerView = (CYZSLoadMoreRecyclerView) recommendView.findViewById(R.id.recommend_list);
        recyclerView.setLayoutManager(new CartGuessGridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        adapter = new CartRecommendAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    private void configureLayout() {
        recyclerView.setInterceptDisabled(true);
        recyclerView.setHeaderHeight(ScreenUtils.dpToPx(5));
        recyclerView.setDividerSpacing(0);
        layoutManager = (CartGuessGridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new CartGuessSpanSizeLookup(this));
    }

    private void configureLoadMore() {
        recyclerView.setAutoLoadMore(true);
        recyclerView.addDefaultFooter();
        recyclerView.setLoadMoreCallback(new CartGuessLoadMoreListener(this));
        recyclerView.setFooterVisible(false);
        recyclerView.onLoadComplete(false, true);
        footerText = (TextView) recyclerView.getFooterView().findViewById(R.id.text);
        footerText.setText(R.string.cyzs_loading);
    }

    public void checkLoadMore() {
        // Looks up the child at index itemCount - 1; if the list has no child there, nothing is
        // checked.
        if(recyclerView.getChildAt(adapter.getItemCount() - 1) == null) {
            return;
        }
        if(location == null) {
            location = new int[2];
        }
        recyclerView.getChildAt(adapter.getItemCount() - 1).getLocationOnScreen(location);
        // Loads once that child's top is at least 200 dp above the screen bottom. On a 1920 px
        // screen where 200 dp is 600 px, a top at 1300 triggers a load and a top at 1400 does not.
        if(location[1] <= AppContext.getScreenHeight() - ScreenUtils.dpToPx(200) && hasMore) {
            // Cleared before the request, so repeated scroll checks cannot start another load
            // until onDataLoaded sets it again.
            hasMore = false;
            triggerLoadMore();
        }
    }

    public boolean canLoadMore() {
        return hasMore;
    }

    public void triggerLoadMore() {
        recyclerView.getFooterView().performClick();
    }

    public void onDataLoaded(List<CYZSModel> goodses, int pageCount, boolean moreEnable) {
        if(goodses != null && goodses.size() > 0) {
            // moreEnable (the cart has items) decides paging once items were shown; a first batch
            // leaves hasMore as it was unless paging is off.
            if(adapter.getItemCount() > 0 || !moreEnable) {
                hasMore = moreEnable;
            }
            adapter.addAllItems(goodses);
            adapter.notifyDataSetChanged();
            recyclerView.onLoadComplete(false, moreEnable);
            setLoadingEnabled(moreEnable);
        } else {
            // An empty or null batch ends paging and hides the footer.
            hasMore = false;
            recyclerView.onLoadComplete(false, false);
            setLoadingEnabled(false);
        }
    }

    public void setLoadingEnabled(boolean enabled) {
        recyclerView.setFooterVisible(enabled);
    }

    public void onError(Throwable e) {
        // e must not be null; its message, which may itself be null, goes to the list with an
        // empty first argument.
        recyclerView.onLoadError("", e.getMessage());
    }
}
