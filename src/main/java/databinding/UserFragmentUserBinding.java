package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The user page's binding: the layout user_fragment_user has no variables. */
public abstract class UserFragmentUserBinding extends ViewDataBinding {
    protected UserFragmentUserBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
