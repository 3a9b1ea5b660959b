/*
 * Adds auto-summing, points and planning folder properties to the base artifact row for SOAP
 * transport. Artifact2SoapRowMarshaler fills it from an RMI ArtifactRow, and the static method
 * registers it as an Axis bean type.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Artifact2 row.
 */
public class Artifact2SoapRow extends ArtifactSoapRow {
    /**
     * Primitive fields default to false and 0, which is what a client sees when the marshaler
     * leaves them unset.
     */
    private boolean mAutosumming;
    private int mPoints;
    /**
     * The marshaler sets id and title together, and only when the RMI row has a planning folder
     * id, so both stay null otherwise.
     */
    private String mPlanningFolderId;
    private String mPlanningFolderTitle;

    public boolean getAutosumming() {
        return mAutosumming;
    }

    public void setAutosumming(boolean autosumming) {
        mAutosumming = autosumming;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setPoints(int points) {
        mPoints = points;
    }

    public String getPlanningFolderId() {
        return mPlanningFolderId;
    }

    public void setPlanningFolderId(String planningFolderId) {
        mPlanningFolderId = planningFolderId;
    }

    public String getPlanningFolderTitle() {
        return mPlanningFolderTitle;
    }

    public void setPlanningFolderTitle(String planningFolderTitle) {
        mPlanningFolderTitle = planningFolderTitle;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Artifact2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
