// Stand-in for the emoji SDK (outside code): an emoji package, by its id.
package com.melink.bqmmsdk.bean;

public class EmojiPackage {
    private final String guid;

    public EmojiPackage(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }
}
