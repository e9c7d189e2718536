/*
 * Common contract for parsed statement parts: either a procedure call or plain SQL text.
 */
package com.welnonor.clipreport.common.util.data.jdbc.temp;

public interface XStatement {

	public boolean	isFunction();
	public boolean	isSQL();
	public void		parse(String statement, int type);
	public String	toString();

}
