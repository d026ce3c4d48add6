/*
 * Bottom dialog for browsing material groups in a cover flow, optional sub-groups in a side list,
 * and each sub-group's materials in a three-column paged grid. setGroups installs the groups and
 * fresh adapters and picks a starting group. switchGroup saves the outgoing group's page and list
 * in two sparse caches keyed by group index, then by sub-group index, and then shows the cached
 * list or starts loadMore. loadMore requests one page through the stylist API and hands the result
 * to MaterialListCallback, guarded by the loading and noMoreData flags that the scroll listener
 * and retry view also go through.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.StatusBarUtils;
import com.dralalio.app.android.widget.BooleanCallback;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.RecyclerViewWithSlideListener;
import com.dralalio.app.android.widget.fancy.FancyCoverFlow;

import java.util.ArrayList;

/**
 * 素材列表显示窗口
 */
public class MaterialGroupDialog extends Dialog implements BooleanCallback {

    /**
     * Groups shown in the cover flow; setGroups replaces the contents of this list but keeps the
     * same list object.
     */
    ArrayList<MaterialGroup> groups=new ArrayList<>();

    /**
     * Index into groups of the shown group, and the key into groupCache and indexCache; setGroups
     * sets it to -1 until switchGroup runs.
     */
    int currentGroupIndex;

    //第一页加载
    int page=1;

    private int pageSize=20;

    /**
     * Last visible grid position, updated by MaterialScrollListener on each scroll and compared
     * there with the item count to trigger loadMore.
     */
    int lastVisiblePosition;

    /**
     * loading blocks a second request while one is running, and noMoreData stops paging;
     * switchGroup and reloadCurrentGroup reset both.
     */
    boolean loading,noMoreData;

    //素材item宽度
    int itemSize= ScreenUtils.dpToPx(60.0F),
    groupItemWidth,
    subItemWidth,
    coverFlowWidth;

    /**
     * Padding inside each circular group cell built by createLoadingView.
     */
    private int itemPadding=ScreenUtils.dpToPx(5.0F);

    /**
     * One third of the screen width; initView derives coverFlowWidth, groupItemWidth and
     * subItemWidth from it.
     */
    private int screenBlock=AppContext.getScreenWidth()/3;

    SubGroupAdapter subGroupAdapter;

    /**
     * Latest RecyclerView scroll state, written by MaterialScrollListener.
     */
    int scrollState=RecyclerView.SCROLL_STATE_IDLE;

    private FancyCoverFlow groupFlow;

    /**
     * Retry view, shown when a restored list is empty; tapping it hides it and calls loadMore
     * again.
     */
    View emptyView;

    RecyclerViewWithSlideListener materialList;

    private CYZSRecyclerView subGroupList;

    /**
     * Per group index, a map from sub-group index to the materials loaded so far; the list stored
     * here is the same object that is passed to materialAdapter.setItems.
     */
    private SparseArray<SparseArray<ArrayList<Material>>> groupCache=new SparseArray<>();

    /**
     * Per group index, a map from sub-group index to the page value to resume from when the user
     * returns to that sub-group.
     */
    private SparseArray<SparseIntArray> indexCache=new SparseArray<>();

    MaterialSelectListener listener;

    MaterialListAdapter materialAdapter;

    Context context;

    private Resources resources;

    private TextView groupNameView,groupEnNameView;

    com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;

    Material placeholderMaterial;

    /**
     * Key of the selected material, set by updateSelection.
     */
    String selectedKey;

    private LoadingDialog loadingDialog;

    /**
     * Stores the key; when clear is false it redraws the grid, but only if the current index is
     * valid and the shown group has type 1. When clear is true the key is stored and nothing is
     * redrawn.
     */
    public void updateSelection(String key,boolean clear){
        selectedKey=key;
        if(clear){
            return;
        }
        if(currentGroupIndex>=0&&currentGroupIndex<groups.size()&&groups.get(currentGroupIndex).type==1){
            materialAdapter.notifyDataSetChanged();
        }
    }

    public boolean hasGroups(){
        return groups!=null&&!groups.isEmpty();
    }

    public void setListener(MaterialSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Views are built first, so groupFlow, materialList and emptyView exist before setGroups is
     * called; the image options use one loading drawable for loading, empty URI and failure, with
     * memory and disk caching.
     */
    public MaterialGroupDialog(Context context,int theme) {
        super(context, theme);
        this.context=context;
        this.resources=context.getResources();
        initView();
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.def_loading_img)
                .showImageForEmptyUri(R.drawable.def_loading_img)
                .showImageOnFail(R.drawable.def_loading_img)
                .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
                .build();
        placeholderMaterial=new Material();
        placeholderMaterial.image="无背景";
        placeholderMaterial.groupType= 1;
    }

