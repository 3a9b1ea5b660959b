package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.SfKey;

import java.util.Map;

/**
 * 
 * Search Event represents the event when a index/reindex request
 * is sent to the search service.
 *  
 *
 */
public class SearchEvent extends Event
{
    /** so event can be serialized **/
	private static final long serialVersionUID = -7641192530208769885L;
	
    /** name of the queue to which all search events must be put **/
    public static final String EVENT_QUEUE = "SearchQueue";
    
    /** search events category **/
    public static final String SEARCH_CATEGORY = "SearchEvent";
    
    /** request type for indexing an object **/
    public static final String INDEX_REQUEST = "index";
    
    /** request type for re indexing an object **/
    public static final String REINDEX_REQUEST = "reindex";

    /** request type for deindexing an object **/
    public static final String DEINDEX_REQUEST = "deindex";

    /** stores the objectKey of the object that has to be indexed/deindexed **/
    private ObjectKey mObjectKey;
    
    /** boolean stating if the reindex/deindex event should be propagated to the children of the given objectKey */
    private boolean mRecursive = false;
    
    /** Parameters used by the search service for indexing. */
    private Map<String, String> mIndexParam = null;
    
    /**
     * Base form: the event is not recursive and has no index parameters.
     */
    private SearchEvent(ObjectKey objectKey, String request)
    {
        super(SEARCH_CATEGORY, request);
        mObjectKey = objectKey;
    }
    
    private SearchEvent(ObjectKey objectKey, String request, boolean recursive)
    {
        this(objectKey, request);
        mRecursive = recursive;
    }

    /**
     * The parameter form leaves mRecursive false, so a reindex with parameters never reaches
     * children.
     */
    private SearchEvent(ObjectKey objectKey, String request, Map<String, String> indexParameters)
    {
        this(objectKey, request);
        setIndexParam(indexParameters);
    }
    
    /**
     * An index request is always non-recursive and has no parameters.
     */
    public static void requestObjectIndex(ObjectKey objectKey) 
    {
        SearchEvent event = new SearchEvent(objectKey, INDEX_REQUEST);
        event.notifyEvent();
    }
    
    /**
     * Same as requestObjectReindex(objectKey, false).
     */
    public static void requestObjectReindex(ObjectKey objectKey) 
    {
        SearchEvent event = new SearchEvent(objectKey, REINDEX_REQUEST, false);
        event.notifyEvent();
    }
    
    public static void requestObjectReindex(ObjectKey objectKey, boolean recursive) 
    {
        SearchEvent event = new SearchEvent(objectKey, REINDEX_REQUEST, recursive);
        event.notifyEvent();
    }
    
    /**
     * Non-recursive; use the overload taking a flag to deindex children too.
     */
    public static void requestObjectDeindex(ObjectKey objectKey)
    {
        SearchEvent event = new SearchEvent(objectKey, DEINDEX_REQUEST);
        event.notifyEvent();
    }
    
    public static void requestObjectDeindex(ObjectKey objectKey, boolean recursive)
    {
        SearchEvent event = new SearchEvent(objectKey, DEINDEX_REQUEST, recursive);
        event.notifyEvent();
    }

    /**
     * The map is stored as given, and the event is not recursive.
     */
    public static void requestObjectReindex(ObjectKey objectKey, Map<String, String> indexParameters) 
    {
        SearchEvent event = new SearchEvent(objectKey, REINDEX_REQUEST, indexParameters);
        event.notifyEvent();
    }
    
    /**
     * Returns the objectkey for which this search event has been raised
     * @return ObjectKey
     */
    public ObjectKey getObjectKey() 
    {
        return mObjectKey;
    }
    
    /**
     * Every request type (index, reindex or deindex) goes to the same queue.
     */
    @Override
    public String getEventQueueName() 
    {
        return EVENT_QUEUE;
    }
    
    /**
     * Get whether the event should be propagated to the children
     * @return boolean
     */
    public boolean isRecursive()
    {
        return mRecursive;
    }
    
    /**
     * Get the first key from the keys associated with the event that 
     * corresponds to the SourceForge object which the event is pertinent to.
     * Subclasses providing more keys than this must override this method.
     * In particular, if this event classifies related events for some other 
     * reason than their pertinence to an SfObject, subclasses should override
     * this method to return null (e.g. RelationEvent).
     */
    public SfKey getKey()
    {
        // Returns the same key as getObjectKey, including null if null was passed in.
        return mObjectKey;
    }

    /**
     * @return Returns the mIndexParam.
     */
    public Map<String, String> getIndexParam() {
        // Null unless the event came from the reindex overload that takes parameters.
        return mIndexParam;
    }

    /**
     * @param indexParameters the mIndexParam to set
     */
    private void setIndexParam(Map<String, String> indexParameters) {
        this.mIndexParam = indexParameters;
    }
}
