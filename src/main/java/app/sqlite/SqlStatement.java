/*
 * Adds the execution calls of SupportSQLiteStatement to the bind-forwarding adapter, and each call
 * goes to the same SQLiteStatement. That statement is held twice: by the superclass as a program
 * for binding, and here, typed as a statement, for execution.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class SqlStatement extends SqlProgram implements SupportSQLiteStatement {
    /**
     * The same object as the superclass's program, kept with its narrower type so the execute
     * methods need no cast.
     */
    private final SQLiteStatement statement;

    SqlStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
