/*
 * List model behind the transition adapter. convert appends rows to the list given at
 * construction, and getResultList and findList both return that same list. A non-refresh load
 * appends the main goods item, followed by either a title row with the other goods or a single
 * empty row. A refresh appends only the title and goods, or nothing when the page is empty.
 */
package com.dralalio.app.android.ui.page.icon.transition.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public final class TaobaoTransitionAdapterModel extends CYZSBaseListModel {

    public final List<CYZSModel> getResultList() {
        return resultList;
    }

    @Override
    public List<CYZSModel> findList() {
        return resultList;
    }

    public final void convert(TaobaoTransitionGoodsModel model, boolean refresh) {
        if ( model == null ) return;
        if ( !refresh ) {
            // 只有第一次请求的时候商品才添加到 result 中

            resultList.add( model.getGoods() );
        }

        // A first load with three goods yields five rows: the main item, the title and the three
        // goods.
        if ( model.getList() != null && !model.getList().isEmpty()) {
            resultList.add( new TaobaoTransitionGoodsTitleModel(( model.getTitle()) ) );
            resultList.addAll( model.getList());
        }
        // 空文案只有第一次才显示
        if ((model.getList() == null || model.getList().isEmpty()) && !refresh ) {
            CYZSModel emptyModel = new CYZSModel();
            emptyModel.adapterItemType = EMPTY_TYPE;
            resultList.add( emptyModel );

        }
    }

    public TaobaoTransitionAdapterModel(List<CYZSModel> resultList) {
        // The list is stored as given, not copied, so rows added by convert are visible to whoever
        // passed it in.
        this.resultList = resultList;
    }
    private final List<CYZSModel> resultList;
    public static final int TOP_TYPE = 1;
    public static final int TITLE_TYPE = 2;
    public static final int GOODS_TYPE = 3;
    public static final int EMPTY_TYPE = 4;
    public static final AdapterModelCompanion Companion = new AdapterModelCompanion(null);

}
