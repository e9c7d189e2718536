/*
 * Hands the printers held in the shared printer properties to the printer list page as the
 * printerList attribute. It then returns that page's path under the configured language folder.
 */
package com.welnonor.clipreport.server.service.admin.action.env;

import com.welnonor.clipreport.common.server.beans.printer.Printer;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadPrinterListAction implements Action {

	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		// The first getPrinterList() yields the PrinterList wrapper, and the second yields the
		// ArrayList of Printer objects inside it.
		ArrayList<Printer> printerList = ServiceConfigManager.getInstance().getPrinterProperties().getPrinterList().getPrinterList();
		
		request.setAttribute("printerList", printerList);
		
		String language = ServiceConfigManager.getInstance().getLanguage();
		return new StringBuilder("./").append(language).append("/main.jsp?page=service/printerList").toString();
	}

}
