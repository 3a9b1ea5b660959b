/*
 * Turns flex field values from their SOAP form into a ValueMap keyed by field name, and back
 * again. The SOAP form is three parallel arrays with one entry per value. soapToRmi first groups
 * entries by name, then converts each group according to the type of its first entry. rmiToSoap
 * picks the type from the runtime class of each value array and flattens each field back into
 * entries. User conversions call TrackerSoapUtil with the session key given to getInstance, so
 * each instance belongs to one session. A NoSuchObjectFault from a user lookup becomes a
 * SoapMarshalingException.
 */
package com.galroto.ce.soap60.types;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.TrackerSoapUtil;
import com.jalvinex.sf.server.services.field.UserValueDO;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts flex field values between ValueMap and SoapFieldValues. A field with several values
 * takes one SOAP entry per value; a field without values takes one entry with a null value.
 * "User" values are user names on the SOAP side and are looked up with the session key; "Date"
 * values lose their time of day. Null converts to null.
 */
public class FieldValueMapMarshaler implements SoapMarshaler
{
    /**
     * Type tags carried in SoapFieldValues; on input, any tag other than Date or User is handled
     * as String.
     */
    private static final String TYPE_STRING = "String";
    private static final String TYPE_DATE = "Date";
    private static final String TYPE_USER = "User";

    /**
     * Session used for every user-name and user-key lookup; set once per instance.
     */
    private UserSessionKey mSessionKey;

    private FieldValueMapMarshaler(UserSessionKey sessionKey)
    {
        mSessionKey = sessionKey;
    }

    /**
     * Always a new instance, since each caller brings its own session key.
     */
    public static FieldValueMapMarshaler getInstance(UserSessionKey sessionKey)
    {
        return new FieldValueMapMarshaler(sessionKey);
    }

    /**
     * False because the instance holds a session key and must not be shared between sessions.
     */
    public boolean isStateless()
    {
        return false;
    }

    public Object soapToRmi(Object aSoapObject)
        throws SoapMarshalingException
    {
        SoapFieldValues soapValues = (SoapFieldValues) aSoapObject;
        if (soapValues == null)
        {
            return null;
        }
        // Values are gathered per field name, in the order the names first appear.
        Map types = new LinkedHashMap();
        // Each name maps to a list of its non-null values; the type map is filled in the same
        // pass.
        Map values = new LinkedHashMap();
        String[] names = soapValues.getNames();
        // A null names array yields an empty ValueMap. The types and values arrays are read with
        // the same index, so each must be at least as long as names.
        for (int i = 0; names != null && i < names.length; i++)
        {
            // Only the first entry of a name records its type; later entries with that name add
            // values only.
            if (!values.containsKey(names[i]))
            {
                types.put(names[i], soapValues.getTypes()[i]);
                values.put(names[i], new ArrayList());
            }
            Object value = soapValues.getValues()[i];
            // Null values are dropped, so a field sent as one null entry ends with an empty list.
            // Example: names [a, a, b] with values [x, y, null] gives a → [x, y] and b → [].
            if (value != null)
            {
                ((List) values.get(names[i])).add(value);
            }
        }

        ValueMap rmiValues = new ValueMap();
        for (Iterator it = values.keySet().iterator(); it.hasNext();)
        {
            String name = (String) it.next();
            List fieldValues = (List) values.get(name);
            String type = (String) types.get(name);
            // The whole field's user names are resolved in one call; an empty list passes an empty
            // array.
            if (TYPE_USER.equals(type))
            {
                String[] usernames = (String[]) fieldValues.toArray(new String[0]);
                try
                {
                    rmiValues.putUserValueDOs(name, TrackerSoapUtil
                            .convUserNameToUserValueDoArray(mSessionKey, usernames));
                }
                catch (NoSuchObjectFault e)
                {
                    throw new SoapMarshalingException(e.getMessage(), e);
                }
            }
            else if (TYPE_DATE.equals(type))
            {
                Date[] dates = new Date[fieldValues.size()];
                for (int i = 0; i < dates.length; i++)
                {
                    // Each value goes through getDateFromValue, so a client may send any form that
                    // method accepts.
                    dates[i] = TrackerSoapUtil.getDateFromValue(fieldValues.get(i));
                }
                rmiValues.put(name, dates);
            }
            else
            {
                String[] strings = new String[fieldValues.size()];
                for (int i = 0; i < strings.length; i++)
                {
                    // Every other value is stored by its toString, whatever its SOAP class.
                    strings[i] = fieldValues.get(i).toString();
                }
                rmiValues.putValues(name, strings);
            }
        }
        return rmiValues;
    }

    public Object rmiToSoap(Object aRmiObject)
        throws SoapMarshalingException
    {
        ValueMap rmiValues = (ValueMap) aRmiObject;
        if (rmiValues == null)
        {
            return null;
        }
        List names = new ArrayList();
        List values = new ArrayList();
        List types = new ArrayList();
        for (Iterator it = rmiValues.keySet().iterator(); it.hasNext();)
        {
            String name = (String) it.next();
            // Type starts as String; only Date[], UserKey[] and UserValueDO[] arrays change it.
            Object[] fieldValues = rmiValues.get(name);
            String type = TYPE_STRING;
            if (fieldValues instanceof Date[])
            {
                type = TYPE_DATE;
            }
            else if (fieldValues instanceof UserKey[])
            {
                type = TYPE_USER;
                try
                {
                    // UserKeys become user names through the session's lookup.
                    fieldValues = TrackerSoapUtil.convUserIdToUserName(mSessionKey,
                            (UserKey[]) fieldValues);
                }
                catch (NoSuchObjectFault e)
                {
                    throw new SoapMarshalingException(e.getMessage(), e);
                }
            }
            else if (fieldValues instanceof UserValueDO[])
            {
                type = TYPE_USER;
                // UserValueDOs already carry their names, so no lookup is needed.
                String[] usernames = new String[fieldValues.length];
                for (int i = 0; i < usernames.length; i++)
                {
                    usernames[i] = ((UserValueDO) fieldValues[i]).getUsername();
                }
                fieldValues = usernames;
            }
            // A field with no values still needs one entry to keep its name, so it gets a single
            // null; soapToRmi drops that null again, restoring an empty field. Example: {a: [x,
            // y], b: []} becomes names [a, a, b], values [x, y, null] and types [String, String,
            // String].
            if (fieldValues == null || fieldValues.length == 0)
            {
                fieldValues = new Object[] {null};
            }
            // Each value adds to all three lists together, which keeps them index-aligned.
            for (int i = 0; i < fieldValues.length; i++)
            {
                names.add(name);
                values.add(fieldValues[i]);
                types.add(type);
            }
        }
        // Dates stay Date objects in the values array; only users are turned into strings.
        SoapFieldValues soapValues = new SoapFieldValues();
        soapValues.setNames((String[]) names.toArray(new String[0]));
        soapValues.setValues(values.toArray());
        soapValues.setTypes((String[]) types.toArray(new String[0]));
        return soapValues;
    }
}
