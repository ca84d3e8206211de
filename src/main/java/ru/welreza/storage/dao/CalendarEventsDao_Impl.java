/*
 * Keeps calendar events in the calendar_events table. Each row holds an id, a creation date, a
 * viewed flag, a type and four detail columns stored as text. Writes come through one OR REPLACE
 * insert adapter, through deleting all rows or one type, and through saveAllEvents, which sets
 * viewed to 1 for a list of ids. Reads are Flowables sorted with the largest stored creationDate
 * first, and they run again whenever calendar_events changes. Dates pass through the storage
 * Converters, and the type and details through CalendarEventConverters, but the type filters bind
 * names from the private typeToString.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import ru.welreza.entities.events.calendar.CalendarEvent;
import ru.welreza.entities.events.calendar.CalendarEventConverters;
import ru.welreza.entities.events.calendar.CalendarEventType;
import ru.welreza.storage.room.Converters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarEventsDao_Impl implements CalendarEventsDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CalendarEvent> __insertAdapterOfCalendarEvent;

  // Turns a Date into the stored Long and back; it is used only for creationDate.
  private final Converters converters = new Converters();

  // Turns the event type and each of the four detail objects into stored text and parses them
  // back. The same instance serves the insert adapter and both queries.
  private final CalendarEventConverters calendarEventConverters = new
      CalendarEventConverters();

  public CalendarEventsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCalendarEvent = new EntityInsertAdapter<CalendarEvent>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Eight placeholders for eight columns. bind fills them by position, so the column list
        // and the bind order must change together. OR REPLACE lets an event whose key is already
        // stored overwrite the old row.
        return "INSERT OR REPLACE INTO `calendar_events` (`eventId`,`creationDate`,`viewed`,`calendarEventType`,`bookingDetails`,`bonusDetails`,`trackingDetails`,`aboxDetails`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CalendarEvent entity) {
        statement.bindLong(1, entity.getEventId());
        // When the conversion gives null, the column gets SQL NULL, and such rows sort after all
        // dated ones in the descending queries.
        final Long _tmp = CalendarEventsDao_Impl.this.converters.dateToLong(entity.getCreationDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // viewed is stored as 1 or 0, the same encoding that saveAllEvents writes with SET viewed
        // = 1.
        final int _tmp_1 = entity.isViewed() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // The type is written through the converter, but the type filters bind typeToString's
        // names. A filter finds a row only where both give the same text.
        final String _tmp_2 = CalendarEventsDao_Impl.this.calendarEventConverters.eventTypeToString(entity.getCalendarEventType());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        // Each detail object is converted on its own. Whenever a converter returns null, that
        // column gets SQL NULL instead of text.
        final String _tmp_3 = CalendarEventsDao_Impl.this.calendarEventConverters.bookingDetailsToJson(entity.getBookingDetails());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        final String _tmp_4 = CalendarEventsDao_Impl.this.calendarEventConverters.bonusDetailsToJson(entity.getBonusDetails());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_4);
        }
        final String _tmp_5 = CalendarEventsDao_Impl.this.calendarEventConverters.trackingDetailsToJson(entity.getTrackingDetails());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_5);
        }
        final String _tmp_6 = CalendarEventsDao_Impl.this.calendarEventConverters.aboxDetailsToJson(entity.getAboxDetails());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_6);
        }
      }
    };
  }

  @Override
  public void deleteAll() {
    // A write transaction that blocks the caller and clears every event of every type.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM calendar_events";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertAll(@NonNull final List<CalendarEvent> events) {
    // The whole list goes in within one write transaction, and events whose key is already stored
    // replace the old rows.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCalendarEvent.insert(_connection, events);
      return null;
    });
  }

  @NonNull
  @Override
  public Flowable<List<CalendarEvent>> getAllEvents() {
    // DESC puts the largest stored creationDate first. SQLite orders NULL below any value, so
    // undated events come last.
    final String _sql = "SELECT * FROM calendar_events ORDER BY creationDate DESC";
    // Runs again and emits a fresh list each time calendar_events is written through this
    // database, including by saveAllEvents marking events viewed.
    return RxRoom.createFlowable(__db, false, new String[] {"calendar_events"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name, and a missing column throws here before any row
        // is read.
        final int _cursorIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _cursorIndexOfCreationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationDate");
        final int _cursorIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
        final int _cursorIndexOfCalendarEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "calendarEventType");
        final int _cursorIndexOfBookingDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookingDetails");
        final int _cursorIndexOfBonusDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bonusDetails");
        final int _cursorIndexOfTrackingDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackingDetails");
        final int _cursorIndexOfAboxDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aboxDetails");
        final List<CalendarEvent> _result = new ArrayList<CalendarEvent>();
        while (_stmt.step()) {
          final CalendarEvent _item;
          final long _tmpEventId;
          // eventId is read as a full long, matching the long bound on insert, with no narrowing
          // to int.
          _tmpEventId = _stmt.getLong(_cursorIndexOfEventId);
          final Date _tmpCreationDate;
          final Long _tmp;
          if (_stmt.isNull(_cursorIndexOfCreationDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfCreationDate);
          }
          // A NULL column reaches longToDate as null.
          _tmpCreationDate = this.converters.longToDate(_tmp);
          final boolean _tmpViewed;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfViewed));
          // Any nonzero stored value reads as viewed.
          _tmpViewed = _tmp_1 != 0;
          final CalendarEventType _tmpCalendarEventType;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfCalendarEventType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfCalendarEventType);
          }
          // Each text column, NULL included, is passed to its matching parse method; what a NULL
          // becomes is up to that converter.
          _tmpCalendarEventType = this.calendarEventConverters.parseEventType(_tmp_2);
          final CalendarEvent.BookingDetails _tmpBookingDetails;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfBookingDetails)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfBookingDetails);
          }
          _tmpBookingDetails = this.calendarEventConverters.parseBookingDetails(_tmp_3);
          final CalendarEvent.BonusDetails _tmpBonusDetails;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfBonusDetails)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfBonusDetails);
          }
          _tmpBonusDetails = this.calendarEventConverters.parseBonusDetails(_tmp_4);
          final CalendarEvent.TrackingDetails _tmpTrackingDetails;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfTrackingDetails)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfTrackingDetails);
          }
          _tmpTrackingDetails = this.calendarEventConverters.parseTrackingDetails(_tmp_5);
          final CalendarEvent.AboxDetails _tmpAboxDetails;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfAboxDetails)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfAboxDetails);
          }
          _tmpAboxDetails = this.calendarEventConverters.parseAboxDetails(_tmp_6);
          // The argument order follows the table's column order, the same order the insert adapter
          // binds.
          _item = new CalendarEvent(_tmpEventId,_tmpCreationDate,_tmpViewed,_tmpCalendarEventType,_tmpBookingDetails,_tmpBonusDetails,_tmpTrackingDetails,_tmpAboxDetails);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByType(@NonNull final CalendarEventType type) {
    // The type is bound as parameter 1 and is not joined into the SQL text.
    final String _sql = "DELETE FROM calendar_events WHERE calendarEventType = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // typeToString throws IllegalArgumentException for a constant it doesn't list, before the
        // DELETE runs; the finally block still closes the statement.
        final String _tmp = this.typeToString(type);
        _stmt.bindText(_argIndex, _tmp);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  @Override
  public Flowable<List<CalendarEvent>> getEventsByType(@NonNull final CalendarEventType type) {
    final String _sql = "SELECT * FROM calendar_events WHERE calendarEventType = ? ORDER BY creationDate DESC";
    // Emits again on every change to calendar_events, like getAllEvents; the type filter is bound
    // on each run.
    return RxRoom.createFlowable(__db, false, new String[] {"calendar_events"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = this.typeToString(type);
        _stmt.bindText(_argIndex, _tmp);
        // The row decoding below repeats getAllEvents with shifted temporary names, so a change to
        // how one column is read must be made in both.
        final int _cursorIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _cursorIndexOfCreationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationDate");
        final int _cursorIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
        final int _cursorIndexOfCalendarEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "calendarEventType");
        final int _cursorIndexOfBookingDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookingDetails");
        final int _cursorIndexOfBonusDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bonusDetails");
        final int _cursorIndexOfTrackingDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trackingDetails");
        final int _cursorIndexOfAboxDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aboxDetails");
        final List<CalendarEvent> _result = new ArrayList<CalendarEvent>();
        while (_stmt.step()) {
          final CalendarEvent _item;
          final long _tmpEventId;
          _tmpEventId = _stmt.getLong(_cursorIndexOfEventId);
          final Date _tmpCreationDate;
          final Long _tmp_1;
          if (_stmt.isNull(_cursorIndexOfCreationDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfCreationDate);
          }
          _tmpCreationDate = this.converters.longToDate(_tmp_1);
          final boolean _tmpViewed;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfViewed));
          _tmpViewed = _tmp_2 != 0;
          final CalendarEventType _tmpCalendarEventType;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfCalendarEventType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfCalendarEventType);
          }
          _tmpCalendarEventType = this.calendarEventConverters.parseEventType(_tmp_3);
          final CalendarEvent.BookingDetails _tmpBookingDetails;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfBookingDetails)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfBookingDetails);
          }
          _tmpBookingDetails = this.calendarEventConverters.parseBookingDetails(_tmp_4);
          final CalendarEvent.BonusDetails _tmpBonusDetails;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfBonusDetails)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfBonusDetails);
          }
          _tmpBonusDetails = this.calendarEventConverters.parseBonusDetails(_tmp_5);
          final CalendarEvent.TrackingDetails _tmpTrackingDetails;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfTrackingDetails)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfTrackingDetails);
          }
          _tmpTrackingDetails = this.calendarEventConverters.parseTrackingDetails(_tmp_6);
          final CalendarEvent.AboxDetails _tmpAboxDetails;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfAboxDetails)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfAboxDetails);
          }
          _tmpAboxDetails = this.calendarEventConverters.parseAboxDetails(_tmp_7);
          _item = new CalendarEvent(_tmpEventId,_tmpCreationDate,_tmpViewed,_tmpCalendarEventType,_tmpBookingDetails,_tmpBonusDetails,_tmpTrackingDetails,_tmpAboxDetails);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  @Override
  public Completable saveAllEvents(@NonNull final List<Long> eventsId) {
    // The SQL is built when saveAllEvents is called, with one placeholder per id: for ids 5, 8, 13
    // the clause reads IN (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE calendar_events SET viewed = 1 WHERE eventId IN (");
    final int _inputSize = eventsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The UPDATE runs only when the Completable is subscribed, as a write inside a transaction.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids bind from parameter 1 in list order. A null id binds NULL, and eventId IN (NULL)
        // matches no row, so it marks nothing.
        for (Long _item : eventsId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step runs the whole UPDATE; an id with no stored event is simply not matched.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No provided converters are needed, since both converter classes are created directly in
    // fields.
    return Collections.emptyList();
  }

  // Maps each of the four listed constants to its constant name for the type filters; any other
  // constant throws IllegalArgumentException.
  private String typeToString(@NonNull final CalendarEventType type) {
    switch (type) {
      case BOOKING:
        return "BOOKING";
      case BONUS:
        return "BONUS";
      case TRACKING:
        return "TRACKING";
      case ABOX:
        return "ABOX";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
            + type);
    }
  }
}
