/*
 * Counters the adders advance once per written control; resetZOrder restarts the z-order at 0
 * while IDs keep rising from their fixed start.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

public class ObjectIDZOrder {

    private int id;
    private int zorder;
    private final int START_OBJECT_ID = 1538801889;

    public ObjectIDZOrder() {
        this.id = START_OBJECT_ID;
        this.zorder = 0;
    }

    public int getID() {
        return id;
    }

    public int getZOrder() {
        return zorder;
    }

    public void increaseID() {
        id++;
    }

    public void increaseZOrder() {
        zorder++;
    }
    
    public void resetZOrder() {
        zorder = 0;
    }

}
