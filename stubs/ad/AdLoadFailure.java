// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): why an ad did not load.
package ad;

public class AdLoadFailure extends AdFailure {
    public AdLoadFailure(String message) {
        super(message);
    }
}
