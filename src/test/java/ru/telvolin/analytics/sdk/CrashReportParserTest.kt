/*
 * Checks CrashReportParser.parseCrashReport on crash file text made of semicolon-separated
 * key=value pairs, then an "@main#" header followed by the stack trace.
 */
package ru.telvolin.analytics.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CrashReportParserTest {

    @Test
    fun crashFileGivesItsKeysAndTheStackTraceAfterTheHeader() {
        val data = "ma_cr_ts=1700;ma_cr_sid=s1;ma_cr_dev_sc=x;@main#java.lang.IllegalStateException: boom"

        val crash = CrashReportParser.parseCrashReport(data, "crash_1.txt")!!

        assertEquals(
            CachedCrash("1700", "s1", null, "crash_1.txt", "java.lang.IllegalStateException: boom"),
            crash
        )
    }

    @Test
    fun fileWithoutHeaderOrStackTraceIsNoCrash() {
        assertNull(CrashReportParser.parseCrashReport("ma_cr_ts=1700;ma_cr_sid=s1;", "a.txt"))
        // A header with nothing after it gives null, just as a missing header does.
        assertNull(CrashReportParser.parseCrashReport("ma_cr_ts=1700;@main#", "b.txt"))
    }
}
