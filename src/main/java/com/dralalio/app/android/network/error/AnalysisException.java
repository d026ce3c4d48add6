/*
 * Carries a CYZSAnalysisModel inside a checked exception. The exception message is the model's
 * server message text, or empty when the model has no msg.
 */
package com.dralalio.app.android.network.error;

import com.dralalio.app.android.bean.CYZSAnalysisModel;
import com.dralalio.app.android.bean.CYZSServerMsgModel;

public class AnalysisException extends Exception {
    private CYZSAnalysisModel analysis;

    public AnalysisException() {
        super();
    }

    public AnalysisException(CYZSAnalysisModel analysis) {
        // When msg is null the message is empty, and the constructor then fills in a
        // CYZSServerMsgModel of two empty strings. After this constructor, getAnalysis().msg is
        // never null.
        super(analysis.msg == null ? "" : analysis.msg.message);
        this.analysis = analysis;
        if (this.analysis.msg == null) {
            this.analysis.msg = new CYZSServerMsgModel("", "");
        }
    }

    /**
     * Returns null for an exception built with the no-argument constructor.
     */
    public CYZSAnalysisModel getAnalysis() {
        return this.analysis;
    }

}
