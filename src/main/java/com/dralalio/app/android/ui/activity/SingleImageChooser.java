/*
 * Lets the user pick one image from device storage, grouped into albums by parent folder. start
 * opens it for a result, and onCreate makes the "all" album the selection before loadImages hands
 * the scan to a pool task. queryAlbums reads every image path from the MediaStore, newest first.
 * It appends valid ones to the shared images list while counting them per folder name.
 * scanDirectory instead lists one folder's images from the file system. showAlbumPopup builds the
 * album rows and the icons that setAlbumChecked and updateArrowIcon rely on, so it must run before
 * either of them.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ImageChooserGridAdapter;
import com.dralalio.app.android.bean.ImageAlbum;
import com.dralalio.app.android.bean.ImageInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 单张图片选择页
 */
public class SingleImageChooser extends BaseActivity {

    /**
     * Started with request code 42, which comes back to the calling activity's onActivityResult.
     */
    public static void start(Activity context) {
        context.startActivityForResult(
                new Intent(context, SingleImageChooser.class), 42);
    }

    TextView albumTitleView;
    PopupWindow albumPopup;
    private Drawable checkIcon;
    private Drawable arrowDownIcon;
    private Drawable arrowUpIcon;

    ImageChooserGridAdapter imageAdapter;
    GridView gridView;
    View emptyView;

    /**
     * Album list shown in the popup; queryAlbums builds and returns its own local list rather than
     * filling this field.
     */
    ArrayList<ImageAlbum> albums;
    /**
     * Compared with equals against album names and allAlbumName to decide which popup row gets the
     * check mark.
     */
    String selectedAlbum;
    String allAlbumName;
    /**
     * Maps each album name, and allAlbumName, to its popup row; rebuilt on every showAlbumPopup,
     * and a later put with the same key replaces the earlier row.
     */
    private LinkedHashMap<String, TextView> albumViews;

