/*
 * Holds the plot settings as plain mutable fields: each getter returns exactly what its setter
 * last stored, with no range check, so alpha, position and size may be any float or int, negatives
 * included. A new object has no colour (null), alpha 1, outline off, and default size on with
 * position and size all zero until set.
 */
package org.solvelin.chart;

import java.awt.Color;

/**
 * Properties of a chart's plot: background colour and alpha, outline visibility, and either
 * default size or a manual position and size in pixels.
 */
public class ChartProperties {

	private Color plotBackgroundColor;
	private float plotBackgroundAlpha = 1f;
	private boolean hasPlotOutline;
	/**
	 * Starts true, and the chart format panel opens the manual position and size spinners disabled
	 * while it is true; clicking its default-size box toggles them.
	 */
	private boolean hasPlotDefaultSize = true;
	private int plotXPosition;
	private int plotYPosition;
	private int plotWidth;
	private int plotHeight;

	public Color getPlotBackgroundColor() {
		return this.plotBackgroundColor;
	}

	public void setPlotBackgroundColor(Color plotBackgroundColor) {
		this.plotBackgroundColor = plotBackgroundColor;
	}

	public float getPlotBackgroundAlpha() {
		return this.plotBackgroundAlpha;
	}

	public void setPlotBackgroundAlpha(float plotBackgroundAlpha) {
		this.plotBackgroundAlpha = plotBackgroundAlpha;
	}

	public boolean getHasPlotOutline() {
		return this.hasPlotOutline;
	}

	public void setHasPlotOutline(boolean hasPlotOutline) {
		this.hasPlotOutline = hasPlotOutline;
	}

	public boolean getHasPlotDefaultSize() {
		return this.hasPlotDefaultSize;
	}

	public void setHasPlotDefaultSize(boolean hasPlotDefaultSize) {
		this.hasPlotDefaultSize = hasPlotDefaultSize;
	}

	public int getPlotXPosition() {
		return this.plotXPosition;
	}

	public void setPlotXPosition(int plotXPosition) {
		this.plotXPosition = plotXPosition;
	}

	public int getPlotYPosition() {
		return this.plotYPosition;
	}

	public void setPlotYPosition(int plotYPosition) {
		this.plotYPosition = plotYPosition;
	}

	public int getPlotWidth() {
		return this.plotWidth;
	}

	public void setPlotWidth(int plotWidth) {
		this.plotWidth = plotWidth;
	}

	public int getPlotHeight() {
		return this.plotHeight;
	}

	public void setPlotHeight(int plotHeight) {
		this.plotHeight = plotHeight;
	}
}
