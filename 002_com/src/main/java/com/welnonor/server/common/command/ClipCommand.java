/*
 * Contract for a command with two entry points, executeWeb and executeApi; each receives the
 * request context and a DataSourceRequest, returns a boolean and may throw.
 */
package com.welnonor.server.common.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.data.DataSourceRequest;

public interface ClipCommand {
	boolean executeWeb(ClipContext ClipContext, DataSourceRequest dataSourceRequest) throws Exception;
	boolean executeApi(ClipContext ClipContext, DataSourceRequest dataSourceRequest) throws Exception;
}
