/*
 * Pairs the unique words split from a search keyword with the tags they matched, keeping the lists
 * passed to the constructor.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import java.util.ArrayList;
import java.util.List;

class KeywordsResult {
  public List<String> keywords = new ArrayList<>();
  public List<String> tags = new ArrayList<>();

  public KeywordsResult(List<String> splitKeyWords, List<String> tagList) {
    keywords = splitKeyWords;
    tags = tagList;
  }
}
