/*
 * SOAP bean for a single task: its planning, assignment and progress fields sit on top of the
 * ItemSoapDO fields. TaskSoapDOMarshaler copies it to and from the server TaskDO one field at a
 * time. registerTypeMappings makes an Axis call serialize it as a bean together with its
 * ItemSoapDO parent type.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Task data object.
 */
public class TaskSoapDO extends ItemSoapDO {
    private String mDescription;
    private String mStatus;
    /**
     * Priority and both hour counts are primitives, so an unset value reads as 0 rather than null,
     * unlike the Integer fields of TaskSoapRow.
     */
    private int mPriority;
    /**
     * A single assignee string, whereas TaskSoapRow carries a separate username and full name.
     */
    private String mAssignedTo;
    private int mEstimatedHours;
    private int mRequiredHours;
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Exposed as the property accomplishments, while TaskSoapRow names the matching property
     * accomplished.
     */
    private String mAccomplishments;
    private String mPlanned;
    private String mIssues;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean mIncludeWeekends;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public String getAssignedTo() {
        return mAssignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        mAssignedTo = assignedTo;
    }

    public int getEstimatedHours() {
        return mEstimatedHours;
    }

    public void setEstimatedHours(int estimatedHours) {
        mEstimatedHours = estimatedHours;
    }

    public int getRequiredHours() {
        return mRequiredHours;
    }

    public void setRequiredHours(int requiredHours) {
        mRequiredHours = requiredHours;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public String getAccomplishments() {
        return mAccomplishments;
    }

    public void setAccomplishments(String accomplishments) {
        mAccomplishments = accomplishments;
    }

    public String getPlanned() {
        return mPlanned;
    }

    public void setPlanned(String planned) {
        mPlanned = planned;
    }

    public String getIssues() {
        return mIssues;
    }

    public void setIssues(String issues) {
        mIssues = issues;
    }

    /**
     * JavaBeans introspection also accepts the get prefix on a primitive boolean, so the bean
     * serializer still sees a property named includeWeekends.
     */
    public boolean getIncludeWeekends() {
        return mIncludeWeekends;
    }

    public void setIncludeWeekends(boolean includeWeekends) {
        mIncludeWeekends = includeWeekends;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TaskSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Also registers ItemSoapDO, the parent type.
        ItemSoapDO.registerTypeMappings(call);
    }
}
