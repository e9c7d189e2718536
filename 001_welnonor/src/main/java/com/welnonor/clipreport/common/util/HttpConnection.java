/*
 * Downloads the content at an http or https URL and returns its body as an InputStream, or null on
 * failure. getStream optionally percent-encodes the URL, opens the connection, applies shared
 * timeouts and a per-connection SSL socket factory, then sends either a GET or a form POST. It
 * follows 301/302/303 responses by calling getStream again on the Location URL, and it logs the
 * response body for 4xx/5xx answers. Timeouts, protocol and encoding settings are static, so a
 * setter affects every later request in the process; the caller owns and must close the returned
 * stream.
 */
package com.welnonor.clipreport.common.util;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.LogStringTable;
import com.welnonor.clipreport.common.logging.log.message.LogObject;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpConnection {
	/**
	 * SSLContext protocol name; the static initializer may replace it, and injectSecure reads it
	 * on every https request.
	 */
	private static String httpsProtocol = "TLS";
	/**
	 * Cached handler instance, created once by forceOpenOfJavaDefaultHttpsConnector and reused for
	 * later requests.
	 */
	private static Object defaultHttpsHandler;


	/**
	 * Milliseconds; applyTimeout copies this and connectTimeout onto every connection that
	 * getStream opens.
	 */
	private static int readTimeout = 7000;
	private static int connectTimeout = 3500;

	/**
	 * OOF API 요청을 위한 Http 타임아웃 값
	 */
	private static int oofHttpReadTimeout = 7500;
	public static int getOOFHttpConnectiontimeout() 																				{ return oofHttpConnectionTimeout; 																		}   	
	public static void setOOFHttpConnectiontimeout(int timeout) 																	{ oofHttpConnectionTimeout = timeout; 																	}      
	private static int oofHttpConnectionTimeout =30000;
	public static int getOOFHttpReadTimeout() 																						{ return oofHttpReadTimeout; 																			}   	
	public static void setOOFHttpReadTimeout(int timeout) 																		{ oofHttpReadTimeout = timeout; 																		}   
	public static void setHttpsProtocol(String httpsProtocol) 																	{ HttpConnection.httpsProtocol = httpsProtocol; 												}
	public static void setReadTimeout(int timeout) 																				{ readTimeout = timeout; 																				}
	public static void setConnectTimeout(int timeout) 																			{ connectTimeout = timeout; 																				}
	
	public static void setLocationHeaderEncoding(String encoding) 																		{ locationHeaderEncoding = encoding; 																}
	/**
	 * URL에 대한 Encode 사용 여부
	 */
	private static boolean useUrlEncoding = false;
	/**
	 * URL 파라미터를 encoding한후 read 요청을 해야할 경우 셋팅한다. default값은 false
	 * @param use URL encoding 사용 여부
	 */
	public static void setUseURLEncoding(boolean use) 																											{ useUrlEncoding = use; 																							}
	/**
	 * URL에 대한 Encoding Format encoding한후 read 요청을 해야할 경우 셋팅한다.
	 */
	private static String urlEncoding = "utf-8";	
	public static void setURLEncoding(String encoding) 																												{ urlEncoding = encoding;																						}

	private static String locationHeaderEncoding = "utf-8";
	/**
	 * Source of the "{ReqNo-n}" prefix that ties together the log lines of one getStream call; a
	 * followed redirect draws a new number.
	 */
	private static AtomicInteger callCount = new AtomicInteger(1);

	private static void applyTimeout(URLConnection connection) {
		connection.setReadTimeout(readTimeout);
		connection.setConnectTimeout(connectTimeout);
	}

	/**
	 * SSL관련 함수 구현 부
	 */
	final static HostnameVerifier DO_NOT_VERIFY = HttpsURLConnection.getDefaultHostnameVerifier();

	/**
	 * https 프로토콜을 java 8 미만에서 tls 1.2를 강제적으로 사용
	 */
	static {
		// A version such as "1.7.0_80" gives major 1 and minor 7, so TLSv1.2 is chosen; "11.0.2"
		// gives major 11 and keeps "TLS"; a version with no dot such as "9" skips the check.
		String version = System.getProperty("java.version");
		String[] element = version.split("\\.");
		if (element != null && element.length > 1) {
			String major = element[0];
			String minor = element[1];
			if (Integer.parseInt(major) < 2 && Integer.parseInt(minor) < 8) {
				// Java 8 미만일 경우 TLS 1.2 강제 변경
				httpsProtocol = "TLSv1.2";
			}
		}

		// createSocketFactory returns null instead of throwing, and setDefaultSSLSocketFactory
		// rejects null with an exception, so an unsupported protocol reaches the catch and falls
		// back to "TLS".
		try {
			HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(httpsProtocol));
		} catch (Throwable ex) {
			httpsProtocol = "TLS";
			try {
				HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(httpsProtocol));
			} catch (Exception exTls) {
				// A null protocol is turned back into "TLS" by injectSecure before each https
				// request.
				httpsProtocol = null;
			}
		}
	}
	public static String getHttpsProcotol(){
		return httpsProtocol;
	}
	
	/**
	 * Case-insensitive prefix test; a null argument throws NullPointerException from isHttp.
	 */
	public static boolean isUrl(String urlPath) {
		if(isHttp(urlPath)||isHttps(urlPath))
			return true;
		else
			return false;
	}
	
	public static boolean isHttp(String urlPath) {
		if(urlPath.toLowerCase().startsWith("http://") )
			return true;
		else
			return false;
	}
	
	public static boolean isHttps(String urlPath) {
		if(urlPath.toLowerCase().startsWith("https://") )
			return true;
		else
			return false;
	}

	public static InputStream getStream(String filePathURL, Log log) {
		return getStream(filePathURL, null, log);
	}

	/**
	 * get url inputstream.<br />
	 * <br />
	 * In case of https connection error, <br />
	 * you solve problems by follow the step : <br />
	 * 1. HttpConnection setHttpsProtocol method call is <b>first java code</b>.
	 * ex) HttpConnection.setHttpsProtocol(&quot;SSLv3&quot;);.
	 */
	public static InputStream getStream(String filePathURL, Map<String, List<String>> headers, Log log) {
		return getStream(filePathURL, headers, null, log);
	}

	public static InputStream getStream(String filePathURL, Map<String, List<String>> headers, StringBuffer params, Log log) {
		// getAndIncrement keeps numbers unique when several threads call at once.
		String callID = "{ReqNo-" + callCount.getAndIncrement() + "} ";

		writeLogInfo(callID + "Get URL : " + filePathURL, log);

		InputStream is = null;

		// Encoding must happen before new URL so that spaces in the path or query do not reach the
		// request line.
		if (useUrlEncoding) {
			filePathURL = urlEncoding(filePathURL, urlEncoding);
			writeLogInfo(callID + "(encoded[" + urlEncoding + "] : " + filePathURL + ")", log);
		}

		try {
			URL url = new URL(filePathURL);
			URLConnection connection = url.openConnection();
			// If a custom handler has been installed for https, the connection is not an
			// HttpsURLConnection and injectSecure could not apply; the JDK's own handler is tried
			// instead, and the original connection is kept if that fails.
			if ("https".equalsIgnoreCase(url.getProtocol()) && (connection instanceof HttpsURLConnection) == false) {
				URLConnection httpsSonnection = forceOpenOfJavaDefaultHttpsConnector(filePathURL, log, callID);
				connection = (httpsSonnection == null ? connection : httpsSonnection);
			}

			// Passing params, even an empty buffer, makes the request a POST.
			if (params != null) {
				((HttpURLConnection) connection).setRequestMethod("POST");
			} else if (connection instanceof HttpURLConnection) {
				((HttpURLConnection) connection).setRequestMethod("GET");
			}

			applyTimeout(connection);

			// Each https connection gets a factory from a fresh SSLContext built for the current
			// httpsProtocol, so a setHttpsProtocol call takes effect on the next request.
			if (connection instanceof HttpsURLConnection) {
				HttpsURLConnection sslConnectin = (HttpsURLConnection) connection;

				injectSecure(sslConnectin);
				if (params != null) {
					sslConnectin.setRequestMethod("POST");
				}
			}

			if (params != null) {
				connection.setDoInput(true);
				connection.setDoOutput(true); // GET 방식인 경우 false, POST 방식인 경우 true
				connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
				connection.addRequestProperty("Content-Length", Integer.toString(params.toString().getBytes().length));
				// Caller headers are set after Content-Type, so a caller-supplied Content-Type
				// replaces the default.
				setHeaders(connection, headers);
				OutputStream con_out = null;
				BufferedWriter wr = null;
				// Opening the output stream sends the request, so every header must already be set
				// at this point.
				con_out = connection.getOutputStream();
				writeLogInfo(params.toString(), log);
				try {
					wr = new BufferedWriter(new OutputStreamWriter(con_out, "UTF-8"));
					wr.write(params.toString());
					wr.flush();
				} catch (Exception ioE) {
					ioE.printStackTrace();
					writeLogError(callID + " Post Data Write... (" + filePathURL + ")", null, log);
				} finally {
					if (wr != null) {
						wr.close();
					}
					if (con_out != null) {
						con_out.close();
					}
				}
			} else {
				connection.setDoInput(true);
				setHeaders(connection, headers);
				// Reading the content type here triggers the request, which is why setHeaders must
				// run first.
				printHeaderLog(connection, log, callID);
			}

			// A stream returned here comes from the followed redirect target and is handed
			// straight back.
			InputStream inputStream = (connection instanceof HttpURLConnection) ? checkAndredirect((HttpURLConnection) connection, filePathURL, log, callID) : null;
			if (inputStream != null) {
				return inputStream;
			}
			// When the redirect could not be followed the status is still 301/302/303 and the call
			// yields null; otherwise an HTTP status of 400 or more, or a text/html answer on a
			// non-HTTP connection, also yields null.
			int redirectStatus = (connection instanceof HttpURLConnection) ? ((HttpURLConnection) connection).getResponseCode() : 0;
			if (redirectStatus == 301 || redirectStatus == 302 || redirectStatus == 303) {
				return null;
			}

			// 응답결과가 OK
			if (((connection instanceof HttpURLConnection) && checkStatusCode((HttpURLConnection) connection, filePathURL, log, callID) == false) || ((connection instanceof HttpURLConnection) == false) && checkInvalidHttpContentType(connection, filePathURL, log, callID) == false) {
				return null;
			} else {
				is = connection.getInputStream();

				// For an error code getInputStream usually throws instead of returning null, so
				// this branch is only a guard.
				if (is == null) {
					writeLogError(callID + " Empty body... (" + filePathURL + ")", null, log);
					try {
						printErrorLogFromStream(((HttpURLConnection) connection).getErrorStream(), log, callID);
					} catch (Throwable th) {
						// Nothing
					}
				} else {
					writeLogInfo(callID + " Success.", log);
				}

			}

		} catch (Exception e) {
			// The full stack trace goes into the log message because the method reports errors
			// only through the log and its return value.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			writeLogError(callID + "call error. (" + filePathURL + ") ===>\r\n " + sw.toString(), null, log);
			// A stream already obtained is closed so that a failing call releases the connection
			// and returns null.
			if (is != null) {
				try {
					try {
						is.close();
						is = null;
					} catch (java.io.IOException ioEx) {
						writeLogError(callID + "HttpConnection fromHTTP InputStream Close Error", ioEx, log);
						is = null;
					}
				} catch (Throwable th) {
					is = null;
					throw th;
				}
			}
			if (log != null) {
				LogObject errorMessageValue = filePathURL.contains("https://") || filePathURL.contains("HTTPS://") ? LogObject.Error_Common_HTTPSCommunicationError : LogObject.Error_Common_HTTPCommunicationError;

				String message = LogStringTable.getInstance().getValue(errorMessageValue, new Object[0]);

				message = ThrowableUtil.getAppendMessage(message, e);

				log.error(message, e);
			}
		}

		return is;
	}

	/**
	 * setRequestProperty replaces earlier values for a key, so with {"Accept": ["a", "b"]} only
	 * "b" is sent; empty lists are skipped.
	 */
	private static void setHeaders(URLConnection conn, Map<String, List<String>> headers) {
		if (headers == null)
			return;

		Set<Map.Entry<String, List<String>>> set = headers.entrySet();

		for (Map.Entry<String, List<String>> header : set) {
			String key = header.getKey();
			List<String> values = header.getValue();
			if (values.isEmpty())
				continue;

			for (String value : values) {
				conn.setRequestProperty(key, value);
			}
		}
	}

	/**
	 * Only protocol, host, port, path and query are rebuilt, so user info and a "#fragment" are
	 * dropped; any parse failure returns the input unchanged.
	 */
	private static String urlEncoding(String urlPath, String encoding) {
		try {
			URL url = new URL(urlPath);

			StringBuilder urlStrBuilder = new StringBuilder();
			int port = url.getPort();
			String path = url.getPath();
			String query = url.getQuery();

			urlStrBuilder.append(url.getProtocol()).append("://").append(url.getHost()).append((port > 0 ? (":" + port) : ""));

			// Escapes already present are kept: "/a b/c%20d" encodes to "%2Fa+b%2Fc%2520d", and
			// the replacements turn it into "/a%20b/c%20d".
			if (path != null && path.length() > 0) {
				path = URLEncoder.encode(path, encoding);
				path = path.replace("%2F", "/").replace("+", "%20").replace("%25", "%");
				urlStrBuilder.append(path);
			}

			// "x=a b&y=1" becomes "x%3Da+b%26y%3D1" and then "x=a%20b&y=1", keeping the key/value
			// and pair separators.
			if (query != null && query.length() > 0) {
				query = URLEncoder.encode(query, encoding);
				query = query.replace("%3D", "=").replace("%26", "&").replace("%25", "%").replace("+", "%20");
				urlStrBuilder.append("?").append(query);
			}

			return urlStrBuilder.toString();
		} catch (Exception ex) {
			return urlPath;
		}
	}

	private static URLConnection forceOpenOfJavaDefaultHttpsConnector(String filePathURL, Log log, String callID) {
		try {
			// Loaded by reflection so the class is only touched at run time; any failure is logged
			// as a warning and null is returned.
			if (defaultHttpsHandler == null) {
				Class<?> clazz = Class.forName("sun.net.www.protocol.https.Handler");
				defaultHttpsHandler = clazz.newInstance();
			}
			if (defaultHttpsHandler == null) {
				return null;
			}
			// Passing the handler explicitly bypasses whatever handler the URL class would choose
			// for the https scheme.
			URL url = new URL(null, filePathURL, (URLStreamHandler) defaultHttpsHandler);
			return url.openConnection();
		} catch (Exception ex) {
			writeLogWarn("Can't not use sun.net.www.protocol.https.Handler", ex, log);
		}
		return null;
	}

	/**
	 * Mutates the shared httpsProtocol (defaulting and trimming it), so the cleaned value is seen
	 * by later requests and by getHttpsProcotol.
	 */
	private static void injectSecure(HttpsURLConnection secureConnectionl) {
		if (httpsProtocol == null || httpsProtocol.length() == 0) {
			httpsProtocol = "TLS";
		}

		httpsProtocol = httpsProtocol.trim();
		// The SNI property is a JVM-wide system property, so an SSL-prefixed protocol changes it
		// for all later TLS connections in the process.
		if (httpsProtocol.toLowerCase().startsWith("ssl")) {
			System.setProperty("jsse.enableSNIExtension", "false");
		}

		secureConnectionl.setSSLSocketFactory(createSocketFactory(httpsProtocol));
	}

	/**
	 * 응답의 ContentType이 text/html이 아닌지 체크
	 */
	private static boolean checkInvalidHttpContentType(URLConnection connection, String urlString, Log log, String callID) {
		// Used only for non-HTTP connections; a text/html answer counts as failure and its body is
		// logged.
		String contentType = connection.getContentType();
		if (contentType != null && -1 != contentType.indexOf("text/html")) {
			writeLogError("HTTPS Connection Error :: ContentType >> text/html, URL is " + urlString, null, log);
			try {
				printErrorLogFromStream(connection.getInputStream(), log, callID);
			} catch (Exception ex) {
				// Nothing
			}
			return false;
		}
		return true;
	}

	/**
	 * http 301, 302, 303 redirect 응답 일 경우 Location Header에서 redirect된 Url로 read 함
	 */
	private static InputStream checkAndredirect(HttpURLConnection connection, String urlString, Log log, String callID) throws IOException {
		// getResponseCode sends the request if it has not been sent yet.
		int httpStatus = connection.getResponseCode();

		if (httpStatus != 302 && httpStatus != 301 && httpStatus != 303)
			return null;

		String redirectURL = new StringBuilder(String.valueOf(connection.getHeaderField("Location"))).toString();
		// The header text is taken as raw ISO-8859-1 bytes and decoded again with
		// locationHeaderEncoding, so a UTF-8 Location header such as a non-ASCII path is read
		// correctly.
		if (locationHeaderEncoding != null && locationHeaderEncoding.length() > 0) {
			byte[] rawUrl = redirectURL.getBytes("iso-8859-1");
			redirectURL = new String(rawUrl, locationHeaderEncoding);
		}

		String cookies = connection.getHeaderField("Set-Cookie");

		if (log != null) {
			log.error(callID + "Http resposne code(" + httpStatus + "). Redirect to HTTP address '" + urlString + "'.");
		}

		// Only the first Set-Cookie header value is carried over, sent as a Cookie header to the
		// redirect target.
		Map<String, List<String>> redirectHeaders = new HashMap<String, List<String>>();
		if (cookies != null && cookies.length() > 0) {
			ArrayList<String> cookieList = new ArrayList<String>();
			cookieList.add(cookies);
			redirectHeaders.put("Cookie", cookieList);
		}
		// Recursion through getStream means a redirect chain is followed one level per call,
		// always as a GET without the original headers or params.
		InputStream inputStream = getStream(redirectURL, redirectHeaders, log);

		try {
			// The first connection is released after the target stream has been obtained.
			connection.disconnect();
		} catch (Exception exe) {
			// Nothing
		}
		return inputStream;
	}

	/**
	 * 400 이상의 응답일 경우, 응답 내용을 로그로 출력 한 후, false 를 반환한다.
	 */
	private static boolean checkStatusCode(HttpURLConnection connection, String urlString, Log log, String callID) throws IOException {
		int httpStatus = connection.getResponseCode();

		writeLogInfo(callID + "Resposne status : " + httpStatus, log);

		// Integer division splits the codes: 399/200 is 1 and passes, 400/200 is 2 and fails, so
		// every status of 400 or more is an error.
		if (httpStatus / 200 > 1) {
			if (log != null) {
				log.error(callID + "Http resposne code(" + httpStatus + ") error. URL is '" + urlString + "'");
			}
			// For an error status getInputStream normally throws, so the error stream below is the
			// one that usually carries the body.
			try {
				printErrorLogFromStream(connection.getInputStream(), log, callID);
			} catch (Throwable th) {
				// Nothing
			}

			try {
				printErrorLogFromStream(connection.getErrorStream(), log, callID);
			} catch (Throwable th) {
				// Nothing
			}

			return false;
		} else
			return true;
	}

	/**
	 * 헤더 정보 로깅
	 */
	private static void printHeaderLog(URLConnection connection, Log log, String callID) {
		// Any failure while reading headers is logged and never propagates into getStream.
		try {
			if (log != null) {
				log.info(callID + "Content-Type : " + connection.getContentType());
				log.info(callID + "Content-Length : " + connection.getContentLength());
			}
		} catch (Exception ex) {
			if (log != null) {
				log.error(callID + " Header error.", ex);
			}
		}
	}

	/**
	 * 응답결과가 OK가 아닐 경우 에러메시지 로그
	 */
	private static void printErrorLogFromStream(final InputStream stream, Log log, String callID) {
		try {
			if (stream == null)
				return;
			byte[] buffer = new byte[4096];
			int cnt = 0;
			int total = 0;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// read returning 0 or -1 ends the loop; the cap stops after the total first passes
			// 1048576 bytes, so at most one extra 4096-byte chunk is kept.
			while ((cnt = stream.read(buffer)) > 0) {
				baos.write(buffer, 0, cnt);
				total += cnt;
				if (total > 1048576) {
					writeLogInfo(callID + " Error stream over 1Mibyte.", log);
					break;
				}
			}

			buffer = baos.toByteArray();
			// Decoded with the platform default charset.
			String errorMessage = new String(buffer);
			writeLogError(callID + " Error stream ==> ", null, log);
			writeLogError(callID + errorMessage, null, log);

		} catch (Throwable th) {
			// Nothing
		}
		// The stream is closed even when reading failed; a null stream returned earlier and never
		// gets here.
		try {
			stream.close();
		} catch (Throwable th) {
			// Nothing
		}
	}

	/**
	 * Http 통신을 위한 SSLSocketFactory 생성 <br>
	 *
	 * @param protocol
	 *            protocol to use.
	 * @return SSLSocketFactory instance
	 */
	private static SSLSocketFactory createSocketFactory(String protocol) {
		SSLContext sc;
		try {
			sc = SSLContext.getInstance(protocol);

			// Null key and trust managers make the context use the JVM's default key store and
			// trust store.
			sc.init(null, null, new SecureRandom());

			return sc.getSocketFactory();
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * add log info. if log has null, ignore
	 */
	private static void writeLogInfo(String info, Log log) {
		if (log != null) {
			log.info(info);
		}
	}

	/**
	 * add log warning. if log has null, ignore
	 */
	private static void writeLogWarn(String msg, Throwable e, Log log) {
		// A warning that carries an exception is logged at error level so that the exception is
		// recorded.
		if (log != null) {
			if (e == null)
				log.warning(msg);
			else
				log.error(msg, e);
		}
	}

	/**
	 * add log error. if log has null, ignore
	 */
	private static void writeLogError(String msg, Throwable e, Log log) {
		if (log != null) {
			if (e == null)
				log.error(msg);
			else
				log.error(msg, e);
		}
	}

}
