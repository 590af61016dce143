package com.tallarix.rongyunapi;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * The app's own message content: a chat-video signal whose content JS reads as "ctx".
 */
@MessageTag("RC_SL_CHAT")
public class CustomMessage extends MessageContent {
    private final String content;

    private CustomMessage(String content) {
        this.content = content;
    }

    /**
     * This is the only way to build one; the constructor is private.
     */
    public static CustomMessage obtain(String content) {
        return new CustomMessage(content);
    }

    public String getContent() {
        return content;
    }
}
