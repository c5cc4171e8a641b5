// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what a full-screen ad reports.
package ad;

public class ContentCallback {
    public void onClicked() {
    }

    public void onDismissed() {
    }

    public void onShowFailed(AdFailure adError) {
    }

    public void onShown() {
    }
}
