/*
 * Checks a user name and password against the configured password for that user and records the
 * outcome in the session. On a match it returns the server crypto setting and the user id and sets
 * "clipAuth" true, which Main requires before running any non-exempt command. On a mismatch it
 * sets "clipAuth" false and answers WRONG_PASSWORD.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.utils.NullChecker;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestAuthenticate;
import com.welnonor.server.manager.XConfigManager;
import com.welnonor.server.util.XDataServerUtil;

import java.util.HashMap;
import java.util.Map;

public class XCommandAuthenticate implements ClipCommand {

	@Override
	public boolean executeApi(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		ResponseBuilder resBuilder = ResponseBuilder.getInstance(new DataServerCryptoUtil());
		 
		RequestAuthenticate req = (RequestAuthenticate)dsrvo;
		String user = req.getUser();
		String password = req.getPassword();
		 
		NullChecker.checkNull(user);
		NullChecker.checkNull(password);
		 
		String confUserPassword = XDataServerUtil.getUserPassword(context ,user);
		
		// The call is made on the request's password, so a null configured password gives a
		// mismatch rather than an exception.
		if(password.equals(confUserPassword)){
			Map<String , String> result = new HashMap<String , String>();
			String serverCrypto = XConfigManager.getInstance().getServerCrypto(context);
			
			result.put("clipCrypto", serverCrypto);
			result.put("clipUserId", user);
			
			resBuilder.setResponseSuccessResult(context, result);
			
			// "clipAuth" true is the value Main.fnRun checks on later requests in the same
			// session.
			resBuilder.setSessionAttribute(context, "clipAuth", true);
			resBuilder.setSessionAttribute(context, "clipCrypto", serverCrypto);
			resBuilder.setSessionAttribute(context, "clipUserId", user);
		} else {
			resBuilder.setSessionAttribute(context, "clipAuth", false);
			resBuilder.setFailedResponseCode(context, ClipServerResult.WRONG_PASSWORD);
		}
		
		// Returns true in both branches. A wrong password is reported through the response code,
		// not through the return value.
		return true;
	}

	@Override
	public boolean executeWeb(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		return false;
	}
}
