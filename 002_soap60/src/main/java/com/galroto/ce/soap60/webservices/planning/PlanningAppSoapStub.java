/*
 * A client proxy for a remote planning service, built on Apache Axis. Each public method does four
 * things in order. It puts its arguments into a list, in the order the operation expects. It asks
 * the inherited getServiceCall for a Call under a fixed operation name. Except in reordering and
 * deletion, it hands that Call to the static registerTypeMappings of each data type that travels
 * in the request or reply. It then invokes the Call with the list as an array. Value-returning
 * methods cast the reply to the declared type; void methods discard it. The class declares no
 * fields, so methods share no state of their own.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Implements IPlanningAppSoap with one method per remote operation, and inherits call setup and
 * soapParam from ClientSoapStub. Numbered variants such as Folder2 through Folder5 differ only in
 * operation name, argument list and the data type they register and cast to, so a new variant is
 * added by copying one and changing exactly those three things.
 */
public class PlanningAppSoapStub extends ClientSoapStub implements
        IPlanningAppSoap {

    /**
     * The server URL is the only configuration; it goes straight to the superclass, and this class
     * adds nothing to it.
     */
    public PlanningAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /*
     * @see
     * com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date,
     * java.lang.String, int, java.lang.String)
     */
    public PlanningFolderSoapDO createPlanningFolder(String sessionId,
            String parentId, String title, String description, Date startDate, Date endDate,
            String status, int capacity, String releaseId)
            throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Each String argument passes through the inherited soapParam before it is added. Dates,
        // ints, booleans, arrays and data objects in this class are added as they are.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        // The dates are added unwrapped. A null date still takes up its own slot, so the later
        // arguments keep their positions.
        paramList.add(startDate);
        paramList.add(endDate);
        paramList.add(soapParam(status));
        // Autoboxing stores the int as an Integer, for example 12 becomes Integer.valueOf(12),
        // because a List holds only objects.
        paramList.add(capacity);
        paramList.add(soapParam(releaseId));
        
        // The operation name is a plain string matched against the service. A typo compiles fine
        // and fails only when invoke runs.
        Call call = getServiceCall("createPlanningFolder");
        // Registration must come before invoke, because invoke is where the reply is decoded into
        // the type that the return statement casts to.
        PlanningFolderSoapDO.registerTypeMappings(call);
        // toArray yields an Object[] of nine elements in the order they were added, here sessionId
        // through releaseId. Axis reports SOAP faults as AxisFault, a RemoteException, so they
        // propagate through the method's throws clause.
        Object soapResult = call.invoke(paramList.toArray());

        // A null reply passes the cast as null. A reply decoded as some other type throws
        // ClassCastException, which is unchecked and is not wrapped in RemoteException.
        return (PlanningFolderSoapDO) soapResult;
    }

    /*
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderData(java.lang.String, java.lang.String)
     */
    public PlanningFolderSoapDO getPlanningFolderData(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Lookups by id send just the session and the folder id, so the array given to invoke has
        // two elements.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        // Reads the first-generation folder form; the numbered getPlanningFolderNData methods
        // below repeat this pattern under their own names and types.
        Call call = getServiceCall("getPlanningFolderData");
        // The folder type registered here must be the same type the return line casts to; pairing
        // a mismatched register and cast compiles but can fail at runtime.
        PlanningFolderSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSoapDO) soapResult;
    }
    
    /**
     * Takes the same two arguments as getPlanningFolderData but calls a different operation and
     * returns the summary type rather than the folder type.
     */
    public PlanningFolderSummarySoapDO getPlanningFolderSummary(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolderSummary");
        // Registers the summary type, not the folder type, because that is what this operation's
        // reply is cast to.
        PlanningFolderSummarySoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummarySoapDO) soapResult;
    }

    /*
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolderData(java.lang.String,
     * com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO)
     */
    public void setPlanningFolderData(String sessionId,
            PlanningFolderSoapDO planningFolderData) throws RemoteException {
     // invoke call
        List paramList = new ArrayList();
        // The session id is wrapped by soapParam; the data object on the next line is passed
        // without it.
        paramList.add(soapParam(sessionId));
        // The folder object is sent whole as the second argument, so every field it carries is
        // part of the request.
        paramList.add(planningFolderData);
        
        Call call = getServiceCall("setPlanningFolderData");
        // Here the registered type belongs to an argument, not just to a reply, so the
        // registration has to be made before the object is sent.
        PlanningFolderSoapDO.registerTypeMappings(call);
        // The reply value is discarded. A server-side failure still reaches the caller, as a
        // RemoteException thrown from invoke.
        call.invoke(paramList.toArray());
    }

    /*
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderList(java.lang.String, java.lang.String,
     * boolean)
     */
    public PlanningFolderSoapList getPlanningFolderList(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // List operations take a session, a parent id and a recursion flag, in that order.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        // The boolean is autoboxed to Boolean.TRUE or Boolean.FALSE and sent as the third
        // argument.
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolderList");
        // The reply is a list type, so the list wrapper's registerTypeMappings is used rather than
        // the element type's.
        PlanningFolderSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        // The cast target matches the type registered two lines up.
        return (PlanningFolderSoapList) soapResult;

    }

    /*
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#
     * getArtifactListInPlanningFolder(java.lang.String, java.lang.String,
     * com.galroto.ce.soap60.types.SoapFilter[], boolean)
     */
    public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(
            String sessionId, String parentId, SoapFilter[] filters,
            boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Four arguments are sent: the session, the parent, the filter array and the recursion
        // flag.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        // The whole array is added as a single element and is not spread. With three filters,
        // invoke still gets an Object[4], with the SoapFilter[3] at index 2. A null array also
        // takes up that one slot.
        paramList.add(filters);
        paramList.add(recursive);
        
        Call call = getServiceCall("getArtifactListInPlanningFolder");
        // Two registrations are needed here: SoapFilter for the outgoing filter array, and the
        // list type for the reply. Both must come before invoke.
        SoapFilter.registerTypeMappings(call);
        ArtifactsInPlanningFolderSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        // The reply is cast to the first-generation artifact list;
        // getArtifactListInPlanningFolder2 calls a different operation and returns a different
        // list type.
        return (ArtifactsInPlanningFolderSoapList) soapResult;

    }    
    
    
    /*
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getRankedArtifactList(java.lang.String, java.lang.String)
     */
    public RankedArtifactSoapList getRankedArtifactList(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Ranked lists take only a session and a folder id; there are no filter or recursion
        // arguments.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getRankedArtifactList");
        // Only the reply list type is registered, since both arguments are strings.
        RankedArtifactSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        // A null reply passes through as null; any other reply type fails the cast.
        return (RankedArtifactSoapList) soapResult;

    }
    
    /*
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#reorderPlanningFolders(java.lang.String, java.lang.String, java.lang.String[])
     */
    public void reorderPlanningFolders(String sessionId,
        String parentId, String[] planningFolderIds) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Reordering sends the parent id and the desired order of child folder ids.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        // The id array goes as one argument, and the order of ids inside it is the order sent, for
        // example {"b","a"} rather than {"a","b"}.
        paramList.add(planningFolderIds);
        
        // Unlike most methods here, this one registers no type mappings; all its arguments are
        // strings or a string array.
        Call call = getServiceCall("reorderPlanningFolders");
        // The reply is ignored; success is signalled only by invoke returning without throwing.
        call.invoke(paramList.toArray());
    }

    /*
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#deletePlanningFolder(java.lang.String, java.lang.String)
     */
    public void deletePlanningFolder(String sessionId,
            String planningFolderId) throws RemoteException {
        // Deletion sends the session and the folder id; it registers no mappings and discards any
        // reply.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("deletePlanningFolder");
        // Failures surface as the RemoteException thrown by invoke.
        call.invoke(paramList.toArray());
    }
	
	/*
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder(java.lang.String, java.lang.String, java.lang.String)
	 */
	public PlanningFolderSoapDO movePlanningFolder(
			String sessionId, String planningFolderId,
			String destParentId) throws RemoteException {
		// invoke call
        List paramList = new ArrayList();
        // Move sends three strings: the session, the folder being moved and the id of its new
        // parent.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(soapParam(destParentId));
        
        Call call = getServiceCall("movePlanningFolder");
        // A move returns the moved folder, so the folder type is registered for the reply just as
        // in the lookup methods.
        PlanningFolderSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        // The cast gives the caller the folder as the server returned it after the move.
        return (PlanningFolderSoapDO) soapResult;		
	}
	
	
	/**
	 * Returns an array rather than a list wrapper, so the element type is registered and the reply
	 * is cast to its array type.
	 */
	public PlanningStatusValueSoapDO[] getPlanningStatusValues(String sessionId, String projectId) throws RemoteException{
	       // invoke call
        List paramList = new ArrayList();
        // Status values are looked up by project id, not by folder id.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        
        Call call = getServiceCall("getPlanningStatusValues");
        // The element type is registered; the array type itself is not registered separately in
        // this method.
        PlanningStatusValueSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        // If the reply is decoded as anything but a PlanningStatusValueSoapDO[], this cast throws
        // ClassCastException.
        return (PlanningStatusValueSoapDO[]) soapResult;        
	}
	
    /**
     * Sends a whole array of status values for one project, and returns nothing.
     */
    public void setPlanningStatusValues(String sessionId, String projectId, PlanningStatusValueSoapDO[] statusValues) throws RemoteException {
        // invoke call
       List paramList = new ArrayList();
       // The session and project ids are strings, wrapped by soapParam like every other String
       // argument in this class.
       paramList.add(soapParam(sessionId));
       paramList.add(soapParam(projectId));
       // The array is added as one element, so the request has three arguments however many status
       // values it holds.
       paramList.add(statusValues);
       
       Call call = getServiceCall("setPlanningStatusValues");
       // The element type is registered because instances of it travel in the outgoing array.
       PlanningStatusValueSoapDO.registerTypeMappings(call);
       // The reply is discarded, as in the other setters.
       call.invoke(paramList.toArray());
   }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder2(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date, java.lang.String, int, java.lang.String, java.lang.String)
     */
    public PlanningFolder2SoapDO createPlanningFolder2(String sessionId,
            String parentId, String title, String description, Date startDate, Date endDate,
            String status, int capacity, String releaseId, String trackerUnitId) 
            throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Same first nine arguments as createPlanningFolder, in the same order, with trackerUnitId
        // appended tenth.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        // Dates go in unwrapped, and nulls keep their positions.
        paramList.add(startDate);
        paramList.add(endDate);
        paramList.add(soapParam(status));
        // Capacity is autoboxed to Integer in the eighth position.
        paramList.add(capacity);
        paramList.add(soapParam(releaseId));
        // trackerUnitId is the only argument this variant adds, and it goes last.
        paramList.add(soapParam(trackerUnitId));
        
        // A distinct operation name, so the server can tell this ten-argument form from the
        // nine-argument one.
        Call call = getServiceCall("createPlanningFolder2");
        // Registers the second-generation folder type, which is also the cast target below.
        PlanningFolder2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        // The result type differs from createPlanningFolder's, so callers of the two versions are
        // not interchangeable.
        return (PlanningFolder2SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder3(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date, java.lang.String, int, int, java.lang.String, java.lang.String)
     */
    public PlanningFolder3SoapDO createPlanningFolder3(String sessionId,
            String parentId, String title, String description, Date startDate, Date endDate,
            String status, int capacity, int pointsCapacity, String releaseId,
            String trackerUnitId) 
            throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Eleven arguments; compared with createPlanningFolder2, pointsCapacity is inserted right
        // after capacity.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(startDate);
        paramList.add(endDate);
        paramList.add(soapParam(status));
        // capacity and pointsCapacity are both autoboxed Integers standing side by side. Swapping
        // these two lines would compile and silently swap the values, for example sending 8 as
        // pointsCapacity and 20 as capacity.
        paramList.add(capacity);
        paramList.add(pointsCapacity);
        // releaseId and trackerUnitId follow the two counts, keeping their relative order from the
        // earlier variants.
        paramList.add(soapParam(releaseId));
        paramList.add(soapParam(trackerUnitId));
        
        Call call = getServiceCall("createPlanningFolder3");
        // The third-generation folder type is registered to match the cast.
        PlanningFolder3SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder3SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder4(java.lang.String, java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO)
     */
    public PlanningFolder4SoapDO createPlanningFolder4(String sessionId,
            String parentId, PlanningFolder4SoapDO soapDO) 
            throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Unlike the earlier create variants, this one sends a single folder object in place of
        // individual fields, giving three arguments in all.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        // The object is added without soapParam, like the other data objects here.
        paramList.add(soapDO);
        
        Call call = getServiceCall("createPlanningFolder4");
        // Registration precedes invoke so that both the outgoing object and the reply use the
        // fourth-generation folder type.
        PlanningFolder4SoapDO.registerTypeMappings(call);
        PlanningFolder4SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        // The reply is cast to the same type that was sent.
        return (PlanningFolder4SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder5(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date, java.lang.String, int, int, java.lang.String, java.lang.String, java.lang.String)
     */
    public PlanningFolder5SoapDO createPlanningFolder5(String sessionId,
            String parentId, String type, String title, String description,
            Date startDate, Date endDate, String status, int capacity,
            int pointsCapacity, String releaseId,
            String trackerUnitId, String burndownViewMode) 
            throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Thirteen arguments. type is inserted third, before title, and burndownViewMode is
        // appended last.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        // Inserting type here moves every later argument one slot to the right compared with
        // createPlanningFolder3, so the two argument lists must not be mixed up.
        paramList.add(soapParam(type));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(startDate);
        paramList.add(endDate);
        paramList.add(soapParam(status));
        // capacity and pointsCapacity are again adjacent autoboxed Integers, so their order is the
        // only thing that tells them apart.
        paramList.add(capacity);
        paramList.add(pointsCapacity);
        paramList.add(soapParam(releaseId));
        paramList.add(soapParam(trackerUnitId));
        // burndownViewMode goes last, after trackerUnitId.
        paramList.add(soapParam(burndownViewMode));
        
        Call call = getServiceCall("createPlanningFolder5");
        // The fifth-generation folder type matches the cast below.
        PlanningFolder5SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder5SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder2Data(java.lang.String, java.lang.String)
     */
    public PlanningFolder2SoapDO getPlanningFolder2Data(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Same two-argument lookup as getPlanningFolderData, under the version-2 operation name.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolder2Data");
        // The registered type and the cast target must stay in step with the operation's version
        // number.
        PlanningFolder2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder2SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder3Data(java.lang.String, java.lang.String)
     */
    public PlanningFolder3SoapDO getPlanningFolder3Data(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-3 lookup, using the same pattern.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolder3Data");
        // Registers the third-generation type, which is also the cast target.
        PlanningFolder3SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder3SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder4Data(java.lang.String, java.lang.String)
     */
    public PlanningFolder4SoapDO getPlanningFolder4Data(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-4 lookup.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolder4Data");
        // The fourth-generation type is registered for the reply.
        PlanningFolder4SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder4SoapDO) soapResult;
    }
    
    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder5Data(java.lang.String, java.lang.String)
     */
    public PlanningFolder5SoapDO getPlanningFolder5Data(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-5 lookup.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolder5Data");
        // The fifth-generation type is registered for the reply.
        PlanningFolder5SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder5SoapDO) soapResult;
    }
    
    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary2(java.lang.String, java.lang.String)
     */
    public PlanningFolderSummary2SoapDO getPlanningFolderSummary2(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Summary lookups take the same arguments as the folder lookups and differ only in the
        // reply type.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolderSummary2");
        // Registers the version-2 summary type, which is also the cast target.
        PlanningFolderSummary2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummary2SoapDO) soapResult;
    }
    
    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary3(java.lang.String, java.lang.String)
     */
    public PlanningFolderSummary3SoapDO getPlanningFolderSummary3(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-3 summary lookup.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolderSummary3");
        // The version-3 summary type is registered for the reply.
        PlanningFolderSummary3SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummary3SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary4(java.lang.String, java.lang.String)
     */
    public PlanningFolderSummary4SoapDO getPlanningFolderSummary4(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-4 summary lookup.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolderSummary4");
        // The version-4 summary type is registered for the reply.
        PlanningFolderSummary4SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummary4SoapDO) soapResult;
    }
    
    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary5(java.lang.String, java.lang.String)
     */
    public PlanningFolderSummary5SoapDO getPlanningFolderSummary5(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-5 summary lookup.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getPlanningFolderSummary5");
        // The version-5 summary type is registered for the reply.
        PlanningFolderSummary5SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummary5SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummaryList(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolderSummarySoapList getPlanningFolderSummaryList(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Summary-list operations take a session, a parent and a recursion flag, as
        // getPlanningFolderList does.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        // The recursion flag is autoboxed to Boolean in the third position.
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolderSummaryList");
        // Registers the list type for the reply, not the individual summary type.
        PlanningFolderSummarySoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummarySoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary2List(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolderSummary2SoapList getPlanningFolderSummary2List(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-2 summary list, using the same argument layout.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolderSummary2List");
        // The version-2 summary list type is registered for the reply.
        PlanningFolderSummary2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummary2SoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary3List(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolderSummary3SoapList getPlanningFolderSummary3List(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-3 summary list.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolderSummary3List");
        // The version-3 summary list type is registered for the reply.
        PlanningFolderSummary3SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummary3SoapList) soapResult;
    }
    
    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary4List(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolderSummary4SoapList getPlanningFolderSummary4List(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-4 summary list.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolderSummary4List");
        // The version-4 summary list type is registered for the reply.
        PlanningFolderSummary4SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummary4SoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary5List(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolderSummary5SoapList getPlanningFolderSummary5List(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-5 summary list.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolderSummary5List");
        // The version-5 summary list type is registered for the reply.
        PlanningFolderSummary5SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolderSummary5SoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolder2Data(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO)
     */
    public void setPlanningFolder2Data(String sessionId,
            PlanningFolder2SoapDO planningFolderData) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-2 setter: the session and the folder object, with no separate folder id
        // argument.
        paramList.add(soapParam(sessionId));
        paramList.add(planningFolderData);
        
        Call call = getServiceCall("setPlanningFolder2Data");
        // The version-2 folder type is registered because an instance of it is being sent.
        PlanningFolder2SoapDO.registerTypeMappings(call);
        // The reply is discarded; only an exception signals failure.
        call.invoke(paramList.toArray());
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolder3Data(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO)
     */
    public void setPlanningFolder3Data(String sessionId,
            PlanningFolder3SoapDO planningFolderData) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-3 setter, using the same two-argument layout.
        paramList.add(soapParam(sessionId));
        paramList.add(planningFolderData);
        
        Call call = getServiceCall("setPlanningFolder3Data");
        // The version-3 folder type is registered for the outgoing object.
        PlanningFolder3SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolder4Data(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO)
     */
    public void setPlanningFolder4Data(String sessionId,
            PlanningFolder4SoapDO planningFolderData) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-4 setter.
        paramList.add(soapParam(sessionId));
        paramList.add(planningFolderData);
        
        Call call = getServiceCall("setPlanningFolder4Data");
        // The version-4 folder type is registered for the outgoing object.
        PlanningFolder4SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolder5Data(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapDO)
     */
    public void setPlanningFolder5Data(String sessionId,
            PlanningFolder5SoapDO planningFolderData) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-5 setter.
        paramList.add(soapParam(sessionId));
        paramList.add(planningFolderData);
        
        Call call = getServiceCall("setPlanningFolder5Data");
        // The version-5 folder type is registered for the outgoing object.
        PlanningFolder5SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder2List(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolder2SoapList getPlanningFolder2List(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-2 folder list: a session, a parent and an autoboxed recursion flag.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolder2List");
        // The version-2 list wrapper is registered for the reply.
        PlanningFolder2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder2SoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder3List(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolder3SoapList getPlanningFolder3List(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-3 folder list.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolder3List");
        // The version-3 list wrapper is registered for the reply.
        PlanningFolder3SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder3SoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder4List(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolder4SoapList getPlanningFolder4List(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-4 folder list.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolder4List");
        // The version-4 list wrapper is registered for the reply.
        PlanningFolder4SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder4SoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder5List(java.lang.String, java.lang.String, boolean)
     */
    public PlanningFolder5SoapList getPlanningFolder5List(String sessionId,
            String parentId, boolean recursive) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-5 folder list.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(recursive);
        
        Call call = getServiceCall("getPlanningFolder5List");
        // The version-5 list wrapper is registered for the reply.
        PlanningFolder5SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder5SoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getArtifactListInPlanningFolder2(java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[], boolean)
     */
    public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder2(
            String sessionId, String parentId, SoapFilter[] filters, boolean recursive) 
            throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Same four-argument layout as getArtifactListInPlanningFolder; the filter array again
        // goes as a single element.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(filters);
        paramList.add(recursive);
        
        Call call = getServiceCall("getArtifactListInPlanningFolder2");
        // The filter registration is needed for the outgoing array, and the version-2 list
        // registration for the reply.
        SoapFilter.registerTypeMappings(call);
        ArtifactsInPlanningFolder2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (ArtifactsInPlanningFolder2SoapList) soapResult;
    }
    
    /**
     * Adds a fifth argument, a team id array, to the version-2 layout, and is invoked under the
     * version-3 operation name. It still registers and returns the version-2 artifact list type.
     */
    public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder3(
            String sessionId, String parentId, SoapFilter[] filters, boolean recursive, String[] teamId) 
            throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(filters);
        paramList.add(recursive);
        // teamId is added as one array element, so the request has five arguments however many
        // team ids it holds.
        paramList.add(teamId);
        
        Call call = getServiceCall("getArtifactListInPlanningFolder3");
        // The same pair of registrations as in getArtifactListInPlanningFolder2: filters going
        // out, the version-2 artifact list coming back.
        SoapFilter.registerTypeMappings(call);
        ArtifactsInPlanningFolder2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        // The cast target is the version-2 list, and it must match the registration made just
        // above.
        return (ArtifactsInPlanningFolder2SoapList) soapResult;
    }
    
    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getRankedArtifactList2(java.lang.String, java.lang.String)
     */
    public RankedArtifact2SoapList getRankedArtifactList2(String sessionId,
            String planningFolderId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-2 ranked list; the arguments are unchanged from getRankedArtifactList.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        
        Call call = getServiceCall("getRankedArtifactList2");
        // The version-2 ranked list type is registered for the reply.
        RankedArtifact2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (RankedArtifact2SoapList) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder2(java.lang.String, java.lang.String, java.lang.String)
     */
    public PlanningFolder2SoapDO movePlanningFolder2(String sessionId,
            String planningFolderId, String destParentId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-2 move: the same three string arguments as movePlanningFolder.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(soapParam(destParentId));
        
        Call call = getServiceCall("movePlanningFolder2");
        // The version-2 folder type is registered for the moved folder returned in the reply.
        PlanningFolder2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder2SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder3(java.lang.String, java.lang.String, java.lang.String)
     */
    public PlanningFolder3SoapDO movePlanningFolder3(String sessionId,
            String planningFolderId, String destParentId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-3 move.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(soapParam(destParentId));
        
        Call call = getServiceCall("movePlanningFolder3");
        // The version-3 folder type is registered for the reply.
        PlanningFolder3SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder3SoapDO) soapResult;
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder4(java.lang.String, java.lang.String, java.lang.String)
     */
    public PlanningFolder4SoapDO movePlanningFolder4(String sessionId,
            String planningFolderId, String destParentId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-4 move.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(soapParam(destParentId));
        
        Call call = getServiceCall("movePlanningFolder4");
        // The version-4 folder type is registered for the reply.
        PlanningFolder4SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder4SoapDO) soapResult;
    }
    
    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder5(java.lang.String, java.lang.String, java.lang.String)
     */
    public PlanningFolder5SoapDO movePlanningFolder5(String sessionId,
            String planningFolderId, String destParentId) throws RemoteException {
        // invoke call
        List paramList = new ArrayList();
        // Version-5 move.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(planningFolderId));
        paramList.add(soapParam(destParentId));
        
        Call call = getServiceCall("movePlanningFolder5");
        // The version-5 folder type is registered for the reply, and the cast below must use the
        // same type.
        PlanningFolder5SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());

        return (PlanningFolder5SoapDO) soapResult;
    }

}
