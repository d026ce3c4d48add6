/*
 * Shows a list of recommended clothing categories, plus a daily reminder switch and time.
 * Categories come from RecommendController. The first one becomes a clickable header image and the
 * rest fill the list. A tap on either stores that category's id in the host activity's intent and
 * calls the activity's ensureDelegate. The reminder flag and time live in AppConfig under
 * "remind_open" and "remind_time", so the switch, the time picker and updateRemindUi all read and
 * write the same stored values.
 */
package com.dralalio.app.android.ui.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.WhatToWearRecommendAdapter;
import com.dralalio.app.android.bean.CYZSRecommendsCategory;
import com.dralalio.app.android.controller.BaseController;
import com.dralalio.app.android.controller.RecommendController;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.activity.WhatToWearActivity;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.ArrayList;

public class WhatToWearRecommendFragment extends ChildTabFragment {

    ListView recommendList;

    ArrayList<CYZSRecommendsCategory> categories;

    private RecommendController recommendController;

    /**
     * Set by a header or row tap just before returnWithCategory puts it into the intent.
     */
    int categoryId;

    ImageView remindSwitch;
    TextView wearTips;
    View remindStartTimeView;
    private View remindDivideLine;

    /**
     * Used only until initViews replaces these fields with the stored reminder time.
     */
    int remindHour = 20;
    int remindMinute = 0;

