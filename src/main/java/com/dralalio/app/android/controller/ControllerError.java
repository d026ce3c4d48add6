/*
 * Wraps a QiNiuController in a Throwable so the controller travels with the thrown error.
 */
package com.dralalio.app.android.controller;

public class ControllerError extends Throwable {

    final QiNiuController controller;

    public ControllerError(QiNiuController controller) {
        this.controller = controller;
    }
}
