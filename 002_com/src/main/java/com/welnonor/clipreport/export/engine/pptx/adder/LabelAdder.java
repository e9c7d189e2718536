/*
 * Writes a label as a shape with fill, outline, text and an optional web hyperlink. setInformation
 * collects the area, styles, text, link and picture ID into fields. The overridden addShape then
 * runs the inherited steps and adds a text body and a hyperlink. Pictures come from the page image
 * list set through setPageImageList and are reused across labels through a path-keyed cache kept
 * on the Document.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.option.PPTXOption;

public class LabelAdder extends ShapeAdder {
	private Document document;
	private TextAdder textAdder;
	private ImageAdder imageAdder;
	private PPTXOption option;
	private ImageList pageImageList;
	private TextInfo textInfo;
	private DocumentWebLinkInfo webLinkInfo;

	public LabelAdder(StyleManager styleManager, Document document, ShapeID shapeID, TextAdder textAdder, ImageAdder imageAdder, PPTXOption option) {
		super(styleManager, shapeID);
		this.document = document;
		this.textAdder = textAdder;
		this.imageAdder = imageAdder;
		this.option = option;
	}
	
	public void setPageImageList(ImageList pageImageList) {
		this.pageImageList = pageImageList;
	}
	
	public void add(DocumentLabel label) {
		setInformation(label);
		addShape();
		shapeID.increase();
	}
	
	private void setInformation(DocumentLabel label) {
		area = label.getRectInPage();
		area.offset(pageLeftMargin, pageTopMargin);
		styleShape = styleManager.forShape().getStyle(label.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(label.getOutterlineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(label.getBackgroundStyleKey());
		textInfo = label.getDetailTextInfo();
		webLinkInfo = label.getWebLinkInfo();
		// Computed last, because rendering the picture reads the area, shape style and background
		// set above. When a picture exists, setFill uses it instead of the background, and the
		// background is passed into the rendered picture.
		imageRId = getImageRId(label);
	}
	
	private String getImageRId(DocumentLabel label) {
		if(!ExportChecker.validImage(label, pageImageList)) {
			return null;
		}
		
		ImageData id = pageImageList.getImageData(label.getImageInfo().getImageDataKey());
		// A hit in the Document cache returns the stored relationship ID without rendering again.
		// Image data flagged as field data is never stored, so it is rendered on every call.
		String imageRId = (String) document.getLoopImgList(id.getFilePath());
		if(imageRId != null) {
			return imageRId;
		}
		
		StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(label.getImageInfo().getBackgroundImageStyleKey());
		String newImageRId = imageAdder.add(new Size(area.getWidth(), area.getHeight()), styleShape, styleBackground, sbi, id);
		
		if(!id.isFieldData()) {
			document.setLoopImgList(id.getFilePath(), newImageRId);
		}
		
		return newImageRId;
	}
	
	@Override
	protected void addShape() {
		createShape();
		setName_ID();
		setCoordinate();
		setShapeType();	
		setBackground();
		setLine();
		setTextBox();
		setHyperLink();
	}
	
	private void setTextBox() {		
		textAdder.add(area, textInfo, activeShape.createTxBody(), null);
	}
	
	private void setHyperLink() {
		if(option.isRemoveHyperlink()) {
			return;
		}
		
		// Only a Web link with a non-empty URL gets a hyperlink relationship on the active slide,
		// which is attached to the shape's click action.
		if(webLinkInfo!=null && webLinkInfo.getType() == LinkType.Web && webLinkInfo.getLinkUrl().length() > 0) {
			String rId = activeSlide.getUsedLinkInfoList().addHyperLink(webLinkInfo.getLinkUrl());			
			activeShape.getNvSpPr().getcNvPr().createHlinkClick().setRid(rId);
		}
	}
}
