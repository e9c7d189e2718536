/*
 * Starts report and eForm runs for an HTTP request and answers with a script-style reply string of
 * the form ({...}). Each full variant registers a ReportSession through addReportSession, which
 * may initialize the engine config and publish it in the servlet context. It then records the
 * session in the HTTP session's list when allowed. In Local engine mode with an OK install status,
 * it checks the permission flag for the build's version line and passes the document to
 * ReportFileUtil.newReportFile. Most replies carry either newReportFile's fragment or a status
 * false plus event number, then the session key as uid and the build version and day. The shorter
 * overloads only fill in defaults: the HTTP session id as userID, an empty userKey or storage
 * name, and false for isOOFSave.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

/**
 * Holds no state of its own. Shared state lives in the ServiceConfigManager singleton, in the
 * servlet-context attribute clipreport_engineConfig, and in the HTTP-session attributes clip_sList
 * and ClipReport-SessionList-Allow.
 */
public class ReportUtil
{

	/**
	 * Uses the HTTP session id as userID; getSession() creates a session when the request has
	 * none, so a session always exists afterwards.
	 */
	public static String createReport(HttpServletRequest request, String oof, String isBigData, String isMemoryDump, String ip, String propertyPath)
	{
		return createReport(request, oof, isBigData, isMemoryDump, ip, propertyPath, request.getSession().getId());
	}

	/**
	 * Fills userKey with an empty string, which addReportSession forwards unchanged to the
	 * ServiceConfigManager.
	 */
	public static String createReport(HttpServletRequest request, String oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID)
	{
		return createReport(request, oof, isBigData, isMemoryDump, ip, propertyPath, userID, "");
	}

	/**
	 * Main path for a string OOF report: register the session, optionally list it, then render
	 * only in Local mode. Outside Local mode the reply is the empty string, not a ({...}) object.
	 */
	public static String createReport(HttpServletRequest request, String oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID, String userKey)
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = null;
		String uidString = null;
		try
		{
			// Must run before anything else, because the session key becomes the uid in every
			// reply and the session's install status decides whether rendering happens.
			reportSession = addReportSession(request, serviceConfigManager, propertyPath, userKey, "");
			uidString = reportSession.getKey();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// uidString has not been assigned when addReportSession throws, so StringBuilder
			// writes the reply's uid as the text null.
			return sessionFailureReply(uidString);
		}
		// The cast assumes any stored value is a Boolean. An absent attribute counts as allowed,
		// so only an explicit false keeps the session out of clip_sList.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList == true)
		{
			addReportSessionList(request, reportSession);
		}

