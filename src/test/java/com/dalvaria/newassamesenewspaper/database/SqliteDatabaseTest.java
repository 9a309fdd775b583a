/*
 * Runs SqliteDatabase against its seeded data on Robolectric, and each test expects to start from
 * the seed. It pins which rows each list query returns, how favourites and new flags change them
 * by id or slug, that saved news reads back in insertion order, and that an upgrade reseeds the
 * papers and drops favourites, flags and news.
 */
package com.dalvaria.newassamesenewspaper.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvaria.newassamesenewspaper.models.News;
import com.dalvaria.newassamesenewspaper.models.NewsPaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {

    private final SqliteDatabase db = new SqliteDatabase(RuntimeEnvironment.getApplication());

    /**
     * Each paper becomes "name url status is_new"; an empty flag leaves a trailing space, as in
     * the seed rows.
     */
    private static List<String> names(List<NewsPaper> papers) {
        List<String> names = new ArrayList<>();
        for (NewsPaper paper : papers) {
            names.add(paper.getName() + " " + paper.getUrl() + " " + paper.getStatus() + " " + paper.getIs_new());
        }
        return names;
    }

    @Test
    public void newspapersAreTheRowsWithAUrlInTableOrder() {
        assertEquals(List.of("Pratidin Time http://pratidintime.com/ N ",
                "Assam Tribune http://www.assamtribune.com/ N "), names(db.getNewsPapers()));
        // The first newspaper is row 9, so the list follows table order rather than name order.
        assertEquals(9, db.getNewsPapers().get(0).getId());
    }

    @Test
    public void ePapersAreTheRowsWithAnEPaperUrlShownAsTheirUrl() {
        List<NewsPaper> ePapers = db.getEPapers();
        assertEquals(10, ePapers.size());
        assertEquals("Asomiya Pratidin http://asomiyapratidin.in/ N ", names(ePapers).get(0));
        assertEquals("North East Times http://net.glpublications.in/ N ", names(ePapers).get(9));
        for (NewsPaper paper : ePapers) {
            // For e-papers the url field carries the e-paper address, so both getters must agree.
            assertEquals(paper.getEpaperurl(), paper.getUrl());
        }
    }

    @Test
    public void favouritesAreAddedAndRemovedById() {
        db.addFavourite(9);
        db.addFavourite(1); // a favourite without a url is not listed
        // An unknown id is ignored rather than failing.
        db.addFavourite(99); // no such row
        assertEquals(List.of("Pratidin Time http://pratidintime.com/ F "), names(db.getNewsPapersFavourites()));
        // The favourite status shows up in the e-paper list too.
        assertEquals("F", db.getEPapers().get(0).getStatus());

        db.removeFavourite(9);
        db.removeFavourite(99);
        assertTrue(db.getNewsPapersFavourites().isEmpty());
        assertEquals("Pratidin Time http://pratidintime.com/  ", names(db.getNewsPapers()).get(0));
        // Favourite changes only rewrite the status: the two newspapers and the ten e-papers are
        // all still listed.
        assertEquals(12, db.getNewsPapers().size() + db.getEPapers().size());
    }

    @Test
    public void newFlagsAreSetAndRemovedBySlug() {
        db.setNewFlag("unknown");
        // An unmatched slug changes nothing; ten empty flags joined with commas give nine commas.
        assertEquals(",,,,,,,,,", flags());

        db.setNewFlag(""); // the seed's slug; North East Times, the last, has none
        assertEquals("Y,Y,Y,Y,Y,Y,Y,Y,Y,", flags());

        db.setRemoveNewFlag("");
        // Removal writes N instead of clearing the flag, and the tenth e-paper is still untouched.
        assertEquals("N,N,N,N,N,N,N,N,N,", flags());
    }

    private String flags() {
        List<String> flags = new ArrayList<>();
        for (NewsPaper paper : db.getEPapers()) {
            flags.add(paper.getIs_new());
        }
        return String.join(",", flags);
    }

    @Test
    public void savedNewsIsReadBackInOrder() {
        db.addNews(new News(0, "Flood in Guwahati", "http://example.com/1", "N"));
        db.addNews(new News(0, "Bihu begins", "http://example.com/2", "S"));
        // Both rows come back in insertion order, each with its status kept as given.
        List<News> news = db.getNews();
        assertEquals(2, news.size());
        assertEquals("Flood in Guwahati http://example.com/1 N",
                news.get(0).getTitle() + " " + news.get(0).getUrl() + " " + news.get(0).getStatus());
        assertEquals("Bihu begins http://example.com/2 S",
                news.get(1).getTitle() + " " + news.get(1).getUrl() + " " + news.get(1).getStatus());
    }

    @Test
    public void upgradeReseedsThePapersAndDropsSavedState() {
        db.addFavourite(11);
        db.setNewFlag("");
        db.addNews(new News(0, "Flood in Guwahati", "http://example.com/1", "N"));

        // Called directly with the open database to simulate a version bump from 2 to 3.
        db.onUpgrade(db.getWritableDatabase(), 2, 3);

        assertEquals(List.of("Pratidin Time http://pratidintime.com/ N ",
                "Assam Tribune http://www.assamtribune.com/ N "), names(db.getNewsPapers()));
        assertEquals(10, db.getEPapers().size());
        // Favourites and saved news do not survive the upgrade, while the paper lists match a
        // fresh seed.
        assertTrue(db.getNewsPapersFavourites().isEmpty());
        assertTrue(db.getNews().isEmpty());
    }
}
