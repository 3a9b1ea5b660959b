/*
 * Adds auto-summing, team id and team title to the artifact detail row for SOAP transport; the
 * static method maps this class and the field-values type on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of ArtifactDetail2 row.
 */
public class ArtifactDetail2SoapRow extends ArtifactDetailSoapRow {
    /**
     * A primitive, so it is false until set and can never carry a null.
     */
    private boolean mAutoSummingPoints;
    private String mTeamId;
    private String mTeamTitle;

    public boolean getAutoSummingPoints() {
        return mAutoSummingPoints;
    }

    public void setAutoSummingPoints(boolean autoSummingPoints) {
        mAutoSummingPoints = autoSummingPoints;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public void setTeamId(String teamId) {
        mTeamId = teamId;
    }

    public String getTeamTitle() {
        return mTeamTitle;
    }

    public void setTeamTitle(String teamTitle) {
        mTeamTitle = teamTitle;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactDetail2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // SoapFieldValues is mapped for the flex fields inherited from ArtifactDetailSoapRow, so
        // rows of this type can be handled even if the parent's registration is never called.
        SoapFieldValues.registerTypeMappings(call);
    }
}
