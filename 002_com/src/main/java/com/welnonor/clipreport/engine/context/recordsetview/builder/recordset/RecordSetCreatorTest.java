/*
 * JUnit tests that check how RecordSetCreator.getUrlInputStream handles HTTP status codes, using a
 * one-shot local HTTPS server. Each test starts a TestServer thread and waits on its latch, which
 * opens only once the server socket is bound. The test then connects through an OOFConnectionHTTP
 * and either expects null (400) or reads the body and compares it with the server's data (200).
 * TestServer accepts exactly one connection and reads the request headers up to the blank line
 * with readAll. It then writes a fixed response and ends, so close must be called afterwards to
 * release the sockets.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder.recordset;

import com.welnonor.clipreport.oof.connection.OOFConnectionHTTP;
import com.welnonor.lowagie.text.pdf.codec.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLServerSocketFactory;

import org.junit.Assert;
import org.junit.Test;

public class RecordSetCreatorTest {


	/**
	 * A 400 status must make getUrlInputStream return null instead of a stream over the error
	 * body.
	 */
	@Test
	public void testBadRequest() throws IOException, InterruptedException {
		TestServer testServer = new TestServer();
		testServer.status = "400 Bad Request";
		// Each test uses its own port, so both servers can be bound at once without a bind
		// failure.
		testServer.port = 14448;
		testServer.isSSL = true;
		testServer.start();
		Thread.sleep(100);
		// Connecting before the latch opens could race the bind and fail with a refused
		// connection.
		testServer.latch.await();
		OOFConnectionHTTP oofConnectionHTTP = new OOFConnectionHTTP();
		oofConnectionHTTP.setPath("https://127.0.0.1:14448/");
		InputStream is = RecordSetCreator.getUrlInputStream(oofConnectionHTTP, "utf-8","",null);
		Assert.assertNull(is);
		
		Thread.sleep(100);
		testServer.close();
	}
	
	/**
	 * A 200 status must yield a non-null stream whose full content equals the server's data, "OK"
	 * by default.
	 */
	@Test
	public void testOk() throws IOException, InterruptedException {
		TestServer testServer = new TestServer();
		testServer.status = "200 OK";
		testServer.port = 14447;
		testServer.isSSL = true;
		testServer.start();
		Thread.sleep(100);
		testServer.latch.await();
		OOFConnectionHTTP oofConnectionHTTP = new OOFConnectionHTTP();
		oofConnectionHTTP.setPath("https://127.0.0.1:14447/");
		InputStream is = RecordSetCreator.getUrlInputStream(oofConnectionHTTP, "utf-8","",null);
		Assert.assertNotNull(is);
		ByteArrayOutputStream bais = new ByteArrayOutputStream();
		byte[] buffer = new byte[2048];
		int cnt = 0;
		// Reads until read returns -1 (or 0), which happens once the two Content-Length bytes are
		// consumed and the response is complete.
		while((cnt = is.read(buffer,0,buffer.length)) > 0){
			bais.write(buffer,0,cnt);
		}
		
		Assert.assertTrue(bais.size() > 1);
		
		String result = new String(bais.toByteArray(),"utf-8");
		Assert.assertEquals(result, testServer.data);
		System.out.println(new String(bais.toByteArray(),"utf-8"));
		
		Thread.sleep(100);
		testServer.close();
	}
	
	
	
	/**
	 * The server thread serves a single request and then exits run, leaving both sockets open
	 * until close is called.
	 */
	public static class TestServer extends Thread{
		ServerSocket serverSocket;
		Socket clinetSocket;
		String status = "200 OK";
		String data = "OK";
		String CRLF = "\r\n";
		/**
		 * Text appended directly after "text/html" and before that line's CRLF, so it extends the
		 * Content-Type header line.
		 */
		String header ="";
		boolean isSSL = false;
		int port = 1339;
		/**
		 * Counted down after the server socket exists and before accept blocks, which lets the
		 * test thread know it can connect.
		 */
		CountDownLatch latch = new CountDownLatch(1);
		@Override
		public void run() {
			try {
				if(isSSL){
					// embedded keystore, written to a temporary file for the default SSL server socket factory
					String key = "/u3+7QAAAAIAAAABAAAAAQAEY2xpcAAAAWJwfUE8AAAFAjCCBP4wDgYKKwYBBAEqAhEBAQUABIIE6muO94xd3BfQTQJHEpVY0SV6mpCiUNOqpg8U8HEqyVw8B5SR8hzajrGOAdQGhNrP/aTCzjz4n/Btj0RCDOXvChRRiDF9A6x+79x3Od60s2w2d5R1iNxo5Tll01bqFZxQWcSxEUkl5RroJ8ndtEo+ewEnnsZM2H2W8usn4ye58Z2YBlGnMbxLZT9KR3XiHrp+1cP4uBuP5/cSwOyKFgK7EUQwEn2TOL8/7gyFDnLiTbVKXOJ+jRqLLp7kg1iL2bxVUX8QD1+19nlipo6T2bcOeHzKbz0UZb4o7fAM1DSLWDPw2oiXT8e5GZTI7fPvqCYv3P770K744rsh7mV5grQTWWUMvuBdEELXnGjVKUkQ2iJcW6MAE44DzOZ8RPDvCr3k8+MmWOlHFUPCVx2DrUhp3GWYzFMfUlwPOtCHj4Q225/0qFq2coNZEwifEfHglBvMOLr6Xyc4zR3UJtSMFQw1I1NMkADMHk2F+1g74ifRPuDFzk/0RFV+z02IdmBvEfpsU78NtKoBTFILYcrWAGrqDyo6vXAgp5I6smADvMPqoRdAqdduvL3zfV5spWKLATGyWL84Dn02Pk7Fu6GLKOC0rxyOy5zQXI7MFmbens+TjIHhCTdBVi0ygjLqOYI3XP/LkhdCAgyK+a4G61LVZfz2V1j2YkrJwqOi+qwPheKARQSAocIbhuJ63oBdYl54s8LOJqXvNf4vJ8mPZEKyCUCK+ExQxcJDbKco5w2XU99alC9z9thYoF4iT8VwC6y/BO8Ha8Nlfn26QcJyQtZ97+/IkyITMtkHMk/YqsJCtlt5cp3Ef4MHb3t6f0KUhi0c5dKaNZD27Hjd3IUB/QiYvOECTdlaX92C2LW1ocAoavWWJHkfAfI/hu+4I0qoytvUaPXCbiiaAMdM//o5Kd/egiadGrUWukVkwPKLHUbQwcj0a8xFFDNVGWC4ZiA4TAS/bQBC/3GQheV2h9npHURULUDNS6MgyT6KroQrZvgjwYokD/WYaeobciujyob8JBpFteRhvmlvrQczZditUphR493OwDzr0Z7XYKw/CO7+KUt2AhRSq/You58vfqS+ybqjL041atjCG8VQ2eNwJJ6MjWcEuKakhL9sZzGd8ARVeVUb6fpj7xD35v5zShnOASrlViRAat5ojy8ufNVF6T/LxYkH9BLsre/Xy2nU374G4CkKj+XN5ckKMoLCiaWGaCsogX2fNTUA8L7BZVPfRRaA8n8+/c/gP+GJSImpT9n+Iwc/bR0BrX79JQtKWLi+IgjDC6XBe9VvhHf6j0cW2b/ZQtgw8VNnv+C3/mona3Uhx2W5BFRlPw80u78rLWqbP5wwlwFh+cA91rwPNZsASpmkT6Fsobc/tbFY0g+lqM9n6bJWErrYjKwU4/gj/ZzPm7LcJDLncEAI6Zkd2xnBovideq+au+A1XDTDu/5QZDmUIl5jN4Vg9Mo59w2SLpLAWsYR3GDccW0ke/tTLilTiqitqn8NYyL+Eqqx86lerIKdORg+el1/QTct7P8Q8fFbpwMKFYcr+raNiCSj57u+Wg/oMo8G1w+EYwij5V0RrGpaMZxN4vC7YbdMYAZQMb9zFcyBO6t9QfZiaZ6UaMj0XjhQ2tI67P9B/uEVmcJ35j9UIke8dPYjvM3bpZ0gJajt4YkZzKfwS3Gr7MXHdS9uowQAAAABAAVYLjUwOQAAA1UwggNRMIICOaADAgECAgRc58pwMA0GCSqGSIb3DQEBCwUAMFgxCzAJBgNVBAYTAjgyMQ0wCwYDVQQIEwRjbGlwMQ0wCwYDVQQHEwRjbGlwMQ0wCwYDVQQKEwRjbGlwMQ0wCwYDVQQLEwRjbGlwMQ0wCwYDVQQDEwRjbGlwMCAXDTE4MDMyOTA2NDExNloYDzIyNjQwODI2MDY0MTE2WjBYMQswCQYDVQQGEwI4MjENMAsGA1UECBMEY2xpcDENMAsGA1UEBxMEY2xpcDENMAsGA1UEChMEY2xpcDENMAsGA1UECxMEY2xpcDENMAsGA1UEAxMEY2xpcDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALWM5jusbaNiD5De+Gkl+SaNzpp05/7481xFX3k26Hqxv7XF2lVkYv3S+ujTngkd4CO//O6jF+1IlmCemAjUseFAgVVh4fB98S3QMQSncB/oy04QVAOJHXRFqikF/kTohOM4SB6rKDW7XOuXWwQFBwYzRsnATHroeXAA6HCHwKeW+QtJMhPlYV9tpHU/vOB9qTYD5FMuuYnihu2vSzMKsytfYmbbtV454KeKTY/gO0PysLcUKgecqa1Sds/FTi0I1Q1H2ZvAGz735jpzVgzQI88aQXSVYLEl16HgxtcshM25+meQchVUc6WpzD5g/lciOXy7uhr7lYBkNBx9UWD+VQECAwEAAaMhMB8wHQYDVR0OBBYEFJA8tLzbZn8ltXY+LmKZYGNPx/oTMA0GCSqGSIb3DQEBCwUAA4IBAQB0C3zVvxiWxXSxZ9gdKVma7A1xGxq03d61VqyOSMLfYnx6autSLRKqV30jNcjHP23D/3hV0wZVYyzdw3LV+qyvWPZRP0ImwbIXIo5T4f4mFEjb6E3/8RZ/un79F0RFtUAkTJIvB09p+G9CpobKaAUjVRv6EvjUDdb4Ji3Q60mastyRugvKtN+PM0TtvqwckipXPU7HgrMQh4fqKlWQS3oePC7BMbavV2TSIOIhrrsXWiRrcwAZwoxesGpp8Iknq3yrR4DB9+muqgKhIb3X+l1XpFVTcEr8oT6v/1wbqDJZDiWRPaA7kaw8K06q8cug7x6L0QHzXmLI4P2OTWKiBTnaGTzQDmH1qgIp3EwswRlryFC1Qno=";
					// The decoded bytes are written to a file because the default SSL factory
					// reads its keystore from the javax.net.ssl.keyStore path. The properties are
					// JVM-wide, so they also affect later default SSL factories in the same
					// process.
					byte[] buffer = Base64.decode(key);
					File keyFile = new File("./http_test.key");
					FileOutputStream fos = new FileOutputStream(keyFile);
					fos.write(buffer);
					fos.close();
					System.setProperty("javax.net.ssl.keyStore",keyFile.getAbsolutePath());
					System.setProperty("javax.net.ssl.keyStorePassword","<KEYSTORE_PASSWORD>");
					ServerSocketFactory ssf = SSLServerSocketFactory.getDefault();
					serverSocket  = ssf.createServerSocket(port);
					System.out.println(keyFile.getAbsolutePath());
					// The file is removed once the server socket has been created from it.
					keyFile.delete();
				}else{
					serverSocket = new ServerSocket(port);
				}
				
				latch.countDown();
    			Socket socket = serverSocket.accept();
				clinetSocket = socket;
    			InputStream is = socket.getInputStream();
    			OutputStream os = socket.getOutputStream();
				// Only the request headers are read and printed; the server does not read a
				// request body.
				System.out.println(new String(RecordSetCreatorTest.readAll(is)));
				StringBuilder builder = new StringBuilder();
				byte[] dataBuffer = data.getBytes();
				// Content-Length is the byte count of data in the platform charset, e.g. 2 for
				// "OK", so the client stops reading exactly at the end of the body.
				builder.append("HTTP/1.1 ").append(status).append(CRLF)
					   .append("Content-Length: ").append(dataBuffer.length + "").append(CRLF)
					   .append("Content-Type: text/html").append(header).append(CRLF)
					   .append(CRLF)
					   .append(data);
				System.out.println(builder);
				os.write(builder.toString().getBytes());
				

			} catch (IOException e) {
				e.printStackTrace();
			}
			System.out.println("--------------------end---------------");
			super.run();
		}

		/**
		 * Each close is wrapped separately, so a null or already-closed client socket (no
		 * connection accepted) still lets the server socket be closed.
		 */
		public void close() throws IOException{
			try{clinetSocket.close();}catch (Exception e) {
			}
			try{serverSocket.close();}catch (Exception e) {
			}
			
		}
	}
	
	/**
	 * Reads in 2048-byte chunks and stops at end of stream or as soon as the bytes so far, decoded
	 * as UTF-8, end with CRLF CRLF. This keeps the server from blocking while waiting for more
	 * request data.
	 */
	public static byte[] readAll(InputStream is) throws IOException{
		byte[] buffer = new byte[2048];
		int cnt = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		while((cnt = is.read(buffer, 0, buffer.length)) > 0){
			baos.write(buffer, 0, cnt);
			if(baos.toString("utf-8").endsWith("\r\n\r\n")){
				break;
			}
		}
		return baos.toByteArray();
	}
}
