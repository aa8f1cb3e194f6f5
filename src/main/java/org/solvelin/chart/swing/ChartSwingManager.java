/*
 * Translates label keys for the editors through one resource bundle, loaded when the manager is
 * built.
 */
package org.solvelin.chart.swing;

import java.util.ResourceBundle;

/**
 * Swing support for the chart editors: the translation of the labels' keys.
 */
public class ChartSwingManager {

	/**
	 * getBundle throws MissingResourceException when no such bundle is found, so building the
	 * manager fails.
	 */
	private final ResourceBundle translations = ResourceBundle
			.getBundle("org.solvelin.chart.swing.translations");

	public ChartSwingManager getChartSwingManager() {
		return this;
	}

	/**
	 * Returns the text of the key in the translations bundle, or the key itself when the bundle
	 * lacks it.
	 */
	public String getTranslation(String key) {
		if (this.translations.containsKey(key)) {
			return this.translations.getString(key);
		}
		return key;
	}
}
