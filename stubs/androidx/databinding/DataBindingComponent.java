/* Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here). */
package androidx.databinding;

/** Marker for the component that binding classes are built with; this app uses none. */
public interface DataBindingComponent {
}
