package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSRecommendsDetail;
import com.dralalio.app.android.controller.RecommendController;

/**
 * Fetches one recommendation detail filtered by the setters below. Nothing is cached.
 */
public class RecommendsDetailSource extends CachedDataLoader {

    private RecommendController controller = RecommendController.getInstance(AppContext.baseContext);

    //请求时所需参数
    private int newArrivalsOnly = 0;//是否只显示新品
    /**
     * The boolean filters are sent as 1 or 0.
     */
    private int hotOnly = 0;//是否只显示热卖
    private int sortType = 0;
    private int freeShipping;
    /**
     * Image size is 181 x 181 unless setImageSize is called.
     */
    private float imageWidth = 181f;
    private float imageHeight = 181f;
    private String keyword = null;
    /**
     * Whether the location (coordinates and city) is settled; while false the request carries
     * neither, so the server answers for no location.
     */
    private boolean ready;
    /**
     * Whether the city the user chose stands in for the device position; then the request carries
     * the city only, without coordinates.
     */
    private boolean useDefault;


    @Override
    protected boolean loadFromCache(ResultCallback callback) {
        return false;
    }

    @Override
    protected void onDataReady(Object data) {
        // Anything other than a CYZSRecommendsDetail here throws ClassCastException.
        handleDetail((CYZSRecommendsDetail) data);
    }

    @Override
    public void loadFromNetwork(ResultCallback callback) {
        // Fields are read at call time, so setters only affect the next request.
        // 181 is the controller's "no coordinates" marker.
        float lng = ready && !useDefault ? imageWidth : 181f;
        float lat = ready && !useDefault ? imageHeight : 181f;
        controller.getRecommendList(newArrivalsOnly, hotOnly, sortType, freeShipping, lng, lat, ready ? keyword : null,
                new RecommendsDetailCallback(this, callback));
    }

    public void setNewArrivalsOnly(boolean newArrivalsOnly) {
        this.newArrivalsOnly = newArrivalsOnly ? 1 : 0;
    }

    public void setHotOnly(boolean hotOnly) {
        this.hotOnly = hotOnly ? 1 : 0;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping ? 1 : 0;
    }

    public void setImageSize(float width, float height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setUseDefault(boolean useDefault) {
        this.useDefault = useDefault;
    }

    /**
     * Called by RecommendsDetailCallback before the result is passed on.
     */
    protected void handleDetail(CYZSRecommendsDetail detail) {
        data = null;
    }

}
