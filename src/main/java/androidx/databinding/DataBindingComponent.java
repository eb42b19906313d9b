package androidx.databinding;

/**
 * The component that the Android build generates for the app: it lists a getter for each binding
 * adapter class whose adapters are instance methods. All of the app's binding adapters are static,
 * so it declares none; bindings receive it (or null) and pass it on to included layouts.
 */
public interface DataBindingComponent {
}