    TextView startTimeText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before loadRecommends, which uses it. initViews relies on rootView having been
        // inflated by onCreateContentView.
        recommendController = new RecommendController(activity);
        initViews();
        loadRecommends();
        // Records the current time under the "what_to_wear_origin" key each time the fragment's
        // activity is created.
        CYZSService.saveEventTime(activity, System.currentTimeMillis(), "what_to_wear_origin");
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.what_to_wear_recommend, container, false);
    }

    private void initViews() {
        recommendList = (ListView) rootView.findViewById(R.id.recommend_content_list);
        remindStartTimeView = rootView.findViewById(R.id.remind_start_time);
        wearTips = (TextView) rootView.findViewById(R.id.wear_tips);
        startTimeText = (TextView) rootView.findViewById(R.id.start_time);
        remindSwitch = (ImageView) rootView.findViewById(R.id.remind_switch_btn);
        remindDivideLine = rootView.findViewById(R.id.remind_divide_line);
        remindSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored flag, animates toward its opposite, then stores that opposite,
                // so each tap flips the saved state.
                boolean remindFlag = AppConfig.getInstance().getBoolean("remind_open", false);
                animateRemind(!remindFlag);
                AppConfig.getInstance().putBoolean("remind_open", !remindFlag);
            }
        });
        // 72000 is 20 * 3600, the seconds-since-midnight encoding that onTimeSet writes, and it
        // matches the 20:00 field defaults.
        int time = AppConfig.getInstance().getInt("remind_time", 72000);
        remindHour = DateFormatter.getHour(time);
        remindMinute = DateFormatter.getMinute(time);
        updateRemindUi();
        remindStartTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the time picker that onCreateDialog builds for id 0.
                onCreateDialog(0).show();
            }
        });
    }

    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            // For 7:30 the value saved below is 7 * 3600 + 30 * 60 = 27000. The UI is then
            // refreshed from the updated fields.
            remindHour = hour;
            remindMinute = minute;
            // stored as seconds since midnight
            AppConfig.getInstance().putInt("remind_time", remindHour * 3600 + remindMinute * 60);
            updateRemindUi();
        }
    };

    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                // Only id 0 builds a dialog; any other id returns null. The picker opens at the
                // current reminder time, in 12-hour mode because is24HourView is false.
                dialog = new TimePickerDialog(activity, timeSetListener, remindHour, remindMinute, false);
                break;
        }
        return dialog;
    }

    private void loadRecommends() {
        recommendController.fetchCategories(new BaseController.Callback<ArrayList<CYZSRecommendsCategory>>() {
            @Override
            public void onResult(ArrayList<CYZSRecommendsCategory> categories) {
                // A null or empty result leaves the list with no header and no adapter.
                if (categories == null || categories.isEmpty()) {
                    return;
                }
                WhatToWearRecommendFragment.this.categories = categories;
                setupList();
            }
        });
    }

    final void setupList() {
        // The header is added before setAdapter, which older platform versions require for
        // ListView headers. This call also removes the first category from the list the adapter
        // receives.
        addListHeader();
        recommendList.setAdapter(new WhatToWearRecommendAdapter(activity, categories));
        recommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count header views, and the header's category was removed from the
                // list. With one header, position 1 maps to index 0, which was the second fetched
                // category.
                CYZSRecommendsCategory category = categories.get(position - recommendList.getHeaderViewsCount());
                categoryId = category.categoryId;
                returnWithCategory();
            }
        });
    }

    private void addListHeader() {
        View headerView = layoutInflater.inflate(R.layout.what_to_wear_recommend_list_header, null);
        CYZSDraweeView categoryImage = (CYZSDraweeView) headerView.findViewById(R.id.recommend_category_img);
        // The first category is shown as the header image and removed from the list so it does not
        // repeat as a row. Its id is kept in the view tag because the list no longer holds it.
        if (categories != null && !categories.isEmpty()) {
            headerView.setTag(categories.get(0).categoryId);
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryId = (int) v.getTag();
                    returnWithCategory();
                }
            });
            ImageLoadUtils.loadImageWithHolder(categories.get(0).image, categoryImage, null);
            categories.remove(0);
        }

        // The header view is added even when there are no categories, in which case it has no
        // image and no click handler.
        recommendList.addHeaderView(headerView);
    }

    private void updateRemindUi() {
        boolean remindFlag = AppConfig.getInstance().getBoolean("remind_open", false);
        if (remindFlag) {
            remindDivideLine.setVisibility(View.VISIBLE);
            wearTips.setVisibility(View.GONE);
            remindStartTimeView.setVisibility(View.VISIBLE);
            remindSwitch.setImageResource(R.drawable.what_to_wear_switch_on);
            // Zero-pads each part: hour 9 and minute 5 give "09:05", and 20 and 0 give "20:00".
            startTimeText.setText((remindHour < 10 ? "0" + remindHour : remindHour) + ":" + (remindMinute < 10 ? "0" + remindMinute : remindMinute));
        } else {
            remindDivideLine.setVisibility(View.GONE);
            wearTips.setVisibility(View.VISIBLE);
            remindStartTimeView.setVisibility(View.GONE);
            remindSwitch.setImageResource(R.drawable.what_to_wear_switch_off);
        }
    }

    /**
     * Opening shows the time row at once and slides it in. Closing hides the divider at once, but
     * swaps the tips, time row and switch image only when the slide-out animation ends.
     */
    private void animateRemind(boolean open) {
        if (open) {
            Animation inAnim = AnimationUtils.loadAnimation(activity, R.anim.push_top_in2);
            wearTips.setVisibility(View.GONE);
            remindStartTimeView.setVisibility(View.VISIBLE);
            remindDivideLine.setVisibility(View.VISIBLE);
            if (inAnim != null) {
                remindStartTimeView.startAnimation(inAnim);
            }
            remindSwitch.setImageResource(R.drawable.what_to_wear_switch_on);
            startTimeText.setText((remindHour < 10 ? "0" + remindHour : remindHour) + ":" + (remindMinute < 10 ? "0" + remindMinute : remindMinute));
        } else {
            remindDivideLine.setVisibility(View.GONE);
            Animation outAnim = AnimationUtils.loadAnimation(activity, R.anim.push_top_out2);
            if (outAnim != null) {
                outAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        wearTips.setVisibility(View.VISIBLE);
                        remindStartTimeView.setVisibility(View.GONE);
                        remindSwitch.setImageResource(R.drawable.what_to_wear_switch_off);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                remindStartTimeView.startAnimation(outAnim);
            }
        }
    }

    @Override
    public void refreshRemindSwitch() {
        BundleUtils.clearImage(remindSwitch, null);
    }

    final void returnWithCategory() {
        // The extras go into the host activity's own intent, not a new one. categoryId comes from
        // the most recent tap.
        Intent intent = activity.getIntent();
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("isUpdate", true);
        intent.putExtra("isStartAnimation", false);
        ((WhatToWearActivity) activity).ensureDelegate();
    }

}
