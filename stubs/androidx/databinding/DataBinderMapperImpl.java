/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates
 * for each app (it is in no library). DataBindingUtil creates it to find the binding class of a
 * layout; like the generated one it merges the app's mapper, cn.org.dalrifen.solterex.DataBinderMapperImpl
 * (which adds the adapters library's mapper as its dependency). The app's mapper is named by its package
 * rather than referenced, so this class compiles while that one is still out of the build;
 * MergedDataBinderMapper adds ".DataBinderMapperImpl" to the package and loads it on the first lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("cn.org.dalrifen.solterex");
  }
}
