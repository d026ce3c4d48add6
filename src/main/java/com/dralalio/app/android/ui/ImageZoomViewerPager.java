/*
 * Full-screen pager over a list of image paths, with one inflated page per path. Each page keeps
 * its path as its tag, and an optional description as the tag of its text view. ensureDelegate
 * loads the page at currentIndex the first time it is seen and wires its buttons; onCreate calls
 * it for page 0 and onPageSelected calls it for later pages. Download mode treats paths as local
 * files and lets the user tick images into selectedPaths, and delete mode lets the user remove the
 * current page. finish always returns selectedPaths to the caller, and the static start methods
 * build the Intent extras that onCreate reads.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.LoadingDialog;
import com.dralalio.app.android.widget.TouchImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片查看页面
 */
public class ImageZoomViewerPager extends BaseActivity implements OnPageChangeListener {

    /**
     * 图片结合
     */
    ViewPager viewPager;

    /**
     * 每张图片设置
     */
    ArrayList<View> pageViews;

    /**
     * 查看当前图片下标
     */
    int currentIndex;

    ImageView selectButton;
    /**
     * 顶部栏标题
     */
    private TextView titleText, rightText;

    /**
     * 是否能下载
     */
    private boolean canDownload;

    /**
     * 是否删除
     */
    private boolean canDelete;

    /**
     * 展示当前页数/总数
     */
    private TextView pagerIndex;

    /**
     * 当前选中的图片路径的集合
     */
    ArrayList<String> selectedPaths;
    
    ImagePagerAdapter pagerAdapter;
    /**
     * Maps the pager index of each page whose load has started to the URL it used, so revisiting a
     * page does not load it again.
     */
    private Map<Integer,String> loadedPaths = new HashMap<Integer, String>();

    LoadingDialog progressDialog;

