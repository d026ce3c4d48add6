/*
 * Queues popup types for the main page and shows them one at a time. Two lazily created
 * LinkedLists hold the type strings and their parameter arrays at matching indices, and their head
 * is the dialog being or about to be shown. hideGuide starts the head, and showGuideDialog drops
 * the finished head and shows the next one. refreshTabs, dismissAll, showHomePageConfig and
 * setLoading decide which types to enqueue from notification state, stored settings, the popup
 * banner and the gift models. Actual display goes through the lazily built producer.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.ui.page.user.home.model.HomePageCfgModel;
import com.dralalio.app.android.utils.DateUtils;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.TimeZone;

public final class PopupDialogManager implements MainView {
    /**
     * These strings are the queue keys. insertDialog never lets one type appear twice in the
     * queue.
     */
    public static String notificationType = "notification_permission";
    public static String newUserRewardType = "new_user_reward";
    public static String advertisementType = "advertisement";
    public static String newGiftCouponType = "";

    /**
     * Each Lazy builds its value on the first getter call and then returns the same instance, so
     * both lists and the producer live as long as this manager.
     */
    private final Lazy mDialogDeque$delegate;
    private final Lazy mDialogDequeParams$delegate;
    private final Lazy mDialogProducerImpl$delegate;
    private final FragmentActivity activity;
    /**
     * Set when hideGuide starts the head dialog and cleared by showGuideDialog. While it is true,
     * hideGuide does nothing.
     */
    private boolean dialogShowing;
    /**
     * This is the type passed to the latest show() call. showGuideDialog advances the queue only
     * while this type is still queued.
     */
    private String currentType;

    public void show(String type, DialogWrapParams... wrapParams) {
        currentType = type;
        // Parameters are passed unchanged to the producer. For types queued without extras this is
        // an empty array.
        getMDialogProducerImpl().showDialog(type, wrapParams);
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public void hideGuide() {
        // The head stays in the queue while it is on screen. It is removed later by
        // showGuideDialog, so isActive stays true during display.
        if (dialogShowing || getMDialogDeque().size() <= 0) return;
        dialogShowing = true;
        show(getMDialogDeque().getFirst(), getMDialogDequeParams().getFirst());
    }

    private void enqueueDialog(String type, DialogWrapParams... wrapParams) {
        // Appending is done as an insert at index size(), so duplicate filtering and the alignment
        // of the two lists come from insertDialog.
        insertDialog(type, getMDialogDeque().size(), wrapParams);
    }

    private void insertDialog(String type, int index, DialogWrapParams... wrapParams) {
        // The contains check and both adds run in one synchronized block, so a type and its
        // parameters always land at the same index. For example, inserting C at 1 into [A, B]
        // gives [A, C, B], while inserting A again changes nothing.
        synchronized (Reflection.getOrCreateKotlinClass(PopupDialogManager.class)) {
            if (!getMDialogDeque().contains(type)) {
                getMDialogDeque().add(index, type);
                getMDialogDequeParams().add(index, wrapParams);
            }
        }
    }

    private int indexOfDialog(String type) {
        // Returns -1 when the type is not queued.
        return getMDialogDeque().indexOf(type);
    }

    @Override
    public void showGuideDialog() {
        // Calls that come when the queue is empty, or when the last shown type is no longer
        // queued, are ignored.
        if (getMDialogDeque().size() <= 0 || !CollectionsKt
                .contains(getMDialogDeque(), currentType)) return;
        dialogShowing = false;
        // LinkedList.remove() drops the first element of each list, which is the head, not
        // necessarily the entry equal to currentType.
        getMDialogDeque().remove();
        getMDialogDequeParams().remove();
        if (getMDialogDeque().size() <= 0) return;
        // The next head is shown directly through show(), without going back through hideGuide.
        show(getMDialogDeque().getFirst(), getMDialogDequeParams().getFirst());
    }

    @Override
    public boolean isActive() {
        // True while any type is queued, including one currently on screen.
        return getMDialogDeque().size() > 0;
    }

    @Override
    public void refreshTabs() {
        boolean notificationEnable = NotificationChecker.AppSettingsNavigator.isNotificationEnabled(activity);
        // Defaults to true when nothing is stored, so the first check counts as a first request.
        boolean isFirstTimeAsk = AppSettings.getInstance().getBooleanWithDefault("firstRequestNotificationPermission", true);

        // The prompt is queued when notifications are off and either this is the first request or
        // MainActivity.sLaunched is set. For example, with notifications off, the flag stored as
        // false and sLaunched false, nothing is queued. Queuing does not show anything; display
        // waits for hideGuide.
        if (!notificationEnable && (isFirstTimeAsk || MainActivity.sLaunched)) {
            enqueueDialog(notificationType);
        } else {
            // Once notifications are enabled, an existing permission dialog from the producer is
            // hidden with its animation instead.
            if (getMDialogProducerImpl().getPermissionDialog() != null && notificationEnable) {
                NotificationPermissionDialog dialog = getMDialogProducerImpl().getPermissionDialog();
                if (dialog != null) {
                    dialog.hideAnimation();
                }
            }
        }
    }

    @Override
    public void dismissAll() {
        // A banner is queued only when a banner model exists, its image is non-empty and
        // markPopupBannerShown reports it as new for today. The id is marked before the dialog is
        // actually shown.
        if (AppContext.popupBannerModel != null && !TextUtils.isEmpty(AppContext.popupBannerModel.getImage())) {
            if (markPopupBannerShown()) {
                enqueueDialog(advertisementType);
            }
        }
    }

    // Each banner is shown at most once per day; the stored ids are reset when the day changes.
    private boolean markPopupBannerShown() {

        Set<String> lastBannarIds = AppSettings.getInstance().getStringSet("key_popup_banner_id");
        // Edits go to a copy of the stored set, and the copy is written back only when an id is
        // added.
        HashSet<String> bannarIds = new HashSet<>(lastBannarIds);

        // For example, if yesterday's stored ids are {b1} and today's banner is b1, the set is
        // cleared, the period becomes now, needShow is true and {b1} is stored again. After
        // clearing, the id is always added, so the empty state is never the one persisted.
        if (!DateUtils.isSameDay(System.currentTimeMillis(), AppSettings.getInstance().getLong("key_popup_banner_period"))) {
            AppSettings.getInstance().putLong("key_popup_banner_period", System.currentTimeMillis());
            bannarIds.clear();
        }

        boolean needShow = !bannarIds.contains(AppContext.popupBannerModel.getBannerId());
        if (needShow) {
            bannarIds.add(AppContext.popupBannerModel.getBannerId());
            AppSettings.getInstance().putStringSet("key_popup_banner_id", bannarIds);
        }
        return needShow;
    }

    @Override
    public void showHomePageConfig(HomePageCfgModel homePageCfgModel) {
        // On a new day the period timestamp moves to now and the slot mask resets to 0, so every
        // evening slot is available again.
        boolean isSameDay = DateUtils.isSameDay(System.currentTimeMillis(), AppSettings.getInstance().getLong("key_new_gift_coupon_period"));
        if (!isSameDay) {
            AppSettings.getInstance().putLong("key_new_gift_coupon_period", System.currentTimeMillis());
            AppSettings.getInstance().putInt("key_new_gift_coupon_day_period", 0);
        }
        // The hour is read in the GMT+8 zone, whatever the device's time zone is.
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        Calendar calendar = Calendar.getInstance(tz);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Evening time slot index (bit position in the daily mask), -1 outside the slots
        int showMask = -1;

        // Slot 0 covers 19:00 to 20:59, slot 1 covers hour 21, slot 2 hour 22 and slot 3 hour 23.
        // Hours before 19 leave -1.
        if (hour >= 19) {
            if (hour < 21) {
                showMask = 0;
            } else if (hour < 22) {
                showMask = 1;
            } else if (hour < 23) {
                showMask = 2;
            } else {
                showMask = 3;
            }
        }

        int showMaskRenct = AppSettings.getInstance().getInt("key_new_gift_coupon_day_period");

        // Each slot fires at most once per day. For example, at 21:30 with a stored mask of 1, bit
        // 1<<1=2 is clear, so the mask becomes 3 and the coupon is queued. A second call at 21:50
        // finds the bit set and does nothing.
        if (showMask != -1 && ((1 << showMask) & showMaskRenct) == 0) {
            AppSettings.getInstance().putInt("key_new_gift_coupon_day_period", showMaskRenct | (1 << showMask));

            int mIndex = indexOfDialog(newGiftCouponType);
            if (mIndex < 0) {
                // Parameter order is the coupon list first and the coupon link second; the
                // producer receives them in this order.
                enqueueDialog(newGiftCouponType,
                        new DialogWrapParams(homePageCfgModel.getNewGiftCouponList()),
                        new DialogWrapParams(homePageCfgModel.getNewGiftCouponLink()));
            } else {
                // When the type is already queued, this call finds it present and leaves both
                // lists as they are.
                insertDialog(newGiftCouponType, mIndex, new DialogWrapParams[]{});
            }
            // Shows the queue head if nothing is showing. The head may be another type queued
            // earlier, not the coupon.
            hideGuide();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // While loading, the reward is queued and display is attempted for locations 1 or 2,
            // unless "key_new_gift" is set.
            if (AppContext.newGiftModel.location == 1
                    || AppContext.newGiftModel.location == 2) {
                if (!AppSettings.getInstance().getBoolean("key_new_gift")) {
                    enqueueDialog(newUserRewardType);
                    hideGuide();
                }
            }
        } else {
            // After loading, only location 2 with status 1 or 2 queues the reward, and nothing is
            // shown here. Because duplicates are skipped, passing through both branches leaves a
            // single reward entry.
            if (AppContext.newGiftModel.location == 2) {
                if (AppContext.newGiftModel.status == 2
                        || AppContext.newGiftModel.status == 1) {
                    if (!AppSettings.getInstance().getBoolean("key_new_gift")) {
                        enqueueDialog(newUserRewardType);
                    }
                }
            }
        }
    }

    /**
     * Each getter reads its Lazy, which creates the value through its factory on first access, and
     * casts the result to the expected type.
     */
    private LinkedList<String> getMDialogDeque() {
        Lazy lazy = mDialogDeque$delegate;
        KProperty localKProperty = delegatedProperties[0];
        return (LinkedList) lazy.getValue();
    }

    private LinkedList<DialogWrapParams[]> getMDialogDequeParams() {
        Lazy lazy = mDialogDequeParams$delegate;
        KProperty localKProperty = delegatedProperties[1];
        return (LinkedList) lazy.getValue();
    }

    private PermissionDialogHost getMDialogProducerImpl() {
        Lazy lazy = mDialogProducerImpl$delegate;
        KProperty localKProperty = delegatedProperties[2];
        return (PermissionDialogHost) lazy.getValue();
    }

    /**
     * Property metadata for the three delegated values, indexed 0 to 2 in the same order as the
     * three getters.
     */
    static final KProperty[] delegatedProperties = {
            Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(PopupDialogManager.class),
                            "mDialogDeque",
                            "getMDialogDeque()Ljava/util/LinkedList;")),
            Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(PopupDialogManager.class),
                            "mDialogDequeParams",
                            "getMDialogDequeParams()Ljava/util/LinkedList;")),
            Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(PopupDialogManager.class),
                            "mDialogProducerImpl",
                            "getMDialogProducerImpl()Lcom/dralalio/app/android/ui/page/main/DialogProducerImpl;"))};
    public static final MainPageUtils Companion =
            new MainPageUtils(null);

    /**
     * Only the Lazy wrappers are made here. The lists and the producer are built on first use, and
     * GuideManagerFactory receives this manager.
     */
    public PopupDialogManager(FragmentActivity activity) {
        this.activity = activity;
        mDialogDeque$delegate = LazyKt.lazy((Function0) StringListFactory.INSTANCE);
        mDialogDequeParams$delegate = LazyKt.lazy((Function0) DialogParamsListFactory.INSTANCE);
        mDialogProducerImpl$delegate =
                LazyKt.lazy((Function0) (new GuideManagerFactory(this)));
    }

}
