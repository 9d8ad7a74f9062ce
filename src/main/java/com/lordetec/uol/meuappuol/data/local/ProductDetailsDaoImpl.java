/*
 * Implements ProductDao over the product_details_view table using RxJava types. insert wraps a
 * one-row insert in a deferred Completable that runs in a database transaction when subscribed.
 * getProducts returns an Observable that Room re-queries whenever the table is reported changed,
 * each time emitting the full list ordered by id, newest first. Rows convert to and from Product2
 * through its product id and name.
 */
package com.lordetec.uol.meuappuol.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductDetailsDaoImpl implements ProductDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT statement, which is reused across calls and bound to each Product2
   * through the bind method below.
   */
  private final EntityInsertionAdapter<Product2> __insertionAdapterOfProduct2;

  public ProductDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct2 = new EntityInsertionAdapter<Product2>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means inserting an id that already exists raises a constraint error; inside the
        // Completable this reaches the subscriber as onError.
        return "INSERT OR ABORT INTO `product_details_view` (`id`,`name_product_view`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product2 value) {
        // A null id binds NULL, which on an INTEGER PRIMARY KEY AUTOINCREMENT column makes SQLite
        // assign one more than the largest id ever used; for example, after ids 1 to 3 the new row
        // gets 4.
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProductId());
        }
        // A null name binds NULL, but the column is NOT NULL, so such an insert fails with a
        // constraint error.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Product2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product_details_view` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product2 value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProductId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Product2>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `product_details_view` SET `id` = ?,`name_product_view` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product2 value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
          stmt.bindNull(3);
        } else {
          stmt.bindLong(1, value.getProductId());
          stmt.bindLong(3, value.getProductId());
        }
        stmt.bindString(2, value.getName());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_details_view";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final Product2 product) {
    // Nothing touches the database until the Completable is subscribed; the subscriber's scheduler
    // decides the thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProduct2.insert(product);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<Product2>> getProducts() {
    final String _sql = "SELECT * FROM product_details_view ORDER BY id DESC";
    // The statement takes no arguments and is reused for every re-query, so it is released only in
    // finalize below rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the table means any write reported on product_details_view, including insert above,
    // reruns this callable and emits a fresh list.
    return RxRoom.createObservable(__db, new String[]{"product_details_view"}, new Callable<List<Product2>>() {
      @Override
      public List<Product2> call() throws Exception {
        // Passing false keeps the cursor as-is instead of copying it into memory, and null means
        // no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_product_view");
          // The list is pre-sized to the cursor's row count, so an empty table yields an empty
          // list rather than an error.
          final List<Product2> _result = new ArrayList<Product2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Product2 _item;
            final Integer _tmpProductId;
            // A NULL id maps to a null Integer rather than the 0 that getInt would return.
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpName;
            // The name is read without a null check, relying on the column's NOT NULL constraint.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Product2(_tmpProductId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query statement to Room's pool once the callable is garbage
        // collected, since the Observable may run it many times.
        _statement.release();
      }
    });
  }
}
