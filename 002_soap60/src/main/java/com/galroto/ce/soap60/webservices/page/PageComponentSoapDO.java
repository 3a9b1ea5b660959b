package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * NOTE: to insure proper serialization, <code>registerTypeMappings()</code>
 * in this class should always be updated to reflect any changes to properties
 */
public class PageComponentSoapDO extends ItemSoapDO {
    /**
     * Possible value for <code>componentType</code> to designate
     * DOCUMENTS page component
     */
    public static final String COMPONENT_TYPE_DOCUMENTS = "documents";

    /**
     * Possible value for <code>componentType</code> to designate GRAPHS page
     * component
     */
    public static final String COMPONENT_TYPE_GRAPH = "graphs";

    /**
     * Possible value for <code>componentType</code> to designate RICH TEXT
     * page component
     */
    public static final String COMPONENT_TYPE_TEXT = "html";

    /**
     * Possible value for <code>componentType</code> to designate NEWS page
     * component
     */
    public static final String COMPONENT_TYPE_NEWS = "news";

    /**
     * Possible value for <code>componentType</code> to designate TRACKER page
     * component
     */
    public static final String COMPONENT_TYPE_TRACKER = "tracker";

    /**
     * Possible value for <code>componentType</code> to designate WIKI
     * page component
     */
    public static final String COMPONENT_TYPE_WIKI = "wiki";

    /**
     * Possible value for <code>componentType</code> to designate
     * SUBPROJECTS page component.
     */
    public static final String COMPONENT_TYPE_SUBPROJECTS = "subprojects";

    /**
     * Possible key to <code>settings</code> in
     * COMPONENT_TYPE_DOCUMENTS type component
     */
    public static final String DOCUMENT_FOLDER_NAME = "documentFolder";

    /**
     * Possible key to <code>settings</code> in COMPONENT_TYPE_TRACKER type
     * component
     */
    public static final String TRACKER_SEARCH_IDS = "trackerSearchesIds";

    /**
     * Possible key to <code>settings</code> in COMPONENT_TYPE_TRACKER type
     * component
     */
    public static final String NUM_TRACKER_SEARCHES = "trackerSearchesCount";

    /**
     * Possible key to <code>settings</code> in COMPONENT_TYPE_WIKI type
     * component
     */
    public static final String WIKI_TOPIC = "wikiTopic";

    /**
     * Possible key to <code>settings</code> in COMPONENT_TYPE_SUBPROJECTS
     * type component
     */
    public static final String NUM_SUBPROJECTS = "subprojectsCount";

    //private member variables
    private String componentType;
    /**
     * The serialized property name follows getVisiblity and setVisiblity as they are spelled.
     * Renaming them changes the wire element.
     */
    private int visiblity;
    private SoapNamedValues settings;

    /**
     * Get component type (one of the COMPONENT_TYPE_* values)
     *
     * @return component type
     */
    public String getComponentType() {
        return componentType;
    }

    /**
     * Set component type
     *
     * @param componentType component type
     */
    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    /**
     * Get visibility
     *
     * @return visibility
     */
    public int getVisiblity() {
        return visiblity;
    }

    /**
     * Set visibility
     *
     * @param visiblity visibility
     */
    public void setVisiblity(int visiblity) {
        this.visiblity = visiblity;
    }

    /**
     * Get settings object
     *
     * @return settings
     */
    public SoapNamedValues getSettings() {
        return settings;
    }

    /**
     * Set the settings object
     *
     * @param settings settings
     */
    public void setSettings(SoapNamedValues settings) {
        this.settings = settings;
    }

    /**
     * Register type mappings from SOAP structs to java beans
     *
     * @param call
     */
    public static void registerTypeMappings(Call call) {
        // This is the same registration as PageComponent2SoapDO, but under this class's own QName.
        // The two types are not interchangeable on the wire.
        Class myClass = PageComponentSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // This is required because the settings property is a SoapNamedValues. Without it, this
        // bean fails to serialize on the call.
        SoapNamedValues.registerTypeMappings(call);
        SoapTypeMapping.registerTypeMappings(call);
    }
}
