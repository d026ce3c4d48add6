/*
 * First mapping step on the IO scheduler: it wraps the raw reply in a SuitListByTagModel and
 * stores it in the data source's model before AdapterModelMapper runs; the assignment's value is
 * the model returned.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagOriModel;

import rx.functions.Func1;

class TagModelMapper  implements Func1<SuitListByTagOriModel, SuitListByTagModel>
{
    final SuitListByTagDataSource dataSource;

    TagModelMapper(SuitListByTagDataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    @Override
    public SuitListByTagModel call(SuitListByTagOriModel suitlistbytagorimodel)
    {
        return this.dataSource.model = new SuitListByTagModel(suitlistbytagorimodel);
    }
}
