/*
 * Carries a failed server response's analysis model, using its message text as the exception
 * message.
 */
package com.dralalio.app.android.exception;

import com.dralalio.app.android.bean.CYZSAnalysisModel;
import com.dralalio.app.android.bean.CYZSServerMsgModel;

public class ServerException extends Exception {

    private CYZSAnalysisModel model;

    public ServerException(){

    }

    public ServerException(CYZSAnalysisModel model){
        super(model.msg != null ? model.msg.message : null);
        this.model = model;
        // Runs after super, so getMessage stays null when msg was absent, while the stored model
        // gets an empty msg.
        if(this.model.msg == null){
            this.model.msg = new CYZSServerMsgModel("","");
        }
    }

    public CYZSAnalysisModel getAnalysisModel(){
        return model;
    }
}
