/*
 * Pairs one properties object, made with the service and never replaced, with the rendering info
 * set by the caller. Callers edit the returned properties in place, since no setter swaps them.
 */
package org.solvelin.chart;

import org.jfree.chart.ChartRenderingInfo;

/**
 * A chart: its ChartProperties, and the rendering info of its last drawing, which whoever draws
 * the chart hands in. The rendering info is null until a drawing has been made.
 */
public class ChartService {

	private ChartProperties chartProperties = new ChartProperties();
	private ChartRenderingInfo chartRenderingInfo;

	public ChartProperties getChartProperties() {
		return this.chartProperties;
	}

	public ChartRenderingInfo getChartRenderingInfo() {
		return this.chartRenderingInfo;
	}

	public void setChartRenderingInfo(ChartRenderingInfo chartRenderingInfo) {
		this.chartRenderingInfo = chartRenderingInfo;
	}
}
