/*
 * Renders a paged report document into page images by walking its controls and painting each one
 * through a shared ImagePainter, while subclasses choose the DPI, rotation, image type and paging
 * and do the actual saving. startDocument creates the painter, startPage opens a new image sized
 * from the page style and offsets the painter by the page margins, the export methods paint
 * controls, and endPage either saves and drops the page image or queues it for one save in
 * endDocument. Pens, brushes, cell info and image options live on the shared painter, so each draw
 * step first sets the state it relies on. Input-type controls read their current values from the
 * document's instance storage and mostly draw only when that instance's visible flag is true.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.barcode.BarcodeEvent;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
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
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.SelectBoxManager;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.image.chart.ChartPaint;
import com.welnonor.clipreport.export.engine.image.chart.ChartPaintParam;
import com.welnonor.clipreport.export.engine.image.util.ImagePainter;
import com.welnonor.clipreport.paint.BarcodePainterAWT;
import com.welnonor.clipreport.paint.CellInfo;
import com.welnonor.clipreport.paint.Pen;
import com.welnonor.clipreport.paint.ShapePainterAWT;
import com.welnonor.clipreport.paint.TableInfo;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * 이미지 형태로 export 하는 모든 엔진에서 사용되는 부모 클래스 클립리포트에서 사용되는 모든 컨트롤들을 이미지 형태로 paint operating 하게 되고 바이너리
 * 형태로 처리를 할 수 있는 클래스를 해당 클래스를 베이스로 해서 image 형태를 만들어 낼 수 있게 된다. 각각 하위 엔진에서
 * presentation 을 실제로 처리하게 된다.
 *
 */
@SuppressWarnings("unchecked")
public abstract class EngineForImage extends OnePassEngine {
	/** image painter */
	protected ImagePainter ip = null;

	/**
	 * Image options with the draw method left at its default; chart images drawn by
	 * drawChartImageJPG and drawChartImagePNG are placed with these options.
	 */
	protected StyleBackgroundImage defaultStyleBackgroundImage;
	/**
	 * Image options forced to Stretch in both constructors; checkbox marks, signs, input images
	 * and the voice images are drawn with it so the picture fills the control's rectangle.
	 */
	protected StyleBackgroundImage stretchStyleBackgroundImage;

	/**
	 * Keys are line descriptions built in isNotOverlapLine, mapped to 1. The map is created in
	 * startDocument and cleared in endPage, so a line counts as drawn only within the current
	 * page.
	 */
	protected HashMap<String, Integer> tableCellLine;
	/**
	 * Check mark image read from the document's check image path the first time a checked "check"
	 * checkbox needs it. It is used only when the document has no check image data of its own, and
	 * endPage does not reset it, so later pages reuse the loaded image.
	 */
	protected ImageData checkboxImage;
	/**
	 * Radio mark image, loaded and reused under the same rules as checkboxImage, for checked
	 * inputs whose imageType is not "check".
	 */
	protected ImageData radioboxImage;
	/**
	 * Both constructors set this to true; when it is false, exportVerifyBarcode paints nothing.
	 */
	protected boolean isNotVerifyBarcodeView;
	/**
	 * Passed to the ImagePainter constructor in startDocument, but only when config is set.
	 */
	protected boolean isViewer;

	/**
	 * Does not set config, so startDocument falls back to the no-argument ImagePainter constructor
	 * unless config is assigned some other way before that call.
	 */
	public EngineForImage() {
		defaultStyleBackgroundImage = new StyleBackgroundImage();
		stretchStyleBackgroundImage = new StyleBackgroundImage();
		stretchStyleBackgroundImage.setImageDrawMethod(ImageDrawMethod.Stretch);

		this.isViewer = false;
		isNotVerifyBarcodeView = true;
	}

	/**
	 * Keeps the engine configuration; getFontManager, the verify barcode paths and the barcode
	 * painter all read from it later.
	 */
	public EngineForImage(EngineConfig config) {

		this.config = config;

		defaultStyleBackgroundImage = new StyleBackgroundImage();
		stretchStyleBackgroundImage = new StyleBackgroundImage();
		stretchStyleBackgroundImage.setImageDrawMethod(ImageDrawMethod.Stretch);

		this.isViewer = false;
		isNotVerifyBarcodeView = true;
	}

	/**
	 * The painter is released before the superclass cleanup. deleteImagePainter nulls the field,
	 * so a later call here after endDocument does no second release.
	 */
	@Override
	public void deleteMe() {
		deleteImagePainter();
		super.deleteMe();
	}

	/**
	 * Shared by deleteMe and endDocument; the null check lets both call it in either order.
	 */
	private void deleteImagePainter() {
		if (ip != null) {
			ip.deleteMe();
			ip = null;
		}
	}

	/**
	 * Must run before startPage, which dereferences ip; each document gets a new painter and an
	 * empty line map.
	 */
	public void startDocument(Document document) {
		super.startDocument(document);
		// 이미지를 만드는 도구
		if (config == null) {
			ip = new ImagePainter();
		} else {
			ip = new ImagePainter(config, isViewer);

		}
		// A new map per document; endPage only clears it, so it must exist before the first page
		// ends.
		tableCellLine = new HashMap<String, Integer>();
	}

	public void endDocument(Document document) {
		// Multi-page output is saved once here, before deleteImagePainter drops the painter that
		// holds the pages added in endPage.
		if (this.isMultiPage()) {
			this.saveImage();
		}
		deleteImagePainter();
		super.endDocument(document);
	}

	protected void startPage() {
		// The page style key comes from the current page, so getCurrentPage must already point at
		// the page being started.
		StylePage pageStyle = getPageStyle(this.getCurrentPage().getPageStyleKey());
		// Creates a blank image for this page from the page style's default size plus the
		// subclass's DPI, rotation, image type, multi-page and fax settings; the literal true is
		// passed as-is to createNewImage.
		ip.createNewImage(pageStyle.getDefaultSize(), getImageDPI(), isImageRotate90(), getImageType(), true, this.isMultiPage(), isFaxTif());

		// Control rectangles are measured inside the margins, so the painter is shifted by the
		// left and top margin before anything is drawn.
		ip.getPainter().setOffset(pageStyle.getLeftMargin(), pageStyle.getTopMargin());
		// The text painter resolves font, margin and option style keys through this manager, so it
		// is set again for each new page image.
		ip.getPainter().getTextPainter2().setStyleManager(getStyleManager());
	}

	protected abstract Size getImageDPI();

	protected abstract boolean isImageRotate90();

	protected abstract int getImageType();

	protected boolean isFaxTif() {
		return false;
	}

	protected abstract boolean isMultiPage();

	/**
	 * Finishes the current page image: the optional black-and-white pass comes first so that both
	 * the saved image and the queued image are the processed ones.
	 */
	protected void endPage() {
		if (ip.isBlackWhite()) {
			// processImage returns a new image that replaces the page image in the painter.
			ip.setImage(ip.processImage(ip.getImage()));
		}
		// Single-page formats write the page now and free its image; multi-page formats keep it in
		// the painter's list until endDocument calls saveImage.
		if (!this.isMultiPage()) {
			this.saveImage();
			ip.deleteImage();
		} else {
			ip.addImageList();
		}
		// Clears the line map, so isNotOverlapLine records lines afresh for the next page.
		tableCellLine.clear();
	}

	/**
	 * save image
	 */
	protected abstract void saveImage();

	protected ImagePainter getImagePainter() {
		return ip;
	}

	protected void exportSubSection(DocumentSubSection subSection) {
		// Sub-section backgrounds are always filled as plain rectangles over the section's area.
		this.drawBackgroundRectangle(subSection.getArea(), this.getBackgroundStyle(subSection.getBackgroundStyleKey()));
	}

	protected void exportSubReportSection(DocumentReportControlSubSection subSection) {
		// Report sub-sections use their rectangle in page coordinates, unlike ordinary
		// sub-sections, which use their area.
		Rect rect = subSection.getControlRectInPage();
		this.drawBackgroundRectangle(rect, this.getBackgroundStyle(subSection.getBackgroundStyleKey()));
	}

	protected void drawBackgroundRectangle(Rect rect, StyleBackground sb) {
		// A rectangle shape with round rate 0 gives square corners.
		drawBackground(rect, sb, new StyleShape(ShapeType.Rectangle, 0));
	}

	protected void drawBackground(Rect rect, StyleBackground sb, StyleShape ss) {
		// Only the Normal back style fills anything; with any other back style the shape is left
		// unpainted.
		if (sb.getBackStyle() == BackStyleType.Normal) {
			ip.getPainter().getShapePainter().setBrush(sb.getBackStyle(), sb.getBackColor(), sb.getFillStyle(), sb.getFillColor(), sb.getGradientStyle(), sb.getGradientStartColor(),
					sb.getGradientEndColor());

			// The brush set just above is shared painter state, so it has to be set right before
			// each fill.
			ip.getPainter().getShapePainter().fillShape(ss.getShapeType(), ss.getRoundRate(), rect.rectangle());
		}
	}

	protected void exportLine(DocumentLine line) {
		this.drawLine(line.getRectInPage(), this.getLineStyle(line.getLineStyleKey()));
	}

	protected void drawLine(Rect rect, StyleLine sl) {
		// A None style skips drawing entirely. Otherwise the line runs from the rectangle's
		// top-left corner to its bottom-right corner.
		if (sl.getStyle() != LineStyle.None) {
			ip.getPainter().getShapePainter().setPen(sl.getStyle(), sl.getWidth(), sl.getColor());
			ip.getPainter().getShapePainter().drawLine(new Point(rect.left, rect.top), new Point(rect.right, rect.bottom));
		}
	}

