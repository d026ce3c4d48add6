/*
 * Lets the user edit a set of selected photos one at a time, using GPU filters, a sticker and
 * tags, and switching between filter, sticker and tag modes from the bottom tabs. The photos, the
 * starting index and a cache path arrive as intent extras. Each PhotoItem carries a working edit
 * info and a saved edit info. The title strip's selected position decides which photo applyFilter
 * and showSticker write to. Changing photos goes through swapPhotos, which saves the current
 * photo's sticker and tags, then hands off either to editPhotoHandler or to SavePhotoTask on a
 * background executor. Leaving the screen asks for confirmation first.
 */
package com.dralalio.app.android.ui.page.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.data.StickerLoader;
import com.dralalio.app.android.filter.FilterFactory;
import com.dralalio.app.android.filter.FilterItem;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.ui.page.filter.adapter.FilterAdapter;
import com.dralalio.app.android.ui.page.filter.adapter.TagAdapter;
import com.dralalio.app.android.ui.page.filter.model.PhotoItem;
import com.dralalio.app.android.ui.page.filter.model.StickerInfo;
import com.dralalio.app.android.util.BitmapDecoder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.StickerView;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class EditPhotoActivity extends BaseActivity {

    /**
     * Receives message 1004 from swapPhotos, and the sticker bitmap loads started by showSticker.
     */
    EditPhotoHandler editPhotoHandler = new EditPhotoHandler(this, this);

    ArrayList<CYZSSticker> stickers = new ArrayList<CYZSSticker>();

    String photoCachePath;

    FilterTitlePhotoLayout titleLayout;

    CYZSRecyclerView stickerList;
    CYZSRecyclerView filterList;

    FilterBottomLayout bottomLayout;

    private View outPhotoLayout;

    GPUImageView photoImage;

    /**
     * Shared with the adapters, listeners and tasks. Its indexes match the title strip's
     * positions.
     */
    public ArrayList<PhotoItem> selectPhotos;

    boolean isFirstLoad = true;

    private StickerLoader stickerLoader;

    private TagLayout tagLayout;
    private View tagTip;

    boolean hasAdjusted = false;

    RelativeLayout editPhotoLayout;

    RelativeLayout photoLayout;

    ImageView photoImageCache;

    FilterAdapter filterAdapter;

    TagAdapter tagAdapter;

    StickerView stickerView;

    /**
     * The photo index the activity was launched at; setupAdapters uses it once.
     */
    private int selectPosition;

    Bitmap currentBitmap;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate. The "selct_position" key is spelled the same
        // way in launch, and the two must stay in step.
        selectPhotos = (ArrayList<PhotoItem>) getIntent().getSerializableExtra("select_photos");
        selectPosition = getIntent().getIntExtra("selct_position", 0);
        photoCachePath = getIntent().getStringExtra("photo_cache_path");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_photo);
        reportPageDuration();
        initViews();
        bindListeners();
    }

    private void reportPageDuration() {
        // Creates the loader that enterStickerMode calls while no stickers are held yet.
        stickerLoader = new StickerLoader(this);
    }

    private void initViews() {
        titleLayout = (FilterTitlePhotoLayout) findViewById(R.id.title_select_photos);
        stickerList = (CYZSRecyclerView) findViewById(R.id.stricker_list);
        filterList = (CYZSRecyclerView) findViewById(R.id.filter_list);
        bottomLayout = (FilterBottomLayout) findViewById(R.id.bottom_lay);
        outPhotoLayout = findViewById(R.id.out_photo_lay);
        photoImage = (GPUImageView) findViewById(R.id.photo_image);
        photoImageCache = (ImageView) findViewById(R.id.photo_image_cache);
        editPhotoLayout = (RelativeLayout) findViewById(R.id.edit_photo_lay);
        photoLayout = (RelativeLayout) findViewById(R.id.photo_lay);
        tagLayout = (TagLayout) findViewById(R.id.photo_tag_lay);
        tagTip = findViewById(R.id.tag_tip);
        // decodePhoto and resizeLayouts read outPhotoLayout's width and height, which stay zero
        // until a layout pass has run.
        outPhotoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PhotoAreaLayoutListener(this));
        tagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TagAreaLayoutListener(this));
        findViewById(R.id.right_text).setOnClickListener(new NextClickListener(this));
        photoImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        stickerList.setLinearLayoutManager(0, false);
        filterList.setLinearLayoutManager(0, false);
    }

    private void bindListeners() {
        this.titleLayout.setOnPhotoSelectListener(new TitlePhotoSelectListener(this));
        this.bottomLayout.setModeListener(new ModeChangeListener(this));
        showLoadingWithDelay(true);
    }

    /**
     * Selects filter 0, hands the photos to the title strip, and selects FILTER mode on the bottom
     * tabs. It then moves from the title's current selection to the launch index.
     */
    final void setupAdapters() {
        filterAdapter = new FilterAdapter(this, filterList);
        filterAdapter.setSelectedPosition(0);
        filterList.setAdapter(filterAdapter);
        titleLayout.setPhotos(selectPhotos);
        bottomLayout.selectMode(FilterMode.FILTER);
        movePhoto(titleLayout.getSelectedPosition(), selectPosition);
    }

    public void applyFilter(FilterItem filter) {
        GPUImageFilter gpuFilter = FilterFactory.createFilter(this, filter);
        photoImage.setFilter(gpuFilter);
        // -1 means no photo is selected. The filter is still shown but is recorded on no photo.
        if (titleLayout.getSelectedPosition() != -1) {
            selectPhotos.get(titleLayout.getSelectedPosition()).getEditInfo().setFilter(filter);
        }
    }

    public void showSticker(StickerInfo sticker) {
        // The sticker view is created once, on first use, and placed over the view with id
        // R.id.image by aligning its top and bottom.
        if (stickerView == null) {
            stickerView = new StickerView(this);
            stickerView.setOnStickerListener(new StickerActionListener(this));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
            photoLayout.addView(stickerView, params);
        }
        Bitmap bitmap = null;
        if (sticker != null) {
            bitmap = StickerBitmapCache.getInstance().getBitmap(sticker.getImageUrl());
        }
        // On a cache miss, the sticker info is set now and the bitmap is loaded through editPhotoHandler.
        // Only the hit path records the sticker on the photo here. A null sticker takes the else
        // branch and records null.
        if (bitmap == null && sticker != null) {
            showLoadingWithDelay(true);
            stickerView.setSticker(sticker);
            StickerBitmapCache.getInstance().loadBitmap(sticker, editPhotoHandler);
        } else {
            stickerView.setStickerBitmap(bitmap, sticker);
            if (titleLayout.getSelectedPosition() != -1) {
                selectPhotos.get(titleLayout.getSelectedPosition()).getEditInfo().setSticker(sticker);
            }
        }
    }

    private void movePhoto(int srcPosition, int newPosition) {
        // Nothing happens when the requested photo is already the one showing.
        if (srcPosition != newPosition) {
            showLoadingWithDelay(true);
            swapPhotos(false, srcPosition, newPosition);
        }
    }

    /**
     * forSubmit travels either as "isFinish" in the message or into SavePhotoTask.
     */
    final void swapPhotos(boolean forSubmit, final int srcPosition, final int newPosition) {
        showLoadingWithDelay(true);
        // With srcPosition -1 there is no current photo to save, so both positions and the submit
        // flag go straight to editPhotoHandler as message 1004.
        if (srcPosition == -1) {
            Message message = editPhotoHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFinish", forSubmit);
            bundle.putInt("srcPosition", srcPosition);
            bundle.putInt("newPosition", newPosition);
            message.setData(bundle);
            message.what = 1004;
            editPhotoHandler.sendMessage(message);
        } else {
            // Sticker and tags live in the views, so they are copied into the source photo's edit
            // info before the views move on to another photo. The filter was already recorded by
            // applyFilter.
            this.selectPhotos.get(srcPosition).getEditInfo().setSticker(this.stickerView == null ? null : this.stickerView.getStickerInfo());
            this.selectPhotos.get(srcPosition).getEditInfo().setTags(this.tagLayout.getTags());
            setStickerFocusable(false);
            this.tagTip.setVisibility(View.GONE);
            // The save runs off the main thread, on AppContext.EXECUTOR.
            AppContext.EXECUTOR.execute(new SavePhotoTask(this, srcPosition, forSubmit, newPosition));
        }
    }

    public void resetFilter(PhotoItem item) {
        // Copies the working edit info into the saved one, so later loadPhoto calls start from
        // these edits.
        item.setSavedEditInfo(item.copyEditInfo(item.getEditInfo()));
    }

    private void loadPhoto(PhotoItem item) {
        // The working edit info is rebuilt from the saved copy, which drops any edits not yet
        // copied over by resetFilter.
        item.setEditInfo(item.copyEditInfo(item.getSavedEditInfo()));
        this.currentBitmap = decodePhoto(item);
        // A failed decode shows a toast and leaves the layouts at their previous size.
        if (this.currentBitmap == null) {
            ImageLoadUtils.showToast("加载图片出错了!");
            return;
        }
        resizeLayouts(this.currentBitmap.getWidth(), this.currentBitmap.getHeight());
    }

    private Bitmap decodePhoto(PhotoItem item) {
        int maxWidth;
        int maxHeight;
        // Only the longer side of the photo area is passed as a bound, with 0 for the other. For
        // example, an area of 1080 x 1500 gives (0, 1500).
        if (this.outPhotoLayout.getHeight() > this.outPhotoLayout.getWidth()) {
            maxWidth = 0;
            maxHeight = this.outPhotoLayout.getHeight();
        } else {
            maxWidth = this.outPhotoLayout.getWidth();
            maxHeight = 0;
        }
        return BitmapDecoder.decodeScaled(item.getPath(), maxWidth, maxHeight);
    }

    public void restoreEdits(PhotoItem item) {
        this.applyFilter(item.getEditInfo().getFilter());
        this.tagLayout.setTags(item.getEditInfo().getTags());
    }

    private void resizeLayouts(int imageWidth, int imageHeight) {
        int maxHeight = this.outPhotoLayout.getHeight();
        int maxWidth = this.outPhotoLayout.getWidth();
        ViewGroup.LayoutParams tagParams = this.tagLayout.getLayoutParams();
        ViewGroup.LayoutParams photoLayoutParams = this.photoLayout.getLayoutParams();
        ViewGroup.LayoutParams editPhotoParams = this.editPhotoLayout.getLayoutParams();
        ViewGroup.LayoutParams photoImageCacheParams = this.photoImageCache.getLayoutParams();
        ViewGroup.LayoutParams photoImageParams = this.photoImage.getLayoutParams();
        // Fits the image into the photo area, keeping its aspect ratio with integer math. A 1000 x
        // 2000 image in a 1080 x 1500 area takes the inner else branch: height 1500, width 1500 *
        // 1000 / 2000 = 750. An 800 x 600 image gets width 1080 and height 600 * 1080 / 800 = 810.
        if (imageHeight > imageWidth) {
            if (imageWidth > maxWidth) {
                photoLayoutParams.width = maxWidth;
                photoLayoutParams.height = imageHeight * maxWidth / imageWidth;
            } else {
                photoLayoutParams.height = maxHeight;
                photoLayoutParams.width = maxHeight * imageWidth / imageHeight;
            }
        } else {
            if (imageHeight > maxHeight) {
                photoLayoutParams.height = maxHeight;
                photoLayoutParams.width = maxHeight * imageWidth / imageHeight;
            } else {
                photoLayoutParams.width = maxWidth;
                photoLayoutParams.height = imageHeight * maxWidth / imageWidth;
            }
        }
        // The tag, edit, cache and GPU views all get the photo layout's size, so the overlays line
        // up with the image.
        tagParams.height = photoLayoutParams.height;
        tagParams.width = photoLayoutParams.width;
        editPhotoParams.height = photoLayoutParams.height;
        editPhotoParams.width = photoLayoutParams.width;
        photoImageCacheParams.width = photoLayoutParams.width;
        photoImageCacheParams.height = photoLayoutParams.height;
        photoImageParams.width = photoLayoutParams.width;
        photoImageParams.height = photoLayoutParams.height;
        this.tagLayout.setLayoutParams(tagParams);
        this.photoLayout.setLayoutParams(photoLayoutParams);
        this.hasAdjusted = true;
    }

    public void switchMode(FilterMode mode) {
        switch (mode) {
            case STICKER:
                enterStickerMode();
                break;
            case FILTER:
                enterFilterMode();
                break;
            case TAG:
                enterTagMode();
                break;
        }
    }

    private void enterTagMode() {
        setStickerFocusable(false);
        updateTagTip(true);
        toggleLists(false, false);
        this.tagLayout.setEditable(true);
    }

    private void enterFilterMode() {
        setStickerFocusable(false);
        updateTagTip(false);
        toggleLists(false, true);
        this.tagLayout.setEditable(false);
    }

    private void setStickerFocusable(boolean focusable) {
        // Does nothing before a sticker has been shown, and only touches the view when the value
        // actually changes.
        if (this.stickerView != null) if (this.stickerView.isFocusable() != focusable) {
            this.stickerView.setFocusable(focusable);
        }
    }

    private void setStickerEnabled(boolean enabled) {
        if (this.stickerView != null) {
            this.stickerView.setEditable(enabled);
        }
    }

    private void enterStickerMode() {
        setStickerEnabled(true);
        setStickerFocusable(true);
        updateTagTip(false);
        toggleLists(true, false);
        this.tagLayout.setEditable(false);
        // Stickers load only while the list is empty, so later visits to sticker mode reuse what
        // was already loaded.
        if (this.stickers.isEmpty()) {
            this.stickerLoader.loadStickers(new StickerLoadCallback(this));
        }
    }

    public void updateTagTip(boolean tagMode) {
        if (tagMode) {
            // The hint shows only in tag mode, and only when the photo has no tags (a null or
            // empty list).
            if (this.tagLayout.getTags() != null && this.tagLayout.getTags().size() > 0) {
                this.tagTip.setVisibility(View.GONE);
            } else {
                this.tagTip.setVisibility(View.VISIBLE);
            }
        } else {
            this.tagTip.setVisibility(View.GONE);
        }
    }

    public void toggleLists(boolean stickerMode, boolean filterMode) {
        this.stickerList.setVisibility(stickerMode ? View.VISIBLE : View.GONE);
        this.filterList.setVisibility(filterMode ? View.VISIBLE : View.GONE);
    }

    public TagLayout ensureDelegate() {
        return tagLayout;
    }

    @Override
    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; the confirm dialog's listener decides what happens.
        ImageLoadUtils.createDialogText(this, "你要放弃正在编辑的图片么?", null, "取消", "确定", null, new ExitConfirmListener(this));
    }

    public static void launch(Activity activity, ArrayList<PhotoItem> photos, int position, String cachePath) {
        Intent intent = new Intent(activity, EditPhotoActivity.class);
        intent.putExtra("select_photos", photos);
        intent.putExtra("selct_position", position);
        intent.putExtra("photo_cache_path", cachePath);
        // 39 is the request code the caller sees in onActivityResult. The photo list travels as a
        // Serializable extra, and onCreate casts it back.
        activity.startActivityForResult(intent, 39);
    }

}
