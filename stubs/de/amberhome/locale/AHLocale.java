// Stand-in for the AHLocale library of B4A: own code written from this project's callers, with only the members they use.
package de.amberhome.locale;

import java.util.Locale;

/** The device's language. */
public class AHLocale {
	private Locale locale;

	public void Initialize() {
		locale = Locale.getDefault();
	}
	/** The language's name in that language: "Deutsch" on a German device. */
	public String getDisplayLanguage() {
		return locale.getDisplayLanguage(locale);
	}
}
