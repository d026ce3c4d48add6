/*
 * Lazily created shared controller for the vote endpoints. sendVote posts voteId and optionId to
 * "vote.send" through BaseController.postDefault and passes the reply to the given handler.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class VoteController extends BaseController {

    private static String pathPrefix = "vote.";

    private static VoteController instance = null;

    public VoteController(Context context) {
        super(context);
    }

    /**
     * The Context from the first call builds the instance; later calls return that instance and
     * ignore their argument.
     */
    public static VoteController getInstance(Context context) {
        if (instance == null) {
            instance = new VoteController(context);
        }
        return instance;
    }
    
    public void sendVote(String voteId, int optionId, JsonResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("voteId", voteId);
        // optionId goes out as a decimal string.
        params.put("optionId", String.valueOf(optionId));
        postDefault(pathPrefix + "send", params, handler);
    }
}
