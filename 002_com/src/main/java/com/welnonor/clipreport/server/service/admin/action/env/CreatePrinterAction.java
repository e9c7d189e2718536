/*
 * Adds a printer, given by name and driver in the request, to the shared printer configuration and
 * saves the configuration to its properties file. This happens only if no printer with that name
 * exists yet. On a duplicate, nothing is saved. The submitted values go back as request
 * attributes, and the view carries Create=false so the form can show them again.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.common.server.beans.printer.Printer;
import com.welnonor.clipreport.common.server.beans.printer.PrinterList;
import com.welnonor.clipreport.common.server.properties.PrinterProperties;
import com.welnonor.clipreport.common.server.properties.PropertiesFileWriter;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreatePrinterAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		PrinterProperties printerProperties = ServiceConfigManager.getInstance().getPrinterProperties();
		// Each parameter is turned back into bytes as ISO-8859-1 and decoded as UTF-8, which
		// recovers UTF-8 text that was read as Latin-1. If a parameter is missing, getParameter
		// returns null and getBytes throws a NullPointerException.
		String name = new String(request.getParameter("printerName").getBytes("ISO-8859-1"), "UTF-8");
		String driver = new String(request.getParameter("driverName").getBytes("ISO-8859-1"), "UTF-8");
		PrinterList printerList = printerProperties.getPrinterList();
		boolean isCreate = true;
		// Names match only on exact, case-sensitive equality, so "P1" and "p1" count as different
		// printers.
		for(Printer p : printerList) {
			if(p.getName().equals(name)) {
				isCreate = false;
				break;
			}
		}
		
		String view = "";
		if(isCreate) {
			printerProperties.getPrinterList().addPrinter(new Printer(name, driver));
			// The whole printer properties object is written out, so the file matches the
			// in-memory list including the new entry.
			PropertiesFileWriter.write(printerProperties.getPropertiesFilePath(), printerProperties);
			
			view = "index.jsp?ClipID=E102";
		} else {
			request.setAttribute("name", name);
			request.setAttribute("driver", driver);
			view = "index.jsp?ClipID=E50&Create=false";
		}
		
		return view;
	}

}
