/*
 * Resolves the accessibility description string for a control from a FormAccessibility setting: a
 * fixed text, a field value read through the Context, the control's own content, or null. The
 * TextInfo overload also detects page-related content and page fields and returns the "@pc@"
 * marker for them instead of a value, while the String overload has no such check. Both overloads
 * end the same way: a blank result becomes null when skip-empty is set.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityType;
import com.welnonor.org.jsoup.helper.StringUtil;

public class AccessibilityInfoSetter {

    /**
     * Returns true only for a GlobalSpecial field whose index is 0, 1, 2, 8, 9 or 10; a null
     * field, any other type or any other index (for example 3) gives false.
     */
    protected static boolean isPageField(FormReferenceField pageField){
        if(pageField != null && pageField.getType() == FormFieldType.GlobalSpecial){
            if(pageField.getIndex() == 0 || pageField.getIndex() == 1 || pageField.getIndex() == 2 || pageField.getIndex() == 8 || pageField.getIndex() == 9 || pageField.getIndex() == 10){
                return true;
            }
        }
        return false;
    }

    public static String getAccessibilityInfo(Context context, FormAccessibility formAccessibility, TextInfo textInfo){
        String content = textInfo.getOriginalTextInfo().getText();
        FormAccessibilityType formAccessibilityType = formAccessibility.getType();
        boolean isPageContent = false;

        // Content counts as page content when any TextInfo page flag or the original text's post
        // flag is set; only if none is set is the raw text scanned for the "@pn@" or "@tn@"
        // markers.
        if(textInfo.isPageCount() || textInfo.isTotalPageCount() || textInfo.isPageFormula() || textInfo.getOriginalTextInfo().isPost()){
            isPageContent = true;
        }else {
            if(content.indexOf("@pn@") != -1){
                isPageContent = true;
            }else if(content.indexOf("@tn@") != -1){
                isPageContent = true;
            }
        }
        // The result stays "" if the type matches none of the four branches.
        String str = "";
        if (formAccessibilityType == FormAccessibilityType.Text) {
            str = formAccessibility.getDescriptText();
        } else if (formAccessibilityType == FormAccessibilityType.Field) {
            FormReferenceField pageField = formAccessibility.getDescriptField();
            // Page fields are not looked up in the context; they yield the "@pc@" marker instead.
            if(isPageField(pageField)){
                str = "@pc@";
            }
            else {
                str = context.getFieldValue(pageField);
            }
        } else if (formAccessibilityType == FormAccessibilityType.Content) {
            if(!isPageContent){
                str = content;
            }else {
                str = "@pc@";
            }
        } else if (formAccessibilityType == FormAccessibilityType.None) {
            str = null;
        }

        // With skip-empty on, a null, empty or whitespace-only result becomes null; with it off, a
        // blank string is returned unchanged.
        if (formAccessibility.isSkipEmpty() && StringUtil.isBlank(str)) {
            str = null;
        }
        return str;
    }

    /**
     * Same mapping as the TextInfo overload but without page detection: Field always reads the
     * context, and Content returns the given string as is, even if it holds page markers.
     */
    public static String getAccessibilityInfo(Context context, FormAccessibility formAccessibility, String content){
        FormAccessibilityType formAccessibilityType = formAccessibility.getType();

        String str = "";
        if (formAccessibilityType == FormAccessibilityType.Text) {
            str = formAccessibility.getDescriptText();
        } else if (formAccessibilityType == FormAccessibilityType.Field) {
            str = context.getFieldValue(formAccessibility.getDescriptField());
        } else if (formAccessibilityType == FormAccessibilityType.Content) {
            str = content;
        } else if (formAccessibilityType == FormAccessibilityType.None) {
            str = null;
        }

        if (formAccessibility.isSkipEmpty() && StringUtil.isBlank(str)) {
            str = null;
        }
        return str;
    }
}
