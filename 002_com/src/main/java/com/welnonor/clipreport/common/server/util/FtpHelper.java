package com.welnonor.clipreport.common.server.util;

import com.welnonor.org.apache.commons.net.ftp.FTP;
import com.welnonor.org.apache.commons.net.ftp.FTPClient;
import com.welnonor.org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each instance holds one FTPClient, and all steps share its connection state, so one instance
 * should not run two uploads at once.
 */
public class FtpHelper {

	FTPClient ftpClient = new com.welnonor.org.apache.commons.net.ftp.FTPClient();
	
	/**
	 * FTP 서버에 접속해 파일을 업로드하는 메서드
	 * @param String IP  접속할 서버의 IP
	 * @param String Port  접속할 서버의 Port
	 * @param String UserID  접속할 서버의 계정(ID)
	 * @param String PassWord 접속할 서버의 비밀번호(PassWord)
	 * @param String ServerPath 업로드할 서버의 디렉토리
	 * @param String LocalFileName 업로드할 로컬 파일명
	 * @param String TemplateFullPath 업로드할 로컬 파일의 경로
	 * @param String PassiveMode Passive Mode
	 * @return String[] 0-접속결과 1-로그인결과 2-디렉토리 이동결과 3-업로드결과 4-로그 아웃결과 5-접속 끊기결과
	 */
	public String[] RunFTP(String IP, String Port, String UserID, String PassWord, String ServerPath, String LocalFileName,String TemplateFullPath,String PassiveMode)
	{
		// Uses euc-kr as the control encoding.
		return RunFTP(IP,Port,UserID,PassWord,ServerPath, LocalFileName,TemplateFullPath,PassiveMode,"euc-kr");
	}
	/**
	 * FTP 서버에 접속해 파일을 업로드하는 메서드
	 * @param String IP  접속할 서버의 IP
	 * @param String Port  접속할 서버의 Port
	 * @param String UserID  접속할 서버의 계정(ID)
	 * @param String PassWord 접속할 서버의 비밀번호(PassWord)
	 * @param String ServerPath 업로드할 서버의 디렉토리
	 * @param String LocalFileName 업로드할 로컬 파일명
	 * @param String TemplateFullPath 업로드할 로컬 파일의 경로
	 * @param String PassiveMode Passive Mode
	 * @param String encoding 인코딩
	 * @return String[] 0-접속결과 1-로그인결과 2-디렉토리 이동결과 3-업로드결과 4-로그 아웃결과 5-접속 끊기결과
	 */
	public String[] RunFTP(String IP, String Port, String UserID, String PassWord, String ServerPath, String LocalFileName,String TemplateFullPath,String PassiveMode,String encoding)
	{
		// Several files are joined with "|?|". Names and paths pair by index and each name is
		// appended directly to its path, so every path needs a trailing separator.
		// TemplateFullPaths needs at least as many entries as LocalFileNames.
		String[] LocalFileNames=LocalFileName.split("\\|\\?\\|");
		String[] TemplateFullPaths=TemplateFullPath.split("\\|\\?\\|");
		String[] Result = new String [6];// 0접속,1로그인,2디렉토리 이동,3업로드,4로그아웃,5접속끊기.
		// Every step runs even if an earlier one failed. Each slot holds "Success" or a message.
		Result[0]=Connect(IP,Port);// 0 접속.
		Result[1]=Login(UserID,PassWord);// 1 로그인.
		Result[2]=Cd(ServerPath);// 2 디렉토리 이동.
		// Uploading stops at the first failure, so slot 3 holds the status of the last file tried.
		// If the directory change fails, slot 3 is "".
		if(Result[2].equals("Success"))
		{
			for(int i=0;i<LocalFileNames.length;i++)
			{				
				Result[3]=Upload(LocalFileNames[i],TemplateFullPaths[i]+LocalFileNames[i],PassiveMode,encoding);// 3 업로드.
				if(!Result[3].equals("Success"))
				{
					break;
				}
			}
		}
		else
		{
			Result[3]="";			
		}
		// Logout and disconnect run only after a successful login or connect. Otherwise slots 4
		// and 5 stay null.
		if(Result[1].equals("Success"))
		{
			Result[4]=Logout();// 4 로그 아웃.
		}
		if(Result[0].equals("Success"))
		{
			Result[5]=Disconnect();// 5 접속 끊기.
		}
		return Result;
	}
	/**
	 * Login하는 메서드
	 * @param String user  접속할 서버의 계정(ID)
	 * @param String password 접속할 서버의 비밀번호(PassWord)
	 * @return String 로그인 결과
	 */
	private String Login(String user, String password) 
	{
		// Stays "" if a non-IO Throwable is raised.
		String result ="";
		try{
			try{
				if(ftpClient.login(user, password))
				{
					result ="Success";
				}
				else
				{
					result ="login fail";
				}
			}
			catch(IOException ioe)
			{
				result ="login fail";
			}
		}catch(Throwable e){
			
		}
		return result;
	}
	/**
	 * Logout하는 메서드
	 * @return String 로그아웃 결과
	 */
	private String Logout() 
	{
		String result ="";
		try{
			try{
				if(ftpClient.logout())
				{
					result ="Success";
				}
				else
				{
					result ="logout fail";
				}			
			}
			catch(IOException ioe)
			{
				result ="logout fail";
			}
				
		}catch (Throwable e){
			
		}
		return result;
	}
	
