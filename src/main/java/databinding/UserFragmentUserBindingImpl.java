package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds user_fragment_user, which has no variables. */
public class UserFragmentUserBindingImpl extends UserFragmentUserBinding {
    public UserFragmentUserBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
