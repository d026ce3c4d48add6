/*
 * Builds per-draft storage locations and hands store work to AppContext's thread pool. Each
 * draftId gets its own directory postDrag_<id>/ under PostDragPaths.postDragPath, holding a
 * postDrag_<id>.ini file and an editPhotoCache/ subfolder. Saves and clears run asynchronously,
 * and callers get no completion signal.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.PostDraftModel;

public class DraftStoreUtils
{
  public static PostDraftStore createDraftStore(String draftId)
  {
    // Directory and file name both come from the same draftId, so a given id always reaches the
    // same location.
    return new PostDraftStore<>(getDraftDirectory(draftId), getDraftFileName(draftId));
  }
  
  public static String getEditPhotoCacheDir(String draftId)
  {
    return getDraftDirectory(draftId) + "editPhotoCache/";
  }
  
  private static String getDraftDirectory(String draftId)
  {
    return PostDragPaths.postDragPath + "postDrag_" + draftId + "/";
  }
  
  private static String getDraftFileName(String draftId)
  {
    return "postDrag_" + draftId + ".ini";
  }
  
  public static void submitDraftFlush(PostDraftStore store)
  {
    AppContext.threadPoolExecutor.execute(new DraftFlushTask(store));
  }
  
  public static void submitDraftSave(PostDraftStore store, PostDraftModel draft)
  {
    AppContext.threadPoolExecutor.execute(new DraftSaveTask(store, draft));
  }
}
