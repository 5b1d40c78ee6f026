package app.ui.banner;

/**
 * Callback pair for a yes or no choice tied to a banner.
 */
public interface BannerCallback {
    void onPositive();

    void onNegative();
}