	protected void exportShape(DocumentShape shape) {
		// The fill is drawn before the outline so that the outline stays on top of it.
		this.drawBackground(shape.getRectInPage(), this.getBackgroundStyle(shape.getBackgroundStyleKey()), this.getShapeStyle(shape.getShapeStyleKey()));
		this.drawOutterline(shape.getRectInPage(), this.getLineStyle(shape.getOutterlineStyleKey()), this.getShapeStyle(shape.getShapeStyleKey()));
	}

	protected void exportVerifyBarcode(DocumentVerifyBarcode verifyBarcode) {
		// Paints the page's verification data as a row of QR codes and prepares the folder and
		// per-page hash file for it. Nothing happens for an empty rectangle, when the view flag is
		// off, or when the page has no verify value.
		if (!verifyBarcode.getRect().isEmpty() && isNotVerifyBarcodeView) {
			String barcodeValue = currentPage.getVerifyBarcodeValue();
			if (!StringLib.isEmpty(barcodeValue)) {
				String url = verifyBarcode.getUrl();
				if (!StringLib.isEmpty(url)) {
					// config is dereferenced here without a check, so this path needs an engine
					// built with a configuration.
					BarcodeProperties barcodeConfig = config.getBarcodeProperties();

					int barcodeHeight = verifyBarcode.getRect().getHeight();
					Rect defaultRect = verifyBarcode.getRectInPage();
					// Each QR code is a square whose side equals the control's height.
					defaultRect.setWidth(barcodeHeight);

					File objTargetFolder;
					// pageIndex is zero-based, so the first page is numbered 1 in the barcode text
					// and in the hash file name.
					int pageNum = pageIndex + 1;
					String reportKey = styleManager.getReportKey();

					String compressBarcodeValue = "";

					// With url "u" and page value "v" the text becomes "url^u|v". It is then UTF-8
					// encoded, compressed and Base64-encoded; if either step throws, the plain
					// text stays in compressBarcodeValue.
					barcodeValue = "url^" + url + "|" + barcodeValue;
					compressBarcodeValue = barcodeValue;
					try {
						byte[] arrValue = compressBarcodeValue.getBytes("UTF-8");
						compressBarcodeValue = Base64.encodeBase64String(DocumentPageWriterToJSON.compress(arrValue));
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					String barcodeReportKey = reportKey;

					// For fixed reports with a non-empty fixed key, the key written into each
					// barcode becomes "reportKey^fixedKey".
					if (document.isFixedReport() && !"".equals(document.getFixedReportKey())) {
						barcodeReportKey += "^" + document.getFixedReportKey();
					}

					// 쪼개야 하는 조건이 되면 부호 값을 쪼개자
					int minDivLength = (int) (((double) barcodeHeight / (double) 100) * ((double) barcodeHeight / (double) 100) * 20);

					int barcodMaxLength = verifyBarcode.getRect().getWidth();

					// One code takes the height plus a 50-unit gap. A width of 1000 and a height
					// of 200 give 1000 / 250 = 4 codes.
					int barcodCnt = barcodMaxLength / (barcodeHeight + 50);

					if (barcodCnt * (barcodeHeight + 50) > barcodMaxLength) {
						barcodCnt--;
					}

					// A control narrower than one code still gets a single code, which then runs
					// past the control's width.
					if (barcodCnt < 1) {
						barcodCnt = 1;
					}

					// The text is spread over the codes that fit, plus one character. For example
					// 1000 characters over 4 codes gives 251, raised to minDivLength if that is
					// smaller.
					int borcodSize = compressBarcodeValue.length() / barcodCnt + 1;

					if (borcodSize < minDivLength) {
						borcodSize = minDivLength;
					}

					// The chunk size is capped at 1200 inside divideBarcodeString, so a long value
					// may produce more codes than barcodCnt and run past the control.
					String barcodeValueList[] = EngineForImage.divideBarcodeString(borcodSize, compressBarcodeValue, barcodeReportKey, pageNum, barcodeConfig.getInstallUrl());
					for (int index = 0; index < barcodeValueList.length; index++) {
						// Each chunk is painted through a temporary QRCode barcode control that
						// reuses exportBarcode.
						DocumentBarcode barcode = new DocumentBarcode();
						barcode.setBarcodeSymbology(BarcodeSymbology.QRCode);
						barcode.setText(barcodeValueList[index]);
						barcode.setRect(defaultRect);

						exportBarcode(barcode);

						// Moves the shared rectangle one code width plus a 50-unit gap to the
						// right for the next chunk.
						defaultRect.offset(barcodeHeight + 50, 0);
					}

					// 폴더가 없으면 만들자. 고정 보고서면 해당 키로 별도로 폴더를 생성하자.
					String folder = "";
					// The barcode working folder is named after the report key under the
					// configured barcode path; the hash file for each page goes inside it.
					folder = barcodeConfig.getPath() + File.separator + reportKey;
					File barcodeTemp = new File(folder);
					// Folder preparation runs only the first time a folder is missing for this
					// report key, not once per page.
					if (!barcodeTemp.exists()) {

						String targetFolder = "";
						if (config.getEngineBaseProperties().isTempStorage()) {
							// With temp storage, the last four characters of the report key select
							// the report folder, so the key must be at least four characters long
							// or substring throws.
							targetFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
						} else {
							targetFolder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
						}

						objTargetFolder = new File(targetFolder);

						// mkdir creates only the last folder level, so the configured barcode path
						// must already exist.
						barcodeTemp.mkdir();

						if (document.isFixedReport() && !"".equals(document.getFixedReportKey())) {
							// 고정 보고서키로 또 폴더를 생성하자.
							// 폴더명이변수가아니면이름이같을수있다.
							String fixedFolder = barcodeConfig.getPath() + File.separator + document.getFixedReportKey();
							File fixedTemp = new File(fixedFolder);

							if (!fixedTemp.exists()) {
								// 고정보고서키컨트롤을위해만들경우에는
								// 폴더를 또만들고복사를하자.
								fixedTemp.mkdir();
								// The report folder is copied into the fixed key folder, and the
								// BarcodeEvent is pointed at that copy.
								FolderCopy(objTargetFolder, fixedTemp);

								BarcodeEvent event = new BarcodeEvent(barcodeConfig, fixedTemp.getAbsolutePath(), config.getLogManager().getLog(reportKey));

								// run is called directly rather than on a new thread.
								event.run();
							} else {
								// 이미 있으면 마지막 수정한 시간을 갱신해주어야 한다.
								Long currentTime = System.currentTimeMillis();
								// Refreshing the timestamp marks the existing fixed key folder as
								// in use; no copy is made again.
								fixedTemp.setLastModified(currentTime);
							}
						} else {
							// Non-fixed reports copy the report folder into the report key folder
							// just created.
							FolderCopy(objTargetFolder, barcodeTemp);

							BarcodeEvent event = new BarcodeEvent(barcodeConfig, barcodeTemp.getAbsolutePath(), config.getLogManager().getLog(reportKey));

							event.run();
						}
					}

					// Each page gets its own hash file named "barcode" followed by the one-based
					// page number.
					folder += File.separator + "barcode" + pageNum;
					File barcodeHash = new File(folder);

					// The file is written only when absent, so the first hash stored for a page is
					// kept. A failed write removes the file so it can be written again; close errors
					// are ignored.
					if (!barcodeHash.exists()) {// 문자열로 sha256 처리하자.

						boolean writeFailed = false;
						RandomAccessFile writer = null;
						FileChannel writerChannel = null;
						try {
							// 파일을 열고 채널을 통해 SHA-256 해시 문자열을 UTF-8 바이트로 기록한다.
							writer = new RandomAccessFile(barcodeHash, "rw");
							writerChannel = writer.getChannel();

							// The digest is taken from the url-prefixed text before compression,
							// not from the Base64 text encoded in the codes.
							writerChannel.write(ByteBuffer.wrap(createSHA256Hash(barcodeValue).getBytes("UTF-8")));

						} catch (Exception e) {
							e.printStackTrace();
							writeFailed = true;
						} finally {
							try {
								writerChannel.close();
								writer.close();
							} catch (Exception e) {
								//
							}
						}
						if (writeFailed) {
							barcodeHash.delete();
						}
					}
				} else {
					// Without a url attribute, an error message is written in red at the control's
					// position instead of any codes.
					Rect defaultRect = verifyBarcode.getRectInPage();
					// The cast requires the painter's graphics to be an SVGGraphics2D; any other
					// Graphics2D would throw ClassCastException here.
					SVGGraphics2D g = (SVGGraphics2D) getImagePainter().getPainter().getPainterGraphics().getGraphics();

					g.setFont(new Font("TimesRoman", Font.PLAIN, 30));
					g.setColor(java.awt.Color.red);
					// The text baseline is placed 20 units below the rectangle's top.
					g.drawString("barcode error : not found url attribute", defaultRect.left, defaultRect.top + 20);
				}
			}
		}
	}

	protected void exportInput(DocumentInput input) {
		// Draws a text input's current value from the instance storage, laid out again with the
		// control's styles.
		if (!input.getRect().isEmpty()) {
			DocumentInstance inputInstance = document.getDocStorage().getInstance(input.getPrimaryName());
			if (inputInstance != null) {
				// visible 이 false인 녀석은 표현하지 않자.
				Object isVisible = inputInstance.get("visible");

				// A missing flag counts as hidden, and the stored value must be a Boolean or the
				// cast throws.
				if (isVisible != null && (Boolean) isVisible) {

					String value;

					Object formatData = inputInstance.get("formatData");
					value = inputInstance.getValue("value");
					// A non-empty formatData replaces the raw value, so a formatted display text
					// wins over what was typed.
					if (formatData != null && !"".equals((String) formatData)) {
						value = inputInstance.getValue("formatData");
					}

					/**
					 * 사용자 입력값에 escape 된 형태로 들어온 라인피드, 특수문자 등을 원래 문자로 되돌린다.
					 */
					value = value.replaceAll("\\\\/", "\\/");
					// Regex on the left, replacement on the right: an escaped slash becomes "/", a
					// doubled backslash becomes one backslash, and an escaped quote becomes a
					// plain quote.
					value = value.replaceAll("\\\\\\\\", "\\\\");
					value = value.replaceAll("\\\\\"", "\"");
					// The two-character escape for a line feed, or the one for carriage return
					// plus line feed, is turned into the platform line separator, so "a\nb" is
					// drawn on two lines.
					value = value.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
					// Any Java-style escapes still left, such as unicode escapes, are decoded
					// last.
					value = StringEscapeUtils.unescapeJava(value);

					input.getTextInfo().setOriginalText(value);
					input.getTextInfo().setText(value);

					// Font auto-sizing is used only when the instance holds Boolean true; a
					// missing value leaves it off.
					boolean autoSizeFont = false;
					Object objAutoSizeFont = inputInstance.get("autoSizeFont");
					if (objAutoSizeFont != null) {
						if ((Boolean) objAutoSizeFont) {
							autoSizeFont = true;
						}
					}
					// Rebuilds the detail text layout from the new text, so it must run before
					// getDetailTextInfo is drawn.
					PageTextBuilder.update(input, styleManager, config, false, autoSizeFont);
					this.drawText(input.getRectInPage(), input.getDetailTextInfo());
				}
			}
		}
	}

	protected void exportInputCalendar(DocumentCalendar calendar) {
		// Draws a calendar input's date text computed from its stored year, month and day parts.
		if (!calendar.getRect().isEmpty()) {
			DocumentInstance inputInstance = document.getDocStorage().getInstance(calendar.getPrimaryName());
			if (inputInstance != null) {
				// visible 이 false인 녀석은 표현하지 않자.
				Object isVisible = inputInstance.get("visible");

				if (isVisible != null && (Boolean) isVisible) {

					String value;

					String yyyy = inputInstance.getValue("yearValue");
					String mm = inputInstance.getValue("monthValue");
					String dd = inputInstance.getValue("dayValue");
					// displayType and formatType are cast from Long, so the instance must store
					// them as whole-number Long values.
					long displayType = (Long) inputInstance.get("displayType");
					long formatType = (Long) inputInstance.get("formatType");
					String controlID = (String) inputInstance.get("id");

					// CalendarManager turns the date parts into display text for the given display
					// and format types.
					value = CalendarManager.calculateDay(controlID, yyyy, mm, dd, (int) displayType, (int) formatType, true);

					TextInfo textInfo = calendar.getDetailTextInfo();

					// The computed text and the control's margin, option and font style keys go on
					// the original text info that PageTextBuilder lays out.
					textInfo.getOriginalTextInfo().setOriginalText(value);
					textInfo.getOriginalTextInfo().setText(value);
					textInfo.getOriginalTextInfo().setTextMarginStyleKey(calendar.getTextMarginStyleKey());
					textInfo.getOriginalTextInfo().setTextOptionStyleKey(calendar.getTextOptionStyleKey());
					textInfo.getOriginalTextInfo().setFontStyleKey(calendar.getFontStyleKey());

					PageTextBuilder.update(calendar, textInfo, styleManager, config, false);
					this.drawText(calendar.getRectInPage(), textInfo);
				}
			}
		}
	}

	protected void exportInputSelectBox(DocumentInputSelectBox selectbox) {
		// Draws the label of the selected option instead of the raw stored value.
		if (!selectbox.getRect().isEmpty()) {
			DocumentInstance inputInstance = document.getDocStorage().getInstance(selectbox.getPrimaryName());
			if (inputInstance != null) {
				// visible 이 false인 녀석은 표현하지 않자.
				Object isVisible = inputInstance.get("visible");

				if (isVisible != null && (Boolean) isVisible) {

					String label = "";

					String value = inputInstance.getValue("value");

					JSONArray options = (JSONArray) inputInstance.get("options");

					Object objLabel = inputInstance.get("label");
					// A stored label wins; otherwise the label is looked up from the options array
					// by the stored value.
					if (objLabel != null) {
						label = (String) objLabel;
					} else {
						label = SelectBoxManager.getLabel(value, options);
					}

					// Same unescaping as exportInput but without the final unescapeJava pass, so
					// other escapes stay as written.
					label = label.replaceAll("\\\\/", "\\/");
					label = label.replaceAll("\\\\\\\\", "\\\\");
					label = label.replaceAll("\\\\\"", "\"");
					label = label.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

					selectbox.getTextInfo().setOriginalText(label);
					selectbox.getTextInfo().setText(label);

					PageTextBuilder.update(selectbox, styleManager, config, false);
					this.drawText(selectbox.getRectInPage(), selectbox.getDetailTextInfo());
				}
			}
		}
	}

	protected void exportInputButton(DocumentButton button) {
		// Draws a button's stored label text through the same text layout as other inputs.
		if (!button.getRect().isEmpty()) {
			DocumentInstance inputInstance = document.getDocStorage().getInstance(button.getPrimaryName());
			if (inputInstance != null) {
				// visible 이 false인 녀석은 표현하지 않자.
				Object isVisible = inputInstance.get("visible");

				if (isVisible != null && (Boolean) isVisible) {

					String label = inputInstance.getValue("label");

					// Same unescaping as for the select box label.
					label = label.replaceAll("\\\\/", "\\/");
					label = label.replaceAll("\\\\\\\\", "\\\\");
					label = label.replaceAll("\\\\\"", "\"");
					label = label.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

					button.getTextInfo().setOriginalText(label);
					button.getTextInfo().setText(label);

					PageTextBuilder.update(button, styleManager, config, false);
					this.drawText(button.getRectInPage(), button.getDetailTextInfo());
				}
			}
		}
	}

	protected void exportInputCheckbox(DocumentInputCheckbox checkbox) {
		// Draws an input checkbox or radio from its stored state: a box outline, a mark image when
		// checked, and optional text beside the box.
		Rect area = checkbox.getRectInPage();

		int checkSize = checkbox.getCheckSize();

		DocumentInstance inputInstance = document.getDocStorage().getInstance(checkbox.getPrimaryName());
		if (inputInstance != null) {

			Object isVisible = inputInstance.get("visible");

			if (isVisible != null && (Boolean) isVisible) {

				Rect checkRect = null;
				// With text, the box is a checkSize square on the left, centred vertically. For
				// area top 100, height 60 and checkSize 20, the box top is 100 + (60 - 20) / 2 =
				// 120.
				if (checkbox.isUseText()) {
					checkRect = new Rect(0, 0, checkSize, checkSize);
					float top = area.top + (area.getHeight() - checkSize) / 2f;
					checkRect.offset(area.left, (int) top);

					// The text area starts after the box, so the text does not overlap it.
					area.left += checkbox.getCheckSize();

					this.drawText(area, checkbox.getDetailTextInfo());
				} else {
					// Without text, the box fills the whole control area.
					checkRect = area;
				}

				// The outline is drawn with the control's shape style around the box only, not
				// around the text.
				drawOutterline(checkRect, styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey()), styleManager.forShape().getStyle(checkbox.getShapeStyleKey()));

				String checked = inputInstance.getValue("checked");

				// Only the exact string "true" counts as checked.
				if ("true".equals(checked)) {
					String imageType = inputInstance.getValue("imageType");
					String imagePath = "";

					ImageData imageData = null;

					// imageType "check" selects the check image; any other value, including null,
					// selects the radio image.
					if ("check".equals(imageType)) {
						if (document.getCheckImageData() != null) {
							imageData = document.getCheckImageData();

						} else {
							// The file is read only while no cached image exists; an IOException
							// leaves the cache null, so the next checked control tries again.
							if (checkboxImage == null) {
								imagePath = document.getCheckImagePath();
								BufferedImage image = null;
								FileInputStream imgIS = null;

								try {

									imgIS = new FileInputStream(new File(imagePath));
									image = ImageIO.read(imgIS);

								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									if (imgIS != null) {
										try {
											imgIS.close();
										} catch (IOException e) {
											//
										}
									}
								}

								if (image != null) {
									checkboxImage = new ImageData(image, image.getWidth(), image.getHeight(), "png");
								}
							}
							imageData = checkboxImage;
						}

					} else {
						if (document.getRadioImageData() != null) {
							imageData = document.getRadioImageData();

						} else {
							if (radioboxImage == null) {
								imagePath = document.getRadioImagePath();
								BufferedImage image = null;
								FileInputStream imgIS = null;

								try {

									imgIS = new FileInputStream(new File(imagePath));
									image = ImageIO.read(imgIS);

								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									if (imgIS != null) {
										try {
											imgIS.close();
										} catch (IOException e) {
											//
										}
									}
								}

								if (image != null) {
									radioboxImage = new ImageData(image, image.getWidth(), image.getHeight(), "png");
								}
							}
							imageData = radioboxImage;
						}
					}
					// If neither the document data nor the file gave an image, the box stays
					// empty.
					if (imageData != null) {
						// The stretch options make the mark fill the box rectangle.
						this.setImageOption(this.stretchStyleBackgroundImage);
						this.drawImage(checkRect, imageData);
					}
				}

			} else if (checkbox.isUseText()) {
				area.left += checkbox.getCheckSize();
				this.drawText(area, checkbox.getDetailTextInfo());
			}
		}

	}

