/*
 * Activity that lets the user pick gallery images or take a photo, and returns the choice through
 * setResult under image_list_back. The static launchers start it for request 36 with extras for
 * the current selection, cache path, limit or smart mode, which onCreate reads through initViews
 * before loadAlbums hands LoadAlbumsRunnable to the app thread pool. queryAlbums fills allImages
 * and builds the album list, initAlbumPopup turns albums into a popup menu, and listAlbumImages
 * lists one folder. The selection lives in selectedItems, which is saved with cameraPath across
 * recreation.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ImageAlbum;
import com.dralalio.app.android.bean.ImageInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;
import com.yxp.permission.util.lib.PermissionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

public class MultiImageChooser extends BaseActivity {
    /**
     * Set from the is_smart_y extra in each onCreate; being static, it holds the value of the most
     * recently created instance and is visible to other classes.
     */
    public static boolean smartSelect = false;
    GridView gridView;
    /**
     * Appended to by queryAlbums in date_modified descending order, one entry per valid image.
     */
    ArrayList<ImageInfo> allImages = new ArrayList();
    PostImageAdapter adapter;
    TextView titleView;
    /**
     * Current selection; initViews, restored state and each request 36 result assign a new list
     * rather than editing this one.
     */
    ArrayList<FilterItem> selectedItems = new ArrayList();
    View rootView;
    /**
     * Upper limit from extra_max_select_size, 4 when that extra is absent.
     */
    int maxSelectSize;
    private TextView confirmView;
    private Drawable checkedDrawable;
    private Drawable arrowSelectDrawable;
    private Drawable arrowNoSelectDrawable;
    /**
     * Maps each album name, including allPhotosName, to its popup row, in menu order; built in
     * initAlbumPopup.
     */
    private LinkedHashMap<String, TextView> albumViews;
    /**
     * Target file for the camera shot, set in takePhoto and saved in onSaveInstanceState so a
     * recreated activity can still find it.
     */
    String cameraPath;
    String photoCachePath;
    /**
     * Name of the album being shown; starts as the all-photos label.
     */
    String selectedAlbumName;
    String allPhotosName;
    ArrayList<ImageAlbum> albums;
    PopupWindow albumPopup;
    /**
     * Second read of selected_image_list, kept as the starting selection for findFirstChangedIndex
     * to compare against by reference.
     */
    private ArrayList<FilterItem> initialSelectedItems = new ArrayList();
    /**
     * From extra_only_select, true when absent; startWithMaxSize is the launcher here that sets it
     * false.
     */
    boolean onlySelect;
    private int titleResId;

    /**
     * Passes a selection and a cache path but no limit or only-select extra, so maxSelectSize
     * becomes 4 and onlySelect true.
     */
    public static void start(BaseActivity baseActivity, ArrayList<FilterItem> selectedImages, String photoCachePath) {
        Intent intent = new Intent(baseActivity, MultiImageChooser.class);
        intent.putExtra("selected_image_list", selectedImages);
        intent.putExtra("photo_cache_path", photoCachePath);
        baseActivity.startActivityForResult(intent, 36);
    }

    /**
     * Passes a selection and a custom limit and sets onlySelect false; no cache path is sent, so
     * photoCachePath ends up null.
     */
    public static void startWithMaxSize(BaseActivity baseActivity, ArrayList<FilterItem> selectedImages, int maxSize) {
        Intent intent = new Intent(baseActivity, MultiImageChooser.class);
        intent.putExtra("selected_image_list", selectedImages);
        intent.putExtra("extra_only_select", false);
        intent.putExtra("extra_max_select_size", maxSize);
        baseActivity.startActivityForResult(intent, 36);
    }

    /**
     * Sends no selection list; in smart mode initViews skips selected_image_list, so selectedItems
     * keeps its empty initial list.
     */
    public static void startSmartSelect(BaseActivity baseActivity, boolean isSmartSelect, int maxSize) {
        Intent intent = new Intent(baseActivity, MultiImageChooser.class);
        intent.putExtra("is_smart_y", isSmartSelect);
        intent.putExtra("extra_max_select_size", maxSize);
        baseActivity.startActivityForResult(intent, 36);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, for example after the camera app ran, an existing saved photo is added to
        // the saved selection and returned at once as a camera result.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraPath");
            ArrayList pathList = (ArrayList) savedInstanceState.getSerializable("selectPhotoList");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                if (pathList == null) {
                    pathList = new ArrayList();
                }
                pathList.add(new FilterItem(path));
                Intent intent = new Intent();
                intent.putExtra("image_list_back", pathList);
                intent.putExtra("is_camera", true);
                setResult(RESULT_OK, intent);
                finish();
            } else if (!TextUtils.isEmpty(path)) {
                ImageLoadUtils.showToast(getResources().getString(R.string.tips_take_photo_error));
            }
        }
        // The layout is still built after finish() above, because finish only asks for the
        // activity to close.
        setContentView(R.layout.activity_multi_image_choose);
        smartSelect = getIntent().getBooleanExtra("is_smart_y", false);
        this.titleResId = smartSelect ? R.string.smart_y_title : R.string.all_photos;
        // The all-photos label also serves as the album key for the first popup row and as the
        // starting title.
        this.selectedAlbumName = this.resources.getString(this.titleResId);
        this.allPhotosName = this.selectedAlbumName;
        initViews();
        // A restored selection replaces whatever initViews read from the intent.
        if (savedInstanceState != null && savedInstanceState.getSerializable("selectPhotoList") != null) {
            this.selectedItems = (ArrayList) savedInstanceState.getSerializable("selectPhotoList");
            setConfirmCount(this.selectedItems.size());
        }
        loadAlbums();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("cameraPath", this.cameraPath);
        outState.putSerializable("selectPhotoList", this.selectedItems);
        super.onSaveInstanceState(outState);
    }

    /**
     * Binds the title bar, wires confirm, cancel and camera clicks, reads the limit and
     * only-select extras, and in normal mode loads the passed selection and cache path before
     * showing the count.
     */
    private void initViews() {
        this.gridView = (GridView) findViewById(R.id.gv_all_photos);
        this.rootView = findViewById(R.id.root_view);
        this.titleView = (TextView) findViewById(R.id.tv_base_title);
        TextView cancel = (TextView) findViewById(R.id.tv_base_back);
        ImageView camera = (ImageView) findViewById(R.id.iv_camera);
        this.confirmView = (TextView) findViewById(R.id.tv_base_right);
        this.titleView.setText(this.titleResId);
        this.confirmView.setOnClickListener(new ImageConfirmClickListener(this));
        if (smartSelect) {
            this.confirmView.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new EditPhotoClickListener(this));
        camera.setOnClickListener(new CameraClickListener(this));
        this.maxSelectSize = getIntent().getIntExtra("extra_max_select_size", 4);
        this.onlySelect = getIntent().getBooleanExtra("extra_only_select", true);
        if (smartSelect) {
            ImageLoadUtils.showToast(this.resources.getString(R.string.hot_smart_y_edit));
            this.confirmView.setTextColor(this.resources.getColor(R.color.red));
            camera.setImageResource(R.drawable.smart_photo);
        } else {
            // In normal mode selected_image_list must be present; start and startWithMaxSize both
            // supply it.
            this.selectedItems = (ArrayList) getIntent().getSerializableExtra("selected_image_list");
            this.photoCachePath = getIntent().getStringExtra("photo_cache_path");
            this.initialSelectedItems.addAll((ArrayList) getIntent().getSerializableExtra("selected_image_list"));
        }
        setConfirmCount(this.selectedItems.size());
    }

    // Index of the first selected item that is not filtered and differs from the initial selection, else 0.
    final int findFirstChangedIndex() {
        int i = 0;
        while (i < this.selectedItems.size()) {
            FilterItem item = this.selectedItems.get(i);
            // Skips items that have changes or are the same object as the initial item at that
            // index; initial [A,B] with selection [A,B,C] gives 2, while [A,B] alone or an empty
            // selection gives 0, so 0 also means none found.
            if (item.hasChanges() || (i < this.initialSelectedItems.size() && this.initialSelectedItems.get(i) == item)) {
                i++;
            } else {
                return i;
            }
        }
        return 0;
    }

    void loadAlbums() {
        // The grid stays hidden while loading is shown, before the runnable is queued.
        showLoading();
        this.gridView.setVisibility(View.GONE);
        AppContext.threadPoolExecutor.execute(new LoadAlbumsRunnable(this));
    }

    /**
     * true shows the no-select arrow and false the select arrow; onBackPressed and initAlbumPopup
     * both pass true.
     */
    void setTitleArrow(boolean closed) {
        this.titleView.setCompoundDrawables(null, null, closed ? this.arrowNoSelectDrawable : this.arrowSelectDrawable, null);
    }

    /**
     * Scans external MediaStore images newest first, keeps each valid path in allImages and counts
     * it under its parent folder name, returning one ImageAlbum per distinct name in first-seen
     * order.
     */
    public ArrayList<ImageAlbum> queryAlbums() {
        ArrayList<ImageAlbum> arrayList = new ArrayList();
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, "date_modified desc");
        if (query != null) {
            // The loop runs getCount times and moves to the next row on both branches, so each row
            // is visited once and an empty cursor runs no iterations.
            query.moveToFirst();
            int count = query.getCount();
            for (int i = 0; i < count; i++) {
                LogUtil.debug("---file is:" + query.getString(query.getColumnIndex("_data")));
                String string = query.getString(query.getColumnIndex("_data"));
                if (isValidImage(string)) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.mSdcardPath = string;
                    this.allImages.add(imageInfo);
                    String parentDirName = FileUtils.getParentDirName(string);
                    Object obj = null;
                    // Albums are matched by folder name only, so /a/Camera and /b/Camera share one
                    // entry whose mAlbumDir is the first path found.
                    for (ImageAlbum imageAlbum : arrayList) {
                        if (imageAlbum.mName.equals(parentDirName)) {
                            imageAlbum.mNum++;
                            obj = 1;
                            break;
                        }
                    }
                    // No album matched, so this path starts a new album with a count of 1.
                    if (obj == null) {
                        ImageAlbum imageAlbum2 = new ImageAlbum();
                        imageAlbum2.mName = parentDirName;
                        imageAlbum2.mAlbumDir = FileUtils.getParentDirPath(string);
                        imageAlbum2.mNum = 1;
                        arrayList.add(imageAlbum2);
                    }
                    query.moveToNext();
                } else {
                    query.moveToNext();
                }
            }
            query.close();
        }
        return arrayList;
    }

    /**
     * Lists the images directly inside one folder, each marked unselected.
     */
    ArrayList<ImageInfo> listAlbumImages(String albumDir) {
        ArrayList<ImageInfo> arrayList = new ArrayList();
        // Files are re-checked by isValidImage after the filter. Their order follows File.list,
        // which guarantees none, and which gives null for a folder removed since the scan.
        String[] names = new File(albumDir).list(new ImageFileFilter(this));
        for (Object name : Arrays.asList(names == null ? new String[0] : names)) {
            // The folder "/x/Camera" and the name "a.jpg" give "/x/Camera/a.jpg".
            String path = albumDir + "/" + name;
            if (isValidImage(path)) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.mSdcardPath = path;
                imageInfo.mIsSelected = false;
                arrayList.add(imageInfo);
            }
        }
        return arrayList;
    }

    private boolean isValidImage(String path) {
        // Suffix checks are case-sensitive, so "IMG.JPG" is rejected while "img.jpg" passes on to
        // the file checks.
        if (TextUtils.isEmpty(path) || (!path.endsWith(".jpg") && !path.endsWith(".png") && !path.endsWith(".jpeg"))) {
            return false;
        }
        File file = new File(path);
        // Files that are missing, empty, or whose path holds '%' are rejected as well.
        if (!file.exists() || file.length() == 0 || path.contains("%")) {
            return false;
        }
        return true;
    }

    /**
     * Builds the full-screen album popup: a first row for all photos, then one row per entry in
     * albums, each tagged with its name and registered in albumViews; albums must be set before
     * this runs, and setAlbumSelected relies on the map and check drawable made here.
     */
    final void initAlbumPopup() {
        this.albumViews = new LinkedHashMap();
        View inflate = this.layoutInflater.inflate(R.layout.activity_multi_image_choose_dir, null);
        // -1 is MATCH_PARENT, so the popup covers the full width and height.
        this.albumPopup = new PopupWindow(inflate, -1, -1);
        this.albumPopup.setBackgroundDrawable(new ColorDrawable(this.resources.getColor(R.color.black_80)));
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_image_dir_container);
        this.checkedDrawable = smartSelect ? this.resources.getDrawable(R.drawable.tag_check_image_selected) : this.resources.getDrawable(R.drawable.image_select_circle_selected);
        this.checkedDrawable.setBounds(0, 0, this.checkedDrawable.getIntrinsicWidth(), this.checkedDrawable.getIntrinsicHeight());
        this.arrowSelectDrawable = this.resources.getDrawable(R.drawable.post_advice_select_arrow);
        this.arrowSelectDrawable.setBounds(0, 0, this.arrowSelectDrawable.getIntrinsicWidth(), this.arrowSelectDrawable.getIntrinsicHeight());
        this.arrowNoSelectDrawable = this.resources.getDrawable(R.drawable.post_advice_no_select_arrow);
        this.arrowNoSelectDrawable.setBounds(0, 0, this.arrowNoSelectDrawable.getIntrinsicWidth(), this.arrowNoSelectDrawable.getIntrinsicHeight());
        // Every row fills the width and is 50 dp tall.
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0f));
        View inflate2 = this.layoutInflater.inflate(R.layout.activity_multi_image_choose_dir_item, null);
        TextView textView = (TextView) inflate2.findViewById(R.id.tv_dir);
        this.albumViews.put(this.allPhotosName, textView);
        textView.setText(getString(this.titleResId));
        textView.setTag(this.allPhotosName);
        textView.setOnClickListener(createAlbumClickListener());
        linearLayout.addView(inflate2, layoutParams);
        // The all-photos row is registered first so it can be marked here; this also sets the
        // title to allPhotosName.
        setAlbumSelected(this.allPhotosName, true);
        for (ImageAlbum imageAlbum : this.albums) {
            inflate2 = this.layoutInflater.inflate(R.layout.activity_multi_image_choose_dir_item, null);
            textView = (TextView) inflate2.findViewById(R.id.tv_dir);
            textView.setText(imageAlbum.mName + " (" + imageAlbum.mNum + ")");
            textView.setTextColor(this.resources.getColor(R.color.font_normal));
            textView.setTag(imageAlbum.mName);
            this.albumViews.put(imageAlbum.mName, textView);
            textView.setOnClickListener(createAlbumClickListener());
            linearLayout.addView(inflate2, layoutParams);
            // When selectedAlbumName matches a folder, the title is set back to that folder's
            // name.
            if (imageAlbum.mName.equals(this.selectedAlbumName)) {
                this.titleView.setText(imageAlbum.mName);
            }
        }
        // The last row, which is the all-photos row when there are no albums, loses its divider
        // and gets the top-border background instead.
        linearLayout.getChildAt(linearLayout.getChildCount() - 1).findViewById(R.id.line).setVisibility(View.GONE);
        linearLayout.getChildAt(linearLayout.getChildCount() - 1).setBackgroundResource(R.drawable.shape_top_1px_color_de_de_de);
        setTitleArrow(true);
    }

    private DebouncedClickListener createAlbumClickListener() {
        // Each row gets its own AlbumTabClickListener instance.
        return new AlbumTabClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album popup and resets the arrow; only with no popup showing
        // does it leave the activity.
        if (this.albumPopup == null || !this.albumPopup.isShowing()) {
            super.onBackPressed();
            return;
        }
        setTitleArrow(true);
        this.albumPopup.dismiss();
    }

    /**
     * albumName must be a key already in albumViews.
     */
    void setAlbumSelected(String albumName, boolean selected) {
        // Selecting marks the row red with the check icon and copies the name into the title;
        // deselecting clears icon and color but leaves the title.
        if (selected) {
            this.albumViews.get(albumName).setCompoundDrawables(null, null, this.checkedDrawable, null);
            this.albumViews.get(albumName).setTextColor(this.resources.getColor(R.color.red));
            this.titleView.setText(albumName);
            return;
        }
        this.albumViews.get(albumName).setCompoundDrawables(null, null, null, null);
        this.albumViews.get(albumName).setTextColor(this.resources.getColor(R.color.font_normal));
    }

    void loadAlbumImages(String albumName) {
        // The image listing for the album runs on the shared pool, off the main thread.
        AppContext.threadPoolExecutor.execute(new LoadAlbumImagesRunnable(this, albumName));
    }

    final void takePhoto() {
        if (FileUtils.isExternalStorageMounted()) {
            try {
                // cameraPath is set before permission is asked, so it holds a timestamped .jpg
                // path in the user cache folder even if permission is refused.
                this.cameraPath = FileUtils.getUserCacheImageDir() + FileUtils.createTimestampName() + ".jpg";
                PermissionUtil.getInstance().request(this, new String[]{"android.permission.CAMERA"}, new CameraPermissionCallback(this, this));
                return;
            } catch (FileNotFoundException e) {
                ImageLoadUtils.showResToast(R.string.tips_sd_init_error);
                return;
            }
        }
        // Reached only when external storage is not mounted.
        ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; cancelled results stop here for every request code.
        if (-1 != resultCode) {
            return;
        }
        if (1 == requestCode) {
            BroadcastSender.scanMediaFile(this.cameraPath);
            // Without the photo file an error toast is shown; with a file but no adapter yet,
            // nothing more happens here.
            if (TextUtils.isEmpty(this.cameraPath) || !new File(this.cameraPath).exists()) {
                ImageLoadUtils.showToast(getResources().getString(R.string.tips_take_photo_error));
            } else if (this.adapter != null) {
                // The adapter's selection becomes current, the new photo is appended at the end,
                // and the list is returned with is_camera set.
                this.selectedItems = this.adapter.getSelectedItems();
                this.selectedItems.add(new FilterItem(this.cameraPath));
                Intent intent = new Intent();
                intent.putExtra("image_list_back", this.selectedItems);
                intent.putExtra("is_camera", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (36 == requestCode && data != null) {
            // Rebuilds the selection in the returned order, reusing an existing FilterItem with
            // the same name so its edits survive; current [a, b] with returned [b, c] gives [b
            // kept, c new], and a is dropped.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("image_list_back");
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                Object obj = null;
                for (int i2 = 0; i2 < this.selectedItems.size(); i2++) {
                    if (TextUtils.equals(stringArrayListExtra.get(i), this.selectedItems.get(i2).getName())) {
                        arrayList.add(this.selectedItems.get(i2));
                        obj = 1;
                        break;
                    }
                }
                if (obj == null) {
                    arrayList.add(new FilterItem(stringArrayListExtra.get(i)));
                }
            }
            // The adapter gets the rebuilt list and is refreshed, and the confirm count follows.
            this.selectedItems = arrayList;
            if (this.adapter != null) {
                this.adapter.setSelectedItems(this.selectedItems);
                this.adapter.notifyDataSetChanged();
            }
            setConfirmCount(this.selectedItems.size());
        } else if (39 == requestCode && data != null) {
            // Result 39 is passed straight back to the caller without being merged into
            // selectedItems.
            ArrayList arrayList2 = (ArrayList) data.getSerializableExtra("image_list_back");
            Intent intent2 = new Intent();
            intent2.putExtra("image_list_back", arrayList2);
            setResult(RESULT_OK, intent2);
            finish();
        }
    }

    public void setConfirmCount(int i) {
        // The count goes in parentheses after the fixed label, so 3 gives "确定(3)".
        this.confirmView.setText("确定(" + i + ")");
    }
}
