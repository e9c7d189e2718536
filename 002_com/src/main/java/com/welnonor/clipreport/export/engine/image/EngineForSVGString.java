/*
 * Renders a single document page as SVG through the inherited image engine and delivers the markup
 * either into an in-memory StringBuffer or to a caller's OutputStream. export runs the inherited
 * startDocument, exportPage and endDocument sequence. For each page, startPage builds a fresh SVG
 * canvas sized and offset by the page style, and endPage clears per-page SVG state before the base
 * class finishes the page. In print mode it also draws verification QR codes. These split a
 * URL-tagged page value into numbered chunks, copy report files into a barcode folder and store a
 * SHA-256 hash of the value for each page.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.option.SVGOption;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EngineForSVGString extends EngineForImage {
	private SVGOption option;
	/**
	 * Receives the SVG markup in saveImage whenever outputSvg is null; getSVG returns this buffer.
	 */
	private StringBuffer strSvg;
	/**
	 * When non-null, saveImage writes the SVG to this stream instead of to strSvg.
	 */
	private OutputStream outputSvg;
	/**
	 * Copied onto the SVG graphics at each startPage, so setExePrint must be called before export
	 * to affect the output.
	 */
	private boolean isExePrint;
	/**
	 * Gates exportVerifyBarcode: verification barcodes are drawn only when this is true.
	 */
	private boolean isPrint; 
	
	/**
	 * A true isPrint selects the Print visibility mode and false selects View; the same DPI is
	 * used for both axes.
	 */
	public EngineForSVGString(int dpi, boolean isPrint){
		if(isPrint){
			setVisibleOptionType(VisibleOptionType.Print);
		}else{
			setVisibleOptionType(VisibleOptionType.View);				
		}
		
		option = new SVGOption();
		strSvg = new StringBuffer();
		option.setDpiX(dpi);
		option.setDpiY(dpi);	
		outputSvg = null;
		isExePrint = false;
		
		this.isPrint = isPrint; 
	}
	
	public EngineForSVGString(int dpi){

		setVisibleOptionType(VisibleOptionType.View);			
		
		option = new SVGOption();
		strSvg = new StringBuffer();
		option.setDpiX(dpi);
		option.setDpiY(dpi);	
		outputSvg = null;
		isExePrint = false;
		isPrint = false; 
	}
		
	/**
	 * The DPI is not set here, so it stays at whatever SVGOption starts with; output goes to the
	 * given stream.
	 */
	public EngineForSVGString(OutputStream outputSvg){

		setVisibleOptionType(VisibleOptionType.View);			
		
		option = new SVGOption();
		strSvg = new StringBuffer();
		this.outputSvg = outputSvg;
		isExePrint = false;
		isPrint = false;

	}
	
	/**
	 * Print mode at 96 DPI with verification barcodes enabled.
	 */
	public EngineForSVGString(){
		
		
		setVisibleOptionType(VisibleOptionType.Print);	
		
		option = new SVGOption();
		strSvg = new StringBuffer();
		option.setDpiX(96);
		option.setDpiY(96);
		outputSvg = null;
		isExePrint = false;
		isPrint = true;		
	}
	
	public SVGOption getOption() {
		return option;
	}

	public void setOption(SVGOption option) {
		this.option = option;
	}	
		
	/**
	 * Creates a new SVG canvas per page from the page style's default size, the option DPI and the
	 * rotation flag. It then shifts drawing by the left and top margins so control coordinates
	 * stay margin-relative.
	 */
	@Override
	protected void startPage() {
		StylePage stylePage = getPageStyle(getCurrentPage().getPageStyleKey());
		getImagePainter().createNewSVG(stylePage.getDefaultSize(), getImageDPI(), isImageRotate90(), config);
		getImagePainter().getPainter().setOffset(stylePage.getLeftMargin(), stylePage.getTopMargin());
		getImagePainter().getPainter().getTextPainter2().setStyleManager(getStyleManager());
		
		getSvgGraphics().setExePrint(isExePrint);
	}

	@Override
	protected void endPage() {
		// Clears the per-page map list on the SVG graphics before the memo and doodle layers and
		// the base class's end-of-page work.
		getSvgGraphics().resetMapList();
		
		if(option.isMemoExport()){
			drawMemoExport();
		}		
		
		if(option.isDoodlePen()){
			drawDoodlePen();
		}		
		
		// Called last so the memo and doodle drawings are already on the canvas when the base
		// class ends the page.
		super.endPage();	
	}	
	
	
	@Override
	protected Size getImageDPI() {
		Size dpi = new Size(option.getDpiX(), option.getDpiY());
		return dpi;
	}

	@Override
	protected boolean isImageRotate90() {
		return option.isRotate90();
	}

	@Override
	protected int getImageType() {
		return 5;
	}

	/**
	 * Writes the finished SVG to the stream if one was given, otherwise into strSvg.
	 */
	@Override
	protected void saveImage() {
		if(outputSvg == null){
			getImagePainter().saveSVGString(strSvg);
		}else {
			getImagePainter().saveSVGString(outputSvg);
		}
		
	}

	/**
	 * Returns false because export renders exactly one page per call.
	 */
	@Override
	protected boolean isMultiPage() {
		return false;
	}	
	
	@Override
	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo) {
		if(webLinkInfo.getType() == LinkType.Web){
		}
	}
	
	/**
	 * Walks the children from last to first, descends into the first g element found and recurses,
	 * so it returns the deepest last g. For example, top > g1, g2 > g3 returns g3. A g with no g
	 * children is returned itself, and null is returned when top has no g child.
	 */
	protected Element findLastGroup(Element top){
		 Element findItem  = null;
		 int count = top.getChildNodes().getLength();
		 for(int i = count - 1; i >= 0; i--){
			 Node item = top.getChildNodes().item(i);
			 if(item.getNodeName().equals("g")){
				 findItem = findLastGroup((Element)item);
				 if(findItem == null){
					 findItem = (Element)item;
				 }
				 break;
			 }
		 }		
		 return findItem;
	}
	
	public StringBuffer getSVG() {
		return strSvg;
	}

	/**
	 * currentPage is set before rendering because exportVerifyBarcode reads that page's
	 * verify-barcode value; deleteMe runs after endDocument.
	 */
	public void export(Document document,DocumentPage page,int pageIndex) {
		setCurrentPage(page);
		startDocument(document);
		exportPage(page, pageIndex);
		endDocument(document);
		deleteMe();
	}

	protected void setCurrentPage(DocumentPage page) {
		currentPage = page;
	}
	
	/**
	 * Copies the background image's draw method, alignments, rate and transparency into the SVG
	 * image painter's option.
	 */
	@Override
	protected void setImageOption(StyleBackgroundImage sbi){		
		ip.getPainter().getImageSVGPainter().getOption().set(sbi.getImageDrawMethod(),sbi.getHorizontalAlignment(),sbi.getVerticalAlignment(),sbi.getRate(),sbi.getTransparency());
	}
	
	@Override
	protected void setImagePosition(float startPosition, float endPosition){		
		ip.getPainter().getImageSVGPainter().getOption().setStartPosition(startPosition);
		ip.getPainter().getImageSVGPainter().getOption().setEndPosition(endPosition);
	}	
	
	@Override
	protected void drawImage(Rect rect, ImageData imageData) {
		ip.getPainter().getImageSVGPainter().drawImage(imageData, rect.rectangle());
	}
	
	private ImageData resizeImageData(ImageData imageData) {		
		
		// Scales the pixel size by target DPI over source DPI using integer math. For example, 300
		// px at 96 DPI converted to 72 DPI gives 300*72/96 = 225. A source DPI of 0 throws
		// ArithmeticException.
		int resizeWidth = imageData.getImageWidth() * option.getImageDPIX() / imageData.getDPIX();
		int resizeHeight = imageData.getImageHeight() * option.getImageDPIY() / imageData.getDPIY();
				
		BufferedImage resizedImage = resize(imageData.getImage(), resizeWidth, resizeHeight);
		ImageData resizedImageData = new ImageData(resizedImage, resizeWidth, resizeHeight, imageData.getFormatType());
		
		// The result is stamped with the target DPI so it describes its new resolution.
		resizedImageData.setDpiX(option.getImageDPIX());
		resizedImageData.setDpiY(option.getImageDPIY());
		
		return resizedImageData;
	}
		
	private static BufferedImage resize(BufferedImage image, int width, int height) {
		
		int w = image.getWidth();
		int h = image.getHeight();
		
		// Type 0 is BufferedImage.TYPE_CUSTOM, which the BufferedImage constructor rejects, so
		// ARGB is used instead.
		int type = image.getType() == 0? BufferedImage.TYPE_INT_ARGB : image.getType();
		BufferedImage resizedImage = new BufferedImage(width, height, type);
		Graphics2D g = resizedImage.createGraphics();
		// Src replaces destination pixels, alpha included, instead of blending onto the blank
		// image.
		g.setComposite(AlphaComposite.Src);
		
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		
		// The scale factors map the source size onto the target; for example, 400x200 to 200x100
		// gives 0.5 on both axes. Double division keeps fractional ratios.
		g.scale((double)width/w, (double)height/h);
		g.drawRenderedImage(image, null);
		g.dispose();
		
		return resizedImage;
	}
			
	
	/**
	 * Skips empty chart rectangles; otherwise chartToImage chooses a JPG image over
	 * drawChartScreen.
	 */
	@Override
	protected void exportChart(DocumentChartControl chart) {
		if(chart.getRect().isEmpty()) return;
		
		if(option.isChartToImage()){
			drawChartImageJPG(chart);
		}else{
			drawChartScreen(chart);			
		}
	}
	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		super.exportVoiceEye(voiceEye);
	}
	
	/**
	 * Casts the current painter graphics, which throws ClassCastException if it is not an
	 * SVGGraphics2D.
	 */
	private SVGGraphics2D getSvgGraphics(){
		return (SVGGraphics2D) getImagePainter().getPainter().getPainterGraphics().getGraphics();
	}
	
	/**
	 * Lays QR codes left to right across the control, each a square of the control's height with a
	 * 50-unit gap. It then prepares the report's barcode folder and the per-page hash file.
	 */
	@Override
	protected void exportVerifyBarcode(DocumentVerifyBarcode verifyBarcode) {
		
		//현재 페이지의 barcodevalue 값이 없으면 화면에 barcode 출력이 되지 않는다.
		if(!isPrint || verifyBarcode.getRect().isEmpty())return;
		String barcodeValue = currentPage.getVerifyBarcodeValue();
		if(StringLib.isEmpty(barcodeValue)) return;
		
		//url에 값이 없으면 바코드 출력하지 않고 경고메세지 출력
		String url = verifyBarcode.getUrl();
		if(StringLib.isEmpty(url)){
			Rect defaultRect = verifyBarcode.getRectInPage();
			SVGGraphics2D g = getSvgGraphics();
			g.setFont(new Font("TimesRoman", Font.PLAIN, 30));
			g.setColor(Color.red);

			
			g.drawString("barcode error : not found url attribute", defaultRect.left, defaultRect.top + 20);
			
			return;
			
		}
		
		int barcodeHeight = verifyBarcode.getRect().getHeight();
		Rect defaultRect = verifyBarcode.getRectInPage();
		// The width is set to the height so each QR code is square.
		defaultRect.setWidth(barcodeHeight);
		
		//text split -----------------------------------------------------------------
		int pageNum = pageIndex + 1;
		String reportKey = styleManager.getReportKey();
	    
		// The url is prefixed to the value so the chunks carry it; this combined string is also
		// what gets hashed below.
		barcodeValue = "url^" + url + "|" + barcodeValue;
		String barcodeReportKey = reportKey;
		// Fixed reports with a non-empty fixed key add that key to the report key embedded in each
		// chunk.
		if(document.isFixedReport() && !"".equals(document.getFixedReportKey())){
			barcodeReportKey += "^" + document.getFixedReportKey();
		}
	    
	    // The minimum chunk length grows with the square of the height; height 200 gives
	    // 2.0*2.0*20 = 80 characters.
	    int minDivLength = (int) ((barcodeHeight/100.0) * (barcodeHeight/100.0) * 20);
	    int barcodMaxLength = verifyBarcode.getRect().getWidth();
	    // Counts how many squares plus 50-unit gaps fit in the width, with at least one. For
	    // example, width 1000 and height 200 give 1000/250 = 4.
	    int barcodCnt = barcodMaxLength / (barcodeHeight + 50);
	    if(barcodCnt * (barcodeHeight + 50) > barcodMaxLength){
	    	barcodCnt --;
	    }
	    if(barcodCnt < 1){
	    	barcodCnt = 1;
	    }
	    	    
	    // Spreads the value over that count; 500 characters over 4 gives 126. The result is raised
	    // to minDivLength when smaller.
	    int borcodSize = (barcodeValue.length() / barcodCnt)+ 1;
	    	    
	    if(borcodSize < minDivLength){
	    	borcodSize = minDivLength;
	    }
	    
	    String[] barcodeValueList = divideBarcodeString(borcodSize, barcodeValue, barcodeReportKey, pageNum);
      	for(int i=0;i < barcodeValueList.length; i++){
	    	DocumentBarcode barcode = new DocumentBarcode();
	    	barcode.setBarcodeSymbology(BarcodeSymbology.QRCode);
	    	barcode.setText(barcodeValueList[i]);	    	
	    	barcode.setRect(defaultRect);
	    	
	    	// Each code is exported before the rectangle moves right by height plus 50 for the
	    	// next one.
	    	exportBarcode(barcode);
	    	defaultRect.offset(barcodeHeight + 50, 0);
	    }
	    //----------------------------------------------------------------------
	    
	    String folder = config.getBarcodeProperties().getPath() + File.separator + reportKey;
	    File barcodeTemp = new File(folder);
		if(!barcodeTemp.exists()){
			String targetFolder = "";
			if(config.getEngineBaseProperties().isTempStorage()){
				// With temp storage, the source path is chosen from the last four characters of
				// the report key, so the key needs at least four characters.
				targetFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
			}else{
				targetFolder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
			}
			File objTargetFolder = new File(targetFolder);
				
			barcodeTemp.mkdir();
			
			// For fixed reports the files go to a folder named by the fixed key and are copied
			// once; later exports only refresh its modification time. The report-key folder is
			// still created and holds the hash files.
			if(document.isFixedReport() && !"".equals(document.getFixedReportKey())){
				String fixedFolder = config.getBarcodeProperties().getPath() + File.separator + document.getFixedReportKey();
				File fixedTemp = new File(fixedFolder);
				if(!fixedTemp.exists()){
					fixedTemp.mkdir();
					FolderCopy(objTargetFolder, fixedTemp);
				}else{
					Long currentTime = System.currentTimeMillis();
					fixedTemp.setLastModified(currentTime);
				}
			}else{
				FolderCopy(objTargetFolder, barcodeTemp);
			}
		}	
	    
		//페이지별 바코드 값의 SHA-256 해시 저장
		folder = folder + File.separator + "barcode" + pageNum;
		File barcodeHash = new File(folder);
		// The hash file is written only when absent, so the first export of a page keeps its hash.
		// A failed write removes the file so it can be written again.
		if(!barcodeHash.exists()){
		
			RandomAccessFile writer = null;
			FileChannel writerChannel = null;
			boolean writeFailed = false;
		
			try{		
				writer = new RandomAccessFile(barcodeHash, "rw");	
				writerChannel = writer.getChannel();
				
				// Writes the 64-character hex digest as UTF-8 bytes.
				writerChannel.write(ByteBuffer.wrap(createSHA256Hash(barcodeValue).getBytes("UTF-8")));			
			}
			catch (Exception e) {
				writeFailed = true;
			}
			finally{
				// Closing errors are ignored, including when opening failed and the channel is
				// still null.
				try{
					writerChannel.close();
					writer.close();
				}catch (Exception ee) {}
			}
			if(writeFailed)
				barcodeHash.delete();
		}
	}
	
    /**
     * Caps the chunk length at 1200, takes the ceiling of length over it as the count, then
     * recomputes the length as (length + count) / count to even out the chunks. For example, 500
     * characters at 126 give 4 chunks of 126, leaving 122 for the last.
     */
    private static String[] divideBarcodeString(int divideLength, String imageString, String reportKey, int pageNum) {
        // 이미지 스트링 분할
    	if (divideLength > 1200)
    		divideLength = 1200;    	
        int divideCount = imageString.length() / divideLength;

        if (imageString.length() % divideLength > 0)
        {
            divideCount += 1;
        }

        divideLength = (imageString.length() + divideCount) / divideCount;

        String[] barCodeStringArray = new String[divideCount];

        // Each chunk starts with key^reportKey|page^n|i/count| so it can be matched to its report
        // and page and put in order.
        String keyPage = "key^"+ reportKey + "|" + "page^" +  pageNum + "|";

        for (int i = 0; i < divideCount; i++)
        {
	            String divideString;
	
	            if (i == divideCount - 1)
	            {
	                // The last chunk runs to the end of the string and takes whatever remains.
	                divideString = keyPage + (i+1) + "/" + divideCount + "|" + imageString.substring(divideLength * i, divideLength*i + imageString.length() - divideLength * i);
	            }
	            else
	            {
	                divideString = keyPage + (i+1) + "/" + divideCount + "|" + imageString.substring(divideLength * i, divideLength * i + divideLength);
	            }
	
	            barCodeStringArray[i] = divideString;
        }
        
        return barCodeStringArray;
    }
    
    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes, or null when SHA-256 is unavailable.
     */
    public String createSHA256Hash(String input){
        String SHA = "";
         
        try{
            MessageDigest sh = MessageDigest.getInstance("SHA-256"); 
            try {
				sh.update(input.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
			    e.printStackTrace();
			}
            byte byteData[] = sh.digest();
             
            StringBuffer sb = new StringBuffer(); 
             
            for(int i = 0 ; i < byteData.length ; i++){
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 while
                // keeping a leading zero; 0x0a becomes 10a, then 0a.
                sb.append(Integer.toString((byteData[i]&0xff) + 0x100, 16).substring(1));
            }
            
            SHA = sb.toString();
         
            return SHA;
        }
        catch(NoSuchAlgorithmException e){
            e.printStackTrace(); 
            SHA = null;           
        }
        return SHA;
    }
	public boolean isExePrint() {
		return isExePrint;
	}

	public void setExePrint(boolean isExePrint) {
		this.isExePrint = isExePrint;
	}

}
