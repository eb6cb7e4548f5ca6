/*
 * Extends the Instrument Cluster photo slot, type id "2", with the typed odometer reading and the
 * chosen fuel level, both text and empty until set; the walk stores "56458" and "75".
 */
package com.torlarix.model.screens_model;

/**
 * The "Instrument Cluster" photo slot.
 */
public class InstrumentPanelModel extends PhotoSlotModel {

    String odoMeter = "";
    String fuelLevel = "";

    public InstrumentPanelModel() {
        super("Instrument Cluster", "2");
    }

    public String getOdoMeter() {
        return odoMeter;
    }

    public void setOdoMeter(String odoMeter) {
        this.odoMeter = odoMeter;
    }

    public String getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }
}
