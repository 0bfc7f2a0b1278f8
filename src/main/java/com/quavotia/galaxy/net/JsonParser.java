/*
 * Converts between JSON text and objects through one shared Gson instance; parse and parseList
 * return null on failure instead of throwing, while toJson has no such guard.
 */
package com.quavotia.galaxy.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to beans and back; text that cannot be read gives null.
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    public static <T> T parse(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        try {
            // Malformed text, or a top-level value that is not an array, throws a
            // RuntimeException, which is caught below so the caller gets null rather than a
            // partial list.
            JsonArray array = new com.google.gson.JsonParser().parse(json).getAsJsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, type));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
