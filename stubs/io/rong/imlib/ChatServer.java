// Stand-in for the chat service (it can't be had here), in memory: it issues users' tokens, keeps each user's
// store (messages with local ids, conversations with their top flags and drafts), and routes what one user
// sends into the other's store and, while that user is online, to the client's listeners. A run or a test
// plays other users through token, sendAs, typingAs and recallAs.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * All users, stores and online clients live in memory in this one process-wide instance, so
 * nothing survives a restart and every test in the same process shares them; the real service
 * keeps this state on its own servers.
 */
public class ChatServer {
    private static final ChatServer INSTANCE = new ChatServer();

    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, Store> stores = new ConcurrentHashMap<>();
    private final Map<String, RongIMClient> online = new ConcurrentHashMap<>();
    private final Set<Class<?>> types = new CopyOnWriteArraySet<>(
            Arrays.asList(TextMessage.class, ImageMessage.class, RecallNotificationMessage.class));

    public static ChatServer get() {
        return INSTANCE;
    }

    /** A new token for the user, as the app's own server asks for one. */
    public String token(String userId) {
        // Tokens here are random UUIDs that never expire and are never revoked, and each call adds
        // one more token for the same user; the real service issues its tokens through its server
        // API.
        String token = UUID.randomUUID().toString();
        users.put(token, userId);
        return token;
    }

    /** Another user sends content to toUser. */
    public Message sendAs(String fromUser, String toUser, MessageContent content) {
        Message message = Message.obtain(toUser, Conversation.ConversationType.PRIVATE, content);
        store(fromUser).add(message, fromUser, Message.MessageDirection.SEND, Message.SentStatus.SENDING, null);
        send(fromUser, message);
        return message;
    }

    /** Another user types in their conversation with toUser. */
    public void typingAs(String fromUser, String toUser, String typingContentType) {
        typing(fromUser, toUser, typingContentType);
    }

    /** Another user recalls a message they sent. */
    public void recallAs(String user, String messageUId) {
        recall(user, messageUId);
    }

    String userOf(String token) {
        return token == null ? null : users.get(token);
    }

    Store store(String user) {
        return stores.computeIfAbsent(user, Store::new);
    }

    void online(String user, RongIMClient client) {
        online.put(user, client);
    }

    void offline(String user) {
        online.remove(user);
    }

    void registerMessageTypes(List<Class<? extends MessageContent>> registered) {
        types.addAll(registered);
    }

    /** Why the server refuses to take message, or null. */
    RongIMClient.ErrorCode refusal(Message message) {
        MessageContent content = message.getContent();
        if (content == null || !types.contains(content.getClass())) {
            return RongIMClient.ErrorCode.UNKNOWN_MESSAGE_TYPE;
        }
        if (message.getTargetId() == null || message.getTargetId().isEmpty()) {
            return RongIMClient.ErrorCode.PARAMETER_ERROR;
        }
        if (content instanceof ImageMessage) {
            Uri local = ((ImageMessage) content).getLocalUri();
            if (local == null || !new File(local.getPath()).isFile()) {
                return RongIMClient.ErrorCode.PARAMETER_ERROR;
            }
        }
        return null;
    }

