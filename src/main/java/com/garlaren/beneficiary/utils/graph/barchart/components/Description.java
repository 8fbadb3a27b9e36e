package com.garlaren.beneficiary.utils.graph.barchart.components;

/**
 * The chart's description: its View content description, written in the bottom-right corner
 * while enabled.
 */
public class Description extends ComponentBase {
}
