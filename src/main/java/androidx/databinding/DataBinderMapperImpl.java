package androidx.databinding;

/**
 * Registers the app's layouts with the data-binding runtime, as the data-binding compiler's glue
 * does: DataBindingUtil asks this mapper, which asks LayoutDataBinderMapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private is enough because DataBindingUtil, in this same package, constructs the
     * mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutDataBinderMapper());
    }
}
