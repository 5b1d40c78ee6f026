/*
 * Declares refresh and page-selection hooks that every DownloadViewModel subclass implements.
 */
package d.a.a.a.download;

public interface StateCallback {
    void onRefresh();
    void onPageSelected(int position);
}
