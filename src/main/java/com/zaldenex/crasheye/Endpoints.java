package com.zaldenex.crasheye;

/**
 * The server APIs an upload body can be meant for.
 */
public enum Endpoints {
    /**
     * This name is sent in upload trailers, so renaming it changes the body.
     */
    ping
}
