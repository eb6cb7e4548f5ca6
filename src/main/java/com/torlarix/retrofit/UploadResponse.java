/*
 * Posts one JSON log message to a logging endpoint on a background thread, with HTTP basic
 * authentication. The endpoint comes from the checkin.logger system property, with a built-in
 * default. Before sending, the body has one kind of line-break or control text stripped. The reply
 * is read in full but only written to the log in onPostExecute, so callers get nothing back.
 */
package com.torlarix.retrofit;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UploadResponse extends AsyncTask<String,Void,String> {

    private String _url;

    @Override
    protected String doInBackground(String... params) {

        HttpURLConnection urlConnection = null;
        try{
            _url = System.getProperty("checkin.logger", "http://203.0.113.10/~logger/Api-Manager/LogApi");
            URL url = new URL(_url);
            urlConnection = (HttpURLConnection) url.openConnection();
            // The Authorization header has to be in place before getOutputStream opens the
            // request, so it is added right after the connection is created.
            processBasicAuth("YOUR_USERNAME", "YOUR_PASSWORD",urlConnection);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setDoOutput(true);

            DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());

            // The checks form an else-if chain, so at most one of the four patterns is removed per
            // call.
            if(params[0].contains("\\n")){
                params[0] = params[0].replaceAll("\\n", "");
            } else if(params[0].contains("\\r")){
                params[0] = params[0].replaceAll("\\r", "");
            } else if (params[0].contains("\\x00")){
                params[0] = params[0].replaceAll("\\x00", "");
            } else if (params[0].contains("\\x1a")){
                params[0] = params[0].replaceAll("\\x1a", "");
            }

            os.write(params[0].getBytes("UTF-8"));

            os.flush();
            os.close();

            InputStream in = urlConnection.getInputStream();
            InputStreamReader isw = new InputStreamReader(in);

            String data="";

            // The reply is read one char at a time and appended to a String, and each step is
            // logged at debug level.
            int data1 = isw.read();
            while (data1 != -1) {
                char current = (char) data1;
                data1 = isw.read();

                data += current;
                Log.d("data","  data" +data);

            }
            isw.close();

            return data;
        }catch(Exception e){
            Log.d("Exception >> ", " "+e.toString());
        }finally{
            if (urlConnection != null) urlConnection.disconnect();
        }
        return null;
    }

    /**
     * Sets the header to Basic plus the Base64 of username:password without line wrapping; nothing
     * is set if either value is null.
     */
    private void processBasicAuth(String username, String password, HttpURLConnection urlConnection){
        if ((username != null) && (password != null)) {
            try {
                String base64EncodedCredentials = Base64.encodeToString((username + ":" + password).getBytes("UTF-8"), Base64.NO_WRAP);
                Log.d("base 64", " Basic credentials set");
                urlConnection.setRequestProperty ("Authorization", "Basic " + base64EncodedCredentials);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.e("Api Result",""+result);
    }

}
