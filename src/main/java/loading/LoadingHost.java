/*
 * Lets hosted fragments ask their screen to show or hide its loading state.
 */
package loading;

/** A screen that shows a loading state for the fragments it hosts. */
public interface LoadingHost {
    void showLoading();

    void hideLoading();
}
