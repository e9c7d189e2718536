/*
 * Builds the document object for an expandable form control: the control's type picks which
 * document class is created, and parameters from the form fill its properties. Parameter values
 * come from getParamValue, which uses the stored text or looks up a linked field in the context,
 * depending on the parameter's apply-value type. After creation, buildExpand links the object to
 * the subsection and sets its rectangle through getPoint, where a numeric conditional-style result
 * may replace the form's x1 or y1. The context is the only state kept between calls.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.common.util.SystemUtil;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.expand.DocumentCopyProtecter;
import com.welnonor.clipreport.document.control.expand.DocumentExpand;
import com.welnonor.clipreport.document.control.expand.DocumentExt2DBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentExtBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentExtVoicEye2DBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.expand.FormControlExpand;
import com.welnonor.clipreport.engine.form.control.expand.FormControlExt2DBarcode;
import com.welnonor.clipreport.engine.form.control.expand.FormControlMarkAnyVoiceEye;
import com.welnonor.clipreport.engine.form.control.expand.FormControlVoiceEye;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldWebParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlExpandBuilder {


	/**
	 * Used only to resolve field-linked parameter values in getParamValue.
	 */
	private Context context;

	public ControlExpandBuilder(Context context) {
		this.context = context;
	}

	public void deleteMe() {

	}

	/**
	 * Creation must come first because the subsection link and rectangle are set on whatever
	 * object the type switch returns.
	 */
	public DocumentControl buildExpand(SubSectionKeepBuffer subSectionBuffer, FormControlExpand control
			, int pageIndex
			, ConditionCheckData checkData
			) {

		DocumentExpand documentExpand = createExpandControl(subSectionBuffer, pageIndex,  control);

		documentExpand.setParentSubSection(subSectionBuffer.getDocSubSection());

		setRect(documentExpand, control, checkData);

		return documentExpand;

	}


	/**
	 * Dispatches on the form control's type; the types without parameters return a bare instance,
	 * while the others read the control's parameter list.
	 */
	private DocumentExpand createExpandControl(SubSectionKeepBuffer buffer, int pageIndex, FormControlExpand control) {

		switch(control.getType()) {

			case CopyProtecter:
				return new DocumentCopyProtecter();

			case Ext2DBarcode:
				return createDocumentExt2DBarcode(buffer, pageIndex, (FormControlExt2DBarcode)control);

			case ExtBarcode:
				return new DocumentExtBarcode();

			case VoiceEye:
				return createDocumentVoiceEye(buffer, pageIndex, (FormControlVoiceEye)control);

			case MarkAnyVoiceEye:
				return createDocumentMarkAnyVoiceEye(buffer, pageIndex, (FormControlMarkAnyVoiceEye)control);


			case VerifyBarcode:
				return createDocumentVerifyBarcode(buffer, pageIndex, control);

		}

		// Any type not listed in the switch yields null.
		return null;
	}


	/**
	 * Only a parameter named "url" in any letter case is read; if several match, the last one in
	 * the list wins.
	 */
	private DocumentVerifyBarcode createDocumentVerifyBarcode(SubSectionKeepBuffer buffer, int pageIndex, FormControlExpand control) {

		DocumentVerifyBarcode verifyBarcode = new DocumentVerifyBarcode();

		for(FormFieldWebParameter p : control.getParameterList()) {

			// Script-typed parameters are not skipped here, so a matching one sets the url to null
			// through getParamValue.
			if (p.getName().equalsIgnoreCase("url"))
				verifyBarcode.setUrl(getParamValue(p));

		}

		return verifyBarcode;

	}

	/**
	 * The "voiceye" parameter chooses between two document classes for the same form control.
	 */
	private DocumentExt2DBarcode createDocumentExt2DBarcode(SubSectionKeepBuffer buffer, int pageIndex, FormControlExt2DBarcode control) {

		 String voiceEye = control.getParameterValue("voiceye");

		// Only "true" in any letter case selects the voice variant; a missing parameter or any
		// other value gives the plain 2D barcode, since equalsIgnoreCase returns false for null.
		if ("true".equalsIgnoreCase(voiceEye)) {
			return createDocumentExtVoicEye2DBarcode(buffer, pageIndex, control);
		}

		return new DocumentExt2DBarcode();
	}

	/**
	 * Text parameters return their stored value, Field parameters return the context's value for
	 * the linked field type and index, and every other type, Script included, returns null.
	 */
	private String getParamValue(FormFieldWebParameter p) {

		if (p.getApplyValueType() == ApplyValueType.Text) {
			String originValue = p.getValue();
			return originValue;
		}
		else
		if (p.getApplyValueType() == ApplyValueType.Field ) {
			return context.getFieldValue(new FormReferenceField(p.getLinkFieldType(), p.getLinkFieldIndex()));
		}

		return null;
	}


	/**
	 * Reads four parameters by case-insensitive name; unmatched names are ignored and later
	 * duplicates overwrite earlier ones.
	 */
	private DocumentExtVoicEye2DBarcode createDocumentExtVoicEye2DBarcode(SubSectionKeepBuffer buffer, int pageIndex, FormControlExt2DBarcode control) {

		DocumentExtVoicEye2DBarcode voicEye = new DocumentExtVoicEye2DBarcode();


		for(FormFieldWebParameter p : control.getParameterList()) {


			// Script parameters are dropped before name matching, so they never overwrite a value
			// taken from an earlier Text or Field parameter.
			if (p.getApplyValueType() == ApplyValueType.Script)
				continue;

			if (p.getName().equalsIgnoreCase("DocIssueNo"))
				voicEye.setDocIssueNo(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("DocName"))
				voicEye.setDocName(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("SiteId"))
				voicEye.setSiteId(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("SiteKey"))
				voicEye.setSiteKey(getParamValue(p));

		}

		return voicEye;

	}



	/**
	 * Maps parameters onto the voice document by case-insensitive name, with Script parameters
	 * skipped as in the 2D barcode variant.
	 */
	private DocumentVoiceEye createDocumentVoiceEye(SubSectionKeepBuffer buffer, int pageIndex, FormControlVoiceEye control) {

		DocumentVoiceEye voicEye = new DocumentVoiceEye();



		for(FormFieldWebParameter p : control.getParameterList()) {


			if (p.getApplyValueType() == ApplyValueType.Script)
				continue;


			// The license file path may begin with a folder placeholder, which is swapped for a
			// system path before storing.
			if (p.getName().equalsIgnoreCase("LICENSEFILE")) {

				String value = getParamValue(p);

				// Only a leading placeholder is checked, but replace swaps every occurrence of it
				// in the value.
				if (value.startsWith("{%specialfolder.windows%}")) {
					String windowsFolder = SystemUtil.getSystemRoot();
					value = value.replace("{%specialfolder.windows%}", windowsFolder);
				}
				else
				if (value.startsWith("{%specialfolder.system%}")) {
					// Here the system root is extended with the System32 folder, e.g.
					// "{%specialfolder.system%}\x.lic" becomes "<root>\System32\x.lic".
					value = value.replace("{%specialfolder.system%}", (SystemUtil.getSystemRoot() + "\\System32"));
				}
				else
				if (value.startsWith("{%specialfolder.programfiles%}")) {
					String programFiles = SystemUtil.getProgramFiles();
					value = value.replace("{%specialfolder.programfiles%}", programFiles);
				}

				voicEye.setLicenseFile(value);

			}
			else
			if (p.getName().equalsIgnoreCase("DOCUNAME") || p.getName().equalsIgnoreCase("DOCNAME")  )
				voicEye.setDocumentName(getParamValue(p));

			else
			if (p.getName().equalsIgnoreCase("DATA"))
				voicEye.setData(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("LANGUAGE"))
				voicEye.setLanguage(getParamValue(p));


		}

		return voicEye;
	}


	/**
	 * Maps six case-insensitively named parameters onto the document; no apply-value type is
	 * skipped, so a Script parameter stores null.
	 */
	private DocumentMarkAnyVoiceEye createDocumentMarkAnyVoiceEye(SubSectionKeepBuffer buffer, int pageIndex, FormControlMarkAnyVoiceEye control) {


		DocumentMarkAnyVoiceEye voicEye = new DocumentMarkAnyVoiceEye();



		for(FormFieldWebParameter p : control.getParameterList()) {


			if (p.getName().equalsIgnoreCase("URL"))
				voicEye.setUrl(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("PAGENAME"))
				voicEye.setPageName(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("DATA"))
				voicEye.setVoiceData(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("VCI"))
				voicEye.setCompanyName(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("DOCUMENTNAME"))
				voicEye.setDocName(getParamValue(p));
			else
			if (p.getName().equalsIgnoreCase("dpi"))
				voicEye.setDpi(getParamValue(p));

		}

		return voicEye;

	}


	/**
	 * Returns the conditional-style result for findId when it is non-null and numeric, otherwise
	 * the original coordinate passed in.
	 */
	private int getPoint(FormControlExpand control, ConditionCheckData checkData, int original, int findId) {

		FormConditionalStyle conditionalStylePoint = control.getConditionalStyleList().find(findId);

		String value = ConditionStyleRun.run(conditionalStylePoint, checkData);

		if (value != null) {

			try {
				// Truncated toward zero, e.g. "25.9" gives 25.
				return  (int) Double.parseDouble(value);

			}
			catch(NumberFormatException e) {
				// not a number: fall back to the original position
			}

		}

		// Reached when no result was produced or it did not parse, so the form position stands.
		return original;
	}

	/**
	 * Ids 5850 and 5900 are looked up separately, so either coordinate can move without the other.
	 */
	private void setRect(DocumentExpand documentExpand,
			FormControlExpand control,
			ConditionCheckData checkData) {

		int x1 = getPoint(control, checkData, control.getX1(), 5850); //X1
		int y1 = getPoint(control, checkData,  control.getY1(), 5900); //y1

		// Size is taken from the form, so a moved control keeps its width and height: x1 = 30 with
		// width 100 gives a right edge of 130.
		documentExpand.getRect().set(x1, y1, x1 + control.getWidth(), y1 + control.getHeight());
	}


}