		// Stays empty unless the Local branch assigns it, which is what a non-Local caller
		// receives at the end.
		String resultData = "";
		if (serviceConfigManager.getEngineMotionType() == EngineMotionType.Local)
		{
			// Builds the fragment 'version':{'build':'<version>','day':'<buildDay>'}, which closes
			// every reply in this branch.
			String versionInfo = new StringBuilder("'version':{")//
					.append("'build':'").append(ReportInfo.version).append("','day':'").append(ReportInfo.buildDay)//
					.append("'}").toString();
			InstallStatus installStatus = reportSession.getInstallStatus();
			// The install status's numeric value becomes the event number in the not-OK reply
			// below.
			short errorCheck = installStatus.getValue();
			if (installStatus == InstallStatus.OK)
			{
				// addReportSession stores this object in the servlet context when installation
				// succeeds.
				EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
				// A version string starting with "1" is checked against the Report4 flag and
				// answers event 11. Any other version is checked against the Report5 flag and
				// answers event 14.
				if (ReportInfo.version.startsWith("1"))
				{
					if (!config.isUseReport4())
					{
						ServiceLogger.getInstance().console("Not Allowd ReportEngine4.");
						return new StringBuilder("({")//
								.append("'status':false,'event':11,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				else
				{
					if (!config.isUseReport5())
					{
						ServiceLogger.getInstance().console("Not Allowd ReportEngine5.");
						return new StringBuilder("({")//
								.append("'status':false,'event':14,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				DocumentTemplete docTemp = null;
				// A null ip falls back to the request's remote address, so newReportFile always
				// receives a client address.
				if (ip == null)
				{
					ip = request.getRemoteAddr();
				}
				// Only the exact string "true" turns on memory dump; any other value, including
				// null, takes the isBigData path.
				if ("true".equals(isMemoryDump))
				{
					docTemp = new DocumentTemplete();
					// Registers an empty DocumentTemplete under the uid before the file is
					// created, so the big-data manager holds a document for this session ahead of
					// newReportFile.
					config.getBigDataManager().setMemoryDoc(uidString, docTemp);
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, ip, userID);
					System.out.println("memoryDump");
				}
				else
				{
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, "true".equals(isBigData), ip, userID);
				}
				// Compares against the four-letter string "null" that newReportFile returns, not
				// against a null reference.
				if (!"null".equals(resultData))
				{
					// The returned fragment is spliced verbatim ahead of 'uid', so any separator
					// it needs must come from newReportFile. A result of X yields
					// ({X'uid':'<key>','version':{...}}).
					return new StringBuilder("({")//
							.append(resultData).append("'uid':'").append(uidString).append("',")//
							.append(versionInfo)//
							.append("})").toString();
				}
				else
				{
					return new StringBuilder("({")//
							.append("'status':false,'event':20,'uid':'").append(uidString).append("',")//
							.append(versionInfo)//
							.append("})").toString();
				}

			}
			else
			{
				// For an install status whose value is, for example, 1000, the reply reads
				// ({'status':false,'event':1000,'uid':'<key>',...}).
				return new StringBuilder("({")//
						.append("'status':false,'event':").append(errorCheck).append(",'uid':'").append(uidString).append("',")//
						.append(versionInfo)//
						.append("})").toString();
			}
		}
		return resultData;
	}

	/** The event-20 reply given when the report session could not be registered. */
	private static String sessionFailureReply(String uidString)
	{
		// Writes the same version fragment that callers build as versionInfo, so failure replies
		// keep the usual layout.
		return new StringBuilder("({")//
				.append("'status':false,'event':20,'uid':'").append(uidString).append("',")//
				.append("'version':{'build':'").append(ReportInfo.version).append("','day':'").append(ReportInfo.buildDay).append("'}")//
				.append("})").toString();
	}

	/**
	 * Same flow as the OOFDocument createReport, but it passes the storage name to
	 * addReportSession with an empty userKey, and passes an empty userID to newReportFile.
	 */
	public static String createReportByStorage(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String Storage)
	{

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = null;
		String uidString = null;
		try
		{
			// A non-empty storage name is appended to the report key when addReportSession
			// initializes the engine.
			reportSession = addReportSession(request, serviceConfigManager, propertyPath, "", Storage);
			uidString = reportSession.getKey();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return sessionFailureReply(uidString);
		}
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList == true)
		{
			addReportSessionList(request, reportSession);
		}

		String resultData = "";
		// Built before the mode check because the fall-through reply at the end also needs it.
		String versionInfo = new StringBuilder("'version':{")//
				.append("'build':'").append(ReportInfo.version).append("','day':'").append(ReportInfo.buildDay)//
				.append("'}").toString();

		if (serviceConfigManager.getEngineMotionType() == EngineMotionType.Local)
		{
			InstallStatus installStatus = reportSession.getInstallStatus();
			short errorCheck = installStatus.getValue();
			if (installStatus == InstallStatus.OK)
			{
				EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
				if (ReportInfo.version.startsWith("1"))
				{
					if (!config.isUseReport4())
					{
						ServiceLogger.getInstance().console("Not Allowd ReportEngine4.");
						return new StringBuilder("({")//
								.append("'status':false,'event':11,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				else
				{
					if (!config.isUseReport5())
					{
						ServiceLogger.getInstance().console("Not Allowd ReportEngine5.");
						return new StringBuilder("({")//
								.append("'status':false,'event':14,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				DocumentTemplete docTemp = null;
				if (ip == null)
				{
					ip = request.getRemoteAddr();
				}
				if ("true".equals(isMemoryDump))
				{
					docTemp = new DocumentTemplete();
					config.getBigDataManager().setMemoryDoc(uidString, docTemp);
					// The trailing false is isOOFSave; report runs never save the OOF.
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, ip, "", false);
					System.out.println("memoryDump");
				}
				else
				{
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, "true".equals(isBigData), ip, "", false);
				}
				// There is no else here: a "null" result falls through to the event 20 reply
				// below.
				if (!"null".equals(resultData))
				{
					return new StringBuilder("({")//
							.append(resultData).append("'uid':'").append(uidString).append("',")//
							.append(versionInfo)//
							.append("})").toString();
				}
			}
			else
			{
				return new StringBuilder("({").append("'status':false,'event':").append(errorCheck).append(",'uid':'").append(uidString).append("',")//
						.append(versionInfo)//
						.append("})").toString();
			}

		}
		// Reached when the mode is not Local or newReportFile answered "null". Unlike the string
		// createReport, a non-Local mode gets event 20 instead of an empty string.
		return new StringBuilder("({")//
				.append("'status':false,'event':20,'uid':'").append(uidString).append("',")//
				.append(versionInfo)//
				.append("})").toString();
	}

	/**
	 * OOFDocument counterpart of the string overload; defaults userID to the HTTP session id.
	 */
	public static String createReport(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath)
	{
		return createReport(request, oof, isBigData, isMemoryDump, ip, propertyPath, request.getSession().getId());
	}

	/**
	 * Defaults userKey to an empty string.
	 */
	public static String createReport(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID)
	{
		return createReport(request, oof, isBigData, isMemoryDump, ip, propertyPath, userID, "");
	}

	/**
	 * Main OOFDocument report path. It differs from the string version only in passing isOOFSave
	 * false and in replying event 20 for both the non-Local and the "null" cases.
	 */
	public static String createReport(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID, String userKey)
	{

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = null;
		String uidString = null;
		try
		{
			reportSession = addReportSession(request, serviceConfigManager, propertyPath, userKey, "");
			uidString = reportSession.getKey();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return sessionFailureReply(uidString);
		}
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList == true)
		{
			addReportSessionList(request, reportSession);
		}

		String resultData = "";
		String versionInfo = new StringBuilder("'version':{")//
				.append("'build':'").append(ReportInfo.version).append("','day':'").append(ReportInfo.buildDay)//
				.append("'}").toString();

		if (serviceConfigManager.getEngineMotionType() == EngineMotionType.Local)
		{
			InstallStatus installStatus = reportSession.getInstallStatus();
			short errorCheck = installStatus.getValue();
			if (installStatus == InstallStatus.OK)
			{
				EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
				if (ReportInfo.version.startsWith("1"))
				{
					if (!config.isUseReport4())
					{
						ServiceLogger.getInstance().console("Not Allowd ReportEngine4.");
						return new StringBuilder("({")//
								.append("'status':false,'event':11,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				else
				{
					if (!config.isUseReport5())
					{
						ServiceLogger.getInstance().console("Not Allowd ReportEngine5.");
						return new StringBuilder("({")//
								.append("'status':false,'event':14,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				DocumentTemplete docTemp = null;
				if (ip == null)
				{
					ip = request.getRemoteAddr();
				}
				if ("true".equals(isMemoryDump))
				{
					docTemp = new DocumentTemplete();
					config.getBigDataManager().setMemoryDoc(uidString, docTemp);
					// userID is forwarded here, whereas the storage variant passes an empty
					// string.
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, ip, userID, false);
					System.out.println("memoryDump");
				}
				else
				{
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, "true".equals(isBigData), ip, userID, false);
				}
				if (!"null".equals(resultData))
				{
					return new StringBuilder("({")//
							.append(resultData).append("'uid':'").append(uidString).append("',")//
							.append(versionInfo)//
							.append("})").toString();
				}
			}
			else
			{
				return new StringBuilder("({").append("'status':false,'event':").append(errorCheck).append(",'uid':'").append(uidString).append("',")//
						.append(versionInfo)//
						.append("})").toString();
			}

		}
		// Also covers non-Local mode, so callers of this overload always get a ({...}) object.
		return new StringBuilder("({")//
				.append("'status':false,'event':20,'uid':'").append(uidString).append("',")//
				.append(versionInfo)//
				.append("})").toString();
	}

	/**
	 * Reads the OOF from the request parameter oof, which is HTML-unescaped, then Base64-decoded
	 * and read as UTF-8 text.
	 */
	public static String createEForm(HttpServletRequest request, String isBigData, String isMemoryDump, String ip, String propertyPath)
	{
		String oof = null;
		try
		{
			oof = request.getParameter("oof");
			if (oof != null)
			{
				// Unescaping comes first, so entity-encoded Base64 characters are restored before
				// decoding.
				oof = StringEscapeUtils.unescapeHtml(oof);
				oof = new String(Base64.decodeBase64(oof), "UTF-8");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On a decode failure the reply is the exception's text from ThrowableUtil, not a
			// ({...}) object, and no session is registered.
			return ThrowableUtil.ToString(e);
		}

		// A missing parameter leaves oof null, and it is forwarded as-is.
		return createEForm(request, oof, isBigData, isMemoryDump, ip, propertyPath, request.getSession().getId());
	}

	/**
	 * Defaults userID to the HTTP session id.
	 */
	public static String createEForm(HttpServletRequest request, String oof, String isBigData, String isMemoryDump, String ip, String propertyPath)
	{
		return createEForm(request, oof, isBigData, isMemoryDump, ip, propertyPath, request.getSession().getId());
	}

	/**
	 * Defaults userKey to an empty string.
	 */
	public static String createEForm(HttpServletRequest request, String oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID)
	{
		return createEForm(request, oof, isBigData, isMemoryDump, ip, propertyPath, userID, "");
	}

	/**
	 * eForm counterpart of the string createReport: identical flow, but it checks the EForm flags
	 * and answers event 12 or 15 when they are off.
	 */
	public static String createEForm(HttpServletRequest request, String oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID, String userKey)
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = null;
		String uidString = null;
		try
		{
			reportSession = addReportSession(request, serviceConfigManager, propertyPath, userKey, "");
			uidString = reportSession.getKey();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return sessionFailureReply(uidString);
		}
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList == true)
		{
			addReportSessionList(request, reportSession);
		}
		String resultData = "";
		if (serviceConfigManager.getEngineMotionType() == EngineMotionType.Local)
		{
			String versionInfo = new StringBuilder("'version':{")//
					.append("'build':'").append(ReportInfo.version).append("','day':'").append(ReportInfo.buildDay)//
					.append("'}").toString();
			InstallStatus installStatus = reportSession.getInstallStatus();
			short errorCheck = installStatus.getValue();
			if (installStatus == InstallStatus.OK)
			{
				EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
				if (ReportInfo.version.startsWith("1"))
				{
					// Versions starting with "1" need the EForm4 flag (event 12); all others need
					// the EForm5 flag (event 15).
					if (!config.isUseEForm4())
					{
						ServiceLogger.getInstance().console("Not Allowd EFormEngine4.");
						return new StringBuilder("({")//
								.append("'status':false,'event':12,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				else
				{
					if (!config.isUseEForm5())
					{
						ServiceLogger.getInstance().console("Not Allowd EFormEngine5.");
						return new StringBuilder("({")//
								.append("'status':false,'event':15,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				DocumentTemplete docTemp = null;
				if (ip == null)
				{
					ip = request.getRemoteAddr();
				}
				if ("true".equals(isMemoryDump))
				{
					docTemp = new DocumentTemplete();
					config.getBigDataManager().setMemoryDoc(uidString, docTemp);
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, ip, userID);
					System.out.println("memoryDump");
				}
				else
				{
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, "true".equals(isBigData), ip, userID);
				}
				if (!"null".equals(resultData))
				{
					return new StringBuilder("({")//
							.append(resultData).append("'uid':'").append(uidString).append("',")//
							.append(versionInfo)//
							.append("})").toString();
				}
				else
				{
					return new StringBuilder("({")//
							.append("'status':false,'event':20,'uid':'").append(uidString).append("',")//
							.append(versionInfo)//
							.append("})").toString();
				}
			}
			else
			{
				return new StringBuilder("({")//
						.append("'status':false,'event':").append(errorCheck).append(",'uid':'").append(uidString).append("',")//
						.append(versionInfo)//
						.append("})").toString();
			}
		}
		// Non-Local mode returns the empty string here as well.
		return resultData;
	}

	/**
	 * Same as createEForm but with isOOFSave true, so newReportFile is asked to keep the OOF;
	 * userKey is empty.
	 */
	public static String createEFormByOOFSave(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath)
	{
		return createEForm(request, oof, isBigData, isMemoryDump, ip, propertyPath, request.getSession().getId(), "", true);
	}

	/**
	 * Caller-supplied userID with isOOFSave true and an empty userKey.
	 */
	public static String createEFormByOOFSave(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID)
	{
		return createEForm(request, oof, isBigData, isMemoryDump, ip, propertyPath, userID, "", true);
	}

	/**
	 * Defaults userID to the HTTP session id; isOOFSave ends up false.
	 */
	public static String createEForm(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath)
	{
		return createEForm(request, oof, isBigData, isMemoryDump, ip, propertyPath, request.getSession().getId());
	}

	/**
	 * Fixes userKey to "" and isOOFSave to false.
	 */
	public static String createEForm(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID)
	{
		return createEForm(request, oof, isBigData, isMemoryDump, ip, propertyPath, userID, "", false);
	}

	/**
	 * Main OOFDocument eForm path. isOOFSave reaches newReportFile on both the memory-dump and the
	 * big-data branch.
	 */
	public static String createEForm(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String userID, String userKey, boolean isOOFSave)
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = null;
		String uidString = null;
		try
		{
			reportSession = addReportSession(request, serviceConfigManager, propertyPath, userKey, "");
			uidString = reportSession.getKey();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return sessionFailureReply(uidString);
		}
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList == true)
		{
			addReportSessionList(request, reportSession);
		}
		String resultData = "";
		String versionInfo = new StringBuilder("'version':{")//
				.append("'build':'").append(ReportInfo.version).append("','day':'").append(ReportInfo.buildDay)//
				.append("'}").toString();

		if (serviceConfigManager.getEngineMotionType() == EngineMotionType.Local)
		{
			InstallStatus installStatus = reportSession.getInstallStatus();
			short errorCheck = installStatus.getValue();
			if (installStatus == InstallStatus.OK)
			{
				EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
				if (ReportInfo.version.startsWith("1"))
				{
					if (!config.isUseEForm4())
					{
						ServiceLogger.getInstance().console("Not Allowd EFormEngine4.");
						return new StringBuilder("({")//
								.append("'status':false,'event':12,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				else
				{
					if (!config.isUseEForm5())
					{
						ServiceLogger.getInstance().console("Not Allowd EFormEngine5.");
						return new StringBuilder("({")//
								.append("'status':false,'event':15,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				DocumentTemplete docTemp = null;
				if (ip == null)
				{
					ip = request.getRemoteAddr();
				}
				if ("true".equals(isMemoryDump))
				{
					docTemp = new DocumentTemplete();
					config.getBigDataManager().setMemoryDoc(uidString, docTemp);
					// Memory-dump call without the isBigData flag; userID and isOOFSave are still
					// forwarded.
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, ip, userID, isOOFSave);
					System.out.println("memoryDump");
				}
				else
				{
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, "true".equals(isBigData), ip, userID, isOOFSave);
				}
				if (!"null".equals(resultData))
				{
					return new StringBuilder("({")//
							.append(resultData).append("'uid':'").append(uidString).append("',")//
							.append(versionInfo)//
							.append("})").toString();
				}
			}
			else
			{
				return new StringBuilder("({")//
						.append("'status':false,'event':").append(errorCheck).append(",'uid':'").append(uidString).append("',")//
						.append(versionInfo)//
						.append("})").toString();
			}
		}
		// Covers both non-Local mode and a "null" result from newReportFile.
		return new StringBuilder("({")//
				.append("'status':false,'event':20,'uid':'").append(uidString).append("',")//
				.append(versionInfo)//
				.append("})").toString();
	}

	/**
	 * Storage variant with isOOFSave false.
	 */
	public static String createEFormByStorage(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String storageName)
	{
		return createEFormByStorage(request, oof, isBigData, isMemoryDump, ip, propertyPath, storageName, false);
	}

	/**
	 * Registers the session with an empty userKey and the storage name, and passes an empty userID
	 * to newReportFile. Otherwise it matches the OOFDocument createEForm.
	 */
	public static String createEFormByStorage(HttpServletRequest request, OOFDocument oof, String isBigData, String isMemoryDump, String ip, String propertyPath, String storageName, boolean isOOFSave)
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = null;
		String uidString = null;
		try
		{
			reportSession = addReportSession(request, serviceConfigManager, propertyPath, "", storageName);
			uidString = reportSession.getKey();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return sessionFailureReply(uidString);
		}
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList == true)
		{
			addReportSessionList(request, reportSession);
		}
		String resultData = "";
		String versionInfo = new StringBuilder("'version':{")//
				.append("'build':'").append(ReportInfo.version).append("','day':'").append(ReportInfo.buildDay)//
				.append("'}").toString();

		if (serviceConfigManager.getEngineMotionType() == EngineMotionType.Local)
		{
			InstallStatus installStatus = reportSession.getInstallStatus();
			short errorCheck = installStatus.getValue();
			if (installStatus == InstallStatus.OK)
			{
				EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
				if (ReportInfo.version.startsWith("1"))
				{
					if (!config.isUseEForm4())
					{
						// Logs the refusal through info rather than console, unlike the other
						// variants.
						ServiceLogger.getInstance().info("Not Allowd EFormEngine4.");
						return new StringBuilder("({")//
								.append("'status':false,'event':12,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				else
				{
					if (!config.isUseEForm5())
					{
						ServiceLogger.getInstance().info("Not Allowd EFormEngine5.");
						return new StringBuilder("({")//
								.append("'status':false,'event':15,'uid':'").append(uidString).append("',")//
								.append(versionInfo)//
								.append("})").toString();
					}
				}
				DocumentTemplete docTemp = null;
				if (ip == null)
				{
					ip = request.getRemoteAddr();
				}
				if ("true".equals(isMemoryDump))
				{
					docTemp = new DocumentTemplete();
					config.getBigDataManager().setMemoryDoc(uidString, docTemp);
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, ip, "", isOOFSave);
					System.out.println("memoryDump");
				}
				else
				{
					resultData = ReportFileUtil.newReportFile(config, oof, uidString, "true".equals(isBigData), ip, "", isOOFSave);
				}
				if (!"null".equals(resultData))
				{
					return new StringBuilder("({")//
							.append(resultData).append("'uid':'").append(uidString).append("',")//
							.append(versionInfo)//
							.append("})").toString();
				}
			}
			else
			{
				return new StringBuilder("({")//
						.append("'status':false,'event':").append(errorCheck).append(",'uid':'").append(uidString).append("',")//
						.append(versionInfo)//
						.append("})").toString();
			}
		}
		// Event 20 reply for non-Local mode or a "null" result.
		return new StringBuilder("({")//
				.append("'status':false,'event':20,'uid':'").append(uidString).append("',")//
				.append(versionInfo)//
				.append("})").toString();
	}

	/**
	 * Keeps one ReportSessionList per HTTP session under clip_sList and adds each new report
	 * session to it.
	 */
	private static void addReportSessionList(HttpServletRequest request, ReportSession reportSession)
	{
		Object objList = request.getSession().getAttribute("clip_sList");
		// The instanceof test alone also rules out null. An attribute of any other type is treated
		// like a missing one.
		if (objList != null && objList instanceof ReportSessionList)
		{
			if (objList instanceof ReportSessionList)
			{
				ReportSessionList sessionList = (ReportSessionList) objList;
				sessionList.addReportSession(reportSession);
			}
		}
		else
		{
			// Creates and stores a fresh list, replacing any non-list value stored under
			// clip_sList.
			ReportSessionList sessionList = new ReportSessionList();
			sessionList.addReportSession(reportSession);
			request.getSession().setAttribute("clip_sList", sessionList);
		}
	}

	/**
	 * Registers the session with the manager using the client address, the request URL and the
	 * HTTP session id, always in Local mode. When the engine's path properties are empty it first
	 * initializes the config. Exceptions from the manager propagate to the callers, which turn
	 * them into event 20.
	 */
	private static ReportSession addReportSession(HttpServletRequest request, ServiceConfigManager serviceConfigManager, String propertyPath, String userKey, String storageName) throws Exception
	{
		ReportSession reportSession = serviceConfigManager.addReportSession(request.getRemoteAddr(), request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local, propertyPath, userKey,
				storageName);

		// An install status value of 1000 or more returns the session untouched, so config lookup
		// and initialization are skipped.
		if (reportSession.getInstallStatus().getValue() >= 1000)
		{
			return reportSession;
		}

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		// Falls back to a new EngineConfig when the servlet context has none yet, so the
		// path-properties check below has an object to inspect.
		if (config == null)
		{
			config = new EngineConfig();
		}

		// Initialization runs only while the base properties have empty paths; once they are set,
		// the session keeps the status the manager gave it.
		if (EngineBasePropertiesChecker.isEmptyPathProperties(config.getEngineBaseProperties()))
		{
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			// The config is published to the servlet context only when installation succeeded, so
			// a failed attempt is retried on the next request.
			if (config.isInstall())
			{
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
			// Overwrites the session's status with the initialization result, which the create
			// methods then test against InstallStatus.OK.
			reportSession.setInstallStatus(installStatus);

			// An explicit storage name wins over the temp storage name. The plain createReport and
			// createEForm paths pass "", so they get the temp storage's current name whenever temp
			// storage is enabled and its manager was created. Once installed, the manager's
			// addReportSession appends it itself.
			if (!"".equals(storageName))
				reportSession.appendReportKey(storageName);
			else if (config.getEngineBaseProperties().isTempStorage() && config.getTempStroageManager() != null)
				reportSession.appendReportKey(config.getTempStroageManager().getCurrentName());
		}

		return reportSession;
	}

	/**
	 * Makes sure a file exists at filePath by creating its parent directory and an empty file when
	 * it is absent. An existing file is left alone.
	 */
	public static void checkExistFilePath(String filePath)
	{

		try
		{
			File reportDBFile = new File(filePath);
			if (!reportDBFile.exists())
			{
				// mkdir creates only the last directory level. When a higher level is missing,
				// createNewFile throws and the exception is caught below.
				new File(reportDBFile.getParentFile().getPath()).mkdir();
				reportDBFile.createNewFile();
			}
		}
		catch (Exception e)
		{
			// Every failure, including a path without a parent, where getParentFile() is null, is
			// only printed, and the method returns normally.
			e.printStackTrace();
		}

	}
}
