package com.valnezo.store.ui.data;

import android.content.Context;
import android.text.TextUtils;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.store.model.entity.store.CategoryPresets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the keyboard shows: its tabs in order (recommend while shown, unicode emoji, collection, then the user's
 * packages), their pages, and the recommended packages' download progress.
 */
public class KeyboardDataSource {
    /** The tab before the first and after the last. */
    public static final int NO_TAB = Integer.MIN_VALUE;

    private static final List<String> UNICODE_EMOJIS = Arrays.asList(
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘", "🙂", "🤗",
            "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥");

    /**
     * The fixed tabs keep their sections for the life of this source. A package tab gets a new
     * Section on every sectionAt call.
     */
    public final Section recommendSection = new Section(Section.Kind.RECOMMEND, null, null);
    public final Section unicodeSection = new Section(Section.Kind.UNICODE_EMOJI, UNICODE_EMOJIS, null);
    public final Section collectionSection = new Section(Section.Kind.COLLECTION, null, null);
    public final ArrayList<CategoryPresets> emojiPackages = new ArrayList<>();
    public final ArrayList<Float> downloadProgress = new ArrayList<>();
    private boolean recommendTabShown = false;

    public KeyboardDataSource(Context context) {
        // The section paged itself when it was made, before this header existed. Paging again puts
        // the header on page 0.
        collectionSection.entries.add(new CollectionEntry(true, null));
        collectionSection.refresh();
    }

    /** Told once the pages can be shown; the unicode emojis are built in, so at once. */
    public void setOnLoadListener(Runnable listener) {
        TaskDispatcher.postBackground(listener);
    }

    /**
     * Tab ids in the order shown: -3 (only while recommend is shown), -2, -1, then package indexes
     * from 0. Example: recommend hidden and two packages give [-2, -1, 0, 1].
     */
    private List<Integer> tabs() {
        List<Integer> tabs = new ArrayList<>();
        if (recommendTabShown) {
            tabs.add(-3);
        }
        tabs.add(-2);
        tabs.add(-1);
        for (int i = 0; i < emojiPackages.size(); i++) {
            tabs.add(i);
        }
        return tabs;
    }

    /**
     * item is not used. -3 gives the recommend section even while its tab is hidden. Any other id
     * outside the list, such as NO_TAB, gives null.
     */
    public Section sectionAt(int tab, int item) {
        if (tab == -3) {
            return recommendSection;
        } else if (tab == -2) {
            return unicodeSection;
        } else if (tab == -1) {
            return collectionSection;
        } else if (tab >= 0 && tab < emojiPackages.size()) {
            return new Section(Section.Kind.PACKAGE, null, emojiPackages.get(tab));
        }
        return null;
    }

    public int pageCount(int tab) {
        Section section = sectionAt(tab, 0);
        return section == null ? 0 : section.pageCount();
    }

    public int clampItem(int tab, int item) {
        // A known tab has at least 1 page, so the result is in 0..count-1. An unknown tab has 0
        // pages, so it clamps to 0.
        return Math.max(0, Math.min(item, pageCount(tab) - 1));
    }

    /** The tab and page before the one given: the page before, or the previous tab's last page. */
    public int[] previousPosition(int tab, int item) {
        if (item > 0) {
            return new int[]{tab, item - 1};
        }
        List<Integer> tabs = tabs();
        int index = tabs.indexOf(tab);
        // The first tab, or a tab missing from the list, gives NO_TAB. Example: tabs [-2, -1, 0]
        // with tab -1 on page 0 gives tab -2 at its last page.
        return index > 0 ? new int[]{tabs.get(index - 1), pageCount(tabs.get(index - 1)) - 1} : new int[]{NO_TAB, 0};
    }

    /** The tab and page after the one given: the next page, or the next tab's first page. */
    public int[] nextPosition(int tab, int item) {
        // An unknown tab has 0 pages, so no item passes this test and the result is NO_TAB.
        if (item < pageCount(tab) - 1) {
            return new int[]{tab, item + 1};
        }
        List<Integer> tabs = tabs();
        int index = tabs.indexOf(tab);
        return index >= 0 && index < tabs.size() - 1 ? new int[]{tabs.get(index + 1), 0} : new int[]{NO_TAB, 0};
    }

    public float progressAt(int tab, int item) {
        // Only the recommend tab has progress, indexed by page. -1 means there is none.
        return tab == -3 && item >= 0 && item < downloadProgress.size() ? downloadProgress.get(item) : -1f;
    }

    /**
     * Returns -1 when no package has this guid. TextUtils.equals counts two nulls as equal.
     */
    public int indexOfRecommend(String guid) {
        for (int i = 0; i < recommendSection.packages.size(); i++) {
            if (TextUtils.equals(recommendSection.packages.get(i).guid, guid)) {
                return i;
            }
        }
        return -1;
    }

    public void setProgress(int index, float progress) {
        // An index out of range is ignored.
        if (index >= 0 && index < downloadProgress.size()) {
            downloadProgress.set(index, progress);
        }
    }

    public void removeRecommend(int index) {
        // Later progress entries shift down by one. An index out of range does nothing.
        if (index >= 0 && index < downloadProgress.size()) {
            downloadProgress.remove(index);
        }
    }

    public void refreshPages() {
        // Recommend pages come from rebuild and the other fixed tabs from refresh. Package
        // sections are made fresh on each call.
        recommendSection.rebuild();
        unicodeSection.refresh();
        collectionSection.refresh();
    }

    public void setRecommendTabShown(boolean shown) {
        // Changes which ids tabs() lists. Positions already handed out are not adjusted.
        recommendTabShown = shown;
    }

    public boolean isRecommendTabShown() {
        return recommendTabShown;
    }
}
