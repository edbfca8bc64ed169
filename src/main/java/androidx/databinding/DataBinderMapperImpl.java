package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's generated mapper, so its layouts resolve through this merged one.
    addMapper(new com.cyneza.school.DataBinderMapperImpl());
  }
}
