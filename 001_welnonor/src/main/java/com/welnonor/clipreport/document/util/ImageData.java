/*
 * Loads a report image from a path, URL or byte array, works out its pixel size, DPI and format,
 * and keeps it either as a decoded BufferedImage in memory or as a file under the report's folder.
 * Input bytes pass through SVG-to-PNG and JPEG 2000 conversion, EMF unwrapping, and metadata
 * probing with Sanselan, which falls back to ImageIO reader metadata and then JFIF tags. The image
 * is then optionally downscaled to a configured maximum and finally written to a randomly named
 * temp file. Once that file is written the in-memory image is dropped, and getImage reloads and
 * caches it from realImagePath, so image and realImagePath together decide where the pixels live.
 * Width, height and DPI feed getXmm and getYmm, which give the printed size in tenths of a
 * millimetre.
 */
package com.welnonor.clipreport.document.util;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.common.util.EMFLib;
import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.drew.imaging.ImageMetadataReader;
import com.welnonor.drew.imaging.ImageProcessingException;
import com.welnonor.drew.metadata.Directory;
import com.welnonor.drew.metadata.Metadata;
import com.welnonor.drew.metadata.Tag;
import com.welnonor.drew.metadata.jfif.JfifDirectory;
import com.welnonor.org.apache.batik.transcoder.TranscoderException;
import com.welnonor.org.apache.batik.transcoder.TranscoderInput;
import com.welnonor.org.apache.batik.transcoder.TranscoderOutput;
import com.welnonor.org.apache.batik.transcoder.image.PNGTranscoder;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;
import com.welnonor.org.apache.sanselan.ImageInfo;
import com.welnonor.org.apache.sanselan.ImageReadException;
import com.welnonor.org.apache.sanselan.JpegReader;
import com.welnonor.org.apache.sanselan.Sanselan;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds one image for a report; when EngineConfig is null the setTempFilePath methods write
 * nothing and the image stays in memory.
 */
public class ImageData {

	/**
	 * Dots per inch per axis; 96 is the default set before metadata probing, and resizing divides
	 * them by the same scale as the pixels so the millimetre size holds.
	 */
	private int dpiX ;
	private int dpiY ;
	
	/**
	 * Bare name of the stored file: a random UUID with its hyphens removed (32 hex characters), or
	 * the name given to the file-name constructor.
	 */
	private String filePath ;
	
	/**
	 * Names the subfolder under the report folder; with temp storage its last four characters also
	 * pick the base folder, so it needs at least four characters then.
	 */
	private String reportKey;

	private EngineConfig config = null;
	
