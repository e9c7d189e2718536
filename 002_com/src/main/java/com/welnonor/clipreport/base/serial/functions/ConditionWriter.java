/*
 * Serializes a comparison condition as one header, the tested field reference and the operator,
 * then two operands, each written as a type plus both a text value and a field reference.
 */
package com.welnonor.clipreport.base.serial.functions;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.Condition;

import java.io.IOException;

public final class ConditionWriter {
    public static void write(ChartPropWriter context, Condition data) throws IOException {
        // The 8 covers the field, the operator and three properties for each of the two operands.
        context.writeHeader(data.getObjectID(), 8, 0);

        context.writeRefProp(3720, data.getConditionField());
        context.writeIntProp(3730, data.getCompareOperator().getValue());
        context.writeIntProp(3740, data.getCompareValue1Type().getValue());
        context.writePlainStringProp(3750, data.getCompareValue1Text());
        context.writeRefProp(3760, data.getCompareValue1Field());
        context.writeIntProp(3770, data.getCompareValue2Type().getValue());
        context.writePlainStringProp(3780, data.getCompareValue2Text());
        context.writeRefProp(3790, data.getCompareValue2Field());
    }
}
