/*
 * Builds servlet API objects for tests out of java.lang.reflect.Proxy handlers that answer by
 * method name from plain maps and fields. Each FakeWeb has one context and one session, and every
 * request it makes shares them. Each Exchange holds the state of one request and its response: the
 * test fills it before the call and the servlet fills it during the call. post initializes the
 * servlet with a config that points at the context, then calls service with a request and a
 * response built over the same Exchange. started keeps one instance per process over a temporary
 * copy of src/main/webapp.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Test helper: a servlet context, session, request and response as a container would hand them to
 * the server's classes, for a request from this machine.
 */
public class FakeWeb {
	/**
	 * getRealPath on both the context and the request ignores its argument and returns this path,
	 * so getRealPath("/img") also gives the root.
	 */
	public final File webRoot;
	/**
	 * Backs the context's getAttribute and setAttribute, so a test can read here what the server
	 * stored, such as the engine under clipreport_engineConfig.
	 */
	public final Map<String, Object> contextAttributes = new HashMap<>();
	public final Map<String, String> initParameters = new HashMap<>();
	/**
	 * Every request of this FakeWeb gets the same session, so these attributes carry over from
	 * test to test unless something calls invalidate.
	 */
	public final Map<String, Object> sessionAttributes = new HashMap<>();
	public final ServletContext context;
	public final HttpSession session;