    /** message, already in the sender's store, reaches the target's store and online client. */
    void send(String user, Message message) {
        String uid = UUID.randomUUID().toString();
        message.setUId(uid);
        message.setSentStatus(Message.SentStatus.SENT);
        if (message.isCanIncludeExpansion() && message.getExpansion() == null) {
            message.setExpansion(new HashMap<>());
        }
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            File file = new File(image.getLocalUri().getPath());
            image.setLocalUri(Uri.fromFile(file));
            image.setRemoteUri(Uri.parse("chat://images/" + uid + "/" + file.getName()));
        }
        Message copy = Message.obtain(user, message.getConversationType(), message.getContent());
        copy.setUId(uid);
        copy.setSentTime(message.getSentTime());
        copy.setCanIncludeExpansion(message.isCanIncludeExpansion());
        copy.setExpansion(message.getExpansion() == null ? null : new HashMap<>(message.getExpansion()));
        String target = message.getTargetId();
        store(target).add(copy, user, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT, new Message.ReceivedStatus(0));
        RongIMClient client = online.get(target);
        if (client != null) {
            client.received(copy);
        }
    }

    void typing(String user, String target, String typingContentType) {
        RongIMClient client = online.get(target);
        if (client != null) {
            client.typed(user, new TypingStatus(user, typingContentType, System.currentTimeMillis()));
        }
    }

    /** Every copy of the message becomes the recall notification; the other sides' online clients are told. */
    RecallNotificationMessage recall(String user, String messageUId) {
        RecallNotificationMessage notification = null;
        for (Store store : stores.values()) {
            for (Message message : store.byUId(messageUId)) {
                if (notification == null) {
                    notification = new RecallNotificationMessage(user, System.currentTimeMillis(), message.getObjectName());
                }
                message.setContent(notification);
                RongIMClient client = online.get(store.user);
                if (!store.user.equals(user) && client != null) {
                    client.recalled(message, notification);
                }
            }
        }
        return notification;
    }

    /** Adds the entries to every copy's expansion; null when done, else why not. */
    RongIMClient.ErrorCode expand(String messageUId, Map<String, String> entries) {
        List<Message> copies = new ArrayList<>();
        for (Store store : stores.values()) {
            copies.addAll(store.byUId(messageUId));
        }
        if (copies.isEmpty()) {
            return RongIMClient.ErrorCode.MESSAGE_NOT_FOUND;
        }
        for (Message message : copies) {
            if (!message.isCanIncludeExpansion()) {
                return RongIMClient.ErrorCode.EXPANSION_NOT_ALLOWED;
            }
            Map<String, String> expansion = message.getExpansion() == null ? new HashMap<>() : new HashMap<>(message.getExpansion());
            expansion.putAll(entries);
            message.setExpansion(expansion);
        }
        return null;
    }

    /** One user's messages and conversations, as the device keeps them. */
    static class Store {
        private static class State {
            boolean top;
            String draft;
        }

        final String user;
        /**
         * Messages exist only in this list and are lost when the process ends, where the real SDK
         * keeps each user's messages and conversations in a database on the device.
         */
        private final List<Message> messages = new ArrayList<>();
        private final Map<String, State> conversations = new LinkedHashMap<>();
        private int nextId = 1;

        Store(String user) {
            this.user = user;
        }

        private static String key(Conversation.ConversationType type, String targetId) {
            return type + ":" + targetId;
        }

        private State state(Conversation.ConversationType type, String targetId) {
            return conversations.computeIfAbsent(key(type, targetId), key -> new State());
        }

        synchronized Message add(Message message, String sender, Message.MessageDirection direction,
                                 Message.SentStatus sentStatus, Message.ReceivedStatus receivedStatus) {
            message.setMessageId(nextId++);
            message.setSenderUserId(sender);
            message.setMessageDirection(direction);
            message.setSentStatus(sentStatus);
            message.setReceivedStatus(receivedStatus);
            if (message.getSentTime() == 0) {
                message.setSentTime(System.currentTimeMillis());
            }
            messages.add(message);
            state(message.getConversationType(), message.getTargetId());
            return message;
        }

        synchronized Message message(int messageId) {
            for (Message message : messages) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
            return null;
        }

        synchronized List<Message> byUId(String uid) {
            List<Message> found = new ArrayList<>();
            for (Message message : messages) {
                if (uid != null && uid.equals(message.getUId())) {
                    found.add(message);
                }
            }
            return found;
        }

        private List<Message> of(Conversation.ConversationType type, String targetId) {
            List<Message> found = new ArrayList<>();
            for (Message message : messages) {
                if (message.getConversationType() == type && targetId.equals(message.getTargetId())) {
                    found.add(message);
                }
            }
            return found;
        }

        private int unread(List<Message> conversation) {
            int unread = 0;
            for (Message message : conversation) {
                if (message.getReceivedStatus() != null && !message.getReceivedStatus().isRead()) {
                    unread++;
                }
            }
            return unread;
        }

        synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
            State state = conversations.get(key(type, targetId));
            if (state == null) {
                return null;
            }
            List<Message> conversation = of(type, targetId);
            Message latest = conversation.isEmpty() ? null : conversation.get(conversation.size() - 1);
            return new Conversation(type, targetId, latest, unread(conversation), state.top, state.draft);
        }

        /** Top ones first, then the newest; only those last active before the time given. */
        synchronized List<Conversation> conversations(long before, int count, Conversation.ConversationType... types) {
            List<Conversation> found = new ArrayList<>();
            for (String key : conversations.keySet()) {
                String[] parts = key.split(":", 2);
                Conversation.ConversationType type = Conversation.ConversationType.valueOf(parts[0]);
                Conversation conversation = conversation(type, parts[1]);
                if (Arrays.asList(types).contains(type) && conversation.getSentTime() < before) {
                    found.add(conversation);
                }
            }
            found.sort(Comparator.comparing(Conversation::isTop).thenComparing(Conversation::getSentTime).reversed());
            return found.subList(0, Math.min(count, found.size()));
        }

        synchronized List<Message> history(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
            List<Message> page = new ArrayList<>();
            List<Message> conversation = of(type, targetId);
            for (int i = conversation.size() - 1; i >= 0 && page.size() < count; i--) {
                if (oldestMessageId <= 0 || conversation.get(i).getMessageId() < oldestMessageId) {
                    page.add(conversation.get(i));
                }
            }
            return page;
        }

        synchronized String draft(Conversation.ConversationType type, String targetId) {
            State state = conversations.get(key(type, targetId));
            return state == null || state.draft == null ? "" : state.draft;
        }

        synchronized boolean saveDraft(Conversation.ConversationType type, String targetId, String draft) {
            state(type, targetId).draft = draft;
            return true;
        }

        synchronized boolean setTop(Conversation.ConversationType type, String targetId, boolean top) {
            state(type, targetId).top = top;
            return true;
        }

        synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
            return conversations.remove(key(type, targetId)) != null;
        }

        synchronized boolean clearUnread(Conversation.ConversationType type, String targetId) {
            for (Message message : of(type, targetId)) {
                if (message.getReceivedStatus() != null) {
                    message.getReceivedStatus().setRead();
                }
            }
            return true;
        }

        synchronized int totalUnread() {
            int total = 0;
            for (Conversation conversation : conversations(Long.MAX_VALUE, Integer.MAX_VALUE, Conversation.ConversationType.values())) {
                total += conversation.getUnreadMessageCount();
            }
            return total;
        }

        synchronized boolean delete(int[] messageIds) {
            return messages.removeIf(message -> Arrays.stream(messageIds).anyMatch(id -> id == message.getMessageId()));
        }

        synchronized boolean deleteConversationMessages(Conversation.ConversationType type, String targetId) {
            messages.removeAll(of(type, targetId));
            return true;
        }
    }
}
