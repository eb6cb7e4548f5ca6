package com.torlarix.model.screens_model;

/**
 * The "Keys" photo slot.
 */
public class KeysRemoteModel extends PhotoSlotModel {

    public KeysRemoteModel() {
        super("Keys", "17");
    }
}
