/*
 * Orders WhatToWearData items by ascending status through a raw Comparator; the casts throw
 * ClassCastException for any other type.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator {
    ItemOrderComparator() {
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareOrder((WhatToWearData) obj, (WhatToWearData) obj1);
    }

    public int compareOrder(WhatToWearData whatToWearData, WhatToWearData whatToWearData1) {
        // Example: statuses 3 and 1 give 2, which places the second item first.
        return whatToWearData.status - whatToWearData1.status;
    }
}
