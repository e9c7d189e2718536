/*
 * Applies the output format of a text's text-option style. The unformatted text is saved as the
 * original text, and the formatted result becomes the displayed text.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.OutputFormat;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;

public class OutPutFormatSetter {
	
	public static void setOutputFormat(OriginalTextInfo textInfo , StyleManager styleManager , Log log){
		
		StyleTextOption styleTextOption = styleManager.forTextOption().getStyle(textInfo.getTextOptionStyleKey());
		String outputFormat = styleTextOption.getOutputFormat();
		// With an empty output format, both the displayed text and the original text are left
		// unchanged.
		if(StringLib.isEmpty(outputFormat)==false){
			String orignalText = textInfo.getText();
			textInfo.setOriginalText(orignalText);
			String resultText = OutputFormat.setOutputFormat(orignalText , outputFormat, log);
			textInfo.setText(resultText);
		}
	}
	
	
	
	
}
