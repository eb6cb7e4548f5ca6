package com.torlarix.database;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torlarix.model.VinDetail;
import com.torlarix.model.screens_model.FrontBumperModel;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.model.screens_model.MainModelSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    @Test
    public void checkInIsStoredReadBackAndDeletedByItsId() {
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        MainModel mainModel = new MainModel();
        VinDetail vinDetail = new VinDetail();
        vinDetail.setVin("5N1AL0MM0GC506313");
        mainModel.setVinDetail(vinDetail);
        mainModel.getFrontBumperModel().setDamage("Yes");
        helper.insertCart(new Gson().toJson(mainModel));
        helper.insertCart(new Gson().toJson(new MainModel()));

        ArrayList<MainModelSave> saved = helper.getMainModelSave();
        assertEquals(2, saved.size());
        MainModel first = saved.get(0).getMainModel();
        assertEquals("5N1AL0MM0GC506313", first.getVinDetail().getVin());
        assertEquals("Yes", first.getFrontBumperModel().getDamage());
        assertEquals("Front Bumper", first.getFrontBumperModel().getName());
        assertEquals("", first.getWindShieldModel().getImagePath());

        helper.deleteRecord(saved.get(0).getAutoId());
        assertEquals(1, helper.getMainModelSave().size());
    }

    @Test
    public void slotModelStoredWithoutFieldsReadsEmptyNotNull() {
        FrontBumperModel model = new Gson().fromJson("{}", FrontBumperModel.class);
        assertEquals("", model.getImagePath());
        assertEquals("", model.getDamage());
        assertEquals("8", model.getId());
    }
}
