package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name. It hands each layout to the
 * app's own mapper and, through its collectDependencies, to the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.braleto.sdjj282.DataBinderMapperImpl());
        addMapper(new com.pelbetec.bjhadkj.DataBinderMapperImpl());
    }
}
