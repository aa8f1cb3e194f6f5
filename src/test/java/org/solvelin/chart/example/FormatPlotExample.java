/*
 * The order of steps matters: the properties and the document's rendering info are in place before
 * the panels are built, and acceptForm runs only after the dialog returns OK. So the printout
 * shows the edited values, while a cancel leaves both property objects exactly as set here.
 */
package org.solvelin.chart.example;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;
import org.solvelin.chart.ChartProperties;
import org.solvelin.chart.ChartService;
import org.solvelin.chart.GroupedCharts;
import org.solvelin.chart.GroupedChartsProperties;
import org.solvelin.chart.swing.impl.editors.panels.format.chartarea.ChartServiceFormatPlotPanel;
import org.solvelin.chart.swing.impl.editors.panels.format.chartarea.GroupedChartFormatPlotPanel;

/**
 * Does the caller's part: makes a grouped-charts document and a chart, draws the document, shows
 * both format panels in one OK/Cancel dialog and, on OK, accepts them and prints every property.
 */
public class FormatPlotExample {

	public static void main(String[] args) {
		GroupedCharts groupedCharts = new GroupedCharts();
		GroupedChartsProperties groupedProps = groupedCharts.getGroupedChartsProperties();
		// A main chart of 500 x 300 at 20, 30 fits the 600 x 400 area drawn below, so the grouped
		// panel opens with width at most 600 - 20 = 580 and height at most 400 - 30 = 370.
		groupedProps.setMainBackgroundColor(new Color(255, 250, 220));
		groupedProps.setMainChartXPosition(20);
		groupedProps.setMainChartYPosition(30);
		groupedProps.setMainChartWidth(500);
		groupedProps.setMainChartHeight(300);

		ChartService chart = new ChartService();
		ChartProperties chartProps = chart.getChartProperties();
		chartProps.setPlotBackgroundColor(new Color(200, 220, 255));
		chartProps.setPlotBackgroundAlpha(0.5f);
		chartProps.setHasPlotOutline(true);
		// With default size off the panel opens the manual fields enabled; left on, they would
		// start disabled.
		chartProps.setHasPlotDefaultSize(false);
		// At x 100 and y 50 the chart panel allows a width up to 600 - 100 = 500 and a height up
		// to 400 - 50 = 350.
		chartProps.setPlotXPosition(100);
		chartProps.setPlotYPosition(50);
		chartProps.setPlotWidth(300);
		chartProps.setPlotHeight(200);

		// Draws the document so that its rendering info gives the chart area (600 x 400).
		DefaultPieDataset<String> dataset = new DefaultPieDataset<String>();
		dataset.setValue("A", 60);
		dataset.setValue("B", 40);
		JFreeChart drawing = ChartFactory.createPieChart("Document", dataset);
		ChartRenderingInfo info = new ChartRenderingInfo();
		// Rendering fills info with the drawing's chart area; the image itself is dropped.
		drawing.createBufferedImage(600, 400, info);
		// Stored before the panels are built, because the size maxima are already checked right
		// after construction, so the area must be known by then.
		groupedCharts.setChartRenderingInfo(info);

		ChartServiceFormatPlotPanel chartPanel = new ChartServiceFormatPlotPanel(chart, groupedCharts);
		// The document is passed twice, as the service edited and as the document whose area
		// bounds it.
		GroupedChartFormatPlotPanel groupedPanel = new GroupedChartFormatPlotPanel(groupedCharts,
				groupedCharts);
		JPanel both = new JPanel();
		both.setLayout(new BoxLayout(both, BoxLayout.X_AXIS));
		both.add(chartPanel);
		both.add(groupedPanel);

		// Blocks until the dialog closes; closing the window returns CLOSED_OPTION, which the
		// check below treats like Cancel.
		int answer = JOptionPane.showConfirmDialog(null, both, "Format plot",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (answer != JOptionPane.OK_OPTION) {
			System.out.println("Cancelled");
			return;
		}
		// Writes each panel's controls into its own property object; up to this point nothing has
		// been changed.
		chartPanel.acceptForm();
		groupedPanel.acceptForm();

		// Fields never set, such as both messages here, print as null.
		System.out.println("ChartProperties:");
		System.out.println("  plotBackgroundColor = " + chartProps.getPlotBackgroundColor());
		System.out.println("  plotBackgroundAlpha = " + chartProps.getPlotBackgroundAlpha());
		System.out.println("  hasPlotOutline = " + chartProps.getHasPlotOutline());
		System.out.println("  hasPlotDefaultSize = " + chartProps.getHasPlotDefaultSize());
		System.out.println("  plotXPosition = " + chartProps.getPlotXPosition());
		System.out.println("  plotYPosition = " + chartProps.getPlotYPosition());
		System.out.println("  plotWidth = " + chartProps.getPlotWidth());
		System.out.println("  plotHeight = " + chartProps.getPlotHeight());
		System.out.println("GroupedChartsProperties:");
		System.out.println("  mainBackgroundColor = " + groupedProps.getMainBackgroundColor());
		System.out.println("  mainBackgroundTransparency = " + groupedProps.getMainBackgroundTransparency());
		System.out.println("  isChartVisibleIfNoData = " + groupedProps.isChartVisibleIfNoData());
		System.out.println("  noChartMessageText = " + groupedProps.getNoChartMessageText());
		System.out.println("  noDataMessageText = " + groupedProps.getNoDataMessageText());
		System.out.println("  mainChartXPosition = " + groupedProps.getMainChartXPosition());
		System.out.println("  mainChartYPosition = " + groupedProps.getMainChartYPosition());
		System.out.println("  mainChartWidth = " + groupedProps.getMainChartWidth());
		System.out.println("  mainChartHeight = " + groupedProps.getMainChartHeight());
	}
}
