/*
 * Splits a typed keyword into unique words and matches them against the suggestion adapter's tags.
 * It then logs both lists and asks the input layout's handler to filter suggestions with code
 * 1002.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class SearchKeywordTask implements Runnable {
  final SearchShopGoodsInputLay inputLay;
  final String keyword;

  SearchKeywordTask(SearchShopGoodsInputLay inputLay, String keyword) {
    this.inputLay = inputLay;
    this.keyword = keyword;
  }

  @Override
  public void run() {

    /**
     * 拆分关键字
     */
    ArrayList<String> splitKeyWords = StringUtils.splitToUniqueList(keyword);
    /**
     * 根据关键字匹配标签
     */
    List<String> tagList = inputLay.suggestAdapter.matchTags(splitKeyWords);

    KeywordsResult result = new KeywordsResult(splitKeyWords, tagList);
    LogUtil.debug(" search result in getPropertiesByTags callback inputKeywords " + splitKeyWords);
    LogUtil.debug(" search result in getPropertiesByTags callback tagList" + tagList);
    // The handler filters using the box's text at handling time, not this task's keyword.
    inputLay.handler.sendEmptyMessage(1002);
  }
}
