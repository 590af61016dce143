/*
 * Keeps the store keyboard's selection and page state in step with its data and pushes snapshots
 * to the view. The constructor starts several async loads, and initialization completes only after
 * three things have happened: the keyboard is attached, the data source's pages load and the
 * package data arrives. Selection is a current tab and item plus left and right neighbours from
 * the data source, and each tab remembers its last item. Clicks, attach, downloads and fetched
 * data are handled on the background handler, while view updates are posted to the main handler
 * and reach the keyboard through a weak reference.
 */
package com.valnezo.store.widget;

import android.content.Context;
import android.text.TextUtils;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.common.data.config.model.TabConfig;
import com.valnezo.sdk.SdkConfig;
import com.valnezo.store.StoreManager;
import com.valnezo.store.collection.CollectionManager.CollectionListener;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.collection.EmojiPackageRepository;
import com.valnezo.store.model.data.collection.CollectionItem;
import com.valnezo.store.model.entity.store.CategoryInfo;
import com.valnezo.store.model.entity.store.CategoryPresets;
import com.valnezo.store.model.entity.store.RecommendedPackage;
import com.valnezo.store.request.callback.ShopInfoRequest;
import com.valnezo.store.ui.data.CollectionEntry;
import com.valnezo.store.ui.data.KeyboardDataSource;
import com.valnezo.store.ui.data.Section;
import com.melink.bqmmsdk.bean.EmojiPackage;
import com.melink.bqmmsdk.download.DownloadCenter;
import com.melink.bqmmsdk.download.event.DownloadEvent;
import com.melink.bqmmsdk.download.event.DownloadListener;
import com.melink.bqmmsdk.stats.model.TrackEvent;
import com.melink.bqmmsdk.util.ShopPreferences;
import com.melink.sop.api.models.open.forms.BQMMEventParam;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

