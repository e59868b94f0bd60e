// Stand-in for the app-level mapper the data-binding compiler writes (not in any served artifact):
// it merges the modules' mappers, named by package (<package>.DataBinderMapperImpl is loaded once a
// layout needs it), so modules still left out of the build are skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.zennora.reader.jinshu.lib_common");
        addMapper("com.zennora.reader.wangshu");
        for (String module : new String[]{"lib_ui", "homepage", "module_ad", "module_comment", "module_login", "module_mine",
                "module_novel", "module_reader", "module_search", "module_share", "module_video"}) {
            addMapper("com.zennora.reader.jinshu." + module);
        }
    }
}
