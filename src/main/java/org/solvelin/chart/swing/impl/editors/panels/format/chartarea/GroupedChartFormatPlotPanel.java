/*
 * A Swing form for editing the plot settings of a grouped chart: background colour and
 * transparency, the message shown when there are no charts, whether a chart without data is hidden
 * or shows a message, and the main chart's X, Y, width and height in pixels. The constructor lays
 * out the controls on a GridBagLayout. It then calls completeForm, refreshForm and
 * checkHasPlotManualSizeFields in that order. completeForm bounds the position and size spinners
 * by the chart area from the rendering info and copies stored GroupedChartsProperties values into
 * the controls. acceptForm writes the control values back to those properties. Change listeners on
 * the X and Y spinners keep the width and height limits tied to the chosen position.
 */
package org.solvelin.chart.swing.impl.editors.panels.format.chartarea;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.solvelin.chart.ChartService;
import org.solvelin.chart.GroupedCharts;
import org.solvelin.chart.GroupedChartsProperties;
import org.solvelin.chart.swing.ChartSwingLocator;
import org.solvelin.chart.swing.ChartSwingManager;
import org.solvelin.chart.swing.impl.editors.panels.AbstractEditorChartPropertiesPanel;

/**
 * getChartService, getGroupedCharts, the service field and SPINNER_DIMENSION are inherited, since
 * this class does not declare them.
 */
public class GroupedChartFormatPlotPanel extends AbstractEditorChartPropertiesPanel {

	private static final long serialVersionUID = -8138620724791464746L;
	private JTextField backgroundField;
	private JButton chooseColorButton;
	private JCheckBox isBackgroundTransparentCkb;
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

	private Color backgroundColor;
	/**
	 * Field initialisers run after the super constructor returns, so swingManager is still null
	 * for any code that the super constructor runs.
	 */
	private ChartSwingManager swingManager = ChartSwingLocator
	        .getSwingManager().getChartSwingManager();
	private JTextField textField;
	private JLabel lblFont;
	private JButton button_1;
	private JTextField txtThisChartContains;
	private AbstractButton hideChartIfNoDataRb;
	private AbstractButton showEmptyChartRb;
	private JLabel lblText;
	private JButton button;
	/**
	 * Holds the text field's own border, so the transparency checkbox can put it back after the
	 * constructor clears it.
	 */
	private Border backgroundFieldBorder;
	private JTextField txtNoChartContains;
	/**
	 * The background colour that acceptForm writes back; completeForm loads it from the properties
	 * and the colour chooser replaces it.
	 */
	private Color bgColor;


	/**
	 * Builds every control before calling completeForm, because completeForm and the spinner
	 * listeners reach several fields at once.
	 */
	public GroupedChartFormatPlotPanel(ChartService service,GroupedCharts overlay) {
		super(service,overlay);

		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);

		JLabel lblPlot = new JLabel(swingManager.getTranslation("Plot"));
		lblPlot.setFont(new Font("Ubuntu", Font.BOLD, 15));
		GridBagConstraints gbc_lblPlot = new GridBagConstraints();
		gbc_lblPlot.anchor = GridBagConstraints.WEST;
		gbc_lblPlot.insets = new Insets(0, 0, 5, 5);
		gbc_lblPlot.gridx = 0;
		gbc_lblPlot.gridy = 0;
		this.add(lblPlot, gbc_lblPlot);

		JLabel lblBackground = new JLabel(
		        swingManager.getTranslation("Background"));
		lblBackground.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblBackground = new GridBagConstraints();
		gbc_lblBackground.insets = new Insets(0, 0, 5, 5);
		gbc_lblBackground.anchor = GridBagConstraints.WEST;
		gbc_lblBackground.gridx = 0;
		gbc_lblBackground.gridy = 3;
		this.add(lblBackground, gbc_lblBackground);

		backgroundField = new JTextField();
		backgroundField.setText(swingManager.getTranslation("Default"));
		backgroundField.setEditable(false);
		// The border is saved before it is removed, so the field can act as a plain colour swatch
		// while keeping a way back to its normal look.
		backgroundFieldBorder=backgroundField.getBorder();
		backgroundField.setBorder(null);
		backgroundField.setBackground(Color.white);
		GridBagConstraints gbc_txtDefault = new GridBagConstraints();
		gbc_txtDefault.gridwidth=2;
		gbc_txtDefault.insets = new Insets(0, 0, 5, 5);
		gbc_txtDefault.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtDefault.gridx = 2;
		gbc_txtDefault.gridy = 3;
		this.add(backgroundField, gbc_txtDefault);

