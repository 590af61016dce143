// Stand-in for the chat SDK (it can't be had here): a conversation as a user's store lists it, with its latest
// message, unread count, top flag and draft.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Only the private and system types exist in this stub, while the SDK's enum also has
         * group, chat room and other types.
         */
        PRIVATE(1), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latest;
    private final int unreadMessageCount;
    private final boolean top;
    private final String draft;

    /** latest is null while the conversation holds no message. */
    public Conversation(ConversationType conversationType, String targetId, Message latest, int unreadMessageCount,
                        boolean top, String draft) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
        this.top = top;
        this.draft = draft;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * In this stub the title is the target id, unlike the SDK, where the title is a separate
     * stored field.
     */
    public String getConversationTitle() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public String getDraft() {
        return draft;
    }

    public Message.SentStatus getSentStatus() {
        return latest == null ? Message.SentStatus.SENT : latest.getSentStatus();
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return latest == null || latest.getReceivedStatus() == null ? new Message.ReceivedStatus(0) : latest.getReceivedStatus();
    }

    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }

    public String getObjectName() {
        return latest == null ? null : latest.getObjectName();
    }

    public String getSenderUserId() {
        return latest == null ? null : latest.getSenderUserId();
    }

    public int getLatestMessageId() {
        return latest == null ? 0 : latest.getMessageId();
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }
}
