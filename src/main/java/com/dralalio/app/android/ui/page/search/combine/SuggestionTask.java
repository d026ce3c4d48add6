/*
 * Runnable that builds suggestions for one keyword from three loader sources in turn: category
 * tags, then suit tags, then hot words, each behind its own load flag and null check. Between
 * sources it stops if the loader reports the keyword has changed, so stale work ends early and no
 * outdated list reaches the callback.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.text.TextUtils;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.utils.SuitTagUtils;

import java.util.ArrayList;

class SuggestionTask implements Runnable {
	
	final String keyword;
	final SearchCombineLoader owner;

	SuggestionTask(SearchCombineLoader owner, String keyword) {
		this.owner = owner;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		ArrayList<String> suggestions = new ArrayList<String>();
		if (this.owner.loadCategories && this.owner.categoryTags != null) {
			ArrayList<DPTags> tags = this.owner.categoryTags.getAllTagsList();
			for (int i = 0; i < tags.size(); i++) {
				DPTags tag = tags.get(i);
				// A case-sensitive substring match; duplicates are dropped, so each name keeps its
				// first position. For keyword "dress", a tag named "red dress" is added once.
				if (tag.name.contains(this.keyword) && !suggestions.contains(tag.name)) {
					suggestions.add(tag.name);
				}
			}
		}
		if(this.owner.isKeywordChanged(this.keyword)) return;
		if (this.owner.loadSuitTags && this.owner.suitTags != null) {
			for (int i = 0; i < this.owner.suitTags.size(); i++) {
				// Suit-tag matching is delegated to SuitTagUtils; a null or empty name means no
				// match.
				String tagName = SuitTagUtils.matchTagName(this.owner.suitTags.get(i), this.keyword);
				if (!TextUtils.isEmpty(tagName) && !suggestions.contains(tagName)) {
					suggestions.add(tagName);
				}
			}
		}
		if(this.owner.isKeywordChanged(this.keyword)) return;
		if (this.owner.loadSuits && this.owner.hotWords != null) {
			for (int i = 0; i < this.owner.hotWords.size(); i++) {
				String hotWord = this.owner.hotWords.get(i);
				if (hotWord.contains(this.keyword) && !suggestions.contains(hotWord)) {
					suggestions.add(hotWord);
				}
			}
		}
		if(this.owner.isKeywordChanged(this.keyword)) return;
		if (this.owner.callback != null) {
			this.owner.callback.onSuggestionsReady(suggestions, this.keyword);
		}
	}
}
