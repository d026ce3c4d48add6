/*
 * View holder whose item view is a SuitTestLayout made from the given context. Binding passes each
 * SuitTestListModel, which may be null, to that layout.
 */
package com.dralalio.app.android.ui.page.suit.test.vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dralalio.app.android.ui.page.suit.test.model.SuitTestListModel
import com.dralalio.app.android.ui.page.suit.test.view.SuitTestLayout
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder

class SuitTestVH(context: Context, group: ViewGroup?) :
    BaseViewHolder<SuitTestListModel>(context, group, SuitTestLayout(context)) {

    /**
     * The cast relies on the base class using the SuitTestLayout passed in the constructor as
     * itemView.
     */
    override fun bindTo(model: SuitTestListModel?, position: Int) {
        (itemView as SuitTestLayout).bindModel(model)
    }

    override fun findView(view: View?) {
    }
}
