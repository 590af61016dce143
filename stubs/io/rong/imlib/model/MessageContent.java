// Stand-in for the chat SDK (it can't be had here): what a message carries; its type names it with @MessageTag.
package io.rong.imlib.model;

public abstract class MessageContent {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
