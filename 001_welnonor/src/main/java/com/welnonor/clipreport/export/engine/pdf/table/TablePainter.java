/*
 * Paints one table into the PDF. draw first binds the shared border painter to the table, then
 * makes two passes over every non-null cell: the first does the background fill, the image and the
 * checkbox or text, and the second draws the borders. Last it draws the two table-wide diagonal
 * lines. drawImage fits the cell's image to the cell by the style's draw method and may crop it to
 * a sub-image. It keeps the built PDF image in the document's loop image list, keyed by file path,
 * so later cells with the same file can reuse it.
 */
package com.welnonor.clipreport.export.engine.pdf.table;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.pdf.CheckboxPainter;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.engine.pdf.ImagePainter;
import com.welnonor.clipreport.export.engine.pdf.ShapePainter;
import com.welnonor.clipreport.export.engine.pdf.text.TextPainter;
import com.welnonor.lowagie.text.Image;

import java.awt.image.BufferedImage;

/**
 * 테이블 Painter
 *
 */
public class TablePainter
{
	private ShapePainter shapePainter; // 도형 Painter
	private ImagePainter imagePainter; // 이미지 Painter
	private TextPainter textPainter; // 텍스트 Painter
	private CheckboxPainter checkboxPainter; // checkbox Painter
	private EngineForPDFIText engine; // 엔진
	/**
	 * Built once in the constructor and shared. draw sets its table and drawFillCell sets its
	 * current cell, and both the fill and the border passes go through it.
	 */
	private CellLinePainter cellLinePainter; // 보더 Painter

	/**
	 * 생성자
	 * 
	 * @param shapePainter 도형 Painter
	 * @param imagePainter 이미지 Painter
	 * @param textPainter 텍스트 Painter
	 * @param checkboxPainter CheckboxControl Painter
	 * @param engine 엔진
	 */
	public TablePainter(ShapePainter shapePainter, ImagePainter imagePainter, TextPainter textPainter, CheckboxPainter checkboxPainter, EngineForPDFIText engine)
	{
		super();
		this.shapePainter = shapePainter;
		this.imagePainter = imagePainter;
		this.textPainter = textPainter;
		this.checkboxPainter = checkboxPainter;
		this.engine = engine;
		// Uses the same shapePainter as the fills, so fills and borders share one drawing style
		// state, which each caller sets before drawing.
		this.cellLinePainter = new CellLinePainter(shapePainter, engine);
	}

	/**
	 * PDF에 테이블을 draw한다.
	 * 
	 * @param table 테이블
	 */
	public void draw(DocumentTable table)
	{
		// The table must be bound before drawCells, because both the fill pass and the border pass
		// use cellLinePainter.
		this.cellLinePainter.setTable(table);
		// Cells go first, so both diagonals are painted over the fills and borders.
		drawCells(table);
		drawFDiagonalLine(table);
		drawBDiagonalLine(table);
	}

	/**
	 * PDF에 복수개의 Cell을 Draw한다.
	 * 
	 * @param table 테이블
	 */
	private void drawCells(DocumentTable table)
	{
		// Fill Cell & Image & Text Draw
		for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++)
		{
			for (int colIndex = 0; colIndex < table.getColumnCount(); colIndex++)
			{

				// Positions where the table holds no normal cell are skipped in both passes.
				DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
				
				if (cell == null) 
					continue;

				drawCellForBackgound_Text(cell);
			}
		}
		
