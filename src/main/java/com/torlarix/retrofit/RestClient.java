/*
 * Builds Retrofit 1 ApiService instances for two base URLs. The VIN factory reads its base URL
 * from the checkin.vinService system property and falls back to a default. It also uses an OkHttp
 * client with 30-second timeouts, logs full requests and responses, and passes each RetrofitError
 * on as the error. The second factory uses the default client against a fixed maps API base URL.
 */
package com.torlarix.retrofit;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;

public class RestClient {



    public static ApiService getApiServiceForPojo() {
        RestAdapter.Builder builder = new RestAdapter.Builder();

        // The RetrofitError is returned as is, so it is neither wrapped nor mapped to another
        // exception type.
        builder.setErrorHandler(new ErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                return cause;
            }
        });

        RestAdapter restAdapter = builder
                .setEndpoint(System.getProperty("checkin.vinService", "http://www.vinservice.example"))
                .setClient(getOkHttpClient())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();

        return restAdapter.create(ApiService.class);
    }

    public static ApiService getMyApiService() {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
                "https://maps.googleapis.com/maps/api/")
                .build();
        return restAdapter.create(ApiService.class);
    }

    private static OkClient getOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // 30 * 1000 ms gives 30 seconds for each of the connect, write and read timeouts.
        client.setConnectTimeout(30 * 1000, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(30 * 1000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(30 * 1000, TimeUnit.MILLISECONDS);
        return new OkClient(client);
    }
}
