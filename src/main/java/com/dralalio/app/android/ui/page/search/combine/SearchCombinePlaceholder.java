/*
 * Empty class with no fields or methods.
 */
package com.dralalio.app.android.ui.page.search.combine;

class SearchCombinePlaceholder {
}
