/*
 * Lays out a previous button, a grid and a next button in a row. The buttons only call the
 * Listener, which chooses the page. showPages fills the grid with one text cell per item on the
 * centre section's current page. Each cell's tap reports the section, the page, the cell's
 * position on the page and the item to the ItemListener.
 */
package com.valnezo.store.ui.view.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.store.model.entity.store.CategoryPresets;
import com.valnezo.store.model.entity.store.RecommendedPackage;
import com.valnezo.store.ui.data.CollectionEntry;
import com.valnezo.store.ui.data.Section;

/**
 * Shows the keyboard's current page as a grid of its items, with buttons to the page before and after; a tap
 * on an item goes to the item listener.
 */
public class PageContainer extends LinearLayout {
    /** Told which page the user goes to. */
    public interface Listener {
        void onPrevSelected();

        void onNextSelected();

        void onSelected(int tab, int item);
    }

    /** Told which item of a section the user taps, by its index on the page's section. */
    public interface ItemListener {
        void onItemTapped(Section section, int page, int index, Object item);
    }

    private final GridLayout grid;
    private Listener listener;
    private ItemListener itemListener;
    /**
     * Starts at -1, the value KeyboardDataSource.progressAt gives when a page has no download.
     */
    private float leftProgress = -1;
    private float currentProgress = -1;
    private float rightProgress = -1;

    public PageContainer(Context context) {
        this(context, null);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("‹");
        previous.setTag("previousPage");
        previous.setOnClickListener(v -> {
            // Taps before setListener are ignored, since the listener starts as null.
            if (listener != null) {
                listener.onPrevSelected();
            }
        });
        grid = new GridLayout(context);
        // Four columns, half of a PAGE_SIZE of 8, so a full page fills two rows.
        grid.setColumnCount(Section.PAGE_SIZE / 2);
        Button next = new Button(context);
        next.setText("›");
        next.setTag("nextPage");
        next.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNextSelected();
            }
        });
        addView(previous);
        // A width of 0 with a weight of 1 gives the grid all the width the two buttons leave.
        addView(grid, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(next);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /** Shows the current section's page; the pages beside it are where previous and next go. */
    public void showPages(boolean scroll, int leftTab, int leftItem, Section leftSection, int currentTab, int currentItem,
                          Section centreSection, int rightTab, int rightItem, Section rightSection) {
        // Old cells are removed first, so a null centre section leaves the grid empty.
        grid.removeAllViews();
        if (centreSection == null) {
            return;
        }
        int index = 0;
        // itemsOf gives an empty list for a page out of range, which also leaves the grid empty.
        for (Object item : centreSection.itemsOf(currentItem)) {
            TextView cell = new TextView(getContext());
            cell.setText(label(item));
            cell.setPadding(16, 16, 16, 16);
            // The index is copied into a final local for the lambda, so each cell keeps its own
            // position, 0 to 7 on a full page.
            int position = index++;
            cell.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onItemTapped(centreSection, currentItem, position, item);
                }
            });
            grid.addView(cell);
        }
    }

    private static String label(Object item) {
        if (item instanceof CollectionEntry) {
            CollectionEntry entry = (CollectionEntry) item;
            // The header shows a heart. Any other entry shows its item's open id, so a non-header
            // entry needs a non-null item.
            return entry.header ? "♥" : entry.item.openId.getValue();
        }
        if (item instanceof RecommendedPackage) {
            return ((RecommendedPackage) item).guid;
        }
        if (item instanceof CategoryPresets) {
            return ((CategoryPresets) item).guid;
        }
        // Unicode emoji strings fall through to this line and show as themselves. A null item
        // shows as "null".
        return String.valueOf(item);
    }

    public void setLeftProgress(float progress) {
        leftProgress = progress;
    }

    public void setCurrentProgress(float progress) {
        currentProgress = progress;
    }

    public void setRightProgress(float progress) {
        rightProgress = progress;
    }

    /**
     * Has the same effect as calling the three single setters in turn.
     */
    public void setProgress(float left, float current, float right) {
        leftProgress = left;
        currentProgress = current;
        rightProgress = right;
    }

    /** The current page's items, as shown. */
    public View getItemView(int index) {
        // The index is a position on the current page. The result is null outside the cells the
        // grid holds.
        return grid.getChildAt(index);
    }
}
