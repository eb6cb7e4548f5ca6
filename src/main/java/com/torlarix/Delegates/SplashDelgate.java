/*
 * BaseDelegate callback reporting an ImageModel together with its URI and a boolean status.
 */
package com.torlarix.Delegates;

import com.torlarix.model.ImageModel;

import java.net.URI;

public interface SplashDelgate extends BaseDelegate {
    void onImageUpload(ImageModel imageModel, URI uri, boolean status);
}
