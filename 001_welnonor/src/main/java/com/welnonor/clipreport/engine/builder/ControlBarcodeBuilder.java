/*
 * Turns a barcode control from the form into a DocumentBarcode for the current sub-section.
 * buildBarcode fills in the rectangle and style keys, which conditional styles evaluated against
 * the check data may change. It then decides whether the text comes from the field value now or is
 * deferred as a page field queued in the sub-section buffer. Symbology, font and QR settings are
 * copied unchanged, followed by accessibility and braille text. The builder keeps no per-call
 * state, so one instance can build barcodes one after another.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.PageFieldText;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlBarcode;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlBarcodeBuilder
{
	  private Context context;
	  private StyleManager styleManager;
	
	  public ControlBarcodeBuilder(Context context, StyleManager styleManager)
	  {
	    this.context = context;
	    this.styleManager = styleManager;
	  }
	
	  public void deleteMe() {}
	
	  /**
	   * Each barcode gets a freshly generated UUID as its image file path, so separate barcodes do
	   * not share a path.
	   */
	  public DocumentControl buildBarcode(SubSectionKeepBuffer subSectionBuffer, FormControlBarcode barcode, int pageIndex, ConditionCheckData checkData)
	  {
	    DocumentBarcode documentBarcode = new DocumentBarcode();
	    documentBarcode.setImageFilePath(GeneratorUUIDUtils.toStringUUID());
	    documentBarcode.setParentSubSection(subSectionBuffer.getDocSubSection());
	    setRect(documentBarcode, barcode, checkData);
	    setStyle(documentBarcode, barcode, checkData);
	    // The field's current value is read only when the field is not a deferred page field.
	    if (previewPageCheckControl(this.context, subSectionBuffer, documentBarcode, barcode.getField(), pageIndex))
	    {
	    	
	      String sValue = this.context.getFieldValue(barcode.getField());
	      if (sValue != null) {
	        // A value containing "@pn@" is also queued as a PageFieldText with index 1 and marked
	        // as a page formula. "@tn@", "@pc@" or "@tc@" only mark it as a page formula. A null
	        // value leaves the text unset.
	        if (sValue.indexOf("@pn@") > -1)
	        {
	          subSectionBuffer.addTemporaryStorage(documentBarcode, new PageFieldText(documentBarcode, pageIndex, null, 1));
	          documentBarcode.setPageFormula(true);
	        }
	        
	        if ((sValue.indexOf("@tn@") > -1) || (sValue.indexOf("@pc@") > -1) || (sValue.indexOf("@tc@") > -1)) {
	          documentBarcode.setPageFormula(true);
	        }
	        
	        documentBarcode.setText(sValue);
	      }
	    }
	    setBarcodeInfo(documentBarcode, barcode);
	    
	    documentBarcode.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(this.context, barcode.getAccessibility(), ""));
	    

	    documentBarcode.getBrailleControl().setBrailleType(barcode.getBrailleType());
	    // Only the Text and Field description types set alternative text; any other type leaves it
	    // untouched here.
	    switch (barcode.getBrailleDescriptionType())
	    {
	    case Text: 
	      documentBarcode.getBrailleControl().setBrailleAlternativeText(barcode.getBrailleDescriptionText());
	      break;
	    case Field: 
	      String descriptionValue = this.context.getFieldValue(barcode.getBrailleDescriptionField());
	      documentBarcode.getBrailleControl().setBrailleAlternativeText(descriptionValue);
	    }
	    
	    
	    return documentBarcode;
	  }
	
	
	  /**
	   * Returns false when the referenced field is a GlobalSpecial page field, telling the caller
	   * not to read its value now. Indices 0, 8, 1 and 9 queue a PageFieldText in the buffer to be
	   * filled later. Indices 2 and 10 only set the page-count or total-page-count flag. Any other
	   * field, including other GlobalSpecial indices, returns true.
	   */
	  private static boolean previewPageCheckControl(Context context, SubSectionKeepBuffer subSectionBuffer, DocumentBarcode control, FormReferenceField refField, int pageIndex)
	  {
	    if (refField.getType() == FormFieldType.GlobalSpecial) {
	      switch (refField.getIndex())
	      {
	      case 0: 
	        control.setPageCount(true);
	        subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, refField.getIndex()));
	        return false;
	      case 2: 
	        control.setPageCount(true);
	        return false;
	      case 8: 
	        control.setTotalPageCount(true);
	        subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, refField.getIndex()));
	        return false;
	      case 10: 
	        control.setTotalPageCount(true);
	        return false;
	      case 1: 
	      case 9: 
	        subSectionBuffer.addTemporaryStorage(control, new PageFieldText(control, pageIndex, null, refField.getIndex()));
	        return false;
	      }
	      return true;
	    }
	    return true;
	  }
	
	  /**
	   * Width and height always come from the form, so a conditional position override moves the
	   * barcode without resizing it. Example: x1 10, width 50 and the value "30.9" from the style
	   * found under 5850 give a rectangle from 30 to 80, because the double is truncated toward
	   * zero.
	   */
	  private void setRect(DocumentControl documentControl, FormControlBarcode barcode, ConditionCheckData checkData)
	  {
	    int x1 = barcode.getX1();
	    int y1 = barcode.getY1();
	    int width = barcode.getWidth();
	    int height = barcode.getHeight();
	    
	    FormConditionalStyle conditionalStyleX1 = barcode.getConditionalStyleList().find(5850);
	    String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
	    if (valueX1 != null) {
	      // A non-numeric override is ignored and the form's coordinate is kept; the same holds
	      // for y1 below.
	      try
	      {
	        x1 = (int)Double.parseDouble(valueX1);
	      }
	      catch (NumberFormatException e) {}
	    }
	    
	    FormConditionalStyle conditionalStyleY1 = barcode.getConditionalStyleList().find(5900);
	    String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
	    if (valueY1 != null) {
	      try
	      {
	        y1 = (int)Double.parseDouble(valueY1);
	      }
	      catch (NumberFormatException e) {}
	    }
	    
	    documentControl.getRect().set(x1, y1, x1 + width, y1 + height);
	  }
	
	  /**
	   * Background and outline keys go through StyleKeySetter, which may substitute a key from the
	   * conditional styles. Shape and visible-option keys are copied as they are.
	   */
	  private void setStyle(DocumentBarcode documentBarcode, FormControlBarcode barcode, ConditionCheckData checkData)
	  {
	    documentBarcode.setShapeStyleKey(barcode.getShapeStyleKey());

	    int backStyleKey = StyleKeySetter.setBackStyleKey(barcode.getBackgroundStyleKey(), barcode.getConditionalStyleList(), checkData, this.styleManager);
	    documentBarcode.setBackgroundStyleKey(backStyleKey);
	    
	    int lineStyleKey = StyleKeySetter.setLineStyleKey(barcode.getOutterlineStyleKey(), barcode.getConditionalStyleList(), checkData, this.styleManager);
	    documentBarcode.setOutterlineStyleKey(lineStyleKey);
	    
	    documentBarcode.setVisibleOptionStyleKey(barcode.getVisibleOptionStyleKey());
	  }
	
	  private void setBarcodeInfo(DocumentBarcode documentBarcode, FormControlBarcode barcode)
	  {
	    documentBarcode.setBarcodeSymbology(barcode.getBarcodeSymbology());
	    documentBarcode.setBarcodeAngle(barcode.getBarcodeAngle());
	    documentBarcode.setBarcodeColor(barcode.getBarcodeColor());
	    documentBarcode.setFontName(barcode.getFontName());
	    documentBarcode.setFontSize(barcode.getFontSize());
	    documentBarcode.setWideRatio(barcode.getWideRatio());

	    documentBarcode.setFontBold(barcode.isFontBold());
	    documentBarcode.setOptResolution(barcode.isOptResolution());
	    documentBarcode.setShowText(barcode.isShowText());
	    documentBarcode.setQRCodeErrorCorrectionLevel(barcode.getQRCodeErrorCorrectionLevel());
	    
	    documentBarcode.setEncoding(barcode.getEncoding());
	  }
}
