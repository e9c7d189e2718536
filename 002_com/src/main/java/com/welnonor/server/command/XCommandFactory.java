/*
 * Maps a request id to a new command object and initializes it with the request context before
 * handing it back. create is the public entry point: it calls getCommand, which switches on the
 * enum value that XCommandID.getValue returns for the id, then calls init on the result and logs
 * the id at trace level. Each call builds a fresh instance, so commands share no state across
 * requests through this factory.
 */
package com.welnonor.server.command;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.XContext;
import com.welnonor.server.exception.XDataServerException;
import com.welnonor.server.exception.XDataServerResult;

public class XCommandFactory {

	private static Logger logger = Logger.getLogger(XCommandFactory.class);
	
	private static XCommand getCommand(String id) throws Exception {
		switch (XCommandID.getValue(id)) {
		case AUTHENTICATE:
			return new XCommandAuthenticate();			
		case SHOW_VERSION:
			return new XCommandShowServerVersion();
		case SHOW_CONNECTION_LIST:
			return new XCommandShowConnectionList();
		case SHOW_SERVER_INFORMATION:
			return new XCommandShowServerInfomation();			
		case SHOW_TABLES:
			return new XCommandShowTables();
		case SHOW_COLUMNS:
			return new XCommandShowColumns();
		case SHOW_QUERY_FIELDS:
			return new XCommandShowQueryFields();
		case SHOW_PROCEDURES:
			return new XCommandShowProcedures();
		case SHOW_PROCEDURE_PARAMS:
			return new XCommandShowProcedureParams();
		case SHOW_SAP_FUNCTIONS:
			return new XCommandShowSapFunctions();
		case SHOW_SAP_FUNCTION_PARAMS:
			return new XCommandShowSapFunctionParams();
		case UPSERT_CONNECTION:
			return new XCommandUpsertConnection();
		case REMOVE_CONNECTION:
			return new XCommandRemoveConnection();
		case READ_DATA:
			return new XCommandReadData();
		case READ_SAP_DATA:
			return new XCommandReadSapData();
		case PARSE_DATA:
			return new XCommandParseData();
		case UPLOAD_FILE:
			return new XCommandUploadFile();
		case DOWNLOAD_FILE:
			return new XCommandDownloadFile();
		case SHOW_REPORT_FILE_LIST:
			return new XCommandShowReportFileList();
		case MAKE_DIRECTORY:
				return new XCommandMakeDirectory();
		case DELETE_FILE:
			return new XCommandDeleteFile();
		// INVALID has its own command rather than going to the error branch, so it yields a
		// command object instead of an exception.
		case INVALID:
			return new XCommandInvalid();		
		// Any enum value without a case here is logged with the raw id and becomes an
		// UNDEFINED_REQUEST_ID failure instead of a command.
		default:
			logger.error(new StringBuilder("getCommand() : undefined request id = ").append(id).toString());
			throw new XDataServerException(XDataServerResult.UNDEFINED_REQUEST_ID);
		}
	}
	
	public static XCommand create(String id, XContext xcontext) throws Exception {		
		XCommand request = getCommand(id);
		if (request != null)
			request.init(xcontext);		
		logger.trace(new StringBuilder("call command '").append(id).append("'").toString());
		return request;
	}
	
}