	protected void exportSign(DocumentSign sign) {
		// Delegates so that subclasses can override the plain sign export separately from the
		// paint step.
		this.exportPaintSign(sign);
	}

	protected void exportPaintSign(DocumentSign sign) {

		// Background and outline come first, and the sign image is drawn over them.
		this.drawBackground(sign.getRectInPage(), this.getBackgroundStyle(sign.getBackgroundStyleKey()), this.getShapeStyle(sign.getShapeStyleKey()));

		this.drawOutterline(sign.getRectInPage(), this.getLineStyle(sign.getOutterlineStyleKey()), this.getShapeStyle(sign.getShapeStyleKey()));

		ImageData image = sign.getImage();

		// An empty real image path means no sign image; the background and outline still show.
		if (!"".equals(image.getRealImagePath())) {
			this.setImageOption(this.stretchStyleBackgroundImage);
			this.drawImage(sign.getRectInPage(), image);
		}
	}

	protected void exportInputSign(DocumentInputSign inputSign) {
		// Delegates to the paint method, like exportSign.
		this.exportInputPaintSign(inputSign);
	}

	protected void exportInputPaintSign(DocumentInputSign inputSign) {
		String base64IamgeData = null;
		DocumentInstance signInstance = document.getDocStorage().getInstance(inputSign.getPrimaryName());

		// 데이터가 없는 경우에도 테두리는 출력할 수 있도록 먼저 그린다.
		this.drawOutterline(inputSign.getRectInPage(), this.getLineStyle(inputSign.getOutterlineStyleKey()), this.getShapeStyle(inputSign.getShapeStyleKey()));

		if (signInstance != null) {
			// The signature is stored as Base64 image bytes under the "image" key.
			base64IamgeData = signInstance.getValue("image");
			// base64 데이터를 byte[]배열로 변환하여 적용해야 한다.

			Object isVisible = signInstance.get("visible");

			if (isVisible != null && (Boolean) isVisible) {

				// The decoded bytes are read with ImageIO, which returns null when no reader
				// recognises the data, so the image is drawn only when decoding succeeds.
				byte[] imageByte = Base64.decodeBase64(base64IamgeData);

				InputStream imageInput = new ByteArrayInputStream(imageByte);
				BufferedImage bufferedimage = null;

				try {
					bufferedimage = ImageIO.read(imageInput);
					imageInput.close();

				} catch (IOException e) {
					e.printStackTrace();
				}

				if (bufferedimage != null) {

					// The image is wrapped as png data regardless of its source format and
					// stretched over the control.
					ImageData image = new ImageData(bufferedimage, bufferedimage.getWidth(), bufferedimage.getHeight(), "png");
					this.setImageOption(this.stretchStyleBackgroundImage);
					this.drawImage(inputSign.getRectInPage(), image);
				}
			}
		} else {
			System.out.println("sign control not found : " + inputSign.getPrimaryName());
		}
	}

