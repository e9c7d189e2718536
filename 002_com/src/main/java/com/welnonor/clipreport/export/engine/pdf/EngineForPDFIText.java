/*
 * Renders a report Document into a PDF with the iText library, as a OnePassEngine subclass whose
 * export hooks are called once per control. startDocument opens the PDF writer on the given
 * stream, or on a file named from the options, and applies any encryption. It then builds a
 * CoordinateConverter and a set of painters that all share one PdfContentByte, so every control is
 * drawn onto the writer's direct content. Each page runs startPage, which sizes the PDF page and
 * saves the graphics state, then the export hooks, then endPage, which adds memo and pen overlays
 * and restores the state. endDocument writes viewer preferences and closes the document and
 * writer, so it must come last; changeDocument swaps in another report while the same PDF stays
 * open.
 */
package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentExtVoicEye2DBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.SelectBoxManager;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker2DBarcode;
import com.welnonor.clipreport.export.engine.common.option.VoiceyeOption;
import com.welnonor.clipreport.export.engine.pdf.crosstab.CrosstabPainter;
import com.welnonor.clipreport.export.engine.pdf.table.TablePainter;
import com.welnonor.clipreport.export.engine.pdf.text.TextPainter;
import com.welnonor.clipreport.export.engine.pdf.text.TextPainterByAWT;
import com.welnonor.clipreport.export.engine.pdf.text.TextPainterNormal;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.lowagie.text.DocumentException;
import com.welnonor.lowagie.text.FontFactory;
import com.welnonor.lowagie.text.Image;
import com.welnonor.lowagie.text.pdf.ColumnText;
import com.welnonor.lowagie.text.pdf.PdfGState;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * PDF(iText) 파일 생성 엔진
 * 
 */
public class EngineForPDFIText extends OnePassEngine {
	// PDF에 대한 옵션
	private PDFOption option;
	// PDF 문서
	private com.welnonor.lowagie.text.Document pdfDocument;
	// pdfDocument의 writer
	private com.welnonor.lowagie.text.pdf.PdfWriter pdfWriter;
	// PDF를 그리기 위한 도화지
	private com.welnonor.lowagie.text.pdf.PdfContentByte content;

	// 도구 모음
	private CoordinateConverter coordinateConverter;
	/**
	 * The painters all draw through the same content and coordinateConverter, and they are always
	 * replaced together in startDocument and changeDocument so none keeps a converter or content
	 * from an earlier setup.
	 */
	private ShapePainter shapePainter;
	private ImagePainter imagePainter;
	private TextPainter textPainter;
	private TablePainter tablePainter;
	private CrosstabPainter crosstabPainter;
	private CheckboxPainter checkboxPainter;
	// 파일 쓰기 스트림
	private OutputStream os;

	/**
	 * Gates exportExtVoicEye2DBarcode; only the four-argument constructor can set it to true, and
	 * every other constructor leaves it false.
	 */
	private boolean isPrintBarcode;
	
	/**
	 * Set by exportPage for each page and read only by exportExtVoicEye2DBarcode, which passes its
	 * UTF-8 bytes to the 2D barcode maker, so exportPage must run before that hook within the same
	 * page.
	 */
	private String tempSVGString;

	/**
	 * The base constructor work here is shared by the other constructors through this(...); os
	 * stays null, so createPDFWriter will later open a file named by getOutputFileName instead of
	 * writing to a stream.
	 */
	public EngineForPDFIText(String fontFolderPath) {
		setVisibleOptionType(VisibleOptionType.PDF);
		option = new PDFOption();
		// Font registration is process-wide: both the static flag and FontFactory's family list
		// are shared by every engine, so a later engine rescans the folder only when fewer than 7
		// families are registered at that moment.
		if( isNotRegFontFolder == false || FontFactory.getRegisteredFamilies().size() < 7 ) {
			FontFactory.registerDirectory(fontFolderPath);
			isNotRegFontFolder = true;
		}
		isPrintBarcode = false;
		os = null;
	}

	/**
	 * With a non-null stream, createPDFWriter writes the PDF to os and never touches the output
	 * file name in the options.
	 */
	public EngineForPDFIText(String fontFolderPath, OutputStream os) {
		this(fontFolderPath);
		this.os = os;
		isPrintBarcode = false;
	}
	/**
	 * isPrint replaces the PDF visible option type set by the delegated constructor with Print;
	 * the barcode flag is still left false.
	 */
	public EngineForPDFIText(String fontFolderPath, OutputStream os, boolean isPrint) {
		this(fontFolderPath);
		this.os = os;
		isPrintBarcode = false;
		if(isPrint) {
			setVisibleOptionType(VisibleOptionType.Print);
		}
	}
	/**
	 * The only constructor that can enable isPrintBarcode; isPrint works as in the three-argument
	 * form.
	 */
	public EngineForPDFIText(String fontFolderPath, OutputStream os, boolean isPrint, boolean isPrintBarcode) {
		this(fontFolderPath);
		this.os = os;
		this.isPrintBarcode = isPrintBarcode;
		if(isPrint) {
			setVisibleOptionType(VisibleOptionType.Print);
		}
	}

	/**
	 * Static, so once any engine registers the font folder, every engine created afterwards sees
	 * it as true.
	 */
	private static boolean isNotRegFontFolder = false;
	/**
	 * Order matters: super.startDocument runs first, then openPDFDocument is the only place
	 * content is set, so the painters must be built after it or they would hold a null content.
	 */
	@Override
	public void startDocument(Document doc) {
		super.startDocument(doc);

		// 발행 시작
		openPDFDocument();

		// 변환기
		coordinateConverter = new CoordinateConverter();

		// 도구 생성
		shapePainter = new ShapePainter(content, coordinateConverter, option.isDrawDashedLineDirectly());
		imagePainter =  new ImagePainter(content, coordinateConverter);
        // option.isTextToImage() chooses TextPainterByAWT, otherwise TextPainterNormal; both get
        // the same arguments, so the option must be set before startDocument for the choice to
        // take effect.
        if( !option.isTextToImage() ) {
        	textPainter = new TextPainterNormal(config, content, coordinateConverter, getStyleManager(), shapePainter,  option.isRemoveHyperlink());
        }
        else {
        	textPainter = new TextPainterByAWT(config, content, coordinateConverter, getStyleManager(), shapePainter,  option.isRemoveHyperlink());
        }
		// The checkbox, table and crosstab painters are built on top of the shape, image and text
		// painters, so they draw onto the same content with the same coordinate conversion;
		// passing this gives the table and crosstab painters access back to this engine.
		checkboxPainter = new CheckboxPainter(shapePainter, getStyleManager());
		tablePainter = new TablePainter(shapePainter, imagePainter, textPainter, checkboxPainter, this);
		crosstabPainter = new CrosstabPainter(shapePainter, imagePainter, textPainter, this);
	}
	
	/**
	 * Switches to another report without reopening the PDF: pdfDocument, pdfWriter and content are
	 * kept, so later pages land in the same output. It relies on content from an earlier
	 * startDocument and must not be called first.
	 */
	public void changeDocument(Document doc) {
		super.startDocument(doc);

		coordinateConverter = new CoordinateConverter();

		shapePainter = new ShapePainter(content, coordinateConverter, option.isDrawDashedLineDirectly());
		imagePainter =  new ImagePainter(content, coordinateConverter);
        if( !option.isTextToImage() ) {
        	textPainter = new TextPainterNormal(config, content, coordinateConverter, getStyleManager(), shapePainter,  option.isRemoveHyperlink());
        }
        else {
        	textPainter = new TextPainterByAWT(config, content, coordinateConverter, getStyleManager(), shapePainter,  option.isRemoveHyperlink());
        }
		checkboxPainter = new CheckboxPainter(shapePainter, getStyleManager());
		tablePainter = new TablePainter(shapePainter, imagePainter, textPainter, checkboxPainter, this);
		crosstabPainter = new CrosstabPainter(shapePainter, imagePainter, textPainter, this);
	}

