/*
 * Renders one screen of the app on the JVM and writes it out as an image. A system property
 * chooses the activity, which is then run through create, start and resume. The main looper runs
 * until every image is drawn, then the whole window is painted into a bitmap and saved as a PNG,
 * and the file's location is printed.
 */
package com.rentenix.project.My4kWallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rentenix.project.My4kWallpaper.activities.MainActivity;
import com.rentenix.project.My4kWallpaper.activities.WallpapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: the host's part under Robolectric. It starts MainActivity, or
 * WallpapersActivity for the category that -Dcategory names, waits for the images, and saves the
 * screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String category = System.getProperty("category");
        Activity activity = category == null
                ? Robolectric.buildActivity(MainActivity.class).setup().get()
                : Robolectric.buildActivity(WallpapersActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        WallpapersActivity.class).putExtra("category", category)).setup().get();
        // The decor view is the whole window, so the picture takes in every view of the activity.
        View screen = activity.getWindow().getDecorView();
        TestSupport.waitForImages(screen);
        // Lets the tiles' drop-in animation end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The bitmap is ARGB_8888 at the window's own size. PNG is lossless, so the quality of 100
        // passed below has no effect.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        File picture = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getSimpleName()
                + (category == null ? "" : " for category " + category) + "; screen saved as " + picture.getAbsolutePath());
    }
}
