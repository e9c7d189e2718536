/*
 * Final navigator subclass adding nothing to JDOMCoreNavigator beyond a serial version.
 */
package com.welnonor.org.jdom2.xpath.jaxen;

final class JDOM2Navigator extends JDOMCoreNavigator {
	private static final long serialVersionUID = 200L;
}
