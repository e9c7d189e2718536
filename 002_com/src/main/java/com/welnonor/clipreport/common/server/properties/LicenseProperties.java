/*
 * Holds the license fields that LicenseAnalyzer reads, all as strings. Its getters turn a null
 * field into an empty string, so callers can compare values without null checks. toString joins
 * every field except the file path as name=value pairs separated by commas. getProduct turns the
 * product code list into bracketed labels.
 */
package com.welnonor.clipreport.common.server.properties;

public class LicenseProperties {

	/**
	 * Has no default, and unlike the other getters, its getter can return null.
	 */
	private String propertiesFilePath;
	private String licenseKey = "";
	private String cpu = "";
	private String ipAddress = "";
	private String expireDate = "";
	private String issueDate = "";
	private String licenseNo = "";
	private String customer = "";
	private String project = "";

	/**
	 * Defaults to a comma-separated list of four codes; getProduct looks for each code as a
	 * substring.
	 */
	private String productCode = "CLIP00002,CLIP00004,CLIP00005,CLIP00006";

	public String toString() {

		return new StringBuilder(256).append("LicenseKey").append("=")
				.append(getLicenseKey()).append(",").append("Cpu")
				.append("=").append(getCpu()).append(",")
				.append("IPAddress").append("=").append(getIpAddress())
				.append(",").append("ExpireDate").append("=")
				.append(getExpireDate()).append(",").append("IssueDate")
				.append("=").append(getIssueDate()).append(",")
				.append("LicenseNo").append("=").append(getLicenseNo())
				.append(",").append("Customer").append("=")
				.append(getCustomer()).append(",").append("Project")
				.append("=").append(getProject()).append(",")
				.append("productCode").append("=").append(getProductCode())
				.toString();

	}

	public String getPropertiesFilePath() {
		return propertiesFilePath;
	}

	public void setPropertiesFilePath(String propertiesFilePath) {
		this.propertiesFilePath = propertiesFilePath;
	}

	/**
	 * A setter may store null; the getter maps it back to an empty string.
	 */
	public String getLicenseKey() {
		if (licenseKey == null) {
			return "";
		}
		return licenseKey;
	}

	public void setLicenseKey(String licenseKey) {
		this.licenseKey = licenseKey;
	}

	public String getCpu() {
		if (cpu == null) {
			return "";
		}
		return cpu;
	}

	public void setCpu(String cpu) {
		this.cpu = cpu;
	}

	public String getIpAddress() {
		if (ipAddress == null) {
			return "";
		}
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getExpireDate() {
		if (expireDate == null) {
			return "";
		}
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getIssueDate() {
		if (issueDate == null) {
			return "";
		}
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getLicenseNo() {
		if (licenseNo == null) {
			return "";
		}
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getCustomer() {
		if (customer == null) {
			return "";
		}
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getProject() {
		if (project == null) {
			return "";
		}
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	/**
	 * Each code found anywhere in productCode adds its bracketed label followed by a comma. The
	 * last code checked adds its label without a comma, so the default list yields a result with
	 * no trailing comma.
	 */
	public String getProduct() {
		if (productCode == null) {
			return "";
		}
		StringBuilder o = new StringBuilder();

		if (this.productCode.indexOf("CLIP00001") != -1) {
			o.append("[렉스퍼트 3.0]").append(",");
		}

		if (this.productCode.indexOf("CLIP00002") != -1) {
			o.append("[클립리포트 4.0]").append(",");
		}

		if (this.productCode.indexOf("CLIP00003") != -1) {
			o.append("[클립이폼(Native)]").append(",");
		}

		if (this.productCode.indexOf("CLIP00004") != -1) {
			o.append("[클립이폼 4.0]").append(",");
		}

		if (this.productCode.indexOf("CLIP00005") != -1) {
			o.append("[클립리포트 5.0]").append(",");
		}

		if (this.productCode.indexOf("CLIP00006") != -1) {
			o.append("[클립이폼 5.0]");
		}

		return o.toString();
	}
	
	public String getProductCode() {
		if(productCode == null){
			return "";
		}
		return this.productCode;
	}

	/**
	 * A value equal to "FAKE", ignoring case, is dropped and the current codes stay. A null
	 * argument throws NullPointerException from equalsIgnoreCase.
	 */
	public void setProductCode(String productCode) {
		// FAKE 값이면 설정하지 않음
		if(!productCode.equalsIgnoreCase("FAKE")) 
			this.productCode = productCode;
		
	}

}
