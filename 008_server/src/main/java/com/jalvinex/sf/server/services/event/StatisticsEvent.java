package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;

/**
 * Event to notify when an object has been downloaded.
 */
public class StatisticsEvent extends Event {

    /** The serialization id. */
    private static final long serialVersionUID = 2563741622602312673L;

    /** The category of the event */
    public static final String STATISTICS_CATEGORY = "statistics";

    /** The operation */
    public static final String DOWNLOAD = "download";

    private String mContext;

    private ObjectType mObjectType;

	/**
	 * Package-private, so code outside the package goes through throwStatisticsEvent. The
	 * operation is always DOWNLOAD.
	 */
	StatisticsEvent(ObjectType objectType, String context) {
		super(STATISTICS_CATEGORY, DOWNLOAD);
        mObjectType = objectType;
        mContext = context;
	}
	
    public static void throwStatisticsEvent(ObjectType objectType, String context) {
        StatisticsEvent event = new StatisticsEvent(objectType, context);
        event.notifyEvent();
    }

    /**
     * @return the context
     */
    public String getContext() {
        return mContext;
    }

    /**
     * @return the ObjectType
     */
    public ObjectType getObjectType() {
        return mObjectType;
    }

    @Override
    public SfKey getKey() {
        // A download event is tied to no stored object, so the key is always null, and listeners
        // must allow a null key.
        return null;
    }

}
