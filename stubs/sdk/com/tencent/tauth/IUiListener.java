// Stand-in for the Tencent Open (QQ) SDK interface com.tencent.tauth.IUiListener.
package com.tencent.tauth;

/** Result of a QQ login or share. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