		chooseColorButton = new JButton("...");
		chooseColorButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
					// The initial colour in the chooser comes from the stored properties, not from
					// bgColor.
					GroupedCharts overlay=(GroupedCharts) getChartService();
					GroupedChartsProperties props=overlay.getGroupedChartsProperties();
					Color chosen = JColorChooser.showDialog(
					        GroupedChartFormatPlotPanel.this, getChartSwingManager()
					                .getTranslation("Choose_Font_Color"),
					        props.getMainBackgroundColor());
					// A cancelled chooser returns null, and the stored colour stays as it is.
					if (chosen == null) {
						return;
					}
					bgColor = chosen;
					// The chosen colour goes into the properties right away, without waiting for
					// acceptForm; acceptForm later writes the same bgColor again.
					props.setMainBackgroundColor(bgColor);
					backgroundField.setBackground(bgColor);
					// Clearing the "Default" text leaves only the chosen colour visible in the
					// swatch.
					backgroundField.setText("");
				}

		});
		GridBagConstraints gbc_btnNewButton = new GridBagConstraints();
		gbc_btnNewButton.insets = new Insets(0, 0, 5, 5);
		gbc_btnNewButton.gridx = 4;
		gbc_btnNewButton.gridy = 3;
		this.add(chooseColorButton, gbc_btnNewButton);

		JLabel lblChartVisibility2 = new JLabel(
		        swingManager.getTranslation("Empty_document_message"));
		GridBagConstraints gbc_lblChartVisibility2 = new GridBagConstraints();
		gbc_lblChartVisibility2.anchor = GridBagConstraints.WEST;
		gbc_lblChartVisibility2.gridwidth = 2;
		gbc_lblChartVisibility2.insets = new Insets(0, 0, 5, 5);
		gbc_lblChartVisibility2.gridx = 0;
		gbc_lblChartVisibility2.gridy = 5;
		this.add(lblChartVisibility2, gbc_lblChartVisibility2);

		txtNoChartContains = new JTextField();
		txtNoChartContains.setText(swingManager.getTranslation("No_charts_yet"));
		GridBagConstraints gbc_txtThisChartContains2 = new GridBagConstraints();
		gbc_txtThisChartContains2.gridwidth = 4;
		gbc_txtThisChartContains2.insets = new Insets(0, 0, 5, 5);
		gbc_txtThisChartContains2.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtThisChartContains2.gridx = 1;
		gbc_txtThisChartContains2.gridy = 6;
		this.add(txtNoChartContains, gbc_txtThisChartContains2);


		JLabel lblChartVisibility = new JLabel(
		        swingManager.getTranslation("Chart_Visibility"));
		GridBagConstraints gbc_lblChartVisibility = new GridBagConstraints();
		gbc_lblChartVisibility.anchor = GridBagConstraints.WEST;
		gbc_lblChartVisibility.gridwidth = 2;
		gbc_lblChartVisibility.insets = new Insets(0, 0, 5, 5);
		gbc_lblChartVisibility.gridx = 0;
		gbc_lblChartVisibility.gridy = 7;
		this.add(lblChartVisibility, gbc_lblChartVisibility);

		hideChartIfNoDataRb = new JRadioButton(
		        swingManager.getTranslation("Hide_chart_if_no_data"));
		hideChartIfNoDataRb.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
					// Either radio button can change whether the no-data message field is usable,
					// so both listeners rerun refreshForm.
					refreshForm();
				}

		});
		this.hideChartIfNoDataRb.setSelected(false);
		GridBagConstraints gbc_rdbtnNewRadioButton = new GridBagConstraints();
		gbc_rdbtnNewRadioButton.anchor = GridBagConstraints.WEST;
		gbc_rdbtnNewRadioButton.gridwidth = 4;
		gbc_rdbtnNewRadioButton.insets = new Insets(0, 0, 5, 5);
		gbc_rdbtnNewRadioButton.gridx = 1;
		gbc_rdbtnNewRadioButton.gridy = 8;
		this.add(hideChartIfNoDataRb, gbc_rdbtnNewRadioButton);

		this.showEmptyChartRb = new JRadioButton(
		        swingManager.getTranslation("Show_message"));
		this.showEmptyChartRb.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
					refreshForm();
				}

		});
		// Showing the message is the starting choice, and completeForm may override it from the
		// properties.
		this.showEmptyChartRb.setSelected(true);
		GridBagConstraints gbc_rdbtnNewRadioButton_1 = new GridBagConstraints();
		gbc_rdbtnNewRadioButton_1.anchor = GridBagConstraints.WEST;
		gbc_rdbtnNewRadioButton_1.gridwidth = 4;
		gbc_rdbtnNewRadioButton_1.insets = new Insets(0, 0, 5, 5);
		gbc_rdbtnNewRadioButton_1.gridx = 1;
		gbc_rdbtnNewRadioButton_1.gridy = 9;
		this.add(showEmptyChartRb, gbc_rdbtnNewRadioButton_1);
		// The group makes the two visibility choices exclusive, so selecting one clears the other.
		ButtonGroup visibilityGroup = new ButtonGroup();
		visibilityGroup.add(hideChartIfNoDataRb);
		visibilityGroup.add(showEmptyChartRb);

		this.txtThisChartContains = new JTextField();
		this.txtThisChartContains
		        .setText(swingManager.getTranslation("No_data_available"));
		GridBagConstraints gbc_txtThisChartContains = new GridBagConstraints();
		gbc_txtThisChartContains.gridwidth = 4;
		gbc_txtThisChartContains.insets = new Insets(0, 0, 5, 5);
		gbc_txtThisChartContains.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtThisChartContains.gridx = 1;
		gbc_txtThisChartContains.gridy = 10;
		this.add(this.txtThisChartContains, gbc_txtThisChartContains);

		isBackgroundTransparentCkb = new JCheckBox(
		        swingManager.getTranslation("is_transparent"));
		isBackgroundTransparentCkb.addActionListener(new ActionListener() {

			 @Override
				public void actionPerformed(ActionEvent e) {
					 // When transparent, a null background lets the field fall back to its
					 // inherited default, and the saved border returns. When opaque, the field
					 // shows bgColor again with no border.
					 if(isBackgroundTransparentCkb.isSelected()){
						 backgroundField.setBackground(null);
						 backgroundField.setBorder(backgroundFieldBorder);
					 }
					 else{
						 backgroundField.setBackground(bgColor);
						 backgroundField.setBorder(null);
					 }
				}
		});
		GridBagConstraints gbc_spinner = new GridBagConstraints();
		gbc_spinner.anchor = GridBagConstraints.WEST;
		gbc_spinner.insets = new Insets(0, 0, 5, 5);
		gbc_spinner.gridx = 3;
		gbc_spinner.gridy = 4;
		this.add(isBackgroundTransparentCkb, gbc_spinner);

		hasPlotDefaultSizeCkb = new JCheckBox(swingManager.getTranslation("Default_size"));
		hasPlotDefaultSizeCkb.setFont(new Font("Dialog", Font.PLAIN, 12));
		hasPlotDefaultSizeCkb.setSelected(true);
		GridBagConstraints gbc_defaultSizeCk = new GridBagConstraints();
		gbc_defaultSizeCk.anchor = GridBagConstraints.WEST;
		gbc_defaultSizeCk.gridwidth = 6;
		gbc_defaultSizeCk.insets = new Insets(0, 0, 5, 5);
		gbc_defaultSizeCk.gridx = 0;
		gbc_defaultSizeCk.gridy = 6;
		add(hasPlotDefaultSizeCkb, gbc_defaultSizeCk);
		hasPlotDefaultSizeCkb.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
					checkHasPlotManualSizeFields();
				}

		});

		// For a GroupedCharts service the default-size option is hidden and cleared, so
		// checkHasPlotManualSizeFields treats the position and size fields as always editable.
		if(this.service instanceof GroupedCharts ){
			hasPlotDefaultSizeCkb.setSelected(false);
			hasPlotDefaultSizeCkb.setVisible(false);
		}
		lblCoordinates = new JLabel(swingManager.getTranslation("Chart_area") + ":");
		lblCoordinates.setEnabled(false);
		lblCoordinates.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblCoordinates = new GridBagConstraints();
		gbc_lblCoordinates.anchor = GridBagConstraints.WEST;
		gbc_lblCoordinates.insets = new Insets(0, 0, 5, 5);
		gbc_lblCoordinates.gridx = 0;
		gbc_lblCoordinates.gridy = 11;
		this.add(lblCoordinates, gbc_lblCoordinates);

		lblX = new JLabel("X:");
		lblX.setEnabled(false);
		lblX.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblNewLabel_1 = new GridBagConstraints();
		gbc_lblNewLabel_1.anchor = GridBagConstraints.EAST;
		gbc_lblNewLabel_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_1.gridx = 1;
		gbc_lblNewLabel_1.gridy = 12;
		this.add(lblX, gbc_lblNewLabel_1);

		xField = new JSpinner();
		// Null bounds leave X unlimited until completeForm replaces this model with one limited by
		// the chart area.
		xField.setModel(new SpinnerNumberModel(new Integer(0), null, null, new Integer(1)));
		xField.setPreferredSize(SPINNER_DIMENSION);
		xField.setEnabled(false);
		GridBagConstraints gbc_xField = new GridBagConstraints();
		gbc_xField.anchor = GridBagConstraints.EAST;
		gbc_xField.insets = new Insets(0, 0, 5, 5);
		gbc_xField.gridx = 2;
		gbc_xField.gridy = 12;
		this.add(xField, gbc_xField);
		xField.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent arg0) {
			// widthField is assigned further down this constructor, so the X value must not change
			// before that point. The limits are rebuilt only when rendering info exists; otherwise
			// the width model stays as it was.
			if(getGroupedCharts()!=null){
				ChartService overlay=(ChartService) getGroupedCharts();
				if(overlay.getChartRenderingInfo()!=null){
				// The width limit is the space to the right of X, for example maxX 600 and X 100
				// give 0..500. The rebuilt model keeps the current width capped at maxRange, as
				// the SpinnerNumberModel constructor rejects a value outside 0..maxRange.
				int maxRange=(int) Math.round(overlay.getChartRenderingInfo().getChartArea().getMaxX()-((Integer)xField.getModel().getValue()).intValue());
				widthField.setModel(new SpinnerNumberModel((Number) Math.min((Integer) widthField.getValue(), maxRange),
								new Integer(0),
								maxRange,
								new Integer(1)));
				}

			}
			}
		});
		lblpixels = new JLabel(swingManager.getTranslation("(pixels)"));
		lblpixels.setEnabled(false);
		lblpixels.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblpixels = new GridBagConstraints();
		gbc_lblpixels.anchor = GridBagConstraints.WEST;
		gbc_lblpixels.insets = new Insets(0, 0, 5, 5);
		gbc_lblpixels.gridx = 3;
		gbc_lblpixels.gridy = 12;
		this.add(lblpixels, gbc_lblpixels);

		lblY = new JLabel("Y:");
		lblY.setEnabled(false);
		lblY.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblY = new GridBagConstraints();
		gbc_lblY.anchor = GridBagConstraints.EAST;
		gbc_lblY.insets = new Insets(0, 0, 5, 5);
		gbc_lblY.gridx = 1;
		gbc_lblY.gridy = 13;
		this.add(lblY, gbc_lblY);

		yField = new JSpinner();
		yField.setModel(new SpinnerNumberModel(new Integer(0), null, null, new Integer(1)));
		yField.setPreferredSize(SPINNER_DIMENSION);
		yField.setEnabled(false);
		GridBagConstraints gbc_yField = new GridBagConstraints();
		gbc_yField.anchor = GridBagConstraints.EAST;
		gbc_yField.insets = new Insets(0, 0, 5, 5);
		gbc_yField.gridx = 2;
		gbc_yField.gridy = 13;
		this.add(yField, gbc_yField);
		yField.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent arg0) {
			if(getGroupedCharts()!=null){
				ChartService overlay=(ChartService) getGroupedCharts();
				if(overlay.getChartRenderingInfo()!=null){
				// The same rule as for width: for example, maxY 400 and Y 150 allow a height of
				// 0..250, and a height of 300 is cut to 250.
				int maxRange=(int) Math.round(overlay.getChartRenderingInfo().getChartArea().getMaxY()-((Integer)yField.getModel().getValue()).intValue());
				heightField.setModel(new SpinnerNumberModel((Number) Math.min((Integer) heightField.getValue(), maxRange),
								new Integer(0),
								maxRange,
								new Integer(1)));
				}

			}
			}
		});

		lblpixels_1 = new JLabel(swingManager.getTranslation("(pixels)"));
		lblpixels_1.setFont(new Font("Dialog", Font.PLAIN, 12));
		lblpixels_1.setEnabled(false);
		GridBagConstraints gbc_lblpixels_1 = new GridBagConstraints();
		gbc_lblpixels_1.anchor = GridBagConstraints.WEST;
		gbc_lblpixels_1.insets = new Insets(0, 0, 5, 5);
		gbc_lblpixels_1.gridx = 3;
		gbc_lblpixels_1.gridy = 13;
		this.add(lblpixels_1, gbc_lblpixels_1);

		lblWidth = new JLabel(swingManager.getTranslation("Width"));
		lblWidth.setFont(new Font("Dialog", Font.PLAIN, 12));
		lblWidth.setEnabled(false);
		GridBagConstraints gbc_lblWidth = new GridBagConstraints();
		gbc_lblWidth.anchor = GridBagConstraints.WEST;
		gbc_lblWidth.insets = new Insets(0, 0, 5, 5);
		gbc_lblWidth.gridx = 1;
		gbc_lblWidth.gridy = 14;
		this.add(lblWidth, gbc_lblWidth);

		widthField = new JSpinner();
		// Width and height start with a floor of 0 and no ceiling; a ceiling appears once
		// rendering info is known.
		widthField.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1)));
		widthField.setPreferredSize(SPINNER_DIMENSION);
		widthField.setEnabled(false);
		GridBagConstraints gbc_widthField = new GridBagConstraints();
		gbc_widthField.anchor = GridBagConstraints.EAST;
		gbc_widthField.insets = new Insets(0, 0, 5, 5);
		gbc_widthField.gridx = 2;
		gbc_widthField.gridy = 14;
		this.add(widthField, gbc_widthField);

		lblpixels_2 = new JLabel(swingManager.getTranslation("(pixels)"));
		lblpixels_2.setEnabled(false);
		lblpixels_2.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblpixels_2 = new GridBagConstraints();
		gbc_lblpixels_2.anchor = GridBagConstraints.WEST;
		gbc_lblpixels_2.insets = new Insets(0, 0, 5, 5);
		gbc_lblpixels_2.gridx = 3;
		gbc_lblpixels_2.gridy = 14;
		this.add(lblpixels_2, gbc_lblpixels_2);

		lblHeight = new JLabel(swingManager.getTranslation("Height"));
		lblHeight.setEnabled(false);
		lblHeight.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints gbc_lblHeight = new GridBagConstraints();
		gbc_lblHeight.anchor = GridBagConstraints.WEST;
		gbc_lblHeight.insets = new Insets(0, 0, 0, 5);
		gbc_lblHeight.gridx = 1;
		gbc_lblHeight.gridy = 15;
		this.add(lblHeight, gbc_lblHeight);

		heightField = new JSpinner();
		heightField.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), null, new Integer(1)));
		heightField.setPreferredSize(SPINNER_DIMENSION);
		heightField.setEnabled(false);
		GridBagConstraints gbc_heightField = new GridBagConstraints();
		gbc_heightField.anchor = GridBagConstraints.EAST;
		gbc_heightField.insets = new Insets(0, 0, 0, 5);
		gbc_heightField.gridx = 2;
		gbc_heightField.gridy = 15;
		this.add(heightField, gbc_heightField);

		lblpixels_3 = new JLabel(swingManager.getTranslation("(pixels)"));
		lblpixels_3.setFont(new Font("Dialog", Font.PLAIN, 12));
		lblpixels_3.setEnabled(false);
		GridBagConstraints gbc_lblpixels_3 = new GridBagConstraints();
		gbc_lblpixels_3.anchor = GridBagConstraints.WEST;
		gbc_lblpixels_3.insets = new Insets(0, 0, 0, 5);
		gbc_lblpixels_3.gridx = 3;
		gbc_lblpixels_3.gridy = 15;
		this.add(lblpixels_3, gbc_lblpixels_3);

		// refreshForm must follow completeForm, because it reads the radio selection that
		// completeForm copies from the properties. checkHasPlotManualSizeFields comes last so the
		// enabled state reflects the final checkbox state.
		completeForm();
		refreshForm();

		checkHasPlotManualSizeFields();
	}

	/**
	 * Enables or disables the position and size labels and spinners as one block, so they always
	 * share a state.
	 */
	private void checkHasPlotManualSizeFields() {
		boolean enabled=!hasPlotDefaultSizeCkb.isSelected();
		// A hidden checkbox cannot be toggled by the user, so its selection is ignored and the
		// fields stay enabled.
		if(hasPlotDefaultSizeCkb.isVisible() == false) {
			enabled=true;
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

	public ChartSwingManager getChartSwingManager() {
		return swingManager;
	}

	@Override
	protected void completeForm() {
		if(getGroupedCharts() != null) {
			ChartService overlay = (ChartService) getGroupedCharts();
			if(overlay.getChartRenderingInfo() != null) {
				// X may range over the chart area's width; for example, minX 50 and maxX 650 give
				// 0..600.
				int maxXRange=(int) Math.round(overlay.getChartRenderingInfo().getChartArea().getMaxX()-overlay.getChartRenderingInfo().getChartArea().getMinX());
				xField.setModel(new SpinnerNumberModel(0,
						0,
						maxXRange,
						1));
				int maxYRange=(int) Math.round(overlay.getChartRenderingInfo().getChartArea().getMaxY()-overlay.getChartRenderingInfo().getChartArea().getMinY());
				yField.setModel(new SpinnerNumberModel(0,
						0,
						maxYRange,
						1));
				// X was just reset to 0, so the width limit starts at the full maxX, for example
				// 650, and the width starts at that limit.
				int maxWidthRange=(int) Math.round(overlay.getChartRenderingInfo().getChartArea().getMaxX()-((Integer)xField.getModel().getValue()).intValue());
				widthField.setModel(new SpinnerNumberModel(maxWidthRange,
						0,
						maxWidthRange,
						1));

				int maxHeightRange=(int) Math.round(overlay.getChartRenderingInfo().getChartArea().getMaxY()-((Integer)yField.getModel().getValue()).intValue());
				heightField.setModel(new SpinnerNumberModel(maxHeightRange,
						0,
						maxHeightRange,
						1));

			}
		}
		// Calls to this method outside the constructor reload the controls from the properties and
		// drop any edits not yet accepted.
		if((getChartService() != null) &&  (getChartService() instanceof GroupedCharts)) {
			GroupedCharts gc = (GroupedCharts) getChartService();
			GroupedChartsProperties props = gc.getGroupedChartsProperties();
			bgColor=props.getMainBackgroundColor();
			backgroundField.setBackground(bgColor);
			isBackgroundTransparentCkb.setSelected(props.getMainBackgroundTransparency());
			// The two buttons are set as complements, and their ButtonGroup keeps one selected.
			this.hideChartIfNoDataRb.setSelected(!props.isChartVisibleIfNoData());
			this.showEmptyChartRb.setSelected(props.isChartVisibleIfNoData());
			// A null or empty stored text keeps the translated default already in the field.
			if (props.getNoChartMessageText() != null && props.getNoChartMessageText().length() > 0) {
				this.txtNoChartContains.setText(props.getNoChartMessageText());
			}
			if (props.getNoDataMessageText() != null && props.getNoDataMessageText().length() > 0) {
				this.txtThisChartContains.setText(props.getNoDataMessageText());
			}
			// X and Y are set before width and height. Each of these calls fires a listener that
			// rebuilds the width or height model, capping the current value at the new limit. The
			// stored width and height are then set on the rebuilt models; if they came first, the
			// listener's Math.min could cut them down.
			this.xField.setValue(props.getMainChartXPosition());
			this.yField.setValue(props.getMainChartYPosition());
			this.widthField.setValue(props.getMainChartWidth());
			this.heightField.setValue(props.getMainChartHeight());
		}
	}

	/**
	 * The no-data message field can be edited only while "Show message" is selected.
	 */
	public void refreshForm() {
		this.txtThisChartContains.setEditable(this.showEmptyChartRb.isSelected());
		this.txtThisChartContains.setEnabled(this.showEmptyChartRb.isSelected());

	}

	@Override
	public void acceptForm() {
		ChartService service = getChartService();
		if ((service != null) && (service instanceof GroupedCharts)) {
			GroupedChartsProperties props = ((GroupedCharts) service).getGroupedChartsProperties();
			props.setMainBackgroundColor(bgColor);
			props.setMainBackgroundTransparency(isBackgroundTransparentCkb.isSelected());
			// The visibility flag is stored as the opposite of the hide button, which matches
			// completeForm's reading, so accepting without edits keeps the stored choice.
			props.setIsChartVisibleIfNoData(!this.hideChartIfNoDataRb.isSelected());
			// Both message texts are written as shown, so an untouched translated default is
			// stored as if the user had typed it.
			props.setNoChartMessageText(this.txtNoChartContains.getText());
			props.setNoDataMessageText(this.txtThisChartContains.getText());
			// The spinner models hold Integer values, as set in the constructor and completeForm,
			// so these casts match what the models return.
			props.setMainChartXPosition((Integer) this.xField.getValue());
			props.setMainChartYPosition((Integer) this.yField.getValue());
			props.setMainChartWidth((Integer) this.widthField.getValue());
			props.setMainChartHeight((Integer) this.heightField.getValue());
		}
	}
}