	/**
	 * Writes the in-memory image to a new temp file in the report folder and then clears image, so
	 * later getImage calls read it back from realImagePath. The format is formatType unless
	 * always-PNG is set. Both config and image must be present; otherwise only filePath gets a new
	 * name. On a write failure the error is logged, realImagePath is already set and image stays
	 * in memory.
	 */
	private void setTempFilePath(Log log) {
		filePath = UUID.randomUUID().toString().replace( "-" , "" );
		
		if(config != null && image != null) {
			String folder = null;
			
			if(config.getEngineBaseProperties().isTempStorage()){
				// With temp storage the last four characters of reportKey choose the base folder,
				// e.g. a key ending in "0427" passes "0427", and the whole key is then appended as
				// a subfolder.
				folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
			}else{
				folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
			}
			
			
			// Each-report mode adds a separator so the file goes inside the key folder; otherwise
			// the file name is appended directly, so the file lands beside it with the key as a
			// name prefix.
			if(config.getEngineBaseProperties().isEachReport()){
				folder += File.separator;
			}
			realImagePath = folder + filePath;
			try {
				if(config.getEngineBaseProperties().isAlwaysPng()) formatType = "png";
				// ImageIO.write returns false rather than throwing when no writer exists for the
				// format; the image is cleared either way.
				ImageIO.write(image, formatType, new File(realImagePath));
				image = null;
			} catch (IOException e) {
				if(log != null) {
					String message = "ImageData setTempFilePath ImageIO write failed";
					message = ThrowableUtil.getAppendMessage(message, e);
					log.error(message, e);
				}
			}
		}else if(config != null && image != null) {
			if(config.getEngineBaseProperties().isAlwaysPng()) {
				formatType = "png";
				
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					ImageIO.write(image, formatType, baos );
					byte[] tempByteArray = baos.toByteArray();
					readToBinary(tempByteArray, log);
				}catch(Exception e) {
					if(log != null) {
						String message = "ImageData setTempFilePath ImageIO write failed";
						message = ThrowableUtil.getAppendMessage(message, e);
						log.error(message, e);
					}
				}
			}
		}
	}

	/**
	 * Stores a decoded image if one exists, otherwise writes the raw bytes unchanged to a new temp
	 * file. The decoded image takes priority because checkImageData or checkImageSize may have
	 * produced a converted or downscaled copy that replaces the original bytes. Without config the
	 * bytes are decoded into image instead and nothing is written.
	 */
	private void setTempFilePath(byte[] data, Log log) {
		if (image != null) {
			setTempFilePath(log);
		}else if(data != null) {
			filePath = UUID.randomUUID().toString().replace( "-" , "" );

			if (config != null) {
				String folder = "";
				if(config.getEngineBaseProperties().isTempStorage()){
					folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
				}else{
					folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
				}
				if(config.getEngineBaseProperties().isEachReport()){
					folder += File.separator;
					
					// wait up to about 3 seconds for the report folder to appear
					int index = 0;
					File tempFolder = new File(folder);
					// If the folder is still missing after 300 tries, the write below is attempted
					// anyway and its IOException is logged.
					while (index < 300 && !tempFolder.isDirectory()) {
						index++;
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				realImagePath = folder + filePath;
				try {
					File countFile = new File(realImagePath);
					// A new path is always written; an existing read-only file at this path is
					// left untouched with nothing logged.
					if(!countFile.isFile() || countFile.canWrite()) {
						FileOutputStream fos = new FileOutputStream(countFile);
						try {
							fos.write(data);
							fos.flush();
						} finally {
							// Closed in finally so the handle is released even when write throws.
							fos.close();
						}
						fos = null;
					}
				} catch (IOException e) {
					if(log != null) {
						String message = "ImageData setTempFilePath countFile write failed";
						message = ThrowableUtil.getAppendMessage(message, e);
						log.error(message, e);
					}
				}
			} else {
				// No report folder to hold the file: keep the decoded image instead.
				image = readImageIO(data, log);
			}
		}
	}

	/**
	 * Empty image with no pixels, no path and size zero; DPI stays 0 and formatType null until
	 * set.
	 */
	public ImageData() {
		realImagePath = "";
		imageWidth = 0;
		imageHeight = 0;
		isFieldData = false;
	}

	/**
	 * Wraps an already decoded image without touching disk; DPI stays 0 here, so set it before
	 * calling getXmm or getYmm, which divide by it.
	 */
	public ImageData(BufferedImage resizedImage, int imageWidth, int imageHeight, String formatType) {
		realImagePath = "";

		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.image = resizedImage;
		this.formatType = formatType;
		isFieldData = false;
	}
	
	/**
	 * Wraps a decoded image with one DPI for both axes and JPEG as the format; nothing is written
	 * to disk.
	 */
	public ImageData(BufferedImage resizedImage, int imageWidth, int imageHeight, int DPI) {
		realImagePath = "";

		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.image = resizedImage;
		this.dpiX = DPI;
		this.dpiY = DPI;
		this.formatType = "jpg";
		isFieldData = false;
	}

	/**
	 * Refers to an image already stored at realImagePath; nothing is decoded until getImage reads
	 * the file.
	 */
	public ImageData(String FileName, String realImagePath , int imageWidth, int imageHeight, int DPI) {
		filePath = FileName;
		this.realImagePath = realImagePath;
		
		this.dpiX = DPI;
		this.dpiY = DPI;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		image = null;
		formatType = "jpg";
		isFieldData = false;
	}
	
	/**
	 * Takes bytes whose size, DPI and format the caller already knows, so no probing or resizing
	 * runs and the bytes go straight to setTempFilePath.
	 */
	public ImageData(byte[] data, String imageFormat, int imageWidth, int imageHeight, int imageDPIX, int imageDPIY, EngineConfig engineConfig, String reportKey, Log log) {
		this.config = engineConfig;
		this.reportKey = reportKey;
		
		this.realImagePath = "";

		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.dpiX = imageDPIX;
		this.dpiY = imageDPIY;
		this.formatType = imageFormat;
		isFieldData = false;
		image = null;		

		// A DPI of zero or less on one axis copies the other, e.g. (0, 150) becomes (150, 150); if
		// both are invalid they stay as given and only a debug message is logged.
		if (this.dpiX <= 0 )this.dpiX = this.dpiY;
		if (this.dpiY <= 0 ) this.dpiY = this.dpiX;
		if (this.dpiX <= 0 || this.dpiY <= 0) log.debug("이미지 DPI설정이 잘못되었습니다.");

		setTempFilePath(data, log);
	}

	/**
	 * Converts SVG and JPEG 2000 input before the common pipeline; a failed conversion yields
	 * null, which setImageData handles as missing data.
	 */
	public ImageData(byte[] data, EngineConfig engineConfig, String reportKey, Log log) {
		this.config = engineConfig;
		this.reportKey = reportKey;

		data = checkSVGImage(data, log);
		data = checkJP2Image(data, log);
		setImageData(data, log);
	}
	
	/**
	 * Resets every size and path field, then runs the pipeline in order: EMF unwrap, metadata
	 * probe, resize, store. The resize must follow the probe because it scales the width, height
	 * and DPI the probe set, and storing comes last so it writes the final image. Null input
	 * leaves an empty image and logs a warning.
	 */
	protected void setImageData(byte[] data, Log log) {
		image = null;
		realImagePath = "";
		imageWidth = 0;
		imageHeight = 0;
		isFieldData = false;
		if (data != null) {
			data = checkEMFImageForCopyPaste(data, log);
			checkImageData(data, log);
			checkImageSize(data, log);
			setTempFilePath(data, log);
		}else{
			imageHeight = 0;
			imageWidth = 0;
			realImagePath = "";

			if (log != null) {
				log.warning(LogObject.Warning_Document_NoImageData.getId());
			}
		}
	}

	/**
	 * Reads size, format and DPI from Sanselan's header parse without decoding pixels, except for
	 * TIFF and CMYK data, which are decoded into image here so the later store writes the decoded
	 * copy rather than the raw bytes. Any exception falls back to readToBinary, which decodes the
	 * whole image with ImageIO and takes DPI from reader metadata.
	 */
	protected void checkImageData(byte[] data, Log log) {

		dpiX = 96;
		dpiY = 96;

		if (data != null) {
			try {
				ImageInfo imageInfo = Sanselan.getImageInfo(data);

				imageHeight = imageInfo.getHeight();
				imageWidth = imageInfo.getWidth();
				formatType = imageInfo.getFormat().name;
				String colorType = imageInfo.getColorTypeDescription();

				// BMP and GIF always get 96 dpi whatever their header fields hold.
				if (formatType.equalsIgnoreCase("bmp") || formatType.equalsIgnoreCase("gif")) {
					dpiX = 96;
					dpiY = 96;
				} else {
					
					int dx = imageInfo.getPhysicalWidthDpi();
					int dy = imageInfo.getPhysicalHeightDpi();
					
					// Unequal DPI values are recomputed from pixels over physical inches, e.g.
					// 1000 px over 10 inches gives 100; results of zero or less keep the 96
					// default.
					if (dx != dy) {
						dx = (int) (imageWidth / imageInfo.getPhysicalWidthInch());
						dy = (int) (imageHeight / imageInfo.getPhysicalHeightInch());
					}
					
					if (dx > 0) dpiX = dx;
					if (dy > 0) dpiY = dy;
				}

				// TIF 파일은 처리방식이 다름
				if (checkTIFFormat(data)) {
					// The format for the later write follows whether the decoded TIFF has an alpha
					// channel: PNG with alpha, JPG without.
					image = ImageTIFReader.reader(new ByteArrayInputStream(data));
					if (image.getColorModel().hasAlpha())
						formatType = "PNG";
					else
						formatType = "JPG";
				}
				// CMYK JPEG is decoded through Sanselan's JpegReader, and the result replaces any
				// image set above.
				if (colorType.equalsIgnoreCase("CMYK")) {
					image = readCMYKJpeg(data);
				}

			} catch (ImageReadException e) {
				readToBinary(data, log);
			} catch (IOException e) {
				readToBinary(data, log);
			} catch (Exception e) {
				readToBinary(data, log);
			}
		}
	}
	/**
	 * Downscales so the longer side fits the configured maximum while keeping the printed size,
	 * since pixels and DPI are divided by the same scale. For example 4000x3000 at 96 dpi with a
	 * maximum of 2000 gives scale 2, so 2000x1500 at 48 dpi; getXmm is 4000*254/96 = 10583 before
	 * and 2000*254/48 = 10583 after. Runs only when config is set.
	 */
	protected void checkImageSize(byte[] data, Log log) {
		
		if(config != null){
			
			int width = imageWidth;
			int height = imageHeight;
			double scale = 0;
			
			if(config.getEngineBaseProperties().isAlwaysPng()){
				scale = (width > height ? width : height) / config.getEngineBaseProperties().getAlwaysPngMaxSize();
			}else{
				scale = (width > height ? width : height) / config.getEngineBaseProperties().getAlwaysJpgMaxSize();
			}
			
			// In always-PNG mode the image is redrawn even when it already fits, with scale raised
			// to 1, so small images are still converted.
			if(scale > 1.0 || config.getEngineBaseProperties().isAlwaysPng()){
				if(scale < 1){
					scale = 1;
				}
				
				// Sanselan only read the header, so pixels are decoded here on demand; if decoding
				// fails image stays null, no resize happens and the probed sizes remain.
				if(image == null){
					try {
						image = readImageIO(data, log);
					} catch (Exception e) {
						e.printStackTrace();
					} 
				}
				if (image != null) {
						width = (int)(width / scale);
						height = (int)(height / scale);
						dpiX = (int)(dpiX / scale);
						dpiY = (int)(dpiY / scale);
						Image tmp = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
						BufferedImage dimg = null;
						// JPEG keeps an opaque RGB buffer; every other format is drawn into ARGB
						// so transparency survives, and is then marked png.
						if (formatType != null
								&& ("JPEG".equalsIgnoreCase(formatType) || "JPG".equalsIgnoreCase(formatType)))
							dimg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
						else {
							dimg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
							formatType = "png";
						}

						Graphics2D g2d = dimg.createGraphics();
						g2d.drawImage(tmp, 0, 0, null);
						g2d.dispose();

						image = dimg;
						
						imageWidth = width;
						imageHeight = height;
				}
			}
		}
	}

	/**
	 * Loads bytes from a URL or file path and sends them through the same conversions and pipeline
	 * as the byte constructor. The path must not be null since it is trimmed first, and a blank
	 * path logs a warning and leaves an empty image.
	 */
	public ImageData(String path, EngineConfig engineConfig, String reportKey, Log log) {
		this.config = engineConfig;
		this.reportKey = reportKey;

		realImagePath = "";
		imageWidth = 0;
		imageHeight = 0;
		path = path.trim();

		if (path.equals("")) {
			if (log != null) {
				log.warning(LogObject.Warning_Document_NoImageData.getId());
			}
			return;
		}

		byte[] binary = toBinary(openStreamToPath(path, log));

		binary = checkSVGImage(binary, log);
		binary = checkJP2Image(binary, log);

		setImageData(binary, log);
	}

	/**
	 * Printed width in tenths of a millimetre.
	 */
	public int getXmm() {
		return getMilimetersFromPixels(getImageWidth(), getDPIX());
	}

	public int getYmm() {
		return getMilimetersFromPixels(getImageHeight(), getDPIY());
	}

	/* 픽셀 길이를 0.1 밀리미터 단위 길이로 변환하는 메서드 */
	private int getMilimetersFromPixels(int pixels, int dpi) {
		// 254 tenths of a millimetre per inch, so 960 px at 96 dpi gives 960*254/96 = 2540, that
		// is 254.0 mm; integer division truncates, and a dpi of 0 throws ArithmeticException.
		return pixels * 254 / dpi;
	}
	
	/**
	 * Scales the image down to the configured maximum size.
	 */
	public void resizeImage() {
		// Same scaling as checkImageSize, but taken from the decoded image's own size and applied
		// only when it exceeds the limit. The width and height fields are refreshed from the image
		// either way, and nothing happens without an image or config.
		if(image != null && config != null){
			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();
			
			double scale = 0;
			
			if(config.getEngineBaseProperties().isAlwaysPng()){
				scale = (imageWidth > imageHeight ? imageWidth : imageHeight) / config.getEngineBaseProperties().getAlwaysPngMaxSize();
			}else{
				scale = (imageWidth > imageHeight ? imageWidth : imageHeight) / config.getEngineBaseProperties().getAlwaysJpgMaxSize();
			}
			
			if(scale > 1){
				imageWidth = (int)(imageWidth / scale);
				imageHeight = (int)(imageHeight / scale);
				dpiX = (int)(dpiX / scale);
				dpiY = (int)(dpiY / scale);
				Image tmp = image.getScaledInstance(imageWidth, imageHeight, Image.SCALE_SMOOTH);
				BufferedImage dimg = null;
				
				if (formatType != null && ("JPEG".equalsIgnoreCase(formatType) || "JPG".equalsIgnoreCase(formatType))){
					dimg = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
				}else{
					dimg = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
					formatType = "png";
				}

				Graphics2D g2d = dimg.createGraphics();
				g2d.drawImage(tmp, 0, 0, null);
				g2d.dispose();
				
				image = dimg;
			}
			
			this.imageWidth = imageWidth;
			this.imageHeight = imageHeight;
		}
	}
	
	/**
	 * Replaces EMF data with the image EMFLib extracts from it; when that yields null the warning
	 * is logged and null flows on as missing image data.
	 */
	private byte[] checkEMFImageForCopyPaste(byte[] binary, Log log) {
		if (EMFLib.isEMFFormat(binary)) {
			binary = EMFLib.getImageData(binary);
			
			if (binary == null)
				if (log != null)
					log.warning(LogObject.Warning_Document_NotExpressionEMFImage.getId());
		}
		return binary;
	}

	private byte[] checkJP2Image(byte[] binary, Log log) {
		// Recognises JPEG 2000 by three signature bytes at offsets 20 to 22 and swaps in the
		// converted bytes.
		if (binary != null && binary.length > 22 && binary[20] == 0x6a && binary[21] == 0x70 && binary[22] == 0x32)
			binary = jp2tojpg(binary, log);
		return binary;
	}
	/**
	 * Converts through ImageJP2Reader; when its library is absent the NoClassDefFoundError is
	 * logged and null is returned, so the image is treated as missing.
	 */
	private byte[] jp2tojpg(byte[] data, Log log) {

		byte[] binary = null;

		try {
			binary = ImageJP2Reader.reader(data, log);

		} catch (java.lang.NoClassDefFoundError e1) {
			log.error(" JPG2000 Error  :  Load JPG2000 Library Not Found !!", e1);
		}

		return binary;
	}

	private byte[] checkSVGImage(byte[] binary, Log log) {
		// Any data longer than four bytes whose first byte is 0x3C is treated as SVG markup and
		// transcoded to PNG.
		if (binary != null && binary.length > 4 && binary[0] == 0x3C) {
			binary = svgtopng(binary, log);
		}
		return binary;
	}

	/**
	 * File-based variant that transcodes into svgIma.png, relative to the working directory, and
	 * then reads that file back; any failure returns null.
	 */
	private byte[] svgtopng(String fileName, Log log) {
		byte[] binary = null;

		try {
			TranscoderInput input_svg_image = new TranscoderInput(fileName);
			// Step-2: Define OutputStream to PNG Image and attach to
			// TranscoderOutput
			OutputStream png_ostream = new FileOutputStream("svgIma.png");
			TranscoderOutput output_png_image = new TranscoderOutput(png_ostream);
			// Step-3: Create PNGTranscoder
			PNGTranscoder converter_png = new PNGTranscoder();

			// Step-4: Convert and Write output
			converter_png.transcode(input_svg_image, output_png_image);
			// Step 5- close / flush Output Stream
			png_ostream.flush();
			png_ostream.close();
			binary = toBinary(openStreamToPath("svgIma.png", log));

		} catch (TranscoderException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return binary;
	}

	/**
	 * Transcodes SVG to PNG entirely in memory with Batik. The Throwable branch also catches
	 * Errors, not only Exceptions, and any failure returns null.
	 */
	private byte[] svgtopng(byte[] data, Log log) {
		byte[] binary = null;

		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			TranscoderInput input_svg_image = new TranscoderInput(bais);
			ByteArrayOutputStream png_ostream = new ByteArrayOutputStream(2048);
			TranscoderOutput output_png_image = new TranscoderOutput(png_ostream);
			PNGTranscoder converter_png = new PNGTranscoder();
			converter_png.transcode(input_svg_image, output_png_image);
			binary = png_ostream.toByteArray();
			png_ostream.flush();
			png_ostream.close();
		} catch (Exception e) {
			if (log != null)
				log.warning("svg 이미지 생성에 실패하였습니다.", e);
			else
				e.printStackTrace();
		} catch (Throwable t) {
			if (log != null){
				log.warning("svg 이미지 생성에 실패하였습니다.(Bad Not Xml)", t);
			} else {
				t.printStackTrace();
			}
		}

		return binary;
	}

	/**
	 * 이미지 객체 해제, 명시적으로 호출되어야 함
	 */
	public void deleteMe() {
		// Drops only the in-memory copy; a temp file at realImagePath remains, and getImage will
		// reload it.
		image = null;
	}

	/**
	 * Decodes the bytes straight into image with no conversions, resizing or temp file.
	 */
	public void readFromBinary(byte[] binary, Log log) {
		readToBinary(binary, log);
	}

	/**
	 * Same as readFromBinary, reading the bytes from a URL or file path first.
	 */
	public void readFromPath(String path, Log log) {

		byte[] binary = toBinary(openStreamToPath(path, log));
		readToBinary(binary, log);
	}

	/**
	 * Decodes the whole image and fills size, DPI and format from it. TIFF goes through
	 * ImageTIFReader and only sets image and format; everything else goes through readImageIO,
	 * with getImageInfo supplying DPI. A missing imaging library is logged, and other exceptions
	 * are dropped silently.
	 */
	private void readToBinary(byte[] binary, Log log) {

		if (binary != null) {
			try {
				if (checkTIFFormat(binary)) {
					image = ImageTIFReader.reader(new ByteArrayInputStream(binary));
					formatType = "JPG";
				} else {
					image = readImageIO(binary, log);
					getImageInfo(binary, log);
					imageHeight = image.getHeight();
					imageWidth = image.getWidth();

				}

			} catch (java.lang.NoClassDefFoundError e1) {
				log.warning(LogObject.Warning_Documnet_NotFoundJAIJar.getId(), e1);
			} catch (Exception e2) {
			}
		} else {
			if (log != null) {
				log.warning(LogObject.Warning_Document_NoImageData.getId());
			}
		}

	}

	/**
	 * Decodes JPEG data with Sanselan's JpegReader; errors propagate to the caller.
	 */
	private BufferedImage readCMYKJpeg(byte[] byteImage) throws IOException, ImageReadException {

		BufferedImage img = null;

		final JpegReader cmykReader = new JpegReader();
		img = cmykReader.readImage(byteImage);

		return img;
	}

	/**
	 * GIF data is first patched in place by checkGIFImage, then ImageIO tries it, then the JPEG
	 * reader. ImageIO.read returns null when no reader matches rather than throwing, so both a
	 * null result and an exception lead to the fallback. Returns null with a warning if both fail.
	 */
	private BufferedImage readImageIO(byte[] binary, Log log) {

		BufferedImage image = null;
		
		checkGIFImage(binary, log);

		try {
			image = ImageIO.read(new ByteArrayInputStream(binary));
		} catch (Exception e1) {
			image = null;
		}

		// fall back to the jpeg parser (CMYK, YCC)
		if (image == null) {
			try {
				image = readCMYKJpeg(binary);
			} catch (Exception e) {
				image = null;
			}
		}

		if (image == null) {
			if (log != null) {
				log.warning(LogObject.Warning_Document_NoImageData.getId());
			}
		}

		return image;
	}

	/**
	 * Reads the file at realImagePath, first with ImageIO and then, if that yields null, through
	 * the JPEG reader on the file's bytes.
	 */
	private BufferedImage readImageIO(String imagePath, Log log) {

		BufferedImage image = null;

		FileInputStream imgIS = null;
		try {
			imgIS = new FileInputStream(new File(realImagePath));
			image = ImageIO.read(imgIS);
			// Also closed in finally; a second close on a closed stream has no effect.
			imgIS.close();
		} catch (java.lang.NoClassDefFoundError e1) {
			log.warning(LogObject.Warning_Documnet_NotFoundJAIJar.getId(), e1);
		} catch (Exception e2) {
			image = null;
		} finally {
			if (imgIS != null) {
				try {
					imgIS.close();
				} catch (IOException e) {

				}
			}
		}

		byte[] binary = null;
		if (image == null) {
			InputStream cmykIS = null;
			try {
				cmykIS = openStreamToPath(realImagePath, null);
				binary = toBinary(cmykIS);
				image = readCMYKJpeg(binary);
			} catch (Exception e) {
				image = null;
			} finally {
				if (cmykIS != null) {
					try {
						cmykIS.close();
					} catch (IOException e) {

					}
				}
			}
		}

		if (image == null && log != null) {
			log.warning(LogObject.Warning_Document_NoImageData.getId());
		}

		return image;
	}

	/**
	 * TIFF 파일인지 체크...
	 */
	private boolean checkTIFFormat(byte[] data) {
		// Checks the two byte-order marks TIFF data starts with; needs more than four bytes.
		if (data != null && data.length > 4)
			if ((data[0] == 0x49 && data[1] == 0x49) || (data[0] == 0x4D && data[1] == 0x4D))
				return true;

		return false;
	}

	/**
	 * Resets DPI to 96, then asks each ImageIO reader that claims the data for its standard
	 * metadata, stopping at the first that succeeds. If none does, JFIF tags are read through the
	 * metadata extractor. Any exception in that search is swallowed, leaving whatever DPI was set
	 * so far.
	 */
	private void getImageInfo(byte[] binary, Log log) throws Exception {

		boolean getting = false;

		dpiX = 96;
		dpiY = 96;

		ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(binary));

		try {
			Iterator<ImageReader> imageReaders = ImageIO.getImageReaders(iis);
			while (imageReaders.hasNext()) {
				ImageReader reader = null;
				try {
					reader = imageReaders.next();
					// All readers share one stream, and each reader is disposed after its attempt.
					reader.setInput(iis);
					getting = getInfomation(reader, log);
					if (getting)
						break;
				} catch (IOException e) {
					// this reader cannot read the data, try the next one
				} finally {
					if (reader != null) {
						reader.dispose();
					}
				}
			}

			if (!getting)
				getResolutionByMetadataExtractor(binary, log);

		} catch (Exception e) {
		} finally {
			try {
				iis.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Converts the standard metadata's pixel sizes, given in millimetres per pixel, to DPI, e.g.
	 * 25.4 / 0.35277 gives 72. An axis without exactly one such node keeps 96. Returns false on
	 * any failure so the caller tries the next reader; formatType is taken from the reader.
	 */
	private boolean getInfomation(ImageReader r, Log log) throws IOException {

		float hdpi = 96;
		float vdpi = hdpi;
		double mm2inch = 25.4;

		try {
			Element node = (Element) r.getImageMetadata(0).getAsTree("javax_imageio_1.0");

			NodeList lst = node.getElementsByTagName("HorizontalPixelSize");
			if (lst != null && lst.getLength() == 1) {
				hdpi = (float) (mm2inch / Float.parseFloat(((Element) lst.item(0)).getAttribute("value")));
			}
			lst = node.getElementsByTagName("VerticalPixelSize");
			if (lst != null && lst.getLength() == 1) {
				vdpi = (float) (mm2inch / Float.parseFloat(((Element) lst.item(0)).getAttribute("value")));
			}

			dpiX = Math.round(hdpi);
			dpiY = Math.round(vdpi);

			formatType = r.getFormatName();

			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Falls back to the JFIF directory for resolution and marks the format JPEG. Each value is the
	 * text before the first space in the tag description, parsed as an integer. With no JFIF
	 * directory the loop throws, and getImageInfo swallows the error.
	 */
	private void getResolutionByMetadataExtractor(byte[] binary, Log log) throws ImageProcessingException, IOException {

		BufferedInputStream inputStream = new BufferedInputStream(new ByteArrayInputStream(binary));

		try {
			Metadata metadata = ImageMetadataReader.readMetadata(inputStream);

			formatType = "JPEG";
			Directory directory = metadata.getFirstDirectoryOfType(JfifDirectory.class);

			for (Tag tag : directory.getTags()) {

				if ("X Resolution".equals(tag.getTagName())) {
					String[] s = tag.getDescription().split(" ");
					dpiX = Integer.parseInt(s[0]);
				} else if ("Y Resolution".equals(tag.getTagName())) {
					String[] s = tag.getDescription().split(" ");
					dpiY = Integer.parseInt(s[0]);

				}
			}
			
		} catch (java.lang.ExceptionInInitializerError e) {
			// If the extractor library fails to initialise, the raw bytes are saved as error_img
			// and the image fields are reset to empty.
			inputStream.close();
			writeToFile(binary);

			image = null;
			realImagePath = "";
			imageWidth = 0;
			imageHeight = 0;
			e.printStackTrace();

		} finally {
			inputStream.close();
		}
	}

	/**
	 * Writes bytes to a file named error_img in the report folder, replacing any earlier one.
	 * Needs config, and any failure is printed to standard output.
	 */
	public void writeToFile(byte[] pData) {

		if (pData == null)
			return;

		try {
			if(config != null){
				String folder = null;
				if(config.getEngineBaseProperties().isTempStorage()){
					folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
				}else{
					folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
				}
				
				
				
				if(config.getEngineBaseProperties().isEachReport()){
					folder += File.separator;
				}
				
				File lOutFile = new File(folder + "error_img");
				FileOutputStream lFileOutputStream = new FileOutputStream(lOutFile);
				try {
					lFileOutputStream.write(pData);
				} finally {
					lFileOutputStream.close();
				}
			}

		} catch (Throwable e) {
			e.printStackTrace(System.out);
		}
	}

	private InputStream openStreamToPath(String path, Log log) {

		InputStream is = null;
		try {
			if (path.length() > 8
					&& (path.substring(0, 7).equalsIgnoreCase("http://") || path.substring(0, 8).equalsIgnoreCase("https://"))) {
				path = path.replaceAll(" ", "%20");
				is = HttpConnection.getStream(path, log);
			} else {
				is = new FileInputStream(path);
			}
		} catch (Exception e) {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e2) {
				} finally {
					is = null;
				}
			}
			if (log != null)
				log.warning(LogObject.Warning_Document_NoImageData.getId(), e);
		}

		return is;
	}
	
	/**
	 * Reads the stream to the end and always closes it; a null stream or a read failure gives
	 * null.
	 */
	private byte[] toBinary(InputStream is) {

		byte[] data = null;

		if (is != null) {
			try {
				data = ByteLib.getByteArray(is);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		return data;
	}
	
	/**
	 * Tenths of a millimetre per inch, the same factor getMilimetersFromPixels uses.
	 */
	private static final int INCH_TO_MM = 254;

	@SuppressWarnings("unused")
	private BufferedImage resizeImage(BufferedImage image, int areaWidth, int areaHeight) {
		float scaleX = (float) areaWidth / image.getWidth();
		float scaleY = (float) areaHeight / image.getHeight();
		float scale = Math.min(scaleX, scaleY);

		int w = Math.round(image.getWidth() * scale);
		int h = Math.round(image.getHeight() * scale);
		int type = image.getTransparency() == Transparency.OPAQUE ? BufferedImage.TYPE_INT_RGB
				: BufferedImage.TYPE_INT_ARGB;

		boolean scaleDown = scale < 1;

		if (scaleDown) {
			// multi-pass bilinear div 2
			int currentW = image.getWidth();
			int currentH = image.getHeight();
			BufferedImage resized = image;
			while (currentW > w || currentH > h) {
				// Math.max keeps each pass from going below the target, so the last pass lands
				// exactly on w by h.
				currentW = Math.max(w, currentW / 2);
				currentH = Math.max(h, currentH / 2);

				BufferedImage temp = new BufferedImage(currentW, currentH, type);
				Graphics2D g2 = temp.createGraphics();
				g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				g2.drawImage(resized, 0, 0, currentW, currentH, null);
				g2.dispose();
				resized = temp;
			}
			return resized;
		} else {

			Object hint = scale > 2 ? RenderingHints.VALUE_INTERPOLATION_BICUBIC
					: RenderingHints.VALUE_INTERPOLATION_BILINEAR;

			BufferedImage resized = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2 = resized.createGraphics();
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
			g2.drawImage(image, 0, 0, w, h, null);
			g2.dispose();
			return resized;
		}
	}

	/** Holds a ready image (a signature drawn in the viewer); its size becomes the image size. */
	public void setImage(BufferedImage image) {
		this.image = image;
		// The image must not be null, since its size is read here.
		this.imageWidth = image.getWidth();
		this.imageHeight = image.getHeight();
		// An existing format is kept; only a missing one defaults to png.
		if (this.formatType == null)
			this.formatType = "png";
	}

	/**
	 * Returns the cached image, or reads the temp file once and caches the result; an empty
	 * realImagePath means there is nothing to load, giving null.
	 */
	public BufferedImage getImage() {
		
		if(image != null){
			return image;
		}else if(!"".equals(realImagePath)){
			image = readImageIO(realImagePath, null);
			return image;
		}
		return null;
	}
	
	/**
	 * 최초 이미지 찾을때 사용
	 * 이미지 임시 파일을 생성하기 때문에 getImage를 사용 할시 임시 파일에서 읽어오게 된다
	 * 그렇기 때문에 서비스 속도가 느려짐으로
	 * 최초 이미지를 생성하기 위해서 사용함
	 */
	public BufferedImage getFindImage(){
		// Returns the in-memory image only while no file exists at realImagePath, so callers get
		// null once the image has been stored.
		File tempImage = new File(realImagePath);
		if(image != null && !tempImage.isFile()){
			return image;
		}else{
			return null;
		}
	}

	/**
	 * True if pixels are in memory or a non-empty file exists at realImagePath; an empty file
	 * counts as no image.
	 */
	public boolean getIsImage() {
		
		if(image != null){
			return true;
		}else {
			File file = new File(realImagePath);
			if(file.exists()) {
				if(file.length() == 0) {
					return false;
				}
				return true;
			}else {
				return false;				
			}
		}
	}
	/**
	 * Decodes the new bytes, updates the size, rewrites the file at realImagePath as PNG and drops
	 * the in-memory copy. Data no ImageIO reader accepts throws IOException, which is printed and
	 * leaves image null with the old sizes.
	 */
	public void upDateImage(byte[] data) {
		if (data != null) {
			try {
				InputStream imageInput = new ByteArrayInputStream(data);			
				image = javax.imageio.ImageIO.read(imageInput);
				imageInput.close();				
				if (image == null)
					throw new IOException("Unsupported image data");
				imageWidth = image.getWidth();
				imageHeight = image.getHeight();			
				formatType = "png";
				javax.imageio.ImageIO.write(image, "png", new File(realImagePath));				
				image = null;				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public int getDPIX() {
		return dpiX;
	}

	public int getDPIY() {
		return dpiY;
	}

	public void setDpiX(int dpiX) {
		this.dpiX = dpiX;
	}

	public void setDpiY(int dpiY) {
		this.dpiY = dpiY;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFormatType() {
		return formatType;
	}

	public void setFormatType(String formatType) {
		this.formatType = formatType;
	}

	public String getRealImagePath() {
		return realImagePath;
	}

	public void setRealImagePath(String realImagePath) {
		this.realImagePath = realImagePath;
	}

	/**
	 * @return field 데이터인지 여부
	 */
	public boolean isFieldData() {
		return isFieldData;
	}

	/**
	 * field 데이터인지 여부 설정
	 * @param isFieldData
	 */
	public void setFieldData(boolean isFieldData) {
		this.isFieldData = isFieldData;
	}
	

	/**
	 * Decoded pixels, or null when they live only in the stored file or none exist.
	 */
	private BufferedImage image = null;

	private int imageWidth;
	private int imageHeight;

	private String formatType;
	/**
	 * Path of the stored file; "" means there is none.
	 */
	private String realImagePath;

	private boolean isFieldData;

	/**
	 * Patches GIF data in place before ImageIO reads it. For data over 256 bytes that starts with
	 * GIF, it walks the header, colour table and extension blocks. If an image block follows, it
	 * walks that block's data sub-blocks and ends the stream early where one runs past the array
	 * end.
	 */
	protected void checkGIFImage(byte[] data, Log log) {
		int fp = 0;

		if (data != null && data.length > 256) {

			byte sign1 = data[fp++];
			byte sign2 = data[fp++];
			byte sign3 = data[fp++];

			if ((char) sign1 == 'G' && (char) sign2 == 'I' && (char) sign3 == 'F') {
				fp = readGIFHeader(data, fp);
				if (fp < data.length && data[fp] == 0x2C)
					fp = readGIFImageBlock(data, fp);
			}

		}

	}

	/**
	 * Starts after the three signature bytes and skips version, screen size, packed field,
	 * background index and aspect ratio. The global table holds 2^(n+1) entries of three bytes
	 * each, e.g. low bits 7 give 256 colours, which is 768 bytes.
	 */
	protected int readGIFHeader(byte[] data, int fp) {
		byte ver1 = data[fp++];
		byte ver2 = data[fp++];
		byte ver3 = data[fp++];

		fp += 2; // width

		fp += 2; // height

		byte PF = data[fp++];// packet field
		boolean golbalColorTableFlag = false;
		if ((PF & 0x80) != 0)
			golbalColorTableFlag = true; // high bit

		byte sizeofGlobalColorTable = (byte) (PF & 7);
		/*
		 * 000 - 2 001 - 4 010 - 8 011 - 16 100 - 32 101 - 64 110 - 128 111 -
		 * 256
		 */
		byte backgroundColorIndex = data[fp++];
		byte pixelAspectRatio = data[fp++];

		if (golbalColorTableFlag) {
			int colorCount = (int) Math.pow(2, sizeofGlobalColorTable + 1);
			fp = readColorTable(data, fp, colorCount);
		}

		// skip extension blocks (graphics control, application, comment ...)
		while (fp + 1 < data.length && data[fp] == 0x21) {
			fp += 2; // introducer and label
			while (fp < data.length && data[fp] != 0)
				fp += (data[fp] & 0xFF) + 1;
			fp++; // block terminator
		}

		return fp;
	}

	protected int readGIFImageBlock(byte[] data, int fp) {

		byte LZWCode = data[fp++];
		// The byte read above is the separator checkGIFImage matched; position and size follow as
		// four two-byte fields.
		fp += 2; // left
		fp += 2; // top
		fp += 2; // width
		fp += 2; // height

		byte PF = data[fp++];// packet field
		boolean localColorTableFlag = false;
		if ((PF & 0x80) != 0)
			localColorTableFlag = true; // high bit

		byte sizeofLocalColorTable = (byte) (PF & 0x0F);
		/*
		 * 000 - 2 001 - 4 010 - 8 011 - 16 100 - 32 101 - 64 110 - 128 111 -
		 * 256
		 */

		if (localColorTableFlag) {
			int colorCount = (int) Math.pow(2, sizeofLocalColorTable + 1);
			fp = readColorTable(data, fp, colorCount);
		}

		byte LZWMinimumCodeSize = data[fp++];

		int size = 0;
		// Walks the data sub-blocks by their length bytes until a zero length.
		for (; fp < data.length; fp += size) {
			size = data[fp++] & 0x00FF;
			if (size == 0) {
				break;
			} else if (fp + size > data.length) {
				// truncated data: end the block and write a trailer
				size = data.length - fp - 2;
				// When a sub-block claims more bytes than remain, its length byte becomes 0 and
				// the next byte the trailer 0x3b, rewriting the caller's array so the reader sees
				// a terminated image.
				data[fp - 1] = 0;
				data[fp] = 0x3b;
				break;

			}
		}

		byte trailer = data[fp++]; // 3b
		return fp;

	}

	/**
	 * Little-endian 16-bit value, e.g. bytes 0x2C, 0x01 give 1*256 + 44 = 300.
	 */
	protected int readByte2Int(byte[] data, int fp) {
		int s1 = (data[fp++] & 0x00FF);
		int s2 = (data[fp++] & 0x00FF);
		return (s2 << 8) + s1;
	}

	/**
	 * Skips a colour table of size entries at three bytes each.
	 */
	protected int readColorTable(byte[] data, int fp, int size) {
		fp += size * 3;
		return fp;
	}
}
