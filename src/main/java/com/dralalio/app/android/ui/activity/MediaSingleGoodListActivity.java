/*
 * Shows one single-good media item as a pull-to-refresh list. The header holds an image, a
 * description and a divider; the title bar has back and share buttons, and the footer has like,
 * comment, related-media and share controls. onCreate reads the media id and back flag, builds a
 * MediaSingleGoodData loader and starts the first load. Every later load passes the loader a new
 * SingleGoodLoadCallback marked as refresh or append. showMediaDetail reads the loader's
 * mediaDetail field and binds it into the views the title, header and footer hooks inflated.
 * goBack can open ThemeActivity in place of the base behaviour.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.MediaSingleGoodAdapter;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.ThemeSingleGood;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.util.TrackerUtil;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DetailLoader;
import com.dralalio.app.android.data.MediaSingleGoodData;
import com.dralalio.app.android.widget.FitImageView;

import java.util.HashMap;

public class MediaSingleGoodListActivity extends BaseListActivity {

	/**
	 * Taken from "extra_mediaId" and reused by the loader, adapter, share map and tracking.
	 */
	String mediaId;
	/**
	 * Built once in initData. Its dataList is shared with the adapter and its mediaDetail field
	 * feeds showMediaDetail.
	 */
	private DetailLoader listData;

	FitImageView headImage;
	private TextView titleText;
	/**
	 * Holds the media content text; found in addListHeader and hidden when the content is empty.
	 */
	private TextView descText;
	private View shareButton;

	private View commentLayout;
	private TextView commentText;
	private View relatedTip;
	private View likeLayout;
	private LinearLayout relatedLayout;

	private View weixinButton;
	private View timelineButton;
	private View qqButton;
	private View qZoneButton;
	private View sinaButton;

	/**
	 * Shown whenever the header image or the description is visible.
	 */
	private View divider;

	/**
	 * Set only from the "cyzs_back_news_list" extra; startActivity below never puts it, so it
	 * stays false unless the launching intent carries it.
	 */
	protected boolean backToNewsList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		mediaId = getIntent().getStringExtra("extra_mediaId");
		backToNewsList = getIntent().getBooleanExtra("cyzs_back_news_list", false);

		// The loader must exist before initAdapter reads its dataList, so it is built ahead of
		// super.onCreate.
		initData();

		super.onCreate(savedInstanceState);

		((ListView) listView.getRefreshableView()).setDivider(null);
		// The initial load goes through getFirstLoadCallback; later loads use createLoadCallback.
		listData.loadData(getFirstLoadCallback());
	}

	private void initData() {
		// Only the first call creates a loader; later calls keep the current one.
		if (listData == null) {
			listData = new MediaSingleGoodData(this, mediaId);
		}
	}

	@Override
	protected void initAdapter() {
		if (adapter == null) {
			// Both adapter and loader hold the same dataList reference.
			adapter = new MediaSingleGoodAdapter(this, listData.dataList, mediaId);
		}
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	protected void onRefresh() {
		// Skips a refresh while a load is in progress. The reload and retry paths do not check
		// this.
		if (isLoading())
			return;
		listData.loadData(createLoadCallback(true));
	}

	@Override
	public void reloadData() {
		listData.loadData(createLoadCallback(true));
	}

	@Override
	protected void onLoadMore() {
		// The one path that passes false to createLoadCallback.
		listData.loadMore(createLoadCallback(false));
	}

	@Override
	public void onRetry() {
		listData.loadData(createLoadCallback(true));
	}

	private DataCallback<ThemeSingleGood> createLoadCallback(boolean isRefresh) {
		// A fresh callback per request, carrying the activity and whether the load replaces or
		// extends the list.
		return new SingleGoodLoadCallback(this, isRefresh);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// result of the comment page, carrying the number of new comments
				case 34:
					// The returned "commentCount" (0 when missing) is added to mediaDetail's
					// count; a stored 4 plus 1 returned shows 5.
					if (data != null) {
						((MediaSingleGoodData) listData).mediaDetail.media.commentCount += data.getIntExtra("commentCount", 0);
						commentText.setText(resources.getString(R.string.media_comment, ((MediaSingleGoodData) listData).mediaDetail.media.commentCount));
					}
					break;
			}
		}
	}

	final void showMediaDetail() {
		// Does nothing until adapter and loader both exist; bindMediaDetail then ignores a null
		// detail.
		if (adapter != null && listData != null) {
			bindMediaDetail(((MediaSingleGoodData) listData).mediaDetail);
		}
	}

	@Override
	protected void onStatusChanged(int statusCode) {

	}

	@Override
	protected void addTitleView(RelativeLayout view) {
		View topview = inflater.inflate(R.layout.title_has_back_share_cart_btn, null);
		// If inflation yields null, the title and share fields stay unset.
		if (topview == null) {
			return;
		}
		titleText = (TextView) topview.findViewById(R.id.title_txt);
		shareButton = topview.findViewById(R.id.share_btn);

		topview.findViewById(R.id.goback).setOnClickListener(new SingleGoodBackClickListener(this));

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				(int) resources.getDimension(R.dimen.header_height));
		// Height comes from header_height, with title_bg_margin_bottom as the bottom margin.
		params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
		view.addView(topview, params);
	}

	@Override
	protected void addListHeader(ListView listview) {
		// Proceeds only when exactly one header is present. After adding this head the count
		// becomes two, which blocks repeat calls.
		if (listview.getHeaderViewsCount() == 1) {
			View head = inflater.inflate(R.layout.media_single_good_head, null);
			if (head != null) {
				head.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));
				headImage = (FitImageView) head.findViewById(R.id.media_single_good_image);
				descText = (TextView) head.findViewById(R.id.media_single_good_desc);
				divider = head.findViewById(R.id.media_single_good_divide);
				listview.addHeaderView(head);
			}
		}
	}

	@Override
	protected void addListFooter(ListView listview) {
		// Footer fields are filled here and bound later in bindMediaDetail.
		View footView = inflater.inflate(R.layout.media_group_foot, null);
		if (footView != null) {
			likeLayout = footView.findViewById(R.id.media_like_lay);
			commentLayout = footView.findViewById(R.id.media_comment_lay);
			commentText = (TextView) footView.findViewById(R.id.media_comment);
			relatedTip = footView.findViewById(R.id.related_media_tip);
			relatedLayout = (LinearLayout) footView.findViewById(R.id.related_media_lay);
			weixinButton = footView.findViewById(R.id.weixinButton);
			timelineButton = footView.findViewById(R.id.timelineButton);
			qqButton = footView.findViewById(R.id.qqButton);
			qZoneButton = footView.findViewById(R.id.qZoneButton);
			sinaButton = footView.findViewById(R.id.sinaButton);

			// The footer is added only when inflation succeeded.
			listview.addFooterView(footView);
		}
	}

	private void bindMediaDetail(CYZSMediaDetail result) {
		// A null detail changes no views.
		if (result == null) {
			return;
		}
		boolean isImageShow = false;
		boolean isDescShow = false;
		// An empty subject leaves the previous title text in place.
		if (!TextUtils.isEmpty(result.media.subject)) {
			titleText.setText(result.media.subject);
		}

		shareButton.setOnClickListener(new SingleGoodShareClickListener(this, result));

		if (!TextUtils.isEmpty(result.media.briefImage)) {
			// The image spans the screen width less 20 dp; where dpToPx(20) is 60, a 1080 px
			// screen gives 1020 before the ratio sets its height.
			int contentWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
			headImage.setVisibility(View.VISIBLE);
			headImage.setWidthFromRatio(contentWidth, result.media.briefImageWidth, result.media.briefImageHeight);
			ImageLoadUtils.loadImageWithListener(result.media.briefImage, headImage, R.drawable.def_loading_img, new SingleGoodHeadLoadCallback(this));
			isImageShow = true;
		} else {
			headImage.setVisibility(View.GONE);
		}

		// Empty content hides the description; otherwise its text is shown.
		if (!TextUtils.isEmpty(result.media.content)) {
			descText.setVisibility(View.VISIBLE);
			descText.setText(result.media.content);
			isDescShow = true;
		} else {
			descText.setVisibility(View.GONE);
		}

		// The divider is hidden only when neither image nor description is shown.
		if (!isImageShow && !isDescShow) {
			divider.setVisibility(View.GONE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}

		ImageView likeIcon = (ImageView) likeLayout.findViewById(R.id.media_like_icon);
		TextView likeCount = (TextView) likeLayout.findViewById(R.id.media_like_count);
		likeCount.setText(String.valueOf(result.media.collectCount));
		// The like icon follows isCollected, and the listener is handed both the icon and the
		// count view.
		likeIcon.setImageResource(result.media.isCollected ? R.drawable.big_like : R.drawable.big_dislike);
		likeLayout.findViewById(R.id.media_like).setOnClickListener(
				new SingleGoodLikeClickListener(this, result, likeIcon, likeCount));

		// With commenting off, the comment row is removed from layout.
		if (result.media.canComment) {
			commentText.setText(resources.getString(R.string.media_comment, result.media.commentCount));
			commentLayout.setOnClickListener(new SingleGoodCommentClickListener(this, result));
		} else {
			commentLayout.setVisibility(View.GONE);
		}

		if (result.relatedMediaList != null && !result.relatedMediaList.isEmpty()) {
			// Clears earlier related images so a rebind does not duplicate them.
			if (relatedLayout.getChildCount() > 0) {
				relatedLayout.removeAllViews();
			}
			relatedTip.setVisibility(View.VISIBLE);
			for (CYZSMediaDetail.RelatedMedia relatedMedia : result.relatedMediaList) {
				relatedLayout.addView(createRelatedImage(relatedMedia));
			}
		} else {
			// No related media means the tip is hidden and the row emptied.
			relatedTip.setVisibility(View.GONE);
			relatedLayout.removeAllViews();
		}

		// One map is shared by the five share listeners; "type" is the literal "3".
		HashMap<String, String> shareInfo = new HashMap<>();
		shareInfo.put("type", "3");
		shareInfo.put("mediaId", mediaId);
		shareInfo.put("shareLink", result.media.shareLink);
		shareInfo.put("title", result.media.subject);
		shareInfo.put("content", result.media.brief);
		shareInfo.put("image", result.media.bigCoverImage);

		weixinButton.setOnClickListener(new SingleGoodWeixinClickListener(this, shareInfo));
		timelineButton.setOnClickListener(new SingleGoodTimelineClickListener(this, shareInfo));
		qqButton.setOnClickListener(new SingleGoodQqClickListener(this, shareInfo));
		qZoneButton.setOnClickListener(new SingleGoodQZoneClickListener(this, shareInfo));
		sinaButton.setOnClickListener(new SingleGoodSinaClickListener(this, shareInfo));
	}

	private ImageView createRelatedImage(CYZSMediaDetail.RelatedMedia relatedMedia) {
		FitImageView relatedImage = new FitImageView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = ScreenUtils.dpToPx(10.0F);
		lp.setMargins(margin, margin, margin, margin);
		relatedImage.setLayoutParams(lp);
		// Matches the 10 dp left and right margins, so the image fills the space between them.
		int contentWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
		relatedImage.setWidthFromRatio(contentWidth, relatedMedia.width, relatedMedia.height);

		ImageLoadUtils.loadImageWithListener(relatedMedia.image, relatedImage, R.drawable.def_loading_img,
				new SingleGoodRelatedLoadCallback(this, relatedImage));
		// Each related image's listener is tied to its own RelatedMedia.
		relatedImage.setOnClickListener(new SingleGoodRelatedClickListener(this, relatedMedia));
		return relatedImage;
	}

	@Override
	public boolean goBack() {
		// Inside this branch the flag is true, so ThemeActivity receives true; false is returned
		// instead of the base result.
		if (backToNewsList) {
			ThemeActivity.startActivity(this, backToNewsList);
			return false;
		}
		return super.goBack();
	}

	@Override
	public void trackPageView() {
		super.trackPageView();
		// Event 102 goes out when pageType is 0 and 104 otherwise, each with 3 and the media id.
		if (TrackerUtil.pageType == 0) {
			TrackerUtil.track(102, 3, mediaId);
		} else {
			TrackerUtil.track(104, 3, mediaId);
		}
	}

	public static void startActivity(Context context, String mediaId) {
		// An empty or null id opens nothing.
		if (TextUtils.isEmpty(mediaId)) {
			return;
		}
		Intent intent = new Intent(context, MediaSingleGoodListActivity.class);
		intent.putExtra("extra_mediaId", mediaId);
		context.startActivity(intent);
	}

}
