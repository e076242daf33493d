package androidx.databinding;

/**
 * Stands in for the class the data-binding compiler generates for the app: DataBindingUtil
 * creates it and asks it for every binding. It merges the app's own mapper, which in turn names
 * the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.hrms.ixnodor.DataBinderMapperImpl());
  }
}
