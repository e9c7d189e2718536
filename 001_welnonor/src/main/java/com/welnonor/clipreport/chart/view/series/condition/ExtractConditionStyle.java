/*
 * Picks the condition style for one data row and one target kind (series, point, mark or inner
 * mark) from a StyleStore keyed first by row index and then by category. Each public method only
 * supplies its category's value to exec.
 */
package com.welnonor.clipreport.chart.view.series.condition;

import com.welnonor.clipreport.base.controls.charts.prop.condition.ConditionStyleCategory;

public class ExtractConditionStyle {
    public StyleStore series(StyleStore styleStore, int rowIndex) {
        int category = ConditionStyleCategory.Series.getValue();
        return exec(styleStore, rowIndex, category);
    }

    public StyleStore point(StyleStore styleStore, int rowIndex) {
        int category = ConditionStyleCategory.Point.getValue();
        return exec(styleStore, rowIndex, category);
    }

    public StyleStore mark(StyleStore styleStore, int rowIndex) {
        int category = ConditionStyleCategory.Mark.getValue();
        return exec(styleStore, rowIndex, category);
    }

    public StyleStore innerMark(StyleStore styleStore, int rowIndex) {
        int category = ConditionStyleCategory.InnerMark.getValue();
        return exec(styleStore, rowIndex, category);
    }

    /**
     * Returns null when the row index is absent or the row has no entry for the category. For
     * example, a row styled only for Mark yields null from series(), and ApplyConditionStyle then
     * changes nothing.
     */
    private StyleStore exec(StyleStore styleStore, int rowIndex, int category) {
        if(styleStore.containsKey(rowIndex)) {
            StyleStore styleStoreByRowIndex = styleStore.get(rowIndex);
            if(styleStoreByRowIndex.containsKey(category)) {
                return styleStoreByRowIndex.get(category);
            }
        } else {
            return null;
        }
        return null;
    }
}
