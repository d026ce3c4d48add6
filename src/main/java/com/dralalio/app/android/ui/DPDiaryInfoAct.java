/*
 * Lets the user create or edit one diary entry (a CYZSSuit): its text, a real-take or title
 * category, an activity tag, linked goods ids and share targets, before it is saved locally and
 * sent to the server. The mode comes from the launching intent: a "suitId" extra loads an existing
 * entry from SuitDao for editing, and otherwise a new entry is built from the "pic" path and the
 * optional exercise and suit_from extras. confirm writes the entry and user counters to the local
 * database first. It then uploads the image and sets the suit (new entries) or only sets the suit
 * (edits). When there is no network, or the server callback reports "-2", the entry is queued in
 * PendingSyncDao instead. The screen finishes with a result that carries the entry id as "feedId".
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSExercise;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.BeautySuitController;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.db.PendingSyncDao;
import com.dralalio.app.android.db.SuitDao;
import com.dralalio.app.android.db.UserDao;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.ui.activity.GoodsBuyRecordListActivity;
import com.dralalio.app.android.util.ActivityResultHelper;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.BitmapDecoder;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.FileUtil;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.TopCropImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 保存日志
 * 
 */
public class DPDiaryInfoAct extends BaseActivity {

	private String imgOrigin;

	private String uploadImgMediaId;
	private String uploadImgMediaName;

	private QiNiuUploadImgController uploadController;
	
	private static boolean loggedIn = AppContext.isGuest();

    private LinearLayout exerciseListLayout;
    PopupWindow exercisePopup;

	/**
	 * 控件
	 */
	private EditText editText;

	

	TopCropImageView dpImage;

	ImageView weiboShareImg;

	ImageView qqzoneShareImg;

	private TextView goodsLinkTxt;

	TextView categoryRealTakeTxt;
	TextView categoryTitleTxt;

    TextView exerciseTv;
    View exerciseView;

    ImageView exerciseDeleteImg;

	private TextView linkCountTxt;
	private TextView categoryTxt;
	private TextView exerciseTxt;

	boolean weiboShared = false;
	boolean qqzoneShared = false;


	private boolean editMode = false;
	private BeautySuitController beautySuitController;


	String picUrl = null;
	//原图本地地址

	String suitId = null;

	CYZSSuit suit = null;
    //Diary

	GoodsDetailController suitController;

    ArrayList<CYZSExercise> exercises;
    ArrayList<TextView> exerciseViews;

	Handler handler3;

    int selectedExerciseIndex = -1;

