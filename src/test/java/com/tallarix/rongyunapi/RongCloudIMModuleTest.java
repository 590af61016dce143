/*
 * Drives RongCloudIMManager through JsSide against ChatServer, connecting a fresh random user in
 * each setup and then clearing what the connect produced. The call helper appends a callback named
 * after the method, and answer reads the first argument of the newest line heard, so each check
 * reads the reply to the call just made. ChatServer's sendAs, typingAs and recallAs act for the
 * other side; JS hears their effects as lines whose data carries an eventType. The tests cover
 * connect status, sending, history, conversations, local deletes, drafts, incoming signals, recall
 * and message expansion.
 */
package com.tallarix.rongyunapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactApplication;
import com.tallarix.AppStart;
import com.tallarix.JsSide;
import io.rong.imlib.ChatServer;
import io.rong.message.TextMessage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RongCloudIMModuleTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * Random ids keep each test's users and conversations apart on ChatServer, which every test
     * reaches through the same get().
     */
    private final String me = "alice-" + UUID.randomUUID();
    private final String bob = "bob-" + UUID.randomUUID();
    private JsSide js;

    @Before
    public void connect() throws Exception {
        AppStart.start();
        js = JsSide.ofApp(heard::add);
        js.play("{\"call\":\"RongCloudIMManager.initSDK\",\"args\":[\"app-key\"]}");
        // The token is one that ChatServer issued for me; the connects test shows that a token it
        // never issued is refused.
        call("initServerConnect", "\"" + ChatServer.get().token(me) + "\"");
        // Clears the connect replies so that heard holds only the test's own lines.
        heard.clear();
    }

    private void call(String method, String args) {
        // When args is empty, no comma is added. For example, call("getConnectStatus", "") plays
        // args [{"callback":"getConnectStatus"}]. Otherwise the callback object comes after the
        // given args.
        js.play("{\"call\":\"RongCloudIMManager." + method + "\",\"args\":[" + args + (args.isEmpty() ? "" : ",") + "{\"callback\":\"" + method + "\"}]}");
    }

    /** The first argument of the last line JS heard. */
    private Object answer() throws Exception {
        // With nothing heard, index -1 makes get throw.
        return new JSONObject(heard.get(heard.size() - 1)).getJSONArray("args").get(0);
    }

    @Test
    public void connectsWithAnIssuedTokenOnlyAndReportsTheStatus() throws Exception {
        call("getConnectStatus", "");
        assertTrue(((JSONObject) answer()).getBoolean("isConnected"));

        js.play("{\"call\":\"RongCloudIMManager.disconnect\"}");
        // disconnect sends a connectFailed event, heard at index 1 after the status answer at
        // index 0.
        assertEquals("connectFailed", new JSONObject(heard.get(1)).getJSONObject("data").getString("eventType"));
        call("getConnectStatus", "");
        assertFalse(((JSONObject) answer()).getBoolean("isConnected"));

        call("initServerConnect", "\"not-a-token\"");
        JSONObject refused = (JSONObject) answer();
        assertFalse(refused.getBoolean("success"));
        // A token that ChatServer never issued fails with success false and the error
        // RC_CONN_TOKEN_INCORRECT.
        assertEquals("RC_CONN_TOKEN_INCORRECT", refused.getString("error"));

        // With no activity current, as in the background, the connect is answered all the same.
        ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager().onHostDestroy();
        call("initServerConnect", "\"" + ChatServer.get().token(me) + "\"");
        assertTrue(((JSONObject) answer()).getBoolean("success"));
    }

    @Test
    public void sendsTextAndImageThenReadsHistoryAndConversations() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        call("sendMessage", "\"hello\",\"" + bob + "\"");
        // An errorCode of 0 marks the text as sent.
        assertEquals(0, ((JSONObject) answer()).getInt("errorCode"));
        call("sendImage", "\"" + photo + "\",\"big\",\"" + bob + "\"");
        // bob's reply is heard third: the sendMessage answer comes at index 0, the sendImage
        // answer at 1, and messageReceive at 2.
        ChatServer.get().sendAs(bob, me, TextMessage.obtain("hi back"));
        assertEquals("messageReceive", new JSONObject(heard.get(2)).getJSONObject("data").getString("eventType"));

        // Args are type 1, bob, "-1" and 10. The three messages come back newest first, so bob's
        // reply is at index 0 and the image at index 1.
        call("getHistoryMessages", "1,\"" + bob + "\",\"-1\",10");
        JSONArray history = (JSONArray) answer();
        assertEquals(3, history.length());
        assertEquals("hi back", history.getJSONObject(0).getString("content"));
        assertEquals(photo.getPath(), history.getJSONObject(1).getString("localPath"));
        // The image keeps its local path, and its imageUrl ends in the file's name.
        assertTrue(history.getJSONObject(1).getString("imageUrl").endsWith(photo.getName()));

        call("getConversationList", "");
        // Only bob's reply is unread. After clearing type 1 with bob, the total unread count is 0.
        assertEquals(1, ((JSONArray) answer()).getJSONObject(0).getInt("unreadMessageCount"));
        call("clearMessagesUnreadStatus", "1,\"" + bob + "\"");
        call("getTotalUnreadCount", "");
        assertEquals(0, ((JSONObject) answer()).getInt("totalUnreadCount"));
    }

    @Test
    public void listsConversationsTopFirstByPageAndRemovesThem() throws Exception {
        String carol = "carol-" + UUID.randomUUID();
        call("insertOutgoingMessage", "\"" + bob + "\",\"to bob\"");
        call("insertIncommingMessage", "\"" + carol + "\",\"from carol\",0");
        // Pinning bob puts his conversation first. A page of size 1 starting from "0" therefore
        // holds only bob, even though carol's message was inserted after his.
        call("setConversationToTop", "\"" + bob + "\",true");

        call("getConversationListByPage", "\"0\",1");
        JSONArray page = (JSONArray) answer();
        assertEquals(1, page.length());
        assertEquals(bob, page.getJSONObject(0).getString("targetId"));

        call("removeConversation", "\"" + bob + "\"");
        call("getConversation", "\"" + bob + "\"");
        // A removed conversation answers an empty object, while carol's conversation remains with
        // its last content.
        assertEquals(0, ((JSONObject) answer()).length());
        call("getConversation", "\"" + carol + "\"");
        assertEquals("from carol", ((JSONObject) answer()).getString("content"));
    }

    @Test
    public void keepsAndDeletesTheLocalStore() throws Exception {
        call("insertIncommingMessage", "\"" + bob + "\",\"one\",1");
        call("insertOutgoingMessage", "\"" + bob + "\",\"two\"");
        call("getHistoryMessages", "1,\"" + bob + "\",\"-1\",10");
        // Entry 0 holds the newer of the two inserted messages; it is deleted by its messageId,
        // and the reply is the string success.
        int newest = ((JSONArray) answer()).getJSONObject(0).getInt("messageId");

        call("deleteMessage", String.valueOf(newest));
        assertEquals("success", answer());
        call("getHistoryMessages", "1,\"" + bob + "\",\"-1\",10");
        assertEquals(1, ((JSONArray) answer()).length());

        // deleteMessagesById takes the target id and removes the remaining message of the
        // conversation.
        call("deleteMessagesById", "\"" + bob + "\"");
        call("getHistoryMessages", "1,\"" + bob + "\",\"-1\",10");
        assertEquals(0, ((JSONArray) answer()).length());
    }

    @Test
    public void savesAndReadsADraft() throws Exception {
        call("saveTextMessageDraft", "1,\"" + bob + "\",\"half a thought\"");
        // saveTextMessageDraft answers a boolean true, and the draft reads back under the same
        // type 1 and target.
        assertEquals(true, answer());
        call("getTextMessageDraft", "1,\"" + bob + "\"");
        assertEquals("half a thought", answer());
    }

    @Test
    public void hearsChatVideoSignalsTypingAndRecallsFromTheOtherSide() throws Exception {
        js.play("{\"call\":\"RongCloudIMManager.sendCustomMessage\",\"args\":[\"" + bob + "\",\"ignored\",{\"callback\":\"custom\"}]}");
        ChatServer.get().sendAs(bob, me, CustomMessage.obtain("{\"call\":\"video\"}"));
        ChatServer.get().typingAs(bob, me, "RC:TxtMsg");
        String uid = ChatServer.get().sendAs(bob, me, TextMessage.obtain("oops")).getUId();
        ChatServer.get().recallAs(bob, uid);

        // The custom message's own answer comes first.
        JSONObject signal = new JSONObject(heard.get(1)).getJSONObject("data");
        assertEquals("messageChatVideo", signal.getString("eventType"));
        // The custom message's content reaches JS unchanged, as ctx.
        assertEquals("{\"call\":\"video\"}", signal.getString("ctx"));
        assertEquals("messageOnTyping", new JSONObject(heard.get(2)).getJSONObject("data").getString("eventType"));
        assertEquals("messageRecall", new JSONObject(heard.get(4)).getJSONObject("data").getString("eventType"));
    }

    @Test
    public void recallsOwnMessagesAndMarksSnapImagesRead() throws Exception {
        call("sendMessage", "\"take it back\",\"" + bob + "\"");
        // recallMessage takes the messageId as a string, followed by the recall text.
        call("recallMessage", "\"" + ((JSONObject) answer()).getInt("messageId") + "\",\"recalled\"");
        assertTrue(((JSONObject) answer()).getBoolean("success"));
        call("getHistoryMessages", "1,\"" + bob + "\",\"-1\",1");
        // In history, the recalled message is replaced by an RC:RcNtf notice, read here with a
        // count of 1.
        assertEquals("RC:RcNtf", ((JSONArray) answer()).getJSONObject(0).getString("objectName"));

        // A signature that holds the snap mark gives the sent message an expansionMap with keyMale
        // MESSAGE_IMAGE_SNAP_UNREAD. The other three args are empty.
        call("sendMessageUpgrade", "\"" + bob + "\",\"{\\\"signature\\\":\\\"#MESSAGE_IMAGE_SNAP_MARK_SL#\\\"}\",\"\",\"\",\"\"");
        JSONObject sent = (JSONObject) answer();
        assertEquals("MESSAGE_IMAGE_SNAP_UNREAD", sent.getJSONObject("expansionMap").getString("keyMale"));
        // updateMessageExpansion with the messageUId and "1" answers errorCode 0 and turns keyMale
        // to MESSAGE_IMAGE_SNAP_READ in history.
        call("updateMessageExpansion", "\"" + sent.getString("messageUId") + "\",\"1\"");
        assertEquals(0, ((JSONObject) answer()).getInt("errorCode"));
        call("getHistoryMessages", "1,\"" + bob + "\",\"-1\",1");
        assertEquals("MESSAGE_IMAGE_SNAP_READ", ((JSONArray) answer()).getJSONObject(0).getJSONObject("expansionMap").getString("keyMale"));
    }
}
