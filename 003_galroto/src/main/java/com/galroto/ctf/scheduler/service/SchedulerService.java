/*
 * Declares a scheduler for Quartz jobs, each identified by a job name and group pair that is
 * reused to schedule, look up the Trigger, check scheduling and delete. Jobs are passed as a raw
 * Class. processStateChange accepts server state events.
 */
package com.galroto.ctf.scheduler.service;

import com.jalvinex.sf.server.services.event.ServerStateEvent;

import java.util.Date;

import org.quartz.Trigger;

public interface SchedulerService {
    public static final String GLOBAL_JNDI_NAME =
            "java:global/teamforge/core/SchedulerServiceImpl!"
                    + "com.galroto.ctf.scheduler.service.SchedulerService";

    public static final String SERVICE_NAME = "SchedulerService";

    /**
     * Schedules on a cron expression with a named trigger in a trigger group, returning a Date.
     */
    Date scheduleJob(String jobName, String jobGroupName,
            Class jobClass, String triggerName,
            String triggerGroup, String cronExpression);

    /**
     * Unlike scheduleJob, takes no trigger name or cron expression.
     */
    void registerAndTriggerNow(String jobName, String jobgroupName,
            Class job);

    Trigger getTrigger(String jobName, String jobGroupName);

    boolean deleteJob(String jobName, String jobGroupName);

    boolean isJobScheduled(String jobName, String jobGroupName);

    void processStateChange(ServerStateEvent event);
}
