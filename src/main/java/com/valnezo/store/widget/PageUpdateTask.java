/*
 * Carries one snapshot of the keyboard layout from the background thread to the main handler.
 * There, run hands every value unchanged to dispatchLayout, so the view is drawn from values taken
 * together rather than from fields that may change meanwhile.
 */
package com.valnezo.store.widget;

import com.valnezo.store.ui.data.Section;

import java.util.ArrayList;

public final class PageUpdateTask implements Runnable {
    /**
     * Arguments are forwarded by position. dispatchLayout reads tabIndex as the page count and
     * itemIndex as the current item, tabMode and position as the left tab and item, and indexA as
     * the current tab. It reads indexB and altIndex as the right tab and item.
     */
    public PageUpdateTask(StoreKeyboardController owner, ArrayList items, int tabIndex, int itemIndex, boolean animate, int tabMode, int position, Section sectionA, int indexA, Section sectionB, int indexB, int altIndex, Section sectionC, float progressA, float progressB, float progressC) {
        this.owner = owner;

        this.items = items;
        this.tabIndex = tabIndex;
        this.itemIndex = itemIndex;
        this.animate = animate;

        this.tabMode = tabMode;
        this.position = position;
        this.sectionA = sectionA;
        this.indexA = indexA;

        this.sectionB = sectionB;
        this.indexB = indexB;
        this.altIndex = altIndex;
        this.sectionC = sectionC;

        this.progressA = progressA;
        this.progressB = progressB;
        this.progressC = progressC;
    }

    @Override
    public final void run() {
        StoreKeyboardController.dispatchLayout(owner, items, tabIndex, itemIndex, animate,
                tabMode, position, sectionA, indexA,
                sectionB, indexB, altIndex, sectionC,
                progressA, progressB, progressC);
    }

    private final StoreKeyboardController owner;

    private final ArrayList items;
    private final int tabIndex;
    private final int itemIndex;
    private final boolean animate;

    private final int tabMode;
    private final int position;
    private final Section sectionA;
    private final int indexA;
    private final Section sectionB;
    private final int indexB;
    private final int altIndex;
    private final Section sectionC;

    private final float progressA, progressB, progressC;
}
