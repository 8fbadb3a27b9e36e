package com.garlaren.beneficiary.utils.graph.barchart.formatter;

import com.garlaren.beneficiary.utils.graph.barchart.components.AxisBase;

/**
 * Turns an axis position into the label written there.
 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
