/*
 * Static helpers that build Intents with fixed action strings and extra keys and send them
 * in-process through one lazily created LocalBroadcastManager bound to the application base
 * context. Receivers must register for the same action strings and read the same extra keys,
 * several of which are shared between actions. scanMediaFile is the exception: it asks the system
 * to rescan storage, with a system-wide broadcast before KitKat and a single-file
 * MediaScannerConnection scan posted to the main thread from KitKat on.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;

/**
 * 发送广播，使用LocalBroadcastManager
 */
public class BroadcastSender {

	/**
	 * Created on first use by getLocalBroadcastManager and kept for the life of the process.
	 */
	private static LocalBroadcastManager localBroadcastManager;
	
	public static LocalBroadcastManager getLocalBroadcastManager(){
		// Not synchronized; getInstance returns one process-wide instance, so concurrent first
		// calls still end up sharing the same manager.
		if (localBroadcastManager == null){
			localBroadcastManager = LocalBroadcastManager.getInstance(AppContext.baseContext);
		}
		return localBroadcastManager;
	}

	/**
	 * 发送收藏搭配广播
	 */
	public static void sendCollectSuitBroadcast(String id, boolean isCollect, int collectCount) {
		// Receivers read collect_suit_id, collect_is_collect and collect_count; the last two keys
		// are shared with the goods broadcast, so receivers tell them apart by action.
		Intent intent = new Intent("cyzs_collect_suit");
		intent.putExtra("collect_suit_id", id);
		intent.putExtra("collect_is_collect", isCollect);
		intent.putExtra("collect_count", collectCount);
		getLocalBroadcastManager().sendBroadcast(intent);
	}
	
	/**
	 * 发送关注广播
	 */
	public static void sendFollowLoginBroadcast() {
		// Carries no extras; receivers react to the action alone.
		Intent intent = new Intent("cyzs_follow_login");
		getLocalBroadcastManager().sendBroadcast(intent);
	}
	/**
	 * 登录成功后  初始化完成
	 */
	public static void sendUserInitCompleteBroadcast() {
		LogUtil.debug("发送广播 action：cyzs_user_init_complete");
		// Sent after login once user data setup is done, so receivers can rely on the user being
		// initialised.
		Intent intent = new Intent("cyzs_user_init_complete");
		getLocalBroadcastManager().sendBroadcast(intent);
	}

	/**
	 * 发送收藏专题广播
	 */
	public static void sendCollectThemeBroadcast(String id, int commentCount) {
		Intent intent = new Intent("cyzs_collect_theme");
		intent.putExtra("collect_theme_id", id);
		// The comment count travels under the key extra_type, so receivers must read it from
		// there.
		intent.putExtra("extra_type", commentCount);
		getLocalBroadcastManager().sendBroadcast(intent);
	}

	/**
	 * 发送收藏单品广播
	 */
	public static void sendCollectGoodsBroadcast(String id, boolean isCollect, int collectCount) {
		// Same extra keys as the suit broadcast for the state and count, under its own action.
		Intent intent = new Intent("cyzs_collect_goods");
		intent.putExtra("collect_goods_id", id);
		intent.putExtra("collect_is_collect", isCollect);
		intent.putExtra("collect_count", collectCount);
		// Unlike the suit broadcast, the current user's id is attached, so AppContext.user must be
		// non-null when this is sent.
		intent.putExtra("collect_user_id",AppContext.user.userId);
		getLocalBroadcastManager().sendBroadcast(intent);
	}

	
	/**
	 * 发送关注用户广播
	 */
	public static void sendFollowUserBroadcast(String id, boolean isFollow) {
		Intent intent = new Intent("cyzs_follow_user");
		// follow_is_follow is also used by the content-follow broadcast; the action tells them
		// apart.
		intent.putExtra("follow_user_id", id);
		intent.putExtra("follow_is_follow", isFollow);
		getLocalBroadcastManager().sendBroadcast(intent);
	}

	/**
	 * 发送关注类型的广播
	 * 
	 * @param type
	 * @param id
	 * @param isFollow
	 */
	public static void sendFollowContentBroadcast(int type, String id, boolean isFollow) {
		// type lets one action cover several followable kinds; receivers branch on
		// follow_content_type.
		Intent intent = new Intent("cyzs_follow_content");
		intent.putExtra("follow_content_id", id);
		intent.putExtra("follow_is_follow", isFollow);
		intent.putExtra("follow_content_type", type);
		getLocalBroadcastManager().sendBroadcast(intent);
	}

