/*
 * Builds the Type List<elementType> at runtime, with no owner type, so Gson can turn a JSON array
 * into a list of that element type.
 */
package com.norrilor.fast.util;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.List;

public class GsonListTypeUtil {

    public static Type createListType(Type elementType){
        return  $Gson$Types.newParameterizedTypeWithOwner(null, List.class,
                elementType);
    }
}
