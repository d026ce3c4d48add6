package com.dralalio.app.android;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.activity.SetServerAddressActivity;
import com.dralalio.app.android.ui.activity.ShareShopkeeperActivity;
import com.dralalio.app.android.ui.activity.SingleImageChooser;
import com.dralalio.app.android.ui.page.forum.post.MultiImageChooser;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.setting.AboutActivity;
import com.dralalio.app.android.ui.page.user.setting.MyCommonSettingsActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.common.util.StringUtils;
import com.dralalio.stubs.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, notice settings, the server switch, images, video and sharing. */
public class SettingsMediaJobsTest extends FreshDbAppTest {

    /** The settings' about row opens the about page with the support phone the server sends. */
    @Test
    public void settingsOpenAboutWithServerInfo() throws Exception {
        MainActivity main = startApp();
        Activity settings = launch(new Intent(main, MyCommonSettingsActivity.class));
        settings.findViewById(R.id.updateAPKView).performClick();
        Activity about = follow(settings);
        assertEquals(AboutActivity.class, about.getClass());
        String phone = apiData("app.getInfo").get("phoneNumber").getAsString();
        assertTrue(shownTexts(about).toString(), shownTexts(about).contains(phone));
    }

    /**
     * Once signed in, help opens the server's help page; the user's log-out in the settings opens the login
     * screen, which signs up a new anonymous user and asks for its cart count (cart.getCount, whose
     * one refusal it takes, so the test's own call is answered).
     */
    @Test
    public void settingsLogOutSignedInUser() throws Exception {
        FragmentActivity login = (FragmentActivity) openLink("cyzs://login");
        ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog")).getDialog()
                .findViewById(R.id.btn_agree).performClick();
        ((EditText) login.findViewById(R.id.lit_7f100124)).setText("alice");
        ((EditText) login.findViewById(R.id.lit_7f100125)).setText("secret123");
        login.findViewById(R.id.lit_7f100129).performClick();
        settle(2000);
        assertEquals("3", AppContext.userId);
        // The user.init that follows the log-in brings the help page's address.
        assertTrue(DeepLinkRouter.openUri("cyzs://help", login, true));
        WebView help = follow(login).findViewById(R.id.help_webview);
        assertEquals(server.baseUrl() + "m/page/help.html", shadowOf(help).getLastLoadedUrl());
        Activity settings = launch(new Intent(login, MyCommonSettingsActivity.class));
        View logOut = settings.findViewById(R.id.loginOutBtn);
        assertEquals(View.VISIBLE, logOut.getVisibility());
        server.failNext("cart.getCount", "稍后再试");
        logOut.performClick();
        assertEquals(LoginRegistActivity.class, follow(settings).getClass());
        assertTrue(AppContext.isAnoymouseUser());
        assertNotEquals("3", AppContext.userId);
        settle(1000);
        assertEquals(0, api("cart.getCount").getInt("result"));
    }

    /** A custom server address points the app at that server, where it signs up anew. */
    @Test
    public void customServerAddressIsUsed() throws Exception {
        ApiServer other = ApiServer.start(new File("stubs/server/data.json"), 0);
        try {
            MainActivity main = startApp();
            Activity setServer = launch(new Intent(main, SetServerAddressActivity.class));
            ((RadioGroup) setServer.findViewById(R.id.server_group)).check(R.id.server_custom);
            ((EditText) setServer.findViewById(R.id.custom_host)).setText("127.0.0.1:" + other.getPort());
            setServer.findViewById(R.id.save_button).performClick();
            settle(3000);
            assertEquals(other.baseUrl() + "api.php", AppSettings.apiUrl);
            assertTrue(setServer.isFinishing());
        } finally {
            // Back to the configured server, through the same screen.
            Activity setServer = launch(new Intent(RuntimeEnvironment.getApplication(), SetServerAddressActivity.class));
            ((RadioGroup) setServer.findViewById(R.id.server_group)).check(R.id.server_product);
            setServer.findViewById(R.id.save_button).performClick();
            settle(3000);
            other.stop();
        }
    }

