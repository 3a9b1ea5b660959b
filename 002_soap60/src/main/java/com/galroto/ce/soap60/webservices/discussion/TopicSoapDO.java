package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * <p/>
 * Object used for getting and setting topic fields in soap.
 */

public class TopicSoapDO
        extends FolderSoapDO
{
    /**
     * Value copied from TopicDO by the marshaler; stays 0 if never set.
     */
    private int viewCount;
    private String lastPostBy;
    private Date lastPostDate;
    private String status;

    /**
     * Default constructor.
     */
    public TopicSoapDO()
    {
        super();
    }

    /**
     * @return viewCount
     */
    public int getViewCount() {

        return viewCount;
    }

    /**
     * @param viewCount Integer to set as viewCount.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
    /**
     * @return lastPostBy
     */
    public String getLastPostBy() {

        return lastPostBy;
    }

    /**
     * @param lastPostBy String to set as lastPostBy.
     */
    public void setLastPostBy(String lastPostBy) {
        this.lastPostBy = lastPostBy;
    }


    /**
     * @return lastPostDate
     */
    public Date getLastPostDate()
    {
        // Null is kept as null, since calling clone on it would throw.
        if (lastPostDate == null)
        {
            // Hands out a copy, so a caller changing the returned Date cannot alter the stored
            // one.
            return null;
        }
        else
        {
            // Returned cloned object
            return (Date) lastPostDate.clone();
        }
    }

    /**
     * @param lastPostDate Date to set as lastPostDate.
     */
    public void setLastPostDate(Date lastPostDate)
    {
        // Null clears the field instead of being copied.
        if (lastPostDate == null)
        {
            // Stores a fresh Date from the argument's time, so later changes to the caller's Date
            // do not reach this object.
            this.lastPostDate = null;
        }
        else
        {
            // Set cloned object
            this.lastPostDate = new Date(lastPostDate.getTime());
        }
    }


    /**
     * @return status
     */
    public String getStatus() {

        return status;
    }

    /**
     * @param status String to set as status.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This is like a static method, that is called by the stubs to register
     * their types.
     *
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = TopicSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        // Registers bean serialization for this class under its own QName on the given call.
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));
        // The inherited folder type is registered as well, so one call to this method covers the
        // whole type chain.
        FolderSoapDO.registerTypeMappings(call);
    }
}
