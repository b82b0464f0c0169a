/*
 * Schedules and cancels runs of ProfigJobService through Android's JobScheduler, behind a
 * two-method interface. Every job uses id 0, so each new schedule replaces any pending one.
 */
package io.presage

import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import io.presage.common.profig.schedule.ProfigJobService

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class FourmedeRochefort(private val context: Context) : GorgonzolaPiccante {

    private val jobScheduler =
        context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    override fun scheduleJob(latency: Long) {
        val componentName = ComponentName(context, ProfigJobService::class.java)

        val builder = JobInfo.Builder(0, componentName).apply {
            setMinimumLatency(latency)
            // The deadline is latency plus 20%, e.g. 10000 ms gives 12000 ms, after which the job
            // runs even if constraints are unmet.
            setOverrideDeadline((latency * 1.2).toLong())
            setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            setRequiresCharging(false) // we don't care if the device is plugged or not
            setRequiresDeviceIdle(false)
        }

        jobScheduler.schedule(builder.build())
    }

    override fun cancelAll() {
        // Cancels every job this app scheduled, not only id 0.
        jobScheduler.cancelAll()
    }
}

interface GorgonzolaPiccante {
    fun scheduleJob(latency: Long)
    fun cancelAll()
}
