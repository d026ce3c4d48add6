/*
 * Gson TypeToken whose generic supertype records ArrayList<OrderSKU>, so the element type survives
 * erasure when deserializing.
 */
package com.dralalio.app.android.utils;

import com.google.gson.reflect.TypeToken;
import com.dralalio.app.android.bean.OrderSKU;

import java.util.ArrayList;

final class OrderSkuListTypeToken extends TypeToken<ArrayList<OrderSKU>>
{

    OrderSkuListTypeToken()
    {
    }
}
