/*
 * BaseDelegate callbacks for a loaded ServiceData list, an upload, and a checked-state change at a
 * list position.
 */
package com.torlarix.Delegates;

import com.torlarix.model.ServiceData;

import java.util.ArrayList;

public interface ServiceDelgate extends BaseDelegate {
    void onDataLoad(ArrayList<ServiceData> serviceData);

    void onUploadData();

    void onChangeListener(int position, boolean isChecked);
}
