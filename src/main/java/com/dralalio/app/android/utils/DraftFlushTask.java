/*
 * Runnable that calls clear on its draft store when run; DraftStoreUtils submits it to a thread
 * pool.
 */
package com.dralalio.app.android.utils;

final class DraftFlushTask
  implements Runnable
{
  final PostDraftStore store;
  
  DraftFlushTask(PostDraftStore store)
  {
    this.store = store;
  }
  
  @Override
  public void run()
  {
    store.clear();
  }
}
