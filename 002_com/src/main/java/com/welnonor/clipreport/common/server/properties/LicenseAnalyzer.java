/*
 * Decides whether a request may use the reporting service under the installed license, returning a
 * LicenseStatus that holds a message and an InstallStatus. The two request-based run overloads
 * first reduce the request URL to a host or IP address, and let Report requests from localhost
 * pass at once. The URL-only overload then hands off to the property-based run, which checks the
 * CPU count, the registered IP addresses and the expiry date in that order, returning on the first
 * failure. The date-based overload only compares the caller's date with the expiry date.
 * compareAddress does loopback and wildcard matching for the IP check.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.LicenseStatus;
import com.welnonor.clipreport.common.server.ReportServiceSupporter;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.util.StringLib;

import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LicenseAnalyzer {

	/**
	 * Expiry is judged by plain string comparison, so todayDate must use the same zero-padded
	 * format as the stored expiry date for string order to match calendar order.
	 */
	public static LicenseStatus run(String remoteAddr, String RequestURL, String todayDate, LicenseProperties licenseProperties, LicenseAnalyzerType analyzerType){
		// localhost 요청이면 check하지 않는다.
		try {
			// Only the host part is kept so that isLocalhost compares hosts rather than full URLs;
			// if parsing fails, the raw string is used unchanged.
			RequestURL = (new URL(RequestURL)).getHost();
		} catch (Exception e) {
		}
		
		boolean islocal = ReportServiceSupporter.isLocalhost(remoteAddr, RequestURL);
		// Only Report requests skip the check from localhost; Update and Print still go through
		// the expiry test.
		if(analyzerType == LicenseAnalyzerType.Report && islocal){
			return new LicenseStatus("",InstallStatus.OK);
		}
		
		//날짜비교
		if (todayDate.compareTo(licenseProperties.getExpireDate()) > 0) {
			ServiceLogger.getInstance().console("라이선스 재발급이 필요합니다. 원인:라이선스 기간 만료");
			return new LicenseStatus("원인:라이선스 기간 만료", InstallStatus.invaliedLicenseEXP);
		}
		return new LicenseStatus("", InstallStatus.OK);
	}
	
	
	/**
	 * 
	 * @param remoteAddr : 접속아이피 
	 * @param RequestURL : 요청 URL
	 * @param licenseProperties : 라이선스 properties class
	 * @param analyzerType : 분석 형태
	 */
	public static LicenseStatus run(String remoteAddr, String RequestURL,  LicenseProperties licenseProperties, LicenseAnalyzerType analyzerType) {
		String agentAddr = "";
		URL clientHost = null;
		boolean islocal = false;

		// The literal "report_install" skips URL resolution and leaves islocal false, so such a
		// call always goes on to the full property check.
		if ("report_install".equals(RequestURL) == false) {
			boolean ipMode = false;

			// URL HOST가져오기.
			try {
				clientHost = new URL(RequestURL);
				String Host = clientHost.getHost();
				// Localhost or a literal IP is used as it is; any other host name is resolved by
				// DNS to its address, and RequestURL is replaced by that address before the
				// localhost test.
				if (Host.equals("localhost") || ReportServiceSupporter.isIPAddress(Host)) {
					agentAddr = Host;
					ipMode = true;
				}

				// IP모드 이면 Agent ip를 구하지 않고 사용한다.
				if (ipMode == false) {
					InetAddress client = InetAddress.getByName(Host);
					agentAddr = client.getHostAddress();
					ServiceLogger.getInstance().debug("URL Host : " + Host + ", IP : " + agentAddr);

					RequestURL = agentAddr;
				} else
					RequestURL = agentAddr;

			} catch (UnknownHostException e) {
			} catch (Exception e) {
				// Any failure other than an unresolvable host, such as a malformed URL, ends the
				// check with an IP status. An unresolvable host is ignored, and RequestURL keeps
				// the original URL string.
				e.printStackTrace();
				ServiceLogger.getInstance().console("RequestURL에 문제가 있습니다. 원인 : "+e.getMessage());
				return new LicenseStatus("RequestURL에 문제가 있습니다. 원인 : "+e.getMessage(), InstallStatus.invaliedLicenseIP);				
			}
			islocal = ReportServiceSupporter.isLocalhost(remoteAddr,   RequestURL);
		}
		
		if(analyzerType == LicenseAnalyzerType.Report && islocal){
			return new LicenseStatus("",InstallStatus.OK);
		}
		
		return run(licenseProperties, analyzerType);
	}

	/**
	 * Runs the checks in the order CPU, registered IP, then expiry, and returns the first failing
	 * status. The CPU test fails when this JVM sees more processors than the licensed count, e.g.
	 * 8 available against a licensed 4.
	 */
	public static LicenseStatus run(LicenseProperties licenseProperties, LicenseAnalyzerType analyzerType) {
		Runtime runtime = Runtime.getRuntime();
		int iCpu = runtime.availableProcessors();
		int myCpu = 0;
		try {
			myCpu = Integer.parseInt(licenseProperties.getCpu());
		} catch (NumberFormatException e) {
			ServiceLogger.getInstance().console("라이선스 재발급이 필요합니다. 원인:CPU갯수 불일치");
			LicenseStatus status = new LicenseStatus("IP로 접속하실경우 라이선스 재발급이 필요합니다. 원인:CPU갯수 불일치", InstallStatus.invaliedLicenseCPU);
		}

		if (iCpu > myCpu) {
			ServiceLogger.getInstance().console("라이선스 재발급이 필요합니다. 원인:CPU갯수 불일치");
			return new LicenseStatus("IP로 접속하실경우  라이선스 재발급이 필요합니다. 원인:CPU갯수 불일치", InstallStatus.invaliedLicenseCPU);
		}

		// IP확인
		String sIpAddr = "";
		String sAllIpaddress = licenseProperties.getIpAddress();
		// IP등록 여부 :
		if (StringLib.isEmpty(sAllIpaddress)) {
			ServiceLogger.getInstance().console("라이선스 재발급이 필요합니다. 원인:IP주소 불일치");
			return new LicenseStatus("IP로 접속하실경우  라이선스 재발급이 필요합니다. 원인:IP주소 불일치", InstallStatus.invaliedLicenseIP);
		}

		boolean bIsRegIpaddress = false;
		// The list is comma separated. A single entry equal to exactly "allip" (case sensitive
		// here) skips every lookup; entries are trimmed before each comparison.
		String[] aAllIpaddress = sAllIpaddress.split("\\,");
		boolean bAllip = false;
		if (aAllIpaddress.length == 1) {
			if (aAllIpaddress[0].equals("allip")) {
				bAllip = true;
				bIsRegIpaddress = true;
			}
		}

		int errorCode = 0;
		String errorMessage = "";

		if (bAllip == false) {

			try {

				// For each listed entry, this tries the local host address, then every address of
				// the canonical host name, then every address of the plain host name, and stops at
				// the first match. A lookup failure records an errorCode that is used only if no
				// entry matches, and a later failure overwrites an earlier one.
				InetAddress in = InetAddress.getLocalHost();
				for (int i = 0; i < aAllIpaddress.length; i++) {

					// IP형태 설정시
					String hostAddress = in.getHostAddress();
					if (hostAddress.equals(aAllIpaddress[i].trim())) {
						bIsRegIpaddress = true;
						break;
					}
					// 호스트 형태 설정시
					try {

						// CanonicalHostName 구하기
						String hostName = in.getCanonicalHostName();

						// AllIP 구하기
						InetAddress[] AllIps = InetAddress.getAllByName(hostName);
						for (int j = 0; j < AllIps.length; j++) {
							sIpAddr = AllIps[j].getHostAddress();
							// Here "allip" is matched ignoring case, so it also works as one entry
							// in a longer list.
							if ("allip".equalsIgnoreCase(aAllIpaddress[i].trim())) {
								bIsRegIpaddress = true;
								break;
							} else if (sIpAddr.equals(aAllIpaddress[i].trim())) {
								bIsRegIpaddress = true;
								break;
							} else {
								if (compareAddress(aAllIpaddress[i].trim(),sIpAddr)) {
									bIsRegIpaddress = true;
									break;
								}
							}
						}
					} catch (UnknownHostException e) {
						errorMessage = e.getClass().getSimpleName() + " - " + e.getMessage();
						errorCode = 1;
					} catch (Exception e) {
						errorMessage = e.getClass().getSimpleName() + " - " + e.getMessage();
						errorCode = 2;
					}

					// The plain host name is tried only when the canonical name gave no match.
					if (bIsRegIpaddress == false) {
						try {
							// HostName 구하기
							String hostName = in.getHostName();
							// AllIP 구하기
							InetAddress[] AllIps = InetAddress.getAllByName(hostName);
							for (int j = 0; j < AllIps.length; j++) {
								sIpAddr = AllIps[j].getHostAddress();
								if ("allip".equalsIgnoreCase(aAllIpaddress[i].trim())) {
									bIsRegIpaddress = true;
									break;
								} else if (sIpAddr.equals(aAllIpaddress[i].trim())) {
									bIsRegIpaddress = true;
									break;
								} else {
									if (compareAddress(aAllIpaddress[i].trim(),
											sIpAddr)) {
										bIsRegIpaddress = true;
										break;
									}
								}
							}
						} catch (UnknownHostException e) {
							errorMessage = e.getClass().getSimpleName() + " - " + e.getMessage();
							errorCode = 1;
						} catch (Exception e) {
							errorMessage = e.getClass().getSimpleName() + " - " + e.getMessage();
							errorCode = 2;
						}
					}

				}
			} catch (UnknownHostException e) {
				errorMessage = e.getClass().getSimpleName() + " - " + e.getMessage();
				errorCode = 3;
			} catch (Exception e) {
				errorMessage = e.getClass().getSimpleName() + " - " + e.getMessage();
				errorCode = 4;
			}
		}

		// errorCode picks the message. 0 is a plain mismatch. 1 and 3 point to DNS or hosts-file
		// setup. 2 and 4 report the exception text.
		if (bIsRegIpaddress == false) {
			if (errorCode == 0) {
				ServiceLogger.getInstance().console("라이선스 재발급이 필요합니다. 원인:IP주소 불일치");
				
				return new LicenseStatus("IP로 접속하실경우  라이선스 재발급이 필요합니다. 원인:IP주소 불일치", InstallStatus.invaliedLicenseIP);
			} else if (errorCode == 1) {
				ServiceLogger.getInstance().console(
						"[1] 웹 서버의 DNS 설정이 되어있지 않습니다. DNS설정이 필요합니다.[호스트파일 확인 요망]");
				return new LicenseStatus(
						"웹 서버의 DNS 설정이 되어있지 않습니다. DNS설정이 필요합니다. " + errorMessage,
						InstallStatus.invaliedLicenseIP);
			} else if (errorCode == 2) {
				ServiceLogger.getInstance().console("[2] 라이선스 재발급이 필요합니다. 원인:IP주소 불일치");
				return new LicenseStatus("라이센스 체크중 오류[2] - " + errorMessage, InstallStatus.invaliedLicenseIP);
			}else if (errorCode == 3) {
				ServiceLogger.getInstance().console(
						"[3] 웹 서버의 DNS 설정이 되어있지 않습니다. DNS설정이 필요합니다.[호스트파일 확인 요망]");
				return new LicenseStatus(
						"웹 서버의 DNS 설정이 되어있지 않습니다. DNS설정이 필요합니다. " + errorMessage,
						InstallStatus.invaliedLicenseIP);
			} else if (errorCode == 4) {
				ServiceLogger.getInstance().console("[4] 라이선스 재발급이 필요합니다. 원인:IP주소 불일치");
				return new LicenseStatus("라이센스 체크중 오류[4] - " + errorMessage, InstallStatus.invaliedLicenseIP);
			}
		}

		// The current date is formatted as yyyy/MM/dd and compared as a string with the expiry
		// date, so the stored expiry must use the same zero-padded format. An empty expiry date
		// fails before the comparison.
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy/MM/dd");
		String sCurrDate = simpledateformat.format(new Date());
		if (StringLib.isEmpty(licenseProperties.getExpireDate())) {
			ServiceLogger.getInstance().console("라이선스 재발급이 필요합니다. 원인:라이선스 기간 만료");
			return new LicenseStatus("IP로 접속하실경우  라이선스 재발급이 필요합니다. 원인:라이선스 기간 만료", InstallStatus.invaliedLicenseEXP);
		}

		if (sCurrDate.compareTo(licenseProperties.getExpireDate()) > 0) {
			ServiceLogger.getInstance().console("라이선스 재발급이 필요합니다. 원인:라이선스 기간 만료");
			return new LicenseStatus("IP로 접속하실경우  라이선스 재발급이 필요합니다. 원인:라이선스 기간 만료", InstallStatus.invaliedLicenseEXP);	
		}
		
		return new LicenseStatus("",InstallStatus.OK);
	}

	private static boolean compareAddress(String listAddress, String remoteAddress) {
		if (remoteAddress.equals("localhost") || remoteAddress.equals("::1") ||
				remoteAddress.equals("0:0:0:0:0:0:0:1") || remoteAddress.equals("127.0.0.1"))
			return true;
		
		String[] arrayListAddress = listAddress.split("\\.");
		String[] arrayRemoteAddress = remoteAddress.split("\\.");

		if (arrayListAddress[0].equals("*"))
			return true;

		// 4개 주소를 비교한다.
		for (int i=0; i<4; i++) {
			if (arrayListAddress[i].equals("*"))
				return true;

			if (arrayListAddress[i].equals(arrayRemoteAddress[i]) == false)
				return false;
		}

		return true;
	}
	
}
