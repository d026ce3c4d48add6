/*
 * Runnable posted to the UI thread that sends the success signal, a null payload with status 1, to
 * the callback held by the given CategoryJsonCallback.
 */
package com.dralalio.app.android.ui.page.shopping.category.loader;

import com.dralalio.app.android.data.DataMessage;

/**
 * Delivers the loaded result on the UI thread
 */
class CategoryUiNotifier implements Runnable {
  final CategoryJsonCallback handler;

  CategoryUiNotifier(CategoryJsonCallback handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    handler.callback.onResult(DataMessage.ofSingleWithStatus(null, 1));
  }
}
