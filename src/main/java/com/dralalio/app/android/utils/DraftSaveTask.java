/*
 * Runnable that saves the draft it captured into its store when run, so DraftStoreUtils can move
 * the write onto the shared thread pool.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.bean.PostDraftModel;

final class DraftSaveTask
  implements Runnable
{
  final PostDraftModel draft;
  final PostDraftStore store;
  
  DraftSaveTask(PostDraftStore store, PostDraftModel draft)
  {
    this.store = store;
    this.draft = draft;
  }
  
  @Override
  public void run()
  {
    store.save(draft);
  }
}
