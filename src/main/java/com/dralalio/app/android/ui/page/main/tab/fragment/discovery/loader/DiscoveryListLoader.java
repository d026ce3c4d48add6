/*
 * Loads the discovery list along two paths chosen by loadData's refresh flag. A non-refresh load
 * creates a new suit data source and requests the home data, which ToAdapterModelFunc turns into a
 * DiscoveryAdapterModel. A refresh load asks that suit data source to load, and SuitDataCallback
 * converts the result. loadRecommend fetches recommendations separately. The callback classes
 * update the page index, data source view and result count through the static accessors and
 * setters.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.main.home.HomeSuitDataSource;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryAdapterModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public final class DiscoveryListLoader extends BaseListLoader {
   /**
    * Handle for the home request, replaced on each non-refresh load.
    */
   private Subscription subscription;
   private Subscription recommendSubscription;
   /**
    * Sent as previewTime; the value 0 means the parameter is left out.
    */
   private int previewTime;
   /**
    * Set to true when a load starts; within this class only setLoading can set it back to false.
    */
   private boolean loading;
   /**
    * Null until the first non-refresh load, so a refresh before that requests nothing.
    */
   private BaseDataLoader<HomeSuitModel> suitDataSource;
   /**
    * Number of entries in the last converted home result, set by ToAdapterModelFunc.
    */
   private int resultCount;
   private final BaseActivity activity;
   /**
    * Sent as getHome's refreshRecommend. It starts at 1, and ToAdapterModelFunc sets it to 0 after
    * each home reply, so the first home request sends 1 and later ones send 0.
    */
   private int pageIndex;

   public DiscoveryListLoader(BaseActivity activity) {
      super();
      this.activity = activity;
      this.pageIndex = 1;
   }

   // Accessor used by the callback classes of this package.
   public static final BaseDataLoader getSuitDataSource(DiscoveryListLoader loader) {
      return loader.suitDataSource;
   }

   // Accessor used by the callback classes of this package.
   public static final void setPageIndex(DiscoveryListLoader loader, int pageIndex) {
      loader.pageIndex = pageIndex;
   }

   @Override
   public CYZSBaseListModel createListModel() {
      // The list starts from an empty DiscoveryAdapterModel.
      CYZSBaseListModel listModel = (CYZSBaseListModel)this.createAdapterModel();
      return listModel;
   }

   public final void setPreviewTime(int previewTime) {
      this.previewTime = previewTime;
   }

   public final void setLoading(boolean loading) {
      this.loading = loading;
   }

   public final boolean isLoading() {
      return this.loading;
   }

   public final void setResultCount(int resultCount) {
      this.resultCount = resultCount;
   }

   public final int getResultCount() {
      return this.resultCount;
   }

   public DiscoveryAdapterModel createAdapterModel() {
      return new DiscoveryAdapterModel((List)(new ArrayList<>()));
   }

   @Override
   protected void loadData(Observer observer, boolean refresh) {
      if(refresh) {
         // A refresh is skipped while a load is still marked as in progress.
         if(!this.loading) {
            this.loading = true;
            BaseDataLoader<HomeSuitModel> dataSource = this.suitDataSource;
            if(dataSource != null) {
               dataSource.load((ResultCallback)(new SuitDataCallback(this, observer)));
            }
         }
      } else {
         this.loading = true;
         // Each non-refresh load replaces the suit data source, so later refreshes read from this
         // new one.
         this.suitDataSource = (BaseDataLoader)(new HomeSuitDataSource(this.activity));
         String location;
         // Falls back to Shanghai when no city is known.
         if(TextUtils.isEmpty((CharSequence)AppContext.sCity)) {
            location = "\u4e0a\u6d77";
         } else {
            location = AppContext.sCity;
         }
         // The reply is mapped to an adapter model on an IO thread and delivered to the observer
         // on the main thread. refresh is false on this path and is passed on to the conversion.
         this.subscription = DiscoveryRequest.api.getHome(this.previewTime, location, this.pageIndex, DiscoveryModel.class).observeOn(rx.schedulers.Schedulers.io()).map((rx.functions.Func1)(new ToAdapterModelFunc(this, refresh))).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
      }

   }

   public final void loadRecommend(Observer<DiscoveryRecommendModel> observer, String location, int refreshRecommend) {
      // This is stored apart from the getHome subscription, so cancel stops both the getHome and
      // getRecommend requests.
      this.recommendSubscription = DiscoveryRequest.api.getRecommend(location, refreshRecommend, DiscoveryRecommendModel.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
   }

   @Override
   protected boolean loadFromCache(Observer observer) {
      // Never serves cached data.
      return false;
   }

   /**
    * No-op hook: added items need no extra handling here.
    */
   @Override
   protected void onItemsAdded(List list, int position) {
   }

   /**
    * No-op hook: changed items need no extra handling here.
    */
   @Override
   protected void onItemsChanged(List list, int position) {
   }

   @Override
   public void cancel() {
      RequestUtils.cancelRequest(this.subscription);
      RequestUtils.cancelRequest(this.recommendSubscription);
   }
}
