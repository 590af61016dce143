// Stand-in for the beauty SDK (a renderer, not rebuilt): a colour filter, by its name.
package com.faceunity.beautycontrolview.entity;

public class Filter {
    private final String filterName;

    public Filter(String filterName) {
        this.filterName = filterName;
    }

    public String filterName() {
        return filterName;
    }
}
