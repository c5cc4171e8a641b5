/*
 * The fields are read-only. data stays a raw JsonElement that each caller converts into its own
 * type.
 */
package com.norrilor.component.commonsdk.entity;

import com.google.gson.JsonElement;

/** The backend's answer: a code (0 is success), a message and the data. */
public class Response {
    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
