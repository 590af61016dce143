/*
 * Keeps a collection of items typed as GIF or sticker: an in-memory list mirrored to shared
 * preferences, a queue of requests waiting for a sync, and two lists of listeners. Public calls
 * wrap their arguments in request objects and send them through dispatch as messages on the SDK
 * handler. The callbacks and tasks in this package later update data, openId and the ready,
 * syncing and updating flags, mostly on the background handler, and then call notifyListeners.
 * Listeners receive a fresh copy of the list, or null while no list is loaded.
 */
package com.valnezo.store.collection;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.base.RequestCallback;
import com.valnezo.json.SharedPrefsStore;
import com.valnezo.sdk.SdkCore;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.model.data.collection.CollectionItem;
import com.valnezo.store.model.data.collection.CollectionList;
import com.valnezo.store.visible.callback.CollectionExistsCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CollectionManager {
    /**
     * Becomes true once a sync succeeds (see CollectionSyncTask).
     */
    boolean ready = false;
    final SharedPrefsStore store;
    /**
     * syncing is cleared when a sync reply is handled, whether it succeeded or not. updating is
     * cleared by each add, delete and topping outcome.
     */
    boolean syncing = false;
    boolean updating = false;
    /**
     * OpenID the current data belongs to. Add, delete and topping replies sent under a different
     * OpenID are rejected with -3 rather than applied.
     */
    String openId;
    CollectionList data;
    /**
     * Requests waiting for a sync. On success they are all completed at once and the queue is
     * cleared. When a sync fails, each one older than 60000 ms is failed and removed.
     */
    LinkedList<PendingRequest> pendingTasks = new LinkedList<>();
    /**
     * Weak registrations do not keep listeners alive. Cleared references are skipped during
     * notification but stay in the list.
     */
    private ArrayList<WeakReference<CollectionListener>> weakListeners = new ArrayList<>();
    private ArrayList<CollectionListener> listeners = new ArrayList<>();

    public CollectionManager(Context context) {
        this.store = new SharedPrefsStore("valnezo.api.plus.COLLECTION", context);
        // Loading starts right away as a queued request, so data stays null until that request has
        // run.
        load();
    }

    void dispatch(PendingRequest t) {
        // The message uses what = 0. The DispatchRequest carries both the manager and the request;
        // the retry tasks pass null as the request.
        SdkCore.handler().obtainMessage(0, new DispatchRequest(this, t)).sendToTarget();
    }

    final void saveData() {
        // Nothing is written while no list exists, so the stored list is never replaced by an
        // empty value from a null list.
        if (data != null) {
            this.store.putString(SyncKey.LIST, this.data.toJson().toString());
        }
    }

    final void notifyListeners() {
        Iterator<WeakReference<CollectionListener>> iter = this.weakListeners.iterator();
        while (iter.hasNext()) {
            WeakReference<CollectionListener> next = iter.next();
            CollectionListener listener = next.get();
            if (listener != null) {
                if (this.data != null) {
                    // Each listener gets its own copy, so a listener that changes or keeps its
                    // list cannot alter data or another listener's view.
                    listener.update(new ArrayList<>(this.data));
                } else {
                    listener.update(null);
                }
            }
        }
        Iterator<CollectionListener> strongIter = this.listeners.iterator();
        while (strongIter.hasNext()) {
            CollectionListener listener = strongIter.next();
            if (listener != null) {
                if (this.data != null) {
                    listener.update(new ArrayList<>(this.data));
                } else {
                    listener.update(null);
                }
            }
        }
    }

    /**
     * Delivers the current snapshot immediately, so the listener does not wait for the next change
     * to see the list.
     */
    private void attachListener(CollectionListener listener) {
        this.weakListeners.add(new WeakReference<>(listener));
        if (this.data != null) {
            listener.update(new ArrayList<>(this.data));
        } else {
            listener.update(null);
        }
    }

    /**
     * Weak registration, so the caller keeps the listener for as long as it wants updates; the
     * init task delivers the collection or reports failure once sync resolves.
     */
    private void attachListenerOrFail(CollectionListener listener, InitFailureListener ef) {
        this.weakListeners.add(new WeakReference<>(listener));
        dispatch(new InitCollectionTask(this, listener, ef));
    }

    /**
     * Registration is posted to backgroundHandler, the same handler on which the sync, add, delete
     * and topping tasks call notifyListeners. This keeps registration ordered with those
     * notifications.
     */
    public void addListener(final CollectionListener listener) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                attachListener(listener);
            }
        });
    }

    public void addListenerOrFail(final CollectionListener listener, final InitFailureListener ef) {
        TaskDispatcher.postBackground(new Runnable() {
            @Override
            public void run() {
                attachListenerOrFail(listener, ef);
            }
        });
    }

    public void load() {
        dispatch(new LoadRequest(this));
    }

    /**
     * Each operation below only queues a request. Results reach the DTOutcomeListener or callback
     * later, after the request has been dispatched.
     */
    public void topItems(List<Pair<CollectionType, String>> collectionItemList, DTOutcomeListener listener) {
        dispatch(new TopItemsRequest(this, listener, collectionItemList));
    }

    public void checkExists(CollectionType type, String value, CollectionExistsCallback callback) {
        dispatch(new CheckExistsRequest(this, callback, type, value));
    }

    public void deleteItems(List<Pair<CollectionType, String>> collectionItemList, DTOutcomeListener listener) {
        dispatch(new DeleteItemsRequest(this, listener, collectionItemList));
    }

    public void addItem(CollectionType type, String keyword, DTOutcomeListener listener) {
        dispatch(new AddItemRequest(this, listener, type, keyword));
    }

    public interface CollectionListener {
        void update(ArrayList<CollectionItem> arrayList);
    }

    public interface InitFailureListener {
        void onCollectionInitFailure();
    }

    public enum CollectionType {
        GIF("gif"),
        STICKER("emoji");
        
        public final String value;

        private CollectionType(String value) {
            this.value = value;
        }

        /**
         * Any other string, including null, gives null, so callers must handle an unknown type.
         */
        public static CollectionType fromValue(String value) {
            if (TextUtils.equals(value, "gif")) {
                return GIF;
            }
            if (TextUtils.equals(value, "emoji")) {
                return STICKER;
            }
            return null;
        }
    }

    /**
     * Keys for the two stored values: the OpenID the list belongs to, and the list's JSON.
     */
    enum SyncKey implements SharedPrefsStore.NamedKey {
        OPEN_ID("O_ccc"),
        LIST("L_LLa");
        
        private String key;

        private SyncKey(String key) {
            this.key = key;
        }

        @Override
        public String getKey() {
            return this.key;
        }
    }

    /**
     * This is an inner (non-static) class, so subclasses declared outside CollectionManager must
     * call owner.super(). CollectionSyncTask compares createdAt against 60000 ms when a sync
     * fails.
     */
    abstract class PendingRequest implements RequestCallback {
        final long createdAt = System.currentTimeMillis();

        PendingRequest() {
        }
    }
}
