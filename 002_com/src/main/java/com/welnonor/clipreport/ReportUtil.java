/*
 * Uploads files over FTP through FtpHelper, using every setting held in an FtpParameter, and
 * reduces the per-item messages to one string.
 */
package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.util.FtpHelper;
import com.welnonor.clipreport.common.server.util.FtpParameter;

public class ReportUtil {
	
	public static String sendFTP(FtpParameter ftpParameter){
		FtpHelper con = new FtpHelper();
		String[] message = con.RunFTP(ftpParameter.getFtpServerIp(), ftpParameter.getFtpServerPort(), ftpParameter.getFtpAccount(),ftpParameter.getFtpPassword()
									, ftpParameter.getUploadFtpPaths(), ftpParameter.getFileNames(),ftpParameter.getFilePaths(),ftpParameter.getFtpEnterMode().getStringValue(),ftpParameter.getEncoding());

		// Returns the first message that is not exactly "Success"; if every message matches, it
		// returns the first, which is "Success". An empty array would make message[0] throw.
		for(int i = 0; i < message.length; i++){
			if( !message[i].equals("Success")){
				return message[i]; 
			}
		}
		
		return message[0];
	}
}
