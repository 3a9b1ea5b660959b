// Stand-in for the backend's host side: StatisticsService, the download counts of projects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A project's count of document downloads is kept in the store under "documentDownloads:" + its path.
 */
public class StatisticsStandIn extends StandIn {

    public void countDocumentDownload(ProjectPath projectPath, UserSessionKey... sessionKeys) {
        String id = "documentDownloads:" + projectPath.getPathString();
        synchronized (STORE) {
            AtomicLong count = STORE.get(id, AtomicLong.class);
            (count == null ? STORE.put(id, null, new AtomicLong()) : count).incrementAndGet();
        }
    }
}
