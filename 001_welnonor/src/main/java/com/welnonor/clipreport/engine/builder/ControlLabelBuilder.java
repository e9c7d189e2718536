/*
 * Builds the document-side label for one form label on the current page. buildLabel runs a fixed
 * sequence of steps. First come text filling, replacement and suppression, and the snapshot of the
 * original text. Next are the conditional placement, shape and text styles, then output
 * formatting, dictionary substitution and tab expansion. The optional image follows, then text
 * building and can-grow adjustment, and last accessibility, web link, barcode and braille
 * settings. Later steps read what earlier ones wrote, so the order matters. The Context supplies
 * data rows, options, logging and helpers, while the StyleManager supplies the style keys.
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
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlLabelBuilder
{	
	/**
	 * Supplies the current row, field values, engine options, dictionary, repository settings, log
	 * and text/grow helpers.
	 */
	private Context context;
    /**
     * Shared with the static setters so style keys are resolved against one manager.
     */
    private StyleManager styleManager;
    
    public ControlLabelBuilder(Context p_context, StyleManager p_StyleManager)
    {
    	context = p_context;
        styleManager = p_StyleManager;
    }

    public void deleteMe()
    {
        
    }
    
    public DocumentControl buildLabel(SubSectionKeepBuffer subSectionBuffer, FormControlLabel label, int currentPageNum, ConditionCheckData conditionData)
    {
        DocumentLabel docLabel = new DocumentLabel();
        docLabel.setParentSubSection(subSectionBuffer.getDocSubSection());

        //텍스트 정보 설정
        TextInfoSetter.setText(context, subSectionBuffer, label.getConditionalStyleList(), docLabel, docLabel.getDetailTextInfo(), label.getTextInfo(), currentPageNum); 
        //데이터 치환 텍스트 설정
        SuppressReplaceTextInfoSetter.setDataReplaceText(label.getTextInfo(), docLabel.getTextInfo());
        //데이터 숨김 텍스트 설정
        SuppressReplaceTextInfoSetter.addDataSuppressText(subSectionBuffer, label.getTextInfo(), docLabel.getDetailTextInfo(),  context.getCurrentRecordSetView().getCurrentRow());
        
                
        // Snapshots the filled text before conditional text, output format, dictionary and tab
        // changes, which only alter the current text.
        docLabel.getTextInfo().setOriginalText(docLabel.getTextInfo().getText());
        
        // Set before the rectangle and styles are computed, so their conditions can test the
        // label's own text.
        conditionData.setThisText(docLabel.getTextInfo().getText());
        
        setRect(docLabel, label, conditionData);                
        
        //스타일 설정
        setStyle(docLabel, label, conditionData);
        //텍스트 스타일 설정
        setTextStyle(docLabel, label, conditionData);
            

        //출력 서식 설정
        OutPutFormatSetter.setOutputFormat(docLabel.getTextInfo(), styleManager, context.getLog());
        
        // Dictionary lookup runs only when the option is non-empty and a dictionary manager
        // exists. An empty or missing value keeps the formatted text and logs a warning.
        String strExtendFormatOption = label.getExtendFormatOption();
        if(StringLib.isEmpty(strExtendFormatOption) == false)
        {
            if(context.getDictionaryManager() != null)
            {
                String key = context.getDictionaryManager().getValue(strExtendFormatOption);
                if(!StringLib.isEmpty(key))
                {
                    docLabel.getTextInfo().setText(key);
                }
                else
                {
                    context.getLog().warning("Key에 해당하는 값이 없습니다");
                }
            }
        }
        
        // A width of 0 leaves tabs as they are. With a width of 4, "a\tb" becomes "a    b". The
        // regex "\t" matches the tab character.
        int iTabWidth = context.getEngineOption().getTabWidth();
        if(iTabWidth != 0)
        {
            String strText  = docLabel.getTextInfo().getText();
            
            StringBuffer sbTemp = new StringBuffer();
            for(int i = 0; i < iTabWidth; i++)
            {
            	sbTemp.append(" ");
            }
            
            strText = strText.replaceAll("\t", sbTemp.toString());
            sbTemp = null;
            
            docLabel.getTextInfo().setText(strText);
        }
        
        //보고서에 작성된 이미지 설정
        ImageDataType imageType = label.getImageInfo().getImageDataType();
        // ImageDataType.None skips images entirely. A Repository image is set only when both the
        // configured URL and token are non-blank after trimming. Every other type is always set.
        if(imageType != ImageDataType.None)
        {
            boolean isSetImage = true;
            if(imageType == ImageDataType.Repository)
            {
                RepositoryManager repository = context.getConfig().getRepositoryManager();            
                String url = repository.getUrl();
                String token = repository.getToken();
                
                if(url.trim().length() == 0 || token.trim().length() == 0)
                {
                    isSetImage = false;
                }
            }
            
            if(isSetImage)
            {
                docLabel.setImageInfo(new DocumentImageInfo(docLabel));
                ImageInfoSetter.setImageInfo(styleManager, context, docLabel.getImageInfo(), label.getImageInfo(), label.getBackgroundImageStyleKey(), context.getLog());
            }
        }
        
        
        
        // Runs only after every text change above, so it receives the final text. The can-grow
        // adjustment that follows uses the result together with the sub-section.
        context.getTextBuilder().buildTextLabel(docLabel, label.getCanGrow());        
        
        int iAdjustStyle = context.getEngineOption().getTextHeightAdjustStyle();        
        context.getCanGrowLabel().adjust(styleManager, label, docLabel, subSectionBuffer.getDocSubSection(), iAdjustStyle);
        

        
        //접근성
        String strAccessInfo = AccessibilityInfoSetter.getAccessibilityInfo(context, label.getAccessibility(), docLabel.getDetailTextInfo());
        docLabel.setAccessibilityString(strAccessInfo);        
        // Only the Content accessibility type marks the label for page-number accessibility.
        if(label.getAccessibility().getType() == FormAccessibilityType.Content)
            docLabel.setAccessibilityPageNum(true);        
        
        // 웹링크
        WebLinkInfoSetter.setWebLinkInfo(context, label.getWebLinkInfo(), docLabel.getWebLinkInfo(), subSectionBuffer);

        docLabel.setEditable(label.isEditable());
        
        docLabel.setUseVerifyBarcode(label.isUseVerifyBarcode());
        docLabel.setVerifyBarcodekey(label.getVerifyBarcodekey());
        
        docLabel.setExportOption(label.getExportOption());
        
        // 점자
        docLabel.getBrailleControl().setBrailleType(label.getBrailleType());
        docLabel.getBrailleControl().setBraillePreTitle(label.getBraillePreTitle());
        docLabel.getBrailleControl().setBrailleFooter(label.getBrailleFooter());
        docLabel.getBrailleControl().setBrailleIsPageTitle(label.isBrailleIsPageTitle());
        
        // A value type of 0 uses the fixed alternative text. Any other value reads the linked
        // field's current value instead.
        if(label.getBrailleAlternativeValueType() == 0)
        {
            docLabel.getBrailleControl().setBrailleAlternativeText(label.getBrailleAlternativeText());    
        }
        else
        {
            docLabel.getBrailleControl().setBrailleAlternativeText(context.getFieldValue(label.getBrailleAlternativeField()));
        }
        
        docLabel.getBrailleControl().setBrailleCommand(label.getBrailleCommand());
        docLabel.getBrailleControl().setBrailleUseCommand(label.isBrailleUseCommand());
        
        return docLabel;
    }
     
    /**
     * Works the same way as the expand builder's version. A numeric result is truncated to an int,
     * for example "33.9" gives 33, and null or unparsable text keeps the form point.
     */
    private int getPoint(FormControlLabel fControl, ConditionCheckData conditionData, int point, int styleType)
    {
        FormConditionalStyle fcs = fControl.getConditionalStyleList().find(styleType);
        String strValue = ConditionStyleRun.run(fcs, conditionData);
        if(strValue != null)
        {
            try
            {
                return (int)Double.parseDouble(strValue);
            }
            catch(NumberFormatException ee)
            {
                return point;
            }
        }
        else
        {
            return point;
        }
    }

    private void setRect(DocumentLabel docLabel, FormControlLabel fControl, ConditionCheckData conditionData)
    {
        // 5850: X1 조건 스타일, 5900: Y1 조건 스타일
        int x1 = getPoint(fControl, conditionData, fControl.getX1(), 5850);
        int y1 = getPoint(fControl, conditionData, fControl.getY1(), 5900);
        
        // The conditional styles can move the corner, but the size is always the form's width and
        // height.
        docLabel.getRect().set(x1, y1, x1 + fControl.getWidth(), y1 + fControl.getHeight());
    }

    /**
     * The shape and visible-option keys are copied unchanged. The background and outline keys may
     * be replaced by conditional styles evaluated against conditionData.
     */
    private void setStyle(DocumentLabel docLabel, FormControlLabel fControl, ConditionCheckData conditionData)
    {        
        docLabel.setShapeStyleKey(fControl.getShapeStyleKey());
        

        int backgroundStyleKey = StyleKeySetter.setBackStyleKey(fControl.getBackgroundStyleKey(), fControl.getConditionalStyleList(), conditionData, styleManager);
        docLabel.setBackgroundStyleKey(backgroundStyleKey);

        int outterLineStyleKey = StyleKeySetter.setLineStyleKey(fControl.getOutterlineStyleKey(), fControl.getConditionalStyleList(), conditionData, styleManager);
        docLabel.setOutterlineStyleKey(outterLineStyleKey);
        docLabel.setVisibleOptionStyleKey(fControl.getVisibleOptionStyleKey());
    }
        
    private void setTextStyle(DocumentLabel docLabel, FormControlLabel fControl, ConditionCheckData conditionData)
    {        
        OriginalTextInfo textInfo = docLabel.getTextInfo();
        
        // 7870: 텍스트 조건 스타일
        FormConditionalStyle fcsText = fControl.getConditionalStyleList().find(7870);
        // A non-null conditional result replaces the text. Because this runs after
        // setOriginalText, the original text keeps the unconditioned value.
        String strValueText = ConditionStyleRun.run(fcsText, conditionData);                
        if(strValueText != null)
        {
            docLabel.getTextInfo().setText(strValueText);
        }

        // Font size, rotation and direction always come from the form. The four style keys below
        // may each be overridden by conditional styles.
        textInfo.setOriginalFontSize(fControl.getTextInfo().getFontSize());
        textInfo.setTextRotation(fControl.getTextInfo().getTextRotation());
        textInfo.setCharDirection(fControl.getTextInfo().getCharDirection());
        
        int fontStyleKey = StyleKeySetter.setFontStyleKey(fControl.getTextInfo().getFontStyleKey(), fControl.getConditionalStyleList(), conditionData, styleManager);        
        textInfo.setFontStyleKey(fontStyleKey);

        int optionStyleKey = StyleKeySetter.setTextOptionStyleKey(fControl.getTextInfo().getTextOptionStyleKey(), fControl.getConditionalStyleList(), conditionData, styleManager);
        textInfo.setTextOptionStyleKey(optionStyleKey);

        int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(fControl.getTextInfo().getTextMarginStyleKey(), fControl.getConditionalStyleList(), conditionData, styleManager);        
        textInfo.setTextMarginStyleKey(textMarginStyleKey);

        int tagStyleKey = StyleKeySetter.setTextTagStyleKey(fControl.getTextInfo().getTextTagStyleKey(), fControl.getConditionalStyleList(), conditionData, styleManager);
        textInfo.setTextTagStyleKey(tagStyleKey);
    }
    
}
