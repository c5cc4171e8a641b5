/*
 * Typed base for the user layout's binding; it adds nothing and forwards construction to
 * NoVariableBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The user page's binding: the layout user_fragment_user has no variables. */
public abstract class UserFragmentUserBinding extends NoVariableBinding {
    protected UserFragmentUserBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
