/*
 * BaseDelegate callbacks for a failure, a received list of record strings and one selected record.
 */
package com.torlarix.Delegates;

import java.util.ArrayList;

public interface RecordFragmentDelegate extends BaseDelegate {
    void onFailure();

    void onRecordReceived(ArrayList<String> recordArrayList);

    void onRecordSelected(String vindata);
}