    /**
     * Null or empty input is ignored and the previous groups stay. Otherwise both caches are
     * cleared and the groups copied, and new adapters are created before a start group is chosen,
     * because switchGroup uses materialAdapter.
     */
    public void setGroups(ArrayList<MaterialGroup> groups) {
        if(groups==null||groups.isEmpty()){
            return;
        }
        indexCache.clear();
        groupCache.clear();
        this.groups.clear();
        this.groups.addAll(groups);
        groupFlow.setAdapter(new GroupAdapter(this));
        materialAdapter=new MaterialListAdapter(this,context,null);
        materialList.setAdapter(materialAdapter);
        subGroupAdapter =new SubGroupAdapter(this,context,null);
        subGroupList.setAdapter(subGroupAdapter);
        int count=groups.size();
        // Reset to -1 so that switchGroup treats the next group as new and saves no state under an
        // index from the old list.
        currentGroupIndex =-1;
        // With more than two groups the middle one is selected in the cover flow: 5 groups give
        // index 2, and 4 groups give 4/2-1 = 1. In that case this method only sets the selection
        // and does not call switchGroup itself; with one or two groups switchGroup(0) runs
        // directly.
        if(count>2){
            int position=count/2;
            if(count%2==0){
                groupFlow.setSelection(position-1);
            }else{
                groupFlow.setSelection(position);
            }
        }else{
            switchGroup(0);
        }
    }

    /**
     * Inflates the layout, places the window at the bottom at full screen width, and then sizes
     * the material grid, the sub-group list and the retry view.
     */
    private void initView(){
        this.setContentView(R.layout.dialog_material_group_lay);
        this.getWindow().setWindowAnimations(R.style.AnimBottom);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().getAttributes().width= AppContext.getScreenWidth();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        groupFlow = (FancyCoverFlow) findViewById(R.id.material_groups);
        setupCoverFlow(groupFlow);
        materialList= (RecyclerViewWithSlideListener) findViewById(R.id.material_list);
        materialList.setSlideListener(this);
        materialList.setGridLayout(3, 1, false);
        materialList.setHasFixedSize(true);
        materialList.addItemDecoration(new DividerGridItemDecoration(context,resources.getColor(R.color.cyzs_gray_EAEAEA),1));
        materialList.setVerticalFadingEdgeEnabled(false);
        materialList.setVerticalScrollBarEnabled(false);
        materialList.addOnScrollListener(new MaterialScrollListener(this));
        // Both lists get the screen height minus the status bar and 160dp, so at density 3 a 1920
        // px screen with a 60 px bar gives 1920 - 60 - 480 = 1380 px; the retry view is 15dp
        // shorter.
        int materialListHeight=AppContext.getScreenHeight()-StatusBarUtils.getStatusBarHeight(context)-ScreenUtils.dpToPx(160.0F);
        ViewGroup.LayoutParams layoutParams=materialList.getLayoutParams();
        if(layoutParams!=null){
            layoutParams.height=materialListHeight;
            materialList.setLayoutParams(layoutParams);
        }
        subGroupList= (CYZSRecyclerView) findViewById(R.id.material_subgroup_recycler_view);
        subGroupList.setLinearLayout(LinearLayoutManager.VERTICAL, false);
        subGroupList.setVerticalFadingEdgeEnabled(false);
        subGroupList.setVerticalScrollBarEnabled(false);
        layoutParams=subGroupList.getLayoutParams();
        if(layoutParams!=null){
            layoutParams.height=materialListHeight;
            subGroupList.setLayoutParams(layoutParams);
        }
        emptyView=findViewById(R.id.request_bad);
        emptyView.setBackgroundColor(Color.WHITE);
        layoutParams=emptyView.getLayoutParams();
        if(layoutParams!=null){
            layoutParams.height=materialListHeight-ScreenUtils.dpToPx(15.0F);
            emptyView.setLayoutParams(layoutParams);
        }
        emptyView.setOnClickListener(new RetryClickListener(this));
        findViewById(R.id.close_layout).setOnClickListener(new CloseClickListener(this));
        groupNameView= (TextView) findViewById(R.id.group_name);
        groupEnNameView= (TextView) findViewById(R.id.group_en_name);
        // Integer arithmetic: on a 1080 px wide screen screenBlock is 360, coverFlowWidth is
        // 360/4*5 = 450, groupItemWidth is 60 and subItemWidth is 75.
        coverFlowWidth=screenBlock/4*5;
        groupItemWidth=screenBlock/6;
        subItemWidth=coverFlowWidth/6;
        loadingDialog= (LoadingDialog) findViewById(R.id.loading);
    }

    private void showLoading(){
        loadingDialog.setVisibility(View.VISIBLE);
        loadingDialog.show();
    }

    final void hideLoading(){
        loadingDialog.hide();
        loadingDialog.setVisibility(View.GONE);
    }


