/*
 * Shows a birthday gift card with a greeting, a tip whose first braced span is drawn bold, and a
 * tappable link area. The model comes from the launching intent's "extra_data" parcel; when that
 * extra is absent, a network request fetches it and BirthdayGiftLoadCallback passes the result
 * back into bindModel. onCreate reads the intent first, then sizes the card to the screen, then
 * loads. onDestroy cancels a pending request. Both start overloads launch with a fade transition,
 * and finish applies a matching exit animation.
 */
package com.dralalio.app.android.ui.page.main.birthday;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.api.UserApi;
import com.dralalio.app.android.ui.base.activity.BaseChooserActivity;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.common.util.ScreenUtils;

import rx.Subscription;

public class BirthdayGiftActivity extends BaseChooserActivity {

    /**
     * Package-visible so BirthdayGiftLoadCallback can store the fetched model here before binding
     * it.
     */
    BirthdayGiftModel giftModel;

    /**
     * Set only when the model is fetched, and kept so onDestroy can cancel a request still in
     * flight; it stays null when the intent carried the model.
     */
    private Subscription loadSubscription;

    private TextView greetingView;
    private TextView tipView;
    private View tipContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is read first, so giftModel is already set when loadData later decides
        // between binding it and fetching it.
        readIntentData();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.birthday_gift_activity);

        initViews();

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loadSubscription != null) {
            RequestUtils.cancelRequest(loadSubscription);
        }
    }

    private void initViews() {
        greetingView = (TextView) findViewById(R.id.greeting);
        tipView = (TextView) findViewById(R.id.tip);
        tipContainer = findViewById(R.id.tip_container);

        View cardView = findViewById(R.id.card);
        // Card width is AppContext.mScreenWidth minus 50dp, and the height keeps a 641:372 ratio
        // with integer division. For example, with mScreenWidth 1080 and dpToPx(50) returning 150,
        // the width is 930 and the height is 930*372/641 = 539.
        int cardWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(50.0F);
        int cardHeight = cardWidth * 372 / 641;
        cardView.setLayoutParams(new LinearLayout.LayoutParams(cardWidth, cardHeight));

        findViewById(R.id.gotit).setOnClickListener(new BirthdayFinishClickListener(this));
    }

    private void loadData() {
        if (giftModel != null) {
            bindModel(giftModel);
        } else {
            // 从服务器获取
            requestGift();
        }
    }

    private void requestGift() {
        // The loading state shown here is hidden by the callback on both its success path and its
        // failure path.
        showLoading();

        loadSubscription = UserApi.createSecondaryApiService().getBirthdayBanner(BirthdayGiftModel.class).subscribe(new BirthdayGiftLoadCallback(this));
    }

    /**
     * Called both from loadData and from BirthdayGiftLoadCallback after a fetch. A null model
     * returns early and leaves the views unchanged.
     */
    void bindModel(BirthdayGiftModel giftModel) {
        if (giftModel == null) {
            return;
        }

        greetingView.setText("DEAR " + giftModel.username + ":");
        // Both indices are taken on the tip before the braces are stripped, and only the first "{"
        // and the first "}" count. For example, "a{bc}d" gives 1 and 4, the content becomes
        // "abcd", and the bold range [1,3) covers "bc".
        int prefixIndex = giftModel.tip.indexOf("{");
        int suffixIndex = giftModel.tip.indexOf("}");
        String content = giftModel.tip.replaceAll("\\{", "").replaceAll("\\}", "");
        // The braces are removed, so the bold range ends one position before the closing brace
        if (prefixIndex >= 0 && suffixIndex-1 > 0 && suffixIndex-1 > prefixIndex && prefixIndex < content.length() && suffixIndex-1 <= content.length()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), prefixIndex, suffixIndex-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipView.setText(spannableStringBuilder);
        } else {
            // With no valid pair, the raw tip is shown with its braces left
            // in.
            tipView.setText(giftModel.tip);
        }

        // Each bind installs a new listener that holds this model, so a later bind replaces the
        // link target.
        tipContainer.setOnClickListener(new BirthdayLinkClickListener(this, giftModel));
    }

    private void readIntentData() {
        // This is null when the activity was started through start(context), which is what makes
        // loadData request the gift.
        giftModel = getIntent().getParcelableExtra("extra_data");
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call goes through here, including those from both click listeners and from
        // the load callback, so each close uses the same fade animation pair.
        this.overridePendingTransition(android.R.anim.fade_in, R.anim.base_cyzs_no_animation);
    }

    public static void start(Context context) {
        // Launching without a model sends no extra, which makes the activity fetch its data from
        // the server.
        start(context, null);
    }

    public static void start(Context context, BirthdayGiftModel giftModel) {
        Intent intent = new Intent(context, BirthdayGiftActivity.class);
        // The extra is added only when a model is given, so a null model leads readIntentData to
        // return null.
        if (giftModel != null) {
            intent.putExtra("extra_data", giftModel);
        }
        context.startActivity(intent);
        // The entry transition can only be overridden on an Activity; for any other Context the
        // activity starts with the default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.base_fade_in, android.R.anim.fade_out);
        }
    }
}
