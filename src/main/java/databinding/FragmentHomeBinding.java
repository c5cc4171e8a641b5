package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The home page's binding: the layout home_fragment_home has no variables. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    protected FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
