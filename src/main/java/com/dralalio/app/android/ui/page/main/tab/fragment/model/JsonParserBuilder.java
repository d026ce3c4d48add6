/*
 * Fluent builder that fills a JsonParser in place and then creates its Gson. The constructor makes
 * the parser and links it back to this builder, and each setter writes straight into that parser.
 * build registers a TypeKeyDeserializer for the target class, and also a ParserDeserializer when
 * targetType is set. Both deserializers call back into hasKey, hasType, keyToString and the
 * onParsed hooks here.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class JsonParserBuilder<T> {
    private TypeKeyDeserializer deserializer;
    JsonParser<T> parser;


    public JsonParserBuilder(){
        parser = new JsonParser<>();
        parser.builder = this;
    }

    public JsonParserBuilder<T> setTypeKey(String key){
        parser.typeKey = key;
        return this;
    }


    /**
     * A second call with the same number replaces the earlier class in the SparseArray.
     */
    public JsonParserBuilder<T> registerType(Integer key, Class<? extends T> clazz){
        parser.typeArray.put(key, clazz);
        return this;
    }

    public JsonParserBuilder<T> setTargetClass(Class<T> clazz){
        this.parser.targetClass = clazz;
        return this;
    }

    /**
     * Throws IllegalStateException if setTargetClass was never called; the deserializer is still
     * created before that check.
     */
    public JsonParser<T> build() {
        deserializer = new TypeKeyDeserializer(this, parser);

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (parser.targetClass == null){
            throw new IllegalStateException("targetClass can not be Null: ");
        }
        gsonBuilder.registerTypeAdapter(parser.targetClass, deserializer);
        if (parser.targetType != null) {
            gsonBuilder.registerTypeAdapter(parser.targetType, new ParserDeserializer(this, parser));
        }
        parser.gson = gsonBuilder.create();
        return parser;
    }

    final TypeKeyDeserializer getDeserializer(){
        return deserializer;
    }

    /**
     * A JSON null becomes the empty string, and a number comes back as its text, so 7 gives "7".
     */
    String keyToString(JsonElement element){
        return element.isJsonNull() ? "" : element.getAsString();
    }

    final boolean hasKey(String key){
        return parser.typeMap.containsKey(key);
    }

    boolean hasType(int type){
        return parser.typeArray.get(type) != null;
    }

    /**
     * Hooks a subclass may override. They run after each object is deserialized and receive the
     * key that chose its class; here they do nothing.
     */
    protected void onParsed(T target, String key){

    }

    protected void onParsedObject(Object target, String key){

    }


}
