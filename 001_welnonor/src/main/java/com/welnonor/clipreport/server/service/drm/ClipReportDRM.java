/*
 * Serves verification requests for reports: reading a stored barcode hash for a report page,
 * rendering that page as SVG with its verification mark, and turning an uploaded or Base64-sent
 * DRM document into an HTML page of SVG pages. Most entry points take the engine config from the
 * servlet-context attribute "clipreport_engineConfig". Some of them build and initialize a config
 * when that attribute is missing, and cache it only when the install status is OK. The DRM
 * renderers write either to a StringBuffer or straight to the response stream. Any failure is
 * replaced by a small HTML error page chosen by a numeric code. barcodeVerify instead relays a
 * JSON request to the repository URL and copies the reply bytes back to the client.
 */
package com.welnonor.clipreport.server.service.drm;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForDRMSVGString;
import com.welnonor.clipreport.export.engine.image.EngineForVerifySVGString;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.utils.IOUtils;
import com.welnonor.org.apache.commons.fileupload.FileItem;
import com.welnonor.org.apache.commons.fileupload.disk.DiskFileItemFactory;
import com.welnonor.org.apache.commons.fileupload.servlet.ServletFileUpload;
import com.welnonor.org.apache.http.HttpEntity;
import com.welnonor.org.apache.http.HttpResponse;
import com.welnonor.org.apache.http.client.methods.HttpPost;
import com.welnonor.org.apache.http.entity.ContentType;
import com.welnonor.org.apache.http.entity.mime.MultipartEntityBuilder;
import com.welnonor.org.apache.http.impl.client.CloseableHttpClient;
import com.welnonor.org.apache.http.impl.client.HttpClientBuilder;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.server.common.ClipContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Vector;
import java.util.zip.DataFormatException;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Holds only static methods and no fields, so the only state shared between calls is the engine
 * config cached in the servlet context.
 */
public class ClipReportDRM {

    /**
     * Returns the text of the file <barcode path>/<reportKey>/barcode<pageNum>, decoded as UTF-8.
     * For example, reportKey "abc" and pageNum "3" read <barcode path>/abc/barcode3. It returns an
     * empty string when a parameter is missing, the file does not exist, the path leaves the
     * barcode folder, or reading fails.
     */
    public static String ClipBarcodeVerify(HttpServletRequest request, String propertyPath) throws Exception {
        com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager serviceConfigManager = com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager.getInstance();
        // If initialization fails, the new config is still used for this request, but it is not
        // cached, so the next request tries to initialize again.
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null) {
            config = new EngineConfig();
            InstallStatus installStatus;
            installStatus = serviceConfigManager.initialize(config, request,propertyPath);
            if (installStatus == InstallStatus.OK) {
                request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
            }
        }

        ByteBuffer buffer = null;
        FileInputStream fileInputStream = null;
        FileChannel fileChannel = null;

        String HashValue = "";
        String reportKey = request.getParameter("reportKey");
        String pageNum = request.getParameter("pageNum");
        File barcodeFile;
        // config cannot be null here after the block above, so in practice only the two request
        // parameters decide this branch.
        if (reportKey != null && pageNum != null && config != null) {

            String folder = "";
            folder = config.getBarcodeProperties().getPath() + File.separator + reportKey;
            folder = folder + File.separator + "barcode" + pageNum;

            barcodeFile = new File(folder);
            File barcodeBase = new File(config.getBarcodeProperties().getPath() + File.separator);
            // Both parameters come straight from the request. The canonical-path check rejects
            // values such as reportKey "../other", whose file would resolve outside the barcode
            // folder; such a request returns "".
            if (barcodeFile.exists() && isInsideFolder(barcodeBase, barcodeFile)) {
                try {
                    fileInputStream = new FileInputStream(barcodeFile);
                    fileChannel = fileInputStream.getChannel();
                    // The buffer is sized from the file length so that a single read call takes in
                    // the whole file before it is decoded.
                    buffer = java.nio.ByteBuffer.allocate((int) barcodeFile.length());
                    fileChannel.read(buffer);
                    HashValue = new String(buffer.array(), "UTF-8");
                } catch (FileNotFoundException e) {
                    HashValue = "";
                    e.printStackTrace();

                } catch (IOException e) {
                    HashValue = "";

                    e.printStackTrace();
                } catch (Throwable t) {
                    HashValue = "";

                    t.printStackTrace();
                } finally {
                    if (buffer != null) {
                        buffer.clear();
                    }
                    try {
                        if (fileChannel != null) {
                            fileChannel.close();
                        }
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    } catch (IOException e) {

                    }
                }
                buffer = null;

            }

        }

