/*
 * Plain holder for one product that CombineItem.addGoods fills from a JSON entry.
 */
package com.dralalio.app.android.ui.page.search.combine.a;

public class CombineGoods {

    public String image;
    public String name;
    public String link;
    public int goodsCollectCount;
    public boolean collected;
    public long price;

}
