// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what a native ad returns
// from e(); the placeholder ad has none.
package m5;

public class s_2 {
}
