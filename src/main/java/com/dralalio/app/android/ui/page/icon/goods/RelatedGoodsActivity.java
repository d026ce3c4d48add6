/*
 * Shows a two-column sticky-header grid of goods, loaded by a RelatedGoodsRequest built from the
 * launch extras, with pull-to-refresh and loading of further pages while scrolling. onCreate
 * builds the adapter and request, wires the recycler view, the pull-to-refresh frame and the cart,
 * shows the loading view, then calls loadData, which refreshes or loads more depending on
 * firstPage. RelatedGoodsRefreshHandler, RelatedGoodsScrollListener, ScrollCheckRunnable and the
 * list callback reach the private adapter, request, loading and firstPage state through the static
 * accessors. applyState switches the visible views among the loading, list and error states.
 */
package com.dralalio.app.android.ui.page.icon.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.kotlin.custom.CYZSShadowLayout;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.icon.goods.adapter.RelatedGoodsAdapter;
import com.dralalio.app.android.ui.page.icon.goods.request.RelatedGoodsRequest;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;
import com.dralalio.app.android.widget.contacts.StickyHeaderGridLayoutManager;
import com.dralalio.app.android.widget.contacts.SpanSizeLookup;
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout;
import com.dralalio.app.android.widget.ptr.header.CYZSAbsPtrHeader;
import com.dralalio.common.util.ScreenUtils;

