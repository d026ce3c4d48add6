/*
 * Shows the outfit page: a looping banner of exercises on top, then two outfit modules that share
 * one slot layout. onCreate sizes each module's five slots from the screen width and then asks the
 * controller for data through a callback. refreshData fills the banner, four image slots per
 * module and a coloured header block from the exercises, realSuits and tilingSuits lists. This
 * class never calls refreshData itself, so those lists must be filled before it runs. Auto-scroll
 * of the banner follows the activity's resume and pause.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenia.CirclePageIndicator;
import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ViewPagerAdapter;
import com.dralalio.app.android.bean.CYZSExercise;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.BeautySuitController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 美女搭配
 */
public class BeautySuitActivity extends BaseActivity {
    /* 头部轮播*/
    private LoopViewPager viewPager;
    private CirclePageIndicator indicator;
    private TextView activityTitleTxt;
    private View activityListLay;
    private ImageView searchIcon;
    private FrameLayout activityLay;

    /* 真实搭配模块 */
    private View reallySuitLay;
    /* 平铺搭配模块 */
    private View tilingSuitLay;
    private BeautySuitController controller;

    /**
     * Package-private lists, so other classes in this package can fill them before refreshData
     * reads them; they start empty, and then nothing is bound.
     */
    List<CYZSExercise> exercises = new ArrayList<CYZSExercise>();
    List<CYZSSuit> realSuits = new ArrayList<CYZSSuit>();
    List<CYZSSuit> tilingSuits = new ArrayList<CYZSSuit>();
    /* 单个搭配的宽度（屏幕宽度的三分之一） */
    private int imageWidth;
    /* 普通搭配的高度 */
    private int imageHeight;
    /* 底部搭配的高度 */
    private int bottomImageHeight;

