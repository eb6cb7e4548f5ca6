/*
 * Retrofit 1 interface for a GET VIN lookup whose raw JSON reply arrives through a Callback.
 */
package com.torlarix.retrofit;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ApiService {

    @GET("/ScanAPI/api/GetVinData")
    void GetVinData(@Query("Token")String Token,@Query("VIN")String VIN,Callback<JsonElement> callback);

}
