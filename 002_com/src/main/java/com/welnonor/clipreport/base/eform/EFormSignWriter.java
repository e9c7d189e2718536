/*
 * Serializes a signature e-form control: header, shared base, the same common e-form properties
 * the camera writer emits (width 6150, height 4900 and ids 30002 to 30033), two signature-specific
 * integers, and then the shared extras.
 */
package com.welnonor.clipreport.base.eform;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.eform.ControlSign;

import java.io.IOException;

public final class EFormSignWriter
{
	public static void write(ChartPropWriter writer, ControlSign val) throws IOException
	{
		// 24 counts the direct writes below, 22 common plus 2 sign-specific ones. The added 5 and
		// the trailing 3 are the same as in the other e-form writers.
		writer.writeHeader(val.getObjectID(), 24 + 5, 3);
		
		SQLParameterCodec.writeControlBase(writer, val);
		
		writer.writeIntProp(6150, val.getWidth());
		writer.writeIntProp(4900, val.getHeight());
		writer.writePlainStringProp(30002, val.getValue());
		writer.writePlainStringProp(30003, val.getDataField());
		writer.writePlainStringProp(30011, val.getFontName());
		writer.writeIntProp(30012, val.getFontSize());
		writer.writeBooleanProp(30013, val.isFontBold());
		writer.writeBooleanProp(30014, val.isFontItalic());
		writer.writeBooleanProp(30015, val.isFontStrike());
		writer.writeBooleanProp(30016, val.isFontUnderline());
		writer.writeIntProp(30017, val.getForeColor());
		writer.writePlainStringProp(30018, val.getText());
		writer.writeBooleanProp(30019, val.isTextVisible());
		writer.writeIntProp(30021, val.getBackgroundColor());
		writer.writeBooleanProp(30022, val.isBackgroundColorVisible());
		writer.writeIntProp(30023, val.getBorderWidth());
		writer.writeBooleanProp(30024, val.isBorderVisible());
		writer.writeIntProp(30025, val.getBorderColor());
		writer.writePlainStringProp(30026, val.getBorderDashStyle());
		writer.writeBooleanProp(30031, val.isRequiredInput());
		writer.writePlainStringProp(30032, val.getRequiredErrorMessage());
		writer.writeIntProp(30033, val.getInputControlOrder());
		
		// Pen width and popup expand rate are passed through as raw ints, with no range check
		// here.
		writer.writeIntProp(30034, val.getSignPenWidth());
		writer.writeIntProp(30035, val.getPopupExpandRate());
		
		SQLParameterCodec.writeControlExtras(writer, val);
	}
}
