/*
 * Carries summary data for an e-form: a key string, per-report page counts and report names kept
 * in two lists filled by separate add calls, and a total page count. The total is set on its own
 * rather than summed from the list. The list getters build and return new arrays on each call, so
 * callers cannot change the stored lists through them.
 */
package com.welnonor.clipreport.server.service.eform;

import java.util.ArrayList;

public class EFormInfo {
    private String eFormKey = "";
    /**
     * This list stays index-aligned with reportNameList only if callers add a page count and a
     * report name for each report in the same order.
     */
    private ArrayList<Integer> pageCountList = new ArrayList<Integer>();
    private ArrayList<String>  reportNameList = new ArrayList<String>();
    private int              totalPageCount = 0;
    public String getEFormKey() {
        return eFormKey;
    }
    public void setEFormKey(String eFormKey) {
        this.eFormKey = eFormKey;
    }
    
    public int[] getPageCountList() {
        int[] dumpPageCountList = new int[pageCountList.size()];
            for ( int i = 0 ; i < pageCountList.size();i++) 
            {
                dumpPageCountList[i] = pageCountList.get(i);
            }
        return dumpPageCountList;
    }
    public void addPageCountList(int pageCount) 
    {
        this.pageCountList.add(pageCount);
    }
    
    public String[] getReportNameList() {
        String[] dumpReportNameList = new String[reportNameList.size()];
            for ( int i = 0 ; i < reportNameList.size();i++) 
            {
                dumpReportNameList[i] = reportNameList.get(i);
            }
        return dumpReportNameList;
    }
    
    public void addReportNameList(String reportName) {
        this.reportNameList.add(reportName);
    }
    
    public int getTotalPageCount() {
        return totalPageCount;
    }
    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }
    
    
    
}
