/*
 * Resolves built-in report fields by numeric index to display strings. Index 3 gives the print
 * timestamp, which is captured once at construction. Index 4 gives the current record's 1-based
 * number and index 5 the row count, both read from the current record set view of the given
 * manager. Indexes 0–2 and 6–10 are page fields: they are only reported to standard output and
 * yield an empty string, as does any other index.
 */
package com.welnonor.clipreport.engine.data;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpecialFieldManager {
    private RecordSetViewManager recordSetManager;
    /**
     * Formatted once, so every request for the print time during this manager's life returns the
     * same text.
     */
    private String printDateTime;
    
    public SpecialFieldManager(RecordSetViewManager manager) {
        recordSetManager = manager;
        initPrintDateTime();
    }

    private void initPrintDateTime() {
        // SimpleDateFormat uses the default time zone and locale, and HH is the 24-hour clock.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        printDateTime = dataFormat.format(new Date());
    }

    public void deleteMe() {
    }
    
    public String getValue(int fieldIndex) {
        // Starting from an empty string lets the int cases build their text by concatenation, and
        // any unmatched index returns empty.
        String value = "";
        switch (fieldIndex) {
            // page fields are not resolved here
            case 0:
            case 1:
            case 2:
                System.out.println("[[Error]] =============  System Field(page) ==============");
                break;
                
            // print date and time
            case 3:
                value = printDateTime;
                break;
                
            // current record number, 1-based
            case 4:
                int number = recordSetManager.getCurrentRecordSetView().getCurrentRecordNumber();
                // A negative position leaves the value empty; position 0 shows as "1".
                if(number>=0){
                    value += number + 1;
                }
                break;
                
            // total record count
            case 5:
                int count = recordSetManager.getCurrentRecordSetView().getRowCount();
                value += count;
                break;
                
            // total page fields are not resolved here
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            	System.out.println("[[Error]] =============  System Field(totalpage) ==============");
            	break;
        }
        return value;
    }
}
