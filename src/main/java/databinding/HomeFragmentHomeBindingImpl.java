/*
 * Concrete home binding whose behavior all comes from NoVariableBinding through
 * FragmentHomeBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds home_fragment_home. */
public class HomeFragmentHomeBindingImpl extends FragmentHomeBinding {
    public HomeFragmentHomeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
