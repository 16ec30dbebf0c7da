// A small replacement for the data binding runtime's generated androidx.databinding.DataBinderMapperImpl, not the
// library: the app module's mapper (com.branelor.worker.DataBinderMapperImpl), loaded by reflection, and every
// mapper it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Loaded by name here; the generated class adds an instance.
        addMapper("com.branelor.worker");
    }
}
