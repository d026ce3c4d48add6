/*
 * Sticker editor layout: stickers are MaterialStickerView children drawn over a separately bound
 * background ImageView, and stickerViews holds them in drawing order, bottom first.
 * dispatchTouchEvent selects the topmost sticker under the finger or clears the selection.
 * selectIndex and refreshButtons then dim unselected stickers and enable or disable the layer,
 * copy and delete buttons. Edits push a StyListWorkSetup onto undoStack with a status code (0
 * restore state, 1 restore deleted, 2 remove added, 3 reverse layer move, 4 restore background)
 * that undo replays. bindBackgroundView and bindButtons must run before loading or touching,
 * because the views they store are used without null checks. Drafts are stored as Gson JSON in
 * preferences under "issue_" plus an id.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.stylist.Material;
import com.dralalio.app.android.bean.stylist.PreMaterial;
import com.dralalio.app.android.bean.stylist.StyListWorkSetup;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.stylist.dialog.MaterialPickerDialog;
import com.dralalio.app.android.ui.page.stylist.dialog.OnMaterialSelectListener;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * 贴纸视图
 */
public class StyListCreateWorkLay extends FrameLayout implements OnMaterialSelectListener {
    private Context context;

    /**
     * Kept in the same order as the child views, where later children draw on top, so the last
     * entry is the topmost sticker. Layer moves and restores rebuild the children from this list.
     */
    ArrayList<MaterialStickerView> stickerViews = new ArrayList<>();
    /**
     * Index into stickerViews, or -1 when nothing is selected. selectIndex reads this field rather
     * than its argument to set the copy and delete buttons, so callers assign it first.
     */
    int selectedIndex = -1; //被选定的贴纸index
    ImageView backgroundView; //背景view
    /**
     * Starts as an empty Material. loadBackground replaces it only with non-null objects.
     */
    private Material backgroundMaterial = new Material(); //背景

    private MaterialPickerDialog callback;

    private View undoButton;
    private View forwardButton;
    private View backwardButton;
    private View copyButton;
    private View deleteButton;
    private View emptyHint;

    /**
     * Undo history, oldest first; undo always takes the newest entry from the end.
     */
    private LinkedList<StyListWorkSetup> undoStack = new LinkedList<>();
    /**
     * Set on ACTION_DOWN when the touch hits a sticker or the focused sticker's handles. Read on
     * ACTION_UP or ACTION_CANCEL to decide whether to clear the selection.
     */
    private boolean touchingSticker;

    public StyListCreateWorkLay(Context context) {
        this(context, null);
    }

    public StyListCreateWorkLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setCallback(MaterialPickerDialog callback) {
        this.callback = callback;
    }

    public String getBackgroundMaterialId() {
        return backgroundMaterial == null ? "" : backgroundMaterial.materialId;
    }

    /**
     * 载入预贴纸
     *
     * @param materials 预贴纸
     */

    public void loadPreMaterials(ArrayList<Material> materials) {
        // A null or empty list shows the empty hint and adds nothing, so emptyHint must already be
        // bound.
        if (materials == null || materials.isEmpty()) {
            emptyHint.setVisibility(VISIBLE);
        } else {
            emptyHint.setVisibility(GONE);
            for (Material material : materials) {
                // A non-positive scale falls back to 1.0. Otherwise it is multiplied by screen
                // width / 750, e.g. scale 2 on a 1080-pixel-wide screen becomes 2 * 1080 / 750 =
                // 2.88.
                if (material.scale <= 0) {
                    material.scale = 1.0f;
                } else {
                    material.scale = material.scale * AppContext.getScreenWidth() / 750.0f;
                }
                // Incoming x and y are read as percentages; a value outside 0 to 100 is replaced
                // by 50.
                material.percentX = material.x;
                material.percentY = material.y;
                if (material.percentX < 0 || material.percentX > 100) {
                    material.percentX = 50;
                }
                if (material.percentY < 0 || material.percentY > 100) {
                    material.percentY = 50;
                }
                // Both axes are scaled by the screen width, and the result is the sticker's
                // top-left corner. Example: width 1080, percentX 50 and material width 200 give x
                // = 540 - 100 = 440.
                material.x = AppContext.getScreenWidth() * material.percentX / 100 - material.width / 2;
                material.y = AppContext.getScreenWidth() * material.percentY / 100 - material.height / 2;
                // Marked as preset, so addSticker records no undo entry for it, and
                // hasEditedContent and saveDraft do not count it as a user edit.
                material.isPre = true;
                addSticker(material);
            }

            // Posts a MaterialLoadCheckTask for these materials to run after 8 seconds.
            postDelayed(new MaterialLoadCheckTask(this, materials), 8 * 1000);
        }
    }

