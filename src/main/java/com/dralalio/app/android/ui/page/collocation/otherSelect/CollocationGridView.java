/*
 * Single-type option grid where the number given to setColumnCount picks both the option set and
 * its sizes: 2 gives four face shapes, 3 five body types, 4 four skin tones and 6 six styles,
 * while any other value gives an empty list. The number is handed to the adapter but is not
 * applied as the GridView's column count here. Until setColumnCount first runs there is no
 * adapter, so selectItem does nothing and getItems returns null. Taps routed through
 * CollocationGridItemClickListener and calls to selectItem both end in adapter.onItemClick, and
 * getItems reads the selected options back from the adapter.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 选择列表（类型选择）
 */
public class CollocationGridView extends GridView {
    /**
     * Created by the first setColumnCount call and reused after that. It is package-private so
     * CollocationGridItemClickListener can forward clicks to it.
     */
    CollocationSelectAdapter adapter;

    public CollocationGridView(Context context) {
        super(context);
        initListeners();
    }

    public CollocationGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public CollocationGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    /**
     * 初始化点击监听器
     */
    private void initListeners() {
        // Installed from every constructor, so a grid inflated from XML routes item clicks the
        // same way as one built in code.
        setOnItemClickListener(new CollocationGridItemClickListener(this));
    }

    /**
     * 根据类型设置选项列表及间距
     */
    public void setColumnCount(int columnCount) {
        // Only the first call fixes the column width, item height and count inside the adapter;
        // later calls swap the items but keep those sizes. For example, calling with 2 and then
        // with 6 leaves the six style options drawn at the 85dp size chosen for 2.
        if (adapter == null) {
            int columnWidth = getColumnWidth(columnCount);
            ArrayList<CollocationOption> items = buildItems(columnCount);
            adapter = new CollocationSelectAdapter(getContext(), items, columnWidth, getItemHeight(columnCount), columnCount);
            setAdapter(adapter);
        } else {
            adapter.setItems(buildItems(columnCount));
            adapter.notifyDataSetChanged();
        }

        final int verticalSpacing = getVerticalSpacing(columnCount);
        setVerticalSpacing(verticalSpacing);

        int topPadding = getTopPadding(columnCount);
        // Horizontal padding is a fixed 20dp on each side and bottom padding is 0, so only the top
        // padding follows the count. Spacing and padding are recomputed on every call, unlike the
        // adapter sizes.
        setPadding(ScreenUtils.dpToPx(20), topPadding, ScreenUtils.dpToPx(20), 0);
    }

    /**
     * Unlike the other size lookups, this one has a default, so an unlisted count such as 5 still
     * gets 5dp of top padding.
     */
    private int getTopPadding(int columnCount) {
        int topPadding = 0;
        switch (columnCount) {
            case 2:
                topPadding = ScreenUtils.dpToPx(15);
                break;
            case 3:
                topPadding = ScreenUtils.dpToPx(0);
                break;
            case 4:
                topPadding = ScreenUtils.dpToPx(30);
                break;
            case 6:
                topPadding = ScreenUtils.dpToPx(3);
                break;
            default:
                topPadding = ScreenUtils.dpToPx(5);
                break;
        }
        return topPadding;
    }

    /**
     * There is no case for 6 or for unlisted values, so a six-style grid gets 0 vertical spacing,
     * and 3 gets only 1dp.
     */
    private int getVerticalSpacing(int columnCount) {
        int verticalSpacing = 0;
        switch (columnCount) {
            case 2:
                verticalSpacing = ScreenUtils.dpToPx(24);
                break;
            case 3:
                verticalSpacing = ScreenUtils.dpToPx(1);
                break;
            case 4:
                verticalSpacing = ScreenUtils.dpToPx(30);
                break;
        }
        return verticalSpacing;
    }

    /**
     * The width and height lookups return the same value for each count (85dp for 2 and 4, 75dp
     * for 3 and 6), so cells are square; any other count yields 0 for both.
     */
    private int getColumnWidth(int columnCount) {
        int columnWidth = 0;
        switch (columnCount) {
            case 2:
                columnWidth = ScreenUtils.dpToPx(85);
                break;
            case 3:
                columnWidth = ScreenUtils.dpToPx(75);
                break;
            case 4:
                columnWidth = ScreenUtils.dpToPx(85);
                break;
            case 6:
                columnWidth = ScreenUtils.dpToPx(75);
                break;
        }
        return columnWidth;
    }

    private int getItemHeight(int columnCount) {
        int height = 0;
        switch (columnCount) {
            case 2:
                height = ScreenUtils.dpToPx(85);
                break;
            case 3:
                height = ScreenUtils.dpToPx(75);
                break;
            case 4:
                height = ScreenUtils.dpToPx(85);
                break;
            case 6:
                height = ScreenUtils.dpToPx(75);
                break;
        }
        return height;
    }

