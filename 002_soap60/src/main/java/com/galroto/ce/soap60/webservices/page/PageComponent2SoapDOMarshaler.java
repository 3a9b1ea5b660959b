/*
 * Converts page components in both directions between the SOAP object that web service clients
 * exchange and the server-side PageComponentDO. soapToRmi and rmiToSoap each create the target
 * object and pass both objects to the matching protected method. That method copies the component
 * type, the visibility and the settings, then calls the item-level base marshaler for the shared
 * item fields. Callers use the single instance returned by getInstance.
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

public class PageComponent2SoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Created once when the class loads. The class has no instance fields, so this one object
     * serves every caller.
     */
    private static SoapMarshaler smInstance = new PageComponent2SoapDOMarshaler();

    private PageComponent2SoapDOMarshaler() {}

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object inSoapObject) throws SoapMarshalingException {
        PageComponent2SoapDO soapDO = (PageComponent2SoapDO) inSoapObject;
        PageComponentDO rmiDO = new PageComponentDO();
        this.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Fills a DO that the caller has already created, so soapToRmi decides the concrete type and
     * this method only copies data into it.
     */
    protected void protectedSoapToRmi(Object inSoapObject, Object inRmiObject)
        throws SoapMarshalingException {
        PageComponent2SoapDO soapDO = (PageComponent2SoapDO) inSoapObject;
        PageComponentDO rmiDO = (PageComponentDO) inRmiObject;

        rmiDO.setComponentType(soapDO.getComponentType());
        rmiDO.setVisibility(soapDO.getVisiblity());

        /*
         * Now convert the named values to the settings list
         */
        List settings = new ArrayList();
        SoapNamedValues soapNV = soapDO.getSettings();
        // Names and values are parallel arrays: entry i of each array forms one setting, and the
        // names array sets the loop length. For example, names {"width","height"} with values
        // {"200","80"} give two settings, width=200 and height=80.
        String[] names = soapNV.getNames();
        String[] values = soapNV.getValues();
        for (int i = 0; i < names.length; i++) {
            PageComponentSettingDO s = new PageComponentSettingDO();
            // The component id comes from the SOAP object itself, so the settings do not depend on
            // the base marshaler having copied the id to rmiDO yet.
            s.setComponentId(soapDO.getId());
            s.setSettingKey(names[i]);
            s.setSettingValue(values[i]);
            settings.add(s);
        }

        rmiDO.setSettings(settings);

        // Item-level fields are copied after the page-component fields and the settings are built.
        super.protectedSoapToRmi(inSoapObject, inRmiObject);
    }

    public Object rmiToSoap(Object inRmiObject) throws SoapMarshalingException {
        PageComponent2SoapDO soapDO = new PageComponent2SoapDO();
        PageComponentDO rmiDO = (PageComponentDO) inRmiObject;
        this.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object inSoapObject, Object inRmiObject)
        throws SoapMarshalingException {
        PageComponent2SoapDO soapDO = (PageComponent2SoapDO) inSoapObject;
        PageComponentDO rmiDO = (PageComponentDO) inRmiObject;

        soapDO.setComponentType(rmiDO.getComponentType());
        soapDO.setVisiblity(rmiDO.getVisibility());
        // The read-only text source is carried only from DO to SOAP, because protectedSoapToRmi
        // does not set it.
        soapDO.setReadOnlyTextSource(rmiDO.getReadOnlyTextSource());
        
        /*
         * Now convert the settings list to the named values
         */
        NamedValues rmiNV = new NamedValues();
        // Each setting is added to a NamedValues under its key, and the shared
        // NamedValuesMarshaler then turns it into the name/value form that protectedSoapToRmi
        // reads back.
        List settings = rmiDO.getSettings();
        for (Iterator i = settings.iterator(); i.hasNext();) {
            PageComponentSettingDO s = (PageComponentSettingDO) i.next();
            rmiNV.put(s.getSettingKey(), s.getSettingValue());
        }
        SoapNamedValues soapNV = (SoapNamedValues)
                NamedValuesMarshaler.getInstance().rmiToSoap(rmiNV);

        soapDO.setSettings(soapNV);

        super.protectedRmiToSoap(inSoapObject, inRmiObject);
    }
}
