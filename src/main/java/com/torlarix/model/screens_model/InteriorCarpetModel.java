package com.torlarix.model.screens_model;

/**
 * The "Carpet Detail" photo slot.
 */
public class InteriorCarpetModel extends PhotoSlotModel {

    public InteriorCarpetModel() {
        super("Carpet Detail", "5");
    }
}
