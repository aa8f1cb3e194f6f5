/*
 * Stores the grouped document's settings as plain fields with no validation, and each getter
 * returns what its setter last stored. A new object has a white background, transparency off, the
 * chart visible when there is no data, both messages null, and the main chart at 0, 0 with zero
 * size.
 */
package org.solvelin.chart;

import java.awt.Color;

/**
 * Properties of a grouped-charts document: the main background colour and transparency, the
 * messages shown when there are no charts or no data, whether a chart with no data is shown, and
 * the main chart's position and size in pixels.
 */
public class GroupedChartsProperties {

	private Color mainBackgroundColor = Color.white;
	/**
	 * A flag kept apart from the colour: setting it leaves mainBackgroundColor as it was, so
	 * turning transparency off again brings back the same Color object.
	 */
	private boolean mainBackgroundTransparency;
	/**
	 * True by default; false means the chart is hidden when it has no data, which the format panel
	 * shows as the hide option selected and the no-data message field disabled.
	 */
	private boolean isChartVisibleIfNoData = true;
	private String noChartMessageText;
	private String noDataMessageText;
	/**
	 * Nothing here checks that these fit the document's chart area; the format panel caps width at
	 * the area width minus x, for example 600 - 20 = 580, and height at the area height minus y.
	 */
	private int mainChartXPosition;
	private int mainChartYPosition;
	private int mainChartWidth;
	private int mainChartHeight;

	public Color getMainBackgroundColor() {
		return this.mainBackgroundColor;
	}

	public void setMainBackgroundColor(Color mainBackgroundColor) {
		this.mainBackgroundColor = mainBackgroundColor;
	}

	public boolean getMainBackgroundTransparency() {
		return this.mainBackgroundTransparency;
	}

	public void setMainBackgroundTransparency(boolean mainBackgroundTransparency) {
		this.mainBackgroundTransparency = mainBackgroundTransparency;
	}

	public boolean isChartVisibleIfNoData() {
		return this.isChartVisibleIfNoData;
	}

	public void setIsChartVisibleIfNoData(boolean isChartVisibleIfNoData) {
		this.isChartVisibleIfNoData = isChartVisibleIfNoData;
	}

	public String getNoChartMessageText() {
		return this.noChartMessageText;
	}

	public void setNoChartMessageText(String noChartMessageText) {
		this.noChartMessageText = noChartMessageText;
	}

	public String getNoDataMessageText() {
		return this.noDataMessageText;
	}

	public void setNoDataMessageText(String noDataMessageText) {
		this.noDataMessageText = noDataMessageText;
	}

	public int getMainChartXPosition() {
		return this.mainChartXPosition;
	}

	public void setMainChartXPosition(int mainChartXPosition) {
		this.mainChartXPosition = mainChartXPosition;
	}

	public int getMainChartYPosition() {
		return this.mainChartYPosition;
	}

	public void setMainChartYPosition(int mainChartYPosition) {
		this.mainChartYPosition = mainChartYPosition;
	}

	public int getMainChartWidth() {
		return this.mainChartWidth;
	}

	public void setMainChartWidth(int mainChartWidth) {
		this.mainChartWidth = mainChartWidth;
	}

	public int getMainChartHeight() {
		return this.mainChartHeight;
	}

	public void setMainChartHeight(int mainChartHeight) {
		this.mainChartHeight = mainChartHeight;
	}
}
