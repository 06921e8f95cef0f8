/*
 * Callback contract reporting the index of a newly selected page.
 */
package app.listener;

public interface PageSelectListener {
    void onPageSelected(int position);
}
