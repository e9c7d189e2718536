/*
 * Part of the SAP JCo 2 stand-in: an SAP system is a host that cannot be had here. It is built on
 * the JCo 3 stand-in (com.sap.conn.jco): each application server host named by a client or pool is
 * one system, whose repository holds the functions that a test or a try puts into it
 * (JCO.Repository.addFunction). Executing a function contacts no system.
 */
package com.sap.mw.jco;

public interface IFunctionTemplate {

	JCO.Function getFunction();
}
