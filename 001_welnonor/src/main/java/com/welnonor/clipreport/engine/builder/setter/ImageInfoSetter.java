/*
 * Fills a DocumentImageInfo's background style key, image data, file path and format from a
 * FormImage, choosing the source by its image data type. Image data comes from the form itself,
 * from a file path read from a field, from Base64 text in a field, or from a repository download
 * over HTTP or HTTPS. Path-based images are cached in the context's image recycling manager, keyed
 * by path. Each branch that sets data also sets PNG as the format. setImageFormatType then runs
 * for every type and replaces that format when the file path has a known extension.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.common.enums.ImageFormatType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.manager.RepositoryManager;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.image.FormImage;
import com.welnonor.clipreport.engine.util.form.RepositoryReader;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.http.config.Registry;
import com.welnonor.org.apache.http.config.RegistryBuilder;
import com.welnonor.org.apache.http.conn.socket.ConnectionSocketFactory;
import com.welnonor.org.apache.http.conn.socket.PlainConnectionSocketFactory;
import com.welnonor.org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import com.welnonor.org.apache.http.impl.client.CloseableHttpClient;
import com.welnonor.org.apache.http.impl.client.HttpClients;
import com.welnonor.org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import com.welnonor.org.apache.http.ssl.SSLContextBuilder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

public class ImageInfoSetter {

    public static void setImageInfo(StyleManager styleManager, Context context, DocumentImageInfo imageInfo, FormImage formImageInfo, int backgroundImageStyleKey, Log log) {
        // Set before the switch, so the key is stored even for None.
        imageInfo.setBackgroundImageStyleKey(backgroundImageStyleKey);

        switch (formImageInfo.getImageDataType()) {
            case StringPathOnly:
            case IncludedBinary:
                imageInfo.setImageFilePath(formImageInfo.getImagefilePath());
                imageInfo.setImageData(formImageInfo.getImageData());
                imageInfo.setImageFormatType(ImageFormatType.PNG);
                break;
            case FieldPathOnly:
                // The field value serves both as the file path and as the cache key, so images
                // with the same path share one ImageData.
                String filePath = context.getFieldValue(formImageInfo.getField());
                imageInfo.setImageFilePath(filePath);

                ImageData imageData = context.getImageRecyclingManager().findImage(filePath);
                if (imageData == null) {
                    // On a cache miss the ImageData is built from the path and stored under it, so
                    // later lookups of the same path find it.
                    imageData = new ImageData(filePath, styleManager.getConfig(), styleManager.getReportKey(), log);
                    context.getImageRecyclingManager().insertImage(filePath, imageData);
                }
                imageInfo.setImageData(imageData);
                imageInfo.setImageFormatType(ImageFormatType.PNG);
                break;
            case FieldBinary:
                String str = context.getFieldValue(formImageInfo.getField());
                // The field holds Base64 text; the decoded bytes become a new ImageData flagged as
                // field data, which is not cached, so each call builds a fresh one.
                byte[] decodedBytes = Base64.decodeBase64(str);
                imageData = new ImageData(decodedBytes, styleManager.getConfig(), styleManager.getReportKey(), log);
                imageData.setFieldData(true);

                imageInfo.setImageData(imageData);
                imageInfo.setImageFormatType(ImageFormatType.PNG);
                break;
            case Repository:
                RepositoryManager repositoryManager = context.getConfig().getRepositoryManager();
                String repositoryURL = repositoryManager.getUrl();
                String repositoryToken = repositoryManager.getToken();
                String imageRepositoryID = formImageInfo.getImageRepositoryID();
                String imageRepositoryVersion = formImageInfo.getImageRepositoryVersion();

                // The request body names the DOWNLOAD action, the image's repository item id and
                // version, and base64 "Y"; the file bytes returned are later decoded as Base64.
                com.welnonor.org.json.simple.JSONObject obj = new com.welnonor.org.json.simple.JSONObject();
                obj.put("id", "DOWNLOAD");
                obj.put("itemId", imageRepositoryID);
                obj.put("version", imageRepositoryVersion);
                obj.put("base64", "Y");

                // The pooled client uses plain sockets for http and, for https, an SSL context
                // with the default hostname verifier.
                SSLContextBuilder builder = new SSLContextBuilder();
                SSLConnectionSocketFactory sslsf = null;
                Registry<ConnectionSocketFactory> socketFactoryRegistry = null;
                PoolingHttpClientConnectionManager connMgr = null;
                try {

                    // default JVM trust store
                    builder.loadTrustMaterial((KeyStore) null, null);
                    sslsf = new SSLConnectionSocketFactory(
                            builder.build(), SSLConnectionSocketFactory.getDefaultHostnameVerifier());
                    socketFactoryRegistry =
                            RegistryBuilder.<ConnectionSocketFactory> create()
                                    .register("http", new PlainConnectionSocketFactory())
                                    .register("https", sslsf)
                                    .build();

                    connMgr = new PoolingHttpClientConnectionManager( socketFactoryRegistry);

                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }

                CloseableHttpClient httpClient = HttpClients.custom()
                        .setSSLSocketFactory(sslsf)
                        .setConnectionManager(connMgr)
                        .build();
                RepositoryReader currentTemplateInfo = new RepositoryReader();
                // The close sits in finally, so the client and its pool are released even when the
                // request throws; a failure to close is only printed.
                try {
                    currentTemplateInfo.httpWithResultCode(httpClient, obj.toJSONString(), repositoryURL, repositoryToken, log);
                } finally {
                    try {
                        httpClient.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The response is read after the client is closed; the RepositoryReader keeps the
                // file bytes from the request.
                decodedBytes = Base64.decodeBase64(currentTemplateInfo.getFileBytes());
                imageData = new ImageData(decodedBytes, styleManager.getConfig(), styleManager.getReportKey(), log);
                imageData.setFieldData(true);

                imageInfo.setImageData(imageData);
                imageInfo.setImageFormatType(ImageFormatType.PNG);
                break;
            case None:
                break;
        }

        // Runs after every branch, including None, so a path set earlier on imageInfo can still
        // change the format.
        setImageFormatType(imageInfo, log);
    }

    /**
     * 이미지 파일 경로로 이미지 타입을 설정한다.
     */
    private static void setImageFormatType(DocumentImageInfo imageInfo, Log log) {
        String fileName = imageInfo.getImageFilePath();

        if (!StringLib.isEmpty(fileName)) {
            // The extension is the text after the last '.'. Without a dot, lastIndexOf gives -1
            // and the whole name is used: "logo" becomes "LOGO" and matches nothing.
            // "a/b.photo.JpEg" gives "JPEG", which maps to JPG.
            String ext = fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length());
            ext = ext.toUpperCase();
            // An unrecognised extension leaves the format as it was, typically the PNG set by the
            // branch.
            if (ext.equals("BMP")) {
                imageInfo.setImageFormatType(ImageFormatType.BMP);
            } else if (ext.equals("JPG") || ext.equals("JPEG")) {
                imageInfo.setImageFormatType(ImageFormatType.JPG);
            } else if (ext.equals("PNG")) {
                imageInfo.setImageFormatType(ImageFormatType.PNG);
            } else if (ext.equals("GIF")) {
                imageInfo.setImageFormatType(ImageFormatType.GIF);
            }
        }
    }
}
