package com.qinq.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** The value at the path of keys through nested objects, as text (objects and arrays as JSON); null when absent. */
    public static String GetStringByLevel(String json, String... keys) {
        JsonElement element = find(json, keys);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** The JSON text of the array at the path of keys; null when there is none. */
    public static String GetJsonArrayByLevel(String json, String... keys) {
        JsonElement element = find(json, keys);
        return element != null && element.isJsonArray() ? element.toString() : null;
    }

    /** The elements of a JSON array as beans; empty when the text is no array. */
    public static <T> List<T> GetEntityS(String jsonArray, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonElement element = find(jsonArray);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : (JsonArray) element) {
                list.add(GSON.fromJson(item, cls));
            }
        }
        return list;
    }

    /** The bean in the JSON text; for text that is no such JSON, an empty bean (or null if it can't be made). */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        T bean = null;
        try {
            bean = GSON.fromJson(json, cls);
        } catch (RuntimeException ignored) {
            // not JSON of this bean
        }
        if (bean == null) {
            try {
                bean = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ignored) {
                // no default constructor
            }
        }
        return bean;
    }

    private static JsonElement find(String json, String... keys) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            for (String key : keys) {
                if (element == null || !element.isJsonObject()) {
                    return null;
                }
                element = element.getAsJsonObject().get(key);
            }
            return element;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
