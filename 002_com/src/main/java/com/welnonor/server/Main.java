/*
 * Handles one servlet request from start to finish. It wraps the request objects in a ClipContext,
 * sets the locale and writes the multipart response header, then parses the request into a command
 * and its request data and runs that command. Before the command runs, the session's "clipAuth"
 * attribute is checked unless needToAuthCheck exempts the command, and the "engine" header decides
 * part of that exemption. Any exception from parsing, the check or the command is logged and
 * turned into a failure code on the same response, so fnRun does not throw from that block.
 */
package com.welnonor.server;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.command.XCommandAuthenticate;
import com.welnonor.server.command.XCommandID;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.DataServerRequestBuilder;
import com.welnonor.server.manager.XConfigManager;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Main {
	private static Logger logger = Logger.getLogger(Main.class.getName());
	
	public static void fnRun(
			HttpServletRequest req,
			HttpServletResponse res,
			ServletContext ctx,
			HttpSession session
			){
		
		ClipContext context = new ClipContext(req, res, ctx, session);
		
		try{
			// Any exception while reading the configured locale falls back to "ko_KR".
			context.setLocale(XConfigManager.getInstance().getLocale(context));
		}catch(Exception e){
			context.setLocale("ko_KR");
		}
		
		ResponseBuilder resBuilder = ResponseBuilder.getInstance(new DataServerCryptoUtil());
		// The header is written before the try block, so it is present even when parsing or the
		// command fails below.
		resBuilder.buildResponseMultipartHeader(context);
		
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			
			// Fills map with the parsed command under "command" and its request data under "dsr".
			// Both are read back by those keys below.
			DataServerRequestBuilder.buildRequestParamData(context, map);
			ClipCommand command = (ClipCommand)map.get("command");
			
			logger.debug(new StringBuilder(command.getClass().getName())
					.append(" called\n")
					.append(((DataSourceRequest)map.get("dsr")).getString())
					.toString());
			
			// Only the exact string "true" counts, so a missing header or "TRUE" gives false.
			boolean isEngineCall = "true".equals(req.getHeader("engine"));
			
			if(needToAuthCheck(command ,isEngineCall)){
				// A missing attribute and a stored false both end in UNAUTHORIZED_SESSION. Only a
				// stored true lets the command run.
				if(req.getSession().getAttribute("clipAuth") == null){
					logger.error("unauthorized session");
					throw new ClipServerException(ClipServerResult.UNAUTHORIZED_SESSION);
				}else {
					if((boolean)req.getSession().getAttribute("clipAuth") == false ){
						logger.error("unauthorized session");
						throw new ClipServerException(ClipServerResult.UNAUTHORIZED_SESSION);
					}
				}
			}
			
			command.executeApi(context, (DataSourceRequest)map.get("dsr"));
		} catch (Exception e) {
			logger.error("exception catch!!! : ",e);
			
			// A ClipServerException keeps its own result code, and every other exception becomes
			// UNKOWN.
			if(e instanceof ClipServerException ){
				resBuilder.setFailedResponseCode(context, ((ClipServerException)e).getError());
			} else {
				resBuilder.setFailedResponseCode(context, ClipServerResult.UNKOWN);
			}
		}
		
		context = null;
	}
	/**
	 * Returns false for the authenticate command, so a client can log in without a session, and
	 * for engine calls to commands flagged engine-callable in XCommandID. Every other command
	 * needs an authenticated session. Example: the header engine=true with DELETE_FILE still
	 * returns true, because that entry's flag is false.
	 */
	private static boolean needToAuthCheck(ClipCommand command , boolean isEngineCall){
		if(isEngineCall && XCommandID.getValue(command).isEngineCallAble() ){  // EngineCall 허용된 API목록
			return false;
		}
		
		if(command instanceof XCommandAuthenticate){
			return false;
		}
		
		return true;
	}
}
