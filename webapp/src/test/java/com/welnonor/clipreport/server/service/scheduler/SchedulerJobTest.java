/*
 * Starts the web application, points the engine's job scheduler at temporary form and export
 * folders, and posts export jobs as JSON to the servlet with ClipType ClipSchedulerAgency. Each
 * test checks the numeric code of the JSON answer and the files written under the export folder's
 * dated subfolder. The engine configuration lives in the ServiceConfigManager singleton, so each
 * test sets the scheduler properties on it after the start. The last test builds a JobScheduler
 * from its own properties and waits for a job class to run on a cron of every second, sharing a
 * static latch with it.
 */
package com.welnonor.clipreport.server.service.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.JobScheduler;
import com.welnonor.clipreport.common.server.properties.SchedulerProperties;
import com.welnonor.clipreport.common.util.scheduler.ClipSchedImpl;
import com.welnonor.clipreport.server.service.ClipServlet;
import com.welnonor.clipreport.server.service.FakeWeb;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.quartz.JobExecutionContext;
import org.quartz.impl.StdSchedulerFactory;

/**
 * The scheduler: an export job posted to /Clip.jsp (ClipType=ClipSchedulerAgency) is built from a form
 * of the scheduler's report folder and exported into its export folder; the Quartz jobs of
 * scheduler.properties run on their cron.
 */
public class SchedulerJobTest {
	/**
	 * Holds the forms and exports folders of each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The started web application, with the scheduler's folders set as scheduler.properties sets them. */
	private FakeWeb startedWithFolders(File forms, File exports) throws Exception {
		FakeWeb web = FakeWeb.started();
		// installed as the viewer's services install it, if no request has yet
		EngineConfig installed = new EngineConfig();
		// Installs the engine from the shipped properties with a request that carries no data. The
		// result is put into the context, under the key the services use, only when the install
		// succeeded.
		ServiceConfigManager.getInstance().initialize(installed, web.request(new FakeWeb.Exchange()),
				web.webRoot.getPath() + "/WEB-INF/clipreport5/clipreport5.properties");
		if (installed.isInstall()) web.contextAttributes.put("clipreport_engineConfig", installed);
		// These properties replace the scheduler's own: forms are taken from forms, and exports go
		// to a subfolder of exports named by the date in yyyyMMdd form.
		Properties properties = new Properties();
		properties.setProperty("scheduler.reportfolder", forms.getPath());
		properties.setProperty("scheduler.exportfolder", exports.getPath());
		properties.setProperty("scheduler.exportfolder.format", "yyyyMMdd");
		ServiceConfigManager.getInstance().getEngineConfig().getJobScheduler().getSchedulerProperties().setProperties(properties);
		return web;
	}

	/** A job: the form, CSV data (dataType 2, rows parted by "|#|"), a PDF (exportType 0) under the name. */
	private static String job(long schedulerType, String crfName, String exportFileName) {
		// Three data rows parted by "|#|", Base64-encoded for the job's data field.
		String csv = Base64.getEncoder().encodeToString("item1|#|item2|#|item3".getBytes(StandardCharsets.UTF_8));
		// The names are put into the JSON unescaped, so they must hold no quote or backslash.
		return "{\"schedulerType\":" + schedulerType + ",\"crfName\":\"" + crfName + "\",\"dataType\":2,\"data\":\"" + csv
				+ "\",\"paramFields\":[],\"exportType\":0,\"exportFileName\":\"" + exportFileName + "\"}";
	}

