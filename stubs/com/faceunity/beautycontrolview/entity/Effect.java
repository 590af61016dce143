// Stand-in for the beauty SDK (a renderer, not rebuilt): a prop effect, by its bundle name.
package com.faceunity.beautycontrolview.entity;

public class Effect {
    private final String bundleName;

    public Effect(String bundleName) {
        this.bundleName = bundleName;
    }

    public String bundleName() {
        return bundleName;
    }
}
