package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil loads by name. It only delegates to the app's mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.testnavigationcopy.DataBinderMapperImpl());
  }
}
