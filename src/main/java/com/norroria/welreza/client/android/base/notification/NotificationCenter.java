/*
 * Builds and posts Android notifications from NotificationInfo records and keeps a per-channel
 * group summary in step with them. The constructor registers the injected channels on Oreo and
 * later. prepareNotification builds a compat notification, may add a direct-reply action, lets a
 * callback adjust the builder, and posts it. On Nougat and later it then asks
 * resolveNotificationId whether enough notifications of that channel are visible to need a
 * summary. The dismiss methods cancel notifications and, for chat, recheck whether the summary
 * should stay.
 */
package com.norroria.welreza.client.android.base.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.helper.PendingIntentHelper;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.NotificationDismissible;
import ru.welreza.android.domain.usecase.setting.GetNotificationSoundState;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.feature.notification.BaseNotification;
import ru.welreza.feature.notification.NotificationInfo;
import ru.welreza.feature.notification.OnNotificationPreparedCallback;
import ru.welreza.feature.notification.channel.NotificationChannelInfo;

@Singleton
public final class NotificationCenter implements BaseNotification, NotificationDismissible {

    /**
     * Android vibration pattern: wait 0 ms, vibrate 100 ms, pause 100 ms, vibrate 150 ms. It is
     * used only when the sound setting is on.
     */
    private static final long[] vibrationPattern = {0, 100, 100, 150};
    /**
     * Two zero durations, so this pattern never vibrates. It is used when sound is off.
     */
    private static final long[] noVibrationPattern = new long[2];

    final private NotificationManager notificationManager;
    final private GetNotificationSoundState notificationSoundState;
    final private Context context;

    public NotificationCenter(final Context context, final GetNotificationSoundState notificationSoundState, List<NotificationChannelInfo> channelInfos) {
        this.context = context;
        this.notificationSoundState = notificationSoundState;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so older devices skip channel registration.
        if (AppUtils.isAtLeastOreo()) {
            createNotificationChannels(channelInfos);
        }
    }

