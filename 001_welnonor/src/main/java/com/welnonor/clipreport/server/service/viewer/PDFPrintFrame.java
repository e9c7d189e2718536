/*
 * Returns an HTML page that prints a report fetched from a URL that the parent window posts to it.
 * The page holds a hidden form targeting an iframe named re_target_print. On each message the
 * script resets the iframe, posts ClipType and ClipData to the given URL, and prints the iframe
 * once it loads.
 */
package com.welnonor.clipreport.server.service.viewer;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PDFPrintFrame {

	public void doPost(HttpServletRequest request,
			HttpServletResponse response, String propertyPath) throws Exception {
		doPost(request, response, propertyPath, request.getSession().getId());
	}

	@SuppressWarnings("unchecked")
	public void doPost(HttpServletRequest request,
			HttpServletResponse response, String propertyPath, String UserID) throws Exception{
		doPostHTML(request, response, propertyPath, UserID);
	}

	private void doPostHTML(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception {
		StringBuffer buffer = new StringBuffer();
		PrintWriter out = response.getWriter();

		buffer.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		buffer.append("<html>");
		buffer.append("<head>");
		buffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		buffer.append("<title>print</title>");

		buffer.append("<script type='text/javascript'>");
		buffer.append("function receiveMessage(event){");
		// Messages from any window other than the direct parent are ignored.
		buffer.append("if (event.source !== window.parent) { return; }");
		// The old iframe is replaced with a new one of the same id and name, so a previous
		// document and its onload handler do not carry over to the next print.
		buffer.append("var iframe = document.getElementById(\"target1\");");
		buffer.append("document.body.removeChild(iframe);");
		buffer.append("iframe = document.createElement('iframe');");
		buffer.append("iframe.id = 'target1';");
		buffer.append("iframe.name = 're_target_print';");
		buffer.append("document.body.appendChild(iframe);");
		
		buffer.append("var data = event.data;");
		buffer.append("if (!data || typeof data.url !== 'string') { return; }");
		// The URL is parsed through an anchor element so only http: and https: targets are
		// submitted; anything else stops before the form is touched.
		buffer.append("var link = document.createElement('a');");
		buffer.append("link.href = data.url;");
		buffer.append("var protocol = (link.protocol || '').toLowerCase();");
		buffer.append("if (protocol !== 'http:' && protocol !== 'https:') { return; }");
		buffer.append("document.getElementById('m_ClipType').value = data.ClipType;");
		buffer.append("document.getElementById('m_ClipData').value = data.ClipData;");
		buffer.append("var form1 = document.getElementById('re_form1');");
		buffer.append("form1.action = data.url;");
		buffer.append("\tform1.submit();");
		
		// The handler is set right after submit, which still precedes the asynchronous load, and
		// it prints the loaded PDF inside the iframe.
		buffer.append("iframe.onload = function(){");
		buffer.append("\tiframe.contentWindow.window.print(true);");
		buffer.append("\t};");

		buffer.append("}");

		buffer.append("if (window.addEventListener){");
		buffer.append("\t  addEventListener(\"message\", receiveMessage, false);");
		buffer.append("} else {");
		buffer.append("\t  attachEvent(\"onmessage\", receiveMessage);");
		buffer.append("}");
		buffer.append("</script>");

		buffer.append("<body>");
		buffer.append("\t<iframe id=\"target1\" name=\"re_target_print\"></iframe>");
		buffer.append("<form id='re_form1' style='display:none;' encoding='application/x-www-form-urlencoded' method='post' target='re_target_print'>");
		buffer.append("<input type='text' id='m_ClipType' name='ClipType' />");
		buffer.append("<input type='text' id='m_ClipData' name='ClipData' />");
		buffer.append("</body>");
		buffer.append("</html>");

		out.write(buffer.toString());
		out.close();

	}

}
