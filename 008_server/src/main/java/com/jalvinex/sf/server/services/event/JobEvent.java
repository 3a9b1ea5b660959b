/*
 * Event for scheduled job execution, holding the Quartz JobExecutionContext for listeners under
 * the category "scheduling-job" and the operation "execute". The public hooks jobPreExecute and
 * jobPostExecute have empty bodies and send nothing. throwJobEvent builds one event from the
 * context and sends it.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.types.SfKey;

import org.quartz.JobExecutionContext;

/**
 * An event indicating that a job has been run.
 *
 */
public class JobEvent extends Event {

    private static final long serialVersionUID = 9060124666990289478L;

    public static final String JOB_CATEGORY = "scheduling-job";

    public static final String EXECUTE_JOB = "execute";

    private JobExecutionContext mJobExecutionContext;

    JobEvent(JobExecutionContext jobExecutionContext) {
        // The category and operation are the same for every job event; only the stored context
        // differs.
        super(JOB_CATEGORY, EXECUTE_JOB);
        mJobExecutionContext = jobExecutionContext;
    }

    private static void throwJobEvent(JobExecutionContext jobExecutionContext) {
        JobEvent jobEvent = new JobEvent(jobExecutionContext);
        jobEvent.notifyEvent();
    }

    // Job events are currently disabled.
    public static void jobPreExecute(JobExecutionContext jobExecutionContext) {
    }

    // Job events are currently disabled.
    public static void jobPostExecute(JobExecutionContext jobExecutionContext) {
    }

    public JobExecutionContext getJobExecutionContext() {
        return (mJobExecutionContext);
    }

    @Override
    public SfKey getKey() {
        // Every job event returns null from getKey.
        return null;
    }

}