// Tab indices below zero are fixed sections: -1 collection, -2 unicode emoji, -3 recommend.
public class StoreKeyboardController
        implements EmojiPackageRepository.Listener {

    /**
     * Held weakly so the controller does not keep the view alive. Each view update checks for
     * null, and the progress handlers unregister the download observer once the view is gone.
     */
    final WeakReference<DTStoreKeyboard> keyboardRef;

    /**
     * Package guids in tab order. emojiPackages is filled in this order, and rebuildShopItems
     * leaves any guid listed here out of the recommended packages.
     */
    final ArrayList<String> guidOrder = new ArrayList<>();

    private CategoryInfo storeData;
    /**
     * tryInitialize waits for all three of these flags. Once initialized is set, onEmojiAdded and
     * onEmojiRemoved change the lists instead of only guidOrder.
     */
    private boolean keyboardReady = false;
    boolean dataLoaded = false;
    private boolean pageLoaded = false;
    private boolean initialized = false;

    /**
     * Both start at -1 until setSelection writes them. A tab of zero or more indexes emojiPackages
     * and offsets.
     */
    int currentTab = -1;
    int currentItem = -1;

    /**
     * Neighbour pages reached by swiping. updateOffsets must run after the selection or the lists
     * change, because refreshKeyboard and the navigation listener read these fields.
     */
    int leftTab = -1;
    int leftItem = -1;
    int rightTab = -1;
    int rightItem = -1;

    /**
     * Last item shown in each fixed section, written by setSelection and restored, clamped, by
     * onTabSelected.
     */
    private int recommendOffset = 0;
    private int unicodeOffset = 0;
    private int collectionOffset = 0;

    /**
     * One remembered item per package tab, parallel to emojiPackages. Every insert or removal
     * happens at the same index in both lists, for example index 0 in onEmojiAdded.
     */
    final ArrayList<Integer> offsets = new ArrayList<>();

    final KeyboardDataSource dataStore;

    boolean isNewShop = false;

    String shopId;

    private DownloadListener downloadObserver = new DownloadObserver(this);

    /** Held here because the collection manager holds its listeners weakly. */
    private final CollectionListener collectionListener = this::setCollectionItems;

    /**
     * Each source registered here answers later. The keyboard still has to call attachKeyboard
     * before initialization can finish.
     */
    StoreKeyboardController(DTStoreKeyboard keyboard, Context context) {
        keyboardRef = new WeakReference<>(keyboard);
        dataStore = new KeyboardDataSource(context);
        StoreManager.withCollectionManager(input -> bindCallbacks(input));
        dataStore.setOnLoadListener(() -> onPageLoaded());
        StoreManager.withPackageRepository(input -> loadStoreData(input));
        new ShopInfoRequest().execute(new ShopInfoCallback(this, AsyncCallback.ExecType.UI));
        // DownloadObserver holds this controller only weakly, so this registration does not keep
        // it alive.
        DownloadCenter.getInstance().addListener(downloadObserver);
    }

    /**
     * Refills the recommended packages from storeData, skipping any already in guidOrder. For
     * recommend [a, b, c] with b owned, the list becomes [a, c]. It stays empty when storeData is
     * null, recommending is off or the array is null.
     */
    private void rebuildShopItems() {
        dataStore.recommendSection.packages.clear();
        CategoryInfo categoryInfo = this.storeData;
        if (categoryInfo != null && categoryInfo.recommendEnabled) {
            RecommendedPackage[] recommendPackages = categoryInfo.recommendPackages;
            if (recommendPackages != null) {
                for (RecommendedPackage storeOnlyEmoticon : recommendPackages) {
                    if (!guidOrder.contains(storeOnlyEmoticon.guid)) {
                        dataStore.recommendSection.packages.add(storeOnlyEmoticon);
                    }
                }
            }
        }
    }

    /**
     * Runs when the collection contents change. On the collection tab, the item is clamped to the
     * new size before redrawing; otherwise a redraw happens only when a neighbour is the
     * collection tab.
     */
    private void refreshSelection() {
        if (this.currentTab == -1) {
            this.currentItem = this.dataStore.clampItem(-1, this.currentItem);
            updateOffsets();
            refreshKeyboard(false);
            return;
        }
        if (this.leftTab == -1 || this.rightTab == -1) {
            updateOffsets();
            refreshKeyboard(false);
        }
    }

    /**
     * Failure path of the collection listener registration: the section is marked failed rather
     * than loading before it is redrawn.
     */
    private void refreshCollection() {
        this.dataStore.collectionSection.loading = false;
        this.dataStore.collectionSection.failed = true;
        this.dataStore.collectionSection.refresh();
        refreshSelection();
    }

    /**
     * Copies the package list and the current tab on the calling thread. The main-thread update
     * then sees them as they were when posted, even if the lists change before it runs.
     */
    final void notifyKeyboardUpdate() {
        ArrayList<CategoryPresets> keyboardList =
            new ArrayList<>(this.dataStore.emojiPackages);
        int tab = this.currentTab;
        TaskDispatcher.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                applyKeyboardList(keyboardList, tab);
            }
        });
    }

    final void updateOffsets() {
        int[] previous = this.dataStore.previousPosition(this.currentTab, this.currentItem);
        this.leftTab = previous[0];
        this.leftItem = previous[1];
        int[] next = this.dataStore.nextPosition(this.currentTab, this.currentItem);
        this.rightTab = next[0];
        this.rightItem = next[1];
    }

    /**
     * The first click after a new shop id stores that id in ShopPreferences and reports isNew as
     * 1. Later clicks report 0 because the stored id then matches. A tab-click event with index 0
     * follows either way.
     */
    private void reportShopClick() {
        BQMMEventParam shopParam = new BQMMEventParam();
        if (isNewShop) {
            ShopPreferences.getInstance().setLastShopId(shopId);
            this.isNewShop = false;
            shopParam.setIsNew("1");
        } else {
            shopParam.setIsNew("0");
        }
        StoreManager.trackEvent(TrackEvent.Action.clickShopTab.toString(), shopParam);
        BQMMEventParam tabParam = new BQMMEventParam();
        tabParam.setIndex(0);
        StoreManager.trackEvent(TrackEvent.Action.clickTabAt.toString(), tabParam);
    }

    /**
     * The flag is set before tryInitialize is called, so that call can complete if the page and
     * the data are already loaded.
     */
    private void onKeyboardAttached() {
        this.keyboardReady = true;
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.pageContainer.setListener(new TabNavigationListener(this));
        }
        tryInitialize();
    }

    private void onPageLoaded() {
        this.pageLoaded = true;
        tryInitialize();
    }

    /**
     * Until the repository answers, the unicode emoji section is refreshed and selected at item 0
     * so the keyboard has a page to show. This controller is also passed as the repository
     * listener.
     */
    private void loadStoreData(final EmojiPackageRepository collection) {
        collection.load((data, guids) -> onStoreDataLoaded(collection, data, guids), this);
        this.dataStore.unicodeSection.refresh();
        setSelection(-2, 0);
    }

    /**
     * Attach, page load and initial data load all call this, so whichever of the three arrives
     * last completes it. The recommend tab is shown only when it has packages or extras. One -1
     * entry per recommended package is appended to downloadProgress, the same value
     * onDownloadUpdate stores for no download.
     */
    final void tryInitialize() {
        if (keyboardReady && pageLoaded && dataLoaded) {
            if (!dataStore.recommendSection.packages.isEmpty() || !dataStore.recommendSection.extras.isEmpty()) {
                dataStore.setRecommendTabShown(true);
            }
            dataStore.recommendSection.rebuild();
            for (RecommendedPackage recommendedPackage : dataStore.recommendSection.packages) {
                dataStore.downloadProgress.add(Float.valueOf(-1.0F));
            }
            TabConfig shop = SdkConfig.getTabConfig();
            // Opens on the recommend tab only when a tab config exists, the tab is shown and the
            // config's default tab is "recommend". Otherwise it opens on the unicode tab at item
            // 0.
            boolean hasRecommend = (shop != null && dataStore.isRecommendTabShown() &&
                                TextUtils.equals(shop.defaultTab, "recommend")) ? true : false;
            setSelection(hasRecommend ? -3 : -2, 0);
            initialized = true;
        }
    }

    void selectItemLater(final int tab, final int item) {
        TaskDispatcher.postBackground(new Runnable() {
            @Override
            public void run() {
                selectItem(tab, item);
            }
        });
    }

    /**
     * The listener passed is the field, not a new lambda, so it stays reachable. The second
     * argument runs refreshCollection.
     */
    private void bindCallbacks(CollectionManager collection) {
        collection.addListenerOrFail(collectionListener, () -> refreshCollection());
    }

    private void selectItem(int tab, int item) {
        setSelection(tab, item);
    }

    /**
     * Applies a recommended package's progress to the right-hand page. Once the keyboard is gone,
     * it unregisters the download observer instead.
     */
    private void onCollectionProgress(float progress) {
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.pageContainer.setRightProgress(progress);
        } else {
            DownloadCenter.getInstance().removeListener(downloadObserver);
        }
    }

    /**
     * Only packages in the recommend section are tracked. DOWNLOADING maps to downloaded over
     * total size, DONE to 1, and any other status to -1. The value is stored, then posted to each
     * visible page (left, current or right) that shows this recommend item; if only the current
     * page shows it, just one update is posted.
     */
    private void onDownloadUpdate(DownloadEvent event) {
        EmojiPackage emojiPackage = event.getEmojiPackage();
        if (emojiPackage != null) {
            String guid = emojiPackage.getGuid();
            int index = this.dataStore.indexOfRecommend(guid);
            if (index >= 0) {
                float progress;
                if (event.status == DownloadEvent.Status.DOWNLOADING) {
                    progress = event.getDownloadedSize() / event.getTotalSize();
                } else if (event.status == DownloadEvent.Status.DONE) {
                    progress = 1.0F;
                } else {
                    progress = -1.0F;
                }
                dataStore.setProgress(index, progress);
                // A final copy is needed because progress is assigned in branches and the
                // anonymous Runnables must capture it.
                final float finalProgress = progress;
                if (-3 == this.leftTab && index == this.leftItem) {
                    TaskDispatcher.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onRecommendProgress(finalProgress);
                        }
                    });
                }
                if (-3 == this.currentTab && index == this.currentItem) {
                    TaskDispatcher.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onUnicodeProgress(finalProgress);
                        }
                    });
                }
                if (-3 == this.rightTab && index == this.rightItem) {
                    TaskDispatcher.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCollectionProgress(finalProgress);
                        }
                    });
                }
            }
        }
    }

    /**
     * Remembers the item for the chosen tab so that returning to the tab restores the page. A
     * package tab at or beyond offsets.size() is selected without being remembered. Neighbours,
     * tab bar and pages are then refreshed with animation.
     */
    private void setSelection(int tab, int item) {
        this.currentTab = tab;
        this.currentItem = item;
        if (tab >= 0 && tab < this.offsets.size()) {
            this.offsets.set(tab, item);
        } else if (tab == -1) {
            this.collectionOffset = item;
        } else if (tab == -2) {
            this.unicodeOffset = item;
        } else if (tab == -3) {
            this.recommendOffset = item;
        }
        updateOffsets();
        notifyKeyboardUpdate();
        refreshKeyboard(true);
    }

    private void onUnicodeProgress(float progress) {
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.pageContainer.setCurrentProgress(progress);
        } else {
            DownloadCenter.getInstance().removeListener(downloadObserver);
        }
    }

    /**
     * Moves the event off whatever thread the download center calls on and onto the background
     * handler, where the rest of the selection state is changed.
     */
    private void postDownloadUpdate(final DownloadEvent event) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                onDownloadUpdate(event);
            }
        });
    }

    /**
     * Same as the other progress handlers, for the left-hand page.
     */
    private void onRecommendProgress(float progress) {
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.pageContainer.setLeftProgress(progress);
        } else {
            DownloadCenter.getInstance().removeListener(downloadObserver);
        }
    }

    /**
     * Marks the collection as loading. The pages are redrawn only when the given value equals the
     * current, left or right tab.
     */
    public void onCollectionChanged(int state) {
        this.dataStore.collectionSection.loading = true;
        this.dataStore.collectionSection.failed = false;
        this.dataStore.collectionSection.refresh();
        if (this.currentTab == state || this.leftTab == state || this.rightTab == state) {
            updateOffsets();
            refreshKeyboard(false);
        }
    }

    public void onItemClicked(final Section.Kind tab, final int index) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                handleSectionAction(tab, index);
            }
        });
    }

    /**
     * Reads every field on the calling thread into one PageUpdateTask, so the main thread draws a
     * single consistent state. The page count is that of the current tab only.
     */
    void refreshKeyboard(boolean animate) {
        final int tabLeft = this.leftTab;
        final int itemLeft = this.leftItem;
        final int tabCurrent = this.currentTab;
        final int tabIndex = this.currentItem;
        final int tabRight = this.rightTab;
        final int itemRight = this.rightItem;
        final int index =
            this.dataStore.pageCount(tabCurrent);
        final float left =
                this.dataStore.progressAt(tabLeft, itemLeft);
        final float centre =
                this.dataStore.progressAt(tabCurrent, tabIndex);
        final float right =
                this.dataStore.progressAt(tabRight, itemRight);
        final Section sectionLeft =
                this.dataStore.sectionAt(this.leftTab, this.leftItem);
        final Section sectionCentre =
                this.dataStore.sectionAt(this.currentTab, this.currentItem);
        final Section sectionRight =
                this.dataStore.sectionAt(this.rightTab, this.rightItem);
        ArrayList<CategoryPresets> emojis = new ArrayList<CategoryPresets>(this.dataStore.emojiPackages);
        boolean scroll = animate;
        TaskDispatcher.mainHandler.post(
                new PageUpdateTask(this, emojis, index, tabIndex, scroll, tabLeft, itemLeft, sectionLeft,
                                   tabCurrent, sectionCentre, tabRight, itemRight, sectionRight,
                                   left, centre, right));
    }

    /**
     * A recommend action that leaves no pages hides the recommend tab; if that tab was current,
     * the selection first moves to unicode item 0, then the clamp runs. For unicode or collection,
     * the clamp and animated redraw apply only when that section is current. Otherwise a neighbour
     * may show it, so neighbours are recomputed and redrawn without animation.
     */
    private void handleSectionAction(Section.Kind tap, int index) {
        if (tap == Section.Kind.RECOMMEND) {
            this.dataStore.recommendSection.handleAction(index);
            if (this.dataStore.recommendSection.pages.isEmpty()) {
                if (this.currentTab == -3) {
                    this.currentTab = -2;
                    this.currentItem = 0;
                }
                this.dataStore.setRecommendTabShown(false);
                notifyKeyboardUpdate();
            }
            this.currentItem = this.dataStore.clampItem(this.currentTab, this.currentItem);
            updateOffsets();
            refreshKeyboard(true);
        } else if (tap == Section.Kind.UNICODE_EMOJI) {
            this.dataStore.unicodeSection.handleAction(index);
            if (this.currentTab == -2) {
                this.currentItem = this.dataStore.clampItem(this.currentTab, this.currentItem);
                refreshKeyboard(true);
            } else {
                updateOffsets();
                refreshKeyboard(false);
            }
        } else if (tap == Section.Kind.COLLECTION) {
            this.dataStore.collectionSection.handleAction(index);
            if (this.currentTab == -1) {
                this.currentItem = this.dataStore.clampItem(this.currentTab, this.currentItem);
                refreshKeyboard(true);
            } else {
                updateOffsets();
                refreshKeyboard(false);
            }
        }
    }

    /**
     * Runs on the main handler through PageUpdateTask. Every value except the recommend-tab flag
     * comes from the snapshot, and that flag is read live. The indicator gets its page count
     * before the current page is set.
     */
    private void applyKeyboardState(ArrayList<CategoryPresets> keyboardData, int pageCount, int currentItem,
                                    boolean scroll, int leftTab, int leftItem,
                                    Section leftIcon, int currentTab,
                                    Section centreIcon, int rightTab, int rightItem, Section rightIcon,
                                    float leftProgress, float centreProgress,
                                    float rightProgress) {
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.tabBar.setPackages(this.dataStore.isRecommendTabShown(), keyboardData);
            keyboard.pageIndicator.setPageCount(pageCount);
            keyboard.refreshIndicator();
            keyboard.pageIndicator.setCurrentPage(currentItem);
            keyboard.pageContainer.showPages(scroll, leftTab, leftItem,
                    leftIcon, currentTab, currentItem, centreIcon, rightTab, rightItem, rightIcon);
            keyboard.pageContainer.setProgress(leftProgress, centreProgress, rightProgress);
        }
    }

    private void applyKeyboardList(ArrayList<CategoryPresets> keyboardData, int selectedIndex) {
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.tabBar.setPackages(this.dataStore.isRecommendTabShown(), keyboardData);
            keyboard.tabBar.setSelected(selectedIndex);
        }
    }

    /**
     * The guid goes to the front of guidOrder even before initialization, so the first fetch
     * includes it. After that, the package leaves the recommended list and takes package tab 0,
     * shifting every package tab up by one.
     */
    @Override
    public void onEmojiAdded(CategoryPresets emojis) {
        if (emojis.guid == null) {
            return;
        }
        this.guidOrder.add(0, emojis.guid);
        if (!initialized) {
            return;
        }
        // If no recommended package matches, listIndex ends equal to the list size, and
        // recommendIndex stays -1 unless a page points there.
        int recommendIndex = -1;
        int listIndex = 0;
        Iterator<RecommendedPackage> it = dataStore.recommendSection.packages.iterator();
        while (it.hasNext()) {
            RecommendedPackage emoji = it.next();
            if (TextUtils.equals(emoji.guid, emojis.guid)) {
                it.remove();
                this.dataStore.removeRecommend(listIndex);
                recommendIndex = listIndex;
                break;
            }
            listIndex++;
        }
        // Uses the pages from before the rebuild, so recommendIndex becomes the page that showed
        // the removed package. With page package indices [null, 0, 1, 2] and listIndex 1,
        // recommendIndex becomes 2.
        for (int i = 0; i < dataStore.recommendSection.pages.size(); i++) {
            Integer storeIndex = this.dataStore.recommendSection.pages.get(i).packageIndex;
            if (storeIndex != null && storeIndex.intValue() == listIndex) {
                recommendIndex = i;
            }
        }
        this.dataStore.recommendSection.rebuild();
        boolean reselectCurrent = true;
        // With neither packages nor extras left, the recommend tab is hidden, its offset is reset
        // and the current item is not adjusted.
        if (this.dataStore.recommendSection.packages.isEmpty() && this.dataStore.recommendSection.extras.isEmpty()) {
            reselectCurrent = false;
            this.dataStore.setRecommendTabShown(false);
            this.recommendOffset = 0;
        }
        this.dataStore.emojiPackages.add(0, emojis);
        this.offsets.add(0, Integer.valueOf(0));
        // Fixed sections keep their negative indices, so currentTab 2 becomes 3 while -2 stays -2.
        if (this.currentTab >= 0) {
            this.currentTab++;
        }
        // Pages after the removed one shift down. With four pages, current item 3 and page 1
        // removed, the item becomes 2. If the removed page was current and is now past the end,
        // the last page is taken.
        if (reselectCurrent && this.currentTab == -3) {
            if (this.currentItem > recommendIndex) {
                this.currentItem--;
            } else if (this.currentItem == recommendIndex &&
                       this.currentItem >= this.dataStore.recommendSection.pages.size()) {
                this.currentItem = this.dataStore.recommendSection.pages.size() - 1;
            }
        }
        updateOffsets();
        notifyKeyboardUpdate();
        boolean animate;
        // Animates only when the current page showed the removed recommended package. A redraw
        // without animation happens when a neighbour showed it or a neighbour is the new tab 0.
        animate = recommendIndex >= 0 && this.currentTab == -3 && recommendIndex == this.currentItem;
        boolean leftChanged = recommendIndex >= 0 &&
                             (this.leftTab == -3 && recommendIndex == this.leftItem ||
                              this.rightTab == -3 && recommendIndex == this.rightItem);
        if (animate || leftChanged || this.leftTab == 0 || this.rightTab == 0) {
            refreshKeyboard(animate);
        }
    }

    /**
     * Removing the guid first lets rebuildShopItems offer the package as recommended again. Later
     * package tabs shift down one: with currentTab 2 and package 1 removed, currentTab becomes 1.
     * Removing the current tab resets the item to 0 and moves to the tab before it, so removing
     * tab 0 while on it selects the collection tab, -1.
     */
    @Override
    public void onEmojiRemoved(CategoryPresets emojis) {
        if (emojis.guid == null) {
            return;
        }
        this.guidOrder.remove(emojis.guid);
        if (!initialized) {
            return;
        }
        rebuildShopItems();

        this.dataStore.recommendSection.rebuild();
        int listIndex = -1;
        for (int i = 0; i < dataStore.emojiPackages.size(); i++) {
            CategoryPresets categoryInfo = dataStore.emojiPackages.get(i);
            if (categoryInfo != null && TextUtils.equals(categoryInfo.guid, emojis.guid)) {
                listIndex = i;
                break;
            }
        }

        // Checked against tab indices from before the removal.
        boolean animate = this.leftTab == listIndex ||
                          this.currentTab == listIndex ||
                          this.rightTab == listIndex;
        if (listIndex >= 0) {
            this.dataStore.emojiPackages.remove(listIndex);
            this.offsets.remove(listIndex);
            if (listIndex <= this.currentTab) {
                if (listIndex == this.currentTab) {
                    this.currentItem = 0;
                }
                this.currentTab--;
            }
        }
        // If the rebuilt list now has content and the recommend tab was hidden, the tab is shown
        // again, starting at item 0.
        boolean hasShop = !(this.dataStore.recommendSection.packages.isEmpty() &&
                            this.dataStore.recommendSection.extras.isEmpty());
        boolean needShopTab = !dataStore.isRecommendTabShown() && hasShop;
        if (needShopTab) {
            this.dataStore.setRecommendTabShown(true);
            this.recommendOffset = 0;
        }
        this.dataStore.refreshPages();
        updateOffsets();
        notifyKeyboardUpdate();
        // && binds tighter than ||, so this redraws when the recommend tab is shown and is the
        // left neighbour, or when a visible page was the removed package.
        if ((dataStore.isRecommendTabShown() || needShopTab) && leftTab == -3 || animate) {
            refreshKeyboard(animate);
        }
    }

    /**
     * Replaces the whole order and refetches every package; offsets are cleared with the packages,
     * and the refetch refills both.
     */
    @Override
    public void onOrderReset(ArrayList<String> guids) {
        this.guidOrder.clear();
        this.guidOrder.addAll(guids);
        this.dataStore.emojiPackages.clear();
        this.offsets.clear();
        // Until RefreshDataCallback runs, the data source holds no packages while guidOrder
        // already holds the new order.
        StoreManager.withPackageRepository(input -> reloadStoreData(input));
    }

    private void reloadStoreData(EmojiPackageRepository collection) {
        collection.fetchPackages(this.guidOrder, new RefreshDataCallback(this));
    }

    /**
     * Appends the repository's guids, then rebuilds the recommended list against them so owned
     * packages are left out. Package details are fetched next, and InitialDataCallback sets
     * dataLoaded when they arrive.
     */
    private void onStoreDataLoaded(EmojiPackageRepository collection, CategoryInfo categories, ArrayList<String> guids) {
        this.guidOrder.addAll(guids);
        storeData = categories;
        rebuildShopItems();
        collection.fetchPackages(this.guidOrder, new InitialDataCallback(this));
    }

    public static void dispatchDownload(StoreKeyboardController state, DownloadEvent event) {
        state.postDownloadUpdate(event);
    }

    /**
     * PageUpdateTask reaches the private applyKeyboardState through this; parameters pass through
     * in the same order.
     */
    public static void dispatchLayout(StoreKeyboardController state, ArrayList<CategoryPresets> keyboardData, int pageCount,
                               int currentItem, boolean scroll, int leftTab, int leftItem,
                               Section leftIcon, int currentTab, Section centreIcon,
                               int rightTab, int rightItem, Section rightIcon, float leftProgress,
                               float centreProgress, float rightProgress) {
        state.applyKeyboardState(keyboardData, pageCount, currentItem, scroll, leftTab,
                                  leftItem, leftIcon, currentTab, centreIcon,
                                  rightTab, rightItem, rightIcon, leftProgress,
                                  centreProgress, rightProgress);
    }

    /**
     * Ignores reselecting the current tab and tabs out of range. The lowest allowed tab is -3 when
     * the recommend tab is shown, else -2, so -3 is ignored while hidden. The remembered item is
     * restored, clamped to the tab's current size, on the calling thread.
     */
    void onTabSelected(int selectedTab) {
        int firstShopTab = this.dataStore.isRecommendTabShown() ? -3 : -2;
        if (selectedTab != this.currentTab && selectedTab >= firstShopTab && selectedTab < this.dataStore.emojiPackages.size()) {
            if (selectedTab >= 0 && selectedTab < this.offsets.size()) {
                selectItem(selectedTab, this.dataStore.clampItem(selectedTab, this.offsets.get(selectedTab).intValue()));
            } else if (selectedTab == -1) {
                selectItem(selectedTab, this.dataStore.clampItem(selectedTab, this.collectionOffset));
            } else if (selectedTab == -2) {
                selectItem(selectedTab, this.dataStore.clampItem(selectedTab, this.unicodeOffset));
            } else if (selectedTab == -3) {
                selectItem(selectedTab, this.dataStore.clampItem(selectedTab, this.recommendOffset));
            } else {
                selectItem(selectedTab, 0);
            }
        }
    }

    /**
     * Reporting runs on the background handler, where isNewShop and shopId are read and cleared.
     */
    void sendShopEvent() {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                reportShopClick();
            }
        });
    }

    /**
     * Initialization cannot finish before this has run.
     */
    void attachKeyboard() {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                onKeyboardAttached();
            }
        });
    }

    /**
     * Entry 0 of the collection is kept and every later entry is replaced by one
     * CollectionEntry(false, item) per item. A null list leaves only entry 0.
     */
    public void setCollectionItems(ArrayList<CollectionItem> items) {
        this.dataStore.collectionSection.loading = false;
        this.dataStore.collectionSection.failed = false;
        while (this.dataStore.collectionSection.entries.size() > 1) {
            this.dataStore.collectionSection.entries.remove(1);
        }
        if (items != null) {
            for (CollectionItem item : items) {
                this.dataStore.collectionSection.entries.add(new CollectionEntry(false, item));
            }
        }
        this.dataStore.collectionSection.refresh();
        refreshSelection();
    }
}
