package app.ui.banner;

/**
 * Pauses and resumes the auto-scroll of a banner pager.
 */
public interface BannerCallback {
    void pauseAutoScroll();

    void resumeAutoScroll();
}