    /**
     * Returns the group summary id when more than one notification of the group is shown,
     * otherwise cancels the group summary and returns -1.
     */
    private int resolveNotificationId(String channelId) {
        StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
        int groupId;
        int currentNotificationsQty = 0;

        // Each of the four known channels has its own fixed summary id. Any other channel falls to
        // 0, so all unknown channels share one summary slot.
        switch (channelId) {
            case "com.norroria.welreza.client.android.CHAT":
                groupId = 1;
                break;
            case "com.norroria.welreza.client.android.TRACKING_STATUS_CHANGED":
                groupId = 268435455;
                break;
            case "com.norroria.welreza.client.android.DELIVERY_ORDERING":
                groupId = 536870911;
                break;
            case "com.norroria.welreza.client.android.DELIVERY_EVALUATION":
                groupId = 1073741823;
                break;
            default:
                groupId = 0;
                break;
        }

        // Counts only ordinary notifications of this channel. The group key must contain the
        // channel id, and notifications with FLAG_GROUP_SUMMARY set are skipped, so an existing
        // summary never counts itself.
        for (StatusBarNotification notification : statusBarNotifications) {
            if (notification.getGroupKey().contains(channelId)
                    && (notification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                currentNotificationsQty++;
            }
        }

        // Example: with two chat notifications showing, the count is 2 and the method returns 1.
        // With one or none showing, the summary under id 1 is cancelled.
        if (currentNotificationsQty > 1) {
            return groupId;
        } else {
            notificationManager.cancel(groupId);
        }

        return -1;
    }

    private void createNotificationChannels(List<NotificationChannelInfo> channelInfos) {
        for (NotificationChannelInfo info : channelInfos) {
            NotificationChannel channel = new NotificationChannel(info.getMChannelId(), context.getString(info.getMChannelName()), info.getMImportance());
            channel.setDescription(context.getString(info.getMChannelDescription()));
            channel.enableLights(info.getMIsEnableLights());
            channel.enableVibration(info.getMIsEnableVibration());
            channel.setShowBadge(info.getMIsShowBadge());
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Explicit broadcast to DirectReplayReceiver that carries the chat id and the notification id.
     * FLAG_INCLUDE_STOPPED_PACKAGES lets it reach the app even while the app is stopped.
     */
    private Intent createReplyIntent(String label, String chatID, int id) {
        return new Intent(context, DirectReplayReceiver.class)
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                .putExtra("chatId", chatID)
                .putExtra("notificationId", id);
    }

    /**
     * Turns the caller's builder into the channel's group summary and posts it only when
     * resolveNotificationId returns a real id. The individual notification was already built, so
     * these changes do not alter it.
     */
    private void notifyGroup(String channelId, NotificationCompat.Builder notification) {
        int bundleId = resolveNotificationId(channelId);
        if (bundleId != -1) {
            notification.setGroup(channelId)
                    .setGroupSummary(true);
            Notification compat = notification.build();
            notificationManager.notify(bundleId, compat);
        }
    }

    @Override
    public void dismiss() {
        notificationManager.cancelAll();
    }

    @Override
    public void prepareNotification(NotificationInfo info, OnNotificationPreparedCallback cb) {
        // When the user has disabled notifications, nothing is built or posted and the callback
        // never runs.
        if (AppUtils.isAtLeastNougat() && !notificationManager.areNotificationsEnabled()) {
            return;
        }

        Resources resources = context.getResources();

        // The sound setting is read once per notification and drives both the sound and the
        // vibration below.
        boolean soundOn = notificationSoundState.execute();

        // Builder fields come from the info getters exactly as wired here. For example, the title
        // uses getContentText(), the small icon uses getProgress(), and both the ticker and the
        // body use getBigText().
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, info.getDefaultChannelId())
                .setAutoCancel(info.getCancelable())
                .setLights(
                        ContextCompat.getColor(context, R.color.common_xenon),
                        resources.getInteger(R.integer.notification_led_on_ms),
                        resources.getInteger(R.integer.notification_led_off_ms)
                )
                .setOngoing(info.getSticky())
                .setContentTitle(info.getContentText())
                .setSmallIcon(info.getProgress())
                .setProgress(info.getLightColor(), info.getBadgeIconType(), info.getShowWhen())
                .setSound(soundOn ? info.getSound() : null)
                .setVibrate(soundOn ? vibrationPattern : noVibrationPattern)
                .setTicker(info.getBigText())
                .setColor(ContextCompat.getColor(context, R.color.common_xenon))
                .setContentText(info.getBigText())
                .setStyle(info.getStyle())
                .setContentIntent(info.getContentIntent())
                .setDeleteIntent(info.getDeleteIntent())
                .setPriority(info.getPriority());

        for (NotificationInfo.Action action : info.getActions()) {
            builder.addAction(new NotificationCompat.Action(
                    0,
                    action.getTitle(),
                    action.getPendingIntent()
            ));
        }

        // The group name is the channel id. notifyGroup uses the same key, and
        // resolveNotificationId matches on it.
        builder.setGroup(info.getChannelId());

        String replyLabel = resources.getString(R.string.notifications_reply);

        // The reply action needs all three: getVibrate() true, Nougat or later, and non-null
        // extras to supply the chat id.
        if (info.getVibrate() && AppUtils.isAtLeastNougat()) {

            RemoteInput remoteInput = new RemoteInput.Builder("KEY_TEXT_REPLY")
                    .setLabel(replyLabel)
                    .build();

            BaseBundle extras = info.getExtras();
            if (extras != null) {

                // getVisibility() serves as both the request code and the notification id, so each
                // id gets its own reply intent. FLAG_UPDATE_CURRENT refreshes the extras when an
                // id is reused.
                PendingIntent pendingIntent = PendingIntentHelper.Companion.getBroadcastIntent(
                        context, info.getVisibility(), createReplyIntent(replyLabel, extras.getString("chatId"),
                                info.getVisibility()), PendingIntent.FLAG_UPDATE_CURRENT, true
                );

                NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(
                        android.R.drawable.sym_def_app_icon, replyLabel,
                        pendingIntent
                )
                        .addRemoteInput(remoteInput)
                        .build();

                builder.addAction(replyAction);
            }
        }

        // The callback runs before build(), so any changes it makes to the builder appear in the
        // posted notification. It also receives the id the notification is posted under.
        if (cb != null) {
            cb.onPrepared(builder, info.getVisibility());
        }

        notificationManager.notify(info.getVisibility(), builder.build());

        // The summary check runs after the individual post because it counts active notifications.
        if (AppUtils.isAtLeastNougat()) {
            notifyGroup(info.getChannelId(), builder);
        }

    }

    /**
     * Cancels one notification, then rechecks only the chat group, so the chat summary is removed
     * once one or no chat notifications remain. The returned id is ignored.
     */
    public void dismissNotification(int notificationId) {
        notificationManager.cancel(notificationId);
        if (AppUtils.isAtLeastNougat()) {
            resolveNotificationId("com.norroria.welreza.client.android.CHAT");
        }
    }

    public void showNotification(NotificationInfo info) {
        prepareNotification(info, null);
    }
}
