package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data binding compiler writes it in an app
 * that runs it): the app's own layouts, then the libraries' ones they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.styles.AppDataBinderMapper());
        addMapper(new app.filters.browser.FiltersDataBinderMapper());
    }
}
