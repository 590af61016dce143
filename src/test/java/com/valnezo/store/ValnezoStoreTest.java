/*
 * End-to-end tests of ValnezoStore against a local StoreServer whose address is passed through the
 * "sticker.store.url" system property. Before each test, user u1 is set and the store loaded, and
 * the test waits until the collection manager reports ready; afterwards the store is destroyed and
 * the server stopped. Callbacks write short strings into heard, and await polls by idling the main
 * looper so callbacks posted there run. The tests cover collection calls, the keyboard's tabs and
 * sending, destroy racing a pending sync, the keyboard not being kept after removal, failed
 * package fetches, the message view and image loading.
 */
package com.valnezo.store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.sdk.model.DTImage;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.DTStoreKeyboard;
import com.valnezo.store.widget.DTStoreMessageView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import servers.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class ValnezoStoreTest {
    /**
     * Copy-on-write, because callbacks add entries from other threads while the test reads and
     * prints the list.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private StoreServer server;

    @Before
    public void load() throws Exception {
        server = new StoreServer(0);
        // Set before load so the store talks to the local server.
        System.setProperty("sticker.store.url", server.url());
        // The user id u1 is the one whose collection the server is later asked for.
        ValnezoStore.setUserInfo("u1", "Li", null, "", "", "", null);
        ValnezoStore.load();
        // ready is a private field of the collection manager, read through reflection until it
        // turns true.
        await(() -> ReflectionHelpers.<Boolean>getField(StoreManager.getCollectionManager(), "ready"));
    }

    @After
    public void stop() {
        ValnezoStore.destroy();
        server.stop();
        System.clearProperty("sticker.store.url");
    }

    /**
     * Each round idles Robolectric's main looper, which runs callbacks posted there, then sleeps
     * 10 ms, up to 1000 rounds, about ten seconds. The final assert lists everything heard, to
     * help when it times out.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out; heard " + heard, done.getAsBoolean());
    }

    /**
     * Records "name ok" on success or the name with the failure code.
     */
    private DTOutcomeListener outcome(String name) {
        return new DTOutcomeListener() {
            public void onSuccess() {
                heard.add(name + " ok");
            }

            public void onFailure(int code, String reason) {
                heard.add(name + " " + code);
            }
        };
    }

    /**
     * Records the exists answer, or the name with "failed" and the code.
     */
    private CollectionExistsCallback exists(String name) {
        return new CollectionExistsCallback() {
            public void onSuccess(boolean exists) {
                heard.add(name + " " + exists);
            }

            public void onFailure(int code, String reason) {
                heard.add(name + " failed " + code);
            }
        };
    }

    @Test
    public void collectsChecksAndRemovesForTheUser() throws Exception {
        // Each call is awaited before the next, so the entries land in the order the final list
        // assertion expects.
        ValnezoStore.collectGif("g1", outcome("gif"));
        await(() -> heard.size() == 1);
        ValnezoStore.collectSticker("s1", outcome("sticker"));
        await(() -> heard.size() == 2);
        // These two queries run together and are awaited as a pair at four entries.
        ValnezoStore.collectionHasGif("g1", exists("has gif"));
        ValnezoStore.collectionHasSticker("s2", exists("has s2"));
        await(() -> heard.size() == 4);
        ValnezoStore.removeCollectedSticker("s1", outcome("remove"));
        await(() -> heard.size() == 5);

        assertEquals(List.of("gif ok", "sticker ok", "has gif true", "has s2 false", "remove ok"), heard);
        // The server stores entries as type and id, so after s1 is removed only the gif remains.
        assertEquals(List.of("gif:g1"), server.collection("u1"));
    }

    @Test
    public void theKeyboardShowsItsTabsAndSendsATappedSticker() throws Exception {
        // s1 is collected first so the collection has an item for the keyboard to show.
        ValnezoStore.collectSticker("s1", outcome("sticker"));
        await(() -> heard.size() == 1);
        ValnezoStore.setSendMessageListener(new DTStoreSendMessageListener() {
            public void onSendSticker(DTStoreSticker sticker) {
                heard.add("sent " + sticker.code);
            }

            public void onSendDTImage(DTImage image) {
                heard.add("sent gif " + image.getId());
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DTStoreKeyboard keyboard = new DTStoreKeyboard(activity);
        activity.setContentView(keyboard);
        // Tabs carry tags of "tab:" plus an index; the test waits for tab:-3, then expects tab:-2
        // to be there as well.
        await(() -> keyboard.tabBar.findViewWithTag("tab:-3") != null);
        assertNotNull(keyboard.tabBar.findViewWithTag("tab:-2"));
        // The server's preloaded package is the user's, with its tab.
        await(() -> keyboard.tabBar.findViewWithTag("tab:0") != null);
        assertEquals("classic", ((TextView) keyboard.tabBar.findViewWithTag("tab:0")).getText().toString());

        // After tab:-1 is tapped, the test waits until page item 1 shows s1, the sticker collected
        // above.
        keyboard.tabBar.findViewWithTag("tab:-1").performClick();
        await(() -> keyboard.pageContainer.getItemView(1) != null
                && "s1".contentEquals(((TextView) keyboard.pageContainer.getItemView(1)).getText()));
        keyboard.pageContainer.getItemView(1).performClick();
        // Index 0 holds "sticker ok", so the send is the second entry.
        assertEquals("sent s1", heard.get(1));
    }

    @Test
    public void aStoreDestroyedBeforeItsSyncRunsLoadsAgain() throws Exception {
        // The store's thread is held while the store is loaded and destroyed.
        CountDownLatch held = new CountDownLatch(1);
        // The latch stays closed until countdown below, so everything load and destroy post queues
        // behind this message.
        TaskDispatcher.backgroundHandler.post(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ValnezoStore.load();
        ValnezoStore.destroy();
        // Releasing the latch lets the queued work run after the store has already been destroyed.
        held.countDown();
        CountDownLatch ran = new CountDownLatch(1);
        // A marker posted last is awaited for up to a second, so the queued work has run before
        // the store is loaded again.
        TaskDispatcher.backgroundHandler.post(ran::countDown);
        ran.await(1, TimeUnit.SECONDS);
        ValnezoStore.load();
        // Loading again must still reach ready, despite the destroyed store's pending sync.
        await(() -> ReflectionHelpers.<Boolean>getField(StoreManager.getCollectionManager(), "ready"));
    }

    /** Shows a keyboard until it has its data, then takes it away; answers its controller, weakly held. */
    private WeakReference<Object> showAndDropAKeyboard(FragmentActivity activity) throws Exception {
        // Waiting for tab:-3 means the keyboard has had its data before it is replaced.
        DTStoreKeyboard keyboard = new DTStoreKeyboard(activity);
        activity.setContentView(keyboard);
        await(() -> keyboard.tabBar.findViewWithTag("tab:-3") != null);
        activity.setContentView(new View(activity));
        // The controller is held only weakly, and the keyboard is local to this method, so once it
        // returns nothing in the test keeps the controller alive.
        return new WeakReference<>(ReflectionHelpers.getField(keyboard, "controller"));
    }

    @Test
    public void aKeyboardThatIsGoneIsNotKeptByTheStore() throws Exception {
        WeakReference<Object> controller = showAndDropAKeyboard(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // One gc call need not collect, so it is repeated up to 100 times, 10 ms apart, until the
        // reference clears.
        for (int i = 0; i < 100 && controller.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(controller.get());
    }

    @Test
    public void theKeyboardSetsUpWhenItsPackagesCantBeFetched() throws Exception {
        // The store as it is, but for the packages, which fail.
        MockWebServer store = new MockWebServer();
        // The preset-package paths get an error body. Every other request is relayed to the
        // StoreServer with the same method and body, and an I/O failure in relaying becomes a 502.
        store.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/category/presets/")) {
                    return new MockResponse().setBody("{\"error_code\":500,\"message\":\"down\"}");
                }
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server.url().replace("/api/v1", "") + request.getPath()).openConnection();
                    connection.setRequestMethod(request.getMethod());
                    if (request.getBodySize() > 0) {
                        connection.setDoOutput(true);
                        connection.getOutputStream().write(request.getBody().readByteArray());
                    }
                    return new MockResponse().setBody(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(502);
                }
            }
        });
        // Drops the store loaded in setup so the next load uses the relaying server.
        ValnezoStore.destroy();
        System.setProperty("sticker.store.url", store.url("/api/v1").toString());
        ValnezoStore.load();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DTStoreKeyboard keyboard = new DTStoreKeyboard(activity);
        activity.setContentView(keyboard);
        // Set up, it shows the recommendation's tab.
        await(() -> keyboard.tabBar.findViewWithTag("tab:-3") != null);
        // With the packages failing, no package tab appears.
        assertNull(keyboard.tabBar.findViewWithTag("tab:0"));
        // The StoreServer itself is stopped in the teardown step; only this relay is shut down
        // here.
        store.shutdown();
    }

    @Test
    public void theMessageViewShowsAStickerOrAText() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DTStoreMessageView message = new DTStoreMessageView(activity);
        // Child 0 is the sticker image and child 1 the text view; the sticker's drawable arrives
        // asynchronously, hence the await.
        message.showSticker("smile");
        ImageView sticker = (ImageView) message.getChildAt(0);
        await(() -> sticker.getDrawable() != null);
        assertEquals("smile", sticker.getContentDescription());

        message.showText("hello");
        // Showing text hides the sticker image entirely.
        assertEquals(View.GONE, sticker.getVisibility());
        assertEquals("hello", ((TextView) message.getChildAt(1)).getText().toString());
    }

    @Test
    public void loadsAnImageFromAUrlSizedAsAsked() throws Exception {
        File png = File.createTempFile("gif", ".png");
        // An 8 by 8 PNG is written with ImageIO and loaded through its file URI.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        DTImageView view = new DTImageView(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        ValnezoStore.loadImageInto(view, png.toURI().toString(), "g1", 40, 30);
        await(() -> view.getDrawable() != null);
        // The 40 by 30 size asked for becomes the view's layout size, whatever the image's own 8
        // by 8 size.
        assertEquals(40, view.getLayoutParams().width);
        assertEquals(30, view.getLayoutParams().height);
    }
}
