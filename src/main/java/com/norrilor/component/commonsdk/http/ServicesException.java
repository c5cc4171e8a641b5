/*
 * An IOException that carries a numeric code with its message; isRecoverable returns false only
 * for codes 410, 450 and 4005, and true for every other code.
 */
package com.norrilor.component.commonsdk.http;

import java.io.IOException;

public class ServicesException extends IOException {
    private final int code;
    private final String message;

    public ServicesException(int code,String message) {
        super(message);
        this.code = code;
        this.message=message;
    }

    public int getCode() {
        return code;
    }

    public boolean isRecoverable() {
        return code != 410
                && code != 450
                && code != 4005;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
