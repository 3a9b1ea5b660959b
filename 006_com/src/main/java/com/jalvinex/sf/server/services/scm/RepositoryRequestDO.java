package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Entity data object for a repository request.
 *
 */
public class RepositoryRequestDO extends EntityDO implements Cloneable, Serializable {
    public RepositoryRequestDO() {}

    /**
     * Provide shallow copy.
     *
     * @see java.lang.Object#clone()
     */
    public Object clone()
        throws CloneNotSupportedException {

        // Each setter below copies a reference, not the object it points to, so the clone shares
        // its RequestKey, ExternalSystemKey and ProjectPath with this object.
        RepositoryRequestDO cloneObj = (RepositoryRequestDO)super.clone();

        cloneObj.setId(getId());

        cloneObj.setRepositoryPath(getRepositoryPath());

        cloneObj.setComment(getComment());

        cloneObj.setSystemId(getSystemId());

        cloneObj.setSystemTitle(getSystemTitle());

        cloneObj.setProjectPath(getProjectPath());

        cloneObj.setProjectTitle(getProjectTitle());

        cloneObj.setName(getName());

        cloneObj.setTitle(getTitle());

        cloneObj.setDescription(getDescription());

        // The creator fields are copied as well, so the clone keeps the original author.
        cloneObj.setCreatedByUsername( getCreatedByUsername() );

        cloneObj.setCreatedByFullName( getCreatedByFullName() );

        return cloneObj;
    }

    private RequestKey id;

    /**
     * @return Returns the id.
     */
    public RequestKey getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId( RequestKey id) {
        this.id = id;
    }

    /**
     * return true if getId() = otherDO.getId().
     * @param otherDO the object to compare
     * @return true if getId() = otherDO.getId()
     */
    private boolean compareId(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    private String repositoryPath;

    /**
     * @return Returns the repositoryPath.
     */
    public String getRepositoryPath() {
        return repositoryPath;
    }

    /**
     * @param repositoryPath The repositoryPath to set.
     */
    public void setRepositoryPath(String repositoryPath) {
        this.repositoryPath = repositoryPath;
    }

    /**
     * return true if getRepositoryPath() = otherDO.getRepositoryPath().
     * @param otherDO the object to compare
     * @return true if getRepositoryPath() = otherDO.getRepositoryPath()
     */
    private boolean compareRepositoryPath(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getRepositoryPath(), otherDO.getRepositoryPath());
    }

    private String comment;

