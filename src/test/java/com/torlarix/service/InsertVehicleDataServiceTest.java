/*
 * Integration tests of the upload services, run against a local API server process and a
 * blob-storage emulator. startServer picks a free port, launches the server so it writes each
 * received request as a JSON line to a temp file, and sets system properties with the URLs. Tests
 * save rows, start a service, poll with await while draining the looper, and search the server's
 * file with received. The server process and its file are shared by every test, so each test
 * builds its markers from System.nanoTime and finds only its own requests.
 */
package com.torlarix.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.torlarix.MainActivity;
import com.torlarix.R;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.database.RecordDataBase;
import com.torlarix.model.ImageGallery;
import com.torlarix.model.ImageModel;
import com.torlarix.model.ScanDetail;
import com.torlarix.model.VinDetail;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.utils.Util;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Saved check-ins go to blob storage (Azurite on 127.0.0.1:10000, started by .ci/run) and to
 * stubs/server/LocalApiServer, which this class starts on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class InsertVehicleDataServiceTest {

    /**
     * Connection string for the local storage emulator; blob() uses it to read uploaded files
     * back.
     */
    static final String STORAGE = "UseDevelopmentStorage=true";
    /**
     * Static so that one server process lasts for the whole class and stopServer can end it.
     */
    static Process server;
    /**
     * The server appends one JSON object per request here, and received() reads it.
     */
    static File records;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Binding to port 0 makes the operating system choose a free port, which is read before
        // the socket closes.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        records = File.createTempFile("records", ".jsonl");
        // Runs the server's source file directly with the java launcher; its output is discarded,
        // so a failed start only shows up as the timeout below.
        server = new ProcessBuilder("java", "stubs/server/LocalApiServer.java", "" + port, records.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        String base = "http://127.0.0.1:" + port;
        // Set before any test runs, so code under test in this JVM can read the endpoints and
        // storage string.
        System.setProperty("checkin.insertVehDetail", base + "/ScanAPI/api/InsertVehDetail");
        System.setProperty("checkin.logger", base + "/~logger/Api-Manager/LogApi");
        System.setProperty("checkin.storage", STORAGE);
        // Tries to connect up to 300 times, 100 ms apart, for about 30 seconds in all, and returns
        // on the first success.
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("LocalApiServer did not start");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    /** Saves a check-in with photos in two slots; returns the helper it used. */
    static DataBaseHelper save(String vin, File... photos) {
        MainModel model = new MainModel();
        model.getVinDetail().setVin(vin);
        model.getFrontBumperModel().setImagePath(photos.length > 0 ? photos[0].getPath() : "");
        model.getFrontBumperModel().setDamage("No");
        model.getWindShieldModel().setImagePath(photos.length > 1 ? photos[1].getPath() : "");
        model.getWindShieldModel().setDamage("Yes");
        model.getAdditionalInformationModel().setContactName("Zoë Łukasiewicz");
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        helper.insertCheckin(new Gson().toJson(model));
        return helper;
    }

    /**
     * Polls up to 3000 times, 10 ms apart, for about 30 seconds, draining the main looper each
     * pass so callbacks from background work can run; a final check fails with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The bodies the server stored for the endpoint whose text contains the marker. */
    static JsonObject received(String endpoint, String marker) throws Exception {
        for (String line : Files.readAllLines(records.toPath())) {
            JsonObject record = JsonParser.parseString(line).getAsJsonObject();
            if (record.get("endpoint").getAsString().equals(endpoint) && line.contains(marker))
                return record.getAsJsonObject("body");
        }
        return null;
    }

    static void runService() throws InterruptedException {
        // Creates the service and sends two start commands with start ids 1 and 2, then waits
        // until the service stops itself.
        ServiceController<InsertVehicleDataService> service =
                Robolectric.buildService(InsertVehicleDataService.class).create();
        service.startCommand(0, 1);
        // A second start during the run must not upload the same row again.
        service.startCommand(0, 2);
        await(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void uploadsPhotosPostsTheRecordAndDeletesTheRow() throws Exception {
        // A nanoTime suffix keeps this VIN apart from the rows and requests of other tests in the
        // shared file.
        String vin = "TESTVIN" + System.nanoTime();
        byte[] bumper = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        byte[] shield = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, 7};
        File f1 = File.createTempFile("bumper", ".jpg"), f2 = File.createTempFile("shield", ".jpg");
        Files.write(f1.toPath(), bumper);
        Files.write(f2.toPath(), shield);
        DataBaseHelper helper = save(vin, f1, f2);

        runService();

        // A successful upload is expected to delete the saved row.
        assertEquals(0, helper.getMainModelSave().size());
        // Counts raw lines that contain this exact VIN pair, so exactly one post shows that the
        // second start did not upload again.
        long posts = Files.readAllLines(records.toPath()).stream().filter(l -> l.contains("\"VIN\":\"" + vin + "\"")).count();
        assertEquals(1, posts);
        JsonObject body = received("InsertVehDetail", vin);
        assertEquals(vin, body.get("VIN").getAsString());
        assertEquals("Zoë Łukasiewicz", body.get("DriverName").getAsString());
        JsonArray images = body.getAsJsonArray("ImagesByType");
        // 17 image entries are expected even though only two slots have photos. The first two
        // follow save's slot order: front bumper, then windshield.
        assertEquals(17, images.size());
        assertEquals("No", images.get(0).getAsJsonObject().get("IsDamage").getAsString());
        assertEquals("Yes", images.get(1).getAsJsonObject().get("IsDamage").getAsString());
        String[] names = {"Front-Bumper-8-" + vin, "WindShield-Crack-Image-20-" + vin};
        List<byte[]> bytes = List.of(bumper, shield);
        for (int i = 0; i < 2; i++) {
            CloudBlockBlob blob = blob(names[i]);
            // Each posted PhotoURL must equal its blob's URI, and the bytes downloaded from the
            // blob must equal the file's contents.
            assertEquals(blob.getUri().toString(), images.get(i).getAsJsonObject().get("PhotoURL").getAsString());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            blob.download(out);
            assertArrayEquals(bytes.get(i), out.toByteArray());
        }
    }

    /**
     * A reference to a named blob in the images container; a missing blob shows up only when
     * download is called.
     */
    static CloudBlockBlob blob(String name) throws Exception {
        return CloudStorageAccount.parse(STORAGE).createCloudBlobClient().getContainerReference("images").getBlockBlobReference(name);
    }

    @Test
    public void uploadDataServiceStoresTheRecordWithItsPhotoLinks() throws Exception {
        String vin = "TESTREC" + System.nanoTime();
        ArrayList<ImageModel> photos = new ArrayList<>();
        // Thirteen distinct two-byte photo files, each named with its index and the VIN.
        for (int i = 0; i < 13; i++) {
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) i});
            photos.add(new ImageModel("Photo " + i + " " + vin, photo.getPath()));
        }
        RecordDataBase records = new RecordDataBase(RuntimeEnvironment.getApplication());
        records.SaveRecord(vin, new Gson().toJson(new ScanDetail(new VinDetail(vin, null), null, new ImageGallery(photos))));

        Robolectric.buildService(UploadDataService.class).create().startCommand(0, 1);

        // Waits until the stored record text mentions imagePathOnServer, which is taken as the
        // service having written the links back.
        await(() -> records.getRecord(vin).contains("imagePathOnServer"));
        List<ImageModel> links = new Gson().fromJson(records.getRecord(vin), ScanDetail.class).getImageGallery().getImageLink();
        assertEquals(13, links.size());
        for (int i = 0; i < 13; i++)
            assertEquals(blob("Photo-" + i + "-" + vin).getUri(), links.get(i).getImagePathOnServer());
    }

    @Test
    public void anErrorAnswerKeepsTheRow() throws Exception {
        // The server answers 400 for a record without a VIN.
        DataBaseHelper helper = save("");

        runService();

        // When the server rejects the post, the row is expected to stay for a later try.
        assertEquals(1, helper.getMainModelSave().size());
    }

    @Test
    public void logRecordArrivesWithItsBasicHeader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A unique marker, so only this test's log request matches in the shared file.
        String marker = "TESTLOG" + System.nanoTime();

        // The server keeps a log record only when its Basic credentials are the code's.
        Util.AppiLogCall(context, marker, "username: driver", "Success");

        await(() -> {
            try {
                return received("LogApi", marker) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject body = received("LogApi", marker);
        assertEquals("username: driver", body.get("request_sent").getAsString());
        // Only the prefix of project_name is checked against the app_name2 resource.
        assertTrue(body.get("project_name").getAsString().startsWith(context.getString(R.string.app_name2)));
    }

    @Test
    public void mainActivityButtonUploadsAndPostsTheFourthSavedRecord() throws Exception {
        String vin = "TESTBTN" + System.nanoTime();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first click comes after a single saved record.
        save(vin + "-0");
        // With fewer than four saved records there is nothing to post.
        activity.findViewById(R.id.button).performClick();

        // Saves two more rows without photos, then a fourth with a front photo; the second click
        // is expected to upload and post the fourth.
        for (int i = 1; i < 3; i++) save(vin + "-" + i);
        File photo = File.createTempFile("bumper", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        save(vin + "-3", photo);
        activity.findViewById(R.id.button).performClick();

        await(() -> {
            try {
                return received("InsertVehDetail", vin + "-3") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The first ImagesByType entry is the front bumper slot, so its PhotoURL must point at
        // that record's uploaded blob.
        JsonObject front = received("InsertVehDetail", vin + "-3").getAsJsonArray("ImagesByType").get(0).getAsJsonObject();
        assertEquals(blob("Front-Bumper-8-" + vin + "-3").getUri().toString(), front.get("PhotoURL").getAsString());
    }
}
