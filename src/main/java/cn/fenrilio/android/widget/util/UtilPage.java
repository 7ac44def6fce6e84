package cn.fenrilio.android.widget.util;

/**
 * Paging of a list: getFirstPage/getNextPage give the page to ask for, getCurrentPage is the page
 * asked for last, and skipSuccess records it as loaded once its rows have arrived. A page that
 * fails to load is asked for again by the next getNextPage.
 */
public class UtilPage {

    private static final int FIRST_PAGE = 1;

    private int loadedPage = 0;
    private int currentPage = FIRST_PAGE;

    public int getFirstPage() {
        currentPage = FIRST_PAGE;
        return currentPage;
    }

    public int getNextPage() {
        currentPage = loadedPage + 1;
        return currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void skipSuccess() {
        loadedPage = currentPage;
    }
}