	private static JSONObject post(FakeWeb web, String job) throws Exception {
		String text = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "ClipSchedulerAgency", "schedulerData", job).text();
		// The answer must be a JSON object; its "code" field is compared below.
		return (JSONObject) new JSONParser().parse(text);
	}

	@Test
	public void aPostedJobBuildsItsFormWithItsDataAndExportsIntoTheDatedFolder() throws Exception {
		File forms = tmp.newFolder("forms");
		File exports = tmp.newFolder("exports");
		TestReports.listForm(new File(forms, "list.crf"), "name");
		FakeWeb web = startedWithFolders(forms, exports);

		JSONObject status = post(web, job(1, "list.crf", "monthly/list"));
		// Code 9 is the answer these tests expect for an exported job.
		assertEquals(status.toJSONString(), 9L, status.get("code"));
		assertTrue(status.toJSONString(), status.get("reportkey") instanceof String);

		// The export name "monthly/list" becomes the subfolder monthly and the file list.pdf,
		// under today's dated folder.
		File pdf = new File(exports, new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/monthly/list.pdf");
		try (PDDocument doc = PDDocument.load(pdf)) {
			String text = new PDFTextStripper().getText(doc);
			assertTrue(text, text.contains("item1") && text.contains("item3"));
		}
		// the job's report files are gone from the report folder
		String key = (String) status.get("reportkey");
		File reports = new File(((EngineConfig) web.contextAttributes.get("clipreport_engineConfig")).getEngineBaseProperties().getReportFolderPath());
		// No file whose name starts with the job's report key may remain in the engine's report
		// folder.
		assertEquals(0, reports.list((dir, name) -> name.startsWith(key)).length);

		// type 0 answers at once and exports on the export pool
		status = post(web, job(0, "list.crf", "later"));
		assertEquals(status.toJSONString(), 9L, status.get("code"));
		// The dated folder, two levels above monthly/list.pdf.
		File later = new File(pdf.getParentFile().getParentFile(), "later.pdf");
		// Polls up to 100 times at 100 ms, about 10 seconds in all; length() is also 0 while the
		// file does not exist yet.
		for (int i = 0; i < 100 && later.length() == 0; i++) Thread.sleep(100);
		assertTrue(later.length() > 0);
	}

	@Test
	public void aTiffJobWritesOneTiffWithAFrameAPage() throws Exception {
		File forms = tmp.newFolder("forms");
		File exports = tmp.newFolder("exports");
		TestReports.listForm(new File(forms, "list.crf"), "name");
		FakeWeb web = startedWithFolders(forms, exports);

		// 36 rows: 4 pages
		JSONObject job = (JSONObject) new JSONParser().parse(job(1, "list.crf", "list"));
		// After the trailing line break is trimmed, the rows are joined with "|#|" in place of
		// line breaks and replace the three-row data.
		job.put("data", Base64.getEncoder().encodeToString(TestReports.rows(36, "item%d").trim().replace("\n", "|#|").getBytes(StandardCharsets.UTF_8)));
		// Export type 6 asks for a TIFF in place of the PDF that job() sets.
		job.put("exportType", 6L);
		assertEquals(9L, post(web, job.toJSONString()).get("code"));

		File tif = new File(exports, new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/list.tif");
		try (ImageInputStream in = ImageIO.createImageInputStream(tif)) {
			ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
			reader.setInput(in);
			// getNumImages(true) scans the whole file, so it counts every frame, one for each
			// page.
			assertEquals(4, reader.getNumImages(true));
		}
	}

	@Test
	public void aJobWhoseFileCannotBeOpenedIsAnsweredWithTheExportError() throws Exception {
		File forms = tmp.newFolder("forms");
		File exports = tmp.newFolder("exports");
		TestReports.listForm(new File(forms, "list.crf"), "name");
		FakeWeb web = startedWithFolders(forms, exports);
		// a folder stands where the PDF would be written
		new File(exports, new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/list.pdf").mkdirs();

		JSONObject status = post(web, job(1, "list.crf", "list"));
		// Code 14 answers a job whose export file cannot be opened for writing.
		assertEquals(status.toJSONString(), 14L, status.get("code"));
	}

	@Test
	public void aFaultyJobIsAnsweredWithItsCode() throws Exception {
		File forms = tmp.newFolder("forms");
		FakeWeb web = startedWithFolders(forms, tmp.newFolder("exports"));
		// A body that is not JSON is answered with 18.
		assertEquals(18L, post(web, "not json").get("code"));
		// later types are kept for a job store that is not there yet
		assertEquals(19L, post(web, job(2, "list.crf", "list")).get("code"));
		// an export name may not leave the export folder
		assertEquals(30L, post(web, job(1, "list.crf", "../../list")).get("code"));
	}

	/**
	 * Static because Quartz creates the job instance from its class name, so the test and the job
	 * can share only static state; the first run counts it down.
	 */
	private static final CountDownLatch RAN = new CountDownLatch(1);

	/** A job of scheduler.properties. */
	public static class CountingJob extends ClipSchedImpl {
		@Override
		protected void doExecute(JobExecutionContext context) {
			// Each run counts down, but only the first one changes the latch.
			RAN.countDown();
		}
	}

	@Test
	public void aJobOfSchedulerPropertiesRunsOnItsCron() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("scheduler.active", "true");
		// One job, read from the keys with the prefix scheduler1.
		properties.setProperty("scheduler.count", "1");
		properties.setProperty("scheduler1.className", CountingJob.class.getName());
		properties.setProperty("scheduler1.jobName", "count");
		properties.setProperty("scheduler1.jobGroup", "test");
		properties.setProperty("scheduler1.triggerName", "everySecond");
		// Quartz cron with a seconds field, so the job fires every second.
		properties.setProperty("scheduler1.cron", "* * * * * ?");
		SchedulerProperties schedulerProperties = new SchedulerProperties();
		schedulerProperties.setProperties(properties);
		JobScheduler jobScheduler = new JobScheduler();
		jobScheduler.initialize(schedulerProperties);
		jobScheduler.Start();
		try {
			// Waits up to 5 seconds for the first run.
			assertTrue(RAN.await(5, TimeUnit.SECONDS));
		} finally {
			// The default Quartz scheduler is shut down whether or not the job ran, so its threads
			// do not outlive the test.
			StdSchedulerFactory.getDefaultScheduler().shutdown();
		}
	}
}
