/*
 * Creates one directory, named by a path relative to the configured report folder. The joined path
 * is canonicalized and must stay inside the base folder, or the request is refused with
 * CAN_NOT_CREATE_DIRECTORY. Otherwise createDir makes the directory and a plain success code is
 * sent.
 */
package com.welnonor.server.command;

import com.welnonor.org.apache.log4j.Logger;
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

public class XCommandMakeDirectory implements ClipCommand {
	private static Logger logger = Logger.getLogger(XCommandMakeDirectory.class);
	
	@Override
	public boolean executeApi(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		RequestFile req = (RequestFile)dsrvo;
		String path = req.getPath();
		
		NullChecker.checkNull(path);
		
		String basePath = XDataServerUtil.getReportFilePath(context);
		// The base and request path are joined as plain strings, so the request path needs its own
		// leading separator. Example: "/data/reports" + "/new" gives "/data/reports/new".
		String dirPath = basePath + path;
		
		if(!isInsideBase(basePath, dirPath)){
			logger.error("createDir() : path outside report folder");
			throw new ClipServerException(ClipServerResult.CAN_NOT_CREATE_DIRECTORY);
		}
		
		createDir(dirPath);
		
		ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessCode(context);

		return true;
	}
	/**
	 * Canonicalizing resolves ".." and symbolic links before the element-wise prefix test.
	 * Example: "/data/reports/../tmp" becomes "/data/tmp" and is rejected.
	 */
	private static boolean isInsideBase(String basePath, String fullPath) throws Exception{
		File base = new File(basePath).getCanonicalFile();
		File target = new File(fullPath).getCanonicalFile();
		return target.toPath().startsWith(base.toPath());
	}
	private void createDir(String dirPath) throws Exception{
		File dir = new File(dirPath);
		
		// mkdir creates only the last path element, so the request fails if the parent is missing.
		// It also fails if the path already exists. Example: asking for "/a/b" when "/a/b" is
		// already there ends in CAN_NOT_CREATE_DIRECTORY.
		if(!dir.exists() && dir.mkdir()){
			return;
		}
		
		logger.error("createDir() : failed create directory");
		throw new ClipServerException(ClipServerResult.CAN_NOT_CREATE_DIRECTORY);
	}
	
	@Override
	public boolean executeWeb(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		return false;
	}
}
