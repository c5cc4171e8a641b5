// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): told when the SDK is ready.
package callback;

public interface InitCallback {
    void onComplete(InitResult result);
}
