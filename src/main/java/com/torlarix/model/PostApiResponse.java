package com.torlarix.model;

/**
 * Answer of InsertVehDetail; resp "200" means the record was stored.
 */
public class PostApiResponse {

    private String resp;

    public String getResp() {
        return resp;
    }
}
