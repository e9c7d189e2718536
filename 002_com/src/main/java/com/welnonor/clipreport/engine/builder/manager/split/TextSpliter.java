/*
 * Splits the laid-out text of a table cell at a horizontal border, moving the lines that fall past
 * the border into the new cell made by the split. split copies the copy-text flag, lets splitText
 * pick a routine by text rotation, then rebuilds each cell's plain string from its remaining lines
 * with setText. At rotation 0 lines are either moved one by one or both cells are laid out again
 * by the TextBuilder; at rotation 180 the lines above the border move instead. The
 * spliter-set-text flag on the old cell, which a rotation-0 split can clear, tells split whether
 * to rewrite the old cell's string.
 */
package com.welnonor.clipreport.engine.builder.manager.split;

import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.text.TextShape;
import com.welnonor.clipreport.document.text.TextShapeType;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

import java.util.ArrayList;

public class TextSpliter {
	public static void split(TextBuilder textBuilder, DocumentTableCellNormal oldTableCell, DocumentTableCellNormal newTableCell, int borderPosY, int textRotation){
		
		// The new cell takes the old cell's copy-text setting before any lines move.
		newTableCell.setSplitCellCopyText(oldTableCell.isSplitCellCopyText());
		
		splitText(textBuilder, oldTableCell, newTableCell, borderPosY, textRotation);
		
		// Skipped when splitRotation0 cleared the flag, which it does in each branch where the
		// border lies below the last line's bottom and the old cell is laid out again by the
		// TextBuilder.
		if(oldTableCell.isSpliterSetText()){
			setText(oldTableCell.getDetailTextInfo());
		}
		
		setText(newTableCell.getDetailTextInfo());
	}
	
	public static void splitText(TextBuilder textBuilder, DocumentTableCellNormal oldTableCell, DocumentTableCellNormal newTableCell, int borderPosY, int textRotation){
		// A rotation other than 0, 90, 180 or 270 matches no case, so no line moves and split only
		// rewrites the strings.
		switch (textRotation) {
			case 0: {
				splitRotation0(textBuilder, oldTableCell, newTableCell, borderPosY, textRotation);
				break;
			}
			case 90: {
				splitRotation90(oldTableCell.getDetailTextInfo().getTextLineList(), newTableCell.getDetailTextInfo().getTextLineList(), borderPosY, textRotation);
				break;
			}
			case 180: {
				splitRotation180(oldTableCell.getDetailTextInfo().getTextLineList(), newTableCell.getDetailTextInfo().getTextLineList(), borderPosY, textRotation);
				break;
			}
			case 270: {
				splitRotation270(oldTableCell.getDetailTextInfo().getTextLineList(), newTableCell.getDetailTextInfo().getTextLineList(), borderPosY, textRotation);
				break;
			}
		}
	}
	
	/**
	 * Joins the text of every line into one string, adding a newline after each line except the
	 * last unless that line continues onto the next; lines "ab" (continuing), "cd" and "ef" give
	 * "abcd\nef". An empty line list gives an empty string. The result replaces both the text and
	 * the original text of the cell's original text info.
	 */
	private static void setText(TextInfo detailTextInfo){
		String str = "";
		int textLinelistSize = detailTextInfo.getTextLineCount();
		
		for(int i=0; i< textLinelistSize; i++){
			TextLine tl = detailTextInfo.getTextLine(i);
			String tlStr = tl.getText();
			String newStr = tlStr;
			
			if(i != textLinelistSize -1){
				String text = tl.getText();
				if(tl.isContinuesLine()){
					newStr = text;
				}
				else{
					newStr = text + "\n";
				}
			}
			
			str += newStr;
		}
		
		detailTextInfo.getOriginalTextInfo().setText(str);
		detailTextInfo.getOriginalTextInfo().setOriginalText(str);
	}
	
