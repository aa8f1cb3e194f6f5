/*
 * Exercises both format panels as a user would: each test stores properties, builds a panel, finds
 * its controls, checks the values loaded, changes the controls and checks what acceptForm writes
 * back. Controls are told apart only by their order among the panel's direct children or by
 * translated label, so these tests depend on how each panel adds its controls.
 */
package org.solvelin.chart.swing.impl.editors.panels.format.chartarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.data.general.DefaultPieDataset;
import org.junit.Before;
import org.junit.Test;
import org.solvelin.chart.ChartProperties;
import org.solvelin.chart.ChartService;
import org.solvelin.chart.GroupedCharts;
import org.solvelin.chart.GroupedChartsProperties;
import org.solvelin.chart.swing.ChartSwingLocator;

/**
 * Drives both panels through their own controls, as a user does, on a document drawn at 600 x 400.
 */
public class FormatPlotPanelsTest {

	private GroupedCharts groupedCharts;
	private ChartService chart;

	/**
	 * Runs before each test, so every test gets a fresh document and chart; an empty dataset
	 * suffices because only the 600 x 400 chart area of the drawing is used.
	 */
	@Before
	public void drawDocument() {
		this.groupedCharts = new GroupedCharts();
		ChartRenderingInfo info = new ChartRenderingInfo();
		ChartFactory.createPieChart("Document", new DefaultPieDataset<String>())
				.createBufferedImage(600, 400, info);
		this.groupedCharts.setChartRenderingInfo(info);
		// A fresh chart has default size on and position and size all zero.
		this.chart = new ChartService();
	}

