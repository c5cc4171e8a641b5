// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): why an ad failed.
package ad;

public class AdFailure {
    private final int code;
    private final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int errorCode() {
        return code;
    }

    public String errorMessage() {
        return message;
    }
}
