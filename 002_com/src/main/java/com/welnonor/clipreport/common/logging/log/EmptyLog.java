/*
 * Implements Log as a sink that reports LogType.Empty and records nothing, so it can be passed
 * wherever a Log is required.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.logging.Log;

/**
 * 아무런 행동도 하지 않는 로그.
 *
 */
public class EmptyLog extends Log {

	@Override
	public LogType getType() {
		return LogType.Empty;
	}

	/**
	 * Every overload below has an empty body, so arguments and throwables are never formatted or
	 * looked up. trace, make and the description stack are inherited unchanged from Log.
	 */
	@Override
	public void debug(String log) {
	}

	@Override
	public void debug(String log, Throwable throwable) {
	}

	@Override
	public void debug(int id) {
	}

	@Override
	public void debug(int id, Object parameter) {
	}

	@Override
	public void debug(int id, Object[] parameters) {
	}

	@Override
	public void info(String log) {
	}

	@Override
	public void info(int id) {
	}

	@Override
	public void info(int id, Object parameter) {
	}

	@Override
	public void info(int id, Object[] parameters) {
	}

	@Override
	public void warning(String log) {
	}

	@Override
	public void warning(int id) {
	}

	@Override
	public void warning(int id, Object parameter) {
	}

	@Override
	public void warning(int id, Object[] parameters) {
	}

	@Override
	public void warning(String log, Throwable throwable) {
	}

	@Override
	public void warning(int id, Throwable throwable) {
	}

	@Override
	public void warning(int id, Object parameter, Throwable throwable) {
	}

	@Override
	public void warning(int id, Object[] parameters, Throwable throwable) {
	}

	@Override
	public void error(String log) {
	}

	@Override
	public void error(int id) {
	}

	@Override
	public void error(int id, Object parameter) {
	}

	@Override
	public void error(int id, Object[] parameters) {
	}

	@Override
	public void error(String log, Throwable throwable) {
	}

	@Override
	public void error(int id, Throwable throwable) {
	}

	@Override
	public void error(int id, Object parameter, Throwable throwable) {
	}

	@Override
	public void error(int id, Object[] parameters, Throwable throwable) {
	}
}