    /**
     * The slot sizes depend on imageWidth and the heights, so those are worked out before the
     * layout loop. The data request comes last, after every view field has been found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beauty_suit_lay);
        findViews();
        // Three columns share the width left after 20dp of padding and 2px of gaps. For example, a
        // 1080px screen at density 3 gives (1080 - 60 - 2) / 3 = 339.33, cast to 339.
        imageWidth = (int) ((AppContext.getScreenWidth()
                - ScreenUtils.dpToPx(20.0F) - 2) / 3.0);
        imageHeight = imageWidth * 230 / 198;
        bottomImageHeight = imageWidth * 310 / 198;
        // Lays out indexes 0 to 4 in each module. Both modules inflate the same slot ids, so one
        // switch in layoutSuitItem serves both.
        for (int i = 0; i < 5; i++) {
            layoutSuitItem(reallySuitLay, i);
            layoutSuitItem(tilingSuitLay, i);
        }
        controller = BeautySuitController.getInstance(AppContext.baseContext);
        controller.requestShow(createSuitCallback());
        // The callback is sent before the click listener is set. Nothing in this method waits for
        // the response.
        setDelegateEnabled(true);
        searchIcon.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Auto-scroll runs only while the activity is in the foreground. onPause stops it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewPager.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewPager.stopAutoScroll();
    }

    /*
     * 初始化
     */
    private void findViews() {
        viewPager = (LoopViewPager) findViewById(R.id.activity_viewpager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        activityTitleTxt = (TextView) findViewById(R.id.activity_txt);
        activityListLay = findViewById(R.id.activity_list_lay);
        searchIcon = (ImageView) findViewById(R.id.title_search_icon);
        activityLay = (FrameLayout) findViewById(R.id.activity_lay);
        reallySuitLay = findViewById(R.id.really_suit_lay);
        tilingSuitLay = findViewById(R.id.tiling_suit_lay);
    }

    /**
     * Each call builds a new callback that holds this activity.
     */
    private ResponseCallback createSuitCallback() {
        return new SuitCallback(this);
    }

    /**
     * 绑定数据
     */
    final void refreshData() {
        // 头部轮播
        bindExercises();
        // 搭配模块
        bindSuits();
    }

    /**
     * The real module is bound before the tiling module. Each one binds its own slots and header.
     */
    private void bindSuits() {
        bindRealSuits();
        bindTilingSuits();
    }

    /* 真实搭配模块 */
    private void bindRealSuits() {
        // bindSuitItem only handles indexes 0 to 3, so any suit from index 4 on is skipped. With
        // fewer than four suits, the remaining slots keep their layout defaults.
        for (int i = 0; i < realSuits.size(); i++) {
            CYZSSuit realSuit = realSuits.get(i);
            bindSuitItem(reallySuitLay, i, realSuit);
        }
        //中间头部
        View centerTopView = reallySuitLay
                .findViewById(R.id.left_top_lay);
        centerTopView.setBackgroundColor(resources
                .getColor(R.color.pink10));
        TextView centerTopTitle = (TextView) centerTopView
                .findViewById(R.id.beauty_suit_txt);
        TextView centerTopContent = (TextView) centerTopView
                .findViewById(R.id.beauty_suit_txt1);
        centerTopTitle.setText(R.string.beauty_real_suit_txt);
        centerTopContent.setText(R.string.beauty_real_suit_txt1);
        // The listener is set on the whole module, so a tap anywhere in it goes to the same
        // handler.
        reallySuitLay.setOnClickListener(new RealSuitClickListener(this));
    }

    /**
     * 布局条目
     *
     * @param parent 搭配模块
     * @param i      条目
     */
    private void layoutSuitItem(View parent, int i) {
        // Each case casts to LinearLayout.LayoutParams, so every slot's parent must be a
        // LinearLayout. Otherwise the cast throws. This runs from onCreate before the first layout
        // pass, so editing the params in place is enough.
        switch (i) {
            case 0://左
                LinearLayout.LayoutParams leftBottomParams = (LinearLayout.LayoutParams) parent
                        .findViewById(R.id.left_bottom_lay).getLayoutParams();
                leftBottomParams.width = imageWidth;
                leftBottomParams.height = bottomImageHeight;
                break;

            case 1://中
                LinearLayout.LayoutParams centerBottomParams = (LinearLayout.LayoutParams) parent
                        .findViewById(R.id.center_bottom_lay).getLayoutParams();
                centerBottomParams.width = imageWidth;
                centerBottomParams.height = bottomImageHeight;
                break;

            case 2://右头
                LinearLayout.LayoutParams rightTopParams = (LinearLayout.LayoutParams) parent
                        .findViewById(R.id.right_top_lay).getLayoutParams();
                rightTopParams.width = imageWidth;
                rightTopParams.height = imageHeight;
                break;

            case 3://右尾
                LinearLayout.LayoutParams rightBottomParams = (LinearLayout.LayoutParams) parent
                        .findViewById(R.id.right_bottom_lay).getLayoutParams();
                rightBottomParams.width = imageWidth;
                rightBottomParams.height = imageHeight;
                break;
            // The header spans two columns plus the 2px gap, and its height fills what is left of
            // the column. With 339, 393 and 530 that is 680 wide and 393 * 2 - 530 = 256 high.
            case 4://中头
                LinearLayout.LayoutParams centerTopParams = (LinearLayout.LayoutParams) parent
                        .findViewById(R.id.left_top_lay).getLayoutParams();
                centerTopParams.width = imageWidth * 2 + 2;
                centerTopParams.height = imageHeight * 2 - bottomImageHeight;
                break;
        }

    }

    /**
     * 为条目填充布局
     *
     * @param parent 搭配模块
     * @param i      条目
     * @param suit   搭配
     */
    private void bindSuitItem(View parent, int i, CYZSSuit suit) {
        // Index 0 maps to the left bottom slot, 1 to the centre bottom, 2 to the right top and 3
        // to the right bottom. Index 4, the header, has no case because it shows text, not a suit.
        switch (i) {
            case 0:
                suitItemView(suit, parent
                        .findViewById(R.id.left_bottom_lay));
                break;

            case 1:
                suitItemView(suit, parent
                        .findViewById(R.id.center_bottom_lay));
                break;

            case 2:
                suitItemView(suit, parent
                        .findViewById(R.id.right_top_lay));
                break;

            case 3:
                suitItemView(suit, parent
                        .findViewById(R.id.right_bottom_lay));
                break;
        }
    }

    /**
     * 填充Item布局
     *
     * @param realSuit 搭配
     * @param suitView 条目布局
     */
    private void suitItemView(CYZSSuit realSuit, View suitView) {
        // Every slot layout must contain beauty_suit_img, beauty_suit_count and
        // beauty_suit_like_icon. A missing one gives a null view and a NullPointerException.
        CYZSDraweeView img = (CYZSDraweeView) suitView
                .findViewById(R.id.beauty_suit_img);
        ImageLoadUtils.loadImageWithHolder(
                realSuit.image,
                img, null);
        TextView count = (TextView) suitView
                .findViewById(R.id.beauty_suit_count);
        // Concatenating with an empty string makes the text from the number. Passing an int
        // straight to setText would be treated as a resource id.
        count.setText(realSuit.collectCount + "");
        ImageView likeIcon = (ImageView) suitView
                .findViewById(R.id.beauty_suit_like_icon);
        likeIcon
                .setImageResource(realSuit.isCollected ? R.drawable.like_icon
                        : R.drawable.dp_like_fuben);
    }

    /* 平铺模块 */
    private void bindTilingSuits() {
        // Uses the same four-slot rule as bindRealSuits. Only the colour, the strings and the
        // click listener differ.
        for (int i = 0; i < tilingSuits.size(); i++) {
            CYZSSuit tilingSuit = tilingSuits.get(i);
            bindSuitItem(tilingSuitLay, i, tilingSuit);
        }
        //中间头部
        View centerTopView = tilingSuitLay
                .findViewById(R.id.left_top_lay);
        centerTopView.setBackgroundColor(resources
                .getColor(R.color.purple4));
        TextView centerTopTitle = (TextView) centerTopView
                .findViewById(R.id.beauty_suit_txt);
        TextView centerTopContent = (TextView) centerTopView
                .findViewById(R.id.beauty_suit_txt1);
        centerTopTitle.setText(R.string.beauty_tiling_suit_txt);
        centerTopContent.setText(R.string.beauty_tiling_suit_txt1);
        tilingSuitLay
                .setOnClickListener(new TilingSuitClickListener(this));

    }

    /*
     * 填充大图
     */
    private void bindExercises() {

        List lists = new ArrayList<>();
        // 14dp of margin on each side is taken off the screen width. On a 1080px screen at density
        // 3 that leaves 1080 - 84 = 996px.
        int rigth = 14;
        int viewWidth = AppContext.getScreenWidth()
                - ScreenUtils.dpToPx(rigth * 2);
        // Keeps a 640:325 banner ratio. For a width of 996 this gives 996 * 325 / 640.0 = 505.78,
        // cast to 505.
        int viewHeight = (int) (viewWidth * 325 / 640.0);

        SpannableString titleSpan = new SpannableString(
                resources.getString(R.string.dp_exercise_title));
        // Enlarges the first two characters by 1.3 times. The title string must have at least two
        // characters, or setSpan throws.
        titleSpan.setSpan(new RelativeSizeSpan(1.3f), 0, 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        activityTitleTxt.setText(titleSpan);

        activityListLay.setOnClickListener(new ExerciseTitleClickListener(this));
        for (int i = 0; i < exercises.size(); i++) {
            CYZSExercise exercise = exercises.get(i);
            // Each exercise gets a new view, loaded with a width of 640 and no placeholder
            // resource.
            CYZSDraweeView exerciseView = new CYZSDraweeView(this);
            lists.add(exerciseView);
            ImageLoadUtils.loadImageHolder(
                    exercise.image,
                    exerciseView, 640, (Integer) null);
            // The first and the last exercise each get a second view with the same image, stored
            // as the page view's tag. With only one exercise both branches run, and the second
            // setTag replaces the first.
            if (i == 0) {
                CYZSDraweeView lastExerciseView = new CYZSDraweeView(this);
                exerciseView.setTag(lastExerciseView);
                ImageLoadUtils.loadImageHolder(exercise.image,
                        lastExerciseView, 640, (Integer) null);
            }
            if (i == exercises.size() - 1) {
                CYZSDraweeView beforeExerciseView = new CYZSDraweeView(
                        this);
                exerciseView.setTag(beforeExerciseView);
                ImageLoadUtils.loadImageHolder(
                        exercise.image,
                        beforeExerciseView, 640, (Integer) null);
            }
            exerciseView.setOnClickListener(new ExerciseClickListener(this, exercise));
        }
        // With no exercises, the banner keeps its size and no adapter or indicator is attached.
        if (!lists.isEmpty()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activityLay
                    .getLayoutParams();
            // The params cast assumes activityLay sits in a RelativeLayout. The size is only
            // applied when params already exist.
            if (params != null) {
                params.width = viewWidth;
                params.height = viewHeight;
            }
            ViewPagerAdapter adapter = new ViewPagerAdapter(lists);
            viewPager.setAdapter(adapter);
            // The indicator is bound after the adapter is set, so it reads the page count from the
            // filled pager.
            indicator.setViewPager(viewPager);
        }
    }

    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BeautySuitActivity.class);
        context.startActivity(intent);
    }
}
