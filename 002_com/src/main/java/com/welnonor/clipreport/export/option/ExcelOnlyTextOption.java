/*
 * Holds a single page-section output method that defaults to None and can be set from the enum or
 * from an integer index.
 */
package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.ExcelOnlyTextOutputPageSectionMethod;

public class ExcelOnlyTextOption extends Option {

    private ExcelOnlyTextOutputPageSectionMethod outputPageSectionMethod = ExcelOnlyTextOutputPageSectionMethod.None;

    public ExcelOnlyTextOption() {
    }

    public ExcelOnlyTextOutputPageSectionMethod getOutputPageSectionMethod() {
        return outputPageSectionMethod;
    }

    public void setOutputPageSectionMethod(ExcelOnlyTextOutputPageSectionMethod outputPageSectionMethod) {
        this.outputPageSectionMethod = outputPageSectionMethod;
    }

    /**
     * 0 : None \n
     * 1: AtOnce \n
     * 2: RepeatAtEachPage \n
     *
     * @param index
     */
    public void setOutputPageSectionMethod(int index) {
        // Indexes other than 0, 1 and 2 match no case, so the current method is left unchanged;
        // for example, 5 after an earlier 1 keeps AtOnce.
        switch (index) {
            case 0:
                outputPageSectionMethod = ExcelOnlyTextOutputPageSectionMethod.None;
                break;
            case 1:
                outputPageSectionMethod = ExcelOnlyTextOutputPageSectionMethod.AtOnce;
                break;
            case 2:
                outputPageSectionMethod = ExcelOnlyTextOutputPageSectionMethod.RepeatAtEachPage;
                break;
        }

    }

}
