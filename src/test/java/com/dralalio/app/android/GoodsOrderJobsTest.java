package com.dralalio.app.android;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsCommentTabLay;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailCommentLay;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.order.pay.MyPayActivity;
import com.dralalio.app.android.ui.page.order.pay.PayForAnotherActivity;
import com.dralalio.app.android.ui.page.order.pay.PayResultActivity;
import com.dralalio.app.android.ui.page.web.CMBCWebActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.doublescroll.DoubleScrollContainer;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a goods item to a paid order (goods detail, cart, order confirmation,
 * payment and its result, paying for another).
 */
public class GoodsOrderJobsTest extends AppTest {

    /**
     * The detail shows the server's goods; its reviews open and filter by rating; collect,
     * then add a chosen size to the cart, which reaches a cart activity's rule: its prize is drawn.
     */
    @Test
    public void goodsDetailCollectsAndAddsToCart() throws Exception {
        Activity detail = openLink("cyzs://goods?goodsId=101");
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        List<String> texts = shownTexts(detail);
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙"));
        assertTrue(texts.toString(), texts.contains("面料很舒服"));
        // of its two ratings, good (vote 1) and bad (vote 4), only the good one counts to its good rate
        assertTrue(texts.toString(), texts.contains("评价(2) 好评率50.0%"));
        // a picture is sized to the screen's width in the layout params the pager gives it
        assertEquals(AppContext.mScreenWidth, find(detail.findViewById(R.id.vp_image), FitImageView.class).getLayoutParams().width);

        click(find(detail.getWindow().getDecorView(), GoodsDetailCommentLay.class));
        Activity reviews = follow(detail);
        assertTrue(shownTexts(reviews).toString(), shownTexts(reviews).containsAll(List.of("偏小一码", "面料很舒服")));
        click(findText(reviews.getWindow().getDecorView(), "差评(1)"));
        assertFalse(shownTexts(reviews).toString(), shownTexts(reviews).contains("面料很舒服"));

        click(detail.findViewById(R.id.share_icon_layout));
        detail.onWindowFocusChanged(true); // as on a display: the shown screen has focus, and sets up its cart animations
        assertEquals(2, apiData("goods.getInfo", "goodsId", "101").get("collectCount").getAsInt());

        clickAgreeing((FragmentActivity) detail, detail.findViewById(R.id.buy_now));
        View dialog = dialogView((FragmentActivity) detail, "goodsDetailCardClick");
        click(findText(dialog, "蓝色")); // its only size in stock, M, is chosen with it
        assertEquals("已选：蓝色 M（库存2件）", ((TextView) dialog.findViewById(R.id.sku)).getText().toString());
        click(dialog.findViewById(R.id.confirm));
        JsonObject cart = apiData("cart.get");
        assertTrue(cart.toString(), cart.toString().contains("\"skuId\":\"1012\""));

        // The dress is in the server's cart activity: the rule its cart reaches shows; a tap draws, the next closes.
        android.app.Dialog rule = ShadowDialog.getLatestDialog();
        click(rule.findViewById(R.id.cart_rule_image_view));
        assertTrue(api("cart.getPrizeDraw", "activityId", "1", "ruleId", "1").toString().contains("已经抽过奖了"));
        click(rule.findViewById(R.id.cart_rule_image_view));
        assertFalse(rule.isShowing());
        // closed, it (and the detail screen it was made on) is kept no more by the manager every screen shares
        java.lang.reflect.Field kept = com.dralalio.app.android.ui.page.goods.detail.dialog.RuleDialogManager.class.getDeclaredField("dialog");
        kept.setAccessible(true);
        assertNull(kept.get(com.dralalio.app.android.ui.page.goods.detail.dialog.RuleDialogManager.getInstance()));
    }

