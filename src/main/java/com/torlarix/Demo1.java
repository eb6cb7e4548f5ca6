/*
 * Demo screen that wires a button to DemoViewModel.call(), which calls back this activity's
 * onPasswordChange to log a message.
 */
package com.torlarix;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Demo1 extends AppCompatActivity implements DemoDelegate {
    private static final String TAG = "Demo1";
    DemoViewModel viewModel;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo1);
        // The activity passes itself both as the Activity and as the DemoDelegate that the view
        // model calls back.
        viewModel = new DemoViewModel(this, this);
        button = findViewById(R.id.button2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.call();
            }
        });
    }

    @Override
    public void onPasswordChange() {
        Log.e(TAG, "onPasswordChange");
    }

    @Override
    public void onError(String error) {

    }
}
