/*
 * Dialog that lists promotions in a recycler view and slides its background panel in and out. The
 * caller must pass the list through setPromotions before the activity is created, because
 * onActivityCreated binds listeners, builds the adapter and copies promotions into it once.
 * Tapping the backdrop, the close button or the confirm button only slides the panel out, and the
 * dismiss follows when that animation ends. A GOODS_DETAIL_PROMOTION_DIALOG_CLOSE event also
 * slides it out and then opens the chosen promotion's link; the dialog listens for events from
 * onActivityCreated until onDestroy.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.os.Bundle;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.dialog.BaseDialogStub;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailPromotionsModel;
import com.dralalio.app.android.ui.page.goods.detail.dialog.adapter.GoodsDetailPromotionDialogAdapter;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailPromotionDialog extends BaseDialogStub {
    private GoodsDetailPromotionDialogAdapter adapter;
    private CYZSRecyclerView recyclerView;
    /**
     * Package-private so PromotionLinkRunnable can read the link at the tapped position after the
     * dialog starts hiding.
     */
    List<GoodsDetailPromotionsModel> promotions;

    public GoodsDetailPromotionDialog() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_dialog_goods_detail_promotion;
    }

    @Override
    protected void initViews(View contentView) {
        this.recyclerView = (CYZSRecyclerView) contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Parks the panel a full screen height down so it starts out of sight until showAnimation
        // moves it from its own height to 0.
        ViewHelper.setTranslationY(this.backgroundView, AppContext.mScreenHeight);
        ViewHelper.setAlpha(this.backgroundView, 1.0F);
        this.bindClickListeners();
        this.initRecyclerView();
        this.refreshAdapter();
        // Registered only after the adapter is filled; onDestroy undoes it, so the dialog stops
        // receiving events once destroyed.
        EventBus.getDefault().register(this);
    }

    private void bindClickListeners() {
        this.backgroundView.setOnClickListener(new PromotionDialogBackClickListener(this));
        this.contentView.findViewById(R.id.layout_root).setOnClickListener(new PromotionDialogNoOpClickListener(this));
        this.contentView.findViewById(R.id.dialog_close).setOnClickListener(new PromotionDialogCloseClickListener(this));
        this.contentView.findViewById(R.id.dialog_confirm).setOnClickListener(new PromotionDialogConfirmClickListener(this));
    }

    private void initRecyclerView() {
        this.recyclerView.createLinearLayoutManager(1, false);
        this.recyclerView.setAdapter(this.getAdapter());
    }

    /**
     * Builds the adapter on first use; later calls reuse it, so refreshes replace items rather
     * than adapters.
     */
    private GoodsDetailPromotionDialogAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new GoodsDetailPromotionDialogAdapter(this.getContext());
        }

        return this.adapter;
    }

    /**
     * Clears before adding so repeated refreshes don't duplicate rows; it reads promotions as they
     * are at that moment.
     */
    private void refreshAdapter() {
        this.getAdapter().clearItems();
        this.getAdapter().addAllItems(this.promotions);
        this.getAdapter().notifyDataSetChanged();
    }

    public void setPromotions(List<GoodsDetailPromotionsModel> promotions) {
        this.promotions = promotions;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if (event.getType() == EventType.GOODS_DETAIL_PROMOTION_DIALOG_CLOSE) {
            // Index into promotions, used when the delayed runnable fires; it must lie within the
            // list's bounds.
            int position = event.getExtras().getInt("click_position");
            this.hideAnimation();
            // Opens the link once the hide animation has finished.
            this.contentView.postDelayed(new PromotionLinkRunnable(this, position), 300L);
        }

    }

    @Override
    public void showAnimation() {
        // Starts at the panel's own height and reaches 0 in 150 ms, twice as fast as the hide.
        ValueAnimator animator = ObjectAnimator.ofFloat(this.backgroundView, "translationY", new float[]{this.backgroundView.getHeight(), 0.0F});
        animator.setDuration(150L);
        animator.start();
    }

    @Override
    public void hideAnimation() {
        // Runs over 300 ms; the attached listener dismisses the dialog when the slide ends.
        ValueAnimator animator = ObjectAnimator.ofFloat(this.backgroundView, "translationY", new float[]{0.0F, this.backgroundView.getHeight()});
        animator.addListener(new PromotionDismissAnimatorListener(this));
        animator.setDuration(300L);
        animator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