    /** Buying now as an anonymous user signs in by phone code first, then opens the order page; the size dialog closes. */
    @Test
    public void goodsDetailBuyNowSignsInByPhone() throws Exception {
        Activity detail = openLink("cyzs://goods?goodsId=101");
        clickAgreeing((FragmentActivity) detail, detail.findViewById(R.id.repurchase_now));
        View sizes = dialogView((FragmentActivity) detail, "goodsDetailCardClick");
        click(findText(sizes, "蓝色"));
        click(sizes.findViewById(R.id.confirm));
        android.app.Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(R.id.phone_edit)).setText("13900000021");
        click(login.findViewById(R.id.dialog_custom_submit_btn)); // sends the code
        ((TextView) login.findViewById(R.id.goods_pay_code_edit)).setText(server.validateCode("13900000021"));
        click(login.findViewById(R.id.dialog_custom_title_left)); // signs in
        assertEquals(0, AppContext.isAnonymousUser);
        Activity pay = follow(detail);
        assertEquals(MyPayActivity.class, pay.getClass());
        assertTrue(shownTexts(pay).toString(), shownTexts(pay).containsAll(List.of("法式碎花连衣裙", "颜色：蓝色", "尺码：M")));
        assertNull("the size dialog stays open", dialogView((FragmentActivity) detail, "goodsDetailCardClick"));
    }

    /** On the detail's lower page, a pull of a tenth of the screen goes back up; a shorter one stays. */
    @Test
    public void goodsDetailLowerPageGoesUpOnTenthPull() throws Exception {
        Activity detail = openLink("cyzs://goods?goodsId=101");
        DoubleScrollContainer pages = find(detail.getWindow().getDecorView(), DoubleScrollContainer.class);
        pages.scrollToBottom();
        settle(500);
        pages.computeScroll();
        int lower = pages.getScrollY();
        assertTrue(lower > 0);
        int tenth = ScreenUtils.getHeight(false) / 10;
        release(pages, lower - tenth + 1);
        assertEquals(lower, pages.getScrollY());
        release(pages, lower - tenth);
        assertEquals(0, pages.getScrollY());
    }

    /** Opened at its lower tabs, the detail loads its extra pages and recommends other goods under them. */
    @Test
    public void goodsDetailLowerTabsRecommend() throws Exception {
        Activity detail = openLink("cyzs://goods?goodsId=102&location=1");
        assertTrue(shownTexts(detail).toString(), shownTexts(detail).containsAll(List.of("图文详情", "材质尺码")));
        RecyclerView extra = (RecyclerView) find(detail.findViewById(R.id.pager), RecyclerView.class);
        extra.scrollToPosition(extra.getAdapter().getItemCount() - 1);
        settle(500);
        assertTrue(shownTexts(detail).toString(), shownTexts(detail).contains("高腰直筒牛仔裤"));
    }

    /** The reviews under the detail's lower tabs filter by rating; a reload keeps one blank row under them. */
    @Test
    public void goodsDetailReviewTabsReload() throws Exception {
        Activity detail = openLink("cyzs://goods?goodsId=101&location=1");
        click(findText(detail.getWindow().getDecorView(), "评价(2)"));
        GoodsCommentTabLay tabs = find(detail.findViewById(R.id.pager), GoodsCommentTabLay.class);
        assertNotNull(shownTexts(detail).toString(), tabs);
        View list = tabs;
        while (!(list instanceof CYZSHeaderAndFooterRecyclerView)) {
            list = (View) list.getParent();
        }
        int footers = ((CYZSHeaderAndFooterRecyclerView) list).getFooterCount();
        click(findText(tabs, "差评(1)"));
        assertNull(findText(list, "面料很舒服"));
        assertNotNull(findText(list, "偏小一码"));
        click(findText(tabs, "全部"));
        assertEquals(footers, ((CYZSHeaderAndFooterRecyclerView) list).getFooterCount());
    }

    /** The title's share button shows the goods' share card (price, name, shop, QR code); QQ answers it failed. */
    @Test
    public void goodsDetailSharesToQq() throws Exception {
        Activity detail = openLink("cyzs://goods?goodsId=101");
        click(((CYZSTitleView) detail.findViewById(R.id.title_view)).getRightImage());
        Activity share = follow(detail);
        assertEquals(CYZSShareViewChooser.class, share.getClass());
        assertTrue(shownTexts(share).toString(), shownTexts(share).containsAll(List.of("￥159.0 法式碎花连衣裙", "来自穿衣助手 衣橱小铺")));
        assertNotNull(((ImageView) share.findViewById(R.id.qr_code_image)).getDrawable());
        click(share.findViewById(R.id.share_qq_btn));
        assertEquals("分享失败，请稍后再试~", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview)).getText().toString());
        assertTrue(share.isFinishing());
    }

    /**
     * The cart lists the server's lines and recommends goods it lacks; selecting all totals them; checking out
     * opens the order.
     */
    @Test
    public void cartTotalsSelectionAndChecksOut() throws Exception {
        MainActivity main = startApp();
        api("cart.add", "goods[0][goodsId]", "101", "goods[0][skuId]", "1011", "goods[0][count]", "2");
        api("cart.add", "goods[0][goodsId]", "102", "goods[0][skuId]", "1021", "goods[0][count]", "1");
        assertTrue(DeepLinkRouter.openUri("cyzs://cartlist", main, true));
        Activity cart = follow(main);
        assertTrue(shownTexts(cart).toString(), shownTexts(cart).containsAll(List.of("法式碎花连衣裙", "基础白衬衫")));
        assertTrue(shownTexts(cart).toString(), shownTexts(cart).containsAll(List.of("为你推荐", "高腰直筒牛仔裤"))); // recommended

        double total = 0;
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> group
                : apiData("cart.get").getAsJsonObject("groups").entrySet()) {
            total += group.getValue().getAsJsonObject().get("totalPrice").getAsDouble();
        }
        click(cart.findViewById(R.id.select_all_layout));
        assertTrue(shownTexts(cart).toString(), shown(cart, String.valueOf(total)));

        checkOut((FragmentActivity) cart);
        Activity pay = follow(cart);
        assertEquals(MyPayActivity.class, pay.getClass());
        assertTrue(shownTexts(pay).toString(), shown(pay, String.valueOf(total)));
    }

    /**
     * The shop's coupon is taken from its cart group; in edit mode a line's count and size
     * change on the server, and a selected line is deleted.
     */
    @Test
    public void cartTakesCouponEditsAndDeletes() throws Exception {
        MainActivity main = startApp();
        api("cart.add", "goods[0][goodsId]", "101", "goods[0][skuId]", "1011", "goods[0][count]", "1");
        api("cart.add", "goods[0][goodsId]", "102", "goods[0][skuId]", "1021", "goods[0][count]", "1");
        assertTrue(DeepLinkRouter.openUri("cyzs://cartlist", main, true));
        FragmentActivity cart = (FragmentActivity) follow(main);
        click(cart.findViewById(R.id.tv_cart_sku_group_coupon));
        android.app.Dialog coupons = ShadowDialog.getLatestDialog();
        click(coupons.findViewById(R.id.coupon_used_view));
        assertTrue(api("coupon.getList").toString().contains("店铺满150减15"));
        coupons.dismiss();

        click(cart.findViewById(R.id.txt_button)); // edit
        View dress = row(cart, "法式碎花连衣裙");
        click(dress.findViewById(R.id.btn_add));
        click(dress.findViewById(R.id.cl_cart_sku_counter_area));
        View sizes = dialogView(cart, "cartShopClick");
        click(findText(sizes, "S")); // blue has no S: unpick S, then blue picks its only size, M
        click(findText(sizes, "蓝色"));
        click(sizes.findViewById(R.id.confirm));
        settle(1000);
        JsonObject lines = apiData("cart.get").getAsJsonObject("groups")
                .getAsJsonObject("0").getAsJsonObject("goodsList");
        assertEquals("1012", lines.getAsJsonObject("0").get("skuId").getAsString());
        assertEquals(2, lines.getAsJsonObject("0").get("count").getAsInt());

        click(row(cart, "基础白衬衫").findViewById(R.id.v_cart_sku_selected));
        click(cart.findViewById(R.id.cart_edit_delete_selected));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertFalse(api("cart.get").toString().contains("基础白衬衫"));
        settle(1000); // the app's reload of the cart, once its delete has been answered
        assertFalse(shownTexts(cart).toString(), shownTexts(cart).contains("基础白衬衫"));
        // the reloaded list shows each entry in a view of its kind (a line's view for a line only)
        ListView list = cart.findViewById(R.id.cart_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            Object item = list.getItemAtPosition(list.getPositionForView(list.getChildAt(i)));
            assertEquals(String.valueOf(item), item instanceof com.dralalio.app.android.bean.OrderSKU,
                    find(list.getChildAt(i), com.dralalio.app.android.ui.page.cart.custom.CartSkuItemView.class) != null);
        }
    }

    /** The cart row that shows the goods name. */
    private static View row(Activity cart, String name) {
        View found = findText(cart.findViewById(R.id.cart_list), name);
        while (found != null && !(found instanceof com.dralalio.app.android.ui.page.cart.custom.CartSkuItemView)) {
            found = (View) found.getParent();
        }
        if (found != null) {
            return found;
        }
        throw new AssertionError("no row for " + name);
    }

    /** The order page previews the goods at the user's address; submitting creates the order. */
    @Test
    public void orderPageSubmitsOrder() throws Exception {
        Activity paySet = submitOrder();
        JsonObject order = lastOrder();
        assertEquals(1, order.get("status").getAsInt()); // not paid
        assertEquals(129.0, order.get("price").getAsDouble(), 0.001); // the jeans' sku price, free shipping
        assertTrue(shownTexts(paySet).toString(), shown(paySet, "129.0"));
    }

    /** The shop coupon the user holds is chosen and taken off the price; the message goes with the order. */
    @Test
    public void orderPageTakesCouponAndMessage() throws Exception {
        MainActivity main = startApp();
        api("coupon.getCoupon", "definitionId", "14"); // the shop's 15 off from 150
        api("address.set", "name", "Bob", "phone", "13900000002", "address", "示例路 2 号", "isDefault", "1",
                "provinceId", "1", "cityId", "2", "countyId", "3");
        Activity pay = openAgreeing(main, "cyzs://orderpay?goods=" + URLEncoder.encode(
                "[{\"goodsId\":\"101\",\"skuId\":\"1011\",\"count\":1}]", "UTF-8"));
        click((View) pay.findViewById(R.id.text_coupon).getParent());
        ListView coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list);
        coupons.performItemClick(null, 0, 0);
        settle(1500);
        assertTrue(shownTexts(pay).toString(), shown(pay, "144.0"));
        ViewGroup groups = pay.findViewById(R.id.purchase_shipments_layout);
        ((TextView) groups.findViewWithTag("1")).setText("请用纸盒包装");
        click(pay.findViewById(R.id.price_detail_tv));
        JsonObject order = lastOrder();
        assertEquals(144.0, order.get("price").getAsDouble(), 0.001); // 159 less the coupon's 15, free shipping
        assertEquals("请用纸盒包装", order.getAsJsonObject("groups").getAsJsonObject("0").get("message").getAsString());
    }

    /** Paying with the default type (Alipay, which pays nothing here) opens the result page; the order stays unpaid. */
    @Test
    public void payLeavesOrderUnpaid() throws Exception {
        Activity paySet = submitOrder();
        click(paySet.findViewById(R.id.submit));
        settle(1500);
        Activity result = follow(paySet);
        assertEquals(PayResultActivity.class, result.getClass());
        assertTrue(shownTexts(result).toString(), shownTexts(result).contains("你可能感兴趣"));
        // without a banner the message is on screen
        assertTrue(result.findViewById(R.id.tvMessage).getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals(1, lastOrder().get("status").getAsInt()); // still not paid
    }

    /** The result page lists the goods others buy two a row; a single one has a row of its own. */
    @Test
    public void payResultListsSingleRecommendedGoods() throws Exception {
        MainActivity main = startApp();
        api("address.set", "name", "Bob", "phone", "13900000002", "address", "示例路 2 号", "isDefault", "1",
                "provinceId", "1", "cityId", "2", "countyId", "3");
        Activity pay = openAgreeing(main, "cyzs://orderpay?goods=" + URLEncoder.encode(
                "[{\"goodsId\":\"101\",\"skuId\":\"1011\",\"count\":1},{\"goodsId\":\"102\",\"skuId\":\"1021\",\"count\":1}]", "UTF-8"));
        click(pay.findViewById(R.id.price_detail_tv));
        Activity paySet = follow(pay);
        click(((ViewGroup) paySet.findViewById(R.id.payment_type_container)).getChildAt(0)); // Alipay, which pays nothing here
        click(paySet.findViewById(R.id.submit));
        settle(1500);
        Activity result = follow(paySet);
        ListView list = find(result.getWindow().getDecorView(), ListView.class);
        list.setSelection(list.getCount() - 1);
        settle(500);
        // of the goods on sale the order lacks, only the jeans (104 is sold out)
        assertTrue(shownTexts(result).toString(), shownTexts(result).contains("高腰直筒牛仔裤"));
    }

    /**
     * Paid: the test marks the order paid and answers for the UnionPay page; the result
     * page finds the order paid on the server and lists what others buy.
     */
    @Test
    public void paidOrderShowsSuccess() throws Exception {
        Activity paySet = submitOrder();
        ViewGroup types = paySet.findViewById(R.id.payment_type_container);
        click(types.getChildAt(2)); // the third type the server offers: 2, UnionPay
        click(paySet.findViewById(R.id.submit));
        Intent unionPay = nextStarted(paySet, 5000);
        assertEquals(com.unionpay.uppay.PayActivity.class.getName(), unionPay.getComponent().getClassName());
        assertTrue(server.markPaid(lastOrder().get("orderId").getAsString()));
        shadowOf(paySet).receiveResult(unionPay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        Activity result = follow(paySet);
        assertEquals(PayResultActivity.class, result.getClass());
        List<String> texts = new java.util.ArrayList<>(shownTexts(result));
        // the goods recommended below the result header, scrolled into view
        ListView list = find(result.getWindow().getDecorView(), ListView.class);
        list.setSelection(list.getCount() - 1);
        settle(500);
        texts.addAll(shownTexts(result));
        assertTrue(texts.toString(), texts.containsAll(List.of("大家正在买", "法式碎花连衣裙")));
        assertFalse(texts.toString(), texts.contains("高腰直筒牛仔裤")); // the order's own goods
    }

    /** WeChat Pay (type 4, handed the whole answer): WeChat is not installed here; the app says so, the order stays unpaid. */
    @Test
    public void weixinPayWithoutWeixinLeavesOrderUnpaid() throws Exception {
        Activity paySet = submitOrder();
        click(((ViewGroup) paySet.findViewById(R.id.payment_type_container)).getChildAt(1));
        click(paySet.findViewById(R.id.submit));
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertEquals("您没有安装微信~", ((TextView) toast.getView().findViewById(R.id.toast_textview)).getText().toString());
        assertEquals(1, lastOrder().get("status").getAsInt());
    }

    /**
     * CMB (type 4096, paid on the bank's web page): the pay page opens the server's bank page; its link back
     * to the shop closes it unpaid, the result page opens and the order stays unpaid.
     */
    @Test
    public void cmbPayOnBankPageLeavesOrderUnpaid() throws Exception {
        Activity paySet = submitOrder();
        click(((ViewGroup) paySet.findViewById(R.id.payment_type_container)).getChildAt(4)); // the fifth type: 4096
        click(paySet.findViewById(R.id.submit));
        Intent bank = nextStarted(paySet, 5000);
        assertEquals(CMBCWebActivity.class.getName(), bank.getComponent().getClassName());
        CMBCWebActivity page = (CMBCWebActivity) launch(bank);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()));
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher back = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, back.find());
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, back.group(1)));
        assertTrue(page.isFinishing());
        page.finish(); // Robolectric's back finishes it past its own finish(), which on a device sets the pay result
        shadowOf(paySet).receiveResult(bank, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Activity result = follow(paySet);
        assertEquals(PayResultActivity.class, result.getClass());
        assertTrue(shownTexts(result).toString(), shownTexts(result).contains("你可能感兴趣"));
        assertEquals(1, lastOrder().get("status").getAsInt());
    }

    /** Choosing "someone else pays" opens the pay-for-another page with the server's message and price; its page is shared. */
    @Test
    public void payForAnotherSendsRequest() throws Exception {
        Activity paySet = submitOrder();
        ViewGroup types = paySet.findViewById(R.id.payment_type_container);
        click(types.getChildAt(3)); // the fourth type the server offers: 64, someone else pays
        click(paySet.findViewById(R.id.submit));
        Activity another = follow(paySet);
        assertEquals(PayForAnotherActivity.class, another.getClass());
        assertTrue(shownTexts(another).toString(), shownTexts(another).contains("亲爱的，帮我付一下这个订单吧"));
        assertTrue(shownTexts(another).toString(), shownTexts(another).contains("代付金额：¥129.00"));
        click(another.findViewById(R.id.submit)); // asks the server for the pay request to share
        // the server's page for the order is handed to the WeChat share, whose stand-in finds no WeChat
        assertEquals("您没有安装微信~", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview)).getText().toString());
        assertEquals(1, lastOrder().get("status").getAsInt()); // unpaid until the other person pays
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Cancels the orders the test left unpaid: the server lives for the whole class, and each unpaid order holds its
     * goods' stock (four pairs of the jeans the order tests buy), so later tests could not order them any more.
     */
    @After
    public void cancelUnpaidOrders() throws Exception {
        if (AppContext.session == null) {
            return;
        }
        JsonObject list = apiData("order.getList", "status", "1").getAsJsonObject("list");
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : list.entrySet()) {
            api("order.cancel", "orderId", e.getValue().getAsJsonObject().get("orderId").getAsString());
        }
    }

    /** Adds an address, opens the order page for a pair of jeans by link and submits it; returns the pay page. */
    private Activity submitOrder() throws Exception {
        MainActivity main = startApp();
        api("address.set", "name", "Bob", "phone", "13900000002", "address", "示例路 2 号", "isDefault", "1",
                "provinceId", "1", "cityId", "2", "countyId", "3");
        String link = "cyzs://orderpay?goods=" + URLEncoder.encode(
                "[{\"goodsId\":\"103\",\"skuId\":\"1032\",\"count\":1}]", "UTF-8");
        Activity pay = openAgreeing(main, link);
        assertTrue(shownTexts(pay).toString(), shownTexts(pay).containsAll(List.of("Bob", "高腰直筒牛仔裤")));
        click(pay.findViewById(R.id.price_detail_tv));
        return follow(pay);
    }

    /** The user's newest order as the server reports it. */
    private static JsonObject lastOrder() throws Exception {
        JsonObject list = apiData("order.getList").getAsJsonObject("list");
        return list.get("0").getAsJsonObject();
    }

    /** Whether a shown text of the screen contains the given piece. */
    private static boolean shown(Activity activity, String piece) {
        for (String text : shownTexts(activity)) {
            if (text.contains(piece)) {
                return true;
            }
        }
        return false;
    }

    /** Lets go of the pages scrolled to y and runs their snap to its end (the test display draws no frames). */
    private static void release(DoubleScrollContainer pages, int y) throws InterruptedException {
        pages.scrollTo(0, y);
        long now = SystemClock.uptimeMillis();
        pages.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        settle(500);
        pages.computeScroll();
    }

    /** Clicks a view and lets the requests it sends answer. */
    private static void click(View view) throws InterruptedException {
        assertNotNull("no such view", view);
        view.performClick();
        settle(1500);
    }

    /**
     * Checks the cart out as an anonymous user: skips the phone login the cart offers and agrees to
     * the privacy policy when it shows, then checks out again.
     */
    private static void checkOut(FragmentActivity cart) throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            click(cart.findViewById(R.id.cart_buy_button));
            android.app.Dialog login = ShadowDialog.getLatestDialog();
            if (login != null && login.isShowing()) {
                click(login.findViewById(R.id.dialog_cancel_button));
            }
            View privacy = dialogView(cart, "PrivacyPolicyDialog");
            if (privacy == null) {
                return;
            }
            click(privacy.findViewById(R.id.btn_agree));
        }
    }

    /** Opens a link from the main screen, agreeing to the privacy policy when it shows first. */
    private Activity openAgreeing(MainActivity main, String link) throws Exception {
        assertTrue(DeepLinkRouter.openUri(link, main, true));
        settle(500);
        View privacy = dialogView(main, "PrivacyPolicyDialog");
        if (privacy != null) {
            click(privacy.findViewById(R.id.btn_agree));
            assertTrue(DeepLinkRouter.openUri(link, main, true));
        }
        return follow(main);
    }

    /** Clicks a view; when the privacy policy shows first, agrees to it and clicks again. */
    private static void clickAgreeing(FragmentActivity activity, View view) throws InterruptedException {
        click(view);
        View privacy = dialogView(activity, "PrivacyPolicyDialog");
        if (privacy != null) {
            click(privacy.findViewById(R.id.btn_agree));
            click(view);
        }
    }

    /** The view of the dialog fragment shown under the tag, or null. */
    private static View dialogView(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null) {
            return null;
        }
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f.getView();
    }

}
