/*
 * Screen for writing a new forum post (type 1) or a reply (type 2) with a title, body text,
 * smileys and a draggable photo grid. onCreate binds views, wires the listener classes, reads the
 * intent extras to set the mode, then loads and restores a draft; onDestroy saves it again. The
 * listeners read and write package-private fields such as titleFocused, smileyVisible and the edit
 * views directly, so those names and their visibility are part of the contract. Photo choosing and
 * editing run in other activities, and their results replace selectedPhotos and rebuild the grid.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ImageGridAdapter;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.PostDraftModel;
import com.dralalio.app.android.bean.PostForumLinkModel;
import com.dralalio.app.android.bean.PostProgressBean;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.FilterTextUtils;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.utils.DraftStoreUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PostDraftStore;
import com.dralalio.app.android.widget.ResizeRelativeLayout;
import com.dralalio.app.android.widget.draggridview.DraggableGridView;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

import java.util.ArrayList;
import java.util.Collection;

public class PostActivity extends BaseActivity {
    // Layout
    ResizeRelativeLayout resizeLayout;
    private TextView headerTitle;
    private TextView actionButton;

    // Edit area
    View contentContainer;
    EditText titleEdit;
    EditText contentEdit;
    private ScrollView scrollView;

    // Smiley
    ImageView smileyToggleButton;
    SmileyPicker smileyPicker;
    View smileyMask;
    boolean smileyVisible = false;
    /**
     * Starting height of the smiley panel, half the screen. SmileyToggleListener also falls back
     * to half the screen when this value is 0.
     */
    int smileyHeight = AppContext.getScreenHeight() / 2;

    // Drag grid
    private DraggableGridView dragGridView;
    ImageGridAdapter dragAdapter;
    private ViewStub dragTipStub;
    private View dragTipView;

    // Post params
    private int postType;
    private boolean isBuyerShow;
    private String threadId;
    private String replyId;
    private String replyName;
    private String replyTitle;

    // State
    boolean titleFocused;
    /**
     * Set in onResume and cleared when the photo chooser opens. onDestroy checks it to decide
     * whether to save the draft.
     */
    boolean isResumed;

    // Draft
    ArrayList<FilterItem> selectedPhotos = new ArrayList<>();
    /**
     * Created in loadDraftStore from threadId. New posts carry no thread id extra, so they pass
     * null, the same argument startWithDraft uses when it seeds a draft.
     */
    PostDraftStore<FilterItem> draftStore;
    ArrayList<PostForumLinkModel> postForumLinks = new ArrayList<>();

    // Other
    protected int keyboardHeight;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setImmersiveEnabled(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        // Order matters: parseIntentExtras configures views bound here, loadDraftStore needs the
        // threadId read from the extras, and restoreDraft needs both the store and postType.
        bindViews();
        parseIntentExtras();
        loadDraftStore();
        restoreDraft();
    }

    private void loadDraftStore() {
        draftStore = DraftStoreUtils.createDraftStore(threadId);
    }

    /**
     * The photo chooser and editor both receive this per-thread edit-photo cache directory.
     */
    private String buildCacheKey(String threadId) {
        return DraftStoreUtils.getEditPhotoCacheDir(threadId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    private void bindViews() {
        resizeLayout = (ResizeRelativeLayout) findViewById(R.id.layout_root);
        headerTitle = (TextView) findViewById(R.id.tv_header_title);
        actionButton = (TextView) findViewById(R.id.tv_post_action);

        contentContainer = findViewById(R.id.edit_area);
        titleEdit = (EditText) findViewById(R.id.et_post_title);
        contentEdit = (EditText) findViewById(R.id.et_post_content);
        scrollView = (ScrollView) findViewById(R.id.edit_scroll_area);

        smileyToggleButton = (ImageView) findViewById(R.id.iv_smiley_switch);
        smileyPicker = (SmileyPicker) findViewById(R.id.smiley_pick);
        smileyMask = findViewById(R.id.view_smiley_switch);

        dragGridView = (DraggableGridView) resizeLayout.findViewById(R.id.grid_drag);
        dragTipStub = (ViewStub) resizeLayout.findViewById(R.id.drag_tip_stub);

        // selectedPhotos is still empty when the grid adapter is built here; restoreDraft or an
        // activity result later rebuilds it through refreshPhotoGrid.
        initDragGrid();

        resizeLayout.setSizeChangedListener(new CommentListHeightListener(this));

        smileyToggleButton.setOnClickListener(new SmileyToggleListener(this));
        smileyMask.setOnClickListener(new SmileyCloseListener(this));

        titleEdit.setOnClickListener(new TitleClickListener(this));
        titleEdit.setOnFocusChangeListener(new TitleFocusListener(this));
        contentEdit.setOnFocusChangeListener(new ContentFocusListener(this));
        contentEdit.setOnClickListener(new ContentClickListener(this));
    }

    private void initDragGrid() {
        dragAdapter = new ImageGridAdapter(this, FilterTextUtils.getAltNames(selectedPhotos));
        dragGridView.setAdapter(dragAdapter);
        dragGridView.setItemClickListener(new GridItemClickListener(this));
        dragGridView.setDragStartListener(new GridDragListener(this));
        dragGridView.setMoveListener(new PostDragMoveListener(this));
        dragGridView.setDeleteListener(new PostDragStartListener(this));
    }

    /**
     * Does nothing until showDragTipIfNeeded has inflated the tip.
     */
    final void hideDragTip() {
        if (dragTipView != null && dragTipView.getVisibility() == View.VISIBLE) {
            dragTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldReportOnPause() {
        return false;
    }

    private void parseIntentExtras() {
        Intent intent = getIntent();
        // A missing type defaults to 1, the new-post mode.
        postType = intent.getIntExtra("extra_type", 1);
        isBuyerShow = intent.getBooleanExtra("extra_is_buyer_show", false);
        replyTitle = intent.getStringExtra("extra_title");
        threadId = intent.getStringExtra("extra_thread_id");
        replyId = intent.getStringExtra("extra_reply_id");
        replyName = intent.getStringExtra("extra_reply_name");

        // Query string for this page: the title alone for new posts, and thread id, reply id and
        // reply name added for replies. A null extra is concatenated as the text "null".
        if (postType == 1) {
            queryParams = "title=" + replyTitle;
        } else {
            queryParams = "title=" + replyTitle + "&threadId=" + threadId +
                    "&referenceReplyId=" + replyId + "&replyedName=" + replyName;
        }

        if (1 == postType) {
            actionButton.setText(R.string.publish);

            // New posts start in the title. The content field is made unfocusable, so the first
            // tap on it goes through ContentClickListener, which enables focus again.
            titleFocused = true;
            titleEdit.requestFocus();
            contentEdit.setFocusable(false);
            contentEdit.setFocusableInTouchMode(false);

            smileyPicker.setTargetEditText(titleEdit);
            actionButton.setOnClickListener(new PostSubmitClickListener(this));
        } else if (2 == postType) {
            headerTitle.setText(R.string.activity_reply_title);
            actionButton.setText(R.string.reply_button);
            // Replies have no editable title. The title field only shows the reply title as a
            // hint, and typing starts in the content field.
            titleEdit.setFocusable(false);
            titleEdit.setEnabled(false);
            titleEdit.setHint("回复：" + replyTitle);
            titleFocused = false;
            contentEdit.requestFocus();
            // A reply name of "0" gets an empty hint instead of an @ mention.
            if (!"0".equals(replyName)) {
                contentEdit.setHint("@" + replyName);
            } else {
                contentEdit.setHint("");
            }

            smileyPicker.setTargetEditText(contentEdit);
            actionButton.setOnClickListener(new PostSubmitNoTitleClickListener(this));
        }
    }

    /**
     * Snapshots the screen into a PostProgressBean: the launch parameters plus a PostDraftModel
     * with the current title, content, photos and forum links. startFromProgress turns the same
     * fields back into intent extras.
     */
    public PostProgressBean buildProgressBean() {
        PostProgressBean postProgressBean = new PostProgressBean();
        postProgressBean.threadId = threadId;
        postProgressBean.replyId = replyId;
        postProgressBean.replyName = replyName;
        postProgressBean.replyTitle = replyTitle;
        postProgressBean.type = postType;
        postProgressBean.isBuyerShow = isBuyerShow;

        postProgressBean.postDraft = new PostDraftModel();
        postProgressBean.postDraft.setPostTitle(titleEdit.getText().toString());
        postProgressBean.postDraft.setPostContent(contentEdit.getText().toString());
        postProgressBean.postDraft.setSelectPhotos(this.selectedPhotos);
        postProgressBean.postDraft.setPostForumLinks(this.postForumLinks);
        return postProgressBean;
    }

    /**
     * Pins the content area to the keyboard height so it keeps its size while the smiley panel
     * takes the keyboard's place. While keyboardHeight is still 0, it freezes the current height
     * instead.
     */
    final void expandContentArea() {
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                keyboardHeight > 0 ? keyboardHeight : contentContainer.getHeight()));
    }

    /**
     * A height of 0 with weight 1 lets the LinearLayout give the content area all remaining space
     * again, undoing expandContentArea.
     */
    final void shrinkContentArea() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        contentContainer.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // The returned list replaces selectedPhotos wholesale rather than merging. A camera
            // result then opens the editor on the last photo, index size - 1, for example 2 when
            // there are three photos.
            if (36 == requestCode) {
                this.selectedPhotos.clear();
                this.selectedPhotos.addAll((Collection) data.getSerializableExtra("image_list_back"));
                refreshPhotoGrid();

                // The size check keeps the start index from becoming -1 on an empty list.
                if (data.getBooleanExtra("is_camera", false) && this.selectedPhotos.size() > 0) {
                    EditPhotoActivity.start(this, this.selectedPhotos, this.selectedPhotos.size() - 1, buildCacheKey(threadId));
                }
            } else if (39 == requestCode) {
                this.selectedPhotos.clear();
                this.selectedPhotos.addAll((Collection) data.getSerializableExtra("image_list_back"));

                refreshPhotoGrid();
            }
        }
    }

    /**
     * Builds a fresh adapter over the photos' display names and removes the old child views before
     * setting it, then may show the drag tip.
     */
    public void refreshPhotoGrid() {
        dragAdapter = new ImageGridAdapter(this, FilterTextUtils.getDisplayNames(this.selectedPhotos));
        dragGridView.removeAllViews();
        if (dragAdapter == null) {
            dragGridView.setAdapter(dragAdapter);
        } else {
            dragGridView.setAdapter(dragAdapter);
        }
        showDragTipIfNeeded();
    }

    public ArrayList<FilterItem> getSelectedPhotos() {
        return this.selectedPhotos;
    }

    private void showDragTipIfNeeded() {
        // The stored flag stays false until the tip is actually shown for two or more photos. For
        // example, with one photo the stub is inflated but the tip stays hidden and the flag is
        // not set, so the tip can still appear later.
        boolean shown = AppSettings.getInstance().getBooleanWithDefault("post_drag_image_tip", false);
        if (!shown) {
            if (dragTipView == null) {
                // A ViewStub can be inflated only once, so the inflated view is kept in
                // dragTipView and reused.
                dragTipView = dragTipStub.inflate();
                dragTipView.setOnClickListener(new PostBottomClickListener(this));
            }
            if (this.selectedPhotos.size() > 1) {
                dragTipView.setVisibility(View.VISIBLE);
                AppSettings.getInstance().putBoolean("post_drag_image_tip", true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips saving while the chooser opened by openPhotoChooser is in front and onResume has
        // not run since.
        if (isResumed) {
            LogUtil.debug("---> onDestroy save draft");
            saveDraftAsync();
        }
    }

    public void openPhotoChooser() {
        isResumed = false;
        MultiImageChooser.start(this, selectedPhotos, buildCacheKey(threadId));
    }

    public void editPhoto(int position) {
        EditPhotoActivity.start(this, this.selectedPhotos, position, buildCacheKey(threadId));
    }

    /**
     * Draft text overwrites both fields, but the title is restored only for new posts, since
     * replies keep it disabled. Stored photos and forum links are appended to the current lists,
     * and the grid is rebuilt.
     */
    public void restoreDraft() {
        PostDraftModel draftModel = draftStore.load();
        if (draftModel != null) {
            if (postType == 1) {
                titleEdit.setText(draftModel.getPostTitle());
                // Setting the selection to the text length puts the cursor after the last
                // character; "Hello" gives 5.
                titleEdit.setSelection(draftModel.getPostTitle().length());
            }
            contentEdit.setText(draftModel.getPostContent());
            contentEdit.setSelection(draftModel.getPostContent().length());

            if (draftModel.getSelectPhotos() != null && draftModel.getSelectPhotos().size() > 0) {
                selectedPhotos.addAll(draftModel.getSelectPhotos());
            }
            refreshPhotoGrid();

            if (draftModel.getPostForumLinks() != null && draftModel.getPostForumLinks().size() > 0) {
                postForumLinks.addAll(draftModel.getPostForumLinks());
            }
        }
    }

    public void saveDraftAsync() {
        // SaveDraftRunnable runs on AppContext.threadPoolExecutor, off the main thread.
        AppContext.threadPoolExecutor.execute(new SaveDraftRunnable(this));
    }

    public static void start(Context context, int postType, CYZSBoard cyzsBoard) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("extra_type", postType);
        intent.putExtra("extra_is_buyer_show", false);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a new post (type 1) flagged as a buyer show.
     */
    public static void startBuyerShow(Context context) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("extra_type", 1);
        intent.putExtra("extra_is_buyer_show", true);
        context.startActivity(intent);
    }

    public static void startPostForResult(Activity context, int postType, CYZSBoard cyzsBoard, int requestCode) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("extra_type", postType);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startReply(Context context, int postType, String title, String threadId,
                                  String replyId, String replyName) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("extra_type", postType);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_thread_id", threadId);
        intent.putExtra("extra_reply_id", replyId);
        intent.putExtra("extra_reply_name", replyName);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startFromProgress(Context context, PostProgressBean postProgressBean) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("extra_type", postProgressBean.type);

        // New posts (type 1) get no title extra, so their replyTitle stays null.
        if (1 != postProgressBean.type) {
            intent.putExtra("extra_title", postProgressBean.replyTitle);
        }
        intent.putExtra("extra_thread_id", postProgressBean.threadId);
        intent.putExtra("extra_reply_id", postProgressBean.replyId);
        intent.putExtra("extra_reply_name", postProgressBean.replyName);

        intent.putExtra("extra_is_buyer_show", postProgressBean.isBuyerShow);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Seeds the new-post draft store, then opens a type-1 post, whose restoreDraft loads it. For
     * example, 5 URLs show the limit toast and nothing is saved or opened, while 3 URLs become
     * three FilterItems in the draft.
     */
    public static void startWithDraft(Context context, String postTitle, String postContent, ArrayList<String> selectedPicUrls) {
        if (selectedPicUrls != null && selectedPicUrls.size() > 4) {
            ImageLoadUtils.showResToast(R.string.max_publish_photos);
        } else {
            // A null thread id is the same argument a type-1 PostActivity passes to
            // createDraftStore, since start sets no thread id extra.
            PostDraftStore draftStore = DraftStoreUtils.createDraftStore((String) null);
            PostDraftModel draftModel = new PostDraftModel();
            draftModel.setPostTitle(postTitle);
            draftModel.setPostContent(postContent);
            ArrayList<FilterItem> selectedPics = new ArrayList<>();
            if (selectedPicUrls != null && selectedPicUrls.size() > 0) {
                for (int i = 0; i < selectedPicUrls.size(); i++) {
                    selectedPics.add(new FilterItem(selectedPicUrls.get(i)));
                }
            }
            draftModel.setSelectPhotos(selectedPics);
            DraftStoreUtils.submitDraftSave(draftStore, draftModel);
            start(context, 1, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Once super.onBackPressed has run, a popup that is still showing is dismissed and the
        // reference is dropped.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "forumPost";
    }
}
