/*
 * The package-private constructor adds the app module's one mapper, and every later lookup goes
 * through MergedDataBinderMapper's merged list.
 */
package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by name: the app module's mapper and, through it, its
 * dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ltd.deepblue.invoiceexamination.DataBinderMapperImpl());
  }
}