	/**
	 * Connect하는 메서드
	 * @return String 접속 결과
	 */
	private String Connect(String IP, String PORT) 
	{
		String result = "Success";
		try{
			try{
		    	int port=Integer.parseInt(PORT);// String형을 int형으로 변환
				ftpClient.connect(IP,port);
		        int reply = ftpClient.getReplyCode();
		        //호스트 접속이 거부됐을때
		        if (!FTPReply.isPositiveCompletion(reply)) 
		        {
		            // After a negative reply the connection is closed at once, so later steps see
		            // no open connection.
		            ftpClient.disconnect();
		            result = "The server rejected the connection.";
		        }
			}
			catch(IOException ioe)
			{
				if (ftpClient.isConnected()) 
				{
					try
					{
						ftpClient.disconnect();
					}
					catch (IOException f) 
					{
					}
				}
				result="The server rejected the connection.";
			}
			catch(NumberFormatException nfe)
			{
				result="Invalid port : "+PORT;
			}
			
		}catch(Throwable e){
			
		}
		return result;
	}
	
	/**
	 * FTP 서버에 파일을 업로드하는 메서드
	 * targetName  	String : 서버에 저장될 파일명
	 * fileFullPath String : 실제 업로드할 로컬의 풀 경로를 포함한 파일명
	 * @return String 업로드 결과
	 */
	private String Upload(String targetName,String fileFullPath,String PassiveMode,String encoding) 
	{
		String result = "";
		InputStream input = null;
		try
		{
			try
			{
				// Encoding and transfer mode are set again before each file. Binary type sends
				// file bytes unchanged.
				ftpClient.setControlEncoding(encoding);
				ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
 				  // Only "PASSIVE", in any letter case, selects passive mode. Null, empty or any
 				  // other value selects active mode.
 				  if(isNullOrEmpty(PassiveMode)==false&&PassiveMode.toUpperCase().equals("PASSIVE"))
				  {
					  ftpClient.enterLocalPassiveMode();
				  }
				  else
				  {
					  ftpClient.enterLocalActiveMode();
				  }			
				File localFile=new File(fileFullPath);
				input = new FileInputStream(localFile);
				
				// The name becomes bytes in the platform default charset and is read back as
				// ISO-8859-1, so each byte maps to one char on the control channel.
				if (ftpClient.storeFile(new String((targetName).getBytes(),"8859_1"),input)) 
				{
					result="Success";					
				}
				else
				{
					result="file upload fail FileName ["+targetName+"]";
				}
					
			    // Closes the stream on success or refusal. The IOException branch closes it below.
			    // FileNotFoundException means no stream was opened.
			    input.close();
			} 
			//파일이 없는 경우
			catch(FileNotFoundException fnfe)
			{
				result="There are no files on that path. : "+fileFullPath;
			}
			//업로드 중 입출력 오류가 난 경우
			catch (IOException e) 
			{
				if(input != null)
				{
					input.close();
				}
				result="file upload error : "+fileFullPath;
			}
		}catch(Throwable e){
			
		}
		return result;
	}	
	
	/**
	 * 원하는 디렉토리로 이동하는 메서드
	 * @param String path  이동할 디렉토리의 경로
	 * @return String 디렉토리 이동 결과
	 */
	private String Cd(String path) 
	{
		String result = "";
		try{
			try{
				if(ftpClient.changeWorkingDirectory(path))
				{
					result = "Success";
				}
				else
				{
					//이동하려는 디렉토리가 없다면 디렉토리를 만들고 그곳으로 이동
					ftpClient.makeDirectory(path);
					if(ftpClient.changeWorkingDirectory(path))
					{
						result = "Success";
					}
					else
					{
						result = "upload Directory move fail";
					}
				}			
			}
			catch(IOException ioe)
			{
				result="upload Directory move fail "+ioe;
			}
		}catch(Throwable e){
			
		}
		return result;
	}
	/**
	 * 접속을 끊는 메서드
	 */
	private  String Disconnect() 
	{
		String result = "";
		try{
			try{
				// Reports "Success" whenever disconnect raises no IOException.
				ftpClient.disconnect();
				result = "Success";
			} 
			catch (IOException e) 
			{
				result = "disconnect fail";
			}
		}catch(Throwable e){
			
		}
		return result;
	}
	/**
	 * 비어있는지 체크
	 */
	private static boolean isNullOrEmpty(String str)
	{
		boolean isNullOrEmptyResult=false;
		// A whitespace-only string does not count as empty.
		if(str == null || str.equals(""))
		{
			isNullOrEmptyResult=true;
		}
		
		return isNullOrEmptyResult;
	}
}
