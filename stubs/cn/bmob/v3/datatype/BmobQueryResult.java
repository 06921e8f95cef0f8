// Stand-in for the Bmob SDK's BmobQueryResult: rows and count of a query.
package cn.bmob.v3.datatype;

import java.util.List;

public class BmobQueryResult<T> {
    public final List<T> results;
    public final int count;

    public BmobQueryResult(List<T> results, int count) {
        this.results = results;
        this.count = count;
    }
}
