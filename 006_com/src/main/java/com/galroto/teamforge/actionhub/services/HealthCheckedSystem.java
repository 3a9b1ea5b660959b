/*
 * Decides whether a component that reports on a schedule is alive. It is Online when its last
 * checkin falls within the allowed number of missed check intervals, and Offline otherwise,
 * including when it never checked in.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.actionhub.util.ServerConstants.HealthStatus;
import com.galroto.teamforge.repository.RegistrySettingRepository;

import java.util.Date;

public interface HealthCheckedSystem
{
    default HealthStatus getHealthStatus(
        RegistrySettingRepository registry,
        Date now,
        Date lastCheckin,
        String healthCheckIntervalRegistrySetting,
        long defaultHealthCheckInterval,
        String missedCheckinThresholdRegistrySetting,
        long defaultMissedCheckinThreshold){
        HealthStatus result = HealthStatus.Offline;

        long checkinInterval = registry.GetIntegerSettingByName(healthCheckIntervalRegistrySetting, defaultHealthCheckInterval, true);
        long missedCheckinThreshold = registry.GetIntegerSettingByName(missedCheckinThresholdRegistrySetting, defaultMissedCheckinThreshold, true);

        if(lastCheckin != null){
            // Integer division drops fractions. With interval 30 and threshold 5 the limit is 150,
            // and 150.9 seconds elapsed counts as 150, so the component is still Online.
            long seconds_elapsed = (now.getTime() - lastCheckin.getTime()) / 1000;

            if (seconds_elapsed <= missedCheckinThreshold * checkinInterval){
                result = HealthStatus.Online;
            }
        }

        return result;
    }
}
