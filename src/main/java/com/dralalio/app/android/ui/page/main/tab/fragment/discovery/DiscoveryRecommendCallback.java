/*
 * Subscriber for reloading a single recommendation item. A non-empty result replaces the entry at
 * the position in the shared IntRef, both in the adapter's items and in the presenter's result
 * list, and then notifies the adapter. A result or an error both cancel the view holder's
 * animation.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import com.dralalio.app.android.subscriber.BaseSubscriber;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryAdapterModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryRecommendVH;

import kotlin.jvm.internal.Ref;

public final class DiscoveryRecommendCallback extends BaseSubscriber<DiscoveryRecommendModel>
{
  final DiscoveryFragment fragment;
  /**
   * A mutable box, so the position can be changed after subscribing; -1 means no position applies
   * and skips the replacement.
   */
  final Ref.IntRef positionRef;
  /**
   * May be null; both paths check it before cancelling the animation.
   */
  final DiscoveryRecommendVH holder;

  DiscoveryRecommendCallback(DiscoveryFragment discoveryFragment, Ref.IntRef position, DiscoveryRecommendVH viewHolder)
  {
    fragment = discoveryFragment;
    positionRef = position;
    holder = viewHolder;
  }

  @Override
  public void onNext(DiscoveryRecommendModel model)
  {
    // A null or empty list leaves the old entry in place.
    if ((model.getList() != null) && (!model.getList().isEmpty()) && (positionRef.element != -1))
    {
      // Both lists are written at the same index so adapter items and presenter results stay
      // aligned; the index must be valid in both.
      DiscoveryFragment.getAdapterOf(fragment).getItems().set(positionRef.element, model);
      ((DiscoveryAdapterModel)DiscoveryFragment.getPresenter(fragment).dataModel).getResultList().set(positionRef.element, model);
      // Rebinds only the changed row instead of the whole list.
      DiscoveryFragment.getAdapterOf(fragment).notifyItemChanged(positionRef.element);
    }
    DiscoveryRecommendVH viewHolder = holder;
    if (viewHolder != null)
      viewHolder.performAnimationCancel();
  }

  @Override
  public void onError(Throwable throwable)
  {
    // The base subscriber handles the error first, then the animation is cancelled.
    super.onError(throwable);
    DiscoveryRecommendVH viewHolder = holder;
    if (viewHolder != null)
      viewHolder.performAnimationCancel();
  }
}
