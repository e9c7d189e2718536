/*
 * Builds a document image-input control from a form image-input definition. The build method
 * creates the DocumentInputImage, sets its rectangle from the form position (which conditional
 * styles may override), then fills its style keys and a DocumentInstance that holds the image and
 * the input settings. The image source is either a bound field value or a fixed URL. When that
 * source is non-empty, it is read from an HTTP URL or a local file and replaced by its Base64
 * text, or left unchanged if it cannot be read. Each primary name is checked against, and then
 * recorded in, a JSON map that the context shares across builds.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputImage;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only the context and style manager; per-control data lives in the arguments of each build
 * call.
 */
public class ControlInputImageBuilder
{
	private Context context;
	private StyleManager styleManager;

	public ControlInputImageBuilder(Context context,StyleManager styleManager)
	{
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe()
	{

	}

	/**
	 * The rectangle is set before the style step, and the style step is what attaches the instance
	 * to the subsection buffer.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlInputImage formControlInputImage, int groupPageIndex, ConditionCheckData condCheckList)
	{
		DocumentInputImage documentInputImage = new DocumentInputImage();
		documentInputImage.setParentSubSection(subSectionBuffer.getDocSubSection());

		setRect(documentInputImage,formControlInputImage,condCheckList);
		setStyle(subSectionBuffer, documentInputImage, formControlInputImage, condCheckList);

		return documentInputImage;
	}

	private void setStyle(SubSectionKeepBuffer subSectionBuffer, DocumentInputImage documentInputImage, FormControlInputImage formControlInputImage, ConditionCheckData condCheckList)
	{
		String primaryName;
		// This context-wide map holds the primary names already given out; it is read by the
		// uniqueness loop below and written at the end of this method.
		JSONObject docInputTempName = context.getDocInputTempName();
		//공통속성
		documentInputImage.setControlName(formControlInputImage.getControlName());

		documentInputImage.setShapeStyleKey(formControlInputImage.getShapeStyleKey());
		
		int styleKey = formControlInputImage.getBackgroundStyleKey();
		// The conditional style list, evaluated against the current condition data, may replace
		// the form's background key; the result is what the control stores.
		styleKey = StyleKeySetter.setBackStyleKey(styleKey, formControlInputImage.getConditionalStyleList(), condCheckList, styleManager);
		documentInputImage.setBackgroundStyleKey(styleKey);
		
		styleKey = formControlInputImage.getOutterlineStyleKey();
		styleKey = StyleKeySetter.setLineStyleKey(styleKey, formControlInputImage.getConditionalStyleList(), condCheckList, styleManager);
		documentInputImage.setOutterlineStyleKey(styleKey);

		documentInputImage.setVisibleOptionStyleKey(formControlInputImage.getVisibleOptionStyleKey());

		int transparencyRate = formControlInputImage.getTransparencyRate();
		transparencyRate = StyleKeySetter.setTransparencyRate(transparencyRate, formControlInputImage.getConditionalStyleList(), condCheckList, styleManager);
		documentInputImage.setTransparencyRate(transparencyRate);
		
		// pick a primary name that is not yet used in the document
		int tempSeq = formControlInputImage.getCreateNumber();
		// The primary name is the form name, an underscore and a create number, for example "img"
		// with number 3 gives "img_3".
		primaryName = formControlInputImage.getName() +"_"+tempSeq;

		// A new create number is drawn while the name is already in the map; the last number drawn
		// stays in tempSeq for the id suffix further down.
		while(docInputTempName.get(primaryName) != null)
		{
			tempSeq = formControlInputImage.getCreateNumber();
			primaryName = formControlInputImage.getName() +"_"+tempSeq;
		}
		documentInputImage.setPrimaryName(primaryName);
		
		DocumentInstance inputImageInstance = new DocumentInstance();

		String fieldName = "";
		String url = "";
		// A bound field takes precedence over a fixed URL; fieldName stays empty when no field is
		// bound.
		if(formControlInputImage.getImageURLField() != null)
		{
			url = context.getFieldValue(formControlInputImage.getImageURLField());
			fieldName = context.getRecordSetViewManager().getFieldName(formControlInputImage.getImageURLField());
		}
		else if( formControlInputImage.getImageURL().trim().length() > 0)
		{
			url = formControlInputImage.getImageURL().trim();
		}

		// An empty URL skips loading, so the instance gets the empty string as its image value.
		if(url.length() > 0)
		{
			// On success url now holds the Base64 text of the image bytes; otherwise it keeps the
			// original path or URL.
			url = getImageFileBase64(url);
		}

		inputImageInstance.setValue("image", url);
		inputImageInstance.put("imageDrawMethod", formControlInputImage.getImageDrawMethod().getValue());
		inputImageInstance.put("horizontalAlignment", formControlInputImage.getHorizontalAlignment().getValue());
		inputImageInstance.put("verticalAlignment", formControlInputImage.getVerticalAlignment().getValue());
		inputImageInstance.put("imgRate", formControlInputImage.getRate());
		inputImageInstance.setValue("type", "image");
		// fName is written only when the engine property enables form field names, and a null
		// field name is stored as an empty string.
		if(context.getConfig().getEngineBaseProperties().isUseEformFieldName()){
			inputImageInstance.setValue("fName", fieldName == null?"":fieldName);
		}

		int ricount = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfoCount();
		// The report name comes from the most recently added report info, the one at index count -
		// 1.
		String reportID = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfo(ricount - 1).getReportID();
		inputImageInstance.setValue("rName", reportID);

		String inputID = formControlInputImage.getInputID();
		// With repeat-key increase on, the id gets the same suffix as the primary name, for
		// example "in1" with tempSeq 3 becomes "in1_3".
		if(formControlInputImage.isRepeatKeyIncrease())
			inputID += "_"+tempSeq;

		inputImageInstance.setValue("id", inputID);
		inputImageInstance.put("repeatSync", formControlInputImage.isRepeatSync());
		inputImageInstance.setValue("repeatSyncName", formControlInputImage.getRepeatSyncName());

		// The form value is the default; a non-null conditional result of "true" or "1" in any
		// case gives "true", any other non-null result such as "YES" gives "false", and null keeps
		// the default.
		String isNecessaryCheck = Boolean.toString(formControlInputImage.isNecessaryCheck());
		FormConditionalStyle condStNecessaryCheck = formControlInputImage.getConditionalStyleList().find(20003);
		if(condStNecessaryCheck != null)
		{
			String nceVal = ConditionStyleRun.run(condStNecessaryCheck, condCheckList);
			if(nceVal != null)
			{
				if( nceVal.compareToIgnoreCase("true") == 0 || nceVal.compareToIgnoreCase("1") == 0 )
					isNecessaryCheck = "true";
				else
					isNecessaryCheck = "false";
			}
		}	
		inputImageInstance.setValue("isNecessaryCheck", isNecessaryCheck);
		inputImageInstance.setValue("necessaryMessage", formControlInputImage.getNecessaryName());
		
		// The same true/1 rule decides enablement, which is stored inverted under "disable".
		boolean inputEnable = formControlInputImage.isInputEnable();
		FormConditionalStyle condStInputEnable = formControlInputImage.getConditionalStyleList().find(20011);
		if(condStInputEnable != null)
		{
			String enable = ConditionStyleRun.run(condStInputEnable, condCheckList);
			if(enable != null)
			{
				if( enable.compareToIgnoreCase("true") == 0 || enable.compareToIgnoreCase("1") == 0 )
					inputEnable = true;
				else
					inputEnable = false;
			}
		}
		inputImageInstance.put("disable", !inputEnable);
		
		// The same true/1 rule decides visibility.
		boolean inPutVisible = formControlInputImage.isInputVisible();
		FormConditionalStyle condStInputVisible = formControlInputImage.getConditionalStyleList().find(20010);
		if(condStInputVisible != null)
		{
			String value = ConditionStyleRun.run(condStInputVisible, condCheckList);
			if(value != null)
			{
				if( value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0 )
					inPutVisible = true;
				else
					inPutVisible = false;
			}
		}
		inputImageInstance.put("visible", inPutVisible);
		
		subSectionBuffer.addInstanceList(inputImageInstance);

		// Only controls with a non-zero input order also go into the buffer's index list, carrying
		// that order in the instance.
		if(formControlInputImage.getInputOrder()!=0)
		{
			inputImageInstance.put("inputOrder",formControlInputImage.getInputOrder());
			subSectionBuffer.addIndexInstanceList(inputImageInstance);
		}

		documentInputImage.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formControlInputImage.getAccessibility(), "Image Control"));
		StyleVisibleOption visibleOptionStyle = styleManager.forOuputOption().getStyle(formControlInputImage.getVisibleOptionStyleKey());
		
		// isToView is written only when the visible-option key resolves to a style in the manager.
		if(visibleOptionStyle != null)
		{
			inputImageInstance.put("isToView", visibleOptionStyle.isToView());
		}		
		// Recording the name here makes any later build that produces the same name draw another
		// create number.
		docInputTempName.put(primaryName, "1");
		documentInputImage.setInstance(inputImageInstance);
	}

	private void setRect(DocumentInputImage inputImage,FormControlInputImage formControlInputImage,	ConditionCheckData condCheckList)
	{
		int x1 = formControlInputImage.getX1();
		int y1 = formControlInputImage.getY1();

		int width = formControlInputImage.getWidth();
		int height = formControlInputImage.getHeight();

		// Only x and y can be overridden, by parsing the conditional result as an integer; a
		// non-numeric result makes Integer.parseInt throw NumberFormatException.
		FormConditionalStyle condSt = formControlInputImage.getConditionalStyleList().find(5850);
		String value = ConditionStyleRun.run(condSt, condCheckList);
		if (value != null) {
			x1 = Integer.parseInt(value);
		}
		condSt = formControlInputImage.getConditionalStyleList().find(5900);
		value = ConditionStyleRun.run(condSt, condCheckList);
		if (value != null) {
			y1 = Integer.parseInt(value);
		}

		// Width and height always come from the form, so x1 overridden to "100" with width 50
		// gives a horizontal span from 100 to 150.
		inputImage.getRect().set(x1, y1, x1 + width, y1 + height);
	}

	/**
	 * Returns the Base64 text of the bytes behind imageUrl, or imageUrl itself when no stream
	 * could be opened or reading failed.
	 */
	private String getImageFileBase64(String imageUrl)
	{
		InputStream inputStream = null;
		Log log = context.getLog();

		// Strings recognised as URLs are fetched through HttpConnection; anything else is treated
		// as a file path, and a missing file leaves the stream null.
		if(HttpConnection.isUrl(imageUrl)) {
			inputStream = HttpConnection.getStream(imageUrl,log);
		} else {
			File file = new File(imageUrl);
			if(file.exists()) {
				try {
					inputStream = new FileInputStream(file);
				} catch (FileNotFoundException e) {
					if(log != null)
						log.debug("Input Image URL NotFound!!",e);
				}
			}
		}

		if(inputStream != null) {
			ByteArrayOutputStream output = null;
			try {
				output = new ByteArrayOutputStream(4096);
				byte[] buf = new byte[4096];
				int nread = 0; 
				// Copies the stream in 4096-byte chunks until read returns -1.
				while( (nread=inputStream.read(buf)) != -1 )
					output.write(buf, 0, nread);
			} catch(IOException e) {
				log.debug("Input Image URL Load Error!!",e);
				// Clearing output makes the finally block skip encoding, so a failed read returns
				// the original string rather than partial bytes.
				output = null;
			} finally {
				// The stream is closed whether reading succeeded or not, and encoding happens only
				// after the close attempt.
				if(inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						log.debug("Input Image URL File Close Error!!",e);
					}
				}

				if(output != null) {
					byte[] byteArray = output.toByteArray();

					if(byteArray != null) {
						imageUrl = Base64.encodeBase64String(byteArray);
					}
				}
			}
		}
		
		return imageUrl;
	}
}