    /**
     * 添加贴纸
     *
     * @param material 贴纸对象
     */
    public void addSticker(Material material) {
        MaterialStickerView stickerView = new MaterialStickerView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        stickerView.setMaterial(material);
        // The new view goes on top of the children and at the end of stickerViews, keeping list
        // and child order aligned.
        addView(stickerView, layoutParams);
        stickerViews.add(stickerView);

        loadStickerImage(material, stickerView, true);

        // Only user-added stickers record a status 2 entry, whose undo removes the sticker at this
        // index. The index comes from stickerViews, so the view must be added to the list first.
        if (!material.isPre) {
            pushStickerSetup(2, stickerView);
        }

        // The sticker count changed, so the arrow buttons are refreshed, but only while a sticker
        // is selected.
        if (selectedIndex != -1) {
            refreshButtons();
        }
    }


    /**
     * 加载贴纸
     */
    public void loadStickerImage(final Material material, final MaterialStickerView stickerView, final boolean center) {
        // Initialises the shared ImageLoader on first use, then requests
        // AppSettings.backupApiBaseUrl plus material.image. The listener receives this layout, the
        // view, the material and the center flag.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoadUtils.initImageLoader(getContext()); //若ImageLoader未初始化，调用此方法
        }
        ImageLoader.getInstance().loadImage(AppSettings.backupApiBaseUrl + material.image, new StickerImageLoadListener(this, stickerView, material, center));
    }


    /**
     * 创建回调对象
     *
     * @return 回调对象
     */
    StickerRemoveListener createLoadCallback() {
        // Each call returns a new StickerRemoveCallback tied to this layout.
        return new StickerRemoveCallback(this);
    }

    /**
     * 绑定背景view
     *
     * @param backgroundView 背景view
     */

    public void bindBackgroundView(View backgroundView,View emptyHint) {
        // The cast requires the passed background view to be an ImageView.
        this.backgroundView = (ImageView) backgroundView;
        this.emptyHint = emptyHint;
    }


    /**
     * 绑定按钮
     *
     * @param undoButton     撤销
     * @param forwardButton  前移
     * @param backwardButton 后移
     * @param copyButton     复制
     * @param deleteButton   删除
     */
    public void bindButtons(View undoButton, View forwardButton, View backwardButton, View copyButton, View deleteButton) {
        this.undoButton = undoButton;
        this.forwardButton = forwardButton;
        this.backwardButton = backwardButton;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;

        undoButton.setOnClickListener(new PublishClickListener(this));
        forwardButton.setOnClickListener(new FirstToolClickListener(this));
        backwardButton.setOnClickListener(new SecondToolClickListener(this));
        copyButton.setOnClickListener(new ThirdToolClickListener(this));
        deleteButton.setOnClickListener(new FourthToolClickListener(this));
    }

    /**
     * 撤销
     */
    public void undo() {
        // With nothing to undo, the button is only dimmed to 0.3 alpha and made unclickable.
        if (undoStack.isEmpty()) {
            undoButton.setAlpha(0.3f);
            undoButton.setClickable(false);
        } else {
            // An entry with a negative setupIndex is removed but neither applied nor reported.
            StyListWorkSetup setup = undoStack.pollLast();
            if (setup != null && setup.setupIndex >= 0) {
                reportEvent("8");

                switch (setup.status) {
                    case 0: { //恢复贴纸原先的状态
                        // Status 0: selects the sticker at the recorded index and gives it back
                        // the saved material snapshot. An index past the current list is ignored.
                        if (setup.setupIndex < stickerViews.size()) {
                            selectedIndex = setup.setupIndex;
                            selectIndex(setup.setupIndex);
                            refreshButtons();
                            stickerViews.get(setup.setupIndex).updateMaterial(setup.material);
                        }
                    }
                    break;

                    case 1: { //恢复被删除的贴纸
                        // Status 1: the restored view is inserted at its old index, or appended
                        // when that index is now past the end. All children are then removed and
                        // re-added from stickerViews so that drawing order matches the list.
                        removeAllViews();
                        MaterialStickerView stickerView = new MaterialStickerView(context);
                        LayoutParams layoutParams = new LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT);
                        stickerView.setMaterial(setup.material);
                        stickerView.setLayoutParams(layoutParams);
                        loadStickerImage(setup.material, stickerView, false);
                        if (setup.setupIndex >= stickerViews.size()) {
                            stickerViews.add(stickerView);
                        } else {
                            stickerViews.add(setup.setupIndex, stickerView);
                        }
                        for (MaterialStickerView view : stickerViews) {
                            addView(view);
                        }
                        selectedIndex = setup.setupIndex;
                        selectIndex(setup.setupIndex);
                        refreshButtons();
                    }
                    break;

                    case 2: { //移除新添加的贴纸
                        // Status 2: removes both the child view and the list entry at the recorded
                        // index, then clears the selection.
                        if (setup.setupIndex < stickerViews.size()) {
                            removeView(stickerViews.get(setup.setupIndex));
                            stickerViews.remove(setup.setupIndex);
                            clearSelection();
                        }
                    }
                    break;

                    case 3: { //反向移动图层
                        // Status 3 holds the index after the move, so undo selects the sticker
                        // there and moves it the opposite way. placeStatus 0 (moved forward) is
                        // undone with moveSticker(1), and placeStatus 1 with moveSticker(0).
                        if (setup.placeStatus == 0) {
                            selectedIndex = setup.setupIndex;
                            selectIndex(selectedIndex);
                            refreshButtons();
                            moveSticker(1);
                        } else {
                            selectedIndex = setup.setupIndex;
                            selectIndex(selectedIndex);
                            refreshButtons();
                            moveSticker(0);
                        }
                    }
                    break;

                    case 4: { //恢复背景
                        // Status 4: reloads the background backup taken in onMaterialSelected
                        // before the change.
                        loadBackground(setup.material);
                    }
                    break;
                }
            }
            // Dims and disables the button once the last entry has been used.
            if (undoStack.isEmpty()) {
                undoButton.setAlpha(0.3f);
                undoButton.setClickable(false);
            }
        }
    }

    /**
     * Records the sticker's current list index and material.copy() rather than the live material.
     * A view not found in stickerViews, or one with no material, records nothing.
     */
    public void pushStickerSetup(int status, MaterialStickerView stickerView) {
        int index = stickerViews.indexOf(stickerView);
        if (index >= 0) {
            MaterialStickerView mv = stickerViews.get(index);
            Material material = mv.getMaterial();
            if (material != null) {
                StyListWorkSetup setup = new StyListWorkSetup();
                setup.material = material.copy();
                setup.status = status;
                setup.setupIndex = index;
                undoStack.add(setup);
                undoButton.setAlpha(1);
                undoButton.setClickable(true);
            }
        }
    }

    public void pushPlaceSetup(int status, int placeStatus) {
        StyListWorkSetup setup = new StyListWorkSetup();
        setup.status = status;
        // Uses the current selectedIndex, so moveForward and moveBackward call this after
        // moveSticker to store the index the sticker ended at.
        setup.setupIndex = selectedIndex;
        setup.placeStatus = placeStatus;
        undoStack.add(setup);
        undoButton.setAlpha(1);
        undoButton.setClickable(true);
    }

    /**
     * Stores the material as given, without copying; onMaterialSelected passes a separate backup
     * object.
     */
    public void pushMaterialSetup(int status, Material material) {
        StyListWorkSetup setup = new StyListWorkSetup();
        setup.status = status;
        setup.material = material;
        undoStack.add(setup);
        undoButton.setAlpha(1);
        undoButton.setClickable(true);
    }


    public void reset() {
        selectedIndex = -1;
        clearSelection();
    }

    /**
     * Toggles mirroring on the selected sticker, and does nothing when no valid sticker is
     * selected.
     */
    public void pauseSelected() {
        if (selectedIndex >= 0 && selectedIndex < stickerViews.size()) {
            MaterialStickerView stickerView = stickerViews.get(selectedIndex);
            stickerView.toggleMirror();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Selection logic runs only when stickers exist. The event is still passed to super in
        // every case, so the sticker views receive it too.
        if (!stickerViews.isEmpty()) {
            int action = ev.getAction();
            float x = ev.getX();
            float y = ev.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // A down on the focused sticker's rotate or delete handle keeps the current
                    // selection. Otherwise the topmost sticker under the point is selected.
                    if (hitTestFocused(x, y)) {
                        touchingSticker = true;
                    } else {
                        touchingSticker = selectStickerAt(x, y);
                    }
                }
                break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    boolean hasMoved = false;
                    if (selectedIndex >= 0 && selectedIndex < stickerViews.size()) {
                        MaterialStickerView stickerView = stickerViews.get(selectedIndex);
                        hasMoved = stickerView.isMoved();
                    }

                    // The selection is cleared only when the down missed every sticker and the
                    // selected sticker has not moved.
                    if (!touchingSticker && !hasMoved) {
                        clearSelection();
                    }
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 查找某个坐标是否在某个贴纸中,若是，选定该贴纸
     *
     * @param x X坐标
     * @param y Y坐标
     * @return 是否有找到
     */
    public boolean selectStickerAt(float x, float y) {
        int size = stickerViews.size();
        boolean find = false;
        // Searches from the end of the list, the top of the drawing order, so overlapping stickers
        // resolve to the one drawn on top. The selection is left unchanged when nothing is hit.
        for (int index = size - 1; index >= 0; --index) {
            MaterialStickerView stickerView = stickerViews.get(index);
            if (stickerView.isPointInSticker(x, y)) {
                find = true;
                this.selectedIndex = index;
                selectIndex(index);
                refreshButtons();
                break;
            }
        }
        return find;
    }

    /**
     * 刷新UI
     */
    final void refreshButtons() {
        int count = stickerViews.size();
        // Button 0 (forward) needs a higher index to exist and button 1 (backward) a lower one.
        // With 3 stickers, index 0 enables only forward, index 2 only backward and index 1 both; a
        // single sticker or no selection disables both.
        if (count == 1 || selectedIndex == -1) {
            setArrowEnabled(0, false);
            setArrowEnabled(1, false);
        } else if (selectedIndex == 0) {
            setArrowEnabled(0, true);
            setArrowEnabled(1, false);
        } else if (selectedIndex == count - 1) {
            setArrowEnabled(0, false);
            setArrowEnabled(1, true);
        } else {
            setArrowEnabled(0, true);
            setArrowEnabled(1, true);
        }
    }

    /**
     * 判断是否在某个贴纸点击该旋转/删除区
     *
     * @param x X坐标
     * @param y Y坐标
     * @return 是否有命中
     */
    private boolean hitTestFocused(float x, float y) {
        boolean result = false;
        for (MaterialStickerView stickerView : stickerViews) {
            // Only the first focusable sticker is tested, and the loop stops there; selectIndex
            // makes at most the selected sticker focusable.
            if (stickerView.isFocusable()) {
                result = stickerView.isOnRotateHandle(x, y) || stickerView.isOnDeleteHandle(x, y);
                break;
            }
        }
        return result;
    }

    void selectIndex(int index) {
        int size = stickerViews.size();
        for (int i = 0; i < size; ++i) {
            MaterialStickerView stickerView = stickerViews.get(i);
            // With a selection, the chosen sticker is focusable, editable and opaque, while the
            // others drop to half alpha. With -1, all stickers are opaque and none is editable.
            if (index != -1) {
                if (i == index) {
                    stickerView.setFocusable(true);
                    stickerView.setAlpha(1.0f);
                    stickerView.setEditable(true);
                } else {
                    stickerView.setFocusable(false);
                    stickerView.setAlpha(0.5f);
                    stickerView.setEditable(false);
                }
            } else {
                stickerView.setFocusable(false);
                stickerView.setAlpha(1.0f);
                stickerView.setEditable(false);
            }
        }

        // Copy and delete follow the selectedIndex field, not the index argument.
        if (selectedIndex < 0) {
            copyButton.setAlpha(0.3f);
            copyButton.setClickable(false);
            deleteButton.setAlpha(0.3f);
            deleteButton.setClickable(false);
        } else {
            copyButton.setAlpha(1f);
            copyButton.setClickable(true);
            deleteButton.setAlpha(1f);
            deleteButton.setClickable(true);
        }
    }


    /**
     * 上移
     */
    public void moveForward() {
        // Moves the sticker up one layer first, then records the move with its new index for undo.
        moveSticker(0);
        pushPlaceSetup(3, 0);
    }

    /**
     * 下移
     */
    public void moveBackward() {
        moveSticker(1);
        pushPlaceSetup(3, 1);
    }

    /**
     * 移动View
     *
     * @param direction 移动状态 0为上移，1为下移
     */
    private void moveSticker(int direction) {
        // An empty list just resets the selection, and with nothing selected the call does
        // nothing.
        if (stickerViews.isEmpty()) {
            selectedIndex = -1;
            refreshButtons();
        } else if (selectedIndex != -1) {
            int origin = selectedIndex;
            switch (direction) {
                case 0: {
                    // Moving forward from the last position clears the selection and leaves the
                    // order unchanged. Otherwise the sticker swaps with its neighbour, e.g. index
                    // 1 of 3 swaps with 2.
                    ++selectedIndex;
                    if (selectedIndex >= stickerViews.size()) {
                        selectedIndex = -1;
                        refreshButtons();
                        return;
                    } else {
                        Collections.swap(stickerViews, origin, selectedIndex);
                    }
                }
                break;
                case 1: {
                    --selectedIndex;
                    if (selectedIndex < 0) {
                        selectedIndex = -1;
                        refreshButtons();
                        return;
                    } else {
                        Collections.swap(stickerViews, origin, selectedIndex);
                    }
                }
                break;
            }
            refreshButtons();
            // The swap changed only the list, and child order decides what is drawn on top, so all
            // children are removed and re-added in list order.
            removeAllViews();
            for (MaterialStickerView stickerView : stickerViews) {
                addView(stickerView);
            }
        }
    }


    /**
     * 上一个和下一个按钮是否可用
     *
     * @param which   哪个按钮
     * @param enabled 是否可用
     */
    private void setArrowEnabled(int which, boolean enabled) {
        // which 0 is the forward button and 1 the backward button. A disabled button is dimmed to
        // 0.3 alpha and made unclickable.
        switch (which) {
            case 0:
                if (enabled) {
                    forwardButton.setClickable(true);
                    forwardButton.setAlpha(1);
                } else {
                    forwardButton.setClickable(false);
                    forwardButton.setAlpha(0.3f);
                }
                break;

            case 1:
                if (enabled) {
                    backwardButton.setClickable(true);
                    backwardButton.setAlpha(1);
                } else {
                    backwardButton.setClickable(false);
                    backwardButton.setAlpha(0.3f);
                }
                break;
        }
    }

    @Override
    public void onMaterialSelected(Material material) {
        if (emptyHint.getVisibility() == VISIBLE) {
            emptyHint.setVisibility(GONE);
        }
        // groupType 1 is a background. The current background is backed up, by copy() or field by
        // field when copy() returns null, pushed as a status 4 entry, and then replaced.
        if (material.groupType == 1) {
            Material backupBgMaterial = backgroundMaterial.copy();
            if (backupBgMaterial == null) {
                backupBgMaterial = new Material();
                backupBgMaterial.groupType = 1;
                backupBgMaterial.image = backgroundMaterial.image;
                backupBgMaterial.materialId = backgroundMaterial.materialId;
                backupBgMaterial.goodsId = backgroundMaterial.goodsId;
                backupBgMaterial.x = backgroundMaterial.x;
                backupBgMaterial.y = backgroundMaterial.y;
            }
            pushMaterialSetup(4, backupBgMaterial);
            loadBackground(material);
        } else {
            // Any other type becomes a new centred sticker at scale 1. Example: screen width 1080
            // and material width 200 give x = 540 - 100 = 440. isPre false makes addSticker record
            // an undo entry.
            Material stickerMaterial = new Material();
            stickerMaterial.materialId = material.materialId;
            stickerMaterial.image = material.image;
            stickerMaterial.width = material.width;
            stickerMaterial.height = material.height;
            stickerMaterial.goodsId = material.goodsId;
            stickerMaterial.scale = 1.0f;
            stickerMaterial.percentX = 50;
            stickerMaterial.percentY = 50;
            stickerMaterial.x = AppContext.getScreenWidth() / 2 - material.width / 2;
            stickerMaterial.y = AppContext.getScreenWidth() / 2 - material.height / 2;
            stickerMaterial.isPre = false;
            addSticker(stickerMaterial);
        }
    }

    /**
     * 加载背景
     *
     * @param backgroundMaterial 背景图片
     */
    public void loadBackground(final Material backgroundMaterial) {
        // A null background only passes an empty filter key to the callback; the stored background
        // and the image view stay as they are.
        if (backgroundMaterial == null) {
            if (callback != null) {
                callback.setFilterKey("", false);
            }
        } else {
            if (emptyHint.getVisibility() == VISIBLE) {
                emptyHint.setVisibility(GONE);
            }
            // Keeps a copy of the material, or a field-by-field rebuild when copy() returns null.
            // Its materialId is then passed to the callback.
            this.backgroundMaterial = backgroundMaterial.copy();
            if (this.backgroundMaterial == null) {
                this.backgroundMaterial = new Material();
                this.backgroundMaterial.groupType = 1;
                this.backgroundMaterial.image = backgroundMaterial.image;
                this.backgroundMaterial.materialId = backgroundMaterial.materialId;
                this.backgroundMaterial.goodsId = backgroundMaterial.goodsId;
                this.backgroundMaterial.x = backgroundMaterial.x;
                this.backgroundMaterial.y = backgroundMaterial.y;
            }
            if (callback != null) {
                callback.setFilterKey(this.backgroundMaterial.materialId, false);
            }
            // An empty image or the literal "无背景" value clears the background view instead of
            // loading an image.
            if (TextUtils.isEmpty(this.backgroundMaterial.image) || "无背景".equals(this.backgroundMaterial.image)) {
                backgroundView.setImageBitmap(null);
            } else {
                if (!ImageLoader.getInstance().isInited()) {
                    ImageLoadUtils.initImageLoader(getContext()); //若ImageLoader未初始化，调用此方法
                }
                ImageLoader.getInstance().loadImage(AppSettings.backupApiBaseUrl + this.backgroundMaterial.image, new MaterialImageLoadListener(this));
            }
        }
    }

    /**
     * 有没有产生任何编辑？
     *
     * @return 若有，返回true
     */
    public boolean hasEditedContent() {
        boolean result = false;
        // Counts as edited when the background has a real image (not empty and not "无背景"), or when
        // any sticker is not preset.
        if (backgroundMaterial == null || TextUtils.isEmpty(backgroundMaterial.image) || "无背景".equals(backgroundMaterial.image)) {
            for (MaterialStickerView stickerView : stickerViews) {
                Material material = stickerView.getMaterial();
                if (material != null && !material.isPre) {
                    result = true;
                    break;
                }
            }
        } else {
            result = true;
        }
        return result;
    }


    /**
     * 获取全部图层
     *
     * @return 图层数组
     */
    public ArrayList<Material> getAllMaterials() {
        ArrayList<Material> result = new ArrayList<>();
        // The background comes first when it has a real image, then the stickers from bottom to
        // top.
        if (backgroundMaterial != null && !TextUtils.isEmpty(backgroundMaterial.image) && !"无背景".equals(backgroundMaterial.image)) {
            Material material = backgroundMaterial;
            result.add(material);
        }
        for (MaterialStickerView stickerView : stickerViews) {
            Material material = stickerView.getMaterial();
            if (material != null) {
                result.add(material);
            }
        }
        return result;
    }

    /**
     * 选定取消
     */
    public void clearSelection() {
        // Resets the field before selectIndex, because selectIndex reads the field to set the copy
        // and delete buttons.
        selectedIndex = -1;
        selectIndex(selectedIndex);
        refreshButtons();
    }


    /**
     * 保存编辑中的草稿
     *
     * @param groupId 草稿对象
     * @param id      草稿key后缀
     */
    public void saveDraft(PreMaterial groupId, String id) {
        // groupId is the draft object. Its materials list is cleared and refilled with every
        // sticker's material in layer order.
        if (groupId != null) {
            groupId.materials.clear();
            boolean hasMaterial = false;
            for (MaterialStickerView stickerView : stickerViews) {
                Material material = stickerView.getMaterial();
                if (material != null) {
                    groupId.materials.add(material);
                    if (!material.isPre) {
                        hasMaterial = true;
                    }
                }
            }
            // With only preset stickers and no real background image, the stored draft is cleared
            // instead of written.
            if (!hasMaterial && (backgroundMaterial == null || TextUtils.isEmpty(backgroundMaterial.image) || "无背景".equals(backgroundMaterial.image))) {
                clearDraft(id);
            } else {
                groupId.materialBg = backgroundMaterial;
                Gson gson = new Gson();
                String works = null;
                // A serialization error is logged and leaves works null, so nothing is stored and
                // no toast appears.
                try {
                    works = gson.toJson(groupId, PreMaterial.class);
                } catch (Exception e) {
                    LogUtil.info("存入失败" + e.getMessage());
                }
                LogUtil.info("---StyListCreateWorkLay--saveDraft------" + works);
                if (!TextUtils.isEmpty(works)) {
                    // Key is "issue_" plus id, the same key loadDraft and clearDraft use.
                    PrefsUtils.putString("issue_" + id, works);
                    ImageLoadUtils.showToast("已存入草稿!");
                }
            }
        }
    }

    /**
     * 载入草稿
     *
     * @return 作品草稿
     */
    public PreMaterial loadDraft(String id) {
        // Returns null when the stored value is missing or empty, or when parsing fails.
        String works = PrefsUtils.getStringOrDefault("issue_" + id, "");
        PreMaterial result = null;
        if (!TextUtils.isEmpty(works)) {
            Gson gson = new Gson();
            try {
                result = gson.fromJson(works, PreMaterial.class);
            } catch (Exception e) { //解析失败
            }
        }
        return result;
    }

    public void clearDraft(String id) {
        String works = PrefsUtils.getStringOrDefault("issue_" + id, "");
        if (!TextUtils.isEmpty(works)) {
            // Clearing writes an empty string instead of removing the key, and loadDraft treats
            // that as no draft.
            PrefsUtils.putString("issue_" + id, "");
        }
    }

    void reportEvent(String id) {
        // Passes 236 and the given id to the statistics controller; undo passes "8".
        StatisticsController.getInstance(getContext()).statClickDefault(236, id, "");
    }
}
