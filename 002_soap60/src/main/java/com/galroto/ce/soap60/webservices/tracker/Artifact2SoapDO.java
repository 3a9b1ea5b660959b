/*
 * Extends the artifact data object with a points auto-sum flag and a team id, and registers itself
 * with an Axis Call together with the field-values and item types it relies on.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Artifact2 data object.
 */
public class Artifact2SoapDO extends ArtifactSoapDO {
    /**
     * A primitive, so it reads false until set and can never carry a null.
     */
    private boolean mAutoSummingPoints;
    private String mTeamId;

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

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Artifact2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // SoapFieldValues and ItemSoapDO are mapped in the same call, so a caller that registers
        // only this class still has those types mapped.
        SoapFieldValues.registerTypeMappings(call);
        ItemSoapDO.registerTypeMappings(call);
    }
}
