package com.jalvinex.sf.server.services.monitoring;

import java.util.Map;
import java.util.Set;

/**
 * The purpose of this interface is to describe any auto-monitored entity in terms of
 * what will trigger the auto-monitoring event, and who will be the subscribers.
 * It is important that the trigger corresponds to something that is triggered by the
 * ArtifactService.updateArtifacts method since this will be invoked during the ArtifactService.updateArtifactInTxn method.
 *
 */
public interface AutoMonitoringDescriptor {

	/**
	 * Returns a Set of ArtifactUpdateEvent triggers that will cause the auto-monitor service
	 * to perform a check on the subscribers. The triggers here must be triggered by either
	 * the ArtifactService.updateArtifacts method.
	 */
	public Set getTriggerSet();

	/**
	 * The key is the subscriber's userid, the value is a boolean indicating whether
	 * this subscriber wants to subscribe to any creations by self for the corresponding triggers
	 */
	public Map<String, Boolean> getSubscriberPropertyEventTaggedMap();	
}
