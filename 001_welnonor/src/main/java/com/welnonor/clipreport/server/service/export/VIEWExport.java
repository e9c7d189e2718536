/*
 * Builds the JSON reply that lets a browser show a generated report. exportView runs the report
 * engine, finds the folder where that run stored its document, reads the document and each checked
 * page, and passes every page through the text, field, input-control and control-image builders.
 * It then serializes the pages and the document into one JSON text. That text is Base64 encoded
 * and wrapped in a response object, together with the stored form data, the check and radio images
 * and every page image as Base64. An engine failure returns only the error code.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.util.PageControlImageBuilder;
import com.welnonor.clipreport.export.util.PageFieldTextBuilder;
import com.welnonor.clipreport.export.util.PageInputControlTextBuilder;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.ClipReportExport;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

public class VIEWExport  {
    /**
     * 보고서 데이터를 브라우저에 보기위해 작성한다.
     * @param request         request 객체
     * @param propertyPath     필수 입력 속성 정보
     * @param oof            필수 입력 저장 정보
     * @return String JSONObject 문자열 
     * @throws Exception 엔진 실행 또는 문서 읽기 오류
     */
    public static String exportView(HttpServletRequest request, String propertyPath, OOFDocument oof) throws Exception
    {
        // Error type 0 means the engine run succeeded. Any other value goes to the short error
        // reply at the end.
        ExportStatusInfo exportStatus = ClipReportExport.runEnginge(request, propertyPath, oof);    
        if ( exportStatus.getErrorType() == 0)
        {
            String reportKey = exportStatus.getKey();
            EngineConfig config = exportStatus.getConfig(); 
            
            // The response starts with status false and is switched to true only once all parts
            // are assembled. id 11 and event 200 are fixed values in the reply.
            JSONObject resData      = new JSONObject();
            resData.put("id", 11);
            JSONObject resValue     = new JSONObject();
            resData.put("resValue", resValue); 
            resValue.put("status", false);
            resValue.put("event", 200);
            StringBuffer mainJSON        = new StringBuffer(); 
            // Both buffers are created on the first page. If the document has no checked pages
            // they stay null, and appending them later writes the text null.
            StringBuffer pageNumList     = null;
            StringBuffer pageJSONList     = null;
            
            // Maps an image's file path to its Base64 content, so an image used on several pages
            // is read and encoded only once.
            HashMap<String, String> imgDataMap = new HashMap<String,String>();
            
            String folder = "";
            if ( config.getEngineBaseProperties().isTempStorage())
            {
                if ( reportKey != null )
                {
                    // With temp storage, the folder is chosen by the key's last four characters
                    // and then the key itself is appended; a key "XY12ABCD" selects the folder for
                    // "ABCD". A key shorter than four characters makes substring throw, and a null
                    // key leaves folder empty.
                    folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
                }
            }
            else
            {
                folder = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
                
            }
            
            // Per-report storage needs a trailing separator before the folder is read.
            if(config.getEngineBaseProperties().isEachReport())
                folder = folder+File.separator;
            Document document = DocumentReaderToJSON.read(folder);

            TextBuilder textBuilder = new TextBuilder(config,null);
            textBuilder.setUseMultiLanguage(document.getUseMultiLanguage());
            textBuilder.setStyleManager(document.getStyleManager());
            
            // For three pages this produces pageNumList "[0,1,2]" and a pageJSONList that wraps
            // three page objects in brackets. A comma is added before every page after the first.
            for(int i=0;i<document.getCheckedTotalPageCount();i++){
                if ( pageNumList != null )
                {
                    pageNumList.append(",");
                    pageNumList.append(i);
                    if ( pageJSONList != null )
                    {
                        pageJSONList.append(",");
                    }
                }
                else
                {
                    pageNumList      = new StringBuffer(); 
                    pageNumList.append("[");
                    pageNumList.append(i);
                    
                    pageJSONList      = new StringBuffer(); 
                    pageJSONList.append("[");
                }
                // A new file reader is opened for each page and closed once that page has been
                // written.
                DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

                
                DocumentPage page = docPageFileReader.readPage(i, false);
                
                ArrayList<ImageData> imgList =  page.getImageList().list();
                if ( imgList != null )
                {
                    for ( int imgindex = 0 ; imgindex < imgList.size() ; imgindex++)
                    {
                        ImageData imgInfo = imgList.get(imgindex);
                        if ( !imgDataMap.containsKey(imgInfo.getFilePath() ) )
                        {
                            // The map is keyed by getFilePath, but the file is read from
                            // getRealImagePath. An image that cannot be read is stored as null.
                            imgDataMap.put(imgInfo.getFilePath(), getBase64Image(imgInfo.getRealImagePath()));
                        }
                    }
                }
                
                //pt관련 변환 작업
                PageTextBuilder.update(page, textBuilder);
                
                //계산필드 관련 변환 작업
                new PageFieldTextBuilder().update(document, page, config, i);
                
                //인풋필드 관련 변환 작업
                new PageInputControlTextBuilder().update(document, page, config, i);
                
                //페이지 컨트롤에 동적 이미지 변환 작업
                new PageControlImageBuilder().update(document, page, config, i,reportKey);
                
                // The page is serialized only after all four builders have updated it, so their
                // changes reach the output.
                DocumentPageWriterToJSON.writeDocumentPage(page, 0, pageJSONList, null, null);
                docPageFileReader.closeFileReader();
                
            }
            
            if ( pageNumList != null )
            {
                pageNumList.append("]");
            }
            
            if ( pageJSONList != null )
            {
                pageJSONList.append("]");
            }
            
            mainJSON.append("{");
            
            mainJSON.append("\"pageNumList\":").append(pageNumList).append(",");
            //pageList & pageNumList 관련 설정 작업
            mainJSON.append("\"pageList\":").append(pageJSONList).append(",");
            
            StringBuffer docBuffer = new StringBuffer();
            String checkPath = document.getCheckImagePath();
            String radioPath = document.getRadioImagePath();
            
            // The check and radio image paths are saved first. They are then blanked, the user id
            // is cleared and document crypto is turned off, so the document JSON carries none of
            // these; the two images are sent separately as Base64 below.
            document.setCheckImagePath("");
            document.setRadioImagePath("");
            document.setUserId("");
            document.setUseDocCrypto(false);
            DocumentWriterToJSON.writeDocument(document, docBuffer);
            
            mainJSON.append("\"document\":").append(docBuffer).append(",");
            // The dynamic script is Base64 encoded so it can sit inside a JSON string without
            // escaping.
            mainJSON.append("\"dynamicScript\":\"");
            mainJSON.append(getBase64Script(document.getDynamicScript()));
            mainJSON.append("\"");
            
            // The form data is placed in the outer response object, separate from viewData.
            resValue.put("eformData", document.getDocStorage());
            resValue.put("checkImage", getBase64Image(checkPath));
            resValue.put("radioImage", getBase64Image(radioPath));
            
            JSONArray jsonImgArr = new JSONArray();
            resValue.put("imageList", jsonImgArr);
            // Image entries follow HashMap iteration order, not page order.
            for ( String keys : imgDataMap.keySet() )
            {
                JSONObject jsonImg = new JSONObject();
                
                jsonImg.put("key", keys);
                jsonImg.put("base64", imgDataMap.get(keys));
                jsonImgArr.add(jsonImg);
            }
                        
            mainJSON.append("}");
            resValue.put("status", true);
            // The whole assembled JSON text is converted to UTF-8 bytes and then to Base64 before
            // it is placed in the reply.
            resValue.put("viewData", Base64.encodeBase64String(mainJSON.toString().getBytes("UTF-8")));
            
            return resData.toJSONString();
        }
        else
        {
            // The error reply holds only the engine's error type, with no id or resValue.
            return "{\"event\":"+exportStatus.getErrorType()+"}";
        }
    }
    
    /**
     * Converts text to UTF-8 bytes and then to Base64; it is used for the dynamic script.
     */
    private static String getBase64Script(final java.lang.String strdata) throws UnsupportedEncodingException
    {
        return Base64.encodeBase64String(strdata.getBytes("UTF-8"));
    }

    /**
     * Reads a whole file into memory and returns it as Base64. An empty path returns an empty
     * string. An I/O failure is logged and returns null, because base64String is set only after a
     * full read.
     */
    private static String getBase64Image(String filePath)
    {

        if ("".equals(filePath))
            return "";

        RandomAccessFile imgIS = null;

        String base64String = null;

        try
        {
            imgIS = new RandomAccessFile(filePath, "r");

            // The buffer is sized from the file length cast to int, so the whole file is read in
            // one call.
            byte[] bImg = new byte[(int)imgIS.length()];

            imgIS.readFully(bImg);

            base64String = Base64.encodeBase64String(bImg);
            if (base64String == null)
                base64String = "";

        }
        catch(IOException e)
        {
            ServiceLogger.getInstance().error(e);
        }
        finally
        {
            // The file is closed whether or not reading failed, and a failure to close is only
            // logged.
            if (imgIS != null)
            {
                try
                {
                    imgIS.close();
                }
                catch(IOException e)
                {
                    ServiceLogger.getInstance().error(e);
                }
            }
        }

        return base64String;
    }
}
