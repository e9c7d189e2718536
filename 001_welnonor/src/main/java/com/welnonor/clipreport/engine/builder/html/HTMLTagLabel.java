/*
 * Turns HTML text and img content into DocumentLabel controls stacked vertically in a
 * DocumentControlList. Each method starts from DefaultValue's template label, sizes it and adds it
 * to the list. It then returns the Y where the next control should start, which is the label's
 * bottom plus the default control space. Callers pass that value from one call to the next to lay
 * controls out top to bottom.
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
import com.welnonor.org.jsoup.nodes.Node;

public class HTMLTagLabel {
	private Context context;
	private StyleManager styleManager;
	private DefaultValue defaultValue;

	public HTMLTagLabel(Context context, StyleManager styleManager, DefaultValue defaultValue) {
		this.context = context;
		this.styleManager = styleManager;
		this.defaultValue = defaultValue;
	}

	/**
	 * 라벨 컨트롤 생성 및 컨트롤 리스트 추가
	 * 
	 * @return 다음 컨트롤의 시작 Y 좌표
	 */
	public int htmlTagToLabel(String nodeValue, String backGroundColor, DocumentSubSection docmentSubSection,
			DocumentControlList documentControlList, int startX, int startY) {

		DocumentLabel label = defaultValue.makeDefaultLable(docmentSubSection);
		label.getTextInfo().setText(nodeValue);
		// The rectangle starts with zero height; its bottom is set only after the text builder has
		// laid out the lines.
		label.getRect().set(startX, startY, startX + defaultValue.getControlWidth(), startY);

		// Only a non-empty colour replaces the transparent default with a normal background of
		// that colour's RGB value.
		if (!StringLib.isEmpty(backGroundColor)) {
			int rgbColor = HTMLTag.HexToColor(backGroundColor).getRGB();
			int keyBackground = styleManager.forBackground().getStyleKey(BackStyleType.Normal, rgbColor);
			label.setBackgroundStyleKey(keyBackground);
		}

		context.getTextBuilder().buildTextLabel(label, true);

		TextInfo text = label.getDetailTextInfo();
		// The last line's Y2 is taken as the text height measured from the label's top. For
		// example, startY 100 and Y2 45 give a bottom of 145 and, with a control space of 10, a
		// return value of 155. Text with no lines leaves a zero-height label.
		if (text.getTextLineCount() > 0) {
			startY = startY + (text.getLastTextLine().getY2());
		}

		label.getRect().setBottom(startY);
		documentControlList.addControl(label);
		startY = startY + defaultValue.getControlSpace();
		return startY;
	}

	/**
	 * img 태그로 이미지 라벨 컨트롤 생성 및 컨트롤 리스트 추가
	 * 
	 * @return 다음 컨트롤의 시작 Y 좌표
	 */
	public int htmlIMGTagtoLabel(Node node, DocumentSubSection docmentSubSection, DocumentControlList documentControlList,
			int startX, int startY) {
		DocumentLabel label = defaultValue.makeDefaultLable(docmentSubSection);
		String imgPath = node.attr("src");
		String style = node.attr("style");
		String height = HTMLTag.getStyleTagValue(style, "height");
		String width = HTMLTag.getStyleTagValue(style, "width");

		label.setImageInfo(new DocumentImageInfo(label));
		label.getImageInfo().setImageFilePath(imgPath);
		ImageData imageData = new ImageData(imgPath, styleManager.getConfig(), styleManager.getReportKey(), null);

		// The image data is registered with the recycling manager under its src path before it is
		// attached to the label.
		context.getImageRecyclingManager().insertImage(imgPath, imageData);

		label.getImageInfo().setImageData(imageData);

		label.getImageInfo().setImageFormatType(ImageFormatType.PNG);

		ImageDrawMethod imgDrawMethod = ImageDrawMethod.OriginalSize;

		// Giving either a CSS height or a CSS width stretches the image into the box; with
		// neither, it is drawn at its original size.
		if (!StringLib.isEmpty(height) || !StringLib.isEmpty(width)) {
			imgDrawMethod = ImageDrawMethod.Stretch;
		}

		int imageKey = styleManager.forBackgroundImage().getStyleKey(imgDrawMethod, (short) 0, HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center,
				false, (short) 100, (short) 0x1);
		label.getImageInfo().setBackgroundImageStyleKey(imageKey);

		int imgHeight = 0;
		// Without a CSS height, the pixel height is converted to tenths of a millimetre at the
		// image's DPI, never below 72. For example, 300 pixels at 96 DPI gives 300 x 254 / 96 =
		// 793.
		if (StringLib.isEmpty(height)) {
			int dpiY = Math.max(72, imageData.getDPIX());
			imgHeight = (int) (imageData.getImageHeight() * (254d / (double) dpiY)); // 0.1mm 단위환산
		} else {
			// Percentages are converted against a base of 0 here, so a height or width given in %
			// yields 0.
			imgHeight = (int) HTMLTag.getConvertSize(height, 0);
		}

		int imgWidth = 0;
		if (StringLib.isEmpty(width)) {
			// Without a CSS width, the image takes the full default control width rather than its
			// own pixel width.
			imgWidth = defaultValue.getControlWidth();
		} else {
			imgWidth = (int) HTMLTag.getConvertSize(width, 0);
		}

		label.getRect().set(startX, startY, startX + imgWidth, startY + imgHeight);
		documentControlList.addControl(label);

		startY = startY + imgHeight + defaultValue.getControlSpace();

		return startY;
	}
}
