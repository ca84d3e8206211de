/*
 * Binds RecentCourierStorage fields into an insert into recent_courier_data. Address, name, phone
 * and comment go in as nullable text, and id is passed through nullif.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import ru.welreza.storage.entity.courier.RecentCourierStorage;

class RecentCourierInsertAdapter extends EntityInsertAdapter<RecentCourierStorage> {
    @Override // androidx.room.EntityInsertAdapter
    protected void bind(SQLiteStatement statement, RecentCourierStorage entity) {
        // Bind order matches the column list in createQuery, and null text binds SQL NULL.
        if (entity.getAddress() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, entity.getAddress());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getName());
        }
        if (entity.getPhone() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getPhone());
        }
        if (entity.getComment() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getComment());
        }
        statement.bindLong(5, entity.getId());
    }

    @Override // androidx.room.EntityInsertAdapter
    protected String createQuery() {
        // nullif turns a bound id of 0 into NULL and keeps any other value, so id 7 is stored as 7
        // and id 0 as NULL. OR ABORT throws on a key clash.
        return "INSERT OR ABORT INTO `recent_courier_data` (`address`,`name`,`phone`,`comment`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
    }
}
