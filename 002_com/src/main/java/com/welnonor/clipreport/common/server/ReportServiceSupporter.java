package com.welnonor.clipreport.common.server;

/**
 * Address checks of the service: is a request local, is a host a literal IP address.
 */
public final class ReportServiceSupporter {

	private ReportServiceSupporter() {
	}

	/** True when the client address and the requested host are both this machine's loopback. */
	public static boolean isLocalhost(String remoteAddr, String requestHost) {
		return isLoopback(remoteAddr) && isLoopback(requestHost);
	}

	private static boolean isLoopback(String address) {
		if (address == null) {
			return false;
		}
		String a = address.trim();
		if (a.startsWith("[") && a.endsWith("]")) {
			a = a.substring(1, a.length() - 1);
		}
		return a.equalsIgnoreCase("localhost") || a.startsWith("127.") || a.equals("::1")
				|| a.equals("0:0:0:0:0:0:0:1");
	}

	/** True for a literal IPv4 address (four numbers 0-255) or an IPv6 address. */
	public static boolean isIPAddress(String host) {
		if (host == null || host.isEmpty()) {
			return false;
		}
		if (host.indexOf(':') >= 0) {
			return host.matches("\\[?[0-9a-fA-F:.]+\\]?");
		}
		String[] parts = host.split("\\.", -1);
		if (parts.length != 4) {
			return false;
		}
		for (String p : parts) {
			if (!p.matches("\\d{1,3}") || Integer.parseInt(p) > 255) {
				return false;
			}
		}
		return true;
	}
}
