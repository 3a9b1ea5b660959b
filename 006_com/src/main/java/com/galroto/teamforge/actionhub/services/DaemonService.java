/*
 * Lists every stored daemon as a view row with its port, host, last checkin and an Online or
 * Offline status taken from the HealthCheckedSystem rule.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.actionhub.models.DaemonVMO;
import com.galroto.teamforge.dal.Daemon;
import com.galroto.teamforge.repository.DaemonRepository;
import com.galroto.teamforge.repository.RegistrySettingRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DaemonService extends BaseService<Daemon> implements HealthCheckedSystem {
    @Autowired
    private DaemonRepository daemonRepo;

    @Autowired
    private RegistrySettingRepository registry;

    public List<DaemonVMO> getDaemonInformation() {
        List<DaemonVMO> result = new ArrayList<>();
        Iterable<Daemon> daemons = daemonRepo.findAll();
        // Captured once so that every daemon is judged against the same instant.
        Date now = new Date();

        daemons.forEach(d -> {
            // Registry values take priority over the defaults. With 30 seconds and 5 missed
            // checkins, a daemon stays Online until 150 seconds after its last checkin.
            DaemonVMO vmo = new DaemonVMO(d.getPort(), d.getHostName(), d.getLastCheckin(),
                getHealthStatus(
                    registry,
                    now,
                    d.getLastCheckin(),
                    "DaemonHealthCheckTimeSeconds",
                    30,
                    "DaemonMissedCheckinOfflineThreshold",
                    5
                ));
            result.add(vmo);
        });
        return result;
    }
}