	private static void splitRotation0(TextBuilder textBuilder, DocumentTableCellNormal oldTableCell, DocumentTableCellNormal newTableCell, int borderPosY, int textRotation){
		int size = oldTableCell.getDetailTextInfo().getTextLineList().size();
		// With no lines there is nothing to move, and get(0) below would fail on an empty list.
		if(size<=0)return;
		
		int fTextLineTopY = oldTableCell.getDetailTextInfo().getTextLineList().get(0).getYPosition();
		// Height of the text block, from the top of the first line to the bottom of the last.
		int borderHeight = oldTableCell.getDetailTextInfo().getTextLineList().get(size-1).getY2() - fTextLineTopY;
		int height = oldTableCell.getHeight();
		// Bottom of the last line; a border below this point cuts no text.
		int modifyBorderPosY = oldTableCell.getDetailTextInfo().getTextLineList().get(size-1).getY2();
		
		//텍스트 복사 셀이고 셀이 텍스트보다 높으면 두 셀의 텍스트를 다시 만든다.
		if(oldTableCell.isSplitCellCopyText() && height > borderHeight){
			// With the border below all text, the old cell keeps the text it is given by the
			// TextBuilder, so split must not rewrite its string.
			if(borderPosY > modifyBorderPosY){
				oldTableCell.setSpliterSetText(false);
			}
			// Both cells are laid out again instead of lines being moved, the new cell first.
			textBuilder.buildTextTableCell(newTableCell);
			textBuilder.buildTextTableCell(oldTableCell);
			
		}
		//기존처리
		else{
			// The border is at or above the last line's bottom, so some lines cross or follow it
			// and are moved one at a time.
			if(borderPosY <= modifyBorderPosY){
				StyleManager styleManager = textBuilder.getStyleManager();
				
				for(int i=0; i< size; i++){
					TextLine textLine = oldTableCell.getDetailTextInfo().getTextLineList().get(i);
					
					int y = textLine.getYPosition();
					int split = 0;
					
					if(styleManager != null){
						// Margin from the cell's text-margin style, so a line counts as past the
						// border slightly before it reaches it.
						split = styleManager.forTextMargin().getStyle(oldTableCell.getTextInfo().getTextMarginStyleKey()).getSplit();
					}
					
					float splitRate = 1.0f;
					
					// In text draw mode 1, a line only needs 85% of its height to reach the
					// border.
					if(styleManager != null && styleManager.getConfig().getEngineBaseProperties().getTextDraw() == 1){
						splitRate = 0.85f;
					}
					
					// Example: with y=100, height=20, border 120 and split 2, the threshold is
					// 118; at rate 0.85 the line reaches 100+17=117 and stays, while at rate 1.0
					// it reaches 120 and moves. A line that straddles the border moves as a whole.
					if(y + (int)(textLine.getHeight() * splitRate) >= borderPosY - split ){
						// Moved lines shift up by borderPosY, so the border becomes y=0 in the new
						// cell.
						textLine.setYPosition(textLine.getYPosition() - borderPosY);

						int shapeSize = textLine.getTextShapeList().size();
						for(int j=0; j<shapeSize; j++){
							TextShape textShape = textLine.getTextShapeList().get(j);
							textShape.getRect().y -=borderPosY;
							// A Line shape keeps its end y in height, so that moves too.
							if(textShape.getShapeType() == TextShapeType.Line){
								textShape.getRect().height -=borderPosY;
							}
						}
						newTableCell.getDetailTextInfo().getTextLineList().add(textLine);
						
						// Removing index i slides the next line into slot i, so i and size step
						// back to visit that line and to keep the bound in step with the shrinking
						// list.
						oldTableCell.getDetailTextInfo().getTextLineList().remove(i);
						
						i--;
						size--;
					}
				}
			}else{
				// The border is below all text, so no line moves; the old cell is laid out again
				// and keeps that text rather than a rebuilt string.
				textBuilder.buildTextTableCell(oldTableCell);
				
				oldTableCell.setSpliterSetText(false);
			}
		}
		
	}
	
	private static void splitRotation90(ArrayList<TextLine> originalTextLinelist, ArrayList<TextLine> newTextLinelist, int borderPosY, int textRotation){
		
	}
	
	/**
	 * With the text turned 180 degrees, lines starting above the border (y below borderPosY) go to
	 * the new cell without a shift, while the lines kept in the old cell shift up by borderPosY.
	 */
	private static void splitRotation180(ArrayList<TextLine> originalTextLinelist, ArrayList<TextLine> newTextLinelist, int borderPosY, int textRotation){
		int size = originalTextLinelist.size();
		
		for(int i=0; i< size; i++){
			TextLine textLine = originalTextLinelist.get(i);
			
			int y = textLine.getYPosition();
			
			if(y < borderPosY){
				newTextLinelist.add(textLine);
				
				// Same step-back of i and size after removal as in splitRotation0.
				originalTextLinelist.remove(i);
				
				i--;
				size--;
			}
			else{
				textLine.setYPosition(textLine.getYPosition() - borderPosY);
			}
		}
	}
	
	private static void splitRotation270(ArrayList<TextLine> originalTextLinelist, ArrayList<TextLine> newTextLinelist, int borderPosY, int textRotation){
		
	}
}
