/*
 * Starts loading the next page when a downward scroll reaches the last item. After every scroll it
 * posts a ScrollCheckRunnable to update the highlighted section once layout settles.
 */
package com.dralalio.app.android.ui.page.icon.goods;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.ui.page.icon.goods.adapter.RelatedGoodsAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class RelatedGoodsScrollListener extends RecyclerView.OnScrollListener {

   final RelatedGoodsActivity activity;


   RelatedGoodsScrollListener(RelatedGoodsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
      // Only downward motion can trigger loading. It needs a non-empty adapter, the last visible
      // position at the final item (for example 29 of 30 items) and a footer state other than 1; a
      // null adapter at the footer check also allows loading.
      if(dy > 0) {
         boolean shouldLoad;
         checkLoadMore: {
            RelatedGoodsAdapter adapter = RelatedGoodsActivity.getAdapter(this.activity);
            if(adapter == null) {
               Intrinsics.throwNpe();
            }

            if(!((Collection)adapter.getItems()).isEmpty()) {
               shouldLoad = true;
            } else {
               shouldLoad = false;
            }

            if(shouldLoad) {
               int lastPosition = this.activity.getLayoutManager().getLastVisiblePosition();
               int itemCount = this.activity.getLayoutManager().getItemCount();
               if(lastPosition >= itemCount - 1) {
                  adapter = RelatedGoodsActivity.getAdapter(this.activity);
                  if(adapter == null || adapter.getFooterState() != 1) {
                     shouldLoad = true;
                     break checkLoadMore;
                  }
               }
            }

            shouldLoad = false;
         }

         // The loading flag stops a second request while one is running.
         if(shouldLoad && !RelatedGoodsActivity.isLoading(this.activity)) {
            this.activity.loadData();
         }
      }

      // Posted for every dy, including 0; the runnable itself ignores moves of 3 or less.
      recyclerView.post((Runnable)(new ScrollCheckRunnable(this, dy)));
   }
}
