/*
 * Finds the launcher activity by asking the package manager for MAIN/LAUNCHER matches in this
 * package, then builds that activity through Robolectric. It walks the window's view tree to
 * gather visible texts and prints them. It then draws the decor view into a bitmap, writes it as
 * PNG and expects the login texts. Native graphics mode is set for the class so that drawing
 * produces real pixels.
 */
package com.torlarix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the manifest's launcher activity as the host does, prints
 * the texts it shows and saves a screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherShowsLogin() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; with no launcher entry the list is empty and this throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // asSubclass turns the manifest's class name into an Activity type and fails at once if
        // the class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

        // The decor view is the window root, so anything the window adds around the content layout
        // is included in both the texts and the screenshot.
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Started " + info.activityInfo.name + ", showing: " + texts);

        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // The path is relative to the working directory; mkdirs' result is ignored because the
        // folder may already exist.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());

        // The collected list is the failure message, so a failed run shows what the screen did
        // display.
        assertTrue(texts.toString(), texts.contains("Username") && texts.contains("Password") && texts.contains("Login"));
    }

    /** The text, or else the hint, of every shown TextView (EditTexts and Buttons included). */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty text falls back to the hint; String.valueOf turns a missing hint into the
            // string "null".
            texts.add(textView.getText().length() > 0 ? textView.getText().toString() : String.valueOf(textView.getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
