/*
 * Runs the category screen for "nature" against a fresh copy of the test database. It checks the
 * three tiles, which boxes show as favourites, and what a tick or an untick writes. Each check of
 * saved state starts the screen again, so the marks come from the database rather than from the
 * tiles that were clicked. Database contents are read back directly through TestSupport.read.
 */
package com.rentenix.project.My4kWallpaper.activities;

import static com.rentenix.project.My4kWallpaper.TestSupport.BLUE;
import static com.rentenix.project.My4kWallpaper.TestSupport.GREEN;
import static com.rentenix.project.My4kWallpaper.TestSupport.RED;
import static com.rentenix.project.My4kWallpaper.TestSupport.assertColours;
import static com.rentenix.project.My4kWallpaper.TestSupport.read;
import static com.rentenix.project.My4kWallpaper.TestSupport.useDatabase;
import static com.rentenix.project.My4kWallpaper.TestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.rentenix.project.My4kWallpaper.R;
import com.rentenix.project.My4kWallpaper.TestSupport;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category grid, its favourite marks, and saving a favourite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersActivityTest {

    private View startNature() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpapersActivity.class).putExtra("category", "nature");
        View grid = Robolectric.buildActivity(WallpapersActivity.class, intent).setup().get().findViewById(R.id.recycler_view);
        TestSupport.waitForImages(grid);
        return grid;
    }

    /**
     * Returns one entry per box in layout order, true where the box is ticked.
     */
    private static List<Boolean> marks(View grid) {
        List<Boolean> marks = new ArrayList<>();
        for (CheckBox box : views(grid, CheckBox.class)) {
            marks.add(box.isChecked());
        }
        return marks;
    }

    @Test
    public void showsTheCategoryAndMarksTheUsersFavourites() throws Exception {
        useDatabase("user1");
        View grid = startNature();
        assertColours(views(grid, ImageView.class), GREEN, BLUE, RED);
        // user1's favourites hold n2, the second tile, so only that box is ticked.
        assertEquals(Arrays.asList(false, true, false), marks(grid));

        useDatabase(null);
        // Signed out, no favourites are read, so every box starts clear.
        assertEquals(Arrays.asList(false, false, false), marks(startNature()));
    }

    @Test
    public void tickingSavesTheFavouriteAndUntickingRemovesIt() throws Exception {
        useDatabase("user1");
        // These boxes belong to the first activity, and the later starts do not replace them, so
        // the clicks below still go through its listeners.
        List<CheckBox> boxes = views(startNature(), CheckBox.class);
        boxes.get(0).performClick();
        // Tile 0 is n1, so the tick lands at favourites/user1/n1.
        DataSnapshot saved = read("favourites/user1/n1");
        assertEquals("stubs/images/green.png", saved.child("url").getValue(String.class));
        // Only url is stored: the model's other fields are marked @Exclude.
        assertEquals(1, countChildren(saved));
        assertEquals(Arrays.asList(true, true, false), marks(startNature()));

        boxes.get(1).performClick();
        // Unticking deletes the node outright rather than storing false.
        assertFalse(read("favourites/user1/n2").exists());
        assertEquals(Arrays.asList(true, false, false), marks(startNature()));
    }

    @Test
    public void signedOutTheTickGoesBackAndNothingIsSaved() throws Exception {
        useDatabase(null);
        CheckBox box = views(startNature(), CheckBox.class).get(0);
        box.performClick();
        assertFalse(box.isChecked());
        // Only user1's entry remains under favourites, and it still holds its two favourites, so
        // the signed-out tick added nothing.
        assertEquals(1, countChildren(read("favourites")));
        assertEquals(2, countChildren(read("favourites/user1")));
    }

    private static int countChildren(DataSnapshot snapshot) {
        int count = 0;
        // A leaf has no children, so this returns 0 for it.
        for (DataSnapshot ignored : snapshot.getChildren()) count++;
        return count;
    }
}
