/*
 * Names the kinds of server properties files; ServiceProperties.getType returns Service.
 */
package com.welnonor.clipreport.common.server.properties;

public enum PropertiesType {
    Base, Service, DataConnection, License, Printer, DataCrypto
}
