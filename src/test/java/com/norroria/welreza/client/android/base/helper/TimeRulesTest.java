/*
 * Checks the time helpers of base/helper against fixed minute values and against times relative to
 * now. TimeHelperImpl also backs StorageTimeHelperImpl, and ResendSmsHelperImpl is checked before
 * and after its timer starts.
 */
package com.norroria.welreza.client.android.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.joda.time.LocalDateTime;
import org.junit.Test;

import ru.welreza.android.domain.provider.ResourcesStringProvider;

/** The time rules of base/helper: delivery windows in minutes of the day, expiry, and the SMS resend timer. */
public class TimeRulesTest {

    private final TimeHelperImpl timeHelper = new TimeHelperImpl(new ResourcesStringProvider(null));

    @Test
    public void windowIsHalfOpenAndWrapsMidnight() {
        // Window 480 to 1200: the start minute is inside the window.
        assertTrue(timeHelper.isDateValid(480, 480, 1200));
        // The end minute is outside, so the window is half-open, [start, end).
        assertFalse(timeHelper.isDateValid(1200, 480, 1200));
        // When start is after end (1320 to 360), the window crosses midnight: 1400 is in the
        // evening part.
        assertTrue(timeHelper.isDateValid(1400, 1320, 360));
        // 300 is in the part after midnight.
        assertTrue(timeHelper.isDateValid(300, 1320, 360));
        // 600 lies between the end and the start, so it is outside the wrapped window.
        assertFalse(timeHelper.isDateValid(600, 1320, 360));
        // Start equal to end gives an empty window, not a whole day.
        assertFalse(timeHelper.isDateValid(600, 600, 600));
    }

    @Test
    public void timeIsExpiredOnceItHasPassed() {
        assertTrue(timeHelper.isTimeExpired(LocalDateTime.now().minusMinutes(1)));
        assertFalse(timeHelper.isTimeExpired(LocalDateTime.now().plusHours(1)));
    }

    @Test
    public void storageIsExpiredOnlyOnceItsDateHasPassed() {
        StorageTimeHelperImpl storageTimeHelper = new StorageTimeHelperImpl(timeHelper);
        assertTrue(storageTimeHelper.isStorageExpired(LocalDateTime.now().minusDays(1)));
        assertFalse(storageTimeHelper.isStorageExpired(LocalDateTime.now().plusDays(3)));
    }

    @Test
    public void smsCanBeResentOnlyAfterTheTimeout() {
        ResendSmsHelperImpl helper = new ResendSmsHelperImpl();
        assertTrue(helper.canResendSms());
        assertEquals(0, helper.getResendTimeout());

        helper.startResendTimer();
        assertFalse(helper.canResendSms());
        // Right after the timer starts, resending is blocked and the remaining timeout must be
        // above 55 and at most 60.
        assertTrue(helper.getResendTimeout() > 55 && helper.getResendTimeout() <= 60);
    }
}
