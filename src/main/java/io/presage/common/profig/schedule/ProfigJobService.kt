/*
 * Job service that finishes at once and never asks to be rescheduled.
 */
package io.presage.common.profig.schedule

import android.app.job.*

class ProfigJobService : JobService() {
    override fun onStartJob(params: JobParameters?) = false
    override fun onStopJob(params: JobParameters?) = false
}
