/*
 * Defines the logging contract shared by every log implementation. Subclasses implement debug,
 * info, warning and error in a free-text form and in a numeric-id form that takes optional
 * parameters and a throwable, and they report which LogType they are. The base keeps a stack of
 * description strings, which ClientLog peeks to prefix each message, and a thread id that callers
 * set and read. make and isOutOfMemory are helpers that subclasses call while building a message.
 */
package com.welnonor.clipreport.common.logging;

import com.welnonor.clipreport.common.logging.log.LogType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Stack;

/**
 * 레포트, 다큐먼트 서버, 디자이너 등의 로그를 통합하기 위해 사용되는 추상 클래스
 *
 */

public abstract class Log {
	/**
	 * Callers push a description before a unit of work and pop it after. peek and pop throw
	 * EmptyStackException on an empty stack, so check isEmptyDescription first.
	 */
	private Stack<String> descriptions;
	
	private long threadId;
	
	static public final String separator = "||";
	
	public Log() {
		descriptions = new Stack<String>();
	}
	
	public abstract LogType getType();
	
	public void deleteMe() {
		
	}
	
	public boolean isEmptyDescription() {
		if(descriptions.size() == 0 ) {		return true;	}
		return false;
	}
	
	public void putDescription(String description) {
		descriptions.push(description);
	}

	public String peekDescription() {
		return descriptions.peek();
	}

	public String popDescription() {
		return descriptions.pop();
	}		
	
	public long getThreadId() {
		return threadId;
	}
	
	public void setThreadId(long id) {
		threadId = id;
	}
	
	/**
	 * Returns a CRLF, then a label chosen by the throwable's kind, then the full printed stack
	 * trace. A Throwable that is neither an Exception nor an Error gets the trace with no label,
	 * and a null argument fails at printStackTrace.
	 */
	public String make(Throwable e) throws Exception {
		StringBuilder sb=new StringBuilder();
		if(e instanceof Exception){
		    sb.append("\r\nException : ");
		}else if(e instanceof Error){
		    sb.append("\r\nError : ");
		}
		
		StringWriter sw=new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		sb.append(sw.toString());
		sw.close();
		return sb.toString();
	}	
	
	/**
	 * Returns false for null, because instanceof never matches null.
	 */
	public boolean isOutOfMemory( Throwable throwable) {
		if(throwable instanceof java.lang.OutOfMemoryError) {
			return true;
		}
		return false;
	}
	
	/**
	 * Does nothing by default; ClientLog overrides it to record trace-level entries.
	 */
	public void trace(String log) {
	}
	
	public abstract void debug(String log);
	public abstract void debug(String log, Throwable throwable);
	public abstract void debug(int id);
	public abstract void debug(int id, Object parameter);
	public abstract void debug(int id, Object[] parameters);
	
	public abstract void info(String log);
	public abstract void info(int id);
	public abstract void info(int id, Object parameter);
	public abstract void info(int id, Object[] parameters);	
	
	public abstract void warning(String log);
	public abstract void warning(int id);
	public abstract void warning(int id, Object parameter);
	public abstract void warning(int id, Object[] parameters);
	public abstract void warning(String log, Throwable throwable);
	public abstract void warning(int id, Throwable throwable);
	public abstract void warning(int id, Object parameter, Throwable throwable);
	public abstract void warning(int id, Object[] parameters, Throwable throwable);
	
	public abstract void error(String log);
	public abstract void error(int id);
	public abstract void error(int id, Object parameter);
	public abstract void error(int id, Object[] parameters);
	public abstract void error(String log, Throwable throwable);
	public abstract void error(int id, Throwable throwable);
	public abstract void error(int id, Object parameter, Throwable throwable);
	public abstract void error(int id, Object[] parameters, Throwable throwable);
}