		// Cell Border Draw
		for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++)
		{
			// Borders run as a separate pass after every fill, so a cell filled later cannot paint
			// over a border already drawn for a neighbour.
			for (int colIndex = 0; colIndex < table.getColumnCount(); colIndex++)
			{

				DocumentTableCellNormal cell = table.getTableCellNormal(rowIndex, colIndex);
				
				if (cell == null) 
					continue;

				this.cellLinePainter.draw(cell);
			}
		}
	}

	/**
	 * PDF에 FDiagonal 선을 draw한다.
	 * 
	 * @param table 테이블 
	 */
	private void drawFDiagonalLine(DocumentTable table)
	{
		// FDiagonal
		StyleLine fdiagonalLineStyle = engine.getLineStyle(table.getLineFDiagonaStyleKey());

		// The line runs from the bottom-left corner of cell (rowCount-1, 0) to the top-right
		// corner of cell (0, columnCount-1). It assumes at least one row and one column.
		if (fdiagonalLineStyle.getStyle() != LineStyle.None)
		{
			int rowCount = table.getRowCount();
			int columnCount = table.getColumnCount();

			Rect startRect = table.getTableCell(rowCount - 1, 0).getRectInPage();
			Rect endRect = table.getTableCell(0, columnCount - 1).getRectInPage();

			// On a rounded corner the end point moves inward by half the corner cell's size times
			// (1 - roundRate). For a cell 100 wide this is (int)(50 * 0.2929) = 14.
			double roundRate = 0.7071;

			int x1 = startRect.left;
			int y1 = startRect.bottom;
			int x2 = endRect.right;
			int y2 = endRect.top;

			if (table.isRoundLeftBottom())
			{
				x1 += (int) (startRect.getWidth() / 2 * (1 - roundRate));
				y1 -= (int) (startRect.getHeight() / 2 * (1 - roundRate));
			}

			if (table.isRoundRightTop())
			{
				x2 -= (int) (endRect.getWidth() / 2 * (1 - roundRate));
				y2 += (int) (endRect.getHeight() / 2 * (1 - roundRate));
			}

			shapePainter.setStyle(fdiagonalLineStyle);
			shapePainter.line(x1, y1, x2, y2);
		}
	}

	/**
	 * PDF에 BDiagonal 선을 draw한다.
	 * 
	 * @param table 테이블
	 */
	private void drawBDiagonalLine(DocumentTable table)
	{
		StyleLine bdiagonalLineStyle = engine.getLineStyle(table.getLineBDiagonaStyleKey());

		// Same scheme as the FDiagonal, but it runs from the top-left of cell (0, 0) to the
		// bottom-right of the last cell, and uses the LeftTop and RightBottom rounding flags.
		if (bdiagonalLineStyle.getStyle() != LineStyle.None)
		{
			double roundRate = 0.7071;
			int rowCount = table.getRowCount();
			int columnCount = table.getColumnCount();

			Rect startRect = table.getTableCell(0, 0).getRectInPage();
			Rect endRect = table.getTableCell(rowCount - 1, columnCount - 1).getRectInPage();

			int x1, y1, x2, y2;

			x1 = startRect.left;
			y1 = startRect.top;
			x2 = endRect.right;
			y2 = endRect.bottom;

			if (table.isRoundLeftTop())
			{
				x1 += (int) (startRect.getWidth() / 2 * (1.0 - roundRate));
				y1 += (int) (startRect.getHeight() / 2 * (1.0 - roundRate));
			}
			if (table.isRoundRightBottom())
			{
				x2 -= (int) (endRect.getWidth() / 2 * (1.0 - roundRate));
				y2 -= (int) (endRect.getHeight() / 2 * (1.0 - roundRate));
			}

			shapePainter.setStyle(bdiagonalLineStyle);
			shapePainter.line(x1, y1, x2, y2);
		}
	}

	/**
	 * PDF에 Cell을 draw한다.(텍스트, 기능)
	 * 
	 * @param cell 셀
	 */
	private void drawCellForBackgound_Text(DocumentTableCellNormal cell)
	{
		// Order sets the layering: the fill is at the bottom, then the image, then the checkbox or
		// the text on top.
		Rect cellArea = cell.getRectInPage();
		
		// Fill Cell
		drawFillCell(cell, cellArea);
		
		// image
		if (ExportChecker.validImage(cell, engine.getCurrentPage().getImageList()))
		{
			drawImage(cell,cellArea);
		}
		
		// Checkbox cells are painted only by the checkbox painter. Only the other cells go through
		// buildPageCount before their detail text and web link are painted.
		if (cell.isCheckbox())
		{
			this.checkboxPainter.paintIn(cell);
		}
		else
		{
			// buildPageCount
			this.engine.buildPageCount(cell);
			
			// 데이터 draw
			this.textPainter.paint(cellArea, cell.getDetailTextInfo(), cell.getWebLinkInfo());
		}
	}

	/**
	 * PDF에 Cell 배경 fill한다.
	 * 
	 * @param cell 셀
	 * @param cellArea Cell Rect
	 */
	private void drawFillCell(DocumentTableCellNormal cell, Rect cellArea)
	{
		StyleBackground sbg = this.engine.getBackgroundStyle(cell.getBackgroundStyleKey());

		// Only the Normal back style fills here. Other back styles leave the cell unfilled in this
		// method.
		if (sbg.getBackStyle() == BackStyleType.Normal)
		{
			// setInformation must come before fillCell, because fillCell gets the border painter
			// and it must describe this cell.
			this.cellLinePainter.setInformation(cell);
			this.shapePainter.setStyle(this.engine.getBackgroundStyle(cell.getBackgroundStyleKey()));
			this.shapePainter.fillCell(cellArea, cellLinePainter);
		}
	}
	
	/**
	 * PDF에 이미지를 Draw한다.
	 * 
	 * @param cell 셀
	 * @param cellArea Cell Rect
	 */
	private void drawImage(DocumentTableCellNormal cell, Rect cellArea)
	{
		ImageData id = engine.getCurrentPage().getImageList().getImageData(cell.getImageInfo().getImageDataKey());
		// A PDF image already built for this file path, if there is one.
		Object image = engine.getDoc().getLoopImgList(id.getFilePath());
		float startPosition = cell.getImageInfo().getStartPosition();
		float endPosition = cell.getImageInfo().getEndPosition();
		
		// The cached image is reused only when the whole image is shown, from 0 to 100 percent.
		// Any partial range forces a rebuild.
		if(startPosition != 0 || endPosition != 100)
		{
			image = null;
		}
		
		// 배경 이미지 스타일
		StyleBackgroundImage style = this.engine.getStyleManager().forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
		
		// 이미지 Draw 영역
		Rect areaImage = new Rect();
		// areaImage starts as the whole cell and is shrunk or moved to where the image lands.
		// imageRect starts as the full pixel bounds and is cropped to the part of the source to
		// draw.
		areaImage.setRect(cellArea);
		Rect imageRect = new Rect();
		imageRect.set(0, 0, id.getImageWidth(), id.getImageHeight());
		
		// 이미지 사이즈 구하기 - DPI X, Y를 이용하여 이미지의 사이즈를 재연산하여 인쇄 영역과 비교한다.
		// 이미지 넓이
		float imageWidth = id.getImageWidth() * 254.0F / id.getDPIX();
		
		// 이미지 높이
		float imageHeight = id.getImageHeight() * 254.0F / id.getDPIY();

		// Sizes are pixels × 254 / DPI and are compared directly with cell sizes below: 300 px at
		// 300 DPI gives 254. isAwtPainting selects the ImageMaker path over the whole cell.
		// isChangeImgRect means imageRect was cropped, so a sub-image must be cut.
		boolean isAwtPainting = false;
		boolean isChangeImgRect = false;
		// 이미지 Drawing 방식
		switch (style.getImageDrawMethod())
		{
			// None and Tile skip all fitting below. Their image is rendered through ImageMaker
			// instead.
			case None:
				isAwtPainting = true;
				break;
			
			case Tile:
				isAwtPainting = true;
				break;
				
			// Stretch keeps the whole cell and crops only the source rows. For a 400 px tall image
			// with start 25 and end 75, the rows run from 100 to 300.
			case Stretch:
				if (cell.getImageInfo().getStartPosition() != 0)
				{
					imageRect.setTop((int) (id.getImageHeight() * cell.getImageInfo().getStartPosition() / 100));
					isChangeImgRect = true;
				}
				if (cell.getImageInfo().getEndPosition() != 100)
				{
					imageRect.setBottom((int) (id.getImageHeight() * cell.getImageInfo().getEndPosition() / 100));
					isChangeImgRect = true;
				}
				break;
				
			case OriginalSize:						
				// 이미지 원본 Rate
				float rate = style.getRate() / 100.0F;
				// The style rate is a percentage, so a rate of 150 scales the image by 1.5.
				imageWidth *= rate;
				imageHeight *= rate;
					
				// 가로
				if (imageWidth < areaImage.getWidth())
				{
					// An image narrower than the cell shrinks the area evenly to its width, then
					// alignment shifts it. With cell 200 and image 120, dx is 40. Left moves the
					// area back to the cell's left edge, and Right lines up the right edges.
					int dx = (int) (areaImage.getWidth() - imageWidth) / 2;
					areaImage.deflateRect(dx, 0);
					switch(style.getHorizontalAlignment())
					{
						case Left :
							areaImage.offset(-(areaImage.left - cellArea.left),0);
							break;
							
						case Middle :
							break;
							
						case Right :
							int gap = cellArea.getWidth() - areaImage.getWidth();
							areaImage.offset(gap -(areaImage.left - cellArea.left),0);
							
							break;
					}		
				}
				else
				{
					// A wider image is cropped to the pixel columns that fit. A 400 px source
					// sized 300 in a 150-wide cell keeps 400 × 150/300 = 200 px.
					int width = (int) (id.getImageWidth() * (areaImage.getWidth() / imageWidth));
					imageRect.setRight(width);
					isChangeImgRect = true;
				}
				
				if(startPosition != 0 || endPosition != 100)
				{
					// The cell shows only the start..end slice, so this is the height the whole
					// control would have. A 50-high cell with start 0 and end 50 gives 50/50 × 100
					// = 100.
					int contorlHeight = (int) (areaImage.getHeight() / (endPosition - startPosition) * 100);
					
					if(contorlHeight <= imageHeight)
					{
						// The pixel height that matches the full control height, used to scale the
						// start and end percentages.
						int heigth = (int)(id.getImageHeight() * (contorlHeight / imageHeight));
						
						if(cell.getImageInfo().getStartPosition() != 0)
						{
							imageRect.setTop((int) (heigth * cell.getImageInfo().getStartPosition() / 100));
							isChangeImgRect = true;
						}
						if(cell.getImageInfo().getEndPosition() != 100)
						{
							imageRect.setBottom((int) (heigth * cell.getImageInfo().getEndPosition() / 100));
							isChangeImgRect = true;
						}
						else if(!(imageHeight < areaImage.getHeight()))
						{
							heigth = (int) (id.getImageHeight() * (areaImage.getHeight() / imageHeight));
							imageRect.setHeight(heigth);
							isChangeImgRect = true;
						}
					}
					else
					{
						// sp and ep are the slice bounds within the full control height. With a
						// control height of 200, start 25 and end 75, they are 50 and 150.
						int sp = (int)(contorlHeight * startPosition / 100);
						int ep = (int)(contorlHeight * endPosition / 100);
						
						int topGap = 0, bottomGap = 0;
						
						// The gaps are the empty bands above and below the image inside the full
						// control, set by the vertical alignment. Center with control 200 and
						// image 120 gives 40 each.
						switch(style.getVerticalAlignment())
						{
							case Top :
								topGap = 0;
								bottomGap = contorlHeight - (int) imageHeight;
								
								break;
								
							case Center :
								topGap = (contorlHeight - (int) imageHeight) / 2;
								bottomGap = (contorlHeight - (int) imageHeight) / 2;
								
								break;
								
							case Bottom :
								topGap = contorlHeight - (int) imageHeight;
								bottomGap = 0;
								
								break;
						}
						
						// The slice lies wholly in empty space, below the image bottom or above
						// its top, so nothing is drawn and the cache is left untouched.
						if(sp > contorlHeight-bottomGap || ep < topGap)
						{
							return;
						}
						else if(sp < topGap)
						{
							// If the slice starts above the image, the drawn area moves down by
							// the empty part. Otherwise the source top is cropped by the fraction
							// of the image skipped.
							int top = areaImage.getTop() + (topGap - sp);
							areaImage.setTop(top);
						}
						else
						{
							int imageTop = (int) (((sp - topGap) / imageHeight * imageRect.getHeight())); 
							imageRect.setTop( imageTop );
							isChangeImgRect = true;
						}
						
						// The bottom is treated the same way. Past the image bottom the area is
						// raised, and otherwise the source bottom is cropped.
						if(ep > contorlHeight-bottomGap)
						{
							int bottom = areaImage.getBottom() + ((contorlHeight - bottomGap) - ep);
							areaImage.setBottom( bottom);
						}
						else
						{
							int imageY = (int) (((ep - topGap) / imageHeight * id.getImageHeight()));
							imageRect.setBottom( imageY );
							isChangeImgRect = true;
						}
					}
				}
				else
				{
					// 세로
					if (imageHeight < areaImage.getHeight())
					{
						// A vertical counterpart of the width fitting above. A short image is
						// centred and then aligned, and a tall one has its pixel rows cropped to
						// what fits.
						int dy = (int) (areaImage.getHeight() - imageHeight) / 2;
						areaImage.deflateRect(0, dy);
						switch(style.getVerticalAlignment())
						{
							case Top :
								areaImage.offset(0,-(areaImage.top - cellArea.top));
								break;
								
							case Center :
								break;
								
							case Bottom :
								int gap = cellArea.getHeight() - areaImage.getHeight();
								areaImage.offset(0,gap -(areaImage.top - cellArea.top));
								
								break;
						}		
					}
					else
					{
						int heigth = (int) (id.getImageHeight() * (areaImage.getHeight() / imageHeight));
						imageRect.setBottom(heigth);
						isChangeImgRect = true;
					}
				}
				break;
				
			// Zoom fits the image inside the cell and keeps its aspect ratio. The axis with the
			// larger ratio fills the cell, and the other axis is centred and then aligned. For a
			// 300×100 image in a 150×150 cell, wRate is 2, the height becomes 50, and dy is 50.
			case Zoom :		
				// 가로 Rate , 세로 Rate
				float wRate = imageWidth / areaImage.getWidth();
				float hRate = imageHeight / areaImage.getHeight();
				
				// 가로의 Rate가 세로의 Rate보다 큰 경우
				if (wRate > hRate)
				{
					// 세로방면 처리
					imageHeight = imageHeight * areaImage.getWidth() / imageWidth;
					int dy = (int) (areaImage.getHeight() - imageHeight) / 2;
					areaImage.deflateRect(0, dy);

					switch (style.getVerticalAlignment())
					{
						case Top :
							areaImage.offset(0, -(areaImage.top - cellArea.top));
							break;

						case Center :
							break;

						case Bottom :
							int gap = cellArea.getHeight() - areaImage.getHeight();
							areaImage.offset(0, gap - (areaImage.top - cellArea.top));

							break;
					}
				}
				else
				{
					// 세로 Rate가 같거나 큰 경우
					// 가로 방면 처리
					imageWidth = imageWidth * areaImage.getHeight() / imageHeight;
					int dx = (int) (areaImage.getWidth() - imageWidth) / 2;
					areaImage.deflateRect(dx, 0);
					
					switch (style.getHorizontalAlignment())
					{
						case Left :
							areaImage.offset(-(areaImage.left - cellArea.left), 0);
							break;

						case Middle :
							break;

						case Right :
							int gap = cellArea.getWidth() - areaImage.getWidth();
							areaImage.offset(gap - (areaImage.left - cellArea.left), 0);

							break;
					}
				}
				
				break;	
				
			case ZoomOnlyShrink :
				// 이미지 Rate
				rate = style.getRate() / 100.0F;
				imageWidth *= rate;
				imageHeight *= rate;
				
				// 가로 Rate, 세로 Rate
				wRate = imageWidth / areaImage.getWidth();
				hRate = imageHeight / areaImage.getHeight();
				
				// 둘다 1보다 작을 경우
				if (wRate < 1.0 && hRate < 1.0)
				{
					if (imageWidth < areaImage.getWidth())
					{
						int dx = (int) (areaImage.getWidth() - imageWidth) / 2;
						areaImage.deflateRect(dx, 0);
					}
					if (imageHeight < areaImage.getHeight())
					{
						int dy = (int) (areaImage.getHeight() - imageHeight) / 2;
						areaImage.deflateRect(0, dy);
					}
				}
				else
				{
					// 가로의 Rate가 세로의 Rate보다 큰 경우
					if (wRate > hRate)
					{
						// 세로방면 처리
						imageHeight = imageHeight * areaImage.getWidth() / imageWidth;
						int dy = (int) (areaImage.getHeight() - imageHeight) / 2;
						areaImage.deflateRect(0, dy);
						
					}
					else
					{
						// 가로방면 처리
						// 세로 Rate가 같거나 큰 경우
						imageWidth = imageWidth * areaImage.getHeight() / imageHeight;
						int dx = (int) (areaImage.getWidth() - imageWidth) / 2;
						areaImage.deflateRect(dx, 0);
						
					}
				}

				// Alignment is applied on both axes here. On an axis where the area already spans
				// the cell, the offset works out to zero.
				switch (style.getVerticalAlignment())
				{
					case Top :
						areaImage.offset(0, -(areaImage.top - cellArea.top));
						break;

					case Center :
						break;

					case Bottom :
						int gap = cellArea.getHeight() - areaImage.getHeight();
						areaImage.offset(0, gap - (areaImage.top - cellArea.top));

						break;
				}

				switch (style.getHorizontalAlignment())
				{
					case Left :
						areaImage.offset(-(areaImage.left - cellArea.left), 0);
						break;

					case Middle :
						break;

					case Right :
						int gap = cellArea.getWidth() - areaImage.getWidth();
						areaImage.offset(gap - (areaImage.left - cellArea.left), 0);

						break;
				}
								
				break;
		}
		
		// 이미지 재생 선택시
		if (isAwtPainting == false)
			isAwtPainting = this.engine.getOption().isImageReproduction();
		
		// A null image means there was no cached image or only a partial range is shown. For the
		// other draw methods, isAwtPainting is also set when the engine option isImageReproduction
		// is on.
		if (image == null)
		{
			Image newImage = null;
			
			if (isAwtPainting)
			{ // none 와 tile방식은 해당 이미지를 awt로 그린다.
				// The AWT path draws into the whole cell through ImageMaker, so the areaImage
				// fitting above does not apply here.
				newImage = this.imagePainter.drawImage(cellArea, ImageMaker.create(cell, engine.getStyleManager(), engine.getCurrentPage().getImageList()),null);
			}
			else
			{
				if(isChangeImgRect)
				{
					// 변경된 영역만큼 이미지를 잘라서 그린다.
					BufferedImage imageData  = id.getImage();
					
					if(imageData == null)
					{
						System.out.println("[CLIPreport Server Report] [ERROR] Could not read the image. : "+id.getRealImagePath());
					}
					else
					{
						// The rectangle must lie within the BufferedImage bounds, or getSubimage
						// throws RasterFormatException.
						imageData = imageData.getSubimage(imageRect.left, imageRect.top, imageRect.getWidth(), imageRect.getHeight());
						newImage = imagePainter.drawImage(areaImage, imageData,id.getFormatType());
					}
				}
				else
				{
					if(id.getIsImage())
					{
						newImage = imagePainter.drawImage(areaImage, id.getRealImagePath());
					}
					else
					{
						System.out.println("[CLIPreport Server Report] [ERROR] Could not read the image. : "+id.getRealImagePath());
					}
				}
				
				// A partial-range image is specific to this cell's slice, so it is dropped and
				// never cached.
				if (cell.getImageInfo().getStartPosition() != 0 || cell.getImageInfo().getEndPosition() != 100)
				{
					newImage = null;
				}
			}
	
			if (newImage != null)
			{
				// Only an uncropped, non-AWT image that is not field data is cached, because only
				// that one matches its file path for any later cell.
				if(!id.isFieldData() && !isChangeImgRect && !isAwtPainting)
				{
					engine.getDoc().setLoopImgList(id.getFilePath(), newImage);
				}
			}
		}
		else
		{//이미지리스트에서 개체와 개체참조 문자열을 가져 온 경우	
			// A cached image is placed into the whole cell in AWT mode, and into the fitted area
			// otherwise.
			if(isAwtPainting)
				imagePainter.drawImage(cellArea, (Image)image);
			else
				imagePainter.drawImage(areaImage, (Image)image);
		}
	}
}