    /**
     * queryAlbums appends one entry per valid image found, in the cursor's newest-first order.
     */
    ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_chooser);

        // Both start as the same localized "all" string, so the "all" row is the initial selection
        // when the popup is first built.
        allAlbumName = selectedAlbum = resources.getString(R.string.all_group);
        initViews();
        loadImages();
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.gridview);
        emptyView = findViewById(R.id.empty_view);

        albumTitleView = (TextView) findViewById(R.id.title);
        albumTitleView.setText(R.string.all_group);

        gridView.setOnItemClickListener(new ImageChooserItemClickListener(this));
    }

    /**
     * 加载图片
     */
    public void loadImages() {
        // Only shows progress and hides the grid; the query itself is left to
        // ImageChooserLoadRunnable on the shared pool.
        showLoading();
        gridView.setVisibility(View.GONE);
        AppContext.threadPoolExecutor
                .execute(new ImageChooserLoadRunnable(this));
    }

    /**
     * 获得所有图片的目录
     */
    public ArrayList<ImageAlbum> queryAlbums() {
        ArrayList<ImageAlbum> albums = new ArrayList<ImageAlbum>();
        // 使用ContentProvider获取 sdcard 上的所有图片
        ContentResolver mContentResolver = this.getContentResolver();
        String[] projection = {Media.DATA};
        // Only the file path column is fetched, sorted by modification date descending, so albums
        // appear in the order of their newest image.
        Cursor mCursor = mContentResolver.query(
                Media.EXTERNAL_CONTENT_URI, projection, null, null,
                Media.DATE_MODIFIED + " desc");
        // Moved to the first row before reading; each loop pass then advances exactly once in
        // either branch, so the loop reads count rows.
        mCursor.moveToFirst();
        // 遍历
        int count = mCursor.getCount();
        for (int i = 0; i < count; i++) {
            LogUtil.debug("---file is:"
                    + mCursor.getString(mCursor
                    .getColumnIndex(Media.DATA)));
            String imagePath = mCursor.getString(mCursor
                    .getColumnIndex(Media.DATA));
            // Invalid paths are skipped but still counted by i, keeping the cursor row and the
            // loop index in step.
            if (isValidImage(imagePath)) {
                ImageInfo imageInfo =  new ImageInfo();
                imageInfo.mSdcardPath = imagePath;
                images.add(imageInfo);
                String albumDirName = FileUtils
                        .getParentDirName(imagePath);
                boolean isAdd = false;
                // Linear search by folder name: three valid images with the same parent name give
                // one album with mNum 3, created at the first and incremented at the next two,
                // with mAlbumDir taken from the first.
                for (ImageAlbum album : albums) {
                    if (album.mName.equals(albumDirName)) {
                        album.mNum++;
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd) {
                    // 新建相册
                    ImageAlbum dirItem = new ImageAlbum();
                    dirItem.mName = albumDirName;
                    dirItem.mAlbumDir = FileUtils
                            .getParentDirPath(imagePath);
                    dirItem.mNum = 1;
                    albums.add(dirItem);
                }
                mCursor.moveToNext();
            } else {
                mCursor.moveToNext();
            }
        }
        // Closed once all rows are read; the returned albums hold only names, paths and counts, no
        // cursor data.
        mCursor.close();
        return albums;
    }

    /**
     * Shows the up arrow when open is true, else the down arrow; both drawables are created in
     * showAlbumPopup, so before that call they are null and the end drawable is cleared.
     */
    void updateArrowIcon(boolean open) {
        albumTitleView.setCompoundDrawables(null, null, open ? arrowUpIcon
                : arrowDownIcon, null);
    }

    /**
     * 扫描特定目录下的所有图片
     */
    ArrayList<ImageInfo> scanDirectory(String albumPath) {
        ArrayList<ImageInfo> photos = new ArrayList<>();
        // 扫描图片
        File mImgDir = new File(albumPath);
        // File.list gives null for a folder removed since the scan.
        String[] names = mImgDir.list(new ImageFileFilter(this));
        List<String> mImgLists = Arrays.asList(names == null ? new String[0] : names);
        for (String pic : mImgLists) {
            // Joined with "/", so albumPath is expected without a trailing slash; each name is
            // checked again with isValidImage even after the filter.
            String absPath = albumPath + "/" + pic;
            if (isValidImage(absPath)) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.mSdcardPath = absPath;
                // New entries start unselected.
                imageInfo.mIsSelected = false;
                photos.add(imageInfo);
            }
        }
        return photos;
    }

    /**
     * Accepts only non-empty paths ending in lowercase .jpg, .png or .jpeg that exist, are not
     * zero bytes and contain no "%"; for example "a/b.JPG" fails the suffix test and an existing
     * empty "a/b.png" fails the length test.
     */
    private boolean isValidImage(String filePath) {
        boolean valid = false;
        if (TextUtils.isEmpty(filePath)) {
            valid = false;
        } else if (filePath.endsWith(".jpg") || filePath.endsWith(".png") || filePath.endsWith(".jpeg")) {
            File file = new File(filePath);
            if (file.exists() && file.length() != 0 && !filePath.contains("%")) {
                valid = true;
            }
        }

        return valid;
    }

    final void showAlbumPopup() {
        // Fresh map each time, so rows from an earlier popup are dropped before new ones are
        // registered.
        albumViews = new LinkedHashMap<>();
        View contentView = layoutInflater.inflate(R.layout.view_popup_list, null);

        albumPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        albumPopup.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.black)));
        LinearLayout content = (LinearLayout) contentView.findViewById(R.id.content_view);

        // Icons get explicit bounds because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing for a drawable whose bounds are empty.
        checkIcon = resources.getDrawable(R.drawable.fx_icon_quan_select);
        checkIcon.setBounds(0, 0, checkIcon.getIntrinsicWidth(),
                checkIcon.getIntrinsicHeight());
        arrowDownIcon = resources.getDrawable(R.drawable.news_reback_icon);
        arrowDownIcon.setBounds(0, 0, arrowDownIcon.getIntrinsicWidth(),
                arrowDownIcon.getIntrinsicHeight());
        arrowUpIcon = resources.getDrawable(R.drawable.news_close_icon);
        arrowUpIcon.setBounds(0, 0, arrowUpIcon.getIntrinsicWidth(),
                arrowUpIcon.getIntrinsicHeight());

        // Every row shares these params: full width and 50 dp high.
        LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(50.0F));
        View albumItem = layoutInflater.inflate(R.layout.item_album_info, null);

        TextView albumNameView = (TextView) albumItem
                .findViewById(R.id.tv_name);
        // The "all" row is registered first so it sits at the top and setAlbumChecked can find it
        // by allAlbumName.
        albumViews.put(allAlbumName, albumNameView);
        albumNameView.setText(getString(R.string.all_group));
        albumNameView.setTag(allAlbumName);
        albumNameView.setOnClickListener(createAlbumClickListener());

        content.addView(albumItem, itemLayout);
        // When "all" is the selection, this checks its row and sets the title to allAlbumName.
        // Otherwise the loop below checks the row whose name matches selectedAlbum.
        if (allAlbumName.equals(selectedAlbum)) {
            setAlbumChecked(allAlbumName, true);
        }

        for (final ImageAlbum album : albums) {
            View item = layoutInflater.inflate(
                    R.layout.item_album_info, null);
            TextView nameView = (TextView) item
                    .findViewById(R.id.tv_name);
            // Row label shows name and count, for example "Camera (3)".
            nameView.setText(album.mName + " (" + album.mNum + ")");
            nameView.setTextColor(resources.getColor(R.color.app_base_text_color_3));
            nameView.setTag(album.mName);
            // Registered before the setAlbumChecked call below, which looks the row up by this
            // name.
            albumViews.put(album.mName, nameView);
            nameView.setOnClickListener(createAlbumClickListener());
            content.addView(item, itemLayout);
            if (album.mName.equals(selectedAlbum))
                setAlbumChecked(album.mName, true);
        }

        // The last row drops its separator and gets the white selector background; with no albums
        // this is the "all" row.
        View lastView = content.getChildAt(content.getChildCount() - 1);
        lastView.findViewById(R.id.separator_line).setVisibility(View.GONE);
        lastView.setBackgroundResource(R.drawable.selector_item_bg_white);
        // Leaves the title showing the up arrow once the list is built.
        updateArrowIcon(true);
    }

    private DebouncedClickListener createAlbumClickListener() {
        return new ImageAlbumClickListener(this);
    }

    /**
     * albumName must be a key registered by showAlbumPopup, otherwise get returns null. Checking
     * also writes albumName into the title; unchecking leaves the title as it is.
     */
    void setAlbumChecked(String albumName, boolean enable) {
        if (enable) {
            albumViews.get(albumName).setCompoundDrawables(null, null,
                    checkIcon, null);
            albumViews.get(albumName).setTextColor(resources.getColor(R.color.app_theme_color));
            albumTitleView.setText(albumName);
        } else {
            albumViews.get(albumName).setCompoundDrawables(null, null,
                    null, null);
            albumViews.get(albumName).setTextColor(resources.getColor(R.color.app_base_text_color_3));
        }
    }

    /**
     * Hands the folder to AlbumImagesLoadRunnable on the shared pool; nothing here touches the
     * grid.
     */
    void loadAlbumImages(String album) {
        AppContext.threadPoolExecutor
                .execute(new AlbumImagesLoadRunnable(this, album));
    }

    @Override
    public void onBackPressed() {
        // While the album popup is visible, Back only closes it and resets the arrow; otherwise
        // the screen handles Back as usual.
        if (albumPopup != null && albumPopup.isShowing()) {
            updateArrowIcon(true);
            albumPopup.dismiss();
            return;
        }
        super.onBackPressed();
    }

}
