package com.welnonor.clipreport.common.util;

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

public class HttpConnectionTest {
	@Test
	public void testRedirect() throws InterruptedException, IOException{
		TestServer testServer = new TestServer();
		testServer.status ="301 Moved Permanently";
		testServer.port = 14448;
		testServer.isSSL = true;
		// Starts with CRLF because run appends header straight after the Content-Type value, with
		// no line break of its own. Without it, Location would end up on the Content-Type line.
		testServer.header = "\r\n" + "Location: http://192.168.1.33:90/test_data/ts/츠위.jpg" + "\r\n" + "Set-Cookie: 0xff";
		testServer.data = "";
		testServer.start();
		// Returns once run has bound the socket or failed, so the client never connects before the
		// server is listening.
		testServer.latch.await();

		HttpConnection.setUseURLEncoding(true);
		try {
		InputStream is = HttpConnection.getStream("https://127.0.0.1:14448/",null);
		FileOutputStream fos = new FileOutputStream(new File("/tmp/red-image.jpg"));
		byte[] buffer = new byte[4096];
		int cnt = 0;
		while((cnt = is.read(buffer))>0){
			fos.write(buffer,0,cnt);
		}
		fos.close();
		is.close();
		} finally {
		testServer.close();
		}
	}

	@Test
	public void testOkNoneSSL() throws InterruptedException, IOException{

		TestServer testServer = new TestServer();
		testServer.status ="200 OK";
		testServer.port = 14449;
		testServer.isSSL = false;

		testServer.start();
		Thread.sleep(100);
		testServer.latch.await();

		try {
		InputStream is = HttpConnection.getStream("http://127.0.0.1:14449/",null);
		Assert.assertNotNull(is);

		ByteArrayOutputStream bais = new ByteArrayOutputStream();

		byte[] buffer = new byte[2048];
		int cnt = 0;
		while((cnt = is.read(buffer,0,buffer.length))>0){
			bais.write(buffer,0,cnt);
		}
		// The default body "OK" is 2 bytes, so this passes for that body.
		Assert.assertTrue(bais.size()>1);

		String result = new String(bais.toByteArray(),"utf-8");
		// The body must equal the server's data exactly; the response's Content-Length is derived
		// from that same string.
		Assert.assertEquals(result,testServer.data);


		System.out.println(new String(bais.toByteArray(),"utf-8"));

		Thread.sleep(100);
		} finally {
		testServer.close();
		}

	}

	@Test
	public void testBadRequest() throws InterruptedException, IOException{
		TestServer testServer = new TestServer();
		testServer.status ="400 BadRequest";
		// Shares port 14449 with other tests; each test closes its server in finally so that the
		// next test can bind the port again.
		testServer.port = 14449;
		testServer.isSSL = true;
		testServer.start();
		Thread.sleep(100);
		testServer.latch.await();
		try {
		InputStream is = HttpConnection.getStream("https://127.0.0.1:14449/",null);
		// A 400 response is expected to make getStream return null rather than throw.
		Assert.assertTrue(is == null);
		Thread.sleep(100);
		} finally {
		testServer.close();
		}
	}

	@Test
	public void testOkSSL() throws IOException, InterruptedException{
		TestServer testServer = new TestServer();
		testServer.status ="200 OK";
		testServer.port = 14449;
		testServer.isSSL = true;
		testServer.start();
		Thread.sleep(100);
		testServer.latch.await();
		try {
		InputStream is = HttpConnection.getStream("https://127.0.0.1:14449/",null);
		Assert.assertNotNull(is);

		ByteArrayOutputStream bais = new ByteArrayOutputStream();

		byte[] buffer = new byte[2048];
		int cnt = 0;
		while((cnt = is.read(buffer,0,buffer.length))>0){
			bais.write(buffer,0,cnt);
		}
		Assert.assertTrue(bais.size()>1);

		String result = new String(bais.toByteArray(),"utf-8");
		Assert.assertEquals(result,testServer.data);


		System.out.println(new String(bais.toByteArray(),"utf-8"));

		Thread.sleep(100);
		} finally {
		testServer.close();
		}
	}

	/**
	 * Fields are written by the test before start() and read by run() on the new thread;
	 * Thread.start makes those writes visible to run.
	 */
	public static class TestServer extends Thread{
		ServerSocket serverSocket;
		Socket clinetSocket;
		String status = "200 OK";
		String data = "OK";
		String CRLF = "\r\n";
		String header = "";
		boolean isSSL = false;
		int port = 1339;
		/**
		 * Counted down once the server socket is bound, or on an IOException, so a waiting test is
		 * released either way.
		 */
		CountDownLatch latch = new CountDownLatch(1);

