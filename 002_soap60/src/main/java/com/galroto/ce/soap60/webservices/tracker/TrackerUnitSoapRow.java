/*
 * Holds one unit of a project's tracker unit system for SOAP transport. It carries the unit's id
 * and name, its project, the base and conversion units it relates to with their multipliers, and
 * its display position. TrackerUnitSoapListMarshaler fills every id as a GUID string from a server
 * key. Axis serializes the class as a bean through its getter and setter pairs.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of TrackerUnit row.
 */
public class TrackerUnitSoapRow {
    /**
     * GUID string of the unit's key, or null when the server unit had no key.
     */
    private String mId;
    private String mName;
    private String mProjectId;
    /**
     * Null when the unit has no base unit key, because the marshaler maps a null key to null; the
     * conversion unit id behaves the same.
     */
    private String mBaseUnitId;
    private String mBaseUnitName;
    /**
     * An int, so an unset multiplier reads as 0 rather than null. The same holds for the
     * conversion multiplier and the display order.
     */
    private int mBaseUnitMultiplier;
    private String mConversionUnitId;
    private String mConversionUnitName;
    private int mConversionUnitMultiplier;
    private int mDisplayOrder;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getBaseUnitId() {
        return mBaseUnitId;
    }

    public void setBaseUnitId(String baseUnitId) {
        mBaseUnitId = baseUnitId;
    }

    public String getBaseUnitName() {
        return mBaseUnitName;
    }

    public void setBaseUnitName(String baseUnitName) {
        mBaseUnitName = baseUnitName;
    }

    public int getBaseUnitMultiplier() {
        return mBaseUnitMultiplier;
    }

    public void setBaseUnitMultiplier(int baseUnitMultiplier) {
        mBaseUnitMultiplier = baseUnitMultiplier;
    }

    public String getConversionUnitId() {
        return mConversionUnitId;
    }

    public void setConversionUnitId(String conversionUnitId) {
        mConversionUnitId = conversionUnitId;
    }

    public String getConversionUnitName() {
        return mConversionUnitName;
    }

    public void setConversionUnitName(String conversionUnitName) {
        mConversionUnitName = conversionUnitName;
    }

    public int getConversionUnitMultiplier() {
        return mConversionUnitMultiplier;
    }

    public void setConversionUnitMultiplier(int conversionUnitMultiplier) {
        mConversionUnitMultiplier = conversionUnitMultiplier;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerUnitSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // Only this class is registered. Every property is a String or an int, which Axis handles
        // with its built-in mappings.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
