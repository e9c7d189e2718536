/*
 * Renders eForm report pages as absolutely positioned HTML with screen-reader support, appending
 * all markup to the inherited strEFormHtml buffer. exportSubSectionsInPage fixes the page order:
 * the background section, the output of each non-drilling body section, the body controls with
 * type-7 sections last, and then the foreground. The table, label and crosstab overrides emit one
 * span per text area. A control with an accessibility string gets a focusable span with role text
 * and an aria-label cleaned of quotes and simple formatting tags. A control without one gets
 * tabIndex -1 and aria-hidden.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.htmlAccessibility.text.CreateTextTag;
import com.welnonor.clipreport.export.engine.image.EngineForHTML5EFormView;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class EngineForEFormAccessibility extends EngineForHTML5EFormView{

	public EngineForEFormAccessibility(int dpi, String reportKey, boolean isNecessaryCheck) {
		super(dpi, reportKey, isNecessaryCheck);
	}

	@Override
	protected void exportSubSectionsInPage( int horizontalPageIndex )
	{
		// The page style is fetched once and reused to adjust both the background and the
		// foreground areas.
		StylePage stylePage = getPageStyle( currentPage.getPageStyleKey() );
		// background
		DocumentSubSection a_background = currentPage.getBackground();
		if( a_background != null )
		{
			// The area is adjusted against the page style before the section or any of its
			// controls are exported.
			adjustBackgroundAndForegroundPageArea( stylePage, a_background.getArea() );
			this.exportSubSection( a_background );
			this.exportControlsInSubSection( a_background, horizontalPageIndex );
		}
		// body
		int count = currentPage.getSubSectionCount();
		// This first pass writes every non-drilling body section's own output before any of their
		// controls, so all section markup comes before all control markup.
		for( int i = 0 ; i < count ; i++)
		{
			DocumentSubSection subSection = currentPage.getSubSection(i);
			if( !subSection.isDrilling() )
			{
				this.exportSubSection( subSection );
			}
		}
		
		// Type-7 sections wait here in page order. For example, sections of types 1, 7 and 2 have
		// their controls exported in the order 1, 2, 7.
		ArrayList<DocumentSubSection> tempSubSectionList = new ArrayList<DocumentSubSection>();
		for( int i = 0 ; i < count ; i++ )
		{
			DocumentSubSection subSection = currentPage.getSubSection(i);
			if( !subSection.isDrilling() ) // isDrilling Section이면 export 하지 않는다.
			{
				// 섹션 타입 7의 컨트롤은 다른 섹션들 뒤에 export 한다
				if(subSection.getSectionType() != 7)
				{
					this.exportControlsInSubSection( subSection, horizontalPageIndex );
				}
				else
				{
					tempSubSectionList.add(subSection);					
				}
			}
		}
		for( int i= 0; i < tempSubSectionList.size(); i ++){
			this.exportControlsInSubSection( tempSubSectionList.get(i), horizontalPageIndex );
		}
		// foreground
		DocumentSubSection a_foreground = currentPage.getForeground();
		// The foreground is handled last, so its section and controls are appended after
		// everything else on the page.
		if( a_foreground != null )
		{
			adjustBackgroundAndForegroundPageArea( stylePage, a_foreground.getArea() );
			this.exportSubSection( a_foreground );
			this.exportControlsInSubSection( a_foreground, horizontalPageIndex );
		}
	}
	
	@Override
	protected void exportTable( DocumentTable table)
	{
		// The rectangle is in page coordinates, so the accessibility span covers the whole table.
		Rect parentRect = table.getRectInPage();
		String acc_string = table.getAccessibilityString();
		// Only a non-null, non-empty string produces a table-level span. Otherwise the table has
		// no focus stop of its own, and only its cells carry labels.
		if (acc_string != null && "".equals(acc_string) == false){
			strEFormHtml.append("<span tabIndex='0' role='text' ");
			// The aria-label value is wrapped in single quotes, so single quotes and then double
			// quotes are replaced with fixed escaped text and cannot end the attribute.
			acc_string = acc_string.replaceAll("'", "\uc791\uc740\ub530\uc634\ud45c");
			acc_string = acc_string.replaceAll("\\\"", "\ud070\ub530\uc634\ud45c");
			// Only bare opening or closing tags from this list are removed. For example,
			// "<b>Total</b><br>" becomes "Total", while "<Font color=red>" stays because
			// attributes do not match.
			acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
			strEFormHtml.append("aria-label='" + acc_string + "' ");
			strEFormHtml.append("onfocus='eFormFocusControl(this)' ");
			strEFormHtml.append("onblur='eFormBlurControl(this)' ");
			strEFormHtml.append(" style='position:absolute;overflow-x:hidden;overflow-y:auto;");
			MakerCSSTag.createStyleTagSize(strEFormHtml, parentRect.left, parentRect.top, parentRect.getWidth(), parentRect.getHeight());
			strEFormHtml.append("'></span>");
		}
		// Table info is set before drawing. Cell backgrounds and text, cell outlines, the table
		// outline and the diagonal lines are then appended in that order.
		setTableInfo(table);
		this.drawCellsBackgroundText(table);
		this.drawCellsOutterLine(table);
		this.drawTableOutterLine(table);
		this.drawTableDiagonalLine(table);
	}
	
	@Override
	public void exportLabel( DocumentLabel label )
	{
		// A label with an empty rectangle skips all drawing, but its web link is still registered
		// after this block.
		if( !label.getRect().isEmpty() )
		{
			Rect parentRect = label.getRectInPage();
			StyleBackground backgroundStyle = this.getBackgroundStyle( label.getBackgroundStyleKey() );
			StyleShape shapeStyle = this.getShapeStyle( label.getShapeStyleKey() );
			this.drawBackground(parentRect, backgroundStyle,shapeStyle);
			
			if( ExportChecker.validImage( label, this.getCurrentPage().getImageList() ))
			{
				this.drawBackImage( parentRect , label.getImageInfo(), this.getCurrentPage());
			}
			
			StyleLine outterlineStyle = this.getLineStyle( label.getOutterlineStyleKey() );
			
			this.drawOutterline(parentRect, outterlineStyle,shapeStyle);
			
			// The page count is built before the label text is read for the @pc@ and @pn@
			// substitution below.
			buildPageCount( label );

			int fontStyleIndex = label.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();
			Rect area = label.getRectInPage();

			if( label.getAccessibilityString() != null )
			{
				strEFormHtml.append("<span tabIndex='0'  role='text' ");
				String acc_string = label.getAccessibilityString();
				// Each @pc@ or @pn@ token becomes the label's current text, and quoteReplacement
				// keeps any $ or \ in that text literal. For example, "Page @pn@" with text "3"
				// gives "Page 3".
				acc_string = acc_string.replaceAll("\\@pc\\@|\\@pn\\@",Matcher.quoteReplacement(label.getTextInfo().getText()));
				acc_string = acc_string.replaceAll("'", "\uc791\uc740\ub530\uc634\ud45c");
				acc_string = acc_string.replaceAll("\\\"", "\ud070\ub530\uc634\ud45c");
				acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
				strEFormHtml.append("aria-label='" + acc_string + "' ");
			}
			else
			{
				strEFormHtml.append("<span tabIndex='-1' aria-hidden='true' ");
			}
			strEFormHtml.append("onfocus='eFormFocusControl(this)' ");
			strEFormHtml.append("onblur='eFormBlurControl(this)' ");
			// The CSS class joins the report key and the font style key. For example, report key
			// "R1" with font style 4 gives "s_R14".
			strEFormHtml.append("class='" +  "s_" + reportKey + fontStyleIndex + "'" +" style='position:absolute;overflow:hidden;box-sizing: border-box;");
			MakerCSSTag.createStyleTagSize(strEFormHtml, area.left, area.top, area.getWidth(), area.getHeight());
			strEFormHtml.append("'>");
			// The text markup is nested inside the span opened above, with no option passed.
			CreateTextTag.makeText(strEFormHtml, area, label.getDetailTextInfo(), getStyleManager(), reportKey, null);
			strEFormHtml.append("</span>");
		}
		this.setWebLinkInfo( label.getRectInPage(), label.getWebLinkInfo() );
	}
	
	@Override
	public void drawCellsBackgroundText( DocumentTable table )
	{
		// Cells are visited row by row, and null entries are skipped.
		for( int r = 0 ; r < table.getRowCount() ; r++ )
		{
			for( int c = 0 ; c < table.getColumnCount() ; c++ )
			{
				DocumentTableCellNormal cell = table.getTableCellNormal( r, c );
				if( cell != null )
				{
					// The cell position is set before any of the cell's drawing.
					this.setCellPosition(r, c, cell);
					
					this.drawCellBackground( cell );
					
					if( ExportChecker.validImage( cell, this.getCurrentPage().getImageList() ))
					{
						this.drawBackImage( cell.getRectInPage() , cell.getImageInfo(), this.getCurrentPage());
					}
					
					// Checkbox cells get only the checkbox and no text span or aria-label.
					if( cell.isCheckbox() )
					{		
						//check box를 문서 마진 위치가 아니라 셀 기준으로 위치를 변경해야함.
						this.shiftCheckboxPosition(cell);
						this.exportCheckbox( cell.getDocumentCheckbox() );
					}
					else
					{
						buildPageCount( cell );

						int fontStyleIndex = cell.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();
						Rect area = cell.getRectInPage();

						if( cell.getAccessibilityString() != null )
						{
							strEFormHtml.append("<span tabIndex='0'  role='text' ");
							String acc_string = cell.getAccessibilityString();
							acc_string = acc_string.replaceAll("\\@pc\\@|\\@pn\\@",Matcher.quoteReplacement(cell.getTextInfo().getText()));
							acc_string = acc_string.replaceAll("'", "\uc791\uc740\ub530\uc634\ud45c");
							acc_string = acc_string.replaceAll("\\\"", "\ud070\ub530\uc634\ud45c");
							acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
							strEFormHtml.append("aria-label='" + acc_string + "' ");
						}
						else
						{
							strEFormHtml.append("<span tabIndex='-1' aria-hidden='true' ");
						}
						strEFormHtml.append("onfocus='eFormFocusControl(this)' ");
						strEFormHtml.append("onblur='eFormBlurControl(this)' ");
						strEFormHtml.append("class='" +  "s_" + reportKey + fontStyleIndex + "'" +" style='position:absolute;overflow:hidden;box-sizing: border-box;");
						MakerCSSTag.createStyleTagSize(strEFormHtml, area.left, area.top, area.getWidth(), area.getHeight());
						strEFormHtml.append("'>");
						CreateTextTag.makeText(strEFormHtml, area, cell.getDetailTextInfo(), getStyleManager(), reportKey, null);
						strEFormHtml.append("</span>");
					}
					// Link info is registered for every non-null cell, checkbox cells included.
					this.setWebLinkInfo( cell.getRectInPage(), cell.getWebLinkInfo() );
				}
			}
		}
	}

@Override
public void drawMatrixCells( DocumentCrosstabMatrix matrix )
{
	int rowCount = matrix.getRowCount();
	int colCount = matrix.getColumnCount();
	
	// One square-cornered rectangle style is shared by all matrix cell backgrounds, and the cells'
	// own shape style keys are never read.
	StyleShape shapeStyle = new StyleShape();
	shapeStyle.setShapeType(ShapeType.Rectangle);
	shapeStyle.setRoundRate( 0 ); 
	
	for( int r = 0 ; r < rowCount ; r++ )
	{
		for( int c = 0 ; c < colCount ; c++ )
		{
			DocumentControlBase cm = matrix.getCrosstabBaseCell( r, c );
			// Only cells of type TableCell are drawn, and the line pass below uses the same
			// filter.
			if( cm.getType() == DocumentControlType.TableCell )
			{				
				DocumentCrosstabCellNormal cell = (DocumentCrosstabCellNormal) cm;
				Rect parentRect = cell.getRectInPage();
				
				StyleBackground backgroundStyle = this.getBackgroundStyle( cell.getBackgroundStyleKey() );		
				this.drawBackground(parentRect, backgroundStyle,shapeStyle);
				
				if( ExportChecker.validImage( cell, this.getCurrentPage().getImageList() ))
				{
					this.drawBackImage( parentRect , cell.getImageInfo(), this.getCurrentPage());
				}
				
				int fontStyleIndex = cell.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();
				Rect area = cell.getRectInPage();

				if( cell.getAccessibilityString() != null )
				{
					strEFormHtml.append("<span tabIndex='0'  role='text' ");
					String acc_string = cell.getAccessibilityString();
					acc_string = acc_string.replaceAll("\\@pc\\@|\\@pn\\@",Matcher.quoteReplacement(cell.getTextInfo().getText()));
					acc_string = acc_string.replaceAll("'", "\uc791\uc740\ub530\uc634\ud45c");
					acc_string = acc_string.replaceAll("\\\"", "\ud070\ub530\uc634\ud45c");
					acc_string = acc_string.replaceAll("\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>", "");
					strEFormHtml.append("aria-label='" + acc_string + "' ");
				}
				else
				{
					strEFormHtml.append("<span tabIndex='-1' aria-hidden='true' ");
				}
				strEFormHtml.append("onfocus='eFormFocusControl(this)' ");
				strEFormHtml.append("onblur='eFormBlurControl(this)' ");
				strEFormHtml.append("class='" +  "s_" + reportKey + fontStyleIndex + "'" +" style='position:absolute;overflow:hidden;box-sizing: border-box;");
				MakerCSSTag.createStyleTagSize(strEFormHtml, area.left, area.top, area.getWidth(), area.getHeight());
				strEFormHtml.append("'>");
				CreateTextTag.makeText(strEFormHtml, area, cell.getDetailTextInfo(), getStyleManager(), reportKey, null);
				strEFormHtml.append("</span>");
			}
		}
	}

	// This second pass draws cell lines only after every cell's background and text span has been
	// appended.
	for( int r = 0 ; r < rowCount ; r++ )
	{
		for( int c = 0 ; c < colCount ; c++ )
		{
			DocumentControlBase cm = matrix.getCrosstabBaseCell( r, c );
			if( cm.getType() == DocumentControlType.TableCell )
			{				
				DocumentCrosstabCellNormal cell = (DocumentCrosstabCellNormal) cm;
				this.drawCellLine(cell);
			}
		}
	}
}	
}
