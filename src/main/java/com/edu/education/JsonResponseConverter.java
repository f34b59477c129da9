/*
 * RxJava mapping step that turns a raw response into T. apply hands the value to the subclass's
 * convertEntity. parseEntity parses org.json objects and arrays into T with the shared Gson and
 * casts any other value straight to T.
 */
package com.edu.education;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * 将接口返回的结果转换成特定的Bean
 *
 * @param <T>
 */
public abstract class JsonResponseConverter<T> implements Function<Object, T> {

    /**
     * T is read from the direct superclass's type argument. A raw subclass throws
     * ClassCastException here, and a subclass of a subclass reads its own parent's arguments
     * instead.
     */
    public Type getResponseType() {

        Type type = getClass().getGenericSuperclass();

        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    @Override
    public T apply(Object jsonResult) throws Exception {
        return convertEntity(jsonResult);
    }

    /**
     * Each subclass converts through parseEntity.
     */
    public abstract T convertEntity(Object entity) throws Exception;

    @SuppressWarnings("unchecked")
    public T parseEntity(Object jsonResult) throws ApiException {

        T tResult;
        if (jsonResult instanceof JSONObject || jsonResult instanceof JSONArray) {
            tResult = JsonParserProvider.getParser().fromJson(jsonResult.toString(), getResponseType());
        } else {
            // Unchecked cast: a value of the wrong type passes here and fails later, where it is
            // used as T.
            tResult = (T) jsonResult;
        }
        return tResult;
    }

}