    /**
     * Set to an empty string before each CachedPathTask is queued for the current image.
     */
    String pendingPath;
    Handler loadHandler = new PagerImageHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_viewer_pager);

        viewPager = (ViewPager) findViewById(R.id.img_zoom_pager);
        pagerIndex = (TextView) findViewById(R.id.pager_index);
        View header = findViewById(R.id.header);
        titleText = (TextView) findViewById(R.id.title_txt);
        rightText = (TextView) findViewById(R.id.right_text);
        selectButton = (ImageView) findViewById(R.id.select_btn);
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> localImageUriList = intent.getStringArrayListExtra("intent_extra_path");
            // With no paths there is nothing to show, so the page closes at once.
            if (localImageUriList == null || localImageUriList.isEmpty()) {
                finish();
                return;
            }
            ArrayList<String> localImageDesList = intent.getStringArrayListExtra("intent_extra_desc");
            currentIndex = intent.getIntExtra("intent_extra_path_index", 0);
            canDownload = intent.getBooleanExtra("intent_extra_can_download", false);
            selectedPaths = intent.getStringArrayListExtra("intent_extra_selected_path");
            // Download mode needs a list to toggle paths into, so an empty one is made when the
            // caller gave none. Outside download mode the list can stay null.
            if (selectedPaths == null && canDownload) {
                selectedPaths = new ArrayList<String>();
            }
            canDelete = intent.getBooleanExtra("intent_extra_can_del", false);
            // The header with the title and the select control appears only in download mode.
            if (canDownload) {
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }
            if (canDelete) {
                rightText.setText(R.string.delete);
                rightText.setVisibility(View.VISIBLE);
                selectButton.setVisibility(View.GONE);
            }else{
                rightText.setVisibility(View.GONE);
                selectButton.setVisibility(View.VISIBLE);
            }
            pageViews = new ArrayList<View>();
            for (int i = 0; i < localImageUriList.size(); i++) {
                View item = inflater.inflate(R.layout.img_viewer_viewpager_item, null);
                item.setTag(localImageUriList.get(i));
                // Descriptions are matched by index, so paths past the end of a shorter
                // description list get none.
                if (null != localImageDesList && i < localImageDesList.size()) {
                    TextView desView = (TextView) item.findViewById(R.id.tv_desc);
                    desView.setTag(localImageDesList.get(i));
                }
                pageViews.add(item);
            }

            pagerAdapter = new ImagePagerAdapter(this, pageViews);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(this);
            // Setting a nonzero index fires onPageSelected, which loads that page. Index 0 is
            // already current, so no callback comes, and that page is loaded directly below.
            viewPager.setCurrentItem(currentIndex);

            // The "k/N" counter is hidden when there is only one image.
            if (pagerAdapter.getCount() <= 1) {
                pagerIndex.setVisibility(View.GONE);
            } else {
                pagerIndex.setVisibility(View.VISIBLE);
            }
            if (currentIndex == 0) {
                ensureDelegate();
                pagerIndex.setText("1/" + pagerAdapter.getCount());
            }
        }

    }

    /**
     * 加载资源
     */
    final void ensureDelegate() {
        // Reads the page at currentIndex, so currentIndex must be set and within pageViews before
        // this is called.
        View item = pageViews.get(currentIndex);
        TouchImageView imageView = (TouchImageView) item.findViewById(R.id.handler_image);
        final TextView descView = (TextView) item.findViewById(R.id.tv_desc);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View saveButton = item.findViewById(R.id.save_pic_btn);
        String path = item.getTag().toString();
        String url;
        if (canDownload) {
            pagerIndex.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            if (selectedPaths.contains(path)) {
                selectButton.setImageResource(R.drawable.selected_pink);
            } else {
                selectButton.setImageResource(R.drawable.selected_tran);
            }
            // The listener keeps this page's path, so a toggle affects only the image on screen.
            selectButton.setOnClickListener(new SelectListener(path));
            url = "file://" + path;
            titleText.setText((currentIndex + 1) + "/" + pageViews.size());
        } else {
            url = path;
        }
        if (canDelete) {
            // Rebound for each page, so delete removes the page that is on screen now.
            rightText.setOnClickListener(new DeleteClickListener(path,item));
        }

        // A load is tried only while the image view's tag is null or 0.
        if (imageView.getTag() == null || imageView.getTag().equals(0)) {
            showLoading();
            // A page already in loadedPaths had its load started on an earlier visit, so the
            // indicator is hidden straight away. Otherwise the URL is recorded first; a first
            // visit to page 2 stores its URL under key 2.
            if(loadedPaths.get(viewPager.getCurrentItem()) != null){
            	hideLoading();
            }else{
            	loadedPaths.put(viewPager.getCurrentItem(), url);
            if (!TextUtils.isEmpty(url)) {
            	// A URL ending in "gif" goes to the GIF loader. Both loaders get the size 600 and
            	// loadHandler.
            	if(url.endsWith("gif")){
            		ImageLoadUtils.loadImageGifAsync(url, imageView, 600, null, this,loadHandler);
            	}else{
            	ImageLoadUtils.loadImageAsync(url, imageView, 600, null, this, loadHandler);}
            }

            // Saving, by button or by long press, is offered only outside download mode.
            if (!TextUtils.isEmpty(url) && !canDownload) {
                saveButton.setOnClickListener(new SaveImageClickListener(this, imageView, url));
                imageView.setOnLongClickListener(new SaveImageLongClickListener(this, imageView, url));
                pendingPath = "";
                AppContext.executor.execute(new CachedPathTask(this, imageView));
            }
            // Description text comes from the tag set in onCreate, and pages without one hide the
            // view.
            if (descView.getTag() == null) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(descView.getTag().toString());
            }
        }
        }
    }

    @Override
    public void finish() {
        // Every exit, including a tap on the image, returns RESULT_OK with selectedPaths under
        // "image_list_back". That list is null when download is off and no selection was passed.
        Intent data = new Intent();
        data.putStringArrayListExtra("image_list_back", selectedPaths);
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    /**
     * Opens one image at index 0, with download off.
     */
    public static void start(Context context, String path) {
        ArrayList<String> list = new ArrayList<String>();
        list.add(path);
        startAtIndex(context, list, 0);
    }


    public static void startAtIndex(Context context, ArrayList<String> localImageUriList, int itemIndex) {
        startWithDownload(context, localImageUriList, itemIndex, false);
    }
 
    /**
     * Also passes a description for each path. A null path list starts nothing.
     */
    public static void startWithDescriptions(Context context, ArrayList<String> localImageUriList,
                                             ArrayList<String> imageDescList, int itemIndex) {
        Intent intent = new Intent(context, ImageZoomViewerPager.class);
        if (null != localImageUriList) {
            intent.putStringArrayListExtra("intent_extra_path", localImageUriList);
            intent.putStringArrayListExtra("intent_extra_desc", imageDescList);
            intent.putExtra("intent_extra_path_index", itemIndex);
            intent.putExtra("intent_extra_can_download", false);
            context.startActivity(intent);
        }

    }

    public static void startWithDownload(Context context, ArrayList<String> localImageUriList, int itemIndex,
                                         boolean canDownload) {
        Intent intent = new Intent(context, ImageZoomViewerPager.class);
        if (null != localImageUriList) {
            intent.putStringArrayListExtra("intent_extra_path", localImageUriList);
            intent.putExtra("intent_extra_path_index", itemIndex);
            intent.putExtra("intent_extra_can_download", canDownload);
            context.startActivity(intent);
        }

    }
    
    /**
     * Request code 36 lets the caller find the returned selection in onActivityResult.
     */
    public static void startForResult(BaseActivity activity, ArrayList<String> localImageUriList, int itemIndex,
            boolean canDownload, ArrayList<String> selectedImageList) {
        Intent intent = new Intent(activity, ImageZoomViewerPager.class);
        if (null != localImageUriList) {
            intent.putStringArrayListExtra("intent_extra_path", localImageUriList);
            intent.putExtra("intent_extra_path_index", itemIndex);
            intent.putExtra("intent_extra_can_download", canDownload);
            intent.putStringArrayListExtra("intent_extra_selected_path", selectedImageList);
            activity.startActivityForResult(intent, 36);
        }

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    	 // The counter is 1-based, so selecting position 2 of 5 shows "3/5".
    	 currentIndex = arg0;
         ensureDelegate();
         pagerIndex.setText(arg0+1 + "/" + pagerAdapter.getCount());//图片的下标从1开始
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }



    class DeleteClickListener implements View.OnClickListener {

        private String path;
        private View bottoView;

        public DeleteClickListener(String path, View bottomView) {
            this.path = path;
            this.bottoView = bottomView;
        }

        @Override
        public void onClick(View v) {
            // The page is removed from both the local list and the adapter. If it was the last
            // page, currentIndex now equals the new size; for example, index 2 of three pages
            // leaves a size of 2. In that case the pager steps back to the new last page and loads
            // it. Removing any other page, or the only page, closes the viewer.
            pageViews.remove(bottoView);
            pagerAdapter.removeDataItem(bottoView);
            if (currentIndex > 0 && currentIndex == pageViews.size()) {
                currentIndex--;
                viewPager.setCurrentItem(currentIndex);
                ensureDelegate();
            }else{
                finish();
            }
        }
    }

    class SelectListener implements View.OnClickListener {

        private String path;

        public SelectListener(String path) {
            this.path = path;
        }

        @Override
        public void onClick(View v) {
            // Toggles this path's membership and the tick icon together. selectedPaths is never
            // null here, because this listener is set only in download mode.
            if (selectedPaths.contains(path)) {
                selectButton.setImageResource(R.drawable.selected_tran);
                selectedPaths.remove(path);
            } else {
                selectButton.setImageResource(R.drawable.selected_pink);
                selectedPaths.add(path);
            }
        }
    }

}
