/*
 * Owns one connection manager of each of four kinds. All four are created together with the
 * instance and exposed through getters, and deleteMe tears them all down.
 */
package com.welnonor.clipreport.common.util.data;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.ThrowableUtil;

public class DataAccessStorageManager {

	private MemoConnectionManager memoConnectionManager = new MemoConnectionManager();
	private FileConnectionManager fileConnectionManager = new FileConnectionManager();
	private DataConnectionManager dataConnectionManager = new DataConnectionManager();
	private ServerConnectionManager serverConnectionManager = new ServerConnectionManager();
	
	/**
	 * Calls deleteMe on each manager in turn, each call in its own try block, so an exception from
	 * one manager is logged and the others are still torn down. With a null log, failures are
	 * swallowed without any record. The fields are never cleared or replaced, so after deleteMe
	 * the getters keep returning the same objects.
	 */
	public void deleteMe(Log log)
	{
		try {
			if(memoConnectionManager != null)
			{
				memoConnectionManager.deleteMe(log);
			}
		}
		catch (Exception e) {
			if(log != null)
			{
				String message = "DataAccessStorageManager memoConnectionManager deleteMe Error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		}
		
		try {
			if(fileConnectionManager != null)
			{
				fileConnectionManager.deleteMe(log);
			}
		}
		catch (Exception e) {
			if(log != null)
			{
				String message = "DataAccessStorageManager fileConnectionManager deleteMe Error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		}
		
		try {
			if(dataConnectionManager != null)
			{
				dataConnectionManager.deleteMe(log);
			}
		}
		catch (Exception e) {
			if(log != null)
			{
				String message = "DataAccessStorageManager dataConnectionManager deleteMe Error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		}
		
		try {
			if(serverConnectionManager != null)
			{
				serverConnectionManager.deleteMe(log);
			}
		}
		catch (Exception e) {
			if(log != null)
			{
				String message = "DataAccessStorageManager serverConnectionManager deleteMe Error";
				message = ThrowableUtil.getAppendMessage(message, e);
				log.error(message, e);
			}
		}
	}
	
	public MemoConnectionManager getMemoConnectionManager()
	{
		return memoConnectionManager;
	}
	
	public FileConnectionManager getFileConnectionManager()
	{
		return fileConnectionManager;
	}
	
	public DataConnectionManager getDataConnectionManager()
	{
		return dataConnectionManager;
	}
	
	public ServerConnectionManager getServerConnectionManager()
	{
		return serverConnectionManager;
	}
	
}