    /** The notice settings show the server's quiet hours; turning them off is saved on leaving. */
    @Test
    public void noticeSettingsShowAndSaveQuietHours() throws Exception {
        Activity settings = openLink("cyzs://notifystatus");
        assertEquals("23:00", ((TextView) settings.findViewById(R.id.start_time_text)).getText().toString());
        assertEquals("08:00", ((TextView) settings.findViewById(R.id.end_time_text)).getText().toString());
        ((CompoundButton) settings.findViewById(R.id.switch_do_not_disturb)).setChecked(false);
        ((CompoundButton) settings.findViewById(R.id.switch_order)).setChecked(false);
        closeScreens();
        settle(1500);
        JsonObject rule = apiData("notify.getAntiDisturb");
        assertFalse(rule.get("isAntiDisturb").getAsBoolean());
        assertTrue(StringUtils.isBitSet(rule.get("switch").getAsInt(), 4));
    }

    /** A notice switch dragged from its left end past its right end turns on. */
    @Test
    public void noticeSwitchTakesDraggedState() throws Exception {
        Activity settings = openLink("cyzs://notifystatus");
        CompoundButton order = settings.findViewById(R.id.switch_order);
        order.setChecked(false);
        long down = SystemClock.uptimeMillis();
        float y = order.getHeight() / 2f;
        order.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, y, 0));
        order.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_MOVE, order.getWidth(), y, 0));
        order.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, order.getWidth(), y, 0));
        settle(1000);
        assertTrue(order.isChecked());
    }

    /** The full-screen viewer opens at the tapped image and counts the pages. */
    @Test
    public void imageViewerOpensAtTappedImage() throws Exception {
        MainActivity main = startApp();
        ArrayList<String> images = new ArrayList<>();
        for (String name : new String[]{"s201.jpg", "s202.jpg", "u1.jpg"}) {
            images.add(server.baseUrl() + "img/" + name);
        }
        ImageZoomViewerPager.startWithPaths(main, images, null, null, 1, false);
        Activity viewer = follow(main);
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.counter_text)).getText().toString());
    }

    /** Each page of the viewer shows its own description, also when swiped back to a page already loaded. */
    @Test
    public void imageViewerShowsEachPageDescription() throws Exception {
        MainActivity main = startApp();
        ArrayList<String> images = new ArrayList<>();
        images.add(server.baseUrl() + "img/s201.jpg");
        images.add(server.baseUrl() + "img/s202.jpg");
        ArrayList<String> descriptions = new ArrayList<>();
        descriptions.add("碎花裙配开衫");
        descriptions.add("牛仔外套");
        ImageZoomViewerPager.startWithPaths(main, images, descriptions, null, 0, false);
        Activity viewer = follow(main);
        TextView desc = viewer.findViewById(R.id.desc_text);
        ViewPager pager = viewer.findViewById(R.id.image_pager);
        assertEquals("碎花裙配开衫", desc.getText().toString());
        pager.setCurrentItem(1);
        settle(1000);
        assertEquals("牛仔外套", desc.getText().toString());
        pager.setCurrentItem(0);
        settle(1000);
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.counter_text)).getText().toString());
        assertEquals("碎花裙配开衫", desc.getText().toString());
    }

    /** A viewer given no images closes at once, and leaves without a crash. */
    @Test
    public void imageViewerWithoutImagesCloses() throws Exception {
        MainActivity main = startApp();
        ImageZoomViewerPager.startWithPaths(main, new ArrayList<String>(), null, null, 0, false);
        Activity viewer = follow(main);
        assertTrue(viewer.isFinishing());
        closeScreens();
        assertTrue(viewer.isDestroyed());
    }

    /** A video link opens the player with its title and address. */
    @Test
    public void videoLinkOpensPlayer() throws Exception {
        String url = server.baseUrl() + "video/look.mp4";
        Activity player = openLink("cyzs://video?url=" + url + "&title=穿搭视频");
        assertEquals("穿搭视频", ((TextView) player.findViewById(R.id.title)).getText().toString());
    }

    /** Sharing a suit shows its text and a QR code of the short link; WeChat answers it is missing; other types offer the detail buttons and a cancel. */
    @Test
    public void suitShareShowsPreviewAndReportsWeixin() throws Exception {
        MainActivity main = startApp();
        CYZSShareViewChooser.startSuitShare(main, "2", "201", server.baseUrl() + "suit/201/2", "搭配师Lin",
                "碎花裙配开衫", server.baseUrl() + "img/s201.jpg", null, 600, 900);
        Activity share = follow(main);
        List<String> texts = shownTexts(share);
        assertTrue(texts.toString(), texts.toString().contains("搭配师Lin"));
        assertNotNull(((ImageView) share.findViewById(R.id.qr_code_image)).getDrawable());
        share.findViewById(R.id.share_wx_btn).performClick();
        settle(1000);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview);
        assertEquals("您没有安装微信~", toast.getText().toString());

        // a type without a preview (a media item) offers the detail buttons, and its action button cancels
        CYZSShareViewChooser.startMediaShare(main, "401", server.baseUrl() + "media/401", "穿搭", "春日穿搭", server.baseUrl() + "img/s201.jpg");
        Activity media = follow(main);
        assertTrue(media.findViewById(R.id.share_detail_wx_btn).isShown());
        ShadowToast.reset();
        media.findViewById(R.id.share_detail_wx_btn).performClick();
        settle(1000);
        toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview);
        assertEquals("您没有安装微信~", toast.getText().toString());
        media.findViewById(R.id.action_btn).performClick();
        assertTrue(media.isFinishing());

        // a shop's share page shows the shop's name and words and a QR code of its page
        ShareShopkeeperActivity.start(main, "1");
        Activity shop = follow(main);
        assertTrue(shownTexts(shop).toString(), shownTexts(shop).contains("衣橱小铺") && shownTexts(shop).contains("每日上新"));
        assertNotNull(((ImageView) shop.findViewById(R.id.share_shopkeeper_qr_code)).getDrawable());
    }

    /** The single-image chooser hands back the device's image picked; the multi-image one those ticked. */
    @Test
    public void imageChooserReturnsPickedImage() throws Exception {
        MainActivity main = startApp();
        File dir = new File(main.getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String name : new String[]{"a.jpg", "b.jpg", "notes.txt"}) {
            File file = new File(dir, name);
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            images.addRow(new Object[]{file.getPath()});
        }
        MediaStoreProvider.rows = images;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        SingleImageChooser.start(main);
        Activity chooser = follow(main);
        GridView grid = chooser.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals(new File(dir, "b.jpg").getPath(), shadowOf(chooser).getResultIntent().getStringExtra("image"));

        // The multi-image chooser (as the goods review opens it) hands back the images ticked.
        MultiImageChooser.startWithMaxSize(main, new ArrayList<>(), 3);
        Activity multi = follow(main);
        GridView all = multi.findViewById(R.id.gv_all_photos);
        assertEquals(2, all.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            all.getAdapter().getView(i, null, all).findViewById(R.id.iv_selected_mask).performClick();
        }
        multi.findViewById(R.id.tv_base_right).performClick();
        List<?> picked = (List<?>) shadowOf(multi).getResultIntent().getSerializableExtra("image_list_back");
        assertEquals(2, picked.size());
    }

    /** An album whose folder was removed after the chooser listed it shows no images. */
    @Test
    public void removedAlbumShowsNoImages() throws Exception {
        MainActivity main = startApp();
        MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String path : new String[]{"Camera/a.jpg", "Saved/b.jpg"}) {
            File file = new File(main.getExternalFilesDir(null), path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            images.addRow(new Object[]{file.getPath()});
        }
        MediaStoreProvider.rows = images;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        MultiImageChooser.startWithMaxSize(main, new ArrayList<>(), 3);
        Activity multi = follow(main);
        File saved = new File(main.getExternalFilesDir(null), "Saved");
        new File(saved, "b.jpg").delete();
        saved.delete();
        multi.findViewById(R.id.tv_base_title).performClick();
        settle(600);
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Saved (1)").performClick();
        settle(1000);
        assertEquals(0, ((GridView) multi.findViewById(R.id.gv_all_photos)).getAdapter().getCount());
    }

    /** The device's media store for the chooser test: answers every query with the rows the test set. */
    public static class MediaStoreProvider extends ContentProvider {
        static Cursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

}
