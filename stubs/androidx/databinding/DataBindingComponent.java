// A small replacement for the data binding runtime's DataBindingComponent (androidx.databinding), not the library:
// the app has no binding adapters, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
