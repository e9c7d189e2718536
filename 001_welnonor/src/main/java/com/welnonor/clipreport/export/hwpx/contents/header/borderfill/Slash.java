/*
 * Immutable description of a slash mark: a type string and two flags, all set in the constructor.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill;

public class Slash {
    private String type;
    private boolean crooked;
    private boolean isCounter;

    public Slash(String type, boolean crooked, boolean isCounter) {
        this.type = type;
        this.crooked = crooked;
        this.isCounter = isCounter;
    }

    public String getType() {
        return type;
    }

    public boolean isCrooked() {
        return crooked;
    }

    public boolean isCounter() {
        return isCounter;
    }

    /**
     * Compares field by field; this instance's type must be non-null, and both flags must match
     * exactly.
     */
    public boolean equals(Slash slash) {
        if(type.equals(slash.type) == false) {
            return false;
        }
        if(crooked != slash.crooked) {
            return false;
        }
        if(isCounter != slash.isCounter) {
            return false;
        }

        return true;
    }
}
