/*
 * Guidelines split by drawing layer, one list for front and one for back.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import java.util.ArrayList;

public class GuidelineResult 
{
    public ArrayList<Guideline> front = new ArrayList<Guideline>(); 
    public ArrayList<Guideline> back = new ArrayList<Guideline>();
}
