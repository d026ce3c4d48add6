/*
 * Loads and tracks one suit test practice. loadData fetches the practice by id, converts it on the
 * io scheduler, stores it as the current model and delivers it on the main thread. loadTest sends
 * the same id together with the current model's selected option, then gives the converted answer
 * to SuitTestSubscriber, which merges it into the stored model and redraws the layout. Calling
 * updateNextPracticeId before loadData moves the id to the model's next practice.
 */
package com.dralalio.app.android.ui.page.suit.test.practice;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.suit.test.model.SuitTestListModel;
import com.dralalio.app.android.ui.page.suit.test.view.SuitTestLayout;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

import java.util.List;

/**
 * 说明 搭配测试数据控制器
 */
public final class SuitTestPresenter extends BaseListLoader {
    /**
     * Practice id sent by both loads; it is 0 when the presenter is built with the no-argument
     * constructor.
     */
    private int practiceId;
    private SuitTestListModel model;
    private Subscription subscription;

    @Override
    public CYZSBaseListModel createListModel() {
        return ((CYZSBaseListModel)this.createModel());
    }

    public SuitTestListModel createModel() {
        return new SuitTestListModel();
    }

    public final void updateNextPracticeId() {
        if(this.model != null) {
            // A next id of 0 is treated as absent, so the current id is kept and the next load
            // fetches the same practice again.
            if(this.model.getNextPracticeId() != 0) {
                this.practiceId = this.model.getNextPracticeId();
            }
        }
    }

    public final void loadTest(SuitTestLayout view) {
        SuitTestRequestFactory factory = SuitTestApiRegistry.factory;
        int id = this.practiceId;
        SuitTestListModel current = this.model;
        // Selected ids are null when no model is stored yet; the factory then logs an error but
        // still sends the request. Each load replaces the saved subscription, so cancel only
        // reaches the newest request.
        this.subscription = factory.getPracticeWithOptions(id, current != null ? current.getSelectedOptionIds() : null, SuitTestListModel.class).observeOn(rx.schedulers.Schedulers.io()).map((rx.functions.Func1) SuitTestConvertFunc.INSTANCE).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(((Subscriber)new SuitTestSubscriber(this, view)));
    }

    @Override
    protected void loadData(Observer observer, boolean refresh) {
        this.subscription = SuitTestApiRegistry.factory.getPractice(this.practiceId, SuitTestListModel.class).observeOn(rx.schedulers.Schedulers.io()).map(((rx.functions.Func1)new SuitTestConvertAndStoreFunc(this))).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    protected boolean loadFromCache(Observer observer) {
        // No cache is used here, so each load goes through loadData to the network.
        return false;
    }

    @Override
    protected void onItemsChanged(List list, int codeMessage) {
    }

    @Override
    protected void onItemsAdded(List data, int codeMessage) {
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(this.subscription);
    }

    public final void setModel(SuitTestListModel model) {
        this.model = model;
    }

    public final SuitTestListModel getModel() {
        return this.model;
    }

    public SuitTestPresenter(int practiceId) {
        super();
        this.practiceId = practiceId;
    }

    public SuitTestPresenter() {
        this(0);
    }
}
