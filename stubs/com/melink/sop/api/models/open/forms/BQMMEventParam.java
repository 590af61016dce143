// Stand-in for the emoji SDK's analytics (outside code): an event's parameters.
package com.melink.sop.api.models.open.forms;

import java.util.LinkedHashMap;
import java.util.Map;

public class BQMMEventParam {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setIsNew(String isNew) {
        values.put("isNew", isNew);
    }

    public void setIndex(int index) {
        values.put("index", index);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
