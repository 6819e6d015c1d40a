/*
 * Stand-in for the OPPO open capability service SDK (com.coloros.ocs.base.common), which no registry
 * serves: the app only keeps lists of Feature, so it is an opaque value (a named capability).
 */
package com.coloros.ocs.base.common;

public class Feature {
    private final String name;

    public Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Feature(" + name + ")";
    }
}