	/**
	 * Same decoding as exportInputPaintSign, but no outline or background is drawn, so only a
	 * decoded image appears.
	 */
	protected void exportInputImage(DocumentInputImage inputImage) {
		String base64IamgeData = null;
		DocumentInstance signInstance = document.getDocStorage().getInstance(inputImage.getPrimaryName());
		if (signInstance != null) {
			base64IamgeData = signInstance.getValue("image");
			// base64 데이터를 byte[]배열로 변환하여 적용해야 한다.

			Object isVisible = signInstance.get("visible");

			if (isVisible != null && (Boolean) isVisible) {

				byte[] imageByte = Base64.decodeBase64(base64IamgeData);

				InputStream imageInput = new ByteArrayInputStream(imageByte);
				BufferedImage bufferedimage = null;

				try {
					bufferedimage = ImageIO.read(imageInput);
					imageInput.close();

				} catch (IOException e) {
					e.printStackTrace();
				}

				if (bufferedimage != null) {

					ImageData image = new ImageData(bufferedimage, bufferedimage.getWidth(), bufferedimage.getHeight(), "png");
					this.setImageOption(this.stretchStyleBackgroundImage);
					this.drawImage(inputImage.getRectInPage(), image);
				}
			}

		} else {
			System.out.println("image control not found : " + inputImage.getPrimaryName());
		}
	}

	protected void exportLabel(DocumentLabel label) {
		// Empty rectangles skip all painting, but the web link below is still registered.
		if (!label.getRect().isEmpty()) {
			this.drawBackground(label.getRectInPage(), this.getBackgroundStyle(label.getBackgroundStyleKey()), this.getShapeStyle(label.getShapeStyleKey()));

			// The background image is drawn only when ExportChecker accepts it against the page's
			// image list; it lies between the fill and the outline.
			if (ExportChecker.validImage(label, this.getCurrentPage().getImageList())) {
				this.drawBackImage(label.getRectInPage(), label.getImageInfo(), this.getCurrentPage());
			}

			this.drawOutterline(label.getRectInPage(), this.getLineStyle(label.getOutterlineStyleKey()), this.getShapeStyle(label.getShapeStyleKey()));

			// Runs before drawText, so whatever it changes on the label is in place when the text
			// is drawn.
			buildPageCount(label);

			this.drawText(label.getRectInPage(), label.getDetailTextInfo());
		}

		// Subclasses decide what a web link means for their output, and it is called even for
		// labels with an empty rectangle.
		this.setWebLinkInfo(label.getRectInPage(), label.getWebLinkInfo());
	}

	protected void exportBarcode(DocumentBarcode barcode) {
		if (!barcode.getRect().isEmpty()) {
			this.drawBackground(barcode.getRectInPage(), this.getBackgroundStyle(barcode.getBackgroundStyleKey()), this.getShapeStyle(barcode.getShapeStyleKey()));

			// The cast requires the painter's barcode painter to be the AWT one; the config is
			// passed on before every drawing.
			BarcodePainterAWT barcodePainter = (BarcodePainterAWT) ip.getPainter().getBarcodePainter();
			barcodePainter.setConfig(config);
			BarcodeImageMaker.drawBarcode(barcodePainter, barcode);
		}
	}

	protected void exportCheckbox(DocumentCheckbox checkbox) {
		if (!checkbox.getRect().isEmpty()) {
			// The outline goes first, then the check mark is drawn by CheckboxImageMaker with the
			// AWT shape painter.
			this.drawOutterline(checkbox.getRectInPage(), this.getLineStyle(checkbox.getOutterlineStyleKey()), this.getShapeStyle(checkbox.getShapeStyleKey()));
			CheckboxImageMaker.drawCheckbox((ShapePainterAWT) ip.getPainter().getShapePainter(), checkbox);
		}
	}

	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		// Builds the voice image for this page and draws it stretched into the control's
		// rectangle.
		Rect rect = voiceEye.getRectInPage();
		ImageData imageData = null;
		try {

			// The page number is one-based and is passed together with the document's checked
			// total page count.
			BufferedImage image = VoiceEyeMaker.createVoiceEyeImage(voiceEye, pageIndex + 1, document.getCheckedTotalPageCount());
			imageData = new ImageData(image, image.getWidth(), image.getHeight(), "bmp");

		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (imageData != null) {
			this.setImageOption(this.stretchStyleBackgroundImage);
			ip.getPainter().getImageSVGPainter().drawImage(imageData, rect.rectangle());
		}
	}

	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
		Rect rect = voiceEye.getRectInPage();
		ImageData imageData = null;
		try {
			// This maker can return null, which leaves imageData null and skips drawing.
			BufferedImage image = MarkAnyVoiceMaker.createVoiceImage(voiceEye);
			if (image != null) {
				imageData = new ImageData(image, image.getWidth(), image.getHeight(), "bmp");
			}
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (imageData != null) {
			this.setImageOption(this.stretchStyleBackgroundImage);
			ip.getPainter().getImageSVGPainter().drawImage(imageData, rect.rectangle());
		}
	}

	protected void exportSubReport(DocumentReportControl reportControl) {
		// All section backgrounds are painted in a first pass and all controls in a second, so no
		// section's background covers the controls of another section.
		int count = reportControl.getSubSectionCount();
		for (int index = 0; index < count; index++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			this.exportSubReportSection(subSection);
		}

		for (int index = 0; index < count; index++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			// The 0 passed here is used as-is by exportControlsInSubSection.
			this.exportControlsInSubSection(subSection, 0);
		}
	}

	protected void exportChart(DocumentChartControl chart) {
		// Empty chart rectangles draw nothing; otherwise the chart is painted directly with AWT.
		if (chart.getRect().isEmpty())
			return;

		drawChartScreenAWT(chart);
	}

	protected void drawChartScreenAWT(DocumentChartControl chart) {
		// The chart is painted onto the page painter within the chart's page rectangle, using the
		// engine's style and font managers.
		ChartPaintParam param = new ChartPaintParam(ip.getPainter(), styleManager, getFontManager(), chart.getDocument(), chart.getRectInPage());
		ChartPaint paint = new ChartPaint(param);
		paint.drawScreenAWT();
	}

	protected void drawChartScreen(DocumentChartControl chart) {
		// The flag is a constant, so this method takes the SVG path.
		boolean svg = true;

		if (svg) {
			this.drawChartScreenSVG(chart);
		} else {
			this.drawChartScreenJS(chart);
		}
	}

	protected void drawChartScreenSVG(DocumentChartControl chart) {
		ChartPaintParam param = new ChartPaintParam(ip.getPainter(), styleManager, getFontManager(), chart.getDocument(), chart.getRectInPage());
		ChartPaint paint = new ChartPaint(param);
		paint.drawScreenSVG();
	}

