package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Team bean sent over SOAP. The Axis bean serializer maps its getter and setter pairs, so renaming
 * a property changes the wire format.
 */
public class TeamSoapDO extends ObjectSoapDO {
    private String title;
    private String description;
    private String parentTeamId;
    private String teamOwnerUserName;
    private String projectId;
    private String[] memberUserNames;

    /**
     * @return Returns the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title to set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the parentTeamId
     */
    public String getParentTeamId() {
        return parentTeamId;
    }

    /**
     * @param parentTeamId the parentTeamId to set
     */
    public void setParentTeamId(String parentTeamId) {
        this.parentTeamId = parentTeamId;
    }

    /**
     * @return the teamOwnerUserName
     */
    public String getTeamOwnerUserName() {
        return teamOwnerUserName;
    }

    /**
     * @param teamOwnerUserName the teamOwnerUserName to set
     */
    public void setTeamOwnerUserName(String teamOwnerUserName) {
        this.teamOwnerUserName = teamOwnerUserName;
    }

    /**
     * @return the projectId
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * @param projectId the projectId to set
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * @return the memberUserNames
     */
    public String[] getMemberUserNames() {
        // A null member list is returned as an empty array, so callers need no null check. A
        // non-null array is returned as stored, not copied.
        if (memberUserNames == null) {
            return new String[0];
        } else {
            return memberUserNames;
        }
    }

    /**
     * @param memberUserNames the memberUserNames to set
     */
    public void setMemberUserNames(String[] memberUserNames) {
        this.memberUserNames = memberUserNames;
    }

    /**
     * Registers this class under its qualified name with the bean serializer and deserializer,
     * then adds the shared mappings from SoapTypeMapping.
     */
    public static void registerTypeMappings(final Call call) {
        final Class myClass = TeamSoapDO.class;
        final QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
                qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        SoapTypeMapping.registerTypeMappings(call);
    }
}
