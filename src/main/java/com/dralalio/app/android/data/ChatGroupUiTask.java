/*
 * A Runnable that merges the given items into the list of the ChatGroupCallback's owner and
 * delivers the DataResult to that callback.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class ChatGroupUiTask implements Runnable {
    final ArrayList items;
    final ChatGroupCallback parent;

    ChatGroupUiTask(ChatGroupCallback parent, ArrayList items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void run() {
        // The forceRefresh flag from the original request decides how mergeList treats these
        // items.
        DataResult dataResult = DataResult.fromNetwork(items.size(), parent.owner.mergeList(parent.forceRefresh, items, 1), parent.owner.getCurrentPage(), parent.owner.dataType);
        parent.callback.onResult(dataResult);
    }
}
