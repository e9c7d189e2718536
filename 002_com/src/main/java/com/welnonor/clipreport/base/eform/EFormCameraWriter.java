/*
 * Serializes a camera e-form control into one property record through ChartPropWriter: a header,
 * the shared control base from SQLParameterCodec, the control's own id-tagged properties, and then
 * the shared extras. The class holds no state, and the single static write call does the whole job
 * in a fixed sequence with no conditionals.
 */
package com.welnonor.clipreport.base.eform;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.codec.data.SQLParameterCodec;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCamera;

import java.io.IOException;

public final class EFormCameraWriter
{
	public static void write(ChartPropWriter writer, ControlEFormCamera val) throws IOException
	{
		// The header's first count, 29, equals the number of property writes made directly in this
		// method (22 common ones plus 7 camera-specific ones), with 5 added on top. Adding or
		// removing a write below means changing 29 to match. A null val fails here with a
		// NullPointerException before anything is written, and an IOException from any later call
		// stops the method at that point.
		writer.writeHeader(val.getObjectID(), 29 + 5, 3);
		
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
		
		writer.writeBooleanProp(30041, val.isGalleryEnable());
		writer.writeBooleanProp(30042, val.isSaveOriginalCameraImage());
		writer.writePlainStringProp(30043, val.getDisplayMode());
		writer.writePlainStringProp(30044, val.getImageFileNameWhenSaving());
		writer.writePlainStringProp(30045, val.getImageFileFormatWhenSaving());
		writer.writePlainStringProp(30046, val.getImageSource());
		writer.writeBooleanProp(30047, val.isShowControlIconOnPrintSaveImage());
		
		SQLParameterCodec.writeControlExtras(writer, val);
	}
}
