/*
 * Resolves application beans, bean members and table columns through the app registry service. Two
 * static caches are filled as a side effect: table schemas keyed by table name, and bean member
 * definitions keyed by "table.column". Any lookup that needs a column first loads its table schema
 * into the cache and then reads the column definition from that schema's field map. Registry
 * failures are rethrown as QueryException. The FieldElement overload of getBeanMemberDef only
 * reads the member cache, so the string overload must have looked up the same member first.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.application.BeanMemberDef;
import com.jalvinex.sf.server.services.application.EntityBeanDef;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.application.NoSuchBeanException;
import com.jalvinex.sf.server.services.application.NoSuchBeanMemberException;
import com.jalvinex.sf.server.services.application.TableFieldDef;
import com.jalvinex.sf.server.services.application.TablePrimKeyDef;
import com.jalvinex.sf.server.services.application.TableSchemaDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QueryDataFactory
{

    /**
     * Fetched once when the class is loaded; every registry lookup below goes through this one
     * instance.
     */
    private static RestrictedAppRegistryService smAppRegServ = ServiceUtilRestrictedIF.getAppRegistryService();

    /**
     * Maps table name to TableSchemaDef. loadTable fills it and nothing removes entries, so each
     * table name is fetched from the registry at most once while its entry stays.
     */
    private static Map smTableMap = new ConcurrentHashMap();

    /**
     * Keyed by "tableName.columnName", e.g. "task.title" for a member stored in column title of
     * table task. Written only by getBeanMemberDef(String, String, String).
     */
    private static Map<String,BeanMemberDef> smBeanMemberMap = new ConcurrentHashMap<String,BeanMemberDef>();

    private static final String ID_FIELD = "id";
    /**
     * Bean names whose primary key is resolved through their "id" member instead of the key
     * declared on the bean definition. The static block adds "User" as its one entry.
     */
    private static final List<String> smBeansWithSurrogateKey = new ArrayList<String>();

    static
    {
     smBeansWithSurrogateKey.add("User");

    }

    /**
     * Returns the registry's bean definition. An unknown application or bean becomes a
     * QueryException with a plain, unformatted message.
     */
    public static EntityBeanDef getBeanDO(String appName, String beanName)
        throws QueryException
    {
        try
        {
            return smAppRegServ.getEntityBeanDef(appName, beanName);
        }
        catch (NoSuchApplicationException e)
        {
            throw new QueryException("Unknown Application: " + appName);
        }
        catch (NoSuchBeanException e)
        {
            throw new QueryException("Unknown bean - Application: " + appName + ", Bean: " + beanName);
        }
    }


    public static BeanMemberDef getBeanMemberDef(String appName, String beanName, String memberName)
            throws QueryException
    {
        try
        {
            BeanMemberDef beanMemberDef = smAppRegServ.getBeanMemberDef(appName,beanName,memberName);
            // Caches the definition under its table and column so that
            // getBeanMemberDef(FieldElement) can find it later from a query field.
            smBeanMemberMap.put(beanMemberDef.getTableName()+"."+beanMemberDef.getColumnName(), beanMemberDef);
            return beanMemberDef;
        }
        catch (NoSuchApplicationException e)
        {
            throw new QueryException(QueryException.CODE_UNKNOWN_APPICATION, e, new Object[]{appName});
        }
        catch (NoSuchBeanException e)
        {
            throw new QueryException(QueryException.CODE_UNKNOWN_BEAN, e, new Object[]{appName, beanName});
        }
        catch (NoSuchBeanMemberException e)
        {
            throw new QueryException(QueryException.CODE_UNKNOWN_BEAN_MEMBER, e,
                    new Object[]{appName, beanName, memberName});
        }
    }

    /**
     * Reads only the cache. It returns null unless a member with the same table name and field
     * name was looked up earlier through the string overload.
     */
    public static BeanMemberDef getBeanMemberDef(FieldElement field) {
        return smBeanMemberMap.get(field.getTable().getName()+"."+field.getFieldName());
    }


    /**
     * Returns the single-column primary key field of the table behind the bean's primary-key
     * member. It throws when the bean declares no key, when that table has no key, or when the key
     * spans more than one column.
     */
    public static TableFieldDef getPrimaryKey(String appName,String beanName) throws QueryException
    {
        // Only supports primary keys with a single field
        if (smBeansWithSurrogateKey.contains(beanName)) {
            // For listed beans such as "User", the column of the "id" member is returned without
            // reading the table's primary key at all.
            return getMemberField(appName, beanName, ID_FIELD);
        }

        EntityBeanDef beanDef       = getBeanDO(appName,beanName);
        String primaryKeyMemberName = beanDef.getPrimaryKey();


        if (primaryKeyMemberName == null)
        {
            throw new QueryException("Bean (" + beanName + ") in application ("
                                      + appName + ") has no primary key");
        }
        BeanMemberDef primaryKeyMember = getBeanMemberDef(appName,beanName,primaryKeyMemberName);
        // The schema must be in the cache before getTable is called, because getTable only reads
        // the map and returns null for an uncached table.
        loadTable(appName,primaryKeyMember.getTableName());

        TableSchemaDef tableDef = getTable(primaryKeyMember.getTableName());
        Map fieldMap = tableDef.getFieldMap();
        TablePrimKeyDef primaryKey = tableDef.getPrimaryKey();
        if (primaryKey != null)
        {
            List primaryKeyFieldList = primaryKey.getFieldList();
            if (primaryKeyFieldList.size() == 1)
            {
                // The key's field list holds names that are also keys of the field map. A
                // two-column key such as (a, b) goes to the exception below instead.
                return (TableFieldDef)fieldMap.get(primaryKeyFieldList.get(0));
            }
            else
            {
                throw new QueryException("Can only get primary keys composed of single fields");
            }
        }
        else
        {
            throw new QueryException("Table (" + primaryKeyMember.getTableName()
                                      + ") has no primary key");
        }

    }
    /**
     * Resolves an already known member definition to its column definition. Any failure, including
     * the illegal-field case, is rethrown wrapped under CODE_BEAN_DATA_ERROR.
     */
    public static TableFieldDef getMemberField(BeanMemberDef memberDef) throws QueryException
    {
        TableFieldDef fieldDef;
        try
        {
            loadTable(memberDef.getApplicationName(),memberDef.getTableName());
            TableSchemaDef tableDef = getTable(memberDef.getTableName());
            Map fieldMap = tableDef.getFieldMap();
            if (fieldMap.get(memberDef.getColumnName()) == null)
            {
                throw new QueryException("Illegal field name (" + memberDef.getColumnName() +
                                        ") for Application: " + memberDef.getApplicationName() +
                                        " and bean: " + memberDef.getBeanName());
            }
            fieldDef =  (TableFieldDef)fieldMap.get(memberDef.getColumnName());
        }
        catch (Exception e)
        {
            throw new QueryException(QueryException.CODE_BEAN_DATA_ERROR, e);
        }
        return fieldDef;
    }


    /**
     * Works like the BeanMemberDef overload, but first looks the member up by name, which also
     * puts it in the member cache.
     */
    public static TableFieldDef getMemberField(String appName, String beanName,String fieldName)
        throws QueryException
    {
        TableFieldDef fieldDef;
        try
        {
            BeanMemberDef memberDef = getBeanMemberDef(appName,beanName,fieldName);
            loadTable(appName,memberDef.getTableName());
            TableSchemaDef tableDef = getTable(memberDef.getTableName());
            Map fieldMap = tableDef.getFieldMap();
            if (fieldMap.get(memberDef.getColumnName()) == null)
            {
                throw new QueryException("Illegal field name (" + memberDef.getColumnName() +
                                        ") for Application: " + appName + " and bean: " + beanName);
            }
            fieldDef =  (TableFieldDef)fieldMap.get(memberDef.getColumnName());
        }
        catch (Exception e)
        {
            throw new QueryException(QueryException.CODE_BEAN_DATA_ERROR, e);
        }
        return fieldDef;
    }


    /**
     * Looks up a column directly by table and field name, with no bean involved. Only
     * QueryException is caught here, and it is rewrapped under CODE_INVALID_FIELD_INFO.
     */
    public static TableFieldDef getFieldDef(String appName, String tableName, String fieldName)
        throws QueryException
    {
        TableFieldDef fieldDef;
        try
        {
            loadTable(appName, tableName);
            TableSchemaDef tableDef = getTable(tableName);
            Map fieldMap = tableDef.getFieldMap();
            if (fieldMap.get(fieldName) != null)
            {
                fieldDef = (TableFieldDef)fieldMap.get(fieldName);
            }
            else
            {
                throw new QueryException("Illegal field name (" + fieldName + ") for Application: " +
                                        appName);
            }
        }
        catch (QueryException e)
        {
            throw new QueryException(QueryException.CODE_INVALID_FIELD_INFO, e);
        }
        return fieldDef;
    }

    /**
     * Fills the schema cache on first use of a table. appName is not passed to the registry, so
     * the table name alone selects the schema.
     */
    private static void loadTable(String appName, String tableName)
            throws QueryException
    {
        //check if the cache has this table already
            Object table = smTableMap.get(tableName);
            // Returns early on a cache hit, so the registry is only asked about tables that are
            // not yet cached.
            if ( table != null) {
                return ;
            }

        try
        {
            createTable(smAppRegServ.getTableSchemaDef(tableName));
        }
        catch (Exception e)
        {
            throw new QueryException(QueryException.CODE_BEAN_DATA_ERROR, e);
        }

    }

    /**
     * getTable finds this entry later only when the schema's own name equals the name that was
     * passed to loadTable.
     */
    private static void createTable(TableSchemaDef tableDef)
    {
        smTableMap.put(tableDef.getName(), tableDef);
    }

    private static TableSchemaDef getTable(String tableName)
    {
        return (TableSchemaDef)smTableMap.get(tableName);
    }

}
