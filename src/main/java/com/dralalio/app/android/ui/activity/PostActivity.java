/*
 * Screen for writing a new board post (type 1) or a reply to a thread (type 2), with title and
 * body fields, a smiley picker, a draggable photo grid and a board-choice popup. onCreate binds
 * views, reads the extras that pick the mode, opens the draft holder for the thread id, restores a
 * saved draft, then fetches boards. The photos list is the shared state: chooser and editor
 * results replace it, and refreshImages rebuilds the grid from it. A draft is saved in the
 * background on destroy unless an image pick is under way.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ImageGridAdapter;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.CYZSBoardPost;
import com.dralalio.app.android.bean.PostDraft;
import com.dralalio.app.android.bean.PostForumLink;
import com.dralalio.app.android.bean.PostProgressBean;
import com.dralalio.app.android.controller.BoardController;
import com.dralalio.app.android.ui.page.filter.EditPhotoActivity;
import com.dralalio.app.android.ui.page.filter.PhotoUtils;
import com.dralalio.app.android.ui.page.filter.model.PhotoItem;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.DraftHolder;
import com.dralalio.app.android.util.DraftManager;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ResizeRelativeLayout;
import com.dralalio.app.android.widget.draggridview.DraggableGridView;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

import java.util.ArrayList;
import java.util.Collection;

public class PostActivity extends BaseActivity
{
  private boolean isBuyerShow;
  private String threadId;
  private String replyId;
  private String replyName;
  private String replyTitle;
  /**
   * Opened in initDraftHolder from threadId and read once by restoreDraft.
   */
  DraftHolder<PhotoItem> draftHolder;
  /**
   * Set in onResume and cleared by chooseImages; onDestroy saves only while it is true, so it
   * stays false until the activity resumes after the chooser.
   */
  boolean canSaveDraft;
  /**
   * 1 for a new post and 2 for a reply; other values match neither branch in readIntentExtras, so
   * no send listener is set.
   */
  int type;
  boolean isNewPost;
  boolean dirty = false;

  PopupWindow boardPopup;
  /**
   * Used by adjustContentHeight only when positive; otherwise the content keeps its current
   * height.
   */
  protected int maxHeight;
  int imageSize = AppContext.getScreenWidth() / 2;
  ArrayList<CYZSBoardPost> boards = new ArrayList();
  /**
   * Selected photos in grid order; shared with the chooser, the editor and the draft.
   */
  ArrayList<PhotoItem> photos = new ArrayList();
  ArrayList<PostForumLink> forumLinks = new ArrayList();
  CYZSBoardPost selectedBoard;
  private BoardController boardController;
  ResizeRelativeLayout rootLayout;
  private TextView titleView;
  EditText titleEdit;
  EditText textEdit;
  private ScrollView scrollView;
  private TextView rightText;
  private View postBoardView;
  private View selectBoardView;
  private View postBoardHint;
  private CYZSDraweeView boardIcon;
  private TextView boardName;
  private DraggableGridView imageGrid;
  ImageGridAdapter imageAdapter;
  private ViewStub dragTipStub;
  private View dragTipView;
  ImageView emotionImage;
  SmileyPicker smileyPicker;
  View maskView;
  View contentView;

  // Accessor for the listener classes of this package.
  static void access$6900(PostActivity activity, boolean isForward) {
    activity.loadBoards(isForward);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.post_lay);
    // Views must be bound before readIntentExtras sets texts and focus on them; threadId is read
    // there before initDraftHolder uses it, and restoreDraft needs both the holder and the type.
    initViews();
    readIntentExtras();
    initDraftHolder();
    restoreDraft();
    // false is the isForward flag handed on to the board-load callback.
    loadBoards(false);
  }

  private void initDraftHolder()
  {
    // For a new post threadId is null, the same null key that cacheDraftAndPost passes when it
    // stores a draft.
    this.draftHolder = DraftManager.getHolder(this.threadId);
  }

  private String getDraftKey(String prefix) {
    return DraftManager.getKey(prefix);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    this.canSaveDraft = true;
  }

  private void initViews() {
    this.rootLayout = ((ResizeRelativeLayout)findViewById(R.id.root_lay));
    this.titleView = ((TextView)findViewById(R.id.title_txt));
    this.rightText = ((TextView)findViewById(R.id.right_text));
    this.contentView = findViewById(R.id.content_lay);
    this.titleEdit = ((EditText)findViewById(R.id.post_title));

    this.textEdit = ((EditText)findViewById(R.id.post_text));
    this.scrollView = ((ScrollView)findViewById(R.id.scroll_main));
    this.postBoardView = findViewById(R.id.post_board);
    this.selectBoardView = findViewById(R.id.select_board);
    this.postBoardHint = findViewById(R.id.post_board_hint);
    this.boardIcon = ((CYZSDraweeView)findViewById(R.id.board_icon));
    this.boardName = ((TextView)findViewById(R.id.board_name));
    this.emotionImage = ((ImageView)findViewById(R.id.emotion_img));
    this.smileyPicker = ((SmileyPicker)findViewById(R.id.smiley_lay));
    this.maskView = findViewById(R.id.mask);
    this.imageGrid = ((DraggableGridView)this.rootLayout.findViewById(R.id.grid_image));

    // The stub stays uninflated until updateDragTip first needs the tip view.
    this.dragTipStub = ((ViewStub)this.rootLayout.findViewById(R.id.stub_drag));

    initImageGrid();
    this.rootLayout.setOnResizeListener(new RootResizeListener(this));

    this.emotionImage.setOnClickListener(new EmotionClickListener(this));

    this.maskView.setOnClickListener(new MaskClickListener(this));

    this.titleEdit.setOnClickListener(new PostTitleClickListener(this));

    this.titleEdit.setOnFocusChangeListener(new PostTitleFocusListener(this));

    this.textEdit.setOnFocusChangeListener(new PostTextFocusListener(this));
    this.textEdit.setOnClickListener(new PostTextClickListener(this));
    this.postBoardView.setOnClickListener(new PostBoardClickListener(this));
  }

  private void initImageGrid()
  {
    // The first adapter uses buildInitialGridItems while refreshImages uses buildGridItems; photos
    // is still empty here because the draft is restored later in onCreate.
    this.imageAdapter = new ImageGridAdapter(this, PhotoUtils.buildInitialGridItems(this.photos));

    this.imageGrid.setAdapter(this.imageAdapter);

    this.imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
    this.imageGrid.setOnRearrangeListener(new ImageRearrangeListener(this));
    this.imageGrid.setOnDragListener(new ImageDragListener(this));
    this.imageGrid.setOnDeleteListener(new ImageDeleteListener(this));
  }

  final void hideDragTip() {
    // Hides the tip only when it has been inflated and is showing (0 is View.VISIBLE, 8 is GONE).
    if ((this.dragTipView != null) && (this.dragTipView.getVisibility() == 0))
      this.dragTipView.setVisibility(8);
  }

  /**
   * Builds a new board popup on every call, with one row per loaded board, shows it under the
   * title bar and hides the keyboard. With no boards loaded yet, only the cancel button appears.
   */
  public void ensureDelegate()
  {
    View v = this.inflater.inflate(R.layout.post_board_type, null);
    LinearLayout container = (LinearLayout)v.findViewById(R.id.post_type_content);

    // -1 and -2 give a MATCH_PARENT width and a WRAP_CONTENT height.
    this.boardPopup = new PopupWindow(v, -1, -2);

    for (int i = 0; i < this.boards.size(); i++) {
      View item = this.inflater.inflate(R.layout.post_board_type_item, null);
      CYZSDraweeView icon = (CYZSDraweeView)item.findViewById(R.id.board_icon);
      TextView text = (TextView)item.findViewById(R.id.board_name);
      ImageLoadUtils.loadImageSized(((CYZSBoardPost)this.boards.get(i)).icon, icon, 0);
      text.setText(((CYZSBoardPost)this.boards.get(i)).name);
      container.addView(item);
      ((LinearLayout.LayoutParams)item.getLayoutParams()).height = ScreenUtils.dpToPx(50.0F);

      // Each row carries its CYZSBoardPost as the tag, so the shared click listener can tell which
      // board was picked.
      item.setTag(this.boards.get(i));

      item.setOnClickListener(new BoardItemClickListener(this));
    }
    v.findViewById(R.id.cancel_btn).setOnClickListener(new BoardCancelClickListener(this));

    this.boardPopup.setFocusable(true);
    this.boardPopup.setBackgroundDrawable(new ColorDrawable());

    // The -40dp vertical offset pulls the popup up over the bottom of the title view.
    this.boardPopup.showAsDropDown(this.titleView, 0, ScreenUtils.dpToPx(-40.0F));

    // Hides the keyboard from the field that takes input in this mode: the title for a new post,
    // the body for a reply.
    ImageLoadUtils.hideSoftInput(this, this.isNewPost ? this.titleEdit : this.textEdit);
  }

  private void loadBoards(boolean isForward) {
    // The controller is created on the first load and reused for later loads, including those made
    // through access$6900.
    if (this.boardController == null)
      this.boardController = BoardController.getInstance(this);
    this.boardController.fetchBoards(new LoadBoardsCallback(this, isForward));
  }

  @Override
  public boolean isPauseTracked()
  {
    return false;
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    // A missing type extra defaults to 1, so such an intent opens a new post.
    this.type = intent.getIntExtra("extra_type", 1);
    this.isBuyerShow = intent.getBooleanExtra("extra_is_buyer_show", false);
    this.replyTitle = intent.getStringExtra("extra_title");
    String boardId = intent.getStringExtra("extra_board_id");
    String boardName = intent.getStringExtra("extra_board_name");
    String boardImage = intent.getStringExtra("extra_board_icon");
    this.threadId = intent.getStringExtra("extra_thread_id");
    this.replyId = intent.getStringExtra("extra_reply_id");
    this.replyName = intent.getStringExtra("extra_reply_name");

    if (1 == this.type) {
      // With no board extras sent, the board id stays null, and updateBoard shows the
      // choose-a-board hint instead of a board row.
      this.selectedBoard = new CYZSBoardPost();
      this.selectedBoard.boardId = boardId;
      this.selectedBoard.name = boardName;
      this.selectedBoard.icon = boardImage;
      this.selectedBoard.isSelect = true;

      updateBoard(this.selectedBoard);

      this.rightText.setText(R.string.post);
      this.isNewPost = true;
      this.titleEdit.requestFocus();

      // The body starts unfocusable so the title keeps focus, and the smiley picker types into the
      // title.
      this.textEdit.setFocusable(false);
      this.textEdit.setFocusableInTouchMode(false);

      this.smileyPicker.setEditText(this.titleEdit);

      this.rightText.setOnClickListener(new SendPostClickListener(this));
    } else if (2 == this.type) {
      // Replies hide the board row and disable the title, which only shows the reply title as a
      // hint.
      this.postBoardView.setVisibility(8);
      this.titleView.setText(R.string.post_reply);
      this.rightText.setText(R.string.send);

      this.titleEdit.setFocusable(false);
      this.titleEdit.setEnabled(false);
      this.titleEdit.setHint("回复：" + this.replyTitle);
      this.isNewPost = false;

      this.textEdit.requestFocus();

      // A reply name of "0" means no one to mention, so the body hint is left blank; otherwise the
      // hint is the name after an @.
      if (!"0".equals(this.replyName)) {
        this.textEdit.setHint("@" + this.replyName);
      } else {
        this.textEdit.setHint("");
      }

      this.smileyPicker.setEditText(this.textEdit);

      this.rightText.setOnClickListener(new SendReplyClickListener(this));
    }
  }

  /**
   * Packs the mode, reply target, chosen board and a draft of the typed title, body, photos and
   * forum links into a bean; startPostFromProgress turns such a bean back into launch extras.
   * Board fields become empty strings when no board is selected.
   */
  public PostProgressBean reportPageDuration()
  {
    PostProgressBean b = new PostProgressBean();
    b.threadId = this.threadId;
    b.replyId = this.replyId;
    b.replyName = this.replyName;
    b.replyTitle = this.replyTitle;
    b.boardId = (this.selectedBoard == null ? "" : this.selectedBoard.boardId);
    b.boardName = (this.selectedBoard == null ? "" : this.selectedBoard.name);
    b.boardIcon = (this.selectedBoard == null ? "" : this.selectedBoard.icon);
    b.type = this.type;
    b.isBuyerShow = this.isBuyerShow;
    b.postDraft = new PostDraft();
    b.postDraft.setPostTitle(this.titleEdit.getText().toString());
    b.postDraft.setPostContent(this.textEdit.getText().toString());
    b.postDraft.setSelectPhotos(this.photos);
    b.postDraft.setPostForumLinks(this.forumLinks);
    return b;
  }

  public void updateBoard(CYZSBoardPost board) {
    // Replies show no board, so board changes are ignored.
    if (2 == this.type) {
      return;
    }
    // A board without an id counts as no board: the hint row and a fixed title text come back.
    if ((board == null) || (board.boardId == null)) {
      this.titleView.setText("\u53d1\u5e03\u5e16\u5b50");
      this.postBoardHint.setVisibility(0);
      this.selectBoardView.setVisibility(8);
    } else {
      this.titleView.setText(board.name);
      this.postBoardHint.setVisibility(8);
      this.selectBoardView.setVisibility(0);
      this.boardName.setText(board.name);
      // The icon is loaded only when the board has one, so an empty icon keeps whatever image the
      // view already shows.
      if (!TextUtils.isEmpty(board.icon))
        ImageLoadUtils.loadImageSized(board.icon, this.boardIcon, 200);
    }
  }

  final void adjustContentHeight()
  {
    // Pins the content to a fixed height so it no longer follows its layout weight;
    // resetContentWeight undoes this.
    this.contentView.setLayoutParams(new LinearLayout.LayoutParams(-1, this.maxHeight > 0 ? this.maxHeight : this.contentView.getHeight()));
  }

  final void resetContentWeight()
  {
    // Height 0 with weight 1 lets the content fill the vertical space the layout has left.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
    params.weight = 1.0F;
    this.contentView.setLayoutParams(params);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results with resultCode -1 (RESULT_OK) are handled; both request codes replace the
    // whole photo list with the returned image_list_back extra.
    if (-1 == resultCode)
      if (36 == requestCode) {
        this.photos.clear();
        this.photos.addAll((Collection<? extends PhotoItem>) data.getSerializableExtra("image_list_back"));
        refreshImages();
        // After a camera capture the editor opens on the newest photo, the last one in the list:
        // with 3 photos it gets position 2.
        if ((data.getBooleanExtra("is_camera", false)) && (this.photos.size() > 0))
          EditPhotoActivity.start(this, this.photos, this.photos.size() - 1, getDraftKey(this.threadId));
      }
      else if (39 == requestCode)
      {
        this.photos.clear();
        this.photos.addAll((Collection<? extends PhotoItem>) data.getSerializableExtra("image_list_back"));
        refreshImages();
      }
  }

  public void refreshImages()
  {
    // Each refresh builds a new adapter from photos, and the grid's child views are cleared before
    // it is set.
    this.imageAdapter = new ImageGridAdapter(this, PhotoUtils.buildGridItems(this.photos));

    this.imageGrid.removeAllViews();

    if (this.imageAdapter == null)
    {
      this.imageGrid.setAdapter(this.imageAdapter);
    }
    else
    {
      this.imageGrid.setAdapter(this.imageAdapter);
    }

    // Runs after every refresh so the tip can appear once the grid holds two or more photos.
    updateDragTip();
  }

  public ArrayList<PhotoItem> getPhotos() {
    return this.photos;
  }

  private void updateDragTip() {
    // The tip is shown at most once: the stored flag is set the first time more than one photo is
    // present, and after that this method does nothing.
    if (!AppConfig.getInstance().getBoolean("post_drag_image_tip", false)) {
      // dragTipView is cached so the stub is inflated only once, since a ViewStub cannot be
      // inflated twice.
      if (this.dragTipView == null) {
        this.dragTipView = this.dragTipStub.inflate();
        this.dragTipView.setOnClickListener(new DragTipClickListener(this));
      }

      if (this.photos.size() > 1) {
        this.dragTipView.setVisibility(0);
        AppConfig.getInstance().putBoolean("post_drag_image_tip", true);
      }
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();

    // Skipped while an image pick is under way, because canSaveDraft stays false until the next
    // onResume.
    if (this.canSaveDraft) {
      LogUtil.debug("---> onDestroy save draft");
      saveDraft();
    }
  }

  public void chooseImages() {
    // Clearing the flag keeps onDestroy from saving a draft while the chooser is in front.
    this.canSaveDraft = false;
    MultiImageChooser.start(this, this.photos, getDraftKey(this.threadId));
  }

  public void editPhoto(int position) {
    EditPhotoActivity.start(this, this.photos, position, getDraftKey(this.threadId));
  }

  public void restoreDraft() {
    // The title is restored only for new posts, since replies keep a disabled title; saved photos
    // and forum links are appended to the current lists.
    PostDraft draft = this.draftHolder.read();

    if (draft != null) {
      if (this.type == 1) {
        this.titleEdit.setText(draft.getPostTitle());
        this.titleEdit.setSelection(draft.getPostTitle().length());
      }

      this.textEdit.setText(draft.getPostContent());
      this.textEdit.setSelection(draft.getPostContent().length());

      if ((draft.getSelectPhotos() != null) && (draft.getSelectPhotos().size() > 0)) {
        this.photos.addAll(draft.getSelectPhotos());
      }

      // The grid is rebuilt even when the draft has no photos, which also runs updateDragTip.
      refreshImages();

      if ((draft.getPostForumLinks() != null) && (draft.getPostForumLinks().size() > 0))
        this.forumLinks.addAll(draft.getPostForumLinks());
    }
  }

  public void saveDraft()
  {
    // The draft is written on the shared AppContext executor rather than on the calling thread;
    // SaveDraftTask is given this activity.
    AppContext.EXECUTOR.execute(new SaveDraftTask(this));
  }

  /**
   * Opens the editor in the given mode with an optional board; the buyer-show flag is always false
   * here.
   */
  public static void startPost(Context context, int type, CYZSBoard board) {
    Intent intent = new Intent(context, PostActivity.class);
    intent.putExtra("extra_type", type);
    intent.putExtra("extra_is_buyer_show", false);
    if (board != null) {
      intent.putExtra("extra_board_name", board.name);
      intent.putExtra("extra_board_id", board.boardId);
      intent.putExtra("extra_board_icon", board.image);
    }
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
    // started from a context that is not an Activity.
    if (!(context instanceof Activity)) {
      intent.setFlags(268435456);
    }
    context.startActivity(intent);
  }

  public static void startBuyerShowPost(Context context, CYZSBoard board) {
    Intent intent = new Intent(context, PostActivity.class);
    // Buyer-show posts are always new posts (type 1).
    intent.putExtra("extra_type", 1);
    intent.putExtra("extra_is_buyer_show", true);
    if (board != null) {
      intent.putExtra("extra_board_name", board.name);
      intent.putExtra("extra_board_id", board.boardId);
      intent.putExtra("extra_board_icon", board.image);
    }

    context.startActivity(intent);
  }

  public static void startPostForResult(Activity activity, int type, CYZSBoard board, int requestCode) {
    Intent intent = new Intent(activity, PostActivity.class);
    intent.putExtra("extra_type", type);
    if (board != null) {
      intent.putExtra("extra_board_name", board.name);
      intent.putExtra("extra_board_id", board.boardId);
      // The board's icon is preferred, and its image is the fallback when the icon is empty.
      if (!TextUtils.isEmpty(board.icon))
        intent.putExtra("extra_board_icon", board.icon);
      else {
        intent.putExtra("extra_board_icon", board.image);
      }
    }
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Passes the thread and reply target; the caller supplies the type, and readIntentExtras treats
   * 2 as a reply.
   */
  public static void startReply(Context context, int type, String title, String threadId, String replyId, String replyName) {
    Intent intent = new Intent(context, PostActivity.class);
    intent.putExtra("extra_type", type);
    intent.putExtra("extra_title", title);
    intent.putExtra("extra_thread_id", threadId);
    intent.putExtra("extra_reply_id", replyId);
    intent.putExtra("extra_reply_name", replyName);
    if (!(context instanceof Activity)) {
      intent.setFlags(268435456);
    }
    context.startActivity(intent);
  }

  public static void startPostFromProgress(Context context, PostProgressBean bean) {
    Intent intent = new Intent(context, PostActivity.class);
    // Rebuilds launch extras from a bean made by reportPageDuration, so the editor reopens in the
    // same mode with the same board, target and buyer-show flag; the bean's postDraft is not put
    // in the intent.
    intent.putExtra("extra_type", bean.type);
    intent.putExtra("extra_board_id", bean.boardId);
    intent.putExtra("extra_board_icon", bean.boardIcon);
    intent.putExtra("extra_board_name", bean.boardName);

    if (1 == bean.type) {
      // The title extra is the board name for a new post and the reply title otherwise.
      intent.putExtra("extra_title", bean.boardName);
    } else {
      intent.putExtra("extra_title", bean.replyTitle);
    }

    intent.putExtra("extra_thread_id", bean.threadId);
    intent.putExtra("extra_reply_id", bean.replyId);
    intent.putExtra("extra_reply_name", bean.replyName);
    intent.putExtra("extra_is_buyer_show", bean.isBuyerShow);

    if (!(context instanceof Activity)) {
      intent.setFlags(268435456);
    }
    context.startActivity(intent);
  }

  public static void cacheDraftAndPost(Context context, String title, String content, ArrayList<String> imagePaths) {
    // More than 4 image paths is refused with a toast and nothing is saved; a null or empty list
    // saves a draft with no photos.
    if ((imagePaths != null) && (imagePaths.size() > 4)) {
      ImageLoadUtils.showToast(R.string.evaluate_upload_photos_at_most);
      return;
    }

    // The draft goes to the null-key holder, the same key a new post without a thread id reads in
    // initDraftHolder. The type 1 editor is then opened with no board, so the user still has to
    // choose one.
    DraftHolder draftHolder = DraftManager.getHolder(null);
    PostDraft postDraft = new PostDraft();
    postDraft.setPostTitle(title);
    postDraft.setPostContent(content);
    ArrayList<PhotoItem> images = new ArrayList<>();
    if ((imagePaths != null) && (imagePaths.size() > 0)) {
      for (int i = 0; i < imagePaths.size(); i++) {
        images.add(new PhotoItem((String)imagePaths.get(i)));
      }
    }

    postDraft.setSelectPhotos(images);
    DraftManager.saveDraft(draftHolder, postDraft);

    startPost(context, 1, null);
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    // The reference is dropped once the popup is dismissed, so a later check sees no open popup.
    if ((this.boardPopup != null) && (this.boardPopup.isShowing())) {
      this.boardPopup.dismiss();
      this.boardPopup = null;
    }
  }
}
