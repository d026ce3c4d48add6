package com.dralalio.app.android.service;

/**
 * A push registration token and the push channel it came from (0 = Xiaomi, 1 = Huawei), handed to
 * the app handler (message 3) so the token is sent to the server as the user's device.
 */
public class PushMessage {

    public String token;

    public int platform;
}
