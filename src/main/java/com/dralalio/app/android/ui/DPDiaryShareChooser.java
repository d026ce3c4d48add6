/*
 * Shows edit, delete and share actions for one diary entry, identified by the "suitId" extra. Edit
 * opens DPDiaryInfoAct in edit mode under request code 8 and passes its result on. Delete updates
 * local state at once, then clears a pending-sync row, deletes on the server, or just closes when
 * no user id is set. When the chooser was opened from the diary image viewer, the result carries
 * only a "needFinish" flag instead of the entry id and type.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.db.PendingSyncDao;
import com.dralalio.app.android.db.SuitDao;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记详情的编辑｜删除｜分享
 *
 */
public class DPDiaryShareChooser extends ChooserActivity {

	private View editBtn;
	private View deleteBtn;
	private View shareBtn;

	private GoodsDetailController suitController;

	String suitId;
	private String suitImage;//用于分享时使用
	private boolean fromDiaryImgViewer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		suitController = GoodsDetailController.getInstance(AppContext.instance);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dprj_share_chooser);

		ensureDelegate();

		Intent intent = getIntent();
		suitId = intent.getStringExtra("suitId");
		suitImage = intent.getStringExtra("suit_image");
		boolean hasDeleteBtn = intent.getBooleanExtra("has_delete_btn", true);
		boolean hasShareBtn = intent.getBooleanExtra("has_share_btn", true);
		fromDiaryImgViewer = intent.getBooleanExtra("from_diary_imgviewer", false);
		deleteBtn.setVisibility(hasDeleteBtn ? View.VISIBLE : View.GONE);
		// The edit button's visibility follows has_delete_btn, so edit and delete are shown or
		// hidden together.
		editBtn.setVisibility(hasDeleteBtn ? View.VISIBLE : View.GONE);
		shareBtn.setVisibility(hasShareBtn ? View.VISIBLE : View.GONE);
	}

	private void ensureDelegate() {
		editBtn = findViewById(R.id.edit_btn);
		deleteBtn = findViewById(R.id.delete_btn);
		shareBtn = findViewById(R.id.share_btn);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		LogUtil.debugFormat("DiaryItemChooser requestCode is %d,resultCode is %d,intent data is %s",
				requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 8:
				// For most callers, DPDiaryInfoAct's result (feedId and type) is passed on
				// unchanged. The image viewer instead gets needFinish false.
				if(!fromDiaryImgViewer) {
					setResult(RESULT_OK, intent);
				} else {
					// 只有从diary imgViewer才这么处理
					Intent result = new Intent();
					result.putExtra("needFinish", false);
					setResult(RESULT_OK, result);
				}
				finish();
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void deleteDiary(View view){
		ImageLoadUtils.showPromptDialog(this, "确认删除?", "删除不可恢复哦", "取消", "确定", null, new ImageLoadUtils.PromptInterface(){

			@Override
			public void onComfirmClick() {
				deleteDiary();
			}

			@Override
			public void onCancelClick() {
			}
		});
	}

    public void deleteDiary(){
        showLoadingDialog();

        // The counters, local row and change notification are updated before the server answers,
        // so a failed remote delete still leaves the entry removed locally. Notify code 1 marks a
        // deletion.
        AppContext.user.feedCount --;
        AppContext.user.pfeedCount --;
        SuitDao.delete(suitId, 1);
        AppContextHolder.notifySuitChanged(suitId, 1);

		if(!fromDiaryImgViewer) {
			Intent intent = new Intent();
			intent.putExtra("feedId", suitId);
			intent.putExtra("type", 6);
			setResult(Activity.RESULT_OK, intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("needFinish", true);
			setResult(Activity.RESULT_OK, intent);
		}

		if(PendingSyncDao.contains(suitId)){
			//如果要删除的数据在待同步表中，直接同步表删除，finish即可
			PendingSyncDao.delete(suitId);
			dismissLoadingDialog();
			finish();
		} else if(!TextUtils.isEmpty(AppContext.userId)){
			List<String> singles = new ArrayList<String>();
			singles.add(suitId);
			deleteRemote(singles);
		} else {
			dismissLoadingDialog();
			finish();
		}
	}

	private void deleteRemote(List<String> singles){
		suitController.deleteSuits(singles, new ResponseCallback<Void>() {

			@Override
			public void onResponse(Void result, String error) {
				if (!TextUtils.isEmpty(error)) {
					// A network error ("-2") queues the delete as pending mode 1. Other errors are
					// only shown, and the screen closes either way.
					if (TextUtils.equals(error, "-2")) {
						saveDeleteToPending(suitId);
						ImageLoadUtils.showToast("网络问题，不能删除");
					} else {
						ImageLoadUtils.showToast("删除失败");
					}
				} else {
					ImageLoadUtils.showToast("删除成功");
				}
				dismissLoadingDialog();
				finish();
			}
		});
	}

	/**
	 * Mode 1 queues a deletion with no share list, alongside modes 0 and 2 that DPDiaryInfoAct
	 * uses for new and edited entries.
	 */
	private void saveDeleteToPending(String suitId){
		PendingSyncDao.insert(suitId, AppContext.userId, 1, null);
		LogUtil.debug("网络差，日志存入到待同步表中，等待删除……");
	}

	public void editDiary(View view){
		Intent intent = new Intent(this, DPDiaryInfoAct.class);
		intent.putExtra("suitId", suitId);
		startActivityForResult(intent, 8);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The loading dialog is dismissed here as well, so it cannot outlive the activity on any
		// exit path.
		dismissLoadingDialog();
	}

	public void shareDiary(View view) {
		// Sharing needs a logged-in user, so without a user id the tap does nothing.
		if (!TextUtils.isEmpty(AppContext.userId)) {
			CYZSShareViewChooser.startSuitShare(this,
					AppContext.userId,
					suitId,
                    "http://www.shop.example",
					AppContext.user.userNickName, null,
					suitImage);
		}
	}

}
