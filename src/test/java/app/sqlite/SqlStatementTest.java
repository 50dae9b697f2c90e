/*
 * Runs each SqlStatement wrapper method against a compiled statement on an in-memory SQLite
 * database: it binds values, inserts rows, reads back the stored types, counts, updates and
 * deletes.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqlStatementTest {
    @Test
    public void bindsValuesAndRunsStatements() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SqlStatement create = new SqlStatement(db.compileStatement("CREATE TABLE t(a, b, c, d)"));
        create.execute();
        SqlStatement insert = new SqlStatement(db.compileStatement("INSERT INTO t VALUES(?, ?, ?, ?)"));
        insert.bindString(1, "x");
        insert.bindLong(2, 5);
        insert.bindDouble(3, 1.5);
        insert.bindBlob(4, new byte[] {9});
        // executeInsert returns the new rowid, which goes 1, 2, 3 across the three inserts into
        // the empty table.
        assertEquals(1, insert.executeInsert());
        // Bindings persist between executions. Nulling parameter 1 keeps b, c and d, and
        // clearBindings then makes every column null, as the typeof string below shows.
        insert.bindNull(1);
        assertEquals(2, insert.executeInsert());
        insert.clearBindings();
        assertEquals(3, insert.executeInsert());
        SqlStatement row = new SqlStatement(db.compileStatement(
                "SELECT group_concat(typeof(a) || typeof(b) || typeof(c) || typeof(d), ',') FROM t"));
        assertEquals("textintegerrealblob,nullintegerrealblob,nullnullnullnull", row.simpleQueryForString());
        assertEquals(1, new SqlStatement(db.compileStatement("SELECT count(*) FROM t WHERE a = 'x' AND b = 5 AND c = 1.5 AND d = x'09'")).simpleQueryForLong());
        // Only the third row has a null b, so one row changes. Afterwards the three rows have b of
        // 5, 5 and 7, so deleting where b > 0 removes all 3.
        SqlStatement update = new SqlStatement(db.compileStatement("UPDATE t SET b = ? WHERE b IS NULL"));
        update.bindLong(1, 7);
        assertEquals(1, update.executeUpdateDelete());
        SqlStatement delete = new SqlStatement(db.compileStatement("DELETE FROM t WHERE b > ?"));
        delete.bindLong(1, 0);
        assertEquals(3, delete.executeUpdateDelete());
        db.close();
    }
}
