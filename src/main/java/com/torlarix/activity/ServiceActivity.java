/*
 * Shows services for a VIN in a ListView, filled by ServiceViewModel through the ServiceDelgate
 * callbacks this activity implements. The VIN comes from the "vin" intent extra and is shown in
 * the header. onDataLoad replaces the adapter's data, onChangeListener keeps the list of checked
 * status ids, and onUploadData reports completion and closes the screen. Connectivity is checked
 * on every resume and on each upload tap.
 */
package com.torlarix.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torlarix.Delegates.ServiceDelgate;
import com.torlarix.R;
import com.torlarix.adapter.ServiceAdapter;
import com.torlarix.model.ServiceData;
import com.torlarix.utils.Util;
import com.torlarix.viewmodel.ServiceViewModel;

import java.util.ArrayList;

public class ServiceActivity extends BaseActivity implements ServiceDelgate {

    private String vin;
    private ImageView back_icon, img_upload;
    private TextView vin_value;


    ListView list_service;
    ServiceViewModel viewModel;
    private ServiceAdapter adapter;
    /**
     * 1-based ids of the checked rows, kept in the order they were checked.
     */
    ArrayList<Integer> statusIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        vin = getIntent().getStringExtra("vin");
        img_upload = findViewById(R.id.img_upload);
        back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(backListener);
        vin_value = findViewById(R.id.vin_value);

        img_upload.setOnClickListener(uploadListener);
        list_service = findViewById(R.id.list_service);

        viewModel= new ServiceViewModel(this,this);

        statusIds=new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vin != null)
            vin_value.setText(vin);
        list_service.setDivider(null);
        list_service.setDividerHeight(0);
        // A fresh adapter is set on every resume, so rows shown earlier are gone until onDataLoad
        // delivers data again.
        adapter =new ServiceAdapter(this,this);
        list_service.setAdapter(adapter);
        if (!Util.checkInternetConnection(ServiceActivity.this)) {
            throwError("Internet is not available on device", false);
        }
    }

    @Override
    protected void configureToolbar() {

    }

    View.OnClickListener uploadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only warns when offline; the dialog does not close the screen.
            if (!Util.checkInternetConnection(ServiceActivity.this)) {
                throwError("Internet is not available on device", false);
            }
        }
    };

    @Override
    public void onDataLoad(ArrayList<ServiceData> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeListener(int index, boolean check) {
        if(check)
        {
            // Row index 0 becomes id 1. Checking the same row twice adds its id twice.
            statusIds.add(new Integer(index+1));
        }
        else{
            // Boxing selects remove(Object), which drops the first matching id rather than the
            // element at that position; unchecking row 2 removes id 3.
            statusIds.remove(new Integer(index+1));
        }
        Log.e("statusId",""+statusIds);
    }

    @Override
    public void onUploadData() {
        // Passing true makes OK finish the activity.
        throwError("Data has Upload to Server",true);

    }
}
