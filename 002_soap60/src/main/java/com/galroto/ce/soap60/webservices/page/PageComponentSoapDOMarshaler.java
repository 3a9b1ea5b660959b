/*
 * Maps page components in both directions between the SOAP page-component object and the
 * server-side PageComponentDO. Each public method creates the target object and delegates to a
 * protected method. That method copies the component type, the visibility and the settings list,
 * then hands off to the item-level base marshaler. This version does not carry the read-only text
 * source in either direction. One shared instance is reached through getInstance.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.page.PageComponentDO;
import com.jalvinex.sf.server.services.page.PageComponentSettingDO;
import com.jalvinex.sf.server.types.NamedValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageComponentSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Eagerly created singleton. The marshaler stores no per-call state, so concurrent calls share
     * it.
     */
    private static SoapMarshaler smInstance = new PageComponentSoapDOMarshaler();

    private PageComponentSoapDOMarshaler() {}

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object inSoapObject) throws SoapMarshalingException {
        PageComponentSoapDO soapDO = (PageComponentSoapDO) inSoapObject;
        PageComponentDO rmiDO = new PageComponentDO();
        this.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Copies into a caller-supplied DO, so the object type is chosen only in soapToRmi.
     */
    protected void protectedSoapToRmi(Object inSoapObject, Object inRmiObject)
        throws SoapMarshalingException {
        PageComponentSoapDO soapDO = (PageComponentSoapDO) inSoapObject;
        PageComponentDO rmiDO = (PageComponentDO) inRmiObject;

        rmiDO.setComponentType(soapDO.getComponentType());
        rmiDO.setVisibility(soapDO.getVisiblity());

        /*
         * Now convert the named values to the settings list
         */
        List settings = new ArrayList();
        SoapNamedValues soapNV = soapDO.getSettings();
        // Setting i pairs names[i] with values[i], and the names array drives the count. For
        // example, two names and two values produce two PageComponentSettingDO entries in the same
        // order.
        String[] names = soapNV.getNames();
        String[] values = soapNV.getValues();
        for (int i = 0; i < names.length; i++) {
            PageComponentSettingDO s = new PageComponentSettingDO();
            // The id is taken from the SOAP object, not from rmiDO, because the item fields on
            // rmiDO are only filled by the super call at the end.
            s.setComponentId(soapDO.getId());
            s.setSettingKey(names[i]);
            s.setSettingValue(values[i]);
            settings.add(s);
        }

        rmiDO.setSettings(settings);

        // Base item fields are copied last, after the component fields and the settings.
        super.protectedSoapToRmi(inSoapObject, inRmiObject);
    }

    public Object rmiToSoap(Object inRmiObject) throws SoapMarshalingException {
        PageComponentSoapDO soapDO = new PageComponentSoapDO();
        PageComponentDO rmiDO = (PageComponentDO) inRmiObject;
        this.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object inSoapObject, Object inRmiObject)
        throws SoapMarshalingException {
        PageComponentSoapDO soapDO = (PageComponentSoapDO) inSoapObject;
        PageComponentDO rmiDO = (PageComponentDO) inRmiObject;

        soapDO.setComponentType(rmiDO.getComponentType());
        soapDO.setVisiblity(rmiDO.getVisibility());

        /*
         * Now convert the settings list to the named values
         */
        NamedValues rmiNV = new NamedValues();
        // The settings are collected into a NamedValues by key and then converted by
        // NamedValuesMarshaler. This produces the paired names and values that the SOAP side
        // exposes and that protectedSoapToRmi reads.
        List settings = rmiDO.getSettings();
        for (Iterator i = settings.iterator(); i.hasNext();) {
            PageComponentSettingDO s = (PageComponentSettingDO) i.next();
            rmiNV.put(s.getSettingKey(), s.getSettingValue());
        }
        SoapNamedValues soapNV = (SoapNamedValues)
                NamedValuesMarshaler.getInstance().rmiToSoap(rmiNV);

        soapDO.setSettings(soapNV);

        // The inherited item fields are added after the component fields and the settings.
        super.protectedRmiToSoap(inSoapObject, inRmiObject);
    }
}
