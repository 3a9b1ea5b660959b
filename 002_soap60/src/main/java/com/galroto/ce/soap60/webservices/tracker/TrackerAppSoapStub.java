/*
 * Client-side SOAP proxy for tracker, field, artifact, dependency and workflow operations. Each
 * public method packs its arguments into a positional list, gets an Axis Call for an operation
 * named by a string literal, registers type mappings, invokes the call and casts the reply. The
 * mappings cover the non-primitive types the method sends or expects back. String arguments go
 * through soapParam, while data objects, arrays and primitives are added as they are, with
 * primitives autoboxed. The class declares no fields, so every method builds its own parameter
 * list and asks getServiceCall for a call each time. Methods whose arguments and result are only
 * strings, boxed primitives or String arrays register no mappings.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Each overriding method targets the remote operation spelled exactly like the method name.
 * Renaming a method without changing its string literal, or the reverse, sends the request to a
 * different operation. With no fields here, calls on one instance share only what ClientSoapStub
 * holds.
 */
public class TrackerAppSoapStub extends ClientSoapStub
        implements ITrackerAppSoap {

    /**
     * Only forwards the endpoint URL to ClientSoapStub; this class adds no setup of its own.
     */
    public TrackerAppSoapStub(String soapServerUrl) { super(soapServerUrl); }

    /** @see ITrackerAppSoap#getTrackerList */
    @Override
    public TrackerSoapList getTrackerList(String sessionId, String projectId)
            throws RemoteException             {


        // Arguments are positional. toArray keeps insertion order, so the session id becomes
        // element 0 and the project id element 1 of the array handed to invoke. Every method in
        // this class adds the session id first.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));

        // The operation name is a plain string that nothing checks at compile time, so a
        // misspelling shows up only when the call runs.
        Call call = getServiceCall("getTrackerList");

        // Registered before invoke so the reply can be turned into a TrackerSoapList during the
        // call. Registering after invoke would be too late for this request.
        TrackerSoapList.registerTypeMappings(call);
    

        // Call.invoke declares RemoteException. Nothing here catches it, so a transport failure or
        // server fault reaches the caller unchanged.
        Object soapResult = call.invoke(paramList.toArray());

        // A null reply casts to null without error. A reply of any other type throws
        // ClassCastException here rather than in the caller.
        return (TrackerSoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getTracker2List */
    @Override
    public Tracker2SoapList getTracker2List(String sessionId, String projectId)
            throws RemoteException             {


        // Same shape as getTrackerList, differing only in the operation name and in the list type
        // registered and returned.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));

        Call call = getServiceCall("getTracker2List");

        // The Tracker2SoapList mapping is registered for the reply. Leaving it out would remove
        // what lets invoke build that type.
        Tracker2SoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // The cast must match the mapping registered above; pairing this cast with
        // TrackerSoapList's mapping would fail at run time.
        return (Tracker2SoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getTracker3List */
    @Override
    public Tracker3SoapList getTracker3List(String sessionId, String projectId)
            throws RemoteException             {


        // Third variant of the tracker list call: same two string arguments in the same order,
        // with only the operation name and reply type changed.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));

        Call call = getServiceCall("getTracker3List");

        Tracker3SoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // Returns whatever invoke produced, cast to Tracker3SoapList; null passes through as null.
        return (Tracker3SoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getTrackerData */
    @Override
    public TrackerSoapDO getTrackerData(String sessionId, String trackerId)
            throws RemoteException             {


        // Takes a tracker id where the list methods take a project id. Both are strings through
        // soapParam, so swapping them would compile unnoticed.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getTrackerData");

        // Registered for the TrackerSoapDO reply; the two arguments are plain strings and need no
        // mapping here.
        TrackerSoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // A mismatched reply type surfaces as ClassCastException at this cast.
        return (TrackerSoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#getTracker2Data */
    @Override
    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId)
            throws RemoteException             {


        // Same as getTrackerData but asks for the second data type; arguments and their order are
        // identical.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getTracker2Data");

        Tracker2SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // The Tracker2SoapDO cast mirrors the mapping registered two steps earlier.
        return (Tracker2SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#getTracker3Data */
    @Override
    public Tracker3SoapDO getTracker3Data(String sessionId, String trackerId)
            throws RemoteException             {


        // Third data getter; only the operation name and the type registered and cast differ from
        // getTrackerData.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getTracker3Data");

        Tracker3SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Tracker3SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#setTrackerData */
    @Override
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData)
            throws RemoteException             {


        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The data object is added as is, not through soapParam. A null trackerData is stored as a
        // null element, since ArrayList accepts nulls, and reaches invoke that way.
        paramList.add(trackerData);

        Call call = getServiceCall("setTrackerData");

        // Here the mapping serves the outgoing argument, since no reply value is read.
        TrackerSoapDO.registerTypeMappings(call);
    

        // The value returned by invoke is discarded. Success is signalled only by the absence of a
        // RemoteException.
        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#setTracker2Data */
    @Override
    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData)
            throws RemoteException             {


        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // Tracker2SoapDO goes in at index 1 unwrapped, as in setTrackerData.
        paramList.add(trackerData);

        Call call = getServiceCall("setTracker2Data");

        // The mapping for the object being sent must be registered before invoke so it can be
        // written out.
        Tracker2SoapDO.registerTypeMappings(call);
    

        // Reply ignored; only a thrown RemoteException reports a problem.
        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#setTracker3Data */
    @Override
    public void setTracker3Data(String sessionId, Tracker3SoapDO trackerData)
            throws RemoteException             {


        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // Third setter: Tracker3SoapDO at index 1, sent without wrapping.
        paramList.add(trackerData);

        Call call = getServiceCall("setTracker3Data");

        // Registers the mapping for the outgoing Tracker3SoapDO; no reply type is read.
        Tracker3SoapDO.registerTypeMappings(call);
    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#createTracker */
    @Override
    public TrackerSoapDO createTracker(String sessionId, String projectId, String trackerName, String trackerTitle, String trackerDescription, String icon)
            throws RemoteException             {


        // Six strings in fixed order: session, project, name, title, description, icon. Because
        // all share the String type, the compiler cannot catch a swap of, say, title and
        // description.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(trackerName));
        paramList.add(soapParam(trackerTitle));
        paramList.add(soapParam(trackerDescription));
        paramList.add(soapParam(icon));

        Call call = getServiceCall("createTracker");

        // Only the returned TrackerSoapDO needs registering; every argument is a string.
        TrackerSoapDO.registerTypeMappings(call);
    

        // The reply object is the created tracker as decoded by the registered mapping; it is
        // returned after the cast below.
        Object soapResult = call.invoke(paramList.toArray());

        return (TrackerSoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#createTracker2 */
    @Override
    public Tracker2SoapDO createTracker2(String sessionId, String projectId, String trackerName, String trackerTitle, String trackerDescription, String icon, String trackerUnitId)
            throws RemoteException             {


        // Same as createTracker plus trackerUnitId, added seventh after icon, giving seven
        // positional arguments.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(trackerName));
        paramList.add(soapParam(trackerTitle));
        paramList.add(soapParam(trackerDescription));
        paramList.add(soapParam(icon));
        paramList.add(soapParam(trackerUnitId));

        Call call = getServiceCall("createTracker2");

        // Registers Tracker2SoapDO for the reply, matching the cast on return.
        Tracker2SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Tracker2SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#createTracker3 */
    @Override
    public Tracker3SoapDO createTracker3(String sessionId, String projectId, String trackerName, String trackerTitle, String trackerDescription, String icon, String trackerUnitId, boolean autosumForeignChildren)
            throws RemoteException             {


        // Eight arguments. The last, autosumForeignChildren, is the only one not passed through
        // soapParam.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(trackerName));
        paramList.add(soapParam(trackerTitle));
        paramList.add(soapParam(trackerDescription));
        paramList.add(soapParam(icon));
        paramList.add(soapParam(trackerUnitId));
        // List.add autoboxes the boolean to Boolean, so the Object array passed to invoke holds
        // Boolean.TRUE or Boolean.FALSE at index 7.
        paramList.add(autosumForeignChildren);

        Call call = getServiceCall("createTracker3");

        // Only the reply type is registered; the Boolean argument gets no mapping here.
        Tracker3SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Tracker3SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#setField */
    @Override
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO fieldData)
            throws RemoteException             {


        // objectId goes through soapParam while fieldData is added directly at index 2.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(objectId));
        paramList.add(fieldData);

        Call call = getServiceCall("setField");

        // Registered for the outgoing TrackerFieldSoapDO; the reply of invoke is not used.
        TrackerFieldSoapDO.registerTypeMappings(call);
    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#setField2 */
    @Override
    public void setField2(String sessionId, String objectId, TrackerField2SoapDO fieldData)
            throws RemoteException             {


        // Same as setField but with the second field data type at index 2.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(objectId));
        paramList.add(fieldData);

        Call call = getServiceCall("setField2");

        // Registers TrackerField2SoapDO so fieldData can be written out; a TrackerFieldSoapDO
        // mapping would not cover it.
        TrackerField2SoapDO.registerTypeMappings(call);
    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#addTextField */
    @Override
    public void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern)
            throws RemoteException             {


        // Eleven arguments mixing strings, ints and booleans, with the primitives autoboxed.
        // Example: displayColumns 40 and displayLines 1 become Integer 40 at index 3 and Integer 1
        // at index 4, followed by the three Booleans at indexes 5 to 7.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(fieldName));
        paramList.add(displayColumns);
        paramList.add(displayLines);
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(soapParam(defaultValue));
        paramList.add(soapParam(helpText));
        paramList.add(soapParam(pattern));

        // No mappings are registered: every argument is a String or boxed primitive, and nothing
        // is read back.
        Call call = getServiceCall("addTextField");

    

        // The reply is discarded; only an exception signals failure.
        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#addSingleSelectChildField */
    @Override
    public void addSingleSelectChildField(String sessionId, String trackerId, String fieldName, String [] fieldValues, String parentFieldId, SoapNamedValues parentChildFieldValueMap, String helpText)
            throws RemoteException             {


        // fieldValues, a String array, is added unwrapped at index 3. parentChildFieldValueMap, a
        // SoapNamedValues object, sits at index 5 between the parent field id and the help text.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(fieldName));
        paramList.add(fieldValues);
        paramList.add(soapParam(parentFieldId));
        paramList.add(parentChildFieldValueMap);
        paramList.add(soapParam(helpText));

        Call call = getServiceCall("addSingleSelectChildField");

        // Only SoapNamedValues is registered; the strings and the String array get no mapping
        // here.
        SoapNamedValues.registerTypeMappings(call);
    

        // Void operation; the invoke reply is not kept.
        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#addSingleSelectField */
    @Override
    public void addSingleSelectField(String sessionId, String trackerId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String [] fieldValues, String defaultValue, String helpText)
            throws RemoteException             {


        // The three Booleans come before fieldValues here, whereas addSingleSelectChildField puts
        // the values array right after the field name, so each method's own order must be kept.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(fieldName));
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(fieldValues);
        paramList.add(soapParam(defaultValue));
        paramList.add(soapParam(helpText));

        // No mappings: arguments are strings, Booleans and a String array.
        Call call = getServiceCall("addSingleSelectField");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#addMultiSelectField */
    @Override
    public void addMultiSelectField(String sessionId, String trackerId, String fieldName, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String [] fieldValues, String [] defaultValues, String helpText)
            throws RemoteException             {


        // Two String arrays, fieldValues then defaultValues, go at indexes 7 and 8. They share a
        // type, so a swap would go unnoticed by the compiler.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(fieldName));
        paramList.add(displayLines);
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(fieldValues);
        paramList.add(defaultValues);
        paramList.add(soapParam(helpText));

        // No type mappings registered; the Integer, Booleans and String arrays are sent as built
        // above.
        Call call = getServiceCall("addMultiSelectField");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#addUserSelectField */
    @Override
    public void addUserSelectField(String sessionId, String trackerId, String fieldName, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String [] defaultValues, String userFilter, String helpText)
            throws RemoteException             {


        // Like addMultiSelectField, but defaultValues sits at index 7 and a userFilter string at
        // index 8 takes the place of a second array.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(fieldName));
        paramList.add(displayLines);
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(defaultValues);
        paramList.add(soapParam(userFilter));
        paramList.add(soapParam(helpText));

        // Nothing registered; all ten arguments are strings, boxed primitives or a String array.
        Call call = getServiceCall("addUserSelectField");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#addDateField */
    @Override
    public void addDateField(String sessionId, String trackerId, String fieldName, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String helpText)
            throws RemoteException             {


        // Seven arguments: three strings, three Booleans at indexes 3 to 5, then helpText. It
        // carries no default value or display size.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(fieldName));
        paramList.add(isRequired);
        paramList.add(isDisabled);
        paramList.add(isHiddenOnCreate);
        paramList.add(soapParam(helpText));

        // No mappings; the call returns nothing that is read.
        Call call = getServiceCall("addDateField");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#deleteField */
    @Override
    public void deleteField(String sessionId, String objectId, String fieldId)
            throws RemoteException             {


        // Takes an objectId like setField, followed by the id of the field to remove.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(objectId));
        paramList.add(soapParam(fieldId));

        Call call = getServiceCall("deleteField");

    

        // Void; a failed delete reaches the caller only as RemoteException.
        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#getFields */
    @Override
    public TrackerFieldSoapDO [] getFields(String sessionId, String trackerId)
            throws RemoteException             {


        // Two string arguments; the reply is an array of field objects.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getFields");

        // The registered mapping is the element class's. The cast below needs the reply to be an
        // actual TrackerFieldSoapDO[] instance, not an Object[].
        TrackerFieldSoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // An empty reply array casts fine. A null reply returns null, so callers iterating the
        // result should expect both cases.
        return (TrackerFieldSoapDO []) soapResult;
    }

    /** @see ITrackerAppSoap#getFields2 */
    @Override
    public TrackerField2SoapDO [] getFields2(String sessionId, String trackerId)
            throws RemoteException             {


        // Same as getFields, with the second field type for both the mapping and the array cast.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getFields2");

        TrackerField2SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // Casts to TrackerField2SoapDO[]; an array of any other component type throws
        // ClassCastException.
        return (TrackerField2SoapDO []) soapResult;
    }

    /** @see ITrackerAppSoap#addSeparator */
    @Override
    public void addSeparator(String sessionId, String trackerId, String separatorType, String separatorLabel)
            throws RemoteException             {


        // Four strings: session, tracker, separator type and label, all through soapParam.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(separatorType));
        paramList.add(soapParam(separatorLabel));

        // No mapping needed for strings-only arguments with an unused reply.
        Call call = getServiceCall("addSeparator");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#deleteSeparator */
    @Override
    public void deleteSeparator(String sessionId, String trackerId, String layoutId)
            throws RemoteException             {


        // Removes by layoutId, the same kind of id that reorderTrackerFields takes in its array.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(layoutId));

        Call call = getServiceCall("deleteSeparator");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#getOrderedTrackerFields */
    @Override
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId, String trackerId)
            throws RemoteException             {


        // Two string arguments; the reply type is registered next.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getOrderedTrackerFields");

        OrderedTrackerFieldSoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // Returns the reply cast to OrderedTrackerFieldSoapList.
        return (OrderedTrackerFieldSoapList) soapResult;
    }

    /** @see ITrackerAppSoap#reorderTrackerFields */
    @Override
    public void reorderTrackerFields(String sessionId, String trackerId, String [] layoutIds)
            throws RemoteException             {


        // layoutIds is added directly as a String array, so its element order is kept within the
        // argument array at index 1 of the tracker-relative list.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(layoutIds);

        // No mappings registered; the String array goes without one.
        Call call = getServiceCall("reorderTrackerFields");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#getArtifactList */
    @Override
    public ArtifactSoapList getArtifactList(String sessionId, String containerId, SoapFilter [] filters)
            throws RemoteException             {


        // containerId is the second argument here instead of a tracker or project id. filters, a
        // SoapFilter array, is added unwrapped at index 2 and may be null as an element.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(containerId));
        paramList.add(filters);

        Call call = getServiceCall("getArtifactList");

        // The SoapFilter mapping covers the outgoing filters, and the next one covers the
        // ArtifactSoapList reply; both must be in place before invoke.
        SoapFilter.registerTypeMappings(call);
    
        ArtifactSoapList.registerTypeMappings(call);
    

        // One call both sends the filters and decodes the list, which is why both mappings precede
        // it.
        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactSoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getArtifactList2 */
    @Override
    public Artifact2SoapList getArtifactList2(String sessionId, String containerId, SoapFilter [] filters)
            throws RemoteException             {


        // Same arguments as getArtifactList; only the reply type and operation name differ.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(containerId));
        paramList.add(filters);

        Call call = getServiceCall("getArtifactList2");

        // Registers the filter mapping for the argument and then the second list type for the
        // reply.
        SoapFilter.registerTypeMappings(call);
    
        Artifact2SoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Artifact2SoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getCrossTrackerArtifactList */
    @Override
    public ArtifactDetailSoapList getCrossTrackerArtifactList(String sessionId, String containerId, SoapFilter [] filters, String [] selectedColumns)
            throws RemoteException             {


        // Filters precede selectedColumns here, while getArtifactDetailList sends selectedColumns
        // before filters; the two methods are not interchangeable by position.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(containerId));
        paramList.add(filters);
        paramList.add(selectedColumns);

        Call call = getServiceCall("getCrossTrackerArtifactList");

        // SoapFilter for the argument array, ArtifactDetailSoapList for the reply; selectedColumns
        // is a String array and gets none.
        SoapFilter.registerTypeMappings(call);
    
        ArtifactDetailSoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactDetailSoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getCrossTrackerArtifactList2 */
    @Override
    public ArtifactDetail2SoapList getCrossTrackerArtifactList2(String sessionId, String containerId, SoapFilter [] filters, String [] selectedColumns)
            throws RemoteException             {


        // Same four positional arguments as getCrossTrackerArtifactList, with the second detail
        // list as reply.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(containerId));
        paramList.add(filters);
        paramList.add(selectedColumns);

        Call call = getServiceCall("getCrossTrackerArtifactList2");

        SoapFilter.registerTypeMappings(call);
    
        // Registers ArtifactDetail2SoapList for the reply; the cast on return depends on it.
        ArtifactDetail2SoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactDetail2SoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getArtifactDetailList */
    @Override
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId, String [] selectedColumns, SoapFilter [] filters, SoapSortKey [] sortKeys, int startIndex, int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery)
            throws RemoteException             {


        // Nine arguments in this order: session, tracker, selectedColumns, filters, sortKeys,
        // startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery. Example: startIndex 0 and
        // maxRows 25 land as Integer 0 at index 5 and Integer 25 at index 6, followed by two
        // Booleans.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(selectedColumns);
        paramList.add(filters);
        paramList.add(sortKeys);
        // Both ints are autoboxed. No range check happens in this method, so negative or zero
        // values reach the server as given.
        paramList.add(startIndex);
        paramList.add(maxRows);
        paramList.add(exceptionIfExpiredCache);
        paramList.add(forceNewQuery);

        Call call = getServiceCall("getArtifactDetailList");

        // Three mappings are registered before invoke: the filter and sort-key arrays going out,
        // and the detail list coming back.
        SoapFilter.registerTypeMappings(call);
    
        SoapSortKey.registerTypeMappings(call);
    
        ArtifactDetailSoapList.registerTypeMappings(call);
    

        // The reply is decoded with the mappings above and returned after the cast.
        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactDetailSoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getArtifactDetailList2 */
    @Override
    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId, String [] selectedColumns, SoapFilter [] filters, SoapSortKey [] sortKeys, int startIndex, int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery)
            throws RemoteException             {


        // Identical argument list to getArtifactDetailList; only the operation and the reply type
        // change.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(selectedColumns);
        paramList.add(filters);
        paramList.add(sortKeys);
        paramList.add(startIndex);
        paramList.add(maxRows);
        paramList.add(exceptionIfExpiredCache);
        paramList.add(forceNewQuery);

        Call call = getServiceCall("getArtifactDetailList2");

        // The same two argument mappings as getArtifactDetailList, then ArtifactDetail2SoapList
        // for the reply.
        SoapFilter.registerTypeMappings(call);
    
        SoapSortKey.registerTypeMappings(call);
    
        ArtifactDetail2SoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactDetail2SoapList) soapResult;
    }

    /** @see ITrackerAppSoap#findArtifacts */
    @Override
    public ArtifactSoapList findArtifacts(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws RemoteException             {


        // queryString comes before projectId here, unlike most methods, where the container id is
        // second. searchAttachments is autoboxed at index 3.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(queryString));
        paramList.add(soapParam(projectId));
        paramList.add(searchAttachments);

        Call call = getServiceCall("findArtifacts");

    
        // Only the reply type is registered; the arguments are strings and a Boolean.
        ArtifactSoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactSoapList) soapResult;
    }

    /** @see ITrackerAppSoap#findArtifacts2 */
    @Override
    public Artifact2SoapList findArtifacts2(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws RemoteException             {


        // Same four arguments as findArtifacts, with the second list type as reply.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(queryString));
        paramList.add(soapParam(projectId));
        paramList.add(searchAttachments);

        Call call = getServiceCall("findArtifacts2");

    
        // Registers Artifact2SoapList, matching the cast on return.
        Artifact2SoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Artifact2SoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getArtifactData */
    @Override
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId)
            throws RemoteException             {


        // Two strings in; the artifact object comes back.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(artifactId));

        Call call = getServiceCall("getArtifactData");

        // Reply mapping for ArtifactSoapDO, registered before invoke.
        ArtifactSoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactSoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#getArtifactData2 */
    @Override
    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId)
            throws RemoteException             {


        // Second artifact data getter; same two arguments.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(artifactId));

        Call call = getServiceCall("getArtifactData2");

        Artifact2SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Artifact2SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#getArtifactData3 */
    @Override
    public Artifact3SoapDO getArtifactData3(String sessionId, String artifactId)
            throws RemoteException             {


        // Third artifact data getter; the Artifact3SoapDO mapping and cast are the only
        // differences.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(artifactId));

        Call call = getServiceCall("getArtifactData3");

        Artifact3SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Artifact3SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#setArtifactData */
    @Override
    public void setArtifactData(String sessionId, ArtifactSoapDO artifactData, String comment, String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws RemoteException             {


        // The attachment is given as three strings after the comment, in the order file name, MIME
        // type, file id (indexes 3 to 5). artifactData at index 1 is sent unwrapped.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(artifactData);
        paramList.add(soapParam(comment));
        paramList.add(soapParam(attachmentFileName));
        paramList.add(soapParam(attachmentMimeType));
        paramList.add(soapParam(attachmentFileId));

        Call call = getServiceCall("setArtifactData");

        // Registered for the outgoing ArtifactSoapDO; the reply is not read.
        ArtifactSoapDO.registerTypeMappings(call);
    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#setArtifactData2 */
    @Override
    public void setArtifactData2(String sessionId, ArtifactSoapDO artifactData, String comment, AttachmentSoapDO [] attachments)
            throws RemoteException             {


        // Takes the same ArtifactSoapDO as setArtifactData, but replaces the three attachment
        // strings with an AttachmentSoapDO array at index 3.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(artifactData);
        paramList.add(soapParam(comment));
        paramList.add(attachments);

        Call call = getServiceCall("setArtifactData2");

        // Two mappings, one for the artifact and one for the attachment element type, both for
        // outgoing data.
        ArtifactSoapDO.registerTypeMappings(call);
    
        AttachmentSoapDO.registerTypeMappings(call);
    

        // Void; a null attachments array is still passed as a null element at index 3.
        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#setArtifactData3 */
    @Override
    public void setArtifactData3(String sessionId, Artifact2SoapDO artifactData, String comment, AttachmentSoapDO [] attachments)
            throws RemoteException             {


        // Same layout as setArtifactData2, but artifactData is the second artifact type.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(artifactData);
        paramList.add(soapParam(comment));
        paramList.add(attachments);

        Call call = getServiceCall("setArtifactData3");

        // Artifact2SoapDO's mapping replaces ArtifactSoapDO's; the attachment mapping is
        // unchanged.
        Artifact2SoapDO.registerTypeMappings(call);
    
        AttachmentSoapDO.registerTypeMappings(call);
    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#setArtifactData4 */
    @Override
    public void setArtifactData4(String sessionId, Artifact3SoapDO artifactData, String comment, AttachmentSoapDO [] attachments)
            throws RemoteException             {


        // Same layout again, with the third artifact type at index 1.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(artifactData);
        paramList.add(soapParam(comment));
        paramList.add(attachments);

        Call call = getServiceCall("setArtifactData4");

        // Registers Artifact3SoapDO and AttachmentSoapDO for the outgoing arguments.
        Artifact3SoapDO.registerTypeMappings(call);
    
        AttachmentSoapDO.registerTypeMappings(call);
    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#createArtifact */
    @Override
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title, String description, String group, String category, String status, String customer, int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points, String assignedUsername, String releaseId, String planningFolderId, SoapFieldValues flexFields, String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws RemoteException             {


        // Twenty positional arguments. Strings at 0 to 7, then priority 8, estimatedEffort 9,
        // remainingEffort 10, autosumming 11, points 12, strings 13 to 15, flexFields 16, and the
        // three attachment strings at 17 to 19. Example: priority 3 is sent as Integer 3 at index
        // 8.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(soapParam(group));
        paramList.add(soapParam(category));
        paramList.add(soapParam(status));
        paramList.add(soapParam(customer));
        paramList.add(priority);
        paramList.add(estimatedEffort);
        paramList.add(remainingEffort);
        paramList.add(autosumming);
        paramList.add(points);
        paramList.add(soapParam(assignedUsername));
        paramList.add(soapParam(releaseId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(flexFields);
        paramList.add(soapParam(attachmentFileName));
        paramList.add(soapParam(attachmentMimeType));
        paramList.add(soapParam(attachmentFileId));

        Call call = getServiceCall("createArtifact");

        // SoapFieldValues covers the outgoing flexFields and ArtifactSoapDO the reply; both are
        // registered before invoke.
        SoapFieldValues.registerTypeMappings(call);
    
        ArtifactSoapDO.registerTypeMappings(call);
    

        // The created artifact comes back through the ArtifactSoapDO mapping and is cast on
        // return.
        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactSoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#createArtifact2 */
    @Override
    public ArtifactSoapDO createArtifact2(String sessionId, String trackerId, String title, String description, String group, String category, String status, String customer, int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points, String assignedUsername, String releaseId, String planningFolderId, SoapFieldValues flexFields, AttachmentSoapDO [] attachments)
            throws RemoteException             {


        // Same first seventeen arguments as createArtifact. The three attachment strings are
        // replaced by one AttachmentSoapDO array at index 17, for eighteen in all.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(soapParam(group));
        paramList.add(soapParam(category));
        paramList.add(soapParam(status));
        paramList.add(soapParam(customer));
        paramList.add(priority);
        paramList.add(estimatedEffort);
        paramList.add(remainingEffort);
        paramList.add(autosumming);
        paramList.add(points);
        paramList.add(soapParam(assignedUsername));
        paramList.add(soapParam(releaseId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(flexFields);
        paramList.add(attachments);

        Call call = getServiceCall("createArtifact2");

        // Three mappings: flex fields and attachments going out, ArtifactSoapDO coming back.
        SoapFieldValues.registerTypeMappings(call);
    
        AttachmentSoapDO.registerTypeMappings(call);
    
        ArtifactSoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactSoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#createArtifact3 */
    @Override
    public Artifact2SoapDO createArtifact3(String sessionId, String trackerId, String title, String description, String group, String category, String status, String customer, int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points, boolean autoSummingPoints, String assignedUsername, String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields, AttachmentSoapDO [] attachments)
            throws RemoteException             {


        // Twenty arguments. autoSummingPoints is inserted at index 13 right after points, and
        // teamId at index 17 after planningFolderId, which shifts flexFields to 18 and attachments
        // to 19 compared with createArtifact2.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(soapParam(group));
        paramList.add(soapParam(category));
        paramList.add(soapParam(status));
        paramList.add(soapParam(customer));
        paramList.add(priority);
        paramList.add(estimatedEffort);
        paramList.add(remainingEffort);
        paramList.add(autosumming);
        paramList.add(points);
        paramList.add(autoSummingPoints);
        paramList.add(soapParam(assignedUsername));
        paramList.add(soapParam(releaseId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(soapParam(teamId));
        paramList.add(flexFields);
        paramList.add(attachments);

        Call call = getServiceCall("createArtifact3");

        // Same two argument mappings as createArtifact2; the reply mapping changes to
        // Artifact2SoapDO.
        SoapFieldValues.registerTypeMappings(call);
    
        AttachmentSoapDO.registerTypeMappings(call);
    
        Artifact2SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // The reply is cast to Artifact2SoapDO, unlike the first two create methods.
        return (Artifact2SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#createArtifact4 */
    @Override
    public Artifact3SoapDO createArtifact4(String sessionId, String trackerId, String title, String description, String group, String category, String status, String customer, int priority, int estimatedEffort, int remainingEffort, boolean autosumming, int points, boolean autoSummingPoints, String assignedUsername, String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields, AttachmentSoapDO [] attachments, String [] tagNames)
            throws RemoteException             {


        // createArtifact3's twenty arguments plus tagNames, a String array appended at index 20.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(soapParam(group));
        paramList.add(soapParam(category));
        paramList.add(soapParam(status));
        paramList.add(soapParam(customer));
        paramList.add(priority);
        paramList.add(estimatedEffort);
        paramList.add(remainingEffort);
        paramList.add(autosumming);
        paramList.add(points);
        paramList.add(autoSummingPoints);
        paramList.add(soapParam(assignedUsername));
        paramList.add(soapParam(releaseId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(soapParam(teamId));
        paramList.add(flexFields);
        paramList.add(attachments);
        paramList.add(tagNames);

        Call call = getServiceCall("createArtifact4");

        // tagNames needs no mapping; the flex fields, attachments and Artifact3SoapDO reply are
        // registered.
        SoapFieldValues.registerTypeMappings(call);
    
        AttachmentSoapDO.registerTypeMappings(call);
    
        Artifact3SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Artifact3SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#moveArtifact */
    @Override
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws RemoteException             {


        // Four strings: session, artifact, target folder and new assignee.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(artifactId));
        paramList.add(soapParam(targetFolderId));
        paramList.add(soapParam(newAssignee));

        Call call = getServiceCall("moveArtifact");

        // Only the reply type is registered, since every argument is a string.
        ArtifactSoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactSoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#moveArtifact2 */
    @Override
    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws RemoteException             {


        // Same arguments as moveArtifact; the reply is the second artifact type.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(artifactId));
        paramList.add(soapParam(targetFolderId));
        paramList.add(soapParam(newAssignee));

        Call call = getServiceCall("moveArtifact2");

        Artifact2SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Artifact2SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#deleteArtifact */
    @Override
    public void deleteArtifact(String sessionId, String artifactId)
            throws RemoteException             {


        // Two strings, no mappings, reply ignored.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(artifactId));

        Call call = getServiceCall("deleteArtifact");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#getAllowedWorkflowTransitionList */
    @Override
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId, String trackerId)
            throws RemoteException             {


        // Session and tracker id; the reply is a transition list.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getAllowedWorkflowTransitionList");

        // Registered for the WorkflowTransitionSoapList reply.
        WorkflowTransitionSoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (WorkflowTransitionSoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getAllowedWorkflowTransitionList2 */
    @Override
    public WorkflowTransition2SoapList getAllowedWorkflowTransitionList2(String sessionId, String trackerId)
            throws RemoteException             {


        // Second transition list variant; identical arguments.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getAllowedWorkflowTransitionList2");

        WorkflowTransition2SoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (WorkflowTransition2SoapList) soapResult;
    }

    /** @see ITrackerAppSoap#copyWorkflowTransitions */
    @Override
    public void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId)
            throws RemoteException             {


        // Source tracker id precedes destination at indexes 1 and 2. Both are strings, so swapping
        // them compiles but reverses the copy direction sent to the server.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(srcTrackerId));
        paramList.add(soapParam(dstTrackerId));

        Call call = getServiceCall("copyWorkflowTransitions");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#cloneTracker */
    @Override
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId, String destTrackerTitle, String destTrackerDescription)
            throws RemoteException             {


        // Returns Tracker2SoapDO, not TrackerSoapDO, so the mapping and cast use the second
        // tracker type.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(srcTrackerId));
        paramList.add(soapParam(destTrackerTitle));
        paramList.add(soapParam(destTrackerDescription));

        Call call = getServiceCall("cloneTracker");

        Tracker2SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Tracker2SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#cloneTrackerAcrossProject */
    @Override
    public Tracker2SoapDO cloneTrackerAcrossProject(String sessionId, String srcTrackerId, String destProjectId, String destTrackerTitle, String destTrackerDescription)
            throws RemoteException             {


        // Same as cloneTracker with destProjectId inserted at index 2, ahead of the title and
        // description.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(srcTrackerId));
        paramList.add(soapParam(destProjectId));
        paramList.add(soapParam(destTrackerTitle));
        paramList.add(soapParam(destTrackerDescription));

        Call call = getServiceCall("cloneTrackerAcrossProject");

        Tracker2SoapDO.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (Tracker2SoapDO) soapResult;
    }

    /** @see ITrackerAppSoap#createArtifactDependency */
    @Override
    public void createArtifactDependency(String sessionId, String originId, String targetId, String desc)
            throws RemoteException             {


        // Four strings in the order origin, target, description; origin and target share a type,
        // so their order is kept only by position.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(originId));
        paramList.add(soapParam(targetId));
        paramList.add(soapParam(desc));

        Call call = getServiceCall("createArtifactDependency");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#removeArtifactDependency */
    @Override
    public void removeArtifactDependency(String sessionId, String originId, String targetId)
            throws RemoteException             {


        // Same origin and target order as createArtifactDependency, without a description.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(originId));
        paramList.add(soapParam(targetId));

        Call call = getServiceCall("removeArtifactDependency");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#setArtifactRank */
    @Override
    public void setArtifactRank(String sessionId, String planningFolderId, String artfToRankId, String artfBeforeId, String artfAfterId)
            throws RemoteException             {


        // Five strings: planning folder, the artifact to rank, then artfBeforeId at index 3 and
        // artfAfterId at index 4.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(soapParam(artfToRankId));
        paramList.add(soapParam(artfBeforeId));
        paramList.add(soapParam(artfAfterId));

        Call call = getServiceCall("setArtifactRank");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#getChildDependencyList */
    @Override
    public ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId)
            throws RemoteException             {


        // Child and parent dependency queries share arguments, mapping and reply type; only the
        // operation name tells them apart.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(artifactId));

        Call call = getServiceCall("getChildDependencyList");

        // Registers ArtifactDependencySoapList for the reply.
        ArtifactDependencySoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactDependencySoapList) soapResult;
    }

    /** @see ITrackerAppSoap#getParentDependencyList */
    @Override
    public ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId)
            throws RemoteException             {


        // Same as getChildDependencyList except for the operation string.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(artifactId));

        Call call = getServiceCall("getParentDependencyList");

        ArtifactDependencySoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactDependencySoapList) soapResult;
    }

    /** @see ITrackerAppSoap#reorderTrackers */
    @Override
    public void reorderTrackers(String sessionId, String [] trackerIds)
            throws RemoteException             {


        // trackerIds is added as a String array at index 1, so its element order is kept in the
        // argument array.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(trackerIds);

        Call call = getServiceCall("reorderTrackers");

    

        call.invoke(paramList.toArray());

    }

    /** @see ITrackerAppSoap#getUnitsByProject */
    @Override
    public TrackerUnitSoapList getUnitsByProject(String sessionId, String projectId)
            throws RemoteException             {


        // Session and project id, like the tracker list methods; the reply is a unit list.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));

        Call call = getServiceCall("getUnitsByProject");

        // Registered for the TrackerUnitSoapList reply.
        TrackerUnitSoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        return (TrackerUnitSoapList) soapResult;
    }

    /** Not an operation of ITrackerAppSoap: TrackerAppSoap has no third transition list. */
    public WorkflowTransition3SoapList getAllowedWorkflowTransitionList3(String sessionId, String trackerId)
            throws RemoteException             {


        // Without @Override the compiler does not check this method against an interface.
        // Otherwise it follows getAllowedWorkflowTransitionList2, with the third list type.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(trackerId));

        Call call = getServiceCall("getAllowedWorkflowTransitionList3");

        // Registers WorkflowTransition3SoapList so the reply can be decoded into that type.
        WorkflowTransition3SoapList.registerTypeMappings(call);
    

        Object soapResult = call.invoke(paramList.toArray());

        // Casts the reply to the third transition list; a different reply type throws
        // ClassCastException here.
        return (WorkflowTransition3SoapList) soapResult;
    }

}
