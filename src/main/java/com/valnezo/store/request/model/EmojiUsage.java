/*
 * Holds one emoji use as three final strings: its code, its name and its package id, each read
 * back through a getter.
 */
package com.valnezo.store.request.model;

/** One use of an emoji, reported to the server. */
public class EmojiUsage {
    private final String code;
    private final String name;
    private final String packageId;

    public EmojiUsage(String code, String name, String packageId) {
        this.code = code;
        this.name = name;
        this.packageId = packageId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPackageId() {
        return packageId;
    }
}
