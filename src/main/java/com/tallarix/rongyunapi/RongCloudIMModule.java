/*
 * Exposes the RongIMClient SDK to React Native JavaScript as the native module RongCloudIMManager.
 * initSDK has to run first: it initialises the client, registers CustomMessage and installs
 * listeners that push receive, typing, recall and connection-failure events to JS, all under the
 * single event name messageReceiveListener and told apart by eventType. initServerConnect then
 * connects with a token. Most other @ReactMethods wrap one SDK call and answer through the JS
 * Callback, usually with a map holding success or errorCode. Messages and conversations are
 * flattened into WritableMaps by messageDataFormat and formatConversationData, and most calls work
 * on PRIVATE conversations.
 */
package com.tallarix.rongyunapi;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tallarix.fly.Logger;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class RongCloudIMModule extends ReactContextBaseJavaModule {


    /**
     * Kept from the constructor and read by initSDK, which passes its application context to
     * RongIMClient.init; events go out through getReactApplicationContext() instead.
     */
    public ReactApplicationContext reactApplicationContext;

    public RongCloudIMModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
    }

    @Override
    public String getName() {
        // JS looks the module up under this name in NativeModules, so renaming it breaks every JS
        // caller.
        return "RongCloudIMManager";
    }

    /**
     * Maps the numeric conversation type sent from JS to the SDK enum: 1 gives PRIVATE and 6 gives
     * SYSTEM. Any other value, e.g. 3, falls back to PRIVATE rather than failing, so
     * clearMessagesUnreadStatus, getHistoryMessages and the draft methods never see other types.
     */
    private Conversation.ConversationType conversationTypeFormat(int conversationType) {
        switch (conversationType) {
            case 1:
                return Conversation.ConversationType.PRIVATE;
            case 6:
                return Conversation.ConversationType.SYSTEM;
            default:
                return Conversation.ConversationType.PRIVATE;
        }
    }


    /**
     * Flattens one Message into the map emitted by the receive listener and returned per item by
     * getHistoryMessages. When a status enum is absent, a fixed number is written instead
     * (sendStatus 10, receivedStatus 0, messageDirection 0), so those keys are always ints.
     * eventType tells JS what kind of message arrived on the shared event stream.
     */
    private WritableMap messageDataFormat(Message message, Integer countLeft) {
        WritableMap args = Arguments.createMap();
        args.putString("senderUserId", message.getSenderUserId());
        args.putInt("sendStatus",
                message.getSentStatus() == null ? 10 : message.getSentStatus().getValue());
        args.putInt("receivedStatus",
                message.getReceivedStatus() == null ? 0 : message.getReceivedStatus().getFlag());
        // sentTime is a long count of milliseconds, so it goes out as a decimal string;
        // formatConversationData and getConversationList do the same.
        args.putString("sentTime", String.valueOf(message.getSentTime()));
        args.putString("objectName", message.getObjectName());
        args.putString("targetId", message.getTargetId());
        // countLeft is forwarded unchanged from onReceived; getHistoryMessages passes 0.
        args.putInt("countLeft", countLeft);

        // RC_SL_CHAT messages are tagged messageChatVideo and, when the content is a
        // CustomMessage, carry its content string as ctx. Any other object name is tagged
        // messageReceive.
        if ("RC_SL_CHAT".equals(message.getObjectName())) {
            MessageContent messageContent = message.getContent();
            Logger.log("ReactNativeJS", messageContent + "");

            if (messageContent instanceof CustomMessage) {
                CustomMessage customMessage = (CustomMessage) messageContent;
                args.putString("ctx", customMessage.getContent());
                args.putString("eventType", "messageChatVideo");
            }
        } else {
            args.putString("eventType", "messageReceive");
        }

        args.putInt("conversationType", message.getConversationType().getValue());
        args.putInt("messageId", message.getMessageId());
        args.putInt("messageDirection",
                message.getMessageDirection() == null ? 0 : message.getMessageDirection().getValue());
        // messageUId is the id updateMessageExpansion takes, while messageId is the int id that
        // recallMessage and deleteMessage take.
        args.putString("messageUId", message.getUId());

        //定义是扩展消息还是非扩展消息
        boolean canIncludeExpansion = message.isCanIncludeExpansion();
        args.putBoolean("isCanIncludeExpansion", canIncludeExpansion);
        // Only expansion-capable messages get expansionMap. It reads the three keys that
        // sendMessageUpgrade and updateMessageExpansion write, renamed to camelCase (key_male
        // becomes keyMale). A key missing from the expansion goes out as null.
        if (canIncludeExpansion) {
            //拿到扩展的消息集合
            Map<String, String> expansion = message.getExpansion();
            String key_signature = expansion.get("key_signature");
            String key_male = expansion.get("key_male");
            String key_female = expansion.get("key_female");

            WritableMap expansionMap = Arguments.createMap();
            expansionMap.putString("keySignature", key_signature);
            expansionMap.putString("keyMale", key_male);
            expansionMap.putString("keyFemale", key_female);
            args.putMap("expansionMap", expansionMap);
        }


        // Each call reads its own message's receipt info, whichever SDK thread it runs on.
        ReadReceiptInfo readReceiptInfo = message.getReadReceiptInfo();
        // Without receipt info both flags are still written as false, so JS always finds the two
        // keys.
        if (null != readReceiptInfo) {
            boolean isReceiptRequestMessage = readReceiptInfo.isReadReceiptMessage();
            boolean hasRespond = readReceiptInfo.hasRespond();
            args.putBoolean("isReceiptRequestMessage", isReceiptRequestMessage);
            args.putBoolean("hasRespond", hasRespond);
        } else {
            args.putBoolean("isReceiptRequestMessage", false);
            args.putBoolean("hasRespond", false);
        }


        // The content fields depend on the type. Text adds content and extra. Images add imageUrl,
        // which is null when there is no remote URI, and add localPath only when a local URI
        // exists. Recall notices add the operator, the recall time and the original type, with
        // isAdmin fixed at false. Other contents, such as CustomMessage, add nothing here.
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            args.putString("content", textMessage.getContent());
            args.putString("extra", textMessage.getExtra());
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            args.putString("imageUrl", imageMessage.getRemoteUri() == null ? null : imageMessage.getRemoteUri().toString());
            if (imageMessage.getLocalUri() != null) {
                args.putString("localPath", imageMessage.getLocalUri().getPath());
            }
            args.putString("extra", imageMessage.getExtra());
        } else if(message.getContent() instanceof RecallNotificationMessage) {
            RecallNotificationMessage mMsg = (RecallNotificationMessage) message.getContent();
            args.putString("operatorId", mMsg.getOperatorId());//操作者
            // recallTime is sent as a double, which holds millisecond values exactly, whereas
            // sentTime above goes out as a string.
            args.putDouble("recallTime", mMsg.getRecallTime());//撤回时间
            args.putString("originalObjectName", mMsg.getOriginalObjectName());//原消息类型
            args.putBoolean("isAdmin", false);//是否是管理员操作
        }

        return args;
    }



    /**
     * messageId arrives as decimal text; Integer.valueOf throws NumberFormatException on
     * non-numeric input before any SDK call, and then JS gets no answer. Otherwise the fresh map
     * and the callback travel inside RecallMessageCallback, which first fetches the message and
     * then recalls it, so JS gets a single {success} answer.
     */
    @ReactMethod
    public void recallMessage(String messageId, String pushContent, final Callback callback) {

        final WritableMap getReultMap = Arguments.createMap();

        RongIMClient.getInstance().getMessage(Integer.valueOf(messageId),
                new RecallMessageCallback(this, pushContent, getReultMap, callback));
    }


    /**
     * Emits through RCTDeviceEventEmitter. Every listener in initSDK uses the same event name,
     * messageReceiveListener, so JS must branch on eventType.
     */
    private void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * The SDK's Boolean result is not read: success is true whenever onSuccess runs and false only
     * on onError.
     */
    @ReactMethod
    public void clearMessagesUnreadStatus(final int conversationType, final String targetId, final Callback callback) {
        final WritableMap args = Arguments.createMap();

        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationTypeFormat(conversationType), targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                args.putBoolean("success", true);
                callback.invoke(args);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                args.putBoolean("success", false);
                callback.invoke(args);
            }
        });
    }

    /**
     * Deletes a single local message by wrapping its id in a one-element array. The answer is a
     * bare string, "success" or "fail", or the numeric error code on onError, rather than a map,
     * so JS must check the type it receives.
     */
    @ReactMethod
    public void deleteMessage(final int messageId, final Callback callback) {
        RongIMClient.getInstance().deleteMessages(new int[]{messageId}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // A false result from the SDK answers "fail".
                if (result) {
                    callback.invoke("success");
                } else {
                    callback.invoke("fail");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke(errorCode.getValue());
            }
        });
    }

    /**
     * Deletes the messages of the PRIVATE conversation with targetId. The answer is success 1 with
     * errorCode 0, or success 0 with the SDK's error code; the Boolean result is not read.
     */
    @ReactMethod
    public void deleteMessagesById(String targetId, final Callback callback) {
        final WritableMap args = Arguments.createMap();
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                args.putInt("success", 1);
                args.putInt("errorCode", 0);
                callback.invoke(args);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                args.putInt("success", 0);
                args.putInt("errorCode", errorCode.getValue());
                callback.invoke(args);
            }
        });
    }

    @ReactMethod
    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * Flattens a Conversation for getConversation, getSystemConversation and
     * getConversationListByPage. messageId holds getLatestMessageId as a double, and content and
     * extra appear only when the latest message is a TextMessage.
     */
    public WritableMap formatConversationData(Conversation elem) {
        WritableMap args = Arguments.createMap();
        args.putInt("conversationType", elem.getConversationType().getValue());
        args.putString("targetId", elem.getTargetId());
        args.putString("conversationTitle", elem.getConversationTitle());
        args.putInt("unreadMessageCount", elem.getUnreadMessageCount());
        args.putBoolean("isTop", elem.isTop());
        args.putInt("sentStatus", elem.getSentStatus().getValue());
        args.putInt("receivedStatus", elem.getReceivedStatus().getFlag());
        args.putString("sentTime", String.valueOf(elem.getSentTime()));
        args.putString("draft", elem.getDraft());
        args.putString("objectName", elem.getObjectName());
        args.putString("senderUserId", elem.getSenderUserId());
        args.putDouble("messageId", elem.getLatestMessageId());

        if (elem.getLatestMessage() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) elem.getLatestMessage();
            args.putString("content", textMessage.getContent());
            args.putString("extra", textMessage.getExtra());
        }
        return args;
    }

    /**
     * Synchronous: reads the current status and answers at once. isConnected is true only for
     * CONNECTED, so states such as CONNECTING count as false.
     */
    @ReactMethod
    public void getConnectStatus(final Callback callback) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
        WritableMap args = Arguments.createMap();
        boolean isConnected = connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        args.putBoolean("isConnected", isConnected);
        callback.invoke(args);
    }

    /**
     * A null conversation answers an empty map and an error answers a plain string, so JS can
     * receive a full map, an empty map or text.
     */
    @ReactMethod
    public void getConversation(String targetId, final Callback callback) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                WritableMap args = Arguments.createMap();
                if (conversation != null) {
                    args = formatConversationData(conversation);
                }
                callback.invoke(args);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke("Error && ErrorCode " + errorCode);
            }
        });
    }

    /**
     * Lists PRIVATE and SYSTEM conversations. Each item is built inline with the same fields as
     * formatConversationData except messageId, which these items do not carry.
     */
    @ReactMethod
    public void getConversationList(final Callback callback) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                WritableArray params = Arguments.createArray();
                // A null list answers an empty array, the same as having no conversations.
                if (conversationList == null) {
                    callback.invoke(params);
                    return;
                }
                for (Conversation elem : conversationList) {
                    WritableMap args = Arguments.createMap();
                    args.putInt("conversationType", elem.getConversationType().getValue());
                    args.putString("targetId", elem.getTargetId());
                    args.putString("conversationTitle", elem.getConversationTitle());
                    args.putInt("unreadMessageCount", elem.getUnreadMessageCount());
                    args.putBoolean("isTop", elem.isTop());
                    args.putInt("sentStatus", elem.getSentStatus().getValue());
                    args.putInt("receivedStatus", elem.getReceivedStatus().getFlag());
                    args.putString("sentTime", String.valueOf(elem.getSentTime()));
                    args.putString("draft", elem.getDraft());
                    args.putString("objectName", elem.getObjectName());
                    args.putString("senderUserId", elem.getSenderUserId());


                    if (elem.getLatestMessage() instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) elem.getLatestMessage();
                        args.putString("content", textMessage.getContent());
                        args.putString("extra", textMessage.getExtra());
                    }

                    params.pushMap(args);
                }
                callback.invoke(params);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke("Error && ErrorCode " + errorCode);
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
    }

    // messageId ：分页起始时间戳
    // count ：拉取条数

    @ReactMethod
    public void getConversationListByPage(String messageId, int count, final Callback callback) {
        // The messageId argument is parsed as the long paging timestamp; non-numeric text throws
        // NumberFormatException before the SDK is called. Only PRIVATE conversations are paged,
        // and items go through formatConversationData, so unlike getConversationList they do carry
        // messageId.
        long timestamp = Long.parseLong(messageId);
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                WritableArray params = Arguments.createArray();
                if (conversationList == null) {
                    callback.invoke(params);
                    return;
                }
                for (Conversation elem : conversationList) {
                    WritableMap args = formatConversationData(elem);
                    params.pushMap(args);
                }
                callback.invoke(params);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke("Error && ErrorCode " + errorCode);
            }
        }, timestamp, count, Conversation.ConversationType.PRIVATE );
    }


    @ReactMethod
    public void getHistoryMessages(int conversationType, final String targetId, String objectName, int count, final Callback callback) {
        // objectName is parsed with Integer.valueOf and passed to the SDK as an int, so it must be
        // numeric text; otherwise NumberFormatException is thrown before the SDK call. Each
        // returned message is formatted with countLeft 0.
        RongIMClient.getInstance().getHistoryMessages(conversationTypeFormat(conversationType), targetId, Integer.valueOf(objectName), count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> arrow) {
                WritableArray params = Arguments.createArray();
                for (Message elem : arrow) {
                    WritableMap args = messageDataFormat(elem, 0);
                    params.pushMap(args);
                }
                callback.invoke(params);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke("Error && ErrorCode " + errorCode);
            }
        });
    }



    /**
     * Builds a one-line string of a map sorted by key, as key:value pairs joined by commas, with
     * values trimmed and blank values left out. For example, {key_male:" R ", key_female:"U"}
     * gives "key_female:U,key_male:R". sendMessageUpgrade writes it to the log.
     */
    public String getMapToString(Map<String, String> map) {
        Set<String> keySet = map.keySet();
        //将set集合转换为数组
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        //给数组排序(升序)
        Arrays.sort(keyArray);
        //因为String拼接效率会很低的，所以转用StringBuilder
        StringBuilder sb = new StringBuilder();
        //拼接时，不往最后面拼接","
        for (int i = 0; i < keyArray.length; i++) {
            // 参数值为空则跳过 这个方法trim()是去空格
            if ((String.valueOf(map.get(keyArray[i]))).trim().length() > 0) {
                sb.append(keyArray[i]).append(":").append(String.valueOf(map.get(keyArray[i])).trim());
            }
            if (i != keyArray.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Fetches the SYSTEM conversation for a fixed target id and shapes the answer as
     * getConversation does: a map, an empty map or error text.
     */
    @ReactMethod
    public void getSystemConversation(final Callback callback) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.SYSTEM, "咔萌", new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                WritableMap args = Arguments.createMap();
                if (conversation != null) {
                    args = formatConversationData(conversation);
                }
                callback.invoke(args);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke("Error && ErrorCode " + errorCode);
            }
        });
    }


    /**
     * On success the draft string is passed to JS unchanged; on error JS gets an empty string
     * rather than an error value.
     */
    @ReactMethod
    public void getTextMessageDraft(final int conversationType, final String targetId, final Callback callback) {
        RongIMClient.getInstance().getTextMessageDraft(conversationTypeFormat(conversationType), targetId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String elem) {
                callback.invoke(elem);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke("");
            }
        });
    }

    /**
     * On error totalUnreadCount is reported as 0, which JS cannot tell apart from having no unread
     * messages.
     */
    @ReactMethod
    public void getTotalUnreadCount(final Callback callback) {
        final WritableMap args = Arguments.createMap();
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                args.putInt("totalUnreadCount", integer);
                callback.invoke(args);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                args.putInt("totalUnreadCount", 0);
                callback.invoke(args);
            }
        });
    }

    // appKey
    @ReactMethod
    public void initSDK(String appKey) {
        // Must run before any other method here, because RongIMClient.init binds the SDK to the
        // application context and app key. CustomMessage is registered right after init so
        // incoming contents of that type are built as CustomMessage, which messageDataFormat
        // checks with instanceof.
        RongIMClient.init(reactApplicationContext.getApplicationContext(), appKey);

        List<Class<? extends MessageContent>> myMessages = new ArrayList<>();
        myMessages.add(CustomMessage.class);
        RongIMClient.registerMessageType(myMessages);

        RongIMClient.getInstance();
        // Every received message is formatted and emitted, with countLeft passed through
        // unchanged.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int countLeft) {
                sendEvent(getReactApplicationContext(), "messageReceiveListener", messageDataFormat(message, countLeft));
                return true;

            }
        });

        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType conversationType, String targetId, Collection<TypingStatus> collection) {

                WritableMap args = Arguments.createMap();
                args.putString("targetId", targetId);
                int count = collection.size();
                // Only the first TypingStatus in the collection is reported. An empty collection
                // still emits targetId and eventType, but without userId or message.
                if (count > 0) {
                    TypingStatus status = collection.iterator().next();
                    String content = status.getTypingContentType();
                    String userId = status.getUserId();
                    args.putString("userId", userId);
                    args.putString("message", content);
                }
                args.putString("eventType", "messageOnTyping");
                sendEvent(getReactApplicationContext(), "messageReceiveListener", args);
            }
        });

        RongIMClient.getInstance();
        // Only the local messageId of the recalled message is sent, tagged messageRecall.
        RongIMClient.setOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
                WritableMap params = Arguments.createMap();
                params.putString("eventType", "messageRecall");
                params.putInt("messageId", message.getMessageId());
                sendEvent(getReactApplicationContext(), "messageReceiveListener", params);
                return false;
            }
        });

        // 连接状态变化监听
        RongIMClient.getInstance();
        // Only UNCONNECTED, TIMEOUT and NETWORK_UNAVAILABLE emit connectFailed. Other states,
        // including CONNECTED, send nothing, so JS gets no event when the connection comes back.
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status == ConnectionStatus.UNCONNECTED ||
                        status == ConnectionStatus.TIMEOUT ||
                        status == ConnectionStatus.NETWORK_UNAVAILABLE) {

                    // 未连接、超时或网络不可用时通知 JS
                    WritableMap params = Arguments.createMap();
                    params.putString("eventType", "connectFailed");
                    sendEvent(getReactApplicationContext(), "messageReceiveListener", params);
                }
            }
        });
    }

    // token
    @ReactMethod
    public void initServerConnect(final String token, final Callback callback) {

        // Logs whether a token was given without writing its value.
        Logger.log("RongCloudIM", "token===" + (token == null ? "null" : "***"));
        final WritableMap mapParams = Arguments.createMap();
        // Connects on the main thread, whether or not an Activity is current.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each outcome builds its own map: onSuccess gives success true, the user id and
                // an empty error; onError gives success false, userId "0" and the error code's
                // text. onDatabaseOpened only logs, so JS is answered only from onSuccess or
                // onError.
                RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                    // 数据库打开回调
                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                        Logger.log("ReactNativeJS", "onDatabaseOpened");
                        databaseOpenStatus.getValue();
                    }

                    // 连接成功回调，返回用户ID
                    @Override
                    public void onSuccess(String userId) {
                        Logger.log("ReactNativeJS", "onSuccess");
                        WritableMap args = Arguments.createMap();
                        args.putBoolean("success", true);
                        args.putString("userId", userId);
                        args.putString("error", "");
                        callback.invoke(args);
                    }

                    // 连接失败回调
                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                        WritableMap args = Arguments.createMap();
                        args.putBoolean("success", false);
                        args.putString("userId", "0");
                        args.putString("error", String.valueOf(errorCode));
                        callback.invoke(args);
                    }
                });
            }
        });
    }

    /**
     * Inserts a text message into the PRIVATE conversation with targetId as both target and
     * sender. receivedStatus is the raw flag integer wrapped in Message.ReceivedStatus. The answer
     * is just true or false.
     */
    @ReactMethod
    public void insertIncommingMessage(String targetId, String content, int receivedStatus, final Callback callback) {

        TextMessage textMessage = TextMessage.obtain(content);
        Message.ReceivedStatus status = new Message.ReceivedStatus(receivedStatus);

        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, targetId, status, textMessage, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                callback.invoke(true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke(false);
            }
        });
    }

    /**
     * Inserts a text message into the PRIVATE conversation with SentStatus.SENT and answers true
     * or false.
     */
    @ReactMethod
    public void insertOutgoingMessage(String targetId, String content, final Callback callback) {

        TextMessage textMessage = TextMessage.obtain(content);
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,
                targetId, Message.SentStatus.SENT, textMessage, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        callback.invoke(true);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        callback.invoke(false);
                    }
                });
    }


    @ReactMethod
    public void logout() {
        RongIMClient.getInstance().logout();
    }


    /**
     * Answers success as 1 or 0, not as the boolean that setConversationToTop uses; the SDK's
     * Boolean result is not read.
     */
    @ReactMethod
    public void removeConversation(String targetId, final Callback callback) {
        final WritableMap args = Arguments.createMap();
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                args.putInt("success", 1);
                callback.invoke(args);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                args.putInt("success", 0);
                callback.invoke(args);
            }
        });
    }

    /**
     * Passes the SDK's Boolean straight to JS on success and false on error.
     */
    @ReactMethod
    public void saveTextMessageDraft(int conversationType, final String targetId, final String content, final Callback callback) {
        RongIMClient.getInstance().saveTextMessageDraft(conversationTypeFormat(conversationType), targetId, content, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                callback.invoke(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.invoke(false);
            }
        });
    }

    @ReactMethod
    public void sendCustomMessage(final String targetId, final String content, final Callback callback) {
        // The callback answers as sendMessage's does: the message id and the error code, 0 on success.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, CustomMessage.obtain(content));
        final WritableMap resultMsg = Arguments.createMap();

        final String pushContent = "";
        final String pushData = "";
        //发送消息
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                //消息已存库
                Logger.log("ReactNativeJS", "onAttached" + message);
                Logger.log("ReactNativeJS", "onAttached" + message.getUId());

            }

            @Override
            public void onSuccess(Message message) {
                Logger.log("ReactNativeJS", "onSuccess" + "=======" + message);
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putInt("errorCode", 0);
                callback.invoke(resultMsg);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.log("ReactNativeJS", "onError" + "=" + errorCode.getValue() + "==:==" + errorCode.getMessage());
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putInt("errorCode", errorCode.getValue());
                callback.invoke(resultMsg);
            }
        });
    }

    /**
     * localPath goes through Uri.parse, so a plain path without a scheme yields a Uri with no
     * scheme. The image is sent to a PRIVATE target with a fixed push text and null push data.
     * onProgress is ignored, so JS hears only the final messageId and errorCode.
     */
    @ReactMethod
    public void sendImage(final String localPath, String extra, String targetId, final Callback callback) {

        final WritableMap resultMsg = Arguments.createMap();
        Uri imageUri = Uri.parse(localPath);
        final ImageMessage imageMessage = ImageMessage.obtain(null, imageUri, false);
        imageMessage.setExtra(extra);

        RongIMClient.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, targetId, imageMessage, "收到一张图片", null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
                //保存数据库成功

            }

            @Override
            public void onSuccess(Message message) {
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putInt("errorCode", 0);
                callback.invoke(resultMsg);

            }

            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putInt("errorCode", errorCode.getValue());
                callback.invoke(resultMsg);
            }
        });
    }

    /**
     * Sends plain text to a PRIVATE target with a fixed push text and null push data. The answer
     * is messageId with errorCode 0 on success, or with the SDK code on error. The argument order
     * is content then targetId, the reverse of sendMessageUpgrade and x.
     */
    @ReactMethod
    public void sendMessage(String content, String targetId, final Callback callback) {
        TextMessage textMessage = TextMessage.obtain(content);

        final WritableMap resultMsg = Arguments.createMap();
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, textMessage, "收到一条消息", null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

                //保存数据库成功

            }

            @Override
            public void onSuccess(Message message) {
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putInt("errorCode", 0);
                callback.invoke(resultMsg);
            }

            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putInt("errorCode", errorCode.getValue());
                callback.invoke(resultMsg);
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }


    /**
     * Sends a text message with extra, push text and push data. Expansion is turned on only when
     * content is a JSON object whose signature field equals the fixed marker string. The answer
     * adds isCanIncludeExpansion and messageUId, plus expansionMap when expansion is on.
     */
    @ReactMethod
    public void sendMessageUpgrade(String targetId, String content, String pushContent, String extra, String pushData, final Callback callback) {



        MessageContent messageContent = TextMessage.obtain(content);
        messageContent.setExtra(extra);
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        Logger.log("ReactNativeJS","msg"+content);
        // A quick brace test comes before parsing: only text that starts with { and ends with }
        // reaches JSONObject, so ordinary chat text skips the parse. For example,
        // {"signature":"x"} parses but does not match the marker, so it is sent without expansion.
        boolean opensObject = content != null && content.startsWith("{");
        boolean closesObject = content != null && content.endsWith("}");
        Logger.log("ReactNativeJS","opensObject="+opensObject);
        Logger.log("ReactNativeJS","closesObject="+closesObject);
        if(opensObject && closesObject) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                boolean hasSignature = jsonObject.has("signature");
                Logger.log("ReactNativeJS","signature="+hasSignature);
                if(hasSignature) {
                    String signature = jsonObject.getString("signature");
                    Logger.log("ReactNativeJS","signature=="+(signature));
                    // The match uses equals on the exact string, so any change in case or spacing
                    // leaves the message without expansion.
                    if("#MESSAGE_IMAGE_SNAP_MARK_SL#".equals(signature)) {
                        Logger.log("ReactNativeJS","signature11111=");
                        message.setCanIncludeExpansion(true);
                        // All three keys start at UNREAD; updateMessageExpansion later sets
                        // key_signature and one of the other two keys to READ.
                        Map<String, String> expansionDic = new HashMap<>();
                        //动态添加kv值
                        expansionDic.put("key_signature", "MESSAGE_IMAGE_SNAP_UNREAD");
                        expansionDic.put("key_male", "MESSAGE_IMAGE_SNAP_UNREAD");
                        expansionDic.put("key_female", "MESSAGE_IMAGE_SNAP_UNREAD");
                        message.setExpansion(expansionDic);
                    } else{
                        Logger.log("ReactNativeJS","signature=0000000000");
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON is only logged; the message is still sent, without expansion.
                e.printStackTrace();
                Logger.log("ReactNativeJS","e="+e.getMessage());
            }
        }
        final WritableMap resultMsg = Arguments.createMap();
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

                //保存数据库成功

            }

            @Override
            public void onSuccess(Message message) {
                //消息发送回调  返回(messageId、是否有扩展、错误码)
                resultMsg.putInt("messageId", message.getMessageId());
                // messageUId is returned so JS can pass it to updateMessageExpansion later.
                // expansionMap uses the same camelCase key names as messageDataFormat.
                resultMsg.putBoolean("isCanIncludeExpansion", message.isCanIncludeExpansion());
                resultMsg.putInt("errorCode", 0);
                resultMsg.putString("messageUId", message.getUId());
                if(message.isCanIncludeExpansion()) {
                    Map expansion = message.getExpansion();
                    String mapToString = getMapToString(message.getExpansion());
                    Logger.log("ReactNativeJS", "哈哈="+mapToString);
                    String key_signature = (String)expansion.get("key_signature");
                    String key_male = (String) expansion.get("key_male");
                    String key_female = (String) expansion.get("key_female");
                    Logger.info("ReactNativeJS", "xxxx="+key_signature);

                    WritableMap expansionMap = Arguments.createMap();
                    expansionMap.putString("keySignature", key_signature);
                    expansionMap.putString("keyMale", key_male);
                    expansionMap.putString("keyFemale", key_female);
                    resultMsg.putMap("expansionMap", expansionMap);
                }
                callback.invoke(resultMsg);
            }

            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // On error the same keys are sent with the SDK's error code, so JS reads one shape
                // of answer in both cases.
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putBoolean("isCanIncludeExpansion", message.isCanIncludeExpansion());
                resultMsg.putInt("errorCode", errorCode.getValue());
                resultMsg.putString("messageUId", message.getUId());
                if(message.isCanIncludeExpansion()) {
                    Map expansion = message.getExpansion();
                    String key_signature = (String)expansion.get("key_signature");
                    String key_male = (String) expansion.get("key_male");
                    String key_female = (String) expansion.get("key_female");

                    WritableMap expansionMap = Arguments.createMap();
                    expansionMap.putString("keySignature", key_signature);
                    expansionMap.putString("keyMale", key_male);
                    expansionMap.putString("keyFemale", key_female);
                    resultMsg.putMap("expansionMap", expansionMap);
                }
                callback.invoke(resultMsg);
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * The SDK call here takes no callback, so success 1 is answered at once whatever happens to
     * the typing status.
     */
    @ReactMethod
    public void sendTypingStatus(String targetId, String typingContentType, Callback callback) {

        RongIMClient.getInstance().sendTypingStatus(Conversation.ConversationType.PRIVATE, targetId, typingContentType);
        WritableMap args = Arguments.createMap();
        args.putInt("success", 1);
        callback.invoke(args);

    }

    /**
     * success follows which SDK callback ran, not the SDK's Boolean result.
     */
    @ReactMethod
    public void setConversationToTop(String targetId, Boolean isTop, final Callback callback) {
        final WritableMap args = Arguments.createMap();

        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                args.putBoolean("success", true);
                callback.invoke(args);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                args.putBoolean("success", false);
                callback.invoke(args);
            }
        });
    }

    // 根据 messageUId 更新消息的扩展字段，kvDic 为 "1" 时更新 key_male，否则更新 key_female
    @ReactMethod
    public void updateMessageExpansion(String messageUId, String kvDic, final Callback callback) {
        Logger.log("ReactNativeJS","gender="+kvDic);
        Map<String, String> expansionDic = new HashMap<>();
        //动态添加kv值
        expansionDic.put("key_signature", "MESSAGE_IMAGE_SNAP_READ");
        if("1".equals(kvDic)) {
            expansionDic.put("key_male", "MESSAGE_IMAGE_SNAP_READ");
        } else {
            expansionDic.put("key_female", "MESSAGE_IMAGE_SNAP_READ");
        }
        // kvDic is read inside both callbacks, so it must stay effectively final; reassigning it
        // in this method would stop it compiling.
        RongIMClient.getInstance().updateMessageExpansion(expansionDic, messageUId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.log("ReactNativeJS","updateMessageExpansion,Success");
                WritableMap resultMsg = Arguments.createMap();
                resultMsg.putString("keySignature", "MESSAGE_IMAGE_SNAP_READ");
                if("1".equals(kvDic)) {
                    resultMsg.putString("keyMale", "MESSAGE_IMAGE_SNAP_READ");
                } else {
                    resultMsg.putString("keyFemale", "MESSAGE_IMAGE_SNAP_READ");
                }
                resultMsg.putInt("errorCode", 0);
                callback.invoke(resultMsg);
                //更新成功
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.log("ReactNativeJS","updateMessageExpansion,failed="+errorCode.getValue());
                //更新失败
                WritableMap resultMsg = Arguments.createMap();
                resultMsg.putString("keySignature", "MESSAGE_IMAGE_SNAP_UNREAD");
                if("1".equals(kvDic)) {
                    resultMsg.putString("keyMale", "MESSAGE_IMAGE_SNAP_UNREAD");
                } else {
                    resultMsg.putString("keyFemale", "MESSAGE_IMAGE_SNAP_UNREAD");
                }
                resultMsg.putInt("errorCode", errorCode.getValue());
                callback.invoke(resultMsg);
            }
        });
    }


    // 发送可携带扩展的文本消息
    @ReactMethod
    public void x(String targetId, String content, String pushContent, String extra, String pushData, final Callback callback) {
        MessageContent messageContent = TextMessage.obtain(content);
        messageContent.setExtra(extra);
        final Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);

        // Expansion is enabled on every message sent here, but no expansion keys are set. Unlike
        // sendMessageUpgrade, the answer carries only messageId and errorCode.
        message.setCanIncludeExpansion(true);

        final WritableMap resultMsg = Arguments.createMap();
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

                //保存数据库成功

            }

            @Override
            public void onSuccess(Message message) {
                //消息发送回调  返回(messageId、错误码)
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putInt("errorCode", 0);
                callback.invoke(resultMsg);

            }

            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                resultMsg.putInt("messageId", message.getMessageId());
                resultMsg.putInt("errorCode", errorCode.getValue());
                callback.invoke(resultMsg);
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

}
