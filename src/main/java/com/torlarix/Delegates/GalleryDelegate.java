/*
 * BaseDelegate callbacks for image and data upload results, checkbox status changes, uploaded
 * image paths and camera clicks.
 */
package com.torlarix.Delegates;

import java.net.URI;

public interface GalleryDelegate extends BaseDelegate {
    void onImageUploadSucess(URI uri);

    void onImageUploadfailure();

    void onDataUplodSucess();

    void onDataUplodFailure();

    void onCheckBoxStatusChanged(int Status, boolean isChecked);

    void onImageUploaded(String filePath);

    void onCameraClick(String filePath);
}