	protected void drawChartScreenJS(DocumentChartControl chart) {
		ChartPaintParam param = new ChartPaintParam(ip.getPainter(), styleManager, getFontManager(), chart.getDocument(), chart.getRectInPage());
		ChartPaint paint = new ChartPaint(param);
		paint.drawScreenJS();
	}

	public FontManager getFontManager() {
		// Needs a non-null config; the default constructor does not set one.
		return config.getFontManager();
	}

	protected void drawChartImageJPG(DocumentChartControl chart) {
		// The chart is first rendered to its own JPG image and then placed with the default image
		// options.
		BufferedImage chartImage = ChartImageMaker.createJPG(chart, styleManager, config);

		ImageData imageData = new ImageData(chartImage, chartImage.getWidth(), chartImage.getHeight(), "jpg");
		this.setImageOption(this.defaultStyleBackgroundImage);
		this.drawImage(chart.getRectInPage(), imageData);
	}

	protected void drawChartImagePNG(DocumentChartControl chart) {
		// Same as drawChartImageJPG, but the image is rendered and tagged as png.
		BufferedImage chartImage = ChartImageMaker.createPNG(chart, styleManager, config);

		ImageData imageData = new ImageData(chartImage, chartImage.getWidth(), chartImage.getHeight(), "png");
		this.setImageOption(this.defaultStyleBackgroundImage);
		this.drawImage(chart.getRectInPage(), imageData);
	}

	protected Font getDefaultFont() {
		// Without a config no default font is available and null is returned.
		if (config != null) {
			return config.getFontManager().getDefaultFont();
		}
		return null;
	}

	protected void drawBackImage(Rect rect, DocumentImageInfo imageInfo, DocumentPage documentPage) {
		// A style key of -1 means no background image, so nothing is drawn.
		if (imageInfo != null && imageInfo.getBackgroundImageStyleKey() != -1) {
			// Options and start and end positions are set on the shared image painter just before
			// drawImage, which reads them.
			this.setImageOption(forBackgroundImage(imageInfo.getBackgroundImageStyleKey()));

			this.setImagePosition(imageInfo.getStartPosition(), imageInfo.getEndPosition());
			// The image data is looked up by key in the given page's image list.
			this.drawImage(rect, documentPage.getImageList().getImageData(imageInfo.getImageDataKey()));
		}
	}

	protected void setImageOption(StyleBackgroundImage sbi) {
		// Copies the draw method, alignments, rate and transparency onto the image painter's
		// shared option. Each drawImage caller sets it first, because the values stay from the
		// last call.
		ip.getPainter().getImagePainter().getOption().set(sbi.getImageDrawMethod(), sbi.getHorizontalAlignment(), sbi.getVerticalAlignment(), sbi.getRate(), sbi.getTransparency());
	}

	protected void setImagePosition(float startPosition, float endPosition) {
		ip.getPainter().getImagePainter().getOption().setStartPosition(startPosition);
		ip.getPainter().getImagePainter().getOption().setEndPosition(endPosition);
	}

	protected void drawImage(Rect rect, ImageData imageData) {
		// Draws with whatever options were last set through setImageOption.
		ip.getPainter().getImagePainter().drawImage(imageData, rect.rectangle());
	}

	protected void drawText(Rect rect, TextInfo docTextInfo) {
		// Draws already laid-out text; callers run PageTextBuilder first when the text changed.
		ip.getPainter().getTextPainter2().drawText(docTextInfo, rect);
	}

	protected void exportTable(DocumentTable table) {
		// Table-wide line and corner settings go into the painter's TableInfo before any cell is
		// drawn.
		setTableInfo(table);

		// Fills and text are drawn first, then cell lines, the outer line and the diagonals, so
		// that no fill covers a line.
		this.drawCellsBackgroundText(table);

		this.drawCellsOutterLine(table);

		this.drawTableOutterLine(table);

		this.drawTableDiagonalLine(table);

	}

	protected void exportCrosstab(DocumentCrosstab crosstab) {
		// 표그리기
		this.drawMatrixCells(crosstab.getMatrixHeader());

		this.drawMatrixCells(crosstab.getMatrixRow());

		this.drawMatrixCells(crosstab.getMatrixColumn());

		this.drawMatrixCells(crosstab.getMatrixSummarized());

		// 바깥라인
		this.drawCrosstabOutterline(crosstab);

	}

	/**
	 * 크로스탭 외곽선
	 *
	 * @param crosstab
	 */
	private void drawCrosstabOutterline(DocumentCrosstab crosstab) {
		// 외곽선 그리자
		StyleLine line = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
		// The pen is set from the crosstab's outer line style and a square rectangle is drawn over
		// its page rectangle.
		ip.getPainter().getShapePainter().setPen(line.getStyle(), line.getWidth(), line.getColor());
		Rect rect = crosstab.getRectInPage();
		ip.getPainter().getShapePainter().drawShape(ShapeType.Rectangle, 0, rect.rectangle());
	}

	protected void drawMatrixCells(DocumentCrosstabMatrix matrix) {
		// Fills and text for every cell are drawn first; the lines are drawn in a second pass so
		// that no later cell's fill covers a neighbour's line.
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();

		// Every crosstab cell background is filled as a plain rectangle with square corners.
		StyleShape styleShape = new StyleShape();
		styleShape.setShapeType(ShapeType.Rectangle);
		styleShape.setRoundRate(0);

		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {

			for (int colIndex = 0; colIndex < colCount; colIndex++) {

				DocumentControlBase base = matrix.getCrosstabBaseCell(rowIndex, colIndex);
				// Only entries of type TableCell are drawn; entries of any other type are skipped
				// in both passes.
				if (base.getType() == DocumentControlType.TableCell) {
					DocumentCrosstabCellNormal cell = (DocumentCrosstabCellNormal) base;

					Rect rect = cell.getRectInPage();

					this.drawBackground(rect, this.getBackgroundStyle(cell.getBackgroundStyleKey()), styleShape);

					if (ExportChecker.validImage(cell, this.getCurrentPage().getImageList())) {
						this.drawBackImage(rect, cell.getImageInfo(), this.getCurrentPage());
					}

					this.drawText(rect, cell.getDetailTextInfo());
				}
			}
		}

		// Second pass: the border lines for each cell.
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {

			for (int colIndex = 0; colIndex < colCount; colIndex++) {

				DocumentControlBase base = matrix.getCrosstabBaseCell(rowIndex, colIndex);
				if (base.getType() == DocumentControlType.TableCell) {
					DocumentCrosstabCellNormal cell = (DocumentCrosstabCellNormal) base;
					this.drawCellLine(cell);
				}
			}
		}

	}

	protected void drawCellLine(DocumentCrosstabCellNormal cell) {
		// All six pens on the shared CellInfo are set for each cell, so no setting from the
		// previous cell carries over into this one.
		CellInfo ci = ip.getPainter().getTablePainter().getCellInfo();

		StyleLineList styleLineList = this.getStyleManager().forLine();
		this.setCellLine(ci.getLeftLine(), styleLineList.getStyle(cell.getLeftLineStyleKey()));
		this.setCellLine(ci.getTopLine(), styleLineList.getStyle(cell.getTopLineStyleKey()));
		this.setCellLine(ci.getRightLine(), styleLineList.getStyle(cell.getRightLineStyleKey()));
		this.setCellLine(ci.getBottomLine(), styleLineList.getStyle(cell.getBottomLineStyleKey()));
		this.setCellLine(ci.getFrontDiagonalLine(), styleLineList.getStyle(cell.getFrontDiagonalLineStyleKey()));
		this.setCellLine(ci.getBackDiagonalLine(), styleLineList.getStyle(cell.getBackDiagonalLineStyleKey()));

		ip.getPainter().getTablePainter().drawCell(cell.getRectInPage().rectangle());
	}

	protected void setTableInfo(DocumentTable table) {
		// Table-wide settings go onto the table painter's shared TableInfo: grid size, rounded
		// corners, and the outer and diagonal line pens.
		TableInfo ti = ip.getPainter().getTablePainter().getTableInfo();

		ti.setColCount(table.getColumnCount());
		ti.setRowCount(table.getRowCount());

		ti.setLeftTopRounded(table.isRoundLeftTop());
		ti.setRightTopRounded(table.isRoundRightTop());
		ti.setLeftBottomRounded(table.isRoundLeftBottom());
		ti.setRightBottomRounded(table.isRoundRightBottom());

		StyleLine sl = this.getLineStyle(table.getOutterlineStyleKey());

		ti.getOutterLine().set(sl.getStyle(), sl.getWidth(), sl.getColor());

		sl = this.getLineStyle(table.getLineFDiagonaStyleKey());
		ti.getFDiagonaLine().set(sl.getStyle(), sl.getWidth(), sl.getColor());

		sl = this.getLineStyle(table.getLineBDiagonaStyleKey());
		ti.getBDiagonaLine().set(sl.getStyle(), sl.getWidth(), sl.getColor());
	}

