/*
 * Turns a form-side expand control into its document-side counterpart for one page. buildExpand
 * asks createExpandControl to pick the concrete DocumentExpand subtype from the form control's
 * type. The parameter-driven subtypes are filled from the control's web parameter list, where each
 * value is either literal text or a field value resolved through the shared Context. The result is
 * then attached to the current sub-section and given a rectangle, whose top-left corner can be
 * overridden by conditional styles.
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
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.expand.FormControlExpand;
import com.welnonor.clipreport.engine.form.control.expand.FormControlExt2DBarcode;
import com.welnonor.clipreport.engine.form.control.expand.FormControlMarkAnyVoiceEye;
import com.welnonor.clipreport.engine.form.control.expand.FormControlVoiceEye;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldWebParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlExpandBuilder
{	
    /**
     * Read only by getParamValue, to resolve Field-type parameters against the current data.
     */
    private Context context;
    
    public ControlExpandBuilder(Context p_context)
    {
        context = p_context;
    }

    public void deleteMe()
    {
        
    }
    
    /**
     * Relies on createExpandControl returning a control, which it does only for the six types its
     * switch lists.
     */
    public DocumentControl buildExpand(SubSectionKeepBuffer subSectionBuffer, FormControlExpand expand, int currentPageNum, ConditionCheckData conditionData)
    {
        DocumentExpand docExpand = createExpandControl(subSectionBuffer, currentPageNum, expand);
        docExpand.setParentSubSection(subSectionBuffer.getDocSubSection());

        // Placement is computed last, from the form geometry plus any conditional X1/Y1 overrides
        // evaluated against conditionData.
        setRect(docExpand, expand, conditionData);        
        
        return docExpand;
    }
    
    private DocumentExpand createExpandControl(SubSectionKeepBuffer subSectionBuffer, int currentPageNum, FormControlExpand control)
    {
        FormControlType type = control.getType();
        
        // CopyProtecter and ExtBarcode are created with no properties. The other four types read
        // their settings from the control's parameter list.
        switch(type)
        {
            case CopyProtecter:
                return new DocumentCopyProtecter();
            case Ext2DBarcode:
                return createDocumentExt2DBarcode(subSectionBuffer, currentPageNum, (FormControlExt2DBarcode)control);
            case ExtBarcode:
                return new DocumentExtBarcode();
            case VoiceEye:
                return createDocumentVoiceEye(subSectionBuffer, currentPageNum, (FormControlVoiceEye)control);
            case MarkAnyVoiceEye:
                return createDocumentMarkAnyVoiceEye(subSectionBuffer, currentPageNum, (FormControlMarkAnyVoiceEye)control);
            case VerifyBarcode:
                return createDocumentVerifyBarcode(subSectionBuffer, currentPageNum, control);                
            // Any other type yields null.
            default:
            	return null;
        } 
    }
    
	private DocumentVerifyBarcode createDocumentVerifyBarcode(SubSectionKeepBuffer subSectionBuffer, int currentPageNum, FormControlExpand expand)
	{
		DocumentVerifyBarcode docExpand = new DocumentVerifyBarcode();
        // Only parameters named "url" (in any case) are read. Script-typed entries are not skipped
        // here, so getParamValue hands null to setUrl for them.
        for(FormFieldWebParameter formParam : expand.getParameterList())
        {
        	String strParamName = formParam.getName();
        	if(strParamName.equalsIgnoreCase("url"))
        	{
             	docExpand.setUrl(getParamValue(formParam));
        	}
        }
        
		return docExpand;
	}
    
    private DocumentExt2DBarcode createDocumentExt2DBarcode(SubSectionKeepBuffer subSectionBuffer, int currentPageNum, FormControlExt2DBarcode extBarcode)
    {
        // A missing parameter cannot match, because "true".equalsIgnoreCase(null) is false. In
        // that case, and for any value other than "true" in any case, the plain 2D barcode is
        // built.
        String voiceEye = extBarcode.getParameterValue("voiceye");
        if("true".equalsIgnoreCase(voiceEye))
        {
            return createDocumentExtVoicEye2DBarcode(subSectionBuffer, currentPageNum, extBarcode);
        }
        
        return new DocumentExt2DBarcode();
        
    }
    
    private String getParamValue(FormFieldWebParameter formParam)
    {
    	// Text returns the literal stored value. Field looks up the current value of the linked
    	// field by type and index. Every other apply type, Script included, returns null.
    	if(formParam.getApplyValueType() == ApplyValueType.Text)
    	{
    		return formParam.getValue();
    	}
    	else if(formParam.getApplyValueType() == ApplyValueType.Field)
    	{
    		return context.getFieldValue(new FormReferenceField(formParam.getLinkFieldType(), formParam.getLinkFieldIndex()));
    	}
    	
    	return null;
    }
    
    private DocumentExtVoicEye2DBarcode createDocumentExtVoicEye2DBarcode(SubSectionKeepBuffer subSectionBuffer, int currentPageNum, FormControlExt2DBarcode formExtBarcode)
    {
        DocumentExtVoicEye2DBarcode docExpand = new DocumentExtVoicEye2DBarcode();
        
        for(FormFieldWebParameter formParam : formExtBarcode.getParameterList())
        {
            // Script parameters are skipped, so their properties are never set instead of being
            // set to null.
            if(formParam.getApplyValueType() == ApplyValueType.Script) continue;
            
            String strParamName = formParam.getName();
            // Names are compared ignoring case, and unknown names are ignored. A repeated name
            // calls the same setter again, in list order.
            if(strParamName.equalsIgnoreCase("DocIssueNo"))
            {
                docExpand.setDocIssueNo(getParamValue(formParam));
            }
            else if(strParamName.equalsIgnoreCase("DocName"))
            {
                docExpand.setDocName(getParamValue(formParam));
            }            
            else if(strParamName.equalsIgnoreCase("SiteId"))
            {
                docExpand.setSiteId(getParamValue(formParam));
            }            
            else if(strParamName.equalsIgnoreCase("SiteKey"))
            {
                docExpand.setSiteKey(getParamValue(formParam));
            }
        }
        
        return docExpand;
    }
    
    private DocumentVoiceEye createDocumentVoiceEye(SubSectionKeepBuffer subSectionBuffer, int currentPageNum, FormControlVoiceEye formVoiceEye)
    {
        DocumentVoiceEye docExpand = new DocumentVoiceEye();
        
        for(FormFieldWebParameter formParam : formVoiceEye.getParameterList())
        {
            if(formParam.getApplyValueType() == ApplyValueType.Script) continue;
            
            String strParamName = formParam.getName();
            if(strParamName.equalsIgnoreCase("LICENSEFILE"))
            {
            	String strLicenseFile = getParamValue(formParam);
            	
            	// Only a leading placeholder is recognised, and the first matching prefix wins.
            	// For example, "{%specialfolder.system%}\a.lic" becomes the system root +
            	// "\System32\a.lic", while a placeholder in mid-string is left as is.
            	if(strLicenseFile.startsWith("{%specialfolder.windows%}"))
            	{
            		strLicenseFile = strLicenseFile.replace("{%specialfolder.windows%}", SystemUtil.getSystemRoot());
            	}
            	else if(strLicenseFile.startsWith("{%specialfolder.system%}"))
            	{
            		strLicenseFile = strLicenseFile.replace("{%specialfolder.system%}", SystemUtil.getSystemRoot() + "\\System32");
            	}
            	else if(strLicenseFile.startsWith("{%specialfolder.programfiles%}"))
            	{
            		strLicenseFile = strLicenseFile.replace("{%specialfolder.programfiles%}", SystemUtil.getProgramFiles());
            	}
            	
                docExpand.setLicenseFile(strLicenseFile);
            }
            else if(strParamName.equalsIgnoreCase("DOCUNAME") || strParamName.equalsIgnoreCase("DOCNAME"))
            {
                docExpand.setDocumentName(getParamValue(formParam));
            }            
            else if(strParamName.equalsIgnoreCase("DATA"))
            {
                docExpand.setData(getParamValue(formParam));
            }
            else if(strParamName.equalsIgnoreCase("LANGUAGE"))
            {
                docExpand.setLanguage(getParamValue(formParam));
            }
        }
        
        return docExpand;
    }
    
    private DocumentMarkAnyVoiceEye createDocumentMarkAnyVoiceEye(SubSectionKeepBuffer subSectionBuffer, int currentPageNum, FormControlMarkAnyVoiceEye formMarkAnyVoiceEye)
    {
        DocumentMarkAnyVoiceEye docExpand = new DocumentMarkAnyVoiceEye();
        
        // Unlike the VoiceEye builders, this loop does not skip Script parameters. Those reach the
        // setters as null via getParamValue.
        for(FormFieldWebParameter formParam : formMarkAnyVoiceEye.getParameterList())
        {
            String strParamName = formParam.getName();
            if(strParamName.equalsIgnoreCase("URL"))
            {
                docExpand.setUrl(getParamValue(formParam));
            }
            else if(strParamName.equalsIgnoreCase("PAGENAME"))
            {
                docExpand.setPageName(getParamValue(formParam));
            }
            else if(strParamName.equalsIgnoreCase("DATA"))
            {
                docExpand.setVoiceData(getParamValue(formParam));
            }
            else if(strParamName.equalsIgnoreCase("VCI"))
            {
                docExpand.setCompanyName(getParamValue(formParam));
            }
            else if(strParamName.equalsIgnoreCase("DOCUMENTNAME"))
            {
                docExpand.setDocName(getParamValue(formParam));
            }
            else if(strParamName.equalsIgnoreCase("dpi"))
            {
                docExpand.setDpi(getParamValue(formParam));
            }
        }
        
        return docExpand;
    }
    
    /**
     * Runs the conditional style registered under styleType and uses its result as a coordinate.
     * Decimal text is truncated toward zero, so "120.7" gives 120 and "-3.9" gives -3. A null
     * result or non-numeric text such as "abc" falls back to the form's own point.
     */
    private int getPoint(FormControlExpand control, ConditionCheckData conditionData, int point, int styleType)
    {
        FormConditionalStyle fcs = control.getConditionalStyleList().find(styleType);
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

    private void setRect(DocumentExpand docExpand, FormControlExpand control, ConditionCheckData conditionData)
    {
        // 5850: X1 조건 스타일, 5900: Y1 조건 스타일
        int x1 = getPoint(control, conditionData, control.getX1(), 5850);
        int y1 = getPoint(control, conditionData, control.getY1(), 5900);

        // Only the corner moves, and width and height always come from the form. For example,
        // x1=100, y1=50, width 200 and height 30 give (100, 50, 300, 80).
        docExpand.getRect().set(x1, y1, x1 + control.getWidth(), y1 + control.getHeight());
    }
}
