/*
 * Turns page container navigation into selections. Previous and next read the controller's
 * neighbour fields at the moment they are called, and each selection is queued through
 * selectItemLater.
 */
package com.valnezo.store.widget;

import com.valnezo.store.ui.view.pager.PageContainer;

class TabNavigationListener implements PageContainer.Listener {

    final StoreKeyboardController owner;

    TabNavigationListener(StoreKeyboardController owner) {
        this.owner = owner;
    }

    @Override
    public void onPrevSelected() {
        owner.selectItemLater(owner.leftTab, owner.leftItem);
    }

    @Override
    public void onNextSelected() {
        owner.selectItemLater(owner.rightTab, owner.rightItem);
    }

    @Override
    public void onSelected(int tab, int item) {
        owner.selectItemLater(tab, item);
    }
}