	protected void drawCellsBackgroundText(DocumentTable table) {
		// Only positions where getTableCellNormal returns a cell are drawn; null positions are
		// skipped.
		for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
			for (int colIndex = 0; colIndex < table.getColumnCount(); colIndex++) {
				DocumentTableCellNormal cell;

				cell = table.getTableCellNormal(rowIndex, colIndex);

				if (cell != null) {
					// CellInfo row, column and spans are set before filling, so the table painter
					// works with this cell's position.
					this.setCellPosition(rowIndex, colIndex, cell);
					this.drawCellBackground(cell);

					// A background image lies over the fill and under the text or checkbox.
					if (ExportChecker.validImage(cell, this.getCurrentPage().getImageList())) {
						this.drawBackImage(cell.getRectInPage(), cell.getImageInfo(), this.getCurrentPage());
					}

					// A checkbox cell draws a centred checkbox instead of text; page count
					// handling and text drawing apply only to other cells.
					if (cell.isCheckbox()) {
						shiftCheckboxPosition(cell);
						exportCheckbox(cell.getDocumentCheckbox());
					} else {
						buildPageCount(cell);
						this.drawText(cell.getRectInPage(), cell.getDetailTextInfo());
					}

					// The web link is registered for each cell that exists, whatever its content.
					this.setWebLinkInfo(cell.getRectInPage(), cell.getWebLinkInfo());
				}
			}
		}
	}

	/**
	 * Subclasses decide how a link rectangle is recorded in their output.
	 */
	protected abstract void setWebLinkInfo(Rect rectInPage, DocumentWebLinkInfo webLinkInfo);

	protected void shiftCheckboxPosition(DocumentTableCellNormal cell) {
		// The checkbox rectangle is moved into the middle of the cell. For a cell with left 0 and
		// width 100 and a checkbox width of 20, the new left is 0 + (100 - 20) / 2 = 40, and right
		// is 60.
		Rect rectCell = cell.getRectInPage();
		Rect rectCheckbox = cell.getDocumentCheckbox().getRect();

		int width = rectCheckbox.getWidth();
		int height = rectCheckbox.getHeight();

		int left = rectCell.left + (rectCell.getWidth() - width) / 2;
		int top = rectCell.top + (rectCell.getHeight() - height) / 2;

		// The checkbox rectangle object itself is changed, so the new position stays on the
		// control after this call.
		rectCheckbox.left = left;
		rectCheckbox.top = top;

		rectCheckbox.right = left + width;
		rectCheckbox.bottom = top + height;
	}

	protected void drawCellsOutterLine(DocumentTable table) {
		for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
			for (int colIndex = 0; colIndex < table.getColumnCount(); colIndex++) {
				DocumentTableCellNormal cell;

				cell = table.getTableCellNormal(rowIndex, colIndex);

				if (cell != null) {
					// Position and spans are set again because the table painter reads them while
					// drawing each cell's lines.
					this.setCellPosition(rowIndex, colIndex, cell);
					this.drawCellLine(cell);
				}
			}
		}
	}

	protected void drawTableOutterLine(DocumentTable table) {
		// Draws the table's outer border by drawing, for each cell, only the sides that touch the
		// table edge; a None outer style draws nothing.
		StyleLine line = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		if (line.getStyle() != LineStyle.None) {
			CellInfo ci = ip.getPainter().getTablePainter().getCellInfo();

			// Diagonal pens are turned off so that this pass draws only border sides, not the
			// cells' diagonals.
			ci.getFrontDiagonalLine().set(LineStyle.None, LineWidth.None, 0);
			ci.getBackDiagonalLine().set(LineStyle.None, LineWidth.None, 0);

			{
				int rowCount = table.getRowCount();
				int colCount = table.getColumnCount();

				for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
					for (int colIndex = 0; colIndex < colCount; colIndex++) {
						DocumentTableCellNormal tableCell = table.getTableCellNormal(rowIndex, colIndex);

						if (tableCell != null) {
							ci.setRowIndex(rowIndex);
							ci.setColIndex(colIndex);

							ci.setRowSpan(tableCell.getRowSpan());
							ci.setColSpan(tableCell.getColSpan());

							// Top and left sides are drawn only for cells in the first row or the
							// first column.
							if (rowIndex == 0) {
								this.setCellLine(ci.getTopLine(), line);
							} else {
								ci.getTopLine().set(LineStyle.None, LineWidth.None, 0);
							}

							if (colIndex == 0) {
								this.setCellLine(ci.getLeftLine(), line);
							} else {
								ci.getLeftLine().set(LineStyle.None, LineWidth.None, 0);
							}

							// Spans decide the bottom edge: in a 3-row table, a cell at row 1 with
							// rowSpan 2 gives 1 + 2 = 3, so its bottom side is drawn.
							if (tableCell.getRowIndex() + tableCell.getRowSpan() == rowCount) {
								this.setCellLine(ci.getBottomLine(), line);
							} else {
								ci.getBottomLine().set(LineStyle.None, LineWidth.None, 0);
							}

							// The right side follows the same rule with the column index and
							// column span.
							if (tableCell.getColIndex() + tableCell.getColSpan() == colCount) {
								this.setCellLine(ci.getRightLine(), line);
							} else {
								ci.getRightLine().set(LineStyle.None, LineWidth.None, 0);
							}

							Rectangle drawRect = tableCell.getRectInPage().rectangle();
							// Each side set to None on CellInfo is skipped, so only the table's
							// edge segments appear.
							ip.getPainter().getTablePainter().drawCell(drawRect);
						}
					}
				}
			}
		}
	}

	protected void drawTableDiagonalLine(DocumentTable table) {
		// Draws the two table-wide diagonals from corner cells; each is skipped when its style is
		// None.
		int rowCount = table.getRowCount();
		int columnCount = table.getColumnCount();

		StyleLine line;

		line = styleManager.forLine().getStyle(table.getLineFDiagonaStyleKey());
		if (line.getStyle() != LineStyle.None) {
			// The front diagonal runs from the bottom-left cell to the top-right cell;
			// getTableCell must return cells at those corners.
			Rectangle startRect = table.getTableCell(rowCount - 1, 0).getRectInPage().rectangle();
			Rectangle endRect = table.getTableCell(0, columnCount - 1).getRectInPage().rectangle();

			ip.getPainter().getTablePainter().drawTableLineFDiagonal(startRect, endRect);
		}

		line = styleManager.forLine().getStyle(table.getLineBDiagonaStyleKey());
		if (line.getStyle() != LineStyle.None) {
			// The back diagonal runs from the top-left cell to the bottom-right cell.
			Rectangle startRect = table.getTableCell(0, 0).getRectInPage().rectangle();
			Rectangle endRect = table.getTableCell(rowCount - 1, columnCount - 1).getRectInPage().rectangle();

			ip.getPainter().getTablePainter().drawTableLineBDiagonal(startRect, endRect);
		}
	}

	protected void setCellPosition(int rowIndex, int colIndex, DocumentTableCellNormal cell) {
		// Writes the cell's grid position and spans into the shared CellInfo that the fill and
		// line calls that follow read.
		CellInfo ci = ip.getPainter().getTablePainter().getCellInfo();

		ci.setRowIndex(rowIndex);
		ci.setColIndex(colIndex);

		ci.setColSpan(cell.getColSpan());
		ci.setRowSpan(cell.getRowSpan());
	}

	protected void drawCellBackground(DocumentTableCellNormal cell) {
		// The cell's fill, pattern and gradient settings are loaded into CellInfo and then filled
		// over the cell's page rectangle.
		CellInfo ci = ip.getPainter().getTablePainter().getCellInfo();
		StyleBackground sb = this.getBackgroundStyle(cell.getBackgroundStyleKey());

		ci.getBackFill().set(sb.getBackStyle(), sb.getBackColor(), sb.getFillStyle(), sb.getFillColor(), sb.getGradientStyle(), sb.getGradientStartColor(), sb.getGradientEndColor());

		ip.getPainter().getTablePainter().fillCell(cell.getRectInPage().rectangle());
	}

	protected void drawOutterline(Rect rect, StyleLine sl, StyleShape ss) {

		// Nothing is drawn when the line style is None.
		if (sl.getStyle() != LineStyle.None) {

			ip.getPainter().getShapePainter().setPen(sl.getStyle(), sl.getWidth(), sl.getColor());

			ShapeType shapeType = ss.getShapeType();
			// A shape type whose value is -1 draws no outline even when a pen is set.
			if (shapeType.getValue() != -1) {
				ip.getPainter().getShapePainter().drawShape(ss.getShapeType(), ss.getRoundRate(), rect.rectangle());
			}
		}
	}

	protected void drawCellLine(DocumentTableCellNormal cell) {
		// All six sides are set from the cell's own line style keys each time, so no pen value
		// from the previous cell remains.
		CellInfo ci = ip.getPainter().getTablePainter().getCellInfo();
		StyleLineList styleLineList = this.getStyleManager().forLine();
		Rect cellRect = cell.getRectInPage();

		setCellLine(ci.getLeftLine(), styleLineList.getStyle(cell.getLeftLineStyleKey()));
		setCellLine(ci.getTopLine(), styleLineList.getStyle(cell.getTopLineStyleKey()));
		setCellLine(ci.getRightLine(), styleLineList.getStyle(cell.getRightLineStyleKey()));
		setCellLine(ci.getBottomLine(), styleLineList.getStyle(cell.getBottomLineStyleKey()));
		setCellLine(ci.getFrontDiagonalLine(), styleLineList.getStyle(cell.getFrontDiagonalLineStyleKey()));
		setCellLine(ci.getBackDiagonalLine(), styleLineList.getStyle(cell.getBackDiagonalLineStyleKey()));

		ip.getPainter().getTablePainter().drawCell(cellRect.rectangle());
	}

	protected boolean isNotOverlapLine(int x1, int x2, int y1, int y2, int styleKey) {
		// Records a line as drawn on this page. The key joins the coordinates and style key, for
		// example "10,10,0,50,3"; the first call returns true and stores it, and later calls with
		// the same five values return false until endPage clears the map.
		StringBuffer lineInfo = new StringBuffer();

		// The parameter order x1, x2, y1, y2 is part of the key, so callers must pass the values
		// in the same order to match.
		lineInfo.append(x1).append(',').append(x2).append(',').append(y1).append(',').append(y2).append(',').append(styleKey);

		String key = lineInfo.toString();

		if (tableCellLine.get(key) == null) {
			tableCellLine.put(key, 1);
			lineInfo = null;
			return true;
		} else {
			return false;
		}
	}

	protected void setCellLine(Pen pen, StyleLine sl) {
		// Copies style, width and colour from the line style onto the given pen.
		pen.set(sl.getStyle(), sl.getWidth(), sl.getColor());
	}

	protected void setCellHiddenLine(Pen pen) {
		// A None pen hides that side when the cell is drawn.
		pen.set(LineStyle.None, LineWidth.None, 0);
	}

	protected boolean shouldMergeTabels() {
		// Default is no table merging; subclasses can override this.
		return false;
	}

	protected void drawMemoExport() {

		// Memos are stored per page as a JSON array of arrays; pages beyond the outer array's size
		// get no memos.
		Object objMemoData = document.getDocMemo();

		if (objMemoData != null) {
			// 객체 리스트 반복

			StylePage stylePage = document.getStyleManager().forPage().getStyle(currentPage.getPageStyleKey());

			JSONArray memoPageList = (JSONArray) objMemoData;

			// pageIndex is zero-based and picks this page's memo list.
			if (pageIndex < memoPageList.size()) {
				JSONArray memoList = (JSONArray) memoPageList.get(pageIndex);

				int count = memoList.size();
				for (int i = 0; i < count; i++) {
					JSONObject memoInfo = (JSONObject) memoList.get(i);

					// The casts require the values json-simple produces: whole numbers as Long and
					// flags as Boolean; a missing key or a different type throws.
					long tx = (long) memoInfo.get("tx");
					long ty = (long) memoInfo.get("ty");
					long width = (long) memoInfo.get("width");
					long height = (long) memoInfo.get("height");
					String text = (String) memoInfo.get("text");
					boolean isReduceFontSize = (boolean) memoInfo.get("isReduceFontSize");
					long radius = (long) memoInfo.get("radius");
					String pointerSide = (String) memoInfo.get("pointerSide");

					String verticalAlign = (String) memoInfo.get("verticalAlign");
					String horizontalAlign = (String) memoInfo.get("horizontalAlign");
					long marginRight = (long) memoInfo.get("marginRight");
					long maxPointerSize = (long) memoInfo.get("maxPointerSize");
					long textDivMargin = (long) memoInfo.get("textDivMargin");
					String fontName = (String) memoInfo.get("fontName");
					long fontSize = (long) memoInfo.get("fontSize");
					boolean fontBold = (boolean) memoInfo.get("fontBold");
					long fontColorR = (long) memoInfo.get("fontColorR");
					long fontColorG = (long) memoInfo.get("fontColorG");
					long fontColorB = (long) memoInfo.get("fontColorB");
					long backgroundColorR = (long) memoInfo.get("backgroundColorR");
					long backgroundColorG = (long) memoInfo.get("backgroundColorG");
					long backgroundColorB = (long) memoInfo.get("backgroundColorB");

					// 화면 pixel 좌표를 페인터 좌표로 변환하는 비율
					final float PX_TO_UNIT = 2.6458333F;

					Rectangle rect = new Rectangle();

					// Screen pixels are scaled by PX_TO_UNIT and the page margins are subtracted
					// to match the painter offset set in startPage. For tx 100, 100 * 2.6458333 =
					// 264.58, which truncates to 264, minus the left margin.
					int paintX = (int) (tx * PX_TO_UNIT) - stylePage.getLeftMargin();
					int paintY = (int) (ty * PX_TO_UNIT) - stylePage.getTopMargin();
					// The right margin is taken off the memo width before scaling, so the box ends
					// that many pixels short of the stored width.
					int paintWidth = (int) ((width - marginRight) * PX_TO_UNIT);
					int paintHeight = (int) (height * PX_TO_UNIT);

					rect.setBounds(paintX, paintY, paintWidth, paintHeight);

					// 메모를 출력하자. 먼저 둥근 사각형으로 메모의 기본 베이스를 출력한다.
					ip.getPainter().getShapePainter().setBrush(BackStyleType.Normal, new Color((int) backgroundColorR, (int) backgroundColorG, (int) backgroundColorB).getRGB(), FillStyle.None, 0,
							GradientType.None, 0, 0);
					// The memo body is a rounded rectangle filled with the memo's background
					// colour and the stored radius.
					ip.getPainter().getShapePainter().fillShape(ShapeType.RoundRectangle, (int) radius, rect);

					// Any pointerSide other than "none" adds a triangle filled in the same colour.
					// "left" and "right" point sideways, "top" points up, and any other value
					// points down.
					if (!"none".equals(pointerSide)) {
						// 포인터를 처리하자
						ip.getPainter().getShapePainter().setBrush(BackStyleType.Normal, new Color((int) backgroundColorR, (int) backgroundColorG, (int) backgroundColorB).getRGB(),
								FillStyle.None, 0, GradientType.None, 0, 0);

						int pointSize = 0;
						int pointX = 0;
						int pointY = 0;

						int x[] = new int[3];
						int y[] = new int[3];

						if ("left".equals(pointerSide) || "right".equals(pointerSide)) {
							// 좌/우
							pointSize = (int) (height / 5);
							// Side pointers are a fifth of the height, capped by maxPointerSize.
							// For height 100 and maxPointerSize 8, pointSize 20 gives 20 / 2 = 10,
							// which is not below 8, so pointSize becomes 16.
							pointSize = pointSize / 2 < (int) maxPointerSize ? pointSize : (int) (maxPointerSize * 2);

							if ("left".equals(pointerSide)) {
								// The left pointer starts half its size left of the box and is
								// centred on the box's height; each x is moved 2 units right so
								// the triangle joins the body.
								pointX = (int) tx - pointSize / 2;
								pointY = (int) (ty + (height / 2) - (pointSize / 2));

								x[0] = (int) ((pointX + pointSize / 2) * PX_TO_UNIT) - stylePage.getLeftMargin() + 2;
								y[0] = (int) ((pointY) * PX_TO_UNIT) - stylePage.getTopMargin();

								x[1] = (int) ((pointX) * PX_TO_UNIT) - stylePage.getLeftMargin() + 2;
								y[1] = (int) ((pointY + pointSize / 2) * PX_TO_UNIT) - stylePage.getTopMargin();

								x[2] = (int) ((pointX + pointSize / 2) * PX_TO_UNIT) - stylePage.getLeftMargin() + 2;
								y[2] = (int) ((pointY + pointSize) * PX_TO_UNIT) - stylePage.getTopMargin();
								// The rectangle is passed along with the three points to the
								// polygon fill.
								ip.getPainter().getShapePainter().fillPolygon(x, y, 3, rect);
							} else {
								// The right pointer starts at the box's right edge after the
								// margin and points outward; each x is moved 2 units left so the
								// triangle joins the body.
								pointX = (int) (tx + width - marginRight);
								pointY = (int) (ty + (height / 2) - (pointSize / 2));

								x[0] = (int) (pointX * PX_TO_UNIT) - stylePage.getLeftMargin() - 2;
								y[0] = (int) (pointY * PX_TO_UNIT) - stylePage.getTopMargin();

								x[1] = (int) ((pointX + pointSize / 2) * PX_TO_UNIT) - stylePage.getLeftMargin() - 2;
								y[1] = (int) ((pointY + pointSize / 2) * PX_TO_UNIT) - stylePage.getTopMargin();

								x[2] = (int) (pointX * PX_TO_UNIT) - stylePage.getLeftMargin() - 2;
								y[2] = (int) ((pointY + pointSize) * PX_TO_UNIT) - stylePage.getTopMargin();

								ip.getPainter().getShapePainter().fillPolygon(x, y, 3, rect);
							}

						} else {
							// 상/하

							int rectWidth = (int) (width - marginRight);
							// Top and bottom pointers are a fifth of the width left after the
							// right margin, with the same cap as side pointers.
							pointSize = rectWidth / 5;
							pointSize = pointSize / 2 < (int) maxPointerSize ? pointSize : (int) (maxPointerSize * 2);

							if ("top".equals(pointerSide)) {
								// The top pointer is centred on the width, with its tip half its
								// size above the box; the y values are moved 2 units down so the
								// triangle joins the body.
								pointX = (int) (tx + (rectWidth) / 2 - (pointSize) / 2);
								pointY = (int) ty - pointSize / 2;

								x[0] = (int) (pointX * PX_TO_UNIT) - stylePage.getLeftMargin();
								y[0] = (int) ((pointY + pointSize / 2) * PX_TO_UNIT) - stylePage.getTopMargin() + 2;

								x[1] = (int) ((pointX + pointSize / 2) * PX_TO_UNIT) - stylePage.getLeftMargin();
								y[1] = (int) ((pointY) * PX_TO_UNIT) - stylePage.getTopMargin() + 2;

								x[2] = (int) ((pointX + pointSize) * PX_TO_UNIT) - stylePage.getLeftMargin();
								y[2] = (int) ((pointY + pointSize / 2) * PX_TO_UNIT) - stylePage.getTopMargin() + 2;

								ip.getPainter().getShapePainter().fillPolygon(x, y, 3, rect);
							} else {
								// The bottom pointer starts at the box's lower edge and points
								// down; the y values are moved 2 units up so the triangle joins
								// the body.
								pointX = (int) (tx + (rectWidth) / 2 - (pointSize) / 2);
								pointY = (int) (ty + height);

								x[0] = (int) (pointX * PX_TO_UNIT) - stylePage.getLeftMargin();
								y[0] = (int) (pointY * PX_TO_UNIT) - stylePage.getTopMargin() - 2;

								x[1] = (int) ((pointX + pointSize / 2) * PX_TO_UNIT) - stylePage.getLeftMargin();
								y[1] = (int) ((pointY + pointSize / 2) * PX_TO_UNIT) - stylePage.getTopMargin() - 2;

								x[2] = (int) ((pointX + pointSize) * PX_TO_UNIT) - stylePage.getLeftMargin();
								y[2] = (int) (pointY * PX_TO_UNIT) - stylePage.getTopMargin() - 2;

								ip.getPainter().getShapePainter().fillPolygon(x, y, 3, rect);
							}
						}
					}

					Rectangle textRect = new Rectangle();

					// The text area is inset by textDivMargin pixels on each side before scaling,
					// and the right margin is also removed from its width.
					int textX = (int) ((tx + textDivMargin) * PX_TO_UNIT) - stylePage.getLeftMargin();
					int textY = (int) ((ty + textDivMargin) * PX_TO_UNIT) - stylePage.getTopMargin();
					int textWidth = (int) ((width - marginRight - textDivMargin * 2) * PX_TO_UNIT);
					int textHeight = (int) ((height - textDivMargin * 2) * PX_TO_UNIT);

					textRect.setBounds(textX, textY, textWidth, textHeight);

					// A font style key is looked up or created from the memo's font name, size,
					// bold flag and colour, so the memo text can use the normal style-keyed text
					// path.
					int fontKey = document.getStyleManager().forFont().getStyleKey(fontName, (short) (int) fontSize, fontBold, false, false, false, new Color((int) fontColorR, (int) fontColorG, (int) fontColorB).getRGB(), LineStyle.None, 0, LineWidth.None, true, LineStyle.None, 0, LineWidth.None, true, config);

					// "middle" maps to 1 and "bottom" to 2; any other value, including null, gives
					// 0. Horizontal alignment maps "center" and "right" to 1 and 2 the same way.
					short verticalAlignMethod = 0;
					if ("middle".equals(verticalAlign)) {
						verticalAlignMethod = 1;
					} else if ("bottom".equals(verticalAlign)) {
						verticalAlignMethod = 2;
					}

					short horizontalAlignMethod = 0;
					if ("center".equals(horizontalAlign)) {
						horizontalAlignMethod = 1;
					} else if ("right".equals(horizontalAlign)) {
						horizontalAlignMethod = 2;
					}

					// When isReduceFontSize is set, the text option only shrinks the font to fit;
					// otherwise the font is not auto-sized.
					int textOptionKey = document.getStyleManager().forTextOption().getStyleKey(HorizontalAlignmentMethod.valueOf(horizontalAlignMethod), VerticalAlignmentMethod.valueOf(verticalAlignMethod),
							true, WordBreakingType.None, // word breaking
							0, // char space
							0, // line space
							(short) 0, // mode 만약 이걸 사용하려면 AutoFitRowMode 값을 적용하자
							"", // text format
							(isReduceFontSize ? AutoFontSizeMethod.OnlyLess : AutoFontSizeMethod.None));

					// A temporary input control carries the text and style keys through
					// PageTextBuilder so the memo text is laid out like any input.
					DocumentInput input = new DocumentInput();

					// Same unescaping as for the select box and button labels, with no
					// unescapeJava pass.
					text = text.replaceAll("\\\\/", "\\/");
					text = text.replaceAll("\\\\\\\\", "\\\\");
					text = text.replaceAll("\\\\\"", "\"");
					text = text.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

					input.getTextInfo().setOriginalText(text);
					input.getTextInfo().setText(text);
					input.getTextInfo().setFontStyleKey(fontKey);
					input.getTextInfo().setTextOptionStyleKey(textOptionKey);

					Rect inTextRect = new Rect(textRect);
					// The control's rectangle is set before the text is laid out, so the layout
					// uses the memo's text area.
					input.setRect(inTextRect);

					PageTextBuilder.update(input, styleManager, config, false);
					this.drawText(inTextRect, input.getDetailTextInfo());
				}
			}
		}
	}

	protected void drawDoodlePen() {
		// Draws freehand pen strokes stored per page as SVG-like path data; getDoodleInfo must
		// return a list, and pages beyond its size get no strokes.
		JSONArray pageList = document.getDoodleInfo();

		if (pageIndex < pageList.size()) {

			JSONArray penList = (JSONArray) pageList.get(pageIndex);
			StylePage stylePage = document.getStyleManager().forPage().getStyle(currentPage.getPageStyleKey());
			int count = penList.size();

			for (int i = 0; i < count; i++) {

				JSONObject penInfo = (JSONObject) penList.get(i);

				String strokeWidth = (String) penInfo.get("stroke_width");

				String strokeColor = (String) penInfo.get("stroke");
				String strokeOpacity = (String) penInfo.get("stroke_opacity");

				// The first four characters and the last character of the stroke value are dropped
				// before splitting on commas, so a value such as "rgb(10, 20, 30)" becomes three
				// numbers.
				strokeColor = strokeColor.substring(4, strokeColor.length() - 1);

				String strokeColorList[] = strokeColor.split("\\,");

				String path = (String) penInfo.get("d");

				// The leading command letter is dropped, then the path is split at each L or H, so
				// every piece holds either an "x y" or "x,y" pair or a single x.
				path = path.substring(1);

				String pathList[] = path.split("[L]|[H]");

				// 펜 설정
				ip.getPainter().getShapePainter().setPen(LineStyle.Solid, Integer.parseInt(strokeWidth) * 100 * 72f / 96f, new Color(Integer.parseInt(strokeColorList[2].trim()), Integer.parseInt(strokeColorList[1].trim()), Integer.parseInt(strokeColorList[0].trim())).getRGB());

				// The pen set just above scales the stroke width by 100 * 72 / 96, so a width of 2
				// becomes 150.
				GeneralPath lines = new GeneralPath();
				float x = 0;
				float y = 0;

				for (int j = 0; j < pathList.length; j++) {
					// Each piece is split on a comma or whitespace; a piece with two numbers is a
					// full point.
					String pathData[] = pathList[j].trim().split("(\\,|\\s)");

					if (pathData.length > 1) {

						// 화면 pixel 좌표를 페인터 좌표로 변환한다.
						x = Float.parseFloat(pathData[0]) * 2.6458333F - stylePage.getLeftMargin();
						y = Float.parseFloat(pathData[1]) * 2.6458333F - stylePage.getTopMargin();

						// The first point starts the path and every later one extends it with a
						// straight segment.
						if (j == 0) {
							lines.moveTo(x, y);
						} else {
							lines.lineTo(x, y);
						}

					} else {
						// y값은 그대로 가고 처리하자
						x = Float.parseFloat(pathData[0]) * 2.6458333F - stylePage.getLeftMargin();
						// A piece with a single number is a horizontal move: x is scaled and
						// offset as above while y keeps the previous point's value.
						lines.lineTo(x, y);
					}
				}
				// 펜 처리

				ip.getPainter().getShapePainter().drawDoodleLine(lines, Float.parseFloat(strokeOpacity));
			}
		}
	}

	private static String[] divideBarcodeString(int divideLength, String imageString, String reportKey, int pageNum, String installUrl) {
		// Splits the encoded text into numbered chunks of at most 1200 characters and adds a
		// header to each one.
		if (divideLength > 1200) {
			divideLength = 1200;
		}
		// The chunk count is rounded up. With 1000 characters and length 251, 1000 / 251 = 3 with
		// 247 left over, which gives 4 chunks.
		int divideCount = imageString.length() / divideLength;
		if (imageString.length() % divideLength > 0) {
			divideCount += 1;
		}

		// 조각들의 길이가 거의 같아지도록 분할 길이를 보정한다.
		divideLength = (imageString.length() + divideCount) / divideCount;

		// One array slot per chunk. Each entry is the header, the chunk number over the total
		// (such as "2/4|"), then the chunk text.
		String[] barCodeStringArray = new String[divideCount];

		// 바코드에 설치 URL을 달아주자.
		String keyPage = "install^" + installUrl + "|type^1|key^" + reportKey + "|" + "page^" + pageNum + "|";

		for (int i = 0; i < divideCount; i++) {

			String divideString;

			// 각 조각 앞에 keyPage 값과 순번을 붙인다.

			// 마지막인 경우 길이 처리 보정
			if (i == divideCount - 1) {
				// The last chunk takes whatever remains, so with 1000 characters and length 251
				// the pieces are 251, 251, 251 and 247 characters long.
				divideString = keyPage + (i + 1) + "/" + divideCount + "|" + imageString.substring(divideLength * i, (divideLength * i) + (imageString.length() - divideLength * i));
			} else {
				divideString = keyPage + (i + 1) + "/" + divideCount + "|" + imageString.substring(divideLength * i, (divideLength * i) + divideLength);
			}

			barCodeStringArray[i] = divideString;

		}
		return barCodeStringArray;
	}

	/*
	 * 문자열의 SHA-256 해시를 16진수 문자열로 돌려준다. 알고리즘이 없으면 null.
	 */
	public String createSHA256Hash(String input) {
		String SHA = "";

		try {
			MessageDigest sh = MessageDigest.getInstance("SHA-256");
			try {
				sh.update(input.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			byte[] byteData = sh.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				// Adding 0x100 before the base-16 conversion and dropping the first digit gives
				// each byte exactly two hex digits: 0x0a becomes "10a" and then "0a", so the
				// result is 64 characters long.
				sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
			}
			SHA = sb.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			SHA = null;
		}

		return SHA;
	}

	public boolean isNotVerifyBarcodeView() {
		return isNotVerifyBarcodeView;
	}

	/**
	 * Set this to false before exporting to leave verify barcodes out of the output.
	 */
	public void setNotVerifyBarcodeView(boolean isNotVerifyBarcodeView) {
		this.isNotVerifyBarcodeView = isNotVerifyBarcodeView;
	}

}
