/*
 * Round-trips named values and flexible field values between the server's value types and their
 * SOAP forms through the two marshalers, checking order, flattening of multi-valued fields and
 * type names.
 */
package com.galroto.ce.soap60.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class SoapValueMarshalerTest {

    @Test
    public void namedValuesKeepTheirOrderBothWays() {
        // Keys are put in non-alphabetical order, so the SOAP arrays and the round trip must keep
        // insertion order, not sort.
        NamedValues rmi = new NamedValues();
        rmi.put("zeta", "1");
        rmi.put("alpha", "2");
        SoapNamedValues soap = (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(rmi);
        assertArrayEquals(new String[] {"zeta", "alpha"}, soap.getNames());
        assertArrayEquals(new String[] {"1", "2"}, soap.getValues());
        assertEquals(rmi, NamedValuesMarshaler.getInstance().soapToRmi(soap));
    }

    @Test
    public void flexFieldsTakeOneEntryPerValue() {
        // One year of days after the epoch, a fixed value that equality can check.
        Date due = new Date(86400000L * 365);
        ValueMap rmi = new ValueMap();
        rmi.putValues("os", new String[] {"linux", "mac"});
        rmi.putValues("empty", new String[0]);
        rmi.put("due", new Date[] {due});

        FieldValueMapMarshaler marshaler = FieldValueMapMarshaler.getInstance(null);
        SoapFieldValues soap = (SoapFieldValues) marshaler.rmiToSoap(rmi);
        // Each value becomes its own entry: "os" with two values gives two entries, and the empty
        // field still gives one entry with a null value typed "String", so the field survives the
        // trip.
        assertArrayEquals(new String[] {"os", "os", "empty", "due"}, soap.getNames());
        assertArrayEquals(new Object[] {"linux", "mac", null, due}, soap.getValues());
        assertArrayEquals(new String[] {"String", "String", "String", "Date"}, soap.getTypes());

        ValueMap back = (ValueMap) marshaler.soapToRmi(soap);
        // Back on the server side, the repeated "os" entries merge into one key, the keys keep
        // their first-seen order, and "empty" is restored as a zero-length array.
        assertEquals(Arrays.asList("os", "empty", "due"), Arrays.asList(back.keySet().toArray()));
        assertArrayEquals(new String[] {"linux", "mac"}, back.get("os"));
        assertEquals(0, back.get("empty").length);
        assertEquals(1, back.get("due").length);
    }
}
