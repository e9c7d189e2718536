/*
 * Handles request ids that match no command. executeApi always throws
 * PARSING_FAIL_UNDEFINED_REQUEST_ID, which Main.fnRun turns into that failure code, and executeWeb
 * returns false.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

public class XCommandInvalid implements ClipCommand {
	@Override
	public boolean executeApi(ClipContext context,  DataSourceRequest dsrvo) throws Exception {
		throw new ClipServerException(ClipServerResult.PARSING_FAIL_UNDEFINED_REQUEST_ID);
	}

	@Override
	public boolean executeWeb(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		return false;
	}
}