	/**
	 * Maps the option's crypto type to an iText encryption constant: AES128 and RC4_40 get their
	 * own values, and any other type falls back to 128-bit standard encryption.
	 */
	private int getCryptoOption( ) {
		switch(getOption().getCryptoType()) {
		case AES128:
			return com.welnonor.lowagie.text.pdf.PdfWriter.ENCRYPTION_AES_128;
		case RC4_40:
			return com.welnonor.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_40;
		default:
			return com.welnonor.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_128;
		}
	}
	/**
	 * On exceptions the stack trace is printed and a RuntimeException is thrown.
	 */
	private void openPDFDocument() {
		// A fresh iText document each time; the writer must be attached and encryption chosen
		// before open(), since iText only accepts encryption settings on a document that is not
		// yet open.
		pdfDocument = new com.welnonor.lowagie.text.Document();

		try {
			createPDFWriter();
			// With a user or owner password, setEncryption applies both passwords; without any,
			// encryption is still added when copying is disallowed or editing is off, using no
			// user password.
			if(hasPassword())
				setEncryption();
			else {
				if(getOption().isNotAllowCopy())
					pdfWriter.setEncryption( null, null, -17 , getCryptoOption());
				if(getOption().isEditable() == false)
					pdfWriter.setEncryption( null, getOption().getOwnerPassword().getBytes(), 2052 , getCryptoOption()); // Only Print
			}

			// Opening the document is what lets getDirectContent return a usable canvas, so
			// content is read only after this call.
			pdfDocument.open();

			// set content pdf cell writer direct content
			content = pdfWriter.getDirectContent();
		} catch (FileNotFoundException e) {
			// Both checked failures are printed and rethrown unchecked, so startDocument stops and
			// no painters are built.
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (DocumentException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * A stream given to the constructor takes precedence; otherwise a FileOutputStream is opened
	 * on the name from getOutputFileName, which creates or overwrites that file.
	 */
	private void createPDFWriter() throws DocumentException, FileNotFoundException {
        if(os != null)
        	pdfWriter = com.welnonor.lowagie.text.pdf.PdfWriter.getInstance(pdfDocument, os);
        else
        	pdfWriter = com.welnonor.lowagie.text.pdf.PdfWriter.getInstance(pdfDocument, new FileOutputStream(this.getOutputFileName()));
    }

	/**
	 * Permission flags default to 2052 and switch to -17 when copying is disallowed; both
	 * passwords are turned into bytes with the platform default charset.
	 */
	private void setEncryption() throws DocumentException {
		int allow_option = 2052;
		if(getOption().isNotAllowCopy())
			allow_option = -17;

		pdfWriter.setEncryption(getOption().getUserPassword().getBytes(), getOption().getOwnerPassword().getBytes(), allow_option, getCryptoOption());
	}

	/**
	 * True when either password is non-null and non-empty, so an empty string counts as no
	 * password and leads openPDFDocument to the permission-only branch.
	 */
	private boolean hasPassword() {
		if(( option.getUserPassword() != null && option.getUserPassword().length() > 0) ||
				( option.getOwnerPassword() != null && option.getOwnerPassword().length() > 0))
			return true;
		return false;
	}

	/**
	 * The converter must learn the page style before newPage, because newPage asks it for the PDF
	 * page size.
	 */
	@Override
	protected void startPage() {
		coordinateConverter.setPageInfo(getCurrentPageStyle());
		newPage();
	}

	/**
	 * setPageSize only affects pages created afterwards, so it has to come before newPage;
	 * saveState here is paired with restoreState in endPage so styles set while drawing one page
	 * do not carry into the next.
	 */
	private void newPage() {
		// set PDF page size
		pdfDocument.setPageSize(coordinateConverter.getPDFPageSize());
		pdfDocument.newPage();
		// save graphics state
		content.saveState();
	}

	/**
	 * Looks up the page style by the key stored on the current page, so getCurrentPage must
	 * already point at the page being started.
	 */
	private StylePage getCurrentPageStyle() {
		return getStyleManager().forPage().getStyle(getCurrentPage().getPageStyleKey());
	}

	/**
	 * Sub-sections only get a background fill, with a default StyleShape, and only when
	 * ExportChecker allows it for the current styles.
	 */
	@Override
	protected void exportSubSection(DocumentSubSection ss) {
		if (ExportChecker.canExport(ss, getStyleManager())) {
			StyleBackground bs = getBackgroundStyle(ss.getBackgroundStyleKey());
			shapePainter.setStyle(bs);
			shapePainter.fill(ss.getArea(), new StyleShape());
		}
	}

	/**
	 * The line is drawn across the control's page rectangle using the style looked up from its
	 * line style key; setStyle must come before line() because the painter draws with its current
	 * style.
	 */
	@Override
	protected void exportLine( DocumentLine line) {
		if (ExportChecker.canExport(line, getStyleManager())) {
			Rect area = line.getRectInPage();
			shapePainter.setStyle(getLineStyle(line.getLineStyleKey()));
			shapePainter.line(area);
		}
	}

	/**
	 * Fill comes before the outer line so the border is painted over the background; both steps
	 * use the same shape style, so fill and border follow the same outline.
	 */
	@Override
	protected void exportShape(DocumentShape shape) {
		if (ExportChecker.canExport(shape, getStyleManager())) {
			Rect area = shape.getRectInPage();

			// background
			shapePainter.setStyle(getBackgroundStyle(shape.getBackgroundStyleKey()));
			shapePainter.fill(area, getShapeStyle(shape.getShapeStyleKey()));

			// outer line
			shapePainter.setStyle(getLineStyle(shape.getOutterlineStyleKey()));
			shapePainter.outterLine(area, getShapeStyle(shape.getShapeStyleKey()));
		}
	}

	/**
	 * 이미지 데이터 그리기 함수
	 * 
	 * @param imageDataKey 이미지 데이터 키
	 * @param backgroundStyleKey 배경 스타일 키
	 * @param area 대상 좌표
	 */
	private void drawImage(int imageDataKey, int backgroundStyleKey, Rect area, DocumentLabel label) {
		// Resolves the image through the current page's image list, so the key is only meaningful
		// for the page being exported.
		ImageData id = getCurrentPage().getImageList().getImageData(imageDataKey);

		// A previously built iText Image may be cached on the document under the image's file
		// path, letting the same picture be reused across labels and pages without reloading it.
		Object image = document.getLoopImgList(id.getFilePath());

		float dpiX = id.getDPIX();
		float dpiY = id.getDPIY();

		// A label that shows only part of the image (start not 0 or end not 100) never uses the
		// cached image, because the crop differs from one label to another.
		if ( label.getImageInfo().getStartPosition() != 0f || label.getImageInfo().getEndPosition() != 100f ) {
            image = null;
        }

		// areaImage starts as a copy of area and is shrunk or moved by the modes below, while area
		// keeps the full control rectangle for alignment math; imageRect is the source pixel
		// rectangle, initially the whole image.
		StyleBackgroundImage s = getStyleManager().forBackgroundImage().getStyle(backgroundStyleKey);
		Rect areaImage = new Rect();
		areaImage.setRect(area);

		Rect imageRect = new Rect();
    	imageRect.set(0, 0, id.getImageWidth(), id.getImageHeight());

    	// Pixel size is scaled by 254 over the DPI so it can be compared with the area's width and
    	// height; for example 300 pixels at 96 DPI gives 300 * 254 / 96 = 793.75.
    	float imageWidth = id.getImageWidth() * 254f / id.getDPIX();
    	float imageHeight = id.getImageHeight() * 254f / id.getDPIY();

    	// isAwtPainting marks modes drawn by ImageMaker over the whole area; isChangeImgRect marks
    	// that the source pixels were cropped, which both forces a redraw and keeps the result out
    	// of the cache.
    	boolean isAwtPainting = false;
    	boolean isChangeImgRect = false;
		switch (s.getImageDrawMethod()) {
		case None:
		case Tile:
			isAwtPainting = true;
			break;
		// Scales the converted size by rate percent first, so rate 50 halves both dimensions
		// before fitting against the area.
		case OriginalSize: {
			float rate = (float) s.getRate() / 100.0f;
	    	imageWidth = imageWidth * rate;
	    	imageHeight = imageHeight * rate;

			// A narrower image is centred by deflating areaImage; Left then moves it back so its
			// left edge equals area.left, Right shifts it by gap so its right edge meets area's
			// right edge, and any other alignment stays centred.
			if (imageWidth < areaImage.getWidth()) {
		    	int dx = (int)(areaImage.getWidth() - imageWidth) / 2;
		    	areaImage.deflateRect(dx, 0);
		        switch( s.getHorizontalAlignment() ) {
		        case Left:
                    areaImage.offset(-(areaImage.left - area.left), 0);
                    break;
		        case Right:
					int gap = area.getWidth() - areaImage.getWidth();
                    areaImage.offset(gap - (areaImage.left - area.left), 0);
		        }
			} else {
				// A wider image is not scaled down; instead the source is cut to the pixel width
				// that fits. Example: 1000 pixels converting to 2000 units in a 1000-wide area
				// keeps 1000 * (1000 / 2000) = 500 pixels from the left.
				int width = (int) (id.getImageWidth() * (areaImage.getWidth() / imageWidth));
				imageRect.setRight(width);

				isChangeImgRect = true;
			}
			// For a partial label, controlHeight is the height the whole image would need so that
			// the shown slice fills the area: area 200 with start 0 and end 50 gives 200 / 50 *
			// 100 = 400. Cropping happens only when that height does not exceed the image height.
			if ( label.getImageInfo().getStartPosition() != 0f || label.getImageInfo().getEndPosition() != 100f ) {
                int controlHeight = (int) ((areaImage.getHeight() / (label.getImageInfo().getEndPosition() - label.getImageInfo().getStartPosition())) * 100f);
                if ( controlHeight <= imageHeight ) {
                    // heigth is the pixel count matching controlHeight, and the start and end
                    // percentages are taken of it; with 800 pixels, imageHeight 1600 and
                    // controlHeight 400 this is 200 pixels, so end 50 sets the bottom to 100.
                    int heigth = (int) (id.getImageHeight() * (controlHeight / imageHeight) );

                    if ( label.getImageInfo().getStartPosition() != 0f ) {
                        imageRect.setTop((int) (heigth * label.getImageInfo().getStartPosition() / 100f));

                        isChangeImgRect = true;
                    }
                    if ( label.getImageInfo().getEndPosition() != 100f ) {
                        imageRect.setBottom((int) (heigth * label.getImageInfo().getEndPosition() / 100f));

                        isChangeImgRect = true;
                    } else {
                        if ( imageHeight < areaImage.getHeight() ) {
                        } else {
                            heigth = (int) (id.getImageHeight() * (areaImage.getHeight() / imageHeight));
                            imageRect.setHeight(heigth);

                            isChangeImgRect = true;
                        }
                    }
                }
			} else {
				// Without a partial range the vertical handling mirrors the horizontal one: a
				// shorter image is centred then aligned Top or Bottom, and a taller one keeps only
				// the top rows that fit.
				if ( imageHeight < areaImage.getHeight() ) {
					int dy = (int)(areaImage.getHeight() - imageHeight) / 2;
			    	areaImage.deflateRect(0, dy);
			        switch( s.getVerticalAlignment() ) {
			        case Top:
	                    areaImage.offset(0, -(areaImage.top - area.top));
	                    break;
			        case Bottom:
						int gap = area.getHeight() - areaImage.getHeight();
	                    areaImage.offset(0, gap - (areaImage.top - area.top));
			        }
				} else {
					int heigth = (int) (id.getImageHeight() * (areaImage.getHeight() / imageHeight));
					imageRect.setBottom(heigth);

					isChangeImgRect = true;
				}
			}
		}
			break;
		// Stretch draws into the whole area and only trims source rows by the start and end
		// percentages of the full pixel height; 1000 pixels with start 20 and end 60 keeps rows
		// 200 to 600.
		case Stretch:
		    if ( label.getImageInfo().getStartPosition() != 0f ) {
                imageRect.setTop((int) (id.getImageHeight() * label.getImageInfo().getStartPosition() / 100f));

                isChangeImgRect = true;
            }
            if ( label.getImageInfo().getEndPosition() != 100f ) {
                imageRect.setBottom((int) (id.getImageHeight() * label.getImageInfo().getEndPosition() / 100f));

                isChangeImgRect = true;
            }
            break;
		// The larger ratio shows which side limits the fit. Example: image 2000 by 1000 in a 1000
		// by 1000 area gives wRate 2 and hRate 1, so the height becomes 500 and dy is 250 before
		// Top or Bottom alignment.
		case Zoom: {
			float wRate = imageWidth / areaImage.getWidth();
			float hRate = imageHeight / areaImage.getHeight();
			if (wRate > hRate) { // 높이기준 (좌우 안짤림)
				imageHeight = imageHeight * areaImage.getWidth() / imageWidth;
				int dy = (int)(areaImage.getHeight() - imageHeight) / 2;
		    	areaImage.deflateRect(0, dy);
		        switch( s.getVerticalAlignment() ) {
		        case Top:
                    areaImage.offset(0, -(areaImage.top - area.top));
                    break;
		        case Bottom:
					int gap = area.getHeight() - areaImage.getHeight();
                    areaImage.offset(0, gap - (areaImage.top - area.top));
		        }
			} else { // 넓이기준 (상하 안짤림)
				imageWidth = imageWidth * areaImage.getHeight() / imageHeight;
				int dx = (int)(areaImage.getWidth() - imageWidth) / 2;
		    	areaImage.deflateRect(dx, 0);
		        switch( s.getHorizontalAlignment() ) {
		        case Left:
                    areaImage.offset(-(areaImage.left - area.left), 0);
                    break;
		        case Right:
					int gap = area.getWidth() - areaImage.getWidth();
                    areaImage.offset(gap - (areaImage.left - area.left), 0);
		        }
			}
		}
			break;
		// Works like Zoom but never enlarges: when both ratios are below 1 the image keeps its
		// rate-scaled size and is only centred; otherwise it is shrunk along the limiting side.
		case ZoomOnlyShrink: {
			float rate = (float) s.getRate() / 100.0f;
			imageWidth = imageWidth * rate;
			imageHeight = imageHeight * rate;

			float wRate = imageWidth / areaImage.getWidth();
			float hRate = imageHeight / areaImage.getHeight();
			if (wRate < 1.0 && hRate < 1.0) {
				if (imageWidth < areaImage.getWidth()) {
					int dx = (int)(areaImage.getWidth() - imageWidth) / 2;
			    	areaImage.deflateRect(dx, 0);
				}
				if (imageHeight < areaImage.getHeight()) {
					int dy = (int)(areaImage.getHeight() - imageHeight) / 2;
			    	areaImage.deflateRect(0, dy);
				}
			} else if (wRate > hRate) { // 높이기준 (좌우 안짤림)
				imageHeight = imageHeight * areaImage.getWidth() / imageWidth;
				int dy = (int)(areaImage.getHeight() - imageHeight) / 2;
		    	areaImage.deflateRect(0, dy);
			} else { // 넓이기준 (상하 안짤림)
				imageWidth = imageWidth * areaImage.getHeight() / imageHeight;
				int dx = (int)(areaImage.getWidth() - imageWidth) / 2;
		    	areaImage.deflateRect(dx, 0);
			}
	        // Unlike Zoom, both alignments are applied in every branch of this mode, so a shrunk
	        // image can still be moved to Top, Bottom, Left or Right.
	        switch( s.getVerticalAlignment() ) {
	        case Top:
                areaImage.offset(0, -(areaImage.top - area.top ));
                break;
	        case Bottom:
	        	int gap = area.getHeight() - areaImage.getHeight();
                areaImage.offset(0, gap - (areaImage.top - area.top));
	        }

            switch( s.getHorizontalAlignment() )
            {
             case Left:
                areaImage.offset(-(areaImage.left - area.left), 0);
                break;
             case Right:
                int gap = area.getWidth() - areaImage.getWidth();
                areaImage.offset( gap - (areaImage.left - area.left), 0);
                break;
            }
		}
			break;
		default:
			break;
		}

		// A new Image is drawn when nothing is cached or when the source was cropped; otherwise
		// the cached Image is drawn into the same rectangle the mode would use.
		if ( image == null || isChangeImgRect ) {
			Image newImage = null;
			if (isAwtPainting) {
				// None and Tile get a picture built by ImageMaker from the label itself, drawn
				// over the full area rather than areaImage.
				newImage =  imagePainter.drawImage(area, ImageMaker.create(label, getStyleManager(), getCurrentPage().getImageList()), null);
			} else {
				// The decoded BufferedImage is used, cut to imageRect, when a crop was made or the
				// config has a parent folder path; otherwise the image is drawn from its real
				// path, and only if the image data reports it is an image.
				if (isChangeImgRect || config.getParentFolderPath() != null) {
					BufferedImage imageData = id.getImage();
					if (imageData != null) {
						imageData = imageData.getSubimage(imageRect.left, imageRect.top, imageRect.getWidth(), imageRect.getHeight());
						newImage =  imagePainter.drawImage(areaImage, imageData, id.getFormatType());
					} else {
						System.out.println("[CLIPreport Server Report] [ERROR] Could not read the image. : " + id.getRealImagePath());
					}
				} else {
					if (id.getIsImage()) {
	                    newImage = imagePainter.drawImage( areaImage, id.getRealImagePath());
	                } else {
	                    System.out.println("[CLIPreport Server Report] [ERROR] Could not read the image. : " + id.getRealImagePath());
	                }
				}

				// Cropped or partial results are discarded from caching because the cache key is
				// only the file path and would hand a cropped picture to other labels using the
				// same file.
				if ( isChangeImgRect || label.getImageInfo().getStartPosition() != 0f || label.getImageInfo().getEndPosition() != 100f ) {
	                newImage = null;
	            }
			}

			if ( newImage != null ) {
				// Field-data images are never stored in the cache, even when drawn whole.
				if ( !id.isFieldData() ) {
                    document.setLoopImgList(id.getFilePath(), newImage);
                }
			}
		} else {
			// Mirrors the uncached path: pictures drawn over the whole area for None and Tile,
			// into the adjusted areaImage for every other mode.
			if (isAwtPainting)
				imagePainter.drawImage( area, (Image) image);
			else
				imagePainter.drawImage( areaImage, (Image) image);
		}
	}

	/**
	 * The page count is built before the export check, so it runs even for labels that end up not
	 * drawn.
	 */
	@Override
	protected void exportLabel( DocumentLabel label) {
		// build page count for $pageCount, $currentPage
		buildPageCount(label);

		if (ExportChecker.canExport(label, getStyleManager())) {
			// Drawing order is background fill, background image, outer line, then text, so the
			// text is painted above the border and the image.
			Rect area = label.getRectInPage();

			// background
			StyleBackground bs = getBackgroundStyle(label.getBackgroundStyleKey());
			shapePainter.setStyle(bs);
			shapePainter.fill(area, getShapeStyle(label.getShapeStyleKey()));

			// background image
			if (ExportChecker.validImage(label, getCurrentPage().getImageList())) {
				drawImage(label.getImageInfo().getImageDataKey(), label.getImageInfo().getBackgroundImageStyleKey(), area, label);
			}

			// outer line
			shapePainter.setStyle(getLineStyle(label.getOutterlineStyleKey()));
			shapePainter.outterLine(area, getShapeStyle(label.getShapeStyleKey()));

			// text
			textPainter.paint(label.getRectInPage(), label.getDetailTextInfo(), label.getWebLinkInfo());
		}
	}


	/**
	 * Tables are drawn entirely by TablePainter, which reuses this engine's shape, image, text and
	 * checkbox painters.
	 */
	@Override
	protected void exportTable(DocumentTable table) {
		tablePainter.draw(table);
	}

	/**
	 * Crosstabs are drawn entirely by CrosstabPainter with the shared shape, image and text
	 * painters.
	 */
	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab) {
		crosstabPainter.draw(crosstab);
	}

	/**
	 * Only an empty rectangle is skipped; the background is always filled, then the code is drawn
	 * either as vector graphics or as a raster image depending on the barcode AWT option.
	 */
	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		if (!barcode.getRect().isEmpty()) {
			// background
            shapePainter.setStyle(getBackgroundStyle(barcode.getBackgroundStyleKey()));
            shapePainter.fill(barcode.getRectInPage(), getShapeStyle(barcode.getShapeStyleKey()));

    		if( option.isBarcodePaintAWT() ) {
    			// createPDFTemplateToGraphics2D and addPDFTemplate are a pair with the same
    			// rectangle: the Graphics2D draws into a template sized to the control, which is
    			// placed on the page only by the second call.
    			java.awt.Graphics2D  gp = shapePainter.createPDFTemplateToGraphics2D( barcode.getRectInPage() );
    			// 변환시킨 좌표를 다시 Rectangle2D.Float로 반환
    			Rectangle2D.Float pdfArea = coordinateConverter.convertRect(barcode.getRectInPage());
    			BarcodeImageMaker.createBarCodeGraphics( barcode, config, gp, pdfArea);
    			shapePainter.addPDFTemplate( barcode.getRectInPage() );
    		}
    		else {
    			// In raster mode BarcodeImageMaker returns a BufferedImage that is scaled into the
    			// control's page rectangle.
    			BufferedImage image = BarcodeImageMaker.createBarCodeImage( barcode, config);
    			imagePainter.drawImage( barcode.getRectInPage(), image, null);
    		}
		}
	}

	/**
	* SHA-256 해쉬알고리즘 사용
	*/
	public String createSHA256Hash(String str) {
	    String SHA = "";
	    try{
            MessageDigest sh = MessageDigest.getInstance("SHA-256");
            try {
				sh.update(str.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
            byte byteData[] = sh.digest();
            StringBuffer sb = new StringBuffer();
            
            // 각 바이트를 앞자리 0을 유지한 두 자리 16진수 문자열로 변환
            for(int i=0;i<byteData.length;i++){
            	// Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte
            	// 0x0A gives 266, written "10a", kept as "0a".
            	sb.append(Integer.toString((byteData[i]&0xff) + 0x100, 16).substring(1));
            }
            SHA = sb.toString();
        }catch(NoSuchAlgorithmException e){
            e.printStackTrace();
            SHA = null;
        }
        return SHA;
    }
	
	@Override
	protected void exportVerifyBarcode(DocumentVerifyBarcode verifyBarcode) {
		// Nothing is drawn for an empty rectangle or when the current page carries no verify
		// value.
		if( !verifyBarcode.getRect().isEmpty() && !StringLib.isEmpty(super.getCurrentPage().getVerifyBarcodeValue())) {
                String url = verifyBarcode.getUrl();
                if( StringLib.isEmpty(url) == false) {
                    int barcodeHeight = verifyBarcode.getRect().getHeight(); // 바코드 크기 -> 바코드 사이즈를 바코드에 Rect의 높이로 정한다. (정사각형으로 표시할 예정)
                    Rect defaultRect = verifyBarcode.getRectInPage(); // 맨 앞 바코드의 위치 설정
                    defaultRect.setWidth(barcodeHeight);
                    // 바코드 인식용 데이터
                    int pageNum = pageIndex + 1;
                    String reportKey = styleManager.getReportKey();
                    int barcodCnt;
                    String value = super.getCurrentPage().getVerifyBarcodeValue();
                    // The payload starts with the url so it is never empty, which
                    // divideBarcodeString relies on.
                    value = "url^"+url+"|"+value;
                    String keyPage = reportKey;
                	// For a fixed report with a non-empty fixed key, that key is appended to the
                	// report key used in each chunk header.
                	if( document.isFixedReport() && !"".equals(document.getFixedReportKey())) {
                		keyPage += "^"+document.getFixedReportKey(); // reportKey + fReportKey
                	}
                    
                    // The minimum chunk length grows with the square of the code size: height 300
                    // gives 3 * 3 * 20 = 180 characters.
                    int minDivLength = (int)((barcodeHeight/100.0)*(barcodeHeight/100.0)*20);
                    int barcodMaxLength = verifyBarcode.getRect().getWidth();
                    // Each code takes its height plus a gap of 50 across. For example, width 1000
                    // and height 300 gives 1000 / 350 = 2. barcodCnt is raised to at least 1 for
                    // the division below.
                    barcodCnt = barcodMaxLength / (barcodeHeight + 50);
                    if( barcodCnt * (barcodeHeight + 50) > barcodMaxLength )
                        barcodCnt--;
                    if( barcodCnt < 1 )
                        barcodCnt = 1;
                    
                    // Characters per code are the payload split over the codes that fit, plus one,
                    // but never below minDivLength: 500 characters over 2 codes gives 251, which
                    // beats a 180 minimum.
                    int borcodSize = value.length() / barcodCnt + 1;
                    if( borcodSize < minDivLength )
                    	borcodSize = minDivLength;
                    	
                    String[] barcodeValueList = divideBarcodeString(borcodSize, value, keyPage, pageNum);
                    for (int i=0; i<barcodeValueList.length; i++ ) {
                        // Each chunk becomes its own QR code drawn as a vector template at
                        // defaultRect, which is square because its width was set to the barcode
                        // height.
                        DocumentBarcode barcode = new DocumentBarcode();
                        barcode.setBarcodeSymbology(BarcodeSymbology.QRCode);
                        barcode.setText(barcodeValueList[i]);

                        Graphics2D  gp = shapePainter.createPDFTemplateToGraphics2D( defaultRect );
                        // 변환시킨 좌표를 다시 Rectangle2D.Float로 반환
                        Rectangle2D.Float pdfArea = coordinateConverter.convertRect(defaultRect);
                        BarcodeImageMaker.createBarCodeGraphics( barcode, config, gp, pdfArea);
                        shapePainter.addPDFTemplate( defaultRect );

                        defaultRect.offset(barcodeHeight + 50, 0); // 같은 y축 x 간격 50으로 하여 배치. x += (50 + 바코드 크기)
                    }
                    // The barcode folder for this report is created and filled from the report's
                    // folder only when it does not yet exist, so later pages of the same report
                    // skip the copy.
                    String barcodePath = "";
                    barcodePath += config.getBarcodeProperties().getPath() + File.separator + reportKey; // 폴더명            	
                    File barcodeTemp = new File(barcodePath);
                    
                    if(!barcodeTemp.exists()){ // barcode 폴더에 폴더가 존재하는지 확인하자
                    	String reportPath = "";
                    	if(config.getEngineBaseProperties().isTempStorage())
                			reportPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
                		else
                			reportPath = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
                        
                        File objTargetFolder = new File(reportPath); // 복사 원본 폴더
                        // 폴더 없으면 새로 생성!
                        barcodeTemp.mkdir(); // 바코드 폴더명
                        // clipreport에서 fixed이면서 fReportKey가 설정되어있으면 barcode폴더에 넣어야되는 폴더 명은 fReportKey임!
                    	if(document.isFixedReport()&&!"".equals(document.getFixedReportKey())){
                    		String fixedFolder = config.getBarcodeProperties().getPath() + File.separator + document.getFixedReportKey();
                    		File fixedTemp = new File(fixedFolder);
                            if(!fixedTemp.exists()){ // fixedReportKey로 이름 지은 폴더가 없는 경우에만 파일 복사하기
                            	fixedTemp.mkdir(); // 바코드 폴더명
                            	// 폴더 복사
                                FolderCopy(objTargetFolder, fixedTemp); // 오리지널 report에서 복사해서 barcode로 저장함
                            }else{
                            	// 폴더의 수정 시간을 현재 시간으로 갱신
                            	Long currentTime = System.currentTimeMillis();
                            	fixedTemp.setLastModified(currentTime);
                            }
                    	} else{
                    		// 폴더 복사
                    		FolderCopy(objTargetFolder, barcodeTemp); // 오리지널 report에서 복사해서 barcode로 저장함
                    	}
                    }
                    
                    // One hash file per page, named "barcode" plus the page number; an existing
                    // file is kept, so the hash is written the first time a page is exported.
                    String barcodeFile = "";
                    barcodeFile += barcodePath + File.separator + "barcode" + pageNum;
                    File barcodeHash = new File(barcodeFile);
                    if(!barcodeHash.exists()){ // barcode 폴더안에 해쉬값이 존재하지 않을 경우에만 아래 작업을 수행하자
                    	// 각 페이지에 대한 해쉬값 SHA256해쉬 알고리즘을 문자열에 사용하여 값 추출하기
                    	String hashValue = createSHA256Hash(value);

                    	// 해쉬파일에 해쉬값 저장하기
                    	RandomAccessFile writer = null;
                    	FileChannel writerChannel = null;
                    	// Any failure while writing is swallowed, and the close calls are guarded,
                    	// so a missing hash file never stops the export.
                    	try {
                    		writer = new RandomAccessFile(barcodeHash, "rw");
                    		writerChannel = writer.getChannel(); // 채널을 통해서 입출력을 실행한다.->버퍼를 이용해서 연결함
                    		writerChannel.write(ByteBuffer.wrap(hashValue.getBytes("UTF-8"))); // 파일에 해쉬값 입력하기
                    	} catch (Exception e) {
                    	} finally {
                    		try {
                    			writerChannel.close();
                    			writer.close();
                    		} catch (Exception e) {
                    		}
                    	}
                    }
                }
                else {
                    // Without a url, a red message is written at the control's left edge, 20 units
                    // below its top, in place of the codes.
                    Rect defaultRect = verifyBarcode.getRectInPage();
                        
                    // 에러 메시지
                    com.welnonor.lowagie.text.Font redFont = new com.welnonor.lowagie.text.Font(com.welnonor.lowagie.text.Font.TIMES_ROMAN, 12, 0, java.awt.Color.red);
                    com.welnonor.lowagie.text.Anchor error = new com.welnonor.lowagie.text.Anchor("barcode error : not found url attribute", redFont);
                    ColumnText.showTextAligned(content, com.welnonor.lowagie.text.Element.ALIGN_LEFT, error, coordinateConverter.convertX(defaultRect.left), coordinateConverter.convertY(defaultRect.top + 20), 0);
                }
        	}
	}
	
	// barcode data를 여러 개로 분리
    private static String[] divideBarcodeString(int divideLength, String imageString, String reportKey, int pageNum){
    	if( divideLength > 1200 ) // 최대 1200자
    		divideLength = 1200;
    	
        int divideCount = imageString.length() / divideLength;
        
        if( imageString.length() % divideLength > 0 )
        	divideCount++;
        
        divideLength = (imageString.length() + divideCount) / divideCount;
        
        String[] barCodeStringArray = new String[divideCount];
        String divideString;
        
        // Every chunk is prefixed with key, page and an "i/n" part counter, so a reader can
        // reassemble the pieces in order.
        String keyPage = "key^"+reportKey+"|"+"page^"+pageNum+"|";
        
        for( int i=0; i<divideCount; i++)  {
        	 
        	// The last chunk runs from its start to the end of the string, so it may be shorter
        	// than the others.
        	if( i == divideCount - 1 ) // 맨 마지막 꺼는 무조건 값이 딱 떨어지지 않을 가능성이 큼.
        		divideString = keyPage+(i+1)+"/"+divideCount + "|" + imageString.substring( divideLength*i, divideLength*i+imageString.length()-divideLength*i);
        	else
        		divideString = keyPage+(i+1)+"/"+divideCount + "|" + imageString.substring( divideLength*i, divideLength*i+divideLength);
        	
        	barCodeStringArray[i] = divideString;
        }
           
        return barCodeStringArray;
    }
    
	/**
	 * Checkboxes with an empty rectangle are skipped; everything else is drawn by CheckboxPainter.
	 */
	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		if (!checkbox.getRect().isEmpty()) {
			checkboxPainter.paint(checkbox);
		}
	}

	/**
	 * In AWT mode the chart is drawn by ChartImageMaker into a page template through Graphics2D;
	 * otherwise it is rendered to a PNG BufferedImage and scaled into the rectangle.
	 */
	@Override
	protected void exportChart(DocumentChartControl chart) {
		if (!chart.getRect().isEmpty()) {
	    	if(option.isChartPaintAWT()) {
	    		java.awt.Graphics2D  gp = shapePainter.createPDFTemplateToGraphics2D( chart.getRectInPage() );
	    		ChartImageMaker.createPNG( chart, getStyleManager(), config, gp);
	   	        shapePainter.addPDFTemplate(chart.getRectInPage());

	    	}
	    	else {
	    		BufferedImage image = ChartImageMaker.createPNG( chart, getStyleManager(), config);
	    		imagePainter.drawImage( chart.getRectInPage(), image, null);
	    	}
		}
	}

	/**
	 * Two passes: every sub-section's background is filled before any controls are exported, so a
	 * later section's fill cannot paint over an earlier section's controls.
	 */
	@Override
	protected void exportSubReport(DocumentReportControl reportControl) {
		// background 출력 먼저
		int count = reportControl.getSubSectionCount( );
		for (int i = 0; i < count; ++i) {
			DocumentReportControlSubSection ss = reportControl.getSubSection(i);
			exportSubReportSection(ss);
		}

		for (int i = 0; i < count; ++i) {
			DocumentReportControlSubSection ss = reportControl.getSubSection(i);
			exportControlsInSubSection(ss,0);
		}
	}

	/**
	 * Uses the sub-section's control rectangle in page coordinates and fills it with a default
	 * StyleShape, only when ExportChecker allows it.
	 */
	private void exportSubReportSection(DocumentReportControlSubSection ss) {
		Rect rect = ss.getControlRectInPage();
		if (ExportChecker.canExport(ss, getStyleManager())) {
			StyleBackground bs = getBackgroundStyle(ss.getBackgroundStyleKey());
			shapePainter.setStyle(bs);
			shapePainter.fill(rect, new StyleShape());
		}
	}
	
	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		// The image is built with the 1-based page number and the checked total page count;
		// NoClassDefFoundError is caught so a missing optional library loses only this control and
		// the export continues.
		if( !voiceEye.getRect().isEmpty() ) {
			try {
				imagePainter.drawImage(	voiceEye.getRectInPage(), 
										VoiceEyeMaker.createVoiceEyeImage(voiceEye, pageIndex + 1, document.getCheckedTotalPageCount()), 
										null );
			}
			catch(NoClassDefFoundError e) {
				e.printStackTrace();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
		if( !voiceEye.getRect().isEmpty() ) {
			
			// Drawn only when the option's view flag for this control is off; the control's byte
			// image is drawn into its page rectangle, with errors printed and ignored.
			if( !option.isMarkAnyView() ) {
				try {
					imagePainter.drawImage(	voiceEye.getRectInPage(), 
							 				MarkAnyVoiceMaker.createVoiceImageByteArr(voiceEye) );
					
				}
				catch(NoClassDefFoundError e) {
					e.printStackTrace();
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * The line style is set before the image is drawn, but the border itself is drawn after it, so
	 * it stays on top of the signature image.
	 */
	@Override
	protected void exportSign(DocumentSign sign) {
		if (ExportChecker.canExport(sign, getStyleManager())) {
			Rect area = sign.getRectInPage();
			ImageData id = sign.getImage(); 

			// background
			shapePainter.setStyle(getBackgroundStyle(sign.getBackgroundStyleKey()));
			shapePainter.fill(area, getShapeStyle(sign.getShapeStyleKey()));

			// outer line
			shapePainter.setStyle(getLineStyle(sign.getOutterlineStyleKey()));

			imagePainter.drawImage(area,  id.getRealImagePath());

			shapePainter.outterLine(area, getShapeStyle(sign.getShapeStyleKey()));
		}
	}
	
	/**
	 * Memo and pen overlays are drawn after every control so they appear on top; restoreState
	 * closes the saveState from newPage, so startPage and endPage must stay paired.
	 */
	@Override
	protected void endPage() {
		if(option.isMemoExport()) drawMemoExport();
		if(option.isDoodlePen()) drawDoodlePen();
		
		content.restoreState();
	}
	
	protected void drawDoodlePen() {
		// The doodle data is a JSON array with one pen list per page, indexed by pageIndex; a page
		// beyond the array or with no list is skipped.
		JSONArray pageList = document.getDoodleInfo();
		if( pageList != null && pageIndex < pageList.size() ) {
			JSONArray penList = (JSONArray)pageList.get(pageIndex);
			if( penList != null ) {
				int count = penList.size();
				for( int i = 0; i < count; i ++ ) {
					JSONObject penInfo = (JSONObject)penList.get(i);

					String strokeWidth = (String)penInfo.get("stroke_width");
					String strokeColor = (String)penInfo.get("stroke");
					String strokeOpacity = (String)penInfo.get("stroke_opacity");
					// Cuts the first four characters and the last one from the colour string, then
					// splits on commas; e.g. "rgb(255, 0, 0)" yields 255, 0 and 0 after trimming.
					strokeColor = strokeColor.substring(4, strokeColor.length() - 1);
					String[] strokeColorList = strokeColor.split("\\,");
					
					// The first character of the path is dropped and the rest is split on L and H,
					// so each piece holds either an x,y pair or a single x value.
					String path = (String)penInfo.get("d");
					path = path.substring(1);
					String[] pathList = path.split("[L]|[H]");
					
					// Opacity goes through a graphics state, dash 0 makes the stroke solid, and
					// the width is parsed as an integer, so a value such as "1.5" raises
					// NumberFormatException.
					PdfGState gState = new PdfGState();
					gState.setStrokeOpacity(Float.parseFloat(strokeOpacity));
					content.setGState(gState);
					content.setLineDash(0);
					content.setLineWidth(Integer.parseInt(strokeWidth));
					content.setColorStroke(new Color(Integer.parseInt(strokeColorList[0].trim()), Integer.parseInt(strokeColorList[1].trim()), Integer.parseInt(strokeColorList[2].trim())));
					
					float x = 0, y = 0;
					for( int j = 0; j < pathList.length; j ++ ) {
						// A piece with two numbers moves (first piece) or draws a line to the
						// point; a single number draws a horizontal line to the new x keeping the
						// previous y, so the scaling factor is applied before converting to PDF
						// coordinates.
						String[] pathData = StringLib.trim(pathList[j].trim()).split("(\\,|\\s)");
						if( pathData.length > 1 ) {
							x = coordinateConverter.convertDoodleX(Float.parseFloat(pathData[0]) * 2.6458333f);
							y = coordinateConverter.convertDoodleY(Float.parseFloat(pathData[1]) * 2.6458333f);
							if( j == 0 ) {
								content.moveTo(x, y);
							}
							else {
								content.lineTo(x, y);
							}
						}
						else {
							x = coordinateConverter.convertDoodleX(Float.parseFloat(pathData[0]) * 2.6458333f);
							content.lineTo(x, y);
						}
					}
					
					// One stroke per pen, after its whole path is built; the graphics state set
					// here stays until the next pen or the page's restoreState.
					content.stroke();
				}
			}
		}
	}
	protected void drawMemoExport() {
		Object objMemoData = document.getDocMemo();
		if( objMemoData != null ) {
			// The memo data is a JSON array of per-page memo lists; numeric fields are read as
			// Long because json-simple parses integers that way, and a missing key fails when
			// unboxed.
			StylePage stylePage	= document.getStyleManager().forPage().getStyle(currentPage.getPageStyleKey());
			JSONArray memoPageList = (JSONArray)objMemoData;
			if( pageIndex < memoPageList.size() ) {
				JSONArray memoList = (JSONArray)memoPageList.get(pageIndex);
				int count = memoList.size();
				for( int i = 0; i < count; i ++ ) {
					JSONObject memoInfo = (JSONObject)memoList.get(i);
					
					long tx = (Long)memoInfo.get("tx");
					long ty = (Long)memoInfo.get("ty");
					long width = (Long)memoInfo.get("width");
					long height = (Long)memoInfo.get("height");
					String text = (String)memoInfo.get("text");
					boolean isReduceFontSize = (Boolean)memoInfo.get("isReduceFontSize");

					long radius = (Long)memoInfo.get("radius");
					String pointerSide = (String)memoInfo.get("pointerSide");
					String verticalAlign = (String)memoInfo.get("verticalAlign");
					String horizontalAlign = (String)memoInfo.get("horizontalAlign");
					long marginRight = (Long)memoInfo.get("marginRight");
					long maxPointerSize = (Long)memoInfo.get("maxPointerSize");
					long textDivMargin = (Long)memoInfo.get("textDivMargin");
					String fontName = (String)memoInfo.get("fontName");
					long fontSize = (Long)memoInfo.get("fontSize");
					boolean fontBold = (Boolean)memoInfo.get("fontBold");
					long fontColorR = (Long)memoInfo.get("fontColorR");
					long fontColorG = (Long)memoInfo.get("fontColorG");
					long fontColorB = (Long)memoInfo.get("fontColorB");
					long backgroundColorR = (Long)memoInfo.get("backgroundColorR");
					long backgroundColorG = (Long)memoInfo.get("backgroundColorG");
					long backgroundColorB = (Long)memoInfo.get("backgroundColorB");
							
					Rectangle rect = new Rectangle();
				    // Memo coordinates are scaled by the same factor as doodles and shifted by the
				    // page's left and top margins, so positions are measured from the page edge
				    // rather than the content area.
				    int paintX = (int)(tx * 2.6458333f) - stylePage.getLeftMargin();
				    int paintY = (int) (ty * 2.6458333f) - stylePage.getTopMargin();
				    int paintWidth = (int)((width - marginRight) * 2.6458333f);
				    int paintHeight = (int)(height * 2.6458333f);
				    rect.setBounds(paintX, paintY, paintWidth, paintHeight);
				    // The memo body excludes marginRight from its width and is filled with rounded
				    // corners of the given radius.
				    shapePainter.memoFillRect( rect, new java.awt.Color((int)backgroundColorR, (int)backgroundColorG, (int)backgroundColorB), (int)radius );
					
					if( !"none".equals(pointerSide) ) {
						int pointSize = 0;
						int pointX = 0;
						int pointY = 0;
						int x[] = new int[3];
						int y[] = new int[3]; 
						if(  "left".equals(pointerSide) || "right".equals(pointerSide) ) {
							// Side pointers are height / 5 but capped at twice maxPointerSize:
							// height 100 and max 8 give 20, and since 20 / 2 is not below 8 the
							// size becomes 16.
							pointSize = (int)(height / 5);
							pointSize = (pointSize / 2 < (int)maxPointerSize) ? pointSize : (int)(maxPointerSize * 2);
							
							if( "left".equals(pointerSide) ) {
								pointX = (int)(tx - pointSize / 2);
								pointY = (int)(ty + height / 2 - pointSize / 2);
								
								// Triangle points for a left pointer are shifted 2 units right so
								// the triangle overlaps the body edge; the right, top and bottom
								// cases shift by 2 towards the body in the same way.
								x[0] = (int)((pointX + pointSize / 2) * 2.6458333f) - stylePage.getLeftMargin() + 2;
								y[0] = (int)(pointY * 2.6458333f) - stylePage.getTopMargin(); 
								x[1] = (int)(pointX * 2.6458333f) - stylePage.getLeftMargin() + 2; 
								y[1] = (int)((pointY + pointSize / 2) * 2.6458333f) - stylePage.getTopMargin();
								x[2] = (int)((pointX + pointSize / 2) * 2.6458333f) - stylePage.getLeftMargin() + 2;
								y[2] = (int)((pointY + pointSize) * 2.6458333f) - stylePage.getTopMargin();
							
								shapePainter.fillPolygon(x, y);
							}
							else {
								pointX = (int)(tx + width - marginRight);
								pointY = (int)(ty + height / 2 - pointSize / 2);
								
								x[0] = (int)(pointX * 2.6458333f) - stylePage.getLeftMargin() - 2;
								y[0] = (int)(pointY * 2.6458333f) - stylePage.getTopMargin(); 
								x[1] = (int)((pointX + pointSize / 2) * 2.6458333f) - stylePage.getLeftMargin() - 2; 
								y[1] = (int)((pointY + pointSize / 2) * 2.6458333f) - stylePage.getTopMargin();
								x[2] = (int)(pointX * 2.6458333f) - stylePage.getLeftMargin() - 2; 
								y[2] = (int)((pointY + pointSize) * 2.6458333f) - stylePage.getTopMargin();
							
								shapePainter.fillPolygon(x, y);
							}
						}
						else {
							// Top and bottom pointers are sized from the body width without
							// marginRight and centred horizontally on it, with the same
							// maxPointerSize cap.
							int rectWidth = (int)(width - marginRight);
							pointSize = rectWidth / 5;
							pointSize = (pointSize / 2 < (int)maxPointerSize) ? pointSize : (int)(maxPointerSize * 2);
							if( "top".equals(pointerSide) ) {
								pointX = (int)(tx + rectWidth / 2 - pointSize / 2);
								pointY = (int)(ty - pointSize / 2);
								
								x[0] = (int)(pointX * 2.6458333f) - stylePage.getLeftMargin(); 
								y[0] = (int)((pointY + pointSize / 2) * 2.6458333f) - stylePage.getTopMargin() + 2;
								x[1] = (int)((pointX + pointSize / 2) * 2.6458333f) - stylePage.getLeftMargin(); 
								y[1] = (int)(pointY * 2.6458333f) - stylePage.getTopMargin() + 2;
								x[2] = (int)((pointX + pointSize) * 2.6458333f) - stylePage.getLeftMargin();
								y[2] = (int)((pointY + pointSize / 2) * 2.6458333f) - stylePage.getTopMargin() + 2;
							
								shapePainter.fillPolygon(x, y);
							}
							else {
								pointX = (int)(tx + rectWidth / 2 - pointSize / 2);
								pointY = (int)(ty + height);
								
								x[0] = (int)(pointX * 2.6458333f) - stylePage.getLeftMargin(); 
								y[0] = (int)(pointY * 2.6458333f) - stylePage.getTopMargin() -2;
								x[1] = (int)((pointX + pointSize / 2) * 2.6458333f) - stylePage.getLeftMargin(); 
								y[1] = (int)((pointY + pointSize / 2) * 2.6458333f) - stylePage.getTopMargin() -2;
								x[2] = (int)((pointX + pointSize) * 2.6458333f) - stylePage.getLeftMargin();
								y[2] = (int)(pointY * 2.6458333f) - stylePage.getTopMargin() -2;
									
								shapePainter.fillPolygon(x, y);
							}
						}
					}
					
					// text painter
					Rectangle textRect = new Rectangle();
				    // The text box is inset by textDivMargin on every side of the body, and its
				    // width also excludes marginRight.
				    int textX = (int)((tx + textDivMargin) * 2.6458333f) - stylePage.getLeftMargin();
				    int textY = (int) ((ty + textDivMargin) * 2.6458333f) - stylePage.getTopMargin();
				    int textWidth = (int)((width - marginRight - textDivMargin * 2) * 2.6458333f);
				    int textHeight = (int)((height - textDivMargin * 2) * 2.6458333f);
				    textRect.setBounds(textX, textY, textWidth, textHeight);
				    
				    // Registers or finds a font style key for the memo's font name, size, bold
				    // flag and colour, with all line decorations off.
				    int fontKey = document.getStyleManager().forFont().getStyleKey(fontName, (short)fontSize, fontBold, false, false, false, new java.awt.Color((int)fontColorR,(int)fontColorG,(int)fontColorB).getRGB(), LineStyle.None, 0, LineWidth.None, true, LineStyle.None, 0, LineWidth.None, true, config);
				    
				    // Alignment strings map to enum codes: top/left is 0, middle/center is 1,
				    // bottom/right is 2; any unknown value falls back to 0.
				    short verticalAlignMethod = 0;
				    if( "middle".equals(verticalAlign) ) verticalAlignMethod = 1;
				    else if( "bottom".equals(verticalAlign) ) verticalAlignMethod = 2;
				    
				    short horizontalAlignMethod = 0;
				    if( "center".equals(horizontalAlign) ) horizontalAlignMethod = 1;
				    else if( "right".equals(horizontalAlign) ) horizontalAlignMethod = 2;
				    
				    int textOptionKey = document.getStyleManager().forTextOption().getStyleKey( 
				    																HorizontalAlignmentMethod.valueOf(horizontalAlignMethod)
				    																, VerticalAlignmentMethod.valueOf(verticalAlignMethod)
				    																, true
				    																, WordBreakingType.None
				    																, 0f
				    																, 0f
				    																, (short)0
				    																, ""
				    																, isReduceFontSize ? AutoFontSizeMethod.OnlyLess : AutoFontSizeMethod.None
				    																);
		
				    // Build Input for painting
				    DocumentInput input = new DocumentInput();
				    // Turns escaped \/, \\ and \" back into plain characters and \n or \r\n
				    // sequences into the system line separator before layout.
				    text = text.replaceAll("\\\\/", "\\/")
					.replaceAll("\\\\\\\\", "\\\\")
					.replaceAll("\\\\\"", "\"")
					.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
				    input.getTextInfo().setOriginalText(text);
				    input.getTextInfo().setText(text);

				    input.getTextInfo().setFontStyleKey(fontKey);
				    input.getTextInfo().setTextOptionStyleKey(textOptionKey);
				    Rect inTextRect = new Rect(textRect);
				    
				    // painting
				    input.setRect(inTextRect);

				    // A temporary DocumentInput carries the memo text through PageTextBuilder so
				    // it is laid out and painted by the same text painter as report controls.
				    PageTextBuilder.update(input, this.styleManager, this.config, false);
				    this.textPainter.paint(inTextRect, input.getDetailTextInfo(), new DocumentWebLinkInfo());
				}
			}
			
			
		}
	}
	

	/**
	 * Viewer preferences and the open action are added before the document is closed; closing
	 * pdfDocument before flushing and closing pdfWriter finishes the last page before the output
	 * is written out.
	 */
	@Override
	public void endDocument(Document doc) {

		// Print scaling is set to none unless fit-to-page is enabled; the copy count and
		// pick-tray-by-size preferences are always written.
		if(!option.isChromeFitToPage())
			pdfWriter.addViewerPreference(com.welnonor.lowagie.text.pdf.PdfName.PRINTSCALING, com.welnonor.lowagie.text.pdf.PdfName.NONE);
		pdfWriter.addViewerPreference(com.welnonor.lowagie.text.pdf.PdfName.NUMCOPIES, new com.welnonor.lowagie.text.pdf.PdfNumber(option.getNumCopies()));
		pdfWriter.addViewerPreference(com.welnonor.lowagie.text.pdf.PdfName.PICKTRAYBYPDFSIZE , new com.welnonor.lowagie.text.pdf.PdfBoolean( true ) );
		// With the print popup option, opening the PDF triggers the viewer's print dialog.
		if(option.isPrintPop()) {
			com.welnonor.lowagie.text.pdf.PdfAction actionPrint = new com.welnonor.lowagie.text.pdf.PdfAction(com.welnonor.lowagie.text.pdf.PdfAction.PRINTDIALOG);
			pdfWriter.setOpenAction(actionPrint);
		}
		
		pdfDocument.close();
		pdfWriter.flush();
		pdfWriter.close();
	}

	/**
	 * Finishes the PDF with the same preferences, open action and close order as
	 * endDocument(Document).
	 */
	public void endDocument(int pdfType ) {

		if(!option.isChromeFitToPage())
			pdfWriter.addViewerPreference(com.welnonor.lowagie.text.pdf.PdfName.PRINTSCALING, com.welnonor.lowagie.text.pdf.PdfName.NONE);
		pdfWriter.addViewerPreference(com.welnonor.lowagie.text.pdf.PdfName.NUMCOPIES, new com.welnonor.lowagie.text.pdf.PdfNumber(option.getNumCopies()));
		pdfWriter.addViewerPreference(com.welnonor.lowagie.text.pdf.PdfName.PICKTRAYBYPDFSIZE , new com.welnonor.lowagie.text.pdf.PdfBoolean( true ) );
		if(option.isPrintPop()) {
			com.welnonor.lowagie.text.pdf.PdfAction actionPrint = new com.welnonor.lowagie.text.pdf.PdfAction(com.welnonor.lowagie.text.pdf.PdfAction.PRINTDIALOG);
			pdfWriter.setOpenAction(actionPrint);
		}

		pdfDocument.close();
		pdfWriter.flush();
		pdfWriter.close();
	}

	/**
	 * An empty name becomes "untitle.pdf"; an existing file whose name ends in ".pdf" in any case
	 * keeps its name, other existing files get ".pdf" appended, and a path that is not an existing
	 * file is used unchanged. E.g. existing "report" becomes "report.pdf".
	 */
	private String getOutputFileName() {
		String fileName = "";
		String output = option.getOutputFilename();
		if("".equals(output)) output = "untitle.pdf";
		File isFile = new File(output);
		if(isFile.isFile()) {
			String sub = output.substring(output.length()-4);
			if(sub.equalsIgnoreCase(".pdf"))
				fileName = output.substring(0, output.length() - 4) + sub;
			else fileName = output + ".pdf";
		}
		else fileName = output;
		return fileName;
	}


	/**
	 * Tells the base class this engine does not merge tables.
	 */
	@Override
	protected boolean shouldMergeTabels() {
		return false;
	}

	public PDFOption getOption() {
		return option;
	}

	public void setOption(PDFOption option) {
		this.option = option;
	}

	/**
	 * 텍스트 컨트롤 출력
	 */
	@Override
	protected void exportInput(DocumentInput input) {
		// 컨트롤에 대한 데이터 가져오기
		DocumentInstance inputInstance = document.getDocStorage().getInstance(input.getPrimaryName());
		if (inputInstance != null) {
			// 보임이 true
			Object isVisible = inputInstance.get("visible");
			if (isVisible != null && ((Boolean)isVisible).booleanValue()) {
				Object formatData = inputInstance.get("formatData");
				String value = inputInstance.getValue("value");
				// A non-empty formatData value takes precedence over the raw value.
				if(formatData != null && !"".equals((String)formatData))
					value = inputInstance.getValue("formatData");

				// Escaped \/, \\, \" and \n or \r\n sequences become plain characters and line
				// separators first; unescapeJava then resolves any Java escapes still left.
				value = value.replaceAll("\\\\/", "\\/")
				.replaceAll("\\\\\\\\", "\\\\")
				.replaceAll("\\\\\"", "\"")
				.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
				value = StringEscapeUtils.unescapeJava(value);

				input.getTextInfo().setOriginalText(value);
				input.getTextInfo().setText(value);
				
				boolean autoSizeFont = false;
				Object objAutoSizeFont = inputInstance.get("autoSizeFont");
				if (objAutoSizeFont != null && ((Boolean)objAutoSizeFont).booleanValue()) {
					autoSizeFont = true;
				}
				// autoSizeFont is true only when the instance stores Boolean true; it is passed so
				// PageTextBuilder can fit the font to the box before painting.
				PageTextBuilder.update(input, this.styleManager, this.config, false, autoSizeFont);
				this.textPainter.paint(input.getRectInPage(), input.getDetailTextInfo(), new DocumentWebLinkInfo());
			}
		}
	}

	@Override
	protected void exportInputCalendar(DocumentCalendar calendar) {
		// 컨트롤에 대한 데이터 가져오기
		DocumentInstance inputInstance = document.getDocStorage().getInstance(calendar.getPrimaryName());
		if (inputInstance != null) {
			// 보임이 true
			Object isVisible = inputInstance.get("visible");
			if (isVisible != null && ((Boolean)isVisible).booleanValue()) {
				String yearValue = inputInstance.getValue("yearValue");
				String monthValue = inputInstance.getValue("monthValue");
				String dayValue = inputInstance.getValue("dayValue");

				// displayType and formatType are stored as Long and narrowed to int for
				// CalendarManager, which builds the display text from the year, month and day
				// values.
				long displayType = (Long)inputInstance.get("displayType");
				long formatType = (Long)inputInstance.get("formatType");
				String controlID = (String)inputInstance.get("id");

				String value = CalendarManager.calculateDay(controlID, yearValue, monthValue, dayValue, (int)displayType, (int)formatType);

				// The calendar's margin, text option and font style keys are copied into its text
				// info so PageTextBuilder lays the computed date out with the control's own
				// styles.
				TextInfo additionalText = calendar.getDetailTextInfo();
				additionalText.getOriginalTextInfo().setOriginalText(value);
				additionalText.getOriginalTextInfo().setText(value);
				additionalText.getOriginalTextInfo().setTextMarginStyleKey(calendar.getTextMarginStyleKey());
				additionalText.getOriginalTextInfo().setTextOptionStyleKey(calendar.getTextOptionStyleKey());
				additionalText.getOriginalTextInfo().setFontStyleKey(calendar.getFontStyleKey());

				PageTextBuilder.update(calendar, additionalText, this.styleManager,
						this.config, false);
				this.textPainter.paint(calendar.getRectInPage(), additionalText, new DocumentWebLinkInfo());
			}
		}
	}

	@Override
	protected void exportInputSelectBox(DocumentInputSelectBox selectbox) {
		// 컨트롤에 대한 데이터 가져오기
		DocumentInstance inputInstance = document.getDocStorage().getInstance(selectbox.getPrimaryName());
		if (inputInstance != null) {
			// 보임이 true
			Object isVisible = inputInstance.get("visible");
			if (isVisible != null && ((Boolean)isVisible).booleanValue()) {
				String label = "";
				String value = inputInstance.getValue("value");
				JSONArray options = (JSONArray)inputInstance.get("options");
				// A stored label wins; otherwise the label is looked up from the selected value
				// among the options.
				Object objLabel = inputInstance.get("label");
				if(objLabel != null)
					label = (String)objLabel;
				else
					label = SelectBoxManager.getLabel(value, options);

				label = label.replaceAll("\\\\/", "\\/")
				.replaceAll("\\\\\\\\", "\\\\")
				.replaceAll("\\\\\"", "\"")
				.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

				selectbox.getTextInfo().setOriginalText(label);
				selectbox.getTextInfo().setText(label);
				PageTextBuilder.update(selectbox, this.styleManager, this.config, false);
				this.textPainter.paint(selectbox.getRectInPage(), selectbox.getDetailTextInfo(), new DocumentWebLinkInfo());
			}
		}
	}

	@Override
	protected void exportInputButton(DocumentButton button) {
		// 컨트롤에 대한 데이터 가져오기
		DocumentInstance inputInstance = document.getDocStorage().getInstance(button.getPrimaryName());
		if (inputInstance != null) {
			// 보임이 true
			Object isVisible = inputInstance.get("visible");
			if (isVisible != null && ((Boolean)isVisible).booleanValue()) {
				// The button caption comes from the instance's "label" value and goes through the
				// same unescaping and layout as other inputs.
				String label = inputInstance.getValue("label");
				label = label.replaceAll("\\\\/", "\\/")
				.replaceAll("\\\\\\\\", "\\\\")
				.replaceAll("\\\\\"", "\"")
				.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

				button.getTextInfo().setOriginalText(label);
				button.getTextInfo().setText(label);
				PageTextBuilder.update(button, this.styleManager, this.config, false);
				this.textPainter.paint(button.getRectInPage(), button.getDetailTextInfo(), new DocumentWebLinkInfo());
			}
		}
	}

	@Override
	protected void exportInputCheckbox(DocumentInputCheckbox checkbox) {
		// area is the control's page rectangle; when text is shown, its left edge is moved right
		// by the check size so the text starts after the box.
		Rect area = checkbox.getRectInPage();
		int checkSize = checkbox.getCheckSize();
		DocumentInstance inputInstance = document.getDocStorage().getInstance(checkbox.getPrimaryName());
		if (inputInstance != null) {
			// 보임이 true
			Object isVisible = inputInstance.get("visible");
			if (isVisible != null && ((Boolean)isVisible).booleanValue()) {
				Rect checkRect = null;
				if (checkbox.isUseText()) {
					// The box is a checkSize square at the left, centred vertically: area height
					// 100 with checkSize 40 puts its top 30 below area.top.
					checkRect = new Rect(0, 0, checkSize, checkSize);
					float top = area.top + (area.getHeight() - checkSize) / 2f;
					checkRect.offset(area.left, (int)top);
					area.left += checkbox.getCheckSize();
					this.textPainter.paint(area, checkbox.getDetailTextInfo(), new DocumentWebLinkInfo());
				} else {
					checkRect = area;
				}
				// The box border is drawn whether or not it is checked, using the control's line
				// and shape styles.
				this.shapePainter.setStyle(this.styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey()));
				this.shapePainter.outterLine(checkRect, this.styleManager.forShape().getStyle(checkbox.getShapeStyleKey()));

				String checked = inputInstance.getValue("checked");
				// Only the exact string "true" counts as checked; imageType "check" uses the check
				// image, anything else the radio image, preferring the image data's real path over
				// the plain path.
				if ("true".equals(checked))
				{
					String imageType = inputInstance.getValue("imageType");
					String imagePath = "";
					FileInputStream imgIS = null;
					try {
						if(!"check".equals(imageType)) {
							if(document.getRadioImageData() != null)
								imagePath = document.getRadioImageData().getRealImagePath();
							else
								imagePath = document.getRadioImagePath();
						}
						else {
							if(document.getCheckImageData() != null)
								imagePath = document.getCheckImageData().getRealImagePath();
							else
								imagePath = document.getCheckImagePath();
						}
						this.imagePainter.drawImage(checkRect, imagePath);
					}
					catch(Exception e) {
						e.printStackTrace();
					}
					finally {
						if(imgIS != null) {
							try { imgIS.close(); } catch(IOException e) {}
						}
					}
				}
			}
			else {
				// When the instance is not visible the box is skipped, but text is still drawn,
				// shifted past the box position.
				if (checkbox.isUseText()) {
					area.left += checkbox.getCheckSize();
					this.textPainter.paint(area, checkbox.getDetailTextInfo(), new DocumentWebLinkInfo());
				}
			}
		}
	}

	@Override
	protected void exportInputSign(DocumentInputSign inputSign) {
		// 컨트롤에 대한 데이터 가져오기
		DocumentInstance signInstance = document.getDocStorage().getInstance(inputSign.getPrimaryName());
		
		// A BufferedImage stored under "bufferedimage" takes precedence and is drawn as PNG;
		// otherwise the Base64 "image" value is decoded and drawn.
		Object o = signInstance != null ? signInstance.get("bufferedimage") : null;
		if(o != null) {
		    Rect area = inputSign.getRectInPage();

            // outer line
            shapePainter.setStyle(getLineStyle(inputSign.getOutterlineStyleKey()));
            // The border is drawn for any stored sign, visible or not; only the image depends on
            // the visible flag.
            shapePainter.outterLine(area, getShapeStyle(inputSign.getShapeStyleKey()));
		    
			// 보임이 true
			Object isVisible = signInstance.get("visible");
			if(isVisible != null && ((Boolean)isVisible).booleanValue()) {
	            imagePainter.drawImage(area, (BufferedImage)o, "png");
			}
		}
		else {
			String base64IamgeData = null;
			if (signInstance != null) {
				// base64로 인코딩된 이미지 데이터
				base64IamgeData = signInstance.getValue("image");
			}
			
			Rect area = inputSign.getRectInPage();

			// outer line
			shapePainter.setStyle(getLineStyle(inputSign.getOutterlineStyleKey()));
			shapePainter.outterLine(area, getShapeStyle(inputSign.getShapeStyleKey()));
			// 보임이 true
			Object isVisible = signInstance != null ? signInstance.get("visible") : null;
			// The image is drawn only when visible is Boolean true and the Base64 string is not
			// empty; decoding and drawing errors are printed and the export continues.
			if(isVisible != null && ((Boolean)isVisible).booleanValue() && !"".equals(base64IamgeData)) {
				byte imageByte[] = Base64.decodeBase64(base64IamgeData);
				
				try {
					imagePainter.drawImage(area,  imageByte);
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void exportInputImage(DocumentInputImage inputImage) {
		// 컨트롤에 대한 데이터 가져오기
		DocumentInstance signInstance = document.getDocStorage().getInstance(inputImage.getPrimaryName());
		// Without a stored instance nothing is drawn; unlike the sign input, no border is drawn
		// either.
		if (signInstance == null) {
			return;
		}
		// base64로 인코딩된 이미지 데이터
		String base64IamgeData = signInstance.getValue("image");

		Rect area = inputImage.getRectInPage();

		// 보임이 true
		Object isVisible = signInstance.get("visible");
		if(isVisible != null && ((Boolean)isVisible).booleanValue() && !"".equals(base64IamgeData)) {
			byte imageByte[] = Base64.decodeBase64(base64IamgeData);
			
			try {
				imagePainter.drawImage(area,  imageByte);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 
	 *  
	 * @return 리포트 문서
	 */
	public Document getDoc() {
		return document;
	}

	/**
	 * 지정한 페이지를 출력
	 * 
	 * @param page 출력할 페이지
	 * @param pageIndex 페이지 인덱스
	 * @param svgString 2D 바코드 생성에 사용할 SVG 문자열
	 */
	public void exportPage(DocumentPage page, int pageIndex, String svgString) {
		// 1. 추적을 위해서
		this.currentPage = page;
		this.pageIndex = pageIndex;
		// Stored for exportExtVoicEye2DBarcode, which reads it while this page's controls are
		// exported.
		this.tempSVGString = svgString;

		// 2. 출력
		int count = getHorizontalPageCount(page);
		for (int horizontalPageIndex = 0; horizontalPageIndex < count; ++horizontalPageIndex) {
			mergeTablesInPage(horizontalPageIndex);
			startPage();
			exportSubSectionsInPage(horizontalPageIndex);
			endPage();
			deleteMergedTables();
		}
	}
	
	/**
	 * 2D BarCode
	 * @param ext2dBarcode 2D BarCode 개체
	 */
	@Override
	protected void exportExtVoicEye2DBarcode(DocumentExtVoicEye2DBarcode ext2dBarcode) {
		// Drawn only when the engine was built with isPrintBarcode true and the rectangle is not
		// empty; errors, including a missing library class, are printed and skipped.
		if( isPrintBarcode && !ext2dBarcode.getRect().isEmpty() ) {
			try {
				Rect rect = ext2dBarcode.getRectInPage();
				// 1. 사이즈 계산하기.
				VoiceyeOption option = new VoiceyeOption();
				// The maker is given a tenth of the rectangle width, and it fills in the height
				// and image on the option object.
				option.setWidth( rect.getWidth()/10 );
				
				// 2. 생성하기
				VoiceEyeMaker2DBarcode.createVoiceEye2DBarcode(ext2dBarcode, tempSVGString.getBytes("UTF-8"), option, pageIndex + 1, document.getCheckedTotalPageCount());
				
				// 3. 높이 구해서 그림그리기
				rect.setHeight( option.getHeight() );
				imagePainter.drawImage(	rect, option.getImage(), null);
				
				// The option's resources are released only after the image is drawn.
				option.deleteMe();
			}
			catch(NoClassDefFoundError e) {
				e.printStackTrace();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
