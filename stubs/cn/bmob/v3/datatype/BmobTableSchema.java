// Stand-in for the Bmob SDK's BmobTableSchema: a table name and its fields' attributes.
package cn.bmob.v3.datatype;

import java.util.Map;

public class BmobTableSchema {
    public final String className;
    public final Map<String, Map<String, Object>> fields;

    public BmobTableSchema(String className, Map<String, Map<String, Object>> fields) {
        this.className = className;
        this.fields = fields;
    }
}
