/*
 * Adds the app's generated mapper to MergedDataBinderMapper, so binding lookups for any layout go
 * through it and the mappers it names.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name (the data-binding compiler writes it for each
 * app): it hands layouts to the app's mapper, which names the libraries' mappers in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quaravia.mahjongaccounting.DataBinderMapperImpl());
  }
}
