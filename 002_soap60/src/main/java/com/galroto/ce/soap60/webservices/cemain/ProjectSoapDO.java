package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP-equivalent of <code>ProjectDO</code>, containing the same  attributes.
 */
public class ProjectSoapDO extends ObjectSoapDO {

    /**
     * Privacy levels are public constants that clients can compare against. The values are not
     * consecutive, so keep each one exactly as it is rather than renumbering.
     */
    public static final int PUBLIC = 1;
    public static final int GATED_COMMUNITY = 3;
    public static final int PRIVATE = 4;

    /**
     * Content selectors. 0 selects all content, and the other values are not consecutive, so never
     * derive one from another by arithmetic.
     */
    public static final int INCLUDE_ALL_CONTENT = 0;
    public static final int INCLUDE_TRACKER_CONTENT = 1;
    public static final int INCLUDE_DOCUMENTS_CONTENT = 2;
    public static final int INCLUDE_DISCUSSIONS_CONTENT = 4;
    public static final int INCLUDE_REPORTS_CONTENT = 5;
    public static final int INCLUDE_FRS_CONTENT = 6;
    public static final int INCLUDE_WIKI_CONTENT = 7;
    public static final int INCLUDE_PROJECT_PAGES = 8;
    public static final int INCLUDE_SAVED_SEARCHES = 9;
    public static final int INCLUDE_PLANNING_FOLDERS = 10;
    public static final int INCLUDE_TEAMS = 12;
    public static final int INCLUDE_KANBAN_BOARD = 13;
    public static final int INCLUDE_TASK_BOARD = 14;

    private String mPath;
    private String mTitle;
    private String mDescription;
    private String mParentProjectId;
    private String mHierarchyPath;
    private boolean mLocked;


    /**
     * Returns the project path
     * @return the project path
     */
    public String getPath() {
        return mPath;
    }

    /**
     * Sets the project path
     * @param path The project path
     */
    public void setPath(String path) {
        mPath = path;
    }

    /**
     * Returns the title
     * @return the title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Sets the title (makes it as SOAP safe as possible)
     * @param title The title
     */
    public void setTitle(String title) {
        // Title and description go through SoapSafeString.makeSafe when set. The getter can
        // therefore return different text from what was passed in. Path, ids and hierarchy path
        // are stored unchanged.
        mTitle = SoapSafeString.makeSafe(title);
    }

    /**
     * Returns the description
     * @return the description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     *  Sets the description (makes it SOAP safe as possible)
     * @param description The description
     */
    public void setDescription(String description) {
        mDescription = SoapSafeString.makeSafe(description);
    }

    /**
     * Returns the parent project id
     * @return the parent project id
     */
    public String getParentProjectId() {
        return mParentProjectId;
    }

    /**
     * Sets the parent project id
     * @param pid The parent project id
     */
    public void setParentProjectId(String pid) {
        mParentProjectId = pid;
    }

    /**
     * Returns the hierarchy path
     * @return the hierarchy path
     */
    public String getHierarchyPath() {
        return mHierarchyPath;
    }

    /**
     * Sets the hierarchy path
     * @param hp The hierarchy path
     */
    public void setHierarchyPath(String hp) {
        mHierarchyPath = hp;
    }

    /**
     * Get whether the project is locked or not
     * @return True if the project is locked
     */
    public boolean getLocked() {
        return mLocked;
    }

    /**
     * Axis bean serialization finds the locked property through this get/set pair. Renaming either
     * method drops the property from the message.
     */
    public void setLocked(boolean locked) {
        mLocked = locked;
    }


    /**
     * Register Soap Class Mapping information with the given call
     */
    public static void registerTypeMappings(Call call) {
        // Maps this class to its SfQName for both serializing and deserializing.
        Class myClass = ProjectSoapDO.class;
        QName qn= SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
             new BeanSerializerFactory(myClass, qn),
             new BeanDeserializerFactory(myClass, qn));

        // Also registers the ObjectSoapDO base type, so the inherited part of the bean has a
        // mapping on the same call.
        SoapTypeMapping.registerTypeMappings(call);
    }
}
