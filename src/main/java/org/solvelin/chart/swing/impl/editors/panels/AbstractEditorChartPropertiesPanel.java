/*
 * Holds the edited service and its document for the subclasses; both are stored as given, with no
 * null check, and never replaced. The two abstract methods give each subclass its load and save
 * steps.
 */
package org.solvelin.chart.swing.impl.editors.panels;

import java.awt.Dimension;

import javax.swing.JPanel;

import org.solvelin.chart.ChartService;
import org.solvelin.chart.GroupedCharts;

/**
 * Base of the editor panels. A panel edits the properties of a chart service, which belongs to a
 * grouped-charts document. completeForm loads the properties into the controls and acceptForm
 * writes the controls back.
 */
public abstract class AbstractEditorChartPropertiesPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * One shared mutable Dimension of 80 by 25 pixels; changing it changes every subclass spinner
	 * that uses it.
	 */
	protected static final Dimension SPINNER_DIMENSION = new Dimension(80, 25);

	/**
	 * Protected so subclasses read it directly; it may be the document itself when a GroupedCharts
	 * is passed twice.
	 */
	protected ChartService service;
	private GroupedCharts groupedCharts;

	/**
	 * Only stores the two objects: the subclasses' fields are not initialized yet while it runs.
	 */
	public AbstractEditorChartPropertiesPanel(ChartService service, GroupedCharts groupedCharts) {
		this.service = service;
		this.groupedCharts = groupedCharts;
	}

	public ChartService getChartService() {
		return this.service;
	}

	public GroupedCharts getGroupedCharts() {
		return this.groupedCharts;
	}

	protected abstract void completeForm();

	public abstract void acceptForm();
}
