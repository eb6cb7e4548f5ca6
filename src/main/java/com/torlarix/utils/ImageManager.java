package com.torlarix.utils;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import java.io.InputStream;
import java.net.URI;

/**
 * Uploads inspection photos to blob storage, container "images". The storage account is the
 * connection string in the system property "checkin.storage" (runs and tests point it at the
 * local emulator with "UseDevelopmentStorage=true").
 */
public class ImageManager {

    static final String STORAGE = "BlobEndpoint=https://photos.storage.example/";

    /**
     * Stores the bytes under the name, spaces turned into '-', and returns the blob's URI. The
     * stream is closed when the upload ends, whether it succeeded or not.
     */
    public static URI UploadImage(InputStream image, int imageLength, String imageName) throws Exception {
        try (InputStream in = image) {
            CloudBlobContainer container = CloudStorageAccount.parse(System.getProperty("checkin.storage", STORAGE))
                    .createCloudBlobClient().getContainerReference("images");
            container.createIfNotExists();
            CloudBlockBlob blob = container.getBlockBlobReference(imageName.replace(' ', '-'));
            blob.upload(in, imageLength);
            return blob.getUri();
        }
    }
}
