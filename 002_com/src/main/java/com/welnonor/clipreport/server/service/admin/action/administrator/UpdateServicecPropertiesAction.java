package com.welnonor.clipreport.server.service.admin.action.administrator;

import com.welnonor.clipreport.common.util.StringCrypto;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.server.service.admin.controller.Action;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * Admin 비밀번호 변경 Action
 * Parameter : currentPassword, newPassword, encrypt
 */
public class UpdateServicecPropertiesAction implements Action{
	@Override
	/**
	 * Admin 패스워드를 변경하는 Action
	 */
	public String execute(HttpServletRequest request,HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8"); //한글 깨짐 방지
		String view ="";
		//폼에서 넘어온 값들을 변수에 받음.
		String currentCheckPassword; //바꾸기 전 비밀번호
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String language =ServiceConfigManager.getInstance().getLanguage();
		
		//폼에서 받은 값들을 저장함
		currentCheckPassword = request.getParameter("currentPassword"); 
		String oldPassword = serviceConfigManager.getAdminPassword();
	
		if(currentCheckPassword.equals(oldPassword)){ //입력한 비밀번호와 실제비밀번호가 일치하는 경우만 저장.
			String encrypt_str = request.getParameter("encrypt");
			String newPassword =request.getParameter("newPassword"); //변경하고자 하는 비밀번호
			String adminPassword ="";
			
			if(StringLib.isEmpty(encrypt_str))
			{
				adminPassword =newPassword;
			}
			else
			{
				try
				{
					adminPassword =newPassword;
					if(encrypt_str.equalsIgnoreCase( "ON" ))
					{
						adminPassword =StringCrypto.encryptString(newPassword);
					}
				}
				catch(Exception e)
				{
					adminPassword =newPassword;
				}
			}
	
			serviceConfigManager.updateAdminPassword(adminPassword);
			
			view = new StringBuilder("./").append(language).append("/main.jsp").toString(); //리턴될 페이지 설정
		}else{ //비밀번호가 서로 다를 경우 에러메세지 출력을 위해 update=false로 리턴
			view = "./index.jsp?ClipID=A101&update=false";
		}
		return view; //리턴될 페이지 설정
	
	}
}
