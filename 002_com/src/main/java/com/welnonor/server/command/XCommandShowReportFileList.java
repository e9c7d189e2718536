/*
 * Returns the names of the files under the report folder, walked recursively, as a list under
 * "fileList". Names are relative to the report folder, with "/" between folder levels whatever the
 * platform separator is. The walk starts from the path XDataServerUtil gives for the context. Each
 * subfolder's names are built in their own list before being prefixed.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.util.XDataServerUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class XCommandShowReportFileList implements ClipCommand {

	public XCommandShowReportFileList() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		Map<String, List<String>> result = new HashMap<String, List<String>>();
		List<String> fileList = getReportFileList(clipContext);
		result.put("fileList", fileList);
		ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
		return true;
	}

	private List<String> getReportFileList(ClipContext clipContext) throws Exception {
		List<String> result = new Vector<String>();
		// A fresh Vector is passed in, filled in place, and the same list is returned.
		return getReportFileListRecursive(clipContext, result, XDataServerUtil.getReportFilePath(clipContext));
	}

	/**
	 * Each call returns names relative to path. For a folder holding a.crf and a subfolder sales
	 * containing q1.crf and 2020/x.crf, the result is a.crf, sales/q1.crf and sales/2020/x.crf.
	 * The order follows File.listFiles, which promises none, and empty subfolders add nothing.
	 */
	private List<String> getReportFileListRecursive(ClipContext clipContext, List<String> result, String path) throws Exception {
		File[] listOfFiles = new File(path).listFiles();
		// Missing or unreadable folder: nothing to list
		if (listOfFiles == null) {
			return result;
		}
		for (File file : listOfFiles) {
			if (file.isFile()) {
				// Plain files are listed by name.
				result.add(file.getName());
			} else if (file.isDirectory()) {
				// Files inside a directory are listed with the directory name as prefix.
				List<String> subFileNames = getReportFileListRecursive(clipContext, new Vector<String>(), file.getPath());
				for (String subFileName : subFileNames) {
					result.add(new StringBuilder(file.getName()).append("/").append(subFileName).toString());
				}
			}
		}
		return result;
	}

	@Override
	public boolean executeWeb(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		return false;
	}
}
