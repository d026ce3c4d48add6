/*
 * Holds the state that JsonParserBuilder fills in: the type key, a number-to-class table, a
 * text-to-class map, the fallback target class, and the Gson built with the type-key deserializer.
 * convert passes any JSON to that Gson, so asking for the target class goes through
 * TypeKeyDeserializer.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.model;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dralalio.app.android.controller.JsonConverter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class JsonParser<T> implements JsonConverter {
    Gson gson;
    private Gson cachedGson;
    HashMap<String, Class<? extends T>> typeMap = new HashMap<>();
    SparseArray<Class<? extends T>> typeArray = new SparseArray<>();
    String typeKey;
    /**
     * Last type key read by ParserDeserializer. It is kept between calls so TypeKeyDeserializer
     * can use it for objects that have no type key of their own.
     */
    private String currentKey;
    Class<T> targetClass;
    JsonParserBuilder<T> builder;

    Type targetType;

    JsonParser() {

    }

    void setCurrentKey(String key){
        currentKey = key;
    }

    String getCurrentKey(){
        return currentKey;
    }

    private JsonParserBuilder<T> getBuilder(){
        return builder;
    }


    @Override
    public <V> V convert(String json, Class<V> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Built lazily on first use, with the type-key deserializer registered for the target class
     * and nothing registered for targetType.
     */
    Gson getGson(){
        if (cachedGson == null)
            cachedGson = new GsonBuilder()
                    .registerTypeAdapter(targetClass, getBuilder().getDeserializer())
                    .create();
        return cachedGson;
    }
}
