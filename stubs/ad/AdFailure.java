// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): why an ad failed.
package ad;

public class AdFailure {
    private final String message;

    public AdFailure(String message) {
        this.message = message;
    }

    public String errorMessage() {
        return message;
    }
}
