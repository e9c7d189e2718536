/*
 * Single entry point of the report server. Every GET or POST goes through doPost, which fixes the
 * request encoding, works out the report property path and keeps it in the session. dispatch then
 * picks one service from the request parameters and lets it write the response. Selection is
 * ordered: ClipID wins over ClipType, ClipType over ClipData, and only with none of them does a
 * servlet path ending in index.jsp open the admin console. Each request builds a fresh service
 * object, so no service state is shared between requests, and a request that matches nothing gets
 * no output from this servlet.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.server.service.admin.AdminController;
import com.welnonor.clipreport.server.service.admin.util.LoginHelper;
import com.welnonor.clipreport.server.service.eform.EFormPage;
import com.welnonor.clipreport.server.service.eform.EFormServerData;
import com.welnonor.clipreport.server.service.eform.EFormThumbnailPage;
import com.welnonor.clipreport.server.service.eform.EFormUpdateDocument;
import com.welnonor.clipreport.server.service.export.EXCELReport;
import com.welnonor.clipreport.server.service.export.HTMLReport;
import com.welnonor.clipreport.server.service.export.HWPReport;
import com.welnonor.clipreport.server.service.export.ImageBase64Export;
import com.welnonor.clipreport.server.service.export.PDFReport;
import com.welnonor.clipreport.server.service.export.SVGExport;
import com.welnonor.clipreport.server.service.export.save.SAVEReport;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFile;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFileCheck;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFileDownload;
import com.welnonor.clipreport.server.service.html.PrintHTML;
import com.welnonor.clipreport.server.service.reporteservice.ConfigurationAuthorization;
import com.welnonor.clipreport.server.service.reporteservice.PrintLicense;
import com.welnonor.clipreport.server.service.scheduler.ClipSchedulerAgency;
import com.welnonor.clipreport.server.service.viewer.DocDownload;
import com.welnonor.clipreport.server.service.viewer.DrilingUpdate;
import com.welnonor.clipreport.server.service.viewer.EditableDocUpdate;
import com.welnonor.clipreport.server.service.viewer.EditableUpdate;
import com.welnonor.clipreport.server.service.viewer.ExportBarcodeImage;
import com.welnonor.clipreport.server.service.viewer.ExportChartImage;
import com.welnonor.clipreport.server.service.viewer.ExportDocumentCheckAndRadioImage;
import com.welnonor.clipreport.server.service.viewer.ExportViewImage;
import com.welnonor.clipreport.server.service.viewer.ImagePageMaker;
import com.welnonor.clipreport.server.service.viewer.MageDocumentPage;
import com.welnonor.clipreport.server.service.viewer.MakeDocumentJSON;
import com.welnonor.clipreport.server.service.viewer.MemoUpdate;
import com.welnonor.clipreport.server.service.viewer.PDFPrint;
import com.welnonor.clipreport.server.service.viewer.PDFPrintDownload;
import com.welnonor.clipreport.server.service.viewer.PDFPrintFrame;
import com.welnonor.clipreport.server.service.viewer.PageMaker;
import com.welnonor.clipreport.server.service.viewer.PageSizeInfo;
import com.welnonor.clipreport.server.service.viewer.TOCReport;
import com.welnonor.clipreport.server.service.viewer.ThumbnailPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The page the viewer posts to: hands each request to the service its ClipID, ClipType or ClipData names.
 */
