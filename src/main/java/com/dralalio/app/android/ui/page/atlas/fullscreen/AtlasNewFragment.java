/*
 * Runs one pager over every picture of every group as a single flat sequence and loads each
 * group's details on demand. Group offsets are computed from the arguments first, which gives the
 * total page count and the start page. Once the view exists, the pager is set up and the target
 * group's details are requested. As the user pages, onPageSelected tracks which group holds the
 * position and requests a neighbouring group near the group's edges. Loaded details reach the item
 * pages through refreshItemFragments. Network subscriptions and queued handler messages are
 * dropped in onDestroy.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.atlas.fullscreen.model.AtlasDetailModel;
import com.dralalio.app.android.ui.page.atlas.fullscreen.model.ImageGroupModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.app.android.utils.PointOffset;
import com.dralalio.app.android.widget.TouchImageView;
import com.dralalio.app.android.widget.ZoomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtlasNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AtlasFullscreenListener {

    private Handler handler;
    private ImageView previousButton;
    private ImageView nextButton;

    private TextView pageIndicator;

    private ZoomViewPager viewPager;

    /**
     * Index of the selected page in the flat sequence, starting at 0.
     */
    int currentPosition;

    /**
     * Indexed by flat page position and sized to count; entries stay null until something fills
     * them.
     */
    public AtlasDetailModel[] details;
    public List<AtlasDetailModel> detailList;
    public int from;
    FashionPictureGroupModel currentGroup;
    /**
     * Maps a group id to the flat position of that group's first picture.
     */
    Map<Integer, Integer> groupOffsets;
    ArrayList<FashionPictureGroupModel> groups;

    private String tagId;
    private String mediaId;

    ImageView sameGoodsButton;
    private View toolbarContainer;
    private View contentContainer;
    private View guideView;
    private Animation guideAnimation;
    View guideTextView;
    View guideGestureView;
    TextView contentText;
    int count = 0;
    /**
     * Starts at -1, so the first onPageSelected always takes the forward branch.
     */
    private int lastPosition = -1;
    boolean firstPage = true;
    boolean loadingFlag;

    private rx.subscriptions.CompositeSubscription subscriptions;

    AtlasPagerAdapter adapter;

    PointOffset shareElementInfo;

    private boolean controlsVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments must run first, because it computes count, which initData uses to size
        // details.
        initArguments();
        initData();
    }

    private void initArguments() {
        tagId = getArguments().getString("tagId");
        mediaId = getArguments().getString("mediaId");
        from = getArguments().getInt("from");
        shareElementInfo = getArguments().getParcelable(AtlasActivity.SHARE_ELEMENT_KEY);
        currentGroup = getArguments().getParcelable("pictureGroupId");
        groups = getArguments().getParcelableArrayList("pictureGroupIds");
        initGroupOffsets();
        // The target group must be in the list; otherwise get returns null and unboxing it throws
        // NullPointerException.
        currentPosition = groupOffsets.get(currentGroup.pictureGroupId);
    }

    private void initData() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        details = new AtlasDetailModel[count];
        detailList = new ArrayList<>();
        handler = new AtlasNewHandler(this);
        guideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_guide_text_top);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_atlas_full_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        contentContainer = view.findViewById(R.id.content_container);
        sameGoodsButton = (ImageView) view.findViewById(R.id.atlas_tao_bao_same_btn);
        guideView = view.findViewById(R.id.zoom_guide_view);
        guideTextView = view.findViewById(R.id.zoom_guide_text);
        guideGestureView = view.findViewById(R.id.zoom_guide_gesture);
        contentText = (TextView) view.findViewById(R.id.atlas_desc);
        previousButton = (ImageView) view.findViewById(R.id.previous_button);
        toolbarContainer = view.findViewById(R.id.toolbar_container);
        pageIndicator = (TextView) view.findViewById(R.id.page_index);
        // currentPosition + 1 is added as numbers before the string concatenation, so position 0
        // of 8 pages shows "1/8".
        pageIndicator.setText(currentPosition + 1 + "/" + count);
        AtlasNewClickListener clickListener = new AtlasNewClickListener(this);
        nextButton = (ImageView) view.findViewById(R.id.next_button);
        previousButton.setOnClickListener(clickListener);
        contentText.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        sameGoodsButton.setOnClickListener(clickListener);
        viewPager = (ZoomViewPager) view.findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        adapter = new AtlasPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        loadGroup(currentGroup, true);
        // The setting is set to false as soon as it is read as true, so the zoom guide shows only
        // the first time. Messages 11 and 13 go to AtlasNewHandler after 600 ms and 5 s.
        if (AppSettings.getInstance().getBooleanWithDefault("image_zoom_guide_tip", true)) {
            AppSettings.getInstance().putBoolean("image_zoom_guide_tip", false);
            guideView.setVisibility(View.VISIBLE);
            startGuideAnimation(guideTextView);
            handler.sendEmptyMessageDelayed(11, 600L);
            handler.sendEmptyMessageDelayed(13, 5000L);
        }
        // The same-goods button stays visible only when AppContext.antusoSwitcher equals 1.
        if (AppContext.antusoSwitcher != 1) {
            sameGoodsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search by group id; returns the list index, or -1 when no group matches.
     */
    public int indexOfGroup(int groupId) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).pictureGroupId == groupId) {
                return i;
            }
        }
        return -1;
    }

    public static AtlasNewFragment newInstance(ArrayList<FashionPictureGroupModel> groups, FashionPictureGroupModel target, int from,
                                               PointOffset shareElementInfo, String tagId, String mediaId) {
        AtlasNewFragment fragment = new AtlasNewFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("pictureGroupIds", groups);
        args.putString("tagId", tagId);
        args.putString("mediaId", mediaId);
        args.putParcelable("pictureGroupId", target);
        args.putInt("from", from);
        args.putParcelable(AtlasActivity.SHARE_ELEMENT_KEY, shareElementInfo);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Running sum of pictureCount: counts of 5 and 3 give offsets 0 and 5 and a count of 8. A
     * repeated group id keeps the offset of its last occurrence.
     */
    public void initGroupOffsets() {
        count = 0;
        groupOffsets = new HashMap<>();
        for (FashionPictureGroupModel model : groups) {
            groupOffsets.put(model.pictureGroupId, count);
            count += model.pictureCount;
        }
    }

    /**
     * The subscription joins the composite so that onDestroy can cancel it. Results go to
     * ImageGroupLoadAction along with the group and the flag, and errors go to HttpErrorAction.
     * Forward prefetches pass true and backward ones pass false.
     */
    public void loadGroup(FashionPictureGroupModel group, boolean flag) {
        subscriptions.add((PictureGroupController.createSecondaryApiService().getPictureGroup(tagId, mediaId, group.pictureGroupId + "", ImageGroupModel.class))
                .subscribe(new ImageGroupLoadAction(this, group, flag), new HttpErrorAction(this)));
    }

    /**
     * Walks the adapter's item fragments by index, uses keyAt to get each one's flat position, and
     * offers it the details at that position.
     */
    final void refreshItemFragments() {
        SparseArray<AtlasItemFragment> fragments = adapter.getFragments();
        for (int key = 0; key < fragments.size(); key++) {
            int pos = fragments.keyAt(key);
            AtlasItemFragment fragment = fragments.get(pos);
            if (fragment == null) {
                continue;
            }
            fragment.onDetailLoaded(details[pos]);
        }
    }

    protected void updateContent(int position) {
        // details[position] must already be filled. The description and its container are shown
        // together or hidden together.
        if (!TextUtils.isEmpty(details[position].getContent())) {
            contentContainer.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(details[position].getContent());
        } else {
            contentText.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example with group A (id 10, 5 pictures) and group B (id 20, 3 pictures), at offsets 0
        // and 5. Moving forward in A, position 4 exceeds 0 + 5 - 2, so B is requested; position 5
        // reaches 0 + 5, so B becomes current. Moving back from 6 to 5 in B, 5 is below 5 + 2, so
        // A is requested; at position 4, which is below offset 5, A becomes current again. The
        // request repeats for each page selected inside these windows.
        int offset = groupOffsets.get(currentGroup.pictureGroupId);
        int index = indexOfGroup(currentGroup.pictureGroupId);
        if (lastPosition > position) {
            if (offset > 0 && position < offset + 2) {
                loadGroup(groups.get(index - 1), false);
            }
            if (position < offset) {
                currentGroup = groups.get(index - 1);
            }
        } else {
            if (index < groups.size() - 1 && position > offset + currentGroup.pictureCount - 2) {
                loadGroup(groups.get(indexOfGroup(currentGroup.pictureGroupId) + 1), true);
            }
            if (position >= offset + currentGroup.pictureCount) {
                currentGroup = groups.get(index + 1);
            }
        }
        // lastPosition keeps this selection so the next call can tell the paging direction.
        currentPosition = position;
        lastPosition = currentPosition;
        pageIndicator.setText(currentPosition + 1 + "/" + count);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Returns the image of the page at currentPosition; the adapter must still hold that page's
     * fragment.
     */
    public TouchImageView getCurrentItemView() {
        return adapter.getFragment(currentPosition).getImageView();
    }

    @Override
    public void onEnterFullscreen() {
        // Each call flips the previous button and the toolbar between gone and visible.
        if (controlsVisible) {
            previousButton.setVisibility(View.GONE);
            toolbarContainer.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            toolbarContainer.setVisibility(View.VISIBLE);
        }
        controlsVisible = !controlsVisible;
    }

    @Override
    public void onExitFullscreen() {
        previousButton.setVisibility(View.VISIBLE);
        toolbarContainer.setVisibility(View.VISIBLE);
        controlsVisible = true;
    }

    void startGuideAnimation(View view) {
        view.startAnimation(guideAnimation);
    }

    final void hideGuide() {
        guideView.setVisibility(View.GONE);
        guideTextView.clearAnimation();
        guideGestureView.clearAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending group requests and drops queued guide messages; if the guide is still
        // showing, message 13 is sent at once instead.
        subscriptions.unsubscribe();
        handler.removeMessages(11);
        handler.removeMessages(13);
        if (guideView.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessage(13);
        }
    }
}
