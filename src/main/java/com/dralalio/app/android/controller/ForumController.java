/*
 * Builds form parameters for forum requests and hands each set, with a method name such as
 * forum.sendThread and the caller's handler, to the inherited postDefault. The requests cover the
 * user's own and other users' threads and replies, posting, deleting, reporting, praising,
 * collecting threads and channels, and loading tabs, cards and stickers. One lazily created
 * instance holds the first Context given to getInstance. sendThread and sendReply flatten image
 * lists into indexed keys such as images[0][width] and tags[0][1][x]. The static
 * updateCollectState chooses a collect path by item type and plays the matching icon animation
 * alongside the request.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.PostForumLinkModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.ui.page.web.article.controller.WebArticleController;
import com.dralalio.app.android.utils.MediaCollectHelper;
import com.dralalio.app.android.utils.SuitCollectHelper;

import java.io.FileInputStream;
import java.util.ArrayList;

public class ForumController extends BaseController {

	/**
	 * Created by the first getInstance call and returned on every later call; nothing here resets
	 * it.
	 */
	private static ForumController instance = null;

	private ForumController(Context context) {
		super(context);
	}

	/**
	 * Once the instance exists, the Context argument is ignored, so every caller shares the
	 * Context from the first call.
	 */
	public static ForumController getInstance(Context context) {
		if (instance == null) {
			instance = new ForumController(context);
		}
		return instance;
	}

	public void getMineReplies(int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("page", page);
		p.put("pageSize", pageSize);
		postDefault("forum.getMineReply", p, callback);
	}

	public void getMineThreads(int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("page", page);
		p.put("pageSize", pageSize);
		postDefault("forum.getMineThread", p, callback);
	}

	public void deleteThread(String threadId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("threadId", threadId);
		postDefault("forum.deleteThread", p, callback);
	}

	public void deleteReply(String threadId, String replyId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("threadId", threadId);
		p.put("replyId", replyId);
		postDefault("forum.deleteReply", p, callback);
	}

	/**
	 * 获取社区帖子列表
	 *
	 * @param isRefined
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getThreadList(String boardId, boolean isRefined, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("boardId", boardId);
		// Booleans go out as 1 or 0, so isRefined=true is sent as isRefined=1.
		p.put("isRefined", isRefined ? 1 : 0);
		p.put("page", page);
		p.put("pageSize", pageSize);
		postDefault("forum.getThreadList", p, callback);
	}

	public void getTalentInfoList(JsonResponseHandler callback) {
		postDefault("forum.getTalentInfoList", new RequestParams(), callback);
	}

	/**
	 * 操作回复
	 *
	 * @param threadId
	 * @param action
	 * @param isAll
	 * @param callback
	 */
	public void operateReply(String threadId, String replyId, String action, boolean isAll, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("threadId", threadId);
		p.put("replyId", replyId);
		p.put("action", action);
		// isAll follows the same 1/0 encoding as isRefined in getThreadList.
		p.put("isAll", isAll ? 1 : 0);
		postDefault("forum.operateReply", p, callback);
	}

	/**
	 * 发布社区帖子
	 *
	 * @param title
	 * @param content
	 * @param images
	 * @param callback
	 */
	public void sendThread(String title, String content, boolean isImageModel, ArrayList<FilterItem> images, ArrayList<PostForumLinkModel> links, int localImageCount, JsonResponseHandler callback) {
		// Keys are added in a fixed order: title and content; then fromPage=1 only when
		// isImageModel is true; then images and tags; then links. The request is sent whether or
		// not the image loop finished.
		RequestParams p = new RequestParams();
			p.put("title", title);
			p.put("content", content);
			if (isImageModel) p.put("fromPage", 1);
		if (images != null) {
			// An image with no selection is sent without tags. Any other exception, such as a
			// missing file, stops adding further images and tags. The thread is still posted with
			// whatever was added before the exception.
			try {
				// The first localImageCount entries are sent as already-uploaded images, with the
				// label as the image value and minValue/maxValue as width/height. Later entries
				// have their label opened as a file path and streamed under imageFiles[i]. The
				// index stays the list position, so with localImageCount 2 and three images the
				// keys are images[0], images[1] and imageFiles[2].
				for (int i = 0; i < images.size(); i++) {
					if (i < localImageCount) {
						p.put("images[" + i + "][image]", images.get(i).getLabel());
						p.put("images[" + i + "][width]", images.get(i).getMinValue());
						p.put("images[" + i + "][height]", images.get(i).getMaxValue());
					} else {
						// FileInputStream throws FileNotFoundException when the path cannot be
						// opened, which jumps straight to the catch below.
						p.put("imageFiles[" + i + "]", new FileInputStream(images.get(i).getLabel()));
					}
					//单品标签
					ArrayList<FilterSubItem> subItems = images.get(i).getSelected() == null ? null : images.get(i).getSelected().getItems();
					// Tags reuse the image's list index i, and each FilterSubItem's minValue and
					// maxValue become x and y. For example, the second tag on the third image is
					// tags[2][1][x] and tags[2][1][y].
					if (subItems != null && subItems.size() > 0) {
						for (int j = 0; j < subItems.size(); j++) {
							p.put("tags[" + i + "][" + j + "][title]", subItems.get(j).name);
							p.put("tags[" + i + "][" + j + "][x]", subItems.get(j).minValue);
							// The direction key that follows is 1 only when value equals "left"
							// exactly; any other value, null included, is sent as 2.
							p.put("tags[" + i + "][" + j + "][y]", subItems.get(j).maxValue);
							//direction(left:1,right:2)
							p.put("tags[" + i + "][" + j + "][direction]", TextUtils.equals(subItems.get(j).value, "left") ? 1 : 2);
						}
					}
				}
			} catch (Exception e) {
				// The exception is only printed and never reaches callback.
				e.printStackTrace();
			}
		}
		// Each link is indexed by its position, for example links[0][type], links[0][extraId] and
		// links[0][title]. A null or empty list adds no link keys.
		if (links != null && links.size() > 0) {
			for (int i = 0; i < links.size(); i++) {
				PostForumLinkModel linkModel = links.get(i);
				p.put("links[" + i + "][type]", linkModel.type);
				p.put("links[" + i + "][extraId]", linkModel.extraId);
				p.put("links[" + i + "][title]", linkModel.title);
			}
		}
		postDefault("forum.sendThread", p, callback);
	}

	/**
	 * 发布社区回复
	 *
	 * @param threadId
	 * @param content
	 * @param images
	 * @param callback
	 */
	public void sendReply(String threadId, String content, ArrayList<FilterItem> images, String atId, int localImageCount, JsonResponseHandler callback) {
		// Uses the same image and tag encoding as sendThread, with atId sent under
		// referenceReplyId.
		RequestParams p = new RequestParams();
		p.put("threadId", threadId);
		p.put("content", content);
		p.put("referenceReplyId",atId);
		// Unlike sendThread, there is no fromPage and no links. An exception here also stops
		// adding further images and tags, but the reply is still posted with what was added before
		// it.
		if (images != null) {
			try {
				for (int i = 0; i < images.size(); i++) {
					if (i < localImageCount) {
						p.put("images[" + i + "][image]", images.get(i).getLabel());
						p.put("images[" + i + "][width]", images.get(i).getMinValue());
						p.put("images[" + i + "][height]", images.get(i).getMaxValue());
					} else {
						// An unreadable path throws here and skips every remaining image and its
						// tags.
						p.put("imageFiles[" + i + "]", new FileInputStream(images.get(i).getLabel()));
					}
					//单品标签
					ArrayList<FilterSubItem> subItems = images.get(i).getSelected() == null ? null : images.get(i).getSelected().getItems();
					if (subItems!=null&&subItems.size()>0) {
						for (int j = 0; j < subItems.size(); j++) {
							p.put("tags["+i+"][" + j + "][title]", subItems.get(j).name);
							p.put("tags["+i+"][" + j + "][x]", subItems.get(j).minValue);
							p.put("tags["+i+"][" + j + "][y]", subItems.get(j).maxValue);
							p.put("tags["+i+"][" + j + "][direction]", TextUtils.equals(subItems.get(j).value,"left")?1:2);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		postDefault("forum.sendReply", p, callback);
	}

	/**
	 * 举报回复
	 *
	 * @param replyId
	 * @param callback
	 */
	public void reportReply(String threadId, String replyId, int type, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("threadId", threadId);
		p.put("replyId", replyId);
		// type is put as its string form, while praiseReply and getThreadList put their ints
		// directly.
		p.put("type", String.valueOf(type));
		postDefault("forum.report", p, callback);
	}

	/**
	 * 获取对方的帖子列表
	 *
	 * @param viewUserId
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getThreadsByViewUser(String viewUserId, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("viewUserId", viewUserId);
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("forum.getThreadByViewUserId", p, callback);
	}

	/**
	 * 获取对方的回复列表
	 *
	 * @param viewUserId
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getRepliesByViewUser(String viewUserId, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("viewUserId", viewUserId);
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("forum.getReplyByViewUserId", p, callback);
	}

	/**
	 * 获取帖子统计信息
	 *
	 * @param viewUserId
	 * @param callback
	 */
	public void getSummary(String viewUserId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		// A null or empty viewUserId leaves the key out, so the request then carries no parameters
		// at all.
		if (!TextUtils.isEmpty(viewUserId)) p.put("viewUserId", viewUserId);
		postDefault("forum.getSummary", p, callback);
	}

	/**
	 * 社区点赞操作
	 *
	 * @param threadId
	 * @param replyId
	 * @param status
	 * @param callback
	 */
	public void praiseReply(String threadId, String replyId, int status, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("threadId", threadId);
		p.put("replyId", replyId);
		p.put("status", status);
		postDefault("forum.praise", p, callback);
	}

	/**
	 * 获取社区表情列表
	 *
	 * @param callback
	 */
	public void getStickers(JsonResponseHandler callback) {
		postDefault("forum.getStickers", new RequestParams(), callback);
	}

	public void getTopUsers(JsonResponseHandler callback) {
		postDefault("forum.getTopUsers", new RequestParams(), callback);
	}

	/**
	 * 获取社区频道帖子列表
	 *
	 * @param channelId
	 * @param boardId
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getThreadListByChannel(int channelId, int boardId, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("channelId", channelId);
		p.put("boardId", boardId);
		p.put("page", page);
		p.put("pageSize", pageSize);
		postDefault("forum.getThreadListByChannel", p, callback);
	}

	public void getTopThread(JsonResponseHandler callback) {
		postDefault("forum.getTopThread", new RequestParams(), callback);
	}

	/**
	 * 获取收藏的帖子
	 *
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getCollectedThreads(int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("forum.getCollectThreadList", p, callback);
	}

	/**
	 * 收藏帖子
	 *
	 * @param threadId
	 * @param callback
	 */
	public void collectThread(String threadId, int unCollect, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("threadId", String.valueOf(threadId));
		// updateCollectState passes the item's hasCollected value here, so unCollect is 1 when the
		// thread is already collected.
		p.put("unCollect", String.valueOf(unCollect));
		postDefault("forum.collectThread", p, callback);
	}

	/**
	 * Posts to the same forum.collectThread method as collectThread, but with only threadId and no
	 * unCollect.
	 */
	public void collectThreadById(String threadId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("threadId", threadId);
		postDefault("forum.collectThread", p, callback);
	}

	/**
	 * 获取标签为tags下的帖子列表
	 *
	 * @param tagId
	 * @param tags
	 * @param callback
	 */
	public void getThreadListByTags(String tagId, ArrayList<String> tags, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		// A non-empty tagId is sent alone under tagIds. Otherwise each entry of tags becomes
		// tagIds[i], for example ["a","b"] gives tagIds[0]=a and tagIds[1]=b. In that branch tags
		// must not be null, or size() throws NullPointerException.
		if (!TextUtils.isEmpty(tagId)) {
			p.put("tagIds", tagId);
		} else {
			for (int i = 0; i < tags.size(); i++) {
				p.put("tagIds[" + i + "]", tags.get(i));
			}
		}
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("forum.getThreadListByTags", p, callback);
	}

	/**
	 * 收藏频道
	 *
	 * @param type
	 * @param channelId
	 * @param callback
	 */
	public void collectChannel(int type, String channelId, JsonResponseHandler callback) {
		// The shared AppContext flag is set before posting, so it is raised even if the request
		// later fails.
		AppContext.isNeedUpdateUserData = true;
		RequestParams p = new RequestParams();
		p.put("channelId", channelId);
		p.put("type", String.valueOf(type));
		postDefault("forum.collectChannel", p, callback);
	}

	public void getTabList(JsonResponseHandler callback) {
		postDefault("forum.getTabList", new RequestParams(), callback);
	}

	/**
	 * 获取某个模块卡片列表
	 *
	 * @param tabId
	 * @param type
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getCardList(String tabId, int type, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("tabId", tabId);
		p.put("type", type);
		p.put("page", page);
		p.put("pageSize", pageSize);
		postDefault("forum.getCardList", p, callback);
	}

	public void cancelReport(String threadId, String replyId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("threadId", threadId);
		p.put("replyId", replyId);
		postDefault("forum.cancelReport", p, callback);
	}

	/**
	 * Type 1 goes to MediaCollectHelper.toggleMediaCollect with the current collected state. Type
	 * 2 posts collectThread with hasCollected as unCollect and plays the suit animation. Type 4
	 * plays the collect animation and calls cancelCollectLink or collectLink on a new
	 * WebArticleController. Any other type does nothing. In every branch the animation starts
	 * without waiting for a server reply.
	 */
	public static void updateCollectState(Context mContext, ForumContentListModel item, ImageView iv_collect) {
		if (item.getType() == 1) {
			MediaCollectHelper.toggleMediaCollect(String.valueOf(item.getRelatedId()), item.getHasCollected() == 1, iv_collect,
					R.drawable.media_already_collected_black, R.drawable.media_uncollect_black);
		} else if (item.getType() == 2) {
			ForumController.getInstance(mContext).collectThread(String.valueOf(item.getRelatedId()), item.getHasCollected(), new CollectCallback(mContext));
			// The last argument is true whenever hasCollected is anything other than 1.
			SuitCollectHelper.playSuitCollectAnimation(null, iv_collect, true, item.getHasCollected() != 1);
		} else if (item.getType() == 4) {
			// The drawable is picked by the opposite of the current state. An item with
			// hasCollected 0 shows media_already_collected_black, and an item with 1 shows
			// media_uncollect_black.
			MediaCollectHelper.playCollectAnimation(null, iv_collect, item.getHasCollected() != 1 ? R.drawable.media_already_collected_black : R.drawable.media_uncollect_black);
			WebArticleController webArticleController = new WebArticleController(mContext);
			if (item.getHasCollected() == 1) {
				webArticleController.cancelCollectLink(String.valueOf(item.getRelatedId()));
			} else {
				webArticleController.collectLink(String.valueOf(item.getRelatedId()));
			}
		}
	}

}