	/**
	 * Searches only the panel's direct children, in the order they were added; controls inside
	 * nested containers are not found, and an empty list makes a later get throw
	 * IndexOutOfBoundsException.
	 */
	private static <T extends Component> List<T> find(Container panel, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : panel.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
		}
		return found;
	}

	/**
	 * Matches the label text that the translation gives for the key; a key missing from the bundle
	 * still matches a button labelled with the key itself, since translation falls back to the
	 * key. Throws AssertionError naming the key when no button matches.
	 */
	private static <T extends AbstractButton> T button(Container panel, Class<T> type, String key) {
		String text = ChartSwingLocator.getSwingManager().getChartSwingManager().getTranslation(key);
		for (T b : find(panel, type)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no button " + key);
	}

	/**
	 * Throws ClassCastException if the spinner's model is not a SpinnerNumberModel; the maximum
	 * comes back as an Object, so it equals an int literal only when it is an Integer.
	 */
	private static Object max(JSpinner spinner) {
		return ((SpinnerNumberModel) spinner.getModel()).getMaximum();
	}

	/**
	 * Turns default size off so the manual fields apply: x 100, y 50, 300 x 200, inside the 600 x
	 * 400 area.
	 */
	private void storeChartPosition() {
		ChartProperties props = this.chart.getChartProperties();
		props.setHasPlotDefaultSize(false);
		props.setPlotXPosition(100);
		props.setPlotYPosition(50);
		props.setPlotWidth(300);
		props.setPlotHeight(200);
	}

	private void storeGroupedPosition() {
		GroupedChartsProperties props = this.groupedCharts.getGroupedChartsProperties();
		props.setMainChartXPosition(20);
		props.setMainChartYPosition(30);
		props.setMainChartWidth(500);
		props.setMainChartHeight(300);
	}

	@Test
	public void chartPanelShowsAndAcceptsItsProperties() {
		storeChartPosition();
		ChartProperties props = this.chart.getChartProperties();
		props.setPlotBackgroundColor(Color.blue);
		props.setPlotBackgroundAlpha(0.5f);
		props.setHasPlotOutline(true);
		ChartServiceFormatPlotPanel panel = new ChartServiceFormatPlotPanel(this.chart, this.groupedCharts);
		// Spinner order is alpha, x, y, width, height.
		List<JSpinner> spinners = find(panel, JSpinner.class);
		JCheckBox outline = button(panel, JCheckBox.class, "Visible");
		JCheckBox defaultSize = button(panel, JCheckBox.class, "Default_size");
		// 0.5f is boxed to a Float, so the alpha spinner must hold a Float for this to pass.
		assertEquals(0.5f, spinners.get(0).getValue());
		assertTrue(outline.isSelected());
		assertFalse(defaultSize.isSelected());
		assertEquals(100, spinners.get(1).getValue());
		assertEquals(50, spinners.get(2).getValue());
		assertEquals(300, spinners.get(3).getValue());
		assertEquals(200, spinners.get(4).getValue());

		spinners.get(0).setValue(0.75f);
		outline.doClick();
		defaultSize.doClick();
		spinners.get(1).setValue(120);
		spinners.get(2).setValue(60);
		spinners.get(3).setValue(250);
		spinners.get(4).setValue(150);
		// Copies every control into the properties, including the manual position and size even
		// though default size is now on.
		panel.acceptForm();
		// No control edits the colour, so it stays blue.
		assertEquals(Color.blue, props.getPlotBackgroundColor());
		assertEquals(0.75f, props.getPlotBackgroundAlpha(), 0f);
		assertFalse(props.getHasPlotOutline());
		assertTrue(props.getHasPlotDefaultSize());
		assertEquals(120, props.getPlotXPosition());
		assertEquals(60, props.getPlotYPosition());
		assertEquals(250, props.getPlotWidth());
		assertEquals(150, props.getPlotHeight());
	}

	@Test
	public void defaultSizeDisablesTheManualFieldsUnlessHidden() {
		ChartServiceFormatPlotPanel panel = new ChartServiceFormatPlotPanel(this.chart, this.groupedCharts);
		JCheckBox defaultSize = button(panel, JCheckBox.class, "Default_size");
		// Index 1 is the x spinner, after the alpha one.
		JSpinner x = find(panel, JSpinner.class).get(1);
		// A new chart has default size on, so x opens disabled, and each click on the box toggles
		// it.
		assertFalse(x.isEnabled());
		defaultSize.doClick();
		assertTrue(x.isEnabled());
		defaultSize.doClick();
		assertFalse(x.isEnabled());

		// With the document as the edited service, the default-size box is expected hidden and x
		// enabled.
		panel = new ChartServiceFormatPlotPanel(this.groupedCharts, this.groupedCharts);
		assertFalse(button(panel, JCheckBox.class, "Default_size").isVisible());
		assertTrue(find(panel, JSpinner.class).get(1).isEnabled());
	}

	@Test
	public void positionBoundsTheSizeInBothPanels() {
		storeChartPosition();
		List<JSpinner> spinners = find(new ChartServiceFormatPlotPanel(this.chart, this.groupedCharts),
				JSpinner.class);
		// Maximum width is the area width less x, 600 - 100 = 500; maximum height is 400 - 50 =
		// 350.
		assertEquals(300, spinners.get(3).getValue());
		assertEquals(500, max(spinners.get(3)));
		assertEquals(350, max(spinners.get(4)));
		// Moving x to 101 and y to 51 must lower the maxima at once, to 499 and 349, without
		// rebuilding the panel.
		spinners.get(1).setValue(101);
		spinners.get(2).setValue(51);
		assertEquals(499, max(spinners.get(3)));
		assertEquals(349, max(spinners.get(4)));

		storeGroupedPosition();
		spinners = find(new GroupedChartFormatPlotPanel(this.groupedCharts, this.groupedCharts),
				JSpinner.class);
		// The grouped panel has no alpha spinner, so x is at index 0 and width at index 2; maxima
		// are 600 - 20 = 580 and 400 - 30 = 370.
		assertEquals(500, spinners.get(2).getValue());
		assertEquals(580, max(spinners.get(2)));
		assertEquals(370, max(spinners.get(3)));
		// 21 and 31 lower the maxima to 579 and 369.
		spinners.get(0).setValue(21);
		spinners.get(1).setValue(31);
		assertEquals(579, max(spinners.get(2)));
		assertEquals(369, max(spinners.get(3)));
	}

	@Test
	public void groupedPanelShowsAndAcceptsItsProperties() {
		GroupedChartsProperties props = this.groupedCharts.getGroupedChartsProperties();
		props.setMainBackgroundColor(Color.orange);
		props.setMainBackgroundTransparency(true);
		props.setIsChartVisibleIfNoData(false);
		props.setNoChartMessageText("Empty here");
		props.setNoDataMessageText("Nothing to show");
		storeGroupedPosition();
		GroupedChartFormatPlotPanel panel = new GroupedChartFormatPlotPanel(this.groupedCharts,
				this.groupedCharts);
		JCheckBox transparent = button(panel, JCheckBox.class, "is_transparent");
		JRadioButton hide = button(panel, JRadioButton.class, "Hide_chart_if_no_data");
		// Text field 0 is the colour swatch, 1 the no-chart message and 2 the no-data message.
		List<JTextField> texts = find(panel, JTextField.class);
		List<JSpinner> spinners = find(panel, JSpinner.class);
		assertTrue(transparent.isSelected());
		// isChartVisibleIfNoData false shows as the hide option selected.
		assertTrue(hide.isSelected());
		assertEquals("Empty here", texts.get(1).getText());
		assertEquals("Nothing to show", texts.get(2).getText());
		assertEquals(20, spinners.get(0).getValue());
		assertEquals(30, spinners.get(1).getValue());
		assertEquals(500, spinners.get(2).getValue());
		assertEquals(300, spinners.get(3).getValue());

		transparent.doClick();
		// Choosing the show option is what makes acceptForm store isChartVisibleIfNoData as true.
		button(panel, JRadioButton.class, "Show_message").doClick();
		texts.get(1).setText("No charts");
		texts.get(2).setText("No data");
		spinners.get(0).setValue(40);
		spinners.get(1).setValue(50);
		spinners.get(2).setValue(400);
		spinners.get(3).setValue(200);
		panel.acceptForm();
		// The colour is not edited here, so orange stays.
		assertEquals(Color.orange, props.getMainBackgroundColor());
		assertFalse(props.getMainBackgroundTransparency());
		assertTrue(props.isChartVisibleIfNoData());
		assertEquals("No charts", props.getNoChartMessageText());
		assertEquals("No data", props.getNoDataMessageText());
		assertEquals(40, props.getMainChartXPosition());
		assertEquals(50, props.getMainChartYPosition());
		assertEquals(400, props.getMainChartWidth());
		assertEquals(200, props.getMainChartHeight());
	}

	@Test
	public void noDataChoiceDrivesTheMessageFieldFromOpening() {
		this.groupedCharts.getGroupedChartsProperties().setIsChartVisibleIfNoData(false);
		GroupedChartFormatPlotPanel panel = new GroupedChartFormatPlotPanel(this.groupedCharts,
				this.groupedCharts);
		JRadioButton hide = button(panel, JRadioButton.class, "Hide_chart_if_no_data");
		JRadioButton show = button(panel, JRadioButton.class, "Show_message");
		JTextField message = find(panel, JTextField.class).get(2);
		// The field already follows the stored choice at construction, before any click.
		assertFalse(message.isEnabled());
		assertFalse(message.isEditable());
		// Selecting one option clears the other, and only the show option enables the message
		// field and makes it editable.
		show.doClick();
		assertTrue(message.isEnabled());
		assertTrue(message.isEditable());
		assertFalse(hide.isSelected());
		hide.doClick();
		assertFalse(message.isEnabled());
		assertFalse(show.isSelected());
	}

	@Test
	public void transparencyShowsTheSwatchSeeThrough() {
		GroupedChartFormatPlotPanel panel = new GroupedChartFormatPlotPanel(this.groupedCharts,
				this.groupedCharts);
		JCheckBox transparent = button(panel, JCheckBox.class, "is_transparent");
		JTextField swatch = find(panel, JTextField.class).get(0);
		// Transparency starts off, so this click turns it on: the swatch then has no background of
		// its own and gets a border.
		transparent.doClick();
		assertFalse(swatch.isBackgroundSet());
		assertNotNull(swatch.getBorder());
		// Turning it off restores the very same Color object as the swatch background and removes
		// the border.
		transparent.doClick();
		assertSame(this.groupedCharts.getGroupedChartsProperties().getMainBackgroundColor(),
				swatch.getBackground());
		assertNull(swatch.getBorder());
	}
}
