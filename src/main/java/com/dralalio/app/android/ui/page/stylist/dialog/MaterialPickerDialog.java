/*
 * Bottom dialog in which a cover flow picks a material group and a paged grid shows that group's
 * materials, with an optional subgroup list beside it. Group changes arrive through the cover-flow
 * listeners or setGroups and go to selectGroup. selectGroup saves the old group's page and
 * restores or fetches the new one, using two caches keyed by group position and subgroup index.
 * loadMaterials asks StylistApi for one page, and MaterialListCallback writes the reply back into
 * page, loading, noMoreData, emptyView and materialAdapter. ScrollLoadListener asks for the next
 * page near the grid's end. setGroups must come first, since it builds the adapters the other
 * steps use.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.Material;
import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.bean.stylist.MaterialGroup.MaterialSubGroup;
import com.dralalio.app.android.bean.stylist.MaterialList;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.ui.LoadingDialog;
import com.dralalio.app.android.ui.page.stylist.view.DividerGridItemDecoration;
import com.dralalio.app.android.widget.BooleanCallback;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.RecyclerViewWithSlideListener;
import com.dralalio.app.android.widget.fancy.FancyCoverFlow;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;

import java.util.ArrayList;

public class MaterialPickerDialog extends Dialog implements BooleanCallback {


    /**
     * Latest scroll state of the material grid, written by ScrollLoadListener and read there so
     * that loading happens only when the grid is idle.
     */
    int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Positions in this list are the keys used by selectedGroup, materialCache and pageIndexCache.
     */
    ArrayList<MaterialGroup> groups = new ArrayList<>();

    /**
     * Material lists keyed first by group position, then by the group's currentSubGroupIndex; the
     * same list object is handed to materialAdapter. A missing entry means the subgroup was never
     * requested, which makes selectGroup fetch it. An empty entry is shown as empty.
     */
    private SparseArray<SparseArray<ArrayList<Material>>> materialCache;
    /**
     * Next page to request for each group and subgroup. It is saved when a group is left and
     * restored into page when the group is shown again.
     */
    private SparseArray<SparseIntArray> pageIndexCache;

    Context context;
    private Resources resources;

    private FancyCoverFlow coverFlow;
    RecyclerViewWithSlideListener materialList;
    private CYZSRecyclerView subGroupList;
    OnMaterialSelectListener listener;
    private TextView nameText;
    private TextView enNameText;
    MaterialAdapter materialAdapter;
    SubGroupAdapter subGroupAdapter;

    private int coverItemWidth;
    int centerWidth;
    int sideWidth;
    int centerMargin;
    int itemSize;
    private int itemPadding;

    com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    /**
     * Next page to request, starting at 1. Only a successful reply advances it, and a value of -1
     * makes loadMaterials do nothing.
     */
    int page = 1;
    private int pageSize = 20;

    /**
     * Position in groups of the shown group. It is -1 after setGroups, so the first selectGroup
     * has no previous group to save.
     */
    int selectedGroup;
    /**
     * True from the moment loadMaterials sends a request until its callback returns; this keeps a
     * second request from going out meanwhile.
     */
    boolean loading;
    /**
     * Set once a later page comes back empty; cleared whenever a group is selected or reloaded.
     */
    boolean noMoreData;
    private LoadingDialog loadingDialog;
    String filterKey;
    /**
     * Entry placed at the head of the first page of type 1 groups.
     */
    Material placeholderMaterial;
    int lastVisiblePosition;
    /**
     * Shown when the first page is empty or fails; tapping it retries through
     * HideGroupClickListener.
     */
    View emptyView;

    public MaterialPickerDialog(Context context, int theme) {
        super(context, theme);
        this.materialCache = new SparseArray<>();
        this.pageIndexCache = new SparseArray<>();
        // Side length of each square cover-flow cell, used by GroupImageAdapter.
        this.itemSize = ScreenUtils.dpToPx(60);
        this.itemPadding = ScreenUtils.dpToPx(5);
        this.coverItemWidth = AppContext.getScreenWidth() / 3;
        this.context = context;
        this.resources = context.getResources();

        // initViews reads context, resources and coverItemWidth, so all three are set above this
        // call.
        initViews();

        this.imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_image_holder_no_bg).showImageForEmptyUri(R.drawable.icon_image_holder_no_bg).showImageOnFail(R.drawable.icon_image_holder_no_bg).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).build();

        this.placeholderMaterial = new Material();
        this.placeholderMaterial.image = "无背景";
        this.placeholderMaterial.groupType = 1;
    }

    /**
     * Stores the filter key. When notify is false and the shown group is of type 1, the grid is
     * redrawn at once. The range check skips the redraw while no group is selected (-1).
     */
    public void setFilterKey(String key, boolean notify) {
        filterKey = key;

        if (!notify && selectedGroup >= 0 && selectedGroup < groups.size()) {
            if (groups.get(selectedGroup).type == 1) {
                this.materialAdapter.notifyDataSetChanged();
            }
        }
    }

    public boolean hasGroups() {
        return groups != null && !groups.isEmpty();
    }

    public void setMaterialListener(OnMaterialSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all groups and starts over; a null or empty list is ignored and the current state
     * is kept. Both caches are cleared and fresh adapters with no items are built, since cached
     * lists are keyed by the old group positions.
     */
    public void setGroups(ArrayList<MaterialGroup> list) {
        if (list != null && !list.isEmpty()) {
            pageIndexCache.clear();
            materialCache.clear();
            groups.clear();

            groups.addAll(list);

            coverFlow.setAdapter(new GroupImageAdapter(this));

            materialAdapter = new MaterialAdapter(this, context, null);
            materialList.setAdapter(materialAdapter);

            subGroupAdapter = new SubGroupAdapter(this, context, null);
            subGroupList.setAdapter(subGroupAdapter);

            int groupCount = list.size();
            // Reset so selectGroup saves nothing under an index from the old list. It also keeps a
            // selection of position 0 from being skipped as already selected.
            selectedGroup = -1;
            // With more than two groups, the cover flow starts on a middle item and its selection
            // listener loads that group. For example, 5 groups select position 2 and 4 groups
            // select 4/2-1 = 1. With one or two groups, position 0 is selected directly.
            if (groupCount > 2) {
                int position = groupCount / 2;
                if ((groupCount % 2) == 0) {
                    coverFlow.setSelection(position - 1);
                } else {
                    coverFlow.setSelection(position);
                }
            } else {
                this.selectGroup(0);
            }
        }
    }

    private void initViews() {
        setContentView(R.layout.dialog_material_picker);

        getWindow().setWindowAnimations(R.style.bottom_dialog_animator);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = AppContext.getScreenWidth();
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        coverFlow = (FancyCoverFlow) findViewById(R.id.cover_flow);
        setupCoverFlow(coverFlow);

        materialList = (RecyclerViewWithSlideListener) findViewById(R.id.material_list);
        materialList.setSlideListener(this);
        materialList.setCustomLayoutManager(3, 1, false);
        materialList.setHasFixedSize(true);
        materialList.addItemDecoration(new DividerGridItemDecoration(context, resources.getColor(R.color.divider), 1));
        materialList.setVerticalFadingEdgeEnabled(false);
        materialList.setVerticalScrollBarEnabled(false);
        materialList.addOnScrollListener(new ScrollLoadListener(this));

        // Grid height is the screen height minus the status bar and 160dp. For example, 1920 px
        // less a 75 px status bar and 480 px for 160dp at 3x density leaves 1365 px. The subgroup
        // list gets the same height and the empty view gets 15dp less.
        int gridHeight = AppContext.getScreenHeight() - StatusBarUtils.getStatusBarHeight(context) - ScreenUtils.dpToPx(160);
        ViewGroup.LayoutParams params = materialList.getLayoutParams();
        if (params != null) {
            params.height = gridHeight;
            materialList.setLayoutParams(params);
        }

        subGroupList = (CYZSRecyclerView) findViewById(R.id.sub_group_list);
        subGroupList.createLinearLayoutManager(1, false);
        subGroupList.setVerticalFadingEdgeEnabled(false);
        subGroupList.setVerticalScrollBarEnabled(false);
        ViewGroup.LayoutParams subListParams = subGroupList.getLayoutParams();
        if (subListParams != null) {
            subListParams.height = gridHeight;
            subGroupList.setLayoutParams(subListParams);
        }

        emptyView = findViewById(R.id.empty_view);
        emptyView.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
        if (emptyParams != null) {
            emptyParams.height = gridHeight - ScreenUtils.dpToPx(15);
            emptyView.setLayoutParams(emptyParams);
        }

        emptyView.setOnClickListener(new HideGroupClickListener(this));

        findViewById(R.id.top_view).setOnClickListener(new PickerDismissListener(this));

        nameText = (TextView) findViewById(R.id.name);
        enNameText = (TextView) findViewById(R.id.en_name);

        // Integer division truncates before scaling. With a 1080 px screen, coverItemWidth is 360,
        // so centerWidth is 360/4*5 = 450, sideWidth is 60 and centerMargin is 75.
        centerWidth = coverItemWidth / 4 * 5;
        sideWidth = coverItemWidth / 6;
        centerMargin = centerWidth / 6;

        loadingDialog = (LoadingDialog) findViewById(R.id.loading_dialog);
    }

    /**
     * Makes the loading view visible and shows it; when the object is a Dialog, the show goes
     * through VdsAgent.showDialog instead.
     */
    private void showLoading() {
        loadingDialog.setVisibility(View.VISIBLE);
        LoadingDialog dialog = loadingDialog;
        if (!((Object) dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        }
    }

    /**
     * Called on every outcome of a material request, before the reply is applied.
     */
    final void hideLoading() {
        loadingDialog.hide();
        loadingDialog.setVisibility(View.GONE);
    }


    /**
     * Called by the material grid's slide listener. A reset moves the cover flow one item left,
     * otherwise one item right, as DPAD key presses would. The new selection then reaches
     * selectGroup through the selection listener.
     */
    @Override
    public void onCheckedChanged(boolean isReset) {
        coverFlow.onKeyDown(isReset ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }


    /**
     * Click and selection both call selectGroup, whose same-position check keeps a tap on the
     * current item from reloading it. Turning off callbacks during a fling keeps groups that are
     * only passed over from being loaded.
     */
    public void setupCoverFlow(FancyCoverFlow coverFlow) {
        coverFlow.setMaxVisibleItems(Integer.MAX_VALUE);
        coverFlow.setMaxRotation(0);
        coverFlow.setUnselectedAlpha(1.0F);
        coverFlow.setScale(0.6F);
        coverFlow.setPivotRatio(0.5F);
        coverFlow.setSpacing(ScreenUtils.dpToPx(20));
        coverFlow.setCallbackDuringFling(false);
        coverFlow.setPivotAtTop(true);
        coverFlow.setOnItemClickListener(new GroupItemClickListener(this));
        coverFlow.setOnItemSelectedListener(new GroupItemSelectedListener(this));
    }


    /**
     * Moves the cover flow without animation; the group itself is loaded by the selection
     * listener.
     */
    public void selectPosition(int position) {
        coverFlow.setSelection(position, false);
    }

    /**
     * Switches the grid to another group in two steps. First the outgoing group's page is saved
     * under its current subgroup. Then the incoming group's cached list is shown with its saved
     * page; on a first visit, an empty list is cached and page 1 is requested. Selecting the group
     * already shown does nothing.
     */
    final void selectGroup(int position) {
        if (selectedGroup == position) {
            return;
        }

        if (selectedGroup != -1) {
            MaterialGroup group = groups.get(selectedGroup);
            SparseArray<ArrayList<Material>> materialsByGroup = materialCache.get(selectedGroup);
            SparseIntArray pages = pageIndexCache.get(selectedGroup);
            if (materialsByGroup == null) {
                materialsByGroup = new SparseArray<>();
                materialCache.put(selectedGroup, materialsByGroup);

                pages = new SparseIntArray();
                pageIndexCache.put(selectedGroup, pages);
            }

            ArrayList<Material> materials = materialsByGroup.get(group.currentSubGroupIndex);
            if (materials == null) {
                materials = new ArrayList<>();
                materialsByGroup.put(group.currentSubGroupIndex, materials);
            }
            // A request still running for an empty list would be dropped by MaterialListCallback
            // once the group changes. The entry is therefore removed, so the next visit requests
            // it again instead of showing it as empty.
            if (loading && materials.isEmpty()) {
                materialsByGroup.remove(group.currentSubGroupIndex);
            }

            pages.put(group.currentSubGroupIndex, page);
        }

        // Cleared before switching so a request still running for the old group does not block
        // loading the new one.
        loading = false;
        noMoreData = false;

        selectedGroup = position;


        MaterialGroup group = groups.get(selectedGroup);
        SparseArray<ArrayList<Material>> materialsByGroup = materialCache.get(selectedGroup);
        SparseIntArray pages = pageIndexCache.get(selectedGroup);
        if (materialsByGroup == null) {
            materialsByGroup = new SparseArray<>();
            materialCache.put(selectedGroup, materialsByGroup);

            pages = new SparseIntArray();
            pageIndexCache.put(selectedGroup, pages);
        }

        ArrayList<Material> materials = materialsByGroup.get(group.currentSubGroupIndex);
        if (materials == null) {
            materials = new ArrayList<>();
            materialsByGroup.put(group.currentSubGroupIndex, materials);

            pages.put(group.currentSubGroupIndex, 1);
            page = 1;

            emptyView.setVisibility(View.GONE);

            loadMaterials();
        } else {
            // Coming back to a group resumes paging at its saved page. An empty cached list means
            // the group came back empty or failed earlier, so the empty view is shown.
            page = pages.get(group.currentSubGroupIndex, 1);

            if (materials.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

        // The grid shows the cached list right away, even while its first page is still loading.
        materialAdapter.setItems(materials);
        materialAdapter.notifyDataSetChanged();
        materialList.scrollToPosition(0);

        if (groups == null || groups.isEmpty()) {
            return;
        }

        nameText.setText(group.name);
        enNameText.setText(group.enName);

        // With subgroups, the subgroup list is shown, the grid moves 50dp right and the empty view
        // moves 53dp right and 165dp down. Without subgroups, both span the full width.
        if (group.subGroups.size() > 0) {
            subGroupList.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams mlp = (FrameLayout.LayoutParams) materialList.getLayoutParams();
            mlp.setMargins(ScreenUtils.dpToPx(50), 0, 0, 0);
            materialList.setLayoutParams(mlp);

            FrameLayout.LayoutParams elp = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
            elp.setMargins(ScreenUtils.dpToPx(53), ScreenUtils.dpToPx(165), 0, 0);
            emptyView.setLayoutParams(elp);

            subGroupAdapter.setItems(group.subGroups);
            subGroupAdapter.notifyDataSetChanged();
        } else {
            subGroupList.setVisibility(View.GONE);
            FrameLayout.LayoutParams mlp = (FrameLayout.LayoutParams) materialList.getLayoutParams();
            mlp.setMargins(0, 0, 0, 0);
            materialList.setLayoutParams(mlp);

            FrameLayout.LayoutParams elp = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
            elp.setMargins(0, ScreenUtils.dpToPx(165), 0, 0);
            emptyView.setLayoutParams(elp);
        }

    }

    /**
     * Applies the group's current subgroup after currentSubGroupIndex changes, using the same
     * cache lookup as selectGroup. It also records a statistic with the group and subgroup ids.
     */
    final void reloadSelectedGroup() {
        loading = false;
        noMoreData = false;

        MaterialGroup group = groups.get(selectedGroup);
        SparseArray<ArrayList<Material>> materialsByGroup = materialCache.get(selectedGroup);
        SparseIntArray pages = pageIndexCache.get(selectedGroup);
        if (materialsByGroup == null) {
            materialsByGroup = new SparseArray<>();
            materialCache.put(selectedGroup, materialsByGroup);

            pages = new SparseIntArray();
            pageIndexCache.put(selectedGroup, pages);
        }

        ArrayList<Material> materials = materialsByGroup.get(group.currentSubGroupIndex);
        if (materials == null) {
            materials = new ArrayList<>();
            materialsByGroup.put(group.currentSubGroupIndex, materials);

            pages.put(group.currentSubGroupIndex, 1);
            page = 1;

            emptyView.setVisibility(View.GONE);

            loadMaterials();
        } else {
            page = pages.get(group.currentSubGroupIndex, 1);

            if (materials.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(240, "" + group.groupId, "" + group.currentSubGroup().subGroupId);

        materialAdapter.setItems(materials);
        materialAdapter.notifyDataSetChanged();
        materialList.scrollToPosition(0);
    }

    /**
     * Requests the next page for the shown group and subgroup; MaterialListCallback applies the
     * reply.
     */
    final void loadMaterials() {
        if (loading || noMoreData || page == -1) {
            return;
        }

        loading = true;

        if (groups == null || groups.isEmpty()) {
            return;
        }

        // Only the first page shows the loading view; later pages load while the user scrolls.
        if (page == 1) {
            showLoading();
        }

        MaterialGroup group = groups.get(selectedGroup);

        MaterialSubGroup subGroup = group.currentSubGroup();
        // Group position and type are copied now so the callback can tell whether the reply still
        // belongs to the selected group.
        final int currentGroup = selectedGroup;
        final int type = group.type;
        // A group with no current subgroup is requested with an empty subgroup id.
        StylistApi.getMaterials(group.groupId, subGroup == null ? "" : subGroup.subGroupId, page, pageSize, MaterialList.class)
                .subscribe(new MaterialListCallback(this, currentGroup, type));
    }

    /**
     * Builds one cover-flow cell: a padded FrameLayout with a dashed background holding a 50dp
     * circular image fitted to center. GroupImageAdapter casts child 0 to CYZSDraweeView, so the
     * image must stay the first child.
     */
    final View createItemView() {
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundResource(R.drawable.bg_dash_rectangle_line);
        layout.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);

        CYZSDraweeView imageView = new CYZSDraweeView(context);

        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(resources).setPlaceholderImage(resources.getDrawable(2130837938), com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER).setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER).build();
        hierarchy.setRoundingParams(com.facebook.drawee.generic.RoundingParams.asCircle());
        imageView.setHierarchy(hierarchy);

        int itemWidth = ScreenUtils.dpToPx(50);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemWidth);

        imageView.setLayoutParams(params);

        layout.addView(imageView);

        return layout;
    }
}
