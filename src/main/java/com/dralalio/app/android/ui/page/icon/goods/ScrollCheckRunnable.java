/*
 * Picks which section to highlight from the scroll direction and the visible positions. The values
 * from getProductIds serve as ascending adapter positions where each section starts, and the
 * adapter's refreshPresenter receives the chosen section index. Nothing runs unless the request's
 * list and the adapter both exist, or when dy lies between -3 and 3. A downward scroll highlights
 * the section holding the first visible position, or the last section once the list end is nearly
 * visible; an upward scroll walks the sections from last to first.
 */
package com.dralalio.app.android.ui.page.icon.goods;

import com.dralalio.app.android.ui.page.icon.goods.adapter.RelatedGoodsAdapter;
import com.dralalio.app.android.ui.page.icon.goods.request.RelatedGoodsRequest;
import com.dralalio.app.android.utils.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Updates the highlighted section after a vertical scroll.
final class ScrollCheckRunnable implements Runnable {

   /**
    * Scroll delta from the onScrolled call that posted this runnable; its sign selects the
    * downward or upward branch.
    */
   final int dy;
   /**
    * Gives access to the activity whose request, adapter and layout manager are read.
    */
   final RelatedGoodsScrollListener listener;


   @Override
   public final void run() {
      RelatedGoodsRequest request = RelatedGoodsActivity.getRequestModel(this.listener.activity);
      if((request != null?request.getProductIds():null) != null && RelatedGoodsActivity.getAdapter(this.listener.activity) != null) {
         if(this.dy > 3) {
            int firstPosition = this.listener.activity.getLayoutManager().getFirstVisiblePosition(false);
            LogUtil.debug("morgan first: " + firstPosition);
            int lastPosition = this.listener.activity.getLayoutManager().getLastCompletelyVisiblePosition();
            RelatedGoodsAdapter adapter = RelatedGoodsActivity.getAdapter(this.listener.activity);
            if(adapter == null) {
               Intrinsics.throwNpe();
            }

            // When the last completely visible position is within two of the end (for example 28
            // or 29 of 30 items), the last section is highlighted and the loop is skipped.
            if(lastPosition >= adapter.getItemCount() - 2) {
               RelatedGoodsAdapter lastAdapter = RelatedGoodsActivity.getAdapter(this.listener.activity);
               if(lastAdapter != null) {
                  RelatedGoodsRequest lastRequest = RelatedGoodsActivity.getRequestModel(this.listener.activity);
                  if(lastRequest == null) {
                     Intrinsics.throwNpe();
                  }

                  List<Integer> lastPositions = lastRequest.getProductIds();
                  if(lastPositions == null) {
                     Intrinsics.throwNpe();
                  }

                  lastAdapter.refreshPresenter(lastPositions.size() - 1);
               }

               return;
            }

            RelatedGoodsRequest currentRequest = RelatedGoodsActivity.getRequestModel(this.listener.activity);
            if(currentRequest == null) {
               Intrinsics.throwNpe();
            }

            List<Integer> positions = currentRequest.getProductIds();
            if(positions == null) {
               Intrinsics.throwNpe();
            }

            // Example with starts [0, 10, 25] and first visible 12: index 0 is passed over because
            // 12 is at least 10, index 1 is highlighted because 10 is at most 12 and 12 is below
            // 25, and index 2 fails 12 against 25. The last section has no next start, so the
            // first check alone selects it.
            int index = 0;
            for(Integer position : positions) {
               int nextIndex = index + 1;
               checkSection: {
                  if(firstPosition >= position.intValue()) {
                     int following = index + 1;
                     RelatedGoodsRequest followingRequest = RelatedGoodsActivity.getRequestModel(this.listener.activity);
                     if(followingRequest == null) {
                        Intrinsics.throwNpe();
                     }

                     List<Integer> followingPositions = followingRequest.getProductIds();
                     if(followingPositions == null) {
                        Intrinsics.throwNpe();
                     }

                     if(following < followingPositions.size()) {
                        RelatedGoodsRequest nextRequest = RelatedGoodsActivity.getRequestModel(this.listener.activity);
                        if(nextRequest == null) {
                           Intrinsics.throwNpe();
                        }

                        List<Integer> nextPositions = nextRequest.getProductIds();
                        if(nextPositions == null) {
                           Intrinsics.throwNpe();
                        }

                        // Skips the refresh because the first visible item already lies in a later
                        // section.
                        if(firstPosition >= nextPositions.get(index + 1).intValue()) {
                           break checkSection;
                        }
                     }

                     RelatedGoodsAdapter sectionAdapter = RelatedGoodsActivity.getAdapter(this.listener.activity);
                     if(sectionAdapter != null) {
                        sectionAdapter.refreshPresenter(index);
                     }
                  }
               }

               index = nextIndex;
            }
         }

         // The upward branch; it is checked separately, but no single dy satisfies both
         // conditions.
         if(this.dy < -3) {
            int firstPosition = this.listener.activity.getLayoutManager().getFirstVisiblePosition(false);
            LogUtil.debug("morgan first: " + firstPosition);
            RelatedGoodsRequest currentRequest = RelatedGoodsActivity.getRequestModel(this.listener.activity);
            if(currentRequest != null) {
               List<Integer> positions = currentRequest.getProductIds();
               if(positions != null) {
                  int index = 0;
                  // The loop element only counts iterations; reversedIndex runs from the last
                  // section down to 0 and picks the start to compare.
                  for(Integer position : positions) {
                     int nextIndex = index + 1;
                     position.intValue();
                     RelatedGoodsRequest sizeRequest = RelatedGoodsActivity.getRequestModel(this.listener.activity);
                     if(sizeRequest == null) {
                        Intrinsics.throwNpe();
                     }

                     List<Integer> sizePositions = sizeRequest.getProductIds();
                     if(sizePositions == null) {
                        Intrinsics.throwNpe();
                     }

                     int reversedIndex = sizePositions.size() - 1 - index;
                     RelatedGoodsRequest reversedRequest = RelatedGoodsActivity.getRequestModel(this.listener.activity);
                     if(reversedRequest == null) {
                        Intrinsics.throwNpe();
                     }

                     List<Integer> reversedPositions = reversedRequest.getProductIds();
                     if(reversedPositions == null) {
                        Intrinsics.throwNpe();
                     }

                     checkSection: {
                        // Section r qualifies when the first visible position lies before its
                        // start and after the start of r - 1; section r - 1 is then highlighted,
                        // or 0 when r is 0. Example with starts [0, 10, 25]: first 12 highlights 1
                        // at r = 2, first 5 highlights 0 at r = 1, and first exactly 10 matches
                        // nothing, so the highlight stays.
                        if(firstPosition < reversedPositions.get(reversedIndex).intValue()) {
                           if(reversedIndex - 1 >= 0) {
                              RelatedGoodsRequest previousRequest = RelatedGoodsActivity.getRequestModel(this.listener.activity);
                              if(previousRequest == null) {
                                 Intrinsics.throwNpe();
                              }

                              List<Integer> previousPositions = previousRequest.getProductIds();
                              if(previousPositions == null) {
                                 Intrinsics.throwNpe();
                              }

                              if(firstPosition <= previousPositions.get(reversedIndex - 1).intValue()) {
                                 break checkSection;
                              }
                           }

                           RelatedGoodsAdapter sectionAdapter = RelatedGoodsActivity.getAdapter(this.listener.activity);
                           if(sectionAdapter != null) {
                              sectionAdapter.refreshPresenter(reversedIndex - 1 >= 0 ? reversedIndex - 1 : 0);
                           }
                        }
                     }

                     index = nextIndex;
                  }
               }
            }
         }

      }
   }

   /**
    * Built by RelatedGoodsScrollListener for each onScrolled call.
    */
   ScrollCheckRunnable(RelatedGoodsScrollListener listener, int dy) {
      this.listener = listener;
      this.dy = dy;
   }
}
