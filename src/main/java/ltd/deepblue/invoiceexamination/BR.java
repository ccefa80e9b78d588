/*
 * Integer ids of the binding variables, which InnerBrLookup in DataBinderMapperImpl maps back to
 * their names.
 */
package ltd.deepblue.invoiceexamination;

/**
 * Ids of the layouts' binding variables (0 = all): handler of activity_welcome, viewModel of
 * fragment_my_info1.
 */
public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int viewModel = 2;
}
