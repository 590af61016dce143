package com.valnezo.store.request;

/** A server answer: its code, message, data and how many seconds the data stays fresh. */
public interface DataResponse<D> {
    int getCode();

    String getMessage();

    D getData();

    /**
     * This is -1 when the answer could not be read, which is distinct from 0.
     */
    long getExpiration();
}
