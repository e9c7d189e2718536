/*
 * Turns a PDF or multi-page TIFF, named by a local path or a URL, into a list of page images with
 * one ImageData per page. createImageData opens the source through createInputStream, peeks at its
 * first four bytes to choose the format, then reopens it and hands the stream to
 * createImageDataPDF or createImageDataTIFF. Each page is either written as a JPEG under
 * tempFolderPath or, when that is null, kept in memory as a BufferedImage. Failures are logged
 * rather than thrown, so callers get an empty or partial list instead of an exception.
 * createImageData_temp covers the PDF path alone and loads straight from a file or URL.
 */
package com.welnonor.clipreport.document.util;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.HttpConnection;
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
import javax.media.jai.OpImage;
import javax.media.jai.PlanarImage;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFtoImageData {

	/**
	 * Returns an open stream on a URL or a local file, or null when the local file cannot be
	 * opened; the caller must close it.
	 */
	public static InputStream createInputStream(String filePath, Log log){
		InputStream is = null;
		if(HttpConnection.isUrl(filePath)){
			is = HttpConnection.getStream(filePath, log);
		}else{
			try{
				is = new FileInputStream(new File(filePath));	
			}catch(FileNotFoundException e){
				if(log != null)
					log.debug("PDF file Not Found - " + filePath, e);
			}catch(Exception e){
				if(log != null)
					log.debug("PDF file read error - " + filePath, e);
			}
		}
		
		return is;
	}
	
	/**
	 * Never returns null: when there is no stream or the header is unknown, the result is an empty
	 * list.
	 */
	public static ArrayList<ImageData> createImageData(String filePath, String tempFolderPath, int DPI, Log log){
		ArrayList<ImageData> imageDataList = null;
		
		InputStream inputStream = createInputStream(filePath, log);
		if(inputStream != null){
			
			byte[] header = new byte[4];
			
			
			try {
				// A source shorter than four bytes leaves the rest of header at zero, which
				// matches neither signature, so it ends in the unknown-type branch.
				inputStream.read(header, 0, 4);
				// Peeking consumes bytes and a URL stream cannot be rewound, so the stream is
				// closed here and reopened below for the decoder.
				inputStream.close();
				inputStream = null;
				
			} catch (IOException e) {
				log.debug("PDF file close error - " + filePath, e);
			}			
			
			// TIFF starts with "II" or "MM", PDF with "%PDF"
			if( (header[0] == 0x49 && header[1] == 0x49) || (header[0] == 0x4D && header[1] == 0x4D) ){
				inputStream = createInputStream(filePath, log);
				imageDataList = createImageDataTIFF(inputStream, tempFolderPath, DPI, log);
			}else if(header[0] == 0x25 && header[1] == 0x50 && header[2] == 0x44 && header[3] == 0x46){
				inputStream = createInputStream(filePath, log);
				imageDataList =  createImageDataPDF(inputStream, tempFolderPath, DPI, log);
				
			}else{
				if(log != null)
					log.debug("Unknown filetype : " + filePath);
			
			}
			
			// Closes the reopened stream once decoding is done; on the unknown-type branch it is
			// already null.
			if(inputStream != null){				
				try {
					inputStream.close();
					inputStream = null;
				} catch (IOException e) {
					log.debug("PDF file close2 error - " + filePath, e);
				}
			}			
		}
		
		if(imageDataList == null)
			imageDataList =  new ArrayList<ImageData>();
		
		
		return imageDataList;		
	}
	
	/**
	 * Renders the pages in order; an exception ends the loop, and the pages rendered before it are
	 * still returned.
	 */
	public static ArrayList<ImageData> createImageDataPDF(InputStream is, String tempFolderPath, int DPI, Log log){
		ArrayList<ImageData> pdfImageDataList =  new ArrayList<ImageData>(); 
		
		ImageData imageData = null;
		PDDocument document = null;
		try {
			try {
				document = PDDocument.load(is);
				PDFRenderer pdfRenderer = new PDFRenderer(document);
				int numImages = document.getNumberOfPages();
				BufferedImage bufferImg = null;
				String outputFilePath = "";
				for(int index=0; index<numImages; index++){
					// Pixel size scales with DPI against the PDF unit of 72 per inch, so an A4
					// page of 595 by 842 units at 150 DPI gives about 1240 by 1754 pixels.
					bufferImg = pdfRenderer.renderImageWithDPI(index, DPI, ImageType.RGB);

					int bufferImgWidth = bufferImg.getWidth();
					int bufferImgHeight = bufferImg.getHeight();
					
					// A random UUID with its four dashes removed gives a 32-character hex name;
					// the file gets no extension even though its content is JPEG.
					String imageOuputFileName = UUID.randomUUID().toString().replace("-", "");
					
					if(tempFolderPath != null){
						// No separator is inserted, so tempFolderPath must already end with one
						// for the file to land inside that folder.
						outputFilePath = tempFolderPath + imageOuputFileName;
						ImageIO.write(bufferImg, "jpg", new File(outputFilePath));
						imageData  = new ImageData(imageOuputFileName, outputFilePath, bufferImgWidth, bufferImgHeight, DPI);
						pdfImageDataList.add(imageData);
						// In file mode only the path is kept, so the rendered page can be
						// collected before the next one is rendered.
						imageData = null;
						bufferImg = null;
					}else{
						imageData = new ImageData(bufferImg, bufferImgWidth, bufferImgHeight, DPI);
						pdfImageDataList.add(imageData);
					}
					
				}		
			} catch (InvalidPasswordException e) {
				if(log != null)
					log.error("pdf load InvalidPassword!!", e);
				else
					e.printStackTrace();
				
			
			} catch (IOException e) {
				if(log != null)
					log.error("pdf load I/O Error!!", e);
				else
					e.printStackTrace();
			
			} catch (Exception e) {
				if(log != null)
					log.error("pdf load Error!!", e);
				else
					e.printStackTrace();
				
			}finally{
				
				// Runs on success and on failure alike, so the document's resources are released
				// either way.
				if(document != null){
					try {
						document.close();
					} catch (IOException e) {
						log.error("pdf document close I/O Error!!", e);
					}
				}
			}			
		} catch (NoClassDefFoundError e) {
			// Reached when the PDFBox classes are missing at run time, which shows up as an Error
			// rather than an Exception.
			log.error("Not Found PDFBOX Lib!!", e);
		} catch (Exception e) {
			if(log != null)
				log.error("createImageDataPDF Error!!", e);
			else
				e.printStackTrace();
		}
		
		return pdfImageDataList;
	}
	
	/**
	 * Decodes each TIFF page with JAI; DPI is only recorded in ImageData, because pages decode at
	 * their stored pixel size.
	 */
	public static ArrayList<ImageData> createImageDataTIFF(InputStream is, String tempFolderPath, int DPI, Log log){
		
		
		ArrayList<ImageData> pdfImageDataList =  new ArrayList<ImageData>(); 
		
		try {
			ImageDecoder decoder = null;
			decoder = ImageCodec.createImageDecoder("tiff",is,null);
			int pages = decoder.getNumPages();
			ImageData imageData = null;
			String outputFilePath = "";
			PlanarImage planaarImage;
			BufferedImage bufferImg;
			
			for(int index=0; index<pages; index++){				
				// NullOpImage wraps the decoded page as a PlanarImage, so that getAsBufferedImage
				// can copy it into a BufferedImage for ImageIO and ImageData.
				planaarImage = new NullOpImage(decoder.decodeAsRenderedImage(index), null, null, OpImage.OP_IO_BOUND);
				bufferImg =  planaarImage.getAsBufferedImage();
				
				int bufferImgWidth = bufferImg.getWidth();
				int bufferImgHeight = bufferImg.getHeight();
				
				String imageOuputFileName = UUID.randomUUID().toString().replace("-", "");
				
				if(tempFolderPath != null){
					
					outputFilePath = tempFolderPath + imageOuputFileName;
					ImageIO.write(bufferImg, "jpg", new File(outputFilePath));
					imageData  = new ImageData(imageOuputFileName, outputFilePath, bufferImgWidth, bufferImgHeight, DPI);
					pdfImageDataList.add(imageData);
				}else{
					imageData = new ImageData(bufferImg, bufferImgWidth, bufferImgHeight, DPI);
					pdfImageDataList.add(imageData);
				}				
				bufferImg = null;				
			}		
		} catch (IOException e) {
			// Only IOException is caught here, so other runtime failures from the decoder reach
			// the caller.
			if(log != null)
				log.error("tiff decode I/O Error!!", e);
			else
				e.printStackTrace();
		}			
		return pdfImageDataList;
		
		
		
	}
	
	
	/**
	 * Renders the same way as createImageDataPDF but opens the source itself: a URL is read
	 * through a stream that is closed right after loading, and a local path is loaded directly as
	 * a File.
	 */
	public static ArrayList<ImageData> createImageData_temp(String pdfFilePath, String tempFolderPath, int DPI, Log log){
		
		ArrayList<ImageData> pdfImageDataList =  new ArrayList<ImageData>(); 
		
		ImageData imageData = null;
		PDDocument document = null;
		try {
			try{
				if(HttpConnection.isUrl(pdfFilePath)){				
					try(InputStream urlStream = HttpConnection.getStream(pdfFilePath, log)){
						document = PDDocument.load(urlStream);
					}
				}else{
					document = PDDocument.load(new File(pdfFilePath));
				}					
				PDFRenderer pdfRenderer = new PDFRenderer(document);
				int numImages = document.getNumberOfPages();
				BufferedImage bufferImg = null;
				String outputFilePath = "";
				for(int index=0; index<numImages; index++){
					bufferImg = pdfRenderer.renderImageWithDPI(index, DPI, ImageType.RGB);
	
					int bufferImgWidth = bufferImg.getWidth();
					int bufferImgHeight = bufferImg.getHeight();
					
					String imageOuputFileName = UUID.randomUUID().toString().replace("-", "");
					
					if(tempFolderPath != null){
						
						outputFilePath = tempFolderPath + imageOuputFileName;
						ImageIO.write(bufferImg, "jpg", new File(outputFilePath));
						imageData  = new ImageData(imageOuputFileName, outputFilePath, bufferImgWidth, bufferImgHeight, DPI);
						pdfImageDataList.add(imageData);
					}else{
						imageData = new ImageData(bufferImg, bufferImgWidth, bufferImgHeight, DPI);
						pdfImageDataList.add(imageData);
					}				
					// Dropping the reference lets a page written to disk be collected before the
					// next render; in memory mode the ImageData still holds it.
					bufferImg = null;				
				}		
			} catch (InvalidPasswordException e) {
				if(log != null)
					log.error("pdf load InvalidPassword!!", e);
				else
					e.printStackTrace();
				
			
			} catch (IOException e) {
				if(log != null)
					log.error("pdf load I/O Error!!", e);
				else
					e.printStackTrace();
			
			}finally{
				
				if(document != null){
					try {
						document.close();
					} catch (IOException e) {
						if(log != null)
							log.error("pdf document close I/O Error!!", e);
						else
							e.printStackTrace();
					}
				}
			}			
		} catch (NoClassDefFoundError e) {
			if(log != null)
				log.error("Not Found PDFBOX Lib!!", e);
			else
				e.printStackTrace();
		}
		
		
		
		return pdfImageDataList;
	}
	
	
}
