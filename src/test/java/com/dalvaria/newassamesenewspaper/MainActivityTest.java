/*
 * Checks the seeded start screen: the adapter holds two newspapers, both rows are laid out, and
 * each shows its logo drawable with the new badge hidden.
 */
package com.dalvaria.newassamesenewspaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheTwoNewspapersWithLogosAndNoBadge() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        assertEquals(2, list.getAdapter().getItemCount());
        // Equal child and item counts mean both rows fit and were bound, so getChildAt below
        // reaches each one.
        assertEquals(2, list.getChildCount());
        int[] logos = {R.drawable.paper9, R.drawable.paper11}; // Pratidin Time, Assam Tribune
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            ImageView logo = row.findViewById(R.id.imgNewsPaper);
            assertEquals(logos[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
            // The seeded rows carry no Y flag, so the badge must be GONE rather than merely
            // invisible.
            assertEquals(View.GONE, row.findViewById(R.id.imgIsNew).getVisibility());
        }
    }
}
