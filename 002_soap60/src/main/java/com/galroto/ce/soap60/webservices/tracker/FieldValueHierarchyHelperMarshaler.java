/*
 * Converts the parent-to-child value map of a dependent field between SOAP pairs and backend
 * objects. Inbound, the two-argument soapToRmi groups the pairs by parent value into an ordered
 * map and hands it, with the parent field, to a FieldValueHierarchyHelper. Outbound, rmiToSoap
 * flattens a collection of FieldValueRelationshipDO into two parallel arrays. The one-argument
 * soapToRmi always throws, so callers must supply the parent field.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldValueHierarchyHelper;
import com.jalvinex.sf.server.services.field.FieldValueRelationshipDO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Marshals the parent-child value map of a dependent field. On the SOAP side it is a
 * SoapNamedValues of pairs: each name is a value of the parent field and the value at the same
 * index is a child field value allowed under it; a parent value may appear in several pairs.
 */
public class FieldValueHierarchyHelperMarshaler extends AbstractSoapMarshaler {
    /**
     * Built once when the class loads; because the constructor is private, this is the only
     * instance getInstance ever returns.
     */
    private static FieldValueHierarchyHelperMarshaler smInstance = new FieldValueHierarchyHelperMarshaler();

    private FieldValueHierarchyHelperMarshaler() {
        super();
    }

    public static FieldValueHierarchyHelperMarshaler getInstance() {
        return smInstance;
    }

    /**
     * The parent field is needed as well; see {@link #soapToRmi(Object, FieldDO)}.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("The parent field is needed to marshal a value hierarchy!");
    }

    /**
     * Builds the hierarchy helper from the SOAP pairs, keeping the order in which parent values
     * and child values first appear. A null map gives a helper with no values.
     */
    public Object soapToRmi(Object soapObject, FieldDO parentField) throws SoapMarshalingException {
        SoapNamedValues pairs = (SoapNamedValues) soapObject;
        Map<String, List<String>> parentChildValueMap = new LinkedHashMap<String, List<String>>();
        // Besides a null map, a map whose names array is null also skips the loop, giving the
        // helper an empty map.
        String[] names = pairs == null ? null : pairs.getNames();
        for (int i = 0; names != null && i < names.length; i++) {
            // Example: names [High, High, Low] with values [a, b, c] give {High=[a, b], Low=[c]},
            // with High first because it appeared first.
            List<String> childValues = parentChildValueMap.get(names[i]);
            if (childValues == null) {
                childValues = new ArrayList<String>();
                parentChildValueMap.put(names[i], childValues);
            }
            childValues.add(pairs.getValues()[i]);
        }
        return new FieldValueHierarchyHelper(parentField, parentChildValueMap);
    }

    /**
     * Turns the field value relationships of a parent field into SOAP pairs, one per
     * relationship, in the order of the collection.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Collection relationships = (Collection) rmiObject;
        // Both arrays are sized from the collection, and the i++ in the loop's update clause keeps
        // each relationship's parent and child at the same index.
        String[] names = new String[relationships.size()];
        String[] values = new String[relationships.size()];
        int i = 0;
        for (Iterator it = relationships.iterator(); it.hasNext(); i++) {
            FieldValueRelationshipDO relationship = (FieldValueRelationshipDO) it.next();
            // Only the text values of the parent and child are sent, not their ids, and a parent
            // that appears in several relationships is repeated once per pair.
            names[i] = relationship.getParent().getValue();
            values[i] = relationship.getChild().getValue();
        }
        SoapNamedValues pairs = new SoapNamedValues();
        pairs.setNames(names);
        pairs.setValues(values);
        return pairs;
    }
}
