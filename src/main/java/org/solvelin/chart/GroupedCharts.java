/*
 * Adds one properties object, made once with the document and returned as the same instance on
 * every call, to the inherited chart state.
 */
package org.solvelin.chart;

/**
 * A grouped-charts document. It is itself a ChartService, whose rendering info gives the chart
 * area that bounds the positions and sizes of the charts it holds.
 */
public class GroupedCharts extends ChartService {

	private GroupedChartsProperties groupedChartsProperties = new GroupedChartsProperties();

	public GroupedChartsProperties getGroupedChartsProperties() {
		return this.groupedChartsProperties;
	}
}