        return HashValue;
    }

    /**
     * Builds a JSON string for one page, holding "position" (the verification mark position from
     * the SVG engine), "hash" (from ClipBarcodeVerify), and "svg" (the page SVG as Base64 of its
     * UTF-8 bytes). When something is missing it holds only an "error" message instead.
     */
    public static String ClipBarcodeVerifyPage(HttpServletRequest request, String propertyPath) throws Exception {

        com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager serviceConfigManager = com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager.getInstance();
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null) {
            config = new EngineConfig();
            InstallStatus installStatus;
            installStatus = serviceConfigManager.initialize(config, request,propertyPath);
            if (installStatus == InstallStatus.OK) {
                request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
            }
        }

        JSONObject viewValue = new JSONObject();

        String reportKey = request.getParameter("reportKey");
        String fixedKey = request.getParameter("fixedKey");
        // A missing fixedKey or the literal text "null" falls back to reportKey. The document
        // folder is taken from fixedKey, while ClipBarcodeVerify still looks up the hash file
        // under reportKey.
        if (fixedKey == null || "null".equals(fixedKey)) {
            fixedKey = reportKey;
        }
        String pageNum = request.getParameter("pageNum");

        if (reportKey != null && pageNum != null && config != null) {

            String folder = "";
            folder = config.getBarcodeProperties().getPath() + File.separator + fixedKey;

            folder = folder + File.separator;

            File barcodeBase = new File(config.getBarcodeProperties().getPath() + File.separator);
            // With the trailing separator, an empty fixedKey gives a folder that resolves to the
            // barcode folder itself. isInsideFolder rejects that, just as it rejects keys that
            // climb out of the folder.
            if (!isInsideFolder(barcodeBase, new File(folder))) {
                viewValue.put("error", "report file not Found !!");
                return viewValue.toJSONString();
            }

            Document document = null;

            int count = 0;
            // The read is tried up to 20 times with 100 ms between attempts, so the wait is about
            // 2 seconds at most. The document may still be null afterwards, and the check further
            // down handles that case.
            final int MaxTryCount = 20;

            while (document == null && count < MaxTryCount) {
                document = DocumentReaderToJSON.read(folder);

                if (document == null) {
                    System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry(" + (count + 1) + ")..");
                    Thread.sleep(100);
                }
                ++count;

            }

            // The page reader is closed in the finally block even when readPage throws. This
            // matters because a non-numeric pageNum makes Integer.parseInt throw, and that
            // exception leaves the method.
            DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
            DocumentPage page;
            try {
                // pageNum is 1-based and readPage is 0-based, so pageNum "1" reads page index 0.
                page = docPageFileReader.readPage((Integer.parseInt(pageNum))-1,false);
            } finally {
                docPageFileReader.close();
            }
            if (page != null && document != null) {
                // This call reads the hash file for reportKey and pageNum from the same request.
                // An empty hash does not stop the SVG from being returned.
                String hashString = ClipReportDRM.ClipBarcodeVerify(request, propertyPath);

                // The page text is updated with the document's style manager, the config and the
                // multi-language flag before the page is exported below.
                PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
                EngineForVerifySVGString svg = new EngineForVerifySVGString(96);

                svg.setNotVerifyBarcodeView(false);// 인증마크를 보이게 한다..
                /* setConfiguration */
                svg.setEngineConfig(config);
                svg.export(document, page, Integer.parseInt(pageNum) - 1);

                viewValue.put("position", svg.getVerifyPosition());
                viewValue.put("hash", hashString);
                viewValue.put("svg", Base64.encodeBase64String(svg.getSVG().toString().getBytes("UTF-8")));

            } else {
                viewValue.put("error", "report file not Found !!");
            }

        } else {
            // This message covers a missing reportKey or pageNum. Because config is never null at
            // this point, those two parameters are what lead here.
            viewValue.put("error", "reortkey or pageNum or config(install) not Found !!");
        }

        return viewValue.toJSONString();
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
     * test. The separator is added to the base so that a sibling such as /data/barcode2 does not
     * pass for /data/barcode. A target equal to the base, whose canonical form is /data/barcode,
     * does not start with /data/barcode/ and is rejected. getCanonicalPath failures propagate as
     * IOException.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Unlike the barcode methods, this one never initializes the config; it only uses a config
     * already cached in the servlet context. When the config is missing, error code 1 is sent
     * before the multipart check, so a non-upload request to an uninstalled server also gets code
     * 1.
     */
    public static void verify(HttpServletRequest request, HttpServletResponse response) throws IOException {
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (ServletFileUpload.isMultipartContent(request) && config != null) {
            List<FileItem> multiparts = null;
            try {
                multiparts = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request);

                boolean isFile = false;
                // Each uploaded file part, as opposed to a form field, is rendered through the
                // streaming exportDRMtoSVG into the response.
                for (FileItem item : multiparts) {
                    if (!item.isFormField()) {
                        byte[] fileToByte = null;
                        fileToByte = item.get();

                        exportDRMtoSVG(fileToByte, config, response.getOutputStream());
                        isFile = true;
                    }
                }

                // Error code 0 is sent when the upload held only form fields, and also when
                // parsing or rendering threw an exception.
                if (isFile) {
                    System.out.println("[CLIP report Server] : File Verification Successfully");
                } else {
                    System.out.println("[CLIP report Server] : File Upload Failed due to ");
                    exportDRMtoError(0, response.getOutputStream());
                }
            } catch (Exception ex) {
                exportDRMtoError(0, response.getOutputStream());
                System.out.println("[CLIP report Server] : File Upload Failed due to ");
                ex.printStackTrace();
            } finally {
                if (multiparts != null)
                    multiparts.clear();
            }
        } else {
            if (config == null) {
                exportDRMtoError(1, response.getOutputStream());
                System.out.println("[CLIP report Server] : Report server was not installed.");
            } else {
                exportDRMtoError(2, response.getOutputStream());
                System.out.println("[CLIP report Server] : Sorry this Servlet only handles file upload request");
            }
        }
    }

    /**
     * Takes the document Base64-encoded in the DRMVerify parameter instead of as an upload. Like
     * verify, it relies on a config that is already cached, and it answers with code 1 (not
     * installed) or code 3 (parameter missing).
     */
    public static void verifyBase64(HttpServletRequest request, HttpServletResponse response) throws IOException {
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        String DRMVerify = request.getParameter("DRMVerify");
        if (DRMVerify != null && config != null) {
            try {
                byte[] fileToByte = Base64.decodeBase64(DRMVerify);
                exportDRMtoSVG(fileToByte, config, response.getOutputStream());
                System.out.println("[CLIP report Server] : File Verification Successfully");
            } catch (Exception ex) {
                exportDRMtoError(0, response.getOutputStream());
                System.out.println("[CLIP report Server] : File Upload Failed due to ");
                ex.printStackTrace();
            }
        } else {
            if (config == null) {
                exportDRMtoError(1, response.getOutputStream());
                System.out.println("[CLIP report Server] : Report server was not installed.!");
            } else {
                exportDRMtoError(3, response.getOutputStream());
                System.out.println("[CLIP report Server] : request Not Found DRMVerify param.!");
            }
        }
    }

    /**
     * Returns the same HTML as verifyBase64 as a String instead of writing it to the response, and
     * it initializes the config itself when none is cached.
     */
    public static String verifyBase64String(HttpServletRequest request, String propertyPath) throws Exception {
        StringBuffer buffer = new StringBuffer();
        // Records an initialization failure, because config is non-null in either case after the
        // block below and so cannot show the failure by itself.
        boolean installFailed = false;

        com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager serviceConfigManager = com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager.getInstance();
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null) {
            config = new EngineConfig();
            InstallStatus installStatus;
            installStatus = serviceConfigManager.initialize(config, request,propertyPath);
            if (installStatus == InstallStatus.OK) {
                request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
            } else {
                installFailed = true;
            }
        }

        String DRMVerify = request.getParameter("DRMVerify");
        // installFailed only matters in the branch without DRMVerify. When the parameter is
        // present, rendering runs with whatever config initialize produced.
        if (DRMVerify != null) {
            try {
                byte[] fileToByte = Base64.decodeBase64(DRMVerify);
                exportDRMtoSVG(fileToByte, config, buffer);
                System.out.println("[CLIP report Server] : File Verification Successfully");
            } catch (Exception ex) {
                exportDRMtoError(0, buffer);
                System.out.println("[CLIP report Server] : File Upload Failed due to ");
                ex.printStackTrace();

            }
        } else {
            if (config == null || installFailed) {
                exportDRMtoError(1, buffer);
                System.out.println("[CLIP report Server] : Report server was not installed.!");
            } else {
                exportDRMtoError(3, buffer);
                System.out.println("[CLIP report Server] : request Not Found DRMVerify param.!");
            }
        }

        return buffer.toString();
    }

    /**
     * Error codes: 0 for verification failure, 1 for server not installed, 2 for a non-upload
     * request, 3 for a missing parameter. Any other code yields the page shell with no heading.
     * The buffer is emptied first, so the error page replaces any earlier output.
     */
    private static void exportDRMtoError(int errorCode, StringBuffer printWriter) {
        printWriter.setLength(0);
        printWriter.append("<!DOCTYPE html>");
        printWriter.append("<html><head>");
        printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
        switch (errorCode) {
            case 0:
                printWriter.append("<h2>Verification failure!!</h2>");
                break;
            case 1:
                printWriter.append("<h2>Verification(Report) server was not installed.</h2>");
                break;
            case 2:
                printWriter.append("<h2>Sorry this Servlet only handles file upload request.</h2>");
                break;
            case 3:
                printWriter.append("<h2>Sorry this Servlet not found request param.</h2>");
                break;

        }
        printWriter.append("</body>");
        printWriter.append("</html>");

    }

    /**
     * Builds the same error page as the StringBuffer version, then writes it as UTF-8 bytes,
     * flushes and closes the stream. Any write or close failure is swallowed, so callers never see
     * an exception from here.
     */
    private static void exportDRMtoError(int errorCode, ServletOutputStream outputStream) {
        StringBuffer printWriter = new StringBuffer();
        printWriter.append("<!DOCTYPE html>");
        printWriter.append("<html><head>");
        printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
        try {
            switch (errorCode) {
                case 0:
                    printWriter.append("<h2>Verification failure!!</h2>");
                    break;
                case 1:
                    printWriter.append("<h2>Verification(Report) server was not installed.</h2>");
                    break;
                case 2:
                    printWriter.append("<h2>Sorry this Servlet only handles file upload request.</h2>");
                    break;
                case 3:
                    printWriter.append("<h2>Sorry this Servlet not found request param.</h2>");
                    break;

            }
            printWriter.append("</body>");
            printWriter.append("</html>");

            outputStream.write(printWriter.toString().getBytes("UTF-8"));
            outputStream.flush();
            printWriter.setLength(0);
            outputStream.close();
        } catch (Exception e) {
            outputStream = null;
        }

    }

    /**
     * Decodes the DRM bytes into a Document and appends an HTML page with one SVG per document
     * page. Each page is wrapped in a div with a dotted bottom border that separates the pages. A
     * document with zero pages gives an empty body.
     */
    private static void exportDRMtoSVG(byte[] fileToByte, EngineConfig config, StringBuffer printWriter) throws DataFormatException, Exception {

        // The decode runs outside the try block, so its exceptions reach the caller without the
        // stack trace being printed here.
        Document doc = DocumentReaderToJSON.readDRM(fileToByte);

        printWriter.append("<!DOCTYPE html>");
        printWriter.append("<html><head>");
        printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
        EngineForDRMSVGString svg = null;
        DocumentPage page;
        try {
            int endNum = doc.getPageCount();

            // A new SVG engine is created and configured for every page, so no state carries over
            // from one page's export to the next.
            for (int index = 0; index < endNum; index++) {
                /* EngineSVG */
                svg = new EngineForDRMSVGString(96);
                /* setConfiguration */
                svg.setEngineConfig(config);

                page = doc.getPage(index);
                svg.export(doc, page, index);

                printWriter.append("<div style='border-bottom:1px dotted black'>");
                printWriter.append(svg.getSVG().toString());
                printWriter.append("</div>");
            }

            printWriter.append("</body>");
            printWriter.append("</html>");
            doc = null;
            page = null;

        } catch (Exception e) {
            e.printStackTrace();
            doc = null;
            page = null;
            // Setting the parameter to null only drops the local reference. The exception goes on
            // to the caller, which replaces the pages appended so far with the error page.
            printWriter = null;
            throw e;

        }
    }

    /**
     * A streaming version of the method above. Each page's markup is written and flushed as soon
     * as it is rendered, and the buffer is then reset, so memory holds only one page of markup at
     * a time. The stream is closed once the closing tags are written.
     */
    private static void exportDRMtoSVG(byte[] fileToByte, EngineConfig config, ServletOutputStream outputStream) throws DataFormatException, Exception {

        Document doc = DocumentReaderToJSON.readDRM(fileToByte);
        StringBuffer printWriter = new StringBuffer();

        printWriter.append("<!DOCTYPE html>");
        printWriter.append("<html><head>");
        printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
        EngineForDRMSVGString svg = null;
        DocumentPage page;
        try {
            int endNum = doc.getPageCount();

            for (int index = 0; index < endNum; index++) {
                /* EngineSVG */
                svg = new EngineForDRMSVGString(96);
                /* setConfiguration */
                svg.setEngineConfig(config);

                page = doc.getPage(index);
                svg.export(doc, page, index);

                printWriter.append("<div style='border-bottom:1px dotted black'>");
                printWriter.append(svg.getSVG().toString());
                printWriter.append("</div>");

                // Pages already written stay in the response if a later page fails, and the
                // caller's error page then follows them on the same stream.
                outputStream.write(printWriter.toString().getBytes("UTF-8"));
                outputStream.flush();
                printWriter.setLength(0);

            }

            printWriter.append("</body>");
            printWriter.append("</html>");

            outputStream.write(printWriter.toString().getBytes("UTF-8"));
            outputStream.flush();
            printWriter.setLength(0);
            doc = null;
            page = null;
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            doc = null;
            page = null;
            printWriter = null;
            outputStream = null;
            throw e;

        }
    }

    /**
     * Relays a barcode-reading request to the repository. The first multipart item is read as
     * UTF-8 JSON and, when its "id" is READ_BARCODE, it is posted to the repository URL. The reply
     * bytes are then written back to the client unchanged.
     */
    public static void barcodeVerify(HttpServletRequest request, HttpServletResponse response, ServletContext application, String propertyPath) throws Exception {

        com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager serviceConfigManager = com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager.getInstance();
        EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null) {
            config = new EngineConfig();
            InstallStatus installStatus;
            installStatus = serviceConfigManager.initialize(config, request,propertyPath);
            if (installStatus == InstallStatus.OK) {
                request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
            }
        }

        /* set Repository */

        RepositoryManager repositoryManager = config.getRepositoryManager();
        // The repository URL comes from the config, so a config that failed to initialize still
        // reaches this point; it is not cached in the servlet context.
        String url = repositoryManager.getUrl();

        /* new ClipContext */

        ClipContext context = new ClipContext(request, response, application, request.getSession());
        List<FileItem> fileItems = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(context.getServerRequest());
        // Only the first part of the upload is used. A request with no parts makes get(0) throw,
        // and the method ends with that exception.
        FileItem fileItem = fileItems.get(0);
        String bodyStr = fileItem.getString("UTF-8");

        JSONParser parser = new JSONParser();
        JSONObject jobj = (JSONObject) parser.parse(bodyStr);

        // The id is matched without regard to case. A missing id gives null, which does not match,
        // so the request falls through to the rejection branch.
        if ("READ_BARCODE".equalsIgnoreCase((String) jobj.get("id"))) {
            // 정상요청 부분.

            CloseableHttpClient client = HttpClientBuilder.create().build();
            byte[] data;
            try {
                // The original JSON text, not the parsed object, is sent on as a text part named
                // "json" with an application/json content type.
                HttpPost post = new HttpPost(url);

                MultipartEntityBuilder builder = MultipartEntityBuilder.create();

                builder.addTextBody("json", bodyStr, ContentType.APPLICATION_JSON);

                HttpEntity entity = builder.build();

                post.setEntity(entity);
                HttpResponse rsp = client.execute(post);
                // 바이너리 처리를 위해.
                data = IOUtils.toByteArray(rsp.getEntity().getContent());
            } finally {
                // The client is closed only after the whole reply body has been copied into data,
                // so the bytes stay usable after the connection is released.
                client.close();
            }

            List<String> headers = new Vector<String>();
            headers.add("Content-type: text/json; charset=utf-8");

            ServletOutputStream ou = response.getOutputStream();

            // The repository's reply is passed through byte for byte, whatever format it is in.
            ou.write(data);

            ou.flush();
            ou.close();
        } else {
            // Any other id is only logged, and the method returns without writing a response body.
            System.out.println("잘못 호출된 API 명령어입니다." + (String) jobj.get("id"));
            return;

        }

    }
}
