// Stand-in for GsonFactory (com.hjq.gson.factory): listener for JSON values whose type does not match the target field.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface ParseExceptionCallback {
    void onParseObjectException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);

    void onParseListItemException(TypeToken<?> typeToken, String fieldName, JsonToken listItemJsonToken);

    void onParseMapItemException(TypeToken<?> typeToken, String fieldName, String mapItemKey, JsonToken mapItemJsonToken);
}
