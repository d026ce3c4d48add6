/*
 * Binds the full-width outfit recommendation block. It shows only when the first day in the list
 * has a weather model with a non-zero code; in every other case the whole item is hidden. When
 * shown, it fills the title, content and location, builds a new horizontal list of day cards
 * ending in a "more" card, and gives this holder to the switch and location click listeners. Once
 * per holder, while the guide has not been shown, it posts a guide task. The two public animation
 * methods start and stop the spinning of the switch icon, for outside callers.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.DiscoveryLayoutHost;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter.DiscoveryRecommendAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendItemModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendMoreModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendWeatherModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSHorizontalRecyclerView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.guide.GuideManager;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public final class DiscoveryRecommendVH extends BaseViewHolder<DiscoveryRecommendModel> {
    /**
     * Host given at construction, reachable through getCallBack.
     */
    private final DiscoveryLayoutHost callBack;
    /**
     * Starts true, is reset in findView from the guide state, and is cleared on the first visible
     * bind, so the guide task is posted at most once per holder.
     */
    private boolean isFirst;

    public final DiscoveryLayoutHost getCallBack() {
        return this.callBack;
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    public DiscoveryRecommendVH(Context context, ViewGroup parent, DiscoveryLayoutHost callBack) {
        super(context, parent, R.layout.discovery_today_wear_layout);
        this.callBack = callBack;
        this.isFirst = true;
    }

    @Override
    public void findView(View itemView) {
        // Holds whether the guide is still to be shown.
        this.isFirst = !GuideManager.INSTANCE.isGuideShown();
    }

    @Override
    public void bindTo(DiscoveryRecommendModel value, int index) {
        List<DiscoveryRecommendItemModel> list = value.getList();
        // Only the first day's weather decides whether the block is shown. The later days are not
        // checked.
        if (list != null && !list.isEmpty() && value.getList().get(0).getWeather() != null) {
            DiscoveryRecommendWeatherModel weather = value.getList().get(0).getWeather();
            // Code 0 falls through to the hide at the end of the method.
            if (weather.getCode() != 0) {
                this.itemView.setVisibility(View.VISIBLE);
                // On the next lines, the title row is hidden when the title is empty, and an empty
                // location shows a fixed default text instead.
                View itemView = this.itemView;
                ((MediumTextView) itemView.findViewById(R.id.title)).setText(value.getTitle());
                ((RelativeLayout) itemView.findViewById(R.id.titleLay)).setVisibility(!TextUtils.isEmpty(value.getTitle()) ? View.VISIBLE : View.GONE);
                ((TextView) itemView.findViewById(R.id.content)).setText(value.getContent());
                ((TextView) itemView.findViewById(R.id.location)).setText(TextUtils.isEmpty(value.getLocation()) ? (CharSequence) "上海" : (CharSequence) value.getLocation());
                ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).setClipToPadding(false);
                ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).createLinearLayoutManager(0, false);
                ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).setDividerSpacing(ScreenUtils.dpToPx(12.0f));
                // A new adapter on each bind, so the day cards always come from the current model.
                DiscoveryRecommendAdapter adapter = new DiscoveryRecommendAdapter(this.mContext, value.getTitle());
                adapter.addAllItems(value.getList());
                // The "more" card is appended after all day cards and always sits last.
                adapter.addItem(new DiscoveryRecommendMoreModel(value.getMoreLink()));
                ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).setAdapter(adapter);
                ((LinearLayout) itemView.findViewById(R.id.switchGroupLay)).setOnClickListener(new DiscoveryRecommendChangeListener(this, value));
                ((TextView) itemView.findViewById(R.id.location)).setOnClickListener(new DiscoveryRecommendLocationListener(this, value));
                // Posted on the list view with a 100 ms delay, so the guide task runs on the UI
                // thread after this bind has returned.
                if (this.isFirst) {
                    this.isFirst = false;
                    ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).postDelayed(new DiscoveryGuideTask(this), 100);
                }
                // Returning here skips the hide below.
                return;
            }
        }
        // Reached when the list is null or empty, the first day has no weather, or its code is 0.
        this.itemView.setVisibility(View.GONE);
    }

    public final void performRepeatRotate() {
        // endless rotation around the image centre
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With INFINITE, the spin continues until performAnimationCancel cancels it.
        animation.setRepeatCount(Animation.INFINITE);
        // One full turn every 500 ms. The linear interpolator keeps the speed constant, with no
        // easing at each repeat.
        animation.setDuration(500L);
        animation.setInterpolator(new LinearInterpolator());
        ((ImageView) this.itemView.findViewById(R.id.switchImage)).startAnimation(animation);
    }

    /**
     * Stops any running spin and resets the icon's rotation to 0, so a stopped icon is always
     * upright.
     */
    public final void performAnimationCancel() {
        // Null when no animation was ever started on the icon, so the cancel is skipped.
        Animation animation = ((ImageView) this.itemView.findViewById(R.id.switchImage)).getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        ((ImageView) this.itemView.findViewById(R.id.switchImage)).setRotation(0.0f);
    }
}
