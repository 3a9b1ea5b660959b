/*
 * Base planning folder data object for SOAP: a FolderSoapDO with start and end dates, a status and
 * a status class, a release id and an integer capacity, each exposed as a bean property. Its
 * registration maps this class under the name SfQName gives it, then calls FolderSoapDO's
 * registration so the inherited folder fields are handled too.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of PlanningFolder data object.
 */
public class PlanningFolderSoapDO extends FolderSoapDO {
    /**
     * Held by reference and null until set; the setters take any pair of dates, in any order.
     */
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Status and status class are separate strings; setting one leaves the other untouched.
     */
    private String mStatus;
    private String mStatusClass;
    private String mReleaseId;
    /**
     * A primitive, so it reads 0 until set and can never be null here.
     */
    private int mCapacity;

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

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatusClass() {
        return mStatusClass;
    }

    public void setStatusClass(String statusClass) {
        mStatusClass = statusClass;
    }

    public String getReleaseId() {
        return mReleaseId;
    }

    public void setReleaseId(String releaseId) {
        mReleaseId = releaseId;
    }

    public int getCapacity() {
        return mCapacity;
    }

    public void setCapacity(int capacity) {
        mCapacity = capacity;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolderSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapDO.registerTypeMappings(call);
    }
}
