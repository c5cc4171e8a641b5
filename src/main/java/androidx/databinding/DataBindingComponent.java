package androidx.databinding;

/** The app's binding adapters' component (written by the build's binder); the app declares none. */
public interface DataBindingComponent {
}
