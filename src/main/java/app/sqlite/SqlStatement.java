package app.sqlite;

import android.database.sqlite.SQLiteStatement;

class SqlStatement extends SqlProgram implements r0.f_2 {
    private final SQLiteStatement statement;

    SqlStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the new row id, or -1 if the insert failed.
     */
    @Override
    public long a0() {
        return statement.executeInsert();
    }

    @Override
    public int x() {
        return statement.executeUpdateDelete();
    }
}
