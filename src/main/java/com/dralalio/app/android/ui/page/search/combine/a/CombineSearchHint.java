/*
 * Plain holder for suggested keywords with paging and sort values; keywords starts as an empty
 * list rather than null.
 */
package com.dralalio.app.android.ui.page.search.combine.a;

import java.util.ArrayList;
import java.util.List;

public class CombineSearchHint {

    public List<String> keywords = new ArrayList<>();

    public int pageSize;

    public int pageIndex;

    public int total;

    public int sortType;

}
