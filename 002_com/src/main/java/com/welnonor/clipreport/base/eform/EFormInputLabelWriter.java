/*
 * Serializes an input-label e-form control the same way as the camera writer: header, shared base,
 * the common e-form properties, seven text-layout properties, and then the shared extras. The
 * method is static and stateless, and it writes every property unconditionally.
 */
package com.welnonor.clipreport.base.eform;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.eform.ControlEFormInputLabel;

import java.io.IOException;

public final class EFormInputLabelWriter
{
	public static void write(ChartPropWriter writer, ControlEFormInputLabel val) throws IOException
	{
		// 28 is the count of direct property writes below (21 common plus 7 label-specific), with
		// 5 added, so it has to stay in step with those lines.
		writer.writeHeader(val.getObjectID(), 28 + 5, 3);
		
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
		// Unlike the camera and sign writers, this one writes no 30018 text property, so its
		// common block has 21 writes rather than 22.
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
		
		writer.writeBooleanProp(30051, val.isAutoFont());
		writer.writeIntProp(30052, val.getLinesSpace());
		writer.writeBooleanProp(30053, val.isWordBreak());
		writer.writeIntProp(30054, val.getLettersSpace());
		writer.writeIntProp(30055, val.getMaxLength());
		writer.writePlainStringProp(30056, val.getHorizontalAlign());
		writer.writePlainStringProp(30057, val.getVerticalAlign());
		
		SQLParameterCodec.writeControlExtras(writer, val);
	}
}
