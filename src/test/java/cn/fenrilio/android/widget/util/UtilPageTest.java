package cn.fenrilio.android.widget.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilPageTest {

    @Test
    public void nextFollowsTheLastLoadedPageAndAFailedPageIsAskedAgain() {
        UtilPage page = new UtilPage();
        assertEquals(1, page.getFirstPage());
        page.skipSuccess();
        assertEquals(2, page.getNextPage());
        assertEquals(2, page.getCurrentPage());
        // Page 2 fails: the next pull asks for it again.
        assertEquals(2, page.getNextPage());
        page.skipSuccess();

        // A refresh that fails leaves the list as it was, so the next pull goes on after page 2.
        assertEquals(1, page.getFirstPage());
        assertEquals(3, page.getNextPage());

        // A refresh that succeeds starts the list over.
        assertEquals(1, page.getFirstPage());
        assertEquals(1, page.getCurrentPage());
        page.skipSuccess();
        assertEquals(2, page.getNextPage());
    }
}
