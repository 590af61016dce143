/*
 * Tests the sticker store client under Robolectric against a local StoreServer. Before each test,
 * the store is pointed at the server through the sticker.store.url property and a user id is
 * seeded. StoreManager is then initialized by reflection, and setup waits until the collection
 * manager reports ready. Every listener writes one short string per outcome into the shared heard
 * list. The await helper pumps the main looper until a condition on that list or on the server
 * holds, so assertions check both the order and the count of outcomes. The tests cover token and
 * category loading, the cap on token lifetime, collection add/top/delete/check, stale and
 * wrong-user failures, recommendations, emoji prefetch and statistics reports.
 */
package com.valnezo.store.collection;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Pair;
import com.valnezo.async.AsyncCallback;
import com.valnezo.base.RequestCallback;
import com.valnezo.json.SharedPrefsStore;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.StoreManager;
import com.valnezo.store.StoreSession;
import com.valnezo.store.model.entity.store.CategoryInfo;
import com.valnezo.store.request.DataListener;
import com.valnezo.store.request.ParsedResponse;
import com.valnezo.store.request.callback.CategoryApi;
import com.valnezo.store.request.callback.StatisticsApi;
import com.valnezo.store.request.model.EmojiUsage;
import com.valnezo.store.request.parser.PackageParser;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import servers.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class StoreCoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A thread-safe list, so listeners can append to it while await reads it; the timeout message
     * also prints it, which shows what did arrive.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private StoreServer server;
    private CollectionManager collection;

    @Before
    public void start() throws Exception {
        server = new StoreServer(0);
        System.setProperty("sticker.store.url", server.url());
        // The user id must be stored before initialize runs; the collection assertions later read
        // the server's list for this same "u1".
        new SharedPrefsStore(context).putString(SharedPrefsStore.PrefKey.USER_ID, "u1");
        initialize();
    }

    /**
     * Also used after a reflective reset, so that a test can change server settings and have the
     * store fetch a new token under them.
     */
    private void initialize() throws InterruptedException {
        ReflectionHelpers.callStaticMethod(StoreManager.class, "initialize", ClassParameter.from(Context.class, context),
                ClassParameter.from(String.class, "client"), ClassParameter.from(String.class, ""));
        collection = StoreManager.getCollectionManager();
        // Setup does not finish until the collection manager sets ready, so every test starts with
        // a synced collection.
        await(() -> collection.ready);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("sticker.store.url");
    }

    /**
     * Runs up to 1000 rounds of idling the main looper and sleeping 10 ms, so about ten seconds at
     * most. Idling runs callbacks posted to the main thread, which Robolectric otherwise holds
     * back. The final assert fails the test if the condition never held.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out; heard " + heard, done.getAsBoolean());
    }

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

    private DataListener<HashMap<String, CategoryInfo>> categories(Map<String, CategoryInfo> into) {
        return new DataListener<HashMap<String, CategoryInfo>>() {
            public void onLoaded(HashMap<String, CategoryInfo> data, long expiresIn) {
                into.putAll(data);
                heard.add("categories " + expiresIn);
            }

            public void onFailure(int code, String reason) {
                heard.add("categories failed " + code);
            }
        };
    }

    @Test
    public void getsATokenThenSignedCategories() throws Exception {
        Map<String, CategoryInfo> loaded = new HashMap<>();
        CategoryApi.fetchDefaultCategories(StoreManager.getApiHandler(), categories(loaded));
        // The category fetch is expected to obtain a token first; the last assertion checks that
        // the token landed in the store's prefs.
        await(() -> !heard.isEmpty());

        // The listener formats expiresIn into the string, so this pins the expiry to 3600 and also
        // checks that exactly this entry came first.
        assertEquals("categories 3600", heard.get(0));
        assertTrue(loaded.get("recommend").recommendEnabled);
        assertEquals("pkg-dogs", loaded.get("recommend").recommendPackages[1].guid);
        assertEquals("classic", loaded.get("preloads").preloads[0].packageName);
        assertTrue(StoreManager.getPrefs().getString(StoreSession.SessionKey.TOKEN, null) != null);
    }

    @Test
    public void refusedTokensAndMissingCodesAreErrors() throws Exception {
        // Swaps in a fresh server after the store was initialized against the old one; the
        // category fetch through it is expected to fail with 1002.
        server.stop();
        server = new StoreServer(0);
        System.setProperty("sticker.store.url", server.url());
        CategoryApi.fetchDefaultCategories(StoreManager.getApiHandler(), categories(new HashMap<>()));
        await(() -> !heard.isEmpty());
        assertEquals("categories failed 1002", heard.get(0));
        // A body with data but no error_code is expected to parse to code -1.
        assertEquals(-1, new ParsedResponse<>("{\"data\":\"x\"}", new PackageParser()).getCode());
    }

    @Test
    public void cutsALongTokenLifetimeToADay() throws Exception {
        // Thirty days in seconds is 2,592,000. The stored expiry is expected to be cut to one day
        // minus one minute, 86,400,000 − 60,000 = 86,340,000 ms from now, within a 10-second
        // tolerance.
        server.setTokenLifetime(30L * 24 * 3600);
        ReflectionHelpers.callStaticMethod(StoreManager.class, "reset");
        initialize();
        long expires = StoreManager.getPrefs().getLong(StoreSession.SessionKey.EXPIRE_TIME, 0) - System.currentTimeMillis();
        assertTrue(String.valueOf(expires), Math.abs(expires - (86400000L - 60000L)) < 10000);
    }

    @Test
    public void addsTopsDeletesAndChecksTheCollection() throws Exception {
        collection.addItem(CollectionManager.CollectionType.GIF, "g1", outcome("add gif"));
        // Each add is awaited before the next starts, so the server receives them in a known
        // order. The server lists the newest item first and stores a sticker under the "emoji"
        // type.
        await(() -> heard.size() == 1);
        collection.addItem(CollectionManager.CollectionType.STICKER, "s1", outcome("add sticker"));
        await(() -> heard.size() == 2);
        assertEquals(List.of("emoji:s1", "gif:g1"), server.collection("u1"));

        // Topping g1 moves it ahead of s1 on the server. The collection's own prefs file is
        // expected to hold the same order, with g1 at index 0.
        collection.topItems(List.of(Pair.create(CollectionManager.CollectionType.GIF, "g1")), outcome("top"));
        await(() -> heard.size() == 3);
        assertEquals(List.of("gif:g1", "emoji:s1"), server.collection("u1"));
        JSONArray saved = new JSONArray(new SharedPrefsStore("valnezo.api.plus.COLLECTION", context).getString(CollectionManager.SyncKey.LIST, "[]"));
        assertEquals("g1", saved.getJSONObject(0).getString("id"));

        collection.deleteItems(List.of(Pair.create(CollectionManager.CollectionType.STICKER, "s1")), outcome("delete"));
        await(() -> heard.size() == 4);
        assertEquals(List.of("gif:g1"), server.collection("u1"));
        // Each of the four steps produced exactly one success, in the order issued.
        assertEquals(List.of("add gif ok", "add sticker ok", "top ok", "delete ok"), heard);

        collection.checkExists(CollectionManager.CollectionType.GIF, "g1", exists("gif"));
        collection.checkExists(CollectionManager.CollectionType.STICKER, "s1", exists("sticker"));
        await(() -> heard.size() == 6);
        // Both checks run at once, yet the expected order follows the order they were issued; s1
        // reads false because it was deleted above.
        assertEquals(List.of("gif true", "sticker false"), heard.subList(4, 6));
    }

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
    public void requestsWaitingOverAMinuteForASyncFail() throws Exception {
        // The server is down and ready is cleared, so the request can only wait for a sync that
        // never comes.
        server.stop();
        collection.ready = false;
        AddItemRequest stale = new AddItemRequest(collection, outcome("stale"), CollectionManager.CollectionType.GIF, "g9");
        // Backdating createdAt by 61 s puts the request past a one-minute wait. The test expects
        // it to fail with 20001 instead of waiting further.
        ReflectionHelpers.setField(stale, "createdAt", System.currentTimeMillis() - 61000);
        collection.dispatch(stale);
        await(() -> !heard.isEmpty());
        assertEquals("stale 20001", heard.get(0));
    }

    @Test
    public void aReplyForAnotherUserIsDroppedWithMinusThree() throws Exception {
        // The manager's current user is set to u2 while the reply is handled for u1. The test
        // expects that reply to be dropped, and the listener to get -3 even though the body
        // reports error_code 0.
        collection.openId = "u2";
        AddItemRequest add = new AddItemRequest(collection, outcome("add"), CollectionManager.CollectionType.GIF, "g1");
        new AddCollectionCallback(add, AsyncCallback.ExecType.Current, "u1").onSuccess("{\"error_code\":0,\"data\":{\"type\":\"gif\",\"id\":\"g1\"}}");
        await(() -> !heard.isEmpty());
        assertEquals("add -3", heard.get(0));
    }

    @Test
    public void loadsTheRecommendationAndPrefetchesEmojis() throws Exception {
        new RecommendManager(context).load(new RecommendManager.LoadCallback() {
            public void onLoaded(CategoryInfo recommend, String[] preloads) {
                heard.add(recommend.recommendPackages[0].guid + " " + preloads[0]);
            }

            public void onFailure(int code, String reason) {
                heard.add("recommend failed " + code);
            }
        });
        RequestCallback prefetched = new RequestCallback() {
            public void onComplete() {
                heard.add("prefetched");
            }

            public void onFailure(int code, String reason) {
                heard.add("prefetch failed " + code);
            }
        };
        EmojiCache.prefetch(new String[]{"smile"}, prefetched);
        // The recommendation load and the prefetch run together, so the test waits for two entries
        // and uses containsAll, which does not depend on their order.
        await(() -> heard.size() == 2);
        assertTrue(heard.containsAll(List.of("pkg-cats classic", "prefetched")));
        // The prefetched emoji's resource is expected to be the server's image URL for that name.
        assertEquals(server.url() + "/images/smile.png", EmojiCache.getEmoji(context, "smile").info.resource);
    }

    @Test
    public void statisticsReachTheServer() throws Exception {
        StatisticsApi.reportPackage("pkg-cats", "download");
        new StatisticsApi().reportEmojiUsages("send", List.of(new EmojiUsage("smile", "Smile", "pkg-cats")));
        // The two reports may reach the server in either order, so the test checks membership: a
        // path plus action for the package report, and a JSON body prefix for emoji usages.
        await(() -> server.reports().size() == 2);
        assertTrue(server.reports().contains("/callback/package/pkg-cats download"));
        assertTrue(server.reports().stream().anyMatch(report -> report.startsWith("/callback/emojis {\"usages\":[")));
    }
}
