/*
 * One-pass export engine whose page output is a Base64 PNG strip of QR codes: every per-control
 * export hook is empty. For a page with a verify barcode value and a verify URL, startPage builds
 * a payload, compresses and Base64-encodes it, splits it with divideBarcodeString, and paints one
 * QR code per chunk side by side. It also prepares the report's barcode folder and writes a
 * SHA-256 hash of the uncompressed payload for that page. base64Data gets one entry per page,
 * which is empty when no barcode applies. Because endPage clears isFristPage, the page separator
 * goes before every page except the first.
 */
package com.welnonor.clipreport.export.engine.codex;

import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.barcode.BarcodeEvent;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.option.CodeXOption;
import com.welnonor.clipreport.paint.barcodes.BarcodeImageMaker;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.server.common.utils.CommonUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.imageio.ImageIO;

public class EngineForCodeX extends OnePassEngine {
    /**
     * Replaceable through setOption; its width sets both the QR square side and the strip height.
     */
    protected CodeXOption option = new CodeXOption();

    /**
     * Shared across all pages of one export; getBase64Data turns the whole buffer into bytes.
     */
    protected StringBuffer base64Data = new StringBuffer();
    protected boolean isFristPage = true;

    protected boolean shouldMergeTables() {
        return false;
    }

    protected void startPage() {
        // The separator is appended even when this page's entry ends up empty, so entries stay
        // aligned with page order.
        if (isFristPage == false)
            base64Data.append(option.getPageSpace());

        String barcodeValue = currentPage.getVerifyBarcodeValue();

        if (!StringLib.isEmpty(barcodeValue)) {
            String url = option.getVerifyUrl();

            if (!StringLib.isEmpty(url)) {
                BarcodeProperties barcodeConfig = config.getBarcodeProperties();

                // QR codes are square, so the option width also serves as the barcode height.
                int barcodeHeight = option.getWidth();
                int pageNum = pageIndex + 1;
                String reportKey = styleManager.getReportKey();

                // The payload reads "url^", the URL, "|", then the page value. This uncompressed
                // string is what gets hashed at the end, while the compressed Base64 form goes
                // into the QR codes.
                barcodeValue = new StringBuilder("url^").append(url).append("|").append(barcodeValue).toString();

                String compressBarcodeValue = barcodeValue;

                // If encoding or compression fails, the error is only logged and
                // compressBarcodeValue stays the uncompressed payload.
                try {
                    byte[] arrValue = compressBarcodeValue.getBytes("UTF-8");
                    compressBarcodeValue = Base64.encodeBase64String(DocumentPageWriterToJSON.compress(arrValue));
                } catch (UnsupportedEncodingException e1) {
                    ServiceLogger.getInstance().error(e1);
                } catch (IOException e) {
                    ServiceLogger.getInstance().error(e);
                }
                String barcodeReportKey = reportKey;
                // Only fixed reports with a non-empty fixed key get "^" plus that key in the chunk
                // headers; the folder paths below still use reportKey.
                if (document.isFixedReport() && !"".equals(document.getFixedReportKey())) {
                    barcodeReportKey += ("^" + document.getFixedReportKey());
                }
                // Scales the minimum chunk length with the square of the width: width 200 gives
                // 2.0 * 2.0 * 20 = 80, and width 100 gives 20.
                int minDivLength = (int) ((barcodeHeight / 100.0) * (barcodeHeight / 100.0) * 20);

                int barcodMaxLength = option.getWidth();
                // Max length and height are both the option width, so for any positive width the
                // quotient is 0 (200 / 250 = 0). The check below cannot fire, and the clamp sets
                // the count to 1.
                int barcodCnt = barcodMaxLength / (barcodeHeight + 50);

                if (barcodCnt * (barcodeHeight + 50) > barcodMaxLength) {
                    --barcodCnt;
                }
                if (barcodCnt < 1) {
                    barcodCnt = 1;
                }
                // With a count of 1 this is the full length plus one, so 2500 characters give
                // 2501, later capped at 1200 inside divideBarcodeString.
                int borcodSize = compressBarcodeValue.length() / barcodCnt + 1;

                if (borcodSize < minDivLength) {
                    borcodSize = minDivLength;
                }
                //서버에 전송갑 생성
                String[] barcodeValueList = divideBarcodeString(borcodSize, compressBarcodeValue, barcodeReportKey, pageNum, barcodeConfig.getInstallUrl());
                // Strip width is n squares plus n - 1 gaps of 50: three chunks at width 200 give 3
                // * 200 + 2 * 50 = 700.
                int checkImageWidth = 0;
                for (int index = 0; index < barcodeValueList.length; index++) {
                    if (index != 0)
                        checkImageWidth += 50;
                    checkImageWidth += option.getWidth();
                }
                BufferedImage image = new BufferedImage(checkImageWidth, option.getWidth(), BufferedImage.TYPE_INT_ARGB);
                Graphics2D graphics = image.createGraphics();
                graphics.setColor(Color.WHITE);
                graphics.fillRect(0, 0, checkImageWidth, option.getWidth());
                // The drawing square moves right by width + 50 for each chunk, so the gaps keep
                // the white fill.
                Rectangle2D.Float defaultRect = new Rectangle2D.Float(0, 0, option.getWidth(), option.getWidth());

                for (int index = 0; index < barcodeValueList.length; index++) {
                    DocumentBarcode barcode = new DocumentBarcode();

                    barcode.setBarcodeSymbology(BarcodeSymbology.QRCode);
                    barcode.setText(barcodeValueList[index]);
                    BarcodeImageMaker.createBarCodeGraphics(barcode, config, graphics, defaultRect);
                    defaultRect.x = defaultRect.x + option.getWidth() + 50;
                }

                ByteArrayOutputStream byteImage = new ByteArrayOutputStream(1024);
                byte[] data = null;
                try {
                    // On a write failure data stays null, and an empty entry is appended so the
                    // page still has its slot.
                    ImageIO.write(image, "PNG", byteImage);
                    data = byteImage.toByteArray();
                } catch (IOException e1) {
                    ServiceLogger.getInstance().error(e1);
                }

                if (data != null)
                    base64Data.append(Base64.encodeBase64String(data));
                else
                    base64Data.append("");

                String folder = "";
                // The report's barcode folder is named by reportKey alone, without the fixed key.
                folder = barcodeConfig.getPath() + File.separator + reportKey;

                File barcodeTemp = CommonUtils.newFile(folder);
                // Setup runs only when this report's barcode folder does not exist yet.
                if (!barcodeTemp.exists()) {
                    String targetFolder = "";
                    if (config.getEngineBaseProperties().isTempStorage()) {
                        // With temp storage, the parent folder is chosen from the last four
                        // characters of reportKey, so a key shorter than four characters throws
                        // StringIndexOutOfBoundsException.
                        targetFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
                    } else {
                        targetFolder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
                    }
                    File objTargetFolder = CommonUtils.newFile(targetFolder);

                    // The report folder is created in both branches, but for fixed reports the
                    // report files are copied into the fixed-key folder instead.
                    CommonUtils.makeDirs(barcodeTemp);

                    if (document.isFixedReport() && !"".equals(document.getFixedReportKey())) {
                        String fixedFolder = barcodeConfig.getPath() + File.separator + document.getFixedReportKey();
                        File fixedTemp = CommonUtils.newFile(fixedFolder);

                        // The fixed folder is created, filled and processed once; later reports
                        // with the same fixed key only refresh its last-modified time.
                        if (!fixedTemp.exists()) {
                            CommonUtils.makeDirs(fixedTemp);
                            FolderCopy(objTargetFolder, fixedTemp);
                            BarcodeEvent event = new BarcodeEvent(barcodeConfig, fixedTemp.getAbsolutePath(), config.getLogManager().getLog(reportKey));
                            event.run();
                        } else {
                            Long currentTime = System.currentTimeMillis();
                            fixedTemp.setLastModified(currentTime);
                        }
                    } else {
                        FolderCopy(objTargetFolder, barcodeTemp);
                        BarcodeEvent event = new BarcodeEvent(barcodeConfig, barcodeTemp.getAbsolutePath(), config.getLogManager().getLog(reportKey));
                        event.run();
                    }
                }
                // Each page's hash goes into a file named "barcode" plus the one-based page number
                // inside the report folder.
                folder += File.separator + "barcode" + pageNum;

                File barcodeHash = CommonUtils.newFile(folder);
                // An existing hash file is never overwritten, so only the first write for a page
                // number counts.
                if (!barcodeHash.exists()) {
                    RandomAccessFile writer = null;
                    FileChannel writerChannel = null;
                    boolean writeFailed = false;
                    try {
                        writer = new RandomAccessFile(barcodeHash, "rw");
                        writerChannel = writer.getChannel();
                        // If createSHA256Hash returns null, getBytes throws a
                        // NullPointerException. It is logged below, and the empty file is removed.
                        writerChannel.write(ByteBuffer.wrap(createSHA256Hash(barcodeValue).getBytes("UTF-8")));
                    } catch (java.lang.NullPointerException e) {
                        ServiceLogger.getInstance().error(e);
                        writeFailed = true;
                    } catch (IOException e) {
                        ServiceLogger.getInstance().error(e);
                        writeFailed = true;
                    } finally {
                        CommonUtils.closeObj(writerChannel);
                        CommonUtils.closeObj(writer);
                    }
                    if (writeFailed) {
                        barcodeHash.delete();
                    }
                }
            } else {
                base64Data.append("");
            }
        } else {
            base64Data.append("");
        }
    }

