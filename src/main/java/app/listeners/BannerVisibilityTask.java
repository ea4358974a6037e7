package app.listeners;

/**
 * Re-reads the banner's visibility and loads the banner only while it is showing.
 */
public final class BannerVisibilityTask {

    public final MainConsentListener owner;

    public BannerVisibilityTask(MainConsentListener owner) {
        this.owner = owner;
    }

    public final void refreshBannerState() {
        // isShown() is true only when the view and all its ancestors are visible.
        owner.activity.bannerVisible = owner.activity.rootLayout.isShown();

        if (owner.activity.bannerVisible) {
            com.nordanex.smartcalculatorallinonecalculator.MainActivity.loadBannerAd(owner.activity);
        }
    }
}
