package com.garlaren.beneficiary.utils.graph.barchart.components;

/**
 * A value axis at the left or right edge of the chart, labelled with the data's value range.
 */
public class YAxis extends AxisBase {
}
