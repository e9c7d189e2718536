/*
 * Holds an ordered, growable list of ReportKeyInfo entries, each pairing a report key with a
 * barcode flag.
 */
package com.welnonor.clipreport.server.service;

import java.util.ArrayList;

public class ReportKeyInfoList {
    private ArrayList<ReportKeyInfo> infoList = null;
    
    public ReportKeyInfoList() {
        infoList = new ArrayList<ReportKeyInfo>();
    }
    
    public void deleteMe() {
        infoList.clear();
    }
    
    public int getLength() {
        return infoList.size();
    }
    
    public ReportKeyInfo getReportKeyInfo(int index) {
        // An index outside 0 to getLength()-1 throws IndexOutOfBoundsException.
        return infoList.get(index);
    }
    
    /**
     * Always appends a new entry; adding an existing key again leaves both entries in the list.
     */
    public void setReportKeyInfo(String reportkey, boolean isBarcode) {
        ReportKeyInfo info = new ReportKeyInfo();
        info.setKey(reportkey);
        info.setBarcode(isBarcode);
        infoList.add(info);
    }
}
