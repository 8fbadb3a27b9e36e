package com.garlaren.beneficiary.utils.graph.barchart.components;

/**
 * An axis of the chart. Its labels are drawn only while it is enabled.
 */
public abstract class AxisBase extends ComponentBase {
}
