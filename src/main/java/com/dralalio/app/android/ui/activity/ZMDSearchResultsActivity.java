/*
 * Lists the outfits for one suit tag in a pull-to-refresh waterfall list, under a header with a
 * picture, key-point text and a link to related themes. The tag name and optional title are read
 * from the intent before super.onCreate, so tagName is already set when the base class's creation
 * runs. The header values are public static fields. requestData clears them before each load, and
 * when loading finishes onLoadingChanged redraws the header from whatever they hold at that
 * moment. A broadcast receiver registered on the application context keeps the collect state of
 * listed suits in sync and is unregistered in onDestroy.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SuitTagAdapter;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.data.SuitTagDataSource;
import com.dralalio.app.android.ui.CYZSShareViewChooser;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 套装标签搜索结果页
 */
public class ZMDSearchResultsActivity extends BaseWaterfallActivity {

    private String titleName = "";	//页面标题
    /**
     * Public static header values; this class only reads them and resets them in requestData.
     */
    public static String keypointText = "";
    public static String imageUrl = "";	// 头图
    public static int imageWidth = 0;
    public static int imageHeight = 0;
    public static boolean hasMedia = false;
    public static String shareName = "";

    private FitImageView headerImage;
    private TextView headerKeypoint;
    private LinearLayout mediaLayout;
    private TextView mediaText;
    private View keypointLayout;



    /**
     * Read from the "is_suit_tag" extra when the data source is created, defaulting to true when
     * that extra is absent.
     */
    private boolean isSuitTag = true;

    String tagName ;
    /**
     * True only between onResume and the next onPause or onStop.
     */
    boolean isResumed;

    //当收藏改变的广播
	private BroadcastReceiver collectReceiver = new CollectSuitReceiver(this);

