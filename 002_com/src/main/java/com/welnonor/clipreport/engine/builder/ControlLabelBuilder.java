/*
 * Turns one form label into a DocumentLabel for the current page and record. The text is filled in
 * first and the data replace and suppress rules are applied to it. Position, background, outline
 * and text style keys are then resolved against checkData. After that come the output format, the
 * dictionary lookup, an optional image, text layout, the can-grow adjustment, the web link and the
 * braille settings. The builder keeps only the context and style manager, so buildLabel can be
 * called again for each label. setRect, setStyle and setTextStyle run only after checkData has
 * been given the label's own text, so their conditions can test it.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.ImageInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.OutPutFormatSetter;
import com.welnonor.clipreport.engine.builder.setter.SuppressReplaceTextInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.TextInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.WebLinkInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlLabel;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlLabelBuilder {

	/**
	 * Supplies the current record, dictionary, config, log, text builder and can-grow helper read
	 * during buildLabel.
	 */
	private Context context;

	private StyleManager styleManager;

	public ControlLabelBuilder(Context context, StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe() {

	}

	/**
	 * Each call returns a new DocumentLabel whose parent is the buffer's current document
	 * subsection. As a side effect it leaves checkData holding this label's text.
	 */
	public DocumentControl buildLabel(SubSectionKeepBuffer subSectionBuffer, FormControlLabel label, int pageIndex,
			ConditionCheckData checkData) {
		DocumentLabel documentLabel = new DocumentLabel();
		documentLabel.setParentSubSection(subSectionBuffer.getDocSubSection());
		TextInfoSetter.setText(context, subSectionBuffer, label.getConditionalStyleList(), documentLabel, documentLabel.getDetailTextInfo(), label.getTextInfo(), pageIndex);
		SuppressReplaceTextInfoSetter.setDataReplaceText(label.getTextInfo(), documentLabel.getTextInfo());
		SuppressReplaceTextInfoSetter.addDataSuppressText(subSectionBuffer, label.getTextInfo(), documentLabel.getDetailTextInfo(), context.getCurrentRecordSetView().getCurrentRow());

		// Records the text as it stands after replace and suppress. Later steps can overwrite the
		// current text: the conditional text, the output format or the dictionary value. This copy
		// still holds the earlier text.
		documentLabel.getTextInfo().setOriginalText(documentLabel.getTextInfo().getText());

		// Must come before setRect, setStyle and setTextStyle, because their conditional styles
		// are evaluated against checkData and can then compare against this label's text.
		checkData.setThisText(documentLabel.getTextInfo().getText());

		setRect(documentLabel, label, checkData);
		setStyle(documentLabel, label, checkData);
		setTextStyle(documentLabel, label, checkData);

		documentLabel.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, label.getAccessibility(), documentLabel.getText()));
		OutPutFormatSetter.setOutputFormat(documentLabel.getTextInfo(), styleManager, context.getLog());

		String extendFormatOption = label.getExtendFormatOption();
		// The extend-format option is used as a dictionary key. When a dictionary manager exists
		// and the key maps to a non-empty value, that value replaces the whole text, overriding
		// any conditional or formatted text. An empty or missing value only logs a warning that
		// the key has no value, and the text is kept. Without a dictionary manager the option is
		// skipped silently.
		if (!StringLib.isEmpty(extendFormatOption)) {
			if (context.getDictionaryManager() != null) {
				String value = context.getDictionaryManager().getValue(extendFormatOption);
				if (!StringLib.isEmpty(value)) {
					documentLabel.getTextInfo().setText(value);
				} else {
					context.getLog().warning("Key에 해당하는 값이 없습니다");
				}
			}
		}

		// Image info is attached only when the form's image type is not None. A Repository image
		// also needs a non-blank repository URL and token; if either is blank, the label is built
		// without image info.
		ImageDataType imageDataType = label.getImageInfo().getImageDataType();
		if (imageDataType != ImageDataType.None) {
			boolean image = true;
			if (imageDataType == ImageDataType.Repository) {
				RepositoryManager repositoryManager = context.getConfig().getRepositoryManager();
				String url = repositoryManager.getUrl();
				String token = repositoryManager.getToken();
				if(url.trim().length() == 0 || token.trim().length() == 0) {
					image = false;
				}
			}
			if (image) {
				// The image info is created with the label as its owner, then ImageInfoSetter
				// fills it from the form image info and the background image style key.
				documentLabel.setImageInfo(new DocumentImageInfo(documentLabel));
				ImageInfoSetter.setImageInfo(styleManager, context, documentLabel.getImageInfo(), label.getImageInfo(), label.getBackgroundImageStyleKey(), context.getLog());
			}
		}

		// Text layout runs once text, style keys and image are settled. The can-grow adjustment
		// runs after it and receives the document subsection as well as the label.
		context.getTextBuilder().buildTextLabel(documentLabel, label.getCanGrow());

		context.getCanGrowLabel().adjust(styleManager, label, documentLabel, subSectionBuffer.getDocSubSection());

		WebLinkInfoSetter.setWebLinkInfo(context, label.getWebLinkInfo(), documentLabel.getWebLinkInfo(), subSectionBuffer);

		documentLabel.setEditable(label.isEditable());
		documentLabel.setUseVerifyBarcode(label.isUseVerifyBarcode());
		documentLabel.setVerifyBarcodekey(label.getVerifyBarcodekey());

		documentLabel.getBrailleControl().setBrailleType(label.getBrailleType());
		documentLabel.getBrailleControl().setBraillePreTitle(label.getBraillePreTitle());
		documentLabel.getBrailleControl().setBrailleFooter(label.getBrailleFooter());
		documentLabel.getBrailleControl().setBrailleIsPageTitle(label.isBrailleIsPageTitle());

		// An alternative value type of 0 takes the literal braille text from the form. Any other
		// value reads it from the current record's field named by getBrailleAlternativeField.
		if (label.getBrailleAlternativeValueType() == 0) {
			documentLabel.getBrailleControl().setBrailleAlternativeText(label.getBrailleAlternativeText());
		} else {
			documentLabel.getBrailleControl().setBrailleAlternativeText(context.getFieldValue(label.getBrailleAlternativeField()));
		}

		documentLabel.getBrailleControl().setBrailleCommand(label.getBrailleCommand());

		return documentLabel;
	}

	/**
	 * Looks up the conditional style with the given id and runs it against checkData. A non-null
	 * result is parsed as a double and cast to int, which truncates toward zero: "120.7" gives 120
	 * and "-3.9" gives -3. A null or unparsable result returns original unchanged.
	 */
	private int getPoint(FormControlLabel label, ConditionCheckData checkData, int original, int findId) {
		FormConditionalStyle conditionalStylePoint = label.getConditionalStyleList().find(findId);
		String value = ConditionStyleRun.run(conditionalStylePoint, checkData);

		if (value != null) {
			try {
				double db = Double.parseDouble(value);
				return (int) db;
			} catch (NumberFormatException e) {
			}
		}

		return original;
	}

	/**
	 * Only the top-left corner can move; width and height always come from the form. For example,
	 * x1 100, width 50 and a condition yielding "200" give a rect from 200 to 250.
	 */
	private void setRect(DocumentLabel documentLabel, FormControlLabel label, ConditionCheckData checkData) {
		int x1 = label.getX1();
		int y1 = label.getY1();
		int width = label.getWidth();
		int height = label.getHeight();

		// 5850 / 5900: conditional style ids for the X1 / Y1 position
		x1 = getPoint(label, checkData, x1, 5850);
		y1 = getPoint(label, checkData, y1, 5900);

		documentLabel.getRect().set(x1, y1, x1 + width, y1 + height);
	}

	/**
	 * The shape and visible-option keys are copied as they are. The background and outline keys go
	 * through StyleKeySetter, which receives the form key, the conditional style list, checkData
	 * and the style manager, and returns the key to store.
	 */
	private void setStyle(DocumentLabel documentLabel, FormControlLabel label, ConditionCheckData checkData) {
		documentLabel.setShapeStyleKey(label.getShapeStyleKey());
		int backStyleKey = StyleKeySetter.setBackStyleKey(label.getBackgroundStyleKey(), label.getConditionalStyleList(), checkData, styleManager);
		documentLabel.setBackgroundStyleKey(backStyleKey);

		int lineStyleKey = StyleKeySetter.setLineStyleKey(label.getOutterlineStyleKey(), label.getConditionalStyleList(), checkData, styleManager);
		documentLabel.setOutterlineStyleKey(lineStyleKey);

		documentLabel.setVisibleOptionStyleKey(label.getVisibleOptionStyleKey());
	}

	private void setTextStyle(DocumentLabel documentLabel, FormControlLabel label, ConditionCheckData checkData) {
		OriginalTextInfo textInfo = documentLabel.getTextInfo();
		// 7870: conditional style id for the label text
		FormConditionalStyle fcsText = label.getConditionalStyleList().find(7870);
		String valueText = ConditionStyleRun.run(fcsText, checkData);

		// A non-null conditional value replaces the current text. The original text was captured
		// earlier, so it keeps the pre-condition value.
		if (valueText != null) {
			documentLabel.getTextInfo().setText(valueText);
		}

		// Font size, rotation and character direction are copied straight from the form and are
		// not subject to conditional styles.
		textInfo.setOriginalFontSize(label.getTextInfo().getFontSize());
		textInfo.setTextRotation(label.getTextInfo().getTextRotation());
		textInfo.setCharDirection(label.getTextInfo().getCharDirection());

		// All four text style keys are resolved the same way as the background and outline keys,
		// each from its own form key.
		int fontStyleKey = StyleKeySetter.setFontStyleKey(label.getTextInfo().getFontStyleKey(), label.getConditionalStyleList(), checkData, styleManager);
		textInfo.setFontStyleKey(fontStyleKey);

		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(label.getTextInfo().getTextOptionStyleKey(), label.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextOptionStyleKey(textOptionStyleKey);

		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(label.getTextInfo().getTextMarginStyleKey(), label.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextMarginStyleKey(textMarginStyleKey);

		int textTagStyleKey = StyleKeySetter.setTextTagStyleKey(label.getTextInfo().getTextTagStyleKey(), label.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextTagStyleKey(textTagStyleKey);

	}
}
