/*
 * Rx mapping step that wraps a parsed tag model into an adapter model, passing along the number
 * fixed at construction.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel;

import rx.functions.Func1;

class AdapterModelMapper  implements Func1<SuitListByTagModel, SuitListByTagAdapterModel>
{
    /**
     * Page number the request asked for, handed to the adapter model as its second argument;
     * toAdapterModel in the data source passes 1 in that slot.
     */
    final int position;
    final SuitListByTagDataSource dataSource;

    AdapterModelMapper(SuitListByTagDataSource dataSource, int i)
    {
        this.dataSource = dataSource;
        this.position = i;
    }

    @Override
    public SuitListByTagAdapterModel call(SuitListByTagModel suitlistbytagmodel)
    {
        return new SuitListByTagAdapterModel(suitlistbytagmodel, position);
    }
}
