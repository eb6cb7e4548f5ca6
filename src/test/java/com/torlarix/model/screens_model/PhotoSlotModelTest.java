/*
 * Checks that a FrontBumperModel that Gson decodes from an empty JSON object returns empty path
 * and damage strings and the id "8".
 */
package com.torlarix.model.screens_model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class PhotoSlotModelTest {

    @Test
    public void slotStoredWithoutFieldsReadsEmptyNotNull() {
        FrontBumperModel model = new Gson().fromJson("{}", FrontBumperModel.class);
        assertEquals("", model.getImagePath());
        assertEquals("", model.getDamage());
        assertEquals("8", model.getId());
    }
}
