/*
 * Renders a report document into a PDF through the bundled lowagie PDF library. The constructors
 * register fonts and choose an output stream. startDocument opens the PDF and builds a coordinate
 * converter plus shape, image, text, checkbox, table and crosstab painters, which all draw into
 * one shared direct content layer. The base engine then calls startPage, the export method for
 * each control, and endPage for every page, and endDocument sets viewer preferences and closes the
 * writer. Input controls take their current values from the document's instance storage, and the
 * verify barcode path also writes folders and hash files for an online barcode server.
 */
package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.barcode.BarcodeEvent;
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
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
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
import com.welnonor.lowagie.text.Anchor;
import com.welnonor.lowagie.text.Document;
import com.welnonor.lowagie.text.DocumentException;
import com.welnonor.lowagie.text.Font;
import com.welnonor.lowagie.text.FontFactory;
import com.welnonor.lowagie.text.Image;
import com.welnonor.lowagie.text.pdf.ColumnText;
import com.welnonor.lowagie.text.pdf.PdfAction;
import com.welnonor.lowagie.text.pdf.PdfBoolean;
import com.welnonor.lowagie.text.pdf.PdfContentByte;
import com.welnonor.lowagie.text.pdf.PdfGState;
import com.welnonor.lowagie.text.pdf.PdfName;
import com.welnonor.lowagie.text.pdf.PdfNumber;
import com.welnonor.lowagie.text.pdf.PdfWriter;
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
 * Supplies the PDF drawing for each control-export hook of OnePassEngine; the painters it builds
 * depend on the content layer opened in startDocument, so no export method may run before that.
 */
public class EngineForPDFIText extends OnePassEngine
{
	/**
	 * PDF settings read during open, painting and close; the painters copy some flags (dashed
	 * lines, hyperlink removal, disabled fonts) when they are built, so setOption must be called
	 * before startDocument for those to take effect.
	 */
	private PDFOption option;

	/**
	 * pdfDocument and pdfWriter are created together in openPDFDocument and closed in endDocument.
	 */
	private Document pdfDocument;
	private PdfWriter pdfWriter;
	/**
	 * Direct content layer that every painter draws on; it is null until openPDFDocument has
	 * opened the document.
	 */
	private PdfContentByte content;

	/**
	 * Painters are rebuilt by startDocument and changeDocument and share the converter, whose page
	 * info is reset in startPage.
	 */
	private CoordinateConverter coordinateConverter;
	private ShapePainter shapePainter;
	private ImagePainter imagePainter;
	private TextPainter textPainter;
	private CheckboxPainter checkboxPainter;

	private TablePainter tablePainter;
	private CrosstabPainter crosstabPainter;
	/**
	 * When null, createPDFWriter writes to the file named by getOutputFileName instead of this
	 * stream.
	 */
	private OutputStream os;

	/**
	 * Gate for exportExtVoicEye2DBarcode; only the four-argument constructor can set it to true.
	 */
	private boolean isPrintBarcode;
	/**
	 * SVG text of the current page, set by exportPage and handed as UTF-8 bytes to the 2D barcode
	 * maker.
	 */
	private String tempSVGString;

	/**
	 * Static, so the check is shared by every engine in the JVM: the font folder is registered by
	 * the first instance and again only when fewer than 7 families are registered.
	 */
	private static boolean isNotRegFontFolder = false;

	/**
	 * Stays null until setLog is called; startDocument passes it to ImagePainter, so setLog must
	 * come first for images to log through it.
	 */
	private Log log = null;
	private boolean isPrint;
	
	/* constructor */
	public EngineForPDFIText(String fontFolder)
	{
		setVisibleOptionType(VisibleOptionType.PDF);
		option = new PDFOption();

		// On a later instance with enough families already registered, the fontFolder argument is
		// ignored and no directory is scanned.
		if (!isNotRegFontFolder || FontFactory.getRegisteredFamilies().size()<7)
		{
			FontFactory.registerDirectory(fontFolder);
		    isNotRegFontFolder = true;
		}
		
		this.isPrintBarcode = false;
		this.isPrint = false;
		this.os = null;
	}

	/**
	 * Routes the PDF bytes to the given stream rather than to a file; the flags are reset to
	 * false.
	 */
	public EngineForPDFIText(String fontFolder, OutputStream os)
	{
		this(fontFolder);
		this.os = os;
		this.isPrintBarcode = false;
		this.isPrint = false;
	}
	/**
	 * With isPrint true the visible option type becomes Print, so print-only visibility rules
	 * apply; with false the PDF type from the base constructor stays.
	 */
	public EngineForPDFIText(String fontFolder, OutputStream os, boolean isPrint)
	{
		this(fontFolder);
		this.os = os;
		this.isPrintBarcode = false;
		
		if(isPrint)
		{
			setVisibleOptionType(VisibleOptionType.Print);
			this.isPrint = isPrint;
		}
		
	}
	/**
	 * Same as the three-argument form, and it also allows the VoicEye 2D barcode to be drawn.
	 */
	public EngineForPDFIText(String fontFolder, OutputStream os, boolean isPrint, boolean isPrintBarcode)
	{
		this(fontFolder);
		this.os = os;
		this.isPrintBarcode = isPrintBarcode;
		
		if(isPrint)
		{
			setVisibleOptionType(VisibleOptionType.Print);
			this.isPrint = isPrint;
		}
	}

	/**
	 * Order matters: super.startDocument binds the document, openPDFDocument creates the content
	 * layer, and only then can the painters be built on that layer.
	 */
	@Override
	public void startDocument(com.welnonor.clipreport.document.Document document)
	{
		super.startDocument(document);

		openPDFDocument();

		coordinateConverter = new CoordinateConverter();
		shapePainter = new ShapePainter(content, coordinateConverter , this.option.isDrawDashedLineDirectly());
		imagePainter = new ImagePainter(content, coordinateConverter, log);

		// The text-to-image option swaps in the AWT-based text painter; both kinds receive the
		// same converter, style manager and shape painter.
		if (!this.option.isTextToImage())
			textPainter = new TextPainterNormal(config, content, coordinateConverter, getStyleManager(), shapePainter, this.option.isRemoveHyperlink());
		else
			textPainter = new TextPainterByAWT(config, content, coordinateConverter, getStyleManager(), shapePainter, this.option.isRemoveHyperlink());

		textPainter.isDisableFont(this.option.isDisableFontMode());

		checkboxPainter = new CheckboxPainter(shapePainter, getStyleManager());

		// Table and crosstab painters reuse the shared painters and get this engine back, so their
		// cells draw with the same styles and content layer.
		tablePainter = new TablePainter(shapePainter, imagePainter, textPainter, checkboxPainter, this);
		crosstabPainter = new CrosstabPainter(shapePainter, imagePainter, textPainter, this);
	}
	
	/**
	 * Switches to another report document while keeping the PDF already open: it calls
	 * super.startDocument rather than this.startDocument, so no second document or writer is
	 * created, and it rebuilds the painters on the existing content so the new pages follow in the
	 * same file.
	 */
	public void changeDocument(com.welnonor.clipreport.document.Document document) {
		super.startDocument(document);
		
		coordinateConverter = new CoordinateConverter();
		shapePainter = new ShapePainter(content, coordinateConverter , this.option.isDrawDashedLineDirectly());
		imagePainter = new ImagePainter(content, coordinateConverter, log);

		if (!this.option.isTextToImage())
			textPainter = new TextPainterNormal(config, content, coordinateConverter, getStyleManager(), shapePainter, this.option.isRemoveHyperlink());
		else
			textPainter = new TextPainterByAWT(config, content, coordinateConverter, getStyleManager(), shapePainter, this.option.isRemoveHyperlink());

		textPainter.isDisableFont(this.option.isDisableFontMode());

		checkboxPainter = new CheckboxPainter(shapePainter, getStyleManager());

		tablePainter = new TablePainter(shapePainter, imagePainter, textPainter, checkboxPainter, this);
		crosstabPainter = new CrosstabPainter(shapePainter, imagePainter, textPainter, this);
	}

