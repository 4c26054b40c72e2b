package com.peldevio.entity;

/**
 * A result envelope: a code (0 for success), a message and the data.
 */
public class AppResponse<T> {
    /**
     * Fields are public, so callers may also set them directly instead of only reading them
     * through the getters.
     */
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
