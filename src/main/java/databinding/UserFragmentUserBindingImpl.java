/*
 * Concrete user binding whose behavior all comes from NoVariableBinding through
 * UserFragmentUserBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds user_fragment_user. */
public class UserFragmentUserBindingImpl extends UserFragmentUserBinding {
    public UserFragmentUserBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
