/*
 * Stacks a tab bar, a PageContainer and a page indicator vertically. Navigation is left to a
 * StoreKeyboardController, which is created last and started once the keyboard is attached. Tab
 * taps reach the controller through a background task. Item taps are handled here by section kind:
 * unicode emojis are typed into the store's edit view, a recommend page passes its package index
 * to the controller, and a collected entry is sent as a GIF image or a sticker.
 */
package com.valnezo.store.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.sdk.model.DTImage;
import com.valnezo.store.StoreManager;
import com.valnezo.store.model.entity.store.CategoryPresets;
import com.valnezo.store.ui.data.CollectionEntry;
import com.valnezo.store.ui.data.Section;
import com.valnezo.store.ui.view.pager.PageContainer;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;

import java.util.ArrayList;

/**
 * The sticker keyboard: a bar of tabs, the current page and its indicator. A tapped unicode emoji goes into the
 * bound edit view; a tapped collected sticker or GIF goes to the send listener.
 */
public class DTStoreKeyboard extends LinearLayout {

    /** The tabs: recommend while shown, unicode emoji, collection, then the user's packages. */
    public class TabBar extends LinearLayout {
        /**
         * Kept so that setShopNew can rebuild the tabs with the last packages and recommend flag.
         */
        private boolean shopNew;
        private boolean recommendShown;
        private ArrayList<CategoryPresets> packages = new ArrayList<>();

        TabBar(Context context) {
            super(context);
        }

        /**
         * Rebuilds every tab from scratch. The given list is stored as it is, not copied.
         */
        public void setPackages(boolean recommendShown, ArrayList<CategoryPresets> packages) {
            this.recommendShown = recommendShown;
            this.packages = packages;
            removeAllViews();
            if (recommendShown) {
                // The recommend tab's label gains a dot while the shop has something new.
                addTab(-3, shopNew ? "★•" : "★");
            }
            addTab(-2, "☺");
            addTab(-1, "♥");
            for (int i = 0; i < packages.size(); i++) {
                addTab(i, packages.get(i).guid);
            }
        }

        private void addTab(int tab, String label) {
            Button button = new Button(getContext());
            button.setText(label);
            // The tag "tab:" plus the id, for example "tab:-3", lets setSelected find each tab's
            // button.
            button.setTag("tab:" + tab);
            // The tap is posted through TaskDispatcher.postBackground rather than handled inside
            // the click.
            button.setOnClickListener(v -> TaskDispatcher.postBackground(() -> controller.onTabSelected(tab)));
            addView(button);
        }

        public void setSelected(int tab) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(("tab:" + tab).equals(getChildAt(i).getTag()));
            }
        }

        void setShopNew(boolean isNew) {
            shopNew = isNew;
            setPackages(recommendShown, packages);
        }
    }

    /** "page / pages" of the current tab. */
    public class PageIndicator extends TextView {
        private int pageCount;

        PageIndicator(Context context) {
            super(context);
        }

        public void setPageCount(int count) {
            pageCount = count;
        }

        public void setCurrentPage(int page) {
            // Pages count from 0 but are shown from 1, so page 2 of 5 reads "3 / 5". setPageCount
            // must come first, or the total shows 0.
            setText((page + 1) + " / " + pageCount);
        }
    }

    public final TabBar tabBar;
    public final PageContainer pageContainer;
    public final PageIndicator pageIndicator;
    final StoreKeyboardController controller;

    public DTStoreKeyboard(FragmentActivity activity) {
        this(activity, null);
    }

    public DTStoreKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new TabBar(context);
        pageContainer = new PageContainer(context);
        pageIndicator = new PageIndicator(context);
        addView(tabBar);
        addView(pageContainer);
        addView(pageIndicator);
        pageContainer.setItemListener(this::onItemTapped);
        controller = new StoreKeyboardController(this, context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs each time the keyboard is attached to a window, including each reattach.
        controller.attachKeyboard();
    }

    /** Shows the indicator only while the tab has more than one page. */
    public void refreshIndicator() {
        // Reads the count last given to setPageCount. With one page or none, the indicator is
        // hidden with GONE and frees its space.
        pageIndicator.setVisibility(pageIndicator.pageCount > 1 ? View.VISIBLE : View.GONE);
    }

    public void setShopNew(boolean isNew) {
        tabBar.setShopNew(isNew);
    }

    private void onItemTapped(Section section, int page, int index, Object item) {
        DTStoreSendMessageListener listener = StoreManager.getSendMessageListener();
        if (section.kind == Section.Kind.UNICODE_EMOJI) {
            DTStoreEditView editView = StoreManager.getEditView();
            if (editView != null) {
                Editable text = editView.getText();
                // Inserts at the cursor. A selection start of -1, meaning there is no cursor, is
                // clamped to 0.
                text.insert(Math.max(0, editView.getSelectionStart()), (String) item);
            }
        } else if (section.kind == Section.Kind.RECOMMEND) {
            // Each recommend page holds one item, so its packageIndex names the package. Extras
            // pages hold null and do nothing.
            Integer packageIndex = section.pages.get(page).packageIndex;
            if (packageIndex != null) {
                controller.onItemClicked(Section.Kind.RECOMMEND, packageIndex);
            }
        } else if (section.kind == Section.Kind.COLLECTION && listener != null && !((CollectionEntry) item).header) {
            CollectionEntry entry = (CollectionEntry) item;
            String id = entry.item.openId.getValue();
            if ("gif".equals(entry.item.type)) {
                // The GIF URL is the API base plus /images/<id>.gif, with an empty string and two
                // zeros for the remaining arguments.
                listener.onSendDTImage(new DTImage(StoreManager.getApiHandler().getBaseUrl() + "/images/" + id + ".gif", "", id, 0, 0));
            } else {
                // A sticker's text is its id in brackets, so id abc gives "[abc]".
                listener.onSendSticker(new DTStoreSticker(id, "[" + id + "]"));
            }
        }
    }
}
