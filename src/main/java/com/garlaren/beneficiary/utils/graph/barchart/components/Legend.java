package com.garlaren.beneficiary.utils.graph.barchart.components;

/**
 * One entry per data set under the chart: a short line in the set's colour (the form) and the
 * set's label. Sizes are in dp.
 */
public class Legend extends ComponentBase {
    private float formSize = 8f;

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getFormSize() {
        return formSize;
    }
}
