/*
 * Base for chart property objects that builds children by numeric ID through
 * ChartPropObjectFactory.
 */
package com.welnonor.clipreport.base.controls.charts.prop.common;

import com.welnonor.clipreport.base.RexObject;

public class ChartPropBase extends RexObject
{
    protected ChartPropBase()
    {
    }

    protected RexObject createChartObject(int objectID)
    {
        return ChartPropObjectFactory.create(objectID);
    }
}
