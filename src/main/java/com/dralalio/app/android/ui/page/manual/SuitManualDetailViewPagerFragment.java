/*
 * Shows one pager page per tag from the fragment arguments, with a horizontal tag strip as the
 * header. Tapping a tag calls onTagSelected, which moves the pager. Switching pages scrolls the
 * strip, marks the tag selected and reports a statistics event carrying the tag id. Each page is a
 * SuitManualDetailListFragment built with a one-element list holding that tag's id.
 * createHeaderView must run before onActivityCreated, because the strip view is created there.
 */
package com.dralalio.app.android.ui.page.manual;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.ArrayList;

/**
 * Class Comment  : 单品搭配详情 FragmentPager
 */
public class SuitManualDetailViewPagerFragment extends BaseViewPagerFragment implements OnTagSelectedListener {
    private ManualTagAdapter tagAdapter;
    private CYZSRecyclerView rv;
    /**
     * Its indices match pager positions, and its size is the page count.
     */
    private ArrayList<TagItem> tagItems = new ArrayList<>();
    private boolean singleTag;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            @SuppressWarnings("unchecked")
            ArrayList<TagItem> extraTag = (ArrayList<TagItem>) bundle.getSerializable("extra_tags");
            // A missing bundle or key leaves tagItems empty, which gives zero pages.
            if (extraTag != null) {
                tagItems.addAll(extraTag);
            }
        }
        // Zero or one tag hides the tag strip and skips strip scrolling in onPageSwitched.
        singleTag = tagItems.size() <= 1;
        // This fragment is passed as the listener, so taps on the strip reach onTagSelected.
        tagAdapter = new ManualTagAdapter(activity, tagItems, this);
        // rv is assigned in createHeaderView, which has to have run before this point.
        rv.setAdapter(tagAdapter);
        if (singleTag) {
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTagSelected(int position) {
        // Tag positions map one-to-one onto pager positions.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onViewPagerReady() {
        // Only the first tag is reported here; later tags are reported from onPageSwitched.
        if (!tagItems.isEmpty()) {
            // Uses the same code, 161, with the tag id as sub-type, as onPageSwitched.
            StatisticsController.getInstance(activity).statClickWithSubType(161, tagItems.get(0).tagId, "", new DetailPagerNoopCallback(this));
        }

    }

    @Override
    protected View createHeaderView() {
        View tagContentView = LayoutInflater.from(activity).inflate(R.layout.fragment_manual_pager, null);
        rv = (CYZSRecyclerView) tagContentView.findViewById(R.id.rv_manual_pager);
        // A horizontal, non-reversed layout puts the tags in a single scrolling row.
        rv.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        return tagContentView;
    }

    @Override
    protected boolean isPreloadEnabled() {
        return false;
    }

    @Override
    protected int getPageCount() {
        // An empty tag list gives zero pages.
        return tagItems == null ? 0 : tagItems.size();
    }

    @Override
    protected BaseFragment createFragment(int position) {
        BaseFragment suitManualFragment;
        // With no tags a plain BaseFragment is returned instead of indexing into an empty list.
        if (tagItems.isEmpty()) {
            suitManualFragment = new BaseFragment();
        } else {
            ArrayList<String> tags = new ArrayList<String>();
            tags.add(tagItems.get(position).tagId);
            // Each page is given exactly one tag id.
            suitManualFragment = SuitManualDetailListFragment.newInstance(tags, 0);
        }
        return suitManualFragment;
    }

    @Override
    protected void onPageSwitched(int position) {
        if (!singleTag) {

            int halfScreen = AppContext.getScreenWidth() / 2;
            // The scroll distance is the adapter's stored offset, minus half the screen width,
            // minus the strip's current scroll. Example: 900 - 540 - 200 = 160px to the right on a
            // 1080px screen.
            int curScrollX = tagAdapter.itemOffsets.get(position) - halfScreen - rv.computeHorizontalScrollOffset();

            rv.smoothScrollBy(curScrollX, 0);
            tagAdapter.setSelectedPosition(position);

        }
        // Runs for single-tag pagers too; position must be a valid index into tagItems.
        StatisticsController.getInstance(activity).statClickWithSubType(161, tagItems.get(position).tagId, "", new DetailPagerNoopCallbackExtra(this));

    }

    /**
     * The list is stored as a Serializable under extra_tags and read back in onActivityCreated.
     */
    public static SuitManualDetailViewPagerFragment newInstance(ArrayList<TagItem> tagItems) {
        SuitManualDetailViewPagerFragment fragment = new SuitManualDetailViewPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_tags", tagItems);
        fragment.setArguments(args);
        return fragment;
    }

}
