package com.jalvinex.sf.server.common.util;

import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.galroto.ctf.common.util.GuidGenerator;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.querygenerator.Aggregators;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ObjectTypeKey;
import com.jalvinex.sf.server.types.RootFolderType;
import com.jalvinex.sf.server.types.UnitTestFolderType;
import com.jalvinex.sf.server.types.UnitTestType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.id.IdentifierGenerator;
import org.hibernate.internal.SessionImpl;
import org.hibernate.metadata.ClassMetadata;

/**
 * Generates ids for Saturn objects.
 */
public class IdGenerator
{
    // Start counting from here
    private static final Integer COUNTER_START_VALUE = new Integer(1001);

    private static EntityManager smEntityManager = null;

    private static final Map<String, Class> smEjb3ClassMap = new HashMap<String, Class>();

    private static Logger smLogger = Logger.getLogger(IdGenerator.class);

    private static final Map smObjectTypeCounter = Collections.synchronizedMap(new HashMap());

    /**
     * The unit test types start with a counter already set, so they never read the database.
     */
    static
    {
        smObjectTypeCounter.put(UnitTestType.getType(), COUNTER_START_VALUE);
        smObjectTypeCounter.put(UnitTestFolderType.getType(), COUNTER_START_VALUE);
    }

    private static final boolean smInsideJBoss;

    private static final String INSIDE_JBOSS_SYSTEM_PROPERTY = "[Standalone]";

    static
    {
        // Only the presence of the property matters, not its value.
        smInsideJBoss = System.getProperty(INSIDE_JBOSS_SYSTEM_PROPERTY) != null;
    }

    /**
     * Generates an ID for an object.
     * @param objType the object type
     * @return the unique ID
     */
    public static String generateId(ObjectType objType)
    {
        return checkObjectTypeAndGenerateId(objType, false);
    }

    public static String generateId(ObjectType type, boolean isMercury)
    {
        return checkObjectTypeAndGenerateId(type, isMercury);
    }
    public static String checkObjectTypeAndGenerateId(ObjectType objType, boolean isMercury)
    {
        if (!smInsideJBoss)
        {
            // Without the property every call returns the same ID, the prefix followed by 1001,
            // and no counter changes.
            return objType.getPrefix() + COUNTER_START_VALUE.toString();
        }
        // This check comes before the EJB3 checks, so a type without user-friendly keys always
        // gets a GUID.
        if (!objType.isKeyUserFriendly())
        {
            return GuidGenerator.newGuid(objType.getPrefix()) ;
        }
        if(objType.isEJB3Object()) {
        	return generateEJB3Id(objType);
        }
        if (objType.isEJB3MercuryObject()) {
        	return generateEJB3MercuryId(objType,isMercury);
        }
        
        return synchronizeObjectCounter(objType);
    }

    public static String synchronizeObjectCounter(ObjectType objType)
    {
        synchronized (smObjectTypeCounter)
        {
            Integer counter = (Integer) smObjectTypeCounter.get(objType);
            if (counter == null)
            {
                try
                {
                    counter = initObjectTypeCounter(objType);
                }
                catch (RuntimeException e)
                {
                    // The failed lookup stores nothing, so the next call tries the database read
                    // again.
                    throw new SfSystemException("Failed to initialize ID counter for object type: " +
                            objType.getTypeString(), e);
                }
            }
            // The current value is returned and the next one is stored, so each call within this
            // JVM gets a distinct number.
            smObjectTypeCounter.put(objType, new Integer(counter.intValue() + 1));
            return objType.getPrefix() + counter.toString();
        }

    }

    //If this is a new mercury object
    private static String generateEJB3MercuryId(ObjectType objType, boolean isMercury) {
    	if(isMercury) {
        return NewServiceLookupUtil.getInstance().getNewSimbelService().generateId(com.galroto.ctf.common.server.types.ObjectType.fromSaturn(objType.getApplicationName(), objType.getObjectTypeName(), objType.getPrefix()), new String[0]);
    	}else {
    		// Non-Mercury callers always get the prefix followed by 1.
    		return objType.getPrefix()+"1";
    	}
	}

