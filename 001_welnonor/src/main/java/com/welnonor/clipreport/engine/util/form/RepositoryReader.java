/*
 * Sends report file information to a repository over HTTP and reads back a multipart reply.
 * httpWithResultCode encrypts the info with the token, posts it through sendPost, passes the
 * response to readResponseBody and decrypts the JSON part it returns. readResponseBody also stores
 * any binary part in fileBytes, which getFileBytes exposes afterwards.
 */
package com.welnonor.clipreport.engine.util.form;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.org.apache.commons.fileupload.MultipartStream;
import com.welnonor.org.apache.http.HttpEntity;
import com.welnonor.org.apache.http.HttpResponse;
import com.welnonor.org.apache.http.client.methods.HttpPost;
import com.welnonor.org.apache.http.entity.ContentType;
import com.welnonor.org.apache.http.entity.mime.MultipartEntityBuilder;
import com.welnonor.org.apache.http.impl.client.CloseableHttpClient;
import com.welnonor.server.common.crypto.CryptoType;
import com.welnonor.server.common.crypto.CryptoUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

public class RepositoryReader {
	
	private static final String ENCODING = "UTF-8";
	private static final CryptoType CRYPTO_TYPE = CryptoType.AES128;

	
	/**
	 * Set only by readResponseBody when the reply has an octet-stream part; otherwise it keeps its
	 * earlier value, or null.
	 */
	private byte[] fileBytes;
	
	public HttpResponse sendPost(CloseableHttpClient httpClient,String url, String reportFileInfo, String token)throws Exception {
		
		HttpPost httpPost = new HttpPost(url);
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		
		// The payload travels as one multipart text part named "json".
		multipartEntityBuilder.addTextBody("json", reportFileInfo, ContentType.APPLICATION_JSON);
		HttpEntity multipart = multipartEntityBuilder.build();
		
		httpPost.setEntity(multipart);
		httpPost.setHeader("token", token);

		return httpClient.execute(httpPost);
	}
	
	public String readResponseBody(HttpResponse response, Log log) throws Exception {
		BufferedReader rd = new BufferedReader(
				new InputStreamReader(response.getEntity().getContent()));

		StringBuffer responseString = new StringBuffer();
		String line = "";
	
		// Lines are rejoined with CRLF and re-encoded with the platform default charset before
		// parsing, so the part bodies are rebuilt from text rather than from the raw bytes.
		while ((line = rd.readLine()) != null) {
			responseString.append(line+"\r\n");
		}
		
		String BOUNDARY = "WELNONOR_MULTIPART_BOUNDARY";

		ByteArrayInputStream bis = new ByteArrayInputStream(responseString.toString().getBytes());
		// Parts are split on the fixed boundary with a 4096-byte buffer.
		MultipartStream multipartStream = new MultipartStream(bis, BOUNDARY.getBytes(), 4096, null); 	
		
		boolean hasNext = multipartStream.skipPreamble();
		String result = "";
		while(hasNext)
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			
			String headers = "";
			try
			{
				headers = multipartStream.readHeaders();
			}
			catch(Exception e)
			{
				// Headers that cannot be read end the scan, and parts already read are kept.
				break;
			}
			
			multipartStream.readBodyData(bos);
			// Header matching is a case-sensitive substring test; when several JSON parts arrive,
			// the last one wins.
			if(headers.contains("text/json"))
			{
				result = bos.toString();
			}else if(headers.contains("Application/octet-stream")){
                this.fileBytes = bos.toByteArray();
                log.debug("download fileBytes length : "+this.fileBytes.length);
            }
			
			bos.close();
			hasNext = multipartStream.readBoundary();
		}
		
		return result;
	}
	
	public String httpWithResultCode(CloseableHttpClient httpClient,String reportFileInfo, String url, String token,  Log log){
		try {
			log.debug("Repository reportFile Info : "+reportFileInfo);
			
			String encryptedBody = "";
			try{
				encryptedBody = CryptoUtil.encrypte(CRYPTO_TYPE, token, reportFileInfo.getBytes(ENCODING));
			}catch(Exception e){
				encryptedBody = reportFileInfo;
				log.error("create encryptedBody error!!", e);			
			}
			
			HttpResponse response = sendPost(httpClient, url, encryptedBody, token);
			
			String readResponseBody = readResponseBody(response, log);
			String decryptedResult = "";
			
			try {
				// If decryption fails, the raw body is returned as it is.
				decryptedResult = CryptoUtil.decrypte(CRYPTO_TYPE, token, readResponseBody.getBytes(ENCODING));
			}catch(Exception e) {
				decryptedResult = readResponseBody;
			}

			log.debug("Repository result Info : "+decryptedResult);
			
			return decryptedResult;
		}catch (Exception e){
			log.error("Repository fail!!", e);			
		}
		return "";
	}
	
    public byte[] getFileBytes() {
        return fileBytes;
    }
	
}
