package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Servers on this machine behind a load balancer (base.loadbalancing) share one report folder. A page
 * count is sent over HTTP with ReportConnection to a server on 127.0.0.1 (com.sun.net.httpserver in
 * front of ClipServlet) that did not build the report: it answers from the shared folder and registers
 * a log for the uid (ClipReportLoadBalancing). The Remote engine motion itself has no code to run.
 */
public class LoadBalancingTest {
	private static JSONObject resValue(FakeWeb.Exchange x) throws Exception {
		return (JSONObject) ((JSONObject) new JSONParser().parse(x.text())).get("resValue");
	}

	@Test
	public void aPageCountSentToAnotherServerOnThisMachineIsAnsweredFromTheSharedReportFolder() throws Exception {
		FakeWeb web = FakeWeb.started();
		File folder = Files.createTempDirectory("balancing").toFile();
		String oof = TestReports.oof(TestReports.form(folder), TestReports.data(folder), "");
		String key = (String) resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "newReport", "ClipData",
				"{\"oof\":\"" + Base64.getEncoder().encodeToString(oof.getBytes(StandardCharsets.UTF_8)) + "\"}")).get("reportkey");
		JSONObject count = null;
		for (int i = 0; i < 100 && (count == null || !Boolean.TRUE.equals(count.get("endReport"))); i++) {
			Thread.sleep(100);
			count = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "pageCheck", "ClipData", "{\"reportkey\":\"" + key + "\"}"));
		}
		long pages = (Long) count.get("count");

		// the same report as another server wrote it into the shared folder under its own key
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		Path reports = new File(config.getEngineBaseProperties().getReportFolderPath()).toPath();
		String other = key + "X";
		try (Stream<Path> files = Files.list(reports)) {
			for (Path from : files.filter(f -> f.getFileName().toString().startsWith(key)).collect(Collectors.toList())) {
				Files.copy(from, reports.resolve(other + from.getFileName().toString().substring(key.length())));
			}
		}

		String[] received = new String[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/Clip.jsp", exchange -> {
			FakeWeb.Exchange x = new FakeWeb.Exchange();
			x.remoteAddr = exchange.getRemoteAddress().getAddress().getHostAddress();
			received[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : received[0].split("&")) {
				x.parameters.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
			}
			try {
				web.post(new ClipServlet(), x);
			} catch (Exception e) {
				throw new java.io.IOException(e);
			}
			byte[] answer = x.body.toByteArray();
			exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/Clip.jsp";
		config.getEngineBaseProperties().setLoadBalancing(true);
		try {
			assertEquals("({'uid':'" + other + "','is_s':false,'count':" + pages + ",'endReport':true,'status':true})",
					ReportConnection.sendData(url, "ClipType=PageCount&uid=" + other));
			ServerLog log = (ServerLog) config.getLogManager().getLog(other);
			assertEquals("127.0.0.1", log.getIP());

			// the request for a remote engine carries the OOF whole, though it holds '&' and '='
			ReportConnection.getReport(url, "R01", oof + "&x=1", other, "false", "false", "127.0.0.1");
			assertTrue(received[0], received[0].startsWith("ClipID=R01&key=" + other + "&oof=")
					&& URLDecoder.decode(received[0].split("&")[2].substring(4), "UTF-8").equals(oof + "&x=1"));
		} finally {
			config.getEngineBaseProperties().setLoadBalancing(false);
			server.stop(0);
		}
		// a server that does not answer gives "null", which the services read as event 20
		assertEquals("null", ReportConnection.sendData(url, "ClipType=PageCount&uid=" + other));
	}
}
