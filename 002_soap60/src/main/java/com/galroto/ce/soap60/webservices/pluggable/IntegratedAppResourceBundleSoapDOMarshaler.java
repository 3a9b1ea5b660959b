/*
 * Static helpers that convert arrays of resource bundles in both directions, element by element
 * and in the same order. Going to RMI, the parallel names and values arrays become a LinkedHashMap
 * keyed by name. Going to SOAP, the map's entries are split back into two arrays by iteration
 * position. No instance or shared state is involved.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppResourceBundleDO;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converts the resource bundles of an integrated application between their RMI and SOAP forms.
 * The messages of a bundle travel as SoapNamedValues (message keys and texts paired by index).
 */
public class IntegratedAppResourceBundleSoapDOMarshaler {

    /**
     * Converts bundles in order. A null array is treated as empty, so the result is never null.
     */
    public static IntegratedAppResourceBundleDO[] soapToRmiBundles(
            IntegratedAppResourceBundleSoapDO[] soapDOs) {
        if (soapDOs == null) {
            soapDOs = new IntegratedAppResourceBundleSoapDO[0];
        }
        IntegratedAppResourceBundleDO[] rmiDOs = new IntegratedAppResourceBundleDO[soapDOs.length];
        for (int i = 0; i < soapDOs.length; i++) {
            rmiDOs[i] = new IntegratedAppResourceBundleDO();
            rmiDOs[i].setLocale(soapDOs[i].getLocale());
            // A LinkedHashMap keeps the SOAP order of the names, so rmiToSoapBundles later emits
            // them in the same order.
            Map resources = new LinkedHashMap();
            SoapNamedValues soapResources = soapDOs[i].getResources();
            String[] names = soapResources == null ? null : soapResources.getNames();
            // Value j pairs with name j. A repeated name keeps its last value: names [a, a] with
            // values [x, y] leave a=y in the map.
            for (int j = 0; names != null && j < names.length; j++) {
                resources.put(names[j], soapResources.getValues()[j]);
            }
            rmiDOs[i].setResources(resources);
        }
        return rmiDOs;
    }

    /**
     * Reverse of soapToRmiBundles, with the same null-as-empty rule and the same order.
     */
    public static IntegratedAppResourceBundleSoapDO[] rmiToSoapBundles(
            IntegratedAppResourceBundleDO[] rmiDOs) {
        if (rmiDOs == null) {
            rmiDOs = new IntegratedAppResourceBundleDO[0];
        }
        IntegratedAppResourceBundleSoapDO[] soapDOs = new IntegratedAppResourceBundleSoapDO[rmiDOs.length];
        for (int i = 0; i < rmiDOs.length; i++) {
            soapDOs[i] = new IntegratedAppResourceBundleSoapDO();
            soapDOs[i].setLocale(rmiDOs[i].getLocale());
            // When the map is null, the SOAP bundle's resources stay null rather than empty.
            Map resources = rmiDOs[i].getResources();
            if (resources != null) {
                String[] names = new String[resources.size()];
                String[] values = new String[resources.size()];
                int j = 0;
                // j advances with the iterator, so names[j] and values[j] come from the same
                // entry. The casts fail if a key or value is not a String.
                for (Iterator it = resources.entrySet().iterator(); it.hasNext(); j++) {
                    Map.Entry entry = (Map.Entry) it.next();
                    names[j] = (String) entry.getKey();
                    values[j] = (String) entry.getValue();
                }
                SoapNamedValues soapResources = new SoapNamedValues();
                soapResources.setNames(names);
                soapResources.setValues(values);
                soapDOs[i].setResources(soapResources);
            }
        }
        return soapDOs;
    }
}
