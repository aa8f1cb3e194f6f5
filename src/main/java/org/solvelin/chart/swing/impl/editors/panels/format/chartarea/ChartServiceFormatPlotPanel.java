/*
 * Shows and edits a chart's plot-area settings: background colour and alpha, outline visibility,
 * and whether the plot keeps its default size or uses a manual position and size. The constructor
 * lays out every widget on a GridBagLayout. It then calls completeForm to load the values from the
 * service's ChartProperties. Last it calls checkHasPlotManualSizeFields so the coordinate widgets
 * match the loaded default-size flag. acceptForm writes the widget values back into the same
 * ChartProperties. When a grouped-charts object with rendering info is present, its chart area
 * bounds the X, Y, width and height spinners. The X and Y spinners keep the width and height
 * limits in step as they change.
 */
package org.solvelin.chart.swing.impl.editors.panels.format.chartarea;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.solvelin.chart.ChartProperties;
import org.solvelin.chart.ChartService;
import org.solvelin.chart.GroupedCharts;
import org.solvelin.chart.swing.ChartSwingLocator;
import org.solvelin.chart.swing.ChartSwingManager;
import org.solvelin.chart.swing.impl.editors.panels.AbstractEditorChartPropertiesPanel;

/**
 * Editor panel whose state lives in the widget fields and in bgColor. It is read from and written
 * to the ChartProperties of getChartService().
 */
public class ChartServiceFormatPlotPanel extends AbstractEditorChartPropertiesPanel {

	private static final long serialVersionUID = -8138620724791464746L;
	private JTextField backgroundField;
	private JButton chooseColorButton;
	private JSpinner backgroundAlphaField;
	private JCheckBox isOutlineVisibleCkb;
	private JCheckBox hasPlotDefaultSizeCkb;
	private JLabel lblCoordinates;
	private JLabel lblX;
	private JSpinner xField;
	private JLabel lblpixels;
	private JLabel lblY;
	private JSpinner yField;
	private JLabel lblpixels_1;
	private JLabel lblWidth;
	private JSpinner widthField;
	private JLabel lblpixels_2;
	private JLabel lblHeight;
	private JSpinner heightField;
	private JLabel lblpixels_3;
	/**
	 * Looked up once as the panel's fields are initialised, before the constructor body runs. It
	 * supplies every translated label used below, and the chooser title through
	 * getChartSwingManager.
	 */
	private ChartSwingManager swingManager = ChartSwingLocator
			.getSwingManager().getChartSwingManager();

	/**
	 * Colour that acceptForm stores as the plot background. completeForm sets it from the
	 * properties, and a confirmed choice in the colour chooser replaces it.
	 */
	private Color bgColor;