    /**
     * 根据类型构造选项列表
     */
    private ArrayList<CollocationOption> buildItems(int columnCount) {
        ArrayList<CollocationOption> items = new ArrayList<CollocationOption>();
        // Each call creates fresh option objects, all with selected false, and flags set on
        // earlier objects are not carried over. In every option, name and label are the same
        // string, so indexOfName (by name) and CollocationOption.equals (by label) agree.
        switch (columnCount) {
            case 2:  //脸型
                items.add(new CollocationOption(R.drawable.icon_face_type_gua_normal, R.drawable.icon_face_type_gua_selected, false, "鹅蛋脸", "额头、颧骨宽度相近，下\n颚窄，下巴圆润", "鹅蛋脸"));
                items.add(new CollocationOption(R.drawable.icon_face_type_yuan_normal, R.drawable.icon_face_type_yuan_selected, false, "圆脸", "额头、颧骨、下颚宽度相\n近，下巴短圆润", "圆脸"));
                items.add(new CollocationOption(R.drawable.icon_face_type_yan_normal, R.drawable.icon_face_type_yan_selected, false, "瓜子脸", "额头比颧骨宽，下颚窄，\n下巴比较尖", "瓜子脸"));
                items.add(new CollocationOption(R.drawable.icon_face_type_fang_normal, R.drawable.icon_face_type_fang_selected, false, "方脸", "额头、颧骨、下颚宽度相\n近，下巴有棱角", "方脸"));
                break;
            case 3:  //身材
                items.add(new CollocationOption(R.drawable.icon_body_type_zhi_normal, R.drawable.icon_body_type_zhi_selected, false, "直筒形", "胸宽、腰宽、臀宽相差较小", "直筒形"));
                items.add(new CollocationOption(R.drawable.icon_body_type_pear_normal, R.drawable.icon_body_type_pear_selected, false, "梨形", "腹部、臀、大腿脂肪较多", "梨形"));
                items.add(new CollocationOption(R.drawable.icon_body_type_sand_normal, R.drawable.icon_body_type_sand_selected, false, "沙漏形", "细腰，明显的S曲线", "沙漏形"));
                items.add(new CollocationOption(R.drawable.icon_body_type_apple_normal, R.drawable.icon_body_type_apple_selected, false, "苹果形", "腰腹赘肉较多，臀部丰满", "苹果形"));
                items.add(new CollocationOption(R.drawable.icon_body_type_upside_normal, R.drawable.icon_body_type_upside_selected, false, "倒三角", "肩宽、无腰、窄臀", "倒三角"));
                break;
            case 4:  // 肤色
                // Skin-tone options pass the same drawable as both their normal and selected icon,
                // so the icon itself does not change when one of them is selected.
                items.add(new CollocationOption(R.drawable.icon_skin_color_qgbb_normal, R.drawable.icon_skin_color_qgbb_normal, false, "晶莹白皙", "", "晶莹白皙"));
                items.add(new CollocationOption(R.drawable.icon_skin_color_zrhr_normal, R.drawable.icon_skin_color_zrhr_normal, false, "自然红润", "", "自然红润"));
                items.add(new CollocationOption(R.drawable.icon_skin_color_zrph_normal, R.drawable.icon_skin_color_zrph_normal, false, "自然偏黄", "", "自然偏黄"));
                items.add(new CollocationOption(R.drawable.icon_skin_color_hlxm_normal, R.drawable.icon_skin_color_hlxm_normal, false, "活力小麦", "", "活力小麦"));
                break;
            case 6:  //风格
                items.add(new CollocationOption(R.drawable.icon_style_korean_normal, R.drawable.icon_style_korean_selected, false, "韩剧女主角", "", "韩剧女主角"));
                items.add(new CollocationOption(R.drawable.icon_style_rixi_normal, R.drawable.icon_style_riixi_selected, false, "日系小清新", "", "日系小清新"));
                items.add(new CollocationOption(R.drawable.icon_style_qinshu_normal, R.drawable.icon_style_qinshu_selected, false, "轻熟OL系", "", "轻熟OL系"));
                items.add(new CollocationOption(R.drawable.icon_style_omei_normal, R.drawable.icon_style_omei_selected, false, "欧美出街范", "", "欧美出街范"));
                items.add(new CollocationOption(R.drawable.icon_style_wenyi_normal, R.drawable.icon_style_wenyi_selected, false, "文艺复古情怀", "", "文艺复古情怀"));
                items.add(new CollocationOption(R.drawable.icon_style_zhongxing_normal, R.drawable.icon_style_zhongxing_selected, false, "中性运动风", "", "中性运动风"));
                break;
        }
        return items;
    }

    /**
     * 根据选项的名称查找他的位置，找不到时返回0
     */
    public int indexOfName(String name) {
        // Requires setColumnCount to have run first, because adapter is used here without a null
        // check.
        List<CollocationOption> items = (List<CollocationOption>) adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            CollocationOption item = items.get(i);
            // Matches on name and returns the first hit. Since 0 is also the not-found result, a
            // miss cannot be told apart from a match on the first option; a null name matches
            // nothing and also yields 0.
            if (item.name.equals(name)) return i;
        }
        return 0;
    }

    /**
     * 将选择项设置为选中状态
     */
    public void selectItem(int index) {
        if(adapter != null){
            // This class never sets the "selectItem_" tag itself. If no attached view carries it,
            // the adapter still receives the call, with a null view.
            View view = findViewWithTag("selectItem_" + index);
            adapter.onItemClick(this, view, index, 0);
        }
    }

    /**
     * 获取选中项的数组
     */
    public ArrayList<CollocationOption> getItems() {
        // Returns null rather than an empty list when setColumnCount has never run, so callers
        // must check for null.
        return adapter != null ? adapter.getSelectedItems() : null;
    }
}
