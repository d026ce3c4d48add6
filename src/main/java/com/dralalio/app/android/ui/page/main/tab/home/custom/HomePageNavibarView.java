/*
 * Home-page top bar that inflates its layout, wires click handlers for the background, icon,
 * search and the preview date, hour and minute fields, and shows a cart badge. A
 * StickyScrollListener pushes the sticky layout's scroll offset into setScrollOffset, which fades
 * the title, icon and search views in as the offset grows and toggles the pull-to-refresh layout
 * given through setPullRefreshLayout. The owner sets the preview date, hour and minute, which are
 * mirrored into their text views and read back by the picker click listeners along with the
 * selection callbacks. All child views are reached through findCachedViewById.
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.DateSetCallback;
import com.dralalio.app.android.kotlin.ItemSelectCallback;
import com.dralalio.app.android.widget.CartTextView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout;
import com.dralalio.app.android.widget.ShapeTextView;
import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class HomePageNavibarView extends FrameLayout {
    /**
     * Property descriptors for the two lazy option arrays; index 0 belongs to the hour array and
     * index 1 to the minute array, matching the getters below.
     */
    static final kotlin.reflect.KProperty[] properties = {(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomePageNavibarView.class), "mPreHourArray", "getMPreHourArray()[Ljava/lang/String;")), (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomePageNavibarView.class), "mPreMinuteArray", "getMPreMinuteArray()[Ljava/lang/String;"))};
    /**
     * Created on the first lookup in findCachedViewById; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    private CYZSPtrClassicFrameLayout pullRefreshLayout;
    /**
     * These defaults are not shown in the text views until the matching setter runs.
     */
    private String previewDate = "";
    private String previewHour = "0";
    private String previewMinute = "0";
    /**
     * Both arrays start as null slots, 24 and 60 of them, and bindListeners fills them with
     * decimal strings; the same array instance is returned on every later access.
     */
    private final kotlin.Lazy preHourArray = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) HourArrayProvider.INSTANCE);
    private final kotlin.Lazy preMinuteArray = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) MinuteArrayProvider.INSTANCE);
    private int scrollOffset;
    /**
     * Pixel distance over which the title fades in fully; it depends on screen density through
     * dpToPx.
     */
    private int scrollThreshold = ScreenUtils.dpToPx(93.0f);
    /**
     * These callbacks may stay null; the click listeners pass whatever is set on to the pickers.
     */
    private DateSetCallback dateSelectListener;
    private ItemSelectCallback hourSelectListener;
    private ItemSelectCallback minuteSelectListener;

    /**
     * Static accessors let the hour and minute click listeners read the private lazy arrays.
     */
    public static final String[] getPreHours(HomePageNavibarView view) {
        return view.getHourOptions();
    }

    public static final String[] getPreMinutes(HomePageNavibarView view) {
        return view.getMinuteOptions();
    }

    public HomePageNavibarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating into this view must come before bindListeners, which looks up children of the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.navibar_home_page_layout, (ViewGroup) this);
        bindListeners();
    }

    public HomePageNavibarView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0;
        // mask 6 from the one-argument constructor applies both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HomePageNavibarView(Context context) {
        this(context, null, 0, 6, null);
    }

    public HomePageNavibarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final int getScrollOffset() {
        return this.scrollOffset;
    }

    public final void setScrollOffset(int i) {
        // The alpha is recomputed at once, so each offset change updates the title fade.
        this.scrollOffset = i;
        updateTitleAlpha();
    }

    public final void setPullRefreshLayout(CYZSPtrClassicFrameLayout cYZSPtrClassicFrameLayout) {
        this.pullRefreshLayout = cYZSPtrClassicFrameLayout;
    }

    public final CYZSPtrClassicFrameLayout getPullRefreshLayout() {
        return this.pullRefreshLayout;
    }

    private final String[] getHourOptions() {
        kotlin.Lazy lazy = this.preHourArray;
        kotlin.reflect.KProperty kProperty = properties[0];
        return (String[]) lazy.getValue();
    }

    private final String[] getMinuteOptions() {
        kotlin.Lazy lazy = this.preMinuteArray;
        kotlin.reflect.KProperty kProperty = properties[1];
        return (String[]) lazy.getValue();
    }

    public final void setDateSelectListener(DateSetCallback dateSetCallback) {
        this.dateSelectListener = dateSetCallback;
    }

    public final DateSetCallback getDateSelectListener() {
        return this.dateSelectListener;
    }

    public final void setHourSelectListener(ItemSelectCallback itemSelectCallback) {
        this.hourSelectListener = itemSelectCallback;
    }

    public final ItemSelectCallback getHourSelectListener() {
        return this.hourSelectListener;
    }

    public final void setMinuteSelectListener(ItemSelectCallback itemSelectCallback) {
        this.minuteSelectListener = itemSelectCallback;
    }

    public final ItemSelectCallback getMinuteSelectListener() {
        return this.minuteSelectListener;
    }

    public final String getPreviewDate() {
        return this.previewDate;
    }

    public final void setPreviewDate(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.previewDate = value;
        ((ShapeTextView) findCachedViewById(R.id.previewDataView)).setText((CharSequence) value);
    }

    public final String getPreviewHour() {
        return this.previewHour;
    }

    public final void setPreviewHour(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.previewHour = value;
        ((ShapeTextView) findCachedViewById(R.id.previewHourView)).setText((CharSequence) value);
    }

    public final String getPreviewMinute() {
        return this.previewMinute;
    }

    public final void setPreviewMinute(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.previewMinute = value;
        ((ShapeTextView) findCachedViewById(R.id.previewMinuteView)).setText((CharSequence) value);
    }

    /**
     * Alpha is offset / threshold. Offset 0 or below hides the views. An offset of
     * half the threshold gives 0.5, and one equal to the threshold gives 1.
     */
    private final void updateTitleAlpha() {
        // For a threshold of 279 px, an offset of 140 gives about 0.5; offsets past the threshold
        // give values above 1.
        float f = ((float) this.scrollOffset) / ((float) this.scrollThreshold);
        // GONE views take no space and get no taps, so the icon and search buttons cannot be hit
        // while faded out.
        if (f > 0) {
            ((MediumTextView) findCachedViewById(R.id.title)).setVisibility(View.VISIBLE);
            ((ImageView) findCachedViewById(R.id.iconImage)).setVisibility(View.VISIBLE);
            ((ImageView) findCachedViewById(R.id.searchImage)).setVisibility(View.VISIBLE);
        } else {
            ((MediumTextView) findCachedViewById(R.id.title)).setVisibility(View.GONE);
            ((ImageView) findCachedViewById(R.id.iconImage)).setVisibility(View.GONE);
            ((ImageView) findCachedViewById(R.id.searchImage)).setVisibility(View.GONE);
        }
        ((MediumTextView) findCachedViewById(R.id.title)).setAlpha(f);
        ((ImageView) findCachedViewById(R.id.iconImage)).setAlpha(f);
        ((ImageView) findCachedViewById(R.id.searchImage)).setAlpha(f);
    }

    private final void bindListeners() {
        // The background gets a listener that does nothing but report the click, which still makes
        // it consume taps on the bar.
        findCachedViewById(R.id.navibarBg).setOnClickListener(EmptyClickListener.INSTANCE);
        ((ImageView) findCachedViewById(R.id.iconImage)).setOnClickListener(new IconClickListener(this));
        ((ImageView) findCachedViewById(R.id.searchImage)).setOnClickListener(new SearchClickListener(this));
        ((ShapeTextView) findCachedViewById(R.id.previewDataView)).setOnClickListener(new PreviewDateClickListener(this));
        // Fills slot n with the string of n, giving "0" to "23"; the default previewHour "0"
        // therefore matches slot 0.
        for (int hour : new kotlin.ranges.IntRange(0, 23)) {
            String[] hourOptions = getHourOptions();
            String num = Integer.toString(hour, kotlin.text.CharsKt.checkRadix(10));
            Intrinsics.checkExpressionValueIsNotNull(num, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            hourOptions[hour] = num;
        }
        ((ShapeTextView) findCachedViewById(R.id.previewHourView)).setOnClickListener(new PreviewHourClickListener(this));
        // Same filling for minutes, giving "0" to "59".
        for (int minute : new kotlin.ranges.IntRange(0, 59)) {
            String[] minuteOptions = getMinuteOptions();
            String num2 = Integer.toString(minute, kotlin.text.CharsKt.checkRadix(10));
            Intrinsics.checkExpressionValueIsNotNull(num2, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            minuteOptions[minute] = num2;
        }
        ((ShapeTextView) findCachedViewById(R.id.previewMinuteView)).setOnClickListener(new PreviewMinuteClickListener(this));
    }

    public final void bindStickyNavLayout(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Any other view type is ignored, so no scroll-driven fading happens.
        if (view instanceof StickyNavLayout) {
            ((StickyNavLayout) view).setOnOffsetChangedListener(new StickyScrollListener(this, view));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reads the global cart count each time the bar is attached; refreshCartBadge does the
        // same on demand.
        updateCartBadge();
    }

    public final void refreshCartBadge() {
        updateCartBadge();
    }

    private final void updateCartBadge() {
        String str;
        // A count of 0 or below hides the badge; 5 shows "5", 99 shows "99", and 100 or more shows
        // a fixed string resource instead of the number.
        if (AppContext.userCartCount > 0) {
            ((CartTextView) findCachedViewById(R.id.cartNewsTextView)).setVisibility(View.VISIBLE);
            CartTextView cartTextView = (CartTextView) findCachedViewById(R.id.cartNewsTextView);
            if (AppContext.userCartCount > 99) {
                Context context = getContext();
                // With no context the badge text is set to null.
                str = context == null ? null : context.getString(2131231074);
            } else {
                String num = Integer.toString(AppContext.userCartCount, kotlin.text.CharsKt.checkRadix(10));
                Intrinsics.checkExpressionValueIsNotNull(num, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
                str = num;
            }
            cartTextView.setText(str);
            return;
        }
        ((CartTextView) findCachedViewById(R.id.cartNewsTextView)).setVisibility(View.GONE);
    }

    public View findCachedViewById(int i) {
        // Views found once are reused; a null result from findViewById is stored too, but because
        // get returns null for it, the lookup is repeated on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
