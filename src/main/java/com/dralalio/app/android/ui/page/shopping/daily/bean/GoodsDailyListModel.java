/*
 * Data model for one day's goods list. The fields hold the day's title, description, goods, tag,
 * timestamp, share data, banner and aspect ratio. findList presents the model itself as the list
 * content, so callers iterating "the list" get this single daily model rather than its goods.
 */
package com.dralalio.app.android.ui.page.shopping.daily.bean;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSShareModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsDailyListModel extends CYZSBaseListModel {

    public String title;
    public String description;
    /**
     * Items of this day; the collect receiver reads and updates their collect count and state in
     * place, and skips the model when this is null.
     */
    public List<ShoppingGoodsModel> goodsList;
    public String tag;
    public long timestamp;
    public CYZSShareModel share;
    public CYZSImage banner;
    public CYZSImageRatio aspectRatio;

    /**
     * Backing list for findList; it starts empty and only ever holds this instance.
     */
    ArrayList<GoodsDailyListModel> list = new ArrayList();
    /**
     * Returns a list containing this model exactly once: the contains check stops repeated calls
     * from adding duplicates, so size is 1 after the first call.
     */
    @Override
    public List findList() {


        if (!list.contains(this)) {
            list.add(this);
        }

        return list;
    }


}