	/**
	 * Builds the form top to bottom by grid row: title, background row 3, alpha row 4, outline row
	 * 5, default-size row 6, then coordinates and size in rows 11 to 15. All widgets must exist
	 * before completeForm runs at the end, because it touches every field.
	 */
	public ChartServiceFormatPlotPanel(ChartService service,GroupedCharts overlay) {
		super(service, overlay);

		GridBagLayout gridBagLayout = new GridBagLayout();
		// The fixed width of 200 for column 3 and the weights of 1.0 on columns 2, 3 and 5 decide
		// which columns take extra space when the panel grows.
		gridBagLayout.columnWidths = new int[] { 0, 35, 35, 200, 0, 0, 0, 0, 0 };
		gridBagLayout.rowHeights = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, 0.0, 1.0, 1.0, 0.0,
				1.0, 0.0, 0.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		setLayout(gridBagLayout);

		JLabel lblPlot = new JLabel(swingManager.getTranslation("Plot"));
		lblPlot.setFont(new Font("Ubuntu", Font.BOLD, 15));
		GridBagConstraints gbc_lblPlot = new GridBagConstraints();
		gbc_lblPlot.anchor = GridBagConstraints.WEST;
		gbc_lblPlot.insets = new Insets(0, 0, 5, 5);
		gbc_lblPlot.gridx = 0;
		gbc_lblPlot.gridy = 0;
		add(lblPlot, gbc_lblPlot);

		JLabel lblBackground = new JLabel(
				swingManager.getTranslation("Background"));
		lblBackground.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblBackground = new GridBagConstraints();
		gbc_lblBackground.insets = new Insets(0, 0, 5, 5);
		gbc_lblBackground.anchor = GridBagConstraints.WEST;
		gbc_lblBackground.gridx = 0;
		gbc_lblBackground.gridy = 3;
		add(lblBackground, gbc_lblBackground);

		// Read-only swatch. It shows the translated "Default" text until a colour is chosen, after
		// which its background shows the colour.
		this.backgroundField = new JTextField();
		backgroundField.setText(swingManager.getTranslation("Default"));
		backgroundField.setEditable(false);
		backgroundField.setPreferredSize(new Dimension(50, 25));
		GridBagConstraints gbc_txtDefault = new GridBagConstraints();
		gbc_txtDefault.gridwidth = 2;
		gbc_txtDefault.insets = new Insets(0, 0, 5, 5);
		gbc_txtDefault.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtDefault.gridx = 2;
		gbc_txtDefault.gridy = 3;
		add(backgroundField, gbc_txtDefault);
		backgroundField.setColumns(10);

		// Opens a colour chooser that starts from the colour currently stored in the properties.
		this.chooseColorButton = new JButton("...");
		chooseColorButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				ChartProperties props = getChartService().getChartProperties();
				Color chosen = JColorChooser.showDialog(
						ChartServiceFormatPlotPanel.this,
						getChartSwingManager()
								.getTranslation("Choose_Font_Color"),
						props.getPlotBackgroundColor());
				// A cancelled chooser returns null, and the stored colour stays as it is.
				if (chosen == null) {
					return;
				}
				// The chosen colour goes into the properties at once and also into bgColor, so
				// acceptForm writes the same colour again later.
				bgColor = chosen;
				props.setPlotBackgroundColor(bgColor);
				backgroundField.setBackground(bgColor);
				// Clearing the text leaves only the painted background visible as the colour
				// sample.
				backgroundField.setText("");

			}
		});
		GridBagConstraints gbc_btnNewButton = new GridBagConstraints();
		gbc_btnNewButton.insets = new Insets(0, 0, 5, 5);
		gbc_btnNewButton.gridx = 4;
		gbc_btnNewButton.gridy = 3;
		add(chooseColorButton, gbc_btnNewButton);

		JLabel lblAlpha = new JLabel(swingManager.getTranslation("alpha"));
		lblAlpha.setFont(new Font("Ubuntu", Font.PLAIN, 15));
		GridBagConstraints gbc_lblAlpha = new GridBagConstraints();
		gbc_lblAlpha.anchor = GridBagConstraints.WEST;
		gbc_lblAlpha.insets = new Insets(0, 0, 5, 5);
		gbc_lblAlpha.gridx = 2;
		gbc_lblAlpha.gridy = 4;
		add(lblAlpha, gbc_lblAlpha);

		this.backgroundAlphaField = new JSpinner();
		backgroundAlphaField.setPreferredSize(SPINNER_DIMENSION);
		// Float model from 0 to 1 in steps of 0.05, starting at 0. acceptForm casts the value back
		// to Float, so this model type must stay Float.
		backgroundAlphaField.setModel(new SpinnerNumberModel(new Float(
				0), new Float(0), new Float(1), new Float(
				0.05)));
		GridBagConstraints gbc_spinner = new GridBagConstraints();
		gbc_spinner.anchor = GridBagConstraints.WEST;
		gbc_spinner.insets = new Insets(0, 0, 5, 5);
		gbc_spinner.gridx = 3;
		gbc_spinner.gridy = 4;
		add(backgroundAlphaField, gbc_spinner);

		JLabel lblOutline = new JLabel(swingManager.getTranslation("Outline"));
		lblOutline.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
		gbc_lblNewLabel.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel.gridx = 0;
		gbc_lblNewLabel.gridy = 5;
		add(lblOutline, gbc_lblNewLabel);

		this.isOutlineVisibleCkb = new JCheckBox(swingManager.getTranslation("Visible"));
		isOutlineVisibleCkb.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_chckbxVisible = new GridBagConstraints();
		gbc_chckbxVisible.gridwidth = 4;
		gbc_chckbxVisible.anchor = GridBagConstraints.WEST;
		gbc_chckbxVisible.insets = new Insets(0, 0, 5, 5);
		gbc_chckbxVisible.gridx = 2;
		gbc_chckbxVisible.gridy = 5;
		add(isOutlineVisibleCkb, gbc_chckbxVisible);
		
		this.hasPlotDefaultSizeCkb = new JCheckBox(swingManager.getTranslation("Default_size"));
		hasPlotDefaultSizeCkb.setFont(new Font("Dialog", Font.PLAIN, 12));
		// Preselected only as a starting state. completeForm replaces it with the stored flag
		// whenever a chart service is present.
		hasPlotDefaultSizeCkb.setSelected(true);
		GridBagConstraints gbc_defaultSizeCk = new GridBagConstraints();
		gbc_defaultSizeCk.anchor = GridBagConstraints.WEST;
		gbc_defaultSizeCk.gridwidth = 6;
		gbc_defaultSizeCk.insets = new Insets(0, 0, 5, 5);
		gbc_defaultSizeCk.gridx = 0;
		gbc_defaultSizeCk.gridy = 6;
		add(hasPlotDefaultSizeCkb, gbc_defaultSizeCk);
		// Each click re-runs the enable/disable logic so the coordinate widgets follow the
		// checkbox.
		hasPlotDefaultSizeCkb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				checkHasPlotManualSizeFields();
			}
		});
		
		// For a grouped service the default-size option is turned off and hidden.
		// checkHasPlotManualSizeFields then treats the hidden box as "manual size" and always
		// enables the coordinate widgets.
		if(this.service instanceof GroupedCharts) {
			hasPlotDefaultSizeCkb.setSelected(false);
			hasPlotDefaultSizeCkb.setVisible(false);
		}
		
		// The coordinate and size widgets start disabled, and checkHasPlotManualSizeFields sets
		// their final state at the end of the constructor.
		this.lblCoordinates = new JLabel(swingManager.getTranslation("Coordinates"));
		lblCoordinates.setEnabled(false);
		lblCoordinates.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblCoordinates = new GridBagConstraints();
		gbc_lblCoordinates.anchor = GridBagConstraints.WEST;
		gbc_lblCoordinates.insets = new Insets(0, 0, 5, 5);
		gbc_lblCoordinates.gridx = 0;
		gbc_lblCoordinates.gridy = 11;
		add(lblCoordinates, gbc_lblCoordinates);
		
		this.lblX = new JLabel("X:");
		lblX.setEnabled(false);
		lblX.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblNewLabel_1 = new GridBagConstraints();
		gbc_lblNewLabel_1.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_1.gridx = 1;
		gbc_lblNewLabel_1.gridy = 12;
		add(lblX, gbc_lblNewLabel_1);
		
		this.xField = new JSpinner();
		// Unbounded integer model with step 1. completeForm replaces it with a bounded one when
		// rendering info is present.
		xField.setModel(new SpinnerNumberModel(new Integer(0), null, null, new Integer(1)));
		xField.setPreferredSize(SPINNER_DIMENSION);
		xField.setEnabled(false);
		GridBagConstraints gbc_xField = new GridBagConstraints();
		gbc_xField.anchor = GridBagConstraints.EAST;
		gbc_xField.insets = new Insets(0, 0, 5, 5);
		gbc_xField.gridx = 2;
		gbc_xField.gridy = 12;
		add(xField, gbc_xField);
		// Whenever X changes, the width limit is recomputed so X plus width stays within the right
		// edge of the chart area. The grouped-charts object must also be a ChartService, or the
		// cast throws ClassCastException.
		xField.addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent e) {
				if(getGroupedCharts() != null) {
					ChartService overlay = (ChartService) getGroupedCharts();
					if(overlay.getChartRenderingInfo() != null) {
						// Example: with a chart area maxX of 600 and X set to 100, maxRange is
						// 500. A current width of 550 becomes 500, and a width of 300 stays 300.
						int maxRange = (int) Math.round(
								overlay.getChartRenderingInfo().getChartArea().getMaxX() - 
								(((Integer)xField.getModel().getValue()).intValue()) 
								);
						// The current width is kept, capped at maxRange, as SpinnerNumberModel
						// requires it to lie between 0 and maxRange.
						widthField.setModel(new SpinnerNumberModel(
								Math.min((Integer)widthField.getValue(), maxRange), 0, maxRange, 1
								));
					}
				}
			}
		});
		
		
		
		this.lblpixels = new JLabel(swingManager.getTranslation("(pixels)"));
		lblpixels.setEnabled(false);
		lblpixels.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblpixels = new GridBagConstraints();
		gbc_lblpixels.anchor = GridBagConstraints.WEST;
		gbc_lblpixels.insets = new Insets(0, 0, 5, 5);
		gbc_lblpixels.gridx = 3;
		gbc_lblpixels.gridy = 12;
		add(lblpixels, gbc_lblpixels);
		
		this.lblY = new JLabel("Y:");
		lblY.setEnabled(false);
		lblY.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblY = new GridBagConstraints();
		gbc_lblY.anchor = GridBagConstraints.EAST;
		gbc_lblY.insets = new Insets(0, 0, 5, 5);
		gbc_lblY.gridx = 1;
		gbc_lblY.gridy = 13;
		add(lblY, gbc_lblY);
		
		this.yField = new JSpinner();
		yField.setModel(new SpinnerNumberModel(new Integer(0), null, null, new Integer(1)));
		yField.setPreferredSize(SPINNER_DIMENSION);
		yField.setEnabled(false);
		GridBagConstraints gbc_yField = new GridBagConstraints();
		gbc_yField.anchor = GridBagConstraints.EAST;
		gbc_yField.insets = new Insets(0, 0, 5, 5);
		gbc_yField.gridx = 2;
		gbc_yField.gridy = 13;
		add(yField, gbc_yField);
		// Mirror of the X listener for the vertical axis. It recomputes the height limit from the
		// chart area's maxY minus the new Y value.
		yField.addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent e) {
				if(getGroupedCharts() != null) {
					ChartService overlay = (ChartService) getGroupedCharts();
					if(overlay.getChartRenderingInfo() != null) {
						int maxRange = (int) Math.round(
								overlay.getChartRenderingInfo().getChartArea().getMaxY() - 
								(((Integer)yField.getModel().getValue()).intValue()) 
								);
						// Example: with a maxY of 400 and Y at 150, the height limit is 250, and a
						// current height of 300 is reduced to 250.
						heightField.setModel(new SpinnerNumberModel(
								Math.min((Integer)heightField.getValue(), maxRange), 0, maxRange, 1
								));
					}
				}
			}
		});
		
		this.lblpixels_1 = new JLabel(swingManager.getTranslation("(pixels)"));
		lblpixels_1.setFont(new Font("Dialog", Font.PLAIN, 12));
		lblpixels_1.setEnabled(false);
		GridBagConstraints gbc_lblpixels_1 = new GridBagConstraints();
		gbc_lblpixels_1.anchor = GridBagConstraints.WEST;
		gbc_lblpixels_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblpixels_1.gridx = 3;
		gbc_lblpixels_1.gridy = 13;
		add(lblpixels_1, gbc_lblpixels_1);
		
		this.lblWidth  = new JLabel(swingManager.getTranslation("Width"));
		lblWidth.setFont(new Font("Dialog", Font.PLAIN, 12));
		lblWidth.setEnabled(false);
		GridBagConstraints gbc_lblWidth = new GridBagConstraints();
		gbc_lblWidth.anchor = GridBagConstraints.WEST;
		gbc_lblWidth.insets = new Insets(0, 0, 5, 5);
		gbc_lblWidth.gridx = 1;
		gbc_lblWidth.gridy = 14;
		add(lblWidth, gbc_lblWidth);
		
		this.widthField = new JSpinner();
		// Width and height start with a lower bound of 0 and no upper bound. The X and Y listeners
		// and completeForm later install upper bounds.
		widthField.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1)));
		widthField.setPreferredSize(SPINNER_DIMENSION);
		widthField.setEnabled(false);
		GridBagConstraints gbc_widthField = new GridBagConstraints();
		gbc_widthField.anchor = GridBagConstraints.EAST;
		gbc_widthField.insets = new Insets(0, 0, 5, 5);
		gbc_widthField.gridx = 2;
		gbc_widthField.gridy = 14;
		add(widthField, gbc_widthField);
		
		this.lblpixels_2 = new JLabel(swingManager.getTranslation("(pixels)"));
		lblpixels_2.setEnabled(false);
		lblpixels_2.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblpixels_2 = new GridBagConstraints();
		gbc_lblpixels_2.anchor = GridBagConstraints.WEST;
		gbc_lblpixels_2.insets = new Insets(0, 0, 5, 5);
		gbc_lblpixels_2.gridx = 3;
		gbc_lblpixels_2.gridy = 14;
		add(lblpixels_2, gbc_lblpixels_2);
		
		this.lblHeight = new JLabel(swingManager.getTranslation("Height"));
		lblHeight.setEnabled(false);
		lblHeight.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblHeight = new GridBagConstraints();
		gbc_lblHeight.anchor = GridBagConstraints.WEST;
		gbc_lblHeight.insets = new Insets(0, 0, 0, 5);
		gbc_lblHeight.gridx = 1;
		gbc_lblHeight.gridy = 15;
		add(lblHeight, gbc_lblHeight);
		
		this.heightField = new JSpinner();
		heightField.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1)));
		heightField.setPreferredSize(SPINNER_DIMENSION);
		heightField.setEnabled(false);
		GridBagConstraints gbc_heightField = new GridBagConstraints();
		gbc_heightField.anchor = GridBagConstraints.EAST;
		gbc_heightField.insets = new Insets(0, 0, 0, 5);
		gbc_heightField.gridx = 2;
		gbc_heightField.gridy = 15;
		add(heightField, gbc_heightField);
		
		this.lblpixels_3 = new JLabel("(pixels)");
		lblpixels_3.setFont(new Font("Dialog", Font.PLAIN, 12));
		lblpixels_3.setEnabled(false);
		GridBagConstraints gbc_lblpixels_3 = new GridBagConstraints();
		gbc_lblpixels_3.anchor = GridBagConstraints.WEST;
		gbc_lblpixels_3.insets = new Insets(0, 0, 0, 5);
		gbc_lblpixels_3.gridx = 3;
		gbc_lblpixels_3.gridy = 15;
		add(lblpixels_3, gbc_lblpixels_3);
		
		// Loading must come before the enable check, because the check reads the default-size
		// checkbox that completeForm sets.
		completeForm();
		checkHasPlotManualSizeFields();
	}

	/**
	 * Enable or disable the fields specific to the manual size of the chart,
	 * depending on whether the {@link #hasPlotDefaultSizeCkb} checkbox is selected
	 * or not. When the checkbox is hidden the fields are always enabled.
	 */
	private void checkHasPlotManualSizeFields() {
		// With the box visible, manual fields are enabled only when default size is unticked.
		// Example: ticked gives false, so all thirteen widgets are disabled.
		boolean enabled = !hasPlotDefaultSizeCkb.isSelected();
		// A hidden box, as for grouped charts, forces the fields on whatever its selection.
		if (!hasPlotDefaultSizeCkb.isVisible()) {
			enabled = true;
		}
		
		lblCoordinates.setEnabled(enabled);
		lblX.setEnabled(enabled);
		xField.setEnabled(enabled);
		lblpixels.setEnabled(enabled);
		lblY.setEnabled(enabled);
		yField.setEnabled(enabled);
		lblpixels_1.setEnabled(enabled);
		lblWidth.setEnabled(enabled);
		widthField.setEnabled(enabled);
		lblpixels_2.setEnabled(enabled);
		lblHeight.setEnabled(enabled);
		heightField.setEnabled(enabled);
		lblpixels_3.setEnabled(enabled);
	}
	
	@Override
	protected void completeForm() {
		
		// Installs bounded spinner models from the grouped charts' rendering info before the
		// stored values are applied. The models are skipped when there is no grouped-charts object
		// or no rendering info yet.
		if(this.getGroupedCharts() != null) {
			ChartService overlay = (ChartService) this.getGroupedCharts();
			if (overlay.getChartRenderingInfo() != null) {
				// X may range from 0 to the chart area width. Example: minX 10 and maxX 610 give
				// an X range of 0 to 600.
				int maxXRange = (int) Math.round(
						overlay.getChartRenderingInfo().getChartArea().getMaxX() - 
						overlay.getChartRenderingInfo().getChartArea().getMinX());
				xField.setModel(new SpinnerNumberModel(0,0, maxXRange,1));
				int maxYRange = (int) Math.round(
						overlay.getChartRenderingInfo().getChartArea().getMaxY() - 
						overlay.getChartRenderingInfo().getChartArea().getMinY());
				yField.setModel(new SpinnerNumberModel(0,0,maxYRange,1));
				// The xField value here is the 0 just installed, so the width limit and its
				// starting value both equal maxX. In the example above that is 610.
				int maxWidthRange = (int) Math.round(
						overlay.getChartRenderingInfo().getChartArea().getMaxX() - 
						(((Integer)xField.getModel().getValue()).intValue()) 
						);
				widthField.setModel(new SpinnerNumberModel(maxWidthRange,0,maxWidthRange,1));
				int maxHeightRange = (int) Math.round(
						overlay.getChartRenderingInfo().getChartArea().getMaxY() - 
						(((Integer)yField.getModel().getValue()).intValue()) 
						);
				heightField.setModel(new SpinnerNumberModel(maxHeightRange,0,maxHeightRange,1));
			}
		}
		
		// Loads every widget from the stored properties. Nothing is loaded when there is no chart
		// service, and the widgets keep their current values.
		if (getChartService() != null) {
			ChartProperties props = getChartService().getChartProperties();
			
			// Background color
			backgroundField.setBackground(props.getPlotBackgroundColor());
			// bgColor is kept in step with the swatch so that acceptForm without a new choice
			// writes back the loaded colour.
			bgColor = props.getPlotBackgroundColor();
			
			// Background alpha
			backgroundAlphaField.setValue(props.getPlotBackgroundAlpha()); 
			
			// Is outline visible?
			isOutlineVisibleCkb.setSelected(props.getHasPlotOutline());
			
			// Default size?
			hasPlotDefaultSizeCkb.setSelected(props.getHasPlotDefaultSize());
			
			// Coordinates
			xField.setValue(props.getPlotXPosition());
			yField.setValue(props.getPlotYPosition());
			// X and Y are set before width and height. When a change fires the X or Y listener,
			// the width or height model is rebuilt first. The stored width or height then
			// overwrites the capped value carried into that new model.
			widthField.setValue(props.getPlotWidth());
			heightField.setValue(props.getPlotHeight());
		}
	}

	@Override
	public void acceptForm() {
		// Copies every widget back into the properties without checking them. The size values are
		// written even when the default-size box is ticked. Nothing happens when there is no chart
		// service.
		if (getChartService() != null) {
			ChartProperties props = getChartService().getChartProperties();
			
			// Background color
			props.setPlotBackgroundColor(bgColor);
			
			// Background alpha
			props.setPlotBackgroundAlpha((Float) backgroundAlphaField.getValue());
			
			// Is outline visible?
			props.setHasPlotOutline(isOutlineVisibleCkb.isSelected());
			
			// Default size?
			props.setHasPlotDefaultSize(hasPlotDefaultSizeCkb.isSelected());
			
			// Coordinates
			props.setPlotXPosition((Integer) xField.getValue());
			props.setPlotYPosition((Integer) yField.getValue());
			props.setPlotWidth((Integer) widthField.getValue());
			props.setPlotHeight((Integer) heightField.getValue());
		}
	}

	/**
	 * Used by the colour chooser listener to translate the dialog title.
	 */
	public ChartSwingManager getChartSwingManager() {
		return this.swingManager;
	}
}// ChartServiceFormatPlotPanel
