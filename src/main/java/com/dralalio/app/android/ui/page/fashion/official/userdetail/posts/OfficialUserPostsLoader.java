package com.dralalio.app.android.ui.page.fashion.official.userdetail.posts;

import android.app.Activity;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.FashionController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.forum.channel.ChannelInfo;

import java.util.List;

/**
 * 用户运营动态数据加载器
 *
 */
public class OfficialUserPostsLoader extends BaseDataLoader<CYZSPost> {

	/**
	 * These five fields are filled by OfficialPostsCallback only when currentPage is 1; later pages
	 * leave them as they were.
	 */
	public ChannelInfo officialAccount;
	public String shareLink;
	public String shareTitle;
	public String shareContent;
	public String shareImage;
	Activity activity;
	private FashionController fashionController;
	private int userId;
	private int postType;

	/**
	 * The controller is taken with the application context; the activity is kept only so
	 * OfficialPostsCallback can post results to the UI thread.
	 */
	public OfficialUserPostsLoader(Activity activity, int userId, int postType) {
		this.fashionController = FashionController.getInstance(AppContext.baseContext);
		this.activity = activity;
		this.userId = userId;
		this.postType = postType;
	}

	/**
	 * The post type this loader asks for; posts of each page are parsed with it.
	 */
	public int getPostType() {
		return postType;
	}

	@Override
	public void loadData(ResultCallback callback, boolean isRefresh) {
		// isRefresh travels with the callback so the UI task can compute the append count for this
		// request.
		fashionController.getOfficialAccountDetail(userId, postType, getPage(isRefresh), getPageSize(),
				new OfficialPostsCallback(this, isRefresh, callback));
	}

	@Override
	protected boolean isPaged() {
		return false;
	}

	@Override
	protected boolean hasLocalData(ResultCallback callback) {
		return false;
	}

	@Override
	protected void onPostLoad(List<CYZSPost> data, int loadNum) {

	}

	@Override
	protected void onPreLoad(List<CYZSPost> data, int loadNum) {

	}
}
