/*
 * Wraps a ControlLabel from the base library and exposes setters that take plain ints, booleans
 * and strings, translating numeric codes into the library's enums. Each setter writes straight
 * into the wrapped label or into its text, line, link or visibility info, so calls accumulate on
 * the same object and a later call overwrites an earlier one. Codes outside a switch's listed
 * cases leave that property untouched. A BackImage wrapper over the label's back-image info is
 * built once per instance.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlLabel;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.functions.WebParameter;
import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

public class LabelControl {
	/**
	 * The wrapped control; every setter mutates it, and getLabel hands out this same instance.
	 */
	private ControlLabel label;

	private BackImage backImage;

	/**
	 * Creates a fresh control carrying the given name, with its back-image wrapper bound to that
	 * new control.
	 */
	public LabelControl(String name) {
		label = new ControlLabel();
		label.setName(name);
		backImage = new BackImage(label.getBackImageInfo());
	}

	public ControlLabel getLabel() {
		return label;
	}

	/**
	 * Wraps a control that already exists, so edits made here change that control in place.
	 */
	protected LabelControl(ControlLabel label) {
		this.label = label;
		backImage = new BackImage(label.getBackImageInfo());
	}

	public void setPosition(int x, int y, int width, int height) {
		label.setX1(x);
		label.setY1(y);
		label.setWidth(width);
		label.setHeight(height);
	}

	public int getX() {
		return label.getX1();
	}
	public int getY(){
		return label.getY1();
	}
	public int getWidth() {
		return label.getWidth();
	}
	public int getheight() {
		return label.getHeight();
	}

	/**
	 * setText and setField are told apart by the apply-value type, so whichever of them is called
	 * last decides the label's value.
	 */
	public void setText(String text) {
		label.setApplyValueType(ApplyValueType.Text);
		label.setApplyValueText(text);
	}

	public void setField(Field field) {
		label.setApplyValueType(ApplyValueType.Field);
		label.setApplyValueField(field);
	}

	/**
	 * Style codes run 0 (None) to 5 (DashDotDot); width codes are the literal values 50, 75, 100,
	 * 150, 225, 300, 450 or 600, so 200 leaves the width unchanged while 225 maps to W225. The
	 * colour is set in every case, even when both codes are unmatched.
	 */
	public void setLineProperty(int lineStyle, int lineWidth, int RGB) {
		LineInfo info = label.getLineInfo();
		
		switch (lineStyle) {
		case 0:
			info.setLineStyle(LineStyle.None);
			break;
		case 1:
			info.setLineStyle(LineStyle.Solid);
			break;
		case 2:
			info.setLineStyle(LineStyle.Dash);
			break;
		case 3:
			info.setLineStyle(LineStyle.Dot);
			break;
		case 4:
			info.setLineStyle(LineStyle.DashDot);
			break;
		case 5:
			info.setLineStyle(LineStyle.DashDotDot);
			break;
		default:
			break;
		}
		
		switch (lineWidth) {
		case 50:
			info.setLineWidth(LineWidth.W050);
			break;
		case 75:
			info.setLineWidth(LineWidth.W075);
			break;
		case 100:
			info.setLineWidth(LineWidth.W100);
			break;
		case 150:
			info.setLineWidth(LineWidth.W150);
			break;
		case 225:
			info.setLineWidth(LineWidth.W225);
			break;
		case 300:
			info.setLineWidth(LineWidth.W300);
			break;
		case 450:
			info.setLineWidth(LineWidth.W450);
			break;
		case 600:
			info.setLineWidth(LineWidth.W600);
			break;
		default:
			break;
		}
		
		info.setLineColor(RGB);
	
	}

	public void setBackgroundProperty(int backStyle, int backColor, int fillStyle, int fillColor) {
		
		// Only 0 gives Normal; any other value, including 1 or -1, makes the background
		// transparent.
		if (backStyle == 0)
			label.setBackStyle(BackStyleType.Normal);
		else
			label.setBackStyle(BackStyleType.Transparent);
		
		label.setBackColor(backColor);
		
		// Codes 0 to 9 map to None through DotRare; the fill colour below is applied regardless of
		// the code.
		switch (fillStyle) {
		case 0:
			label.setFillStyle(FillStyle.None);
			break;
		case 1:
			label.setFillStyle(FillStyle.HorizontalLine);
			break;
		case 2:
			label.setFillStyle(FillStyle.VerticalLine);
			break;
		case 3:
			label.setFillStyle(FillStyle.CrossLine);
			break;
		case 4:
			label.setFillStyle(FillStyle.FrontDiagonalLine);
			break;
		case 5:
			label.setFillStyle(FillStyle.BackDiagonalLine);
			break;
		case 6:
			label.setFillStyle(FillStyle.CrossDiagonalLine);
			break;
		case 7:
			label.setFillStyle(FillStyle.DotDensed);
			break;
		case 8:
			label.setFillStyle(FillStyle.Dot);
			break;
		case 9:
			label.setFillStyle(FillStyle.DotRare);
			break;
		default:
			break;
		}
		
		label.setFillColor(fillColor);
	}
	
	public void setFontProperty(String fontName, int fontSize, int fontColor,boolean fontBold, boolean fontItalic, boolean fontUnderline, boolean fontStrike) {
		
		TextInfo textInfo = label.getTextInfo();
		
		textInfo.setFontName(fontName);
		// The cast to short keeps only the low 16 bits, so sizes above 32767 wrap to negative
		// values.
		textInfo.setFontSize((short)fontSize);
		textInfo.setForeColor(fontColor);
		textInfo.setFontBold(fontBold);
		textInfo.setFontItalic(fontItalic);
		textInfo.setFontUnderline(fontUnderline);
		textInfo.setFontStrike(fontStrike); 
	
	}
	
	public void setMargin(int left,int top,int right,int bottom) {
		
		TextInfo textInfo = label.getTextInfo();
		
		textInfo.setLeftMargin(left);
		textInfo.setTopMargin(top);
		textInfo.setRightMargin(right);
		textInfo.setBottomMargin(bottom);
	}
	public void setOutputFormat(String format) {

		label.setOutputFormat(format);
	}
	/**
	 * 0 Left, 1 Middle, 2 Right, 3 Equal, 4 Both; other values keep the current alignment.
	 */
	public void setHorizAlign(int horizontalAlignmentType) {
		
		TextInfo textInfo = label.getTextInfo();
		
		switch (horizontalAlignmentType) {
		case 0:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Left);
			break;
		case 1:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Middle);
			break;
		case 2:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Right);
			break;
		case 3:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Equal);
			break;
		case 4:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Both);
			break;
		default:
			break;
		}	
	
	}
	/**
	 * 0 Top, 1 Center, 2 Bottom; anything else is ignored.
	 */
	public void setVerticalAlign(int verticalAlignmentType) {
		
		TextInfo textInfo = label.getTextInfo();
		
		switch (verticalAlignmentType) {
		case 0:
			textInfo.setVerticalAlignment(VerticalAlignmentMethod.Top);
			break;
		case 1:
			textInfo.setVerticalAlignment(VerticalAlignmentMethod.Center);
			break;
		case 2:
			textInfo.setVerticalAlignment(VerticalAlignmentMethod.Bottom);
			break;
		default:
			break;
		}
	}
	public void setCanGrow(boolean isCanGrow) {
		
		
		label.setCanGrow(isCanGrow);
		
	}
	/**
	 * true gives OnlyLess, the same as code 1 of setDetailAutoFontSize; false gives None, the same
	 * as code 0.
	 */
	public void setAutoFontSize(boolean isAutoFontSize) {
		
		if(isAutoFontSize)
		{
			label.getTextInfo().setAutoFontSize(AutoFontSizeMethod.OnlyLess);
		}
		else 
		{
			label.getTextInfo().setAutoFontSize(AutoFontSizeMethod.None);
		}
	}
	/**
	 * Codes 0 to 3 select None, OnlyLess, OnlyMore or LessMore; other codes keep the current
	 * setting.
	 */
	public void setDetailAutoFontSize(int selectFontStyle) {
		switch (selectFontStyle) {
		case 0:
			label.getTextInfo().setAutoFontSize(AutoFontSizeMethod.None);
			break;
		case 1:
			label.getTextInfo().setAutoFontSize(AutoFontSizeMethod.OnlyLess);
			break;
		case 2:
			label.getTextInfo().setAutoFontSize(AutoFontSizeMethod.OnlyMore);
			break;	
		case 3:
			label.getTextInfo().setAutoFontSize(AutoFontSizeMethod.LessMore);
			break;
		default:
			break;
		}
	}
	public void setWordWrap(boolean wordWrap) {
		
		label.getTextInfo().setWordWrap(wordWrap);
		
	}
	/**
	 * Both overloads mark the link as a web link; this one stores a literal URL, while the Field
	 * overload takes the URL from a data field. Calling one after the other switches the URL type
	 * to that of the last call.
	 */
	public void setHyperLinkOption(String url) {
		
		WebLinkInfo linkInfo = label.getWebLinkInfo();
		
		linkInfo.setLinkType(LinkType.Web);
		linkInfo.setUrlType(ApplyValueType.Text);
		linkInfo.setUrlText(url);
		
	}
	public void setHyperLinkOption(Field urlField) {

		WebLinkInfo linkInfo = label.getWebLinkInfo();	
		
		linkInfo.setLinkType(LinkType.Web);
		linkInfo.setUrlType(ApplyValueType.Field);
		linkInfo.setUrlField(urlField);
		
	}
	/**
	 * This method does not check for an existing name before appending; each call adds one entry
	 * holding literal text.
	 */
	public void addLinkParameterValue(String parameter,String Value) {
		RexObjectList<WebParameter> list = label.getWebLinkInfo().getWebParameterList();
		
		WebParameter param = new WebParameter();
		param.setName(parameter);
		param.setValueText(Value);
		param.setValueType(ApplyValueType.Text);
		list.add(param);
	}
	/**
	 * Same as addLinkParameterValue, except that the entry's value comes from the given field.
	 */
	public void addLinkParameterField(String parameter, Field field) {
		
		RexObjectList<WebParameter> list = label.getWebLinkInfo().getWebParameterList();
		
		WebParameter param = new WebParameter();
		param.setName(parameter);
		param.setValueField(field);
		param.setValueType(ApplyValueType.Field);
	
		list.add(param);
	}
	
	/**
	 * Each flag sets visibility for one output target, in argument order: viewer, printer, then
	 * the XLS to TXT formats.
	 */
	public void setVisibleOption( boolean visibleViewer, boolean visiblePrinter, boolean visibleXLS,
			boolean visiblePDF, boolean visibleHWP, boolean visibleHML, boolean visibleRTF, boolean visibleBMP,
			boolean visibleJPG, boolean visiblePPT, boolean visibleTIF, boolean visibleTXT) {
		
		VisibleOption visibleOp = label.getVisibleOption();
		
		visibleOp.setVisibleViewer(visibleViewer);
		visibleOp.setVisiblePrinter(visiblePrinter);
		visibleOp.setVisibleXLS(visibleXLS);
		visibleOp.setVisiblePDF(visiblePDF);
		visibleOp.setVisibleHWP(visibleHWP);
		visibleOp.setVisibleHML(visibleHML);
		visibleOp.setVisibleRTF(visibleRTF);
		visibleOp.setVisibleBMP(visibleBMP);
		visibleOp.setVisibleJPG(visibleJPG);
		visibleOp.setVisiblePPT(visiblePPT);
		visibleOp.setVisibleTIF(visibleTIF);
		visibleOp.setVisibleTXT(visibleTXT);
	
	}
	public boolean getVisible() {
		return label.getVisible();
	}
	public void setVisible(boolean visible) {
		label.setVisible(visible);
	}
	
	
	/**
	 * Returns the wrapper built at construction, so image changes made through it apply to this
	 * label's back-image info.
	 */
	public BackImage getBackImage() {
		return backImage;
	}
}
