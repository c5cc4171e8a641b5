/*
 * Typed base for the home layout's binding; it adds nothing and forwards construction to
 * NoVariableBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The home page's binding: the layout home_fragment_home has no variables. */
public abstract class FragmentHomeBinding extends NoVariableBinding {
    protected FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
