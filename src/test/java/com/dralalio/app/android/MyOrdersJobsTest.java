package com.dralalio.app.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.ui.page.chooser.LocationDetailChooser;
import com.dralalio.app.android.ui.page.forum.post.MultiImageChooser;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.order.evaluate.GoodsEvaluateActivity;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;
import com.dralalio.app.android.ui.page.user.consignee.MyConsigneeActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (list, detail, receipt, cancel and buy again, delay, remind),
 * rating an order's goods, shipping addresses and coupons, for the data's user alice, whose id and
 * session the app has stored as a returning user's.
 */
public class MyOrdersJobsTest extends AppTest {
    private static final String ALICE = "3";
    private static final String ALICE_SESSION = "alicesession1";

    private com.dralalio.app.android.ui.page.main.MainActivity main;

    /**
     * The app keeps process-wide singletons (database helpers, controllers), so one app start per
     * JVM: the jobs run one after another from the same main screen, each on data the ones before
     * left alone.
     */
    @Test
    public void myOrdersRatingAddressesAndCoupons() throws Exception {
        main = startAsAlice();
        cancelUnpaidOrderAndBuyAgain();
        delayReceiptAndRemindShipping();
        myOrdersListAndConfirmReceipt();
        tabTappedAfterTagOfNoTab();
        refundsList();
        emptyRatingIsRefused();
        rateGoodsThenAppendComment();
        addAddressThroughRegionPicker();
        myCoupons();
        unpaidOrderOfLastPiecesKeepsPay();
    }

    /**
     * The order list shows alice's orders (the data also holds a coupon no user has); the detail of a shipped
     * order (no coupon used) confirms receipt.
     */
    private void myOrdersListAndConfirmReceipt() throws Exception {
        Activity list = openFrom(main, "cyzs://orderlist");
        assertTrue(list instanceof MyOrderActivity);
        List<String> texts = shownTexts(list);
        orderRow(list, "1");
        texts.addAll(shownTexts(list));
        assertTrue(texts.toString(), texts.contains("高腰直筒牛仔裤"));
        assertTrue(texts.toString(), texts.contains("基础白衬衫"));

        Activity detail = openFrom(list, "cyzs://orderview?orderId=4");
        texts = shownTexts(detail);
        assertTrue(texts.toString(), texts.contains("运单号：SF1000001"));
        assertTrue(texts.toString(), texts.contains("运输中：上海转运中心"));
        // the order took no coupon: the user's unused ones are no discount of it
        assertFalse(texts.toString(), texts.contains(detail.getString(R.string.order_detail_price_type_platform_discount)));
        clickDialogButton(detail.findViewById(R.id.order_action_container), R.id.positive);
        assertEquals(8, awaitStatus("4", 8));
        Intent next = nextStarted(detail, 3000);
        // the main screen's phone-state permission request may come in between
        while (next != null && next.getComponent() == null) {
            next = nextStarted(detail, 3000);
        }
        assertNotNull("rating opens after receipt", next);
        assertEquals(GoodsEvaluateActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opened at a tag that names no tab, my orders show the first page, and a tab tapped then is shown. */
    private void tabTappedAfterTagOfNoTab() throws Exception {
        MyOrderActivity.start(main, "已完成");
        Activity list = follow(main);
        android.support.v4.view.ViewPager pager = find(list.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        assertEquals(0, pager.getCurrentItem());
        ((View) findText(list.getWindow().getDecorView(), "待发货").getParent()).performClick();
        settle(500);
        assertEquals(2, pager.getCurrentItem());
    }

    /** The refunds list shows only the refunded order. */
    private void refundsList() throws Exception {
        Activity refunds = openFrom(main, "cyzs://refundorder");
        ListView listView = (ListView) findShownList(refunds.getWindow().getDecorView());
        assertNotNull(listView);
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < listView.getCount(); i++) {
            Object item = listView.getItemAtPosition(i);
            if (item instanceof CYZSOrder) {
                shown.add(((CYZSOrder) item).orderId);
            }
        }
        assertEquals(java.util.Collections.singletonList("5"), shown);
    }

    /** An unpaid order of a size's last pieces still offers to pay: the pieces it took are its own. */
    private void unpaidOrderOfLastPiecesKeepsPay() throws Exception {
        String orderId = apiData("order.set", "goods[0][goodsId]", "103", "goods[0][skuId]", "1031",
                "goods[0][count]", "2").get("orderId").getAsString();
        Activity list = openFrom(main, "cyzs://orderlist");
        assertTrue(orderRow(list, orderId).findViewById(R.id.goods_payment).isShown());
    }

    /** Cancelling an unpaid order with "add to cart" puts its goods back in the cart (buy again). */
    private void cancelUnpaidOrderAndBuyAgain() throws Exception {
        Activity list = openFrom(main, "cyzs://orderlist");
        View row = orderRow(list, "2");
        clickDialogButton(row.findViewById(R.id.pay_status_right), R.id.positive);
        assertEquals(32, awaitStatus("2", 32));
        // the app's answer comes in after the server's change, and the list reloads
        for (int i = 0; i < 40 && orderRow(list, "2").findViewById(R.id.pay_status_right).isShown(); i++) {
            settle(250);
        }
        // the cancelled order's row keeps neither its pay nor its cancel button
        assertFalse(orderRow(list, "2").findViewById(R.id.goods_payment).isShown());
        assertFalse(orderRow(list, "2").findViewById(R.id.pay_status_right).isShown());
        JSONObject cart = api("cart.get").optJSONObject("data");
        assertTrue(cart.toString(), cart.toString().contains("\"skuId\":\"1011\""));
    }

    /** Receipt of a shipped order can be delayed once (from its row, which says so); a paid order's shipping can be reminded. */
    private void delayReceiptAndRemindShipping() throws Exception {
        Activity list = openFrom(main, "cyzs://orderlist");
        assertTrue(order("4").optBoolean("canDelayReceive"));
        orderRow(list, "4").findViewById(R.id.view_return).performClick();
        settle(1500);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), getString(R.string.remind_successfully)));
        assertFalse(order("4").optBoolean("canDelayReceive"));
        Activity shipped = openFrom(list, "cyzs://orderview?orderId=4");
        assertEquals(View.GONE, shipped.findViewById(R.id.delay_receive).getVisibility());