    /**
     * Slide callback from the material list: it sends a simulated DPAD_LEFT key for true and
     * DPAD_RIGHT for false to the cover flow, with a null event.
     */
    @Override
    public void onStateChanged(boolean b) {
        groupFlow.onKeyDown(b?KeyEvent.KEYCODE_DPAD_LEFT:KeyEvent.KEYCODE_DPAD_RIGHT,null);
    }

    /**
     * Flat cover flow: no rotation, full alpha for unselected items, items scaled down to 60% and
     * spaced 20dp apart; selection callbacks are not sent during a fling.
     */
    public void setupCoverFlow(FancyCoverFlow coverFlow) {
        coverFlow.setMaxDistance(Integer.MAX_VALUE);
        coverFlow.setMaxRotation(0);
        coverFlow.setUnselectedAlpha(1.0F);
        coverFlow.setMinScale(0.6f);
        coverFlow.setScalePivot(0.5f);
        coverFlow.setSpacing(ScreenUtils.dpToPx(20.0F));
        coverFlow.setCallbackDuringFling(false);
        coverFlow.setPivotTop(true);
        coverFlow.setOnItemClickListener(new GroupItemClickListener(this));
        coverFlow.setOnItemSelectedListener(new GroupItemSelectedListener(this));
    }

    /**
     * 选择指定位置的素材组
     *
     * @param position position
     */
    public void selectGroup(int position) {
        // Selects without animation; this method itself does not call switchGroup.
        groupFlow.setSelection(position, false);
    }

