/*
 * Pages suits of one age category: network pages come from SuitController by type, and the local
 * store is read and written under the category name. Only network pages (status 1) are written
 * back to the store.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.db.SuitDb;

import java.util.List;

public class AgeSuitListLoader extends BaseDataLoader<CYZSSuit> {

    public String label;
    SuitController controller = SuitController.getInstance(AppContext.baseContext);
    private int type ;
    /**
     * "Girl" or "Lady": the age category the suits are stored under.
     */
    String category;


    public AgeSuitListLoader(int typeId){
        type = typeId;
        // Type 1 maps to "Girl"; any other value, 0 included, maps to "Lady".
        category = type == 1?"Girl":"Lady";
    }

    @Override
    protected void loadData(final ResultCallback<CYZSSuit> listener, final boolean byUp) {
        controller.getListByAgeCategory(getPage(byUp), getPageSize(),type,new BrandSuitCallback(this,byUp,listener));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSSuit> listener) {
        boolean readData = false;
        // Reads a page-size batch starting at the count of network items held and appends it with
        // status 0, so currentPage and totalNum stay unchanged.
        List<CYZSSuit> list = SuitDb.getSuitsByCategoryAndUser(getTotalNum(), getPageSize(), 8, category);
        if (!list.isEmpty()) {

            DataMessage datamessage = new DataMessage();
            datamessage.status = 0;
            datamessage.appendNum = getAppendNum(true, list, datamessage.status);
            datamessage.totalNum = getTotalNum();
            datamessage.dataList = dataList;
            listener.onResult(datamessage);
            readData = true;
        }
        return readData;
    }

    @Override
    protected void onPreLoad(List<CYZSSuit> categorysuits, int up) {
        if (up == 1 ) {
            // getAppendNum has already advanced currentPage, so 2 here means this append was the
            // first network page, which replaces the stored set; later pages are upserted.
            if(2 == currentPage){
                SuitDb.replaceSuitsByCategory(categorysuits, 8, category);
            }else {
                SuitDb.upsertSuits(categorysuits);
            }
        }
    }

    @Override
    protected void onPostLoad(List<CYZSSuit> categorysuits, int up) {
        if (up == 1) {
            SuitDb.replaceSuitsByCategory(categorysuits, 8, category);
        }
    }
}
