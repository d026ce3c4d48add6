/*
 * Implemented by GoodsCategoryViewPagerFragment, whose reload only scrolls back to the top.
 */
package com.dralalio.app.android.ui.page.shopping.category;

public interface Reloadable {
    void reload();
}