	/**
	 * Maps the option's crypto type to a writer constant; any type other than AES128 or RC4_40
	 * falls back to 128-bit standard encryption.
	 */
	private int getCryptoOption()
	{
		switch(getOption().getCryptoType())
		{
		case AES128:
			return PdfWriter.ENCRYPTION_AES_128;
		case RC4_40:
			return PdfWriter.STANDARD_ENCRYPTION_40;
		default:
			return PdfWriter.STANDARD_ENCRYPTION_128;
		}
	}
	/**
	 * Creates the document and writer, configures encryption before pdfDocument.open(), and
	 * fetches the direct content only after open; checked failures are rethrown unchecked, so
	 * startDocument aborts.
	 */
	private void openPDFDocument()
	{
		pdfDocument = new Document();

		try
		{
			createPDFWriter();

			// With any password set, setEncryption decides the permissions; otherwise the no-copy
			// and not-editable options each call setEncryption on their own, and both can apply.
			if (hasPassword())
				setEncryption();
			else
			{
				if (this.getOption().isNotAllowCopy())
				{
					// Null passwords with a permission mask of every bit except ALLOW_COPY.
					pdfWriter.setEncryption(null, null, ~PdfWriter.ALLOW_COPY, getCryptoOption());
				}
					
				if (!this.getOption().isEditable())
				{
					String ownerPassword = this.getOption().getOwnerPassword();
					// Not-editable output permits printing only; the owner password is optional
					// and null when absent.
					pdfWriter.setEncryption(null, ownerPassword == null ? null : ownerPassword.getBytes(), PdfWriter.ALLOW_PRINTING, getCryptoOption());
				}
			}
			pdfDocument.open();
			content = pdfWriter.getDirectContent();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (DocumentException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Uses the injected stream when one was given; otherwise opens a FileOutputStream on the
	 * computed file name, which can throw FileNotFoundException.
	 */
	private void createPDFWriter() throws DocumentException, FileNotFoundException
	{
		if(os!=null)
		{
			pdfWriter = PdfWriter.getInstance(pdfDocument,os);
		}
		else
		{
			pdfWriter = PdfWriter.getInstance(pdfDocument, new FileOutputStream(getOutputFileName()));
		}
	}

	/**
	 * Permissions start as printing only; with the no-copy option they become every bit except
	 * ALLOW_COPY, which allows more than printing.
	 */
	private void setEncryption() throws DocumentException
	{
		int allow_option = PdfWriter.ALLOW_PRINTING;

		if (this.getOption().isNotAllowCopy()) 
		{
			allow_option = ~PdfWriter.ALLOW_COPY;
		}
			
		String userPassword = this.getOption().getUserPassword();
		String ownerPassword = this.getOption().getOwnerPassword();
		// Null passwords are passed as null; non-null ones are converted with the platform default
		// charset by getBytes().
		pdfWriter.setEncryption(userPassword == null ? null : userPassword.getBytes(), ownerPassword == null ? null : ownerPassword.getBytes(), allow_option, getCryptoOption());
	}

	/**
	 * True when either password is non-null and non-empty; empty strings count as no password.
	 */
	private boolean hasPassword()
	{
		if ((option.getUserPassword() != null && option.getUserPassword().length() > 0) 
			|| (option.getOwnerPassword() != null && option.getOwnerPassword().length() > 0)) 
		{
			return true;
		} 
		else
		{
			return false;
		}
	}

	/**
	 * The converter must learn the page style before newPage, since the PDF page size is taken
	 * from it.
	 */
	@Override
	protected void startPage()
	{
		coordinateConverter.setPageInfo(getCurrentPageStyle());
		newPage();
	}

	/**
	 * saveState here pairs with restoreState in endPage, so state set while drawing a page, such
	 * as the doodle opacity, does not carry to the next page.
	 */
	private void newPage()
	{
		pdfDocument.setPageSize(coordinateConverter.getPDFPageSize());
		pdfDocument.newPage();
		content.saveState();
	}

	/**
	 * Looks up the style of the page being exported via its page style key.
	 */
	private StylePage getCurrentPageStyle()
	{
		return getStyleManager().forPage().getStyle(getCurrentPage().getPageStyleKey());
	}

	/**
	 * Fills the subsection area with its background style and a default shape style when
	 * ExportChecker allows it.
	 */
	@Override
	protected void exportSubSection(DocumentSubSection subSection)
	{
		if (ExportChecker.canExport(subSection, getStyleManager()))
		{
			shapePainter.setStyle(this.getBackgroundStyle(subSection.getBackgroundStyleKey()));
			shapePainter.fill(subSection.getArea(), new StyleShape());
		}
	}

	/**
	 * Lines draw with their line style only; there is no background fill.
	 */
	@Override
	protected void exportLine(DocumentLine line)
	{
		if (!ExportChecker.canExport(line, getStyleManager()))
			return;

		Rect area = line.getRectInPage();

		shapePainter.setStyle(getLineStyle(line.getLineStyleKey()));
		shapePainter.line(area);
	}

	/**
	 * Background fill first, outline second, so the outline sits on top; both use the same shape
	 * style for the outline geometry.
	 */
	@Override
	protected void exportShape(DocumentShape shape)
	{
		if (!ExportChecker.canExport(shape,getStyleManager()))
			return;
		Rect area = shape.getRectInPage();
		
		shapePainter.setStyle(this.getBackgroundStyle(shape.getBackgroundStyleKey()));
		
		shapePainter.fill(area, this.getShapeStyle(shape.getShapeStyleKey()));

		
		shapePainter.setStyle(this.getLineStyle(shape.getOutterlineStyleKey()));
		shapePainter.outterLine(area, this.getShapeStyle(shape.getShapeStyleKey()));
	}

	/**
	 * Stretch keeps the whole area as destination and only trims the source rows by the label's
	 * start and end percentages. Example: image height 400 px, start 25, end 75 gives top 100 and
	 * bottom 300. The incoming flag is returned unchanged when neither bound moves.
	 */
	private boolean processStretch(DocumentLabel label, ImageData id, Rect imageRect, boolean isChangeImgRect) {
		if(label.getImageInfo().getStartPosition() != 0)
		{
			imageRect.setTop((int)(id.getImageHeight() * label.getImageInfo().getStartPosition() / 100));
			isChangeImgRect = true;
		}
		if(label.getImageInfo().getEndPosition() != 100)
		{
			imageRect.setBottom((int)(id.getImageHeight() * label.getImageInfo().getEndPosition() / 100));
			isChangeImgRect = true;
		}
		return isChangeImgRect;
	}
	
	/**
	 * Draws at measured size scaled by the style rate percentage. An image narrower than the area
	 * is centered and aligned into a smaller destination, while a wider one keeps the destination
	 * and crops the source's right edge to the visible fraction. The vertical axis is handled the
	 * same way unless a start or end percentage is set, in which case the source rows are
	 * recomputed for that window.
	 */
	private boolean processOriginalSize(StyleBackgroundImage style, float imageWidth, float imageHeight, Rect areaImage, Rect area, boolean isChangeImgRect, ImageData id, Rect imageRect, DocumentLabel label) {
		float startPosition =  label.getImageInfo().getStartPosition();
		float endPosition =  label.getImageInfo().getEndPosition();
		int dx;
		int dy;
		// rate is a percentage: 150 enlarges the measured size by half, 50 halves it.
		float rate = (float)style.getRate()/(float)100;
		imageWidth  = imageWidth  * rate;
		imageHeight = imageHeight * rate;
		
		if(imageWidth < areaImage.getWidth())
		{
			// dx is half the spare width, and deflating both sides centers the image. Example:
			// area 1000 wide, image 600 gives dx 200 and a 600-wide destination in the middle.
			dx = (int) (areaImage.getWidth() - imageWidth) / 2;
			areaImage.deflateRect(dx, 0);
			int gap; 
			
			switch (style.getHorizontalAlignment())
			{
				case Left:
					// Left slides the destination to the area's left edge and Right slides it so
					// both right edges meet; any other alignment keeps it centered.
					areaImage.offset(-(areaImage.left - area.left), 0);
					break;
				case Right:
					gap = area.getWidth() - areaImage.getWidth(); 
					areaImage.offset( gap - (areaImage.left - area.left), 0);
					break;
				default:
					break;
			}
		}else {
			// Crops the source to the pixel columns that fit. Example: 800 px drawn 2000 wide into
			// a 1000-wide area gives right 800 × 1000 / 2000 = 400.
			int width = (int) (id.getImageWidth() * (areaImage.getWidth()/imageWidth)) ;
			imageRect.setRight(width);
			isChangeImgRect = true;
		}

		// With a window, controlHeight is the area height scaled to the full 0–100 range. Example:
		// area 300 high, start 0, end 50 gives 300 / 50 × 100 = 600.
		if(startPosition != 0 || endPosition != 100) {
			int controlHeight = (int)((areaImage.getHeight()/(endPosition-startPosition))*100);
			if(controlHeight <= imageHeight) {
				// Source pixel height that corresponds to controlHeight, used as the base for the
				// start and end percentages.
				int heigth = (int) (id.getImageHeight() * (controlHeight/imageHeight)) ;
				
				if( label.getImageInfo().getStartPosition() != 0)
				{
					imageRect.setTop((int)(heigth * label.getImageInfo().getStartPosition() / 100));
					isChangeImgRect = true;
				}
				if(label.getImageInfo().getEndPosition() != 100)
				{
					imageRect.setBottom((int)(heigth* label.getImageInfo().getEndPosition() / 100));
					isChangeImgRect = true;
				}
				else if(imageHeight < areaImage.getHeight()) {
				}else {
					
					// With no end percentage set and an image at least as tall as the area, the
					// source height is cut to the fraction that fits.
					heigth = (int) (id.getImageHeight() * (areaImage.getHeight()/imageHeight));
					imageRect.setHeight(heigth);
					isChangeImgRect = true;
				}
			}
		}
		else if (imageHeight < areaImage.getHeight())
		{
			// Same centering as for width, then Top or Bottom alignment moves the destination to
			// that edge.
			dy = (int) (areaImage.getHeight() - imageHeight) / 2;
			areaImage.deflateRect(0, dy);
			int gap;
			switch (style.getVerticalAlignment())
			{
				case Top:
					areaImage.offset(0, -(areaImage.top - area.top));
					break;
				case Bottom:
					gap = area.getHeight() - areaImage.getHeight();
					areaImage.offset(0, gap - (areaImage.top - area.top));
					break;
				default:
					break;
			}
		}
		
		else {
			
			// Image taller than the area: crop the source bottom to the rows that fit, keeping the
			// destination height.
			int heigth = (int) (id.getImageHeight() * (areaImage.getHeight()/imageHeight));
			imageRect.setBottom(heigth);
			isChangeImgRect = true;
		}
		return isChangeImgRect;
	}
	/**
	 * Fits the image inside the area while keeping its aspect ratio, ignoring the rate. The axis
	 * with the larger size-to-area ratio fills the area and the other axis shrinks and is aligned.
	 * Example: image 2000×1000 into 1000×1000 gives ratios 2 and 1, so height becomes 500, dy 250,
	 * and the destination is 1000×500 before vertical alignment.
	 */
	private void processZoom(StyleBackgroundImage style, float imageWidth, float imageHeight, Rect areaImage, Rect area) {
		float wRate, hRate;
		int dx;
		int dy;
		wRate = imageWidth / areaImage.getWidth();
		hRate = imageHeight / areaImage.getHeight();

		if (wRate > hRate)
		{
			imageHeight = (imageHeight * areaImage.getWidth()) / imageWidth;
			dy = (int) (areaImage.getHeight() - imageHeight) / 2;
			areaImage.deflateRect(0, dy);
			int gap;

			switch (style.getVerticalAlignment())
			{
			case Top:
				areaImage.offset(0, -(areaImage.top - area.top));
				break;
			case Bottom:
				gap = area.getHeight() - areaImage.getHeight();
				areaImage.offset(0, gap - (areaImage.top - area.top));
				break;
			default:
				break;
			}
		} else
		{
			imageWidth = (imageWidth * areaImage.getHeight()) / imageHeight;
			dx = (int) (areaImage.getWidth() - imageWidth) / 2;
			areaImage.deflateRect(dx, 0);
			int gap;
			switch (style.getHorizontalAlignment())
			{
			case Left:
				areaImage.offset(-(areaImage.left - area.left), 0);
				break;
			case Right:
				gap = area.getWidth() - areaImage.getWidth();
				areaImage.offset(gap - (areaImage.left - area.left), 0);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Like zoom, but an image that already fits in both directions after the rate is applied keeps
	 * its scaled size instead of being enlarged. Example: image 500×400 at rate 100 into 1000×800
	 * gives ratios 0.5 and 0.5, so dx 250 and dy 200. Both alignments are applied afterwards; on
	 * an axis without spare room the offset is zero, because the destination already matches the
	 * area there.
	 */
	private void processZoomOnlyShrink(StyleBackgroundImage style, float imageWidth, float imageHeight, Rect areaImage, Rect area) {
		float wRate, hRate;
		int dx;
		int dy;
		int gap;
		float rate = (float)style.getRate()/(float)100;
		imageWidth  = imageWidth  * rate;
		imageHeight = imageHeight * rate;

		wRate = imageWidth / areaImage.getWidth();
		hRate = imageHeight / areaImage.getHeight();

		if (wRate < 1 && hRate < 1)
		{
			if(imageWidth < areaImage.getWidth()) {
				dx = (int) (areaImage.getWidth() - imageWidth) / 2;
				areaImage.deflateRect(dx, 0);
			}
			if (imageHeight < areaImage.getHeight())
			{
				dy = (int) (areaImage.getHeight() - imageHeight) / 2;
				areaImage.deflateRect(0, dy);
			}
		}
		else if (wRate > hRate)
		{
			imageHeight = (imageHeight * areaImage.getWidth()) / imageWidth;
			dy = (int) (areaImage.getHeight() - imageHeight) / 2;
			areaImage.deflateRect(0, dy);
		} else
		{
			imageWidth = (imageWidth * areaImage.getHeight()) / imageHeight;
			dx = (int) (areaImage.getWidth() - imageWidth) / 2;
			areaImage.deflateRect(dx, 0);
		}

		switch (style.getVerticalAlignment())
		{
		case Top:
			areaImage.offset(0, -(areaImage.top - area.top));
			break;
		case Bottom:
			gap = area.getHeight() - areaImage.getHeight();
			areaImage.offset(0, gap - (areaImage.top - area.top));
			break;
		default:
			break;
		}
		switch (style.getHorizontalAlignment())
		{
		case Left:
			areaImage.offset(-(areaImage.left - area.left), 0);
			break;
		case Right:
			gap = area.getWidth() - areaImage.getWidth();
			areaImage.offset(gap - (areaImage.left - area.left), 0);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Produces and draws the label image along one of three paths: AWT rendering of the whole
	 * label by ImageMaker, a cropped sub-image when the source rectangle changed or a parent
	 * folder path is configured, or a direct draw from the image file path. A result is cached for
	 * reuse by drawImage only when it is a plain full image.
	 */
	private void processCutImage(boolean isAwtPainting, boolean isChangeImgRect, Rect area, Rect imageRect,
			DocumentLabel label, Rect areaImage, ImageData id) {
		com.welnonor.lowagie.text.Image newImage = null;
		
		if(isAwtPainting) 
		{
			newImage = imagePainter.drawImage(area, ImageMaker.create(label, this.getStyleManager(), this.getCurrentPage().getImageList()), null);
		}else {
			if (isChangeImgRect || config.getParentFolderPath() != null)
			{
				BufferedImage imageData = id.getImage();
				if (imageData != null)
				{
					// imageRect is in source pixels, so it must lie inside the decoded image for
					// getSubimage to succeed.
					imageData = imageData.getSubimage(imageRect.left, imageRect.top, imageRect.getWidth(), imageRect.getHeight());
					newImage = imagePainter.drawImage(areaImage, imageData, id.getFormatType());
				}
				else
				{
					// A failed read is reported on standard output only; nothing is drawn and
					// nothing is cached.
					System.out.println("[CLIPreport Server Report] [ERROR] Could not read the image. : " + id.getRealImagePath());
				}
			}
			else{
				if(id.getIsImage()) {
					newImage = imagePainter.drawImage(areaImage, id.getRealImagePath());
				}else {
					System.out.println("[CLIPreport Server Report] [ERROR] Could not read the image. : " + id.getRealImagePath());
				}
			}
			
			// An image limited to a start or end window belongs to this label alone, so it is
			// dropped from caching.
			if( label.getImageInfo().getStartPosition() != 0 || label.getImageInfo().getEndPosition() != 100)
			{
				newImage = null;
			}
		}
		
		// Caching is keyed by file path alone, which is why field data, AWT output and cropped
		// images are left out of the cache.
		if(newImage != null && !id.isFieldData() && !isAwtPainting && !isChangeImgRect) {
			document.setLoopImgList(id.getFilePath(), newImage);
		}
	}
	
	/**
	 * Draws a label's background image. Draw-method helpers adjust two rectangles, areaImage
	 * (where to draw on the page) and imageRect (which source pixels to use). Then a cached Image
	 * for the same file path is reused when no window or crop applies, and processCutImage builds
	 * a new one otherwise.
	 */
	private void drawImage(int imageDataKey, int backgroundStyleKey, Rect area, DocumentLabel label)
	{
		ImageData id = this.getCurrentPage().getImageList().getImageData(imageDataKey);
		StyleBackgroundImage style = getStyleManager().forBackgroundImage().getStyle(backgroundStyleKey);
		Rect areaImage = new Rect();

		areaImage.setRect(area);

		Rect imageRect = new Rect();
		// Source rectangle starts as the whole image in pixels; the helpers only narrow it.
		imageRect.set(0, 0, id.getImageWidth(), id.getImageHeight());

		float imageWidth, imageHeight;
		// Pixel counts times 254 over the DPI put the image size in the same units as the area, so
		// the helpers can compare them directly.
		imageWidth = id.getImageWidth() * 254.0f / id.getDPIX();
		imageHeight = id.getImageHeight() * 254.0f / id.getDPIY();
		boolean isAwtPainting = false;
		boolean isChangeImgRect = false;
		// None and Tile both go to AWT painting; for the other methods the helper results decide
		// the destination and crop.
		switch (style.getImageDrawMethod())
		{
		case None:
			isAwtPainting = true;
			break;
		case OriginalSize:
			isChangeImgRect = processOriginalSize(style, imageWidth, imageHeight, areaImage, area, isChangeImgRect, id, imageRect, label) ;
			break;
		case Stretch:
			isChangeImgRect = processStretch(label, id, imageRect, isChangeImgRect);
			break;
		case Tile:
			isAwtPainting = true;
			break;
		case Zoom:
			processZoom(style, imageWidth, imageHeight, areaImage, area);
			break;
		case ZoomOnlyShrink:
			processZoomOnlyShrink( style,  imageWidth,  imageHeight,  areaImage,  area);
			break;
		}

		if (!isAwtPainting)
			isAwtPainting = this.option.isImageReproduction();
		
		float startPosition =  label.getImageInfo().getStartPosition();
		float endPosition =  label.getImageInfo().getEndPosition();

		// The cache lookup uses the file path; an image stored earlier by another label with the
		// same path is reused here.
		Image image = (Image) document.getLoopImgList(id.getFilePath());
		
		if(startPosition != 0 || endPosition != 100 || isChangeImgRect) {
			image = null;
		}
		
		if(image == null)
		{
			processCutImage(isAwtPainting, isChangeImgRect, area, imageRect, label, areaImage, id);
		}else {
			// For AWT methods the cached image fills the whole area, otherwise the adjusted
			// destination.
			if (isAwtPainting)
				imagePainter.drawImage(area, image);
			else
				imagePainter.drawImage(areaImage, image);
			
		}
	
	}
	
	
	@Override
	protected void exportLabel(DocumentLabel label)
	{
		// Runs before the export check, so page-count labels are processed even when the label
		// itself is not drawn.
		buildPageCount(label);
		if (ExportChecker.canExport(label, getStyleManager()))
		{
			
			Rect area = label.getRectInPage();
			// In seal mode a foreground label shows half of its image: at left 0 it keeps its
			// position and halves its width, otherwise its left edge moves right by half the
			// width. Example: left 100, width 400 becomes left 300, width 200.
			if((label.isForegroundLabel() && this.option.isSealMode())){
				int width = area.getWidth();
				if(area.left != 0) {
					area.setLeft(area.left + width/2);
				}
				area.setWidth(width/2);
			}
			StyleBackground bs = this.getBackgroundStyle(label.getBackgroundStyleKey());
			shapePainter.setStyle(bs);
			shapePainter.fill(area, this.getShapeStyle(label.getShapeStyleKey()));
			
			if (ExportChecker.validImage(label, this.getCurrentPage().getImageList()))
			{
				// Seal mode splits the image vertically into halves and draws the right half for a
				// label at left 0 and the left half otherwise, always as PNG.
				if((label.isForegroundLabel() && this.option.isSealMode())){
					BufferedImage image = this.getCurrentPage().getImageList().getImageData(label.getImageInfo().getImageDataKey()).getImage();
					BufferedImage leftSubImage = image.getSubimage( 0,  0,image.getWidth()/2,image.getHeight());
					BufferedImage rightSubImage = image.getSubimage( image.getWidth()/2,  0,image.getWidth()/2,image.getHeight());
					if(area.left == 0) {
						imagePainter.drawImage(area, rightSubImage, "PNG");
					}else {
						imagePainter.drawImage(area, leftSubImage, "PNG");
					}
					
				}else {
					this.drawImage(label.getImageInfo().getImageDataKey(), label.getImageInfo().getBackgroundImageStyleKey(), area, label);
				}	
			}

			// Outline comes after the image and text comes last, so text is never covered by the
			// fill or the image.
			shapePainter.setStyle(getLineStyle(label.getOutterlineStyleKey()));
			shapePainter.outterLine(area, this.getShapeStyle(label.getShapeStyleKey()));

			textPainter.paint(label.getRectInPage(), label.getDetailTextInfo(), label.getWebLinkInfo());
		}
	}

	
	/**
	 * Tables are drawn entirely by TablePainter, including cell styles and text.
	 */
	@Override
	protected void exportTable(DocumentTable table)
	{
		tablePainter.draw(table);
	}

	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab)
	{
		crosstabPainter.draw(crosstab);
	}

	/**
	 * Skips empty rectangles, fills background, then draws the barcode. The AWT option draws
	 * vectors through a Graphics2D onto a PDF template that addPDFTemplate places at the same
	 * rectangle, so the create and add calls must stay paired; otherwise a raster image is drawn.
	 */
	@Override
	protected void exportBarcode(DocumentBarcode barcode)
	{
		if (barcode.getRect().isEmpty())
			return;

		shapePainter.setStyle(getBackgroundStyle(barcode.getBackgroundStyleKey()));
		shapePainter.fill(barcode.getRectInPage(), getShapeStyle(barcode.getShapeStyleKey()));

		
		if(this.option.isBarcodePaintAWT()) {
				Graphics2D gp = shapePainter.createPDFTemplateToGraphics2D(barcode.getRectInPage());
				Rectangle2D.Float pdfArea = coordinateConverter.convertRect(barcode.getRectInPage());
				BarcodeImageMaker.createBarCodeGraphics(barcode, this.config, gp, pdfArea);
				shapePainter.addPDFTemplate(barcode.getRectInPage());
		}else
		{
			imagePainter.drawImage(barcode.getRectInPage(), BarcodeImageMaker.createBarCodeImage(barcode, config), null);
		}
	}
	
	
	/**
	 * Returns the SHA-256 digest as lowercase hex, two characters per byte. Adding 0x100 before
	 * formatting keeps leading zeros: byte 0x0a gives "10a", and dropping the first character
	 * leaves "0a". Returns null if the algorithm is unavailable; an encoding failure is only
	 * printed and the digest of no input is returned.
	 */
	public String createSHA256Hash(String str)
	{
		String SHA = "";
		try
		{
			MessageDigest sh = MessageDigest.getInstance("SHA-256");
			try
			{
				sh.update(str.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			byte byteData[] = sh.digest();
			
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++)
			{
				sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
			}
			SHA = sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			SHA = null;
		}
		return SHA;
	}
	/**
	 * Draws a row of QR codes that together carry the page's verify value, then prepares
	 * server-side data. The value is prefixed with the URL, compressed and Base64-encoded, split
	 * into chunks sized to the control's width, and drawn square by square. The report folder is
	 * copied into the barcode path when missing, and a per-page file stores the SHA-256 of the
	 * uncompressed value.
	 */
	@Override
	protected void exportVerifyBarcode(DocumentVerifyBarcode verifyBarcode)
	{
		if (verifyBarcode.getRect().isEmpty())
		{
			return;
		}

		String barcodeValue = currentPage.getVerifyBarcodeValue();
		if (StringLib.isEmpty(barcodeValue))
		{
			return;
		}

		String url = verifyBarcode.getUrl();
		if (StringLib.isEmpty(url))
		{
			// url 속성이 없으면 오류 문구를 표시
			Rect errorRect = verifyBarcode.getRectInPage();
			// The error text is drawn in red Times Roman 12 at the control's left, with its
			// baseline 20 units below the top.
			Font redFont = new Font(Font.TIMES_ROMAN, 12.0f, Font.NORMAL, Color.red);
			Anchor anchor = new Anchor("barcode error : not found url attribute", redFont);
			ColumnText.showTextAligned(content, 0, anchor, coordinateConverter.convertX(errorRect.left), coordinateConverter.convertY(errorRect.top + 20), 0.0f);
			return;
		}

		// 온라인 바코드 서버 정보
		BarcodeProperties barcodeConfig = config.getBarcodeProperties();

		int barcodeHeight = verifyBarcode.getRect().getHeight();

		Rect defaultRect = verifyBarcode.getRectInPage();

		// Each QR code is a square whose side is the control height.
		defaultRect.setWidth(barcodeHeight);

		// QR코드 페이지
		int pageNum = pageIndex + 1;

		// QR코드 레포트 키 값
		String reportKey = styleManager.getReportKey();

		// The prefixed, uncompressed value is kept in barcodeValue because the hash file written
		// below is computed from it.
		barcodeValue = "url^" + url + "|" + barcodeValue;
		String compressBarcodeValue = barcodeValue;

		try
		{
			
			byte[] arrValue = compressBarcodeValue.getBytes("UTF-8");

			// If compression fails, compressBarcodeValue keeps the uncompressed prefixed text and
			// that text is split instead.
			compressBarcodeValue = Base64.encodeBase64String(DocumentPageWriterToJSON.compress(arrValue));
		}
		catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// QR코드 레포트 키 값
		String barcodeReportKey = reportKey;
		
		
		if (document.isFixedReport()&&!"".equals(document.getFixedReportKey())) { // 고정 리포트
			barcodeReportKey += "^" + document.getFixedReportKey(); //리포트키 뒤에 고정CID추가
		}


		// 바코드 분할 개수
		int borcodSize;
		int borcodCnt;
		// Minimum chunk length grows with the square of the height. Example: height 300 gives 3 ×
		// 3 × 20 = 180.
		int minDivLength = (int) ((barcodeHeight / 100.0) * (barcodeHeight / 100.0) * 20);

		int barcodMaxLength = verifyBarcode.getRect().getWidth();

		// Number of squares that fit when each takes its height plus a 50 gap. Example: width
		// 1100, height 300 gives 1100 / 350 = 3.
		borcodCnt = barcodMaxLength / (barcodeHeight + 50);

		if (borcodCnt * (barcodeHeight + 50) > barcodMaxLength)
		{
			borcodCnt--;
		}
		
		if (borcodCnt < 1)
		{
			borcodCnt = 1;
		}
		// Chunk length spreads the encoded text over the squares, raised to the minimum. Example:
		// 1000 characters over 3 squares gives 334, which is above 180.
		borcodSize = (compressBarcodeValue.length() / borcodCnt) + 1;

		if (borcodSize < minDivLength)
		{
			borcodSize = minDivLength;
		}
		// The returned chunk count can exceed borcodCnt when the chunk length is capped, in which
		// case extra squares continue past the control's width.
		String[] barcodeValueList = divideBarcodeString(borcodSize, compressBarcodeValue, barcodeReportKey, pageNum, barcodeConfig.getInstallUrl());
		for (int i = 0; i < barcodeValueList.length; i++)
		{
			DocumentBarcode barcode = new DocumentBarcode();
			

			barcode.setBarcodeSymbology(BarcodeSymbology.QRCode);
			// 분할 후 바코드 값 삽입
			barcode.setText(barcodeValueList[i]);

			
			Graphics2D gp = shapePainter.createPDFTemplateToGraphics2D(defaultRect);
			Rectangle2D.Float pdfArea = coordinateConverter.convertRect(defaultRect);
			BarcodeImageMaker.createBarCodeGraphics(barcode, this.config, gp, pdfArea);
			shapePainter.addPDFTemplate(defaultRect);
			
			// Next square starts one height plus 50 to the right.
			defaultRect.offset(barcodeHeight + 50, 0);
		}

		// QR코드 폴더
		String folder = "";

		folder = barcodeConfig.getPath() + File.separator + reportKey;
		// 해당 폴더 없으면 생성

		File barcodeTemp = new File(folder);
		if (!barcodeTemp.exists())
		{
			String targetFolder = "";
			// With temp storage, the report folder is chosen by the last four characters of the
			// report key, so the key must be at least four characters long.
			if (config.getEngineBaseProperties().isTempStorage())
				targetFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
			else
				targetFolder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;

			// 원본 폴더
			File objTargetFolder = new File(targetFolder);
			// mkdir creates a single level; the barcode base path must already exist.
			barcodeTemp.mkdir();
			
			
			// A fixed report has its own folder under the fixed key: it is filled and the barcode
			// event run only when the folder is first created, and later exports just refresh its
			// modification time.
			if (document.isFixedReport()&&!"".equals(document.getFixedReportKey())) { // 고정 리포트
				String fixedFolder = barcodeConfig.getPath() + File.separator + document.getFixedReportKey();
				File fixedTemp = new File(fixedFolder);
				if(!fixedTemp.exists()){ // 고정 리포트가 생성되지 않았을 경우
					fixedTemp.mkdir();
					FolderCopy(objTargetFolder, fixedTemp);
					BarcodeEvent event = new BarcodeEvent(barcodeConfig, fixedTemp.getAbsolutePath(), config.getLogManager().getLog(reportKey));
					event.run();
				}else { // 고정 리포트 변경으로 인한 복사가 일어나지 않았을 때
					// 고정 리포트가 생성된 날짜를 갱신해야 한다. 
					Long currentTime = System.currentTimeMillis();
					fixedTemp.setLastModified(currentTime);
				}
			} else {
				FolderCopy(objTargetFolder, barcodeTemp);

				BarcodeEvent event = new BarcodeEvent(barcodeConfig, barcodeTemp.getAbsolutePath(), config.getLogManager().getLog(reportKey));
				event.run();
			}
		}
		// One hash file per page number inside the report's barcode folder.
		folder += File.separator + "barcode" + pageNum;

		File barcodeHash = new File(folder);
		// An existing file is left untouched, so the first export of a page decides its stored
		// hash.
		if (!barcodeHash.exists())
		{
			RandomAccessFile writer = null;
			FileChannel writerChannel = null;
			boolean isWriteFailed = false;
			try
			{
				writer = new RandomAccessFile(barcodeHash, "rw");
				writerChannel = writer.getChannel();
				// The hash is written as hex text in UTF-8, taken from the uncompressed prefixed
				// value.
				writerChannel.write(ByteBuffer.wrap(this.createSHA256Hash(barcodeValue).getBytes("UTF-8")));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				isWriteFailed = true;
			}
			finally
			{
				// Close failures, including a null channel after an early failure, are swallowed
				// so the failure flag below still decides cleanup.
				try
				{
					writerChannel.close();
					writer.close();
				}
				catch (Exception e)
				{
				}
			}
			if (isWriteFailed)
			{
				// A partly written file is removed so a later export can write it again.
				barcodeHash.delete();
			}
		}
	}
	/**
	 * Splits the encoded text into numbered chunks. The length is capped at 1200, the count is
	 * rounded up, and the length is then evened out as (length + count) / count. Example: 2500
	 * characters at 1200 gives count 3 and length 834, so the chunks are 0–834, 834–1668 and
	 * 1668–2500. Each chunk is prefixed with the install URL, type 1, report key, page and
	 * "i/count".
	 */
	private static String[] divideBarcodeString(int divideLength, String imageString, String reportKey, int pageNum, String installUrl)
	{
		if (divideLength > 1200)
			divideLength = 1200;

		int divideCount = (imageString.length() / divideLength);
		if (imageString.length() % divideLength > 0)
		{
			divideCount += 1;
		}

		// 분할하려는 개수 기준으로 다시 문자열 길이 구함
		divideLength = (imageString.length() + (divideCount)) / divideCount;

		String[] barCodeStringArray = new String[divideCount];
		String keyPage = "install^" + installUrl + "|type^1|key^" + reportKey + "|" + "page^" + pageNum + "|";
		for (int i = 0; i < divideCount; i++)
		{
			String divideString = "";
			// 마지막 분할 지점 까지 실행 시
			if (i == (divideCount - 1))
			{
				// 전체 이미지 스트링 길이 - [마지막 분할길이 * 분할단위] 한 값 가져옴
				divideString = keyPage + (i + 1) + "/" + divideCount + "|" + imageString.substring(divideLength * i, (divideLength * i) + ((imageString.length() - (divideLength * i))));
			}
			// 그 이외 분할 순서의 문자열 길이만큼
			else
			{
				divideString = keyPage + (i + 1) + "/" + divideCount + "|" + imageString.substring(divideLength * i, (divideLength * i) + (divideLength));
			}
			barCodeStringArray[i] = divideString;
		}

		return barCodeStringArray;
	}
	
	
	/**
	 * Static checkboxes are drawn by CheckboxPainter; an empty rectangle draws nothing.
	 */
	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox)
	{
		if (checkbox.getRect().isEmpty())
			return;

		checkboxPainter.paint(checkbox);
	}

	@Override
	protected void exportChart(DocumentChartControl chart)
	{
		if (chart.getRect().isEmpty())
			return;

		// The AWT option draws the chart as vectors on a PDF template; otherwise a PNG is rendered
		// and placed as an image.
		if(this.option.isChartPaintAWT()) {
			Graphics2D gp = shapePainter.createPDFTemplateToGraphics2D(chart.getRectInPage());
			ChartImageMaker.createPNG(chart, this.getStyleManager(), this.config, gp);
			shapePainter.addPDFTemplate(chart.getRectInPage());
		}
		else
			imagePainter.drawImage(chart.getRectInPage(), ChartImageMaker.createPNG(chart, this.getStyleManager(), this.config), null);
	}

	/**
	 * Two passes: all section backgrounds are filled before any section's controls are drawn, so a
	 * later section's background cannot cover controls of an earlier one.
	 */
	@Override
	protected void exportSubReport(DocumentReportControl reportControl)
	{
		int count = reportControl.getSubSectionCount();
		for (int index = 0; index < count; ++index)
		{
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			this.exportSubReportSection(subSection);
		}
		for (int index = 0; index < count; ++index)
		{
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			this.exportControlsInSubSection(subSection, 0);
		}
	}

	/**
	 * Fills a sub-report section with its background and a default shape style.
	 */
	private void exportSubReportSection(DocumentReportControlSubSection subSection)
	{
		Rect rect = subSection.getControlRectInPage();

		
		if (ExportChecker.canExport(subSection, getStyleManager()))
		{
			shapePainter.setStyle(this.getBackgroundStyle(subSection.getBackgroundStyleKey()));
			shapePainter.fill(rect, new StyleShape());
			
		}
	}
	
	/**
	 * The image is built with the 1-based page number and the checked total page count; a missing
	 * class or any failure is printed and the control is left blank.
	 */
	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye)
	{
		if (voiceEye.getRect().isEmpty())
			return;

		try
		{
			imagePainter.drawImage(voiceEye.getRectInPage(), VoiceEyeMaker.createVoiceEyeImage(voiceEye, pageIndex + 1, document.getCheckedTotalPageCount()), null);
		}
		catch (NoClassDefFoundError e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Skipped when the MarkAny view option is on; failures are printed and nothing is drawn.
	 */
	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye)
	{
		if (voiceEye.getRect().isEmpty())
			return;
		
		if (this.option.isMarkAnyView())
			return;

		try
		{
			imagePainter.drawImage(voiceEye.getRectInPage(), MarkAnyVoiceMaker.createVoiceImageByteArr(voiceEye));
				
			
		}
		catch (NoClassDefFoundError e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	

	/**
	 * Fills the background, sets the line style, draws the sign image from its file path, then
	 * draws the outline over the image.
	 */
	@Override
	protected void exportSign(DocumentSign sign)
	{
		if (!ExportChecker.canExport(sign, getStyleManager()))
			return;

		Rect area = sign.getRectInPage();
		ImageData id = sign.getImage();

		shapePainter.setStyle(this.getBackgroundStyle(sign.getBackgroundStyleKey()));
		shapePainter.fill(area, this.getShapeStyle(sign.getShapeStyleKey()));

		shapePainter.setStyle(this.getLineStyle(sign.getOutterlineStyleKey()));
		
		imagePainter.drawImage(area, id.getRealImagePath());
		shapePainter.outterLine(area, this.getShapeStyle(sign.getShapeStyleKey()));
	}

	/**
	 * Memos and doodles are drawn after every control, so they appear on top of the page content.
	 */
	@Override
	protected void endPage()
	{
		// 메모 강제출력
		if (this.option.isMemoExport())
		{
			drawMemoExport();
		}
		
		if(this.option.isDoodlePen()) {// 전자펜 체크
			drawDoodlePen();
		}
		
		// Pairs with saveState in newPage and discards the opacity, width and colour set by the
		// doodle strokes.
		content.restoreState();
	}

	/**
	 * Replays pen strokes stored as JSON for the current page index. Each stroke carries width, an
	 * "rgb(r,g,b)"-style colour, opacity and an SVG-like path made of a leading command followed
	 * by L and H segments. Coordinates are scaled by 2.6458333 and mapped through the converter's
	 * doodle methods.
	 */
	protected void drawDoodlePen()
	{	
		@SuppressWarnings("unchecked")
		JSONArray pageList = document.getDoodleInfo();
		
		if(pageList == null) {
			return;
		}
		
		// Pages beyond the stored list have no strokes and draw nothing.
		if(pageIndex < pageList.size())
		{
			JSONArray penList = (JSONArray) pageList.get(pageIndex);
			if (penList == null) {
				return;
			}
			int count = penList.size();
			String strokeWidth = null;
			String strokeColor = null;
			String strokeOpacity = null;
			
			String[] strokeColorList;
			JSONObject penInfo = null;
			String[] pathList;
			String path;
			for (int i = 0; i < count; i++)
			{
				penInfo = (JSONObject) penList.get(i);
				strokeWidth = (String) penInfo.get("stroke_width");
				strokeColor = (String) penInfo.get("stroke");
				strokeOpacity = (String) penInfo.get("stroke_opacity");

				// Drops the first four characters and the last one, leaving the comma-separated
				// numbers. Example: "rgb(255, 0, 0)" becomes "255, 0, 0".
				strokeColor = strokeColor.substring(4, strokeColor.length() - 1);
				
			    strokeColorList = strokeColor.split("\\,");

			    path = (String) penInfo.get("d");
			    // Drops the leading path command, so the split yields coordinate groups separated
			    // by L or H.
			    path = path.substring(1);

			    pathList = path.split("[L]|[H]");
			    float x = 0;
			    float y = 0;
			    
				
			    PdfGState gState = new PdfGState();			    
			    gState.setStrokeOpacity(Float.parseFloat(strokeOpacity));
			    content.setGState(gState);
				content.setLineDash(0);
				
				
			    // Stroke width is parsed as an integer, so it must be stored as whole-number text.
			    content.setLineWidth(Integer.parseInt(strokeWidth));
			    content.setColorStroke(new java.awt.Color(Integer.parseInt(strokeColorList[0].trim()),Integer.parseInt(strokeColorList[1].trim()),Integer.parseInt(strokeColorList[2].trim())));
			    
			    for (int j = 0; j < pathList.length; j++)
				{
					String[] pathData = (StringLib.trim(pathList[j].trim()).split("(\\,|\\s)"));
					
					// Two numbers are a point (move for the first, line otherwise); a single
					// number is an H segment that changes x and keeps the previous y.
					if(pathData.length > 1)
					{
						x = coordinateConverter.convertDoodleX(Float.parseFloat(pathData[0]) * 2.6458333f );
						y = coordinateConverter.convertDoodleY(Float.parseFloat(pathData[1]) * 2.6458333f );
						if(j==0)
						{
							content.moveTo(x, y);
						}else {
							content.lineTo(x, y);
						}
					}
					else
					{
						x = coordinateConverter.convertDoodleX(Float.parseFloat(pathData[0]) * 2.6458333f );
						content.lineTo(x, y);
					}					 
				}
			    // One stroke per pen entry, so every entry uses its own width, colour and opacity.
			    content.stroke();
			}
		}
		
	}
	
	/**
	 * Draws memo boxes stored as JSON for the current page. Each memo fills a rounded rectangle,
	 * adds an optional triangular pointer on one side, and lays out its text through a throwaway
	 * DocumentInput so the normal text builder and painter handle fonts, alignment and shrinking.
	 * Coordinates are scaled by 2.6458333 and shifted by the page margins.
	 */
	protected void drawMemoExport()
	{
		Object objMemoData = document.getDocMemo();
		if (objMemoData != null)
		{
			StylePage stylePage = document.getStyleManager().forPage().getStyle(currentPage.getPageStyleKey());
			JSONArray memoPageList = (JSONArray)objMemoData;
			if(pageIndex < memoPageList.size())
			{
				JSONArray memoList = (JSONArray) memoPageList.get(pageIndex);
				int count = memoList.size();
				long tx = 0;
				long ty = 0;
				long width = 0;
				long height = 0;
				String text = "";
				boolean isReduceFontSize = false;
				long radius = 0;
				String pointerSide = "";
				String verticalAlign = "";
				String horizontalAlign = "";
				long marginRight = 0;
				long maxPointerSize = 0;
				long textDivMargin = 0;
				String fontName = "";
				long fontSize = 0;
				boolean fontBold = false;
				long fontColorR = 0;
				long fontColorG = 0;
				long fontColorB = 0;
				long backgroundColorR = 0;
				long backgroundColorG = 0;
				long backgroundColorB = 0;
				JSONObject memoInfo = null;
				Rectangle rect = null;
				int paintX = 0;
				int paintY = 0;
				int paintWidth = 0;
				int paintHeight = 0;
				int pointSize = 0;
				int pointX = 0;
				int pointY = 0;
				int[] x = null;
				int[] y = null;
				int rectWidth = 0;
				Rectangle textRect = null;
				int textX = 0;
				int textY = 0;
				int textWidth = 0;
				int textHeight = 0;
				int fontKey = 0;
				short verticalAlignMethod = 0;
				short horizontalAlignMethod = 0;
				int textOptionKey = 0;
				DocumentInput input = null;
				
				for (int i = 0; i < count; i++)
				{
					// 하나의 사각형과 해당 위치에 있는 텍스트를 포함해야 한다.
					memoInfo = (JSONObject) memoList.get(i);

					// 좌표값
					tx = (Long) memoInfo.get("tx");
					// JSON numbers and booleans are cast directly, so every key must be present
					// with a Long or Boolean value or the cast fails.
					ty = (Long) memoInfo.get("ty");
					width = (Long) memoInfo.get("width");
					height = (Long) memoInfo.get("height");
					// 설명
					text = (String)memoInfo.get("text");
					isReduceFontSize = (Boolean) memoInfo.get("isReduceFontSize");

					radius =(Long)memoInfo.get("radius");

					pointerSide = (String)memoInfo.get("pointerSide");
					verticalAlign = (String)memoInfo.get("verticalAlign");
					horizontalAlign = (String)memoInfo.get("horizontalAlign");
					marginRight = (Long)memoInfo.get("marginRight");
					maxPointerSize = (Long)memoInfo.get("maxPointerSize");
					textDivMargin = (Long)memoInfo.get("textDivMargin");
					fontName = (String)memoInfo.get("fontName");
					fontSize = (Long)memoInfo.get("fontSize");
					fontBold = (Boolean)memoInfo.get("fontBold");
					fontColorR = (Long)memoInfo.get("fontColorR");
					fontColorG = (Long)memoInfo.get("fontColorG");
					fontColorB = (Long)memoInfo.get("fontColorB");
					backgroundColorR = (Long)memoInfo.get("backgroundColorR");
					backgroundColorG = (Long)memoInfo.get("backgroundColorG");
					backgroundColorB = (Long)memoInfo.get("backgroundColorB");

					rect = new Rectangle();
					// Example: tx 100 with a left margin of 50 gives (int)(264.58) − 50 = 214.
					paintX = (int)(tx * 2.6458333f) - stylePage.getLeftMargin();
					paintY = (int)(ty * 2.6458333f) - stylePage.getTopMargin();
					// marginRight is taken off the width, so the box, the pointer position and the
					// text width all use the narrower width.
					paintWidth = (int)((width - marginRight) * 2.6458333f);
					paintHeight = (int)(height * 2.6458333f);
					
					rect.setBounds(paintX, paintY, paintWidth, paintHeight);
					
					shapePainter.memoFillRect(rect, new Color((int) backgroundColorR, (int) backgroundColorG, (int) backgroundColorB), (int) radius);

					if(!"none".equals(pointerSide)) {
						pointSize = 0;
						pointX = 0;
						pointY = 0;
						x = new int[3];
						y = new int[3];
						
						if("left".equals(pointerSide) || "right".equals(pointerSide))
						{
							// Pointer size is a fifth of the height, and becomes twice
							// maxPointerSize once half of it reaches that limit. Example: height
							// 100 gives 20; with max 8, half is 10, so the size becomes 16.
							pointSize = (int) (height / 5);
							pointSize = (pointSize / 2) < (int) maxPointerSize ? pointSize : (int) (maxPointerSize * 2);
							if ("left".equals(pointerSide))
							{
								pointX = (int) (tx - (pointSize / 2));
								pointY = (int) (ty + ((height / 2) - (pointSize / 2)));
								
								// Left pointer: the base sits on the box's left edge and the tip
								// points outward by half the size; the +2 pushes the base into the
								// box so no seam shows.
								x[0] = (int) (((pointX + (pointSize / 2)) * 2.6458333f)) - stylePage.getLeftMargin() + 2;
								y[0] = (int) ((pointY) * 2.6458333f) - stylePage.getTopMargin();

								x[1] = (int) ((pointX) * 2.6458333f) - stylePage.getLeftMargin() + 2;
								y[1] = (int) ((pointY + (pointSize / 2)) * 2.6458333f) - stylePage.getTopMargin();

								x[2] = (int) (((pointX + (pointSize / 2)) * 2.6458333f)) - stylePage.getLeftMargin() + 2;
								y[2] = (int) ((pointY + pointSize) * 2.6458333f) - stylePage.getTopMargin();
								
								shapePainter.fillPolygon(x, y);
							}
							else
							{
								// Right pointer: the base sits on the box's right edge (after
								// marginRight) and the tip points right; −2 overlaps the box.
								pointX = (int) (tx + width - marginRight);
								pointY = (int) (ty + ((height / 2) - (pointSize / 2)));

								x[0] = (int) (pointX * 2.6458333f) - stylePage.getLeftMargin() - 2;
								y[0] = (int) (pointY * 2.6458333f) - stylePage.getTopMargin();

								x[1] = (int) ((pointX + (pointSize / 2)) * 2.6458333f) - stylePage.getLeftMargin() - 2;
								y[1] = (int) ((pointY + (pointSize / 2)) * 2.6458333f) - stylePage.getTopMargin();

								x[2] = (int) (pointX * 2.6458333f) - stylePage.getLeftMargin() - 2;
								y[2] = (int) ((pointY + pointSize) * 2.6458333f) - stylePage.getTopMargin();
								
								shapePainter.fillPolygon(x, y);								
							}
						}
						else
						{
							// Top and bottom pointers size from the box width minus marginRight
							// instead of the height.
							rectWidth = (int) (width - marginRight);
							pointSize = rectWidth / 5;
							pointSize = (pointSize / 2) < (int) maxPointerSize ? pointSize : (int) (maxPointerSize * 2);
							if ("top".equals(pointerSide))
							{
								// Top pointer is centered horizontally with its tip above the box;
								// +2 overlaps the box.
								pointX = (int) (tx + (rectWidth / 2) - (pointSize / 2));
								pointY = (int) (ty) - (pointSize / 2);

								x[0] = (int) (pointX * 2.6458333f) - stylePage.getLeftMargin();
								y[0] = (int) ((pointY + (pointSize / 2)) * 2.6458333f) - stylePage.getTopMargin() + 2;

								x[1] = (int) ((pointX + (pointSize / 2)) * 2.6458333f) - stylePage.getLeftMargin();
								y[1] = (int) (pointY * 2.6458333f) - stylePage.getTopMargin() + 2;

								x[2] = (int) ((pointX + pointSize) * 2.6458333f) - stylePage.getLeftMargin();
								y[2] = (int) ((pointY + (pointSize / 2)) * 2.6458333f) - stylePage.getTopMargin() + 2;
								
								shapePainter.fillPolygon(x, y);
							}
							else
							{
								// Any side other than none, left, right or top draws the bottom
								// pointer, tip below the box.
								pointX = (int) (tx + (rectWidth / 2) - (pointSize / 2));
								pointY = (int) (ty + height);

								x[0] = (int) (pointX * 2.6458333f) - stylePage.getLeftMargin();
								y[0] = (int) (pointY * 2.6458333f) - stylePage.getTopMargin() - 2;

								x[1] = (int) ((pointX + (pointSize / 2)) * 2.6458333f) - stylePage.getLeftMargin();
								y[1] = (int) ((pointY + (pointSize / 2)) * 2.6458333f) - stylePage.getTopMargin() - 2;

								x[2] = (int) ((pointX + pointSize) * 2.6458333f) - stylePage.getLeftMargin();
								y[2] = (int) (pointY * 2.6458333f) - stylePage.getTopMargin() - 2;
								
								shapePainter.fillPolygon(x, y);		
							}
						}
					}
					
					textRect = new Rectangle();
					// Text area is inset by textDivMargin on every side of the box.
					textX = (int)((tx + textDivMargin) * 2.6458333f) - stylePage.getLeftMargin();
					textY = (int)((ty + textDivMargin) * 2.6458333f) - stylePage.getTopMargin();
					textWidth = (int)((width - marginRight - (textDivMargin * 2)) * 2.6458333f);
					textHeight = (int)((height - (textDivMargin * 2)) * 2.6458333f);
					
					textRect.setBounds(textX, textY, textWidth, textHeight);

					// Builds or reuses a font style key: given name, size and bold, no other
					// decorations, and the memo's RGB colour.
					fontKey = document.getStyleManager().forFont().getStyleKey(fontName, (short) fontSize, fontBold, false, false, false, new Color((int) fontColorR, (int) fontColorG, (int) fontColorB).getRGB(), LineStyle.None, 0, LineWidth.None, true, LineStyle.None, 0, LineWidth.None, true, config);

					// Alignment text maps to 0, 1, 2 for top/middle/bottom and left/center/right;
					// unknown values stay at 0.
					verticalAlignMethod = 0;
					
					if("middle".equals(verticalAlign))
					{
						verticalAlignMethod = 1;
					}
					else if("bottom".equals(verticalAlign))
					{
						verticalAlignMethod = 2;
					}
					
					horizontalAlignMethod = 0;
					if("center".equals(horizontalAlign))
					{
						horizontalAlignMethod = 1;
					}
					else if("right".equals(horizontalAlign))
					{
						horizontalAlignMethod = 2;
					}
					
					// With isReduceFontSize the text option shrinks the font until the text fits;
					// otherwise the size is fixed.
					textOptionKey = document.getStyleManager().forTextOption().getStyleKey(HorizontalAlignmentMethod.valueOf(horizontalAlignMethod), VerticalAlignmentMethod.valueOf(verticalAlignMethod), true, WordBreakingType.None, 0, 0, (short) 0, "", isReduceFontSize ? AutoFontSizeMethod.OnlyLess : AutoFontSizeMethod.None);
					
					input = new DocumentInput();

					// Undoes JSON-style escapes in this order: \/ to /, \\ to \, \" to ", then
					// literal \n or \r\n to the platform line separator.
					text = text.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
					
					input.getTextInfo().setOriginalText(text);
					
					input.getTextInfo().setText(text);

					input.getTextInfo().setFontStyleKey(fontKey);
					input.getTextInfo().setTextOptionStyleKey(textOptionKey);

					Rect inTextRect = new Rect(textRect);

					input.setRect(inTextRect);
					
					// Builds the detailed text layout from the style keys; the painter below reads
					// that layout, so the update must come first.
					PageTextBuilder.update(input, styleManager, config, false);

					textPainter.paint(inTextRect, input.getDetailTextInfo(), new DocumentWebLinkInfo());
				}
			}
		}
	}
	
	


	/**
	 * Viewer preferences and the open action are set while the writer is still open, then the
	 * document is closed before the writer is flushed and closed.
	 */
	@Override
	public void endDocument(com.welnonor.clipreport.document.Document document)
	{

		// Unless fitting to the page is requested, print scaling is turned off so pages print at
		// their real size.
		if (!this.option.isChromeFitToPage()) 
		{
			// Page Fit
			pdfWriter.addViewerPreference(PdfName.PRINTSCALING, PdfName.NONE);
		}
		pdfWriter.addViewerPreference(PdfName.NUMCOPIES, new PdfNumber(this.option.getNumCopies()));
		// pick tray by pdf size
		pdfWriter.addViewerPreference(PdfName.PICKTRAYBYPDFSIZE, new PdfBoolean(true));

		if (this.option.isPrintPop())
		{
			// Makes the viewer open its print dialog when the file is opened.
			PdfAction action = new PdfAction(PdfAction.PRINTDIALOG);
			pdfWriter.setOpenAction(action);
		}
		pdfDocument.close();
		pdfWriter.flush();
		pdfWriter.close();
	}
	
	/**
	 * Same finishing steps as the document-based overload, for callers that drive pages through
	 * exportPage.
	 */
	public void endDocument(int totalPageCount)
	{

		if (!this.option.isChromeFitToPage()) 
		{
			// Page Fit
			pdfWriter.addViewerPreference(PdfName.PRINTSCALING, PdfName.NONE);
		}
		pdfWriter.addViewerPreference(PdfName.NUMCOPIES, new PdfNumber(this.option.getNumCopies()));
		// pick tray by pdf size
		pdfWriter.addViewerPreference(PdfName.PICKTRAYBYPDFSIZE, new PdfBoolean(true));

		if (this.option.isPrintPop())
		{
			PdfAction action = new PdfAction(PdfAction.PRINTDIALOG);
			pdfWriter.setOpenAction(action);
		}
		pdfDocument.close();
		pdfWriter.flush();
		pdfWriter.close();
	}

	/**
	 * Empty names become untitle.pdf. A name that points to an existing file gets ".pdf" appended
	 * unless it already ends with .pdf in any case; a name with no such file is used unchanged.
	 * Example: an existing "report" gives "report.pdf", an existing "out.PDF" stays "out.PDF".
	 */
	private String getOutputFileName()
	{
		String fileName = "";
		String output = this.option.getOutputFilename();
		if ("".equals(output))
			output = "untitle.pdf";

		File isFile = new File(output);

		if (isFile.isFile())
		{
			String sub = output.substring(output.length() - 4);
			if (sub.equalsIgnoreCase(".pdf"))
				fileName = output.substring(0, output.length() - 4) + sub;
			else fileName = output + ".pdf";
		} 
		else fileName = output;

		return fileName;
	}

	/**
	 * Reports to the base engine that tables are not to be merged for PDF output.
	 */
	@Override
	protected boolean shouldMergeTabels()
	{
		return false;
	}

	public PDFOption getOption()
	{
		return option;
	}

	public void setOption(PDFOption option)
	{
		this.option = option;
	}
	
	/**
	 * Draws an input field from its instance data: no instance, or a visible flag that is missing
	 * or false, draws nothing. A non-empty formatData value wins over value. The text is
	 * unescaped, laid out with optional auto font sizing, and painted without links.
	 */
	@Override
	protected void exportInput(DocumentInput input)
	{
		DocumentInstance inputInstance = document.getDocStorage().getInstance(input.getPrimaryName());
		
		if (inputInstance != null)
		{
			Object isVisible = inputInstance.get("visible");
			if (isVisible == null)
			{
				return;
			}
			else if((Boolean)isVisible == false)
			{
				return;
			}

			Object formatData;
			String value = inputInstance.getValue("value");

			formatData = inputInstance.get("formatData");
			if (formatData != null && !"".equals((String)formatData))
			{
				value = inputInstance.getValue("formatData");
			}

			value = value.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator")); 
			value = StringEscapeUtils.unescapeJava(value);
			input.getTextInfo().setOriginalText(value);
			input.getTextInfo().setText(value);
	
			boolean autoSizeFont = false;
			Object objAutoSizeFont = inputInstance.get("autoSizeFont");
			if(objAutoSizeFont != null && (Boolean)objAutoSizeFont)
			{
				autoSizeFont = true;
			}
			
			PageTextBuilder.update(input, this.styleManager, this.config, false, autoSizeFont);
	
			textPainter.paint(input.getRectInPage(), input.getDetailTextInfo(), new DocumentWebLinkInfo());
		}
	
	}

	/**
	 * Builds a calendar's display text from the year, month and day values with CalendarManager,
	 * then resets the text style keys to the calendar's own before layout so the instance value is
	 * painted with those styles.
	 */
	@Override
	protected void exportInputCalendar(DocumentCalendar calendar)
	{
		DocumentInstance inputInstance = document.getDocStorage().getInstance(calendar.getPrimaryName());
		
		if (inputInstance != null)
		{
			Object isVisible = inputInstance.get("visible");
			if (isVisible == null)
			{
				return;
			}
			else if((Boolean)isVisible == false)
			{
				return;
			}
	
			String yearValue = inputInstance.getValue("yearValue");
			String monthValue = inputInstance.getValue("monthValue");
			String dayValue = inputInstance.getValue("dayValue");
			
			// displayType and formatType are cast from the stored object, so they must be stored
			// as Long values.
			long displayType = (long) inputInstance.get("displayType");
			long formatType = (long) inputInstance.get("formatType");
			
			String controlID = (String)inputInstance.get("id");
	
			String value = CalendarManager.calculateDay(controlID, yearValue, monthValue, dayValue, (int)displayType, (int)formatType, true);
			
			TextInfo textInfo = calendar.getDetailTextInfo();
			
			textInfo.getOriginalTextInfo().setOriginalText(value);
			textInfo.getOriginalTextInfo().setText(value);
			// instance style 적용
			textInfo.getOriginalTextInfo().setTextMarginStyleKey(calendar.getTextMarginStyleKey());
			textInfo.getOriginalTextInfo().setTextOptionStyleKey(calendar.getTextOptionStyleKey());
			textInfo.getOriginalTextInfo().setFontStyleKey(calendar.getFontStyleKey());
	
			PageTextBuilder.update(calendar, textInfo, this.styleManager, this.config, false);
			
			textPainter.paint(calendar.getRectInPage(), textInfo, new DocumentWebLinkInfo());
	
		}
		
	}
	
	/**
	 * Select boxes show a stored label when one exists; otherwise SelectBoxManager finds the label
	 * matching the value among the options.
	 */
	@Override
	protected void exportInputSelectBox(DocumentInputSelectBox selectbox)
	{
		DocumentInstance inputInstance = document.getDocStorage().getInstance(selectbox.getPrimaryName());
		
		if (inputInstance != null)
		{
			Object isVisible = inputInstance.get("visible");
			if (isVisible == null)
			{
				return;
			}
			else if((Boolean)isVisible == false)
			{
				return;
			}
	
			String label = "";
			String value = inputInstance.getValue("value");
			
			Object objLabel;
			@SuppressWarnings("unchecked")
			JSONArray options = (JSONArray) inputInstance.get("options");
			
			objLabel = inputInstance.get("label");
			
			if (objLabel != null)
			{
				label = (String) objLabel;
			} 
			else {
				label = SelectBoxManager.getLabel(value, options);
			}
	
			label = label.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
			selectbox.getTextInfo().setOriginalText(label);
			selectbox.getTextInfo().setText(label);
	
			PageTextBuilder.update(selectbox, this.styleManager, this.config, false);
	
			textPainter.paint(selectbox.getRectInPage(), selectbox.getDetailTextInfo(), new DocumentWebLinkInfo());
		}
	}
	
	/**
	 * Buttons paint only their label text, unescaped like the other inputs; no face or border is
	 * drawn here.
	 */
	@Override
	protected void exportInputButton(DocumentButton button)
	{
		DocumentInstance inputInstance = document.getDocStorage().getInstance(button.getPrimaryName());
		
		if (inputInstance != null)
		{
			Object isVisible = inputInstance.get("visible");
			if (isVisible == null)
			{
				return;
			}
			else if((Boolean)isVisible == false)
			{
				return;
			}
			
			String label = inputInstance.getValue("label");
			label = label.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
	
			button.getTextInfo().setOriginalText(label);
			button.getTextInfo().setText(label);
	
			PageTextBuilder.update(button, styleManager, config, false);
			textPainter.paint(button.getRectInPage(), button.getDetailTextInfo(), new DocumentWebLinkInfo());
		}
	
	}
	
	/**
	 * Draws an input checkbox or radio button. A hidden control still paints its caption, shifted
	 * past the check square, but no square. A visible one outlines the square and, when its
	 * checked value is "true", draws the check or radio image over it.
	 */
	@Override
	protected void exportInputCheckbox(DocumentInputCheckbox checkbox)
	{
		Rect area = checkbox.getRectInPage();
		int checkSize = checkbox.getCheckSize();
		
		DocumentInstance inputInstance = document.getDocStorage().getInstance(checkbox.getPrimaryName());
		
		if (inputInstance != null)
		{
			Object isVisible = inputInstance.get("visible");
			if (isVisible == null || (Boolean)isVisible == false)
			{
				if (checkbox.isUseText())
				{
					area.left += checkbox.getCheckSize();
					textPainter.paint(area, checkbox.getDetailTextInfo(), new DocumentWebLinkInfo());
				}
				return;
			} 
			else
			{
				Rect checkRect = null;
				
				if(checkbox.isUseText()) {
					// With caption text the square is checkSize wide at the left, centered
					// vertically. Example: top 100, height 60, size 20 gives top 120; the caption
					// starts checkSize to the right.
					checkRect = new Rect(0, 0, checkSize, checkSize);
					float top =   area.top + (area.getHeight() - checkSize) /2.0f;
					checkRect.offset(area.left, (int) top);

					area.left += checkbox.getCheckSize();
					textPainter.paint(area, checkbox.getDetailTextInfo(), new DocumentWebLinkInfo());	
				}else {
					// Without caption text the whole control area is the square.
					checkRect = area;
				}

				shapePainter.setStyle(this.styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey()));
				shapePainter.outterLine(checkRect, this.styleManager.forShape().getStyle(checkbox.getShapeStyleKey()));
	
				String checked = inputInstance.getValue("checked");
				
				if ("true".equals(checked))
				{
					//체크 이미지 가져오기.
					String imageType = inputInstance.getValue("imageType");
					String imagePath = "";
					FileInputStream imgIS = null; 
					
					try
					{
						// imageType "check" uses the check image, anything else the radio image; a
						// loaded image's real path is preferred over the document's stored path.
						if ("check".equals(imageType))
						{
							if (document.getCheckImageData() != null)
							{
								imagePath = document.getCheckImageData().getRealImagePath();
							}
							else
							{
								imagePath = document.getCheckImagePath();
							}
						}
						else
						{
							if (document.getRadioImageData() != null)
							{
								imagePath = document.getRadioImageData().getRealImagePath();
							}
							else
							{
								imagePath = document.getRadioImagePath();
							}
						}
	
						imagePainter.drawImage(checkRect, imagePath);
					}
					catch (Exception e)
					{
						// Image failures are printed and leave the square empty.
						e.printStackTrace();
					} 
					finally
					{
						if (imgIS != null)
						{
							try
							{
								imgIS.close();
							}
							catch (IOException e)
							{
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Draws a signature input. A BufferedImage stored under "bufferedimage" is used first,
	 * otherwise Base64 text under "image". The outline is drawn before the visibility check, so it
	 * appears even when the image is hidden or the instance is missing.
	 */
	@Override
	protected void exportInputSign(DocumentInputSign inputSign)
	{
		DocumentInstance signInstance = document.getDocStorage().getInstance(inputSign.getPrimaryName());
		Object o = signInstance != null ? signInstance.get("bufferedimage") : null;
		if (o != null)
		{
			Rect area = inputSign.getRectInPage();

			shapePainter.setStyle(this.getLineStyle(inputSign.getOutterlineStyleKey()));
			shapePainter.outterLine(area, this.getShapeStyle(inputSign.getShapeStyleKey()));

			Object isVisible = signInstance.get("visible");
			if (isVisible == null)
			{
				return;
			}
			else if((Boolean)isVisible == false)
			{
				return;
			}
			else {

				imagePainter.drawImage(area, (BufferedImage) o, "png");
			}
		}
		else
		{
			String base64IamgeData = null;

			if (signInstance != null)
			{
				base64IamgeData = signInstance.getValue("image");
			}
			
			Rect area = inputSign.getRectInPage();
			
			shapePainter.setStyle(this.getLineStyle(inputSign.getOutterlineStyleKey()));
			shapePainter.outterLine(area, this.getShapeStyle(inputSign.getShapeStyleKey()));

			Object isVisible = signInstance != null ? signInstance.get("visible") : null;
			if (isVisible == null)
			{
				return;
			}
			else if((Boolean)isVisible == false)
			{
				return;
			}
			else
			{
				// An empty string skips decoding; a null value is passed to the decoder.
				if(!"".equals(base64IamgeData)) {
					byte[] imageByte = Base64.decodeBase64(base64IamgeData);
					try
					{
						imagePainter.drawImage(area, imageByte);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Draws an input image from Base64 text stored under "image"; unlike the sign input no outline
	 * is drawn, and a missing instance or visible flag draws nothing.
	 */
	@Override
	protected void exportInputImage(DocumentInputImage inputImage)
	{
		String base64IamgeData = null;
		
		DocumentInstance signInstance = document.getDocStorage().getInstance(inputImage.getPrimaryName());
		if (signInstance != null)
		{
			base64IamgeData = signInstance.getValue("image");
		}
		
		Rect area = inputImage.getRectInPage();
	
		Object isVisible = signInstance != null ? signInstance.get("visible") : null;
		if (isVisible == null)
		{
			return;
		}
		else if((Boolean)isVisible == false)
		{
			return;
		}
		else
		{
			if(!"".equals(base64IamgeData)) {
				byte[] imageByte = Base64.decodeBase64(base64IamgeData);
				try
				{
					imagePainter.drawImage(area, imageByte);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public com.welnonor.clipreport.document.Document getDoc() {
		return document;
	}

	/**
	 * Page entry point for callers outside the base loop: it binds the page, index and SVG text,
	 * then emits one PDF page for each horizontal split of a wide page, merging tables before the
	 * export and removing the merged tables after it.
	 */
	public void exportPage(DocumentPage page, int pageIndex, String svgString)
	{
		this.currentPage = page;
		this.pageIndex = pageIndex;
		this.tempSVGString = svgString;
				
		int horizontalPageCount = getHorizontalPageCount(page);
		for (int i = 0; i < horizontalPageCount; ++i)
		{
			mergeTablesInPage(i);
			startPage();
			exportSubSectionsInPage(i);
			endPage();
			deleteMergedTables();
		}
	}


	/**
	 * Draws the VoicEye 2D barcode only when enabled by the constructor. The maker reads the
	 * page's SVG bytes and fills the option with an image and height. The target width is a tenth
	 * of the rect width, and the rect height is replaced by the height the maker returns before
	 * drawing.
	 */
	@Override
	protected void exportExtVoicEye2DBarcode(DocumentExtVoicEye2DBarcode ext2dBarcode)
	{
		if (!this.isPrintBarcode || ext2dBarcode.getRect().isEmpty())
			return;

		try
		{
			Rect rect = ext2dBarcode.getRectInPage();
			// This local option shadows the PDFOption field inside the method.
			VoiceyeOption option = new VoiceyeOption();
			option.setWidth(rect.getWidth()/10);
			
			VoiceEyeMaker2DBarcode.createVoiceEye2DBarcode(ext2dBarcode, tempSVGString.getBytes("UTF-8"), option ,pageIndex + 1, document.getCheckedTotalPageCount());
			rect.setHeight(option.getHeight());
			imagePainter.drawImage(rect, option.getImage(), null);
			
			// Called after drawing because the image taken from the option is no longer needed.
			option.deleteMe();
		}
		catch (NoClassDefFoundError e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public Log getLog() {
		return log;
	}

	/**
	 * Must be set before startDocument for ImagePainter to receive it.
	 */
	public void setLog(Log log) {
		this.log = log;
	}
}
