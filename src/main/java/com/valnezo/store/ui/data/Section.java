package com.valnezo.store.ui.data;

import com.valnezo.store.model.entity.store.CategoryPresets;
import com.valnezo.store.model.entity.store.RecommendedPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One tab of the keyboard and its pages: the recommended packages (a page each), the unicode emojis, the
 * collection, or one of the user's packages.
 */
public class Section {
    public enum Kind {
        RECOMMEND, UNICODE_EMOJI, COLLECTION, PACKAGE
    }

    /** Items on a page of the emoji and collection tabs. */
    public static final int PAGE_SIZE = 8;

    /** A page: the recommended package it shows (null for the others), and its items. */
    public static class Page {
        /**
         * Index into packages for a package page. Null for extra pages and for pages of every
         * other kind.
         */
        public final Integer packageIndex;
        public final List<Object> items;

        Page(Integer packageIndex, List<Object> items) {
            this.packageIndex = packageIndex;
            this.items = items;
        }
    }

    public final Kind kind;
    public final List<Page> pages = new ArrayList<>();
    public final List<RecommendedPackage> packages = new ArrayList<>();
    public final List<String> extras = new ArrayList<>();
    public final List<CollectionEntry> entries = new ArrayList<>();
    public boolean loading = true;
    public boolean failed = false;
    private final List<String> emojis;
    private final CategoryPresets emojiPackage;

    Section(Kind kind, List<String> emojis, CategoryPresets emojiPackage) {
        this.kind = kind;
        this.emojis = emojis;
        this.emojiPackage = emojiPackage;
        // Pages are built at once, so a new section can be read right away.
        refresh();
    }

    /** Pages anew from the recommended packages and extras. */
    public void rebuild() {
        pages.clear();
        for (int i = 0; i < packages.size(); i++) {
            // Singleton lists cannot be changed, so the items of a recommend page are fixed.
            pages.add(new Page(i, Collections.singletonList(packages.get(i))));
        }
        for (String extra : extras) {
            pages.add(new Page(null, Collections.singletonList(extra)));
        }
    }

    /** Pages anew from the items. */
    public void refresh() {
        // Recommend pages one package each, not PAGE_SIZE items.
        if (kind == Kind.RECOMMEND) {
            rebuild();
            return;
        }
        List<Object> items = new ArrayList<>();
        if (kind == Kind.UNICODE_EMOJI) {
            items.addAll(emojis);
        } else if (kind == Kind.COLLECTION) {
            items.addAll(entries);
        } else {
            // A package section has the package itself as its only item.
            items.add(emojiPackage);
        }
        pages.clear();
        // Example: 9 items give pages of 8 and 1. No items give no pages.
        for (int start = 0; start < items.size(); start += PAGE_SIZE) {
            // Each page copies its slice, so later edits to entries show only after the next
            // refresh.
            pages.add(new Page(null, new ArrayList<>(items.subList(start, Math.min(items.size(), start + PAGE_SIZE)))));
        }
    }

    /** A tap on the page's action: a recommended package is dismissed; a failed collection loads again. */
    public void handleAction(int index) {
        // Dismissing reindexes the pages, so every later packageIndex drops by one.
        if (kind == Kind.RECOMMEND && index >= 0 && index < packages.size()) {
            packages.remove(index);
            rebuild();
        } else if (kind == Kind.COLLECTION && failed) {
            failed = false;
            loading = true;
        }
    }

    public int pageCount() {
        // At least 1 even with no pages, so an empty tab still counts one blank page.
        return Math.max(1, pages.size());
    }

    /** The items on the page, none past the last. */
    public List<Object> itemsOf(int page) {
        // A page out of range gives an empty list that cannot be changed, never an exception.
        return page >= 0 && page < pages.size() ? pages.get(page).items : Collections.emptyList();
    }
}