import in.srain.cube.views.ptr.PtrHandler;
import rx.Observer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RelatedGoodsActivity extends BaseActivity {

   /**
    * Intent extra keys. RelatedGoodsExtras writes them in launch and createRequest reads them back,
    * so both sides must go through these same fields.
    */
   private static String keyArticleId;
   private static String keyImage;
   private static String keyName;
   private static String keyTabName;
   private static String keyTopicName;
   /**
    * Created once in the static block; callers open this screen through extras.launch, and
    * createRequest passes it to the static key lookups.
    */
   public static final RelatedGoodsExtras extras;
   /**
    * Stays 0 when the extra is missing or was put as null.
    */
   private int articleId;
   private String image;
   /**
    * True from the start of loadData until cleared through setLoading; the scroll listener starts
    * no load while it is set.
    */
   private boolean loading;
   private RelatedGoodsAdapter adapter;
   /**
    * Cache from view id to view, created lazily by findCachedViewById.
    */
   private HashMap viewCache;
   private RelatedGoodsRequest requestModel;
   /**
    * State codes set in the constructor: success 1, loading 2, empty 3, error 4; applyState
    * compares against them.
    */
   private final int stateError;
   private final int stateSuccess;
   private final int stateLoading;
   private String name;
   private final int stateEmpty;
   private String topicName;
   private String tabName;
   /**
    * Chooses refresh (true) or loadMore (false) in loadData. It starts true, is set true again by
    * the refresh handler, and changes from outside only through setFirstPage.
    */
   private boolean firstPage;
   /**
    * Two spans; shared with the scroll listener and ScrollCheckRunnable through getLayoutManager
    * for visible positions.
    */
   private final StickyHeaderGridLayoutManager layoutManager;


   /**
    * These static accessors give the helper classes of this package access to private fields and
    * to applyState.
    */
   public static final RelatedGoodsAdapter getAdapter(RelatedGoodsActivity activity) {
      return activity.adapter;
   }

   /**
    * Lets outside callers apply a state code, such as those returned by getStateSuccess or
    * getStateError.
    */
   public static final void renderState(RelatedGoodsActivity activity, int state) {
      activity.applyState(state);
   }

   public static final void setFirstPage(RelatedGoodsActivity activity, boolean firstPage) {
      activity.firstPage = firstPage;
   }

   public static final void setLoading(RelatedGoodsActivity activity, boolean loading) {
      activity.loading = loading;
   }

   public static final boolean isFirstPage(RelatedGoodsActivity activity) {
      return activity.firstPage;
   }

   public static final boolean isLoading(RelatedGoodsActivity activity) {
      return activity.loading;
   }

   public static final RelatedGoodsRequest getRequestModel(RelatedGoodsActivity activity) {
      return activity.requestModel;
   }

   public static final int getStateSuccess(RelatedGoodsActivity activity) {
      return activity.stateSuccess;
   }

   public static final int getStateError(RelatedGoodsActivity activity) {
      return activity.stateError;
   }

   public final StickyHeaderGridLayoutManager getLayoutManager() {
      return this.layoutManager;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.related_goods_activity);
      // The adapter and request must exist before setupRecyclerView attaches the adapter and
      // loadData uses the request; the adapter begins with an empty list.
      this.adapter = new RelatedGoodsAdapter(this, (List)(new ArrayList()));
      this.requestModel = this.createRequest();
      // The Kotlin check throws if the layout lacks a view with this id.
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recyclerView);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
      this.setupRecyclerView(recyclerView);
      this.setupCart();
      // firstPage is still true here, so this first loadData goes through refresh.
      this.showLoading();
      this.loadData();
   }

   public final void setupRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
      recyclerView.setBackgroundColor(Color.WHITE);
      recyclerView.setFocusableInTouchMode(false);
      // GoodsSpanSizeLookup decides how many of the two columns each item takes.
      this.layoutManager.setHeaderOffset(0);
      this.layoutManager.setSpanSizeLookup((SpanSizeLookup)(new GoodsSpanSizeLookup(this)));
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)this.layoutManager);
      // After the adapter is attached, the pull-to-refresh frame gets no header view, a header
      // background image, resistance 1.7, refresh at 0.7 of the header height with a 96 dp offset,
      // and release-to-refresh rather than pull-to-refresh. RelatedGoodsRefreshHandler then
      // reloads the first page.
      recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setHeader((CYZSAbsPtrHeader)null);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setHeaderBackground(AppContext.pullToRefreshImg);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setResistance(1.7F);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setRatioOfHeaderHeightToRefresh(0.7F);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setOffsetToRefresh(ScreenUtils.dpToPx(96.0F));
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setDurationToClose(200);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setDurationToCloseHeader(1000);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setPullToRefresh(false);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setKeepHeaderWhenRefresh(true);
      ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setPtrHandler((PtrHandler)(new RelatedGoodsRefreshHandler(this)));
      recyclerView.addItemDecoration((RecyclerView.ItemDecoration)(new GoodsItemDecoration()));
      // The scroll listener loads more pages near the bottom and posts the section highlight
      // check.
      recyclerView.addOnScrollListener((RecyclerView.OnScrollListener)(new RelatedGoodsScrollListener(this)));
   }

   // Reads the launch extras and builds the request for them.
   public final RelatedGoodsRequest createRequest() {
      // Without extras the fields keep their defaults: image and name null, articleId 0, and
      // tabName and topicName as the empty strings set in the constructor.
      if(this.getIntent() != null && this.getIntent().getExtras() != null) {
         // Bundle returns the "" default for a missing or null string, so image and name become ""
         // whenever extras exist, and the Kotlin checks below always pass.
         this.image = this.getIntent().getExtras().getString(RelatedGoodsExtras.imageKeyOf(extras), "");
         this.name = this.getIntent().getExtras().getString(RelatedGoodsExtras.nameKeyOf(extras), "");
         this.articleId = this.getIntent().getExtras().getInt(RelatedGoodsExtras.articleKeyOf(extras), 0);
         String value = this.getIntent().getExtras().getString(RelatedGoodsExtras.tabKeyOf(extras), "");
         Intrinsics.checkExpressionValueIsNotNull(value, "intent.extras.getString(EXTRAS_KEY_TAB_NAME, \"\")");
         this.tabName = value;
         value = this.getIntent().getExtras().getString(RelatedGoodsExtras.topicKeyOf(extras), "");
         Intrinsics.checkExpressionValueIsNotNull(value, "intent.extras.getString(EXTRAS_KEY_TOPIC_NAME, \"\")");
         this.topicName = value;
      }

      // Built whether or not extras were present.
      return new RelatedGoodsRequest(this.image, this.name, this.articleId, this.tabName, this.topicName);
   }

   /**
    * Both tracking methods send the same analytics call with this page's image and articleId; only
    * the event name differs between a view and a click.
    */
   public final void trackGoodsView(String goodsId) {
      Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");
      AnalyticsEvents.trackGoodsClick("relatedgoods_view", this.image, goodsId, this.articleId);
   }

   public final void trackGoodsClick(String goodsId) {
      Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");
      AnalyticsEvents.trackGoodsClick("relatedgoods_click", this.image, goodsId, this.articleId);
   }

   public final void setupCart() {
      // Missing views are skipped by the null checks; AvatarClickListener handles taps on the
      // avatar shadow layout.
      RelativeLayout cartLayout = (RelativeLayout)this.findCachedViewById(R.id.cartLayout);
      if(cartLayout != null) {
         cartLayout.setVisibility(View.VISIBLE);
      }

      CYZSShadowLayout shadowLayout = (CYZSShadowLayout)this.findCachedViewById(R.id.avatarShadowLayout);
      if(shadowLayout != null) {
         shadowLayout.setOnClickListener((View.OnClickListener)(new AvatarClickListener(this)));
      }

   }

   // Scrolls to the section at the given index; near the end it scrolls to the last item.
   public final void scrollToIndex(int index) {
      // The values from getProductIds are adapter positions where sections start. Nothing happens
      // when the request, its list or the adapter is null, or when index is not below the list
      // size; index must be non-negative.
      RelatedGoodsRequest request = this.requestModel;
      boolean nearEnd = false;
      List<Integer> positions;
      if((request != null?request.getProductIds():null) != null && this.adapter != null) {
         request = this.requestModel;
         if(request == null) {
            Intrinsics.throwNpe();
         }

         positions = request.getProductIds();
         if(positions == null) {
            Intrinsics.throwNpe();
         }

         if(index < positions.size()) {
            request = this.requestModel;
            if(request == null) {
               Intrinsics.throwNpe();
            }

            positions = request.getProductIds();
            if(positions == null) {
               Intrinsics.throwNpe();
            }

            int position = ((Number)positions.get(index)).intValue();
            request = this.requestModel;
            if(request == null) {
               Intrinsics.throwNpe();
            }

            positions = request.getProductIds();
            if(positions == null) {
               Intrinsics.throwNpe();
            }

            if(index < positions.size()) {
               ((RecyclerView)this.findCachedViewById(R.id.recyclerView)).scrollToPosition(position);
            }

            request = this.requestModel;
            if(request == null) {
               Intrinsics.throwNpe();
            }

            positions = request.getProductIds();
            if(positions == null) {
               Intrinsics.throwNpe();
            }

            // Example: with 20 items and the last section starting at 17, 20 - 1 - 17 = 2 is at
            // most 3, so the view scrolls on to 19. A last section starting at 15 leaves 4 and
            // keeps the first scroll.
            if(index == positions.size() - 1) {
               RelatedGoodsAdapter currentAdapter = this.adapter;
               if(currentAdapter == null) {
                  Intrinsics.throwNpe();
               }

               int itemCount = currentAdapter.getItemCount();
               if(itemCount - 1 - position <= 3) {
                  nearEnd = true;
               }

               if(nearEnd) {
                  RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recyclerView);
                  RelatedGoodsAdapter lastAdapter = this.adapter;
                  if(lastAdapter == null) {
                     Intrinsics.throwNpe();
                  }

                  recyclerView.scrollToPosition(lastAdapter.getItemCount() - 1);
               }
            }
         }

      }
   }

   public final void loadData() {
      // Set before the request starts, so the scroll listener does not issue another load in the
      // meantime.
      this.loading = true;
      // The same callback type is passed to both refresh and loadMore, with the request given as
      // its loader.
      GoodsListCallback callback = new GoodsListCallback(this, (BaseListLoader)this.requestModel);
      if(this.firstPage) {
         RelatedGoodsRequest request = this.requestModel;
         if(request != null) {
            request.refresh((Observer)callback);
            return;
         }
      } else {
         // Before loadMore the adapter footer is reset; a null adapter skips that step, and a null
         // request sends nothing.
         RelatedGoodsAdapter currentAdapter = this.adapter;
         if(currentAdapter != null) {
            currentAdapter.resetFooter();
         }

         RelatedGoodsRequest request = this.requestModel;
         if(request != null) {
            request.loadMore((Observer)callback);
            return;
         }
      }

   }

   /**
    * Success and error both hide the loading view. Only error shows requestBad, and only success
    * shows the list.
    */
   private final void applyState(int state) {
      if(state == this.stateSuccess) {
         this.hideLoading();
         ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).refreshComplete();
         this.findCachedViewById(R.id.requestBad).setVisibility(View.GONE);
         ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setVisibility(View.VISIBLE);
      } else if(state == this.stateLoading) {
         // The loading state shows the loading view and hides both the list frame and requestBad.
         this.showLoading();
         this.findCachedViewById(R.id.requestBad).setVisibility(View.GONE);
         ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setVisibility(View.GONE);
      } else if(state == this.stateError) {
         this.hideLoading();
         ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).refreshComplete();
         this.findCachedViewById(R.id.requestBad).setVisibility(View.VISIBLE);
         ((CYZSPtrClassicFrameLayout)this.findCachedViewById(R.id.ptrFrameLayout)).setVisibility(View.GONE);
      } else if(state == this.stateEmpty) {
         // The empty state changes no view.
         ;
      }

   }

   /**
    * On a miss it calls findViewById and stores the result, even null. A stored null reads as a
    * miss, so that id is looked up again next time.
    */
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   static {
      // Runs once when the class loads; it sets the key strings and creates the shared extras
      // instance used by launch and createRequest.
      keyImage = "extras_key_image";
      keyName = "extras_key_name";
      keyArticleId = "extras_key_article_id";
      keyTabName = "extras_key_tab_name";
      keyTopicName = "extras_key_topic_name";
      extras = new RelatedGoodsExtras((DefaultConstructorMarker)null);
      keyImage = "extras_key_image";
      keyName = "extras_key_name";
      keyArticleId = "extras_key_article_id";
      keyTabName = "extras_key_tab_name";
      keyTopicName = "extras_key_topic_name";
   }

   /**
    * tabName and topicName start as "" so the request gets strings even without extras; firstPage
    * starts true so the first load refreshes.
    */
   public RelatedGoodsActivity() {
      this.stateSuccess = 1;
      this.stateLoading = 2;
      this.stateEmpty = 3;
      this.stateError = 4;
      this.tabName = "";
      this.topicName = "";
      this.firstPage = true;
      this.layoutManager = new StickyHeaderGridLayoutManager(2);
   }

   /**
    * These getters are the source RelatedGoodsExtras uses for every key.
    */
   public static final String getKeyImage() {
      return keyImage;
   }

   public static final String getKeyName() {
      return keyName;
   }

   public static final String getKeyArticleId() {
      return keyArticleId;
   }

   public static final String getKeyTabName() {
      return keyTabName;
   }

   public static final String getKeyTopicName() {
      return keyTopicName;
   }
}
