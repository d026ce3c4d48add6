/*
 * Shows the recommendation category list with the first category as a large header, plus the daily
 * reminder switch and time. onActivityCreated builds the controller, binds views and reminder
 * state in onDone, then requests categories through RecommendsCallback; showCategories turns the
 * categories field into the list. Reminder state lives in the remind_open and remind_time
 * settings, with remindHour and remindMinute shared with RemindTimeSetListener.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSRecommendsCategory;
import com.dralalio.app.android.controller.RecommendController;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;

import java.util.ArrayList;

/**
 * 某个推荐的列表
 */
public class WhatToWearRecommendFragment extends BaseFragment {

    /**
     * Package-private; goToWhatToWear puts it into the activity's intent as the categoryId extra.
     */
    int categoryId;
    ArrayList<CYZSRecommendsCategory> categories;
    ListView recommendList;

    // 两个view用于动画切换
    View remindPanel;
    TextView remindOffText;

    ImageView remindSwitch;
    /**
     * Defaults of 20:00, replaced in onDone from the remind_time setting and in
     * RemindTimeSetListener after a pick.
     */
    int remindHour = 20;
    int remindMinute = 0;
    TextView remindTimeText;

    private RecommendController controller;
    private View remindTimeRow;

    /**
     * Created with the fragment and reused by every time picker dialog that createRemindDialog
     * builds.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener = new RemindTimeSetListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller must exist before loadCategories uses it, and onDone reads contentView,
        // so the views are bound here rather than at construction.
        controller = new RecommendController(activity);
        onDone();

        loadCategories();
        CYZSService.setLastRemindTime(activity, System.currentTimeMillis(),
                "what_to_wear_origin");
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_what_to_wear_recommend, container, false);
    }

    private void onDone() {
        recommendList = (ListView) contentView.findViewById(R.id.recommend_list);
        remindPanel = contentView.findViewById(R.id.daily_remind_panel);
        remindOffText = (TextView) contentView.findViewById(R.id.daily_remind_off_text);

        remindTimeText = (TextView) contentView.findViewById(R.id.time_remind_text);
        remindSwitch = (ImageView) contentView.findViewById(R.id.daily_remind_switch);
        remindTimeRow = contentView.findViewById(R.id.time_remind_row);

        remindSwitch.setOnClickListener(new RemindToggleListener(this));

        // 72000 seconds is 20 * 3600, the same 20:00 default as the fields and
        // RemindTimeSetListener.
        int remindTimeSeconds = AppSettings.getInstance().getIntWithDefault("remind_time", 72000);
        remindHour = DateUtils.secondsToHours(remindTimeSeconds);
        remindMinute = DateUtils.secondsToMinutes(remindTimeSeconds);
        updateRemindView();
        remindPanel.setOnClickListener(new ShowDialogListener(this));
    }

    /**
     * Only id 0 yields a dialog, a TimePickerDialog opened at the current remindHour and
     * remindMinute in 12-hour mode; any other id returns null.
     */
    protected Dialog createRemindDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                dialog = new TimePickerDialog(activity, timeSetListener, remindHour, remindMinute, false);
        }
        return dialog;
    }

    /**
     * load Cateogires
     */
    private void loadCategories() {
        controller.getCategoryList(new RecommendsCallback(this));
    }

    final void showCategories() {
        // The header must be taken first: addHeaderItem removes category 0, so the adapter gets
        // the rest; five categories give one header and four rows.
        addHeaderItem();
        CategoryAdapter adapter = new CategoryAdapter(activity, categories);
        recommendList.setAdapter(adapter);
        recommendList.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    /**
     * Meant to run once per loaded list, since each call removes another leading category; with
     * null or empty categories an untagged header with no listener or image is still added.
     */
    private void addHeaderItem() {
        View headerView = layoutInflater.inflate(R.layout.widget_category_item_header, null);
        CYZSDraweeView headImage = (CYZSDraweeView) headerView.findViewById(R.id
                .recommend_category_image);
        if (categories != null && !categories.isEmpty()) {
            headerView.setTag(categories.get(0).categoryId);
            headerView.setOnClickListener(new TagClickListener(this));
            ImageLoadUtils.loadImageSize400(categories.get(0).image, headImage, null);
            categories.remove(0);
        }
        // Added before showCategories calls setAdapter, which older ListView versions require for
        // header views.
        recommendList.addHeaderView(headerView);
    }

    private void updateRemindView() {
        // Sets the final state directly with no animation; animateRemindPanel is the animated
        // counterpart.
        if (AppSettings.getInstance().getBooleanWithDefault("remind_open", false)) {
            remindTimeRow.setVisibility(View.VISIBLE);
            remindOffText.setVisibility(View.GONE);
            remindPanel.setVisibility(View.VISIBLE);
            remindSwitch.setImageResource(R.drawable.ic_clothes_on);
            remindTimeText.setText(String.valueOf((remindHour < 10 ? "0" + remindHour : remindHour)) + ":" + (remindMinute < 10 ? "0" + remindMinute : remindMinute));
        } else {
            remindTimeRow.setVisibility(View.GONE);
            remindOffText.setVisibility(View.VISIBLE);
            remindPanel.setVisibility(View.GONE);
            remindSwitch.setImageResource(R.drawable.ic_clothes_off);
        }
    }

    void animateRemindPanel(boolean isOpen) {
        if (isOpen) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dm_remind_in);
            remindOffText.setVisibility(View.GONE);
            remindPanel.setVisibility(View.VISIBLE);
            remindTimeRow.setVisibility(View.VISIBLE);
            // A null animation still leaves the panel shown.
            if (animation != null) {
                remindPanel.startAnimation(animation);
            }
            remindSwitch.setImageResource(R.drawable.ic_clothes_on);
            remindTimeText.setText(String.valueOf((remindHour < 10 ? "0" + remindHour : remindHour)) + ":" +
                    (remindMinute < 10 ? "0" + remindMinute : remindMinute));
        } else {
            // Closing hides only the time row here and hands the out animation to
            // AnimationEndListener; remindPanel and remindOffText are not changed in this method,
            // and with no animation loaded nothing else happens.
            remindTimeRow.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dm_remind_out);
            if (animation != null) {
                animation.setAnimationListener(new AnimationEndListener(this));
                remindPanel.startAnimation(animation);
            }
        }
    }

    @Override
    public void onDestroyCleanup() {
        AndroidUtils.setBackgroundCompat(remindSwitch, null);
    }

    final void goToWhatToWear() {
        // The extras are written into the host activity's own intent before startRecommend runs;
        // the cast requires the host to be a WhatToWearActivity, otherwise it throws
        // ClassCastException.
        Intent intent = activity.getIntent();
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("isUpdate", true);
        intent.putExtra("isStartAnimation", false);
        ((WhatToWearActivity) activity).startRecommend();
    }
}