	/**
     * This methods utilizes hibernate API to get the next sequence Id from
     * hibernate sequence for the object
     * 
     * @param objType the object type
     * @return the generated ID
     */
    private static synchronized String generateEJB3Id(ObjectType objType)
    {
        // The entity manager is created on the first call and then shared by every later call.
        if (smEntityManager == null)
        {
            try
            {
                Context ic = new InitialContext();
                EntityManagerFactory emFactory = (EntityManagerFactory) ic.lookup("java:/ManagerFactory");
                smEntityManager = emFactory.createEntityManager();
            }
            catch (Exception ex)
            {
                throw new SfSystemException("Cannot retrieve EntityManagerFactory", ex);
            }
        }

        SessionImpl impl = (SessionImpl) smEntityManager.getDelegate();

        // 
        // Get all EJB3 classes and cache them. The cache will only be filled once.
        // If a new EJB3 class is added to the app then the server will have to be bounced.
        //
        if (smEjb3ClassMap.size() == 0)
        {
            Map<String, ClassMetadata> classMap = impl.getSessionFactory().getAllClassMetadata();

            Set<String> classes = classMap.keySet();
            Iterator<String> classIter = classes.iterator();
            while (classIter.hasNext())
            {
                String clsName = classIter.next();
                try
                {
                    Class clazz   = Class.forName(clsName);
                    // Classes are keyed by simple name because the lookup below uses the object
                    // type name.
                    smEjb3ClassMap.put(clazz.getSimpleName(), clazz);
                }
                catch (ClassNotFoundException ex)
                {
                    throw new SfSystemException(ex);
                }
            }
        }

        Object instance = null;
        try
        {
            Class clazz = smEjb3ClassMap.get(objType.getObjectTypeName());
            instance = clazz.newInstance();

            String clazzName = clazz.getName();
            IdentifierGenerator generator = impl.getFactory().getIdentifierGenerator(clazzName);

            return (String)generator.generate(impl, instance);
        }
        catch (IllegalAccessException e)
        {
            throw new SfSystemException(e);
        }
        catch (InstantiationException e)
        {
            throw new SfSystemException(e);
        }
    }

    /**
     * Allocates IDs for a specific object type. If the object type has non-user friendly IDs (e.g. GUIDs), then this
     * method will return 0 with no allocated IDs.
     * @param objType the object type
     * @param count the number of IDs to allocate
     * @return the first ID in the allocated range (or 0 if the obj type does not support user friendly IDs)
     */
    public static int allocateIds(ObjectType objType, int count)
    {
        // Only plain user-friendly types are counted here; GUID, EJB3 and Mercury types return 0
        // and no range is reserved.
        if (!objType.isKeyUserFriendly() || objType.isEJB3Object() || objType.isEJB3MercuryObject())
        {
            return 0;
        }

        synchronized (smObjectTypeCounter)
        {
            Integer counter = (Integer) smObjectTypeCounter.get(objType);
            if (counter == null)
            {
                counter = initObjectTypeCounter(objType);
            }
            // The caller owns the range from counter to counter + count - 1. For counter 1001 and
            // count 5 this returns 1001 and the next generated ID is 1006; a count of 0 leaves the
            // counter unchanged.
            smObjectTypeCounter.put(objType, new Integer(counter.intValue() + count));
            return counter;
        }
    }

    /**
     * Sets the start ID for a specific object type, so that future calls to generateId() continue from it.
     * Only applies to object types with user friendly IDs.
     * @param objType the object type
     * @param startId the new start ID
     */
    public static void setStartId(ObjectType objType, int startId)
    {
        if (!objType.isKeyUserFriendly())
        {
            return;
        }
        synchronized (smObjectTypeCounter)
        {
            // The next generateId() for this type returns exactly startId.
            smObjectTypeCounter.put(objType, new Integer(startId));
        }
    }

