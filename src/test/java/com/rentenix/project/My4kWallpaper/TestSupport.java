package com.rentenix.project.My4kWallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: a fresh test database and its user, waiting for Glide's images, and what
 * the screens show.
 */
public final class TestSupport {
    /** The colours of the images under stubs/images that the test database names. */
    public static final int RED = 0xE53935, GREEN = 0x43A047, BLUE = 0x1E88E5, ORANGE = 0xFB8C00,
            PURPLE = 0x8E24AA, PINK = 0xD81B60, BROWN = 0x6D4C41;

    /** Points the database stand-in at a fresh copy of the test database and signs uid in (null: nobody). */
    public static void useDatabase(String uid) throws IOException {
        // A fresh copy each call, so what one test writes never reaches the next; it is deleted at
        // exit.
        Path copy = Files.createTempFile("database", ".json");
        Files.copy(Paths.get("src/test/resources/database.json"), copy, StandardCopyOption.REPLACE_EXISTING);
        copy.toFile().deleteOnExit();
        System.setProperty("firebase.database", copy.toString());
        // FirebaseAuth reads this on every getCurrentUser call, so the change applies at once.
        if (uid == null) System.clearProperty("firebase.uid"); else System.setProperty("firebase.uid", uid);
    }

    /** Idles the main looper until there are images below root and all have loaded: ten seconds at most. */
    public static void waitForImages(View root) throws InterruptedException {
        // 200 rounds of 25 ms sleep plus 25 ms of looper time make the ten seconds. The sleep lets
        // Glide decode off the main thread; the idle runs what it posts back.
        for (int i = 0; i < 200 && !loaded(views(root, ImageView.class)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    private static boolean loaded(List<ImageView> images) {
        for (ImageView image : images) {
            if (image.getDrawable() == null) return false;
        }
        // No images yet counts as not loaded, so the wait goes on until tiles appear.
        return !images.isEmpty();
    }

    /** The views of the type below root, root included, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> views = new ArrayList<>();
        if (type.isInstance(root)) views.add(type.cast(root));
        // Depth first, parent before children, so the order follows child index.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return views;
    }

    /** Asserts that the views show these colours in their middle, each channel within 8 (Glide decodes to RGB 565). */
    public static void assertColours(List<? extends View> views, int... expected) {
        assertEquals(expected.length, views.size());
        for (int i = 0; i < expected.length; i++) {
            View view = views.get(i);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The middle pixel, for example (50, 50) in a 100 by 100 view.
            int shown = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
            // Shifts 0, 8 and 16 compare blue, green and red; alpha is not compared. RGB 565 keeps
            // only 5 or 6 bits per channel, hence the tolerance of 8.
            for (int shift = 0; shift < 24; shift += 8) {
                int difference = ((expected[i] >> shift) & 0xFF) - ((shown >> shift) & 0xFF);
                if (Math.abs(difference) > 8) {
                    throw new AssertionError(String.format("view %d shows #%06X, not #%06X", i, shown & 0xFFFFFF, expected[i]));
                }
            }
        }
    }

    /** The data at path, read once through the database stand-in. */
    public static DataSnapshot read(String path) {
        // An array, so the listener can hand back its snapshot.
        final DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The snapshot is posted to the main looper, so without this idle read[0] stays null.
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }
}
