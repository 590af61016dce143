// Stand-in for the chat SDK (it can't be had here): the device's client of the in-memory ChatServer. It
// connects with a token that the server issued, then reads and writes the connected user's store and sends
// through the server, answering every call through its callback at once, and hands what the server delivers
// (messages, typing, recalls) and its own connection changes to the listeners set.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    public enum ErrorCode {
        NOT_CONNECTED(30001, "not connected"),
        PARAMETER_ERROR(33003, "invalid parameter"),
        MESSAGE_NOT_FOUND(33004, "no such message"),
        NOT_YOUR_MESSAGE(33005, "only the sender may do this"),
        UNKNOWN_MESSAGE_TYPE(33006, "message type not registered"),
        EXPANSION_NOT_ALLOWED(33007, "message takes no expansion");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Only the bad-token case exists here, the one connect raises; the real SDK has many more
     * connection errors.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS;

        public int getValue() {
            return ordinal();
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);

        public abstract void onError(Message message, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int countLeft);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> statuses);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage notification);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, UNCONNECTED, TIMEOUT, NETWORK_UNAVAILABLE, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static OnReceiveMessageListener receiveListener;
    private static TypingStatusListener typingListener;
    private static OnRecallMessageListener recallListener;
    private static ConnectionStatusListener connectionListener;

    private volatile String userId;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Empty in this stub: the app key is ignored and nothing is set up, so connect works without
     * init, while the real SDK must be initialised with a valid key first.
     */
    public static void init(Context context, String appKey) {
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        ChatServer.get().registerMessageTypes(types);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.disconnect(false);
        String user = ChatServer.get().userOf(token);
        if (user == null) {
            INSTANCE.changeStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        INSTANCE.userId = user;
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        INSTANCE.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(user);
        ChatServer.get().online(user, INSTANCE);
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionListener != null) {
            connectionListener.onChanged(newStatus);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void disconnect() {
        disconnect(true);
    }

    /**
     * Does the same as disconnect here; in the real SDK logout also stops push notifications,
     * which disconnect keeps.
     */
    public void logout() {
        disconnect(true);
    }

    private void disconnect(boolean tell) {
        String user = userId;
        if (user != null) {
            ChatServer.get().offline(user);
            userId = null;
            if (tell) {
                changeStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
            }
        }
    }

    /** The connected user's store; callers answer NOT_CONNECTED when there is none. */
    private ChatServer.Store store() {
        String user = userId;
        return user == null ? null : ChatServer.get().store(user);
    }

    private static <T> void answer(ChatServer.Store store, ResultCallback<T> callback, java.util.function.Function<ChatServer.Store, T> query) {
        if (store == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        } else {
            callback.onSuccess(query.apply(store));
        }
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        ChatServer.Store store = store();
        Message message = store == null ? null : store.message(messageId);
        if (message == null) {
            callback.onError(store == null ? ErrorCode.NOT_CONNECTED : ErrorCode.MESSAGE_NOT_FOUND);
        } else {
            callback.onSuccess(message);
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        answer(store(), callback, store -> store.conversation(type, targetId));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        answer(store(), callback, store -> store.conversations(Long.MAX_VALUE, Integer.MAX_VALUE, types));
    }

    /** Conversations whose latest message is older than timestamp (0: from the newest), count at most. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count, Conversation.ConversationType... types) {
        answer(store(), callback, store -> store.conversations(timestamp == 0 ? Long.MAX_VALUE : timestamp, count, types));
    }

    /** count messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        answer(store(), callback, store -> store.history(type, targetId, oldestMessageId, count));
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        answer(store(), callback, store -> store.draft(type, targetId));
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        answer(store(), callback, store -> store.saveDraft(type, targetId, content));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        answer(store(), callback, ChatServer.Store::totalUnread);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(store(), callback, store -> store.clearUnread(type, targetId));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        answer(store(), callback, store -> store.setTop(type, targetId, isTop));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(store(), callback, store -> store.removeConversation(type, targetId));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        answer(store(), callback, store -> store.delete(messageIds));
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(store(), callback, store -> store.deleteConversationMessages(type, targetId));
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, ResultCallback<Message> callback) {
        answer(store(), callback, store -> store.add(Message.obtain(targetId, type, content), senderUserId,
                Message.MessageDirection.RECEIVE, Message.SentStatus.SENT, receivedStatus));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        answer(store(), callback, store -> store.add(Message.obtain(targetId, type, content), userId,
                Message.MessageDirection.SEND, sentStatus, null));
    }

    /**
     * pushContent and pushData are ignored and no push notification is sent, unlike the real SDK,
     * which uses them for the push shown to an offline receiver.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        String user = userId;
        ErrorCode refused = user == null ? ErrorCode.NOT_CONNECTED : ChatServer.get().refusal(message);
        if (refused != null) {
            callback.onError(message, refused);
            return;
        }
        ChatServer.get().store(user).add(message, user, Message.MessageDirection.SEND, Message.SentStatus.SENDING, null);
        callback.onAttached(message);
        ChatServer.get().send(user, message);
        callback.onSuccess(message);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** The image's local path becomes a file:// URI; the server keeps the file and names its remote URI. */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage image, String pushContent,
                                 String pushData, SendImageMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, image), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                // Progress is told only once, at 100, just before success; the real SDK reports
                // progress step by step while the image uploads.
                callback.onProgress(message, 100);
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        String user = userId;
        if (user == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        } else if (!user.equals(message.getSenderUserId())) {
            callback.onError(ErrorCode.NOT_YOUR_MESSAGE);
        } else {
            callback.onSuccess(ChatServer.get().recall(user, message.getUId()));
        }
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        String user = userId;
        if (user != null) {
            ChatServer.get().typing(user, targetId, typingContentType);
        }
    }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        ErrorCode refused = userId == null ? ErrorCode.NOT_CONNECTED : ChatServer.get().expand(messageUId, expansion);
        if (refused != null) {
            callback.onError(refused);
        } else {
            callback.onSuccess();
        }
    }

    void received(Message message) {
        if (receiveListener != null) {
            // countLeft is always 0, because each message is handed over on its own; the real SDK
            // passes how many messages of a received batch are still to come.
            receiveListener.onReceived(message, 0);
        }
    }

    void typed(String fromUser, TypingStatus status) {
        if (typingListener != null) {
            // The type is always PRIVATE and the list holds only the one sender's status; the real
            // SDK reports the conversation's actual type and the statuses of all users typing in
            // it.
            typingListener.onTypingStatusChanged(Conversation.ConversationType.PRIVATE, fromUser, List.of(status));
        }
    }

    void recalled(Message message, RecallNotificationMessage notification) {
        if (recallListener != null) {
            recallListener.onMessageRecalled(message, notification);
        }
    }
}
