/*
 * Gson deserializer for the target class that picks the concrete subclass from the type key in
 * each JSON object. A numeric key is looked up first in typeArray, then its text is looked up in
 * typeMap. An object without the key relies on the parser's current key instead. A key that
 * matches nothing falls back to the target class itself, and each built object is passed to
 * onParsed.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class TypeKeyDeserializer implements JsonDeserializer{

    final JsonParserBuilder builder;
    private final JsonParser parser;

    TypeKeyDeserializer(JsonParserBuilder builder, JsonParser parser) {
        this.builder = builder;
        this.parser = parser;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // parser.gson has its adapter registered for the exact target class, so parsing a subclass
        // with it is reflective and does not re-enter this method.
        Gson gson = parser.gson;
        JsonObject object = (JsonObject) element;
        JsonElement keyElement = object.get(parser.typeKey);
        // With no type key in the object, the stored current key is the sole way to pick a class;
        // if it matches nothing, the method reaches the final return null.
        if (keyElement == null){
            String key = parser.getCurrentKey();
            if (builder.hasKey(key)){
                Object target = gson.fromJson(element, (Class) parser.typeMap.get(key));
                builder.onParsed(target, key);
                return target;
            }
        }else {
            if (keyElement.isJsonPrimitive()) {
                String key = builder.keyToString(keyElement);
                // For example, moduleType 3 gives typeInt 3 and a SuitStylistModel. If 3 were
                // unregistered, the text "3" would be tried in typeMap next.
                if (keyElement.getAsJsonPrimitive().isNumber()) {
                    int typeInt = keyElement.getAsInt();
                    if (builder.hasType(typeInt)) {
                        Object target = gson.fromJson(element, (Class) builder.parser.typeArray.get(typeInt));
                        builder.onParsed(target, key);
                        return target;
                    }
                }
                if (builder.hasKey(key)) {
                    Object target = gson.fromJson(element, (Class) parser.typeMap.get(key));
                    builder.onParsed(target, key);
                    return target;
                }
            }

            // A fresh Gson without the adapter is used because asking parser.gson for the target
            // class would call this method again.
            Object target = new Gson().fromJson(element,builder.parser.targetClass);
            builder.onParsed(target, builder.keyToString(keyElement));
            return target;
        }
        return null;
    }
}