    /**
     * Initialize the <code>Integer</code> counter for the specified <code>ObjectType</code> by reading the existing
     * objects in the database. This method should only be called in a context in which it is appropriate to acquire a
     * lock on the type counter.
     * @param objType the object type
     * @return the integer counter for this object type
     */
    private static Integer initObjectTypeCounter(ObjectType objType)
    {
        // Callers already hold this monitor; Java monitors are reentrant, so locking again here
        // does not block.
        synchronized (smObjectTypeCounter)
        {
            Query query = new Query();
            boolean isRootFolderType = objType.equals(RootFolderType.getType());
            AbstractFields fields = isRootFolderType ? new FolderFields() : (AbstractFields) objType.getFields();

            FieldElement idField = query.addMember(fields.getPrefix() + ".id", "id");
            FieldElement idLengthField = query.addOperator("LENGTH", idField, "idLength");
            FieldElement idMaxLengthField = query.addOperator(Aggregators.MAX, idLengthField, "maxLength");

            ObjectTypeKey objTypeKey = null;
            FolderFields folderFields = null;
            // Folder types share one table with the folder fields, so both queries are limited to
            // rows whose folder type matches this object type's key.
            if (fields instanceof FolderFields)
            {
                RestrictedAppRegistryService appRegSvc = ServiceUtilRestrictedIF.getAppRegistryService();
                objTypeKey = appRegSvc.getObjectTypeKey(objType);
                folderFields = (FolderFields) fields;
                FieldElement objTypeField = query.addMember(folderFields.folderTypeInternal().id(), "objectType");
                query.addWhere(new EqualityClause(objTypeField, EqualityClause.EQUAL, objTypeKey.getGuid()));
            }
            query.addSelect(idMaxLengthField);
            List result = query.selectSingle(null);
            // An empty result or a null MAX means no stored object of this type, so counting
            // begins at COUNTER_START_VALUE.
            if (result.size() == 0 || result.get(0) == null)
            {
                // Object type has no instances in the database, so start with COUNTER_START_VALUE
                smObjectTypeCounter.put(objType, COUNTER_START_VALUE);
                return COUNTER_START_VALUE;
            }
            if (result.size() != 1)
            {
                throw new SfSystemException("Failed to retrieve max length of ID field for object type: " +
                        objType.getTypeString());
            }
            Integer maxLength = (Integer) result.get(0);
            // IDs are compared as strings, so the counter digits must be at least four long,
            // matching the four-digit COUNTER_START_VALUE; a shorter longest ID means the stored
            // IDs cannot belong to this counter scheme.
            if (maxLength.intValue() < (objType.getPrefix().length() + 4))
            {
                throw new SfSystemException("Invalid max ID length (" + maxLength.toString() + ")"
                        + " for object type (" + objType.getTypeString() + ").");
            }
            // A string MAX alone would rank "artf999" above "artf1001", so only IDs of the longest
            // length are compared. With those two IDs the max length is 8, only "artf1001"
            // qualifies, and the counter becomes 1002.
            Query query2 = new Query();
            FieldElement idField2 = query2.addMember(fields.getPrefix() + ".id", "id");
            FieldElement idLengthField2 = query2.addOperator("LENGTH", idField2, "idLength");
            FieldElement idMaxValueField2 = query2.addOperator(Aggregators.MAX, idField2, "idMaxValue");
            query2.addWhere(new EqualityClause(idLengthField2, EqualityClause.EQUAL, maxLength.toString()));
            if (fields instanceof FolderFields)
            {
                FieldElement objTypeField2 = query2.addMember(folderFields.folderTypeInternal().id(), "objectType");
                query2.addWhere(new EqualityClause(objTypeField2, EqualityClause.EQUAL, objTypeKey.getGuid()));
            }
            query2.addSelect(idMaxValueField2);
            List result2 = query2.selectSingle(null);
            String maxId = result2.get(0).toString();
            if (!maxId.startsWith(objType.getPrefix()))
            {
                throw new SfSystemException("Invalid ID (" + maxId + ") for object type (" +
                        objType.getTypeString() + ").");
            }
            String counterStr = maxId.substring(objType.getPrefix().length());
            char[] chars = counterStr.toCharArray();
            // Every character after the prefix must be a digit before parsing, so an ID with a
            // non-numeric suffix fails with an SfSystemException naming the ID.
            for (int i = 0; i < chars.length; i++)
            {
                if (!Character.isDigit(chars[i]))
                {
                    throw new SfSystemException("Invalid ID (" + maxId + ") for object type (" +
                            objType.getTypeString() + ").");
                }
            }
            // The stored value is always the next ID to hand out, one past the largest ID found.
            Integer counter = new Integer(Integer.parseInt(counterStr) + 1);
            smObjectTypeCounter.put(objType, counter);
            return counter;
        }
    }
}
