// Stand-in for the xUtils DbUtils ORM library (com.lidroid.xutils), written from this project's callers.
package com.lidroid.xutils.exception;

/**
 * A database operation failed; the message says why.
 */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
