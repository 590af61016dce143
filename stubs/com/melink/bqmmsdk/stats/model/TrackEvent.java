// Stand-in for the emoji SDK's analytics (outside code): the actions it tracks.
package com.melink.bqmmsdk.stats.model;

public class TrackEvent {
    public enum Action {
        clickShopTab, clickTabAt
    }
}
