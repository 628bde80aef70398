// Stand-in for GsonFactory (com.hjq.gson.factory): hands out one shared Gson instance and keeps the
// parse-exception callback the application registers.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {
    private static volatile Gson singletonGson;
    private static volatile ParseExceptionCallback parseExceptionCallback;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) singletonGson = new GsonBuilder().create();
            }
        }
        return singletonGson;
    }

    public static void setParseExceptionCallback(ParseExceptionCallback callback) {
        parseExceptionCallback = callback;
    }
}
