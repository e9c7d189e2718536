/*
 * Turns HTML text runs and img tags into labels stacked down a column. Each call places one label
 * at (x, y) and adds it to the given control list. It then returns the y where the next control
 * should start, including the form's control spacing. Callers chain that return value to lay out
 * consecutive elements.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.ImageFormatType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.context.Context;

public class HTMLTagLabel {
	private Context context;
	private StyleManager styleManager;
	private DefaultValue defaultValue;
	
	public HTMLTagLabel(Context context, StyleManager styleManager, DefaultValue defaultValue){
		this.context = context;
		this.styleManager = styleManager;
		this.defaultValue = defaultValue;
	}
	/**
	 * Non Formatting Html의 기본 Tag는 Label로 변환한다.
	 * @param text Label에 들어갈 텍스트
	 * @param backColor 배경색
	 * @param subSection 적재할 SubSection
	 * @param controlList 적재할 Control List
	 * @param x 적재할 x 위치
	 * @param y 적재할 y 위치
	 * @return 만들어진 Label의 y 위치
	 */
	public int htmlTagToLabel(String text, String backColor, DocumentSubSection subSection, DocumentControlList controlList, int x, int y) {
		DocumentLabel l = defaultValue.makeDefaultLable(subSection);
		l.getTextInfo().setText(text);
		
		// The label starts with zero height; its bottom is fixed only after the text has been laid
		// out.
		l.getRect().set(x, y, x + defaultValue.getControlWidth(), y);
		
		if(!StringLib.isEmpty(backColor)){
			// getRGB packs alpha together with the colour, and the result replaces the transparent
			// default background key.
			int color = HTMLTag.HexToColor(backColor).getRGB();
			int backgroundStyleKey = styleManager.forBackground().getStyleKey(BackStyleType.Normal, color);
			l.setBackgroundStyleKey(backgroundStyleKey);
		}
		
		// After the context's text builder lays out the text, the height is taken from the last
		// line's Y2. A label with no text lines keeps zero height. For example, y=100, Y2=40 and
		// spacing 5 give a bottom of 140 and a return value of 145.
		context.getTextBuilder().buildTextLabel(l, true); 		
		TextInfo text1 = l.getDetailTextInfo();
		if(text1.getTextLineCount() > 0){
			y += text1.getLastTextLine().getY2();			
		}
		l.getRect().setBottom(y);
		controlList.addControl(l);
		y += defaultValue.getControlSpace();
		
		return y;
	}
	public int htmlIMGTagtoLabel(String src, DocumentSubSection subSection, DocumentControlList controlList, int x, int y){
		DocumentLabel l = defaultValue.makeDefaultLable(subSection);
		l.setImageInfo(new DocumentImageInfo(l));
		l.getImageInfo().setImageFilePath(src);
		
		// The image is registered with the recycling manager under its src path before its size is
		// read.
		ImageData imageData = new ImageData(src, styleManager.getConfig(), styleManager.getReportKey(), null);
		
		context.getImageRecyclingManager().insertImage(src, imageData);
		
		l.getImageInfo().setImageData(imageData);
		// The format is set to PNG for every image, whatever the source file type.
		l.getImageInfo().setImageFormatType(ImageFormatType.PNG);
		
		int backgroundImageStyle = styleManager.forBackgroundImage().getStyleKey(ImageDrawMethod.OriginalSize, (short)0, 
				HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center, false, (short)100, (short)1);
		l.getImageInfo().setBackgroundImageStyleKey(backgroundImageStyle);
		
		// DPI below 72 is raised to 72, so height = pixels × 254 / dpi. A 144-pixel image gives
		// 381 at 96 dpi and 508 at 72 dpi.
		int dpi = Math.max(72, imageData.getDPIX());
		int imageHeight =  (int)(imageData.getImageHeight() * (254.0 / dpi));
		
		// Width is always the default control width, independent of the image's own width.
		l.getRect().set(x, y, x + defaultValue.getControlWidth(), y + imageHeight);
		controlList.addControl(l);
		y += imageHeight + defaultValue.getControlSpace();
		return y;
	}
}
