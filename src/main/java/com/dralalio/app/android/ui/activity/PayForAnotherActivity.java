/*
 * Lets a buyer ask someone else to pay for an order. onCreate reads the price and order id from
 * the intent, styles the tip and price text, and asks PayController to load the agent-pay entries
 * through AgentPayInfoCallback. createPagerAdapter turns a list of AgentPay entries into one page
 * view each for the ViewPager. The small factory methods hand this activity, and a position where
 * needed, to the listener and callback classes. A successful WeChat share sets finishChooser,
 * which changes how back navigation closes the screens beneath.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.AgentPay;
import com.dralalio.app.android.controller.PayController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.AutoFitEditText;
import com.dralalio.app.android.widget.FitImageView;

import java.util.ArrayList;
import java.util.List;

public class PayForAnotherActivity extends BaseActivity {
    View leftArrow, rightArrow;
    /**
     * Set by onWxShareSuccess and never cleared here; once it is true, goBack closes extra screens
     * below this one.
     */
    private boolean finishChooser;
    List<AgentPay> agentPays = new ArrayList<AgentPay>();
    AgentPay currentPay;
    ViewPager viewPager;
    PayController controller;
    String payTitle, orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_for_another_lay);
        controller = PayController.getInstance(this);
        orderId = getIntent().getStringExtra("orderId");
        TextView txtView = (TextView) findViewById(R.id.title_txt);
        txtView.setText("代付");
        leftArrow = findViewById(R.id.left_arrow);
        rightArrow = findViewById(R.id.right_arrow);
        txtView = (TextView) findViewById(R.id.pay_for_another_tip3);
        SpannableString ss = new SpannableString(resources.getString(R.string.pay_for_another_tip3));
        // The color span covers characters 8 through 14 of the tip string, so that resource must
        // be at least 15 characters long or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 8, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txtView.setText(ss);
        txtView = (TextView) findViewById(R.id.pay_for_another_price);
        // The price extra defaults to 0 when absent. Coloring starts at index 5 and the 1.3x size
        // at index 6, both running to the end; for a 12-character text that is indices 5–11 and
        // 6–11, so the formatted string must have at least 6 characters.
        String text = resources.getString(R.string.pay_for_another_price, getIntent().getDoubleExtra("price", 0));
        ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 5, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.3f), 6, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txtView.setText(ss);
        viewPager = (ViewPager) findViewById(R.id.pay_for_another_viewpage);
        controller.loadAgentPay(new AgentPayInfoCallback(this));
    }

    private ItemClickListener createItemCallback(int position) {
        return new OnAnotherSizeSelected(this, position);
    }

    private ResponseCallback createPayCallback(int position) {
        return new AgentPayCallback(this, position);
    }

    final ViewPager.OnPageChangeListener ensureDelegate() {
        return new AgentPayPageChangeListener(this);
    }

    private PagerAdapter createPagerAdapter(List<AgentPay> pays) {
        List<View> views = new ArrayList<View>();
        for (AgentPay pay : pays) {
            View view = inflater.inflate(R.layout.pay_for_another_viewpage_lay, null);
            AutoFitEditText editText = (AutoFitEditText) view.findViewById(R.id.edit_content);
            AutoFitEditText editText2 = (AutoFitEditText) view.findViewById(R.id.edit_placeholder);
            FitImageView imageView = (FitImageView) view.findViewById(R.id.pay_for_another_image);
            // Entries of type 1 show the edit_content field and every other type shows
            // edit_placeholder instead; both fields still get the same content and hint, and each
            // keeps its own text watcher.
            if (pay.type == 1) {
                editText2.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
            } else {
                editText2.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
            }
            // The image width is the screen width less 20dp, and the entry's width and height are
            // passed as the ratio; for a 1080px screen at density 3 that width is 1080 − 60 =
            // 1020px.
            imageView.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F), pay.width, pay.height);
            editText2.setText(pay.content);
            editText2.setHint(pay.placeholder);
            editText.setText(pay.content);
            editText.setHint(pay.placeholder);

            editText.addTextChangedListener(new ContentTextWatcher(this));
            editText2.addTextChangedListener(new PlaceholderTextWatcher(this));

            ImageLoadUtils.loadImageWithHolder(pay.image, imageView, null);

            views.add(view);
        }

        return new AgentPayPagerAdapter(this, views);
    }

    @Override
    public void goBack(View view) {
        // After a successful share, one more ActivityStack entry is finished besides this page,
        // and if a GoodsSizeChooserActivity is then on top it is closed too; otherwise only this
        // page closes.
        if (finishChooser) {
            finish();
            ActivityStack.getInstance().finishTopActivity();
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity instanceof GoodsSizeChooserActivity) {
                activity.finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is routed through goBack and consumed, so the share-dependent closing applies
            // to the hardware key as well as to the on-screen arrow.
            case KeyEvent.KEYCODE_BACK:
                goBack(null);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onWxShareSuccess() {
        super.onWxShareSuccess();
        finishChooser = true;
    }

    @Override
    public void onWxShareFailed() {
        super.onWxShareFailed();
    }

    /**
     * Puts the price and order id under the same keys that onCreate reads.
     */
    public static void start(Context context, double price, String orderId) {
        Intent intent = new Intent(context, PayForAnotherActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

}
