// Stand-in for the androidx.databinding runtime (databinding-runtime is served by no registry),
// written from its callers: the generated bindings and DataBinderMapperImpl.
package androidx.databinding;

/**
 * The component that holds instance binding adapters. This app's layouts use only static
 * adapters, so the interface declares nothing; null is the default component.
 */
public interface DataBindingComponent {
}
