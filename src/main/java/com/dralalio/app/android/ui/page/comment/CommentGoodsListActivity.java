/*
 * Comment list page for one goods item. hasValidArgs reads the goods_Id extra, gets the controller
 * and builds a CommentDataAccessor for that id only once. The page counts as valid only when the
 * id is present. Submitted comments go to GoodsController.commentGoods, and finishing hands the
 * loaded list back as the result.
 */
package com.dralalio.app.android.ui.page.comment;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.ListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.data.CommentDataAccessor;
import com.dralalio.app.android.ui.base.activity.BaseCommentListActivity;

import java.util.ArrayList;

public class CommentGoodsListActivity extends BaseCommentListActivity {

	private GoodsController commentController;
	private String goodsId;

	@Override
	protected boolean hasValidArgs() {
		commentController = GoodsController.getInstance(AppContext.baseContext);
		goodsId = getIntent().getStringExtra("goods_Id");

		if (commentData == null) {
			commentData = new CommentDataAccessor(this, goodsId);
		}

		return goodsId != null;
	}

	@Override
	protected void initAdapter() {
		// Created only once, over the accessor's dataList.
		if (adapter == null) {
			adapter = new CommentAdapter(this, commentData.dataList, refreshListView.getRefreshableView());
		}
	}
	@Override
	protected String getTitleText() {
		return "全部评论";
	}

	@Override
	public void onCommentAction(CYZSComment comment) {
	}

	@Override
	protected void submitComment(String commentContent, String replyUserId, CYZSComment comment, Handler resultHandler) {
		commentController.commentGoods(goodsId, replyUserId, commentContent, createCommentController(comment, resultHandler));
	}

	@Override
	public void finish() {
		Intent intent = new Intent();
		// The cast requires dataList to be an ArrayList of Parcelable items, or finishing throws.
		intent.putParcelableArrayListExtra("commentList", (ArrayList<? extends Parcelable>) commentData.dataList);
		setResult(18, intent);
		super.finish();
	}
}
