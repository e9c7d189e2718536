/*
 * Removes the printer named in the request from the shared printer list and writes the whole
 * printer configuration back to its properties file. It then returns the same result view that the
 * create action returns on success.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.common.server.beans.printer.PrinterList;
import com.welnonor.clipreport.common.server.properties.PrinterProperties;
import com.welnonor.clipreport.common.server.properties.PropertiesFileWriter;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeletePrinterAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		// The name is decoded the same way as in the create action, so it takes the same form as
		// the names that action stored. A missing parameter throws a NullPointerException here.
		String printerName = new String(request.getParameter("printerName").getBytes("ISO-8859-1"), "UTF-8");
		PrinterProperties printerProperties = ServiceConfigManager.getInstance().getPrinterProperties();
		PrinterList printerList = printerProperties.getPrinterList();
		printerList.removePrinter(printerName);
		PropertiesFileWriter.write(printerProperties.getPropertiesFilePath(), printerProperties);
		return "index.jsp?ClipID=E102";
	}

}