    /**
     * Returns at once when the group is already current. Otherwise it records the outgoing group's
     * state, resets the paging flags, and then either starts loading the new group's current
     * sub-group or restores its cached list and page.
     */
    final void switchGroup(int position) {
        if(currentGroupIndex==position){
            return;
        }
        if(currentGroupIndex!=-1){
            MaterialGroup oldGroup=groups.get(currentGroupIndex);
            //记录旧组和组内子组当前的page和列表
            SparseArray<ArrayList<Material>> oldSparseArray=groupCache.get(currentGroupIndex);
            SparseIntArray oldIndex=indexCache.get(currentGroupIndex);
            // Both caches are created together, so a missing list map means the index map is
            // missing too.
            if (oldSparseArray == null) {
                //如果没有对应的key值存在，创建对应的缓存，并创建组内子组缓存
                oldSparseArray=new SparseArray<>();
                groupCache.put(currentGroupIndex,oldSparseArray);
                oldIndex =new SparseIntArray();
                indexCache.put(currentGroupIndex, oldIndex);
            }
            ArrayList<Material> oldList=oldSparseArray.get(oldGroup.currentSubGroupIndex);
            if (oldList == null) {
                oldList=new ArrayList<>();
                oldSparseArray.put(oldGroup.currentSubGroupIndex, oldList);
            }
            // If a request was still running and nothing had arrived, the entry is dropped, so a
            // later return to this sub-group starts a fresh load instead of showing an empty
            // cached list.
            if(loading&&oldList.isEmpty()){
                oldSparseArray.remove(oldGroup.currentSubGroupIndex);
            }
            // Saves the page counter so paging resumes from it when the user comes back to this
            // group.
            oldIndex.put(oldGroup.currentSubGroupIndex, page);
        }
        // Cleared before any load so that a request still running for the old group does not block
        // loadMore for the new one.
        loading=false;noMoreData=false;
        currentGroupIndex = position;
        MaterialGroup newGroup=groups.get(currentGroupIndex);
        //获取对应组内子组缓存,如果没有则创建
        SparseArray<ArrayList<Material>> sparseArray = groupCache.get(currentGroupIndex);
        SparseIntArray index=indexCache.get(currentGroupIndex);
        if (sparseArray == null) {
            sparseArray=new SparseArray<>();
            groupCache.put(currentGroupIndex,sparseArray);
            index=new SparseIntArray();
            indexCache.put(currentGroupIndex, index);
        }
        ArrayList<Material> targetList=sparseArray.get(newGroup.currentSubGroupIndex);
        // First visit to this sub-group: start at page 1 and request it. Otherwise restore the
        // saved page, defaulting to 1, and show the retry view if the cached list is empty.
        if(targetList==null){
            targetList=new ArrayList<>();
            sparseArray.put(newGroup.currentSubGroupIndex,targetList);
            index.put(newGroup.currentSubGroupIndex,1);
            page=1;
            emptyView.setVisibility(View.GONE);
            loadMore();
        }else{
            //用于后续加载使用
            page=index.get(newGroup.currentSubGroupIndex,1);
            if(targetList.isEmpty()){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
        // The cached list object itself goes to the adapter, so the cache and the grid share one
        // list.
        materialAdapter.setItems(targetList);
        materialAdapter.notifyDataSetChanged();
        materialList.scrollToPosition(0);
        if(groups==null||groups.isEmpty()){
            return;
        }
        groupNameView.setText(newGroup.name);
        groupEnNameView.setText(newGroup.enName);
        // With sub-groups the grid is shifted right by 50dp and the retry view by 53dp to make
        // room for the sub-group list; without them both start at the left edge. The retry view
        // always sits 165dp down.
        if(newGroup.subGroups.size()>0){
            //有子群组的时候切换群组，切换子群组列表显示
            subGroupList.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) materialList.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dpToPx(50.0F),0,0,0);
            materialList.setLayoutParams(layoutParams);
            layoutParams= (FrameLayout.LayoutParams) emptyView.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dpToPx(53.0F),ScreenUtils.dpToPx(165.0F),0,0);
            emptyView.setLayoutParams(layoutParams);
            subGroupAdapter.setItems(newGroup.subGroups);
            subGroupAdapter.notifyDataSetChanged();
        }else{
            subGroupList.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) materialList.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            materialList.setLayoutParams(layoutParams);
            layoutParams= (FrameLayout.LayoutParams) emptyView.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dpToPx(165.0F), 0, 0);
            emptyView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Repeats switchGroup's cache lookup for the current group, without saving state or updating
     * the header and sub-group list, and also logs a click statistic with the group and sub-group
     * ids; currentGroupIndex must be a valid index.
     */
    final void reloadCurrentGroup(){
        loading=false;noMoreData=false;
        MaterialGroup newGroup=groups.get(currentGroupIndex);
        //获取对应组内子组缓存,如果没有则创建
        SparseArray<ArrayList<Material>> sparseArray = groupCache.get(currentGroupIndex);
        SparseIntArray index=indexCache.get(currentGroupIndex);
        if (sparseArray == null) {
            sparseArray=new SparseArray<>();
            groupCache.put(currentGroupIndex,sparseArray);
            index=new SparseIntArray();
            indexCache.put(currentGroupIndex, index);
        }
        ArrayList<Material> targetList=sparseArray.get(newGroup.currentSubGroupIndex);
        //如果不存在缓存，创建缓存并加载
        if(targetList==null){
            targetList=new ArrayList<>();
            sparseArray.put(newGroup.currentSubGroupIndex,targetList);
            index.put(newGroup.currentSubGroupIndex,1);page=1;
            emptyView.setVisibility(View.GONE);
            loadMore();
        }else{
            //后续加载的分页记录
            page=index.get(newGroup.currentSubGroupIndex,1);
            if(targetList.isEmpty()){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(240, newGroup.groupId + "", newGroup.currentSubGroup().subGroupId + "");
        materialAdapter.setItems(targetList);
        materialAdapter.notifyDataSetChanged();
        materialList.scrollToPosition(0);
    }

    /**
     * Returns early while a request is running, after the last page, or when page is -1.
     */
    final void loadMore(){
        if(loading||noMoreData||page==-1){
            return;
        }
        loading=true;
        if(groups==null||groups.isEmpty()){
            return;
        }
        //第一页默认添加loading图
        if(page==1){
            showLoading();
        }
        MaterialGroup cyzsMaterialGroup=groups.get(currentGroupIndex);
        MaterialSubGroup subGroup=cyzsMaterialGroup.currentSubGroup();
        // Passes the group index and type as they are at request time to MaterialListCallback,
        // rather than leaving the callback to read currentGroupIndex later.
        int pos=currentGroupIndex;
        int groupType=cyzsMaterialGroup.type;
        // A missing sub-group is sent as an empty sub-group id.
        StylistApi.getMaterials(cyzsMaterialGroup.groupId, subGroup==null?"":subGroup.subGroupId, page, pageSize, MaterialList.class)
                .subscribe(new MaterialListCallback(this,pos,groupType));
    }

    /**
     * Builds one group cell: a white circular background padded by itemPadding that holds a 50dp
     * drawee view with circle rounding and the circular loading image as a fit-centre placeholder.
     */
    final View createLoadingView(){
        FrameLayout container=new FrameLayout(context);
        container.setBackgroundResource(R.drawable.circle_white_60);
        container.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        CYZSDraweeView draweeView=new CYZSDraweeView(context);
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder=new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(resources);
        Drawable drawable=resources.getDrawable(R.drawable.def_circle_loading_img);
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy=builder.setPlaceholderImage(drawable, com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER).build();
        hierarchy.setRoundingParams(com.facebook.drawee.generic.RoundingParams.asCircle());
        draweeView.setHierarchy(hierarchy);
        int containerSize=ScreenUtils.dpToPx(50.0F);
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(containerSize, containerSize);
        draweeView.setLayoutParams(layoutParams);
        container.addView(draweeView);
        return container;
    }

}
