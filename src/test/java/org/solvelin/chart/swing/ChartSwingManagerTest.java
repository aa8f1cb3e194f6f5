/*
 * Checks both branches of getTranslation through the locator: a key present in the bundle returns
 * its text, and an absent key comes back unchanged.
 */
package org.solvelin.chart.swing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChartSwingManagerTest {

	@Test
	public void translationComesFromTheBundleOrIsTheKeyItself() {
		ChartSwingManager manager = ChartSwingLocator.getSwingManager().getChartSwingManager();
		assertEquals("Default size", manager.getTranslation("Default_size"));
		assertEquals("No_such_key", manager.getTranslation("No_such_key"));
	}
}
