/*
 * Pages through a list of suits, creating one DPYXDetailDoubleScrollFragment per entry and opening
 * on a start page adjusted for recorded indexes. onActivityCreated reads the arguments before
 * calling the base setup, and onViewPagerReady then picks the first page. Each suitList entry is a
 * comma-separated record whose first five fields give the suit id, viewer id, source sub type,
 * custom string and source type.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.os.Bundle;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.SuitUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 套装详情->包括商品基本信息，点评列表
 */
public class DPYXDetailPagerFragment extends BaseViewPagerFragment {
    private int enterPosition;
    public int demandsFlag;
    public int fromPageId;
    private List<String> suitList;
    /**
     * Each recorded index at or before the entry position moves the start page back by one.
     */
    public ArrayList<Integer> recordPositions;

    public static DPYXDetailPagerFragment newInstance(Bundle extras) {
        DPYXDetailPagerFragment fragment = new DPYXDetailPagerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void onViewPagerReady() {
        // Compares against the original position kept in currentItem. For example, entry 5 with
        // recorded 2 and 7: 5 >= 2 lowers it to 4, 5 < 7 leaves it, so page 4 opens.
        int currentItem = enterPosition;
        if (recordPositions != null) {
            for (Integer index : recordPositions) {
                if (currentItem >= index) {
                    --enterPosition;
                }
            }
        }
        LogUtil.debug("---> ------DPYXDetailPagerFragment---- setCurrentItem = " + enterPosition);
        viewPager.setCurrentItem(enterPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            demandsFlag = getArguments().getInt("othersDemands", 0);
            enterPosition = args.getInt("enter_position", 0);
            // fromPageId defaults to 10 when the arguments lack it.
            fromPageId = args.getInt("fromPageId", 10);
            suitList = args.getStringArrayList("suitList");
            recordPositions = new ArrayList<>();
            // Recorded indexes come from SuitUtils.skippedIndexes unless isNeedRecordPos is
            // explicitly false. Without arguments, recordPositions stays null.
            if (args.getBoolean("isNeedRecordPos", true)) {
                recordPositions.addAll(SuitUtils.skippedIndexes);
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    public CYZSSuit getCurrentSuit() {
        DPYXDetailDoubleScrollFragment fragment = (DPYXDetailDoubleScrollFragment) getCurrentFragment();
        return fragment == null ? null : fragment.getCurrentSuit();
    }

    @Override
    protected int getPageCount() {
        return suitList.size();
    }

    @Override
    protected BaseFragment createFragment(int i) {
        // Empty entries and entries with fewer than five fields give null. Field 4 goes through
        // StringUtils.parseIntOrZero; for example, "s1,u1,sub,yd,3" yields suit s1, viewer u1, sub
        // type "sub", custom "yd" and source type 3.
        String info = suitList.get(i);
        if (!TextUtils.isEmpty(info)) {
            String[] data = info.split(",");
            if (data.length >= 5) {
                return DPYXDetailDoubleScrollFragment.newInstance(data[0], // suitid
                        data[1],// viewUserId
                        fromPageId,
                        StringUtils.parseIntOrZero(data[4]), // sourceType
                        data[2], // sourceSubType
                        data[3]); // ydcustom
            }
        }
        return null;
    }

    @Override
    protected void onPageSwitched(int i) {
        activity.onPayRelated(i);
    }
    public int getCurrentItem(){
    	return viewPager.getCurrentItem();
    }
    @Override
    protected boolean isPreloadEnabled() {
        return true;
    }
	@Override
	protected void preloadNext() {
		// Both preload directions pass only the current page as the exception to
		// scheduleLoadExcept.
		scheduleLoadExcept(new int[]{currentPage});
	}
	@Override
	protected void preloadPrevious() {
		scheduleLoadExcept(new int[]{currentPage});
	}
}