    /**
     * @return Returns the comment.
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment The comment to set.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * return true if getComment() = otherDO.getComment().
     * @param otherDO the object to compare
     * @return true if getComment() = otherDO.getComment()
     */
    private boolean compareComment(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getComment(), otherDO.getComment());
    }

    private ExternalSystemKey systemId;

    /**
     * @return Returns the systemId.
     */
    public ExternalSystemKey getSystemId() {
        return systemId;
    }

    /**
     * @param systemId The systemId to set.
     */
    public void setSystemId( ExternalSystemKey systemId) {
        this.systemId = systemId;
    }

    /**
     * return true if getSystemId() = otherDO.getSystemId().
     * @param otherDO the object to compare
     * @return true if getSystemId() = otherDO.getSystemId()
     */
    private boolean compareSystemId(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getSystemId(), otherDO.getSystemId());
    }

    private String systemTitle;

    /**
     * @return Returns the systemTitle.
     */
    public String getSystemTitle() {
        return systemTitle;
    }

    /**
     * @param systemTitle The systemTitle to set.
     */
    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    /**
     * return true if getSystemTitle() = otherDO.getSystemTitle().
     * @param otherDO the object to compare
     * @return true if getSystemTitle() = otherDO.getSystemTitle()
     */
    private boolean compareSystemTitle(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getSystemTitle(), otherDO.getSystemTitle());
    }

    private ProjectPath projectPath;

    /**
     * @return Returns the projectPath.
     */
    public ProjectPath getProjectPath() {
        return projectPath;
    }

    /**
     * @param projectPath The projectPath to set.
     */
    public void setProjectPath( ProjectPath projectPath) {
        this.projectPath = projectPath;
    }

    /**
     * return true if getProjectPath() = otherDO.getProjectPath().
     * @param otherDO the object to compare
     * @return true if getProjectPath() = otherDO.getProjectPath()
     */
    private boolean compareProjectPath(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
    }

    private String projectTitle;

    /**
     * @return Returns the projectTitle.
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * @param projectTitle The projectTitle to set.
     */
    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    /**
     * return true if getProjectTitle() = otherDO.getProjectTitle().
     * @param otherDO the object to compare
     * @return true if getProjectTitle() = otherDO.getProjectTitle()
     */
    private boolean compareProjectTitle(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    private String name;

    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * return true if getName() = otherDO.getName().
     * @param otherDO the object to compare
     * @return true if getName() = otherDO.getName()
     */
    private boolean compareName(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    private String title;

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
     * return true if getTitle() = otherDO.getTitle().
     * @param otherDO the object to compare
     * @return true if getTitle() = otherDO.getTitle()
     */
    private boolean compareTitle(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    private String description;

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
     * return true if getDescription() = otherDO.getDescription().
     * @param otherDO the object to compare
     * @return true if getDescription() = otherDO.getDescription()
     */
    private boolean compareDescription(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    private String createdByUsername;

    /**
     * @return Returns the createdByUsername.
     */
    public String getCreatedByUsername() {
        return createdByUsername;
    }

    /**
     * @param createdByUsername The createdByUsername to set.
     */
    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    /**
     * return true if getCreatedByUsername() = otherDO.getCreatedByUsername().
     * @param otherDO the object to compare
     * @return true if getCreatedByUsername() = otherDO.getCreatedByUsername()
     */
    private boolean compareCreatedByUsername(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    private String createdByFullName;

    /**
     * @return Returns the createdByFullName.
     */
    public String getCreatedByFullName() {
        return createdByFullName;
    }

    /**
     * @param createdByFullName The createdByFullName to set.
     */
    public void setCreatedByFullName(String createdByFullName) {
        this.createdByFullName = createdByFullName;
    }

    /**
     * return true if getCreatedByFullName() = otherDO.getCreatedByFullName().
     * @param otherDO the object to compare
     * @return true if getCreatedByFullName() = otherDO.getCreatedByFullName()
     */
    private boolean compareCreatedByFullName(RepositoryRequestDO otherDO) {
        return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    /**
     * return true if this and the specified RepositoryRequestDO hold the same values.
     * @param object the object to compare
     * @return true if this and the specified RepositoryRequestDO hold the same values
     */
    public boolean equals(Object object) {
        if (object == null ) {
            return false;
        }

        // Exact class match, not instanceof, so a subclass instance never equals a plain
        // RepositoryRequestDO.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        RepositoryRequestDO otherDO = (RepositoryRequestDO)object;

        // EntityDO state must match before any of this class's fields are compared.
        if (! super.equals(otherDO)){
            return false;
        }

        // compare each property
        if (compareId(otherDO) &&
            compareRepositoryPath(otherDO) &&
            compareComment(otherDO) &&
            compareSystemId(otherDO) &&
            compareSystemTitle(otherDO) &&
            compareProjectPath(otherDO) &&
            compareProjectTitle(otherDO) &&
            compareName(otherDO) &&
            compareTitle(otherDO) &&
            compareDescription(otherDO) &&
            compareCreatedByUsername(otherDO) &&
            compareCreatedByFullName(otherDO)) {
            // Reached only if all twelve properties match; the && chain stops at the first
            // mismatch.
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * The accepted practice when implementing equals is to also implement
     * hashCode.  It is recommended that the same attribute set is used in
     * both method implementations.  In this implementation, we are using
     * all attributes to determine equality. Therefore, we should implement
     * hashCode using all attributes also.  This version just calls super;
     * we should use something like Apache Common's HashcodeBuilder.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
         return super.hashCode();
    }

    /**
     * return this object as a String.
     *
     * @return this object as a String
     */
    public String toString() {
        // Fields are read directly, so unset values print as "null". Base-class output is appended
        // last, before the closing bracket.
        StringBuffer buffer = new StringBuffer( "[RepositoryRequestDO " );
        buffer.append( "id = " + id + ", " );
        buffer.append( "repositoryPath = " + repositoryPath + ", " );
        buffer.append( "comment = " + comment + ", " );
        buffer.append( "systemId = " + systemId + ", " );
        buffer.append( "systemTitle = " + systemTitle + ", " );
        buffer.append( "projectPath = " + projectPath + ", " );
        buffer.append( "projectTitle = " + projectTitle + ", " );
        buffer.append( "name = " + name + ", " );
        buffer.append( "title = " + title + ", " );
        buffer.append( "description = " + description + ", " );
        buffer.append( "createdByUsername = " + createdByUsername + ", " );
        buffer.append( "createdByFullName = " + createdByFullName + ", " );
        buffer.append( super.toString() + "]" );
        return buffer.toString();
    }

    /**
     * The argument must be a RepositoryRequestDO, or the cast throws ClassCastException. Each
     * change records this object's value as the old value and the argument's value as the new one.
     * Call it on the earlier state and pass the later state as the argument.
     */
    public Collection auditableChanges(EntityDO object) {
        RepositoryRequestDO otherDO = (RepositoryRequestDO)object;

        // Changes found by EntityDO come first, and this class appends its own entries to the same
        // collection. The result has one entry per differing field, in the order of the checks
        // below.
        Collection changes = super.auditableChanges(otherDO);

        // Key fields are audited by their guid string, not by the key object itself.
        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            RequestKey id = getId();
            RequestKey id1 = otherDO.getId();

            // The property type is found by the key's class name, unlike string fields, which use
            // AuditingPropertyType.STRING directly.
            propertyType = AuditingPropertyType.lookup("RequestKey");
            // A null key on either side is recorded as a null value, so setting or clearing an id
            // still produces an entry.
            oldValue = (id == null) ? null : ((SfKey) id).getGuid();
            newValue = (id1 == null) ? null : ((SfKey) id1).getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (!compareRepositoryPath(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // String values go into the change as they are, nulls included.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getRepositoryPath();
            newValue = otherDO.getRepositoryPath();

            if (!changeAdded) {
                changes.add(new AuditChange("repositoryPath", propertyType, oldValue, newValue));
            }
        }
        if (!compareComment(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getComment();
            newValue = otherDO.getComment();

            if (!changeAdded) {
                changes.add(new AuditChange("comment", propertyType, oldValue, newValue));
            }
        }
        if (!compareSystemId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            ExternalSystemKey systemId = getSystemId();
            ExternalSystemKey systemId1 = otherDO.getSystemId();

            // Looked up by class name, the same way as the id key above.
            propertyType = AuditingPropertyType.lookup("ExternalSystemKey");
            oldValue = (systemId == null) ? null : ((SfKey) systemId).getGuid();
            newValue = (systemId1 == null) ? null : ((SfKey) systemId1).getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("systemId", propertyType, oldValue, newValue));
            }
        }
        if (!compareSystemTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getSystemTitle();
            newValue = otherDO.getSystemTitle();

            if (!changeAdded) {
                changes.add(new AuditChange("systemTitle", propertyType, oldValue, newValue));
            }
        }
        // No check precedes this one for projectPath, so a change of project path alone produces
        // no audit entry; only projectTitle is recorded.
        if (!compareProjectTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getProjectTitle();
            newValue = otherDO.getProjectTitle();

            if (!changeAdded) {
                changes.add(new AuditChange("projectTitle", propertyType, oldValue, newValue));
            }
        }
        if (!compareName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getName();
            newValue = otherDO.getName();

            if (!changeAdded) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }
        if (!compareTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getTitle();
            newValue = otherDO.getTitle();

            if (!changeAdded) {
                changes.add(new AuditChange("title", propertyType, oldValue, newValue));
            }
        }
        if (!compareDescription(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getDescription();
            newValue = otherDO.getDescription();

            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }
        if (!compareCreatedByUsername(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getCreatedByUsername();
            newValue = otherDO.getCreatedByUsername();

            if (!changeAdded) {
                changes.add(new AuditChange("createdByUsername", propertyType, oldValue, newValue));
            }
        }
        if (!compareCreatedByFullName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getCreatedByFullName();
            newValue = otherDO.getCreatedByFullName();

            if (!changeAdded) {
                changes.add(new AuditChange("createdByFullName", propertyType, oldValue, newValue));
            }
        }

        // If nothing differs, this holds only what EntityDO reported, which may be nothing at all.
        return changes;
    }


}