    View.OnClickListener exerciseClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            goToGoodsExercise(view);
        }
    };
	
	/**
	 * The suit and picUrl must be resolved before ensureDelegate runs, because ensureDelegate
	 * fills the widgets from suit. If the intent is null, suit stays null and the widgets keep
	 * their layout defaults.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		suitController = GoodsDetailController.getInstance(AppContext.instance);
		beautySuitController = BeautySuitController.getInstance(AppContext.baseContext);
		uploadController = new QiNiuUploadImgController(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dp_diary_info);
		Intent intent = getIntent();
		if (intent != null) {
			imgOrigin = intent.getStringExtra("img_origin");
			uploadImgMediaId = intent.getStringExtra("upload_img_mediaId");
			uploadImgMediaName = intent.getStringExtra("upload_img_mediaName");
			if (intent.hasExtra("suitId")) {
				editMode = true;
				suitId = intent.getStringExtra("suitId");
                //查询本地备份最新的Diary
				suit = SuitDao.query(suitId, AppContext.userId);
				LogUtil.debug("CYZSSUIT db get data = "+suit+", by suitId = "+suitId+", viewUserId = "+AppContext.userId);
				// A stored entry must exist for edit mode, so a failed lookup ends the screen
				// before any view is bound.
				if (suit == null) {
					ImageLoadUtils.showToast("出错了~");
					finish();
					return;
				}

				picUrl = suit.image;
			} else {
				editMode = false;
				picUrl = intent.getStringExtra("pic");
				suit = new CYZSSuit();

                // Empty exercise id or name extras are ignored, which leaves the new suit without
                // a preset tag. In that case ensureDelegate fetches the open activities instead.
                if(intent.hasExtra("exercise_id")){
                    String id = intent.getStringExtra("exercise_id");
                    if(!TextUtils.isEmpty(id)){
                        suit.exerciseId = id;
                    }
                }

                if(intent.hasExtra("exercise_name")){
                    String exerciseName = intent.getStringExtra("exercise_name");
                    if(!TextUtils.isEmpty(exerciseName)){
                        suit.exerciseName = exerciseName;
                    }
                }

                if(intent.hasExtra("suit_from")){
                    // The default of -1 applies only when the extra is missing, and -1 means
                    // unmarked. ensureDelegate turns an unmarked new entry into 0 and lets the
                    // user choose.
                    suit.suitFrom = intent.getIntExtra("suit_from", -1);
                }
			}
		}

		ensureDelegate();

		handler3 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					break;
				case 1:
					break;
				}
			}
		};

		if(!TextUtils.isEmpty(picUrl)){
			// temUrl and the picture degrees are only logged. The image itself is loaded from the
			// unmodified picUrl.
			String temUrl = ImageLoadUtils.buildWebpUrlSized(picUrl, AppContext.getScreenWidth());
			LogUtil.debug("CYZS suit temUrl : "+temUrl+", mPicUrl :"+picUrl);
			LogUtil.debug("CYZS suit degree : "+ BitmapDecoder.readPictureDegree(temUrl));
			LogUtil.debug("CYZS suit degree : "+ BitmapDecoder.readPictureDegree(picUrl));
			ImageLoadUtils.loadImageWithHolder(picUrl, dpImage, null);
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
		refreshShareIcons();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(loggedIn && !AppContext.isGuest()){
            loggedIn = false;
        }
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removing every pending callback and message keeps none from running against a destroyed
		// activity.
		if(handler3 != null) {
			handler3.removeCallbacksAndMessages(null);
		}
	}

	private boolean shouldSync = true;

	private View bodyView;


	/**
	 * Binds all views first, because the later refresh and listener code uses them. It then copies
	 * the suit's content, goods ids, category and activity tag into the form.
	 */
	private void ensureDelegate() {
		dpImage = (TopCropImageView) findViewById(R.id.dp_img);
		editText = (EditText) findViewById(R.id.edit_text);
		weiboShareImg = (ImageView) findViewById(R.id.weibo_share_img);
		qqzoneShareImg = (ImageView) findViewById(R.id.qqzone_share_img);

		goodsLinkTxt = (TextView) findViewById(R.id.goods_link_txt);

        exerciseView = findViewById(R.id.dp_diary_exercise);

		bodyView = findViewById(R.id.dp_diary_info_body);

        categoryRealTakeTxt = (TextView) findViewById(R.id.goods_category_real_take);
        categoryTitleTxt = (TextView) findViewById(R.id.goods_category_title_dp);

        exerciseTv = (TextView) findViewById(R.id.dp_diary_exercise_tv);
        exerciseDeleteImg = (ImageView) findViewById(R.id.dp_diary_exercise_delete);

		linkCountTxt = (TextView) findViewById(R.id.goods_link_count_txt);
		categoryTxt = (TextView) findViewById(R.id.goods_category_txt);
        exerciseTxt = (TextView) findViewById(R.id.dp_diary_exercise_txt);

		if(suit != null){
			if(!TextUtils.isEmpty(suit.content)){
				editText.setText(suit.content);
			}
			goodsLinkStr = suit.goodsIdStr;
			refreshGoodsLink();

			// Only a new, unmarked entry gets both category buttons. Tapping one highlights it and
			// hides the other, and sets suitFrom to 0 for real take or 1 for title. For example,
			// tapping the title button hides the real-take button and stores 1.
			if(suit.suitFrom == -1 && !editMode){//-1:未标记   0：日常实拍
				suit.suitFrom = 0;
				categoryRealTakeTxt.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						categoryRealTakeTxt.setBackgroundResource(R.drawable.btn_dp_info_category_select_bg);
						categoryRealTakeTxt.setTextColor(resources.getColor(R.color.white));
						categoryTitleTxt.setVisibility(View.GONE);
						suit.suitFrom = 0;
					}
				});
				categoryTitleTxt.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View view) {
						categoryTitleTxt.setBackgroundResource(R.drawable.btn_dp_info_category_select_bg);
						categoryTitleTxt.setTextColor(resources.getColor(R.color.white));
						categoryRealTakeTxt.setVisibility(View.GONE);
						suit.suitFrom = 1;
					}
				});
			} else {//修改模式不给改
				// Edit mode and preset categories only show the stored value: 1 shows the title
				// button, and any other value shows the real-take button.
				categoryTxt.setText(R.string.dp_exercise_title_category);
				if(suit.suitFrom == 1){
					categoryTitleTxt.setBackgroundResource(R.drawable.btn_dp_info_category_select_bg);
					categoryTitleTxt.setTextColor(resources.getColor(R.color.white));
					categoryRealTakeTxt.setVisibility(View.GONE);
				} else {
					categoryRealTakeTxt.setBackgroundResource(R.drawable.btn_dp_info_category_select_bg);
					categoryRealTakeTxt.setTextColor(resources.getColor(R.color.white));
					categoryTitleTxt.setVisibility(View.GONE);
				}
			}

            //普通模式的日志不能再修改tag信息
            if(!editMode){
                // A preset exercise id from the launching intent fixes the tag. Without one, the
                // list of open activities is fetched so the user can pick one.
                if(!TextUtils.isEmpty(suit.exerciseId)){
                    exerciseTxt.setText(R.string.dp_exercise_title);
                    reportPageDuration();
                } else {
                    loadBeautySuits();
                }
            } else {
                reportPageDuration();
            }
		}
	}

    /**
     * 显示已选的活动标签，不可再修改
     */
    private void reportPageDuration(){

        // In edit mode an entry without an activity name hides the whole activity row. Otherwise
        // the row shows the stored name, or the layout default when the name is empty, with delete
        // and tap both disabled.
        exerciseTv.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(suit.exerciseName)){
            exerciseTv.setText(resources.getString(R.string.tags_tips, suit.exerciseName));
        }
        exerciseDeleteImg.setVisibility(View.GONE);
        exerciseView.setClickable(false);

        if(editMode && TextUtils.isEmpty(suit.exerciseName)){
            exerciseView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a full-screen popup that holds the activity list. exerciseListLayout is assigned
     * here, so this must run before populateExercises adds rows to it.
     */
    final void initExercisePopup(){
        View parent = inflater.inflate(R.layout.dp_diary_info_exercise_pop, null);
        exercisePopup = new PopupWindow(parent,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        exercisePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        exercisePopup.setAnimationStyle(R.style.AnimBottom);
        exercisePopup.setFocusable(true);

        exerciseListLayout = (LinearLayout) parent.findViewById(R.id.dp_diary_info_pop_list);

        parent.findViewById(R.id.dp_diary_info_pop_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(exercisePopup != null && exercisePopup.isShowing()){
                    exercisePopup.dismiss();
                }
            }
        });

        exercisePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * When the fetch returns no activities, or null, nothing is set up here. The row then has no
     * listener from this method, and exercisePopup stays null.
     */
    private void loadBeautySuits(){
        beautySuitController.getOpenActivities(new ResponseCallback<ArrayList<CYZSExercise>>() {
            @Override
            public void onResponse(ArrayList<CYZSExercise> result, String msg) {
                LogUtil.info("Exercise result = " + result);
                if(result != null && result.size() > 0) {
                    exerciseView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // exercises is non-null whenever exercisePopup is non-null, because
                            // both are set in the same callback. The size check therefore runs
                            // only when the list exists.
                            if(exercisePopup != null && !exercisePopup.isShowing() && exercises.size() > 0){
                                exercisePopup.showAtLocation(bodyView, Gravity.BOTTOM, 0, 0);
                            } else {
                                ImageLoadUtils.showToast("暂无活动");
                            }
                        }
                    });
                    // More than three activities switch the row title to the dp_exercise_title
                    // string.
                    exercises = result;
                    if(exercises.size() > 3){
                        exerciseTxt.setText(R.string.dp_exercise_title);
                    }
                    // exerciseViews is created fresh and filled in the same order as exercises.
                    // This lets selectExercise use one index for both lists.
                    exerciseViews = new ArrayList<TextView>();
                    initExercisePopup();
                    populateExercises(result);
                }
            }
        });
    }

    /**
     * Restores the previous row to gray before coloring the new row pink, and copies the chosen
     * activity's id and name into the suit. For example, choosing index 2 after index 0 grays row
     * 0, colors row 2 and sets selectedExerciseIndex to 2. The first choice skips the reset
     * because the index starts at -1.
     */
    private void selectExercise(int index){
        if(selectedExerciseIndex != -1) {
            exerciseViews.get(selectedExerciseIndex).setTextColor(resources.getColor(R.color.gray1));
        }
        exerciseViews.get(index).setTextColor(resources.getColor(R.color.pink10));
        selectedExerciseIndex = index;
        suit.exerciseId = exercises.get(selectedExerciseIndex).activityId;
        suit.exerciseName = exercises.get(selectedExerciseIndex).name;
        if(exercisePopup != null && exercisePopup.isShowing()){
            exercisePopup.dismiss();
        }
    }

    /**
     * Each activity gets a 50dp-high row with a 20dp left margin, followed by a 1dp divider. Every
     * divider except the last is indented by 20dp, so only the final divider spans the full width.
     */
    private void populateExercises(ArrayList<CYZSExercise> exercises){
        for(int i=0; i<exercises.size(); i++){
            // The loop index is copied into a final local so that each click listener selects its
            // own row.
            final int index = i;
            TextView exerciseTv = new TextView(this);
            exerciseTv.setTextSize(15);
            exerciseTv.setTextColor(resources.getColor(R.color.gray1));
            exerciseTv.setTag(exercises.get(i));
            exerciseTv.setGravity(Gravity.CENTER_VERTICAL);
            exerciseTv.setText(resources.getString(R.string.tags_tips, exercises.get(i).name));
            exerciseTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectExercise(index);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50));
            params.leftMargin = ScreenUtils.dpToPx(20);
            View gray1Line = new View(DPDiaryInfoAct.this);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1));
            gray1Line.setBackgroundResource(R.drawable.goods_detail_line);
            exerciseListLayout.addView(exerciseTv, params);
            if(i != exercises.size() - 1) {
                lineParams.leftMargin = ScreenUtils.dpToPx(20);
            }
            exerciseListLayout.addView(gray1Line, lineParams);
            exerciseViews.add(exerciseTv);
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is also passed to ActivityResultHelper before the local handling. Only
		// RESULT_OK results with request codes 3 and 14 change this screen.
		ActivityResultHelper.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 3:
				// Code 3 carries the platform that just finished authorization. That platform's
				// share flag is set and the icons are redrawn.
				setShareFlag(data.getIntExtra("authCode", -1));
				refreshShareIcons();
				break;
			case 14:
				// Code 14 replaces the comma-separated goods id string, and the link summary is
				// recounted.
				goodsLinkStr = data.getStringExtra("extra_goods_list_str");
				LogUtil.info("------mDpLinkStr---------"+ goodsLinkStr);
				refreshGoodsLink();
				break;

			}
		}
	}

	/**
	 * Platform 1 is weibo and 2 is qqzone. Any other code, including the -1 default, changes
	 * nothing, and this method only ever sets a flag to true.
	 */
	private void setShareFlag(int shareType){
		switch (shareType) {
		case 1:
			weiboShared = true;
			break;
		case 2:
			qqzoneShared = true;
			break;
		}
	}
	String goodsLinkStr;

	/**
	 * Splits goodsLinkStr on commas and shows the number of pieces. For example, "12,34,56" shows
	 * the has-link text with the count 3, while null or "" shows the plain link text and hides the
	 * count.
	 */
	private void refreshGoodsLink(){
		LogUtil.debug("搭配信息 dpLinkStr = " +goodsLinkStr);
		ArrayList<String> goods = new ArrayList<String>();
		if(!TextUtils.isEmpty(goodsLinkStr)){
			String[] array = goodsLinkStr.split(",");
			for(String dpLink : array){
				try{
					goods.add(dpLink);
				} catch (Exception e){
					LogUtil.error(e.getMessage(), e);
				}
			}
		}
		if(goods.isEmpty()){
			goodsLinkTxt.setText(R.string.dp_danpin_link);
			linkCountTxt.setVisibility(View.GONE);
		} else {
			goodsLinkTxt.setText(R.string.dp_danpin_has_link);
			linkCountTxt.setVisibility(View.VISIBLE);
			linkCountTxt.setText(""+goods.size());
		}
	}

	

	/**
	 * Redraws both share icons from their flags and re-attaches their click listeners. A platform
	 * without auth info (1 weibo, 2 qqzone) starts authorization on tap, and the outcome returns
	 * through onActivityResult code 3. A platform that has auth info just toggles its flag.
	 * onStart calls this, so the icons also refresh when the screen comes back to the front.
	 */
	private void refreshShareIcons(){
		weiboShareImg.setImageResource(weiboShared ? R.drawable.weibo_share_selected
				: R.drawable.weibo_share_normal);
		qqzoneShareImg.setImageResource(qqzoneShared ? R.drawable.qqzone_share_selected
				: R.drawable.qqzone_share_normal);

		if (!hasOauthInfo(1)) {
			weiboShareImg.setClickable(true);
			weiboShareImg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ActivityResultHelper.startOauth(DPDiaryInfoAct.this, 1, "DPDiaryInfo");
				}
			});
		} else {

			weiboShareImg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					weiboShared = !weiboShared;
					refreshShareIcons();
				}
			});
		}

		if (!hasOauthInfo(2)) {
			qqzoneShareImg.setClickable(true);
			qqzoneShareImg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ActivityResultHelper.startOauth(DPDiaryInfoAct.this, 2, "DPDiaryInfo");
				}
			});
		} else {

			qqzoneShareImg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					qqzoneShared = !qqzoneShared;
					refreshShareIcons();
				}
			});
		}
	}

	@Override
	public void goBack(View view) {
		// Only a new entry owns its picture file. In edit mode the file belongs to the saved entry
		// and is kept.
		if(!editMode){
			//本地拍照或者相册取回，但点击退出，则删除照片文件
			FileUtil.deleteFile(picUrl);
		}
        finish();
	}

	public void confirm(View view) {
        showLoadingDialog();
        if(AppContext.isGuest()) {
            shouldSync = false;
        }
        // presetSuit is the same object as suit, so every field set below also changes suit.
        CYZSSuit presetSuit = suit;
        if(editMode){
            presetSuit.userId = AppContext.userId;
            presetSuit.created = DateFormatter.now();
            presetSuit.username = AppContext.user.userNickName;
        } else {
            presetSuit.cyzsType = 1;
            if(suit.cyzsCategory != null) presetSuit.cyzsCategory = suit.cyzsCategory;
            // A new entry's suitId is the current time from DateFormatter.now() as a string, and
            // its id is generated once suitId and userId are set.
            presetSuit.suitId = String.valueOf(DateFormatter.now());
            presetSuit.userId = AppContext.userId;
            presetSuit.id = presetSuit.generateId();
            presetSuit.created = DateFormatter.now();
            presetSuit.username = AppContext.user.userNickName;
            presetSuit.image = picUrl;

            // With inJustDecodeBounds set, decodeFile reads only the image size into options, and
            // no bitmap is allocated. That size becomes the suit's width and height.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(presetSuit.image, options);
            presetSuit.width = options.outWidth;
            presetSuit.height = options.outHeight;
        }

        LogUtil.debug("搭配日记 diary info save, picAddress = "+ presetSuit.image+", suitId = "+ presetSuit.suitId+", goodsIdStr = "+goodsLinkStr);
        if(editText.getText() != null) presetSuit.content = editText.getText().toString();
        presetSuit.goodsIdStr = goodsLinkStr;
        presetSuit.updated = DateFormatter.now();
        presetSuit.mediaId = uploadImgMediaId;

        ArrayList<Integer> shares = new ArrayList<>();
        // Sharing applies only to new entries from logged-in users, so edits and guest saves
        // always send an empty share list.
        if(!editMode && !AppContext.isGuest()) {
            if (weiboShared) shares.add(1);
            if (qqzoneShared) shares.add(2);
        }
        LogUtil.debug("share diary to "+shares);
        // The local copy and the user's counters are written before any network step, so the entry
        // exists locally whatever the upload outcome.
        SuitDao.save(presetSuit);

        if(!editMode){
            AppContext.user.feedCount++;
            AppContext.user.pfeedCount++;
        } else {
            presetSuit.suitId = suit.suitId;
        }
        UserDao.save(AppContext.user);
        // The suitId field is refreshed here because reportDiarySave and finishWithResult read it.
        suitId = presetSuit.suitId;

        ImageLoadUtils.hideSoftInput(this, editText);

        // When offline, the diary is queued as pending mode 2 (edit) or 0 (new) and the screen
        // closes as a success, with no upload tried.
        if(AppContext.isNetworkAvailable()){
            saveSuit(presetSuit, shares);
        } else {
            saveToPendingSync(presetSuit, shares, editMode ? 2 : 0);
            reportDiarySave();
            finishWithResult();
        }
	}

    /**
     * 保存日志
     * @param suit 搭配
     * @param shareTo 要分享到的平台
     */
    private void saveSuit(final CYZSSuit suit, ArrayList<Integer> shareTo){
        if(editMode){
            suitController.setSuit(suit, createSaveCallback(suit, shareTo));
        } else {
            uploadImage(suit, createSaveCallback(suit, shareTo));
        }
    }

    /**
     * On success this shares to the chosen platforms, reports the change, finishes with a result
     * and shows a toast. Error "-2" queues the entry as pending and closes the screen. In edit
     * mode that close returns type 2 rather than the type 8 that finishWithResult uses. Any other
     * error only dismisses the loading dialog and leaves the screen open so the user can retry.
     */
    private ResponseCallback createSaveCallback(final CYZSSuit suit, final ArrayList<Integer> shareTo){
        return new ResponseCallback<Void>() {
            @Override
            public void onResponse(Void result, String error) {
                dismissLoadingDialog();
                LogUtil.debug("diary saved code "+error);
                if(error == null){
                    if (shareTo != null && !shareTo.isEmpty()) {
                        SuitShareHelper.share(DPDiaryInfoAct.this, shareTo, suit);
                    }

                    reportDiarySave();

                    finishWithResult();

                    if(editMode){
                        ImageLoadUtils.showToast("修改日志成功");
                    } else {
                        ImageLoadUtils.showToast("保存日志成功");
                    }
                } else {
                    if (TextUtils.equals(error, "-2")) {
                        saveToPendingSync(suit, shareTo, editMode ? 2 : 0);
                        ImageLoadUtils.showToast("网络问题，已保存到待同步");
                        if(editMode) {
                            Intent intent = new Intent();
                            intent.putExtra("feedId", suit.suitId);
                            intent.putExtra("type", 2);
                            setResult(RESULT_OK, intent);
                            //修改网络抖动保存到待同步的也需要显示在日志列表
                        }
                        finish();
                    }
                }
            }
        };
    }

    /**
     * 上报日志的新增或修改
     */
    final void reportDiarySave(){
        // The notify codes match the pending-sync modes: 2 for an edit and 0 for a new entry.
        if (editMode) {
            AppContextHolder.notifySuitChanged(suitId, 2);
        } else {
            AppContextHolder.notifySuitChanged(suitId, 0);
        }
    }

    /**
     * The result goes to the caller's request code: 5 from startDiaryInfo, or 8 from
     * DPDiaryShareChooser.editDiary. Type 8 is added only for edits, and the media id and name are
     * passed back when an upload media id was given.
     */
    final void finishWithResult(){
        Intent intent = new Intent();
        intent.putExtra("feedId", suitId);
        if(editMode){
            intent.putExtra("type", 8);
        }
        if(!TextUtils.isEmpty(uploadImgMediaId)){
            intent.putExtra("upload_img_mediaId", uploadImgMediaId);
            intent.putExtra("upload_img_mediaName", uploadImgMediaName);
        }
        setResult(Activity.RESULT_OK, intent);
        LogUtil.debug("edit diary result "+intent.getStringExtra("feedId")+"type "+intent.getIntExtra("type", -1));
        finish();
    }

	/**
	 * 七牛上传，需要先获取上传凭证
	 * @param suit 需要上传的图片
	 * @param callback 回调
	 */
	public void uploadImage(final CYZSSuit suit, final ResponseCallback callback) {
		// The byte count from available() is used as the file length for the upload key. An empty
		// file fails through callback.onError before any token is requested.
		FileInputStream fileStream = null;
		try {
			fileStream = new FileInputStream(suit.image);
			int length = 0;
			try {
				length = fileStream.available();
			} catch (IOException e1) {
				e1.printStackTrace();
				closeStream(fileStream);
				callback.onError("file.available");
				return;
			}
			if(length == 0){
				closeStream(fileStream);
				callback.onError("file.available");
				return;
			}
			String key = uploadController.generateKey(suit.image, length);
			String token = uploadController.getToken();

			LogUtil.debug("QiNiuController upload key = "+key+", hasToken = "+!TextUtils.isEmpty(token));

			// When no key or token is available, a dialog is shown on the UI thread. Retry calls
			// uploadImage again with the same suit and callback, and back deletes a new entry's
			// picture and closes the screen. The stream is closed on every early return.
			if (TextUtils.isEmpty(key) || TextUtils.isEmpty(token)) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ImageLoadUtils.showPromptDialog(DPDiaryInfoAct.this, null, "图片不存在", "返回", "重试", null, new ImageLoadUtils.PromptInterface() {
							@Override
							public void onCancelClick() {
								if(!editMode){
									//本地拍照或者相册取回，但点击退出，则删除照片文件
									FileUtil.deleteFile(picUrl);
								}
								DPDiaryInfoAct.this.finish();
							}

							@Override
							public void onComfirmClick() {
								uploadImage(suit, callback);
							}
						});
					}
				});
				closeStream(fileStream);
				return;
			}

			RequestParams params = new RequestParams();
			params.put("key", key);
			params.put("token", token);
			// The open stream is handed to the request as the file body, so it is not closed in
			// this method.
			params.put("file", fileStream);

			uploadController.upload(params, createUploadCallback(suit, key, callback));
		} catch (FileNotFoundException e) {
			callback.onError("file not found");
			LogUtil.warn("image sync error!" + e.getMessage());
		}
	}

    /**
     * Accepts null and swallows close failures, so the early-exit paths can call it without their
     * own try block.
     */
    private static void closeStream(FileInputStream stream){
        if(stream != null){
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveSuitRemote(CYZSSuit suit, ResponseCallback callback){
        LogUtil.debug("QiNiuController upload call suitSet!");
        GoodsDetailController.getInstance(AppContext.instance).setSuit(suit, callback);
    }

    /**
	 * 上传图片成功处理
	 * @param suit 搭配
	 * @param callback 回调
     */
	private ResponseCallback createUploadCallback(final CYZSSuit suit, final String key, final ResponseCallback callback){
		// An error string, or a missing key, goes to the save callback as an error. On success the
		// suit's image is replaced by the upload key before the suit is sent, so the server
		// receives the key and not the local file path.
		return new ResponseCallback<CYZSSuit>() {
			@Override
			public void onResponse(CYZSSuit result, String error) {
				LogUtil.debug("QiNiuController upload key = "+key+", uploadStr = " + result + ", error = " + error);
				if (!TextUtils.isEmpty(error)) {
					callback.onError(error);
				} else if (key == null) {
					callback.onError("no key");
				} else {
                    suit.image = key;
					saveSuitRemote(suit, callback);
				}
			}
		};
	}

    /**
     * Only the ids, the mode and the share list are queued. The suit's own fields were already
     * written by SuitDao.save in confirm.
     */
    private void saveToPendingSync(CYZSSuit suit, ArrayList<Integer> shareTo, int mode){
        PendingSyncDao.insert(suit.suitId, suit.userId, mode, shareTo);
        LogUtil.debug("网络差，日志存入到待同步表中，等待同步……");
    }

	public void goToGoodsLink(View view) {
		GoodsBuyRecordListActivity.start(this, goodsLinkStr);
	}

    /**
     * Shows the activity popup when the list was loaded. A popup that is null, already showing or
     * empty produces the no-activity toast instead.
     */
    public void goToGoodsExercise(View view) {
        if(exercisePopup != null && !exercisePopup.isShowing() && exercises.size() > 0){
            exercisePopup.showAtLocation(bodyView, Gravity.BOTTOM, 0, 0);
        } else {
            ImageLoadUtils.showToast("暂无活动");
        }
    }

    

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if(!editMode){
					//本地拍照或者相册取回，但点击退出，则删除照片文件
					FileUtil.deleteFile(picUrl);
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Clears the share and delete icon images when the page is torn down.
	 */
	@Override
	public void onPageDestroy() {
		weiboShareImg.setImageResource(0);
		qqzoneShareImg.setImageResource(0);
        BundleUtils.setImage(exerciseDeleteImg, null);
	}

	/**
	 *
	 * @param activity activity
	 * @param cloudSloneUrl 图片地址
	 * @param connectionSource 图片来源
	 * @param mediaId mediaId
	 * @param mediaName mediaName
     * @param suitFrom 标记，-1：未标记
     */
	public static void startDiaryInfo(Activity activity, String cloudSloneUrl, String connectionSource, String mediaId, String mediaName, int suitFrom, String exerciseId, String exerciseName){
		// No "suitId" extra is added, so onCreate always takes the new-entry branch for screens
		// started here. The result returns under request code 5.
		Intent intent = new Intent(activity, DPDiaryInfoAct.class);
		intent.putExtra("pic", cloudSloneUrl);
		intent.putExtra("img_origin", connectionSource);
		intent.putExtra("upload_img_mediaId", mediaId);
		intent.putExtra("upload_img_mediaName", mediaName);
        intent.putExtra("suit_from", suitFrom);
        intent.putExtra("exercise_id", exerciseId);
        intent.putExtra("exercise_name", exerciseName);
		activity.startActivityForResult(intent, 5);
	}

}
