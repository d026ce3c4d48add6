/*
 * Hosts the photo editor: one photo at a time is decoded off the UI thread, sized into the
 * preview, and edited with a GPU filter, a single sticker and tags. Each photo's edit state lives
 * in its FilterItem. prepareSelectedPhoto copies the selected condition into the defaults;
 * applyFilter, showSticker and switchPhotoAsync then write the filter type, sticker and tags into
 * those defaults, and restoreItem and displayPhoto read them back. Background work reports through
 * EditPhotoHandler messages 1000 and 1004. The bottom layout's mode decides which list shows and
 * whether the sticker or tag layer takes touches.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.data.StickerLoader;
import com.dralalio.app.android.filter.FilterFactory;
import com.dralalio.app.android.filter.FilterType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.adapter.FilterAdapter;
import com.dralalio.app.android.ui.page.forum.post.filter.adapter.StickerAdapter;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterCondition;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.forum.post.filter.model.PriceRange;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.StickerView;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class EditPhotoActivity extends BaseActivity {

    private StickerLoader mStickerLoader;
    /**
     * While this list stays empty, each entry into sticker mode asks the sticker loader again.
     */
    ArrayList<CYZSSticker> stickers = new ArrayList<>();
    public ArrayList<FilterItem> photos;
    CYZSRecyclerView filterList, stickerList;
    StickerAdapter stickerAdapter;
    FilterAdapter filterAdapter;
    FilterTitlePhotoLayout titleLayout;
    private View previewArea;
    private int selectedPosition;
    FilterBottomLayout bottomLayout;
    GPUImageView gpuImageView;
    ImageView previewImage;
    StickerView stickerView;
    RelativeLayout imageContainer, stickerContainer;
    private TagLayout tagLayout;
    private View tagHintView;
    String photoCachePath;
    /**
     * layoutReady turns true once layoutPreview has sized the preview views.
     */
    boolean isFirstLoad = true, layoutReady = false;

    /**
     * Created together with the activity, so background tasks can post to it from the start.
     */
    EditPhotoHandler handler = new EditPhotoHandler(this,this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, and their keys, including the spelling
        // "selct_position", must match the ones start writes.
        photos = (ArrayList<FilterItem>) getIntent().getSerializableExtra("select_photos");
        selectedPosition = getIntent().getIntExtra("selct_position", 0);
        photoCachePath = getIntent().getStringExtra("photo_cache_path");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        createStickerLoader();
        initViews();
        initListeners();
    }

    private void createStickerLoader() {
        mStickerLoader = new StickerLoader(this);
    }

    private void initViews() {
        titleLayout = (FilterTitlePhotoLayout) findViewById(R.id.filter_photo);
        stickerList = (CYZSRecyclerView) findViewById(R.id.sticker_list);
        filterList = (CYZSRecyclerView) findViewById(R.id.filter_list);
        bottomLayout = (FilterBottomLayout) findViewById(R.id.bottom);
        previewArea = findViewById(R.id.preview_area);
        gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
        previewImage = (ImageView) findViewById(R.id.pre_image);
        imageContainer = (RelativeLayout) findViewById(R.id.image_container);
        stickerContainer = (RelativeLayout) findViewById(R.id.sticker_container);
        tagLayout = (TagLayout) findViewById(R.id.tag);
        tagHintView = findViewById(R.id.tag_hint);

        // Size-dependent work waits for layout listeners, since previewArea has no size until it
        // has been laid out.
        previewArea.getViewTreeObserver().addOnGlobalLayoutListener(new ActivityLayoutListener(this));

        tagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FilterRestoreLayoutListener(this));

        findViewById(R.id.tv_complete).setOnClickListener(new SaveClickListener(this));

        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        stickerList.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        filterList.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);

    }

    private void initListeners() {
        titleLayout.setListener(new PhotoMovedListener(this));

        bottomLayout.setModeListener(new ModeChangeListener(this));

        showLoadingDelayed(true);
    }

    final void setupFilters() {
        filterAdapter = new FilterAdapter(this, filterList);
        filterAdapter.selectFilter(0);
        filterList.setAdapter(filterAdapter);

        titleLayout.setPhotos(photos);

        bottomLayout.setMode(EditMode.FILTER);

        // While the title layout still reports -1, this differs from any valid selectedPosition
        // and sends switchPhotoAsync down its first-load branch; for example (-1, 2) decodes photo
        // 2 and then sends 1004.
        switchPhoto(titleLayout.getSelectedIndex(), selectedPosition);

    }

    public void applyFilter(FilterType filterType) {

        GPUImageFilter newFilter = FilterFactory.createFilter(this, filterType);

        gpuImageView.setFilter(newFilter);

        // With no photo selected (-1), the filter is shown but recorded in no photo's defaults.
        if (titleLayout.getSelectedIndex() != -1) {
            FilterCondition defaultCondition = photos.get(titleLayout.getSelectedIndex()).getDefaults();
            defaultCondition.setType(filterType);
        }

    }



    /**
     * The sticker view is created on first use, aligned top and bottom to R.id.photo. A cached
     * bitmap is shown at once. On a miss, loading shows, the info is kept on the view and the
     * bitmap loads asynchronously, reporting to handler.
     */
    public void showSticker(PriceRange info) {
        //设置表情贴图
        if (stickerView == null) {
            stickerView = new StickerView(this);
            stickerView.setListener(new ClearStickerListener(this));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.photo);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.photo);
            stickerContainer.addView(stickerView, layoutParams);
        }

        Bitmap loadedSticker = null;
        // A null info skips the cache and falls to the else branch, which passes a null bitmap and
        // records null as the photo's sticker, clearing it.
        if (info != null) {
            loadedSticker = StickerCache.getInstance().loadSticker(info.getName());
        }
        if (loadedSticker == null && info != null) {
            showLoadingDelayed(true);
            // On a cache miss the view keeps the info, so switchPhotoAsync can still save the
            // sticker while its bitmap is loading.
            stickerView.setStickerData(info);
            StickerCache.getInstance().loadStickerAsync(info, handler);
        } else {
            stickerView.setSticker(loadedSticker, info);

            if (titleLayout.getSelectedIndex() != -1) {
                FilterCondition defaultCondition = photos.get(titleLayout.getSelectedIndex()).getDefaults();
                defaultCondition.setRange(info);
            }

        }
    }

    void switchPhoto(int oldIndex, int newIndex) {
        // Choosing the photo already shown does nothing.
        if (oldIndex != newIndex) {
            showLoadingDelayed(true);
            switchPhotoAsync(false, oldIndex, newIndex);
        }
    }

    final void switchPhotoAsync(final boolean saveOnly, int oldIndex, final int index) {
        showLoadingDelayed(true);

        // -1 means no photo has been shown yet, so there is no previous state to save; the message
        // carries both indexes instead.
        if (oldIndex == -1) {
            final Message msg = handler.obtainMessage();
            Bundle args = new Bundle();
            args.putBoolean("isFinish", saveOnly);
            args.putInt("srcPosition", oldIndex);
            args.putInt("newPosition", index);
            msg.setData(args);
            msg.what = 1004;
            // The first photo is decoded and sized as a switch to it is, before 1004 shows it.
            AppContext.threadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    prepareSelectedPhoto(photos.get(index));
                    handler.sendMessage(msg);
                }
            });

            return;
        }

        // Before leaving a photo, its current sticker (null when no sticker view exists) and its
        // tags are saved into its defaults, where restoreItem and displayPhoto read them later.
        photos.get(oldIndex).getDefaults().setRange(stickerView == null ? null : stickerView.getStickerData());

        photos.get(oldIndex).getDefaults().setItems(tagLayout.getTags());

        setStickerFocusable(false);

        tagHintView.setVisibility(View.GONE);

        // Decoding runs on the shared thread pool; the result is reported only through a handler
        // message.
        AppContext.threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // With saveOnly the photo is not decoded, but the message is still sent with the
                // index and isFinish set to true.
                if (!saveOnly) {
                    prepareSelectedPhoto(photos.get(index));
                }
                Message msg = handler.obtainMessage();
                Bundle args = new Bundle();
                args.putBoolean("isFinish", saveOnly);
                args.putInt("srcPosition", index);

                msg.setData(args);
                msg.what = 1000;
                handler.sendMessage(msg);
            }
        });
    }

    public void restoreDefaults(FilterItem photoInfo) {
        // Copies the saved defaults into the selected condition, the reverse of the copy
        // prepareSelectedPhoto makes.
        FilterCondition newState = photoInfo.copyCondition(photoInfo.getDefaults());
        photoInfo.setSelected(newState);
    }

    private void prepareSelectedPhoto(FilterItem selectedPhoto) {

        // The defaults start as a copy of the selected condition, so edits land in the defaults
        // while the selected condition stays unchanged until restoreDefaults.
        selectedPhoto.setDefaults(selectedPhoto.copyCondition(selectedPhoto.getSelected()));

        // Runs on the pool thread, and the result is kept in currentBitmap.
        currentBitmap = loadPhotoBitmap(selectedPhoto);

        // A failed decode only shows a toast and sizes nothing, while the caller still sends its
        // message.
        if (currentBitmap == null) {
            ImageLoadUtils.showToast("加载图片出错了!");
            return;
        }

        // The views are sized on the UI thread, ahead of the message the caller sends next.
        final int width = currentBitmap.getWidth(), height = currentBitmap.getHeight();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutPreview(width, height);
            }
        });
    }

    Bitmap loadPhotoBitmap(FilterItem photo) {
        int targetSize = 0, compareSize = 0;
        // Only the preview's longer side is passed. A portrait area sends its height as the second
        // ImageUtils argument, a landscape or square one sends its width as the first, and the
        // unused argument stays 0.
        if (previewArea.getHeight() > previewArea.getWidth()) {
            compareSize = previewArea.getHeight();
        } else {
            targetSize = previewArea.getWidth();
        }

        return ImageUtils.loadBitmapFromFile(photo.getName(), targetSize, compareSize);
    }

    /**
     * The last decoded bitmap, written from the pool thread by prepareSelectedPhoto.
     */
    Bitmap currentBitmap;


    /**
     * Shows a photo prepared by switchPhotoAsync: its saved sticker comes back at once, and the
     * filter and tags are restored by FilterRestoreLayoutListener on the next layout pass.
     */
    void displayPhoto(FilterItem photo) {
        PriceRange sticker = photo.getDefaults().getRange();
        // A sticker view left over from a previous photo is given a null sticker here, which
        // clears it when this photo has none.
        if (sticker != null || stickerView != null) {
            showSticker(sticker);
        }
        tagLayout.requestLayout();
    }

    /**
     * Leaves the editor without saving; the caller keeps its unedited photos.
     */
    void exitEdit() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void restoreItem(FilterItem filterItem) {
        // Applying the filter through applyFilter also writes the same type back into the selected
        // photo's defaults.
        applyFilter(filterItem.getDefaults().getType());
        tagLayout.setTags(filterItem.getDefaults().getItems());
    }

    /**
     * Fits the image's aspect ratio into previewArea and gives the same size to the tag, sticker,
     * image and GPU views, so tags and stickers line up with the displayed photo.
     */
    private void layoutPreview(int imageWidth, int imageHeight) {
        int targetHeight = previewArea.getHeight();
        int targetWidth = previewArea.getWidth();
        ViewGroup.LayoutParams tagLayoutParams = tagLayout.getLayoutParams();
        ViewGroup.LayoutParams stickerContainerParams = stickerContainer.getLayoutParams();
        ViewGroup.LayoutParams imageContainerParams = imageContainer.getLayoutParams();
        ViewGroup.LayoutParams imageLayoutParams = previewImage.getLayoutParams();
        ViewGroup.LayoutParams gpuLayoutParams = gpuImageView.getLayoutParams();

        // Portrait images are fitted by width when wider than the area, otherwise by height;
        // landscape ones are fitted by height when taller, otherwise by width. For example, an
        // 800x600 image in a 1080x1500 area is not taller than 1500, so it becomes 1080 wide and
        // 600*1080/800 = 810 high, with integer division dropping any fraction.
        if (imageHeight > imageWidth) {
            if (imageWidth > targetWidth) {
                stickerContainerParams.width = targetWidth;
                stickerContainerParams.height = imageHeight * targetWidth / imageWidth;
            } else {
                stickerContainerParams.height = targetHeight;
                stickerContainerParams.width = targetHeight * imageWidth / imageHeight;
            }
        } else {
            if (imageHeight > targetHeight) {
                stickerContainerParams.height = targetHeight;
                stickerContainerParams.width = targetHeight * imageWidth / imageHeight;
            } else {
                stickerContainerParams.width = targetWidth;
                stickerContainerParams.height = imageHeight * targetWidth / imageWidth;
            }
        }
        tagLayoutParams.height = stickerContainerParams.height;
        tagLayoutParams.width = stickerContainerParams.width;

        imageContainerParams.height = stickerContainerParams.height;
        imageContainerParams.width = stickerContainerParams.width;

        imageLayoutParams.width = stickerContainerParams.width;
        imageLayoutParams.height = stickerContainerParams.height;

        gpuLayoutParams.width = stickerContainerParams.width;
        gpuLayoutParams.height = stickerContainerParams.height;

        tagLayout.setLayoutParams(tagLayoutParams);
        stickerContainer.setLayoutParams(stickerContainerParams);

        // Set last, after every size has been assigned.
        layoutReady = true;
    }

    public void setMode(EditMode newMode) {
        // Each listed mode has its own setup method, and values not listed here change nothing.
        switch (newMode) {
            case FILTER:
                showFilterMode();
                break;
            case STICKER:
                showStickerMode();
                break;
            case TAG:
                showTagMode();
                break;
        }

    }

    private void showTagMode() {
        setStickerFocusable(false);
        updateTagHint(true);
        setListVisibility(false, false);
        // Only tag mode lets tagLayout consume touches; filter and sticker modes turn it off.
        tagLayout.setConsumeTouch(true);
    }

    private void showFilterMode() {
        setStickerFocusable(false);
        updateTagHint(false);
        setListVisibility(false, true);
        tagLayout.setConsumeTouch(false);
    }

    private void setStickerFocusable(boolean b) {
        // Focus is changed only when it differs, and nothing happens before the first sticker view
        // exists.
        if (stickerView != null && stickerView.isFocusable() != b) {
            stickerView.setFocusable(b);
        }
    }

    private void setStickerEnabled(boolean b) {
        if (stickerView != null) {
            stickerView.setControlsVisible(b);
        }
    }

    private void showStickerMode() {
        // Only sticker mode turns the sticker controls on; the other modes do not turn them off
        // here.
        setStickerEnabled(true);
        setStickerFocusable(true);
        updateTagHint(false);
        setListVisibility(true, false);
        tagLayout.setConsumeTouch(false);

        if (stickers.isEmpty()) {
            mStickerLoader.load(new StickerListLoadCallback(this));
        }
    }


    public void updateTagHint(boolean b) {
        if (b) {
            // The hint shows only in tag mode while there are no tags, with a null tag list
            // counting as none.
            if (tagLayout.getTags() == null || tagLayout.getTags().size() <= 0) {
                tagHintView.setVisibility(View.VISIBLE);
            } else {
                tagHintView.setVisibility(View.GONE);
            }
        } else {
            tagHintView.setVisibility(View.GONE);
        }
    }

    public void setListVisibility(boolean showSticker, boolean showFilter) {
        stickerList.setVisibility(showSticker ? View.VISIBLE : View.GONE);
        filterList.setVisibility(showFilter ? View.VISIBLE : View.GONE);
    }

    public static void start(Activity activity, ArrayList<FilterItem> photoInfoList, int selectedPosition, String cachePath) {
        Intent intent = new Intent(activity, EditPhotoActivity.class);
        intent.putExtra("select_photos", photoInfoList);
        intent.putExtra("selct_position", selectedPosition);
        intent.putExtra("photo_cache_path", cachePath);
        // Request code 39 is what the calling activity receives with the result; exitEdit answers
        // with RESULT_CANCELED.
        activity.startActivityForResult(intent, 39);
    }

    @Override
    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly: it opens a confirmation dialog, and AlertConfirmListener
        // handles the choice.
        ImageLoadUtils.createDialogText(this, "你要放弃正在编辑的图片么?", null, "取消", "确定", null, new AlertConfirmListener(this));
    }

    public TagLayout getTagLayout() {
        return tagLayout;
    }
}
