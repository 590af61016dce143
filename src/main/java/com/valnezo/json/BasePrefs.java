package com.valnezo.json;

/** A store over preferences of type P. */
public class BasePrefs<P> {
    /**
     * Held as given; getPrefs returns this same object.
     */
    private final P prefs;

    public BasePrefs(P prefs) {
        this.prefs = prefs;
    }

    public P getPrefs() {
        return prefs;
    }
}
