package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.data.DataSourceRequest;

public class XCommandShowServerInfomation implements ClipCommand {
	
	public XCommandShowServerInfomation() {
	}

	@Override
	public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		return true;
	}

	@Override
	public boolean executeWeb(ClipContext clientSideContext, DataSourceRequest dataSourceRequest) throws Exception {
		return false;
	}

}
