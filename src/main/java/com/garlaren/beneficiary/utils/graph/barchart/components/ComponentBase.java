package com.garlaren.beneficiary.utils.graph.barchart.components;

/**
 * A part of the chart that can be switched off; LineChart draws only the enabled ones.
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
