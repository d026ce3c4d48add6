/*
 * Runs the input layout's suggestion steps from messages on the handler's thread. It chooses the
 * step by message code and reads the box's current text when the message is handled, not when it
 * was sent.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

class SearchInputHandler extends Handler {
  /**
   * The weak reference lets the layout be collected while messages are still pending; after that,
   * incoming messages are dropped.
   */
  private final WeakReference<SearchShopGoodsInputLay> layRef;

  SearchInputHandler(SearchShopGoodsInputLay lay) {
    layRef = new WeakReference<>(lay);
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    SearchShopGoodsInputLay inputLay = layRef.get();
    if (inputLay != null) {
      String keyword = inputLay.searchInput.getText().toString();
      switch (msg.what) {
        case 1001:
          inputLay.searchSuggestions(keyword);
          break;

        case 1002:
          inputLay.filterSuggestions(keyword);
          break;

        case 1003:
          // Code 1003 needs obj to be a list of strings and code 1004 needs a KeywordsResult; any
          // other obj makes the cast throw.
          @SuppressWarnings("unchecked") List<String> recommendedKeywords = (List<String>) msg.obj;
          inputLay.updateSuggestions(recommendedKeywords);
          break;

        case 1004:
          KeywordsResult result = (KeywordsResult) msg.obj;
          // The adapter's selected names are cleared before new suggestions are requested for the
          // current text.
          inputLay.suggestAdapter.setSelectedNames(null);
          LogUtil.debug(" search result in handleMessage callback   " + result.keywords);
          inputLay.requestSuggestions(result, keyword);
          break;
      }
    }
  }
}
