// Stand-in for the xUtils DbUtils ORM library (com.lidroid.xutils), written from this project's callers.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE clause. Each expr is joined to the previous ones with AND; its value is bound as a
 * parameter, never written into the SQL.
 */
public class WhereBuilder {

    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    /**
     * column op ?, e.g. expr("merchantId", "=", 12).
     */
    public WhereBuilder expr(String column, String op, Object value) {
        if (clause.length() > 0) {
            clause.append(" AND ");
        }
        clause.append('"').append(column).append("\" ").append(op).append(" ?");
        args.add(toArg(value));
        return this;
    }

    String getClause() {
        return clause.toString();
    }

    List<String> getArgs() {
        return args;
    }

    /**
     * Booleans are stored as 1 and 0. A text argument compared with a numeric column is taken as a
     * number by SQLite.
     */
    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return String.valueOf(value);
    }
}
