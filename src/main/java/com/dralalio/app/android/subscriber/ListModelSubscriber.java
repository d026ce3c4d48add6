/*
 * List subscriber with no loader. Each list model becomes a DataMessage whose counts all equal the
 * item count, with no cache merging, and the message is passed to onDataMessage.
 */
package com.dralalio.app.android.subscriber;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.DataMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class ListModelSubscriber<T extends CYZSBaseListModel> extends ListSubscriber<T> {

    public ListModelSubscriber() {
        // The cache is null, so this class must keep its own onNext, because ListSubscriber's
        // onNext reads the cache.
        super(null);
    }

    @Override
    public void onNext(T listModel) {
        DataMessage dataMessage = new DataMessage();

        // A null list becomes an empty copy, so a model with no items still produces a message
        // with all counts at 0.
        List<Object> list = listModel.findList() == null ? new ArrayList<Object>() : new ArrayList<Object>(listModel
                .findList());

        dataMessage.status = 1;
        dataMessage.returnNum = list.size();
        dataMessage.appendNum = list.size();

        dataMessage.totalNum = list.size();
        dataMessage.dataList = list;
        onDataMessage(dataMessage);
    }
}
