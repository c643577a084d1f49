// Stand-in for the xUtils DbUtils ORM library (com.lidroid.xutils), written from this project's callers.
package com.lidroid.xutils.db.sqlite;

/**
 * A query on one entity class: an optional where clause, order, limit and offset.
 */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderBy;
    private boolean desc;
    private int limit;
    private int offset;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        this.orderBy = column;
        this.desc = desc;
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Read by DbUtils.
     */
    public Class<?> getEntityType() {
        return entityType;
    }

    /**
     * The SELECT statement on the given table; where values appear as ? (see getArgs).
     */
    public String toSql(String table) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table).append('"');
        if (where != null) {
            sql.append(" WHERE ").append(where.getClause());
        }
        if (orderBy != null) {
            sql.append(" ORDER BY \"").append(orderBy).append('"').append(desc ? " DESC" : "");
        }
        if (limit > 0 || offset > 0) {
            // SQLite takes an offset only after a limit; -1 is no limit.
            sql.append(" LIMIT ").append(limit > 0 ? limit : -1);
            if (offset > 0) {
                sql.append(" OFFSET ").append(offset);
            }
        }
        return sql.toString();
    }

    /**
     * The values bound to the where clause's parameters, in order.
     */
    public String[] getArgs() {
        return where == null ? null : where.getArgs().toArray(new String[0]);
    }
}
