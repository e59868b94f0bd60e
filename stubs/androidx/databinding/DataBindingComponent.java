// Stand-in for the interface the data-binding compiler writes for the app (not in any served
// artifact): empty, as none of the binding adapters here is an instance method.
package androidx.databinding;

public interface DataBindingComponent {
}
