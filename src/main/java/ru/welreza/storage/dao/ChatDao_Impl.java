/*
 * Stores chat messages and their attachments in SQLite through Room, and reads the history back as
 * messages paired with their attachment lists. Writes go through the two insert adapters built in
 * the constructor, and each runs in its own DBUtil.performBlocking write transaction. Reading goes
 * through loadHistory, which scans chat_history_message twice: the first pass gathers the distinct
 * attachmentId values, loadAttachments then fills those keys from chat_attachment, and the second
 * pass builds each result. One shared Converters instance turns the enum-like fields into numbers
 * on write and back on read, so both directions rely on the same mapping.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ru.welreza.storage.entity.chat.ChatAttachmentStorage;
import ru.welreza.storage.entity.chat.ChatHistoryMessageStorage;
import ru.welreza.storage.entity.chat.ChatMessageWithAttachment;
import ru.welreza.storage.entity.chat.Converters;
import ru.welreza.storage.entity.chat.type.ChatAttachmentTypeStorage;
import ru.welreza.storage.entity.chat.type.FinishReasonTypeStorage;
import ru.welreza.storage.entity.chat.type.MessageTypeStorage;

public final class ChatDao_Impl extends ChatDao {
  /**
   * Every method borrows its connections from this database, either through DBUtil.performBlocking
   * or inside the relation loaders.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eleven message columns. Parameters are positional from 1, so the order of bind
   * calls must match the column list in createQuery.
   */
  private final EntityInsertAdapter<ChatHistoryMessageStorage> __insertAdapterOfChatHistoryMessageStorage;

  private final EntityInsertAdapter<ChatAttachmentStorage> __insertAdapterOfChatAttachmentStorage;

  /**
   * Used by both adapters and by the read path. The numbers written by fromFinishReason,
   * fromMessageType and fromAttachmentType are the ones that toFinishReason, toMessageType and
   * toAttachmentType receive later.
   */
  private final Converters __converters = new Converters();

  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChatHistoryMessageStorage = new EntityInsertAdapter<ChatHistoryMessageStorage>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE means a row that collides with an existing key is replaced instead of failing
        // the insert, so saving the same message again overwrites the stored copy.
        return "INSERT OR REPLACE INTO `chat_history_message` (`id`,`dialogId`,`attachmentId`,`text`,`isReply`,`timeStamp`,`score`,`finishReason`,`messageType`,`sourceId`,`operatorName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChatHistoryMessageStorage entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getDialogId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDialogId());
        }
        if (entity.getAttachmentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAttachmentId());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getText());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and loadHistory reads any
        // nonzero value as true.
        final int _tmp = entity.isReply() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getTimeStamp());
        statement.bindLong(7, entity.getScore());
        statement.bindLong(8, __converters.fromFinishReason(entity.getFinishReason()));
        statement.bindLong(9, __converters.fromMessageType(entity.getMessageType()));
        if (entity.getSourceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSourceId());
        }
        if (entity.getOperatorName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOperatorName());
        }
      }
    };
    this.__insertAdapterOfChatAttachmentStorage = new EntityInsertAdapter<ChatAttachmentStorage>() {
      @Override
      protected @NonNull String createQuery() {
        // loadAttachments matches attachments by url, so a message finds its attachment only when
        // its stored attachmentId equals the url written here.
        return "INSERT OR REPLACE INTO `chat_attachment` (`url`,`attachmentType`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChatAttachmentStorage entity) {
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUrl());
        }
        statement.bindLong(2, __converters.fromAttachmentType(entity.getAttachmentType()));
      }
    };
  }

  @Override
  public void updateAttachmentPath(final String dialogId, final String messageId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM chat_history_message WHERE dialogId=? AND id=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (dialogId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dialogId);
        }
        _argIndex = 2;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        // A DELETE returns no rows, so one step runs it to completion.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM chat_history_message";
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
  public List<ChatMessageWithAttachment> getAllMessages() {
    // Uses a read-only connection without a transaction and leaves all querying and mapping to
    // loadHistory.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return loadHistory(_connection);
    });
  }

  @Override
  public void insertAttachment(final ChatAttachmentStorage attachment) {
    // Each single attachment insert gets its own write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChatAttachmentStorage.insert(_connection, attachment);
      return null;
    });
  }

  @Override
  public void insertMessage(final ChatHistoryMessageStorage message) {
    // Each single message insert gets its own write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChatHistoryMessageStorage.insert(_connection, message);
      return null;
    });
  }

  @Override
  public void insertMessagesWithAttachments(final List messages) {
    // Runs the inherited ChatDao implementation inside one write transaction. Unit.INSTANCE is
    // returned only because the block must return a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insertMessagesWithAttachments(messages);
      return Unit.INSTANCE;
    });
  }

  /**
   * Returns an empty list because this class creates the converters it uses in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void loadAttachments(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<ChatAttachmentStorage>> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single IN clause: fetch in chunks
    if (_map.size() > 999) {
      // The helper cuts the map into batches of at most 999 keys and passes each one to
      // loadAttachmentsChunk, which re-enters this method under the limit. The true flag tells it
      // that the values are lists.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        loadAttachmentsChunk(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `url`,`attachmentType` FROM `chat_attachment` WHERE `url` IN (");
    final int _inputSize = _mapKeySet.size();
    // Writes one comma-separated placeholder per key; for example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in key-set order, one per placeholder. Order does not matter for IN, only
    // that the count matches the placeholders.
    for (String _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // If the url column cannot be found, the method returns early and every list stays empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<ChatAttachmentStorage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ChatAttachmentStorage _item_1;
            final String _tmpUrl;
            // Columns are read by position, where 0 is url and 1 is attachmentType, matching the
            // SELECT list built above.
            if (_stmt.isNull(0)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _stmt.getText(0);
            }
            final ChatAttachmentTypeStorage _tmpAttachmentType;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(1));
            _tmpAttachmentType = __converters.toAttachmentType(_tmp);
            _item_1 = new ChatAttachmentStorage(_tmpUrl,_tmpAttachmentType);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Lets the chunking helper's callback return Unit. It recurses into loadAttachments with a batch
   * of at most 999 keys.
   */
  private Unit loadAttachmentsChunk(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<ChatAttachmentStorage>> _map) {
    loadAttachments(_connection, _map);
    return Unit.INSTANCE;
  }

  private List<ChatMessageWithAttachment> loadHistory(final SQLiteConnection _connection) {
    // Newest messages come first, ordered by timeStamp descending.
    final String _sql = "SELECT * FROM chat_history_message ORDER BY timeStamp DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfDialogId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dialogId");
      final int _columnIndexOfAttachmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachmentId");
      final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
      final int _columnIndexOfIsReply = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReply");
      final int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeStamp");
      final int _columnIndexOfScore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "score");
      final int _columnIndexOfFinishReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "finishReason");
      final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageType");
      final int _columnIndexOfSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceId");
      final int _columnIndexOfOperatorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorName");
      // Keys are the distinct attachmentIds, and each maps to one list that every message with
      // that id shares. For example, rows with attachmentIds a, null and a produce the map {a: []}
      // and one query with a single placeholder, and both a messages receive the same list object.
      final ArrayMap<String, ArrayList<ChatAttachmentStorage>> _collectionAttachment = new ArrayMap<String, ArrayList<ChatAttachmentStorage>>();
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_columnIndexOfAttachmentId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfAttachmentId);
        }
        if (_tmpKey != null) {
          if (!_collectionAttachment.containsKey(_tmpKey)) {
            _collectionAttachment.put(_tmpKey, new ArrayList<ChatAttachmentStorage>());
          }
        }
      }
      // reset rewinds the same prepared statement, so the second pass reads the rows again without
      // a new prepare. Attachments must be loaded first because the second pass only looks them up
      // in the map.
      _stmt.reset();
      loadAttachments(_connection, _collectionAttachment);
      final List<ChatMessageWithAttachment> _result = new ArrayList<ChatMessageWithAttachment>();
      while (_stmt.step()) {
        final ChatMessageWithAttachment _item;
        final ChatHistoryMessageStorage _tmpMessage;
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId);
        }
        final String _tmpDialogId;
        if (_stmt.isNull(_columnIndexOfDialogId)) {
          _tmpDialogId = null;
        } else {
          _tmpDialogId = _stmt.getText(_columnIndexOfDialogId);
        }
        final String _tmpAttachmentId;
        if (_stmt.isNull(_columnIndexOfAttachmentId)) {
          _tmpAttachmentId = null;
        } else {
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId);
        }
        final String _tmpText;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText);
        }
        final boolean _tmpIsReply;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsReply));
        _tmpIsReply = _tmp != 0;
        final long _tmpTimeStamp;
        _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp);
        final int _tmpScore;
        // The score is stored as a long and narrowed to int here.
        _tmpScore = (int) (_stmt.getLong(_columnIndexOfScore));
        final FinishReasonTypeStorage _tmpFinishReason;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfFinishReason));
        _tmpFinishReason = __converters.toFinishReason(_tmp_1);
        final MessageTypeStorage _tmpMessageType;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfMessageType));
        _tmpMessageType = __converters.toMessageType(_tmp_2);
        final String _tmpSourceId;
        if (_stmt.isNull(_columnIndexOfSourceId)) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
        }
        final String _tmpOperatorName;
        if (_stmt.isNull(_columnIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName);
        }
        _tmpMessage = new ChatHistoryMessageStorage(_tmpId,_tmpDialogId,_tmpAttachmentId,_tmpText,_tmpIsReply,_tmpTimeStamp,_tmpScore,_tmpFinishReason,_tmpMessageType,_tmpSourceId,_tmpOperatorName);
        final ArrayList<ChatAttachmentStorage> _tmpAttachmentCollection;
        final String _tmpKey_1;
        if (_stmt.isNull(_columnIndexOfAttachmentId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfAttachmentId);
        }
        // A message without an attachmentId gets a new empty list rather than null. A message
        // whose id matched no attachment row gets the empty list created for it in the first pass.
        if (_tmpKey_1 != null) {
          _tmpAttachmentCollection = _collectionAttachment.get(_tmpKey_1);
        } else {
          _tmpAttachmentCollection = new ArrayList<ChatAttachmentStorage>();
        }
        _item = new ChatMessageWithAttachment();
        _item.message = _tmpMessage;
        _item.setAttachment(_tmpAttachmentCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
