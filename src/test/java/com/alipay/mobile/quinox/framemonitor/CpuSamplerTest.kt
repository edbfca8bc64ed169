/*
 * Checks CpuSampler against /proc on a Linux host. The first test samples twice around a 400 ms
 * busy loop, reading this process's and this thread's ticks straight from /proc just before and
 * after each sample. The sampled difference must fall between those readings, and the totals and
 * the text JerkReporter prints must agree with it. The second test feeds ProcStatParser a full
 * thread stat line and lines that are too short.
 */
package com.alipay.mobile.quinox.framemonitor

import com.alipay.mobile.quinox.framemonitor.tool.ProcStatParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class CpuSamplerTest {

    @Test
    fun processAndThreadTicksBetweenTwoSamplesMatchProc() {
        val pid = ProcessHandle.current().pid().toInt()
        ShadowProcess.setPid(pid)
        // /proc/thread-self resolves to this thread's task directory, whose name is the thread id.
        val tid = File("/proc/thread-self").canonicalFile.name.toInt()
        val sampler = CpuSampler()

        val before1 = procTicks(pid, tid)
        sampler.sample()
        val after1 = procTicks(pid, tid)
        // Busy-waits for 400 ms so that both the process and this thread gain CPU ticks between
        // the two samples.
        val spinUntil = System.nanoTime() + 400_000_000L
        var x = 0L
        while (System.nanoTime() < spinUntil) x += System.nanoTime() % 7
        val before2 = procTicks(pid, tid)
        sampler.sample()
        val after2 = procTicks(pid, tid)

        val usage = sampler.latestUsage!!
        val me = usage.processes.first { it.pid == pid }
        val processTicks = me.userTicks + me.systemTicks
        // Each sample reads /proc at some moment inside its before/after window, so the sampled
        // delta lies between the inner gap (before2 minus after1) and the outer gap (after2 minus
        // before1).
        assertTrue("$processTicks", processTicks in (before2.first - after1.first)..(after2.first - before1.first))
        assertTrue(processTicks > 0)
        assertEquals(processTicks, usage.processCpuTime)
        // The total covers all CPU time, so it can be no less than this process's share.
        assertTrue(usage.totalCpuTime >= processTicks)
        val thread = usage.threads.first { it.tid == tid }
        val threadTicks = thread.userTicks + thread.systemTicks
        assertTrue("$threadTicks", threadTicks in (before2.second - after1.second)..(after2.second - before1.second))

        val text = ByteArrayOutputStream().also { JerkReporter.printCpuInfo(PrintStream(it), usage) }.toString()
        assertTrue(text, text.contains("pid: $pid, ") && text.contains("tid: $tid, "))
    }

    @Test
    fun threadStatLineIsReadAtTheProcessFields() {
        // utime is field 14 and stime field 15 of /proc/<pid>/task/<tid>/stat, as for a process.
        val stat = ProcStatParser.parseThreadStat("4242 (Monitor quinox) S 1 2 3 4 5 6 7 8 9 10 111 222 0 0 20 0")!!
        assertEquals(4242, stat.tid)
        assertEquals("Monitor quinox", stat.name)
        assertEquals(111, stat.userTicks)
        assertEquals(222, stat.systemTicks)
        // A thread line that stops before the stime field gives null, and so does the cpu0 line
        // passed to parseCpuLine.
        assertNull(ProcStatParser.parseThreadStat("4242 (short) S 1 2 3 4 5 6 7 8 9 10 111"))
        assertNull(ProcStatParser().parseCpuLine("cpu0 1 2 3 4 5 6 7"))
    }

    /** utime + stime of this process and of one of its threads, read straight from /proc. */
    private fun procTicks(pid: Int, tid: Int): Pair<Long, Long> {
        fun ticks(path: String): Long {
            val line = File(path).readText()
            // Cutting after the last ")" keeps spaces in the thread name from shifting fields. The
            // remainder starts at field 3, the state, so indexes 11 and 12 are fields 14 and 15.
            val fields = line.substring(line.lastIndexOf(')') + 2).split(" ")
            return fields[11].toLong() + fields[12].toLong()
        }
        return ticks("/proc/$pid/stat") to ticks("/proc/$pid/task/$tid/stat")
    }
}
