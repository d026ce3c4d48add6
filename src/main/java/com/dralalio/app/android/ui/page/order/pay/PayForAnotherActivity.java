/*
 * Screen for asking someone else to pay for an order. onCreate reads the order id and price from
 * the intent and styles the button and price texts with spans. It then asks OrderController for
 * the agent-pay copy, using AgentPayListCallback as the handler. buildPagerAdapter turns each
 * AgentPay into one pager page that shows either a text input or a code input, depending on its
 * type. Once onShareWxSucceed has run, back navigation also closes the screen beneath and a size
 * chooser found under it.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.AgentPay;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.suit.chooser.GoodsSizeChooserActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.AutoFitEditText;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 找人代付
 */
public class PayForAnotherActivity extends BaseActivity {

    List<AgentPay> payItems = new ArrayList<>();
    ViewPager viewPager;

    String orderId;
    View headerView;
    View payContainer;
    OrderController payController;

    AgentPay agentPay;
    String pendingMessage;

    /**
     * 是否直接返回选择尺码界面（在分享成功后）
     */
    private boolean returnToChooser = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_another);
        payController = OrderController.getInstance(this);
        // The key matches the one written by launch; it is null when the extra is missing.
        orderId = getIntent().getStringExtra("orderId");

        ((TextView) findViewById(R.id.header_title)).setText("代付");

        payContainer = findViewById(R.id.bottom_container);
        headerView = findViewById(R.id.header_bar);

        TextView btn_text = (TextView) findViewById(R.id.bottom_btn_text);
        SpannableString ss = new SpannableString(resources.getString(R.string.order_pay_btn_text));
        // Characters 8 through 14 of the resource string are colored red, so that string must be
        // at least 15 characters long or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.main_text_red_color)), 8, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        btn_text.setText(ss);

        TextView price_text = (TextView) findViewById(R.id.bottom_btn_price);
        // The price defaults to 0 when the extra is missing.
        double price = getIntent().getDoubleExtra("price", 0);
        String priceStr = resources.getString(R.string.pay_for_another_price_text, price);
        ss = new SpannableString(priceStr);
        // Red spans from index 5 to the end and the 1.3× size from index 6, so the formatted price
        // string must be at least 6 characters long.
        ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.main_text_red_color)), 5, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.3f), 6, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        price_text.setText(ss);

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        payController.getPayForAgentCopyWriter(new AgentPayListCallback(this));
    }

    JsonResponseHandler createPayCallback(int payType) {
        return new PayForAnotherOrderCallback(this, payType);
    }

    final OnPageChangeListener createPageChangeListener() {
        return new AgentPageChangeListener(this);
    }

    DebouncedClickListener createAmountListener(final int pos) {
        return new PayForAnotherSubmitListener(this, pos);
    }

    PagerAdapter buildPagerAdapter(List<AgentPay> data) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            AgentPay pay = data.get(i);
            View v = layoutInflater.inflate(R.layout.cell_pay_another, null);
            final AutoFitEditText input = (AutoFitEditText) v.findViewById(R.id.input);
            final AutoFitEditText code = (AutoFitEditText) v.findViewById(R.id.code_input);
            FitImageView imageView = (FitImageView) v.findViewById(R.id.image);

            // Type 1 shows the plain input field; every other type shows the code field instead.
            if (pay.type == 1) {
                code.setVisibility(View.GONE);
                input.setVisibility(View.VISIBLE);
            } else {
                code.setVisibility(View.VISIBLE);
                input.setVisibility(View.GONE);
            }


            // Each image is sized to the screen width minus 20 dp, keeping the item's
            // width-to-height ratio.
            imageView.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20), pay.width, pay.height);
            // Both fields get the same content and hint, so whichever one is visible shows them.
            code.setText(pay.content);
            code.setHint(pay.placeholder);
            input.setText(pay.content);
            input.setHint(pay.placeholder);
            // Each field gets its own watcher instance bound to this activity.
            input.addTextChangedListener(new InputTextWatcher(this));
            code.addTextChangedListener(new InputTextWatcher(this));
            ImageLoadUtils.loadImageSize600(pay.image,
                    imageView,
                    null);

            views.add(v);
        }
        return new AgentPagerAdapter(this, views);
    }

    @Override
    public void goBack(View v) {
        // After a successful share, this screen finishes and the top of ActivityStack is popped.
        // The next top activity is then finished only if it is a GoodsSizeChooserActivity.
        if (returnToChooser) {
            finish();
            ActivityStack.getInstance().finishTopActivity();
            Activity act = ActivityStack.getInstance().peekTopActivity();
            if (act instanceof GoodsSizeChooserActivity) {
                act.finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key goes through goBack and is consumed; other keys keep the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                goBack(null);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // Only a successful share changes how back navigation behaves; a failed share leaves it as
        // is.
        returnToChooser = true;
    }

    @Override
    public void onShareWxFailed() {
        super.onShareWxFailed();
    }

    /**
     * 找人代付
     */
    public static void launch(Context context, double price, String oderId) {
        // The extra keys must match the ones onCreate reads: "price" and "orderId".
        Intent intent = new Intent(context, PayForAnotherActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderId", oderId);
        context.startActivity(intent);
    }
}
