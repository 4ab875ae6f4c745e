package androidx.databinding;

/**
 * Where the data binding runtime starts looking for a layout's binding: the app's mapper, then the ones it depends on.
 */
public class DataBinderMapperImpl extends app.databinding.LayoutDataBinderMapper {
}
