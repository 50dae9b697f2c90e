package app.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Forwards each bind to the wrapped SQLiteProgram. Indexes are 1-based, as in SQLite. close
 * releases the wrapped program.
 */
class SqlProgram implements r0.d_2 {
    private final SQLiteProgram program;

    SqlProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void A(int index) {
        program.bindNull(index);
    }

    @Override
    public void B(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void I(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void R(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void v(int index, String value) {
        program.bindString(index, value);
    }
}
