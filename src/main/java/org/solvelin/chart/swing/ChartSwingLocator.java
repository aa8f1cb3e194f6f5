/*
 * Builds one ChartSwingManager when the class is initialized and returns that same instance on
 * every call.
 */
package org.solvelin.chart.swing;

/**
 * Gives access to the one ChartSwingManager.
 */
public class ChartSwingLocator {

	private static final ChartSwingManager SWING_MANAGER = new ChartSwingManager();

	public static ChartSwingManager getSwingManager() {
		return SWING_MANAGER;
	}
}
