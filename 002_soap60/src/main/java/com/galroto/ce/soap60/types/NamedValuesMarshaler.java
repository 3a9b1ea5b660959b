/*
 * Converts name/value maps to and from two index-paired string arrays. The marshaler keeps no
 * state, so one shared instance serves all callers. soapToRmi walks the names and puts each one
 * with the value at the same index. rmiToSoap fills both arrays in one pass over the entries.
 */
package com.galroto.ce.soap60.types;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.types.NamedValues;

import java.util.Iterator;
import java.util.Map;

/**
 * Converts between NamedValues and SoapNamedValues. The SOAP names and values are paired by
 * index, in the map's insertion order. Null converts to null.
 */
public class NamedValuesMarshaler extends AbstractStatelessSoapMarshaler
{
    /**
     * Created once when the class loads; the private constructor keeps it the only instance.
     */
    private static NamedValuesMarshaler smSingleton = new NamedValuesMarshaler();

    private NamedValuesMarshaler()
    {
    }

    public static NamedValuesMarshaler getInstance()
    {
        return smSingleton;
    }

    public Object soapToRmi(Object aSoapObject)
        throws SoapMarshalingException
    {
        SoapNamedValues soapValues = (SoapNamedValues) aSoapObject;
        if (soapValues == null)
        {
            return null;
        }
        NamedValues rmiValues = new NamedValues();
        String[] names = soapValues.getNames();
        String[] values = soapValues.getValues();
        // A null names array gives an empty map. The values array must have at least as many
        // entries as names.
        for (int i = 0; names != null && i < names.length; i++)
        {
            rmiValues.put(names[i], values[i]);
        }
        return rmiValues;
    }

    public Object rmiToSoap(Object aRmiObject)
        throws SoapMarshalingException
    {
        NamedValues rmiValues = (NamedValues) aRmiObject;
        if (rmiValues == null)
        {
            return null;
        }
        // Both arrays are sized from size() before the loop, so the entry count must not change
        // while iterating.
        String[] names = new String[rmiValues.size()];
        String[] values = new String[rmiValues.size()];
        int i = 0;
        // i advances with the iterator, so the k-th entry lands at index k in both arrays.
        for (Iterator it = rmiValues.entrySet().iterator(); it.hasNext(); i++)
        {
            Map.Entry entry = (Map.Entry) it.next();
            names[i] = (String) entry.getKey();
            // Keys and values are cast to String; an entry of any other type throws
            // ClassCastException.
            values[i] = (String) entry.getValue();
        }
        SoapNamedValues soapValues = new SoapNamedValues();
        soapValues.setNames(names);
        soapValues.setValues(values);
        return soapValues;
    }
}
