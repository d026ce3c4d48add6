/*
 * Three controller modes; their ordinals follow the declared order, DEFAULT first.
 */
package com.dralalio.app.android.controller;

enum ControllerMode {
    DEFAULT, SHOPPING, FORUM
}
