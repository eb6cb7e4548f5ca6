/*
 * Builds its screen in code, a Done button above the image, and hands the received path back
 * unchanged, so the caller gets back the same file it passed in.
 */
package com.torlarix.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the photo named by the "selectedImagePath" extra; Done returns it as the "imagePath"
 * extra with RESULT_OK.
 */
public class PhotoEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("selectedImagePath");

        ImageView imageView = new ImageView(this);
        Glide.with(this).load(path).into(imageView);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            // The caller reads "imagePath" from this result; InspectionTest's takePhoto feeds it
            // back to the inspection screen.
            setResult(RESULT_OK, new Intent().putExtra("imagePath", path));
            finish();
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        // Height 0 with weight 1 lets the image take all the height left below the button.
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
