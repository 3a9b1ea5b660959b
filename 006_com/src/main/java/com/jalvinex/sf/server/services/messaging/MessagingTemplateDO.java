/*
 * Carries one messaging template: a name, a locale, a description, title and body templates, and a
 * flag for whether it can be hidden, on top of ObjectDO state. Its object type is fixed to
 * MessagingTemplateType. getType always returns that type, and setType only checks that a given
 * type has the same type string, throwing SfSystemException otherwise, without storing anything.
 * equals compares ObjectDO state and then each of the six values, key builds a
 * MessagingTemplateKey from the id's guid, and hashCode and auditableChanges use the ObjectDO
 * versions.
 */
package com.jalvinex.sf.server.services.messaging;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.MessagingTemplateKey;
import com.jalvinex.sf.server.types.MessagingTemplateType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * An MessagingTemplateDO represents a MessagingTemplate data object.
 */
public class MessagingTemplateDO extends ObjectDO implements Cloneable, Serializable {

    private String name;
    private String locale;
    private String description;
    private String titleTemplate;
    private String bodyTemplate;
    /**
     * Primitive, so it defaults to false and can't be null, unlike the String fields above.
     */
    private boolean canBeHidden;

    /**
     * After super.clone, each of the six fields is set again through its setter with the same
     * value; the strings are shared rather than copied, which is enough since a String can't
     * change.
     */
    public Object clone() throws CloneNotSupportedException {
        MessagingTemplateDO cloneObj = (MessagingTemplateDO) super.clone();
        cloneObj.setName(getName());
        cloneObj.setLocale(getLocale());
        cloneObj.setDescription(getDescription());
        cloneObj.setTitleTemplate(getTitleTemplate());
        cloneObj.setBodyTemplate(getBodyTemplate());
        cloneObj.setCanBeHidden(getCanBeHidden());
        return cloneObj;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(MessagingTemplateDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    private boolean compareLocale(MessagingTemplateDO otherDO) {
        return DOUtil.compare(getLocale(), otherDO.getLocale());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(MessagingTemplateDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getTitleTemplate() {
        return titleTemplate;
    }

    public void setTitleTemplate(String titleTemplate) {
        this.titleTemplate = titleTemplate;
    }

    private boolean compareTitleTemplate(MessagingTemplateDO otherDO) {
        return DOUtil.compare(getTitleTemplate(), otherDO.getTitleTemplate());
    }

    public String getBodyTemplate() {
        return bodyTemplate;
    }

    public void setBodyTemplate(String bodyTemplate) {
        this.bodyTemplate = bodyTemplate;
    }

    private boolean compareBodyTemplate(MessagingTemplateDO otherDO) {
        return DOUtil.compare(getBodyTemplate(), otherDO.getBodyTemplate());
    }

    public boolean getCanBeHidden() {
        return canBeHidden;
    }

    public void setCanBeHidden(boolean canBeHidden) {
        this.canBeHidden = canBeHidden;
    }

    private boolean compareCanBeHidden(MessagingTemplateDO otherDO) {
        return DOUtil.compare(getCanBeHidden(), otherDO.getCanBeHidden());
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Classes must match exactly, so a subclass never equals a MessagingTemplateDO; ObjectDO's
        // equals then runs before the six field checks.
        if (getClass() != object.getClass()) {
            return false;
        }
        MessagingTemplateDO otherDO = (MessagingTemplateDO) object;

        if (!super.equals(otherDO)) {
            return false;
        }

        if (!compareName(otherDO)) {
            return false;
        }

        if (!compareLocale(otherDO)) {
            return false;
        }

        if (!compareDescription(otherDO)) {
            return false;
        }

        if (!compareTitleTemplate(otherDO)) {
            return false;
        }

        if (!compareBodyTemplate(otherDO)) {
            return false;
        }

        if (!compareCanBeHidden(otherDO))
            return false;

        return true;
    }

    /**
     * Only ObjectDO's hash is used; none of the six fields here feeds into it.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("[MessagingTemplateDO ");
        buffer.append("name = " + name + ", ");
        buffer.append("locale = " + locale + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("titleTemplate = " + titleTemplate + ", ");
        buffer.append("bodyTemplate = " + bodyTemplate + ", ");
        buffer.append("canBeHidden = " + canBeHidden + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    // Auditing
    public Collection auditableChanges(EntityDO object) {
        // The cast throws ClassCastException for any other EntityDO type, so callers must pass a
        // MessagingTemplateDO; no change entries for the fields here are added beyond what
        // ObjectDO reports.
        MessagingTemplateDO otherDO = (MessagingTemplateDO) object;
        return super.auditableChanges(otherDO);
    }

    /**
     * Get the type of the MessagingTemplateDO data object.
     * @return The type of the MessagingTemplateDO data object.
     */
    public ObjectType getType() {
        return MessagingTemplateType.getType();
    }

    public void setType(ObjectType objectType) {
        // A null objectType ends in NullPointerException; a matching type is accepted but not
        // stored, since getType never reads it.
        if (!objectType.getTypeString().equals(MessagingTemplateType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Gets the key of the MessagingTemplateDO.
     * @return the key of the MessagingTemplateDO.
     */
    public MessagingTemplateKey key() {
        // A new key is built on every call from the guid of getId(); if getId() returns null, this
        // throws NullPointerException.
        return new MessagingTemplateKey(getId().getGuid());
    }

}
