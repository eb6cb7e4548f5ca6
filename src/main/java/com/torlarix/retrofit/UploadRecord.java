/*
 * Sends one record as a JSON POST on a background thread and reports the outcome to a
 * ResponseHandler. execute takes the URL as its first argument and the JSON body as its second.
 * The reply is parsed as a PostApiResponse. A resp value of 200 calls onResponse with the record's
 * autoId, while any other value, or a failed request, calls onError. When the BuildConfig logger
 * flag is on, the timing and the exchange are then forwarded to the logging endpoint through
 * UploadResponse.
 */
package com.torlarix.retrofit;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.torlarix.BuildConfig;
import com.torlarix.Delegates.ResponseHandler;
import com.torlarix.model.PostApiResponse;
import com.torlarix.model.ScanDetail;
import com.torlarix.utils.Util;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class UploadRecord extends AsyncTask<String, Void, String> {
    private String _url;
    private static final String TAG = "UploadRecord";
    /**
     * Set in onPreExecute and onPostExecute on the main thread, so together they bracket the whole
     * task in the logger message.
     */
    String startTime = "", endTime = "";
    String param;
    private String autoId;
    ResponseHandler handler;

    public UploadRecord(ResponseHandler handler, String autoId) {
        this.handler = handler;
        this.autoId = autoId;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection urlConnection = null;
        try {
            // _url and param are kept only so onPostExecute can put them in the log output.
            _url = params[0];
            URL url = new URL(params[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setDoOutput(true);
            DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
            param = params[1];
            os.write(params[1].getBytes("UTF-8"));
            os.flush();
            os.close();
            // getInputStream throws an IOException for HTTP error statuses, so those also end as a
            // null result and reach onError.
            InputStream in = urlConnection.getInputStream();
            InputStreamReader isw = new InputStreamReader(in);
            String data = "";
            // The reply is read one char at a time with the platform default charset and appended
            // to a String.
            int data1 = isw.read();
            while (data1 != -1) {
                char current = (char) data1;
                data1 = isw.read();
                data = data + current;
            }
            isw.close();
            return data;

        } catch (MalformedURLException e) {
            Log.e("Exception", "" + e.getMessage());
        } catch (IOException e) {
            Log.e("Exception", "" + e.getMessage());
        } finally {
            // The connection is released on success and on failure alike.
            if (urlConnection != null) urlConnection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        startTime = Util.getCurrentDateTime();

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.e(TAG, "onPostExecute " + result);
        // A null result is an HTTP error or a network failure.
        if (result == null) {
            handler.onError();
        } else {
            // Integer.parseInt needs resp to be an integer string; the check is numeric, so "200"
            // counts as success.
            int resp = Integer.parseInt(new Gson().fromJson(result.toString(), PostApiResponse.class).getResp());
            if (resp == 200) {

                handler.onResponse(autoId);
            } else {
                handler.onError();
            }
        }
        Log.e(TAG, "VALUESA " + param);
        endTime = Util.getCurrentDateTime();
        if (BuildConfig.isToStartApiLogger)
            callApiLogger("POST", TAG + " Upload JSON DATA " + ",startTime>>" + startTime + ", endTime>>" + endTime, _url + " (POST VALUES) " + result, "" + result);

    }


    /**
     * Sends the event as a JSON map through a new UploadResponse task, but only when the
     * ScanDetail singleton holds a VIN; otherwise nothing is logged.
     */
    private  void callApiLogger(String method, String action, String request, String response) {

        if (ScanDetail.getInstance().getVinDetail() != null && ScanDetail.getInstance().getVinDetail().getVin() != null) {
            final HashMap<String, String> map = new HashMap<>();
            map.put("project_name", "Vinlocity Checkin");
            map.put("module_interface", "UploadRecord Upload JSON DATA");
            map.put("event_action", action);
            map.put("method_type", method);
            map.put("request_sent", request);
            map.put("responce_received", response);
            new UploadResponse().execute(new Gson().toJson(map, HashMap.class));
        }
    }

}