	/**
	 * 发送通知消息，未读消息广播
	 * 
	 * @param isNewsIcon
	 */
	public static void sendNewsBroadcast(Context context, boolean isNewsIcon) {
		LogUtil.debug("消息 sendNewsBroadcast！");
		Intent intent = new Intent("cyzs_news");
		intent.putExtra("isNew", isNewsIcon);
		// The context is only checked, never used to send; the manager is always the application
		// one, so a null context just suppresses the broadcast.
		if (context != null) {
			getLocalBroadcastManager().sendBroadcast(intent);
		}
	}

	/**
	 * 添加商品链接
	 * @param goodsId
	 */
	public static void sendAddGoodsLinkBroadcast(String goodsId){
		LogUtil.debug("添加商品链接, 发送广播! goodsId = "+goodsId);
		// A null or empty id is logged but not broadcast.
		if(!TextUtils.isEmpty(goodsId)){
			Intent intent = new Intent("cyzs_add_goods_link");
			intent.putExtra("add_link_goods_id", goodsId);
			getLocalBroadcastManager().sendBroadcast(intent);
		}
	}
	
	/**
	 * 刷新我的订单列表
	 * @param listType 订单列表类型
	 * @param posArr 列表位置
	 */
	public static void sendRefreshOrderListBroadcast(int listType, int... posArr){
		LogUtil.debug("刷新订单列表, 发送广播!");
		Intent intent = new Intent("cyzs_refresh_order_list");
		intent.putExtra("order_list_index", listType);
		// The varargs arrive as int[]; calling with no positions still sends an empty array rather
		// than null.
		intent.putExtra("order_list_pos", posArr);
		getLocalBroadcastManager().sendBroadcast(intent);
	}

	/**
	 * 回复帖子成功后,发送广播通知刷新
	 */
	public static void sendReplyThreadSuccessBroadcast(String threadId){
		// Receivers use thread_id to refresh only the thread that was replied to.
		Intent intent = new Intent("cyzs_reply_thread_success");
		intent.putExtra("thread_id", threadId);
		getLocalBroadcastManager().sendBroadcast(intent);
	}
	/**
	 * 发送广播通知刷新论坛页面
	 */
	public static void sendRefreshForumPageBroadcast(){
		// Action-only broadcast with no extras.
		Intent intent = new Intent("cyzs_refresh_forum_page");
		getLocalBroadcastManager().sendBroadcast(intent);
	}
	
	/**
	 * 进入评论列表页
	 */
	public static void sendGotoCommentListPageBroadcast(){
		// Action-only broadcast; receivers decide how to open the comment list.
		Intent intent = new Intent("cyzs_goto_comment_list_page");
		getLocalBroadcastManager().sendBroadcast(intent);		
		
	}
	/**
	 * 开始搜索,发送广播
	 * 
	 * @param keyword
	 */
	public static void sendSearchKeywordSuccessBroadcast(String keyword) {
		// The keyword is sent under search_keyword_id.
		Intent intent = new Intent("search_keyword_success");
		intent.putExtra("search_keyword_id", keyword);
		getLocalBroadcastManager().sendBroadcast(intent);
	}

	/**
	 * 刷新用户缓存资料
	 */
	public static void sendUpdateUserDataBroadcast() {
		// Action-only broadcast telling receivers to reload cached user data.
		getLocalBroadcastManager().sendBroadcast(new Intent(
				"cyzs_update_user_data"));
	}
	
	/**
	 * 清除缓存信息
	 */
	public static void sendClearCacheBroadcast() {
		// Action-only broadcast; receivers drop their own cached state.
		getLocalBroadcastManager().sendBroadcast(
				new Intent("cyzs_clear_cache"));
	}

	/**
	 * 刷新文件
	 * 
	 * @param filePath
	 */
	public static void scanMediaFile(String filePath) {
		// 兼容4.4的扫描方式
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
			// Before KitKat, a system ACTION_MEDIA_MOUNTED broadcast for the whole external
			// storage root triggers a full rescan, so filePath is ignored on this branch.
			AppContext.baseContext.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
							+ Environment.getExternalStorageDirectory())));
		} else {
			// From KitKat on only the given file is scanned; the scan is posted to the main looper
			// so it starts there whichever thread calls this.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new MediaScanRunnable(filePath));
		}
	}
	
	/**
	 * 发送新消息广播
	 */
	public static void sendNewMessageBroadcast(int type,String userId){
		Intent intent = new Intent("cyzs_new_message");
		// type and userId go under extra_new_message_type and extra_new_message_data respectively.
		intent.putExtra("extra_new_message_type", type);
		intent.putExtra("extra_new_message_data", userId);
		getLocalBroadcastManager().sendBroadcast(intent);
	}
}
