/*
 * Resolves a report file path relative to the configured report folder and passes the full server
 * path to setResponseSuccessCode. A path that canonicalizes outside the folder raises UNKOWN. This
 * command does not check whether the file exists.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.utils.NullChecker;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestFile;
import com.welnonor.server.util.XDataServerUtil;

import java.io.File;

public class XCommandDownloadFile implements ClipCommand {
	@Override
	public boolean executeApi(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		RequestFile req = (RequestFile)dsrvo;
		String path = req.getPath();
		
		NullChecker.checkNull(path);
		
		String basePath = XDataServerUtil.getReportFilePath(context);
		// The base and request path are joined as plain strings, so "/data/reports" + "/a.crf"
		// gives "/data/reports/a.crf".
		String serverFilePath = basePath + path;
		
		if(!isInsideBase(basePath, serverFilePath)){
			// Main.fnRun turns this exception into an UNKOWN failure code on the response.
			throw new ClipServerException(ClipServerResult.UNKOWN);
		}
		
		ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessCode(context, serverFilePath);

		return true;
	}
	/**
	 * Canonicalizing resolves ".." and symbolic links first. The element-wise startsWith then
	 * rejects a path such as "/data/reports/../x", which resolves to "/data/x".
	 */
	private static boolean isInsideBase(String basePath, String fullPath) throws Exception{
		File base = new File(basePath).getCanonicalFile();
		File target = new File(fullPath).getCanonicalFile();
		return target.toPath().startsWith(base.toPath());
	}
	
	@Override
	public boolean executeWeb(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		return false;
	}
}
