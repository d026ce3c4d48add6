/*
 * Lets the user pick several local images, browse them by album, or take a new photo, and hands
 * the chosen list back to the caller as "image_list_back". onCreate binds the views and reads the
 * incoming selection, and a saved selection replaces it after recreation. loadImages then hands
 * scanning to LoadImagesTask on AppContext.executor. ensureDelegate groups MediaStore images into
 * albums by parent folder name, showAlbumPopup turns those albums into rows tracked in albumViews,
 * and scanFolder lists a single folder. Results come back through onActivityResult, keyed by
 * request code 1 (camera), 36 or 39, and each path that finishes sets RESULT_OK with the list.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.adapter.ImageAdapter;
import com.dralalio.app.android.bean.ImageAlbum;
import com.dralalio.app.android.bean.ImageInfo;
import com.dralalio.app.android.ui.page.filter.model.PhotoItem;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.FileUtil;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class MultiImageChooser extends BaseActivity
{

    TextView titleText;

    GridView imageGrid;

    /**
     * Collects every valid image that ensureDelegate finds; it is not cleared here, so each call
     * to ensureDelegate appends all matches again.
     */
    ArrayList<ImageInfo> scannedImages = new ArrayList<ImageInfo>();

    PopupWindow albumPopup;

    ImageAdapter imageAdapter;

    /**
     * Maps an album key to its row label in the popup: allImagesTitle for the "all" row, otherwise
     * the album's mName. It is rebuilt on each showAlbumPopup call, and setAlbumSelected looks
     * rows up here.
     */
    private LinkedHashMap<String, TextView> albumViews;

    /**
     * Target file of the last camera launch, saved in onSaveInstanceState so that a recreated
     * activity can still return the photo.
     */
    private String cameraPath;

    ArrayList<ImageAlbum> albums;

    /**
     * Starts equal to allImagesTitle and is compared with album names while the popup rows are
     * built.
     */
    String currentAlbum;

    View headerView;

    String allImagesTitle;

    /**
     * These are created in showAlbumPopup, so they stay null until the popup has been built once.
     */
    private Drawable selectedDrawable;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    private TextView selectOkText;

    /**
     * Current selection: first the intent extra, then saved state if any, then whatever the
     * adapter or a returned result supplies.
     */
    ArrayList<PhotoItem> selectedPhotos = new ArrayList<PhotoItem>();

    /**
     * Separate list holding the selection passed in by the caller, compared by reference in
     * getFirstChangedIndex.
     */
    private ArrayList<PhotoItem> initialSelectedPhotos = new ArrayList<>();

    String photoCachePath;
    /**
     * 返回第一张未处理且与初始选择不同的图片下标，没有则返回0
     */
    final int getFirstChangedIndex() {
        // Example: initial [a, b] and selected [a, c], neither processed. Index 0 holds the same
        // object a and is skipped; index 1 holds c instead of b, so 1 is returned. A result of 0
        // also covers the case where nothing changed.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            final PhotoItem item = selectedPhotos.get(i);
            if (!item.isProcessed()) {
                // This is an identity check (!=), not equals, so an item rebuilt from the same
                // path still counts as changed.
                if (i >= initialSelectedPhotos.size() || initialSelectedPhotos.get(i) != item) {
                    return i;
                }
            }
        }
        return 0;
    }
    /**
     * 确定标题
     */
    public void updateConfirmButton(int selectNum){
        // A selection of 3 shows "确定(3)".
        selectOkText.setText("确定("+selectNum+")");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Recreated after the camera app returned: if the saved cameraPath points at an existing
        // file, the photo is appended to the saved selection and returned at once, as the
        // request-code-1 branch of onActivityResult does.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraPath");
            ArrayList<PhotoItem> selectPhotoList = (ArrayList<PhotoItem>) savedInstanceState.getSerializable("selectPhotoList");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                if (selectPhotoList == null) {
                    selectPhotoList = new ArrayList<>();
                }
                selectPhotoList.add(new PhotoItem(path));
                Intent intent = new Intent();
                intent.putExtra("image_list_back", selectPhotoList);
                intent.putExtra("is_camera", true);
                setResult(Activity.RESULT_OK, intent);
                // finish() does not leave onCreate, so the layout and image loading below still
                // run before the activity closes.
                finish();
            } else if (!TextUtils.isEmpty(path)) {
                ImageLoadUtils.showToast(getResources().getString(R.string.choose_photo_fail));
            }
        }
        setContentView(R.layout.multi_image_choose_lay);
        // allImagesTitle also serves as the key of the "all images" row in albumViews.
        currentAlbum = allImagesTitle = resources.getString(R.string.all_images);

        // Must run after setContentView because it looks up views, and before the block below so
        // that a saved selection overrides the intent extra.
        reportPageDuration();
        if (savedInstanceState != null && savedInstanceState.getSerializable("selectPhotoList") != null) {
            selectedPhotos = (ArrayList<PhotoItem>) savedInstanceState.getSerializable("selectPhotoList");
            updateConfirmButton(selectedPhotos.size());
        }
        loadImages();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("cameraPath", cameraPath);
        outState.putSerializable("selectPhotoList", selectedPhotos);
        super.onSaveInstanceState(outState);
    }

    /**
     * Binds the header views and click listeners, then seeds selectedPhotos from the
     * "selected_image_list" extra and keeps a second list of the same items in
     * initialSelectedPhotos.
     */
    private void reportPageDuration() {
        imageGrid = (GridView)findViewById(R.id.image_grid);
        headerView = findViewById(R.id.header);
        titleText = (TextView) findViewById(R.id.title_txt);
        TextView titleTextRight = (TextView) findViewById(R.id.right_text);
        ImageView camera = (ImageView) findViewById(R.id.camera);
        selectOkText = (TextView) findViewById(R.id.select_ok);

        titleText.setText(R.string.all_images);

        selectOkText.setOnClickListener(new SelectOkListener(this));
        titleTextRight.setOnClickListener(new RightTextListener(this));
        camera.setOnClickListener(new CameraClickListener(this));

        // Callers must pass this extra, as start() does, because size() below dereferences it.
        selectedPhotos = (ArrayList<PhotoItem>) getIntent().getSerializableExtra("selected_image_list");
        photoCachePath = getIntent().getStringExtra("photo_cache_path");
        // initialSelectedPhotos is filled with addAll, so adding or removing items in
        // selectedPhotos later does not change it.
        initialSelectedPhotos.addAll((ArrayList<PhotoItem>) getIntent().getSerializableExtra("selected_image_list"));
        updateConfirmButton(selectedPhotos.size());
    }


    private void loadImages(){
        // Hides the grid while the scan runs off the main thread; LoadImagesTask receives this
        // activity.
        showLoading();
        imageGrid.setVisibility(View.GONE);
        AppContext.executor.execute(new LoadImagesTask(this));

    }

    private void updateTitleDrawable(final boolean down){
        // Until showAlbumPopup has run, both arrow drawables are null and the title shows no
        // arrow.
        titleText.setCompoundDrawables(null, null, down?arrowDownDrawable:arrowUpDrawable, null);
    }

    /**
     * Queries MediaStore for image paths, newest modification first, and walks the cursor row by
     * row. Each path that passes isValidImage is appended to scannedImages and counted under its
     * parent folder's name; a new name starts an album with count 1 and that file's parent path.
     * Grouping is by name only, so "/a/Camera/x.jpg" and "/b/Camera/y.jpg" form one album "Camera"
     * with count 2 and mAlbumDir "/a/Camera". Albums keep the order of their newest image.
     */
    public ArrayList<ImageAlbum> ensureDelegate()
    {
        ArrayList<ImageAlbum> albums = new ArrayList<ImageAlbum>();
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]
        { MediaStore.Images.Media.DATA }, null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        // With an empty result the count is 0 and the loop body never runs.
        cursor.moveToFirst();
        int size = cursor.getCount();
        for (int i = 0; i < size; i++)
        {
            LogUtil.debug("---file is:" + cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            String file = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            if (isValidImage(file))
            {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.mSdcardPath = file;
                scannedImages.add(imageInfo);
                String albumDir = FileUtil.getParentName(file);

                boolean isAlbum = false;
                // This is a linear search over the albums found so far, so the cost grows with
                // images times albums.
                for (ImageAlbum album : albums){
                    if (album.mName.equals(albumDir)){
                        album.mNum++;
                        isAlbum = true;
                        break;
                    }
                }
                if (!isAlbum){
                    ImageAlbum alb = new ImageAlbum();
                    alb.mName = albumDir;
                    alb.mAlbumDir = FileUtil.getParentPath(file);
                    alb.mNum = 1;
                    albums.add(alb);
                }
                cursor.moveToNext();
            }else{
                cursor.moveToNext();
            }
        }
        cursor.close();
        return albums;
    }



    /**
     * Lists one directory through ImageFileFilter, then rechecks each name with isValidImage and
     * builds paths as folder + "/" + name, all marked unselected. The order follows File.list,
     * which guarantees no particular order.
     */
    private ArrayList<ImageInfo> scanFolder(String folder)
    {
        ArrayList<ImageInfo> imgs = new ArrayList<ImageInfo>();
        File albumDir = new File(folder);
        List<String> files = Arrays.asList(albumDir.list(new ImageFileFilter(this)));
        Iterator<String> iterator = files.iterator();
        while (iterator.hasNext())
        {
            String face = iterator.next();
            String imgPath = folder + "/" + face;
            if (isValidImage(imgPath))
            {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.mSdcardPath = imgPath;
                imageInfo.mIsSelected = false;
                imgs.add(imageInfo);
            }
        }
        return imgs;
    }



    /**
     * Accepts only non-empty paths ending in lower-case .jpg, .png or .jpeg that exist, have
     * non-zero length and contain no '%'. The extension test is case-sensitive, so "IMG_1.JPG" is
     * rejected, and "a/b%20c.jpg" is rejected even when the file exists.
     */
    private boolean isValidImage(String file){
        if (!TextUtils.isEmpty(file) && (file.endsWith(".jpg") || file.endsWith(".png") || file.endsWith(".jpeg"))){
            File test = new File(file);
            if (test.exists() && test.length() != 0){
                // 过滤掉包含%的路径
                if (file.contains("%")){
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a fresh popup and albumViews map on every call: first an "all images" row, marked
     * selected, then one row per album with its count, e.g. "Camera (12)". Bounds are set on each
     * drawable because setCompoundDrawables draws a drawable at the bounds it is given. This
     * method builds the popup but does not display it.
     */
    final void showAlbumPopup() {
        albumViews = new LinkedHashMap<>();
        View view = inflater.inflate(R.layout.broadcast_cate_pop_lay, null);
        albumPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        albumPopup.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.black_transparent_50)));

        LinearLayout container = (LinearLayout)view.findViewById(R.id.broadcast_cate_pop_container);

        selectedDrawable = resources.getDrawable(R.drawable.favorite_selected);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());

        arrowUpDrawable = resources.getDrawable(R.drawable.triangle_up_white);
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());

        arrowDownDrawable = resources.getDrawable(R.drawable.triangle_down_white);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());

        LayoutParams itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));

        View allImagesView = inflater.inflate(R.layout.broadcast_cate_pop_item, null);
        TextView allImagesLabel = (TextView)allImagesView.findViewById(R.id.broadcast_cate_pop_item_tv);
        // The row is registered here before setAlbumSelected runs, because that method looks it up
        // in albumViews.
        albumViews.put(allImagesTitle, allImagesLabel);
        allImagesLabel.setText(getString(R.string.all_images));
        allImagesLabel.setTag(allImagesTitle);
        allImagesLabel.setOnClickListener(createAlbumClickListener());
        container.addView(allImagesView, itemLayoutParams);

        // This also sets the title to allImagesTitle; the loop below may then replace it with the
        // current album's name.
        setAlbumSelected(allImagesTitle, true);

        for (ImageAlbum album : albums) {
            View albumView = inflater.inflate(R.layout.broadcast_cate_pop_item, null);
            TextView albumLabel = (TextView)albumView.findViewById(R.id.broadcast_cate_pop_item_tv);
            albumLabel.setText(album.mName + " (" + album.mNum +")");
            albumLabel.setTextColor(resources.getColor(R.color.gray2));
            albumLabel.setTag(album.mName);
            // Rows are keyed by name, so two albums with the same mName would leave only the later
            // row in the map.
            albumViews.put(album.mName, albumLabel);
            albumLabel.setOnClickListener(createAlbumClickListener());
            container.addView(albumView, itemLayoutParams);
            if (album.mName.equals(currentAlbum)){
                titleText.setText(album.mName);
            }
        }

        // The last row loses its divider and takes the closing background; when albums is empty,
        // that row is the "all images" row.
        container.getChildAt(container.getChildCount() - 1).findViewById(R.id.broadcast_cate_pop_item_line).setVisibility(View.GONE);
        container.getChildAt(container.getChildCount() - 1).setBackgroundResource(R.drawable.broadcast_title_cate_bg);

        // Resets the title arrow to its down state now that the drawables exist.
        updateTitleDrawable(true);
    }

    /**
     * Each row gets its own listener object holding this activity; the row's tag carries its album
     * key.
     */
    private ItemClickListener createAlbumClickListener()
    {
        return new AlbumItemClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open album popup and restores the down arrow; only a second press
        // leaves the activity.
        if (albumPopup != null && albumPopup.isShowing()){
            updateTitleDrawable(true);
            albumPopup.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * albumName must already be a key in albumViews, so this works only after showAlbumPopup.
     * Selecting also copies the name into the title; deselecting leaves the title unchanged.
     */
    private void setAlbumSelected(String albumName, boolean selected){
        if (selected){
            albumViews.get(albumName).setCompoundDrawables(null, null, selectedDrawable, null);
            albumViews.get(albumName).setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            titleText.setText(albumName);
        }else{
            albumViews.get(albumName).setCompoundDrawables(null, null, null, null);
            albumViews.get(albumName).setTextColor(resources.getColor(R.color.gray2));
        }
    }

    private void loadFolderImages(String folder){
        // Scans one folder off the main thread; the task receives the folder path.
        AppContext.executor.execute(new ScanFolderTask(this, folder));
    }

    /**
     * Stores the target path in cameraPath before launching, so the result handler and
     * onSaveInstanceState can find the photo. A FileNotFoundException while building the path
     * shows a toast and launches nothing.
     */
    final void takePhoto() {
        if(FileUtil.isSdCardAvailable())
        {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Uri uri;
            try {
                cameraPath = FileUtil.getPhotoDir() + FileUtil.createFileName() + ".jpg";
                uri = Uri.fromFile(new File(cameraPath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                LogUtil.debug("拍照图片--> doChooseImageFromCamera startActivityForResult ");
            } catch (FileNotFoundException e) {
                ImageLoadUtils.showToast(R.string.img_dir_not_exist);
            }
        }else{
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
        }
    }

    /**
     * Launches the chooser with request code 36. The selection may be empty, but
     * reportPageDuration calls size() on it, so it must not be null.
     */
    public static void start(BaseActivity activity,ArrayList<PhotoItem> selectedImageList,String photoCachePath) {
        Intent intent = new Intent(activity, MultiImageChooser.class);
        intent.putExtra("selected_image_list", selectedImageList);
        intent.putExtra("photo_cache_path", photoCachePath);
        activity.startActivityForResult(intent, 36);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
       if(Activity.RESULT_OK == resultCode){
           if (1 == requestCode){
               // The file goes to the media scanner before the existence check below.
               AppContextHolder.scanFile(cameraPath);
               if (TextUtils.isEmpty(cameraPath) || !new File(cameraPath).exists()) {
                   ImageLoadUtils.showToast(getResources().getString(R.string.choose_photo_fail));
                   return;
               }

               // Without an adapter, the photo is not returned and the activity stays open.
               if(imageAdapter != null){
                   selectedPhotos = imageAdapter.getSelectedPhotos();
                   selectedPhotos.add(new PhotoItem(cameraPath));
                   Intent intent = new Intent();
                   intent.putExtra("image_list_back", selectedPhotos);
                   intent.putExtra("is_camera", true);
                   setResult(Activity.RESULT_OK, intent);
                   finish();
               }
           }else if(requestCode == 36){
               ArrayList<String> photosPath = data.getStringArrayListExtra("image_list_back");
               ArrayList<PhotoItem> photoItems = new ArrayList<PhotoItem>();
               for (int i = 0; i < photosPath.size(); i++) {
                   boolean isPhoto = false;
                   for (int j = 0; j < selectedPhotos.size(); j++) {
                       if (TextUtils.equals(photosPath.get(i), selectedPhotos.get(j).getPath())) {
                           photoItems.add(selectedPhotos.get(j));
                           isPhoto = true;
                           break;
                       }
                   }
                   if (!isPhoto) {
                       photoItems.add(new PhotoItem(photosPath.get(i)));
                   }
               }
               this.selectedPhotos = photoItems;
               imageAdapter.setSelectedPhotos(selectedPhotos);
               imageAdapter.notifyDataSetChanged();
               updateConfirmButton(selectedPhotos.size());
           }else if(requestCode == 39){
               ArrayList<PhotoItem> photoItems = (ArrayList<PhotoItem>) data.getSerializableExtra("image_list_back");
               Intent intent = new Intent();
               intent.putExtra("image_list_back", photoItems);
               setResult(Activity.RESULT_OK, intent);
               finish();
           }
       }
    }
}
