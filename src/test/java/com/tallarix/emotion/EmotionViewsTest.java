/*
 * Exercises the emotion views and managers through JsSide against a StoreServer built with port 0,
 * whose URL the app gets from the sticker.store.url system property. Setup gives the module user
 * u1, loads the store, and waits for the load to settle. Teardown destroys the store, stops the
 * server and clears the property, in that order. Replies that arrive asynchronously are awaited by
 * replaying short waits until a condition holds. The tests cover typing and sending, showing and
 * hiding the keyboard, sticker collection callbacks, drafts through the chat SDK, the edit,
 * message and GIF views, and the sticker keyboard.
 */
package com.tallarix.emotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.changqi.tallarix.R;
import com.facebook.react.ReactApplication;
import com.tallarix.AppStart;
import com.tallarix.JsSide;
import com.tallarix.MainActivity;
import com.valnezo.json.SharedPrefsStore;
import com.valnezo.store.widget.DTStoreKeyboard;
import com.valnezo.store.widget.DTStoreMessageView;
import io.rong.imlib.ChatServer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import servers.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class EmotionViewsTest {
    /**
     * The nativeModules thread in theEditMessageAndGifViewsFollowJs adds to this list while other
     * code reads it. A copy-on-write list keeps those reads consistent.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private MainActivity activity;
    private JsSide js;
    private StoreServer store;

    @Before
    public void start() throws Exception {
        store = new StoreServer(0);
        // Set before AppStart.start, so the property is already in place when the started app
        // looks it up.
        System.setProperty("sticker.store.url", store.url());
        activity = AppStart.start();
        js = JsSide.ofApp(heard::add);
        // setUserInfo runs before valnezoLoad, so the load happens for user u1 with gender 1. The
        // 300 wait lets the load's replies land before a test begins.
        js.play("{\"call\":\"EmotionModule.setUserInfo\",\"args\":[\"u1\",\"Li\",1]}");
        js.play("{\"call\":\"EmotionModule.valnezoLoad\"}");
        js.play("{\"wait\":300}");
    }

    @After
    public void stop() {
        // The module's store is destroyed while the server is still up; the server is stopped and
        // the property cleared only afterwards.
        js.play("{\"call\":\"EmotionModule.valnezoDestroy\"}");
        store.stop();
        System.clearProperty("sticker.store.url");
    }

    /**
     * Polls done up to 1000 times, playing a wait of 10 between checks, so at most 10000 of wait
     * is played in all. If done is still false at the end, the assertion fails and its message
     * lists everything heard so far.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            js.play("{\"wait\":10}");
        }
        assertTrue("timed out; heard " + heard, done.getAsBoolean());
    }

    private void bar() {
        // Creates the bottom bar as view 11 for user u1. The tests that look up R.id views such as
        // dt_editView or iv_emoji need it to exist.
        js.play("{\"view\":\"ConversationBottomViewManager\",\"id\":11,\"props\":{\"userId\":\"u1\"}}");
    }

    @Test
    public void typingAndSendingReachJs() {
        bar();
        ((EditText) activity.findViewById(R.id.dt_editView)).setText("hi there");
        // Setting the text fires onChangeText right away; for this view the event data is empty.
        assertTrue(heard.contains("{\"event\":\"onChangeText\",\"view\":11,\"data\":{}}"));
        activity.findViewById(R.id.iv_send).performClick();
        // The send click passes the current edit text as content, and that event is the last line
        // heard.
        assertEquals("{\"event\":\"onSendMessage\",\"view\":11,\"data\":{\"content\":\"hi there\"}}", heard.get(heard.size() - 1));
    }

    @Test
    public void theEmojiIconShowsAndHidesTheKeyboard() {
        bar();
        // Cleared so that only the events from the two clicks are compared.
        heard.clear();
        activity.findViewById(R.id.iv_emoji).performClick();
        activity.findViewById(R.id.iv_emoji).performClick();
        // The first click shows the emotion keyboard, and the second hides it with hideType slow.
        assertEquals(List.of("{\"event\":\"onEmotionKeyboardShow\",\"view\":11,\"data\":{}}",
                "{\"event\":\"onEmotionKeyboardHide\",\"view\":11,\"data\":{\"hideType\":\"slow\"}}"), heard);
    }

    @Test
    public void collectsChecksAndRemovesAStickerThroughCallbacks() throws Exception {
        bar();
        heard.clear();
        js.play("{\"call\":\"ConversationBottomViewManager.collectSticker\",\"args\":[\"s1\",{\"callback\":\"collected\"}]}");
        // Each reply is awaited before the next call, so the four answers line up with the calls.
        // Collect and remove answer true; has answers Yes after collect and No after remove.
        await(() -> heard.size() == 1);
        js.play("{\"call\":\"ConversationBottomViewManager.hasCollectSticker\",\"args\":[\"s1\",{\"callback\":\"has\"}]}");
        await(() -> heard.size() == 2);
        js.play("{\"call\":\"ConversationBottomViewManager.removeCollectSticker\",\"args\":[\"s1\",{\"callback\":\"removed\"}]}");
        await(() -> heard.size() == 3);
        js.play("{\"call\":\"ConversationBottomViewManager.hasCollectSticker\",\"args\":[\"s1\",{\"callback\":\"gone\"}]}");
        await(() -> heard.size() == 4);
        assertEquals(List.of("{\"callback\":\"collected\",\"args\":[true]}", "{\"callback\":\"has\",\"args\":[\"Yes\"]}",
                "{\"callback\":\"removed\",\"args\":[true]}", "{\"callback\":\"gone\",\"args\":[\"No\"]}"), heard);
    }

    @Test
    public void savesAndRestoresTheDraftThroughTheChat() {
        // Drafts go through the chat SDK here, so the SDK is first initialised and connected with
        // a token that ChatServer issues for u-draft.
        js.play("{\"call\":\"RongCloudIMManager.initSDK\",\"args\":[\"app-key\"]}");
        js.play("{\"call\":\"RongCloudIMManager.initServerConnect\",\"args\":[\"" + ChatServer.get().token("u-draft") + "\",{\"callback\":\"connected\"}]}");
        bar();
        EditText edit = activity.findViewById(R.id.dt_editView);
        edit.setText("half a thought");
        js.play("{\"call\":\"ConversationBottomViewManager.saveTextMessageDraft\",\"args\":[\"bob\"]}");
        // The field is emptied so that the restore has to write the draft back.
        edit.setText("");
        js.play("{\"call\":\"ConversationBottomViewManager.getTextMessageDraft\",\"args\":[\"bob\"]}");
        assertEquals("half a thought", edit.getText().toString());
    }

    @Test
    public void theEditMessageAndGifViewsFollowJs() throws Exception {
        js.play("{\"view\":\"EmotionEditView\",\"id\":12,\"props\":{}}");
        // Two edit views exist, 12 and 16, and 16 is the newer one.
        js.play("{\"view\":\"EmotionEditView\",\"id\":16,\"props\":{}}");
        ((EditText) activity.findViewById(12)).setText("search");
        assertEquals("{\"event\":\"onChangeText\",\"view\":12,\"data\":{\"value\":\"search\"}}", heard.get(heard.size() - 1));
        EditText edit = activity.findViewById(16);
        edit.setText("search");
        // JS calls modules from a thread of their own; clearText clears the newest view, on the UI thread.
        Thread nativeModules = new Thread(() -> {
            try {
                ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager()
                        .invokeNativeMethod("EmotionEditView", "clearText", List.of());
            } catch (Throwable e) {
                // A failure on the thread is recorded in heard, so the later assertions show it
                // instead of losing it.
                heard.add(e.toString());
            }
        });
        nativeModules.start();
        nativeModules.join();
        assertEquals("search", edit.getText().toString());
        js.play("{\"wait\":0}");
        assertEquals("", edit.getText().toString());

        // Before any message view exists, a message call does nothing.
        ReflectionHelpers.setStaticField(EmotionMessageView.class, "mMessageView", null);
        js.play("{\"call\":\"EmotionMessageView.showText\",\"args\":[\"early\"]}");
        assertTrue(heard.toString(), heard.stream().noneMatch(line -> line.startsWith("{\"error\"")));
        js.play("{\"view\":\"EmotionMessageView\",\"id\":13,\"props\":{\"code\":\"smile\"}}");
        // The message view's first child is the sticker image. Its content description follows the
        // code prop, and later the id passed to loadImage.
        ImageView sticker = (ImageView) ((DTStoreMessageView) activity.findViewById(13)).getChildAt(0);
        assertEquals("smile", sticker.getContentDescription());
        js.play("{\"call\":\"EmotionMessageView.loadImage\",\"args\":[\"" + store.url() + "/images/g2.png\",\"g2\",40,30]}");
        assertEquals("g2", sticker.getContentDescription());
        // The image comes from the store's URL asynchronously, so the drawable is awaited.
        await(() -> sticker.getDrawable() != null);

        // loadImage is a JSON string nested inside a prop, which is why it is escaped twice. Its
        // width of 40 becomes the image view's layout width.
        js.play("{\"view\":\"EmotionGifView\",\"id\":14,\"props\":{\"loadImage\":\"{\\\"image\\\":\\\"" + store.url()
                + "/images/g1.png\\\",\\\"id\\\":\\\"g1\\\",\\\"text\\\":\\\"\\\",\\\"width\\\":40,\\\"height\\\":30}\"}}");
        ImageView gif = activity.findViewById(14);
        await(() -> gif.getDrawable() != null);
        assertEquals(40, gif.getLayoutParams().width);
    }

    @Test
    public void theKeyboardTypesAnEmojiIntoTheEditView() throws Exception {
        // The edit view exists before setEditView is called, so the keyboard made next types into
        // view 12.
        js.play("{\"view\":\"EmotionEditView\",\"id\":12,\"props\":{}}");
        js.play("{\"call\":\"EmotionEditView.setEditView\"}");
        js.play("{\"view\":\"EmotionManager\",\"id\":15,\"props\":{}}");
        DTStoreKeyboard keyboard = activity.findViewById(15);
        // Waits for tab -3 as a sign that the keyboard has its data, then opens tab -2, whose
        // first item is an emoji.
        await(() -> keyboard.tabBar.findViewWithTag("tab:-3") != null);
        keyboard.tabBar.findViewWithTag("tab:-2").performClick();
        await(() -> keyboard.pageContainer.getItemView(0) != null);
        keyboard.pageContainer.getItemView(0).performClick();
        CharSequence emoji = ((TextView) keyboard.pageContainer.getItemView(0)).getText();
        assertTrue(emoji.length() > 0);
        // The tapped item's own text is exactly what ends up in edit view 12.
        assertEquals(emoji.toString(), ((EditText) activity.findViewById(12)).getText().toString());
    }

    @Test
    public void theUserIsTheOneGivenWithTheirGender() throws Exception {
        // EmotionManager.setUserInfo replaces the u1 set in setup, so the sticker is collected
        // under u2 at the server. Gender 2 is stored as MALE.
        js.play("{\"call\":\"EmotionManager.setUserInfo\",\"args\":[\"u2\",\"Wang\",2]}");
        js.play("{\"call\":\"ConversationBottomViewManager.collectSticker\",\"args\":[\"s2\",{\"callback\":\"collected\"}]}");
        await(() -> heard.size() == 1);
        assertEquals(List.of("emoji:s2"), store.collection("u2"));
        SharedPrefsStore prefs = new SharedPrefsStore(activity);
        assertEquals("MALE", prefs.getString(SharedPrefsStore.PrefKey.USER_GENDER, null));
        // Gender 0, given through EmotionModule, removes the stored gender value.
        js.play("{\"call\":\"EmotionModule.setUserInfo\",\"args\":[\"u2\",\"Wang\",0]}");
        assertNull(prefs.getString(SharedPrefsStore.PrefKey.USER_GENDER, null));
    }

    @Test
    public void theKeyboardManagerSendsATappedSticker() throws Exception {
        // s1 is collected before the keyboard exists, so tab -1 lists s1 once the data is loaded.
        js.play("{\"call\":\"ConversationBottomViewManager.collectSticker\",\"args\":[\"s1\",{\"callback\":\"collected\"}]}");
        await(() -> heard.size() == 1);
        js.play("{\"view\":\"EmotionManager\",\"id\":15,\"props\":{}}");
        DTStoreKeyboard keyboard = activity.findViewById(15);
        // The recommend tab shows once the keyboard has its data.
        await(() -> keyboard.tabBar.findViewWithTag("tab:-3") != null);
        keyboard.tabBar.findViewWithTag("tab:-1").performClick();
        // The await checks item 1's text as well as its presence, so the later click lands on s1
        // and not on a half-loaded list.
        await(() -> keyboard.pageContainer.getItemView(1) != null
                && "s1".contentEquals(((TextView) keyboard.pageContainer.getItemView(1)).getText()));
        // JS loads the store again after the keyboard is made; the keyboard's send listener stays.
        js.play("{\"call\":\"EmotionModule.valnezoLoad\"}");
        keyboard.pageContainer.getItemView(1).performClick();
        // Even after the reload, the click sends code s1 with text [s1], and that event is the
        // last line heard.
        assertEquals("{\"event\":\"onSendSticker\",\"view\":15,\"data\":{\"code\":\"s1\",\"text\":\"[s1]\"}}", heard.get(heard.size() - 1));
    }
}
