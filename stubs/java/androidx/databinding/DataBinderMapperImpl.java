// Stand-in for the androidx.databinding runtime (the class the data binding compiler generates
// into the app), written from its callers: DataBindingUtil reaches the app's mapper through it.
package androidx.databinding;

/**
 * The app-wide mapper: the app module's mapper and, through its collectDependencies, the
 * adapters library's. The app's mapper is named, not referenced, so this runtime compiles
 * without the generated bindings; it is loaded on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("de.cyrazo.homecontrol.DataBinderMapperImpl");
    }
}
