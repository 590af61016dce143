// Stand-in for the chat SDK (it can't be had here): a message's read receipt state.
package io.rong.imlib.model;

public class ReadReceiptInfo {
    private boolean readReceiptMessage;
    private boolean respond;

    public boolean isReadReceiptMessage() {
        return readReceiptMessage;
    }

    public boolean hasRespond() {
        return respond;
    }
}
