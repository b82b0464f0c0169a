/*
 * Robolectric test, checked through the platform JobScheduler, that scheduling twice leaves a
 * single pending job and that cancelling leaves none.
 */
package io.presage

import android.app.job.JobScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class FourmedeRochefortTest {
    @Test
    fun replacesThenCancelsTheJob() {
        val jobs = getApplication().getSystemService(JobScheduler::class.java)!!
        with(FourmedeRochefort(getApplication())) {
            scheduleJob(5000)
            scheduleJob(10000)
            // Pairs each pending job's service class with its maximum delay, so one assertion
            // checks both.
            val pending = jobs.allPendingJobs.map { it.service.className to it.maxExecutionDelayMillis }
            assertEquals(listOf("io.presage.common.profig.schedule.ProfigJobService" to 12000L), pending)
            cancelAll()
        }
        // Checked after the with block, so cancelAll has already run.
        assertEquals(0, jobs.allPendingJobs.size)
    }
}
