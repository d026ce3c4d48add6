/*
 * Shows one picture page inside the atlas pager. newInstance stores the image URL and the
 * shared-view bounds as arguments. onViewCreated reads them, wires the click, swipe and long-press
 * listeners, and starts the load; when no URL was given, it waits for onDetailLoaded to supply
 * one. The fragment also handles the action dialog's save, code and same-goods choices. It stays
 * registered on the EventBus from onCreate to onDestroy so it can refresh its image on a
 * SHOW_INTERFACE event.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.event.AppEventV;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.atlas.fullscreen.model.AtlasDetailModel;
import com.dralalio.app.android.ui.page.image.show.ImageDialogListener;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.PointOffset;
import com.dralalio.app.android.widget.ActionDialog;
import com.dralalio.app.android.widget.TouchImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AtlasItemFragment extends BaseFragment implements ImageDialogListener {

    ActionDialog dialog;
    TouchImageView imageView;
    PointOffset shareElementInfo;

    private ImageView sameGoodsButton;
    private boolean firstLoad = true;
    String imageUrl;

    String codeUrl;
    AtlasFullscreenListener listener;
    /**
     * Receives the asynchronous load result; a new one is created with each view.
     */
    private AtlasItemHandler loadCallback;

    public static AtlasItemFragment newInstance(String imgUrl, PointOffset shareElementInfo) {
        AtlasItemFragment fragment = new AtlasItemFragment();
        Bundle args = new Bundle();
        args.putString("extra_url", imgUrl);
        args.putParcelable(AtlasActivity.SHARE_ELEMENT_KEY, shareElementInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_atlas_full_screen_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        loadCallback = new AtlasItemHandler(this);
        imageView = (TouchImageView) view.findViewById(R.id.photo);
        imageUrl = getArguments().getString("extra_url");
        // The fragment instance outlives its view, so firstLoad stays false after the first
        // onViewCreated. Later rebuilds of the view get null bounds, which means the entry bounds
        // are used only once.
        if (firstLoad) {
            shareElementInfo = getArguments().getParcelable(AtlasActivity.SHARE_ELEMENT_KEY);
            firstLoad = false;
        } else {
            shareElementInfo = null;
        }
        imageView.setSwipeEnabled(true);

        imageView.setOnClickListener(new AtlasItemClickListener(this));
        imageView.setOnSwipeListener(new AtlasItemSwipeListener(this));

        imageView.setOnLongClickListener(new AtlasItemLongClickListener(this));

        loadImage();
    }

    private void loadImage() {
        // An empty or missing imageUrl leaves loadUrl empty, so nothing loads and no loading
        // indicator appears.
        String loadUrl = "";
        if (!TextUtils.isEmpty(imageUrl)) {
            // The URL is requested at the screen width through ImageLoadUtils.getWebpUrl.
            loadUrl = ImageLoadUtils.getWebpUrl(imageUrl, ScreenUtils.getScreenWidth(getContext()));
        }
        // The host must be AtlasActivity, since its loading indicator is shown before the request.
        if (!TextUtils.isEmpty(loadUrl)) {
            ((AtlasActivity) getActivity()).showLoading();
            // A URL ending in gif goes to the GIF loader and any other URL to the still loader;
            // both report to loadCallback.
            if (loadUrl.endsWith("gif")) {
                ImageLoadUtils.loadImageGifAsync(loadUrl, imageView, 600, null, getActivity(), loadCallback);
            } else {
                ImageLoadUtils.loadImageAsync(loadUrl, imageView, 600, null, getActivity(), loadCallback);
            }
        }
    }

    public void onDetailLoaded(AtlasDetailModel detail) {
        // Fills in a URL only when none came from the arguments, so a page created with a URL is
        // not reloaded here; null details are ignored.
        if (detail != null && StringUtils.isBlank(imageUrl)) {
            imageUrl = detail.getUrl();
            loadImage();
        }
    }

    public TouchImageView getImageView() {
        return imageView;
    }

    /**
     * The bitmap already shown is saved when available. Otherwise the image is fetched again by
     * URL. Both paths report to saveHandler, which hides the loading indicator.
     */
    @Override
    public void dialogSaveImage() {
        ((BaseActivity) getContext()).showLoading();
        // getContext is cast to AtlasActivity to reach saveHandler, so the host must be that
        // activity.
        Bitmap temp = ImageUtils.drawableToBitmap(imageView.getDrawable());
        if (temp != null) {
            FileUtils.saveBitmapAsyncWithRecycle(getContext(), temp, ((AtlasActivity) getContext()).saveHandler, false);
        } else {
            FileUtils.loadImageAsync(getContext(), 600, imageUrl, ((AtlasActivity) getContext()).saveHandler);
        }
        dialog.dismiss();
    }

    @Override
    public void dialogReconitionCode() {
        // Without a code URL nothing is looked up, but the dialog is still dismissed.
        if (!TextUtils.isEmpty(codeUrl)) {
            AppController.getInstance(getContext()).getAppLink(codeUrl, new AtlasItemLinkCallback(this));
        }
        dialog.dismiss();
    }

    @Override
    public void dialogReconitionSameGoods() {
        // setSameGoodsButton must have been called first, because this choice is forwarded as a
        // click on that button.
        dialog.dismiss();
        sameGoodsButton.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEventV v) {
        // ThreadMode.MAIN delivers the event on the main thread, and the image work itself is
        // handed to AppContext.threadPoolExecutor.
        if (v.getType() == EventType.SHOW_INTERFACE) {
            AppContext.threadPoolExecutor.execute(new AtlasItemImageUpdater(this));
        }
    }

    public void setSameGoodsButton(ImageView sameGoodsButton) {
        this.sameGoodsButton = sameGoodsButton;
    }

    public void setListener(AtlasFullscreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus no longer holds this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
