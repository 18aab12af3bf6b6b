/*
 * Starts the main screen against a fresh copy of the test database and checks what each grid
 * shows, signed in and signed out, by the colour at each tile's centre. The tap test clicks a tile
 * in each grid, inspects the intent the click starts, and runs that intent's activity to check the
 * full-size image. useDatabase must run before start, because the grids read their data while the
 * activity is being set up.
 */
package com.rentenix.project.My4kWallpaper.activities;

import static com.rentenix.project.My4kWallpaper.TestSupport.BLUE;
import static com.rentenix.project.My4kWallpaper.TestSupport.BROWN;
import static com.rentenix.project.My4kWallpaper.TestSupport.ORANGE;
import static com.rentenix.project.My4kWallpaper.TestSupport.PINK;
import static com.rentenix.project.My4kWallpaper.TestSupport.PURPLE;
import static com.rentenix.project.My4kWallpaper.TestSupport.RED;
import static com.rentenix.project.My4kWallpaper.TestSupport.assertColours;
import static com.rentenix.project.My4kWallpaper.TestSupport.useDatabase;
import static com.rentenix.project.My4kWallpaper.TestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.rentenix.project.My4kWallpaper.R;
import com.rentenix.project.My4kWallpaper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The main screen's three grids, and a tap that opens the tapped wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private Activity start() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until every image in the window has a drawable, so the colour checks below see
        // loaded pictures.
        TestSupport.waitForImages(activity.getWindow().getDecorView());
        return activity;
    }

    private static List<ImageView> tiles(Activity activity, int gridId) {
        // Returns the ImageViews in layout order, so index 0 is the grid's first tile.
        return views(activity.findViewById(gridId), ImageView.class);
    }

    @Test
    public void showsHomePopularAndTheUsersFavourites() throws Exception {
        useDatabase("user1");
        Activity activity = start();
        assertColours(tiles(activity, R.id.recycler_home), RED, PURPLE);
        assertColours(tiles(activity, R.id.recycler_populer), PINK, ORANGE);
        assertColours(tiles(activity, R.id.recycler_favourite), BROWN, BLUE);

        useDatabase(null);
        // A new activity is needed because onCreate chooses the favourites path once, from whoever
        // is signed in at that moment.
        activity = start();
        assertColours(tiles(activity, R.id.recycler_home), RED, PURPLE);
        assertEquals(0, tiles(activity, R.id.recycler_favourite).size());
    }

    @Test
    public void aTapOpensTheTappedWallpaper() throws Exception {
        useDatabase("user1");
        Activity activity = start();
        Object[][] taps = {
                {R.id.recycler_home, HomeviewActivity.class, PURPLE},
                {R.id.recycler_populer, PopulerviewActvity.class, ORANGE},
                {R.id.recycler_favourite, FavouritesViewActivity.class, BLUE}};
        for (Object[] tap : taps) {
            // Index 1 is the second tile, so the intent must carry pos 1 together with the whole
            // two-item list.
            tiles(activity, (Integer) tap[0]).get(1).performClick();
            // Takes the started intent off the queue, so the next pass of the loop sees only its
            // own tap.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) tap[1]).getName(), intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("pos", -1));
            assertEquals(2, ((List<?>) intent.getSerializableExtra("ravi")).size());

            @SuppressWarnings("unchecked")
            Activity view = Robolectric.buildActivity((Class<? extends Activity>) tap[1], intent).setup().get();
            TestSupport.waitForImages(view.getWindow().getDecorView());
            assertColours(views(view.findViewById(R.id.img_view), ImageView.class), (Integer) tap[2]);
        }
    }
}
