/*
 * Turns a PDF or multi-page TIFF, read from a local path or a URL, into a list of ImageData with
 * one entry per page. createImageData opens the source through createInputStream and peeks at its
 * first four bytes to pick the format. It then reopens the source and hands the fresh stream to
 * createImageDataTIFF or createImageDataPDF. Each page becomes a BufferedImage, which is either
 * written as a JPEG under a random hex name in the temp folder or kept in memory, depending on
 * whether a temp folder is given. I/O and password errors are logged, or printed when no Log is
 * supplied, and the pages gathered so far are returned.
 */
package com.welnonor.clipreport.document.util;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.HttpConnection;
import com.welnonor.server.common.utils.CommonUtils;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageDecoder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.media.jai.NullOpImage;
import javax.media.jai.PlanarImage;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFtoImageData {

	/**
	 * Returns an HTTP stream when HttpConnection recognises the path as a URL and a file stream
	 * otherwise. A missing local file yields null, which createImageData turns into an empty list.
	 */
	public static InputStream createInputStream(String filePath, Log log) {
		InputStream is = null;

		if (HttpConnection.isUrl(filePath)) {
			is = HttpConnection.getStream(filePath, log);
		} else {
			try {
				is = new FileInputStream(new File(filePath));
			} catch (FileNotFoundException e) {

			}
		}

		return is;
	}

	/**
	 * The source is opened twice: once to sniff the signature, after which that stream is closed,
	 * and again so the decoder starts at byte 0. An unopenable or unrecognised source gives an
	 * empty list, never null.
	 */
	public static ArrayList<ImageData> createImageData(String filePath, String tempFolderPath, int DPI, Log log) {
		InputStream is = createInputStream(filePath, log);
		if (is != null) {
			// Slots that the read does not fill stay 0, so an empty source or a failed read
			// matches neither signature.
			byte[] data = new byte[4];
			try {
				// read the file signature (TIFF: II / MM, PDF: %PDF)
				is.read(data, 0, 4);
				is.close();
				is = null;
			} catch (IOException e) {

			}

			// Only the first two bytes are compared for TIFF, which covers both byte orders; the
			// PDF test needs all four.
			if (data[0] == 73 && data[1] == 73 || data[0] == 77 && data[1] == 77) {
				is = createInputStream(filePath, log);
				try {
					// The finally closes the reopened stream after decoding, even when decoding
					// throws.
					return createImageDataTIFF(is, tempFolderPath, DPI, log);
				} finally {
					CommonUtils.closeObj(is);
				}
			} else if (data[0] == 0x25 && data[1] == 0x50 && data[2] == 0x44 && data[3] == 0x46) {
				is = createInputStream(filePath, log);
				return createImageDataPDF(is, tempFolderPath, DPI, log);
			} else {
				// is is already null after a successful close above, so this close runs only when
				// reading or closing the signature stream threw.
				if (is != null) {
					try {
						is.close();
						is = null;
					} catch (IOException e) {
					}
				}
			}
		}

		return new ArrayList<ImageData>();
	}

	/**
	 * Loads the whole document with PDFBox and renders each page in order at the requested DPI as
	 * RGB, so list order matches page order. A wrong password, an I/O error or a missing PDFBox
	 * library ends the work, and the pages gathered so far are returned.
	 */
	public static ArrayList<ImageData> createImageDataPDF(InputStream is, String tempFolderPath, int DPI, Log log) {
		ArrayList<ImageData> pdfImageDataList = new ArrayList<ImageData>();
		// The outer try catches NoClassDefFoundError, so a deployment without PDFBox logs the
		// problem and returns the list instead of failing the caller.
		try {
			PDDocument document = null;
			BufferedImage bim = null;
			try {
				document = PDDocument.load(is);
				PDFRenderer pdfRenderer = new PDFRenderer(document);

				int numImages = document.getNumberOfPages();
				String path = "";
				ImageData imageData = null;
				String fileId = "";
				String fileName = "";
				int imageWidth = 0;
				int imageHeight = 0;
				for (int page = 0; page < numImages; ++page) {
					// PDFBox scales by DPI/72. For example, a 612x792 pt page at DPI 150 renders
					// to 1275x1650 pixels.
					bim = pdfRenderer.renderImageWithDPI(page, DPI, ImageType.RGB);
					imageWidth = bim.getWidth();
					imageHeight = bim.getHeight();
					// A random UUID with its dashes removed gives a 32-character hex id. It serves
					// both as the ImageData id and as the file name, so each page gets its own
					// file.
					fileId = UUID.randomUUID().toString().replace("-", "");
					fileName = fileId;

					if (tempFolderPath != null) {
						// The folder path is concatenated directly, so it must already end with a
						// separator. No extension is added, even though the content is JPEG.
						path = tempFolderPath + fileName;
						ImageIO.write(bim, "jpg", new File(path));

						imageData = new ImageData(fileId, path, imageWidth, imageHeight, DPI);
						pdfImageDataList.add(imageData);
					} else {
						// With no temp folder, the rendered image itself is stored in the
						// ImageData, so memory grows with page count and DPI.
						imageData = new ImageData(bim, imageWidth, imageHeight, DPI);
						pdfImageDataList.add(imageData);
					}
				}
				bim = null;
			} catch (InvalidPasswordException e) {
				if (log != null) {
					log.error("pdf load InvalidPassword!!", e);
				} else {
					e.printStackTrace();
				}
			} catch (IOException e) {
				if (log != null) {
					log.error("pdf load I/O Error!!", e);
				} else {
					e.printStackTrace();
				}
			} finally {
				// Closing in finally releases the document even when rendering fails; an error on
				// close is only logged.
				if (document != null) {
					try {
						document.close();
					} catch (IOException e) {
						if (log != null) {
							log.error("pdf document close I/O Error!!", e);
						} else {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (NoClassDefFoundError e) {
			if (log != null) {
				log.error("Not Found PDFBOX Lib!!", e);
			} else {
				e.printStackTrace();
			}
		}
		return pdfImageDataList;
	}

	/**
	 * Decodes a TIFF through the JAI codec, which reports the page count, and stores each page
	 * exactly as PDF pages are stored. Here DPI plays no part in decoding; it is only recorded in
	 * each ImageData.
	 */
	public static ArrayList<ImageData> createImageDataTIFF(InputStream is, String tempFolderPath, int DPI, Log log) {
		ArrayList<ImageData> pdfImageDataList = new ArrayList<ImageData>();

		try {
			ImageDecoder decoder = null;
			PlanarImage op;

			decoder = ImageCodec.createImageDecoder("tiff", is, null);

			int pageCount = decoder.getNumPages();
			BufferedImage image;

			String path = "";
			ImageData imageData = null;
			String fileId = "";
			String fileName = "";
			int imageWidth = 0;
			int imageHeight = 0;
			for (int index = 0; index < pageCount; index++) {
				// Wrapping the decoded page in a NullOpImage gives a PlanarImage, whose
				// getAsBufferedImage supplies the BufferedImage that ImageIO and ImageData take.
				op = new NullOpImage(decoder.decodeAsRenderedImage(index), null, null, 2);
				image = op.getAsBufferedImage();
				imageWidth = image.getWidth();
				imageHeight = image.getHeight();
				fileId = UUID.randomUUID().toString().replace("-", "");
				fileName = fileId;
				if (tempFolderPath != null) {
					path = tempFolderPath + fileName;
					ImageIO.write(image, "jpg", new File(path));

					imageData = new ImageData(fileId, path, imageWidth, imageHeight, DPI);
					pdfImageDataList.add(imageData);
				} else {
					imageData = new ImageData(image, imageWidth, imageHeight, DPI);
					pdfImageDataList.add(imageData);
				}

				image = null;
			}
		} catch (IOException e) {
			if (log != null) {
				log.error("tiff decode I/O Error!!", e);
			} else {
				e.printStackTrace();
			}
		}
		return pdfImageDataList;
	}

	/**
	 * Renders pages the same way as createImageDataPDF, but PDFBox loads the document itself from
	 * a File or an HTTP stream. There is no signature check, so only PDF input is handled.
	 */
	public static ArrayList<ImageData> createImageData_temp(String pdfFilePath, String tempFolderPath, int DPI, Log log) {
		ArrayList<ImageData> pdfImageDataList = new ArrayList<ImageData>();
		try {
			PDDocument document = null;
			BufferedImage bim = null;
			try {
				if (HttpConnection.isUrl(pdfFilePath)) {
					document = PDDocument.load(HttpConnection.getStream(pdfFilePath, log));
				} else {
					document = PDDocument.load(new File(pdfFilePath));
				}
				PDFRenderer pdfRenderer = new PDFRenderer(document);

				int numImages = document.getNumberOfPages();
				String path = "";
				ImageData imageData = null;
				String fileId = "";
				String fileName = "";
				int imageWidth = 0;
				int imageHeight = 0;
				for (int page = 0; page < numImages; ++page) {
					bim = pdfRenderer.renderImageWithDPI(page, DPI, ImageType.RGB);
					imageWidth = bim.getWidth();
					imageHeight = bim.getHeight();
					fileId = UUID.randomUUID().toString().replace("-", "");
					fileName = fileId;

					if (tempFolderPath != null) {
						path = tempFolderPath + fileName;
						ImageIO.write(bim, "jpg", new File(path));

						imageData = new ImageData(fileId, path, imageWidth, imageHeight, DPI);
						pdfImageDataList.add(imageData);
					} else {
						imageData = new ImageData(bim, imageWidth, imageHeight, DPI);
						pdfImageDataList.add(imageData);
					}
				}
				bim = null;
			} catch (InvalidPasswordException e) {
				if (log != null) {
					log.error("pdf load InvalidPassword!!", e);
				} else {
					e.printStackTrace();
				}
			} catch (IOException e) {
				if (log != null) {
					log.error("pdf load I/O Error!!", e);
				} else {
					e.printStackTrace();
				}
			} finally {
				if (document != null) {
					try {
						document.close();
					} catch (IOException e) {
						if (log != null) {
							log.error("pdf document close I/O Error!!", e);
						} else {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (NoClassDefFoundError e) {
			if (log != null) {
				log.error("Not Found PDFBOX Lib!!", e);
			} else {
				e.printStackTrace();
			}
		}
		return pdfImageDataList;
	}
}
