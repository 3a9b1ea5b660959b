/*
 * Holds one team as a plain bean for SOAP transport: six properties with getter and setter pairs,
 * plus a static hook that registers the class with an Axis Call. Axis's bean serializer and
 * deserializer read and write the properties through those pairs, so a property without a matching
 * pair is not carried.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Team row.
 */
public class TeamSoapRow extends ObjectSoapDO {
    private String mTitle;
    private String mDescription;
    private String mProjectId;
    private String mParentTeamId;
    private String mTeamOwnerUserName;
    /**
     * The array is stored and returned as the same reference, with no copy, so changing it after
     * the set also changes this row; null and empty arrays are both kept as given.
     */
    private String[] mMemberUserNames;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getParentTeamId() {
        return mParentTeamId;
    }

    public void setParentTeamId(String parentTeamId) {
        mParentTeamId = parentTeamId;
    }

    public String getTeamOwnerUserName() {
        return mTeamOwnerUserName;
    }

    public void setTeamOwnerUserName(String teamOwnerUserName) {
        mTeamOwnerUserName = teamOwnerUserName;
    }

    public String[] getMemberUserNames() {
        return mMemberUserNames;
    }

    public void setMemberUserNames(String[] memberUserNames) {
        mMemberUserNames = memberUserNames;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TeamSoapRow.class;
        // SfQName supplies the XML name for this class, and that one name goes to both factories
        // so writing and reading agree on the type. Only this class is mapped here; its properties
        // are strings and a string array, which are standard types.
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
