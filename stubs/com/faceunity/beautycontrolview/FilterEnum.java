// Stand-in for the beauty SDK (a renderer, not rebuilt): the filters it offers, by type.
package com.faceunity.beautycontrolview;

import com.faceunity.beautycontrolview.entity.Filter;

import java.util.ArrayList;

public enum FilterEnum {
    ORIGIN("origin", 1),
    WARM("warm", 1),
    COOL("cool", 1),
    FRESH("fresh", 1),
    MONO("mono", 2);

    private final String filterName;
    private final int type;

    FilterEnum(String filterName, int type) {
        this.filterName = filterName;
        this.type = type;
    }

    public static ArrayList<Filter> getFiltersByType(int type) {
        ArrayList<Filter> filters = new ArrayList<>();
        for (FilterEnum filter : values()) {
            if (filter.type == type) {
                filters.add(new Filter(filter.filterName));
            }
        }
        return filters;
    }
}
