/*
 * Builds one page of the local engine report log for the admin view. The current page and block
 * come from request parameters, and the total row count comes from ServiceConfigManager.
 * PagingHelper turns these into a start row and a page range, and the matching slice of log
 * entries is then loaded. The list and all paging values are set as request attributes for the
 * language-specific log list page.
 */
package com.welnonor.clipreport.server.service.admin.action.config;

import com.welnonor.clipreport.common.server.beans.log.ReportLogList;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.util.PagingHelper;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReadLogListAction implements Action{


	@Override
	public String execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String curLogPageBlock = request.getParameter("curPageBlock");
		String curLogPage = request.getParameter("curLogPage");
		// PagingHelper needs this total, together with the two page parameters, to derive the
		// start row, the page range and the block values read below.
		int rowCount = serviceConfigManager.getLocalReportCount();

		PagingHelper pagingHelper = new PagingHelper(curLogPageBlock, curLogPage, rowCount);
		// Requests one page of LIMIT_PAGE_LIST rows starting at the helper's start row, so only
		// the current page is loaded.
		ReportLogList reportLogList=serviceConfigManager.createLocalRepotLogList(pagingHelper.LIMIT_PAGE_LIST, pagingHelper.getStartRow());

		// size counts the entries in this page's list, as opposed to rowCount, which is the total
		// across all pages.
		int size = reportLogList.getCount();

		request.setAttribute("reportLogList", reportLogList.getReportLogList());
		request.setAttribute("curPageBlock", pagingHelper.getCurLogPageBlock());
		request.setAttribute("curLogPage", pagingHelper.getCurLogPage());
		request.setAttribute("rowCount", rowCount);
		request.setAttribute("startRow", pagingHelper.getStartRow());

		request.setAttribute("currentBlock", pagingHelper.getMoveLogPageBlock());
		request.setAttribute("totalBlock", pagingHelper.getCurrentLogPageBlockSize());
		request.setAttribute("startPage", pagingHelper.getStartPage());
		request.setAttribute("endPage", pagingHelper.getEndPage());
		request.setAttribute("size", size);

		String language = ServiceConfigManager.getInstance().getLanguage();
		return "./"+ language +"/main.jsp?page=engine/localEngineLogList";

	}

}
