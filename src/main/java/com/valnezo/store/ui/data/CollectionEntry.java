package com.valnezo.store.ui.data;

import com.valnezo.store.model.data.collection.CollectionItem;

/** An entry of the collection tab: its header, or a collected item. */
public class CollectionEntry {
    /**
     * A header entry has a null item, so read header before touching item.
     */
    public final boolean header;
    public final CollectionItem item;

    public CollectionEntry(boolean header, CollectionItem item) {
        this.header = header;
        this.item = item;
    }
}
