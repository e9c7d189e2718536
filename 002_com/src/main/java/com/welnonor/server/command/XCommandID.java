/*
 * Maps each request id to the command class that handles it and to the request-data class its
 * parameters are parsed into. Each entry also carries a flag saying whether the engine may call
 * the command without a logged-in session. Lookup works both ways: by id string, ignoring case,
 * and by command instance, which Main uses to read the engine flag. Unknown ids and unlisted
 * command classes both resolve to INVALID, whose command throws PARSING_FAIL_UNDEFINED_REQUEST_ID.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.data.RequestAuthenticate;
import com.welnonor.server.data.RequestConnection;
import com.welnonor.server.data.RequestDataQuery;
import com.welnonor.server.data.RequestFile;
import com.welnonor.server.data.RequestShowDbInterface;
import com.welnonor.server.data.RequestShowSapInterface;

public enum XCommandID {
	AUTHENTICATE					(XCommandAuthenticate.class                , RequestAuthenticate.class),
	SHOW_VERSION					(XCommandShowServerVersion.class           , DataSourceRequest.class),
	SHOW_CONNECTION_LIST			(XCommandShowConnectionList.class          , RequestConnection.class),
	SHOW_SERVER_INFORMATION			(XCommandShowServerInfomation.class        , DataSourceRequest.class),
	
	SHOW_TABLES						(XCommandShowTables.class                  , RequestShowDbInterface .class),
	SHOW_COLUMNS					(XCommandShowColumns.class                 , RequestShowDbInterface .class),
	SHOW_QUERY_FIELDS				(XCommandShowQueryFields.class             , RequestDataQuery.class),
	SHOW_PROCEDURES					(XCommandShowProcedures.class              , RequestShowDbInterface .class),
	SHOW_PROCEDURE_PARAMS			(XCommandShowProcedureParams.class         , RequestShowDbInterface .class),
	SHOW_SAP_FUNCTIONS				(XCommandShowSapFunctions.class            , RequestShowSapInterface.class),
	SHOW_SAP_FUNCTION_PARAMS		(XCommandShowSapFunctionParams.class       , RequestShowSapInterface.class),
	
	UPSERT_CONNECTION				(XCommandUpsertConnection.class            , RequestConnection.class),
	REMOVE_CONNECTION				(XCommandRemoveConnection.class            , RequestConnection.class),
	
	/**
	 * The third argument true marks these two reads as engine-callable. Main.needToAuthCheck skips
	 * the session check for them only when the request also carries engine=true.
	 */
	READ_DATA						(XCommandReadData.class                    , RequestDataQuery.class  , true),
	READ_SAP_DATA					(XCommandReadSapData.class                 , RequestDataQuery.class  , true),
	
	
	UPLOAD_FILE						(XCommandUploadFile.class                  , RequestFile.class),
	DOWNLOAD_FILE   				(XCommandDownloadFile.class                , RequestFile.class),
	SHOW_REPORT_FILE_LIST			(XCommandShowReportFileList.class          , RequestFile.class),
	MAKE_DIRECTORY					(XCommandMakeDirectory.class               , RequestFile.class),
	DELETE_FILE						(XCommandDeleteFile.class                  , RequestFile.class),
	
	/**
	 * INVALID has no request-data class, so its data type is null.
	 */
	INVALID							(XCommandInvalid.class                     , null);
	
	private Class<? extends ClipCommand> command;
	private Class<? extends DataSourceRequest> dataGenerics;
	private boolean isEngineCallAble;
	
	/**
	 * The two-argument form sets isEngineCallAble to false, so only the entries that pass true get
	 * the exemption.
	 */
	XCommandID(Class<? extends ClipCommand> command, Class<? extends DataSourceRequest> dataGenerics){
		this.command = command;
		this.dataGenerics = dataGenerics;
		this.isEngineCallAble = false;
	}
	XCommandID(Class<? extends ClipCommand> command, Class<? extends DataSourceRequest> dataGenerics, boolean isEngineCallAble){
		this.command = command;
		this.dataGenerics = dataGenerics;
		this.isEngineCallAble = isEngineCallAble;
	}
	
	public Class<? extends DataSourceRequest> getDataGenerics() {
		return dataGenerics;
	}
	
	public boolean isEngineCallAble() {
		return isEngineCallAble;
	}
	
	/**
	 * Creates a new instance on every call through the no-argument constructor, so a command
	 * object is not shared between requests. Any reflection failure returns XCommandInvalid
	 * instead of throwing.
	 */
	public ClipCommand getCommand() {
		try {
			return command.newInstance();
		} catch (Exception e) {
			return new XCommandInvalid();
		}
	}
	/**
	 * Scans all constants and matches on exact class equality. A subclass of a listed command
	 * therefore falls back to INVALID, which is not engine-callable.
	 */
	public static XCommandID getValue(ClipCommand command){
		for(XCommandID value : XCommandID.values()){
			if(command.getClass().equals(value.command)){
				return value;
			}
		}
		
		return INVALID;
	}
	
	/**
	 * Example: "read_data" and "Read_Data" both return READ_DATA. A null or unknown name returns
	 * INVALID, because equalsIgnoreCase(null) is false.
	 */
	public static XCommandID getValue(String id){
		for(XCommandID value : XCommandID.values()){
			if(value.name().equalsIgnoreCase(id)){
				return value;
			}
		}
		
		return INVALID;
	}
}
