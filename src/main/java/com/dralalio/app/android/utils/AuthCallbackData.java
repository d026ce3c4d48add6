package com.dralalio.app.android.utils;

/**
 * What an OAuth login hands back to LoginHelper.handleAuthCallback: the ids and sessions the
 * server returned, its result code and the login's type and source.
 */
public class AuthCallbackData {
    /** Origin user id and session, sent with result 2 (the account is bound to another user). */
    public final String bindUserId;
    public final String bindSession;
    /** New user id and session, sent with result 1. */
    public final String loginUserId;
    public final String loginSession;
    public final int result;
    /** Kind of callback, the result code: 1 applies a login, 2 a bind. */
    public final int callbackType;
    public final int loginType;
    public final int sourceType;

    public AuthCallbackData(String bindUserId, String bindSession, String loginUserId, String loginSession,
                            int result, int loginType, int sourceType) {
        this.bindUserId = bindUserId;
        this.bindSession = bindSession;
        this.loginUserId = loginUserId;
        this.loginSession = loginSession;
        this.result = result;
        this.callbackType = result;
        this.loginType = loginType;
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return "AuthCallbackData{result=" + result + ", loginType=" + loginType + ", sourceType=" + sourceType
                + ", loginUserId=" + loginUserId + ", bindUserId=" + bindUserId + "}";
    }
}