	public FakeWeb(File webRoot) {
		this.webRoot = webRoot;
		// Names the same settings file, relative to the web root, that installedConfig passes
		// explicitly.
		initParameters.put("reportProperty", "{%RealPath%}/WEB-INF/clipreport5/clipreport5.properties");
		context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ServletContext.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getRealPath": return webRoot.getPath();
			case "getInitParameter": return initParameters.get(a[0]);
			case "getAttribute": return contextAttributes.get(a[0]);
			// A null value is stored as an entry instead of removing the key, because HashMap
			// accepts null values.
			case "setAttribute": contextAttributes.put((String) a[0], a[1]); return null;
			case "getServerInfo": return "fake";
			case "getContextPath": return "";
			default: return null;
			}
		});
		// The id is fixed, so every test in the process runs in one session.
		session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpSession.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getId": return "session1";
			case "getAttribute": return sessionAttributes.get(a[0]);
			case "setAttribute": sessionAttributes.put((String) a[0], a[1]); return null;
			case "removeAttribute": sessionAttributes.remove(a[0]); return null;
			case "getServletContext": return context;
			case "invalidate": sessionAttributes.clear(); return null;
			default: return null;
			}
		});
	}

	/** A finished exchange: what the server wrote, and where it forwarded or redirected. */
	public static class Exchange {
		/**
		 * Insertion order is kept, so getParameterNames returns the names in the order the test
		 * gave them.
		 */
		public final Map<String, String> parameters = new LinkedHashMap<>();
		public final Map<String, Object> attributes = new HashMap<>();
		public final Map<String, String> headers = new HashMap<>();
		/**
		 * Bytes from getOutputStream arrive here at once, while text from getWriter arrives only
		 * when the writer is flushed.
		 */
		public final ByteArrayOutputStream body = new ByteArrayOutputStream();
		/**
		 * getRequestURI, getServletPath and getRequestURL all use this value.
		 */
		public String uri = "/Clip.jsp";
		/** The viewer's address and the host it asked for: this machine unless a test says otherwise. */
		public String remoteAddr = "127.0.0.1";
		public String host = "localhost";
		public String contentType;
		/**
		 * Empty by default, so getContentLength is 0 and the input stream reports finished before
		 * any read.
		 */
		public byte[] requestBody = new byte[0];
		/**
		 * Set when any method is called on a dispatcher from getRequestDispatcher; redirect is set
		 * by sendRedirect.
		 */
		public String forward;
		public String redirect;
		/**
		 * setStatus and sendError overwrite this value; otherwise it stays 200.
		 */
		public int status = 200;
		public String responseContentType;
		PrintWriter writer;

		/**
		 * Flushes the writer first so that text written through getWriter is counted, then decodes
		 * every byte as UTF-8.
		 */
		public String text() {
			if (writer != null) writer.flush();
			return new String(body.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/**
	 * The handler reads x's fields at call time, so later changes to x are seen. The input stream
	 * is made once, from the array requestBody holds now.
	 */
	public HttpServletRequest request(Exchange x) {
		ByteArrayInputStream in = new ByteArrayInputStream(x.requestBody);
		ServletInputStream sin = new ServletInputStream() {
			public int read() { return in.read(); }
			public boolean isFinished() { return in.available() == 0; }
			public boolean isReady() { return true; }
			public void setReadListener(ReadListener l) { }
		};
		return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getParameter": return x.parameters.get(a[0]);
			// Builds a new map on each call and wraps each value in a one-element array, so no
			// name ever has several values.
			case "getParameterMap": { Map<String, String[]> r = new HashMap<>(); x.parameters.forEach((k, v) -> r.put(k, new String[] { v })); return r; }
			case "getParameterNames": return Collections.enumeration(x.parameters.keySet());
			case "getAttribute": return x.attributes.get(a[0]);
			case "setAttribute": x.attributes.put((String) a[0], a[1]); return null;
			case "getSession": return session;
			case "getServletContext": return context;
			case "getRemoteAddr": return x.remoteAddr;
			case "getRequestURL": return new StringBuffer("http://" + x.host + ":8080" + x.uri);
			case "getRequestURI": return x.uri;
			case "getServletPath": return x.uri;
			case "getContextPath": return "";
			// There is no query string and the method is always POST, so parameters reach the
			// servlet only through x.parameters.
			case "getQueryString": return null;
			case "getMethod": return "POST";
			case "getScheme": return "http";
			case "getServerName": return x.host;
			case "getServerPort": return 8080;
			case "getHeader": return x.headers.get(a[0]);
			// Returns at most one value per header name, since headers is a plain String map.
			case "getHeaders": return Collections.enumeration(x.headers.containsKey(a[0]) ? Collections.singleton(x.headers.get(a[0])) : Collections.<String>emptySet());
			case "getHeaderNames": return Collections.enumeration(x.headers.keySet());
			case "getContentType": return x.contentType;
			case "getCharacterEncoding": return "UTF-8";
			case "getContentLength": return x.requestBody.length;
			case "getContentLengthLong": return (long) x.requestBody.length;
			case "getInputStream": return sin;
			case "getRealPath": return webRoot.getPath();
			// Any call on the dispatcher, forward or include, stores the path that was passed to
			// getRequestDispatcher (the outer a[0]) in x.forward and does nothing else.
			case "getRequestDispatcher": return (RequestDispatcher) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { RequestDispatcher.class }, (p2, m2, a2) -> { x.forward = (String) a[0]; return null; });
			default: return null;
			}
		});
	}

	/**
	 * The writer wraps the same stream that getOutputStream returns. It is stored on x so that
	 * text() can flush it.
	 */
	public HttpServletResponse response(Exchange x) {
		ServletOutputStream out = new ServletOutputStream() {
			public void write(int b) { x.body.write(b); }
			public boolean isReady() { return true; }
			public void setWriteListener(WriteListener l) { }
		};
		PrintWriter writer = new PrintWriter(new java.io.OutputStreamWriter(out, java.nio.charset.StandardCharsets.UTF_8));
		x.writer = writer;
		return (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletResponse.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getOutputStream": return out;
			case "getWriter": return writer;
			case "sendRedirect": x.redirect = (String) a[0]; return null;
			// Both calls read their first argument as the status, so the message of sendError(int,
			// String) is dropped.
			case "setStatus": case "sendError": x.status = (Integer) a[0]; return null;
			case "setContentType": x.responseContentType = (String) a[0]; return null;
			case "getCharacterEncoding": return "UTF-8";
			// Always false, so servlet code that checks before redirecting or resetting always
			// goes ahead.
			case "isCommitted": return false;
			case "encodeURL": case "encodeRedirectURL": return a[0];
			default: return null;
			}
		});
	}

	/**
	 * Shared by every test in the process; only the synchronized started method assigns it.
	 */
	private static FakeWeb installed;

	/**
	 * The one web application of this test run: the engine's settings are kept once per process,
	 * so every test that needs the started server shares this copy of the shipped configuration.
	 */
	public static synchronized FakeWeb started() throws IOException {
		// The temporary copy is made only on the first call. Later calls get the same instance,
		// with whatever changes earlier tests made to its files or maps.
		if (installed == null) {
			File root = java.nio.file.Files.createTempDirectory("clipweb").toFile();
			installed = new FakeWeb(copyOfWebApp(root));
		}
		return installed;
	}

	/** The server's settings as the viewer's services install them from the started web application. */
	public static EngineConfig installedConfig() throws Exception {
		FakeWeb web = started();
		// A fresh EngineConfig on each call; this local name hides the static field of the same
		// name.
		EngineConfig installed = new EngineConfig();
		ServiceConfigManager.getInstance().initialize(installed, web.request(new Exchange()),
				web.webRoot.getPath() + "/WEB-INF/clipreport5/clipreport5.properties");
		// kept in the context, as the services keep the engine they install: a later request finds it there
		if (installed.isInstall()) web.contextAttributes.put("clipreport_engineConfig", installed);
		// The result is read back from the manager, not from the local object passed to
		// initialize.
		return ServiceConfigManager.getInstance().getEngineConfig();
	}

	/** Starts the servlet on this web application, as the container does, and posts the parameters to it. */
	public Exchange post(javax.servlet.http.HttpServlet servlet, String uri, String... parameters) throws Exception {
		Exchange x = new Exchange();
		x.uri = uri;
		// Arguments alternate between name and value: "ClipType", "newReport", "uid", "k" gives
		// two parameters. An odd count throws ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < parameters.length; i += 2) x.parameters.put(parameters[i], parameters[i + 1]);
		return post(servlet, x);
	}

	/** Starts the servlet on this web application and hands it the exchange as the request. */
	public Exchange post(javax.servlet.http.HttpServlet servlet, Exchange x) throws Exception {
		// init runs on every post, with servlet name "clip" and no init parameters.
		servlet.init((javax.servlet.ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { javax.servlet.ServletConfig.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getServletContext": return context;
			case "getServletName": return "clip";
			case "getInitParameterNames": return Collections.emptyEnumeration();
			default: return null;
			}
		}));
		// Once service returns, everything the servlet wrote or recorded is on x.
		servlet.service(request(x), response(x));
		return x;
	}

	/** A copy of the shipped web application (src/main/webapp), so that a test may change its settings. */
	public static File copyOfWebApp(File target) throws IOException {
		// The relative path is resolved against the working directory, so this finds the web
		// application only when run from the module's directory.
		java.nio.file.Path from = new File("src/main/webapp").toPath();
		try (java.util.stream.Stream<java.nio.file.Path> paths = java.nio.file.Files.walk(from)) {
			// Files.walk yields the root first and parents before children, so each directory
			// exists before its files are copied. Files.copy without options fails if a
			// destination file already exists.
			for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) paths::iterator) {
				java.nio.file.Path to = target.toPath().resolve(from.relativize(path).toString());
				if (java.nio.file.Files.isDirectory(path)) java.nio.file.Files.createDirectories(to);
				else java.nio.file.Files.copy(path, to);
			}
		}
		return target;
	}
}
