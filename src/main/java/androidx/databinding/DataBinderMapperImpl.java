package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates, as the Android build generates it: it hands
 * DataBindingUtil the app's mapper, which in turn names the mappers of the libraries it depends on.
 * The app's mapper is named by its package, so MergedDataBinderMapper loads
 * jp.welvalin.tokyocalendarandroid.DataBinderMapperImpl by name on first use.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("jp.welvalin.tokyocalendarandroid");
    addMapper(new jp.welvalin.tokyocalendarandroid.SalonAreaDataBinderMapper());
    addMapper(new jp.welvalin.tokyocalendarandroid.RestaurantSearchDataBinderMapper());
  }
}
