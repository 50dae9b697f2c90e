/*
 * Runs the main screen off-device and saves a picture of it: the activity is built and taken to
 * the resumed, visible state, its decor view is drawn into a bitmap, and the bitmap is written as
 * a PNG. The qualifiers fix the screen at 360 by 640 dp at xhdpi, that is 720 by 1280 pixels.
 */
package br.com.gartevia.magiclifecounter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import br.com.gartevia.magiclifecounter.views.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start. Android hosts the app; here Robolectric plays the host: it creates the manifest's
 * Application (MlcApp) and starts the launcher activity, MainActivity, as a device would. The
 * screen is then drawn to target/screens/main.png. A failure to start fails the run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public final class Launcher {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screens/main.png");
        // Creates target/screens when absent; a folder that cannot be made shows up as an
        // exception when the stream opens.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The main screen is in " + file.getAbsolutePath());
    }
}
