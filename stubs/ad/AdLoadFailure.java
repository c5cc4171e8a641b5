// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): why an ad did not load.
package ad;

public class AdLoadFailure extends AdFailure {
    /** The SDK's "no fill" answer, which the stand-in gives unless a test asked for a fill. */
    public static final int NO_FILL = 3;

    public AdLoadFailure(int code, String message) {
        super(code, message);
    }
}