    protected void exportSubSection(DocumentSubSection subSection) {
    }

    protected void exportLine(DocumentLine line) {
    }

    protected void exportShape(DocumentShape shape) {
    }

    protected void exportSign(DocumentSign sign) {
    }

    protected void exportLabel(DocumentLabel label) {
    }

    protected void exportTable(DocumentTable table) {
    }

    protected void exportBarcode(DocumentBarcode barcode) {
    }

    protected void exportVoiceBarcode(DocumentVoiceBarcode barcode) {
    }

    protected void exportCheckbox(DocumentCheckbox checkbox) {
    }

    protected void exportSubReport(DocumentReportControl subreport) {
    }

    protected void exportChart(DocumentChartControl chart) {
    }

    protected void exportCrosstab(DocumentCrosstab crosstab) {
    }

    protected void exportVoiceEye(DocumentVoiceEye voiceeEye) {
    }

    protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye markAnyVoice) {
    }

    protected void endPage() {
        isFristPage = false;
    }

    //옵션관련
    public CodeXOption getOption() {
        return this.option;
    }

    public void setOption(CodeXOption option) {
        this.option = option;
    }

    /**
     * Splits the compressed payload into at most 1200-character chunks and puts a header before
     * each one: the install URL, fixed type, key and page fields, then the chunk's one-based
     * position over the total, then "|".
     */
    private static String[] divideBarcodeString(int divideLength, String imageString, String reportKey, int pageNum, String installUrl) {
        if (divideLength > 1200)
            divideLength = 1200;

        // Ceiling division: 2500 characters with length 1200 give 2 remainder 100, so 3 chunks.
        int divideCount = imageString.length() / divideLength;
        if (imageString.length() % divideLength > 0) {
            divideCount++;
        }
        // Rebalances the chunk length so the chunks come out nearly even: (2500 + 3) / 3 = 834,
        // giving chunks of 834, 834 and 832.
        divideLength = (imageString.length() + divideCount) / divideCount;

        // 계산된 길이만큼 String 배열을 생성
        String[] barCodeStringArray = new String[divideCount];

        String divideString;
        String keyPage = new StringBuilder(String.valueOf(installUrl)).append("?|type^2|key^").append(reportKey).append("|").append("page^").append(pageNum).append("|").toString();

        // The last chunk's end index works out to imageString.length(), so it takes whatever
        // remains after the earlier full-length chunks.
        for (int i = 0; i < divideCount; i++) {
            // substring의 끝값이 길어서 오류가 나지 않도록 최종 구간 처리

            if (i == divideCount - 1)
                divideString = new StringBuilder(keyPage).append(i + 1).append("/").append(divideCount).append("|").append(imageString.substring(divideLength * i, divideLength * i + imageString.length() - divideLength * i)).toString();
            else
                divideString = new StringBuilder(keyPage).append(i + 1).append("/").append(divideCount).append("|").append(imageString.substring(divideLength * i, divideLength * i + divideLength)).toString();

            barCodeStringArray[i] = divideString;
        }
        return barCodeStringArray;
    }

    /**
     * Returns 64 lowercase hex digits, or null if SHA-256 is unavailable. If UTF-8 is missing, the
     * error is logged and the digest of no input is returned.
     */
    public String createSHA256Hash(String input) {
        String SHA = "";

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            try {
                messageDigest.update(input.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ServiceLogger.getInstance().error(e);
            }

            byte[] byteData = messageDigest.digest();

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < byteData.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // byte 0x0a becomes "10a" and then "0a".
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }

            SHA = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            ServiceLogger.getInstance().error(e);

            SHA = null;
        }
        return SHA;
    }

    public byte[] getBase64Data() {
        // Uses the platform default charset; the Base64 text is ASCII, and the page separator is
        // encoded the same way.
        return base64Data.toString().getBytes();
    }
}