public class ClipServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// GET takes exactly the POST path, so a link with query parameters reaches the same
		// services as a form post.
		doPost(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Has to run before the first getParameter call; after that the servlet API ignores it and
		// non-ASCII parameter values would be decoded with the container default.
		request.setCharacterEncoding("UTF-8");
		// same rule as ReportInstallListener
		String propertyPath = getServletContext().getInitParameter("reportProperty");
		// The context must define reportProperty; any {%RealPath%} in it becomes the web
		// application's real root directory, giving the path every service below receives.
		propertyPath = propertyPath.replace("{%RealPath%}", getServletContext().getRealPath("/"));
		// getSession creates a session when none exists, so the caller's session holds the
		// property path after its first request.
		request.getSession().setAttribute("clipreport_propertyPath", propertyPath);
		try {
			dispatch(request, response, propertyPath);
		} catch (ServletException | IOException e) {
			// IO and servlet errors pass through unchanged; any other exception, runtime ones
			// included, is wrapped so doPost keeps its declared throws clause.
			throw e;
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	/**
	 * Every comparison is exact and case-sensitive, so "newReport" and "NewReport" reach different
	 * services and a lower-cased "pdfreport" reaches none.
	 */
	private void dispatch(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		// Null when the request lacks the parameter; an empty ClipID still counts as present and,
		// matching no code, does nothing.
		String clipId = request.getParameter("ClipID");
		String clipType = request.getParameter("ClipType");

		// A present ClipID ends the choice here even when it matches nothing: a request with
		// ClipID=R99 and ClipType=Page does nothing.
		if (clipId != null) {
			if ("R17".equals(clipId)) {
				new PageImage().doPost(request, response);
			} else if ("R08".equals(clipId)) {
				// R08 is a short code for the same PDFReport service the PDFReport ClipType runs.
				new PDFReport().doPost(request, response);
			} else if ("R09S3".equals(clipId)) {
				// Same service as the HTMLPrintDownload and SAVEReportToFileDownload ClipTypes,
				// reached by a short code.
				new SAVEReportToFileDownload().doPost(request, response);
			} else if (clipId.startsWith("A") || clipId.startsWith("E") || clipId.startsWith("L")) {
				// admin actions run after the login, the login itself before it
				if (!"A01".equals(clipId) && !LoginHelper.isLogin(request.getSession())) {
					// Only A01 may run without a login; any other A, E or L code, for example L103
					// from a session that is not logged in, goes to the login check instead of its
					// action.
					LoginHelper.loginCheck(request, response);
				} else {
					// Reached for A01, or for any A, E or L code once LoginHelper reports a login.
					AdminController.getInstance().execute(request, response, propertyPath);
				}
			}
		} else if (clipType != null) {
			// Seven lower-camel types share the one ClipTypeExeApi service.
			if ("newReport".equals(clipType) || "pageCheck".equals(clipType) || "deleteReport".equals(clipType)
					|| "saveExport".equals(clipType) || "saveExportDownload".equals(clipType)
					|| "fileDownloadCheck".equals(clipType) || "currentCookie".equals(clipType)) {
				new ClipTypeExeApi().doPost(request, response, propertyPath);
			} else if ("exportViewImage".equals(clipType)) {
				new ExportViewImage().doPost(request, response, propertyPath);
			} else if ("makeImagePage".equals(clipType)) {
				new ImagePageMaker().doPost(request, response, propertyPath);
			} else if ("HTMLPrint".equals(clipType)) {
				// HTMLPrint is an alias of SAVEReportToFile and HTMLPrintDownload below is one of
				// SAVEReportToFileDownload; both aliases are tested before the class-named types.
				new SAVEReportToFile().doPost(request, response);
			} else if ("HTMLPrintDownload".equals(clipType)) {
				// In the class-named group that follows, some services write the response
				// themselves while others return text from doPost(request, propertyPath) that the
				// same object's setOutPutText then writes, so those two calls have to stay
				// together.
				new SAVEReportToFileDownload().doPost(request, response);
			}
			// one ClipType a service, named after its class
			else if ("NewReport".equals(clipType)) new NewReport().doPost(request, response, propertyPath);
			else if ("PageCount".equals(clipType)) new PageCount().doPost(request, response, propertyPath);
			else if ("DeleteReport".equals(clipType)) new DeleteReport().doPost(request, response);
			else if ("Page".equals(clipType)) new Page().doPost(request, response, propertyPath);
			else if ("PagePrint".equals(clipType)) new PagePrint().doPost(request, response);
			else if ("UpDatePage".equals(clipType)) new UpDatePage().doPost(request, response);
			else if ("PageMaker".equals(clipType)) { PageMaker s = new PageMaker(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("MageDocumentPage".equals(clipType)) new MageDocumentPage().doPost(request, response, propertyPath);
			else if ("MakeDocumentJSON".equals(clipType)) new MakeDocumentJSON().doPost(request, response, propertyPath);
			else if ("ThumbnailPage".equals(clipType)) { ThumbnailPage s = new ThumbnailPage(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("TOCReport".equals(clipType)) { TOCReport s = new TOCReport(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("PageSizeInfo".equals(clipType)) { PageSizeInfo s = new PageSizeInfo(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("ExportChartImage".equals(clipType)) new ExportChartImage().doPost(request, response, propertyPath);
			else if ("ExportBarcodeImage".equals(clipType)) new ExportBarcodeImage().doPost(request, response, propertyPath);
			else if ("ExportDocumentCheckAndRadioImage".equals(clipType)) new ExportDocumentCheckAndRadioImage().doPost(request, response, propertyPath);
			else if ("DrilingUpdate".equals(clipType)) { DrilingUpdate s = new DrilingUpdate(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("EditableUpdate".equals(clipType)) { EditableUpdate s = new EditableUpdate(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("EditableDocUpdate".equals(clipType)) { EditableDocUpdate s = new EditableDocUpdate(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("MemoUpdate".equals(clipType)) { MemoUpdate s = new MemoUpdate(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("DocDownload".equals(clipType)) new DocDownload().doPost(request, response, propertyPath);
			else if ("SAVEReportToFile".equals(clipType)) new SAVEReportToFile().doPost(request, response);
			else if ("SAVEReportToFileCheck".equals(clipType)) new SAVEReportToFileCheck().doPost(request, response);
			else if ("SAVEReportToFileDownload".equals(clipType)) new SAVEReportToFileDownload().doPost(request, response);
			else if ("SAVEReport".equals(clipType)) new SAVEReport().doPost(request, response);
			else if ("PDFReport".equals(clipType)) new PDFReport().doPost(request, response);
			else if ("EXCELReport".equals(clipType)) new EXCELReport().doPost(request, response);
			else if ("HTMLReport".equals(clipType)) new HTMLReport().doPost(request, response);
			else if ("HWPReport".equals(clipType)) new HWPReport().doPost(request, response);
			else if ("SVGExport".equals(clipType)) new SVGExport().doPost(request, response);
			else if ("ImageBase64Export".equals(clipType)) new ImageBase64Export().doPost(request, response);
			else if ("PDFPrint".equals(clipType)) new PDFPrint().doPost(request, response, propertyPath);
			else if ("PDFPrintDownload".equals(clipType)) new PDFPrintDownload().doPost(request, response, propertyPath);
			else if ("PDFPrintFrame".equals(clipType)) new PDFPrintFrame().doPost(request, response, propertyPath);
			else if ("PrintHTML".equals(clipType)) new PrintHTML().doPost(request, response);
			else if ("EFormPage".equals(clipType)) new EFormPage().doPost(request, response, propertyPath);
			else if ("EFormServerData".equals(clipType)) { EFormServerData s = new EFormServerData(); s.setOutPutText(response, s.doPostToString(request, propertyPath)); }
			else if ("EFormUpdateDocument".equals(clipType)) new EFormUpdateDocument().doPost(request, response, propertyPath);
			else if ("EFormThumbnailPage".equals(clipType)) { EFormThumbnailPage s = new EFormThumbnailPage(); s.setOutPutText(response, s.doPost(request, propertyPath)); }
			else if ("PrintLicense".equals(clipType)) new PrintLicense().doPost(request, response, propertyPath);
			else if ("ConfigurationAuthorization".equals(clipType)) new ConfigurationAuthorization().doPost(request, response, propertyPath);
			else if ("ClipSchedulerAgency".equals(clipType)) { ClipSchedulerAgency s = new ClipSchedulerAgency(propertyPath); s.setOutPutText(response, s.addJob(request.getParameter("schedulerData"))); }
		} else if (request.getParameter("ClipData") != null) {
			// A request carrying only ClipData is served as a page request, the same as ClipType
			// Page.
			new Page().doPost(request, response, propertyPath);
		} else if (request.getServletPath().endsWith("index.jsp")) {
			// the admin console's start page
			AdminController.getInstance().execute(request, response, propertyPath);
		}
	}
}
