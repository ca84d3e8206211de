package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's mapper (with the base adapters'
 * behind it) and payments' mapper, which is looked up by its package when a layout is not found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norroria.welreza.client.android.DataBinderMapperImpl());
        addMapper("ru.welreza.payments");
    }
}
