/*
 * Binds each adapter's rows directly, without an activity: holders are created against a plain
 * FrameLayout parent and then bound by position, and the test reads their views back. The
 * newspaper cases pin how the image name and the is_new flag drive a row.
 */
package com.dalvaria.newassamesenewspaper.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvaria.newassamesenewspaper.R;
import com.dalvaria.newassamesenewspaper.models.News;
import com.dalvaria.newassamesenewspaper.models.NewsPaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    private static NewsPaper paper(String image, String isNew) {
        // Only the image name and the is_new flag vary between test papers; the other fields are
        // fixed filler.
        return new NewsPaper(1, "Paper", "http://paper/", "N", image, "", "", isNew);
    }

    @Test
    public void newspaperRowShowsItsLogoAndTheBadgeOnlyForY() {
        // The expected badges show that "Y" and "y" both turn it on while "N", null and "yes"
        // leave it off, so the match ignores case, tolerates null and takes the whole word.
        List<NewsPaper> papers = Arrays.asList(paper("paper3", "Y"), paper("paper4", "N"),
                paper("paper5", "y"), paper("paper6", null), paper("paper7", "yes"));
        AdapterNewsPaper adapter = new AdapterNewsPaper(papers, context);
        AdapterNewsPaper.MyViewHolder row = adapter.createViewHolder(parent, 0);

        int[] logos = {R.drawable.paper3, R.drawable.paper4, R.drawable.paper5, R.drawable.paper6, R.drawable.paper7};
        int[] badges = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE};
        for (int position = 0; position < papers.size(); position++) {
            // Reusing one holder also proves that each bind resets the badge both ways, from
            // VISIBLE to GONE and back.
            adapter.bindViewHolder(row, position); // the same row is recycled each time
            assertEquals(logos[position], shadowOf(row.imgNewsPaper.getDrawable()).getCreatedFromResId());
            assertEquals(badges[position], row.imgIsNew.getVisibility());
        }
    }

    @Test
    public void newsRowShowsTitleAndUrl() {
        AdapterNews adapter = new AdapterNews(Arrays.asList(new News(1, "Flood in Guwahati", "http://example.com/1", "N")), context);
        AdapterNews.MyViewHolder row = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);

        assertEquals("Flood in Guwahati", row.tvTitle.getText().toString());
        assertEquals("http://example.com/1", row.tvUrl.getText().toString());
    }
}
