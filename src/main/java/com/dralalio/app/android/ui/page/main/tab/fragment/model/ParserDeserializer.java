/*
 * Gson deserializer for the parser's targetType. It reads the type key from a JSON object and
 * stores it on the parser as the current key. When that key is in typeMap, it re-parses the object
 * as targetType with the lazily built Gson and then calls onParsedObject. It returns null when the
 * key is absent or not registered.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class ParserDeserializer implements JsonDeserializer<Object> {

    final JsonParserBuilder builder;
    private final JsonParser parser;

    ParserDeserializer(JsonParserBuilder builder, JsonParser parser) {
        this.builder = builder;
        this.parser = parser;
    }

    @Override
    public Object deserialize(final JsonElement element, final Type type, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = parser.getGson();
        // Casts without a check, so an element that is not a JSON object throws
        // ClassCastException.
        JsonObject object = (JsonObject) element;
        String key = null;
        if (object.has(parser.typeKey)){
            JsonElement keyElement = object.get(parser.typeKey);
            key = builder.keyToString(keyElement);
            // Stored here so that objects parsed later without a type key can be matched by
            // TypeKeyDeserializer.
            parser.setCurrentKey(key);
        }
        Object target = null;
        if (builder.hasKey(key)) {
            target = gson.fromJson(element, parser.targetType);
            builder.onParsedObject(target, key);
        }
        return target;
    }
}
