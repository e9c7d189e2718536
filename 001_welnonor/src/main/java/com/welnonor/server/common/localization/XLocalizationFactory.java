/*
 * Builds the localization used for result messages; the no-argument form asks for "ko_KR", and
 * every locale string yields the Korean implementation.
 */
package com.welnonor.server.common.localization;

/**
 * XLocalization Factory
 *
 */
public class XLocalizationFactory {

	public static XLocalization create() {
		return create("ko_KR");
	}

	public static XLocalization create(String locale) {

		if (locale.equals("ko_KR"))
			return new XLocalizationKO();

		return new XLocalizationKO();

	}

}
