/*
 * Creates the chat attachment and chat history tables and clears tracked_geofence for the upgrade
 * from version 5 to 6.
 */
package ru.welreza.storage.migrators

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Singleton

@Singleton
class MigratorV5V6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sqlCreateChatAttachments = "CREATE TABLE IF NOT EXISTS `chat_attachment` " +
                "(" +
                "`url` TEXT NOT NULL, " +
                "`attachmentType` INTEGER NOT NULL, " +
                "PRIMARY KEY(`url`)" +
                ")"

        // Messages are keyed by the pair (id, dialogId), so an id may repeat across dialogs; a
        // non-null attachmentId refers to a chat_attachment url, and NO ACTION means that updates
        // or deletes of attachments do not cascade to messages.
        val sqlCreateChatHistoryMessage = "CREATE TABLE IF NOT EXISTS `chat_history_message` " +
                "(" +
                "`id` TEXT NOT NULL, " +
                "`dialogId` TEXT NOT NULL, " +
                "`attachmentId` TEXT, " +
                "`text` TEXT, " +
                "`isReply` INTEGER NOT NULL, " +
                "`timeStamp` INTEGER NOT NULL, " +
                "`score` INTEGER NOT NULL, " +
                "`finishReason` INTEGER NOT NULL, " +
                "`messageType` INTEGER NOT NULL, " +
                "`sourceId` TEXT, " +
                "PRIMARY KEY(`id`, `dialogId`), " +
                "FOREIGN KEY(`attachmentId`) " +
                "REFERENCES `chat_attachment`(`url`) " +
                "ON UPDATE NO ACTION ON DELETE NO ACTION" +
                " )"

        // Removes every geofence row but keeps the table.
        val sqlDeleteGeofence = "DELETE FROM `tracked_geofence`"

        // The attachment table is created first, so the table named in the message foreign key
        // already exists.
        database.execSQL(sqlCreateChatAttachments)
        database.execSQL(sqlCreateChatHistoryMessage)
        database.execSQL(sqlDeleteGeofence)
    }
}