		@Override public void run() {
			try {

				if(isSSL){
					// Base64 text that run decodes and installs as the default key store for the
					// TLS server socket.
					String key = "/u3+7QAAAAIAAAABAAAAAQAEY2xpcAAAAWJwfUE8AAAFAjCCBP4wDgYKKwYBBAEqAhEBAQUABIIE6muO94xd3BfQTQJHEpVY0SV6mpCiUNOqpg8U8HEqyVw8B5SR8hzajrGOAdQGhNrP/aTCzjz4n/Btj0RCDOXvChRRiDF9A6x+79x3Od60s2w2d5R1iNxo5Tll01bqFZxQWcSxEUkl5RroJ8ndtEo+ewEnnsZM2H2W8usn4ye58Z2YBlGnMbxLZT9KR3XiHrp+1cP4uBuP5/cSwOyKFgK7EUQwEn2TOL8/7gyFDnLiTbVKXOJ+jRqLLp7kg1iL2bxVUX8QD1+19nlipo6T2bcOeHzKbz0UZb4o7fAM1DSLWDPw2oiXT8e5GZTI7fPvqCYv3P770K744rsh7mV5grQTWWUMvuBdEELXnGjVKUkQ2iJcW6MAE44DzOZ8RPDvCr3k8+MmWOlHFUPCVx2DrUhp3GWYzFMfUlwPOtCHj4Q225/0qFq2coNZEwifEfHglBvMOLr6Xyc4zR3UJtSMFQw1I1NMkADMHk2F+1g74ifRPuDFzk/0RFV+z02IdmBvEfpsU78NtKoBTFILYcrWAGrqDyo6vXAgp5I6smADvMPqoRdAqdduvL3zfV5spWKLATGyWL84Dn02Pk7Fu6GLKOC0rxyOy5zQXI7MFmbens+TjIHhCTdBVi0ygjLqOYI3XP/LkhdCAgyK+a4G61LVZfz2V1j2YkrJwqOi+qwPheKARQSAocIbhuJ63oBdYl54s8LOJqXvNf4vJ8mPZEKyCUCK+ExQxcJDbKco5w2XU99alC9z9thYoF4iT8VwC6y/BO8Ha8Nlfn26QcJyQtZ97+/IkyITMtkHMk/YqsJCtlt5cp3Ef4MHb3t6f0KUhi0c5dKaNZD27Hjd3IUB/QiYvOECTdlaX92C2LW1ocAoavWWJHkfAfI/hu+4I0qoytvUaPXCbiiaAMdM//o5Kd/egiadGrUWukVkwPKLHUbQwcj0a8xFFDNVGWC4ZiA4TAS/bQBC/3GQheV2h9npHURULUDNS6MgyT6KroQrZvgjwYokD/WYaeobciujyob8JBpFteRhvmlvrQczZditUphR493OwDzr0Z7XYKw/CO7+KUt2AhRSq/You58vfqS+ybqjL041atjCG8VQ2eNwJJ6MjWcEuKakhL9sZzGd8ARVeVUb6fpj7xD35v5zShnOASrlViRAat5ojy8ufNVF6T/LxYkH9BLsre/Xy2nU374G4CkKj+XN5ckKMoLCiaWGaCsogX2fNTUA8L7BZVPfRRaA8n8+/c/gP+GJSImpT9n+Iwc/bR0BrX79JQtKWLi+IgjDC6XBe9VvhHf6j0cW2b/ZQtgw8VNnv+C3/mona3Uhx2W5BFRlPw80u78rLWqbP5wwlwFh+cA91rwPNZsASpmkT6Fsobc/tbFY0g+lqM9n6bJWErrYjKwU4/gj/ZzPm7LcJDLncEAI6Zkd2xnBovideq+au+A1XDTDu/5QZDmUIl5jN4Vg9Mo59w2SLpLAWsYR3GDccW0ke/tTLilTiqitqn8NYyL+Eqqx86lerIKdORg+el1/QTct7P8Q8fFbpwMKFYcr+raNiCSj57u+Wg/oMo8G1w+EYwij5V0RrGpaMZxN4vC7YbdMYAZQMb9zFcyBO6t9QfZiaZ6UaMj0XjhQ2tI67P9B/uEVmcJ35j9UIke8dPYjvM3bpZ0gJajt4YkZzKfwS3Gr7MXHdS9uowQAAAABAAVYLjUwOQAAA1UwggNRMIICOaADAgECAgRc58pwMA0GCSqGSIb3DQEBCwUAMFgxCzAJBgNVBAYTAjgyMQ0wCwYDVQQIEwRjbGlwMQ0wCwYDVQQHEwRjbGlwMQ0wCwYDVQQKEwRjbGlwMQ0wCwYDVQQLEwRjbGlwMQ0wCwYDVQQDEwRjbGlwMCAXDTE4MDMyOTA2NDExNloYDzIyNjQwODI2MDY0MTE2WjBYMQswCQYDVQQGEwI4MjENMAsGA1UECBMEY2xpcDENMAsGA1UEBxMEY2xpcDENMAsGA1UEChMEY2xpcDENMAsGA1UECxMEY2xpcDENMAsGA1UEAxMEY2xpcDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALWM5jusbaNiD5De+Gkl+SaNzpp05/7481xFX3k26Hqxv7XF2lVkYv3S+ujTngkd4CO//O6jF+1IlmCemAjUseFAgVVh4fB98S3QMQSncB/oy04QVAOJHXRFqikF/kTohOM4SB6rKDW7XOuXWwQFBwYzRsnATHroeXAA6HCHwKeW+QtJMhPlYV9tpHU/vOB9qTYD5FMuuYnihu2vSzMKsytfYmbbtV454KeKTY/gO0PysLcUKgecqa1Sds/FTi0I1Q1H2ZvAGz735jpzVgzQI88aQXSVYLEl16HgxtcshM25+meQchVUc6WpzD5g/lciOXy7uhr7lYBkNBx9UWD+VQECAwEAAaMhMB8wHQYDVR0OBBYEFJA8tLzbZn8ltXY+LmKZYGNPx/oTMA0GCSqGSIb3DQEBCwUAA4IBAQB0C3zVvxiWxXSxZ9gdKVma7A1xGxq03d61VqyOSMLfYnx6autSLRKqV30jNcjHP23D/3hV0wZVYyzdw3LV+qyvWPZRP0ImwbIXIo5T4f4mFEjb6E3/8RZ/un79F0RFtUAkTJIvB09p+G9CpobKaAUjVRv6EvjUDdb4Ji3Q60mastyRugvKtN+PM0TtvqwckipXPU7HgrMQh4fqKlWQS3oePC7BMbavV2TSIOIhrrsXWiRrcwAZwoxesGpp8Iknq3yrR4DB9+muqgKhIb3X+l1XpFVTcEr8oT6v/1wbqDJZDiWRPaA7kaw8K06q8cug7x6L0QHzXmLI4P2OTWKiBTnaGTzQDmH1qgIp3EwswRlryFC1Qno=";
					byte[] buffer = Base64.decode(key);
					File keyFile = new File("./http_test.key");
					FileOutputStream fos = new FileOutputStream(keyFile);
					fos.write(buffer);
					fos.close();

					System.setProperty("javax.net.ssl.keyStore",keyFile.getAbsolutePath());
					System.setProperty("javax.net.ssl.keyStorePassword","welnonor815");
					// The properties are set first because the default factory builds its key
					// material from the javax.net.ssl key-store properties.
					ServerSocketFactory ssf = SSLServerSocketFactory.getDefault();

					serverSocket = ssf.createServerSocket(port);

					System.out.println(keyFile.getAbsolutePath());
					// The file is removed once the server socket exists; the key store was read
					// when the factory was created.
					keyFile.delete();
				} else {
					serverSocket = new ServerSocket(port);
				}
				latch.countDown();
				// Accepts exactly one connection, after which run ends, so each TestServer serves
				// a single request.
				Socket socket = serverSocket.accept();
				clinetSocket = socket;
				 InputStream is = socket.getInputStream();
				 OutputStream os = socket.getOutputStream();

				// Consumes the request headers before replying, so the client has finished sending
				// when the response arrives.
				System.out.println(new String(readAll(is)));
				StringBuilder builder = new StringBuilder();
				byte[] dataBuffer = data.getBytes();
				// With the defaults this yields: status line HTTP/1.1 200 OK, Content-Length: 2,
				// Content-Type: text/html, a blank line, then OK. The length and the written body
				// both use the platform charset, so they agree.
				builder.append("HTTP/1.1 ").append(status).append(CRLF)
								.append("Content-Length: ").append(dataBuffer.length + "").append(CRLF)
								.append("Content-Type: text/html")
								.append(header)
								.append(CRLF)
								.append(CRLF).append(data);

				System.out.println(builder);
				// The socket is left open after the write; the test's call to close() shuts it.
				os.write(builder.toString().getBytes());

			}catch(IOException e){
				e.printStackTrace();
				latch.countDown();
			}
			System.out.println("--------------------end---------------");
			super.run();
		}

		public void close() throws IOException {
			// Each close is guarded on its own, so a null client socket (no connection accepted)
			// still lets the server socket close.
			try{clinetSocket.close();} catch(Exception e){}
			try{serverSocket.close();}catch(Exception e){}
		}
	}

	/**
	 * Reads until the collected bytes end in CRLF CRLF (the end of the request headers) or the
	 * stream ends; any request body is left unread.
	 */
	public static byte[] readAll(InputStream is) throws IOException {
		byte[] buffer = new byte[2048];
		int cnt = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		while((cnt = is.read(buffer,0,2048)) > 0){
			baos.write(buffer,0,cnt);
			// Decodes the whole buffer after each chunk, so the terminator is found even when it
			// is split across two reads.
			if(baos.toString("utf-8").endsWith("\r\n\r\n")){
				break;
			}
		}
		return baos.toByteArray();
	}
}
