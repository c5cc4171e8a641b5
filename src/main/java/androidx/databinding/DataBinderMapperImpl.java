/*
 * DataBindingUtil looks layouts up through this merged mapper, and the package-private constructor
 * adds the app module's mapper so its layouts resolve.
 */
package androidx.databinding;

/** The app's data binding mappers, as DataBindingUtil looks them up (written by the build's binder). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norrilor.fast.DataBinderMapperImpl());
    }
}
