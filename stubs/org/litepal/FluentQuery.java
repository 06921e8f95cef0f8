// Stand-in for LitePal's FluentQuery: the column list and where clause of a query.
package org.litepal;

import java.util.List;

public class FluentQuery {
    String[] columns;
    private String where;
    private String[] args;

    public FluentQuery where(String where, String... args) {
        this.where = where;
        this.args = args;
        return this;
    }

    public <T> List<T> find(Class<T> cls) {
        return Operator.query(cls, columns, where, args);
    }
}
