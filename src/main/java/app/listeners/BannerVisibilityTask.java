package app.listeners;

/**
 * Re-reads the banner's visibility and calls onBannerShown only while it is showing.
 */
public final class BannerVisibilityTask {

    public final MainConsentListener owner;

    public BannerVisibilityTask(MainConsentListener owner) {
        this.owner = owner;
    }

    public final void refreshBannerState() {
        // isShown() is true only when the view and all its ancestors are visible.
        owner.activity.bannerShown = owner.activity.bannerView.isShown();

        if (owner.activity.bannerShown) {
            owner.activity.onBannerShown();
        }
    }
}
