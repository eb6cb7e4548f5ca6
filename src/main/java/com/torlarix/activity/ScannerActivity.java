/*
 * Reads a 17-character VIN from a camera barcode scan or, if no code arrives in time, from a typed
 * dialog, then opens the next screen. A scanned code of length 17, or of length 18 with a leading
 * 'i' or 'I' that is stripped, is wrapped with the stored user in a VinDetail. That VinDetail is
 * set on the ScanDetail singleton and saved under SCANRESULT before navigation. The "tab" extra
 * picks the destination: SCANNER opens FrontBumper, anything else opens ServiceActivity with the
 * VIN. A Handler countdown started in onResume opens the manual dialog if no result arrives, and a
 * scan or a pause cancels it. A separate VIN lookup request stores order fields in preferences and
 * can log its timing through an upload task.
 */
package com.torlarix.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.zxing.Result;
import com.torlarix.BuildConfig;
import com.torlarix.R;
import com.torlarix.activity.screens.FrontBumper;
import com.torlarix.model.ScanDetail;
import com.torlarix.model.UserModel;
import com.torlarix.model.VinDetail;
import com.torlarix.retrofit.RestClient;
import com.torlarix.retrofit.UploadResponse;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.SavePref;
import com.torlarix.utils.Util;

import java.util.HashMap;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * Destination selector read from the "tab" intent extra on each resume. It is compared by
     * reference with Tab.SCANNER, so a missing extra (null) takes the ServiceActivity path.
     */
    private Enum tab;

    private static final String TAG = "ScannerActivity";

    private ZXingScannerView mScannerView;

    private Handler handler;
    /**
     * Milliseconds between countdown ticks. With the limit of 5 in backThread, the manual dialog
     * appears about six seconds after resume.
     */
    private int SPLASH_DELAY_TIME = 1000;
    /**
     * Ticks elapsed in the current countdown; reset to 0 in onResume so each visit gets the full
     * wait.
     */
    private int SPLASH_COUNT = 0;
    /**
     * Bound to this context by its SavePref(Context) call in onCreate before clear() is first
     * used.
     */
    public SavePref pref = new SavePref();


    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // The scanner view is the whole content; it is created here, but the camera only runs
        // between onResume and onPause.
        mScannerView = new ZXingScannerView(this);
        mScannerView.setAutoFocus(true);
        setContentView(mScannerView);
        pref.SavePref(this);
        pref.clear();
    }

    public void onResume() {
        super.onResume();
        pref.clear();
        tab = (Enum) getIntent().getSerializableExtra("tab");
        SPLASH_COUNT = 0;
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();

        // A new Handler is made on each resume. onPause and onDestroy remove backThread from
        // whichever handler the field holds at that time.
        handler = new Handler();
        handler.postDelayed(backThread, SPLASH_DELAY_TIME);

    }

    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
        // onResume starts the countdown again, so the paused one must not tick on.
        handler.removeCallbacks(backThread);
    }

    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(backThread);
    }

    /**************
     * Falls back to manual VIN entry when no code has been scanned after a few intervals
     **************/
    Runnable backThread = new Runnable() {
        public void run() {
            // The comparison uses the count before the increment: runs with counts 0 to 4 repost,
            // so the sixth run, about 6 × 1000 ms after resume, falls through to the dialog.
            if (SPLASH_COUNT++ < 5) {
                handler.postDelayed(backThread, SPLASH_DELAY_TIME);

            } else {
                showAlertWithEditText();
            }

        }
    };

    @Override
    public void handleResult(Result result) {
        // Stopping the countdown first keeps the manual dialog from popping up over a result that
        // is already being handled.
        handler.removeCallbacks(backThread);

        // Freezing the preview stops further decodes while this result is processed. The preview
        // is not resumed here, so after a rejected code the typed-entry dialog is the way forward.
        mScannerView.stopCameraPreview();

        String str = result.getText();
        if (BuildConfig.isToStartApiLogger) {
            Util.AppiLogCall(ScannerActivity.this, "Scanner Result: " + str, "", "vin Number" + str);
        }
        // Length alone decides validity, with no character check. Example: "ABCDEFGH123456789"
        // (17) is accepted as is, and "IABCDEFGH123456789" (18) becomes those same 17 characters.
        // Any other length, or an 18-character code without the prefix, is rejected.
        int len = (result.getText()).length();
        switch (len) {
            case 17:
                // The user stored under USERDATA is attached to the VIN. The singleton is updated
                // before the save, so SCANRESULT holds the new VIN.
                VinDetail obj = new VinDetail(str, Prefs.with(this).getObject(SharedPreferencesName.USERDATA
                        , UserModel.class));
                ScanDetail.getInstance().setVinDetail(obj);
                Prefs.with(this).save(SharedPreferencesName.SCANRESULT, ScanDetail.getInstance());
                if (tab == com.torlarix.Enum.Tab.SCANNER) {
                    nextCapture(str);
                } else {
                    nextStatus(str);

                }

                mScannerView.stopCameraPreview();
                break;
            case 18:
                // An 18-character code prefixed with 'I' carries the 17-character VIN after the prefix
                char c = str.charAt(0);
                if (c == 'i' || c == 'I') {
                    String str1 = str.substring(1);
                    VinDetail obj1 = new VinDetail(str1, Prefs.with(this).getObject(SharedPreferencesName.USERDATA, UserModel.class));
                    ScanDetail.getInstance().setVinDetail(obj1);
                    Prefs.with(this).save(SharedPreferencesName.SCANRESULT, ScanDetail.getInstance());
                    if (tab == com.torlarix.Enum.Tab.SCANNER) {
                        nextCapture(str1);
                    } else {
                        nextStatus(str1);
                    }
                    mScannerView.stopCameraPreview();

                } else {
                    // Rejected code: pressing OK moves on to typed entry, since the camera preview
                    // stays stopped.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ScannerActivity.this);
                    builder1.setTitle(getResources().getString(R.string.app_name_app));
                    builder1.setMessage("VIN No. must have 17 characters");
                    builder1.setCancelable(false);
                    builder1.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    showAlertWithEditText();

                                }
                            });
                    builder1.show();

                }
                break;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(ScannerActivity.this);
                builder.setTitle(getResources().getString(R.string.app_name_app));
                builder.setMessage("VIN No. must have 17 characters");
                builder.setCancelable(false);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showAlertWithEditText();

                            }
                        });
                builder.show();
                break;
        }

    }

    /**
     * Typed VIN entry with the same length rules as handleResult. Here an invalid or empty entry
     * finishes the activity instead of asking again. AllCaps uppercases typed letters, so an 'i'
     * prefix arrives as 'I'. The dialog cannot be dismissed without pressing OK.
     */
    private void showAlertWithEditText() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Enter Vin No");

        final EditText input = new EditText(this);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        input.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        alert.setView(input);
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String vin = input.getText().toString();
                int len = vin.length();
                switch (len) {
                    case 17:
                        VinDetail obj = new VinDetail(vin,
                                Prefs.with(ScannerActivity.this).getObject(SharedPreferencesName.USERDATA, UserModel.class));
                        ScanDetail.getInstance().setVinDetail(obj);
                        Prefs.with(ScannerActivity.this).save(SharedPreferencesName.SCANRESULT, ScanDetail.getInstance());
                        if (tab == com.torlarix.Enum.Tab.SCANNER) {
                            nextCapture(vin);
                        } else {
                            nextStatus(vin);
                        }

                        // Also stops the preview, since this dialog may come from the countdown
                        // while the camera is still live.
                        mScannerView.stopCameraPreview();

                        break;
                    case 18:
                        char c = vin.charAt(0);
                        if (c == 'i' || c == 'I') {
                            String str1 = vin.substring(1);
                            VinDetail obj1 = new VinDetail(str1, Prefs.with(ScannerActivity.this).getObject(SharedPreferencesName.USERDATA, UserModel.class));
                            ScanDetail.getInstance().setVinDetail(obj1);
                            Prefs.with(ScannerActivity.this).save(SharedPreferencesName.SCANRESULT, ScanDetail.getInstance());
                            if (tab == com.torlarix.Enum.Tab.SCANNER) {
                                nextCapture(str1);
                            } else {
                                nextStatus(str1);
                            }
                            mScannerView.stopCameraPreview();

                        } else {
                            // Unlike the scan path, OK here calls finish() and leaves the screen
                            // with no VIN saved.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(ScannerActivity.this);
                            builder1.setTitle(getResources().getString(R.string.app_name_app));
                            builder1.setMessage("VIN No. must have 17 characters");
                            builder1.setCancelable(false);
                            builder1.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            finish();

                                        }
                                    });
                            builder1.show();

                        }
                        break;
                    default:
                        AlertDialog.Builder builder = new AlertDialog.Builder(ScannerActivity.this);
                        builder.setTitle(getResources().getString(R.string.app_name_app));
                        builder.setMessage("VIN No. must have 17 characters");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();

                                    }
                                });
                        builder.show();
                        break;
                }

            }
        });

        alert.show();
    }

    /**
     * The VIN goes in as the extra argument; ServiceActivity reads it from the "vin" intent extra.
     */
    private void nextStatus(String vin) {
        Util.moveToNextWithOutFinish(ScannerActivity.this, ServiceActivity.class, vin);
    }

    /**
     * The VIN is already in ScanDetail and saved under SCANRESULT before this is called.
     */
    private void nextCapture(String vin) {
        Util.moveToNextWithOutFinish(ScannerActivity.this, FrontBumper.class);
    }

    /**
     * Bracket the VIN request for the API logger: startTime is set when the request starts,
     * endTime when its callback runs.
     */
    String startTime = "", endTime = "";


    /**
     * Looks up the VIN and stores the first order's OrderID, BL_Number and VIN in preferences. A
     * non-Success message or a parse error leaves OrderID and BL_Number empty and VIN "0". The
     * progress dialog is shown before the request and dismissed first in both callbacks.
     */
    private void apiCallForSignature(String vin) {
        startProgress(ScannerActivity.this.getResources().getString(R.string.load_message));
        startTime = Util.getCurrentDateTime();

        // Double quotes are stripped from the key string before it is sent.
        RestClient.getApiServiceForPojo().GetVinData("YOUR_API_KEY".replace("\"", ""), vin, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                stopProgress();
                String responseJson = jsonElement.toString();
                Log.e("ScannerActivity", "successXXXX " + responseJson);

                try {
                    JSONObject resp = new JSONObject(responseJson);
                    String message = resp.getString("Message");
                    if (message.equalsIgnoreCase("Success")) {
                        JSONArray tempArr = resp.getJSONArray("Data");
                        // An empty Data array with a Success message leaves the previously stored
                        // values untouched.
                        if (tempArr.length() > 0) {
                            JSONObject order = tempArr.getJSONObject(0);
                            String OrderID = order.getString("OrderID");
                            String BL_Number = order.getString("BL_Number");
                            String VIN = order.getString("VIN");

                            Log.e("ScannerActivity", "OrderID " + OrderID);
                            Log.e("ScannerActivity", "BL_Number " + BL_Number);
                            Log.e("ScannerActivity", "VIN " + VIN);

                            // This text in the VIN field marks that no open order exists. It is
                            // stored as "0", the same marker the error paths use.
                            if (VIN.equalsIgnoreCase("Open Order doesn't Exists"))
                                Prefs.with(ScannerActivity.this).save(SharedPreferencesName.VIN, "0");
                            else
                                Prefs.with(ScannerActivity.this).save(SharedPreferencesName.VIN, VIN);

                            Prefs.with(ScannerActivity.this).save(SharedPreferencesName.OrderID, OrderID);
                            Prefs.with(ScannerActivity.this).save(SharedPreferencesName.BL_Number, BL_Number);
                        }

                    } else {
                        Prefs.with(ScannerActivity.this).save(SharedPreferencesName.OrderID, "");
                        Prefs.with(ScannerActivity.this).save(SharedPreferencesName.BL_Number, "");
                        Prefs.with(ScannerActivity.this).save(SharedPreferencesName.VIN, "0");
                    }

                } catch (Exception ee) {
                    Prefs.with(ScannerActivity.this).save(SharedPreferencesName.OrderID, "");
                    Prefs.with(ScannerActivity.this).save(SharedPreferencesName.BL_Number, "");
                    Prefs.with(ScannerActivity.this).save(SharedPreferencesName.VIN, "0");
                }



                // Timing and the full response are logged only in builds where isToStartApiLogger
                // is set.
                if (BuildConfig.isToStartApiLogger) {
                    endTime = Util.getCurrentDateTime();
                    String speedValue = Util.getRealSpeedString(ScannerActivity.this);
                    ScannerActivity.this.callApiLogger(speedValue, "GET", "GetVinData startTime>>" + startTime + ", endTime>>" + endTime
                            , response.getUrl() + " (POST VALUES) " + responseJson, responseJson);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("ScannerActivity", "successXXXX error " + error.getMessage());
                stopProgress();
                // The network-failure path leaves the stored VIN as it was and moves straight to
                // FrontBumper, while the success path stays on this screen.
                Prefs.with(ScannerActivity.this).save(SharedPreferencesName.OrderID, "");
                Prefs.with(ScannerActivity.this).save(SharedPreferencesName.BL_Number, "");
                Util.moveToNextWithOutFinish(ScannerActivity.this, FrontBumper.class);

                if (BuildConfig.isToStartApiLogger) {
                    endTime = Util.getCurrentDateTime();
                    String speedValue = Util.getRealSpeedString(ScannerActivity.this);
                    ScannerActivity.this.callApiLogger(speedValue, "GET", "GetVinData startTime>>" + startTime + ", endTime>>" + endTime
                            , error.getUrl() + " (POST VALUES) " + error.getMessage(), error.getMessage());
                }
            }
        });
    }

    ProgressDialog progressDialog;

    /**
     * Keeps the dialog in progressDialog for stopProgress. Any exception while creating or showing
     * it is ignored, so the request still goes ahead.
     */
    protected void startProgress(String msg) {
        try {
            progressDialog = new ProgressDialog(ScannerActivity.this);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Simple Progress Dialog
     */
    protected void stopProgress() {
        // Does nothing when startProgress never ran or the dialog is already closed.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * @param speedValue        : String
     * @param methodType        : String
     * @param moduleInterface     ;  String
     * @param requestSent  :  String
     * @param responseReceived : String
     */
    private void callApiLogger(String speedValue, String methodType, String moduleInterface, String requestSent, String responseReceived) {
        // Builds one log record and sends it as JSON through UploadResponse. module_interface is a
        // fixed label, so the timing text passed as moduleInterface is stored under event_action.
        // An empty driver name gives "CHECKIN-".
        HashMap map = new HashMap();
        map.put("project_name", getResources().getString(R.string.app_name2) + ", " + Util.getDevice() + ", " + speedValue);
        map.put("module_interface", "GetVinData ScannerActivity");
        map.put("method_type", methodType);            //API Call  method_type = POST/GET
        map.put("request_sent", requestSent);  //API Call
        map.put("responce_received", responseReceived);   //Response of API
        map.put("assignment", "CHECKIN-" + Prefs.with(getApplicationContext()).getString(SharedPreferencesName.DRIVERNAME, ""));
        map.put("event_action", moduleInterface);   // Start date time and end

        String json = new Gson().toJson(map, HashMap.class);
        new UploadResponse().execute(json);
    }

    /**
     * Shows a message with an OK button; istoKillActivity decides whether OK also finishes the
     * activity. The dialog stays cancelable, so the back button dismisses it without finishing.
     */
    public void throwError(String strMessage, final boolean istoKillActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name_app));
        builder.setMessage(strMessage);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (istoKillActivity) {
                            finish();
                        }
                    }
                });
        builder.show();
    }
}