        Activity paid = openFrom(list, "cyzs://orderview?orderId=3");
        paid.findViewById(R.id.goodsTotal).performClick();
        settle(1500);
        assertEquals("提醒发货成功", latestToast());
        assertFalse(order("3").optBoolean("canRemindShipping"));
    }

    /**
     * Stars, text and a photo for a received order's goods (the photo goes to the upload URL
     * user.init gave, the comment carries its key), then an appended comment.
     */
    private void rateGoodsThenAppendComment() throws Exception {
        Activity rate = openFrom(main, "cyzs://ordervote?orderId=1");
        EditText comment = (EditText) findShown(rate.getWindow().getDecorView(), R.id.comment_content_txt);
        comment.setText("面料很舒服");
        File photo = new File(rate.getCacheDir(), "rate.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        findShown(rate.getWindow().getDecorView(), R.id.addPhotoImg).performClick();
        Intent chooser = nextStarted(rate, 3000);
        assertEquals(MultiImageChooser.class.getName(), chooser.getComponent().getClassName());
        ArrayList<FilterItem> picked = new ArrayList<>();
        picked.add(new FilterItem(photo.getPath()));
        shadowOf(rate).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image_list_back", picked));
        TextView submit = (TextView) findShown(rate.getWindow().getDecorView(), R.id.goods_evaluate_bottom_submit);
        assertEquals("发布评价", submit.getText().toString());
        submit.performClick();
        assertEquals(CYZSOrder.HAS_EVALUATED, awaitStatus("1", CYZSOrder.HAS_EVALUATED));
        JSONObject goods = comments("1").optJSONArray("goodsList").optJSONObject(0);
        assertEquals("面料很舒服", goods.optString("comment"));
        assertEquals(1, goods.optInt("vote"));
        String image = goods.optJSONArray("images").optString(0);
        assertTrue(image, image.startsWith(server.baseUrl() + "img/comment/" + ALICE + "/"));
        BufferedImage served = ImageIO.read(new URL(image));
        assertNotNull("the uploaded photo is served back", served);
        assertEquals(64, served.getWidth());

        Activity append = openFrom(rate, "cyzs://orderappendcomment?orderId=1");
        submit = (TextView) findShown(append.getWindow().getDecorView(), R.id.goods_evaluate_bottom_submit);
        assertEquals("追加评价", submit.getText().toString());
        assertTrue(shownTexts(append).contains("面料很舒服"));
        ((EditText) findShown(append.getWindow().getDecorView(), R.id.comment_content_txt)).setText("洗了不缩水");
        submit.performClick();
        settle(1500);
        goods = comments("1").optJSONArray("goodsList").optJSONObject(0);
        assertEquals("洗了不缩水", goods.optString("appendComment"));
    }

    /** A first rating with neither text nor photo is refused before anything is sent. */
    private void emptyRatingIsRefused() throws Exception {
        Activity rate = openFrom(main, "cyzs://ordervote?orderId=1");
        findShown(rate.getWindow().getDecorView(), R.id.goods_evaluate_bottom_submit).performClick();
        settle(1000);
        assertEquals("你还木有评价哦~", latestToast());
        assertEquals(8, order("1").optInt("status"));
    }

    /** The list shows the saved address; a new one through the region picker, refused without a name. */
    private void addAddressThroughRegionPicker() throws Exception {
        MyConsigneeActivity.start(main);
        Activity addresses = follow(main);
        assertTrue(shownTexts(addresses).toString(), shownTexts(addresses).contains("上海市上海市黄浦区测试路 1 号"));

        addresses.findViewById(R.id.consignee_add).performClick();
        Intent editIntent = nextStarted(addresses, 3000);
        Activity edit = launch(editIntent);
        ((EditText) edit.findViewById(R.id.edit_consignee_phone)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.edit_consignee_address)).setText("花园路 8 号");
        edit.findViewById(R.id.edit_consignee_area).performClick();
        Intent chooserIntent = nextStarted(edit, 3000);
        assertEquals(LocationDetailChooser.class.getName(), chooserIntent.getComponent().getClassName());
        Activity chooser = launch(chooserIntent);
        clickText(chooser, getString(R.string.alert_confirm));
        shadowOf(edit).receiveResult(chooserIntent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.edit_consignee_area)).getText().toString());

        // Without a name the screen refuses, as it checks, and sends nothing.
        edit.findViewById(R.id.edit_consignee_save).performClick();
        settle(1000);
        assertEquals(getString(R.string.edit_consignee_input_name_first), latestToast());
        assertEquals(1, api("address.getList").optJSONObject("data").optJSONObject("addresses").length());

        ((EditText) edit.findViewById(R.id.edit_consignee_name)).setText("Bob");
        edit.findViewById(R.id.edit_consignee_save).performClick();
        settle(1500);
        JSONObject saved = null;
        JSONObject all = api("address.getList").optJSONObject("data").optJSONObject("addresses");
        for (java.util.Iterator<String> it = all.keys(); it.hasNext(); ) {
            JSONObject a = all.optJSONObject(it.next());
            if ("Bob".equals(a.optString("name"))) {
                saved = a;
            }
        }
        assertNotNull(all.toString(), saved);
        assertEquals(6, saved.optInt("countyId"));
        assertEquals("花园路 8 号", saved.optString("address"));
    }

    /** My coupons list the usable coupon on the first tab. */
    private void myCoupons() throws Exception {
        Activity coupons = openFrom(main, "cyzs://coupon");
        List<String> texts = shownTexts(coupons);
        assertTrue(texts.toString(), texts.toString().contains("满150减30"));
        assertFalse(texts.toString(), texts.toString().contains("满50减5"));
    }

    // ---------------------------------------------------------------- helpers

    /** Stores alice's id and session as a returning user's, then starts the app. */
    private com.dralalio.app.android.ui.page.main.MainActivity startAsAlice() throws Exception {
        AppSettings.getInstance().putString("current_user_id", ALICE);
        AppSettings.getInstance().putString("current_session", ALICE_SESSION);
        // As after a stop in the background: the next start sends user.init (upload settings among its answer).
        com.dralalio.app.android.utils.PrefsUtils.putBoolean("config_init", true);
        return startApp();
    }

    /** Opens a link through the app's router from the given screen and returns the screen it opens. */
    private Activity openFrom(Activity from, String link) throws Exception {
        assertTrue(DeepLinkRouter.openUri(link, from, true));
        return follow(from);
    }

    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the latest toast (the app's toast carries its text in a custom view). */
    private static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertNotNull("no toast shown", toast);
        return ((TextView) toast.getView().findViewById(R.id.toast_textview)).getText().toString();
    }

    /** Clicks the view, then the button of the dialog that the click opens (a loaded machine shows it later). */
    private static void clickDialogButton(View opener, int id) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        opener.performClick();
        settle(300);
        for (int i = 0; i < 40 && (ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            settle(250);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != before && dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    private static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    /** The first shown view with the id under the given one (list rows included). */
    private static View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown row of the first tab's list that binds the order with the given id, scrolled into view. */
    private static View orderRow(Activity list, String orderId) {
        ListView listView = (ListView) findShownList(list.getWindow().getDecorView());
        assertNotNull(listView);
        for (int position = 0; position < listView.getCount(); position++) {
            Object item = listView.getItemAtPosition(position);
            if (item instanceof CYZSOrder && orderId.equals(((CYZSOrder) item).orderId)
                    && (position < listView.getFirstVisiblePosition() || position > listView.getLastVisiblePosition())) {
                listView.setSelection(position);
                listView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(listView.getHeight(), View.MeasureSpec.EXACTLY));
                listView.layout(listView.getLeft(), listView.getTop(), listView.getRight(), listView.getBottom());
            }
        }
        for (int i = 0; i < listView.getChildCount(); i++) {
            int position = listView.getFirstVisiblePosition() + i;
            Object item = listView.getItemAtPosition(position);
            if (item instanceof CYZSOrder && orderId.equals(((CYZSOrder) item).orderId)) {
                return listView.getChildAt(i);
            }
        }
        throw new AssertionError("order " + orderId + " is not shown");
    }

    private static View findShownList(View view) {
        if (view instanceof ListView && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JSONObject order(String orderId) throws Exception {
        return api("order.getInfo", "orderId", orderId).optJSONObject("data");
    }

    /** Lets the app's requests answer until the order has the status (ten seconds at most); its status then. */
    private static int awaitStatus(String orderId, int status) throws Exception {
        for (int i = 0; i < 40 && order(orderId).optInt("status") != status; i++) {
            settle(250);
        }
        return order(orderId).optInt("status");
    }

    private static JSONObject comments(String orderId) throws Exception {
        return api("order.getComments", "orderId", orderId).optJSONObject("data");
    }

}
