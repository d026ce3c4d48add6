/*
 * Flattens the groups of a cart recommendation response into one list of rows for a list adapter,
 * each row tagged with one of the view-type constants. convert builds a fresh result list on every
 * call, but the four flags outlive that call. A title row, a part-2 header or a spacer that was
 * added once is not added again until resetStatus clears the flags. findList hands out the list
 * from the latest convert call, and it is null before the first one.
 */
package com.dralalio.app.android.ui.page.cart.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.base.model.CYZSSpaceModel;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车-推荐列表adapter
 */
public class CartRecommendAdapterModel extends CYZSBaseListModel {
    /**
     * View-type values put in adapterItemType; section rows get the part-1 value from their own
     * override, not from this class.
     */
    public static final int CART_RECOMMEND_TITLE = 0; // 标题
    public static final int CART_RECOMMEND_TITLE_PART_1 = 1; // section
    public static final int CART_RECOMMEND_TITLE_PART_2 = 2;
    public static final int CART_RECOMMEND_GOODS = 3; // 商品信息
    public static final int CART_RECOMMEND_SPACE = 4; // 附加空格

    // 标准列表
    private List<CYZSModel> mResultList;

    private boolean mHasTitle;
    private boolean mHasPart1;
    private boolean mHasPart2;
    private boolean mHasSpace;

    @Override
    public List findList() {
        return mResultList;
    }

    /**
     * With a null, missing or empty group list, the result is an empty list and the flags are left
     * alone. Each group must have a non-null goods list, because it is iterated directly. Example
     * first call with groups [A(section), B, C]: title, A's section, A's goods, the part-2 header,
     * B's goods, C's goods. With [B, A(section)] instead: title, a spacer, B's goods, A's section,
     * A's goods.
     */
    public void convert(CartRecommendListModel listModel) {
        mResultList = new ArrayList<>();
        if (listModel != null && listModel.getGroups() != null && listModel.getGroups().size() != 0) {
            if (!mHasTitle) {
                mHasTitle = true;
                CYZSModel titleModel = new CYZSModel();
                titleModel.adapterItemType = CART_RECOMMEND_TITLE;
                mResultList.add(titleModel);
            }

            for (CartRecommendGroupsModel groupsModel : listModel.getGroups()) {
                if (groupsModel.getSection() != null) {
                    mHasPart1 = true;
                    mResultList.add(groupsModel.getSection());
                } else {
                    // A group without a section after some section has been seen, in this call or
                    // an earlier one, gets the part-2 header once. If no section has been seen
                    // yet, it gets a single 15dp spacer instead.
                    if (!mHasPart2 && mHasPart1) {
                        // 填充part2
                        mHasPart2 = true;
                        CYZSModel part2Model = new CYZSModel();
                        part2Model.adapterItemType = CART_RECOMMEND_TITLE_PART_2;
                        mResultList.add(part2Model);
                    } else if (!mHasPart1 && !mHasSpace) {
                        // 填充空格
                        mHasSpace = true;
                        CYZSSpaceModel spaceModel = new CYZSSpaceModel();
                        spaceModel.setHeight(ScreenUtils.dpToPx(15.0F));
                        spaceModel.adapterItemType = CART_RECOMMEND_SPACE;
                        mResultList.add(spaceModel);
                    }
                }

                for (CartRecommendGoodsModel goodsModel : groupsModel.getGoodsList()) {
                    mResultList.add(goodsModel);
                }
            }
        }
    }

    /**
     * Call this before converting a list that should start over with its own title, spacer and
     * header rows.
     */
    public void resetStatus() {
        mHasTitle = false;
        mHasPart1 = false;
        mHasPart2 = false;
        mHasSpace = false;
    }
}
