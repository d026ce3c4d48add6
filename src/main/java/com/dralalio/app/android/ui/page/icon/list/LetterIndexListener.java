/*
 * Scrolls IconListActivity's list when the letter index reports a letter: to the adapter's
 * position for that letter, or, for "#" with no match, to the last item. Other letters with no
 * match leave the list where it is.
 */
package com.dralalio.app.android.ui.page.icon.list;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.ui.page.icon.list.adapter.IconInfoListAdapter;
import com.dralalio.app.android.widget.contacts.OnLetterChangeListener;

import kotlin.jvm.internal.Intrinsics;

final class LetterIndexListener implements OnLetterChangeListener {
    final IconListActivity activity;

    LetterIndexListener(IconListActivity iconListActivity) {
        this.activity = iconListActivity;
    }

    @Override // com.dralalio.app.android.widget.contacts.OnLetterChangeListener
    public final void onLetterChanged(String str) {
        // The adapter and the recycler view must both be set on the activity already; otherwise
        // Intrinsics.throwNpe throws a NullPointerException.
        IconInfoListAdapter adapter = IconListActivity.getAdapter(this.activity);
        if (adapter == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) str, "s");
        int findPositionByLetter = adapter.findPositionByLetter(str);
        if (findPositionByLetter >= 0) {
            RecyclerView recyclerView = IconListActivity.getRecyclerView(this.activity);
            if (recyclerView == null) {
                Intrinsics.throwNpe();
            }
            recyclerView.scrollToPosition(findPositionByLetter);
        } else if ('#' == str.charAt(0)) {
            RecyclerView recyclerView2 = IconListActivity.getRecyclerView(this.activity);
            if (recyclerView2 == null) {
                Intrinsics.throwNpe();
            }
            IconInfoListAdapter adapter2 = IconListActivity.getAdapter(this.activity);
            if (adapter2 == null) {
                Intrinsics.throwNpe();
            }
            recyclerView2.scrollToPosition(adapter2.getItemCount() - 1);
        }
    }
}
