/*
 * Hosts the fullscreen picture pager. start packs several values into the intent: the picture
 * groups, the chosen group, the tag and media ids, the origin code and the shared view's screen
 * bounds. onCreate reads them back and passes them to one AtlasNewFragment. Window animations are
 * off on entry and on exit. Back runs a 300 ms fade and slide of the current image, and
 * AtlasExitListener calls finish when the slide ends. Item pages report image saves to
 * saveHandler.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.app.android.utils.FragmentUtils;
import com.dralalio.app.android.utils.PointOffset;
import com.dralalio.app.android.utils.TransitionUtils;

import java.util.ArrayList;
import java.util.List;

public class AtlasActivity extends BaseActivity {

    /**
     * Key shared by the intent extra and by the fragment arguments that carry the shared view's
     * bounds.
     */
    public static String SHARE_ELEMENT_KEY = "share_element_info";

    public AtlasSaveHandler saveHandler;

    /**
     * 标签
     */
    private String tagId;

    /**
     * 图片id
     */
    private String mediaId;

    private FashionPictureGroupModel pictureGroup;

    private ArrayList<FashionPictureGroupModel> pictureGroups;

    private AtlasNewFragment fragment;

    private PointOffset shareElementInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate, so they are already in place when
        // BaseActivity's onCreate runs.
        setDarkStatusBar(true);
        setImmersiveEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_pic);
        saveHandler=new AtlasSaveHandler(this);
        from = getIntent().getIntExtra("from", -1);
        tagId = getIntent().getStringExtra("tagId");
        mediaId = getIntent().getStringExtra("mediaId");
        pictureGroup = getIntent().getParcelableExtra("pictureGroupId");
        pictureGroups = getIntent().getParcelableArrayListExtra("pictureGroupIds");
        // start always puts this extra, so getExtras() is non-null when the activity is launched
        // through it.
        shareElementInfo = getIntent().getExtras().getParcelable(SHARE_ELEMENT_KEY);
        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is added only when the container holds none.
        fragment = (AtlasNewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(fragment == null) {
            fragment = AtlasNewFragment.newInstance(pictureGroups, pictureGroup, from, shareElementInfo, tagId, mediaId);
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }
    
    private int from;

    public static void start(Context context, List<FashionPictureGroupModel> models, String tagId, int from,
            String mediaId, FashionPictureGroupModel pictureGroupId, View sharedView) {
        ArrayList<View> sharedViews = new ArrayList<>();
        sharedViews.add(sharedView);
        TransitionUtils.setSharedViews(sharedViews);
        Intent intent = new Intent(context, AtlasActivity.class);
        // The cast requires models to be an ArrayList at runtime.
        intent.putParcelableArrayListExtra("pictureGroupIds", (ArrayList<? extends Parcelable>) models);
        intent.putExtra("tagId", tagId);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("pictureGroupId", pictureGroupId);
        intent.putExtra("from", from);
        intent.putExtra(SHARE_ELEMENT_KEY, TransitionUtils.getViewBounds(sharedView));
        // context must be an Activity, because it is cast to one right after starting in order to
        // suppress the default transition.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * The zero transition on exit matches the zero transition used in start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The super call is left out, so back does not finish at once; finish is reached from the
        // slide's end listener. getCurrentItemView needs the adapter to still hold the page at the
        // current position.
        View current = fragment.getCurrentItemView();
        current.getRootView().animate().setDuration(300).alpha(0.0f).start();
        current.animate().setDuration(300).translationY(AppContext.getScreenHeight())
                .setListener(new AtlasExitListener(this)).start();
    }
}