	/**
	 * 收藏的广播接收者调用，同步列表中对应套装的收藏状态
	 */
	public void refreshCollectState(String id, boolean isCollected, int collectCount) {
		LogUtil.debug("-------- now init refreshCollectSuitState");
		// Creates the data source if it does not exist yet, so a broadcast that arrives early
		// still finds a list to search.
		initDataSource();
		int n = dataSource.list.size();
		for (int i = 0; i < n; i++) {
			CYZSSuit suit = (CYZSSuit) dataSource.list.get(i);
			// Linear search by suitId that stops at the first match; when no suit matches, the
			// list is left unchanged and nothing is redrawn.
			if (suit.suitId.equals(id)) {
				suit.isCollected = isCollected;
				suit.collectCount = collectCount;
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 0x21 with an OK result and data; it scrolls only when the exit
        // position differs from the entry position and is not the -1 default used for a missing
        // extra.
        if (requestCode == 0x21 && resultCode == RESULT_OK && data != null) {
            int enterPos = data.getIntExtra("enter_position", -1);
            int exitPos = data.getIntExtra("exit_position", -1);
            if(enterPos == exitPos){
            	return ;
            }
            if (exitPos != -1) {
                scrollToPosition(exitPos);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readIntentExtras();

        super.onCreate(savedInstanceState);

        // Registered on the context from AppContextHolder, so it outlives this activity unless
        // onDestroy unregisters it from that same context.
        IntentFilter filter = new IntentFilter("cyzs_collect_suit");
		AppContextHolder.get().registerReceiver(collectReceiver, filter);
    }
    
    @Override
	public void onPause() {
		super.onPause();
		isResumed = false;
	}
    
    @Override
	public void onResume() {
		super.onResume();
		isResumed = true;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		isResumed = false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppContextHolder.get().unregisterReceiver(collectReceiver);
	}

	private void initDataSource() {
        // Created lazily and only once; both refreshCollectState and initAdapter go through this
        // method.
        if (dataSource == null) {
            isSuitTag = getIntent().getBooleanExtra("is_suit_tag", true);
            dataSource = new SuitTagDataSource(tagName, isSuitTag);
            dataSource.attach(createAdapter());
        }
    }

    @Override
    protected void initAdapter() {
        initDataSource();
        // The header view is added exactly once, just before the adapter is created, so it sits
        // above the list items.
        if (adapter == null) {
            addHeaderView();
            adapter = new SuitTagAdapter(
                    ZMDSearchResultsActivity.this, dataSource.list, 3,tagName);
        }
    }

    protected void addHeaderView() {
        View headView = inflater.inflate(R.layout.zmd_head_lay, null);
        if (headView != null) {
            headerImage = (FitImageView) headView.findViewById(R.id.img);
            headerKeypoint = (TextView) headView.findViewById(R.id.dp_keypoint);
            mediaLayout = (LinearLayout)headView.findViewById(R.id.dp_media_lay);
            mediaText = (TextView)headView.findViewById(R.id.dp_media);
            keypointLayout = headView.findViewById(R.id.dp_keypoint_lay);

            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addHeaderView(headView);
        }
    }

    public void refreshHeader() {
        if (!TextUtils.isEmpty(imageUrl)) {
            // When a header image exists but no items have loaded yet, the page switches to the
            // loading state with view state 1.
            if (isAdapterEmpty()) {
                setLoading(true);
                setViewState(1);
            }
            headerImage.setVisibility(View.VISIBLE);

            // Sizing is skipped when either dimension is 0, for example after requestData's reset,
            // and the image is then loaded at size 600.
            if(imageWidth > 0 && imageHeight > 0){
                headerImage.setWidthFromRatio(AppContext.getScreenWidth(), imageWidth , imageHeight);
            }
            ImageLoadUtils.loadImageSized(imageUrl, headerImage, 600);
        } else {
            headerImage.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(keypointText)){
            keypointLayout.setVisibility(View.GONE);
        }else{
            keypointLayout.setVisibility(View.VISIBLE);
            // Two tab characters indent the key-point paragraph.
            headerKeypoint.setText("\t\t" + keypointText);
        }

        if(hasMedia){
            mediaLayout.setVisibility(View.VISIBLE);
            mediaText.setText(tagName + "相关主题搭配");
        }else{
            mediaLayout.setVisibility(View.GONE);
        }

        // A new listener is set on each refresh, replacing the previous one.
        mediaLayout.setOnClickListener(new MediaLayoutClickListener(this));
    }

    @Override
    protected void requestData() {
        // Clears the header values first, so a header from an earlier response is not drawn again
        // once this load completes.
        setLoading(false);
        setViewState(2);
        keypointText = "";
        imageUrl = "";
        imageWidth = 0;
        imageHeight = 0;
        hasMedia = false;
        shareName = "";
        dataSource.load(createDataListener(false));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void loadMoreData() {
        // A load-more call is ignored while a load is running, so the same next page is not
        // requested twice.
        if (!isLoading()) {
            dataSource.loadMore(createDataListener(true));
        }
    }

    @Override
    protected void onLoadingChanged(boolean isLoading) {
        super.onLoadingChanged(isLoading);
        // The header is redrawn only when loading ends, after the response has had its chance to
        // fill the static header fields.
        if (!isLoading) {
            refreshHeader();
        }
    }

    @Override
    protected void reportPageDuration() {
        // Builds the title bar with a share button; the title falls back to tagName when no
        // "suit_title_name" extra was given.
        View view = inflater.inflate(R.layout.title_has_back_share_cart_btn, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.header_height));
        if (view != null) {
            titleLayout.addView(view, p);
            TextView tv = (TextView) view.findViewById(R.id.title_txt);
            if(TextUtils.isEmpty(titleName)){
                tv.setText(tagName);
            }else{
                tv.setText(titleName);
            }
            view.findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					shareTag();
				}
			});
        }
    }


    @Override
    protected void onInitFinished() {
        // empty view
        if (emptyLayout != null) {
            // Fills the empty layout with a no-data image and message, which are shown when the
            // list has no items.
            View emptyView = inflater.inflate(R.layout.tip_no_data, null);
            if (emptyView != null) {
                BundleUtils.setImage(emptyView.findViewById(R.id.no_data_img), R.drawable.no_data);
                ((TextView) emptyView.findViewById(R.id.no_data_text)).setText(R.string.tip_empty_data);
                emptyLayout.addView(emptyView);
            }
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        tagName = intent.getStringExtra("suit_tag_name");
        if (intent.hasExtra("suit_title_name")) {
            titleName = intent.getStringExtra("suit_title_name");
        }

        LogUtil.debug("---> get tag = " + tagName + ",title =" + titleName);
    }

    final void shareTag() {
    	String content;
    	// For tag "T" with no key point the content is "T怎么搭？"; when a key point exists it is
    	// appended directly after.
    	if (TextUtils.isEmpty(keypointText)) {
    		content = tagName +"怎么搭？";
    	} else {
    		content = tagName +"怎么搭？"+ keypointText;
    	}
    	String imageUrl = "";
    	// Uses the first listed suit's image when the list is not empty; otherwise the image URL
    	// is an empty string.
    	if (!isAdapterEmpty()) {
    		imageUrl = ((CYZSSuit)dataSource.list.get(0)).image;
    	}
    	CYZSShareViewChooser.startTagShare(this, tagName, shareName, content, imageUrl);
    }


    /**
     * Opens the page with only a tag name, so the title bar shows the tag itself.
     */
    static public void start(Context context, String suitTagName) {
        Intent intent = new Intent();
        intent.setClass(context, ZMDSearchResultsActivity.class);
        intent.putExtra("suit_tag_name", suitTagName);
        context.startActivity(intent);
    }

    /**
     * Also passes a title, which replaces the tag name in the title bar when it is not empty.
     */
    static public void startWithTitle(Context context, String suitTagName, String titleName) {
        Intent intent = new Intent();
        intent.setClass(context, ZMDSearchResultsActivity.class);
        intent.putExtra("suit_tag_name", suitTagName);
        intent.putExtra("suit_title_name", titleName);
        context.startActivity(intent);
    }


}
