/*
 * Base type for paragraph controls; setLevel here does nothing, and subclasses override it.
 */
package com.welnonor.clipreport.export.lib.hwp.objectlist.control;

import com.welnonor.clipreport.export.lib.hwp.HWPObject;

public class Control extends HWPObject {
    public void setLevel(int nLevel) {
    }
}
