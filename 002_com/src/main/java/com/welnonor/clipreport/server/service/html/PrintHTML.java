/*
 * Serves one of two HTML pages, chosen by request parameters. With htmlBlank present, the page
 * copies a font stylesheet address from its parent window and shows text in two font families.
 * Otherwise it serves a print relay page. That page waits for a message from its parent window and
 * rebuilds a hidden iframe. It then fills a hidden form from the message data and either loads a
 * query-string URL into the iframe or posts the form into it. When the iframe loads, the page
 * sends the uid back to the parent and prints the frame. Each page is built whole in a buffer,
 * written once, and the writer is closed.
 */
package com.welnonor.clipreport.server.service.html;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PrintHTML {
	
	/**
	 * request 전송 신호 처리 method (protocol = POST 사용)
	 *
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setContentType("text/html");
		String htmlBlank = request.getParameter("htmlBlank");
		// Only presence is tested, so any value, even an empty one, selects the blank font page,
		// and a missing parameter selects the print relay page.
		if(htmlBlank != null) doPostBlankHTML(request, response);
		else doPostBlankPDF(request, response);
	}
	
	private void doPostBlankHTML(HttpServletRequest request, HttpServletResponse response) throws IOException {
		StringBuffer printWriter = new StringBuffer();
		PrintWriter out = response.getWriter();
		printWriter.append("<!DOCTYPE html>");
		printWriter.append("<html><head>");
		printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
		printWriter.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"./css/font.css\">");
		// This empty link is the element the script below fills in; the script runs later in the
		// head, so getElementById already finds it.
		printWriter.append("<link id=\"fontcss1\" rel=\"stylesheet\" type=\"text/css\">");
		printWriter.append("<script type='text/javascript'>");
		printWriter.append("try{");
		// Reading the parent window's stylesheets can throw, for example when the parent is on
		// another origin, and the surrounding try/catch ignores that so the page still renders.
		printWriter.append("	var styleList = parent.window.document.styleSheets;");
		printWriter.append("	var cssHref = '';");
		printWriter.append("	if (typeof styleList != 'undefined') {");
		printWriter.append("		var length = styleList.length;");
		printWriter.append("		for(var i=0; i<length; i++){");
		printWriter.append("			var style = styleList[i];");
		printWriter.append("			if(null != style){");
		// Every stylesheet whose href contains "font.css" overwrites the link, so the last match
		// in list order wins.
		printWriter.append("				if(null != style.href && -1 != style.href.indexOf(\"font.css\")){");
		printWriter.append("					cssHref = style.href;");
		printWriter.append("					document.getElementById(\"fontcss1\").href=cssHref;");
		printWriter.append("				}");
		printWriter.append("			}");
		printWriter.append("		}");
		printWriter.append("	}");
		printWriter.append("}catch(e){");
		printWriter.append("}");
		printWriter.append("</script>");
		printWriter.append("</head><body'>");
		// Each div renders "1" in one of two font-family names, so text in both families appears
		// on the page.
		printWriter.append("<div style='font-family:NanumGothic'>1</div>");
		printWriter.append("<div style='font-family:나눔고딕'>1</div>");
		printWriter.append("</body>");
		printWriter.append("</html>");
		out.write(printWriter.toString());
		out.close();
	}
	
	private void doPostBlankPDF(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String localSave = request.getParameter("localSave");
		if(localSave != null){	
			// equals is case-sensitive: "true" gives "R09S3", while "TRUE", "false" or a missing
			// parameter give "R08"; the result is baked into both the form's ClipID input and the
			// query-string branch below.
			if(localSave.equals("true")) localSave = "R09S3";
			else localSave = "R08";
		}
		else localSave = "R08";
		
		StringBuffer buffer = new StringBuffer();
		PrintWriter out = response.getWriter();
		
		buffer.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		buffer.append("<html>");
		buffer.append("<head>");
		buffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		buffer.append("<title>print</title>");
		
		buffer.append("<script type=\"text/javascript\">");
		buffer.append("function receiveMessage(event){");
		// Messages from any window other than the direct parent are dropped before anything is
		// changed.
		buffer.append("if(event.source !== window.parent){return;}");
		
		buffer.append("var iframe = document.getElementById(\"target1\");");
		// The frame is removed and recreated with the same id and name, so each message gets a new
		// frame and the form target and later id lookups resolve to it.
		buffer.append("document.body.removeChild(iframe);");
		
		buffer.append("iframe = document.createElement('iframe');");
		buffer.append("iframe.id = 'target1';");
		buffer.append("iframe.name = 're_target_print';");
		buffer.append("document.body.appendChild(iframe);");
		
		// event.data is evaluated as a script expression and must yield an object with uid,
		// clientPath, isPDFPrintImage, isPDFPrintBarcodeAWT, isChromePrintFitToPage,
		// optionValue.startNum, optionValue.endNum and url.
		buffer.append("var data = window.eval(event.data);");
		buffer.append("document.getElementById('re_form_uid').value = data.uid;");
		buffer.append("document.getElementById('re_form_path').value = data.clientPath;");
		buffer.append("document.getElementById('re_form_printImage').value = data.isPDFPrintImage;");
		// When the barcode flag is absent the input keeps its markup default 'false'.
		buffer.append("if(data.isPDFPrintBarcodeAWT != null){document.getElementById('re_form_printBarcodeAWT').value = data.isPDFPrintBarcodeAWT;}");
		buffer.append("document.getElementById('re_form_ChromeFitToPage').value = data.isChromePrintFitToPage;");
		buffer.append("document.getElementById('re_form_s_time').value = new Date().getTime();");
		// Builds the option JSON by concatenation; startNum 1 and endNum 3 give
		// {"drawDashedLineDirectly":true,"startNum":1,"endNum":3}.
		buffer.append("var jsonData = \"{\\\"drawDashedLineDirectly\\\":true,\\\"startNum\\\":\"+data.optionValue.startNum+\",\\\"endNum\\\":\"+data.optionValue.endNum+\"}\";");
		buffer.append("document.getElementById('re_form_option').value = jsonData;");
		buffer.append("var form1 = document.getElementById('re_form1');");
		buffer.append("form1.action = data.url;");

		// A url that already has '?' gets the parameters appended with '&' and loaded by GET in
		// the frame; otherwise the hidden form is POSTed into it.
		buffer.append("if(-1 != data.url.indexOf('?')){");
		buffer.append("	var s_time = new Date().getTime();");
		buffer.append("	var strUrl = data.url + '&ClipID="+localSave+"&isPDFPrintImage=' + data.isPDFPrintImage + '&' + ");
		buffer.append("				'isPDFPrintBarcodeAWT=' + data.isPDFPrintBarcodeAWT + '&'+");
		buffer.append("				'isChromePrintFitToPage=' + data.isChromePrintFitToPage + '&'+");
		buffer.append("				'optionValue=' + jsonData + '&print=print&uid=' + data.uid + '&path='+ escape(data.clientPath)+'&' + ");
		buffer.append("				's_time=' + s_time;");
		buffer.append("	iframe.src = strUrl;");
		buffer.append("}else{");
		buffer.append("	form1.submit();");
		buffer.append("}");

		// The handler is attached after loading has started, which still works because the load
		// event fires asynchronously; it reports the uid to the parent, then focuses and prints
		// the frame.
		buffer.append("	iframe.onload = function() {");
		buffer.append("		var win = iframe.contentWindow;");
		buffer.append("		window.parent.postMessage(data.uid,\"*\");");
		buffer.append("		if (win) {");
		buffer.append("			win.focus();");
		buffer.append("			win.print();");
		buffer.append("		}");
		buffer.append("	};");
		buffer.append("}");

		// addEventListener with an attachEvent fallback for browsers that lack it.
		buffer.append("if (window.addEventListener){");
		buffer.append("	  addEventListener(\"message\", receiveMessage, false);");
		buffer.append("} else {");
		buffer.append("	  attachEvent(\"onmessage\", receiveMessage);");
		buffer.append("}");
		buffer.append("</script>");
		buffer.append("</head>");
		buffer.append("<body>");
		// This initial frame must exist, since the first message removes the element with id
		// target1 before creating its replacement.
		buffer.append("	<iframe id=\"target1\" name=\"re_target_print\"></iframe>");
		// The action is set per message, and the target name matches the recreated iframe's name.
		buffer.append("<form id='re_form1' style='display:none;' encoding='application/x-www-form-urlencoded' method='post' target='re_target_print'>");
		buffer.append("<input type='text' id='re_form_clipid' name='ClipID' value='"+localSave+"' />");
		buffer.append("<input type='text' id='re_form_uid' name='uid' />");
		buffer.append("<input type='text' id='re_form_print' name='print' value='print'/>");
		buffer.append("<input type='text' id='re_form_printImage' name='isPDFPrintImage' value='false'/>");
		buffer.append("<input type='text' id='re_form_printBarcodeAWT' name='isPDFPrintBarcodeAWT' value='false'/>");
		buffer.append("<input type='text' id='re_form_path' name='path' />");
		buffer.append("<input type='text' id='re_form_option' name='optionValue' />");
		buffer.append("<input type='text' id='re_form_ChromeFitToPage' name='isChromePrintFitToPage' />");
		buffer.append("<input type='text' id='re_form_s_time' name='s_time' />");
		buffer.append("</body>");
		buffer.append("</html>");
		out.write(buffer.toString());
		out.close();
	}
}
