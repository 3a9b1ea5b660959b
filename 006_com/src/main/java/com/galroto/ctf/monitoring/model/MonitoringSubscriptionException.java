package com.galroto.ctf.monitoring.model;

import java.io.Serializable;

/**
 * Interface for an object excluded from a user's monitoring subscription.
 */
public interface MonitoringSubscriptionException extends Serializable {
}
